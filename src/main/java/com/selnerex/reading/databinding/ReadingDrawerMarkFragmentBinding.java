/*
 * Exposes the drawer bookmark layout's RecyclerView, found at inflation, as a field; the layout
 * has no variables.
 */
package com.selnerex.reading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ReadingDrawerMarkFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;


    public ReadingDrawerMarkFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
