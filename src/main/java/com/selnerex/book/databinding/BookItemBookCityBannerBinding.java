/*
 * Declares what the book-city banner item binding exposes: the Banner view plus two bindable
 * variables, the click presenter and the BookCityBannerBean. The Impl subclass supplies the view
 * from the inflated layout.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.recommend.BookCityBannerBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.youth.banner.Banner;

public abstract class BookItemBookCityBannerBinding extends ViewDataBinding {
    @NonNull
    public final Banner bannerView;
    @Bindable
    public ItemClickPresenter mPresenter;
    @Bindable
    public BookCityBannerBean mBanner;

    public BookItemBookCityBannerBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , Banner bannerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
    }
}
