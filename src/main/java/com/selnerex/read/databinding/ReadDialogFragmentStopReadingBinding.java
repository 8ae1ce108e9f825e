/*
 * Binds the stop-reading dialog layout, holding its root ConstraintLayout, an image, two action
 * texts and a content text as final fields. A nullable StopReadingDialogViewModel and a nullable
 * Presenter are its bindable variables. The setters are abstract and supplied by a subclass. The
 * getters here return the fields as stored, so both are null before the setters run.
 */
package com.selnerex.read.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout read_dialog_fragment_stop_reading; written in the shape of the generated bindings beside it.
 */
public abstract class ReadDialogFragmentStopReadingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout stopLayout;
    /**
     * This field is typed as ImageView, unlike the TextView fields around it.
     */
    @NonNull
    public final android.widget.ImageView tvStopContent;
    @NonNull
    public final android.widget.TextView tvKeepReading;
    @NonNull
    public final android.widget.TextView tvStopNow;
    @NonNull
    public final android.widget.TextView tvContent;
    @Bindable
    @Nullable
    protected com.selnerex.read.viewmodel.StopReadingDialogViewModel mViewModel;
    @Bindable
    @Nullable
    protected com.selnerex.config.base.Presenter mPresenter;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding, then stores the
     * five views in parameter order.
     */
    protected ReadDialogFragmentStopReadingBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout stopLayout, android.widget.ImageView tvStopContent, android.widget.TextView tvKeepReading, android.widget.TextView tvStopNow, android.widget.TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stopLayout = stopLayout;
        this.tvStopContent = tvStopContent;
        this.tvKeepReading = tvKeepReading;
        this.tvStopNow = tvStopNow;
        this.tvContent = tvContent;
    }

    public abstract void setViewModel(@Nullable com.selnerex.read.viewmodel.StopReadingDialogViewModel viewModel);

    @Nullable
    public com.selnerex.read.viewmodel.StopReadingDialogViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * This setter is abstract like setViewModel; a subclass decides how mPresenter is filled.
     */
    public abstract void setPresenter(@Nullable com.selnerex.config.base.Presenter presenter);

    @Nullable
    public com.selnerex.config.base.Presenter getPresenter() {
        return mPresenter;
    }
}
