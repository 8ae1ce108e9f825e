/*
 * Exposes the reading drawer's MagicIndicator and ViewPager, found at inflation, as public fields.
 * The layout declares no variables, so the subclass only sets up these views.
 */
package com.selnerex.reading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selnerex.widget.magicindicator.MagicIndicator;

public abstract class ReadingDrawerFragmentBinding extends ViewDataBinding {

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager viewPager;


    public ReadingDrawerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MagicIndicator magicIndicator, ViewPager viewPager) {
        // The views are stored exactly as passed; the subclass takes them from slots 1 and 2 of
        // its bindings array.
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }
}
