/*
 * Declares the binding for the reading_give_coins_activity layout. It exposes eight views of the
 * screen, among them a back icon, two LinearLayout containers, a RecyclerView and two text views.
 * It also holds bindable slots for a Presenter and a ReadingGiveCoinsViewModel, whose setters a
 * subclass supplies. Callers get an instance through the static inflate or bind overloads, which
 * use DataBindingUtil's default component when none is passed and resolve the layout through
 * R.layout.reading_give_coins_activity.
 */
package com.tellefen.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellefen.usercenter.R;
import com.tellefen.usercenter.viewmodel.ReadingGiveCoinsViewModel;
import com.selnerex.config.base.Presenter;

public abstract class ReadingGiveCoinsActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivReadingAgainTimeBg;

    @NonNull
    public final LinearLayout layoutReadingAgainTime;

    @NonNull
    public final LinearLayout layoutReadingTime;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTodayReadend;

    @NonNull
    public final TextView tvTodayRefresh;

    @NonNull
    public final View viewStatusbar;

    /**
     * Holds the presenter given to setPresenter; getPresenter returns it as is, so it is null
     * until one is set.
     */
    @Bindable
    public Presenter mPresenter;

    /**
     * Holds the view model given to setVm and read back by getVm; it may be null.
     */
    @Bindable
    public ReadingGiveCoinsViewModel mVm;

    /**
     * Assigns the views to final fields in parameter order. ImageView, LinearLayout and TextView
     * each appear twice, so passing two views of the same type in swapped positions would still
     * compile but bind each to the wrong field.
     */
    public ReadingGiveCoinsActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivBack, ImageView ivReadingAgainTimeBg,
        LinearLayout layoutReadingAgainTime, LinearLayout layoutReadingTime,
        RecyclerView recyclerView, TextView tvTodayReadend, TextView tvTodayRefresh,
        View viewStatusbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivReadingAgainTimeBg = ivReadingAgainTimeBg;
        this.layoutReadingAgainTime = layoutReadingAgainTime;
        this.layoutReadingTime = layoutReadingTime;
        this.recyclerView = recyclerView;
        this.tvTodayReadend = tvTodayReadend;
        this.tvTodayRefresh = tvTodayRefresh;
        this.viewStatusbar = viewStatusbar;
    }

    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    public abstract void setVm(@Nullable ReadingGiveCoinsViewModel vm);

    @Nullable
    public ReadingGiveCoinsViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ReadingGiveCoinsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent and does not
        // attach the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadingGiveCoinsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with DataBindingUtil's default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReadingGiveCoinsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReadingGiveCoinsActivityBinding>inflateInternal(inflater, R.layout.reading_give_coins_activity, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ReadingGiveCoinsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ReadingGiveCoinsActivityBinding>inflateInternal(inflater, R.layout.reading_give_coins_activity, null, false, component);
    }

    public static ReadingGiveCoinsActivityBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReadingGiveCoinsActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ReadingGiveCoinsActivityBinding)bind(component, view, R.layout.reading_give_coins_activity);
    }
}
