/*
 * Carousel paging on ViewPagerLayoutManager: it sets the page spacing and how far from the centre
 * items are still laid out, and scales each item down with its distance from the centre.
 */
package com.selnerex.widget.layoutmanager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Pages [Builder.itemSpace] px apart (or one item apart when 0), shrinking towards
 * [Builder.setMinScale] one page away from the centre, with at most
 * [Builder.setMaxVisibleItemCount] items laid out.
 */
class CarouselLayoutManager(private val builder: Builder) :
    ViewPagerLayoutManager(builder.context, builder.orientation, builder.reverseLayout) {

    class Builder(val context: Context, val itemSpace: Int) {
        var orientation = RecyclerView.HORIZONTAL
            private set
        var reverseLayout = false
            private set
        var minScale = 0.8f
            private set
        var maxVisibleItemCount = 3
            private set

        fun setMinScale(minScale: Float) = apply { this.minScale = minScale }
        fun setMaxVisibleItemCount(count: Int) = apply { maxVisibleItemCount = count }
        fun setOrientation(orientation: Int) = apply { this.orientation = orientation }
        fun setReverseLayout(reverse: Boolean) = apply { reverseLayout = reverse }
        fun build() = CarouselLayoutManager(this)
    }

    override fun computeInterval(): Float =
        if (builder.itemSpace > 0) builder.itemSpace.toFloat() else itemSize.toFloat()

    /**
     * With maxVisibleItemCount 3 and interval 300 this is 300 + 150 = 450, so a centred page is
     * laid out with one neighbour on each side.
     */
    override val maxOffset: Float
        get() = interval * (builder.maxVisibleItemCount / 2) + interval / 2

    override fun transformChild(child: View?, offset: Float) {
        // Scale falls linearly to minScale over one interval and stays there: minScale 0.8 at half
        // an interval away gives 0.9. With no interval yet, every item stays full size.
        val ratio = if (interval > 0f) (abs(offset) / interval).coerceAtMost(1f) else 0f
        val scale = 1f - (1f - builder.minScale) * ratio
        child?.scaleX = scale
        child?.scaleY = scale
    }
}
