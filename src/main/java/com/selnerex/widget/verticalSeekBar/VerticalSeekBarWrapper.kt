package com.selnerex.widget.verticalSeekBar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds a [VerticalSeekBar] and gives it its own full size.
 */
class VerticalSeekBarWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
