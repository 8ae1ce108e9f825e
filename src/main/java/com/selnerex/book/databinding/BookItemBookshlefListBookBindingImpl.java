/*
 * Binds a BookBriefBean and an ItemClickPresenter to a bookshelf list row: cover, title, author,
 * category, last read time, reading progress and a selection icon. Setters and bean property
 * changes set bits in mDirtyFlags under the lock, and executeBindings copies and clears them, then
 * updates only the matching views, with 0x200 meaning a full refresh. Progress visibility depends
 * on two properties, so the pass adds local bits that decide whether lastReadTime must be read
 * again. Clicks on itemView reach _internalCallbackOnClick, which gives the view and the current
 * bean to the presenter.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.book.BR;
import com.selnerex.book.R;

import app.book.binding.BookBindingAdapters;
import ui.click.wrapper.ClickListenerWrapper;

public class BookItemBookshlefListBookBindingImpl extends BookItemBookshlefListBookBinding implements ClickListenerWrapper.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9 and 10 are looked up by id and become shadowLayout and startMarginView; neither
     * carries a bound expression.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.shadow_bottom, 9);
        sViewsWithIds.put(R.id.view_start_margin, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView categoryText;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback7;

    /**
     * Builds an 11-slot bindings array covering indices 0 to 10.
     */
    public BookItemBookshlefListBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public BookItemBookshlefListBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the bean, at slot 0, is observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.selnerex.widget.shadow.ShadowLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[10]
            );
        this.coverImage.setTag(null);
        this.selectedIcon.setTag(null);
        // rootLayout (slot 0) and categoryText (slot 8) are fields of this class rather than the
        // base, so they are assigned here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryText = (android.widget.TextView) bindings[8];
        this.categoryText.setTag(null);
        this.authorText.setTag(null);
        this.progressText.setTag(null);
        this.lastReadTimeText.setTag(null);
        this.titleText.setTag(null);
        this.itemView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickListenerWrapper(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x200 refreshes every view, since each view-update mask in
                // executeBindings includes it.
                mDirtyFlags = 0x200L;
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
        // Unknown variable ids return false and set nothing; a value of the wrong type fails its
        // cast.
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((com.tellefen.model.book.BookBriefBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.tellefen.model.book.BookBriefBean Bean) {
        // Moves the property listener to the new bean at local field 0 so its property changes
        // reach onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        // Not observed; bit 0x2 drives no view update because the click handler reads mPresenter
        // at click time.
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
                return onChangeBean((com.tellefen.model.book.BookBriefBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its own bit. For example, a lastReadTime change sets 0x80, which
     * matches the 0x281 and 0x381 masks, so lastReadTimeText and progressText visibility refresh
     * but the progress text itself (0x301) does not. Unknown ids return false.
     */
    public final boolean onChangeBean(com.tellefen.model.book.BookBriefBean Bean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.editType) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.cover) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.author) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.lastReadTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.chapterOrder) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock so changes arriving mid-pass set fresh bits
        // for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean beanSelected = false;
        long beanLastReadTime = 0;
        int beanEditType = 0;
        boolean beanEditTypeEq402 = false;
        java.lang.String beanGetCountBeanChapterOrder = null;
        java.lang.String beanCategory1Name = null;
        // Reads mBean once for the whole pass; a null bean leaves strings null, numbers 0 and
        // booleans false.
        com.tellefen.model.book.BookBriefBean bean = mBean;
        boolean beanChapterOrderGtInt0 = false;
        int beanChapterOrder = 0;
        java.lang.String beanCover = null;
        android.graphics.drawable.Drawable beanSelectedBeanSelectedDrawableUserSexCheckIconDrawableUserSexUncheckIcon = null;
        java.lang.String beanAuthor = null;
        boolean beanLastReadTimeGe0 = false;
        boolean beanChapterOrderGtInt0BeanLastReadTimeGe0 = false;
        java.lang.String beanTitle = null;
        java.lang.String tvProgressAndroidStringReadBookReadProgressBeanGetCountBeanChapterOrder = null;

        // 0x3fd covers every bit except the presenter bit 0x2, so a presenter change alone reads
        // nothing from the bean.
        if ((dirtyFlags & 0x3fdL) != 0) {


            if ((dirtyFlags & 0x281L) != 0) {

                    if (bean != null) {
                        // read bean.lastReadTime
                        beanLastReadTime = bean.getLastReadTime();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    if (bean != null) {
                        // read bean.title
                        beanTitle = bean.getTitle();
                    }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    if (bean != null) {
                        // read bean.author
                        beanAuthor = bean.getAuthor();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if (bean != null) {
                        // read bean.cover
                        beanCover = bean.getCover();
                    }
            }
            // chapterOrder is read when either it or lastReadTime changes (0x381) because progress
            // visibility needs both; the progress string is rebuilt only under 0x301, which leaves
            // out the lastReadTime bit.
            if ((dirtyFlags & 0x381L) != 0) {

                    if (bean != null) {
                        // read bean.chapterOrder
                        beanChapterOrder = bean.getChapterOrder();
                    }


                    if ((dirtyFlags & 0x301L) != 0) {
                        // read ("") + (bean.chapterOrder)
                        beanGetCountBeanChapterOrder = ("") + (beanChapterOrder);
                    }


                    // read (bean.chapterOrder) > (0)
                    beanChapterOrderGtInt0 = (beanChapterOrder) > (0);
                // Bits 0x1000 and 0x2000 exist only in the local copy and record which way
                // chapterOrder > 0 went; 0x2000 gates the extra lastReadTime read below.
                if((dirtyFlags & 0x381L) != 0) {
                    if(beanChapterOrderGtInt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // A true selected value picks user_sex_check_icon and anything else, including a null
            // bean, picks user_sex_uncheck_icon; the chosen drawable is resolved from
            // selectedIcon's context.
            if ((dirtyFlags & 0x205L) != 0) {

                    if (bean != null) {
                        // read bean.selected
                        beanSelected = bean.getSelected();
                    }
                if((dirtyFlags & 0x205L) != 0) {
                    if(beanSelected) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read bean.selected ? @drawable/user_sex_check_icon : @drawable/user_sex_uncheck_icon
                    beanSelectedBeanSelectedDrawableUserSexCheckIconDrawableUserSexUncheckIcon = ((beanSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(selectedIcon.getContext(), R.drawable.user_sex_check_icon)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(selectedIcon.getContext(), R.drawable.user_sex_uncheck_icon)));
            }
            if ((dirtyFlags & 0x201L) != 0) {

                    if (bean != null) {
                        // read bean.category1Name
                        beanCategory1Name = bean.getCategory1Name();
                    }
            }
            // editType is compared with 402 and the boolean goes to setVisibleByRequisiteValue for
            // selectedIcon; any other value, or a null bean, passes false.
            if ((dirtyFlags & 0x209L) != 0) {

                    if (bean != null) {
                        // read bean.editType
                        beanEditType = bean.getEditType();
                    }


                    // read (bean.editType) == (402)
                    beanEditTypeEq402 = (beanEditType) == (402);
            }
        }
        // If only chapterOrder changed, the 0x281 block skipped lastReadTime, so without this read
        // the comparison below would see 0.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (bean != null) {
                    // read bean.lastReadTime
                    beanLastReadTime = bean.getLastReadTime();
                }

                // read (bean.lastReadTime) >= (0)
                beanLastReadTimeGe0 = (beanLastReadTime) >= (0);
        }
        // Example: chapterOrder 3 with lastReadTime 0 gives true; chapterOrder 0 gives false
        // whatever the time, and a null bean does the same.
        if ((dirtyFlags & 0x381L) != 0) {

                // read (bean.chapterOrder) > (0) ? (bean.lastReadTime) >= (0) : false
                beanChapterOrderGtInt0BeanLastReadTimeGe0 = ((beanChapterOrderGtInt0) ? (beanLastReadTimeGe0) : (false));
        }
        // The cover URL goes to setImgBinding with the shared placeholder drawable and 8.
        if ((dirtyFlags & 0x211L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setImgBinding(this.coverImage, beanCover, null, null, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.main_place_holder_icon), 8, null);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selectedIcon, beanSelectedBeanSelectedDrawableUserSexCheckIconDrawableUserSexUncheckIcon);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.selectedIcon, beanEditTypeEq402);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            // The category name serves both as the text and as the value passed to
            // setVisibleByRequisiteValue.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, beanCategory1Name);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.categoryText, beanCategory1Name);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, beanAuthor);
        }
        if ((dirtyFlags & 0x381L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.progressText, beanChapterOrderGtInt0BeanLastReadTimeGe0);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The format string resource is fetched on each such pass and handed to setDynTxt with
            // the chapter text, so chapterOrder 12 passes "12".
            tvProgressAndroidStringReadBookReadProgressBeanGetCountBeanChapterOrder = this.progressText.getResources().getString(R.string.book_dynamic_book_read_progress1);
            com.selnerex.config.tool.BindingToolKt.setDynTxt(this.progressText, tvProgressAndroidStringReadBookReadProgressBeanGetCountBeanChapterOrder, beanGetCountBeanChapterOrder, null, null, null, null);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // A null bean passes 0 here.
            BookBindingAdapters.bindLastReadTime(this.lastReadTimeText, beanLastReadTime);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, beanTitle);
        }
        // Only a full refresh installs the listener, since it never changes after construction.
        if ((dirtyFlags & 0x200L) != 0) {

            this.itemView.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
        // Locals guard against a concurrent setter between the check and the call; with no
        // presenter the click is dropped, while a null bean is still passed on.
        com.tellefen.model.book.BookBriefBean bean = mBean;
        boolean presenterBeanJavaLangObjectNull = false;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterBeanJavaLangObjectNull = (presenter) != (null);
        if (presenterBeanJavaLangObjectNull) {


            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                // presenter.onItemClick(callbackArg_0, bean)
                presenter.onItemClick(callbackArg_0, bean);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
