/*
 * Exposes the category tab's indicator, pager and search text view, plus one bindable presenter.
 * Its constructor is public, unlike those of the sibling bindings, and stores the three views
 * after passing the root and field count to ViewDataBinding. The presenter field is also public,
 * so it can be written directly as well as through the abstract setter.
 */
package com.tellefen.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.config.base.Presenter;
import com.selnerex.widget.magicindicator.MagicIndicator;
import com.selnerex.widget.view.SlipViewPager;

/**
 * The category tab: the tab indicator (ranking, category), the search entry and the pager that
 * holds the two pages.
 */
public abstract class CategoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator categoryMagicIndicator;

  @NonNull
  public final SlipViewPager categoryViewPager;

  @NonNull
  public final TextView searchTv;

  /**
   * Public and Bindable; direct writes skip whatever the subclass setter does.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * Takes the indicator, then the pager, then the search view. This differs from the layout's id
   * slot order (indicator 1, search 2, pager 3), so the subclass must swap the last two.
   */
  public CategoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator categoryMagicIndicator, SlipViewPager categoryViewPager, TextView searchTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryMagicIndicator = categoryMagicIndicator;
    this.categoryViewPager = categoryViewPager;
    this.searchTv = searchTv;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }
}
