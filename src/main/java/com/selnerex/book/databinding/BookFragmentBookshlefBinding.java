/*
 * Declares the bookshelf layout's views (sign-in click area, sign icon, refresh layout, list and
 * two titles) and a bindable view model and presenter. The subclass implements the setters, and
 * the getters read the m-prefixed copies, which the subclass's setters fill.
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

import com.selnerex.book.viewmodel.BookshelfViewModel;
import com.selnerex.config.base.Presenter;
import com.selnerex.widget.refreshlayout.RefreshLayout;

public abstract class BookFragmentBookshlefBinding extends ViewDataBinding {
    /**
     * The sign click area is the view the subclass gives a click listener that forwards to the
     * presenter.
     */
    @NonNull
    public final View signClickArea;
    @NonNull
    public final ImageView signIcon;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView bookshelfTitle;
    @NonNull
    public final TextView signTitle;
    @Bindable
    public BookshelfViewModel viewModel;

    @Bindable
    public Presenter presenter;

    public BookFragmentBookshlefBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View signClickArea, ImageView signIcon, RefreshLayout refreshLayout, RecyclerView recyclerView
        , TextView bookshelfTitle, TextView signTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signClickArea = signClickArea;
        this.signIcon = signIcon;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.bookshelfTitle = bookshelfTitle;
        this.signTitle = signTitle;
    }
    public abstract void setViewModel(@Nullable BookshelfViewModel viewModel);

    public abstract void setPresenter(@Nullable Presenter presenter);

    /**
     * Duplicates of viewModel and presenter kept for the getters below; a setter that writes only
     * one copy would leave the getter returning a stale value.
     */
    @Bindable
    public BookshelfViewModel mViewModel;
    @Bindable
    public Presenter mPresenter;

    @Nullable
    public BookshelfViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }
}
