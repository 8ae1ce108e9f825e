/*
 * Declares the typed face of the welfare_step_item layout: five views as public final fields,
 * among them the ConstraintLayout clViewBag and an ImageView, plus an ItemClickPresenter and a
 * ContinueSignsBean held as bindable variables. Instances come either from the static inflate
 * overloads, which inflate the layout, or from bind, which wraps a view tree already inflated from
 * it; in both cases the runtime picks the concrete class by layout id. Variables are changed
 * through the abstract setters and read back through the getters.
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

public abstract class WelfareStepItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView ContinuousSignInDay;
    @NonNull
    public final ConstraintLayout clViewBag;
    @NonNull
    public final ImageView itemImg;
    @NonNull
    public final TextView tvAward;
    @NonNull
    public final TextView tvConfirm;
    @Bindable
    public ItemClickPresenter mPresenter;
    /**
     * Unlike the two retroactive and sign rows, the item here is a ContinueSignsBean, so a
     * DaySignsBean cannot be passed to setItem.
     */
    @Bindable
    public UserSigninDto.ContinueSignsBean mItem;

    /**
     * Argument order follows the field names, with ContinuousSignInDay first; _localFieldCount
     * tells the base class how many observable fields it watches.
     */
    public WelfareStepItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ContinuousSignInDay, ConstraintLayout clViewBag, ImageView itemImg, TextView tvAward, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ContinuousSignInDay = ContinuousSignInDay;
        this.clViewBag = clViewBag;
        this.itemImg = itemImg;
        this.tvAward = tvAward;
        this.tvConfirm = tvConfirm;
    }

    public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);

    /**
     * Left to the concrete class, which decides whether a new item marks the binding dirty.
     */
    public abstract void setItem(@Nullable UserSigninDto.ContinueSignsBean Item);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    @Nullable
    public UserSigninDto.ContinueSignsBean getItem() {
        return mItem;
    }

    @NonNull
    public static WelfareStepItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WelfareStepItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent view is given, so the root comes back unattached for the caller to add.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WelfareStepItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding class is built; the type argument only fixes the
        // return type.
        return ViewDataBinding.<WelfareStepItemBinding>inflateInternal(inflater, R.layout.welfare_step_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WelfareStepItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WelfareStepItemBinding>inflateInternal(inflater, R.layout.welfare_step_item, null, false, component);
    }

    public static WelfareStepItemBinding bind(@NonNull View view) {
        // Returns the binding for a view already inflated from welfare_step_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WelfareStepItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets the runtime match the view's tag against welfare_step_item
        // before building the binding.
        return (WelfareStepItemBinding)bind(component, view, R.layout.welfare_step_item);
    }
}
