/*
 * Derives a complete reading palette from one background colour and can load a background image
 * for it. The init block converts color to HSL with rgbToHSL, shifts the hue and remaps the
 * lightness, then turns each result back into RGB through hslToRgb, which uses the piecewise ramp
 * in hue. The translucent variants are passed with color to colorRemoveTransparent. loadBitmap
 * caches a decoded image in bitmap and hands it to a callback. Equality and hashing use only
 * color, path and selected, and the Parcel constructor runs init before overwriting every derived
 * colour with the parcelled values.
 */
package com.selnerex.reading.reader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorInt

import com.selnerex.config.tool.ActivityMgr

import java.io.FileInputStream
import java.io.InputStream

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PageStyle(@ColorInt val color: Int) : Parcelable {

    var path = ""

    var label = ""

    @ColorInt
    var textColor = 0

    @ColorInt
    var borderColor = 0

    @ColorInt
    var shadowColor = 0

    @ColorInt
    var hintColor = 0

    @ColorInt
    var primaryColor = 0

    @ColorInt
    var secondaryColor = 0

    @ColorInt
    var panelColor = 0

    @ColorInt
    var contrastColor = 0

    @ColorInt
    var selectionColor = 0

    @ColorInt
    var pressedColor = 0

    @ColorInt
    var overlayColor = 0

    @ColorInt
    var titleColor = 0

    @ColorInt
    var subtitleColor = 0

    @ColorInt
    var linkColor = 0

    /**
     * Set by init to true when lightness is below 0.3, so black, with lightness 0, counts as dark.
     */
    var isDark = false

    /**
     * Cached result of loadBitmap; it is not written to the Parcel, so a parcelled copy starts
     * with null and must decode again.
     */
    var bitmap: Bitmap? = null

    var isNightMode = false

    var selected = false

    /**
     * 高亮颜色
     */
    @ColorInt
    var highlightColor = Color.GREEN

    /**
     * Each coroutine started by loadBitmap is appended here.
     */
    var jobs: ArrayList<Job> = arrayListOf()

    init {

        // 判断是否暗色
        val bgHSL = rgbToHSL(Color.red(color), Color.green(color), Color.blue(color))
        // Hue is in degrees from 0 to 360, and saturation and lightness run from 0 to 1, as
        // rgbToHSL returns them.
        val hue = bgHSL[0]
        val saturation = bgHSL[1]
        val lightness = bgHSL[2]

        isDark = lightness < 0.3f

        // 亮度 logic
        fun getCircleBrightness(): Float {
            // 在 0-1 之间，0 是黑色，1 是白色
            return (if (lightness in 0.0..0.25) 1 - lightness
            else if (lightness in 0.25..0.5) lightness + 0.5f
            else if (lightness in 0.5..0.75) lightness - 0.5f
            else if (lightness in 0.75..1.0) 1 - lightness
            else lightness).toFloat()
        }

        // 文字颜色色相（由背景色提取）
        val textHue = if (hue in 6.0..60.0 ||
                hue in 126.0..180.0 ||
                hue in 246.0..300.0
            ) hue - 6

        else if (hue in 60.0..114.0 ||
                hue in 180.0..234.0 ||
                hue in 300.0..354.0 ||
                hue in 0.0..6.0 ||
                hue in 120.0..126.0 ||
                hue in 240.0..246.0
            ) hue + 6

        else if (hue in 114.0..120.0 ||
                hue in 234.0..240.0 ||
                hue in 354.0..360.0
            ) hue - 6

        else hue

        // getCircleBrightness folds lightness so that dark backgrounds get light text and light
        // ones dark text: 0.1 gives 0.9, 0.4 gives 0.9, 0.6 gives 0.1 and 0.9 gives 0.1. The text
        // hue above is the background hue nudged by 6 degrees, so white, with hue 0, falls in the
        // 0-6 range and becomes 6.
        val textLightness = getCircleBrightness()

        // For white, textHue is 6, saturation 0 and textLightness about 0.004, so the result is
        // (1,1,1). Black gives lightness 1, which produces 256 and is clamped to (255,255,255).
        val bgRgb = hslToRgb(textHue, saturation, textLightness)
        textColor = Color.argb(
            0xff,
            bgRgb[0],
            bgRgb[1],
            bgRgb[2],
        )
        // Border, shadow and hint are the text colour at 50%, 10% and 20% alpha, which round to
        // 128, 26 and 51. Each is passed with the background colour to colorRemoveTransparent.
        borderColor = com.selnerex.config.tool.colorRemoveTransparent(
            Color.argb(
                (0.5f * 255).roundToInt(),
                bgRgb[0],
                bgRgb[1],
                bgRgb[2],
            ),
            color
        )
        shadowColor = com.selnerex.config.tool.colorRemoveTransparent(
            Color.argb(
                (0.1f * 255).roundToInt(),
                bgRgb[0],
                bgRgb[1],
                bgRgb[2],
            ),
            color
        )
        hintColor = com.selnerex.config.tool.colorRemoveTransparent(
            Color.argb(
                (0.2f * 255).roundToInt(),
                bgRgb[0],
                bgRgb[1],
                bgRgb[2],
            ),
            color
        )

        // 高饱和的橙色背景沿用背景色相，其余使用固定的橙色
        fun getGreenDominated(): Triple<Float, Float, Float> {
            // Used only for hues 15-45 with saturation above 0.8 and lightness 0.4-0.6. It keeps
            // the text hue and mixes 80% text lightness with 20% background lightness, so
            // lightness 0.5 gives 1.0*0.8+0.5*0.2=0.9.
            return Triple(textHue, saturation, textLightness * 0.8f + 0.2f * lightness)
        }

        fun getNotDominated(): Triple<Float, Float, Float> {
            // Fallback HSL (30, 1, 0.5) becomes (255,128,1), and the +8 hue used for
            // secondaryColor becomes (255,162,1).
            return Triple(30f, 1f, 0.5f)
        }

        val secondaryInfo =
            if (hue in 15.0..45.0 && saturation > 0.8f && lightness in 0.4f..0.6f) getGreenDominated()
            else getNotDominated()

        val primaryRgb = hslToRgb(secondaryInfo.first, secondaryInfo.second, secondaryInfo.third)
        val secondaryRgb = hslToRgb(secondaryInfo.first + 8, secondaryInfo.second, secondaryInfo.third)

        primaryColor = Color.argb(
            0xff,
            primaryRgb[0],
            primaryRgb[1],
            primaryRgb[2],
        )
        secondaryColor = Color.argb(
            0xff,
            secondaryRgb[0],
            secondaryRgb[1],
            secondaryRgb[2],
        )

        fun getSinceBrightness(): Float {
            return (if (lightness in 0.15f..0.45f) lightness - 0.15f
            else if (lightness in 0f..0.15f) lightness + 0.5f
            else 0.3f).toFloat()
        }

        // getSinceBrightness subtracts 0.15 for lightness 0.15-0.45 and adds 0.5 below 0.15; any
        // other lightness gets a fixed 0.3. So 0.15 itself matches the first range and gives 0,
        // and white gives 0.3.
        val bottomBarBgRgb =
            hslToRgb(textHue, 0.3f, getSinceBrightness())
        panelColor = Color.argb(
            0xff,
            bottomBarBgRgb[0],
            bottomBarBgRgb[1],
            bottomBarBgRgb[2],
        )
        contrastColor = Color.WHITE
        // Selection is the panel tint at alpha 64 (0.25*255 rounded), pressedColor shares it, and
        // the overlay uses the same tint at alpha 26.
        selectionColor = Color.argb(
            (0.25f * 255).roundToInt(),
            bottomBarBgRgb[0],
            bottomBarBgRgb[1],
            bottomBarBgRgb[2],
        )
        pressedColor = selectionColor
        overlayColor = Color.argb(
            (0.1f * 255).roundToInt(),
            bottomBarBgRgb[0],
            bottomBarBgRgb[1],
            bottomBarBgRgb[2],
        )

        // This 0.2 threshold is below isDark's 0.3, so a background with lightness 0.25 counts as
        // dark but still takes the else branch.
        if (lightness < 0.2) {
            titleColor = 0xff8a8a8a.toInt()
            subtitleColor = 0xff333333.toInt()
            linkColor = 0xff3c3c3c.toInt()
        } else {
            titleColor = Color.WHITE
            subtitleColor = 0xff333333.toInt()
            linkColor = 0xff999999.toInt()
        }
    }

    /**
     * 加载背景 bitmap
     * path 存在则加载 bitmap
     */
    fun loadBitmap(block: ((Bitmap) -> Unit)? = null) {
        // A cached bitmap that has not been recycled reaches the callback at once on the caller's
        // thread; otherwise decoding runs in a coroutine and the callback arrives later on the
        // main thread.
        if (bitmap != null && !bitmap!!.isRecycled) {
            block?.invoke(bitmap!!)
        } else {
            jobs.add(GlobalScope.launch {
                withContext(Dispatchers.Default) {
                    // 读取背景图片
                    var inputStream: InputStream? = null
                    val tmpBitmap: Bitmap? =
                        if (path.isNotBlank()) {
                            if (path.startsWith("asset://")) {
                                val assetManager = ActivityMgr.getContext().resources.assets
                                try {
                                    inputStream = assetManager.open(path.substring(8))
                                    BitmapFactory.decodeStream(inputStream)
                                } catch (e: Exception) {
                                    // Any exception while opening or decoding is printed and
                                    // yields null; the finally block closes the stream either way.
                                    e.printStackTrace()
                                    null
                                } finally {
                                    inputStream?.close()
                                }
                            } else {
                                try {
                                    inputStream = FileInputStream(path)
                                    BitmapFactory.decodeStream(inputStream)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                } finally {
                                    inputStream?.close()
                                }
                            }
                        } else {
                            null
                        }

                    // Checked again after decoding because another call may have stored a bitmap
                    // meanwhile; in that case the existing bitmap is kept and the new decode is
                    // recycled.
                    if (bitmap == null || bitmap!!.isRecycled) {
                        bitmap = tmpBitmap
                    } else {
                        tmpBitmap?.recycle()
                    }

                    withContext(Dispatchers.Main) {
                        // The callback is skipped when nothing was loaded, for example with a
                        // blank path or a failed decode.
                        bitmap?.also {
                            block?.invoke(it)
                        }
                    }
                }
            })
        }
    }

    /**
     * RGB 转 HSL ，取值也是从 0-255
     *
     * @param  R int型，0-255
     * @param  G int型，0-255
     * @param  B int型，0-255
     * @return   float[] 数组，依次是H：0-360; S:0-1; L:0-1;
     */
    private fun rgbToHSL(R: Int, G: Int, B: Int): FloatArray {
        // Works in 0-255 space and divides lightness by 256 at the end. For pure red (255,0,0),
        // sum is 255 and l is 127.5, below 128, so s=255/255=1. rdif is 180 and gdif and bdif are
        // both 240; max is R, so h=0, and lightness is 127.5/256, about 0.498.
        val hsb = floatArrayOf(0f, 0f, 0f)
        // Channels outside 0-255 throw instead of being clamped.
        if (R < 0 || R > 255 || G < 0 || G > 255 || B < 0 || B > 255) {
            throw RuntimeException("颜色转换参数非法")
        }
        val rdif: Float//RGB中最大值与R的差值
        val gdif: Float//RGB中最大值与G的差值
        val bdif: Float//RGB中最大值与B的差值

        val max = max(R, max(G, B))
        val min = min(R, min(G, B))
        val dif = max - min
        val sum = (max + min).toFloat()

        var l = sum / 2
        var h: Float
        var s: Float
        if (dif == 0) { //若max=min，d= 0 此时h = 0
            h = 0f
            s = 0f
        } else {

            if (l < 128) {
                s = 1.0f * dif / sum
            } else {
                s = 1.0f * dif / (2 * 256 - max - min)
            }
            rdif = ((max - R) * 360f / 6 + (dif * 360 / 2)) / dif
            gdif = ((max - G) * 360f / 6 + (dif * 360 / 2)) / dif
            bdif = ((max - B) * 360f / 6 + (dif * 360 / 2)) / dif
            // When two channels share the maximum, the first matching branch in R, G, B order
            // wins.
            when (max) {
                R -> h = bdif - gdif
                G -> h = 360 / 3 + rdif - bdif
                B -> h = 2 * 360 / 3 + gdif - rdif
                else -> h = 0f
            }
            if (h < 0) {
                h += 360f
            }
            if (h > 360) {
                h -= 360f
            }
            if (s > 1) {
                s -= 1f
            }
            if (l >= 256) {
                l -= 256f
            }
        }
        hsb[0] = h
        hsb[1] = s
        hsb[2] = l / 256

        return hsb
    }

    /**
     * HSL -> RGB 转换
     *
     * @param h 0.0-360.0
     * @param s 0.0-1.0
     * @param l 0.0-1.0
     * @return RGB，各分量 0-255
     */
    private fun hslToRgb(h: Float, s: Float, l: Float): IntArray {
        // For (30, 1, 0.5), l is not below 0.5, so m2=(0.5+1-0.5)*256=256, which is rounded and
        // capped to 255. m1=256-255=1, and the channels sample hue at 150, 30 and -90, giving 255,
        // 128 and 1.
        val rgb = intArrayOf(0, 0, 0)
        // Any hue outside 0-360 throws, and this includes the hue+8 used for secondaryColor.
        if (h !in 0f..360f || s !in 0f..1f || l !in 0f..1f) {
            throw RuntimeException("颜色转换参数非法")
        }
        val r: Float
        val g: Float
        val b: Float
        if (s == 0f) {//S=0这一无彩色特征为缺省态，这时r、g、b被赋予L相同的值。
            r = l * 256
            g = l * 256
            b = l * 256
        } else {//S≠0
            var m2 = (if (l < 0.5) (1 + s) * l else l + s - s * l) * 256
            if (m2 > 255) m2 = m2.roundToInt().toFloat()
            val m2L = if (m2 > 254) 255f else m2
            val m1 = 512 * l - m2L
            r = hue(m1, m2L, h + 120)
            g = hue(m1, m2L, h)
            b = hue(m1, m2L, h - 120)
        }
        // Values are rounded and then clamped, so the 256 produced when s is 0 and l is 1 becomes
        // 255.
        var rr = r.roundToInt()
        var gg = g.roundToInt()
        var bb = b.roundToInt()

        if (rr < 0) rr = 0
        if (rr > 255) rr = 255
        if (gg < 0) gg = 0
        if (gg > 255) gg = 255
        if (bb < 0) bb = 0
        if (bb > 255) bb = 255
        rgb[0] = rr
        rgb[1] = gg
        rgb[2] = bb
        return rgb
    }

    /**
     * 根据色相所在区间计算单个 RGB 分量
     *
     * @param m1 下限
     * @param m2 上限
     * @param h  色相，已加上或减去 120
     */
    private fun hue(m1: Float, m2: Float, h: Float): Float {
        // Piecewise ramp over a hue already shifted by ±120. It rises from m1 to m2 over 0-60,
        // holds m2 over 60-180, falls back over 180-240 and stays at m1 elsewhere. A single wrap
        // turns -90 into 270.
        var hue = 0f
        var hn: Float = h
        if (hn < 0) {
            hn += 360f
        }
        if (hn >= 360) {
            hn -= 360f
        }
        if (hn < 60) {
            hue = m1 + (m2 - m1) * hn / 60;
        } else if (hn >= 60 && hn < 180) {
            hue = m2;
        } else if (hn >= 180 && hn < 240) {
            hue = m1 + (m2 - m1) * (240 - hn) / 60;
        } else {
            hue = m1;
        }
        return hue;
    }

    /**
     * Only color, path and selected are compared, the same fields hashCode uses; label, the
     * derived colours and bitmap are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PageStyle

        if (color != other.color) return false
        if (path != other.path) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color
        result = 31 * result + path.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    /**
     * Calling this(color) runs init, which recomputes the palette, and the reads below then
     * overwrite it. The read order must match writeToParcel exactly, including highlightColor
     * between overlayColor and titleColor.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    ) {
        path = parcel.readString() ?: ""
        label = parcel.readString() ?: ""
        textColor = parcel.readInt()
        borderColor = parcel.readInt()
        shadowColor = parcel.readInt()
        hintColor = parcel.readInt()
        primaryColor = parcel.readInt()
        secondaryColor = parcel.readInt()
        panelColor = parcel.readInt()
        contrastColor = parcel.readInt()
        selectionColor = parcel.readInt()
        pressedColor = parcel.readInt()
        overlayColor = parcel.readInt()
        highlightColor = parcel.readInt()
        titleColor = parcel.readInt()
        subtitleColor = parcel.readInt()
        linkColor = parcel.readInt()
        isDark = parcel.readByte() != 0.toByte()
        isNightMode = parcel.readByte() != 0.toByte()
        selected = parcel.readByte() != 0.toByte()
    }

    /**
     * Booleans are written as single bytes, 1 or 0; bitmap and jobs are not written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(color)
        parcel.writeString(path)
        parcel.writeString(label)
        parcel.writeInt(textColor)
        parcel.writeInt(borderColor)
        parcel.writeInt(shadowColor)
        parcel.writeInt(hintColor)
        parcel.writeInt(primaryColor)
        parcel.writeInt(secondaryColor)
        parcel.writeInt(panelColor)
        parcel.writeInt(contrastColor)
        parcel.writeInt(selectionColor)
        parcel.writeInt(pressedColor)
        parcel.writeInt(overlayColor)
        parcel.writeInt(highlightColor)
        parcel.writeInt(titleColor)
        parcel.writeInt(subtitleColor)
        parcel.writeInt(linkColor)
        parcel.writeByte(if (isDark) 1 else 0)
        parcel.writeByte(if (isNightMode) 1 else 0)
        parcel.writeByte(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Parcelable finds it as the static creator field.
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
