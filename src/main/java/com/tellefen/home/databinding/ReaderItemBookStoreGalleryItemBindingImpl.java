/*
 * Binds one gallery cell of a book store list: a root ConstraintLayout holding one ImageView whose
 * picture comes from the bound book list bean's cover URL. Setters record a variable and raise a
 * bit in mDirtyFlags, and requestRebind schedules a pass. executeBindings takes and clears the
 * bits under the lock, then pushes the cover URL into the image only when the bean bit or the
 * full-refresh bit is set. The presenter is stored but no view here reads it.
 */
package com.tellefen.home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.home.BR;

  public class ReaderItemBookStoreGalleryItemBindingImpl extends ReaderItemBookStoreGalleryItemBinding  {

  /**
   * Both are null because the layout has no included layouts, and every bound view is found
   * through its binding tag rather than by id.
   */
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
           public static final android.util.SparseIntArray sViewsWithIds;
           static {
               sIncludes = null;
               sViewsWithIds = null;
           }
      @NonNull
            public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

public ReaderItemBookStoreGalleryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Two slots are collected: index 0 is the root layout and index 1 is the image.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
          public ReaderItemBookStoreGalleryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
              super(bindingComponent, root, 0
        , (ImageView) bindings[1]

        );
                      // Clears the binding tag the view carried from the layout once it has been
                      // mapped.
                      this.image.setTag(null);
                  this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
                  this.rootLayout.setTag(null);
              setRootTag(root);
              // Replaces the all-ones start value with 0x4, so the first pass always loads the
              // cover.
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
        if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (BR.bookListBean == variableId) {
            setBookListBean((com.tellefen.model.bookstore.BookStoreBookListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
  }

  /**
   * Only stores the presenter: no dirty bit is raised and no rebind is requested, so calling it
   * alone changes nothing on screen.
   */
  public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
      this.mPresenter = Presenter;
  }
  public void setBookListBean(@Nullable com.tellefen.model.bookstore.BookStoreBookListBean BookListBean) {
      this.mBookListBean = BookListBean;
          synchronized(this) {
              // Bit 0x2 marks the bean as changed for the next executeBindings.
              mDirtyFlags |= 0x2L;
          }
          notifyPropertyChanged(BR.bookListBean);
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
              dirtyFlags = mDirtyFlags;
              mDirtyFlags = 0;
          }
      com.tellefen.model.bookstore.BookStoreBookListBean bookListBean = this.mBookListBean;
      java.lang.String bookListBeanCoverUrl = null;

      // 0x6 is the bean bit 0x2 plus the full-refresh bit 0x4. Flags of 0x2 give 0x2 & 0x6 = 2, so
      // the URL is read. A presenter-only change leaves the flags at 0, and the image is
      // untouched.
      if ((dirtyFlags & 0x6L) != 0) {

                      // A null bean leaves the URL null, and that null is still passed to the
                      // image loader below.
                      if (bookListBean != null) {
                            // read bookListBean.coverUrl
                            bookListBeanCoverUrl = bookListBean.getCoverUrl();
                      }
      }
      if ((dirtyFlags & 0x6L) != 0) {

          com.selnerex.config.tool.BindingToolKt.setImgBinding(this.image, bookListBeanCoverUrl, null, null, null, null, null, null, null, 15, null);
      }
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): bookListBean
      flag 2 (0x4L): null
    flag mapping end*/
}
