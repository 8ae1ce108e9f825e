/*
 * Shows each non-null string emitted by an observed LiveData as a toast; null emissions are
 * skipped, and the stateless object can be shared by any observer registration.
 */
package com.tellefen.login.view

import androidx.lifecycle.Observer
import com.selnerex.config.tool.showToast

/**
 * Toast 观察者
 */
object ToastObserver: Observer<String?> {
    override fun onChanged(t: String?) {
        t?.apply {
            showToast(this)
        }
    }
}
