/*
 * Holds the options for one image load. Outside code can only read them, through private setters,
 * and only the nested Builder fills them. Each Builder setter stores a value and returns the same
 * builder for chaining. build() hands the builder to the constructor, whose init copies every
 * field across. Defaults are center crop, normal load type and priority, corner radius 3, disk
 * cache ALL and memory cache on, with no thumbnail and all flags off. The resource-id overloads
 * for the placeholder and error image resolve their drawables through ActivityMgr.getContext() at
 * the moment they are called.
 */
package com.selnerex.config.tool.image

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.selnerex.config.tool.ActivityMgr

/**
 * 图片加载配置类
 */
class ImageLoadConfig(builder: Builder) {
    // 裁剪类型：中心裁剪/原始图
    var cropType = CropType.CENTER_CROP
        private set

    // 加载类型：普通图/圆角图/圆形图
    var loadType = LoadType.NORMAL
        private set

    // 请求优先级：高/中/低
    var priority = Priority.NORMAL
        private set

    // 圆角大小
    var corner: Int = DEFAULT_CORNER_RADIUS
        private set

    // 磁盘缓存策略
    var diskCacheStrategy = DiskCache.ALL
        private set
    // 内存缓存策略
    var useMemoryCache = true
        private set

    // 占位图
    var placeholder: Drawable? = null
        private set

    // 加载失败图
    var errorImage: Drawable? = null
        private set

    // 圆角位置
    var cornerPosition: Array<CornerPosition>? = null
        private set

    // 重定义
    var overrideSize: OverrideSize? = null
        private set

    // 缩略图
    var thumbnail: Float = 0f
        private set
    var thumbnailUrl: String? = null
        private set

    // 是否要转为Bitmap
    var asBitmap: Boolean = false
        private set

    // 是否灰色图片
    var grayScale: Boolean = false
        private set

    // 是否模糊处理：高斯模糊
    var blur: Boolean = false
        private set

    // 标识
    var tag: String? = null
        private set

    /**
     * The property initializers above run first and are then replaced here, so the effective
     * defaults are the Builder's. Drawables and the cornerPosition array are assigned by
     * reference, so changing that array's contents after build() also changes this config.
     */
    init {
        cropType = builder.cropType
        loadType = builder.loadType
        priority = builder.priority
        placeholder = builder.placeholder
        errorImage = builder.errorImage
        corner = builder.corner
        cornerPosition = builder.cornerPosition
        diskCacheStrategy = builder.diskCacheStrategy
        useMemoryCache = builder.useMemoryCache
        overrideSize = builder.overrideSize
        thumbnail = builder.thumbnail
        thumbnailUrl = builder.thumbnailUrl
        asBitmap = builder.asBitmap
        grayScale = builder.grayScale
        blur = builder.blur
        tag = builder.tag
    }

    /**
     * Each build() call copies the builder's current values into a new config. Later setter calls
     * change only the builder's fields, not configs already built. The fields are internal so the
     * outer init can read them.
     */
    class Builder {
        internal var cropType: CropType = CropType.CENTER_CROP
        internal var loadType: LoadType = LoadType.NORMAL
        internal var priority: Priority = Priority.NORMAL
        internal var placeholder: Drawable? = null
        internal var errorImage: Drawable? = null
        internal var corner: Int = DEFAULT_CORNER_RADIUS
        internal var cornerPosition: Array<CornerPosition>? = null
        internal var diskCacheStrategy = DiskCache.ALL
        internal var useMemoryCache = true
        internal var overrideSize: OverrideSize? = null
        internal var thumbnail: Float = 0f
        internal var thumbnailUrl: String? = null
        internal var asBitmap: Boolean = false
        internal var grayScale: Boolean = false
        internal var blur: Boolean = false
        internal var tag: String? = null

        fun setCropType(cropType: CropType): Builder {
            this.cropType = cropType
            return this
        }

        fun setLoadType(loadType: LoadType): Builder {
            this.loadType = loadType
            return this
        }

        fun setPriority(priority: Priority): Builder {
            this.priority = priority
            return this
        }

        fun placeholder(drawable: Drawable?): Builder {
            this.placeholder = drawable
            return this
        }

        /**
         * The drawable is looked up now rather than at load time, so ActivityMgr.getContext() must
         * already return a usable context. Mixing this with the Drawable overload means the last
         * call wins.
         */
        fun placeholder(@DrawableRes resId: Int): Builder {
            this.placeholder = ContextCompat.getDrawable(ActivityMgr.getContext(), resId)
            return this
        }

        fun errorImage(drawable: Drawable?): Builder {
            this.errorImage = drawable
            return this
        }

        fun errorImage(@DrawableRes resId: Int): Builder {
            this.errorImage = ContextCompat.getDrawable(ActivityMgr.getContext(), resId)
            return this
        }

        fun setCorner(corner: Int): Builder {
            this.corner = corner
            return this
        }

        /**
         * The array is kept as passed, not copied. null stays only if this is never called, since
         * the builder offers no way to reset it.
         */
        fun setCornerPosition(cornerPosition: Array<CornerPosition>): Builder {
            this.cornerPosition = cornerPosition
            return this
        }

        /**
         * 磁盘缓存策略
         */
        fun setDiskCacheStrategy(diskCacheStrategy: DiskCache): Builder {
            this.diskCacheStrategy = diskCacheStrategy
            return this
        }

        fun setOverrideSize(overrideSize: OverrideSize): Builder {
            this.overrideSize = overrideSize
            return this
        }

        /**
         * 缩略倍数
         */
        fun setThumbnail(thumbnail: Float): Builder {
            this.thumbnail = thumbnail
            return this
        }

        fun setThumbnailUrl(thumbnailUrl: String): Builder {
            this.thumbnailUrl = thumbnailUrl
            return this
        }

        fun setAsBitmap(asBitmap: Boolean): Builder {
            this.asBitmap = asBitmap
            return this
        }

        fun setGrayScale(grayScale: Boolean): Builder {
            this.grayScale = grayScale
            return this
        }

        fun setBlur(blur: Boolean): Builder {
            this.blur = blur
            return this
        }

        fun setTag(tag: String): Builder {
            this.tag = tag
            return this
        }

        fun useMemoryCache(useMemoryCache: Boolean): Builder {
            this.useMemoryCache = useMemoryCache
            return this
        }

        /**
         * Each call constructs a new config, so calling build() twice yields two distinct objects
         * with equal field values.
         */
        fun build(): ImageLoadConfig {
            return ImageLoadConfig(this)
        }
    }

    enum class LoadType {
        NORMAL,  // 正常图片
        CIRCLE,  // 圆形图片
        CORNER // 圆角图片
    }

    enum class CropType {
        CENTER_CROP, NORMAL
    }

    enum class Priority {
        HIGH, NORMAL, LOW
    }

    enum class CornerPosition {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    /**
     * ALL is the default in both the config property and the Builder field.
     */
    enum class DiskCache {
        NONE, SOURCE, RESULT, ALL,
    }

    /**
     * Width and height are stored without checks, so zero or negative values pass through
     * unchanged.
     */
    class OverrideSize(val width: Int, val height: Int)

    companion object {
        /**
         * This is the shared default for corner in both the config property and the Builder, so
         * changing it moves both.
         */
        const val DEFAULT_CORNER_RADIUS = 3
    }
}
