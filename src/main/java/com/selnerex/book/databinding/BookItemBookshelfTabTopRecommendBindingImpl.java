/*
 * Binds a TopRecommendBean and an ItemClickPresenter to a bookshelf recommendation card: three
 * cover images, a count title, a title line, a daily reading count and two text views that receive
 * opposite visibility values. Setters and bean property changes OR bits into mDirtyFlags under the
 * object lock and request a rebind. executeBindings then copies and clears the flags and updates
 * only the views whose bits are set. Bit 0x800 marks a full refresh and also installs the two
 * click listeners, which route through _internalCallbackOnClick to the presenter together with the
 * current bean.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.book.BR;
import com.selnerex.book.R;

import app.book.binding.BookBindingAdapters;
import ui.click.wrapper.ClickListenerWrapper;

/**
 * Implements ClickCallback so the two ClickListenerWrapper instances can hand clicks back to this
 * binding with their source id.
 */
public class BookItemBookshelfTabTopRecommendBindingImpl extends BookItemBookshelfTabTopRecommendBinding implements ClickListenerWrapper.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four layout ids to slots 13 to 16 of the bindings array; these views have no bound
     * expressions and are looked up by id rather than by tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_border, 13);
        sViewsWithIds.put(R.id.tv_recommend_tag, 14);
        sViewsWithIds.put(R.id.tv_today_read_title, 15);
        sViewsWithIds.put(R.id.tv_today_read_unite, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;

    /**
     * Builds a 17-slot bindings array, indices 0 to 16, from the root view and delegates to the
     * array constructor; the size must cover the highest slot used there, 16.
     */
    public BookItemBookshelfTabTopRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public BookItemBookshelfTabTopRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only the bean, at slot 0, is observed; the
        // remaining arguments hand array slots to the base-class view fields in its parameter
        // order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[8]
            );
        // Resets the tag of each bound view; setRootTag below then attaches this binding to the
        // root view.
        this.layoutRoot.setTag(null);
        this.layoutContent.setTag(null);
        this.ivCover.setTag(null);
        this.ivIcon.setTag(null);
        this.ivBadge.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTag.setTag(null);
        this.tvCount.setTag(null);
        this.viewDivider1.setTag(null);
        this.viewDivider3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListenerWrapper(this, 1);
        mCallback3 = new ClickListenerWrapper(this, 2);
        // Ends construction with bit 0x800 set, so the first executeBindings pass fills every view
        // and installs the listeners; this replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x800 alone is enough: every block in
                // executeBindings includes it in its mask.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the presenter bit 0x2, which no update
            // block in executeBindings tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, leaving nothing set; a
        // value of the wrong type for bean or presenter fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((com.tellefen.model.book.TopRecommendBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.tellefen.model.book.TopRecommendBean Bean) {
        // Registers a property listener on the new bean at local field 0, replacing the previous
        // bean's registration, so later property changes reach onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 means the whole bean changed, and every bean-reading block in
            // executeBindings includes it in its mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        // The presenter is not observed, and its bit 0x2 drives no view update; the click handler
        // reads mPresenter only when a click happens.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bean, is registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.tellefen.model.book.TopRecommendBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each bean property id to its own bit so that only views using that property refresh;
     * BR._all sets 0x1 like a new bean. For example, a readDailyTime change sets 0x80, which only
     * the 0x881 masks match, so only tvCount is rewritten. Unknown ids return false and set
     * nothing.
     */
    public final boolean onChangeBean(com.tellefen.model.book.TopRecommendBean Bean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.book3Cover) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.book2Cover) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.book1Cover) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.book1Title) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.recommendBookNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.readDailyTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.continueGetAble) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.continueReadTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.nextReadRewardEnd) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, then works on the copy, so a change arriving
        // during this pass sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanGetCountReadDailyTime = null;
        java.lang.String beanRecommendBookNumber = null;
        // Reads mBean once so that every value in this pass comes from the same bean; with a null
        // bean, strings stay null, numbers 0 and booleans false.
        com.tellefen.model.book.TopRecommendBean bean = mBean;
        java.lang.String beanBook2Cover = null;
        java.lang.String tvTitleAndroidStringBookBookItemRecommendNote = null;
        java.lang.String beanBook1Cover = null;
        java.lang.String beanBook1Title = null;
        int beanContinueReadTime = 0;
        boolean beanNextReadRewardEnd = false;
        java.lang.String beanBook3Cover = null;
        java.util.List<com.tellefen.model.book.BookBriefBean> beanRecommendList = null;
        boolean invertBindingCommandTvDescAndroidViewViewBeanContinueReadTime = false;
        boolean invertBindingCommandTvTagAndroidViewViewBeanContinueReadTime = false;

        // 0xffd is every bit except the presenter bit 0x2, so a presenter change alone reads
        // nothing from the bean.
        if ((dirtyFlags & 0xffdL) != 0) {


            // Concatenating with an empty string turns the count into text: readDailyTime 25 gives
            // "25", and a null bean gives "0", not null.
            if ((dirtyFlags & 0x881L) != 0) {

                    // read ("") + (bean.readDailyTime)
                    beanGetCountReadDailyTime = ("") + ((bean != null) ? bean.getReadDailyTime() : 0);
            }
            if ((dirtyFlags & 0x801L) != 0) {

                    if (bean != null) {
                        // read bean.recommendList
                        beanRecommendList = bean.getRecommendList();
                    }
            }
            if ((dirtyFlags & 0x805L) != 0) {

                    if (bean != null) {
                        // read bean.book3Cover
                        beanBook3Cover = bean.getBook3Cover();
                    }
            }
            if ((dirtyFlags & 0x811L) != 0) {

                    if (bean != null) {
                        // read bean.book1Cover
                        beanBook1Cover = bean.getBook1Cover();
                    }
            }
            if ((dirtyFlags & 0x821L) != 0) {

                    if (bean != null) {
                        // read bean.book1Title
                        beanBook1Title = bean.getBook1Title();
                    }
            }
            // continueReadTime and nextReadRewardEnd are read together because both feed
            // bindNextReadReward, so a change to either one (0x200 or 0x400) re-reads both.
            if ((dirtyFlags & 0xe01L) != 0) {

                    if (bean != null) {
                        // read bean.continueReadTime
                        beanContinueReadTime = bean.getContinueReadTime();
                        // read bean.nextReadRewardEnd
                        beanNextReadRewardEnd = bean.getNextReadRewardEnd();
                    }
            }
            // As with the daily count, recommendBookNumber 3 becomes "3" and a null bean becomes
            // "0".
            if ((dirtyFlags & 0x841L) != 0) {

                    // read ("") + (bean.recommendBookNumber)
                    beanRecommendBookNumber = ("") + ((bean != null) ? bean.getRecommendBookNumber() : 0);
            }
            if ((dirtyFlags & 0x809L) != 0) {

                    if (bean != null) {
                        // read bean.book2Cover
                        beanBook2Cover = bean.getBook2Cover();
                    }
            }
            // The first assignment holds continueGetAble, the second negates it and the third
            // negates it back. As a result tvDesc gets !continueGetAble and tvTag gets
            // continueGetAble; a null bean gives tvDesc true and tvTag false.
            if ((dirtyFlags & 0x901L) != 0) {

                    if (bean != null) {
                        // read bean.continueGetAble
                        invertBindingCommandTvDescAndroidViewViewBeanContinueReadTime = bean.getContinueGetAble();
                    }


                    // read !bean.continueGetAble
                    invertBindingCommandTvDescAndroidViewViewBeanContinueReadTime = !invertBindingCommandTvDescAndroidViewViewBeanContinueReadTime;


                    // read bean.continueGetAble
                    invertBindingCommandTvTagAndroidViewViewBeanContinueReadTime = !invertBindingCommandTvDescAndroidViewViewBeanContinueReadTime;
                }
        }
        // Runs only on a full refresh: it installs both click listeners and calls setGradualButton
        // on viewDivider1 with two colour resources and 10, none of which depend on the bean.
        if ((dirtyFlags & 0x800L) != 0) {

            this.layoutRoot.setOnClickListener(mCallback3);
            this.layoutContent.setOnClickListener(mCallback2);
            com.selnerex.config.tool.BindingToolKt.setGradualButton(this.viewDivider1, getColorFromResource(this.viewDivider1, R.color.bookshelf_tab_top_recommend_start), getColorFromResource(this.viewDivider1, R.color.bookshelf_tab_top_recommend_end), 0xa, null);
        }
        // layoutContent and viewDivider3 both receive the recommendation list, which is null when
        // the bean is null.
        if ((dirtyFlags & 0x801L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.layoutContent, beanRecommendList);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.viewDivider3, beanRecommendList);
        }
        // Each cover URL goes both to setVisibleByRequisiteValue and to setImgBinding with the
        // shared placeholder drawable: book1 to ivCover with 6, book2 to ivIcon with 5, book3 to
        // ivBadge with 4.
        if ((dirtyFlags & 0x811L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.ivCover, beanBook1Cover);
            com.selnerex.config.tool.BindingToolKt.setImgBinding(this.ivCover, beanBook1Cover, null, null, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.main_place_holder_icon), 6, null);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.ivIcon, beanBook2Cover);
            com.selnerex.config.tool.BindingToolKt.setImgBinding(this.ivIcon, beanBook2Cover, null, null, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivIcon.getContext(), R.drawable.main_place_holder_icon), 5, null);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.ivBadge, beanBook3Cover);
            com.selnerex.config.tool.BindingToolKt.setImgBinding(this.ivBadge, beanBook3Cover, null, null, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivBadge.getContext(), R.drawable.main_place_holder_icon), 4, null);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            // The format string resource is fetched again on every pass that rewrites tvTitle and
            // is handed to setDynTxt with the count text.
            tvTitleAndroidStringBookBookItemRecommendNote = this.tvTitle.getResources().getString(R.string.book_dynamic_recommend_book_number);
            com.selnerex.config.tool.BindingToolKt.setDynTxt(this.tvTitle, tvTitleAndroidStringBookBookItemRecommendNote, beanRecommendBookNumber, null, null, null, null);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, beanBook1Title);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.tvDesc, invertBindingCommandTvDescAndroidViewViewBeanContinueReadTime);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.tvTag, invertBindingCommandTvTagAndroidViewViewBeanContinueReadTime);
        }
        if ((dirtyFlags & 0xe01L) != 0) {

            // Driven only by the bean, continueReadTime and nextReadRewardEnd bits, while tvDesc's
            // visibility call above follows the continueGetAble bit.
            BookBindingAdapters.bindNextReadReward(this.tvDesc, beanNextReadRewardEnd, beanContinueReadTime);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, beanGetCountReadDailyTime);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources pass the clicked view and the current bean to the same presenter method, so
        // the presenter can tell layoutContent (1) from layoutRoot (2) only by the view argument.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
                com.tellefen.model.book.TopRecommendBean bean = mBean;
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
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
                com.tellefen.model.book.TopRecommendBean bean = mBean;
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
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
