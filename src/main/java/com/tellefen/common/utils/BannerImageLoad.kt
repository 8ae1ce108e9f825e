/*
 * Banner image loader that loads each item into the given view twice. The first load goes through
 * Glide with default options. The second goes through the load extension with a center-crop, a
 * corner value of 10, normal priority and a placeholder drawable on error.
 */
package com.tellefen.common.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.tellefen.common.R
import com.selnerex.config.tool.image.ImageLoadConfig
import com.selnerex.config.tool.image.load
import com.youth.banner.loader.ImageLoader

/**
 * des: 图片加载类
 */
class BannerImageLoad : ImageLoader() {


    override fun displayImage(context: Context?, obj: Any?, imageView: ImageView?) {
        val config: ImageLoadConfig = ImageLoadConfig.Builder()
            .setLoadType(ImageLoadConfig.LoadType.CORNER)
            .setCropType(ImageLoadConfig.CropType.CENTER_CROP)
            .setPriority(ImageLoadConfig.Priority.NORMAL)
            .errorImage(R.drawable.main_place_holder_icon)
            .setCorner(10)
            .build()

        val request = Glide.with(context!!).load(obj)
        request.into(imageView!!)

        // The cast throws ClassCastException for any item that is not a String. Context and
        // imageView must be non-null for the earlier !! calls.
        imageView.load(obj as String, config)
    }
}
