/*
 * Platform rating bar built with the small style attribute; setStar hands its value straight to
 * rating.
 */
package com.selnerex.panda.ui.readercore.view

import android.content.Context
import android.util.AttributeSet

/**
 * The star rating of the book's head page; [setStar] takes the star count (half stars allowed).
 */
class RatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.RatingBar(context, attrs, android.R.attr.ratingBarStyleSmall) {

    fun setStar(star: Float) {
        rating = star
    }
}
