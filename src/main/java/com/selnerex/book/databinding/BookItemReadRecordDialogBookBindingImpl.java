/*
 * Binds a book cell in the reading-record dialog. Setting the book registers it for change events
 * and marks bit 0x1, while cover and title notifications from the book mark 0x4 and 0x8.
 * executeBindings then reloads only the image, only the title, or both; a full rebind (0x10) also
 * attaches the two click listeners. Each click reads the current book and presenter and passes
 * them to the presenter's onItemClick.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.model.book.BookBriefBean;
import com.selnerex.book.BR;
import com.selnerex.book.R;
import ui.click.wrapper.ClickListenerWrapper;

public class BookItemReadRecordDialogBookBindingImpl extends BookItemReadRecordDialogBookBinding implements ClickListenerWrapper.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 7 are found by id; slots 0 to 2 (root layout, cover, title) have no id
        // entries here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_show_area, 3);
        sViewsWithIds.put(R.id.view_shadow_start, 4);
        sViewsWithIds.put(R.id.view_shadow_end, 5);
        sViewsWithIds.put(R.id.view_shadow_bottom, 6);
        sViewsWithIds.put(R.id.shadow_cover, 7);
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback15;
    @Nullable
    public final android.view.View.OnClickListener mCallback16;

    public BookItemReadRecordDialogBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BookItemReadRecordDialogBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the observed book. The casts must follow the base
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.selnerex.widget.shadow.ShadowLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.ivCover.setTag(null);
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 mark cover and title clicks in _internalCallbackOnClick.
        mCallback15 = new ClickListenerWrapper(this, 1);
        mCallback16 = new ClickListenerWrapper(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x10, which every mask in executeBindings includes, so a
                // full rebind reloads cover, title and listeners.
                mDirtyFlags = 0x10L;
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
        // The book is set through the item id, and setBook notifies under that same id.
        if (BR.item == variableId) {
            setBook((com.tellefen.model.book.BookBriefBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBook(@Nullable com.tellefen.model.book.BookBriefBean Book) {
        // Moves the slot 0 registration to the new book, so changes from the previous book no
        // longer arrive.
        updateRegistration(0, Book);
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        // The presenter bit 0x2 is in none of executeBindings' masks, so a new presenter changes
        // no view; clicks read it when they happen.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBookChanged((com.tellefen.model.book.BookBriefBean) object, fieldId);
        }
        return false;
    }
    public final boolean onBookChanged(BookBriefBean Book, int fieldId) {
        // Each recognised field id ORs in one bit and returns true; any other id returns false and
        // leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.cover) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears under the lock, so bits set while binding are kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String bookCover = null;
        com.tellefen.model.book.BookBriefBean book = mBook;
        java.lang.String bookTitle = null;

        // 0x1d combines the book, cover, title and full-rebind bits; only these can require
        // reading the book.
        if ((dirtyFlags & 0x1dL) != 0) {


                // Example: a cover notification sets 0x4, which matches 0x15 but not 0x19, so only
                // the cover is read and only the image reloads.
                if ((dirtyFlags & 0x15L) != 0) {
                    // A null book leaves bookCover null, and that null is still passed on to the
                    // image binding.
                    if (book != null) {
                        // read book.cover
                        bookCover = book.getCover();
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (book != null) {
                        // read book.title
                        bookTitle = book.getTitle();
                    }
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Loads the cover into ivCover, using main_place_holder_icon as the placeholder
            // drawable.
            com.selnerex.config.tool.BindingToolKt.setImgBinding(this.ivCover, bookCover, null, null, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.main_place_holder_icon), null, null);
        }
        // Only the full-rebind bit attaches the listeners, so they stay fixed while the book and
        // presenter change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivCover.setOnClickListener(mCallback15);
            this.tvTitle.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null book results in null title text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, bookTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Book
        com.tellefen.model.book.BookBriefBean book = mBook;
        // Presenter
        com.selnerex.config.adapter.ItemClickPresenter Presenter = mPresenter;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // Both sources call the same onItemClick; the clicked view, not sourceId, tells the
        // presenter which view was tapped.
        switch(sourceId) {
            case 1: {




                PresenterJavaLangObjectNull = (Presenter) != (null);
                // With a null presenter the cover click is ignored.
                if (PresenterJavaLangObjectNull) {





                    Presenter.onItemClick(callbackArg_0, book);
                }
                break;
            }
            case 2: {




                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {





                    Presenter.onItemClick(callbackArg_0, book);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1L book, 0x2L presenter, 0x4L book.cover, 0x8L book.title, 0x10L rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
