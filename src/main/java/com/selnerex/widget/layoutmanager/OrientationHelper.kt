package com.selnerex.widget.layoutmanager

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets layout code ask for main-axis and cross-axis sizes without knowing the orientation.
 * HorizontalHelper treats width as the main axis and VerticalHelper treats height as the main
 * axis.
 */
abstract class OrientationHelper(val layoutManager: RecyclerView.LayoutManager) {
    val tmpRect = Rect()
    var cachedSize = Int.MIN_VALUE

    /**
     * The total space that we can move the View in this orientation.
     *
     * @return The total space in this orientation
     */
    abstract fun getTotalSpace(): Int

    /**
     * Returns the amount of space occupied in this layout, considering
     * the View's margins (but not its position)
     *
     * @return The measurement in this orientation, or 0 if the view has no RecyclerView layout params
     */
    abstract fun getDecoratedMeasurement(view: View?): Int

    /**
     * Returns the amount of space occupied by this View in the perpendicular orientation,
     * considering the View's margins
     *
     * @return The measurement in the oposite orientation, or 0 if the view has no RecyclerView layout params
     */
    abstract fun getDecoratedMeasurementInOther(view: View?): Int

    /**
     * [RecyclerView.LayoutManager.getPaddingLeft] or
     * [RecyclerView.LayoutManager.getPaddingTop], depending on the orientation.
     */
    abstract fun getStartAfterPadding(): Int

    /**
     * The total space available in the perpendicular orientation.
     *
     * @return The total space in the opposite orientation
     */
    abstract fun getTotalSpaceInOther(): Int

    companion object {
        /**
         * Creates an OrientationHelper for the given LayoutManager and orientation.
         *
         * @param layoutManager The LayoutManager to attach to.
         * @param orientation   The orientation which we layout possibly from [RecyclerView.HORIZONTAL]
         * or [RecyclerView.VERTICAL].
         * @return A new OrientationHelper
         */
        fun createOrientationHelper(
            layoutManager: RecyclerView.LayoutManager,
            orientation: Int
        ): OrientationHelper {
            // Only RecyclerView.HORIZONTAL and RecyclerView.VERTICAL are accepted. Any other value
            // throws IllegalArgumentException rather than falling back to a default.
            return when (orientation) {
                RecyclerView.HORIZONTAL -> {
                    createHorizontalHelper(layoutManager)
                }
                RecyclerView.VERTICAL -> {
                    createVerticalHelper(layoutManager)
                }
                else -> {
                    throw IllegalArgumentException("invalid orientation")
                }
            }
        }

        /**
         * Creates a horizontal OrientationHelper for the given LayoutManager.
         *
         * @param layoutManager The LayoutManager to attach to.
         * @return A new OrientationHelper
         */
        fun createHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
            return HorizontalHelper(layoutManager)
        }

        /**
         * Creates a vertical OrientationHelper for the given LayoutManager.
         *
         * @param layoutManager The LayoutManager to attach to.
         * @return A new OrientationHelper
         */
        fun createVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
            return VerticalHelper(layoutManager)
        }
    }

    class HorizontalHelper(layoutManager: RecyclerView.LayoutManager) : OrientationHelper(layoutManager) {
        override fun getDecoratedMeasurement(view: View?): Int {
            val params = view?.layoutParams
            // A null view, or one whose params are not RecyclerView.LayoutParams, gives 0, since
            // the margins come from those params. Take a 100px view with 4px decoration insets and
            // 6px margins on each side: it measures 100 + 8 + 12 = 120.
            return if (view != null && params is RecyclerView.LayoutParams) {
                layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin
            } else {
                0
            }
        }

        override fun getDecoratedMeasurementInOther(view: View?): Int {
            val params = view?.layoutParams
            // This follows the same null and params rule as getDecoratedMeasurement, but on the
            // vertical axis.
            return if (view != null && params is RecyclerView.LayoutParams) {
                (layoutManager.getDecoratedMeasuredHeight(view)
                        + params.topMargin + params.bottomMargin)
            } else {
                0
            }
        }

        override fun getStartAfterPadding(): Int {
            return layoutManager.paddingLeft
        }

        override fun getTotalSpaceInOther(): Int {
            // The result is not clamped, so vertical padding larger than the height gives a
            // negative value.
            return (layoutManager.height - layoutManager.paddingTop
                    - layoutManager.paddingBottom)
        }

        override fun getTotalSpace(): Int {
            // The result is not clamped. A width of 1080 with 24px padding on each side gives
            // 1032, and padding wider than the view gives a negative value.
            return (layoutManager.width - layoutManager.paddingLeft
                    - layoutManager.paddingRight)
        }
    }

    class VerticalHelper(layoutManager: RecyclerView.LayoutManager) : OrientationHelper(layoutManager) {
        override fun getDecoratedMeasurement(view: View?): Int {
            val params = view?.layoutParams
            return if (view != null && params is RecyclerView.LayoutParams) {
                // This has the same rules as the horizontal case, with height and the top and
                // bottom margins as the main axis.
                layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin
            } else {
                0
            }
        }

        override fun getDecoratedMeasurementInOther(view: View?): Int {
            val params = view?.layoutParams
            return if (view != null && params is RecyclerView.LayoutParams) {
                (layoutManager.getDecoratedMeasuredWidth(view)
                        + params.leftMargin + params.rightMargin)
            } else {
                0
            }
        }

        override fun getStartAfterPadding(): Int {
            return layoutManager.paddingTop
        }

        override fun getTotalSpaceInOther(): Int {
            return (layoutManager.width - layoutManager.paddingLeft
                    - layoutManager.paddingRight)
        }

        override fun getTotalSpace(): Int {
            // The result is not clamped, so padding taller than the view gives a negative value.
            return (layoutManager.height - layoutManager.paddingTop
                    - layoutManager.paddingBottom)
        }
    }

}
