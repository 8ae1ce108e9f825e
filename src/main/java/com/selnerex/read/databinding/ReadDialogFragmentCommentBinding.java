/*
 * Abstract binding that stores an image view, a RecyclerView, a RefreshLayout, two text views and
 * a plain View from its constructor. It also declares three bindable variables (a page style, a
 * view model and a presenter) whose setters a subclass implements.
 */
package com.selnerex.read.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.config.base.Presenter;
import com.selnerex.read.reader.PageStyle;
import com.selnerex.widget.refreshlayout.RefreshLayout;
import com.cyvanex.reading.viewmodel.ReadCommentDialogViewModel;

public abstract class ReadDialogFragmentCommentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView1;
    @NonNull
    public final RecyclerView recyclerView2;
    @NonNull
    public final RefreshLayout refreshLayout1;
    @NonNull
    public final AppCompatTextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final View view1;
    @Bindable
    public PageStyle mPageStyle;
    @Bindable
    public ReadCommentDialogViewModel mViewModel;
    @Bindable
    public Presenter mPresenter;

    /**
     * Arguments map to fields by position. The differing types of the six views let the compiler
     * catch most misorderings, though any View subclass is accepted for view1.
     */
    public ReadDialogFragmentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imageView1, RecyclerView recyclerView2, RefreshLayout refreshLayout1,
            AppCompatTextView textView1, TextView textView2, View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.recyclerView2 = recyclerView2;
        this.refreshLayout1 = refreshLayout1;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.view1 = view1;
    }

    public abstract void setPageStyle(@Nullable PageStyle pageStyle);

    public abstract void setViewModel(@Nullable ReadCommentDialogViewModel viewModel);

    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public PageStyle getPageStyle() {
        return mPageStyle;
    }
    @Nullable
    public ReadCommentDialogViewModel getViewModel() {
        return mViewModel;
    }
    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }
}
