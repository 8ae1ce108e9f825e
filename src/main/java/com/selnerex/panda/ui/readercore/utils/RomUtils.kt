/*
 * Checks which phone maker built the device by joining manufacturer and brand and searching them,
 * ignoring case, for any given name. A null field counts as empty, so either field alone can
 * match.
 */
package com.selnerex.panda.ui.readercore.utils

import android.os.Build

/**
 * Tells the phone maker's ROM from the build's manufacturer and brand.
 */
object RomUtils {
    private fun isRom(vararg names: String): Boolean {
        val maker = (Build.MANUFACTURER ?: "") + " " + (Build.BRAND ?: "")
        return names.any { maker.contains(it, ignoreCase = true) }
    }

    @JvmStatic
    fun isMiui() = isRom("xiaomi", "redmi")

    @JvmStatic
    fun isOppo() = isRom("oppo")

    @JvmStatic
    fun isVivo() = isRom("vivo")

    @JvmStatic
    fun isSmartisan() = isRom("smartisan")
}
