/*
 * Keeps state only in the click debounce pair and the stored content height. The context-taking
 * helpers default to ActivityMgr.getContext() so they work without a caller context, and the
 * version lookups fall back to 0 or "" instead of failing.
 */
package com.selnerex.config.tool

import android.content.Context
import android.content.pm.PackageInfo
import android.os.SystemClock
import android.view.View

/**
 * App-wide helpers: click debouncing, screen size, the shown content height and the app version.
 */
object AppTool {

    private const val CLICK_INTERVAL = 500L

    private var lastClickView: View? = null
    private var lastClickTime = 0L

    /**
     * Stays 0 until setShowContentHeight is called; until then getShowContentHeight falls back to
     * the screen height.
     */
    private var showContentHeight = 0

    /**
     * Runs block unless the same view was clicked less than CLICK_INTERVAL ms ago.
     */
    fun singleClick(view: View, block: () -> Unit) {
        // elapsedRealtime keeps counting through wall-clock changes, so the measured interval
        // cannot jump backwards.
        val now = SystemClock.elapsedRealtime()
        // Only repeats on the same view are dropped: A at 1000 ms then A at 1300 ms is ignored,
        // but B at 1300 ms runs. An ignored click does not move lastClickTime, so the 500 ms
        // window counts from the last accepted click.
        if (view === lastClickView && now - lastClickTime < CLICK_INTERVAL) return
        lastClickView = view
        lastClickTime = now
        block()
    }

    /** The same debounce as a View extension, for callers that import AppTool.singleClick. */
    @JvmName("singleClickView")
    fun View.singleClick(block: () -> Unit) = singleClick(this, block)

    fun getScreenWidth(context: Context = ActivityMgr.getContext()): Int =
        context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context = ActivityMgr.getContext()): Int =
        context.resources.displayMetrics.heightPixels

    /** Height of the current page's content, as its root last laid out. */
    fun getShowContentHeight(): Int = if (showContentHeight > 0) showContentHeight else getScreenHeight()

    fun setShowContentHeight(height: Int) {
        showContentHeight = height
    }

    fun getCurrentVersion(context: Context = ActivityMgr.getContext()): PackageInfo? = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: Exception) {
        null
    }

    @Suppress("DEPRECATION")
    fun getCurrentVersionCode(context: Context = ActivityMgr.getContext()): Int =
        getCurrentVersion(context)?.versionCode ?: 0

    fun getCurrentVersionName(context: Context = ActivityMgr.getContext()): String =
        getCurrentVersion(context)?.versionName ?: ""
}
