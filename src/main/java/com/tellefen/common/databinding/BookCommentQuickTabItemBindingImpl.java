/*
 * Concrete binding for book_comment_quick_tab_item, built from the inflated root and the views
 * found under it. Setting the item stores it in mItem, marks dirty bit 0x1, notifies observers of
 * BR.item and requests a rebind. executeBindings then only clears the dirty flags, so the binding
 * itself never writes to a view. Every read and write of mDirtyFlags happens under the binding's
 * own lock.
 */
package com.tellefen.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.common.BR;
import com.tellefen.common.R;
import com.tellefen.model.user.UserFragmentBottomBean;

  /**
   * The tag text is set by the adapter's decorator, so binding only stores the item. Dirty bits:
   * 0x1 is item and 0x2 is a full invalidate.
   */
  public class BookCommentQuickTabItemBindingImpl extends BookCommentQuickTabItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The text view goes in slot 1 of the array that mapBindings fills. Slot 0 is the root, which
    // is why two slots are requested.
    sViewsWithIds.put(R.id.bookCommentQuickTabText, 1);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public BookCommentQuickTabItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private BookCommentQuickTabItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any earlier bits are replaced. This has no effect here because
      // executeBindings ignores every bit.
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
    if (BR.item == variableId) {
      setItem((UserFragmentBottomBean.ListBean) variable);
    }
    else {
      // Returning false tells the caller this layout has no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable UserFragmentBottomBean.ListBean Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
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
  private  long mDirtyFlags = 0xffffffffffffffffL;
      /* flag mapping
          flag 0 (0x1L): item
          flag 1 (0x2L): null
        flag mapping end*/
      }
