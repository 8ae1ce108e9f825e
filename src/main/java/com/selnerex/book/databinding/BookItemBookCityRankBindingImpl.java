/*
 * Binds a ranking item view to a rank bean and an item-click presenter using a dirty-bit cycle.
 * Setters mark bits and request a rebind; executeBindings then reads showMore, recommendName and
 * the book list, and the more area forwards taps to the presenter. Besides the cover, title and
 * more controls, it shows the book pager only when the bean holds more than three books. Four
 * views that have ids but no bindings are found by id through sViewsWithIds, so the mapped array
 * has ten slots.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.book.BR;
import com.selnerex.book.R;

import ui.click.wrapper.ClickListenerWrapper;

public class BookItemBookCityRankBindingImpl extends BookItemBookCityRankBinding implements ClickListenerWrapper.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three trisection areas and the pager-area view have ids but no binding expressions,
        // so they are found by id and placed after the six tagged views, at indices 6 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_trisection_area1, 6);
        sViewsWithIds.put(R.id.view_trisection_area2, 7);
        sViewsWithIds.put(R.id.view_trisection_area3, 8);
        sViewsWithIds.put(R.id.view_vp_area, 9);
    }
    // 0x1: bean, 0x2: presenter, 0x4: click listener
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    public BookItemBookCityRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots are the six tagged views (root at 0, then 1 to 5) plus the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public BookItemBookCityRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Only the tagged views have their tags cleared; area1 to area3 and vpArea were found by
        // id and are not touched here.
        this.coverImage.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.moreText.setTag(null);
        this.titleText.setTag(null);
        this.moreArea.setTag(null);
        this.bookPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ui.click.wrapper.ClickListenerWrapper(this, 1);
        // Only the listener bit 0x4 is set, and the 0x5 checks accept it, so the first pass binds
        // every bean value and attaches the moreArea listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.bean == variableId) {
            setBean((com.tellefen.model.recommend.BookCityRankBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else {
            // Ids other than bean and presenter return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setBean(@Nullable com.tellefen.model.recommend.BookCityRankBean Bean) {
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.tellefen.model.recommend.BookCityRankBean) object, fieldId);
        }
        return false;
    }
    /**
     * Property-specific notifications from the rank bean return false and trigger no rebind; only
     * BR._all marks it dirty.
     */
    public final boolean onChangeBean(com.tellefen.model.recommend.BookCityRankBean Bean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        java.lang.String beanRecommendName = null;
        com.tellefen.model.recommend.BookCityRankBean bean = mBean;
        boolean beanShowMore = false;
        int booksCount = 0;
        java.util.List<com.tellefen.model.book.BookBriefBean> beanBooks = null;
        // beanBooksSize holds whether the list has more than three entries, not the size itself.
        boolean beanBooksSize = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null bean, beanBooks stays null, booksCount becomes 0 and every flag
                // stays false.
                if (bean != null) {
                    // read bean.showMore
                    beanShowMore = bean.getShowMore();
                    // read bean.recommendName
                    beanRecommendName = bean.getRecommendName();
                    // read bean.books
                    beanBooks = bean.getBooks();
                }

                // read bean.books.size()
                booksCount = beanBooks != null ? beanBooks.size() : 0;
                // read (bean.books.size()) > (3)
                beanBooksSize = (booksCount) > (3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.coverImage, beanShowMore);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.moreText, beanShowMore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, beanRecommendName);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.moreArea, beanShowMore);
            // For example, a bean with 4 books gives booksCount 4 and beanBooksSize true, so the
            // pager is shown; 3 books, a null list or a null bean give 3 or 0 and hide it.
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.bookPager, beanBooksSize);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback never changes, so the listener is attached only on a pass that carries bit
            // 0x4, which means the first bind or a bind after invalidateAll.
            this.moreArea.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // bean
        com.tellefen.model.recommend.BookCityRankBean bean = mBean;

        // Presenter and bean are read when the tap happens; with no presenter nothing is called.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onItemClick(callbackArg_0, bean);
        }
    }
}
