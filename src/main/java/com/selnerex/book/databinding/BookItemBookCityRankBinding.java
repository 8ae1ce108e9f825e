/*
 * Declares the views and bindable variables used by a ranking item binding: a cover image, title
 * and more texts, a more area, three trisection areas, a pager-area view and a ViewPager, together
 * with a presenter and a rank bean. The constructor only stores the views it receives after
 * passing the root and observed-field count to ViewDataBinding. A subclass locates the views,
 * assigns the variables and binds them.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.tellefen.model.recommend.BookCityRankBean;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class BookItemBookCityRankBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.TextView moreText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View moreArea;
    @NonNull
    public final android.view.View area1;
    @NonNull
    public final android.view.View area2;
    @NonNull
    public final android.view.View area3;
    @NonNull
    public final android.view.View vpArea;
    @NonNull
    public final androidx.viewpager.widget.ViewPager bookPager;
    @Bindable
    public ItemClickPresenter mPresenter;

    @Bindable
    public BookCityRankBean mBean;

    public BookItemBookCityRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView coverImage
        , android.widget.TextView moreText
        , android.widget.TextView titleText
        , android.view.View moreArea
        , android.view.View area1
        , android.view.View area2
        , android.view.View area3
        , android.view.View vpArea
        , androidx.viewpager.widget.ViewPager bookPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.moreText = moreText;
        this.titleText = titleText;
        this.moreArea = moreArea;
        this.area1 = area1;
        this.area2 = area2;
        this.area3 = area3;
        this.vpArea = vpArea;
        this.bookPager = bookPager;
    }
}
