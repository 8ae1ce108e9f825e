/*
 * Binds the profit-detail fragment to a MyProfitViewModel and sets a text view's state from the
 * model's observable viewEmpty flag. executeBindings reads vm.viewEmpty and registers that
 * ObservableBoolean as observable slot 0. When the flag is set, onChangeVmViewEmpty marks a bit
 * and schedules another pass. Replacing the view model through setVm also triggers a pass, which
 * re-registers the new model's flag. The RecyclerView is only located here and receives no bound
 * values.
 */
package com.tellefen.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;

public class UserProfitDetailFragmentBindingImpl extends UserProfitDetailFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id (slot 2). The root and the text view in slots 0 and
        // 1 come from tags.
        sViewsWithIds.put(R.id.recyclerView_profitDetail, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public UserProfitDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserProfitDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the vm.viewEmpty observable, which is registered during
        // executeBindings, not in setVm.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within the 0x7 mask, so the first pass reads the flag and registers
                // it.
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
            // Any other variable id returns false.
            if (BR.vm == variableId) {
                setVm((com.tellefen.usercenter.viewmodel.MyProfitViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.tellefen.usercenter.viewmodel.MyProfitViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 makes the next pass read viewEmpty from the new model and move the slot 0
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmViewEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmViewEmpty(androidx.databinding.ObservableBoolean VmViewEmpty, int fieldId) {
        // ObservableBoolean reports its changes with BR._all. Any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellefen.usercenter.viewmodel.MyProfitViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmViewEmpty = null;
        boolean vmViewEmptyGet = false;

        // 0x7 covers a change of the flag, a new model and a full pass, and any of them repeats
        // the whole read.
        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.viewEmpty
                    vmViewEmpty = vm.isViewEmpty();
                }
                // Registration runs even when vmViewEmpty is null, which drops observation of a
                // previous model's flag.
                updateRegistration(0, vmViewEmpty);


                // A null model or a null flag leaves vmViewEmptyGet false.
                if (vmViewEmpty != null) {
                    // read vm.viewEmpty.get()
                    vmViewEmptyGet = vmViewEmpty.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text view's state follows the flag through setVisibleByRequisiteValue.
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.mboundView1, vmViewEmptyGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.viewEmpty
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
