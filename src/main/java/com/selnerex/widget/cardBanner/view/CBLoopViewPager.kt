package com.selnerex.widget.cardBanner.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The page list of a ConvenientBanner.
 */
class CBLoopViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs)
