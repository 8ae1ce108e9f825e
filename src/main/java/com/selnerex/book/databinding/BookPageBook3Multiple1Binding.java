/*
 * Abstract view binding for a single pager page, bound to one BookBriefBean and a click presenter.
 * The constructor receives the page's views already resolved from the root and keeps them
 * unchanged. A concrete subclass implements setBook and setPresenter and writes the protected
 * fields that getBook and getPresenter read back. Both getters return null until a setter has
 * stored something.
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
 * Holds one page of the "3 books, 1 shown" pager: cover, title, introduction, serial state, score, category and its click area.
 */
public abstract class BookPageBook3Multiple1Binding extends ViewDataBinding {
    /**
     * Same set of views as the book-city list row, under other names: coverImage, categoryText,
     * introText, serialText, scoreText, titleText and clickView.
     */
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final TextView introText;
    @NonNull
    public final TextView serialText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View clickView;
    @NonNull
    public final View viewTrisectionArea1;
    @NonNull
    public final View viewTrisectionArea2;
    @NonNull
    public final View viewTrisectionArea3;
    @Bindable
    protected BookBriefBean book;

    @Bindable
    protected ItemClickPresenter presenter;

    /**
     * The view arguments are assigned by position, so a new view must be added both here and in
     * the concrete subclass's call to this constructor.
     */
    protected BookPageBook3Multiple1Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, TextView categoryText, TextView introText, TextView serialText, TextView scoreText, TextView titleText, View clickView, View viewTrisectionArea1, View viewTrisectionArea2, View viewTrisectionArea3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.categoryText = categoryText;
        this.introText = introText;
        this.serialText = serialText;
        this.scoreText = scoreText;
        this.titleText = titleText;
        this.clickView = clickView;
        this.viewTrisectionArea1 = viewTrisectionArea1;
        this.viewTrisectionArea2 = viewTrisectionArea2;
        this.viewTrisectionArea3 = viewTrisectionArea3;
    }

    public abstract void setBook(@Nullable BookBriefBean book);

    @Nullable
    public BookBriefBean getBook() {
        return book;
    }

    /**
     * Abstract; accepts null.
     */
    public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return presenter;
    }
}
