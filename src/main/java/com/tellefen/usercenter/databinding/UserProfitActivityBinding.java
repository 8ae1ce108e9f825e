/*
 * Declares the view and variable surface for the profit screen layout. It holds seven views as
 * final fields and two bindable variables, a Presenter and an AccountBean, whose setters a
 * concrete subclass supplies. Every static inflate and bind factory ends in the data binding
 * library's inflateInternal or bind with the user_profit_activity layout. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.tellefen.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tellefen.usercenter.R;
import com.selnerex.config.base.Presenter;

public abstract class UserProfitActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.selnerex.widget.magicindicator.MagicIndicator magicIndicatorProfitTab;
    @NonNull
    public final com.selnerex.widget.shadow.ShadowLayout shadowLayoutProfitAccount;
    @NonNull
    public final com.selnerex.widget.shadow.ShadowLayout shadowLayoutProfitDetail;
    @NonNull
    public final com.selnerex.widget.refresh.MySmartRefreshLayout smartRefreshLayoutBaseList;
    @NonNull
    public final TextView textViewProfitAccountNum;
    @NonNull
    public final Button textViewProfitCashBtn;
    @NonNull
    public final ViewPager viewPagerProfitDetail;
    /**
     * The subclass's click handler reads this when a click happens. Set it through setPresenter so
     * dirty flags and property notification follow.
     */
    @Bindable
    public Presenter mPresenter;
    /**
     * The account whose balance the subclass shows, and into which edits of the balance text are
     * written back.
     */
    @Bindable
    public com.selnerex.config.global.bean.AccountBean mAc;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass registers. Each
     * view argument comes from the subclass's mapped binding array.
     */
    public UserProfitActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.selnerex.widget.magicindicator.MagicIndicator magicIndicatorProfitTab
        , com.selnerex.widget.shadow.ShadowLayout shadowLayoutProfitAccount
        , com.selnerex.widget.shadow.ShadowLayout shadowLayoutProfitDetail
        , com.selnerex.widget.refresh.MySmartRefreshLayout smartRefreshLayoutBaseList
        , TextView textViewProfitAccountNum
        , Button textViewProfitCashBtn
        , ViewPager viewPagerProfitDetail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicatorProfitTab = magicIndicatorProfitTab;
        this.shadowLayoutProfitAccount = shadowLayoutProfitAccount;
        this.shadowLayoutProfitDetail = shadowLayoutProfitDetail;
        this.smartRefreshLayoutBaseList = smartRefreshLayoutBaseList;
        this.textViewProfitAccountNum = textViewProfitAccountNum;
        this.textViewProfitCashBtn = textViewProfitCashBtn;
        this.viewPagerProfitDetail = viewPagerProfitDetail;
    }
    /**
     * Abstract so the subclass can mark dirty bits and request a rebind along with storing the
     * value.
     */
    public abstract void setPresenter(@Nullable Presenter Presenter);
    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }
    /**
     * The subclass implementation also registers the bean for observation, so changes the bean
     * announces trigger rebinding.
     */
    public abstract void setAc(@Nullable com.selnerex.config.global.bean.AccountBean Ac);
    @Nullable
    public com.selnerex.config.global.bean.AccountBean getAc() {
        return mAc;
    }
    @NonNull
    public static UserProfitActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserProfitActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UserProfitActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attachToRoot, so the returned root has no parent and
        // no parent layout params are applied.
        return (UserProfitActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_profit_activity, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static UserProfitActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when user_profit_activity is a data binding layout whose binding
        // class is this type.
        return (UserProfitActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_profit_activity, root, attachToRoot, bindingComponent);
    }
    public static UserProfitActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserProfitActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view of the user_profit_activity layout instead of inflating a
        // new one.
        return (UserProfitActivityBinding)bind(bindingComponent, view, R.layout.user_profit_activity);
    }
}
