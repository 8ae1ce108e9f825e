/*
 * Declares the binding for the main_year_tab_item layout. It holds the text view and the
 * ShadowLayout of one year tab, plus two bindable slots: the UserPreferenceInfoBean item and the
 * ItemClickPresenter, whose setters a subclass implements. The static inflate and bind overloads
 * either fill in DataBindingUtil's default component or pass the given one. They end in
 * inflateInternal or the base bind with R.layout.main_year_tab_item and cast the result to this
 * type.
 */
package com.tellefen.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.user.UserPreferenceInfoBean;
import com.tellefen.usercenter.R;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.widget.shadow.ShadowLayout;

public abstract class MainYearTabItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView yearChoiceTabText;

    @NonNull
    public final ShadowLayout yearChoiceTabView;

    /**
     * Returned by getItem. It should be changed through setItem, which in the implementing class
     * also marks the title text for refresh.
     */
    @Bindable
    public UserPreferenceInfoBean mItem;

    @Bindable
    public ItemClickPresenter mPresenter;

    /**
     * Stores the views handed in by a subclass constructor in final fields, so these references
     * hold for the binding's whole lifetime.
     */
    public MainYearTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView yearChoiceTabText, ShadowLayout yearChoiceTabView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.yearChoiceTabText = yearChoiceTabText;
        this.yearChoiceTabView = yearChoiceTabView;
    }

    public abstract void setItem(@Nullable UserPreferenceInfoBean item);

    @Nullable
    public UserPreferenceInfoBean getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static MainYearTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainYearTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainYearTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainYearTabItemBinding>inflateInternal(inflater, R.layout.main_year_tab_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MainYearTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the new view is not attached anywhere
        // and the caller must add it.
        return ViewDataBinding.<MainYearTabItemBinding>inflateInternal(inflater, R.layout.main_year_tab_item, null, false, component);
    }

    public static MainYearTabItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainYearTabItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind is keyed by the layout id, and this cast narrows its result to the year
        // tab binding.
        return (MainYearTabItemBinding)bind(component, view, R.layout.main_year_tab_item);
    }
}
