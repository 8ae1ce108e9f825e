/*
 * Wraps an already inflated dialog view tree. mapBindings walks the root and fills an 8-slot
 * array: slot 0 holds the ConstraintLayout root and slots 1 to 7 hold the views whose ids are
 * listed in sViewsWithIds. The private constructor hands those slots to the superclass as typed
 * fields. The vm and presenter variables can be set through setVariable or their setters, but
 * executeBindings writes nothing to the views and only clears the dirty flags, so view mapping and
 * pending-state bookkeeping are all this class does.
 */
package com.tellefen.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;

public class WelfareRetroactiveDialogBindingImpl extends WelfareRetroactiveDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices into the bindings array; slot 0 is left
        // for the root, so the count 8 passed to mapBindings is one more than the largest index,
        // 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.FrameLayout, 1);
        sViewsWithIds.put(R.id.rv_sign, 2);
        sViewsWithIds.put(R.id.rv_sign_two, 3);
        sViewsWithIds.put(R.id.retroactive_num, 4);
        sViewsWithIds.put(R.id.use_retroactive_code, 5);
        sViewsWithIds.put(R.id.dialogLeftBtn, 6);
        sViewsWithIds.put(R.id.dialogRightBtn, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WelfareRetroactiveDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WelfareRetroactiveDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not index order. For example,
        // bindings[6] (dialogLeftBtn) goes second, and bindings[2] and bindings[3] (rv_sign,
        // rv_sign_two) go fifth and sixth. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag mapBindings used to find this view; setRootTag then records the
        // binding on the root, so later lookups of that view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs on a coming
        // frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this class ever sets; any non-zero value keeps
                // hasPendingBindings true until executeBindings resets it.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false so the caller learns the layout has no such variable; a
        // value of the wrong type for vm or presenter fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.tellefen.usercenter.viewmodel.RetroactiveViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.tellefen.usercenter.viewmodel.RetroactiveViewModel Vm) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written; clearing the flags under the lock is what turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll in the
     * constructor narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
