/*
 * Exposes typed references to a category screen shown as a fragment: a list under a refresh
 * layout, an empty-state view, a category label, a container and four sliding tab rows named for
 * category, gender, number and state. A sort view model and a presenter are the bindable
 * variables. Their setters are abstract, and their getters return the last stored value or null.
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
import com.tellefen.home.viewmodel.BookStoreSortViewModel;
import com.selnerex.config.base.Presenter;
import com.selnerex.widget.refresh.MySmartRefreshLayout;
import com.selnerex.widget.tab.SlidingTabLayout;

public abstract class BookstoreCategoryFragmentBinding extends ViewDataBinding {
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
  public BookStoreSortViewModel mViewModel;

  @Bindable
  public Presenter mPresenter;

  /**
   * Arguments are assigned by position to the same-named fields, and their order is not the order
   * the fields are declared in. Subclasses must match this parameter list exactly.
   */
  public BookstoreCategoryFragmentBinding(Object _bindingComponent, View _root,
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

  public abstract void setViewModel(@Nullable BookStoreSortViewModel viewModel);

  public abstract void setPresenter(@Nullable Presenter presenter);

  /**
   * Returns the field as stored, with no copy, or null before one is set.
   */
  @Nullable
  public BookStoreSortViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Null until setPresenter or a direct assignment stores a presenter.
   */
  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }
}
