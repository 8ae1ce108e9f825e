/*
 * False for a null context, for no default network, or for one that is still connecting; true only
 * once the active network reports connected.
 */
package com.selnerex.config.tool

import android.content.Context
import android.net.ConnectivityManager

/**
 * Network state.
 */
object NetUtils {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
