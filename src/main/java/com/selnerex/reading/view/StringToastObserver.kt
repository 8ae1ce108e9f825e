/*
 * A shared Observer that shows each non-null string value as a toast and ignores null.
 */
package com.selnerex.reading.view

import androidx.lifecycle.Observer
import com.selnerex.config.tool.showToast

object StringToastObserver : Observer<String?> {
    override fun onChanged(value: String?) {
        if (value != null) {
            showToast(value)
        }
    }
}
