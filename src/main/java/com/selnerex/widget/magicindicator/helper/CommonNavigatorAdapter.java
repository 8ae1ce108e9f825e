/*
 * Base for the data a navigator shows: subclasses give the tab count, a title view per index and
 * an optional indicator, and notifyDataSetChanged tells every registered observer to rebuild.
 */
package com.selnerex.widget.magicindicator.helper;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

import d.m.f.e.indicator.IndicatorPageListener;
import d.m.f.e.indicator.IndicatorSelectionListener;

/**
 * Supplies a CommonNavigator with its tab count, one title view per tab and the indicator drawn
 * under the titles; notifyDataSetChanged rebuilds the navigator.
 */
public abstract class CommonNavigatorAdapter {
    /**
     * Holds the observers of the navigators using this adapter; each notifyDataSetChanged calls
     * onChanged on all of them.
     */
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract IndicatorSelectionListener getTitleView(Context context, int index);

    /** The indicator under the titles, or null for none. */
    public IndicatorPageListener getIndicator(Context context) {
        return null;
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
