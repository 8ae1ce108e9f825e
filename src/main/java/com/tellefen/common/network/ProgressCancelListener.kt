/*
 * Callback with no arguments that implementers use to react to cancellation.
 */
package com.tellefen.common.network

interface ProgressCancelListener {
    fun onCancelProgress()
}
