/*
 * Callback for bitmap loads: onSuccess gets the decoded Bitmap, and onError carries no details.
 */
package com.selnerex.config.tool.image

import android.graphics.Bitmap

interface BitmapLoadingListener {
    fun onSuccess(bitmap: Bitmap)
    fun onError()
}
