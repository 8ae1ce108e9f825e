/*
 * Concrete splash binding that binds nothing: it maps the root ConstraintLayout and two image
 * views into three slots, and its setters only store the view model and presenter. executeBindings
 * just clears the dirty word, so after the first pass hasPendingBindings reports false until
 * invalidateAll is called again.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.home.BR;
import com.tellefen.home.R;

public class SplashActivityBindingImpl extends SplashActivityBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Both image views are found by id into slots 1 and 2; slot 0 is the root.
    sViewsWithIds.put(R.id.imgView1, 1);
    sViewsWithIds.put(R.id.imgView2, 2);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SplashActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public SplashActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The constant flag 0x4 is the only bit ever set after construction, since neither setter
        // touches the dirty word.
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
    if (BR.viewModel == variableId) {
      setViewModel((com.tellefen.home.viewmodel.SplashViewModel) variable);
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
  public void setViewModel(@Nullable com.tellefen.home.viewmodel.SplashViewModel ViewModel) {
    // Stores only; no dirty bit or rebind is requested, and no view reads the value.
    this.mViewModel = ViewModel;
  }
  @Override
  public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
    this.mPresenter = Presenter;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registered zero local fields, so no change is ever handled.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing is all the pass does, so pending bindings end here without any view being
      // touched.
      mDirtyFlags = 0;
    }
  }



  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): presenter
      flag 2 (0x4L): null
    flag mapping end*/
}
