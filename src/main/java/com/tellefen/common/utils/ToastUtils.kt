/*
 * Every toast goes through runOnMain. It runs the block at once on the main thread and otherwise
 * posts it to a main-looper Handler, so these methods can be called from any thread.
 */
package com.tellefen.common.utils

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.selnerex.config.tool.ActivityMgr

/**
 * 短时提示：文字提示或自定义布局提示，在主线程显示，空文字不提示
 */
object ToastUtils {

    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showShort(text: CharSequence?) {
        if (TextUtils.isEmpty(text)) return
        runOnMain { Toast.makeText(ActivityMgr.getContext(), text, Toast.LENGTH_SHORT).show() }
    }

    @JvmStatic
    fun showShort(@StringRes resId: Int) {
        // Resolves the string and then uses the text overload, so an empty resource string shows
        // nothing.
        showShort(ActivityMgr.getContext().getString(resId))
    }

    @JvmStatic
    fun showCustomShort(@LayoutRes layoutId: Int) {
        runOnMain {
            val context = ActivityMgr.getContext()
            val toast = Toast(context)
            // Inflated with no parent, so the layout root's own layout_ attributes are not
            // applied.
            toast.view = LayoutInflater.from(context).inflate(layoutId, null)
            toast.duration = Toast.LENGTH_SHORT
            toast.show()
        }
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }
}
