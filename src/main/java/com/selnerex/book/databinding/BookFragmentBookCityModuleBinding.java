/*
 * Declares the views and variables of the book-city module layout: a RefreshLayout and a
 * RecyclerView, plus a bindable view model and presenter. Subclasses provide the setters, and the
 * getters read the m-prefixed copies.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.book.viewmodel.BookCityModuleViewModel;
import com.selnerex.config.base.Presenter;
import com.selnerex.widget.refreshlayout.RefreshLayout;

public abstract class BookFragmentBookCityModuleBinding extends ViewDataBinding {
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public BookCityModuleViewModel viewModel;

    @Bindable
    public Presenter presenter;

    public BookFragmentBookCityModuleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable BookCityModuleViewModel viewModel);

    public abstract void setPresenter(@Nullable Presenter presenter);

    /**
     * These m-prefixed fields duplicate viewModel and presenter; the getters below read these, so
     * a setter has to write both to keep them in step.
     */
    @Bindable
    public BookCityModuleViewModel mViewModel;
    @Bindable
    public Presenter mPresenter;

    /**
     * Returns null until setViewModel has stored a model.
     */
    @Nullable
    public BookCityModuleViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }
}
