/*
 * A shared Observer for nullable Boolean LiveData whose onChanged only compares the value against
 * true.
 */
package com.selnerex.reading.view

import androidx.lifecycle.Observer

object BooleanObserver : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (value == true) {}
    }
}
