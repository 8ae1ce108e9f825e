/*
 * Shared top-level extensions. Each @JvmName twin gives Java callers a plain static with the same
 * behaviour, and the file-level gson instance serves toJson.
 */
package com.selnerex.config.tool

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import okhttp3.RequestBody
import java.math.BigDecimal
import java.math.RoundingMode

private val gson = Gson()

/** Sets the first value and returns the LiveData. */
fun <T> MutableLiveData<T>.init(value: T): MutableLiveData<T> = apply { this.value = value }

/** Sets the first value of liveData and returns it. */
@JvmName("initLiveData")
fun <T> init(liveData: MutableLiveData<T>, value: T): MutableLiveData<T> = liveData.init(value)

/** The current value, or default while there is none. */
fun <T> LiveData<T>.get(default: T): T = value ?: default

/** Replaces the whole content with list (one clear, one add). */
fun <T> MutableList<T>.replaceAll(list: Collection<T>) {
    clear()
    addAll(list)
}

/** Replaces the items from start (inclusive) to end (exclusive) with list. */
fun <T> MutableList<T>.replaceAll(list: Collection<T>, start: Int, end: Int) {
    // subList(start, end).clear() removes the range in place, then the new items go in at start:
    // [a, b, c, d] with start 1, end 3 and list [x] becomes [a, x, d]. Indices outside 0..size, or
    // start greater than end, throw.
    subList(start, end).clear()
    addAll(start, list)
}

/** The fragment argument key, or default when it is absent or of another type. */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.argument(key: String, default: T? = null): T = ((arguments?.get(key) as? T) ?: default) as T

/** The intent extra key, or default when it is absent or of another type. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Activity.argument(key: String, default: T? = null): T = ((intent?.extras?.get(key) as? T) ?: default) as T

/** Logs this value under tag. */
fun Any?.print(tag: String = "print") {
    // A null receiver logs the text "null".
    LogUtils.logd(tag, toString())
}

/** Logs msg under tag. */
@JvmName("printTag")
fun print(msg: Any?, tag: String) {
    msg.print(tag)
}

/** This value as JSON, or null when it cannot be written. */
fun Any?.toJson(): String? = try {
    // Gson writes a null receiver as the text "null", not as a null result.
    gson.toJson(this)
} catch (e: Exception) {
    null
}

/** The request body of this map, as toRequestBody makes it. */
fun Map<String, Any?>.toRequestBody(autoPackAdditionParams: Boolean = true): RequestBody =
    HashMap<String, Any?>(this).toRequestBody(autoPackAdditionParams)

/** The request body of this map with the common request parameters. */
fun Map<String, Any?>.toTelleFenRequestBody(): RequestBody? = toRequestBody()

/** A discount rate rounded to two decimals. */
fun Double.toDiscount(): Double = BigDecimal(this).setScale(2, RoundingMode.HALF_UP).toDouble()

/**
 * Delegates to the extension. BigDecimal(double) takes the exact binary value, so 0.125 rounds up
 * to 0.13, while 1.005, which is stored just below that value, rounds to 1.0.
 */
@JvmName("toDiscountOf")
fun toDiscount(value: Double): Double = value.toDiscount()

/** Whether the Alipay app is installed. */
fun aliPayInstalled(context: Context?): Boolean {
    context ?: return false
    return try {
        // Any installed version counts; a missing package throws NameNotFoundException, which
        // gives false.
        context.packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0) != null
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/** A colour of the resources. */
fun getResColor(@ColorRes colorRes: Int, context: Context = ActivityMgr.getContext()): Int =
    ContextCompat.getColor(context, colorRes)

/** Whether this is a mainland mobile number (11 digits starting with 1). */
fun String.isPhoneNumber(): Boolean = matches(Regex("^1\\d{10}$"))

/** Whether c is a CJK ideograph. */
fun isChinese(c: Char): Boolean = Character.UnicodeScript.of(c.code) == Character.UnicodeScript.HAN

@JvmName("isChineseChar")
fun Char.isChinese(): Boolean = isChinese(this)

/** Whether c is a punctuation mark (ASCII or CJK). */
fun isPunctuation(c: Char): Boolean = when (Character.getType(c).toByte()) {
    // Character.getType returns an Int while these category constants are Byte, hence the
    // toByte(). Full-width marks such as '，' count as punctuation; currency and math symbols such
    // as '$' or '+' do not.
    Character.CONNECTOR_PUNCTUATION, Character.DASH_PUNCTUATION, Character.START_PUNCTUATION,
    Character.END_PUNCTUATION, Character.INITIAL_QUOTE_PUNCTUATION, Character.FINAL_QUOTE_PUNCTUATION,
    Character.OTHER_PUNCTUATION -> true
    else -> false
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * INVISIBLE and GONE both give false.
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.isGone(): Boolean = visibility == View.GONE
