/*
 * Declares the views and bindable variables shared by the recommended-book list layout's binding.
 * How variable changes reach the views is left to the subclass that implements setViewModel and
 * setPresenter.
 */
package com.selnerex.book.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.book.viewmodel.RecommendDetailListViewModel;
import com.selnerex.config.base.Presenter;
import com.selnerex.widget.refreshlayout.RefreshLayout;

public abstract class BookActivityRecommendBookListBinding extends ViewDataBinding {

    // Field Variables
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RefreshLayout refresh;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View backView;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final View viewToolbar;
    // variables
    @Bindable
    public RecommendDetailListViewModel mViewModel;
    @Bindable
    public Presenter mPresenter;

    /**
     * The views arrive already cast from the bindings array in this fixed order. _localFieldCount
     * tells the base how many observable slots to reserve.
     */
    public BookActivityRecommendBookListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , RefreshLayout refresh
        , RecyclerView rvList
        , TextView tvTitle
        , View backView
        , View statusBarView
        , View viewToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.refresh = refresh;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
        this.backView = backView;
        this.statusBarView = statusBarView;
        this.viewToolbar = viewToolbar;
    }
    public abstract void setViewModel(@Nullable RecommendDetailListViewModel ViewModel);

    public abstract void setPresenter(@Nullable Presenter Presenter);

    @Nullable
    public RecommendDetailListViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }
}
