/*
 * Abstract data binding for a recommendation screen. It holds final references to its views, set
 * once by the subclass constructor, plus a bindable view model and presenter. Subclasses implement
 * both setters, which store the value and request a rebind.
 */
package com.selnerex.book.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.book.viewmodel.ForYouRecommendViewModel;
import com.selnerex.config.base.Presenter;

public abstract class BookActivityForYouRecommendBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final View viewCallback;

    @NonNull
    public final View viewStatusBar;

    @NonNull
    public final View viewFooter;

    /**
     * Current view model; it stays null until setViewModel runs.
     */
    @Bindable
    public ForYouRecommendViewModel mViewModel;

    /**
     * Target of forwarded clicks; while it is null, the subclass drops taps.
     */
    @Bindable
    public Presenter mPresenter;

    /**
     * _localFieldCount is the number of observables the subclass watches, one in
     * BookActivityForYouRecommendBindingImpl.
     */
    public BookActivityForYouRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RecyclerView rvList, TextView tvAction, TextView tvSubtitle, View viewCallback, View viewStatusBar, View viewFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvList = rvList;
        this.tvAction = tvAction;
        this.tvSubtitle = tvSubtitle;
        this.viewCallback = viewCallback;
        this.viewStatusBar = viewStatusBar;
        this.viewFooter = viewFooter;
    }

    public abstract void setViewModel(@Nullable ForYouRecommendViewModel viewModel);

    public abstract void setPresenter(@Nullable Presenter presenter);

}
