/*
 * Data-binding adapters that map layout attributes onto views: image loading, text formatting and
 * colouring, sizes in dp or pixels, alpha, selection, visibility and a gradient background. Each
 * adapter reads its nullable attributes, fills defaults for those left out and writes straight to
 * the view or its layout params, keeping no state between calls. Image loading picks one source by
 * priority and passes it to the load extension with an ImageLoadConfig built from the remaining
 * attributes. A binding conversion at the end turns any Number into an Int wherever a binding
 * needs one.
 */
package com.selnerex.config.tool

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import com.tellefen.model.common.PicUploadBean
import com.selnerex.config.tool.image.ImageLoadConfig
import com.selnerex.config.tool.image.ImageLoadConfig.CropType
import com.selnerex.config.tool.image.ImageLoadConfig.LoadType
import com.selnerex.config.tool.image.ImageLoadConfig.Priority
import com.selnerex.config.tool.image.load
import java.io.File

/**
 * 通用DataBinding
 */

@BindingAdapter(requireAll = false, value = ["path", "filePath", "uri", "picUpload", "loadType", "cropType", "priority", "placeholder", "corner","blur"])
fun setImgBinding(
    v: ImageView,
    path: String? = null,
    filePath: String? = null,
    uri: Uri? = null,
    picUpload: PicUploadBean? = null,
    loadType: LoadType? = null,
    cropType: CropType? = null,
    priority: Priority? = null,
    placeholder: Drawable? = null,
    corner: Int? = null,
    blur: Boolean? = false
) {

    // One source is chosen and the first match wins: path, then filePath wrapped as a File, then
    // uri, then the upload bean; with none of them set an empty string is passed to load.
    val data = when {

        !path.isNullOrEmpty() -> path

        !filePath.isNullOrEmpty() -> File(filePath)

        uri != null -> uri

        picUpload != null -> {

            // The most processed local copy is preferred: compressPath, then cropPath, then
            // filePath, and only when all three are empty the remote netPath string; e.g. an empty
            // compressPath with a set cropPath loads File(cropPath).
            when {
                picUpload.compressPath.isNotEmpty() -> File(picUpload.compressPath)
                picUpload.cropPath.isNotEmpty() -> File(picUpload.cropPath)
                picUpload.filePath.isNotEmpty() -> File(picUpload.filePath)
                picUpload.netPath.isNotEmpty() -> picUpload.netPath
                else -> ""
            }
        }

        else -> ""
    }

    // Without an explicit loadType a positive corner selects CORNER, so corner=8 gives CORNER with
    // radius 8, while 0 or null gives NORMAL. The fallback radius checks the raw loadType
    // argument: loadType=CORNER with no corner uses 3, otherwise 0. The placeholder also serves as
    // the error image.
    val config = ImageLoadConfig.Builder()
        .setLoadType(
            loadType ?: if (corner != null && corner > 0) {
                LoadType.CORNER
            } else {
                LoadType.NORMAL
            }
        )
        .setCropType(cropType ?: CropType.CENTER_CROP)
        .setPriority(priority ?: Priority.NORMAL)
        .placeholder(placeholder)
        .errorImage(placeholder)
        .setCorner(corner ?: if (loadType == LoadType.CORNER) 3 else 0)
        .setBlur(blur?:false)
        .build()

    v.load(data, config)
}

@BindingAdapter("imgRes")
fun setImgResValue(v: ImageView, imgRes: Int?) {

    // A null resource id leaves the current image as it is instead of clearing it.
    if (imgRes != null)
        v.setImageResource(imgRes)
}

/**
 * 用于倒计时的TextView
 */
@BindingAdapter(value = ["cutDownTime"])
fun setCutDownTime(view: TextView, time: Long?) {
    // Milliseconds are floored to whole seconds before formatting, with null counted as 0; e.g.
    // 90500 becomes 90.
    view.text = toCountDownTime(((time ?: 0L) / 1000).toInt())
}

/**
 * 用于显示时间
 */
@BindingAdapter(value = ["time", "timeRegex"],requireAll = false)
fun setTime(view: TextView, time: Long?, timeRegex: String? = null) {
    // A null time shows the current moment, and a missing pattern falls back to the full date-time
    // pattern.
    view.text = (time ?: System.currentTimeMillis()).toTime(timeRegex ?: "yyyy-MM-dd HH:mm:ss")
}

/**
 * 用于显示倒计时
 */
@BindingAdapter(value = ["timeScope", "showTimeType"],requireAll = false)
fun setTimeScope(view: TextView, time: Long?, showTimeType: Int? = null) {
    // Null time becomes 0 and a missing showTimeType becomes 125, both passed unchanged to
    // toTimeScope.
    view.text = toTimeScope(time ?: 0, showTimeType ?: 125)
}

@BindingAdapter("textDpSize")
fun setTextSize(view: TextView, value: Int) {
    // The value is taken as dp rather than sp, so the size follows screen density but not the
    // user's font scale.
    view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, value.toFloat())
}

@BindingAdapter("underline")
fun setUnderline(view: TextView, value: Boolean) {

    // Flags are replaced as a whole rather than combined: true leaves only underline set, false
    // only anti-aliasing, so other paint flags set earlier are cleared.
    view.paint.flags = if (value) Paint.UNDERLINE_TEXT_FLAG else Paint.ANTI_ALIAS_FLAG

}

@BindingAdapter("bold")
fun setBold(view: TextView, value: Boolean) {


    // The default typeface is used in the chosen style, so a custom font family on the view is
    // replaced.
    view.typeface = Typeface.defaultFromStyle(if (value) Typeface.BOLD else Typeface.NORMAL)
}

@BindingAdapter("viewAlpha")
fun setAlpha(view: View, value: Float?) {
    // Null leaves alpha unchanged.
    if (value != null)
        view.alpha = value
}

/**
 * 设置部分文字颜色
 */
@BindingAdapter(
    requireAll = false,
    value = ["partTxtContent", "partTxtColorRes", "partTxtColor", "partTxtContent2", "partTxtColorRes2", "partTxtColor2"]
)
fun setPatTextColor(
    view: TextView,
    partTxtContent: String? = null,
    partTxtColorRes: Int? = null,
    partTxtColor: Int? = null,
    partTxtContent2: String? = null,
    partTxtColorRes2: Int? = null,
    partTxtColor2: Int? = null
) {

    // Spans are laid over whatever text the view holds when this runs, and each segment is looked
    // up by its first occurrence.
    val content = view.text
    val spannableString = SpannableStringBuilder(content)

    partTxtContent?.run {

        // A segment is coloured only when its text and at least one colour are given; a colour
        // resource wins over a raw colour int when both are set.
        if (partTxtColorRes != null || partTxtColor != null) {


            // indexOf returns the first match, so with text "a-b-a" and segment "a" only the
            // leading a is coloured.
            val start = content.indexOf(this)

            val color = if (partTxtColorRes != null) {
                view.resources.getColor(partTxtColorRes)
            } else {
                partTxtColor!!
            }
            spannableString.setSpan(
                ForegroundColorSpan(color),
                start,
                start + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    // The second segment follows the same rules independently; if it overlaps the first, both
    // spans stay attached.
    partTxtContent2?.run {

        if (partTxtColorRes2 != null || partTxtColor2 != null) {


            val start = content.indexOf(this)

            val color = if (partTxtColorRes2 != null) {
                view.resources.getColor(partTxtColorRes2)
            } else {
                partTxtColor2!!
            }
            spannableString.setSpan(
                ForegroundColorSpan(color),
                start,
                start + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    view.text = spannableString
}


/**
 * 以dp设置宽高
 */
@BindingAdapter(requireAll = false, value = ["widthDp", "heightDp"])
fun setDpLayout(view: View, width: Int?, height: Int?) {

    // The view must already have layout params; values go through dp2px, and writing the params
    // back makes the view adopt the new size.
    val params = view.layoutParams

    if (height != null) params.height = dp2px(height)

    if (width != null) params.width = dp2px(width)

    view.layoutParams = params
}

/**
 * 设置宽高
 */
@BindingAdapter(requireAll = false, value = ["width", "height"])
fun setLayout(view: View, width: Int?, height: Int?) {

    // Values are used as raw pixels, so MATCH_PARENT (-1) or WRAP_CONTENT (-2) can be passed
    // through unchanged.
    val params = view.layoutParams

    if (height != null) params.height = height

    if (width != null) params.width = width

    view.layoutParams = params
}

/**
 * 设置百分比的TextView
 */
@BindingAdapter(value = ["percentValue"])
fun setPercentValueTxt(view: TextView, value: Double?) {
    // Null is shown as 0.0 formatted by toPercent.
    view.text = (value ?: 0.0).toPercent()
}


/**
 * 动态文本
 */
@BindingAdapter(
    requireAll = false, value = ["dynTxtMain", "dynTxtInsert", "dynTxtInsert2", "dynTxtInsert3", "dynTxtInsert4", "dynTxtInsert5"]
)
fun setDynTxt(
    view: TextView,
    dynTxtMain: String?,
    dynTxtInsert: String?,
    dynTxtInsert2: String? = null,
    dynTxtInsert3: String? = null,
    dynTxtInsert4: String? = null,
    dynTxtInsert5: String? = null
) {

    // Null inserts are dropped before formatting, so later ones move up: with only dynTxtInsert
    // and dynTxtInsert3 set, dynTxtInsert3 fills the second format slot.
    val textList = listOf(dynTxtInsert, dynTxtInsert2, dynTxtInsert3, dynTxtInsert4, dynTxtInsert5).filterNotNull()

    // The argument count picks the format call; with no inserts the view text stays unchanged, and
    // a null template formats the empty string.
    when (textList.size) {
        1 -> {
            view.text = String.format(dynTxtMain ?: "", textList[0])
        }

        2 -> {
            view.text = String.format(dynTxtMain ?: "", textList[0], textList[1])
        }

        3 -> {
            view.text = String.format(dynTxtMain ?: "", textList[0], textList[1], textList[2])
        }

        4 -> {
            view.text = String.format(dynTxtMain ?: "", textList[0], textList[1], textList[2], textList[3])
        }

        5 -> {
            view.text = String.format(dynTxtMain ?: "", textList[0], textList[1], textList[2], textList[3], textList[4])
        }

        else -> {
        }
    }
}



@BindingAdapter("viewBgSelect")
fun setViewBgSelect(view: Button, value: Boolean?) {
    // Null leaves the selected state as it was.
    if (value != null)
        view.isSelected = value
}


/**
 *  用于显示状态栏高度的
 */
@BindingAdapter(value = ["addStatusBarHeight"])
fun addStatusBarHeight(v: View, b: Boolean?) {
    // Only true acts, setting the height to the status bar height; false or null keeps the height
    // from the layout.
    if (b != null && b) {
        v.layoutParams.height = StatusBarTool.getStatusBarHeight(v.context)
    }
}


/**
 *  用于TextView 是否有内容反馈的
 */
@BindingAdapter(value = ["tvHasContent", "tvContent", "tvContentDefault"], requireAll = false)
fun setTvHintContent(view: TextView, tvHasContent: Boolean?, tvContent: String?, tvContentDefault: String?) {

    // Null tvHasContent changes nothing. false shows tvContent in the darker colour, true shows
    // tvContentDefault in the lighter one; a null string keeps the current text while the colour
    // still changes.
    if (tvHasContent != null) {
        if (!tvHasContent) {
            view.setTextColor(Color.parseColor("#333333"))
            if (tvContent != null)
                view.text = tvContent
        } else {
            if (tvContentDefault != null)
                view.text = tvContentDefault
            view.setTextColor(Color.parseColor("#CBCBCB"))
        }
    }
}

/**
 *  通用根据某个必须条件决定 是否显示
 */
@BindingAdapter("requisiteForVisible")
fun setVisibleByRequisiteValue(v: View, requisiteForVisible: Any?) {

    // Null, empty strings and lists, false and Ints of 0 or below hide the view with GONE; any
    // other value, including other number types such as Long, shows it.
    if (requisiteForVisible == null) {
        v.visibility = View.GONE
    } else {

        v.visibility = when (requisiteForVisible) {
            is String -> if (requisiteForVisible.isEmpty()) View.GONE else View.VISIBLE
            is List<*> -> if (requisiteForVisible.isEmpty()) View.GONE else View.VISIBLE
            is Boolean -> if (requisiteForVisible) View.VISIBLE else View.GONE
            is Int -> if (requisiteForVisible > 0) View.VISIBLE else View.GONE
            else -> View.VISIBLE
        }
    }
}

/**
 * 渐变按钮
 */
@BindingAdapter(
    requireAll = false,
    value = ["buttonStartColor", "buttonEndColor", "buttonCorner", "gradientOrientation"]
)
fun setGradualButton(view: View, @ColorInt startColor: Int?, @ColorInt endColor: Int?, corner: Int?, gradientOrientation: Orientation?) {

    // Missing colours default to 0, a fully transparent colour int, and a missing corner to no
    // rounding.
    val color1 = startColor ?: 0
    val color2 = endColor ?: 0
    val corner1 = corner ?: 0
    // With the default RIGHT_LEFT orientation the first array entry is drawn at the right, so
    // passing endColor first puts startColor on the left and endColor on the right.
    val type = gradientOrientation ?: Orientation.RIGHT_LEFT
    //圆角矩形背景
    val bg = GradientDrawable(type, intArrayOf(color2, color1))
    // The corner is given in dp and converted to pixels for cornerRadius.
    bg.cornerRadius = dp2px(corner1).toFloat()
    view.background = bg
}

/**
 * Data binding applies this wherever a Number is bound to an Int; fractions are truncated, e.g.
 * 2.9 becomes 2, and null stays null.
 */
@androidx.databinding.BindingConversion
fun convertNumberToInt(number: Number?): Int? = number?.toInt()
