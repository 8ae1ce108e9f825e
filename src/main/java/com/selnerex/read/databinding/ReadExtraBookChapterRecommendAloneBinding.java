/*
 * Declares the view references and bindable variables of a standalone book-recommendation layout,
 * leaving the three variable setters to a subclass that decides how each one affects the views.
 * The constructor only stores the views it is given, and the getters return what the subclass
 * setters stored, or null before any call.
 */
package com.selnerex.read.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.read.BookRecommendItemResponseBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.read.reader.PageStyle;

public abstract class ReadExtraBookChapterRecommendAloneBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivBookCover;
    @NonNull
    public final ConstraintLayout layoutCommend;
    @NonNull
    public final TextView tvAddLibrary;
    @NonNull
    public final TextView tvBookName;
    @NonNull
    public final AppCompatTextView tvComment;
    @NonNull
    public final TextView tvRead;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView tvTitleBg;
    @NonNull
    public final ImageView titleTextLeft;
    @NonNull
    public final ImageView tvTitleRight;
    @NonNull
    public final View viewBottom;
    @Bindable
    public BookRecommendItemResponseBean mRecommendItem;
    @Bindable
    public ItemClickPresenter mPresenter;
    @Bindable
    public PageStyle mPageStyle;
    /**
     * _localFieldCount sets how many observable objects the binding can watch; the view arguments
     * must match the order in which the subclass reads them from its bindings array.
     */
    public ReadExtraBookChapterRecommendAloneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBg
        , ImageView ivBookCover
        , ConstraintLayout layoutCommend
        , TextView tvAddLibrary
        , TextView tvBookName
        , AppCompatTextView tvComment
        , TextView tvRead
        , TextView tvTitle
        , ImageView tvTitleBg
        , ImageView titleTextLeft
        , ImageView tvTitleRight
        , View viewBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.ivBookCover = ivBookCover;
        this.layoutCommend = layoutCommend;
        this.tvAddLibrary = tvAddLibrary;
        this.tvBookName = tvBookName;
        this.tvComment = tvComment;
        this.tvRead = tvRead;
        this.tvTitle = tvTitle;
        this.tvTitleBg = tvTitleBg;
        this.titleTextLeft = titleTextLeft;
        this.tvTitleRight = tvTitleRight;
        this.viewBottom = viewBottom;
    }
    /**
     * Each setter is abstract because only the subclass knows which dirty bit, if any, a variable
     * sets.
     */
    public abstract void setRecommendItem(@Nullable BookRecommendItemResponseBean RecommendItem);
    public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);
    public abstract void setPageStyle(@Nullable PageStyle PageStyle);

    @Nullable
    public BookRecommendItemResponseBean getRecommendItem() {
        return mRecommendItem;
    }
    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }
    @Nullable
    public PageStyle getPageStyle() {
        return mPageStyle;
    }
}
