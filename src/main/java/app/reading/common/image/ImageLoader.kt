/*
 * Turns a page style into something the shared image loader can draw. It then hands that, the
 * view, a config and both listeners to the loader's Glide instance.
 */
package app.reading.common.image

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.selnerex.config.tool.image.BitmapLoadingListener
import com.selnerex.config.tool.image.ImageLoadConfig
import com.selnerex.config.tool.image.ImageLoadingListener
import com.selnerex.config.tool.image.ImageLoader as ConfigImageLoader
import com.selnerex.reading.reader.PageStyle
import java.io.File

/** Binding adapter that shows a reading page style (its background picture, else its colour). */
object ImageLoader {

    @JvmStatic
    fun load(
        view: ImageView, pageStyle: PageStyle?, asBitmap: Boolean, loadType: ImageLoadConfig.LoadType?,
        listener: ImageLoadingListener?, bitmapListener: BitmapLoadingListener?
    ) {
        // A null style leaves the view untouched.
        pageStyle ?: return
        val path = pageStyle.path
        val data: Any = when {
            // A blank path means no picture, so the style's colour is drawn as a drawable.
            path.isBlank() -> ColorDrawable(pageStyle.color)
            path.startsWith("asset://") -> "file:///android_asset/" + path.substring(8)
            else -> File(path)
        }
        // A null load type falls back to NORMAL.
        val config = ImageLoadConfig.Builder().setAsBitmap(asBitmap)
            .setLoadType(loadType ?: ImageLoadConfig.LoadType.NORMAL).build()
        ConfigImageLoader.glideInstance.load(view, data, config, listener, bitmapListener)
    }
}
