/*
 * Binds a BookBriefBean to one two-column book item. The cover goes to setImgBinding with a
 * placeholder drawable, free goes to setVisibleByRequisiteValue for a second image, the title goes
 * to the title text, and the schedule picks one of two status strings. A click on the click area
 * goes to the presenter's onItemClick with the current book. Single properties of the book are
 * tracked: onChangeBook sets one bit per property. executeBindings then reads and rebinds only
 * what those bits, the whole-book bit 0x1 or the full-invalidate bit 0x40 select.
 */
package com.selnerex.book.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellefen.model.book.BookBriefBean;
import com.selnerex.book.BR;
import com.selnerex.book.R;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.config.tool.BindingToolKt;

import ui.click.wrapper.ClickListenerWrapper;

public class BookItemBookCity2ColumnsItemBindingImpl extends BookItemBookCity2ColumnsItemBinding implements ClickListenerWrapper.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id table, mapBindings finds every view in slots 1 to 5 by its binding tag; slot
        // 0 is the root.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView coverImageView;

    // OnClickListener
    @Nullable
    public final View.OnClickListener clickCallback;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x40.
     */
    public long mDirtyFlags = -1L;

    public BookItemBookCity2ColumnsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public BookItemBookCity2ColumnsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, so slot 4 (status) comes before
        // slot 3 (title).
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (View) bindings[5]
        );
        this.coverImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The second image, whose visibility follows the book's free value, is held only here and
        // not in the superclass.
        this.coverImageView = (ImageView) bindings[2];
        this.coverImageView.setTag(null);
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        this.clickArea.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickListenerWrapper(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough, because every view check in executeBindings includes that bit.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setBook((BookBriefBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBook((BookBriefBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBook(BookBriefBean BookBook, int fieldId) {
        // Each property change sets its own bit, so only its view is refreshed. A whole-object
        // change sets 0x1, which all four data masks below include. Any other property id returns
        // false.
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
        else if (fieldId == BR.free) {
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
        else if (fieldId == BR.schedule) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }


    public void setPresenter(@Nullable ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 lies outside every mask in executeBindings, because the click handler reads
            // mPresenter at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setBook(@Nullable BookBriefBean Book) {
        // Observes the new book in slot 0 so its property changes reach onChangeBook.
        updateRegistration(0, Book);
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step lets changes made during binding set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookBriefBean bookRecommendModelBook = this.mBook;
        boolean free = false;
        String scheduleText = null;
        String bookTitle;
        String bookCoverUrl;

        // 0x7d is every bit that feeds a book value, so a presenter-only change (0x2) skips all
        // reads.
        if ((dirtyFlags & 0x7dL) != 0) {
            // Each value is read only when its own mask is dirty. Example: a title change gives
            // 0x10, which matches only 0x51. The title is read and set, while bookCoverUrl stays
            // null but is not applied, since 0x10 & 0x45 is zero.
            bookCoverUrl = (dirtyFlags & 0x45L) != 0 && bookRecommendModelBook != null ? bookRecommendModelBook.getCover() : null;
            bookTitle = (dirtyFlags & 0x51L) != 0 && bookRecommendModelBook != null ? bookRecommendModelBook.getTitle() : null;
            free = (dirtyFlags & 0x49L) != 0 && bookRecommendModelBook != null ? bookRecommendModelBook.getFree() : false;
            long scheduleFlags = dirtyFlags & 0x61L;
            if (scheduleFlags != 0) {
                // schedule 21 shows the serial text, any other value the end text
                boolean serial = (bookRecommendModelBook != null ? bookRecommendModelBook.getSchedule() : 0) == 21;
                if (scheduleFlags != 0) {
                    dirtyFlags |= serial ? 0x100L : 0x80L;
                }
                // The string is resolved through the status view's resources on every pass where a
                // schedule bit is set.
                scheduleText = this.statusText.getResources().getString(serial ? R.string.main_serial_txt : R.string.main_end_txt);
            }
        } else {
            bookTitle = null;
            bookCoverUrl = null;
        }
        if ((dirtyFlags & 0x45L) != 0) {
            ImageView coverImage = this.coverImage;
            // The placeholder is resolved from the cover view's context on every cover rebind,
            // including when the book is null and the URL passed is null.
            BindingToolKt.setImgBinding(coverImage, bookCoverUrl, null, null, null, null, null, null,
                    AppCompatResources.getDrawable(coverImage.getContext(), R.drawable.main_place_holder_icon), 8, null);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // free is false when there is no book.
            BindingToolKt.setVisibleByRequisiteValue(this.coverImageView, free);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, scheduleText);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, bookTitle);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // clickCallback is final, so it is attached only on a full invalidate, which the
            // constructor triggers.
            this.clickArea.setOnClickListener(clickCallback);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ItemClickPresenter presenter = this.mPresenter;
        BookBriefBean bookBean = this.mBook;
        boolean presenterJavaLangObjectNull = false;

        // A null presenter makes the click do nothing; the book is passed even when it is null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(callbackArg_0, bookBean);
        }
    }
    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): presenter
        flag 2 (0x4L): book.cover
        flag 3 (0x8L): book.free
        flag 4 (0x10L): book.title
        flag 5 (0x20L): book.schedule
        flag 6 (0x40L): null
        flag 7 (0x80L): book.schedule != 21
        flag 8 (0x100L): book.schedule == 21
    flag mapping end*/
}
