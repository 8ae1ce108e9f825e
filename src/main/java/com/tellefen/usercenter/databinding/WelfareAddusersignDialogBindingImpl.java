/*
 * Binds the add-user-sign dialog layout and sends clicks on its close image to the current
 * presenter. The constructor resolves 9 view slots into fields, then calls invalidateAll. In this
 * binding, invalidateAll sets 0x2 and setPresenter sets 0x1, the reverse of the activity bindings,
 * because there is no view model bit. executeBindings takes and clears the flags, and attaches the
 * close listener only when 0x2 is set. The listener reads the presenter when clicked, so presenter
 * changes need no rebinding.
 */
package com.tellefen.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;

public class WelfareAddusersignDialogBindingImpl extends WelfareAddusersignDialogBinding implements com.tellefen.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 8 are found by id. Slot 0 (the root) and slot 1 (the close image) come from
        // layout tags, so mapBindings needs 9 slots.
        sViewsWithIds.put(R.id.FrameLayout, 2);
        sViewsWithIds.put(R.id.retroactive_bg, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.layout_sign, 5);
        sViewsWithIds.put(R.id.continuous_sign, 6);
        sViewsWithIds.put(R.id.tv_sign_bookcoin, 7);
        sViewsWithIds.put(R.id.tv_receive_coins, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback21;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x2, set by invalidateAll, attaches the listener. A presenter change sets 0x1 and
        // does not reattach it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.dialogClose.setOnClickListener(mCallback21);
        }
    }
    // dirty flag

    private  long mDirtyFlags = 0xffffffffffffffffL;

    public WelfareAddusersignDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WelfareAddusersignDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the parent's field order, so the slots jump around. For example,
        // dialogClose is slot 1 but the third view argument, and tvTitle is slot 4 but the last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Its layout tag was used to find it as slot 1 and is no longer needed.
        this.dialogClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 1);
        // Called after mCallback21 exists, so the first pass attaches a real listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2 alone, the bit executeBindings checks
                // here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1, which by itself changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenter id is accepted. Every other id returns false and changes nothing.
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
            // 0x1 only makes the requested rebind run. The click callback picks up the new
            // presenter on its own at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Presenter
        com.selnerex.config.base.Presenter mPresenter = this.mPresenter;
        // Presenter != null
        boolean mPresenterJavaLangObjectNull = false;



        // If the presenter is null, the click on the close image does nothing. sourceId is not
        // checked because callback 1 is the only one.
        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {




            mPresenter.onClick(callbackArg_0);
        }
    }
}
