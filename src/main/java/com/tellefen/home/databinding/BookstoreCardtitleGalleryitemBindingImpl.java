/*
 * Concrete binding for a gallery card item. The constructor resolves the card root and three
 * id-mapped children from the inflated view, then marks everything dirty and asks for a rebind.
 * setVariable routes the read record and the presenter by BR id to setters that only store them.
 * No bound expression reads them, so executeBindings just clears the dirty flags.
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
import com.tellefen.model.user.UserReadRecordBean;
import com.selnerex.config.adapter.ItemClickPresenter;

public class BookstoreCardtitleGalleryitemBindingImpl extends BookstoreCardtitleGalleryitemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers index the array that mapBindings returns. Slot 0 is taken by the root, so the
    // cover image is 1, the free icon 2 and the title 3.
    sViewsWithIds.put(R.id.bookStore_cardTitleBookPic, 1);
    sViewsWithIds.put(R.id.bookStore_cardIsFreeIcon, 2);
    sViewsWithIds.put(R.id.bookStore_cardTitleBookTitle, 3);
  }

  public BookstoreCardtitleGalleryitemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root plus the three id-mapped children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public BookstoreCardtitleGalleryitemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // cardLayout is the root from slot 0. Its tag is cleared before setRootTag attaches this
    // binding to it.
    this.cardLayout.setTag(null);
    setRootTag(root);
    // This runs after the mDirtyFlags field initializer, so the 0x4 it writes replaces the
    // all-ones starting value.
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
    if (BR.userReadRecord == variableId) {
      setUserReadRecord((com.tellefen.model.user.UserReadRecordBean) variable);
    }
    else if (BR.presenter == variableId) {
      setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
    }
    else {
      variableSet = false;
    }
      // Returns true only for the two known ids; any other id reports that the variable does not
      // belong here.
      return variableSet;
  }

  /**
   * Stores the value without setting a flag or requesting a rebind, since executeBindings reads
   * neither variable.
   */
  public void setUserReadRecord(@Nullable UserReadRecordBean UserReadRecord) {
    this.mUserReadRecord = UserReadRecord;
  }
  public void setPresenter(@Nullable ItemClickPresenter Presenter) {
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
