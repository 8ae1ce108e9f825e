/*
 * The builder collects a label, the alwaysShow flag, the guide pages in the order added, and two
 * optional listeners. show() copies the page list into a new Controller and shows it at once,
 * returning it so the caller can move or remove the guide later. Pages added to the builder after
 * show() do not reach that controller. The label defaults to empty, so guides built without
 * setLabel share one shown-once flag.
 */
package com.selnerex.panda.ui.readercore.guide

import android.app.Activity
import com.selnerex.panda.ui.readercore.guide.core.Controller
import com.selnerex.panda.ui.readercore.guide.guidemodel.GuidePage
import com.selnerex.panda.ui.readercore.guide.listener.OnGuideChangedListener

/**
 * Entry of the reader's overlay guides: with(activity) starts a builder of guide pages.
 */
object NewbieGuide {
    @JvmStatic
    fun with(activity: Activity) = Builder(activity)

    class Builder(private val activity: Activity) {
        private var label = ""
        private var alwaysShow = false
        private val pages = mutableListOf<GuidePage>()
        private var onPageChanged: ((Int) -> Unit)? = null
        private var onGuideChanged: OnGuideChangedListener? = null

        fun setLabel(label: String) = apply { this.label = label }

        fun alwaysShow(alwaysShow: Boolean) = apply { this.alwaysShow = alwaysShow }

        fun addGuidePage(page: GuidePage) = apply { pages.add(page) }

        fun setOnPageChangedListener(listener: (Int) -> Unit) = apply { onPageChanged = listener }

        fun setOnGuideChangedListener(listener: OnGuideChangedListener) = apply { onGuideChanged = listener }

        fun show(): Controller =
            Controller(activity, label, alwaysShow, pages.toList(), onPageChanged, onGuideChanged).also { it.show() }
    }
}
