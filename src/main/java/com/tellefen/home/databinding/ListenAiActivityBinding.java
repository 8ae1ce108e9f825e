/*
 * Declares the views of the listen screen and its two bindable values, a ListenAiViewModel and a
 * Presenter. A subclass supplies every view, already cast, through the constructor, which stores
 * each one in a final field. The bindable values are set later through the abstract setters.
 * Nothing here reads the view model or the presenter, so what is done with the views is left to
 * callers and the subclass.
 */
package com.tellefen.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tellefen.common.view.CustomEmptyView;
import com.tellefen.home.viewmodel.ListenAiViewModel;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.config.base.Presenter;
import com.selnerex.config.tool.appbarlayout.SmoothAppBarLayout;
import com.selnerex.widget.dm.widget.DMTextureView;

public abstract class ListenAiActivityBinding extends ViewDataBinding {

    /**
     * The view fields are final and non-null: each is assigned once in the constructor from a slot
     * the subclass picks, e.g. adContainer from slot 14, the view with id ad_container.
     */
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final RelativeLayout adLayout;
    @NonNull
    public final ImageView aiBookBg;
    /**
     * appBarLayoutHeaderView comes from slot 8, id appBarLayout_headerView; its type is
     * SmoothAppBarLayout, so the layout must use that class there or the subclass cast fails.
     */
    @NonNull
    public final SmoothAppBarLayout appBarLayoutHeaderView;
    @NonNull
    public final TextView autherNameTv;
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final TextView barrageTv;
    @NonNull
    public final View bgV;
    @NonNull
    public final ShapeableImageView bookCoverRiv;
    @NonNull
    public final TextView chapterNameTv;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout contentCl;
    @NonNull
    public final DMTextureView dmTextureView;
    @NonNull
    public final ImageView joinShelfIv;
    @NonNull
    public final LinearLayout joinShelfLayout;
    @NonNull
    public final TextView joinShelfTv;
    @NonNull
    public final RelativeLayout linearLayoutTabView;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final ImageView playAdvancingBtn;
    @NonNull
    public final ImageView playBackBtn;
    @NonNull
    public final ImageView playBtn;
    @NonNull
    public final RelativeLayout playBtnLayout;
    @NonNull
    public final ProgressBar playLoading;
    @NonNull
    public final ImageView playNextBtn;
    @NonNull
    public final ImageView playPreviousBtn;
    @NonNull
    public final TextView selectToneTv;
    @NonNull
    public final ImageView shareIv;
    @NonNull
    public final LinearLayout speakingRateLl;
    @NonNull
    public final View statusBar;
    @NonNull
    public final CustomEmptyView statusView;
    /**
     * commentCountTitleTv and writeCommentTv come from ids textView_commentCountTitle and
     * textView_writeCommentView, slots 33 and 34; these field names differ from the ids.
     */
    @NonNull
    public final TextView commentCountTitleTv;
    @NonNull
    public final TextView writeCommentTv;
    @NonNull
    public final LinearLayout timingLayout;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView toReadBookTv;
    /**
     * bookCommentPager is the ViewPager with id viewPager_bookComment, slot 35.
     */
    @NonNull
    public final ViewPager bookCommentPager;
    /**
     * Set through setViewModel or setVariable with BR.viewModel; the subclass only stores it.
     */
    @Bindable
    public ListenAiViewModel mViewModel;
    /**
     * Set through setPresenter or setVariable with BR.presenter, and likewise only stored.
     */
    @Bindable
    public Presenter mPresenter;

    /**
     * Parameters are positional and many share a type, such as the nine ImageView ones, so
     * swapping two in the subclass call compiles but binds the wrong view; the order must match
     * the field assignments below.
     */
    public ListenAiActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout adContainer, RelativeLayout adLayout, ImageView aiBookBg,
        SmoothAppBarLayout appBarLayoutHeaderView, TextView autherNameTv, ImageView backIv,
        TextView barrageTv, View bgV, ShapeableImageView bookCoverRiv, TextView chapterNameTv,
        CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout contentCl,
        DMTextureView dmTextureView, ImageView joinShelfIv, LinearLayout joinShelfLayout,
        TextView joinShelfTv, RelativeLayout linearLayoutTabView, LinearLayout listLayout,
        ImageView playAdvancingBtn, ImageView playBackBtn, ImageView playBtn,
        RelativeLayout playBtnLayout, ProgressBar playLoading, ImageView playNextBtn,
        ImageView playPreviousBtn, TextView selectToneTv, ImageView shareIv,
        LinearLayout speakingRateLl, View statusBar, CustomEmptyView statusView,
        TextView commentCountTitleTv, TextView writeCommentTv, LinearLayout timingLayout,
        LinearLayout titleLayout, TextView toReadBookTv, ViewPager bookCommentPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adLayout = adLayout;
        this.aiBookBg = aiBookBg;
        this.appBarLayoutHeaderView = appBarLayoutHeaderView;
        this.autherNameTv = autherNameTv;
        this.backIv = backIv;
        this.barrageTv = barrageTv;
        this.bgV = bgV;
        this.bookCoverRiv = bookCoverRiv;
        this.chapterNameTv = chapterNameTv;
        this.collapsingToolbar = collapsingToolbar;
        this.contentCl = contentCl;
        this.dmTextureView = dmTextureView;
        this.joinShelfIv = joinShelfIv;
        this.joinShelfLayout = joinShelfLayout;
        this.joinShelfTv = joinShelfTv;
        this.linearLayoutTabView = linearLayoutTabView;
        this.listLayout = listLayout;
        this.playAdvancingBtn = playAdvancingBtn;
        this.playBackBtn = playBackBtn;
        this.playBtn = playBtn;
        this.playBtnLayout = playBtnLayout;
        this.playLoading = playLoading;
        this.playNextBtn = playNextBtn;
        this.playPreviousBtn = playPreviousBtn;
        this.selectToneTv = selectToneTv;
        this.shareIv = shareIv;
        this.speakingRateLl = speakingRateLl;
        this.statusBar = statusBar;
        this.statusView = statusView;
        this.commentCountTitleTv = commentCountTitleTv;
        this.writeCommentTv = writeCommentTv;
        this.timingLayout = timingLayout;
        this.titleLayout = titleLayout;
        this.toReadBookTv = toReadBookTv;
        this.bookCommentPager = bookCommentPager;
    }

    /**
     * Implementations receive the value from setVariable as well as from direct calls, and null is
     * allowed.
     */
    public abstract void setViewModel(@Nullable ListenAiViewModel viewModel);

    public abstract void setPresenter(@Nullable Presenter presenter);

}
