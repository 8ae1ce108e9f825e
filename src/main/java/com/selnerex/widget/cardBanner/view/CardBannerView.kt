/*
 * Adds loop control and a current-item lookup to a RecyclerView.
 */
package com.selnerex.widget.cardBanner.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.widget.cardBanner.adapter.CardAdapter

/**
 * The card list of a CardBanner: a horizontal RecyclerView holding a [CardAdapter].
 */
class CardBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * When false, smoothScrollToPosition refuses positions at or past the adapter's item count.
     */
    private var needLoop = true

    fun getBannerAdapter(): CardAdapter? = adapter as? CardAdapter

    /** The first fully shown position, else the first shown one. */
    val currentItem: Int
        get() {
            val lm = layoutManager as? LinearLayoutManager ?: return 0
            val full = lm.findFirstCompletelyVisibleItemPosition()
            // findFirstVisibleItemPosition gives NO_POSITION (−1) when nothing is shown, so this
            // getter then returns 0.
            return if (full != NO_POSITION) full else lm.findFirstVisibleItemPosition().coerceAtLeast(0)
        }

    fun setNeedLoop(needLoop: Boolean) {
        this.needLoop = needLoop
    }

    override fun smoothScrollToPosition(position: Int) {
        // With no adapter the count is 0, so without looping every scroll request is dropped.
        if (!needLoop && position >= (adapter?.itemCount ?: 0)) return
        super.smoothScrollToPosition(position)
    }
}
