/*
 * Holds sixteen view references for the top recommendation item (two layouts, three images, eight
 * text views and three dividers), plus a bindable bean and click presenter. The constructor stores
 * each view it is given in a final field and locates none itself. A subclass must find the views
 * and pass them in this order.
 */
package com.selnerex.book.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.book.TopRecommendBean;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class BookItemBookshelfTabTopRecommendBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final View viewDivider1;
    @NonNull
    public final View viewDivider2;
    @NonNull
    public final View viewDivider3;

    /**
     * Plain public fields marked bindable; assigning them directly neither marks bindings dirty
     * nor refreshes any view.
     */
    @Bindable
    public TopRecommendBean mBean;
    @Bindable
    public ItemClickPresenter mPresenter;

    public BookItemBookshelfTabTopRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layoutRoot
        , ConstraintLayout layoutContent
        , ImageView ivCover
        , ImageView ivIcon
        , ImageView ivBadge
        , TextView tvTitle
        , TextView tvSubtitle
        , TextView tvAuthor
        , TextView tvDesc
        , TextView tvTag
        , TextView tvCount
        , TextView tvTime
        , TextView tvRank
        , View viewDivider1
        , View viewDivider2
        , View viewDivider3
    ) {
        // _localFieldCount goes to ViewDataBinding as the number of observable fields a subclass
        // will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.layoutContent = layoutContent;
        this.ivCover = ivCover;
        this.ivIcon = ivIcon;
        this.ivBadge = ivBadge;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvAuthor = tvAuthor;
        this.tvDesc = tvDesc;
        this.tvTag = tvTag;
        this.tvCount = tvCount;
        this.tvTime = tvTime;
        this.tvRank = tvRank;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
        this.viewDivider3 = viewDivider3;
    }
}
