/*
 * Abstract view binding for one ranking page. The page is laid out as three slots named First,
 * Second and Third, whose fields share that prefix, plus one shared divider. A single
 * BookCityRankPageBean feeds all three slots through setRankPageBean. A concrete subclass
 * implements it and setPresenter and stores the values the getters read back, which are null until
 * then. Every view is assigned once in the constructor and never replaced.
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
import com.tellefen.model.recommend.BookCityRankPageBean;

/**
 * Holds one ranking page: three books, each with cover, rank badge, title, introduction, serial state, score, category and click area.
 */
public abstract class BookPageBookRankBinding extends ViewDataBinding {
    /**
     * The m prefix here marks public views of the layout, not private state.
     */
    @NonNull
    public final ImageView mFirstCover;
    @NonNull
    public final ImageView mSecondCover;
    @NonNull
    public final ImageView mThirdCover;
    /**
     * The rank fields are ImageViews, so each slot's rank is shown as an image, not as text.
     */
    @NonNull
    public final ImageView mFirstRank;
    @NonNull
    public final ImageView mSecondRank;
    @NonNull
    public final ImageView mThirdRank;
    @NonNull
    public final TextView mFirstCategory;
    @NonNull
    public final TextView mFirstIntroduce;
    @NonNull
    public final TextView mFirstSerial;
    @NonNull
    public final TextView mFirstScore;
    @NonNull
    public final TextView mFirstTitle;
    @NonNull
    public final TextView mSecondCategory;
    @NonNull
    public final TextView mSecondIntroduce;
    @NonNull
    public final TextView mSecondSerial;
    @NonNull
    public final TextView mSecondScore;
    @NonNull
    public final TextView mSecondTitle;
    @NonNull
    public final TextView mThirdCategory;
    @NonNull
    public final TextView mThirdIntroduce;
    @NonNull
    public final TextView mThirdSerial;
    @NonNull
    public final TextView mThirdScore;
    @NonNull
    public final TextView mThirdTitle;
    @NonNull
    public final View mFirstClickArea;
    @NonNull
    public final View mSecondClickArea;
    @NonNull
    public final View mThirdClickArea;
    /**
     * mDivider is the only view not tied to one of the three slots.
     */
    @NonNull
    public final View mDivider;
    @Bindable
    protected BookCityRankPageBean mRankPage;

    @Bindable
    protected ItemClickPresenter mPresenter;

    /**
     * The 25 view arguments follow the field order (covers, rank images, each slot's five texts,
     * click areas, divider) and are assigned by position, so swapping two of them binds the wrong
     * view without any error.
     */
    protected BookPageBookRankBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView mFirstCover, ImageView mSecondCover, ImageView mThirdCover, ImageView mFirstRank, ImageView mSecondRank, ImageView mThirdRank, TextView mFirstCategory, TextView mFirstIntroduce, TextView mFirstSerial, TextView mFirstScore, TextView mFirstTitle, TextView mSecondCategory, TextView mSecondIntroduce, TextView mSecondSerial, TextView mSecondScore, TextView mSecondTitle, TextView mThirdCategory, TextView mThirdIntroduce, TextView mThirdSerial, TextView mThirdScore, TextView mThirdTitle, View mFirstClickArea, View mSecondClickArea, View mThirdClickArea, View mDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mFirstCover = mFirstCover;
        this.mSecondCover = mSecondCover;
        this.mThirdCover = mThirdCover;
        this.mFirstRank = mFirstRank;
        this.mSecondRank = mSecondRank;
        this.mThirdRank = mThirdRank;
        this.mFirstCategory = mFirstCategory;
        this.mFirstIntroduce = mFirstIntroduce;
        this.mFirstSerial = mFirstSerial;
        this.mFirstScore = mFirstScore;
        this.mFirstTitle = mFirstTitle;
        this.mSecondCategory = mSecondCategory;
        this.mSecondIntroduce = mSecondIntroduce;
        this.mSecondSerial = mSecondSerial;
        this.mSecondScore = mSecondScore;
        this.mSecondTitle = mSecondTitle;
        this.mThirdCategory = mThirdCategory;
        this.mThirdIntroduce = mThirdIntroduce;
        this.mThirdSerial = mThirdSerial;
        this.mThirdScore = mThirdScore;
        this.mThirdTitle = mThirdTitle;
        this.mFirstClickArea = mFirstClickArea;
        this.mSecondClickArea = mSecondClickArea;
        this.mThirdClickArea = mThirdClickArea;
        this.mDivider = mDivider;
    }

    /**
     * The setter is named setRankPageBean although the field is mRankPage; callers must use the
     * setter name.
     */
    public abstract void setRankPageBean(@Nullable BookCityRankPageBean rankPageBean);

    @Nullable
    public BookCityRankPageBean getRankPageBean() {
        return mRankPage;
    }

    /**
     * Abstract; there is a single presenter field for the whole page, not one per slot.
     */
    public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }
}
