/*
 * Binds the welfare layout and sends clicks on the retroactive image to the current presenter. The
 * constructor resolves 8 view slots into fields, then calls invalidateAll, which sets bit 0x4 and
 * requests a rebind. executeBindings takes and clears the flags, and attaches the click listener
 * only when 0x4 is present. setPresenter flags 0x2 and notifies, but the listener looks up the
 * presenter at click time, so nothing is rebound for it. setVm stores the model without marking
 * anything dirty.
 */
package com.tellefen.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;

public class WelfareActivityBindingImpl extends WelfareActivityBinding implements com.tellefen.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 7 are found by id. Slot 0 (the root scroll view) and slot 1 (the retroactive
        // image) are found by layout tag, giving the 8 slots passed to mapBindings.
        sViewsWithIds.put(R.id.sd_view_bag, 2);
        sViewsWithIds.put(R.id.textView5, 3);
        sViewsWithIds.put(R.id.signList, 4);
        sViewsWithIds.put(R.id.textView8, 5);
        sViewsWithIds.put(R.id.signDayNum, 6);
        sViewsWithIds.put(R.id.step_continuous_list, 7);
    }
    // views
    @NonNull
    private final com.selnerex.widget.view.ReboundScrollView mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback33;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and reset under the lock, so a setter running concurrently adds
            // its bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Within this class, 0x4 comes only from invalidateAll. Presenter changes set 0x2, which
        // this check ignores, so the listener stays attached and is not replaced.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ImageViewRetroactive.setOnClickListener(mCallback33);
        }
    }
    // dirty flag

    private  long mDirtyFlags = 0xffffffffffffffffL;

    public WelfareActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WelfareActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. For example, signDayNum sits
        // in slot 6 but is the third view argument, and textView5 sits in slot 3 but is the sixth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.selnerex.widget.shadow.ShadowLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The image's layout tag only served to place it in slot 1 and is cleared once the field
        // holds the view.
        this.ImageViewRetroactive.setTag(null);
        this.mboundView0 = (com.selnerex.widget.view.ReboundScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback33 is created, so the first binding pass has a non-null listener to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with just 0x4, the one bit executeBindings
                // reads.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any bit, including 0x2, even though a pass for 0x2 alone
            // changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through and return false, leaving both fields unchanged.
        if (BR.vm == variableId) {
            setVm((com.tellefen.usercenter.viewmodel.WelfareViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.tellefen.usercenter.viewmodel.WelfareViewModel Vm) {
        // No dirty bit or notification is set, because no view in this binding reads the model.
        this.mVm = Vm;
    }
    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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



        // A null presenter makes the click a no-op. sourceId is ignored because the only callback
        // here has id 1.
        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {




            mPresenter.onClick(callbackArg_0);
        }
    }
}
