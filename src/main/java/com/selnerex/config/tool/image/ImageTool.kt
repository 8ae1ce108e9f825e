/*
 * Extension helpers for bitmaps and ImageViews: a blocking Glide fetch of a string source into a
 * Bitmap, a RenderScript Gaussian blur, a default config, and an ImageView.load shortcut routed
 * through ImageLoader.glideInstance. saveLocal chains into toBytes, which encodes JPEG. Given a
 * positive limit in kilobytes, toBytes retries at stepwise lower quality until the bytes fit.
 */
package com.selnerex.config.tool.image

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.selnerex.config.tool.ActivityMgr
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

/**
 * Glide加载为Bitmap
 */
fun String.asBitmap(context: Context): Bitmap? {
    // submit().get() blocks the calling thread until Glide finishes, and Glide rejects that call
    // on the main thread. An empty string returns null without touching Glide.
    return if (this.isNotEmpty()) {
        Glide.with(context)
            .asBitmap()
            .load(this)
            .submit()
            .get()
    } else {
        null
    }
}

// 模糊处理图片
fun Bitmap.blur(
    context: Context = ActivityMgr.getContext(),
    scale: Float = 1f,
    radius: Float = 15f
): Bitmap {
    // Scaling happens before blurring, so the result keeps the scaled size: 1000x600 with scale
    // 0.5 gives 500x300. Each side must round to at least 1, or createScaledBitmap throws.
    val scaledBitmap = Bitmap.createScaledBitmap(this, (this.width * scale).roundToInt(), (this.height * scale).roundToInt(), false)
    // The blur writes into a mutable copy. A bitmap with no config falls back to ARGB_8888, which
    // matches the four-byte U8_4 element.
    val outputBitmap = scaledBitmap.copy(scaledBitmap.config ?: Bitmap.Config.ARGB_8888, true)

    val rs = RenderScript.create(context)
    val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
    val tmpIn = Allocation.createFromBitmap(rs, scaledBitmap)
    val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)

    // ScriptIntrinsicBlur accepts radii above 0 and up to 25 only.
    blurScript.setRadius(radius) // 模糊半径
    blurScript.setInput(tmpIn)
    blurScript.forEach(tmpOut)

    // The blurred pixels are copied back into outputBitmap, and then every native RenderScript
    // object created for this call is released.
    tmpOut.copyTo(outputBitmap)
    tmpIn.destroy()
    tmpOut.destroy()
    blurScript.destroy()
    rs.destroy()
    return outputBitmap
}

/**
 * 获取全局默认配置
 */
fun defaultConfig(): ImageLoadConfig = ImageLoadConfig.Builder().build()

/**
 * 设置 ImageView 的图片加载配置
 *
 * @param data 资源 URL 或者本地路径
 * @param config 加载配置
 */
fun ImageView.load(data:Any, config: ImageLoadConfig = defaultConfig()) {
    // Each call gets a fresh loader and passes no listeners.
    ImageLoader.Companion.glideInstance.load(this, data, config)
}

/**
 * bitmap转为本地
 */
fun Bitmap.saveLocal(context: Context, limitSize: Boolean = false): String {
    val directory = File(context.filesDir, "pic")
    if (!directory.exists()) directory.mkdirs()
    // Names come from the current millisecond, so two saves in the same millisecond write to the
    // same file.
    val fileName = "${System.currentTimeMillis()}.jpg"
    val file = File(directory, fileName)
    var fos: FileOutputStream? = null
    try {
        fos = FileOutputStream(file)
        if (limitSize) {
            fos.write(this.toBytes(1000))
        } else {
            fos.write(this.toBytes())
        }
        fos.flush()
        fos.close()
        return file.path
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        try {
            fos?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // Failure is reported only by printing the stack trace and returning an empty path.
    return ""
}

/**
 * 获取字节数组
 *
 * @param maxSize 获取图片的最大大小
 */
fun Bitmap.toBytes(maxSize: Int = -1): ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
    var option = 100
    // 如果图片大小超过maxSize返回失败，
    // 压缩质量到1就不再继续
    if (maxSize > 0) {
        // maxSize is in kilobytes: 1000 becomes 1,024,000 bytes.
        val size = maxSize * 1024
        while (byteArrayOutputStream.toByteArray().size > size) {
            byteArrayOutputStream.reset()
            if (option == 1) {
                break
            }
            // Quality steps through 100, 50, 20, 10, 6, 2 and 1. For example, a 3 MB result at
            // quality 100 under a 1000 limit is re-encoded at 50, then at 20 if it is still above
            // 1,024,000 bytes.
            option = when (option) {
                100 -> 50
                50 -> 20
                20 -> 10
                10 -> 6
                6 -> 2
                2 -> 1
                else -> option
            }
            this.compress(Bitmap.CompressFormat.JPEG, option, byteArrayOutputStream)
        }
    } else {
        // A maxSize of 0 or below skips the cap and returns a quality-100 JPEG.
        byteArrayOutputStream.reset()
        this.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
    }
    return byteArrayOutputStream.toByteArray()
}
