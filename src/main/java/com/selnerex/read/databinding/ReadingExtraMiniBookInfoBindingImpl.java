/*
 * Fills the compact book-info layout from a single observable book: cover, title, author,
 * category, introduction, and a shelf icon and text colour that depend on whether the book is
 * already on the shelf. setBook and property notifications only OR bits into dirtyFlags.
 * executeBindings copies and clears those bits, reads only the book values whose bits are set, and
 * writes only the matching views. Bit 0x40 is the full-invalidation bit and belongs to every view
 * mask, so the first pass fills every view.
 */
package com.selnerex.read.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selnerex.read.BR;
import com.selnerex.read.R;

import app.reader.binding.adapter.BookInfoBindingAdapter;

public class ReadingExtraMiniBookInfoBindingImpl extends ReadingExtraMiniBookInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Five views with ids but no expressions take slots 10 to 14, so the constructor can pass
        // them to the superclass.
        sViewsWithIds.put(R.id.view_bottom_area, 10);
        sViewsWithIds.put(R.id.view_bookShelf_area, 11);
        sViewsWithIds.put(R.id.view_slide_area, 12);
        sViewsWithIds.put(R.id.tv_slide, 13);
        sViewsWithIds.put(R.id.iv_slide, 14);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    // runtime
    public long dirtyFlags = -1L;

    public ReadingExtraMiniBookInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 15 slots: the root in slot 0, bound views in slots 1 to 9, and the id-only views in
        // slots 10 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ReadingExtraMiniBookInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the book, which setBook registers in slot 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[12]
        );
        this.ivBookShelfIcon.setTag(null);
        this.ivCover.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvBookShelf.setTag(null);
        this.tvCategory.setTag(null);
        this.tvIntro.setTag(null);
        this.tvIntroSub.setTag(null);
        this.viewBookInfo.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x40 so that every view block runs once; this also replaces the initial
                // -1.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the book variable is accepted; any other id returns false.
            if (BR.book == variableId) {
                setBook((com.tellefen.model.book.BookBriefBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable com.tellefen.model.book.BookBriefBean Book) {
        // Moves observation to the new bean. Bit 0x1 is in every view mask, so all book views
        // rebind.
        updateRegistration(0, Book);
        this.mBook = Book;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBookFieldChange((com.tellefen.model.book.BookBriefBean) object, fieldId);
        }
        return false;
    }
    /**
     * Per-property bits are 0x2 cover, 0x4 title, 0x8 author, 0x10 shelf state and 0x20
     * introduction, and a whole-object change marks 0x1. Category and the book-info text have no
     * bit of their own.
     */
    public final boolean onBookFieldChange(com.tellefen.model.book.BookBriefBean Book, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.cover) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.author) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.inBookShelf) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.introduce) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits under the lock means a change made during the view updates is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.tellefen.model.book.BookBriefBean Book = this.mBook;
        int bookShelfTextColor = 0;
        java.lang.String bookAuthor;
        Drawable bookShelfIcon;
        java.lang.String bookCover;
        java.lang.String bookIntroduce;
        java.lang.String bookTitle;
        java.lang.String bookCategory1Name;

        // 0x7f covers every book bit plus 0x40. Flags with none of these leave every value null,
        // and every view block below is then skipped too.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: with only the author changed, the flags are 0x8, and 0x8 & 0x49 is
            // non-zero, so the author is read. The masks 0x43, 0x41, 0x51, 0x61 and 0x45 do not
            // match, so those values stay null and their views are not written.
            bookCover = (dirtyFlags & 0x43L) != 0 && Book != null ? Book.getCover() : null;
            bookAuthor = (dirtyFlags & 0x49L) != 0 && Book != null ? Book.getAuthor() : null;
            bookCategory1Name = (dirtyFlags & 0x41L) != 0 && Book != null ? Book.getCategory1Name() : null;
            if ((dirtyFlags & 0x51L) != 0) {
                // A null book counts as not on the shelf.
                boolean inBookShelf = Book != null && Book.getInBookShelf();
                if (inBookShelf) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                // Shelved books get text_999 and the on-shelf icon, others the theme colour and the
                // add icon.
                bookShelfTextColor = getColorFromResource(tvBookShelf, inBookShelf ? R.color.text_999 : R.color.theme);
                bookShelfIcon = AppCompatResources.getDrawable(ivBookShelfIcon.getContext(), inBookShelf ? R.drawable.bookstore_exclusive_added_icon : R.drawable.bookstore_exclusive_add_icon);
            }
            else {
                bookShelfIcon = null;
            }
            bookIntroduce = (dirtyFlags & 0x61L) != 0 && Book != null ? Book.getIntroduce() : null;
            bookTitle = (dirtyFlags & 0x45L) != 0 && Book != null ? Book.getTitle() : null;
        }
        else {
            bookAuthor = null;
            bookCategory1Name = null;
            bookShelfIcon = null;
            bookIntroduce = null;
            bookTitle = null;
            bookCover = null;
            bookShelfTextColor = 0;
        }
        // The icon and the text colour are written in the same block, so both always reflect the
        // same shelf state.
        if ((dirtyFlags & 0x51L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivBookShelfIcon, bookShelfIcon);
            this.tvBookShelf.setTextColor(bookShelfTextColor);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Passes the cover string, which may be null, together with the placeholder drawable.
            com.selnerex.config.tool.BindingToolKt.setImgBinding(ivCover, bookCover, null, null, null, null, null, null, AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.main_place_holder_icon), 8, null);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.tvAuthor, bookAuthor);
        }
        // Mask 0x41 means only a new book or a full pass refreshes the category and setBookInfo,
        // so a single property change such as the title leaves viewBookInfo as it was.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.tvCategory, bookCategory1Name);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(tvCategory, bookCategory1Name);
            BookInfoBindingAdapter.setBookInfo(viewBookInfo, Book);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.tvIntro, bookIntroduce);
            // The same introduction value drives setVisibleByRequisiteValue for both intro views.
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(tvIntro, bookIntroduce);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(tvIntroSub, bookIntroduce);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, bookTitle);
        }
    }
}
