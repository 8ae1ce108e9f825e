/*
 * Binds a book bean to a card with a cover, free, update and sole icons, category, intro, serial
 * status, score and title, and forwards clicks on clickView to a presenter. Setters and bean
 * callbacks OR bits into mDirtyFlags under the lock: 0x1 for a new book or _all, 0x2 for the
 * presenter, 0x4 to 0x200 one per property, and 0x400 for a full invalidation. executeBindings
 * snapshots and clears the bits, reads only the properties whose mask matches, then updates those
 * views. Click handling reads book and presenter at click time.
 */
package com.selnerex.book.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.selnerex.book.BR;
import com.selnerex.book.R;

import ui.click.wrapper.ClickListenerWrapper;

public class BookPageBook3Multiple1BindingImpl extends BookPageBook3Multiple1Binding implements ClickListenerWrapper.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The three area views carry no expressions and are resolved by id into slots 11 to 13.
        // With slot 0 as the root, mapBindings takes 14 slots.
        sViewsWithIds.put(R.id.view_trisection_area1, 11);
        sViewsWithIds.put(R.id.view_trisection_area2, 12);
        sViewsWithIds.put(R.id.view_trisection_area3, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView freeIcon;
    @NonNull
    public final android.widget.ImageView updateIcon;
    @NonNull
    public final android.widget.ImageView soleIcon;

    public BookPageBook3Multiple1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public BookPageBook3Multiple1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots 1 and 5 to 13 go to the base class. Slots 0 and 2 to 4 (the root and the three
        // icons) are kept here. The 1 is the single observed local field, the book.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[13]
        );
        this.coverImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.freeIcon = (android.widget.ImageView) bindings[2];
        this.freeIcon.setTag(null);
        this.updateIcon = (android.widget.ImageView) bindings[3];
        this.updateIcon.setTag(null);
        this.soleIcon = (android.widget.ImageView) bindings[4];
        this.soleIcon.setTag(null);
        this.categoryText.setTag(null);
        this.introText.setTag(null);
        this.serialText.setTag(null);
        this.scoreText.setTag(null);
        this.titleText.setTag(null);
        this.clickView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListenerWrapper(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones initial value. 0x400 is in every mask in executeBindings, so
            // this refreshes every view and attaches the listener.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true for a presenter-only change, though executeBindings reads nothing for bit
            // 0x2.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBookFieldChanged((com.tellefen.model.book.BookBriefBean) object, fieldId);
        }
        return false;
    }

    public final boolean onBookFieldChanged(com.tellefen.model.book.BookBriefBean object, int fieldId) {
        // Example: notifying BR.sole sets 0x20; in executeBindings only mask 0x421 matches, so
        // only soleIcon is updated. Unknown ids return false and set nothing.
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
        } else if (fieldId == BR.free) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.update) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.sole) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.introduce) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.schedule) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.score) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.item routes to setBook, so the layout variable named item is the book field.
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
        // Registers the bean as observed slot 0 so its property notifications reach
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
        // Bit 0x2 is outside every read mask; the stored presenter is used only when a click
        // arrives.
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
            // Snapshot and clear under the lock; bits set during this pass wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String introduce = null;
        boolean free = false;
        boolean sole = false;
        boolean update = false;
        int schedule = 0;
        java.lang.String title = null;
        java.lang.String category1Name = null;
        java.lang.String stringValueOfScore = null;
        double score = 0;
        boolean isSerial = false;
        java.lang.String cover = null;
        com.tellefen.model.book.BookBriefBean Book = this.book;
        boolean hasCategory = false;


        // 0x7fd is every bit except the presenter's 0x2.
        if ((dirtyFlags & 0x7fdL) != 0) {


            if ((dirtyFlags & 0x481L) != 0) {
                // read book.introduce
                introduce = Book != null ? Book.getIntroduce() : null;
            }
            if ((dirtyFlags & 0x441L) != 0) {
                // read book.title
                title = Book != null ? Book.getTitle() : null;
            }
            // For a null book the boolean flags stay false, just as schedule and score stay 0 and
            // strings stay null.
            if ((dirtyFlags & 0x409L) != 0) {

                // read book.free
                if (Book != null) {
                    free = Book.getFree();
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                // read book.sole
                if (Book != null) {
                    sole = Book.getSole();
                }
            }
            if ((dirtyFlags & 0x501L) != 0) {

                // read (book.schedule) == (21)
                if (Book != null) {
                    schedule = Book.getSchedule();
                }
                // Exactly 21 selects the serial label. Anything else, including 0 for a null book,
                // selects the end label.
                isSerial = ((schedule) == (21));
                if ((dirtyFlags & 0x501L) != 0) {
                    dirtyFlags |= isSerial ? 0x1000L : 0x800L;
                }

            }
            if ((dirtyFlags & 0x405L) != 0) {
                // read book.cover
                cover = Book != null ? Book.getCover() : null;
            }
            if ((dirtyFlags & 0x411L) != 0) {

                // read book.update
                if (Book != null) {
                    update = Book.getUpdate();
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                // read book.score
                if (Book != null) {
                    score = Book.getScore();
                }

                // read ("" + book.score)
                stringValueOfScore = "" + score;
            }
            // Mask 0x401 has no property bit of its own, so the category refreshes only for a new
            // book, _all, or a full invalidation.
            if ((dirtyFlags & 0x401L) != 0) {
                // read book.category1Name
                category1Name = Book != null ? Book.getCategory1Name() : null;


                // read (book.category1Name.length()) > (0)
                hasCategory = ((category1Name != null ? category1Name.length() : 0) > (0));
            }
        }

        if ((dirtyFlags & 0x405L) != 0) {

            // The placeholder is fetched from coverImage's context on every cover refresh.
            com.selnerex.config.tool.BindingToolKt.setImgBinding(this.coverImage, cover, null, null, null, null, null, null, AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.main_place_holder_icon), 8, null);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.freeIcon, free);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.updateIcon, update);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.soleIcon, sole);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, category1Name);
            // Visibility here gets the computed boolean rather than the category string.
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.categoryText, hasCategory);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introText, introduce);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialText,
                    isSerial
                            ? serialText.getResources().getString(R.string.main_serial_txt)
                            : serialText.getResources().getString(R.string.main_end_txt));
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // A score of 0, including from a null book, gives false. The text is still formatted
            // with the book_dynamic_book_score string.
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.scoreText, (score > 0));
            com.selnerex.config.tool.BindingToolKt.setDynTxt(scoreText, scoreText.getResources().getString(R.string.book_dynamic_book_score), stringValueOfScore, null, null, null, null);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            this.clickView.setOnClickListener(clickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterNotNull = false;
        // book
        com.tellefen.model.book.BookBriefBean book = this.book;
        // presenter
        com.selnerex.config.adapter.ItemClickPresenter presenter = this.presenter;


        // With no presenter the click is dropped. The book, possibly null, is passed as read at
        // click time.
        presenterNotNull = (presenter) != (null);
        if (presenterNotNull) {

            presenter.onItemClick(view, (book));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Assigned once in the constructor as a ClickListenerWrapper around this binding with source
     * id 1.
     */
    @Nullable
    public final android.view.View.OnClickListener clickListener;
}
