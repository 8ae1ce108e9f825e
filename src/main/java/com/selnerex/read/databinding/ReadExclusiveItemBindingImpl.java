/*
 * Binds one book row in a list. It holds the row's views, the book bean, a selected flag and a
 * click presenter, and pushes bean fields into text, images, colors and visibility. Setters and
 * bean change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes those bits under the lock and updates only the views whose masks match. Clicks go through
 * clickCallback to _internalCallbackOnClick, which reads the presenter and bean at click time. The
 * constructor maps the views before invalidateAll schedules the first full pass, because that pass
 * touches every view field.
 */
package com.selnerex.read.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.read.BR;
import com.selnerex.read.R;

import app.lib.bind.adapter.LevelBinder;
import ui.click.adapter.ClickListenerAdapter;

/**
 * Implementing AdapterClickCallback lets the constructor pass this binding to ClickListenerAdapter
 * as its callback.
 */
public class ReadExclusiveItemBindingImpl extends ReadExclusiveItemBinding implements ClickListenerAdapter.AdapterClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to slots 12 to 17 of the bindings array.
        // Tagged views fill slots 0 to 11, which gives the 18 slots asked of mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_content, 12);
        sViewsWithIds.put(R.id.view_bottom_area, 13);
        sViewsWithIds.put(R.id.view_slide_area, 14);
        sViewsWithIds.put(R.id.tv_slide, 15);
        sViewsWithIds.put(R.id.iv_slide, 16);
        sViewsWithIds.put(R.id.tv_leading, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickCallback;

    /**
     * Reads the presenter and bean when the click arrives, not at bind time, so a presenter set
     * later is used without a rebind. sourceId is not consulted. With a null presenter the click
     * is dropped, while a null bean is passed on as is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {

        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
        // bookBrief
        com.tellefen.model.book.BookBriefBean bookBrief = mBookBrief;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

                    presenter.onItemClick(view, bookBrief);
        }
    }

    public ReadExclusiveItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Walks the inflated tree into an 18-element array indexed by layout tags and
        // sViewsWithIds. The next constructor's casts depend on exactly these indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ReadExclusiveItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 is the book bean registered in
        // setBookBrief. The casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (com.selnerex.read.reader.ReaderView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.ivCover.setTag(null);
        this.ivBadge.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.bottomLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvCategory.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTag.setTag(null);
        this.tvRating.setTag(null);
        this.tvUpdate.setTag(null);
        this.dividerTop.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickListenerAdapter(this, 1);
        // Runs after the field initializer set every bit and replaces them with the rebind-all bit
        // alone, so the first pass updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending specific bits are dropped. 0x100 alone
                // suffices because every update mask in executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until the first executeBindings clears the flags, and again
        // after any setter or field change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken. A value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.item == variableId) {
            // The layout variable named item carries the book bean.
            setBookBrief((com.tellefen.model.book.BookBriefBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        // Bit 0x2 is checked only by the bottomLayout visibility update.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    public void setBookBrief(@Nullable com.tellefen.model.book.BookBriefBean BookBrief) {
        // Registers the bean in observable slot 0, replacing any earlier one, so its property
        // changes return through onFieldChange with localFieldId 0.
        updateRegistration(0, BookBrief);
        this.mBookBrief = BookBrief;
        synchronized(this) {
            // Bit 0x1 is part of every bean mask, so a new bean refreshes all bean-derived views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        // Bit 0x4 appears in no update mask in executeBindings; the presenter is only read when a
        // click arrives.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBookBriefChanged((com.tellefen.model.book.BookBriefBean) object, fieldId);
        }
        return false;
    }
    /**
     * Gives each watched bean property its own bit so that only the matching views refresh.
     * BR._all marks the whole bean. Any other property id, category1Name among them, returns false
     * and triggers nothing.
     */
    public final boolean onBookBriefChanged(com.tellefen.model.book.BookBriefBean BookBrief, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.cover) {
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
        else if (fieldId == BR.author) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.inBookShelf) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.introduce) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // selected
        java.lang.Boolean selected = mSelected;
        // bookBrief.inBookShelf
        boolean bookBriefInBookShelf = false;
        // bookBrief
        com.tellefen.model.book.BookBriefBean bookBrief = mBookBrief;
        // bookBrief != null ? bookBrief.introduce : null
        java.lang.String bookBriefIntroduce = null;
        // bookBrief != null ? bookBrief.title : null
        java.lang.String bookBriefTitle = null;
        // bookBrief != null ? bookBrief.author : null
        java.lang.String bookBriefAuthor = null;
        // bookBrief != null ? bookBrief.cover : null
        java.lang.String bookBriefCover = null;
        // bookBrief != null ? bookBrief.category1Name : null
        java.lang.String bookBriefCategory1Name = null;


        // 0x1f9 is the union of the bean bits and 0x100. If only selected (0x2) changed, no bean
        // getter runs and all these locals keep their null or false defaults.
        if ((dirtyFlags & 0x1f9L) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    bookBriefIntroduce = ((bookBrief) != (null)) ? (bookBrief.getIntroduce()) : (null);
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    bookBriefTitle = ((bookBrief) != (null)) ? (bookBrief.getTitle()) : (null);
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    bookBriefAuthor = ((bookBrief) != (null)) ? (bookBrief.getAuthor()) : (null);
            }
            if ((dirtyFlags & 0x141L) != 0) {

                // With a null bean, inBookShelf stays false and the not-shelved branch is taken.
                if (bookBrief != null) {
                    bookBriefInBookShelf = bookBrief.getInBookShelf();
                }
                if(bookBriefInBookShelf) {
                        // These higher bits go only into the local copy and record which branch
                        // was taken; mDirtyFlags is not touched.
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            // Example: a cover change sets 0x8. That matches 0x1f9 and 0x109 but not 0x181, 0x111,
            // 0x121 or 0x141, so only the cover is reread and only ivBadge is rebound.
            if ((dirtyFlags & 0x109L) != 0) {

                    bookBriefCover = ((bookBrief) != (null)) ? (bookBrief.getCover()) : (null);
            }
            // The category has no property bit of its own, so 0x101 fires only for a new or wholly
            // changed bean or a full rebind.
            if ((dirtyFlags & 0x101L) != 0) {

                    bookBriefCategory1Name = ((bookBrief) != (null)) ? (bookBrief.getCategory1Name()) : (null);
            }
        }
        int bookBriefInBookShelfTextColor = 0;
        android.graphics.drawable.Drawable ivCoverDrawable = null;
        // The text color and the cover icon depend only on the in-shelf flag: a shelved book gets
        // the on-shelf icon, others the add icon.
        if ((dirtyFlags & 0x141L) != 0) {

                if (bookBriefInBookShelf) {
                    // The color resource is resolved through tvAuthor's context.
                    bookBriefInBookShelfTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(tvAuthor, R.color.text_999);
                }
                else {
                    bookBriefInBookShelfTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(tvAuthor, R.color.theme);
                }


                ivCoverDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCover.getContext(), bookBriefInBookShelf ? R.drawable.bookstore_exclusive_added_icon : R.drawable.bookstore_exclusive_add_icon);
            }
        if ((dirtyFlags & 0x141L) != 0) {

            // These are applied under the same 0x141 mask that computed them, so the text color
            // here is always a resolved resource color, never the default 0.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCover, ivCoverDrawable);
            this.tvAuthor.setTextColor(bookBriefInBookShelfTextColor);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // The cover string goes to ivBadge together with a placeholder drawable. The remaining
            // arguments are passed to setImgBinding as they stand.
            com.selnerex.config.tool.BindingToolKt.setImgBinding(this.ivBadge, bookBriefCover, null, null, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivBadge.getContext(), R.drawable.main_place_holder_icon), 8, null);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // selected may be null; the helper decides the visibility of the bottom area from it.
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.bottomLayout, selected);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // tvTitle receives the author string, and tvUpdate further down receives the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, bookBriefAuthor);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            this.dividerTop.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, bookBriefCategory1Name);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.tvCategory, bookBriefCategory1Name);
            // The rating view gets the whole bean, possibly null, so it refreshes only when 0x101
            // matches.
            LevelBinder.bindLevel(this.tvRating, bookBrief);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, bookBriefIntroduce);
            // One introduce string sets the text of tvDesc and the visibility of both tvDesc and
            // tvTag.
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.tvDesc, bookBriefIntroduce);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.tvTag, bookBriefIntroduce);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdate, bookBriefTitle);
        }
    }
    // dirty flag
    /* flag mapping
        0x1L: bookBrief
        0x2L: selected
        0x4L: presenter
        0x8L: bookBrief.cover
        0x10L: bookBrief.title
        0x20L: bookBrief.author
        0x40L: bookBrief.inBookShelf
        0x80L: bookBrief.introduce
        0x100L: rebind all
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
