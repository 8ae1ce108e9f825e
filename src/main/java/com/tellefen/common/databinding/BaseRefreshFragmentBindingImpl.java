/*
 * Finds all the layout's views in a single mapBindings pass, which uses sViewsWithIds to put each
 * id at its slot, and hands them to the base constructor. Setting the presenter records its dirty
 * bit, announces the change and requests a rebind. executeBindings only clears the bits because no
 * view reads the presenter. After invalidateAll, hasPendingBindings stays true until the next
 * executeBindings.
 */
package com.tellefen.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.common.BR;
import com.tellefen.common.R;

  /**
   * Every view is found by id; the presenter has no expression in the layout, so binding only
   * stores it. Dirty bits: 0x1 is presenter and 0x2 is a full invalidate.
   */
  public class BaseRefreshFragmentBindingImpl extends BaseRefreshFragmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Each value is a slot in the bindings array: slot 0 is the root and slots 1 to 5 hold these
    // views. The constructor's casts rely on this order.
    sViewsWithIds.put(R.id.smartRefresh, 1);
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.footer, 4);
    sViewsWithIds.put(R.id.customEmptyView, 5);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public BaseRefreshFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 6 covers the root plus the five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private BaseRefreshFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.tellefen.common.view.CustomEmptyView) bindings[5]
      , (android.widget.RelativeLayout) bindings[4]
      , (android.widget.RelativeLayout) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the layout's tag on the root before setRootTag marks the root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only the presenter id is accepted; any other id returns false, telling the caller that
    // nothing was set.
    if (BR.presenter == variableId) {
      setPresenter(variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable Object Presenter) {
    this.mPresenter = Presenter;
    // The flags are changed under the binding's lock because hasPendingBindings and
    // executeBindings read them under the same lock.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so a field change never triggers a rebind here.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
      /* flag mapping
          flag 0 (0x1L): presenter
          flag 1 (0x2L): null
        flag mapping end*/
      }
