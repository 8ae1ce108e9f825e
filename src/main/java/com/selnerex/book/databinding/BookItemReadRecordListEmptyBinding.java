/*
 * Abstract base for the empty-state row of the read-record list. The constructor sets final
 * references to its image, shadow and text views once. It also declares the bindable variables
 * mItem and mPresenter, which the subclass's setters store.
 */
package com.selnerex.book.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.EmptyItemBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.widget.shadow.ShadowLayout;

public abstract class BookItemReadRecordListEmptyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final ShadowLayout shadowLayout;
    @NonNull
    public final TextView tvEmpty;
    /**
     * Stored by setItem and not read by any binding expression shown here.
     */
    @Bindable
    public EmptyItemBean mItem;
    @Bindable
    public ItemClickPresenter mPresenter;

    public BookItemReadRecordListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivEmpty, ShadowLayout shadowLayout, TextView tvEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEmpty = ivEmpty;
        this.shadowLayout = shadowLayout;
        this.tvEmpty = tvEmpty;
    }
}
