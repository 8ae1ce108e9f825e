/*
 * Declares the empty-comment row binding, which holds only the bindable empty-item bean and passes
 * its constructor arguments straight to ViewDataBinding.
 */
package com.selnerex.read.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ReadItemCommentEmptyBinding extends ViewDataBinding {

    @Bindable
    public com.tellefen.model.EmptyItemBean mEmptyItem;

    public ReadItemCommentEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
