/*
 * Binds the category tab layout: it maps three views by id into the parent's fields and accepts a
 * presenter variable. Unlike the other bindings here, setPresenter only stores the reference and
 * executeBindings only clears the dirty mask. As a result, no view reads the presenter and setting
 * it schedules no rebind.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.home.BR;
import com.tellefen.home.R;

public class CategoryFragmentBindingImpl extends CategoryFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.categoryMagicIndicator, 1);
    sViewsWithIds.put(R.id.search_tv, 2);
    // Slot 3 is the pager and slot 2 is the search view; the super call below passes them as
    // bindings[3] and then bindings[2] to match the parent's parameter order.
    sViewsWithIds.put(R.id.categoryViewPager, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CategoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root LinearLayout plus the three id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CategoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.selnerex.widget.magicindicator.MagicIndicator) bindings[1]
        , (com.selnerex.widget.view.SlipViewPager) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 1 is set here, and setPresenter below never sets bit 0.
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
    // Any id other than BR.presenter returns false; a presenter of the wrong type throws
    // ClassCastException.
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
    // Sets no dirty bit and makes no notifyPropertyChanged or requestRebind call, so observers of
    // the presenter property are not told and hasPendingBindings is unchanged.
    this.mPresenter = Presenter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the mask without reading it, so hasPendingBindings reports false after every pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): null
    flag mapping end*/
}
