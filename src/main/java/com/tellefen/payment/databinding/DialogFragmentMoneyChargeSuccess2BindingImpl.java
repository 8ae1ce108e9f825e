/*
 * Concrete binding for dialog_fragment_money_charge_success2 that routes clicks on its two button
 * text views to the presenter. Construction maps seven slots, stores the views, clears the tags on
 * the root and both buttons, and creates two ClickCallback listeners with source IDs 1 and 2.
 * invalidateAll then sets dirty flag 0x2, and the next executeBindings attaches both listeners.
 * Each click reaches _internalCallbackOnClick with its source ID and the clicked view. Whatever
 * presenter is in mPresenter at that moment receives the click. setPresenter only stores the value
 * and sets flag 0x1, which executeBindings never tests.
 */
package com.tellefen.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.payment.BR;
import com.tellefen.payment.R;

public class DialogFragmentMoneyChargeSuccess2BindingImpl extends DialogFragmentMoneyChargeSuccess2Binding implements app.common.callback.binding.click.ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views have IDs but no binding expressions, so they take slots 3 to 6 by ID;
        // slots 1 and 2 are the two buttons, found through their layout tags.
        sViewsWithIds.put(R.id.ivChargeSuccessBg, 3);
        sViewsWithIds.put(R.id.textView_dialogNoLoginTitle, 4);
        sViewsWithIds.put(R.id.textView_dialogNoLoginContent1, 5);
        sViewsWithIds.put(R.id.textView_dialogNoLoginContent2, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public DialogFragmentMoneyChargeSuccess2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: root at 0, buttons at 1 and 2, image at 3, title at 4, and the two
        // content views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogFragmentMoneyChargeSuccess2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: 3, 1, 2,
        // 5, 6, 4. Each cast depends on the slot holding that view type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewDialogNoLoginBtn1.setTag(null);
        this.textViewDialogNoLoginBtn2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.common.callback.binding.click.ClickCallback(this, 2);
        mCallback1 = new app.common.callback.binding.click.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the initial all-ones value with flag 0x2 alone, the only bit that
                // executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable ID returns false, because presenter is the only variable of this
        // layout.
        if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Flag 0x1 is recorded, but no step in executeBindings reads it; the click handlers
            // read mPresenter directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so anything dirtied during binding
            // waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full invalidation sets this bit, so both listeners are attached together and only
        // then.
        if ((dirtyFlags & 0x2L) != 0) {

            this.textViewDialogNoLoginBtn1.setOnClickListener(mCallback1);
            this.textViewDialogNoLoginBtn2.setOnClickListener(mCallback2);
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases do the same thing; the presenter can tell the buttons apart only by the view
        // passed to onClick, not by the source ID.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // A null presenter makes a click on the first button a no-op.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.selnerex.config.base.Presenter presenter1 = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // The same null guard applies to the second button.
                presenterJavaLangObjectNull = (presenter1) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter1.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
