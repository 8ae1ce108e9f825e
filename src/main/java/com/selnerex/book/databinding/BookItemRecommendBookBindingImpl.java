/*
 * Binds one book bean to a list row (cover image, title, intro, category, serial status and score)
 * and forwards row clicks to a presenter. Setters and bean property callbacks OR bits into
 * mDirtyFlags under the instance lock and then request a rebind. executeBindings later snapshots
 * and clears those bits, and refreshes only the views whose mask intersects them. Bit 0x1 means
 * the whole book changed, 0x4 to 0x40 each mark one property, 0x2 marks the presenter and 0x80 a
 * full invalidation. The presenter is read only when a click arrives, so changing it repaints
 * nothing.
 */
package com.selnerex.book.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.selnerex.book.BR;
import com.selnerex.book.R;

import ui.click.wrapper.ClickListenerWrapper;

public class BookItemRecommendBookBindingImpl extends BookItemRecommendBookBinding implements ClickListenerWrapper.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With a null id map and no included layouts, no view in this row is resolved by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView categoryText;
    // clickHandlers
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    /**
     * mapBindings collects 8 view slots, indices 0 to 7. The second constructor keeps slot 0 (the
     * root layout) and slot 6 (the category text), and passes the other six views to the base
     * class.
     */
    public BookItemRecommendBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public BookItemRecommendBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one is slot 0, the book bean
        // registered in setBook.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[7]
        );
        // Tags used to locate views while mapping are cleared once each view has been captured.
        this.coverImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryText = (android.widget.TextView) bindings[6];
        this.categoryText.setTag(null);
        this.introText.setTag(null);
        this.serialText.setTag(null);
        this.scoreText.setTag(null);
        this.titleText.setTag(null);
        this.clickView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListenerWrapper(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x80 alone and schedules the
        // first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops pending bits. 0x80 is part of every mask in
            // executeBindings, so a full pass refreshes all views and re-attaches the click
            // listener.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true for a presenter-only change (bit 0x2), which executeBindings then reads
            // nothing for.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the book, is observed; any other slot reports the change as not
        // handled.
        switch (localFieldId) {
            case 0:
                return onBookFieldChanged((com.tellefen.model.book.BookBriefBean) object, fieldId);
        }
        return false;
    }

    public final boolean onBookFieldChanged(com.tellefen.model.book.BookBriefBean object, int fieldId) {
        // _all sets 0x1, which is part of every property mask. Unknown property ids return false
        // and leave the flags alone. Example: a score notification sets 0x40; in executeBindings
        // 0x40 matches only the 0xc1 mask, so only scoreText is rebound.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.cover) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.introduce) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.schedule) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.score) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The layout variable id BR.item routes to setBook. Any other id besides presenter returns
        // false, meaning the variable does not belong to this layout.
        if (BR.item == variableId) {
            setBook((com.tellefen.model.book.BookBriefBean) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBook(@Nullable com.tellefen.model.book.BookBriefBean Book) {
        // Registers the new bean as observed slot 0, so its later property notifications reach
        // onBookFieldChanged.
        updateRegistration(0, Book);
        this.book = Book;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        // Bit 0x2 lies outside the 0xfd gate in executeBindings. The stored presenter matters only
        // to the click callback, which reads the field when a click arrives.
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock. Changes that arrive during this pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String category1Name = null;
        java.lang.String introduce = null;
        java.lang.String title = null;
        java.lang.String cover = null;
        double score = 0;
        // Each read below is guarded for a null book. In that case strings stay null, schedule
        // stays 0 and score stays 0.
        com.tellefen.model.book.BookBriefBean Book = this.book;
        boolean isSerial = false;
        int schedule = 0;
        java.lang.String stringValueOfScore = null;

        // 0xfd is every bit except the presenter's 0x2, so a presenter-only change reads nothing.
        if ((dirtyFlags & 0xfdL) != 0) {


            if ((dirtyFlags & 0x91L) != 0) {
                // read book.introduce
                introduce = Book != null ? Book.getIntroduce() : null;
            }
            if ((dirtyFlags & 0x89L) != 0) {
                // read book.title
                title = Book != null ? Book.getTitle() : null;
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                // read (book.schedule) == (21)
                if (Book != null) {
                    schedule = Book.getSchedule();
                }
                // Only a schedule of exactly 21 selects the serial label. Any other value,
                // including 0 from a null book, selects the end label.
                isSerial = ((schedule) == (21));
                if ((dirtyFlags & 0xa1L) != 0) {
                    dirtyFlags |= isSerial ? 0x200L : 0x100L;
                }

            }
            if ((dirtyFlags & 0x85L) != 0) {
                // read book.cover
                cover = Book != null ? Book.getCover() : null;
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                // read book.score
                if (Book != null) {
                    score = Book.getScore();
                }

                // read ("" + book.score)
                stringValueOfScore = "" + score;
            }
            // Mask 0x81 has no per-property bit, so the category refreshes only for a new book, an
            // _all change or a full invalidation.
            if ((dirtyFlags & 0x81L) != 0) {
                // read book.category1Name
                category1Name = Book != null ? Book.getCategory1Name() : null;
            }
        }

        if ((dirtyFlags & 0x85L) != 0) {
            // The placeholder drawable is resolved from the image view's context on every cover
            // refresh.
            com.selnerex.config.tool.BindingToolKt.setImgBinding(this.coverImage, cover, null, null, null, null, null, null, AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.main_place_holder_icon), 8, null);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, category1Name);
            // Visibility is decided from the category string itself, which may be null, not from a
            // boolean.
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.categoryText, category1Name);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introText, introduce);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialText,
                    isSerial
                            ? serialText.getResources().getString(R.string.main_serial_txt)
                            : serialText.getResources().getString(R.string.main_end_txt));
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // A score of 0, including from a null book, gives false. The score text is still
            // formatted with the book_dynamic_book_score string.
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.scoreText, (score > 0));
            com.selnerex.config.tool.BindingToolKt.setDynTxt(scoreText, scoreText.getResources().getString(R.string.book_dynamic_book_score), stringValueOfScore, null, null, null, null);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            this.clickView.setOnClickListener(clickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // book
        com.tellefen.model.book.BookBriefBean book = this.book;
        // presenter != null
        boolean presenterNotNull = false;
        // presenter
        com.selnerex.config.adapter.ItemClickPresenter presenter = this.presenter;


        // Book and presenter are read at click time. With no presenter the click is dropped; a
        // null book is passed through as is.
        presenterNotNull = (presenter) != (null);
        if (presenterNotNull) {

            presenter.onItemClick(view, (book));
        }
    }
    // dirty flag
    public long mDirtyFlags = -0x01;

}
