/*
 * Abstract binding for the bookstore label fragment's layout, holding its single FrameLayout view
 * and a bindable Presenter. The frameLayout field is set once, in the constructor, from the
 * argument the subclass supplies.
 */
package com.tellefen.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.config.base.Presenter;

public abstract class BookstoreLabelFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout frameLayout;

    @Bindable
    public Presenter mPresenter;


    public BookstoreLabelFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }

}
