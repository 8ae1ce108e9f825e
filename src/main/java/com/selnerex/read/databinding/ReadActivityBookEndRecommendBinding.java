/*
 * Gives typed access to the views of one layout and to its two bound variables, a
 * BookEndRecommendViewModel and a Presenter. The constructor receives each view already found in
 * the inflated layout and keeps it in a final field. The fields are never reassigned, so code
 * holding the binding can keep references to them. A subclass implements the two setters and so
 * decides how a new variable reaches the views; the getters here only return the stored fields.
 */
package com.selnerex.read.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout read_activity_book_end_recommend; written in the shape of the generated bindings beside it.
 */
public abstract class ReadActivityBookEndRecommendBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View backView;
    @NonNull
    public final android.view.View statusBarView;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout foldBookArea;
    @NonNull
    public final android.view.View bookInfoClickView;
    @NonNull
    public final android.view.View bookCoverClickView;
    @NonNull
    public final android.widget.ImageView foldBookInfoBack;
    @NonNull
    public final android.widget.TextView joinShelfText;
    @NonNull
    public final android.widget.TextView continueReadText;
    @NonNull
    public final android.widget.ImageView bookCoverImage;
    @NonNull
    public final android.widget.TextView bookTitleText;
    @NonNull
    public final android.view.View contentStatusBarView;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView chapterContentText;
    @NonNull
    public final android.widget.TextView contentStatusText;
    @NonNull
    public final android.widget.TextView chapterTitleText;
    @NonNull
    public final android.widget.TextView retryText;
    @NonNull
    public final android.widget.TextView linkText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView readMoreText;
    @NonNull
    public final android.widget.TextView serialStatusText;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpRecommendBook;
    @Bindable
    @Nullable
    protected com.selnerex.read.viewmodel.BookEndRecommendViewModel mViewModel;
    /**
     * Same rule as mViewModel: it is null until the subclass's setPresenter stores a presenter.
     */
    @Bindable
    @Nullable
    protected com.selnerex.config.base.Presenter mPresenter;

    /**
     * _localFieldCount is the number of observed slots that ViewDataBinding reserves for the
     * subclass's registrations. The views arrive in the same order as the fields, and the
     * annotations promise that none of them is null.
     */
    protected ReadActivityBookEndRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View backView, android.view.View statusBarView, android.widget.FrameLayout rootLayout, androidx.constraintlayout.widget.ConstraintLayout foldBookArea, android.view.View bookInfoClickView, android.view.View bookCoverClickView, android.widget.ImageView foldBookInfoBack, android.widget.TextView joinShelfText, android.widget.TextView continueReadText, android.widget.ImageView bookCoverImage, android.widget.TextView bookTitleText, android.view.View contentStatusBarView, android.view.View dividerView, androidx.core.widget.NestedScrollView scrollView, android.widget.TextView chapterContentText, android.widget.TextView contentStatusText, android.widget.TextView chapterTitleText, android.widget.TextView retryText, android.widget.TextView linkText, android.widget.TextView hintText, android.widget.TextView readMoreText, android.widget.TextView serialStatusText, androidx.viewpager.widget.ViewPager vpRecommendBook) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.statusBarView = statusBarView;
        this.rootLayout = rootLayout;
        this.foldBookArea = foldBookArea;
        this.bookInfoClickView = bookInfoClickView;
        this.bookCoverClickView = bookCoverClickView;
        this.foldBookInfoBack = foldBookInfoBack;
        this.joinShelfText = joinShelfText;
        this.continueReadText = continueReadText;
        this.bookCoverImage = bookCoverImage;
        this.bookTitleText = bookTitleText;
        this.contentStatusBarView = contentStatusBarView;
        this.dividerView = dividerView;
        this.scrollView = scrollView;
        this.chapterContentText = chapterContentText;
        this.contentStatusText = contentStatusText;
        this.chapterTitleText = chapterTitleText;
        this.retryText = retryText;
        this.linkText = linkText;
        this.hintText = hintText;
        this.readMoreText = readMoreText;
        this.serialStatusText = serialStatusText;
        this.vpRecommendBook = vpRecommendBook;
    }

    /**
     * Left to the subclass, which holds the binding expressions; getViewModel only returns what
     * that setter stored in mViewModel.
     */
    public abstract void setViewModel(@Nullable com.selnerex.read.viewmodel.BookEndRecommendViewModel viewModel);

    @Nullable
    public com.selnerex.read.viewmodel.BookEndRecommendViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Same split as for the view model: the subclass's setter stores into mPresenter, and
     * getPresenter returns it.
     */
    public abstract void setPresenter(@Nullable com.selnerex.config.base.Presenter presenter);

    @Nullable
    public com.selnerex.config.base.Presenter getPresenter() {
        return mPresenter;
    }
}
