/*
 * Exposes the comment-send dialog's views as final fields: two RecyclerViews, an edit field, the
 * send bar and its controls. It also carries three nullable bindable variables: a view model, a
 * Presenter and a PageStyle. Concrete subclasses implement the abstract setters that fill
 * mViewModel, mPresenter and mPageStyle. The matching getters just return those fields, so each is
 * null until its setter has been called.
 */
package com.selnerex.read.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout read_dialog_fragment_comment_send; written in the shape of the generated bindings beside it.
 */
public abstract class ReadDialogFragmentCommentSendBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCommentList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvQuickTabs;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etComment;
    @NonNull
    public final android.widget.ImageView moreImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout sendBar;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView sendButton;
    /**
     * This is typed as a plain View rather than a widget class, so without a cast only View
     * methods, such as click listeners and visibility, are available on it.
     */
    @NonNull
    public final android.view.View moreButton;
    @Bindable
    @Nullable
    protected com.selnerex.read.viewmodel.ReadCommentSendDialogViewModel mViewModel;
    @Bindable
    @Nullable
    protected com.selnerex.config.base.Presenter mPresenter;
    /**
     * This is a third bindable variable beside the view model and presenter, set through
     * setPageStyle independently of the other two.
     */
    @Bindable
    @Nullable
    protected com.selnerex.read.reader.PageStyle mPageStyle;

    /**
     * Stores the eight views in the order they arrive, after the base ViewDataBinding has received
     * the binding component, root and local field count.
     */
    protected ReadDialogFragmentCommentSendBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvCommentList, androidx.recyclerview.widget.RecyclerView rvQuickTabs, androidx.appcompat.widget.AppCompatEditText etComment, android.widget.ImageView moreImage, androidx.constraintlayout.widget.ConstraintLayout sendBar, android.widget.TextView hintText, android.widget.TextView sendButton, android.view.View moreButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCommentList = rvCommentList;
        this.rvQuickTabs = rvQuickTabs;
        this.etComment = etComment;
        this.moreImage = moreImage;
        this.sendBar = sendBar;
        this.hintText = hintText;
        this.sendButton = sendButton;
        this.moreButton = moreButton;
    }

    public abstract void setViewModel(@Nullable com.selnerex.read.viewmodel.ReadCommentSendDialogViewModel viewModel);

    @Nullable
    public com.selnerex.read.viewmodel.ReadCommentSendDialogViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPresenter(@Nullable com.selnerex.config.base.Presenter presenter);

    @Nullable
    public com.selnerex.config.base.Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * Like the other setters, this one is abstract; getPageStyle returns null until an
     * implementation stores a value.
     */
    public abstract void setPageStyle(@Nullable com.selnerex.read.reader.PageStyle pageStyle);

    @Nullable
    public com.selnerex.read.reader.PageStyle getPageStyle() {
        return mPageStyle;
    }
}
