/*
 * Forwards each non-null string emitted by an observed LiveData to showToast, ignoring nulls.
 */
package com.tellefen.usercenter.fragment

import androidx.lifecycle.Observer
import com.selnerex.config.tool.showToast

internal object ToastObserver : Observer<String?> {
    override fun onChanged(msg: String?) {
        msg?.run {
            showToast(this)
        }
    }
}
