/*
 * Shows each non-null string it observes as a toast and ignores null values.
 */
package com.selnerex.book.view

import androidx.lifecycle.Observer

import com.selnerex.config.tool.showToast

object ToastObserver : Observer<String?> {

    override fun onChanged(it: String?) {
        it?.let { toast ->
            showToast(toast)
        }
    }
}
