/*
 * Implements the reward fragment binding by showing or hiding a text view according to the view
 * model's isRewardViewEmpty flag. setVm and each change of that ObservableBoolean set bits in
 * mDirtyFlags and request a rebind. executeBindings then rereads the flag and passes its value to
 * setVisibleByRequisiteValue. updateRegistration keeps local field 0 subscribed to the
 * ObservableBoolean that the current model returns, so onFieldChange is called when that flag
 * changes.
 */
package com.tellefen.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;

public class UserProfitRewardFragmentBindingImpl extends UserProfitRewardFragmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Only the RecyclerView is found by id, into slot 2; the root and the text view are found by
    // tag.
    sViewsWithIds.put(R.id.recyclerView_profitReward, 2);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public UserProfitRewardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 3 slots: the root at 0, the text view at 1 and the RecyclerView at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private UserProfitRewardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves local field 0 for the isRewardViewEmpty observable.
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
        // Leaves only the full-refresh bit 0x4. During construction this overwrites the all-ones
        // initial value.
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
      // Bit 0x2 makes executeBindings reread vm.isRewardViewEmpty() and register for the returned
      // observable.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }




  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the ObservableBoolean that executeBindings registered.
        return onChangeVmIsRewardViewEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmIsRewardViewEmpty(androidx.databinding.ObservableBoolean VmIsRewardViewEmpty, int fieldId) {
    // An ObservableBoolean reports set() with BR._all, so this branch catches its changes. Any
    // other field id returns false and triggers no rebind.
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
    androidx.databinding.ObservableBoolean VmIsRewardViewEmpty = null;
    com.tellefen.usercenter.viewmodel.MyProfitViewModel vm = mVm;
    boolean vmIsRewardViewEmptyGet = false;

    // Mask 0x7 covers all three bits, so any change rereads the flag.
    if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                  // read vm.isRewardViewEmpty
                  VmIsRewardViewEmpty = vm.isRewardViewEmpty();
                }
                // This is called even with null, which drops the subscription to a previous
                // model's flag.
                updateRegistration(0, VmIsRewardViewEmpty);


                // A null model or a null flag leaves the value false.
                if (VmIsRewardViewEmpty != null) {
                  // read vm.isRewardViewEmpty.get()
                  vmIsRewardViewEmptyGet = VmIsRewardViewEmpty.get();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // For example, if the flag holds true, true is passed here; with no model, false is passed.
      com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.mboundView1, vmIsRewardViewEmptyGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.isRewardViewEmpty
      flag 1 (0x2L): vm
      flag 2 (0x4L): null
    flag mapping end*/
}
