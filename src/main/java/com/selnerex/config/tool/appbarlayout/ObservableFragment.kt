/*
 * Contract for pages that scroll under the app bar: they expose a scrolling view and receive the
 * bar's offsets.
 */
package com.selnerex.config.tool.appbarlayout

import android.view.View

/**
 * A page under a SmoothAppBarLayout: its scrolling view follows the bar's offset.
 */
interface ObservableFragment {
    fun getScrollTarget(): View?

    fun onOffsetChanged(appBarLayout: SmoothAppBarLayout, child: View, offset: Int): Boolean
}
