/*
 * Binds one book row of the list: the cover image, the free, update and sole badges, title,
 * introduction, serial status, score, category label and a click area. The book bean is observed
 * in slot 0, and each setter or property notice ORs one bit into mDirtyFlags under the object
 * lock. executeBindings copies and clears those bits in one locked step, reads only the bean
 * properties whose masks match, then writes only the matching views. Every per-view mask includes
 * 0x1 (new bean) and 0x400 (full pass), so either one redoes every view.
 */
package com.selnerex.book.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.book.BR;

public class BookItemBookCityListItemBindingImpl extends BookItemBookCityListItemBinding implements com.selnerex.book.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids carry no binding expressions, so mapBindings finds them by id and stores them
        // in slots 11 to 13, which the constructor passes to the base class.
        sViewsWithIds.put(com.selnerex.book.R.id.view_trisection_area1, 11);
        sViewsWithIds.put(com.selnerex.book.R.id.view_trisection_area2, 12);
        sViewsWithIds.put(com.selnerex.book.R.id.view_trisection_area3, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView freeView;
    @NonNull
    public final android.widget.ImageView updateView;
    @NonNull
    public final android.widget.ImageView soleView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public BookItemBookCityListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Fourteen slots: 0 is the root, 2 to 4 are the badges kept in this class, and the rest go
        // to the base constructor in the order it declares.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public BookItemBookCityListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local observable field, slot 0, used for the book bean.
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
        this.coverView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.freeView = (android.widget.ImageView) bindings[2];
        this.freeView.setTag(null);
        this.updateView = (android.widget.ImageView) bindings[3];
        this.updateView.setTag(null);
        this.soleView = (android.widget.ImageView) bindings[4];
        this.soleView.setTag(null);
        this.titleView.setTag(null);
        this.introduceView.setTag(null);
        this.serialView.setTag(null);
        this.scoreView.setTag(null);
        this.categoryView.setTag(null);
        this.clickArea.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.selnerex.book.generated.callback.OnClickListener(this, 1);
        // Called after mCallback1 is built so that the first pass has a listener to install.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is in every mask in executeBindings, so the first pass after construction
                // writes every view and installs the click listener.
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
        // item maps to the book bean. Any id other than item or presenter returns false.
        if (BR.item == variableId) {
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

    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 is outside every mask in executeBindings, so a new presenter rebinds no view;
            // the click handler picks it up on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setBookBrief(@Nullable com.tellefen.model.book.BookBriefBean BookBrief) {
        // Moves observation slot 0 to the new bean so its property notices reach
        // onChangeBookBrief. With a null bean, executeBindings uses its defaults: false flags,
        // null strings, schedule 0 and score 0.0.
        updateRegistration(0, BookBrief);
        this.mBookBrief = BookBrief;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBookBrief((com.tellefen.model.book.BookBriefBean) object, fieldId);
        }
        return false;
    }
    // each observed property of the book marks its own dirty bit
    public final boolean onChangeBookBrief(com.tellefen.model.book.BookBriefBean BookBrief, int fieldId) {
        // A notice for any property not listed returns false and triggers no rebind. For example,
        // a title notice sets only 0x40, so executeBindings redoes only the title through mask
        // 0x441.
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
        else if (fieldId == BR.update) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.sole) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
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
        else if (fieldId == BR.schedule) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.score) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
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
        // Read once, so the whole pass works from one bean even if setBookBrief runs while it is
        // in progress.
        com.tellefen.model.book.BookBriefBean bookBrief = mBookBrief;
        boolean isFree = false;
        java.lang.String coverStringUrl = null;
        java.lang.String titleBookBrief = null;
        boolean scoreInt0 = false;
        java.lang.String schedulerStringResourcesGetStringBookBriefSchedulerStringArray = null;
        java.lang.String introduceBookBrief = null;
        boolean isUpdate = false;
        int schedulerBookBrief = 0;
        boolean isSoleBookBrief = false;
        boolean category1NameBookBriefLength0 = false;
        java.lang.String category1BookBrief = null;
        boolean scoreDouble00 = false;
        java.lang.String scoreScoreDouble0 = null;
        double scoreBookBrief = 0.0;

        // 0x7fd is every bit from 0x1 to 0x400 except the presenter bit 0x2, so all reads are
        // skipped when only the presenter changed.
        if ((dirtyFlags & 0x7fdL) != 0) {


            // Each mask is 0x400 | 0x1 | the property bit; here the property bit is 0x80 for
            // introduce.
            if ((dirtyFlags & 0x481L) != 0) {
                if (bookBrief != null) {
                    // read bookBrief.introduce
                    introduceBookBrief = bookBrief.getIntroduce();
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if (bookBrief != null) {
                    // read bookBrief.title
                    titleBookBrief = bookBrief.getTitle();
                }
            }
            if ((dirtyFlags & 0x409L) != 0) {
                if (bookBrief != null) {
                    // read bookBrief.free
                    isFree = bookBrief.getFree();
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                if (bookBrief != null) {
                    // read bookBrief.sole
                    isSoleBookBrief = bookBrief.getSole();
                }
            }
            if ((dirtyFlags & 0x501L) != 0) {
                if (bookBrief != null) {
                    // read bookBrief.schedule
                    schedulerBookBrief = bookBrief.getSchedule();
                }


                // read bookBrief.schedule == 21
                scoreInt0 = (schedulerBookBrief) == (21);
            // Records which schedule branch applies in the local copy of the flags: 0x1000 when
            // the schedule equals 21, otherwise 0x800.
            if((dirtyFlags & 0x501L) != 0) {
                if(scoreInt0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            }
            if ((dirtyFlags & 0x405L) != 0) {
                if (bookBrief != null) {
                    // read bookBrief.cover
                    coverStringUrl = bookBrief.getCover();
                }
            }
            if ((dirtyFlags & 0x411L) != 0) {
                if (bookBrief != null) {
                    // read bookBrief.update
                    isUpdate = bookBrief.getUpdate();
                }
            }
            // The score text and its visibility flag are derived together. A score of 8.5 gives
            // the text "8.5" and true, while a null bean gives "0.0" and false.
            if ((dirtyFlags & 0x601L) != 0) {
                if (bookBrief != null) {
                    // read bookBrief.score
                    scoreBookBrief = bookBrief.getScore();
                }


                // read ("" + bookBrief.score)
                scoreScoreDouble0 = ("" + scoreBookBrief);
                // read bookBrief.score > 0
                scoreDouble00 = (scoreBookBrief) > (0);
            }
            // A null or empty category name gives false, which is passed along with the name to
            // the category view.
            if ((dirtyFlags & 0x401L) != 0) {
                if (bookBrief != null) {
                    // read bookBrief.category1Name
                    category1BookBrief = bookBrief.getCategory1Name();
                }


                // read bookBrief.category1Name.length() > 0
                category1NameBookBriefLength0 = (category1BookBrief != null ? category1BookBrief.length() : 0) > 0;
            }
        }

        if ((dirtyFlags & 0x405L) != 0) {

            // Loads the cover URL into coverView, passing the placeholder drawable resolved from
            // this view's context. The other fixed arguments are passed as they are.
            com.selnerex.config.tool.BindingToolKt.setImgBinding(this.coverView, coverStringUrl, null, null, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.coverView.getContext(), com.selnerex.book.R.drawable.main_place_holder_icon), 8, null);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            // Each badge gets its own boolean, and with a null bean all three receive false.
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.freeView, isFree);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.updateView, isUpdate);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.soleView, isSoleBookBrief);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // The text is set even when it is empty. The separate boolean computed earlier goes to
            // setVisibleByRequisiteValue.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryView, category1BookBrief);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.categoryView, category1NameBookBriefLength0);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introduceView, introduceBookBrief);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // Schedule 21 selects main_serial_txt. Any other value, including the 0 read for a
            // null bean, selects main_end_txt.
            if(scoreInt0) {
                    schedulerStringResourcesGetStringBookBriefSchedulerStringArray = this.serialView.getResources().getString(com.selnerex.book.R.string.main_serial_txt);
            }
            else {
                    schedulerStringResourcesGetStringBookBriefSchedulerStringArray = this.serialView.getResources().getString(com.selnerex.book.R.string.main_end_txt);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialView, schedulerStringResourcesGetStringBookBriefSchedulerStringArray);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.scoreView, scoreDouble00);
            // The score string fills the book_dynamic_book_score template through setDynTxt, and
            // the remaining four arguments are null.
            com.selnerex.config.tool.BindingToolKt.setDynTxt(this.scoreView, this.scoreView.getResources().getString(com.selnerex.book.R.string.book_dynamic_book_score), scoreScoreDouble0, null, null, null, null);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleBookBrief);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Installed only on a full pass (0x400), because the listener reads the presenter and
            // the bean for itself at click time.
            this.clickArea.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
        // bookBrief
        com.tellefen.model.book.BookBriefBean bookBrief = mBookBrief;
        boolean presenterJavaLangObjectNull = false;



        // A null presenter makes the click a no-op. Otherwise the presenter receives the clicked
        // view and the current bean, which may be null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(callbackArg_0, bookBrief);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
