/*
 * Declares the typed face of the welfare_sign_item2 layout: six views reachable as public final
 * fields, among them a ConstraintLayout container and a plain View, plus an ItemClickPresenter and
 * a DaySignsBean held as bindable variables. Static inflate overloads create the layout and its
 * binding in one step, while bind attaches to a view tree already inflated from this layout. The
 * abstract setters are the route for changing the variables, leaving any rebind scheduling to the
 * concrete class, and the getters return the last stored value.
 */
package com.tellefen.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.libraries.signin.UserSigninDto;
import com.tellefen.usercenter.R;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class WelfareSignItem2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView alreadySignedInIv;
    @NonNull
    public final View bottomV;
    @NonNull
    public final ImageView ivSignInIcon;
    @NonNull
    public final ConstraintLayout llViewBag;
    @NonNull
    public final TextView tvSignInLimitIcon;
    @NonNull
    public final TextView tvSignInWeekend;
    /**
     * Both variables are public, so assigning them directly bypasses the setters and whatever the
     * concrete class does there.
     */
    @Bindable
    public ItemClickPresenter mPresenter;
    @Bindable
    public UserSigninDto.DaySignsBean mItem;

    /**
     * Views arrive already resolved from the mapped layout; the argument order follows the field
     * names, not the slot order in the layout.
     */
    public WelfareSignItem2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView alreadySignedInIv, View bottomV, ImageView ivSignInIcon, ConstraintLayout llViewBag, TextView tvSignInLimitIcon, TextView tvSignInWeekend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alreadySignedInIv = alreadySignedInIv;
        this.bottomV = bottomV;
        this.ivSignInIcon = ivSignInIcon;
        this.llViewBag = llViewBag;
        this.tvSignInLimitIcon = tvSignInLimitIcon;
        this.tvSignInWeekend = tvSignInWeekend;
    }

    public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);

    public abstract void setItem(@Nullable UserSigninDto.DaySignsBean Item);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    @Nullable
    public UserSigninDto.DaySignsBean getItem() {
        return mItem;
    }

    @NonNull
    public static WelfareSignItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is null unless the app installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WelfareSignItem2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WelfareSignItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id chooses the binding class the runtime builds; the type argument only sets
        // the return type.
        return ViewDataBinding.<WelfareSignItem2Binding>inflateInternal(inflater, R.layout.welfare_sign_item2, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WelfareSignItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WelfareSignItem2Binding>inflateInternal(inflater, R.layout.welfare_sign_item2, null, false, component);
    }

    public static WelfareSignItem2Binding bind(@NonNull View view) {
        // Resolves the binding for a view already inflated from welfare_sign_item2.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WelfareSignItem2Binding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is handed to bind so the runtime can check the view against
        // welfare_sign_item2.
        return (WelfareSignItem2Binding)bind(component, view, R.layout.welfare_sign_item2);
    }
}
