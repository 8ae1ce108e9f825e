/*
 * Holds typed references to a comment list screen's views (an empty-state view, a RecyclerView and
 * a refresh layout) plus two bindable variables, a view model and a presenter. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding and then stores
 * the three views. The setters for both variables are abstract, so a subclass decides what storing
 * them involves.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellefen.common.view.CustomEmptyView;
import com.tellefen.home.viewmodel.BookDetailsCommentViewModel;
import com.selnerex.config.base.Presenter;
import com.selnerex.widget.refresh.MySmartRefreshLayout;

public abstract class BookCommentBaseFragmentListBinding extends ViewDataBinding {
  @NonNull
  public final CustomEmptyView emptyView;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @Bindable
  public BookDetailsCommentViewModel mViewModel;

  @Bindable
  public Presenter mPresenter;

  public BookCommentBaseFragmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEmptyView emptyView, RecyclerView commentList,
      MySmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.commentList = commentList;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable BookDetailsCommentViewModel viewModel);

  public abstract void setPresenter(@Nullable Presenter presenter);
}
