/*
 * Binds the ranking page layout: it maps the views by id into the parent's fields and tracks in a
 * bit mask which of its two variables changed. The setters store the value, set a dirty bit,
 * notify property observers and request a rebind. executeBindings then copies and clears the mask
 * under the object lock. No view reads either variable here, so a rebind pass only resets the
 * mask.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.home.BR;
import com.tellefen.home.R;

public class BookstoreRankingFragmentBindingImpl extends BookstoreRankingFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The ids fill slots 1 to 4 of the array that mapBindings returns; slot 0 is the root
    // LinearLayout, which needs no id entry.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tabLayoutRanking, 1);
    sViewsWithIds.put(R.id.rankingSmartRefresh, 2);
    sViewsWithIds.put(R.id.rankingListRecyclerView, 3);
    sViewsWithIds.put(R.id.customEmptyView, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public BookstoreRankingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 is the array size: the root plus the four id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BookstoreRankingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is registered for change tracking, which agrees with
    // onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (com.selnerex.widget.tab.SlidingTabLayout) bindings[1]
        , (com.selnerex.widget.refresh.MySmartRefreshLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.tellefen.common.view.CustomEmptyView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the plain tag on the root before setRootTag ties this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so only bit 2 survives and any pending variable bits are
        // dropped; this is harmless because executeBindings never acts on those bits.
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
    // Unknown ids return false and change nothing. A value of the wrong type throws
    // ClassCastException at the cast.
    if (BR.viewModel == variableId) {
      setViewModel((com.tellefen.home.viewmodel.BookStoreRankingViewModel) variable);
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
  public void setViewModel(@Nullable com.tellefen.home.viewmodel.BookStoreRankingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Sets bit 0 of the flag map, which keeps hasPendingBindings true until the next
      // executeBindings clears the mask.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // Sets bit 1; the OR keeps bit 0. For example, setViewModel followed by setPresenter leaves
      // the mask at 0x3 until the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and zeroes the mask in one locked step, so a setter that runs during this pass sets
    // its bit on the fresh mask and gets a pass of its own.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set so that hasPendingBindings is true from construction; the
   * constructor's invalidateAll then narrows it to 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): presenter
      flag 2 (0x4L): null
  flag mapping end*/
}
