/*
 * Base for a header row with no named child views; it keeps one bindable title string.
 */
package com.selnerex.read.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ReadExclusiveItemHeaderBinding extends ViewDataBinding {
    @Bindable
    public String mTitle;

    public ReadExclusiveItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
