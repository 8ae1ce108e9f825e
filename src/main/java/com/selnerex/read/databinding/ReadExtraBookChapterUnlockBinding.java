/*
 * Abstract data-binding holder for a chapter unlock layout. It keeps twenty-three final view
 * references and declares four nullable bindable variables: the chapter, page style, account and
 * click presenter. The constructor forwards the root and field count to ViewDataBinding first,
 * then stores every view the concrete subclass passes in. Data flows in through the four abstract
 * setters, which the subclass implements, and the matching getters simply return the protected
 * fields. No ordering between the setters is imposed here, and each getter yields null until its
 * field is assigned.
 */
package com.selnerex.read.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout read_extra_book_chapter_unlock; written in the shape of the generated bindings beside it.
 */
public abstract class ReadExtraBookChapterUnlockBinding extends ViewDataBinding {
    /**
     * View references are public and final. Callers use them directly, and they can never be
     * reassigned after the constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBuyCoinsNumber;
    @NonNull
    public final android.widget.ImageView ivAutoReadSelect;
    @NonNull
    public final android.widget.ImageView ivBackground;
    @NonNull
    public final android.widget.ImageView ivBottom;
    @NonNull
    public final android.widget.ImageView ivBuyDiscount;
    @NonNull
    public final android.widget.ImageView ivBuyLoading;
    @NonNull
    public final android.widget.ImageView ivLine;
    @NonNull
    public final android.widget.ImageView ivPremium;
    @NonNull
    public final android.widget.ImageView ivVipDiscount;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutAutoRead;
    @NonNull
    public final android.widget.LinearLayout layoutOpenVip;
    @NonNull
    public final android.widget.LinearLayout llBalance;
    @NonNull
    public final android.widget.RelativeLayout rlBuyChapterBtn;
    @NonNull
    public final android.widget.TextView tvAutoRead;
    @NonNull
    public final android.widget.TextView tvAutoReadTips;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBalance;
    @NonNull
    public final android.widget.TextView tvBalanceTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBuyChapterBtn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBuyCoinsNumber;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBuyCoinsNumber2;
    @NonNull
    public final android.widget.TextView tvChapterCoinTitle;
    @NonNull
    public final android.widget.TextView tvPremium;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout unlockLayout;
    @Bindable
    @Nullable
    protected com.tellefen.model.read.ChapterBean mChapter;
    @Bindable
    @Nullable
    protected com.selnerex.read.reader.PageStyle mPageStyle;
    @Bindable
    @Nullable
    protected com.selnerex.config.global.bean.AccountBean mAccount;
    @Bindable
    @Nullable
    protected com.selnerex.config.adapter.ItemClickPresenter mPresenter;

    /**
     * Parameters follow the same order as the fields. Swapping two views of the same type, for
     * example two of the ConstraintLayouts or two AppCompatTextViews, still compiles but attaches
     * the wrong view to a field.
     */
    protected ReadExtraBookChapterUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clBuyCoinsNumber, android.widget.ImageView ivAutoReadSelect, android.widget.ImageView ivBackground, android.widget.ImageView ivBottom, android.widget.ImageView ivBuyDiscount, android.widget.ImageView ivBuyLoading, android.widget.ImageView ivLine, android.widget.ImageView ivPremium, android.widget.ImageView ivVipDiscount, androidx.constraintlayout.widget.ConstraintLayout layoutAutoRead, android.widget.LinearLayout layoutOpenVip, android.widget.LinearLayout llBalance, android.widget.RelativeLayout rlBuyChapterBtn, android.widget.TextView tvAutoRead, android.widget.TextView tvAutoReadTips, androidx.appcompat.widget.AppCompatTextView tvBalance, android.widget.TextView tvBalanceTitle, androidx.appcompat.widget.AppCompatTextView tvBuyChapterBtn, androidx.appcompat.widget.AppCompatTextView tvBuyCoinsNumber, androidx.appcompat.widget.AppCompatTextView tvBuyCoinsNumber2, android.widget.TextView tvChapterCoinTitle, android.widget.TextView tvPremium, androidx.constraintlayout.widget.ConstraintLayout unlockLayout) {
        // Runs before any field assignment because Java requires the superclass constructor first.
        // The view fields stay unset until the lines below.
        super(_bindingComponent, _root, _localFieldCount);
        this.clBuyCoinsNumber = clBuyCoinsNumber;
        this.ivAutoReadSelect = ivAutoReadSelect;
        this.ivBackground = ivBackground;
        this.ivBottom = ivBottom;
        this.ivBuyDiscount = ivBuyDiscount;
        this.ivBuyLoading = ivBuyLoading;
        this.ivLine = ivLine;
        this.ivPremium = ivPremium;
        this.ivVipDiscount = ivVipDiscount;
        this.layoutAutoRead = layoutAutoRead;
        this.layoutOpenVip = layoutOpenVip;
        this.llBalance = llBalance;
        this.rlBuyChapterBtn = rlBuyChapterBtn;
        this.tvAutoRead = tvAutoRead;
        this.tvAutoReadTips = tvAutoReadTips;
        this.tvBalance = tvBalance;
        this.tvBalanceTitle = tvBalanceTitle;
        this.tvBuyChapterBtn = tvBuyChapterBtn;
        this.tvBuyCoinsNumber = tvBuyCoinsNumber;
        this.tvBuyCoinsNumber2 = tvBuyCoinsNumber2;
        this.tvChapterCoinTitle = tvChapterCoinTitle;
        this.tvPremium = tvPremium;
        this.unlockLayout = unlockLayout;
    }

    /**
     * The concrete binding implements this setter. getChapter reads mChapter directly, so it only
     * sees values that implementation stores there.
     */
    public abstract void setChapter(@Nullable com.tellefen.model.read.ChapterBean chapter);

    @Nullable
    public com.tellefen.model.read.ChapterBean getChapter() {
        return mChapter;
    }

    /**
     * Page style follows the same split: an abstract setter here, and a getter that returns
     * mPageStyle as stored, possibly null.
     */
    public abstract void setPageStyle(@Nullable com.selnerex.read.reader.PageStyle pageStyle);

    @Nullable
    public com.selnerex.read.reader.PageStyle getPageStyle() {
        return mPageStyle;
    }

    /**
     * Same pattern as setChapter. The account passes through the subclass, and getAccount returns
     * whatever it left in mAccount.
     */
    public abstract void setAccount(@Nullable com.selnerex.config.global.bean.AccountBean account);

    @Nullable
    public com.selnerex.config.global.bean.AccountBean getAccount() {
        return mAccount;
    }

    /**
     * This is the last of the four setters. They may be called in any order, since this class
     * keeps no dependency between them.
     */
    public abstract void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter presenter);

    @Nullable
    public com.selnerex.config.adapter.ItemClickPresenter getPresenter() {
        return mPresenter;
    }
}
