/*
 * Declares the typed face of the welfare_retroactive_item layout: three view fields filled once by
 * a subclass constructor, plus an ItemClickPresenter and a DaySignsBean held as bindable
 * variables. Callers get an instance either from the static inflate overloads, which inflate the
 * layout, or from bind, which attaches to a view tree already inflated from it; either way the
 * runtime builds the concrete class for that layout id. Variables are then changed through the
 * abstract setters, which the concrete class implements, and the getters return whatever was last
 * stored.
 */
package com.tellefen.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.libraries.signin.UserSigninDto;
import com.tellefen.usercenter.R;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class WelfareRetroactiveItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView circle;
    @NonNull
    public final ImageView select;
    @NonNull
    public final TextView tvState;
    /**
     * Both variables are public, so assigning them directly bypasses the setters and any dirty
     * marking the concrete class does there.
     */
    @Bindable
    public ItemClickPresenter mPresenter;
    @Bindable
    public UserSigninDto.DaySignsBean mItem;

    public WelfareRetroactiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView circle, ImageView select, TextView tvState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circle = circle;
        this.select = select;
        this.tvState = tvState;
    }

    /**
     * Goes through the concrete class so the change can be marked dirty and trigger a rebind;
     * writing mPresenter directly skips that.
     */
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
    public static WelfareRetroactiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent, which is null unless one was
        // installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WelfareRetroactiveItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so no parent layout params apply and the caller must add the
        // returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WelfareRetroactiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding class the runtime builds; the type argument only
        // fixes the return type.
        return ViewDataBinding.<WelfareRetroactiveItemBinding>inflateInternal(inflater, R.layout.welfare_retroactive_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WelfareRetroactiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WelfareRetroactiveItemBinding>inflateInternal(inflater, R.layout.welfare_retroactive_item, null, false, component);
    }

    public static WelfareRetroactiveItemBinding bind(@NonNull View view) {
        // Resolves the binding for a view already inflated from welfare_retroactive_item, using
        // the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WelfareRetroactiveItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the runtime can match the view's tag against
        // welfare_retroactive_item before building the binding.
        return (WelfareRetroactiveItemBinding)bind(component, view, R.layout.welfare_retroactive_item);
    }
}
