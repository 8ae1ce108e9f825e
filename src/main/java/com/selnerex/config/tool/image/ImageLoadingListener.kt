/*
 * Callbacks reporting whether showing an image in an ImageView succeeded or failed.
 */
package com.selnerex.config.tool.image

/**
 * ImageView展示图片监听
 */
interface ImageLoadingListener {
    fun onSuccess()
    fun onError()
}
