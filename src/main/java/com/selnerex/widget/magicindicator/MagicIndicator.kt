/*
 * Holds a single CommonNavigator filling the view and forwards the pager's scroll, selection and
 * state callbacks to it, doing nothing while none is set.
 */
package com.selnerex.widget.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.selnerex.widget.magicindicator.view.CommonNavigator

/**
 * Tab strip host: shows its navigator and passes the pager's events on to it.
 */
class MagicIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var navigator: CommonNavigator? = null
        set(value) {
            // The same navigator is ignored; otherwise the old one is detached before the new one
            // is added and attached, which rebuilds its titles.
            if (field === value) return
            field?.onDetach()
            field = value
            removeAllViews()
            value?.let {
                addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                it.onAttach()
            }
        }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }

    fun onPageScrollStateChanged(state: Int) {
        navigator?.onPageScrollStateChanged(state)
    }
}
