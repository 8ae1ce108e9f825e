/*
 * Snaps a RecyclerView so the child whose decorated start is nearest the list's start edge aligns
 * with that edge, rather than centering it. findSnapView picks that child, and
 * calculateDistanceToFinalSnap returns the scroll needed to align it. Fling targets still come
 * from PagerSnapHelper. An OrientationHelper is created lazily per axis and kept for later calls.
 */
package com.tellefen.home.util

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class LeftPagerSnapHelper : PagerSnapHelper() {

    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null


    /**
     * The start edge is startAfterPadding when clipToPadding is on, else 0. With padding 16 and a
     * child starting at 40, the result is 24. A negative result scrolls backward.
     */
    private fun distanceToStart(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View,
        helper: OrientationHelper
    ): Int {
        val child = layoutManager.clipToPadding
        val childEnd: Int = if (child) {
            helper.startAfterPadding
        } else {
            0
        }
        return helper.getDecoratedStart(targetView) - childEnd
    }


    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        // out[0] is the x scroll and out[1] the y scroll; an axis the layout cannot scroll gets 0.
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(layoutManager, targetView, getHorizontalHelper(layoutManager))
        } else {
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(layoutManager, targetView, getVerticalHelper(layoutManager))
        } else {
            out[1] = 0
        }
        return out
    }

    /**
     * Returns null with no children. The comparison is strict, so on a tie the earlier child wins.
     */
    private fun findClosestChild(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return null
        }
        var closestChild: View? = null
        val child = layoutManager.clipToPadding
        val childStart: Int = if (child) {
            helper.startAfterPadding
        } else {
            0
        }
        var absClosest = Int.MAX_VALUE
        // Children starting at -30 and 200 with edge 0 give distances 30 and 200, so the first
        // child is chosen.
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            val childClosest = helper.getDecoratedStart(child)
            val distance = abs(childClosest - childStart)
            if (distance < absClosest) {
                absClosest = distance
                closestChild = child
            }
        }
        return closestChild
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // A layout that scrolls vertically is measured on y; any other layout is measured on x.
        return if (layoutManager.canScrollVertically()) {
            findClosestChild(layoutManager, getVerticalHelper(layoutManager))
        } else {
            findClosestChild(layoutManager, getHorizontalHelper(layoutManager))
        }
    }


    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        return super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
    }



    /**
     * Built from the first layoutManager passed in and then reused unchanged.
     */
    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return verticalHelper!!
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return horizontalHelper!!
    }
}
