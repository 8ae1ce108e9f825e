/*
 * Helpers for recoloring views and drawables by drawable type, copying text to the clipboard,
 * walking a ViewGroup's children from last to first, phrasing a past date as elapsed time, and
 * data-binding adapters for an auto-playing banner and a code-countdown label. The time, price and
 * clipboard helpers resolve strings and services through ActivityMgr.getContext(), so that context
 * must be ready before they are called.
 */
package com.tellefen.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.VectorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.tellefen.common.R
import com.selnerex.config.tool.ActivityMgr
import com.youth.banner.Banner
import java.util.Date

fun View.changeBgColor(color: Int) {
    // Only these four drawable types are recolored; a null background or any other type is left
    // unchanged without error.
    when (val drawable = this.background) {
        is GradientDrawable -> drawable.setColor(color)
        is VectorDrawable -> drawable.setTint(color)
        is ShapeDrawable -> drawable.setTint(color)
        is LayerDrawable -> {
            // Every non-null layer gets the same tint, so the whole stack ends up one color.
            for (index in 0 until drawable.numberOfLayers) {
                drawable.getDrawable(index)?.setTint(color)
            }
        }
    }
}

fun Drawable.changeColor(color: Int): Drawable {
    when (val drawable = this) {
        is GradientDrawable -> drawable.setColor(color)
        is VectorDrawable -> drawable.setTint(color)
        is ShapeDrawable -> drawable.setTint(color)
        is LayerDrawable -> {
            for (index in 0 until drawable.numberOfLayers) {
                drawable.getDrawable(index)?.setTint(color)
            }
        }
    }
    // Returns the same receiver, mutated in place, so the call can be chained.
    return this
}

fun ImageView.changeImageColor(color: Int) {
    when (val drawable = this.drawable) {
        is GradientDrawable -> drawable.setColor(color)
        is VectorDrawable -> drawable.setTint(color)
        is ShapeDrawable -> drawable.setTint(color)
        is LayerDrawable -> {
            for (index in 0 until drawable.numberOfLayers) {
                drawable.getDrawable(index)?.setTint(color)
            }
        }
    }
}

/**
 * Any exception, such as a failed service cast, yields false instead of propagating.
 */
fun String.copy(): Boolean {
    return try {
        val cm = ActivityMgr.getContext()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Label", this)
        cm.setPrimaryClip(clipData)
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * 遍历视图(倒序)
 *
 * @param action 每一项的回调
 * @receiver ViewGroup
 */
inline fun ViewGroup.foreach(
    action: (itemView: View, index: Int) -> Unit
) {
    // Going from the last index down means removing the current child inside action does not shift
    // the children still to be visited.
    for (index in childCount - 1 downTo 0) {
        val childView = getChildAt(index)
        action.invoke(childView, index)
    }
}

/**
 * 对日期进行格式化
 */
fun formatFriendly(date: Date?): String? {
    if (date == null) {
        return null
    }
    // A future date gives a negative difference, which passes no threshold and falls through to
    // the just-now text.
    val diff: Long = Date().time - date.time
    var r: Long = 0
    // Each threshold is stored in r through also, so the division uses the same unit it was
    // compared with; months are fixed at 31 days and years at 372 days. For example, 90,000,000 ms
    // fails the year and month checks, passes 86,400,000, and gives 1 plus the day text.
    if (diff > (12 * 31 * 24 * 60 * 60 * 1000L).also {
            r = it
        }) {
        return (diff / r).toString() + ActivityMgr.getContext().getString(R.string.year_ago_text)
    }
    if (diff > (31 * 24 * 60 * 60 * 1000L).also {
            r = it
        }) {
        return (diff / r).toString() + ActivityMgr.getContext().getString(R.string.month_ago_text)
    }
    if (diff > (24 * 60 * 60 * 1000L).also {
            r = it
        }) {
        return (diff / r).toString() + ActivityMgr.getContext().getString(R.string.day_ago_text)
    }
    if (diff > (60 * 60 * 1000L).also {
            r = it
        }) {
        return (diff / r).toString() + ActivityMgr.getContext().getString(R.string.hour_ago_text)
    }
    // The comparisons are strict, so exactly 60,000 ms still reads as just now.
    if (diff > (60 * 1000L).also {
            r = it
        }) {
        return (diff / r).toString() + ActivityMgr.getContext()
            .getString(R.string.minute_ago_text)
    }
    return ActivityMgr.getContext().getString(R.string.just_text)
}

@BindingAdapter("frequencyGenderBanner")
fun setFrequencyGenderBanner(banner: Banner, list: ArrayList<String>?) {
    banner.apply {
        setImages(list)
            .setImageLoader(BannerImageLoad())
            .setDelayTime(5000)
            .isAutoPlay(true)
            .start()
    }
}

@BindingAdapter("verificationCodeInterval")
fun setVerificationCodeInterval(textView: TextView, second: Int?) {
    textView.apply {
        // A null second fails both the >= 0 check and the == -1 check, so it shows the initial
        // get-code text, like any negative other than -1.
        when {
            (second ?: -1) >= 0 -> {
                isClickable = false
                text = "${second ?: -1}${resources.getString(R.string.main_unit_second2)}"
            }

            second == -1 -> {
                isClickable = true
                text = resources.getString(R.string.recapture_text)
            }

            else -> {
                isClickable = true
                text = resources.getString(R.string.user_login_get_code_txt)
            }
        }
    }
}

/**
 * The unit text is appended to the string as it stands, with no number parsing or formatting.
 */
fun String.toMoney() = this + ActivityMgr.getContext().getString(R.string.main_zh_unit_txt)

// An empty price (whose struck-through label the rows hide) reads as 0 instead of throwing.
fun String.toOldMoney(): String = ActivityMgr
    .getContext()
    .getString(R.string.original_price_number_text, (this.toDoubleOrNull() ?: 0.0).toInt().toString())
