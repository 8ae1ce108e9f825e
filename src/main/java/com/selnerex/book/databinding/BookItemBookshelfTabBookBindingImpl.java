/*
 * Binds a bookshelf tab item to a brief book bean and an item-click presenter, using the bean's
 * showType to choose which parts of the row are shown. The bean is observed per property, so a
 * change to cover, showType, title, chapterOrder or update sets its own bit, and executeBindings
 * refreshes only the views that depend on it. showType produces three derived flags (shelf-more,
 * add, type 302) plus checks for 303 and 306. These decide the cover, title and chapter
 * visibility, the action icon and text, and whether the action layout shows. Taps on the click
 * area reach the presenter along with the current book.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.book.BR;
import com.selnerex.book.R;

import app.book.binding.BookBindingAdapters;
import ui.click.wrapper.ClickListenerWrapper;

public class BookItemBookshelfTabBookBindingImpl extends BookItemBookshelfTabBookBinding implements ClickListenerWrapper.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is located by id alone; all nine mapped views carry binding tags.
        sViewsWithIds = null;
    }
    // 0x1: book, 0x2: presenter, 0x4-0x40: book fields, 0x80: click listener, higher bits: derived branches
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * updateIcon, actionLayout and actionIcon are held only here because the base class has no
     * fields for them.
     */
    @NonNull
    public final android.widget.ImageView updateIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout actionLayout;
    @NonNull
    public final android.widget.ImageView actionIcon;
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    public BookItemBookshelfTabBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public BookItemBookshelfTabBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.coverImage.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.updateIcon = (android.widget.ImageView) bindings[4];
        this.updateIcon.setTag(null);
        this.actionLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.actionLayout.setTag(null);
        this.actionIcon = (android.widget.ImageView) bindings[6];
        this.actionIcon.setTag(null);
        this.chapterText.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        this.clickArea.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ui.click.wrapper.ClickListenerWrapper(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit is set, but every read mask below includes 0x80, so the
                // first pass reads and binds every book property.
                mDirtyFlags = 0x80L;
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
        else if (BR.bean == variableId) {
            // The book is bound under the bean variable id, and setBook notifies BR.bean to match.
            setBook((com.tellefen.model.book.BookBriefBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setBook(@Nullable com.tellefen.model.book.BookBriefBean Book) {
        updateRegistration(0, Book);
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBook((com.tellefen.model.book.BookBriefBean) object, fieldId);
        }
        return false;
    }
    /**
     * Each property maps to one bit: 0x4 cover, 0x8 showType, 0x10 title, 0x20 chapterOrder, 0x40
     * update. For example, a title change sets 0x10, which passes only the 0xfd and 0x91 checks,
     * so titleText alone gets new text.
     */
    public final boolean onChangeBook(com.tellefen.model.book.BookBriefBean Book, int fieldId) {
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
        else if (fieldId == BR.showType) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.chapterOrder) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.update) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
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
            mDirtyFlags = 0;
        }
        boolean beanUpdate = false;
        int beanShowType = 0;
        int beanChapterOrder = 0;
        java.lang.String bookTitle = null;
        java.lang.String bookCover = null;
        boolean isShelfMore = false;
        boolean isAdd = false;
        boolean isType302 = false;
        android.graphics.drawable.Drawable actionIconDrawable = null;
        com.tellefen.model.book.BookBriefBean book = mBook;

        // 0xfd covers every low bit except the presenter's 0x2, so a presenter-only change skips
        // all reads.
        if ((dirtyFlags & 0xfdL) != 0) {

            // Each inner mask is the book bit, the listener bit and one property bit; for example,
            // 0x91 is 0x80 | 0x10 | 0x1 for title.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (book != null) {
                        // read book.title
                        bookTitle = book.getTitle();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (book != null) {
                        // read book.cover
                        bookCover = book.getCover();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (book != null) {
                        // read book.chapterOrder
                        beanChapterOrder = book.getChapterOrder();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (book != null) {
                        // read book.update
                        beanUpdate = book.getUpdate();
                    }
            }
            // 0x89 is book, showType or listener; this branch also computes the derived flags that
            // the later visibility steps depend on.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (book != null) {
                        // read book.showType
                        beanShowType = book.getShowType();
                    }

                    // show types: 304 opens the bookshelf, 305 adds books
                    isShelfMore = (beanShowType) == (304);
                    isAdd = (beanShowType) == (305);
                    isType302 = (beanShowType) == (302);

                // The high bits record which side of each condition was taken, and later steps
                // test them to decide whether a dependent value is computed at all.
                if (isShelfMore) {
                    dirtyFlags |= 0x800L | 0x8000L;
                }
                else {
                    dirtyFlags |= 0x400L | 0x4000L;
                }
                if (isAdd) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                    if (isAdd) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if (isType302) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }

                // For example, showType 305 makes isAdd true and picks the add drawable; every
                // other type, 304 included, gets the more drawable.
                actionIconDrawable = ((isAdd) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.actionIcon.getContext(), R.drawable.ic_bookshelf_add)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.actionIcon.getContext(), R.drawable.ic_bookshelf_more)));
            }
        }

        // read book.showType == 303
        boolean isType302Or303 = (dirtyFlags & 0x40000L) != 0 && (beanShowType) == (303);
        // isType302Or303 was tested against 303 only when bit 0x40000 marks the type as not 302;
        // when the showType block was skipped, beanShowType stays 0 and the test is false.
        boolean isAddOrShelfMore = false;
        if ((dirtyFlags & 0x89L) != 0) {
            isAddOrShelfMore = isShelfMore || isAdd;
            if (isAddOrShelfMore) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
        }
        java.lang.String readRecordText = null;
        if ((dirtyFlags & 0x4000L) != 0) {

            // With isAdd the text is look_books_text, otherwise the read-record-more string; for
            // type 304 it is not used, because the shelf-more string is chosen below.
            readRecordText = this.actionText.getResources().getString((isAdd) ? (R.string.look_books_text) : (R.string.book_bookshelf_tab_read_record_more));
        }
        java.lang.String actionTextValue = null;
        int coverVisibility = 0;
        if ((dirtyFlags & 0x89L) != 0) {

            actionTextValue = ((isShelfMore) ? (this.actionText.getResources().getString(R.string.book_bookshelf_tab_bookshelf_more)) : (readRecordText));
            // The 302 case is folded in here, so the flag is true for types 302 and 303 only;
            // cover, title and chapter are shown just for those, and otherwise the cover is
            // INVISIBLE, keeping its space.
            if (isType302) {
                isType302Or303 = true;
            }
            if (isType302Or303) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
            coverVisibility = isType302Or303 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        else {
            // When showType was not dirty the flag is reset, but it is not applied, because the
            // view updates that use it sit under the same 0x89 check.
            isType302Or303 = false;
        }
        // read book.showType == 306
        boolean isType306 = (dirtyFlags & 0x10000L) != 0 && (beanShowType) == (306);
        // isType306 can be true only when neither add nor shelf-more was chosen (bit 0x10000);
        // type 305 gives false here but still shows the layout through isAddOrShelfMore.
        boolean actionLayoutVisible = false;
        if ((dirtyFlags & 0x89L) != 0) {
            // For example, types 304, 305 and 306 show the action layout, while 302 and 303 hide
            // it; 302 still writes the read-record-more text into the hidden actionText.
            actionLayoutVisible = isAddOrShelfMore ? true : isType306;
        }

        if ((dirtyFlags & 0x89L) != 0) {

            this.coverImage.setVisibility(coverVisibility);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.actionLayout, actionLayoutVisible);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.actionIcon, actionIconDrawable);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.chapterText, isType302Or303);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.titleText, isType302Or303);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, actionTextValue);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // The cover URL is loaded with main_place_holder_icon as the placeholder and is
            // refreshed on the cover, book or listener bit.
            com.selnerex.config.tool.BindingToolKt.setImgBinding(this.coverImage, bookCover, null, null, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.main_place_holder_icon), 8, null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.updateIcon, beanUpdate);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The raw chapter order is passed to bindReadProgress, which sets the chapter text.
            BookBindingAdapters.bindReadProgress(this.chapterText, beanChapterOrder);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bookTitle);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            this.clickArea.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // book
        com.tellefen.model.book.BookBriefBean book = mBook;

        // Presenter and book are read when the tap happens; without a presenter the tap does
        // nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onItemClick(callbackArg_0, book);
        }
    }
}
