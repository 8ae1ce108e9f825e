/*
 * Abstract view binding for one recommended-book row, showing a BookBriefBean. The views come in
 * through the constructor and stay fixed. A concrete subclass implements setBook and setPresenter
 * and assigns the protected book and presenter fields that the getters return; both stay null
 * until then.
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
 * Holds one recommended book row: cover, title, introduction, serial state, score and its click area.
 */
public abstract class BookItemRecommendBookBinding extends ViewDataBinding {
    /**
     * Unlike the book-city list row, this row has no category view; its views are coverImage,
     * introText, serialText, scoreText, titleText and clickView.
     */
    @NonNull
    public final ImageView coverImage;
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
    @Bindable
    protected BookBriefBean book;

    @Bindable
    protected ItemClickPresenter presenter;

    /**
     * Arguments after _localFieldCount are assigned by position, so they must match the parameter
     * order.
     */
    protected BookItemRecommendBookBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, TextView introText, TextView serialText, TextView scoreText, TextView titleText, View clickView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.introText = introText;
        this.serialText = serialText;
        this.scoreText = scoreText;
        this.titleText = titleText;
        this.clickView = clickView;
    }

    public abstract void setBook(@Nullable BookBriefBean book);

    @Nullable
    public BookBriefBean getBook() {
        return book;
    }

    public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return presenter;
    }
}
