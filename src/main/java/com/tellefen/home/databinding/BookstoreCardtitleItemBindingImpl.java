/*
 * Concrete binding for a clickable card title item, passing the root ConstraintLayout, a cover
 * image, a title text and three icon views to a parent class. Unlike the banner bindings, its
 * setters mark dirty bits, notify property changes and request a rebind. The first binding pass
 * attaches a click listener to the root. A click reads the presenter and book current at that
 * moment and calls presenter.onItemClick with the clicked view and the book.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.home.BR;
import com.tellefen.home.R;

import com.tellefen.home.generated.callback.ClickCallback;

public class BookstoreCardtitleItemBindingImpl extends BookstoreCardtitleItemBinding implements ClickCallback.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The parent constructor takes these slots in the order 0, 2, 1, 5, 3, 4, so its
        // parameters do not follow index order.
        sViewsWithIds.put(R.id.bookStore_cardTitleBookPic, 1);
        sViewsWithIds.put(R.id.bookStore_cardIsFreeIcon, 2);
        sViewsWithIds.put(R.id.bookStoreIsEveryDayIcon, 3);
        sViewsWithIds.put(R.id.bookStore_soarIsSoleIcon, 4);
        sViewsWithIds.put(R.id.bookStore_cardTitleBookTitle, 5);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickCallback;

    public BookstoreCardtitleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BookstoreCardtitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickCallback(this, 1);
        // Called after clickCallback has been built with this binding and source id 1, so the
        // final field is set before any pass attaches it. _internalCallbackOnClick ignores that
        // id.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setBook((com.tellefen.model.bookstore.BookStoreBookListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x1 only records the change, and executeBindings does not act on it because the
            // click handler reads the field when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setBook(@Nullable com.tellefen.model.bookstore.BookStoreBookListBean Book) {
        this.book = Book;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The book is published as BR.item, the same id that setVariable uses to route to this
        // setter.
        notifyPropertyChanged(BR.item);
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
            // Copies and clears the flags under one lock, so a setter running during this pass
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x4 bit from invalidateAll attaches the listener. For example, after
        // construction the flags are 0x4 and the listener is set; a later setBook leaves 0x2, and
        // this pass just clears it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.constraintLayout.setOnClickListener(this.clickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The locals capture the fields at click time. A null presenter drops the click, while a
        // null book is passed on unchanged.
        com.selnerex.config.adapter.ItemClickPresenter presenter = this.presenter;
        com.tellefen.model.bookstore.BookStoreBookListBean book = this.book;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onItemClick(callbackArg_0, book);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): book
        flag 2 (0x4L): null
    flag mapping end*/
}
