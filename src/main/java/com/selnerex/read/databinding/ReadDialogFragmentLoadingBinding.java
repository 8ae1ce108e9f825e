/*
 * Binds the loading dialog layout, keeping a Lottie animation view, a static image and four border
 * views as final fields. A single nullable Presenter is the only bindable variable; this layout
 * has no view model variable.
 */
package com.selnerex.read.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout read_dialog_fragment_loading; written in the shape of the generated bindings beside it.
 */
public abstract class ReadDialogFragmentLoadingBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView ivLoading;
    @NonNull
    public final android.widget.ImageView loadingImage;
    /**
     * Four plain View references follow, one per border side as named, each passed in separately
     * by the constructor.
     */
    @NonNull
    public final android.view.View viewLoadingBottomBorder;
    @NonNull
    public final android.view.View viewLoadingEndBorder;
    @NonNull
    public final android.view.View viewLoadingStartBorder;
    @NonNull
    public final android.view.View viewLoadingTopBorder;
    @Bindable
    @Nullable
    protected com.selnerex.config.base.Presenter mPresenter;

    /**
     * Forwards the binding component, root and local field count to ViewDataBinding before keeping
     * the six view references.
     */
    protected ReadDialogFragmentLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView ivLoading, android.widget.ImageView loadingImage, android.view.View viewLoadingBottomBorder, android.view.View viewLoadingEndBorder, android.view.View viewLoadingStartBorder, android.view.View viewLoadingTopBorder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLoading = ivLoading;
        this.loadingImage = loadingImage;
        this.viewLoadingBottomBorder = viewLoadingBottomBorder;
        this.viewLoadingEndBorder = viewLoadingEndBorder;
        this.viewLoadingStartBorder = viewLoadingStartBorder;
        this.viewLoadingTopBorder = viewLoadingTopBorder;
    }

    /**
     * The concrete binding implements this; getPresenter returns null until a presenter has been
     * stored.
     */
    public abstract void setPresenter(@Nullable com.selnerex.config.base.Presenter presenter);

    @Nullable
    public com.selnerex.config.base.Presenter getPresenter() {
        return mPresenter;
    }
}
