/*
 * Declares the fields and setters of the bookstore fragment's binding: fifteen view references and
 * two bindable variables, a Presenter and a BookStoreViewModel. Every view field is final and set
 * once in the constructor, from arguments the concrete subclass takes out of its mapped bindings
 * array, so the argument order must match the order the subclass passes them in. setPresenter and
 * setViewModel are abstract, and each subclass decides whether setting a variable triggers a
 * rebind.
 */
package com.tellefen.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tellefen.home.viewmodel.BookStoreViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.config.base.Presenter;
import com.selnerex.widget.magicindicator.MagicIndicator;
import com.selnerex.widget.view.SlipViewPager;

public abstract class BookstoreFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final View bgView;
    @NonNull
    public final ImageView leftImageView;
    @NonNull
    public final ImageView rightImageView;
    @NonNull
    public final SlipViewPager viewPager;
    @NonNull
    public final FrameLayout openView;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final LinearLayout continueLayout;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final Space space;
    @NonNull
    public final TextView chapterText;
    @NonNull
    public final TextView continueText;
    @NonNull
    public final ShapeableImageView coverImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View readBgView;

    @Bindable
    public Presenter mPresenter;

    @Bindable
    public BookStoreViewModel mViewModel;


    /**
     * _localFieldCount is the number of observable fields the binding watches. The subclass passes
     * 0 because it watches none.
     */
    public BookstoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView lottieView, View bgView, ImageView leftImageView, ImageView rightImageView,
        SlipViewPager viewPager, FrameLayout openView, ImageView closeImage, LinearLayout continueLayout,
        MagicIndicator magicIndicator, Space space, TextView chapterText, TextView continueText,
        ShapeableImageView coverImage, TextView titleText, View readBgView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
        this.bgView = bgView;
        this.leftImageView = leftImageView;
        this.rightImageView = rightImageView;
        this.viewPager = viewPager;
        this.openView = openView;
        this.closeImage = closeImage;
        this.continueLayout = continueLayout;
        this.magicIndicator = magicIndicator;
        this.space = space;
        this.chapterText = chapterText;
        this.continueText = continueText;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.readBgView = readBgView;
    }

    /**
     * In the fragment Impl, setting the presenter schedules a rebind, but setting the view model
     * does not.
     */
    public abstract void setPresenter(@Nullable Presenter presenter);
    public abstract void setViewModel(@Nullable BookStoreViewModel viewModel);

}
