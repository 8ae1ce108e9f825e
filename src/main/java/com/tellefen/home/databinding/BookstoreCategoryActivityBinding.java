/*
 * Gives typed access to a category browsing screen: a list inside a refresh layout, an empty-state
 * view, a category text view, a container and four sliding tab rows named for category, gender,
 * number and state. It also carries a sort-content view model and a presenter as bindable
 * variables. Their setters are abstract and their getters return whatever was last stored, or null
 * before anything is set.
 */
package com.tellefen.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellefen.common.view.CustomEmptyView;
import com.tellefen.home.viewmodel.BookStoreSortContentViewModel;
import com.selnerex.config.base.Presenter;
import com.selnerex.widget.refresh.MySmartRefreshLayout;
import com.selnerex.widget.tab.SlidingTabLayout;

public abstract class BookstoreCategoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final MySmartRefreshLayout smartRefresh;

  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final CustomEmptyView emptyView;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final SlidingTabLayout categoryTabs;

  @NonNull
  public final SlidingTabLayout genderTabs;

  @NonNull
  public final SlidingTabLayout numberTabs;

  @NonNull
  public final SlidingTabLayout stateTabs;

  @Bindable
  public BookStoreSortContentViewModel mViewModel;

  @Bindable
  public Presenter mPresenter;

  /**
   * The parameter order differs from the field declaration order. Each argument is assigned by
   * position to the field with the same name, so a subclass must pass the views in exactly this
   * order.
   */
  public BookstoreCategoryActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView categoryList, MySmartRefreshLayout smartRefresh,
      ConstraintLayout clCategory, CustomEmptyView emptyView, TextView categoryTextView,
      SlidingTabLayout categoryTabs, SlidingTabLayout genderTabs, SlidingTabLayout numberTabs,
      SlidingTabLayout stateTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
    this.smartRefresh = smartRefresh;
    this.clCategory = clCategory;
    this.emptyView = emptyView;
    this.categoryTextView = categoryTextView;
    this.categoryTabs = categoryTabs;
    this.genderTabs = genderTabs;
    this.numberTabs = numberTabs;
    this.stateTabs = stateTabs;
  }

  public abstract void setViewModel(@Nullable BookStoreSortContentViewModel viewModel);

  public abstract void setPresenter(@Nullable Presenter presenter);

  /**
   * Reads the field directly, so it reflects either setViewModel or a direct assignment to
   * mViewModel.
   */
  @Nullable
  public BookStoreSortContentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Returns null until a presenter has been stored.
   */
  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }
}
