/*
 * Holds the five views of the add-to-bookshelf dialog layout as final fields, along with two
 * nullable bindable variables: a view model and a Presenter. A subclass supplies the setters. The
 * getters here only read back what those setters stored, so both return null until the matching
 * setter runs.
 */
package com.selnerex.read.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout read_dialog_fragment_add_bookshelf; written in the shape of the generated bindings beside it.
 */
public abstract class ReadDialogFragmentAddBookshelfBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.ImageView ivIsShow;
    @NonNull
    public final android.widget.TextView tvAddBookshelf;
    @NonNull
    public final android.widget.TextView tvLeap;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Bindable
    @Nullable
    protected com.selnerex.read.viewmodel.AddBookshelfDialogViewModel mViewModel;
    @Bindable
    @Nullable
    protected com.selnerex.config.base.Presenter mPresenter;

    /**
     * Passes the binding component, root view and local field count unchanged to ViewDataBinding,
     * then keeps each view reference so code can reach it directly.
     */
    protected ReadDialogFragmentAddBookshelfBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBg, android.widget.ImageView ivIsShow, android.widget.TextView tvAddBookshelf, android.widget.TextView tvLeap, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.ivIsShow = ivIsShow;
        this.tvAddBookshelf = tvAddBookshelf;
        this.tvLeap = tvLeap;
        this.tvTitle = tvTitle;
    }

    /**
     * This setter is abstract, so the concrete binding decides how the value lands in mViewModel
     * and when the views refresh from it.
     */
    public abstract void setViewModel(@Nullable com.selnerex.read.viewmodel.AddBookshelfDialogViewModel viewModel);

    @Nullable
    public com.selnerex.read.viewmodel.AddBookshelfDialogViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPresenter(@Nullable com.selnerex.config.base.Presenter presenter);

    @Nullable
    public com.selnerex.config.base.Presenter getPresenter() {
        return mPresenter;
    }
}
