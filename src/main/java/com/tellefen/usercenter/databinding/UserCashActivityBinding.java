/*
 * Declares the abstract binding type for the user_cash_activity layout. It holds the six views
 * that the layout exposes, plus three bindable variables: a MyProfitViewModel, a Presenter and an
 * AccountBean. The static inflate and bind methods all come down to inflateInternal or bind with
 * R.layout.user_cash_activity, and the data binding runtime returns the concrete subclass for that
 * layout. Subclasses implement the three setters, while the getters read the fields directly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tellefen.usercenter.R;
import com.tellefen.usercenter.viewmodel.MyProfitViewModel;
import com.selnerex.config.base.Presenter;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.widget.refresh.MySmartRefreshLayout;
import com.selnerex.widget.shadow.ShadowLayout;

/**
 * Callers use this type, while the view casts and rebinding live in the subclass.
 */
public abstract class UserCashActivityBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once, in the constructor, from the subclass's mapped views
     * array.
     */
    @NonNull
    public final RecyclerView recyclerViewCashList;
    @NonNull
    public final ShadowLayout shadowLayoutCashAccount;
    @NonNull
    public final ShadowLayout shadowLayoutCashBottom;
    @NonNull
    public final MySmartRefreshLayout smartRefreshLayoutBaseList;
    @NonNull
    public final TextView textViewCashAccountNum;
    /**
     * Declared as a Button, even though its name uses textView.
     */
    @NonNull
    public final Button textViewCashWxBtn;

    /**
     * These fields are public. Writing one directly skips the setter, so no dirty bit is set and
     * no rebind follows. Use setVm, setPresenter or setAc instead.
     */
    @Bindable
    public MyProfitViewModel mVm;
    @Bindable
    public Presenter mPresenter;
    @Bindable
    public AccountBean mAc;

    public UserCashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerViewCashList, ShadowLayout shadowLayoutCashAccount,
        ShadowLayout shadowLayoutCashBottom, MySmartRefreshLayout smartRefreshLayoutBaseList,
        TextView textViewCashAccountNum, Button textViewCashWxBtn) {
        // _localFieldCount sizes the superclass's table of observed objects. The subclass passes
        // 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewCashList = recyclerViewCashList;
        this.shadowLayoutCashAccount = shadowLayoutCashAccount;
        this.shadowLayoutCashBottom = shadowLayoutCashBottom;
        this.smartRefreshLayoutBaseList = smartRefreshLayoutBaseList;
        this.textViewCashAccountNum = textViewCashAccountNum;
        this.textViewCashWxBtn = textViewCashWxBtn;
    }
    public abstract void setVm(@Nullable MyProfitViewModel vm);
    @Nullable
    public MyProfitViewModel getVm() {
        return mVm;
    }
    public abstract void setPresenter(@Nullable Presenter presenter);
    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }
    /**
     * In the subclass, setAc also registers the bean so that its property changes trigger a
     * rebind.
     */
    public abstract void setAc(@Nullable AccountBean ac);
    @Nullable
    public AccountBean getAc() {
        return mAc;
    }
    @NonNull
    public static UserCashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Both non-deprecated inflate forms forward to the deprecated ones with the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserCashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UserCashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the new view is left unattached.
        return ViewDataBinding.<UserCashActivityBinding>inflateInternal(inflater,  R.layout.user_cash_activity, null, false, component);
    }
    @Deprecated
    @NonNull
    public static UserCashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UserCashActivityBinding>inflateInternal(inflater,  R.layout.user_cash_activity, root, attachToRoot, component);
    }
    public static UserCashActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserCashActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that is already inflated, selecting the binding class by the layout id.
        return (UserCashActivityBinding)bind(component, view, R.layout.user_cash_activity);
    }
}
