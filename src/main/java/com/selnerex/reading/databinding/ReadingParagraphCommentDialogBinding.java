/*
 * Declares the view fields and bindable state for a paragraph comment dialog layout. The
 * constructor stores eight views (title and count text, content and empty containers, comment
 * list, refresh layout, send button and input) and passes the root and observed field count on to
 * ViewDataBinding. Storing the presenter and view model is left to subclasses, while the getters
 * here simply return the fields.
 */
package com.selnerex.reading.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.config.base.Presenter;
import com.selnerex.reading.viewmodel.ParagraphCommentViewModel;
import com.selnerex.widget.refresh.MySmartRefreshLayout;

public abstract class ReadingParagraphCommentDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final MySmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView sendButton;
    @NonNull
    public final TextView inputView;
    @NonNull
    public final TextView countView;
    /**
     * Written only by subclass implementations of the setters, so both fields are null until a
     * setter runs.
     */
    @Bindable
    public Presenter presenter;
    @Bindable
    public ParagraphCommentViewModel viewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields a subclass may register.
     */
    public ReadingParagraphCommentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, RelativeLayout contentLayout, RecyclerView commentList
        , RelativeLayout emptyLayout, MySmartRefreshLayout refreshLayout, TextView sendButton
        , TextView inputView, TextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.commentList = commentList;
        this.emptyLayout = emptyLayout;
        this.refreshLayout = refreshLayout;
        this.sendButton = sendButton;
        this.inputView = inputView;
        this.countView = countView;
    }

    /**
     * Subclasses store the presenter and request a rebind; the getter below returns what was
     * stored.
     */
    public abstract void setPresenter(@Nullable Presenter Presenter);

    public abstract void setViewModel(@Nullable ParagraphCommentViewModel ViewModel);

    @Nullable
    public Presenter getPresenter() {
        return presenter;
    }

    @Nullable
    public ParagraphCommentViewModel getViewModel() {
        return viewModel;
    }
}
