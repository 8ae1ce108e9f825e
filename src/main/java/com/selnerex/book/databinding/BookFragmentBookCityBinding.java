/*
 * Abstract binding for the book-city fragment layout. The constructor receives each view with an
 * id already found and keeps it in a public final field, so code reaches the views without
 * lookups. The two bindable variables live in protected fields that only the concrete subclass's
 * setters fill. The getters here just read those fields, so they return null until a setter has
 * run.
 */
package com.selnerex.book.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selnerex.book.viewmodel.BookCityViewModel;
import com.selnerex.config.base.Presenter;
import com.selnerex.widget.magicindicator.MagicIndicator;
import com.selnerex.widget.view.SlipViewPager;

/**
 * Holds the book-city views: the tab indicator and pager, and the continue-reading card that slides in from the right.
 */
public abstract class BookFragmentBookCityBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clReadRecord;
    @NonNull
    public final ImageView ivLastBookArrow;
    @NonNull
    public final ImageView ivLastBookArrowBg;
    @NonNull
    public final ImageView moreButton;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView refreshButton;
    @NonNull
    public final MagicIndicator miTitle;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView tvLastBookContinueRead;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View switchButton;
    @NonNull
    public final SlipViewPager vpTabContent;
    @Bindable
    protected BookCityViewModel viewModel;

    @Bindable
    protected Presenter presenter;

    /**
     * _localFieldCount is passed on to ViewDataBinding and sizes the set of observable fields the
     * layout's expressions watch. The views follow in a fixed parameter order.
     */
    protected BookFragmentBookCityBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clReadRecord, ImageView ivLastBookArrow, ImageView ivLastBookArrowBg, ImageView moreButton, ImageView coverImage, ImageView refreshButton, MagicIndicator miTitle, TextView progressText, TextView tvLastBookContinueRead, TextView titleText, View switchButton, SlipViewPager vpTabContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clReadRecord = clReadRecord;
        this.ivLastBookArrow = ivLastBookArrow;
        this.ivLastBookArrowBg = ivLastBookArrowBg;
        this.moreButton = moreButton;
        this.coverImage = coverImage;
        this.refreshButton = refreshButton;
        this.miTitle = miTitle;
        this.progressText = progressText;
        this.tvLastBookContinueRead = tvLastBookContinueRead;
        this.titleText = titleText;
        this.switchButton = switchButton;
        this.vpTabContent = vpTabContent;
    }

    /**
     * Abstract, so the subclass decides how the value is stored and rebound.
     * BookItemBookCity1With3BindingImpl's setters, for comparison, store the value, set a dirty
     * bit and request a rebind.
     */
    public abstract void setViewModel(@Nullable BookCityViewModel viewModel);

    @Nullable
    public BookCityViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Same pattern as setViewModel, for the click presenter.
     */
    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return presenter;
    }
}
