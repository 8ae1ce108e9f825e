/*
 * Declares the binding for the profit-detail fragment layout: a RecyclerView field and a bindable
 * MyProfitViewModel whose setter a subclass supplies. The static inflate and bind factories
 * resolve to the user_profit_detail_fragment layout through the data binding library. When no
 * component is given, they use DataBindingUtil.getDefaultComponent().
 */
package com.tellefen.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellefen.usercenter.R;
import com.tellefen.usercenter.viewmodel.MyProfitViewModel;

public abstract class UserProfitDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerViewProfitDetail;
    /**
     * Holds the view model whose viewEmpty flag the subclass observes. Change it through setVm so
     * the binding rebinds.
     */
    @Bindable
    public MyProfitViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass uses. The RecyclerView comes
     * from its mapped binding array.
     */
    public UserProfitDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerViewProfitDetail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewProfitDetail = recyclerViewProfitDetail;
    }
    public abstract void setVm(@Nullable MyProfitViewModel Vm);
    @Nullable
    public MyProfitViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static UserProfitDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserProfitDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UserProfitDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false mean the root comes back detached.
        return (UserProfitDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_profit_detail_fragment, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static UserProfitDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (UserProfitDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_profit_detail_fragment, root, attachToRoot, bindingComponent);
    }
    public static UserProfitDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserProfitDetailFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view of user_profit_detail_fragment instead of inflating a new one.
        return (UserProfitDetailFragmentBinding)bind(bindingComponent, view, R.layout.user_profit_detail_fragment);
    }
}
