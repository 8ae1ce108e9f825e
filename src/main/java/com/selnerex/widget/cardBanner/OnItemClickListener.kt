/*
 * Single-method callback for banner clicks.
 */
package com.selnerex.widget.cardBanner

/**
 * Click on the banner page at [position] of the data.
 */
interface OnItemClickListener {
    fun onItemClick(position: Int)
}
