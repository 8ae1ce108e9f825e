/*
 * Concrete binding for the category activity layout that also wires one click. The category text
 * view gets a listener that forwards each click to whichever presenter is current at that moment.
 * The constructor resolves ten slots from the inflated hierarchy, creates the click callback and
 * marks a full rebind, and the first executeBindings then attaches the listener. setPresenter sets
 * its dirty bit, notifies observers and schedules a rebind, while setViewModel only stores its
 * value.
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
import com.tellefen.home.viewmodel.BookStoreSortContentViewModel;
import com.selnerex.config.base.Presenter;

public class BookstoreCategoryActivityBindingImpl extends BookstoreCategoryActivityBinding implements InternalClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 9 come from view ids. Slot 0 is the root, and slot 1 (the category text view) is
    // not listed, so it is filled from the layout's binding tags rather than from an id.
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

  public BookstoreCategoryActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the root, the tagged category text and the eight id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public BookstoreCategoryActivityBindingImpl(DataBindingComponent bindingComponent, View root,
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
    // The root is kept in its own field because the abstract parent declares none for it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Both tag-resolved views have their binding tags cleared once they are held in fields.
    this.categoryTextView.setTag(null);
    setRootTag(root);
    // The source id 1 comes back as sourceId. _internalCallbackOnClick does not check it because
    // this listener is its only caller.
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
      setViewModel((com.tellefen.home.viewmodel.BookStoreSortContentViewModel) variable);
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
  public void setViewModel(@Nullable BookStoreSortContentViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }
  @Override
  public void setPresenter(@Nullable Presenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // 0x2 marks a presenter change. It is ORed in so that a pending 0x4 full rebind is kept.
      mDirtyFlags |= 0x2L;
    }
    // Lets callbacks registered on this binding hear that the presenter changed.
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
      // Copy and reset happen under one lock, so a flag set after this point waits for the next
      // pass instead of being wiped here.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listener is attached only on a full rebind. Example: after construction the flags are
    // 0x4, so the first pass attaches it. A later setPresenter leaves only 0x2, and this step is
    // skipped, because the callback reads mPresenter when the click happens.
    if ((dirtyFlags & 0x4L) != 0) {
      this.categoryTextView.setOnClickListener(mCallback1);
    }
  }
  // Forwards clicks on the category text to the presenter
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The presenter is read once into a local, so the null check and the call see the same object.
    // With no presenter set, the click is dropped.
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
