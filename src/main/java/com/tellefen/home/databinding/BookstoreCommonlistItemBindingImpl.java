/*
 * Concrete binding for a bookstore list row. The constructor maps the inflated views into eleven
 * slots, hands ten of them to the base class and creates one click callback. Setting the item or
 * presenter only stores it, marks a dirty bit and requests a rebind. executeBindings writes to a
 * view only after invalidateAll, when it attaches the click callback to the root. A tap then reads
 * the current presenter and item and calls onItemClick.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.home.BR;
import com.tellefen.home.R;

/**
 * The row's views by their ids (the first-commit binding's names); the adapter's item is the
 * bound book, and a tap on the row hands it to the presenter.
 */
public class BookstoreCommonlistItemBindingImpl extends BookstoreCommonlistItemBinding implements com.tellefen.home.generated.callback.ClickCallback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.bookStore_soarIsFreeIcon, 1);
    sViewsWithIds.put(R.id.bookStore_soarBookName, 2);
    sViewsWithIds.put(R.id.bookStore_soarBookIntro, 3);
    sViewsWithIds.put(R.id.bookStore_soarBookSort, 4);
    sViewsWithIds.put(R.id.bookStore_soarBookPic, 5);
    sViewsWithIds.put(R.id.bookStore_score, 6);
    sViewsWithIds.put(R.id.bookStore_soarBookState, 7);
    sViewsWithIds.put(R.id.bookStore_isEveryDayIcon, 8);
    sViewsWithIds.put(R.id.bookStore_soarIsSoleIcon, 9);
    // Slots 1 to 10 hold the views that have ids; slot 0 is the root FrameLayout, hence 11 slots
    // in mapBindings.
    sViewsWithIds.put(R.id.bookStore_soarItemView, 10);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public BookstoreCommonlistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private BookstoreCommonlistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot numbers above, and their order must match the base constructor's
    // parameters.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Created with this binding as listener and source id 1. Because it is the only callback,
    // _internalCallbackOnClick ignores sourceId.
    mCallback1 = new com.tellefen.home.generated.callback.ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only flag 2 is set, so the pass after invalidation attaches the click listener. This
        // also overwrites the all-ones starting value, since the constructor calls this method.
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
    if (BR.item == variableId) {
      // The adapter's generic item id goes to setBookItem. Whatever is bound as item must be a
      // BookStoreBookListBean, or the cast throws.
      setBookItem((com.tellefen.model.bookstore.BookStoreBookListBean) variable);
    }
    else if (BR.presenter == variableId) {
      setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBookItem(@Nullable com.tellefen.model.bookstore.BookStoreBookListBean BookItem) {
    this.mBookItem = BookItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Takes a snapshot and clears the flags under the lock, so a setter running during this pass
      // leaves its bit for the next pass.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Item and presenter changes (0x1, 0x2) write to no view. For example, setBookItem sets 0x1,
      // and this pass clears it and does nothing, because the click reads both fields only when it
      // happens.
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
    com.tellefen.model.bookstore.BookStoreBookListBean bookItem = mBookItem;
    // With no presenter the tap is dropped; a null item is passed through as it is.
    if (presenter != null) {
      presenter.onItemClick(callbackArg_0, bookItem);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bookItem
      flag 1 (0x2L): presenter
      flag 2 (0x4L): null
  flag mapping end*/
}
