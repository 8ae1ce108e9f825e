/*
 * Holds the single CustomEmptyView of an empty-state list row and the bindable EmptyItemBean that
 * the implementation reads to size that view.
 */
package com.selnerex.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ReadExclusiveItemEmptyBinding extends ViewDataBinding {
    @NonNull
    public final com.tellefen.common.view.CustomEmptyView emptyView;
    @Bindable
    public com.tellefen.model.EmptyItemBean mEmptyItem;

    public ReadExclusiveItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tellefen.common.view.CustomEmptyView emptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
    }
}
