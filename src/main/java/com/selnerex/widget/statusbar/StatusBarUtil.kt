/*
 * Makes an activity draw under a transparent status bar and chooses the icon tone. The status bar
 * height lookup is passed through to WidgetTool.
 */
package com.selnerex.widget.statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import com.selnerex.widget.WidgetTool

/**
 * Immersive status bar: the window draws under a transparent status bar, with dark or light icons.
 */
object StatusBarUtil {

    /**
     * @param fitSystemWindows keep the content below the status bar instead of under it
     * @param lightIcons white status bar icons (for dark pages); dark icons otherwise
     */
    @JvmStatic
    fun applyStatusBarStyle(activity: Activity, fitSystemWindows: Boolean, lightIcons: Boolean) {
        val window = activity.window
        // The translucent flag is cleared so statusBarColor takes effect, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint that colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // LAYOUT_FULLSCREEN lays content under the status bar, and LAYOUT_STABLE keeps the insets
        // steady as the bars show or hide.
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // LIGHT_STATUS_BAR asks for dark icons, so it is added only when light icons are not
        // wanted.
        if (!lightIcons) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags
        // fitsSystemWindows on the content frame pads it below the status bar; false lets the
        // content run underneath.
        window.decorView.findViewById<View>(android.R.id.content)?.fitsSystemWindows = fitSystemWindows
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = WidgetTool.getStatusBarHeight(context)
}
