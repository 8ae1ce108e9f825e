/*
 * A LinearLayoutManager whose smooth scrolls center the target item at a fixed fast speed, and
 * whose horizontal dragging stays off until horizontalScrollEnabled is set.
 */
package com.selroza.generalKeyboard;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    public boolean horizontalScrollEnabled;

    @Override
    public boolean canScrollHorizontally() {
        // Needs both the flag and a horizontal orientation; the flag defaults to false.
        return horizontalScrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Every smoothScrollToPosition call goes through SpeedSmoothScroller, and state is only
        // logged.
        SpeedSmoothScroller scroller = new SpeedSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
        Log.d("ScrollData", "position:" + position + "|state:" + state);
    }

    /**
     * Protected and built with a null context, so instances come from subclasses or this package.
     */
    protected ScrollSpeedLinearLayoutManger() {
        super(null);
    }

    public class SpeedSmoothScroller extends LinearSmoothScroller {

        public SpeedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the distance from the view's center to the box's center and ignores
            // snapPreference; e.g. a box of 0..1000 and a view of 200..400 give 500 - 300 = 200,
            // moving the view 200 pixels toward the center.
            int left = boxStart + (boxEnd - boxStart)/2;
            int right = viewStart + (viewEnd - viewStart)/2;
            int result = left-right;
            Log.d("calculateDtToFit", "viewStart:"+viewStart+"|viewEnd:"+viewEnd+"|boxStart:"+boxStart+"|boxEnd:"+boxEnd+"|snapPreference:"+snapPreference+"|result:" + result);
            return result;
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel, independent of density, so a 1000-pixel scroll takes about
            // 100 ms.
            return 0.1f;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int getHorizontalSnapPreference() {
            // -1 is SNAP_TO_START, though calculateDtToFit does not use it.
            return -1;
        }
    }
}
