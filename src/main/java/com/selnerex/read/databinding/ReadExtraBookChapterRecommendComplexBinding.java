/*
 * Abstract data-binding holder for a chapter recommendation layout. It keeps final references to
 * sixteen views and declares three nullable bindable variables: a recommend item, a page style and
 * a click presenter. A concrete subclass passes every view to the constructor and implements the
 * three setters. The getters here only read back the protected fields those setters are meant to
 * fill. Callers reach views directly through the public fields and push data through the setters,
 * in any order, since nothing here ties one setter to another.
 */
package com.selnerex.read.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout read_extra_book_chapter_recommend_complex; written in the shape of the generated bindings beside it.
 */
public abstract class ReadExtraBookChapterRecommendComplexBinding extends ViewDataBinding {
    /**
     * View references are public and final. Callers read them directly, and none can be reassigned
     * once the constructor has run.
     */
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.ImageView ivBookCover1;
    @NonNull
    public final android.widget.ImageView ivBookCover2;
    @NonNull
    public final android.widget.ImageView ivBookCover3;
    @NonNull
    public final android.widget.ImageView ivPodium;
    @NonNull
    public final android.widget.ImageView ivPodiumLine;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutCommend;
    @NonNull
    public final android.widget.TextView tvAddLibrary1;
    @NonNull
    public final android.widget.TextView tvAddLibrary2;
    @NonNull
    public final android.widget.TextView tvAddLibrary3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvComment;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.ImageView tvTitleBg;
    @NonNull
    public final android.widget.ImageView titleTextLeft;
    @NonNull
    public final android.widget.ImageView tvTitleRight;
    @NonNull
    public final android.view.View viewBottom;
    @Bindable
    @Nullable
    protected com.tellefen.model.read.BookRecommendItemResponseBean mRecommendItem;
    @Bindable
    @Nullable
    protected com.selnerex.read.reader.PageStyle mPageStyle;
    @Bindable
    @Nullable
    protected com.selnerex.config.adapter.ItemClickPresenter mPresenter;

    protected ReadExtraBookChapterRecommendComplexBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBg, android.widget.ImageView ivBookCover1, android.widget.ImageView ivBookCover2, android.widget.ImageView ivBookCover3, android.widget.ImageView ivPodium, android.widget.ImageView ivPodiumLine, androidx.constraintlayout.widget.ConstraintLayout layoutCommend, android.widget.TextView tvAddLibrary1, android.widget.TextView tvAddLibrary2, android.widget.TextView tvAddLibrary3, androidx.appcompat.widget.AppCompatTextView tvComment, android.widget.TextView tvTitle, android.widget.ImageView tvTitleBg, android.widget.ImageView titleTextLeft, android.widget.ImageView tvTitleRight, android.view.View viewBottom) {
        // Java requires this call to run first. _localFieldCount goes to ViewDataBinding, which
        // sizes its tracking of observed fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.ivBookCover1 = ivBookCover1;
        this.ivBookCover2 = ivBookCover2;
        this.ivBookCover3 = ivBookCover3;
        this.ivPodium = ivPodium;
        this.ivPodiumLine = ivPodiumLine;
        this.layoutCommend = layoutCommend;
        this.tvAddLibrary1 = tvAddLibrary1;
        this.tvAddLibrary2 = tvAddLibrary2;
        this.tvAddLibrary3 = tvAddLibrary3;
        this.tvComment = tvComment;
        this.tvTitle = tvTitle;
        this.tvTitleBg = tvTitleBg;
        this.titleTextLeft = titleTextLeft;
        this.tvTitleRight = tvTitleRight;
        this.viewBottom = viewBottom;
    }

    /**
     * The concrete subclass implements this setter. getRecommendItem only returns mRecommendItem,
     * so it reflects a new item only if that implementation stores it in the field.
     */
    public abstract void setRecommendItem(@Nullable com.tellefen.model.read.BookRecommendItemResponseBean recommendItem);

    @Nullable
    public com.tellefen.model.read.BookRecommendItemResponseBean getRecommendItem() {
        return mRecommendItem;
    }

    public abstract void setPageStyle(@Nullable com.selnerex.read.reader.PageStyle pageStyle);

    @Nullable
    public com.selnerex.read.reader.PageStyle getPageStyle() {
        return mPageStyle;
    }

    /**
     * The presenter setter follows the same pattern, and getPresenter returns mPresenter exactly
     * as the subclass left it.
     */
    public abstract void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter presenter);

    @Nullable
    public com.selnerex.config.adapter.ItemClickPresenter getPresenter() {
        return mPresenter;
    }
}
