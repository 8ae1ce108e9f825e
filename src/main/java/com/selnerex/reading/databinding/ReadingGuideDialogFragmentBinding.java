/*
 * Abstract binding for the guide dialog. It holds a RelativeLayout, two guide images and the
 * presenter variable. The subclass's setPresenter stores into mPresenter, which getPresenter
 * returns and the click handler reads. Clicks are wired only on the RelativeLayout; the two images
 * are exposed for code outside the binding.
 */
package com.selnerex.reading.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.config.base.Presenter;

public abstract class ReadingGuideDialogFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final ImageView guideImageView;

    @NonNull
    public final ImageView guideImageView1;


    @Bindable
    public Presenter mPresenter;


    /**
     * Views are stored exactly as passed; the subclass fills guideImageView from slot 3 and
     * guideImageView1 from slot 2.
     */
    public ReadingGuideDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout relativeLayout, ImageView guideImageView, ImageView guideImageView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeLayout = relativeLayout;
        this.guideImageView = guideImageView;
        this.guideImageView1 = guideImageView1;
    }

    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }
}
