/*
 * Declares the view references and bindable variables of a book-list fragment layout: a refresh
 * layout and a recycler view, plus a view model and presenter whose setters a subclass supplies.
 * The getters return what those setters store.
 */
package com.selnerex.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.config.base.Presenter;
import com.selnerex.read.viewmodel.BookExclusiveViewModel;
import com.selnerex.widget.refreshlayout.RefreshLayout;

public abstract class ReadFragmentBookExclusiveBinding extends ViewDataBinding {
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public BookExclusiveViewModel mViewModel;
    @Bindable
    public Presenter mPresenter;
    /**
     * _localFieldCount tells ViewDataBinding how many observable objects it can watch; the two
     * views are stored as given.
     */
    public ReadFragmentBookExclusiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RefreshLayout refreshLayout
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable BookExclusiveViewModel ViewModel);
    public abstract void setPresenter(@Nullable Presenter Presenter);

    @Nullable
    public BookExclusiveViewModel getViewModel() {
        return mViewModel;
    }
    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }
}
