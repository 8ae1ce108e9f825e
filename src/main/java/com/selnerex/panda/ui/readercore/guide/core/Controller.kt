/*
 * show adds a full-screen clickable FrameLayout on top of the activity's decor view and then
 * displays page 0. Each tap calls showPage with the next index, and an index past the last page
 * calls remove. overlay is set in show and cleared in remove. showPage and remove do nothing
 * without it, and a second show while it exists is ignored.
 */
package com.selnerex.panda.ui.readercore.guide.core

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.selnerex.panda.ui.readercore.guide.guidemodel.GuidePage
import com.selnerex.panda.ui.readercore.guide.listener.OnGuideChangedListener

/**
 * Shows a guide's pages one after another over the activity; a tap moves to the next page and
 * the last tap removes the guide. Unless alwaysShow, a guide is shown once per label.
 */
class Controller(
    private val activity: Activity,
    private val label: String,
    private val alwaysShow: Boolean,
    private val pages: List<GuidePage>,
    private val onPageChanged: ((Int) -> Unit)?,
    private val onGuideChanged: OnGuideChangedListener?
) {
    private var overlay: FrameLayout? = null
    private var current = -1

    private val prefs get() = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    fun show() {
        if (pages.isEmpty() || overlay != null) return
        if (!alwaysShow && prefs.getBoolean(label, false)) return
        val root = activity.window.decorView as ViewGroup
        overlay = FrameLayout(activity).also {
            it.isClickable = true
            // With two pages, taps go 0 → 1 → 2, and index 2 removes the overlay.
            it.setOnClickListener { showPage(current + 1) }
            root.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Marked as shown as soon as the overlay is added, before page 0 renders, so a guide
        // removed at once still counts as seen next time.
        prefs.edit().putBoolean(label, true).apply()
        onGuideChanged?.onShowed(this)
        showPage(0)
    }

    fun showPage(index: Int) {
        val container = overlay ?: return
        if (index >= pages.size) {
            remove()
            return
        }
        current = index
        val page = pages[index]
        // Each page replaces the views of the one before; a page with layoutRes 0 shows only its
        // background color.
        container.removeAllViews()
        container.setBackgroundColor(page.backgroundColor)
        if (page.layoutRes != 0) {
            val view = LayoutInflater.from(activity).inflate(page.layoutRes, container, false)
            container.addView(view)
            page.onLayoutInflatedListener?.invoke(view, this)
        }
        onPageChanged?.invoke(index)
    }

    fun remove() {
        val container = overlay ?: return
        (container.parent as? ViewGroup)?.removeView(container)
        overlay = null
        onGuideChanged?.onRemoved(this)
    }

    companion object {
        private const val SP_NAME = "newbie_guide"
    }
}
