/*
 * Binds the reward dialog layout, holding eleven views as final fields, including a RecyclerView,
 * the close and recharge controls, and the nickname and reward count texts. Three nullable
 * bindable variables sit beside them: a RewardDialogViewModel, an AccountBean and a Presenter.
 * Each is written only through an abstract setter that a subclass implements. Each is read back by
 * a getter that returns the field as stored, or null until it is set.
 */
package com.selnerex.read.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout read_dialog_fragment_reward; written in the shape of the generated bindings beside it.
 */
public abstract class ReadDialogFragmentRewardBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View bottomLine;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivReward;
    @NonNull
    public final android.widget.ImageView ivUserIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvNickName;
    @NonNull
    public final android.widget.TextView tvNickNameTab;
    @NonNull
    public final android.widget.TextView tvRecharge;
    @NonNull
    public final android.widget.TextView tvRewardCount;
    @NonNull
    public final android.widget.TextView tvRewardNumTips;
    @NonNull
    public final android.view.View viewHead;
    @Bindable
    @Nullable
    protected com.selnerex.read.viewmodel.RewardDialogViewModel mViewModel;
    /**
     * Backs the setAc and getAc pair; the accessor names do not follow the field name, so callers
     * reach this value as setAc and getAc.
     */
    @Bindable
    @Nullable
    protected com.selnerex.config.global.bean.AccountBean mAccount;
    @Bindable
    @Nullable
    protected com.selnerex.config.base.Presenter mPresenter;

    /**
     * The base ViewDataBinding gets the binding component, root and local field count first; the
     * eleven views are then stored in parameter order.
     */
    protected ReadDialogFragmentRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View bottomLine, android.widget.ImageView ivClose, android.widget.ImageView ivReward, android.widget.ImageView ivUserIcon, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvNickName, android.widget.TextView tvNickNameTab, android.widget.TextView tvRecharge, android.widget.TextView tvRewardCount, android.widget.TextView tvRewardNumTips, android.view.View viewHead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.ivClose = ivClose;
        this.ivReward = ivReward;
        this.ivUserIcon = ivUserIcon;
        this.recyclerView = recyclerView;
        this.tvNickName = tvNickName;
        this.tvNickNameTab = tvNickNameTab;
        this.tvRecharge = tvRecharge;
        this.tvRewardCount = tvRewardCount;
        this.tvRewardNumTips = tvRewardNumTips;
        this.viewHead = viewHead;
    }

    public abstract void setViewModel(@Nullable com.selnerex.read.viewmodel.RewardDialogViewModel viewModel);

    @Nullable
    public com.selnerex.read.viewmodel.RewardDialogViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * This setter is abstract; the concrete binding stores the value in mAccount, which getAc
     * returns.
     */
    public abstract void setAc(@Nullable com.selnerex.config.global.bean.AccountBean ac);

    @Nullable
    public com.selnerex.config.global.bean.AccountBean getAc() {
        return mAccount;
    }

    /**
     * Follows the same pattern as the other two variables: getPresenter returns whatever this
     * implementation last stored in mPresenter, or null.
     */
    public abstract void setPresenter(@Nullable com.selnerex.config.base.Presenter presenter);

    @Nullable
    public com.selnerex.config.base.Presenter getPresenter() {
        return mPresenter;
    }
}
