/*
 * Derives a reading page's colour scheme from one background colour and loads an optional
 * background image on demand. The init block converts the background to hue, saturation and
 * lightness with rgbToHsl, shifts the lightness, and converts back through hslToRgb and
 * hueToChannel to get the tint, overlay and pressed colours. loadBitmap decodes the image off the
 * main thread and caches it in bitmap. It records each launched job so that release can recycle
 * the bitmap and cancel pending loads. The Parcelable members write and read the fields in one
 * fixed order, which both sides must keep in step.
 */
package com.selnerex.read.reader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import com.selnerex.config.tool.ActivityMgr
import java.io.FileInputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class PageStyle(@ColorInt backgroundColor: Int) : Parcelable {

    val backgroundColor: Int = backgroundColor
    var imagePath: String = ""
        private set
    var bitmap: Bitmap? = null
    /**
     * Every coroutine launched by loadBitmap is appended here, and only release cancels and
     * removes them.
     */
    private var loadJobs: ArrayList<Job> = ArrayList()
    private var label: String = ""

    val textColor: Int
    val altTextColor: Int
    var dark: Boolean = false
        private set
    @ColorInt var tintColor: Int = 0
        private set

    @ColorInt var highlightColor: Int = 0
        private set

    @ColorInt var overlayColor: Int = 0
        private set
    @ColorInt var pressedColor: Int = 0
        private set

    /**
     * Java callers see this getter as isSelected().
     */
    @get:JvmName("isSelected")
    var selected: Boolean = false
    private var enabled: Boolean = false


    /**
     * The primary constructor and init run first with the parceled background colour. The
     * assignments below then overwrite the computed dark flag and the tint, overlay and pressed
     * colours with the parceled values, while highlightColor keeps the freshly computed one. The
     * read order must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(parcel.readInt()) {
        imagePath = parcel.readString() ?: ""
        label = parcel.readString() ?: ""
        tintColor = parcel.readInt()
        overlayColor = parcel.readInt()
        pressedColor = parcel.readInt()
        dark = parcel.readByte() != 0.toByte()
        selected = parcel.readByte() != 0.toByte()
        enabled = parcel.readByte() != 0.toByte()
    }


    init {
        // dark is still false here; it is computed below
        textColor = if (dark) -14540254 else -1
        altTextColor = if (dark) -3355444 else -13421773

        // Lightness comes back scaled to [0, 1]. For pure red (255, 0, 0) this yields h 0, s 1 and
        // l of about 0.498.
        val rgb = rgbToHsl(Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor))

        val h = rgb[0]
        val s = rgb[1]
        val l = rgb[2]

        dark = l < 0.30f

        // Branches are tested in order, so a boundary value such as 0.3 takes the first branch
        // (0.75) rather than the third. For example, l 0.2 gives 0.85, l 0.4 gives 0.9, l 0.6
        // gives 0.1 and l 0.8 gives 0.25. Every branch stays within [0, 1], which hslToRgb
        // requires.
        val correctedLightness = when {
            l >= 0.05f && l <= 0.3f || l >= 0.70f && l <= 1.00f -> 1.05f - l
            l >= 0.00f && l <= 0.05f -> 1.00f
            l >= 0.30f && l <= 0.50f -> 0.50f + l
            l >= 0.50f && l <= 0.70f -> l - 0.50f
            else -> l
        }

        val correctedRgb = hslToRgb(h, s, correctedLightness)
        tintColor = Color.argb(0xFF, correctedRgb[0], correctedRgb[1], correctedRgb[2])
        highlightColor = when {
            h >= 20 && h <= 50 && s >= 0.85f && s <= 1.00f && l >= 0.40f && l <= 0.60f -> Color.argb(0xFF, (correctedRgb[0] + 180) % 360, correctedRgb[1], correctedRgb[2])
            else -> Color.parseColor("#FFFF9E20")
        }
        // The overlay and pressed colours are the tint at a low alpha of 0x0D out of 0xFF.
        overlayColor = Color.argb(0x0D, correctedRgb[0], correctedRgb[1], correctedRgb[2])
        pressedColor = Color.argb(0x0D, correctedRgb[0], correctedRgb[1], correctedRgb[2])
    }

    /**
     * A live cached bitmap is handed to the callback synchronously on the caller's thread.
     * Otherwise a coroutine decodes the image on Dispatchers.Default and later calls back on
     * Dispatchers.Main.
     */
    fun loadBitmap(callback: ((Bitmap) -> Unit)?) {
        val cachedBitmap = bitmap
        if (cachedBitmap != null && !cachedBitmap.isRecycled) {
            callback?.invoke(cachedBitmap)
        } else
        loadJobs.add(GlobalScope.launch {
            withContext(Dispatchers.Default) {
                var stream: InputStream? = null
                val bitmapTmp: Bitmap? = if (imagePath.isBlank()) null else
                    try {
                        when {
                            imagePath.startsWith("asset://") -> {
                                stream = ActivityMgr.getContext().resources.assets.open(imagePath.substring(8))
                                BitmapFactory.decodeStream(stream)
                            }
                            else -> {
                                stream = FileInputStream(imagePath)
                                BitmapFactory.decodeStream(stream)
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        null
                    } finally {
                        stream?.close()
                    }
                // If another load has already stored a live bitmap, the newly decoded one is
                // recycled so that only one bitmap is kept.
                if (bitmap == null || bitmap!!.isRecycled) bitmap = bitmapTmp else bitmapTmp?.recycle()
                withContext(Dispatchers.Main) {
                    bitmap?.let { callback?.invoke(it) }
                }
            }
        })
    }

    /**
     * Walking the job list from the end means removeAt never shifts an index that is still to be
     * visited.
     */
    fun release() {
        bitmap?.recycle()
        bitmap = null
        var i = loadJobs.lastIndex
        while (i >= 0 && i <= loadJobs.lastIndex) {
            loadJobs[i].cancel()
            loadJobs.removeAt(i)
            i--
        }
    }

    /**
     * Returns hue in degrees within [0, 360], then saturation and lightness. Lightness is worked
     * out on the 0..255 channel scale and divided by 256 at the end. Any channel outside 0..255
     * throws.
     */
    fun rgbToHsl(r: Int, g: Int, b: Int): FloatArray {
        if (r < 0 || r > 255 || g < 0 || g > 255 || b < 0 || b > 255) throw RuntimeException("颜色转换参数非法")

        var h = 0f
        var s: Float
        var l: Float

        val maxValue = r.coerceAtLeast(g.coerceAtLeast(b))
        val minValue = r.coerceAtMost(g.coerceAtMost(b))

        l = (maxValue + minValue).toFloat() / 2f // 亮度存储时扩大到了 256
        if (maxValue == minValue) { // 灰度
            h = 0f
            s = 0f
        } else {
            // H
            val delta = (maxValue - minValue).toFloat()
            // For (255, 0, 0), delta is 255 and halfDelta is 45900. That makes deltaR 180 and both
            // deltaG and deltaB 240, so h = 240 − 240 = 0.
            val halfDelta = ((maxValue - minValue) * 360 / 2).toFloat()
            val deltaR = ((maxValue - r) * 360f / 6 + halfDelta) / delta
            val deltaG = ((maxValue - g) * 360f / 6 + halfDelta) / delta
            val deltaB = ((maxValue - b) * 360f / 6 + halfDelta) / delta
            when {
                r == maxValue -> h = deltaB - deltaG
                g == maxValue -> h = deltaR + 120f - deltaB
                b == maxValue -> h = deltaG + 240f - deltaR
            }
            // This wraps the hue back into [0, 360] once.
            if (h < 0) h += 360f else if (h > 360) h -= 360f

            //饱和度
            s = if (l < 128) { // 亮度值范围 [0 .. 255]
                (1.0f * (maxValue - minValue)) / (1.0f * (maxValue + minValue))
            } else {
                (1.0f * (maxValue - minValue)) / (512f - 1.0f * (maxValue + minValue))
            }

            // 特殊处理
            if (s > 1.0f) s -= 1.0f
            if (l >= 256f) l -= 256f
        }
        return floatArrayOf(h, s, l / 256f) // 将亮度范围 [0 .. 255]放大到 [0 .. 1]
    }

    /**
     * This reverses rgbToHsl on the 0..255 scale. For (0, 1, 0.498), vh2 becomes 255 and vl1
     * becomes 0, and the three hueToChannel calls give (255, 0, 0). Inputs outside the ranges
     * checked below throw.
     */
    fun hslToRgb(h: Float, s: Float, l: Float): IntArray {
        val rgb = intArrayOf(0, 0, 0)
        var r = 0f
        var g = 0f
        var b = 0f

        if (!(h >= 0 && h <= 360 && s >= 0 && s <= 1.0f && l >= 0 && l <= 1.0f)) throw RuntimeException("颜色转换参数非法")

        if (s == 0f) { // 灰色
            r = l * 256f
            g = l * 256f
            b = l * 256f
        } else {
            var vh1 = if (l < 0.5f) (1.0f + s) * l else l + s - (s * l) // 将 [0 .. 1.0] 放大至 [0 .. 255]
            vh1 *= 256f
            if (vh1 > 255) vh1 = vh1.roundToInt().toFloat()
            val vh2 = if (vh1 > 254f) 255f else vh1
            // vh2 is the upper channel value and vl1 the lower one, chosen so that their mean
            // equals 256 times l.
            val vl1 = 512f * l - vh2 // 将亮度范围放大至 [0 .. 255]

            // RGB分量
            r = hueToChannel(vl1, vh2, h + 120f)
            g = hueToChannel(vl1, vh2, h)
            b = hueToChannel(vl1, vh2, h - 120f)
        }
        // Rounding and then clamping keep every channel within 0..255.
        rgb[0] = r.roundToInt().coerceIn(0, 255)
        rgb[1] = g.roundToInt().coerceIn(0, 255)
        rgb[2] = b.roundToInt().coerceIn(0, 255)
        return rgb
    }

    /**
     * This is a piecewise-linear hue ramp. It rises from v1 to v2 over 0..60 degrees, holds v2 up
     * to 180, falls back to v1 by 240 and then stays at v1. Hues one turn out of range are wrapped
     * once.
     */
    fun hueToChannel(v1: Float, v2: Float, hue: Float): Float {
        var vh = hue
        if (vh < 0) vh += 360f
        if (vh >= 360) vh -= 360f
        return when {
            vh < 60 -> v1 + (v2 - v1) * vh / 60f
            vh < 180 -> v2
            vh < 240 -> v1 + (v2 - v1) * (240f - vh) / 60f
            else -> v1
        }
    }

    /**
     * Only backgroundColor, imagePath and enabled are compared. Styles that differ in label,
     * selection or stored colours therefore count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PageStyle

        if (backgroundColor != other.backgroundColor) return false
        if (imagePath != other.imagePath) return false
        if (enabled != other.enabled) return false

        return true
    }

    /**
     * This combines the same three fields as equals, so equal styles hash alike.
     */
    override fun hashCode(): Int {
        var result = backgroundColor
        result = 31 * result + imagePath.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }

    /**
     * The field order here is the contract that the Parcel constructor reads back. highlightColor,
     * textColor and altTextColor are not written, so on the reading side they come from init.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(backgroundColor)
        parcel.writeString(imagePath)
        parcel.writeString(label)
        parcel.writeInt(tintColor)
        parcel.writeInt(overlayColor)
        parcel.writeInt(pressedColor)
        parcel.writeByte(if (dark) 1 else 0)
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeByte(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a Parcelable's creator through the field named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<PageStyle> {
        override fun createFromParcel(parcel: Parcel): PageStyle {
            return PageStyle(parcel)
        }

        override fun newArray(size: Int): Array<PageStyle?> {
            return arrayOfNulls(size)
        }
    }

}
