/*
 * A fluent builder: each setter returns the same page, so calls chain after newInstance(). The
 * properties can be read but are changed only through those setters. highLights is a public
 * mutable list, so entries can also be added to it directly.
 */
package com.selnerex.panda.ui.readercore.guide.guidemodel

import android.graphics.RectF
import android.view.View
import com.selnerex.panda.ui.readercore.guide.core.Controller

/**
 * One page of a guide: the layout laid over the screen, its background colour and highlights.
 */
class GuidePage private constructor() {
    val highLights = mutableListOf<HighLight>()
    var layoutRes = 0
        private set
    var backgroundColor = 0xB2000000.toInt()
        private set
    var onLayoutInflatedListener: ((View, Controller) -> Unit)? = null
        private set

    fun addHighLight(rect: RectF, shape: HighLight.Shape, round: Int, options: Any?): GuidePage {
        // Highlights keep the order in which they were added.
        highLights.add(HighLight(rect, shape, round))
        return this
    }

    fun setLayoutRes(layoutRes: Int): GuidePage {
        this.layoutRes = layoutRes
        return this
    }

    fun setBackgroundColor(color: Int): GuidePage {
        backgroundColor = color
        return this
    }

    fun setOnLayoutInflatedListener(listener: (View, Controller) -> Unit): GuidePage {
        onLayoutInflatedListener = listener
        return this
    }

    companion object {
        @JvmStatic
        fun newInstance() = GuidePage()
    }
}
