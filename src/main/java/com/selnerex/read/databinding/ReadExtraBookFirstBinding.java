/*
 * Abstract data-binding holder for the first page of a book's extra pages. It keeps final
 * references to thirty views and declares three nullable bindable variables: a click presenter, a
 * book and a page style. The views include three sets of five star images named for character,
 * plot and punchline, next to a whole-score image and text. The concrete subclass supplies every
 * view through the constructor and implements the setters. The getters here only return the stored
 * fields, which are null until assigned.
 */
package com.selnerex.read.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout read_extra_book_first; written in the shape of the generated bindings beside it.
 */
public abstract class ReadExtraBookFirstBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivBookCoverBorder;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivTint;
    /**
     * Five character star images, numbered 1 to 5. They are separate fields rather than an array,
     * so code that updates them must address each one by name.
     */
    @NonNull
    public final android.widget.ImageView ivCharacterStar1;
    @NonNull
    public final android.widget.ImageView ivCharacterStar2;
    @NonNull
    public final android.widget.ImageView ivCharacterStar3;
    @NonNull
    public final android.widget.ImageView ivCharacterStar4;
    @NonNull
    public final android.widget.ImageView ivCharacterStar5;
    /**
     * Plot stars, the same five-field shape as the character set.
     */
    @NonNull
    public final android.widget.ImageView ivPlotStar1;
    @NonNull
    public final android.widget.ImageView ivPlotStar2;
    @NonNull
    public final android.widget.ImageView ivPlotStar3;
    @NonNull
    public final android.widget.ImageView ivPlotStar4;
    @NonNull
    public final android.widget.ImageView ivPlotStar5;
    /**
     * Punchline stars, the third five-field set. Together the three sets make fifteen of the
     * thirty view parameters.
     */
    @NonNull
    public final android.widget.ImageView ivPunchlineStar1;
    @NonNull
    public final android.widget.ImageView ivPunchlineStar2;
    @NonNull
    public final android.widget.ImageView ivPunchlineStar3;
    @NonNull
    public final android.widget.ImageView ivPunchlineStar4;
    @NonNull
    public final android.widget.ImageView ivPunchlineStar5;
    @NonNull
    public final android.widget.ImageView ivScoreWhole;
    @NonNull
    public final android.widget.TextView tvAuthorName;
    @NonNull
    public final android.widget.TextView tvIntroduce;
    @NonNull
    public final android.widget.TextView tvIntroduceLabel;
    @NonNull
    public final android.widget.TextView tvCharacterLabel;
    @NonNull
    public final android.widget.TextView tvPlotLabel;
    @NonNull
    public final android.widget.TextView tvPunchlineLabel;
    /**
     * tvScoreWhole is a TextView, while ivScoreWhole above is an ImageView. The two share a suffix
     * but not a type.
     */
    @NonNull
    public final android.widget.TextView tvScoreWhole;
    @NonNull
    public final android.widget.TextView tvLevelAuthorName;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View statusBarView;
    @Bindable
    @Nullable
    protected com.selnerex.config.adapter.ItemClickPresenter mPresenter;
    @Bindable
    @Nullable
    protected com.tellefen.model.read.BookBean mBook;
    @Bindable
    @Nullable
    protected com.selnerex.read.reader.PageStyle mPageStyle;

    /**
     * Thirty view arguments arrive by position, almost all ImageView or TextView. A misordered
     * call from the subclass compiles yet binds the wrong view, for example ivPlotStar1 in place
     * of a character star.
     */
    protected ReadExtraBookFirstBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.ImageView ivBookCoverBorder, android.widget.ImageView ivCover, androidx.appcompat.widget.AppCompatImageView ivTint, android.widget.ImageView ivCharacterStar1, android.widget.ImageView ivCharacterStar2, android.widget.ImageView ivCharacterStar3, android.widget.ImageView ivCharacterStar4, android.widget.ImageView ivCharacterStar5, android.widget.ImageView ivPlotStar1, android.widget.ImageView ivPlotStar2, android.widget.ImageView ivPlotStar3, android.widget.ImageView ivPlotStar4, android.widget.ImageView ivPlotStar5, android.widget.ImageView ivPunchlineStar1, android.widget.ImageView ivPunchlineStar2, android.widget.ImageView ivPunchlineStar3, android.widget.ImageView ivPunchlineStar4, android.widget.ImageView ivPunchlineStar5, android.widget.ImageView ivScoreWhole, android.widget.TextView tvAuthorName, android.widget.TextView tvIntroduce, android.widget.TextView tvIntroduceLabel, android.widget.TextView tvCharacterLabel, android.widget.TextView tvPlotLabel, android.widget.TextView tvPunchlineLabel, android.widget.TextView tvScoreWhole, android.widget.TextView tvLevelAuthorName, android.widget.TextView tvTitle, android.view.View statusBarView) {
        // Forwards the binding component, root view and local field count to ViewDataBinding
        // before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivBookCoverBorder = ivBookCoverBorder;
        this.ivCover = ivCover;
        this.ivTint = ivTint;
        this.ivCharacterStar1 = ivCharacterStar1;
        this.ivCharacterStar2 = ivCharacterStar2;
        this.ivCharacterStar3 = ivCharacterStar3;
        this.ivCharacterStar4 = ivCharacterStar4;
        this.ivCharacterStar5 = ivCharacterStar5;
        this.ivPlotStar1 = ivPlotStar1;
        this.ivPlotStar2 = ivPlotStar2;
        this.ivPlotStar3 = ivPlotStar3;
        this.ivPlotStar4 = ivPlotStar4;
        this.ivPlotStar5 = ivPlotStar5;
        this.ivPunchlineStar1 = ivPunchlineStar1;
        this.ivPunchlineStar2 = ivPunchlineStar2;
        this.ivPunchlineStar3 = ivPunchlineStar3;
        this.ivPunchlineStar4 = ivPunchlineStar4;
        this.ivPunchlineStar5 = ivPunchlineStar5;
        this.ivScoreWhole = ivScoreWhole;
        this.tvAuthorName = tvAuthorName;
        this.tvIntroduce = tvIntroduce;
        this.tvIntroduceLabel = tvIntroduceLabel;
        this.tvCharacterLabel = tvCharacterLabel;
        this.tvPlotLabel = tvPlotLabel;
        this.tvPunchlineLabel = tvPunchlineLabel;
        this.tvScoreWhole = tvScoreWhole;
        this.tvLevelAuthorName = tvLevelAuthorName;
        this.tvTitle = tvTitle;
        this.statusBarView = statusBarView;
    }

    /**
     * The concrete subclass implements this setter, and getPresenter returns mPresenter as that
     * implementation leaves it.
     */
    public abstract void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter presenter);

    @Nullable
    public com.selnerex.config.adapter.ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * getBook returns mBook, which stays null until the subclass stores a book.
     */
    public abstract void setBook(@Nullable com.tellefen.model.read.BookBean book);

    @Nullable
    public com.tellefen.model.read.BookBean getBook() {
        return mBook;
    }

    /**
     * This is the third setter. Nothing here requires calling setPageStyle before or after
     * setBook.
     */
    public abstract void setPageStyle(@Nullable com.selnerex.read.reader.PageStyle pageStyle);

    @Nullable
    public com.selnerex.read.reader.PageStyle getPageStyle() {
        return mPageStyle;
    }
}
