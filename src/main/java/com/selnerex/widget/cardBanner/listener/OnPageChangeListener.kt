/*
 * The two scroll methods mirror those of RecyclerView.OnScrollListener, and onPageSelected reports
 * the index of the newly selected page.
 */
package com.selnerex.widget.cardBanner.listener

import androidx.recyclerview.widget.RecyclerView

/**
 * Page events of a banner.
 */
interface OnPageChangeListener {
    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
    fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
    fun onPageSelected(index: Int)
}
