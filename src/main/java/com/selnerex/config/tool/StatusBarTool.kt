/*
 * The height is looked up once and cached in ActivityMgr.statusBarHeight. setStatusBar rewrites
 * the window's system UI flags and its bar colour.
 */
package com.selnerex.config.tool

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import com.selnerex.config.R

/**
 * Status bar height and colouring.
 */
object StatusBarTool {

    @JvmStatic
    fun getStatusBarHeight(context: Context = ActivityMgr.getContext()): Int {
        ActivityMgr.statusBarHeight?.let { return it }
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // A missing resource gives 0. That 0 is cached too, so the lookup never runs again.
        val height = if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        ActivityMgr.statusBarHeight = height
        return height
    }

    /**
     * Draws the page under the status bar. With useThemeStatusBarColor the bar takes the theme's
     * bar colour, else it stays transparent; withoutUseStatusBarColor keeps light (white) icons,
     * otherwise the icons are dark.
     */
    @JvmStatic
    fun setStatusBar(activity: Activity, useThemeStatusBarColor: Boolean, withoutUseStatusBarColor: Boolean) {
        val window = activity.window
        // The assignment replaces every earlier system UI flag, not only these. LAYOUT_FULLSCREEN
        // with LAYOUT_STABLE lets the content draw under the bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                // LIGHT_STATUS_BAR asks for dark icons on a light bar.
                if (withoutUseStatusBarColor) 0 else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = if (useThemeStatusBarColor) getResColor(R.color.config_fff, activity) else Color.TRANSPARENT
    }
}
