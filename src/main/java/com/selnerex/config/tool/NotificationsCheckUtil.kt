/*
 * Reads the app-wide switch from the system notification settings on every call, with no caching.
 */
package com.selnerex.config.tool

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the user lets the app post notifications.
 */
object NotificationsCheckUtil {

    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}
