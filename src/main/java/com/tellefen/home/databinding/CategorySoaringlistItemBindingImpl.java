/*
 * Binds one ranked book row: it finds the nine views by id, keeps the book and presenter, and
 * routes taps on the whole row to the presenter. Data comes in through setItem and setPresenter,
 * which mark dirty bits and request a rebind. executeBindings takes the mask and attaches the
 * single click listener built in the constructor, but only when bit 2 from invalidateAll is set. A
 * tap then calls _internalCallbackOnClick, which reads the current presenter and book, so the
 * listener never needs reattaching when either one changes.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.home.BR;
import com.tellefen.home.R;

public class CategorySoaringlistItemBindingImpl extends CategorySoaringlistItemBinding implements com.tellefen.home.generated.callback.ClickCallback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The ids fill slots 1 to 9 in the order the parent constructor expects; slot 0 is the root
    // LinearLayout.
    sViewsWithIds.put(R.id.bookStore_soarBookNum, 1);
    sViewsWithIds.put(R.id.bookStore_soarBookPic, 2);
    sViewsWithIds.put(R.id.bookStore_soarBookName, 3);
    sViewsWithIds.put(R.id.bookStore_soarBookIntro, 4);
    sViewsWithIds.put(R.id.bookStore_score, 5);
    sViewsWithIds.put(R.id.bookStore_soarBookState, 6);
    sViewsWithIds.put(R.id.bookStore_soarBookSort, 7);
    sViewsWithIds.put(R.id.bookStore_soarIsFreeIcon, 8);
    sViewsWithIds.put(R.id.bookStore_soarIsSoleIcon, 9);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public CategorySoaringlistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root plus nine id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CategorySoaringlistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A field count of 0 means nothing is registered for change tracking, and onFieldChange
    // returns false regardless.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Source id 1 is passed along, but the click handler does not branch on it.
    mCallback1 = new com.tellefen.home.generated.callback.ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the mask with bit 2 so that the next pass reattaches the row listener. Any
        // pending item or presenter bit is dropped, which is harmless because neither bit changes
        // a view.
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
    // For example, BR.item with a BookStoreBookListBean calls setItem and returns true.
    // BR.presenter with a value that is not an ItemClickPresenter throws ClassCastException. Any
    // other id returns false.
    if (BR.item == variableId) {
      setItem((com.tellefen.model.bookstore.BookStoreBookListBean) variable);
    }
    else if (BR.presenter == variableId) {
      setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.tellefen.model.bookstore.BookStoreBookListBean Item) {
    this.mItem = Item;
    synchronized(this) {
      // The OR keeps other pending bits: after setItem then setPresenter the mask is 0x3, and the
      // next pass clears it without touching any view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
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
      mDirtyFlags = 0;
    }
    // With the mask at 0x4 from construction, the listener is attached. With 0x1 or 0x2 alone,
    // this step is skipped and the listener already on the row stays.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // Copies both fields into locals so one click sees a single consistent pair. With no presenter
    // nothing happens; with no item, the presenter receives the clicked view and null.
    com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
    com.tellefen.model.bookstore.BookStoreBookListBean item = mItem;
    if (presenter != null) {
      presenter.onItemClick(callbackArg_0, item);
    }
  }

  /**
   * Starts with every bit set so that hasPendingBindings is true from the start; the constructor's
   * invalidateAll then replaces it with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): presenter
      flag 2 (0x4L): null
  flag mapping end*/
}
