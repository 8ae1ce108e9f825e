/*
 * Passes every scroll position change of a ScrollView to at most one listener, along with the view
 * itself, so one listener can serve several such views.
 */
package com.selnerex.panda.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll change to one listener (the shelf and follow pages use it to
 * show or hide the main tab bar as the content moves).
 */
public class ObservableScrollView extends ScrollView {

    public interface OnScollChangedListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    private OnScollChangedListener onScollChangedListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; null stops the reports.
     */
    public void setOnScollChangedListener(OnScollChangedListener listener) {
        onScollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // super runs first, so the ScrollView has finished its own handling before the listener
        // gets the new and old offsets in pixels.
        super.onScrollChanged(x, y, oldX, oldY);
        if (onScollChangedListener != null) {
            onScollChangedListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
