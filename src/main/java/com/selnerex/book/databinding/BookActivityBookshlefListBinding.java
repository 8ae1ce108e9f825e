/*
 * Abstract data binding for a list screen with edit controls. It holds final references to the
 * layout's views, which the subclass constructor hands in once, plus two bindable variables.
 * Subclasses implement the two setters, which store the view model or presenter and ask for a
 * rebind. The fields only hold current values and carry no logic of their own.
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

import com.selnerex.book.viewmodel.BookshelfListViewModel;
import com.selnerex.config.base.Presenter;
import com.selnerex.widget.refreshlayout.RefreshLayout;
import com.selnerex.widget.shadow.ShadowLayout;

public abstract class BookActivityBookshlefListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvCheck;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final View viewSelectAll;

    @NonNull
    public final View viewDelete;

    @NonNull
    public final View viewStatusBar;

    @NonNull
    public final View viewFooter;

    /**
     * Last view model passed to setViewModel; it stays null until one is set, and the subclass
     * reads it each time it rebinds.
     */
    @Bindable
    public BookshelfListViewModel mViewModel;

    /**
     * Receives every click the subclass forwards; while it is null, those clicks are dropped.
     */
    @Bindable
    public Presenter mPresenter;

    /**
     * _localFieldCount tells the base class how many observables the subclass watches, three in
     * BookActivityBookshlefListBindingImpl. Each view argument must already be cast to its field
     * type.
     */
    public BookActivityBookshlefListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RefreshLayout refreshLayout, RecyclerView recyclerView, ShadowLayout shadowLayout, TextView tvEdit, TextView tvCheck, TextView tvComplete, TextView tvHeader, View viewSelectAll, View viewDelete, View viewStatusBar, View viewFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.shadowLayout = shadowLayout;
        this.tvEdit = tvEdit;
        this.tvCheck = tvCheck;
        this.tvComplete = tvComplete;
        this.tvHeader = tvHeader;
        this.viewSelectAll = viewSelectAll;
        this.viewDelete = viewDelete;
        this.viewStatusBar = viewStatusBar;
        this.viewFooter = viewFooter;
    }

    public abstract void setViewModel(@Nullable BookshelfListViewModel viewModel);

    public abstract void setPresenter(@Nullable Presenter presenter);

}
