/*
 * Single-method interface that returns a layout resource id.
 */
package com.selnerex.widget.cardBanner.page

/**
 * Gives the layout of a ConvenientBanner page.
 */
interface PageHolderCreator {
    fun getLayoutId(): Int
}
