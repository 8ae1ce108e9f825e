package com.selnerex.config.tool

import android.content.Context
import android.widget.Toast

fun showToast(s: String?) {
    if (s == null) return
    ToastUtils1.showShort(s)
}

// Shows the toast only when more than half of the characters are Chinese.
fun showChineseToast(s: String?) {
    if (s == null) return
    var count = 0
    for (i in s.indices)     {
        if (s[i].isChinese()) {
            count ++
        }
    }
    val all = s.length
    // Strictly more than half: 3 of 5 shows, 2 of 4 does not.
    if (all > 0 && count > all / 2) {
        ToastUtils1.showShort(s)
    }
}

/**
 * Toasts shown on a given context.
 */
object ToastTool {
    fun showToast(s: String?, context: Context) {
        if (s.isNullOrEmpty()) return
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
    }
}
