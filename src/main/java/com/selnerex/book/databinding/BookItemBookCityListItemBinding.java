/*
 * Abstract view binding for one row of a book-city list, filled from a BookBriefBean through the
 * bookBrief variable. The constructor takes the row's views already found in the root and keeps
 * them for the binding's lifetime. A concrete subclass implements setPresenter and setBookBrief
 * and stores the values that the getters hand back. Before any set, both getters return null.
 */
package com.selnerex.book.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.tellefen.model.book.BookBriefBean;

/**
 * Holds one book row of a book-city list: cover, title, introduction, serial state, score, category and its click area.
 */
public abstract class BookItemBookCityListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverView;
    @NonNull
    public final TextView categoryView;
    @NonNull
    public final TextView introduceView;
    @NonNull
    public final TextView scoreView;
    @NonNull
    public final TextView serialView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View clickArea;
    @NonNull
    public final View viewTrisectionArea1;
    @NonNull
    public final View viewTrisectionArea2;
    @NonNull
    public final View viewTrisectionArea3;
    @Bindable
    protected ItemClickPresenter mPresenter;

    @Bindable
    protected BookBriefBean mBookBrief;

    /**
     * Hands the binding component, root and local field count to ViewDataBinding; the remaining
     * arguments are matched to fields by position, so their order must follow the parameter list.
     */
    protected BookItemBookCityListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverView, TextView categoryView, TextView introduceView, TextView scoreView, TextView serialView, TextView titleView, View clickArea, View viewTrisectionArea1, View viewTrisectionArea2, View viewTrisectionArea3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverView = coverView;
        this.categoryView = categoryView;
        this.introduceView = introduceView;
        this.scoreView = scoreView;
        this.serialView = serialView;
        this.titleView = titleView;
        this.clickArea = clickArea;
        this.viewTrisectionArea1 = viewTrisectionArea1;
        this.viewTrisectionArea2 = viewTrisectionArea2;
        this.viewTrisectionArea3 = viewTrisectionArea3;
    }

    /**
     * Abstract: only the concrete binding stores the presenter and schedules the rebind; this
     * class holds no logic of its own.
     */
    public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setBookBrief(@Nullable BookBriefBean bookbrief);

    @Nullable
    public BookBriefBean getBookBrief() {
        return mBookBrief;
    }
}
