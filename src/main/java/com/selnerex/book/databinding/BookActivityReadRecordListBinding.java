/*
 * Abstract data binding for a read-record list screen with the same view set as the bookshelf list
 * binding. It holds final view references set once in the constructor, a bindable view model and
 * presenter, and abstract setters that a subclass implements. Unlike that binding, it also exposes
 * getters for both variables.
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

import com.selnerex.book.viewmodel.ReadRecordViewModel;
import com.selnerex.config.base.Presenter;
import com.selnerex.widget.refreshlayout.RefreshLayout;
import com.selnerex.widget.shadow.ShadowLayout;

public abstract class BookActivityReadRecordListBinding extends ViewDataBinding {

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
     * Holds whatever the subclass's setViewModel last stored; null before that.
     */
    @Bindable
    public ReadRecordViewModel mViewModel;

    /**
     * Holds the presenter last stored by setPresenter; null before that.
     */
    @Bindable
    public Presenter mPresenter;

    /**
     * Views arrive already cast; _localFieldCount goes to the base class as the number of
     * observables the subclass tracks.
     */
    public BookActivityReadRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RefreshLayout refreshLayout, RecyclerView recyclerView, ShadowLayout shadowLayout, TextView tvEdit, TextView tvCheck, TextView tvComplete, TextView tvHeader, View viewSelectAll, View viewDelete, View viewStatusBar, View viewFooter) {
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

    public abstract void setViewModel(@Nullable ReadRecordViewModel viewModel);

    public abstract void setPresenter(@Nullable Presenter presenter);


    /**
     * Returns the field as it stands, without a rebind; null if no view model was set.
     */
    @Nullable
    public ReadRecordViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Returns the field as it stands; null if no presenter was set.
     */
    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }
}
