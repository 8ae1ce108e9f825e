package com.selnerex.config.tool.image

import android.widget.ImageView

/**
 * 统一图片加载接口
 */
abstract class ImageLoader {
    /**
     * 加载图片
     * @param view 目标ImageView
     * @param data 图片数据源
     * @param config 图片加载配置
     */
    abstract fun load(
        view: ImageView, data: Any, config: ImageLoadConfig = defaultConfig(),
        listener: ImageLoadingListener?=null, bitmapListener: BitmapLoadingListener? = null
    )

    abstract fun clearCache()

    // 每次返回新的 Glide 实现的加载器
    companion object {
        // A getter, not a stored value: every access builds a new GlideLoader, so callers never
        // share loader state.
        val glideInstance: ImageLoader
            get() = GlideLoader()
    }
}
