/*
 * Holds the setting_item layout's title and cache-size text views and its two variables, item and
 * presenter, for one settings row. inflate builds a fresh row and bind attaches to an inflated
 * one, both through the default binding component. The subclass supplies the setters, and the
 * getters return what those setters stored, which is null until they are called.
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

import com.tellefen.model.user.SettingListBean;
import com.tellefen.usercenter.R;
import com.selnerex.config.adapter.ItemClickPresenter;

/**
 * Base binding for setting_item: one setting row with its title and the cache-size label.
 */
public abstract class SettingItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView autoPayTitleTv;
    @NonNull
    public final TextView textViewCacheNum;
    @Bindable
    protected SettingListBean mItem;
    @Bindable
    protected ItemClickPresenter mPresenter;

    /**
     * Both text views arrive already found by id; nothing in this class writes their text.
     */
    protected SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView autoPayTitleTv, TextView textViewCacheNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoPayTitleTv = autoPayTitleTv;
        this.textViewCacheNum = textViewCacheNum;
    }

    public abstract void setItem(@Nullable SettingListBean item);

    @Nullable
    public SettingListBean getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static SettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the row takes its layout params from root but is not added to
        // it.
        return (SettingItemBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.setting_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingItemBinding bind(@NonNull View view) {
        return (SettingItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.setting_item);
    }
}
