/*
 * Concrete binding for the comment list layout. It resolves the three views from the inflated
 * hierarchy, stores the view model and presenter, and tracks pending work in one dirty-flag field.
 * No expression reads either variable, so setVariable only routes by BR id to setters that store
 * the value, and executeBindings only clears the flags.
 */
package com.tellefen.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellefen.home.BR;
import com.tellefen.home.R;
import com.tellefen.home.viewmodel.BookDetailsCommentViewModel;
import com.selnerex.config.base.Presenter;

public class BookCommentBaseFragmentListBindingImpl extends BookCommentBaseFragmentListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its slot in the array mapBindings returns: the list goes to 1 and the empty
    // view to 2. The root sits in slot 0, which is why the constructor reads the refresh layout
    // from bindings[0].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycleView_commentList, 1);
    sViewsWithIds.put(R.id.customEmptyView, 2);
  }

  public BookCommentBaseFragmentListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public BookCommentBaseFragmentListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.tellefen.common.view.CustomEmptyView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.selnerex.widget.refresh.MySmartRefreshLayout) bindings[0]
        );
    // Clears the root's layout tag now that the view is resolved; setRootTag then ties this
    // binding to the root.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 stands for a full rebind. hasPendingBindings stays true until executeBindings sets
        // the field back to zero.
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
      setViewModel((com.tellefen.home.viewmodel.BookDetailsCommentViewModel) variable);
    }
    else if (BR.presenter == variableId) {
      setPresenter((com.selnerex.config.base.Presenter) variable);
    }
    else {
      // An unknown id leaves both variables untouched and returns false, so the caller learns the
      // variable is not part of this layout.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BookDetailsCommentViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }
  @Override
  public void setPresenter(@Nullable Presenter Presenter) {
    this.mPresenter = Presenter;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
