/*
 * Renders a BookBriefBean into a list row and routes the row's clicks to a presenter. The book is
 * observed at local slot 0, so each property change arrives in onFieldChange, and updateDirtyFlag
 * turns it into one bit. setBook sets 0x1, setPresenter sets 0x2, and invalidateAll sets 0x400.
 * executeBindings takes the bits under the lock and re-reads only the properties whose masks
 * match. It derives the texts, colors, the selection drawable and the visibilities, then writes
 * each view whose mask matches. Two click wrappers, with ids 1 and 2, send clicks from clickArea
 * and tvJoinShelf to the presenter together with the current book.
 */
package com.selnerex.book.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.selnerex.book.BR;
import com.selnerex.book.R;
import com.selnerex.config.tool.BindingToolKt;

import app.book.binding.BookBindingAdapters;
import ui.click.wrapper.ClickListenerWrapper;

public class BookItemReadRecordListBookBindingImpl extends BookItemReadRecordListBookBinding implements ClickListenerWrapper.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 and 11 hold views that carry no expressions. Tagged views fill slots 0 through
        // 9.
        sViewsWithIds.put(R.id.shadow_bottom, 10);
        sViewsWithIds.put(R.id.view_start_margin, 11);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvCategory;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    public BookItemReadRecordListBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots, numbered 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public BookItemReadRecordListBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved; setBook registers the book there.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.selnerex.widget.shadow.ShadowLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[11]
            );
        this.ivCover.setTag(null);
        this.ivSelect.setTag(null);
        // rootLayout and tvCategory exist only in this class, so they are read from slots 0 and 8
        // here rather than passed to the base constructor.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCategory = (android.widget.TextView) bindings[8];
        this.tvCategory.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvReadProgress.setTag(null);
        this.tvJoinShelf.setTag(null);
        this.tvLastReadTime.setTag(null);
        this.tvTitle.setTag(null);
        this.clickArea.setTag(null);
        setRootTag(root);
        // Id 2 is set on tvJoinShelf and id 1 on clickArea in executeBindings. Both ids are
        // handled the same way.
        mCallback7 = new ClickListenerWrapper(this, 2);
        mCallback6 = new ClickListenerWrapper(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x400, so this bit makes every
                // property be read and every view be written.
                mDirtyFlags = 0x400L;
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
        // Points the observer at slot 0 to the new book, so that book's later property changes
        // reach onFieldChange.
        updateRegistration(0, Book);
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The layout variable is named item, as setVariable shows, so BR.item is notified rather
        // than a book id.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot and always holds the book.
        switch (localFieldId) {
            case 0 :
                return updateDirtyFlag((com.tellefen.model.book.BookBriefBean) object, fieldId);
        }
        return false;
    }

    // marks the flag of the book property that changed
    public final boolean updateDirtyFlag(com.tellefen.model.book.BookBriefBean object, int fieldId) {
        // _all sets the same bit as replacing the book, which re-reads every property. For
        // example, a change to selected sets 0x4. That bit matches only masks 0x7fd and 0x405, so
        // only the selection icon is redone. A field id not listed here returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.selected) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.editType) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.cover) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.title) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.author) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BR.lastReadTime) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == BR.chapterOrder) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == BR.inBookShelf) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources behave the same way: the current book goes to the presenter, and nothing
        // happens when there is no presenter.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
                com.tellefen.model.book.BookBriefBean book = mBook;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onItemClick(callbackArg_0, book);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
                com.tellefen.model.book.BookBriefBean book = mBook;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onItemClick(callbackArg_0, book);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together means a change made during this pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.tellefen.model.book.BookBriefBean book = mBook;
        // book.cover
        java.lang.String bookCover = null;
        // book.category1Name
        java.lang.String bookCategory1Name = null;
        // book.title
        java.lang.String bookTitle = null;
        // book.author
        java.lang.String bookAuthor = null;
        // book.lastReadTime
        long bookLastReadTime = 0;
        // text of the join-shelf button
        java.lang.String joinShelf = null;
        // color of the join-shelf button
        int joinShelfColor = 0;
        // book.editType == 401
        boolean bookEditType401 = false;
        // book.editType == 402
        boolean editTypeEdit402 = false;
        // book.chapterOrder > 0
        boolean bookChapterOrder0 = false;
        // book.chapterOrder as text
        java.lang.String bookChapterOrderText = null;
        // isselect ? user_sex_check_icon : user_sex_uncheck_icon
        Drawable isseleCtAndroidDrawableUserSexCheckIconAndroidDrawableUserSexUncheckIcon = null;
        // book.lastReadTime >= 0
        boolean lastReadTimeNotNegative = true;

        // 0x7fd is every bit except the presenter bit 0x2. A presenter change alone skips all
        // reads, because the presenter is used only when a click arrives.
        if ((dirtyFlags & 0x7fdL) != 0) {
            // Bits book, inBookShelf and full rebind.
            if ((dirtyFlags & 0x601L) != 0) {
                // read book != null ? book.inBookShelf : false
                boolean bookInBookShelf = book != null ? book.getInBookShelf() : false;
                if((dirtyFlags & 0x601L) != 0) {
                    if(bookInBookShelf) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                }

                // A book on the shelf gets color_40000000 and the have-joined string. Any other
                // book, including a null book, gets the theme color and the join string.
                joinShelfColor = getColorFromResource(tvJoinShelf, bookInBookShelf ? R.color.color_40000000 : R.color.theme_0ED3AB);
                joinShelf = tvJoinShelf.getResources().getString(bookInBookShelf ? R.string.main_have_join_shelf_txt : R.string.main_join_shelf_txt);
            }
            if ((dirtyFlags & 0x411L) != 0 && book != null) {
                bookCover = book.getCover();
            }
            if ((dirtyFlags & 0x401L) != 0 && book != null) {
                bookCategory1Name = book.getCategory1Name();
            }
            // editType 401 shows, enables and focuses the join-shelf button, and 402 shows the
            // selection icon. Any other value, including the 0 used for a null book, leaves both
            // flags false.
            if ((dirtyFlags & 0x409L) != 0) {
                // read book != null ? book.editType : 0
                int bookEditType = book != null ? book.getEditType() : 0;
                bookEditType401 = (bookEditType) == (401);
                editTypeEdit402 = (bookEditType) == (402);
            }
            if ((dirtyFlags & 0x481L) != 0 && book != null) {
                bookLastReadTime = book.getLastReadTime();
            }
            if ((dirtyFlags & 0x421L) != 0 && book != null) {
                bookTitle = book.getTitle();
            }
            if ((dirtyFlags & 0x441L) != 0 && book != null) {
                bookAuthor = book.getAuthor();
            }
            // Example: chapterOrder 3 sets 0x10000 and gives the text "3". A value of 0 or less,
            // or a null book, sets 0x8000 instead.
            if ((dirtyFlags & 0x581L) != 0) {
                // read book != null ? book.chapterOrder : 0
                int bookChapterOrder = book != null ? book.getChapterOrder() : 0;
                bookChapterOrder0 = bookChapterOrder > 0;
                if((dirtyFlags & 0x581L) != 0) {
                    if(bookChapterOrder0) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // The text is rebuilt only for book, chapterOrder or full-rebind bits. A change to
                // lastReadTime alone, bit 0x80, recomputes visibility but not the text.
                if ((dirtyFlags & 0x501L) != 0) {
                    bookChapterOrderText = "" + bookChapterOrder;
                }
            }
            if ((dirtyFlags & 0x405L) != 0) {
                // read book != null ? book.selected : false
                boolean isselect = book != null ? book.getSelected() : false;
                if((dirtyFlags & 0x405L) != 0) {
                    if(isselect) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // A null book counts as unselected and gets the unchecked icon.
                isseleCtAndroidDrawableUserSexCheckIconAndroidDrawableUserSexUncheckIcon = AppCompatResources.getDrawable(ivSelect.getContext(), isselect ? R.drawable.user_sex_check_icon : R.drawable.user_sex_uncheck_icon);
            }
        }
        // 0x10000L is set only when book.chapterOrder > 0
        if ((dirtyFlags & 0x10000L) != 0) {
            // The read is repeated here because the earlier read of lastReadTime runs only under
            // mask 0x481. A change to chapterOrder alone, bit 0x100, would otherwise leave the
            // value at 0.
            if (book != null) {
                bookLastReadTime = book.getLastReadTime();
            }
            // Example: chapterOrder 5 with lastReadTime 1000 shows the progress. The same book
            // with lastReadTime -1 hides it. chapterOrder 0 hides it whatever the time is.
            if (bookLastReadTime < 0) {
                lastReadTimeNotNegative = false;
            }
        }
        else {
            lastReadTimeNotNegative = false;
        }
        // the read progress shows for a started book with a non-negative last read time
        boolean readProgressVisible = (dirtyFlags & 0x581L) != 0 && bookChapterOrder0 ? lastReadTimeNotNegative : false;

        if ((dirtyFlags & 0x411L) != 0) {
            // The main_place_holder_icon drawable is passed along with the cover value.
            BindingToolKt.setImgBinding(this.ivCover, bookCover, null, null, null, null, null, null, AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.main_place_holder_icon), 8, null);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivSelect, isseleCtAndroidDrawableUserSexCheckIconAndroidDrawableUserSexUncheckIcon);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // ivSelect follows the 402 check and tvJoinShelf follows the 401 check, so a row shows
            // at most one of them.
            BindingToolKt.setVisibleByRequisiteValue(this.ivSelect, editTypeEdit402);
            BindingToolKt.setVisibleByRequisiteValue(this.tvJoinShelf, bookEditType401);
            this.tvJoinShelf.setFocusable(bookEditType401);
            // Attaches mCallback7 and makes the button clickable only while editType is 401.
            ViewBindingAdapter.setOnClick(this.tvJoinShelf, mCallback7, bookEditType401);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            TextViewBindingAdapter.setText(this.tvCategory, bookCategory1Name);
            // Visibility is driven by the category name value itself.
            BindingToolKt.setVisibleByRequisiteValue(this.tvCategory, bookCategory1Name);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            TextViewBindingAdapter.setText(this.tvAuthor, bookAuthor);
        }
        if ((dirtyFlags & 0x581L) != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.tvReadProgress, readProgressVisible);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // Passes the progress format string resource together with the chapter-order text.
            BindingToolKt.setDynTxt(this.tvReadProgress, tvReadProgress.getResources().getString(R.string.book_dynamic_book_read_progress1), bookChapterOrderText, null, null, null, null);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.tvJoinShelf, joinShelf);
            // The same color is passed twice.
            BindingToolKt.setGradualButton(this.tvJoinShelf, joinShelfColor, joinShelfColor, 4, null);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // The raw timestamp goes to the adapter, which writes tvLastReadTime; a null book
            // passes 0.
            BookBindingAdapters.bindLastReadTime(this.tvLastReadTime, bookLastReadTime);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, bookTitle);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // This listener does not depend on any property, so it is attached only on a full
            // rebind.
            this.clickArea.setOnClickListener(mCallback6);
        }
    }
    /* dirty flags
        0x1L: book
        0x2L: presenter
        0x4L - 0x200L: book.selected, editType, cover, title, author, lastReadTime, chapterOrder, inBookShelf
        0x400L: full rebind
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
