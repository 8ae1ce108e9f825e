/*
 * Concrete binding for the category fragment layout, with one click handler on the category label.
 * Construction fills ten slots from the inflated views, builds the click callback and requests a
 * full rebind, and that first executeBindings attaches the listener. Clicks are forwarded to the
 * presenter held at click time. setPresenter flags its change, notifies listeners and schedules a
 * rebind, whereas setViewModel only stores the model.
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
import com.tellefen.home.generated.callback.InternalClickListener;
import com.tellefen.home.viewmodel.BookStoreSortViewModel;
import com.selnerex.config.base.Presenter;

public class BookstoreCategoryFragmentBindingImpl extends BookstoreCategoryFragmentBinding implements InternalClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 2 through 9. Slot 0 holds the root, and slot 1, the category label, has no
    // entry here, so it is found through the layout's binding tags.
    sViewsWithIds.put(R.id.tabLayoutGender, 2);
    sViewsWithIds.put(R.id.clCategory, 3);
    sViewsWithIds.put(R.id.tabLayoutCategory, 4);
    sViewsWithIds.put(R.id.tabLayoutState, 5);
    sViewsWithIds.put(R.id.tabLayoutNumber, 6);
    sViewsWithIds.put(R.id.categorySmartRefresh, 7);
    sViewsWithIds.put(R.id.categoryListRecyclerView, 8);
    sViewsWithIds.put(R.id.customEmptyView, 9);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  public BookstoreCategoryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots in all: the root, the tagged label and eight views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public BookstoreCategoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.selnerex.widget.refresh.MySmartRefreshLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.tellefen.common.view.CustomEmptyView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (com.selnerex.widget.tab.SlidingTabLayout) bindings[4]
        , (com.selnerex.widget.tab.SlidingTabLayout) bindings[2]
        , (com.selnerex.widget.tab.SlidingTabLayout) bindings[6]
        , (com.selnerex.widget.tab.SlidingTabLayout) bindings[5]
        );
    // The parent has no field for the root container, so this class holds it in its own field.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The binding tags on the root and the label are removed after both are resolved.
    this.categoryTextView.setTag(null);
    setRootTag(root);
    // Callback id 1 is passed back on each click. The handler ignores it because this is the only
    // listener that calls it.
    mCallback1 = new InternalClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      setViewModel((com.tellefen.home.viewmodel.BookStoreSortViewModel) variable);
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
  public void setViewModel(@Nullable BookStoreSortViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }
  @Override
  public void setPresenter(@Nullable Presenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // Bit 0x2 records a presenter change. OR keeps any pending 0x4 from the constructor or
      // invalidateAll.
      mDirtyFlags |= 0x2L;
    }
    // Notifies property-change callbacks added to this binding.
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the same lock ensures that any flag raised afterwards triggers
      // another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full rebind (0x4) attaches the listener. For example, a presenter change alone gives
    // flags of 0x2 and skips this step. The listener still works because it looks up mPresenter on
    // every click.
    if ((dirtyFlags & 0x4L) != 0) {
      this.categoryTextView.setOnClickListener(mCallback1);
    }
  }
  // Forwards clicks on the category text to the presenter
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // A single read into a local keeps the null test and the call on the same presenter. A null
    // presenter means the click does nothing.
    com.selnerex.config.base.Presenter presenter = mPresenter;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {
      presenter.onClick(callbackArg_0);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
