/*
 * The foreground check prefers the ActivityMgr.isAppBackground hook and falls back to
 * ActivityMgr.isForeground; the other helpers stand alone.
 */
package com.selnerex.config.tool

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * App-process helpers: foreground state, bringing the app forward, Base64 images.
 */
object Utils {

    /** Whether no activity of the app is started (the count the Application keeps). */
    @JvmStatic
    fun isAppInBackground(context: Context): Boolean = ActivityMgr.isAppBackground?.invoke() ?: !ActivityMgr.isForeground(context)

    /** Brings the app's task back to the front. */
    @JvmStatic
    fun setTopApp(context: Context) {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the first of the app's tasks is moved; with no task, nothing happens.
        manager.appTasks.firstOrNull()?.moveToFront()
    }

    /** The image a Base64 text encodes, or null when it is none. */
    @JvmStatic
    fun base64ToBitmap(base64String: String?): Bitmap? = try {
        // Malformed Base64 throws and is caught, giving null. Bytes that form no image make
        // decodeByteArray return null too.
        val bytes = Base64.decode(base64String, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } catch (e: Exception) {
        null
    }
}
