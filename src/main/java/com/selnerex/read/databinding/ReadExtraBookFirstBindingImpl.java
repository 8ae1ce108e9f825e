/*
 * Binds one book's details onto a prebuilt layout: cover, title, author, introduction, overall
 * score and three rows of five rating stars. It also applies page-style colours and forwards the
 * back-button click to a presenter. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and
 * refreshes only the views whose inputs changed. Bit 0x1 is the book, 0x2 the presenter, 0x4 the
 * page style and 0x8 a full rebind. The book is observed through local field slot 0, so a
 * whole-object change notification also marks bit 0x1.
 */
package com.selnerex.read.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tellefen.model.read.BookBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.config.tool.BindingToolKt;
import com.selnerex.read.BR;
import com.selnerex.read.R;
import com.selnerex.read.reader.PageStyle;

import ui.click.adapter.ClickListenerAdapter;
import app.reader.ui.level.LevelBindings;

/**
 * Implements the click callback itself, so the listener created in the constructor routes back
 * into _internalCallbackOnClick on this instance.
 */
public class ReadExtraBookFirstBindingImpl extends ReadExtraBookFirstBinding implements ClickListenerAdapter.AdapterClickCallback {

    /**
     * Always null here, so mapBindings finds no included layouts to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two view ids to binding slots 30 and 31, so those views are found by id rather than by
     * binding tag; both land in the same 32-slot array the constructor reads.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay below the 32 passed to mapBindings, or the lookup would fall
        // outside the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_book_cover_border, 30);
        sViewsWithIds.put(R.id.iv_score_whole, 31);
    }
    /**
     * Dirty bits waiting to be bound; starts at -1 (all bits) until the constructor's
     * invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;
    /**
     * Second dirty word; it is only zeroed and tested, and no setter sets a bit in it.
     */
    public long mDirtyFlags2 = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Second cover image at slot 1; it loads the same cover URL as ivCover but with different
     * loader arguments.
     */
    @NonNull
    public final android.widget.ImageView coverView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    /**
     * Resolves the layout's views into a 32-slot array first, then hands that array to the main
     * constructor.
     */
    public ReadExtraBookFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Array slots are fixed positions: 0 is the root layout, 1 is coverView, and the rest feed the
     * base class in the order its constructor expects.
     */
    public ReadExtraBookFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single slot (0) that setBook
        // registers the book in.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            );
        // Clearing each tag removes the binding marker left on the view, so these views are no
        // longer treated as unbound layout tags.
        this.ivCover.setTag(null);
        this.ivBack.setTag(null);
        this.ivTint.setTag(null);
        this.ivCharacterStar1.setTag(null);
        this.ivCharacterStar2.setTag(null);
        this.ivCharacterStar3.setTag(null);
        this.ivCharacterStar4.setTag(null);
        this.ivCharacterStar5.setTag(null);
        this.ivPlotStar1.setTag(null);
        this.ivPlotStar2.setTag(null);
        this.ivPlotStar3.setTag(null);
        this.ivPlotStar4.setTag(null);
        this.ivPlotStar5.setTag(null);
        this.ivPunchlineStar1.setTag(null);
        this.ivPunchlineStar2.setTag(null);
        this.ivPunchlineStar3.setTag(null);
        this.ivPunchlineStar4.setTag(null);
        this.ivPunchlineStar5.setTag(null);
        // The root and coverView are held only by this subclass, so they are assigned here after
        // the base constructor has stored the other views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 must be an ImageView in the layout, or this cast fails at construction.
        this.coverView = (android.widget.ImageView) bindings[1];
        this.coverView.setTag(null);
        this.tvAuthorName.setTag(null);
        this.tvIntroduce.setTag(null);
        this.tvIntroduceLabel.setTag(null);
        this.tvCharacterLabel.setTag(null);
        this.tvPlotLabel.setTag(null);
        this.tvPunchlineLabel.setTag(null);
        this.tvScoreWhole.setTag(null);
        this.tvLevelAuthorName.setTag(null);
        this.tvTitle.setTag(null);
        this.statusBarView.setTag(null);
        // Marks the root view as owned by this binding; this must happen before the first rebind
        // is requested.
        setRootTag(root);
        // listeners
        mCallback = new ClickListenerAdapter(this, 1);
        // Sets the full-rebind bit so the first executeBindings also wires the back click and
        // status-bar spacing, which only run under bit 0x8.
        invalidateAll();
    }

    /**
     * Reads both dirty words under the same lock the setters use, so a bit set concurrently is
     * either seen here or not yet set at all.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces rather than ORs the dirty words: 0x8 alone is enough, because every binding block
     * tests a mask that includes 0x8 (0x9, 0xc, or 0x8 itself).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit; 0x9 and 0xc both contain it, so the book, page-style and
            // one-time blocks all run.
            mDirtyFlags = 8L;
            mDirtyFlags2 = 0L;
        }
        // Only schedules the rebind; views change when executeBindings runs.
        requestRebind();
    }

    /**
     * Dispatches a generic variable id to its typed setter; a wrong object type for a known id
     * fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((ItemClickPresenter) variable);
        }
        else if (BR.book == variableId) {
            setBook((BookBean) variable);
        }
        else if (BR.pageStyle == variableId) {
            setPageStyle((PageStyle) variable);
        }
        else {
            // Unknown ids are reported back as not handled rather than thrown.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, but no block in executeBindings tests that bit; the presenter is read only
     * when a click arrives, so a new presenter takes effect without any view update.
     */
    @Override
    public void setPresenter(@Nullable ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        // The rebind still runs, but with only bit 0x2 set it changes no view.
        super.requestRebind();
    }
    /**
     * Registers the book in observer slot 0 before storing it, replacing any listener on a
     * previous book; passing null drops the registration.
     */
    @Override
    public void setBook(@Nullable BookBean Book) {
        // Slot 0 must match the case in onFieldChange, or change notifications from the book would
        // not reach onBookChange.
        updateRegistration(0, Book);
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which the 0xc mask picks up to re-read and apply colours; the book fields are
     * not re-read for this bit alone.
     */
    @Override
    public void setPageStyle(@Nullable PageStyle PageStyle) {
        this.mPageStyle = PageStyle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pageStyle);
        super.requestRebind();
    }

    /**
     * Routes observable notifications by the slot they were registered under; slot 0 is the book
     * and any other slot is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBookChange((BookBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the book dirty; a notification for a single
     * property returns false and triggers no rebind.
     */
    public final boolean onBookChange(BookBean Book, int fieldId) {
        // Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        ItemClickPresenter presenter = mPresenter;
        // book
        BookBean book = mBook;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // With no presenter the click is dropped; the book may still be null and is passed as is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(callbackArg_0, book);
        }
    }

    /**
     * Copies and clears the dirty bits under the lock, then works on the local copy. A setter
     * called during binding therefore sets fresh bits and is bound on the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Both words are cleared together, so hasPendingBindings reports false until a setter or
        // invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags2 = 0;
        }
        // Reads the fields once into locals, so a setter running on another thread cannot change
        // the values halfway through this pass.
        BookBean book = mBook;
        PageStyle pageStyle = mPageStyle;
        double bookScoreForPlot = 0.0;
        double bookScoreForCharacter = 0.0;
        double bookScoreForPunchline = 0.0;
        double bookScoreForWhole = 0.0;
        String bookAuthorName = null;
        String bookCover = null;
        String bookIntroduce = null;
        String bookTitle = null;
        String bookScoreForWholeText = null;
        boolean plotAtLeast2 = false;
        boolean plotAtLeast4 = false;
        boolean plotAtLeast6 = false;
        boolean plotAtLeast8 = false;
        boolean plotAtLeast10 = false;
        boolean characterAtLeast2 = false;
        boolean characterAtLeast4 = false;
        boolean characterAtLeast6 = false;
        boolean characterAtLeast8 = false;
        boolean characterAtLeast10 = false;
        boolean punchlineAtLeast2 = false;
        boolean punchlineAtLeast4 = false;
        boolean punchlineAtLeast6 = false;
        boolean punchlineAtLeast8 = false;
        boolean punchlineAtLeast10 = false;
        int pageStyleBgColor = 0;
        int pageStyleTextColor = 0;

        // 0x9 means the book changed or a full rebind is due; the scores are re-read only then.
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null book every score stays 0.0, so all fifteen stars resolve to the empty
            // image, the text fields get null and the score text becomes "0.0".
            if (book != null) {
                // read book fields
                bookScoreForPlot = book.getScoreForPlot();
                bookAuthorName = book.getAuthorName();
                bookCover = book.getCover();
                bookIntroduce = book.getIntroduce();
                bookScoreForCharacter = book.getScoreForCharacter();
                bookTitle = book.getTitle();
                bookScoreForWhole = book.getScoreForWhole();
                bookScoreForPunchline = book.getScoreForPunchline();
            }
            // the n-th star is whole from score 2n on
            plotAtLeast2 = bookScoreForPlot >= 2.0;
            plotAtLeast8 = bookScoreForPlot >= 8.0;
            plotAtLeast6 = bookScoreForPlot >= 6.0;
            plotAtLeast10 = bookScoreForPlot >= 10.0;
            plotAtLeast4 = bookScoreForPlot >= 4.0;
            characterAtLeast6 = bookScoreForCharacter >= 6.0;
            characterAtLeast10 = bookScoreForCharacter >= 10.0;
            characterAtLeast4 = bookScoreForCharacter >= 4.0;
            characterAtLeast2 = bookScoreForCharacter >= 2.0;
            characterAtLeast8 = bookScoreForCharacter >= 8.0;
            // String concatenation of a double always keeps a decimal part: 8.0 becomes "8.0" and
            // 7.5 becomes "7.5".
            bookScoreForWholeText = "" + bookScoreForWhole;
            punchlineAtLeast4 = bookScoreForPunchline >= 4.0;
            punchlineAtLeast6 = bookScoreForPunchline >= 6.0;
            punchlineAtLeast10 = bookScoreForPunchline >= 10.0;
            punchlineAtLeast8 = bookScoreForPunchline >= 8.0;
            punchlineAtLeast2 = bookScoreForPunchline >= 2.0;
            // flag every star that is not whole so its half state is resolved below
            dirtyFlags |= plotAtLeast2 ? 0x80000000000L : 0x40000000000L;
            dirtyFlags |= plotAtLeast8 ? 0x8000L : 0x4000L;
            dirtyFlags |= plotAtLeast6 ? 0x200000000000L : 0x100000000000L;
            dirtyFlags |= plotAtLeast10 ? 0x20000000000L : 0x10000000000L;
            dirtyFlags |= plotAtLeast4 ? 0x200L : 0x100L;
            dirtyFlags |= characterAtLeast6 ? 0x800000000000000L : 0x400000000000000L;
            dirtyFlags |= characterAtLeast10 ? 0x2000L : 0x1000L;
            dirtyFlags |= characterAtLeast4 ? 0x80L : 0x40L;
            dirtyFlags |= characterAtLeast2 ? 0x8000000000L : 0x4000000000L;
            dirtyFlags |= characterAtLeast8 ? 0x2000000000000000L : 0x1000000000000000L;
            dirtyFlags |= punchlineAtLeast4 ? 0x20000000L : 0x10000000L;
            dirtyFlags |= punchlineAtLeast6 ? 0x20000L : 0x10000L;
            dirtyFlags |= punchlineAtLeast10 ? 0x800000000000L : 0x400000000000L;
            dirtyFlags |= punchlineAtLeast8 ? 0x8000000000000000L : 0x4000000000000000L;
            dirtyFlags |= punchlineAtLeast2 ? 0x200000000L : 0x100000000L;
        }

        // Colours are read only when the page style changed or a full rebind is due. With a null
        // page style both stay 0, and that 0 is still applied to the background, text and tint
        // below.
        if ((dirtyFlags & 0xcL) != 0 && pageStyle != null) {
            // read pageStyle colors
            pageStyleBgColor = pageStyle.getBackgroundColor();
            pageStyleTextColor = pageStyle.getTextColor();
        }

        // a star that is not whole is half from score 2n - 1 on, else empty
        Drawable punchlineStar4Drawable = null;
        // Punchline star 4 is not whole (score below 8), so it becomes half at 7 or more and empty
        // otherwise; for a score of 7.0 it shows half.
        if ((dirtyFlags & 0x4000000000000000L) != 0) {
            boolean half = bookScoreForPunchline >= 7.0;
            dirtyFlags |= half ? 0x80000000000000L : 0x40000000000000L;
            punchlineStar4Drawable = AppCompatResources.getDrawable(this.ivPunchlineStar4.getContext(),
                    half ? R.drawable.ic_read_rating_half : R.drawable.ic_read_rating_none);
        }
        Drawable plotStar3Drawable = null;
        // Plot star 3 is not whole (below 6); a score of 5.0 gives half, 4.5 gives empty.
        // Fractions never round up, so 6.5 shows three whole stars, no half, then empty.
        if ((dirtyFlags & 0x100000000000L) != 0) {
            boolean half = bookScoreForPlot >= 5.0;
            dirtyFlags |= half ? 0x20L : 0x10L;
            plotStar3Drawable = AppCompatResources.getDrawable(this.ivPlotStar3.getContext(),
                    half ? R.drawable.ic_read_rating_half : R.drawable.ic_read_rating_none);
        }
        Drawable characterStar2Drawable = null;
        if ((dirtyFlags & 0x40L) != 0) {
            boolean half = bookScoreForCharacter >= 3.0;
            dirtyFlags |= half ? 0x2000000000L : 0x1000000000L;
            characterStar2Drawable = AppCompatResources.getDrawable(this.ivCharacterStar2.getContext(),
                    half ? R.drawable.ic_read_rating_half : R.drawable.ic_read_rating_none);
        }
        Drawable punchlineStar1Drawable = null;
        if ((dirtyFlags & 0x100000000L) != 0) {
            boolean half = bookScoreForPunchline >= 1.0;
            dirtyFlags |= half ? 0x2000000000000L : 0x1000000000000L;
            punchlineStar1Drawable = AppCompatResources.getDrawable(this.ivPunchlineStar1.getContext(),
                    half ? R.drawable.ic_read_rating_half : R.drawable.ic_read_rating_none);
        }
        Drawable characterStar5Drawable = null;
        if ((dirtyFlags & 0x1000L) != 0) {
            boolean half = bookScoreForCharacter >= 9.0;
            dirtyFlags |= half ? 0x80000000L : 0x40000000L;
            characterStar5Drawable = AppCompatResources.getDrawable(this.ivCharacterStar5.getContext(),
                    half ? R.drawable.ic_read_rating_half : R.drawable.ic_read_rating_none);
        }
        Drawable plotStar2Drawable = null;
        if ((dirtyFlags & 0x100L) != 0) {
            boolean half = bookScoreForPlot >= 3.0;
            dirtyFlags |= half ? 0x800L : 0x400L;
            plotStar2Drawable = AppCompatResources.getDrawable(this.ivPlotStar2.getContext(),
                    half ? R.drawable.ic_read_rating_half : R.drawable.ic_read_rating_none);
        }
        Drawable punchlineStar5Drawable = null;
        if ((dirtyFlags & 0x400000000000L) != 0) {
            boolean half = bookScoreForPunchline >= 9.0;
            dirtyFlags |= half ? 0x200000000000000L : 0x100000000000000L;
            punchlineStar5Drawable = AppCompatResources.getDrawable(this.ivPunchlineStar5.getContext(),
                    half ? R.drawable.ic_read_rating_half : R.drawable.ic_read_rating_none);
        }
        Drawable characterStar1Drawable = null;
        if ((dirtyFlags & 0x4000000000L) != 0) {
            boolean half = bookScoreForCharacter >= 1.0;
            dirtyFlags |= half ? 0x800000000L : 0x400000000L;
            characterStar1Drawable = AppCompatResources.getDrawable(this.ivCharacterStar1.getContext(),
                    half ? R.drawable.ic_read_rating_half : R.drawable.ic_read_rating_none);
        }
        Drawable plotStar5Drawable = null;
        if ((dirtyFlags & 0x10000000000L) != 0) {
            boolean half = bookScoreForPlot >= 9.0;
            dirtyFlags |= half ? 0x80000L : 0x40000L;
            plotStar5Drawable = AppCompatResources.getDrawable(this.ivPlotStar5.getContext(),
                    half ? R.drawable.ic_read_rating_half : R.drawable.ic_read_rating_none);
        }
        Drawable punchlineStar2Drawable = null;
        if ((dirtyFlags & 0x10000000L) != 0) {
            boolean half = bookScoreForPunchline >= 3.0;
            dirtyFlags |= half ? 0x8000000000000L : 0x4000000000000L;
            punchlineStar2Drawable = AppCompatResources.getDrawable(this.ivPunchlineStar2.getContext(),
                    half ? R.drawable.ic_read_rating_half : R.drawable.ic_read_rating_none);
        }
        Drawable plotStar1Drawable = null;
        if ((dirtyFlags & 0x40000000000L) != 0) {
            boolean half = bookScoreForPlot >= 1.0;
            dirtyFlags |= half ? 0x2000000L : 0x1000000L;
            plotStar1Drawable = AppCompatResources.getDrawable(this.ivPlotStar1.getContext(),
                    half ? R.drawable.ic_read_rating_half : R.drawable.ic_read_rating_none);
        }
        Drawable characterStar4Drawable = null;
        if ((dirtyFlags & 0x1000000000000000L) != 0) {
            boolean half = bookScoreForCharacter >= 7.0;
            dirtyFlags |= half ? 0x800000L : 0x400000L;
            characterStar4Drawable = AppCompatResources.getDrawable(this.ivCharacterStar4.getContext(),
                    half ? R.drawable.ic_read_rating_half : R.drawable.ic_read_rating_none);
        }
        Drawable plotStar4Drawable = null;
        if ((dirtyFlags & 0x4000L) != 0) {
            boolean half = bookScoreForPlot >= 7.0;
            dirtyFlags |= half ? 0x8000000L : 0x4000000L;
            plotStar4Drawable = AppCompatResources.getDrawable(this.ivPlotStar4.getContext(),
                    half ? R.drawable.ic_read_rating_half : R.drawable.ic_read_rating_none);
        }
        Drawable punchlineStar3Drawable = null;
        if ((dirtyFlags & 0x10000L) != 0) {
            boolean half = bookScoreForPunchline >= 5.0;
            dirtyFlags |= half ? 0x20000000000000L : 0x10000000000000L;
            punchlineStar3Drawable = AppCompatResources.getDrawable(this.ivPunchlineStar3.getContext(),
                    half ? R.drawable.ic_read_rating_half : R.drawable.ic_read_rating_none);
        }
        Drawable characterStar3Drawable = null;
        if ((dirtyFlags & 0x400000000000000L) != 0) {
            boolean half = bookScoreForCharacter >= 5.0;
            dirtyFlags |= half ? 0x200000L : 0x100000L;
            characterStar3Drawable = AppCompatResources.getDrawable(this.ivCharacterStar3.getContext(),
                    half ? R.drawable.ic_read_rating_half : R.drawable.ic_read_rating_none);
        }

        // Second pass: any star whose whole threshold (2n for star n) is met gets the whole image,
        // overwriting the half-or-empty choice, which for those stars was never made and is still
        // null.
        if ((dirtyFlags & 0x9L) != 0) {
            // whole stars
            if (characterAtLeast4) {
                characterStar2Drawable = AppCompatResources.getDrawable(this.ivCharacterStar2.getContext(), R.drawable.ic_read_rating_whole);
            }
            if (plotAtLeast4) {
                plotStar2Drawable = AppCompatResources.getDrawable(this.ivPlotStar2.getContext(), R.drawable.ic_read_rating_whole);
            }
            if (characterAtLeast10) {
                characterStar5Drawable = AppCompatResources.getDrawable(this.ivCharacterStar5.getContext(), R.drawable.ic_read_rating_whole);
            }
            if (plotAtLeast8) {
                plotStar4Drawable = AppCompatResources.getDrawable(this.ivPlotStar4.getContext(), R.drawable.ic_read_rating_whole);
            }
            if (punchlineAtLeast6) {
                punchlineStar3Drawable = AppCompatResources.getDrawable(this.ivPunchlineStar3.getContext(), R.drawable.ic_read_rating_whole);
            }
            if (punchlineAtLeast4) {
                punchlineStar2Drawable = AppCompatResources.getDrawable(this.ivPunchlineStar2.getContext(), R.drawable.ic_read_rating_whole);
            }
            if (punchlineAtLeast2) {
                punchlineStar1Drawable = AppCompatResources.getDrawable(this.ivPunchlineStar1.getContext(), R.drawable.ic_read_rating_whole);
            }
            if (characterAtLeast2) {
                characterStar1Drawable = AppCompatResources.getDrawable(this.ivCharacterStar1.getContext(), R.drawable.ic_read_rating_whole);
            }
            if (plotAtLeast10) {
                plotStar5Drawable = AppCompatResources.getDrawable(this.ivPlotStar5.getContext(), R.drawable.ic_read_rating_whole);
            }
            if (plotAtLeast2) {
                plotStar1Drawable = AppCompatResources.getDrawable(this.ivPlotStar1.getContext(), R.drawable.ic_read_rating_whole);
            }
            if (plotAtLeast6) {
                plotStar3Drawable = AppCompatResources.getDrawable(this.ivPlotStar3.getContext(), R.drawable.ic_read_rating_whole);
            }
            if (punchlineAtLeast10) {
                punchlineStar5Drawable = AppCompatResources.getDrawable(this.ivPunchlineStar5.getContext(), R.drawable.ic_read_rating_whole);
            }
            if (characterAtLeast6) {
                characterStar3Drawable = AppCompatResources.getDrawable(this.ivCharacterStar3.getContext(), R.drawable.ic_read_rating_whole);
            }
            if (characterAtLeast8) {
                characterStar4Drawable = AppCompatResources.getDrawable(this.ivCharacterStar4.getContext(), R.drawable.ic_read_rating_whole);
            }
            if (punchlineAtLeast8) {
                punchlineStar4Drawable = AppCompatResources.getDrawable(this.ivPunchlineStar4.getContext(), R.drawable.ic_read_rating_whole);
            }
        }

        // Same 0x9 mask as above; the drawables chosen in both passes are applied only here, so a
        // page-style-only change leaves the stars untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            // Loads the cover URL into ivCover with the placeholder drawable; a null URL still
            // goes through the loader with the same placeholder.
            BindingToolKt.setImgBinding(this.ivCover, bookCover, null, null, null, null, null, null,
                    AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.main_place_holder_icon), 8, null);
            ImageViewBindingAdapter.setImageDrawable(this.ivCharacterStar1, characterStar1Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivCharacterStar2, characterStar2Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivCharacterStar3, characterStar3Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivCharacterStar4, characterStar4Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivCharacterStar5, characterStar5Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivPlotStar1, plotStar1Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivPlotStar2, plotStar2Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivPlotStar3, plotStar3Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivPlotStar4, plotStar4Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivPlotStar5, plotStar5Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivPunchlineStar1, punchlineStar1Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivPunchlineStar2, punchlineStar2Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivPunchlineStar3, punchlineStar3Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivPunchlineStar4, punchlineStar4Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivPunchlineStar5, punchlineStar5Drawable);
            // Loads the same cover into coverView; it differs from the ivCover call only in its
            // last two arguments.
            BindingToolKt.setImgBinding(this.coverView, bookCover, null, null, null, null, null, null,
                    AppCompatResources.getDrawable(this.coverView.getContext(), R.drawable.main_place_holder_icon), null, Boolean.TRUE);
            TextViewBindingAdapter.setText(this.tvAuthorName, bookAuthorName);
            // Visibility is decided from the same author string just set as text, so both stay in
            // step when the author changes.
            BindingToolKt.setVisibleByRequisiteValue(this.tvAuthorName, bookAuthorName);
            TextViewBindingAdapter.setText(this.tvIntroduce, bookIntroduce);
            TextViewBindingAdapter.setText(this.tvScoreWhole, bookScoreForWholeText);
            TextViewBindingAdapter.setText(this.tvLevelAuthorName, bookAuthorName);
            // Runs after the author text is set on the same view, so anything it changes on that
            // view is applied on top of the name, and it receives the whole book, which may be
            // null.
            LevelBindings.bindLevel(this.tvLevelAuthorName, book);
            TextViewBindingAdapter.setText(this.tvTitle, bookTitle);
        }
        // Runs only on a full rebind, so the listener and status-bar padding are applied once and
        // not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivBack.setOnClickListener(mCallback);
            // Tied to bit 0x8, so it runs once after construction and again after each
            // invalidateAll.
            BindingToolKt.addStatusBarHeight(this.statusBarView, true);
        }
        // 0xc means the page style changed or a full rebind is due.
        if ((dirtyFlags & 0xcL) != 0) {
            // Image tint lists need API 21; on older builds the tint step is skipped while
            // background and text colours are still applied.
            if (getBuildSdkInt() >= 21) {
                this.ivTint.setImageTintList(Converters.convertColorToColorStateList(pageStyleTextColor));
            }
            // The background becomes a plain colour drawable; with a colour of 0 it is fully
            // transparent.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(pageStyleBgColor));
            this.tvAuthorName.setTextColor(pageStyleTextColor);
            this.tvIntroduce.setTextColor(pageStyleTextColor);
            this.tvIntroduceLabel.setTextColor(pageStyleTextColor);
            this.tvCharacterLabel.setTextColor(pageStyleTextColor);
            this.tvPlotLabel.setTextColor(pageStyleTextColor);
            this.tvPunchlineLabel.setTextColor(pageStyleTextColor);
            this.tvScoreWhole.setTextColor(pageStyleTextColor);
            this.tvLevelAuthorName.setTextColor(pageStyleTextColor);
            this.tvTitle.setTextColor(pageStyleTextColor);
        }
    }

}
