/*
 * Null or empty text shows nothing, the string resource overload included. Every toast uses
 * ActivityMgr.getContext().
 */
package com.selnerex.config.tool

import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Short toasts on the application context.
 */
object ToastUtils1 {

    @JvmStatic
    fun showShort(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        Toast.makeText(ActivityMgr.getContext(), text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showShort(@StringRes resId: Int) {
        showShort(ActivityMgr.getContext().getString(resId))
    }
}
