/*
 * Abstract binding for a bookstore row that pairs a tab MagicIndicator with a
 * SlidingConflictViewPager, plus bindable presenter and book bean fields. The constructor stores
 * the two views once. The subclass supplies them from its mapped slots and decides how setting
 * each variable behaves.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.home.widget.SlidingConflictViewPager;
import com.tellefen.model.bookstore.BookStoreBookListBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.widget.magicindicator.MagicIndicator;

public abstract class BookstoreMagictabViewpagerItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MagicIndicator tabIndicator;
    @NonNull
    public final SlidingConflictViewPager tabViewPager;

    @Bindable
    public ItemClickPresenter mPresenter;
    @Bindable
    public BookStoreBookListBean mBookListBean;


    public BookstoreMagictabViewpagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator tabIndicator, SlidingConflictViewPager tabViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabIndicator = tabIndicator;
        this.tabViewPager = tabViewPager;
    }
}
