/*
 * Binds the two-button charge-success dialog layout to a Presenter. The constructor pulls seven
 * views into an array, keeps the root, and builds two click callbacks with source ids 1 and 2.
 * invalidateAll then schedules executeBindings, which attaches callback 1 to the first button and
 * callback 2 to the second. Each click re-enters _internalCallbackOnClick, which switches on the
 * source id and in both branches passes the clicked view to the presenter held at that moment.
 * mDirtyFlags, guarded by synchronized(this), links the setters to executeBindings.
 */
package com.tellefen.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;

public class DialogFragmentMoneyChargeSuccess2BindingImpl extends DialogFragmentMoneyChargeSuccess2Binding implements com.tellefen.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Untagged views are looked up by id into slots 3 to 6. Slots 0 to 2 are the root and the
        // two tagged buttons, which makes the seven slots requested from mapBindings.
        sViewsWithIds.put(R.id.ivChargeSuccessBg, 3);
        sViewsWithIds.put(R.id.textView_dialogNoLoginTitle, 4);
        sViewsWithIds.put(R.id.textView_dialogNoLoginContent1, 5);
        sViewsWithIds.put(R.id.textView_dialogNoLoginContent2, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public DialogFragmentMoneyChargeSuccess2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogFragmentMoneyChargeSuccess2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the super constructor's parameter order. The title sits in
        // slot 4 but is passed last, while the two content views take slots 5 and 6.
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
        mCallback25 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the mask rather than ORing into it, leaving only the 0x2 bit that
                // executeBindings checks. With that bit set, both listeners are attached on the
                // next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.presenter is known here. Any other id returns false and changes nothing.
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
            // Bit 0x1 keeps hasPendingBindings true until the next pass, though the view setup
            // never reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields whose changes could arrive
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the mask together means a setter that runs afterwards queues
            // another pass rather than being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // A click on the first button arrives as source id 1 and a click on the second as
            // source id 2, matching the callbacks built in the constructor.
            this.textViewDialogNoLoginBtn1.setOnClickListener(mCallback24);
            this.textViewDialogNoLoginBtn2.setOnClickListener(mCallback25);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases make the same call. The presenter receives only the clicked view, never the
        // source id.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.selnerex.config.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                // With no presenter set, the click is dropped without error.
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.selnerex.config.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                // The presenter is read fresh at click time, so a presenter set after the
                // listeners were attached still receives clicks.
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
