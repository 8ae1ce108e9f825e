package com.selnerex.config.tool.appbarlayout

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

/**
 * The app bar of the collapsing headers; pages that scroll with it implement ObservableFragment.
 */
class SmoothAppBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppBarLayout(context, attrs)
