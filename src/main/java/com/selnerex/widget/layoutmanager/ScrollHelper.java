/*
 * Smoothly scrolls a RecyclerView by a pixel distance the layout manager derives from the offset,
 * along y for a vertical manager and along x otherwise.
 */
package com.selnerex.widget.layoutmanager;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollHelper {
    public static void smoothScrollByOffset(RecyclerView recyclerView, ViewPagerLayoutManager manager,int offset){
        int distance = manager.getScrollDistance(offset);
        //判断是否为垂直排列
        if (manager.getOrientation() == RecyclerView.VERTICAL) {
            recyclerView.smoothScrollBy(0, distance);
        } else {
            recyclerView.smoothScrollBy(distance, 0);
        }
    }
}
