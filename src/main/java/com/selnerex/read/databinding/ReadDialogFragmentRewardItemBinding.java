/*
 * Binds one row of the reward gift list, keeping a root ConstraintLayout, the gift image, the name
 * and coin cost texts, and a selection marker as final fields. Its two bindable variables are the
 * ReadRewardGiftItemBeans for the row and an ItemClickPresenter, a different type from the
 * Presenter the dialog bindings use. Both are nullable and are set only through abstract setters.
 */
package com.selnerex.read.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout read_dialog_fragment_reward_item; written in the shape of the generated bindings beside it.
 */
public abstract class ReadDialogFragmentRewardItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemRoot;
    @NonNull
    public final android.widget.ImageView ivGiftImage;
    @NonNull
    public final android.widget.TextView tvGiftName;
    @NonNull
    public final android.widget.TextView tvCostCoin;
    /**
     * This is an AppCompatImageView rather than a plain ImageView, unlike the gift image above it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSelected;
    @Bindable
    @Nullable
    protected com.tellefen.model.read.ReadRewardGiftItemBeans mGift;
    @Bindable
    @Nullable
    protected com.selnerex.config.adapter.ItemClickPresenter mPresenter;

    /**
     * The fields are assigned in a different order from the parameters; each is final and assigned
     * exactly once, so the order has no effect.
     */
    protected ReadDialogFragmentRewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout itemRoot, android.widget.ImageView ivGiftImage, android.widget.TextView tvGiftName, android.widget.TextView tvCostCoin, androidx.appcompat.widget.AppCompatImageView ivSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRoot = itemRoot;
        this.ivGiftImage = ivGiftImage;
        this.ivSelected = ivSelected;
        this.tvCostCoin = tvCostCoin;
        this.tvGiftName = tvGiftName;
    }

    public abstract void setGift(@Nullable com.tellefen.model.read.ReadRewardGiftItemBeans gift);

    @Nullable
    public com.tellefen.model.read.ReadRewardGiftItemBeans getGift() {
        return mGift;
    }

    /**
     * getPresenter returns null until this implementation has stored an ItemClickPresenter.
     */
    public abstract void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter presenter);

    @Nullable
    public com.selnerex.config.adapter.ItemClickPresenter getPresenter() {
        return mPresenter;
    }
}
