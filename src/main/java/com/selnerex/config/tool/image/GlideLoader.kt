/*
 * Loads images into an ImageView through Glide and clears Glide's disk cache. load builds either a
 * Bitmap or a Drawable request from an ImageLoadConfig, adds a thumbnail, links Glide's
 * RequestListener to the caller's listeners, and then starts the request into the view.
 * generateRequestOptions turns the config's priority, placeholder, error image, caching, size,
 * signature and shape settings into a new RequestOptions each time it is called. It also merges
 * crop, blur, grayscale and corner transforms into one ordered chain. Results of builder calls are
 * discarded, because the builders are changed in place; that is why CheckResult lint is
 * suppressed.
 */
package com.selnerex.config.tool.image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.dp2px
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.GrayscaleTransformation
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GlideLoader : ImageLoader() {

    /**
     * GlobalScope.launch with no dispatcher runs on Dispatchers.Default, away from the main
     * thread. The job is not awaited or tied to a lifecycle, so callers can't tell when clearing
     * has finished.
     */
    override fun clearCache() {
        // 磁盘缓存只能在后台线程清理
        GlobalScope.launch {
            Glide.get(ActivityMgr.getContext()).clearDiskCache()
        }
    }

    /**
     * The request starts inside this call, and results arrive later through the listeners. Only
     * the asBitmap path reports to bitmapListener; on the Drawable path it is ignored.
     */
    @SuppressLint("CheckResult")
    override fun load(
        view: ImageView,
        loadData: Any,
        config: ImageLoadConfig,
        listener: ImageLoadingListener?,
        bitmapListener: BitmapLoadingListener?
    ) {

        // Falls back to the context from ActivityMgr when the view gives none.
        val context: Context = if (view.context == null) {
            ActivityMgr.getContext()
        } else {
            view.context
        }
        // The Bitmap path is needed whenever the caller wants the decoded Bitmap back through
        // BitmapLoadingListener.
        if (config.asBitmap) {
            val requestBuilder = Glide.with(context)
                .asBitmap()
                .load(loadData)

            // A positive thumbnail value is used as Glide's size multiplier; for example, 0.25
            // first shows a quarter-size version of the same image. thumbnailUrl is only looked at
            // when thumbnail is 0 or less.
            if (config.thumbnail > 0) {
                requestBuilder.thumbnail(config.thumbnail)
            } else config.thumbnailUrl?.let { thumbnailUrl ->
                requestBuilder.thumbnail(
                    Glide.with(context).asBitmap().load(thumbnailUrl)
                )
            }
            // One RequestListener serves both callbacks, so each outcome reaches both of them. The
            // listener is attached only when at least one callback exists.
            if (listener != null || bitmapListener != null) {
                requestBuilder.listener(object : RequestListener<Bitmap> {

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        listener?.onError()
                        bitmapListener?.onError()
                        // Returning false lets Glide still show its error drawable in the view;
                        // returning true would stop that.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A ready callback with a null bitmap is treated as a failure for both
                        // callbacks.
                        if (resource == null) {
                            listener?.onError()
                            bitmapListener?.onError()
                        } else {
                            listener?.onSuccess()
                            bitmapListener?.onSuccess(resource)
                        }
                        return false
                    }

                })
            }

            // Options are applied last, after thumbnail and listener, and then into(view) starts
            // the load. In this path the placeholder is set only through RequestOptions, not as a
            // thumbnail request.
            requestBuilder.apply(
                generateRequestOptions(context, config)
            )
                .into(view)
        } else {
            // Without asBitmap Glide picks the decoded type itself, so the listener gets a
            // Drawable and there is no bitmap to hand back.
            val requestBuilder = Glide.with(context)
                .load(loadData)

            if (config.thumbnail > 0) {
                requestBuilder.thumbnail(config.thumbnail)
            } else config.thumbnailUrl?.let { thumbnailUrl ->
                requestBuilder.thumbnail(
                    Glide.with(context).load(thumbnailUrl)
                )
            }
            // Only the ImageLoadingListener is wired here. Unlike the Bitmap path, success is
            // reported without checking the resource for null.
            if (listener != null) {
                requestBuilder.listener(object : RequestListener<Drawable> {


                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        listener.onError()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        listener.onSuccess()
                        return false
                    }

                })
            }
            // When a placeholder exists, it is also loaded as a thumbnail request with the same
            // options. The placeholder then gets the same crop and shape as the final image, for
            // example the circle of a CIRCLE load, instead of the raw placeholder drawable.
            config.placeholder?.let { placeholder ->
                requestBuilder.apply(generateRequestOptions(context, config)).thumbnail(
                    Glide.with(context)
                        .load(placeholder).apply(
                            generateRequestOptions(context, config)
                        )
                ).into(view)
            } ?: kotlin.run {
                requestBuilder.apply(
                    generateRequestOptions(context, config)
                ).into(view)
            }
        }

    }


    /**
     * Each call returns a new RequestOptions built only from config. It is called more than once
     * per load, so the main request and the placeholder thumbnail each get their own copy.
     */
    @SuppressLint("CheckResult")
    private fun generateRequestOptions(
        context: Context,
        config: ImageLoadConfig
    ): RequestOptions {
        val options = RequestOptions()

        // 加载优先级
        options.priority(
            when (config.priority) {
                ImageLoadConfig.Priority.HIGH -> Priority.HIGH
                ImageLoadConfig.Priority.NORMAL -> Priority.NORMAL
                ImageLoadConfig.Priority.LOW -> Priority.LOW
            }
        )

        // 占位图
        config.placeholder?.let { options.placeholder(it) }
        // The error image is shown when the load fails, because the listeners above return false.
        config.errorImage?.let { options.error(it) }

        // 图片缓存策略
        options.diskCacheStrategy(
            when (config.diskCacheStrategy) {
                // RESULT maps to RESOURCE, which caches the transformed output. SOURCE maps to
                // DATA, which caches the original fetched bytes. ALL caches both.
                ImageLoadConfig.DiskCache.ALL -> DiskCacheStrategy.ALL
                ImageLoadConfig.DiskCache.RESULT -> DiskCacheStrategy.RESOURCE
                ImageLoadConfig.DiskCache.SOURCE -> DiskCacheStrategy.DATA
                ImageLoadConfig.DiskCache.NONE -> DiskCacheStrategy.NONE
            }
        )

        // 不使用内存缓存
        if (!config.useMemoryCache) {
            // When useMemoryCache is false, every load of the same model decodes again from disk
            // or network.
            options.skipMemoryCache(true)
        }

        // Fixed target size in pixels; without it Glide sizes the image from the ImageView.
        config.overrideSize?.let { options.override(it.width, it.height) }

        // The tag string wrapped in GlideUrl acts as a cache signature key. The same model with a
        // different tag then gets a separate cache entry, so changing the tag forces a fresh load.
        if (config.tag != null && config.tag!!.isNotEmpty()) {
            options.signature(GlideUrl(config.tag))
        }

        // Collects the shape transform first; grayscale, blur and the crop are later placed in
        // front of it at index 0.
        val multipleTransformations = ArrayList<Transformation<Bitmap>>()

        // 操作类型
        when (config.loadType) {
            // With CIRCLE the circle crop is done by CircleCrop, and no corner settings are read.
            ImageLoadConfig.LoadType.CIRCLE -> multipleTransformations.add(CircleCrop())
            ImageLoadConfig.LoadType.CORNER -> {
                // The corner radius is given in dp and turned into pixels for the current density,
                // with a margin of 0.
                multipleTransformations.add(
                    RoundedCornersTransformation(
                        dp2px(config.corner, context),
                        0,
                        config.cornerPosition?.let {
                            // A null or empty position array means all four corners are rounded.
                            if (it.isEmpty()) {
                                RoundedCornersTransformation.CornerType.ALL
                            } else {
                                // The when takes the first matching branch, from four corners to
                                // three, then pairs, then single corners. Example: for {TOP_LEFT,
                                // BOTTOM_RIGHT} every three-corner test fails, TOP needs
                                // TOP_RIGHT, and LEFT needs BOTTOM_LEFT, so DIAGONAL_FROM_TOP_LEFT
                                // is chosen. Because only contains is checked, duplicate entries
                                // do not change the result.
                                listOf(*it).let { cp ->
                                    when {
                                        //四个圆角
                                        cp.contains(ImageLoadConfig.CornerPosition.TOP_LEFT)
                                                && cp.contains(ImageLoadConfig.CornerPosition.TOP_RIGHT)
                                                && cp.contains(ImageLoadConfig.CornerPosition.BOTTOM_LEFT)
                                                && cp.contains(ImageLoadConfig.CornerPosition.BOTTOM_RIGHT)
                                        -> {
                                            RoundedCornersTransformation.CornerType.ALL
                                        }
                                        //除了右下角有圆角
                                        cp.contains(ImageLoadConfig.CornerPosition.TOP_LEFT)
                                                && cp.contains(ImageLoadConfig.CornerPosition.TOP_RIGHT)
                                                && cp.contains(ImageLoadConfig.CornerPosition.BOTTOM_LEFT)
                                        -> {
                                            RoundedCornersTransformation.CornerType.OTHER_BOTTOM_RIGHT
                                        }
                                        //除了左下角有圆角
                                        cp.contains(ImageLoadConfig.CornerPosition.TOP_LEFT)
                                                && cp.contains(ImageLoadConfig.CornerPosition.TOP_RIGHT)
                                                && cp.contains(ImageLoadConfig.CornerPosition.BOTTOM_RIGHT)
                                        -> {
                                            RoundedCornersTransformation.CornerType.OTHER_BOTTOM_LEFT
                                        }
                                        //除了右上角有圆角
                                        cp.contains(ImageLoadConfig.CornerPosition.TOP_LEFT)
                                                && cp.contains(ImageLoadConfig.CornerPosition.BOTTOM_LEFT)
                                                && cp.contains(ImageLoadConfig.CornerPosition.BOTTOM_RIGHT)
                                        -> {
                                            RoundedCornersTransformation.CornerType.OTHER_TOP_RIGHT
                                        }
                                        //除了左上角有圆角
                                        cp.contains(ImageLoadConfig.CornerPosition.TOP_RIGHT)
                                                && cp.contains(ImageLoadConfig.CornerPosition.BOTTOM_LEFT)
                                                && cp.contains(ImageLoadConfig.CornerPosition.BOTTOM_RIGHT)
                                        -> {
                                            RoundedCornersTransformation.CornerType.OTHER_TOP_LEFT
                                        }


                                        //上面两个圆角
                                        cp.contains(ImageLoadConfig.CornerPosition.TOP_LEFT)
                                                && cp.contains(ImageLoadConfig.CornerPosition.TOP_RIGHT)
                                        -> {
                                            RoundedCornersTransformation.CornerType.TOP
                                        }
                                        //左面两个圆角
                                        cp.contains(ImageLoadConfig.CornerPosition.TOP_LEFT)
                                                && cp.contains(ImageLoadConfig.CornerPosition.BOTTOM_LEFT)
                                        -> {
                                            RoundedCornersTransformation.CornerType.LEFT
                                        }
                                        //左上右下两个圆角
                                        cp.contains(ImageLoadConfig.CornerPosition.TOP_LEFT)
                                                && cp.contains(ImageLoadConfig.CornerPosition.BOTTOM_RIGHT)
                                        -> {
                                            RoundedCornersTransformation.CornerType.DIAGONAL_FROM_TOP_LEFT
                                        }

                                        //右上左下两个圆角
                                        cp.contains(ImageLoadConfig.CornerPosition.TOP_RIGHT)
                                                && cp.contains(ImageLoadConfig.CornerPosition.BOTTOM_LEFT)
                                        -> {
                                            RoundedCornersTransformation.CornerType.DIAGONAL_FROM_TOP_RIGHT
                                        }
                                        //右面两个圆角
                                        cp.contains(ImageLoadConfig.CornerPosition.TOP_RIGHT)
                                                && cp.contains(ImageLoadConfig.CornerPosition.BOTTOM_RIGHT)
                                        -> {
                                            RoundedCornersTransformation.CornerType.RIGHT
                                        }
                                        //下面两个圆角
                                        cp.contains(ImageLoadConfig.CornerPosition.BOTTOM_LEFT)
                                                && cp.contains(ImageLoadConfig.CornerPosition.BOTTOM_RIGHT)
                                        -> {
                                            RoundedCornersTransformation.CornerType.BOTTOM
                                        }
                                        //左上
                                        cp.contains(ImageLoadConfig.CornerPosition.TOP_LEFT)
                                        -> {
                                            RoundedCornersTransformation.CornerType.TOP_LEFT
                                        }
                                        //右上
                                        cp.contains(ImageLoadConfig.CornerPosition.TOP_RIGHT)
                                        -> {
                                            RoundedCornersTransformation.CornerType.TOP_RIGHT
                                        }
                                        //左下
                                        cp.contains(ImageLoadConfig.CornerPosition.BOTTOM_LEFT)
                                        -> {
                                            RoundedCornersTransformation.CornerType.BOTTOM_LEFT
                                        }
                                        //右下
                                        cp.contains(ImageLoadConfig.CornerPosition.BOTTOM_RIGHT)
                                        -> {
                                            RoundedCornersTransformation.CornerType.BOTTOM_RIGHT
                                        }
                                        else -> RoundedCornersTransformation.CornerType.ALL
                                    }
                                }
                            }
                        } ?: RoundedCornersTransformation.CornerType.ALL
                    )
                )
            }
            else -> {

            }
        }

        // 灰度图
        if (config.grayScale) {
            // Inserted at the front, so grayscale runs before the shape transform.
            multipleTransformations.add(0, GrayscaleTransformation())
        }

        // 高斯模糊
        if (config.blur) {
            // Also inserted at index 0, so it lands before grayscale. For a CIRCLE load with both
            // flags, the list is now [Blur, Grayscale, CircleCrop].
            multipleTransformations.add(0, BlurTransformation())
        }

        // The crop always goes to index 0 and runs first. For the example above, the chain becomes
        // CenterCrop, Blur, Grayscale, CircleCrop, and MultiTransformation applies them in that
        // order.
        if (config.cropType == ImageLoadConfig.CropType.CENTER_CROP) {
            // With no other transforms, the built-in centerCrop option is enough.
            if (multipleTransformations.size == 0) {
                options.centerCrop()
            } else {
                multipleTransformations.add(0, CenterCrop())
                options.transform(MultiTransformation(multipleTransformations))
            }
        } else {
            // FitCenter runs first, followed by the transformations collected above.
            if (multipleTransformations.size == 0) {
                options.fitCenter()
            } else {
                multipleTransformations.add(0, FitCenter())
                options.transform(MultiTransformation(multipleTransformations))
            }
        }

        // The returned options are applied to the request builder by load.
        return options
    }
}
