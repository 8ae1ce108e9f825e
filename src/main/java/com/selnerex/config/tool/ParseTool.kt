/*
 * Top-level helpers for formatting and parsing dates, durations, percentages and fen amounts,
 * highlighting search keywords in a Spannable, blending a translucent color onto a background,
 * converting between dp, sp and px, and building a JSON request body. Most functions are
 * independent and compute their result from their arguments alone. toRequestBody reads global
 * values from AccountBean and DeployBean. The unit converters, toCountDownTime and toTimeScope
 * take their Context or string resources from ActivityMgr.getContext() unless a Context is passed.
 * No call order is required between the functions.
 */
package com.selnerex.config.tool

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.selnerex.config.R
import com.selnerex.config.global.bean.AccountBean
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * An optional minus sign followed by one or more digits. changeF2Y uses it with matches, so the
 * whole string must fit the pattern.
 */
const val CURRENCY_FEN_REGEX = "\\-?[0-9]+"
//Logic Atomic Increment Value
val atomicTime = AtomicLong(100000)

//Determine whether it is today.
fun isToday(time: Long): Boolean {
    // Compares against local midnight of the current day, so any time from that midnight onward
    // returns true, future timestamps included.
    val currTime = Date(time)
    val zeroTime = Calendar.getInstance()
    zeroTime.set(Calendar.HOUR_OF_DAY, 0)
    zeroTime.set(Calendar.MINUTE, 0)
    zeroTime.set(Calendar.SECOND, 0)
    zeroTime.set(Calendar.MILLISECOND, 0)
    return !currTime.before(zeroTime.time)//Not earlier than the start of today
}

//Format milliseconds as a date string
@SuppressLint("SimpleDateFormat")
fun Long.toTime(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    // An invalid pattern makes SimpleDateFormat throw, and the catch turns that into an empty
    // string. Each call builds a new formatter using the default locale and time zone.
    return try {
        val date = Date(this)
        SimpleDateFormat(pattern).format(date)
    } catch (e: Exception) {
        ""
    }
}

//Parse a date string to milliseconds, -1 on failure
@SuppressLint("SimpleDateFormat")
fun String.toDateTimeInMillis(pattern: String = "yyyy-MM-dd HH:mm:ss"): Long {
    return try {
        // Unparsable text throws ParseException, which the catch turns into -1.
        val date = SimpleDateFormat(pattern).parse(this)
        date?.time ?: -1
    } catch (e: Exception) {
        -1
    }
}

//Get the number of whole days between the specified time and the start of the day 30 days ago
fun getContrastTime(time: Long): Long {
    val dateCurrentTimeTemp = Date()//Current time
    val timeStamp:Long = time.toString().toLong()
    // The difference is measured from local midnight 30 days back, not from now. Integer division
    // by TimeMsLength.ONE_DAY truncates it to whole days. Times older than that midnight give a
    // negative difference, which is clamped to 0.
    val betweenTimeTemp = timeStamp - getTimeStampBeforeXXDay(dateCurrentTimeTemp,30)
    val betweenCurrentTimeTemp= betweenTimeTemp/TimeMsLength.ONE_DAY//Convert milliseconds to days
    if(betweenCurrentTimeTemp>0)
        return betweenCurrentTimeTemp
    return 0
}

fun getTimeStampBeforeXXDay(dateCurrentTimeTemp: Date?, days: Int):Long {
    val cal = Calendar.getInstance()
    cal.time = dateCurrentTimeTemp
    // The calendar is truncated to midnight before going back, so the result is always a day
    // start. Calendar.add(DATE) crosses month and year boundaries in the calendar's zone.
    cal.set(Calendar.HOUR_OF_DAY,0)
    cal.set(Calendar.SECOND,0)
    cal.set(Calendar.MINUTE,0)
    cal.set(Calendar.MILLISECOND,0)
    cal.add(Calendar.DATE,-days)
    return cal.timeInMillis
}

//Highlight Search Match Data
fun matcherSearchContent(content: String?, keywords: Array<String?>): SpannableStringBuilder {
    val keyCount = keywords.size
    // Escaping writes into this copy, so the caller's array is left unchanged. A null keyword
    // throws at the !! below.
    val key=keywords.clone()
    val style = SpannableStringBuilder(content)
    for (i in 0 until keyCount) {
        // Regex metacharacters are escaped, so each keyword is matched as literal text.
        if (key[i]!!.any { it in "\\^\$.|?*+()[]{}" }) {
            val arr = key[i]!!.toCharArray()
            var str = ""
            // Puts a backslash before each metacharacter. For example, "a.b" becomes the pattern
            // a\.b, so the dot only matches a real dot.
            for (j in arr.indices){
                if (arr[j] !in "\\^\$.|?*+()[]{}")
                    str += arr[j].toString()
                else{
                    str += "\\" + arr[j].toString()
                }
            }
            key[i] = str
        }
        // The (?i) flag makes matching case-insensitive. Each keyword adds its own spans, so
        // overlapping matches from different keywords get stacked spans.
        val pattern = Pattern.compile("(?i)" + key[i])
        val matcher = pattern.matcher(content.toString())
        while (matcher.find()) {
            //Get the start and end locations where the keyword appears
            style.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF8000")),
                matcher.start(),
                matcher.end(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
    return style
}

private fun toYears(date: Long): Long {
    return toMonths(date) / 365
}

private fun toMonths(date: Long): Long {
    return toDays(date) / 30
}

private fun toDays(date: Long): Long {
    return toHours(date) / 24
}

private fun toHours(date: Long): Long {
    return toMinutes(date) / 60
}

private fun toMinutes(date: Long): Long {
    return toSeconds(date) / 60
}

/**
 * Each step in this chain divides the already truncated result of the one below it. For example,
 * 119999 ms gives 119 seconds and then 1 minute.
 */
private fun toSeconds(date: Long): Long {
    return date / 1000
}

//Keep calculations to two decimal places
private fun toDoubleTwoFormat(value: Double): Double {
    val s = 100.0
    // The tiny offset pushes values stored just below a half upward before Math.round. For
    // example, 1.005 is held as 1.00499…; with the offset it scales to 100.50001, rounds to 101
    // and gives 1.01.
    return Math.round((value + 0.0000001) * s).toDouble() / s
}

fun toStringTwoFormat(value: Double): String {
    // String.format uses the default locale, so the decimal separator may be a comma.
    return String.format("%.2f", toDoubleTwoFormat(value))
}

fun toStringOneFormat(value: Double): String {
    // The value is rounded twice: first to two places, then to one by %.1f. For example, 0.2499999
    // becomes 0.25 and then prints as 0.3.
    return String.format("%.1f", toDoubleTwoFormat(value))
}

//Calculate Percentage
fun Double.toPercent(): String {
    // DecimalFormat multiplies by 100 for the percent pattern. For example, 0.12345 formats as
    // 12.35% or 12.34% depending on its HALF_EVEN rounding of the stored double.
    val format = DecimalFormat("0.00%")
    return format.format(this)
}

//Blend a translucent color onto the background color, giving an opaque color
fun colorRemoveTransparent(color: Int, background: Int = -1): Int {
    // The top byte of color gives its alpha. Each channel is a weighted mix: color weighted by
    // alpha, background by 255 minus alpha, and the sum divided by 256. The default background of
    // -1 is opaque white.
    val alpha = color ushr 24
    val colorWeight = alpha.toLong()
    val backgroundWeight = (255 - alpha).toLong()
    val divisor = 256L
    // Adding -0x1000000 sets the result's alpha byte to 0xFF. For example, green 0 at alpha 128
    // over white green 255 gives (0*128+255*127)/256 = 126.
    return -0x1000000 +
            ((((color shl 8 ushr 24) * colorWeight + (background shl 8 ushr 24) * backgroundWeight) / divisor).toInt() shl 16) +
            ((((color shl 16 ushr 24) * colorWeight + (background shl 16 ushr 24) * backgroundWeight) / divisor).toInt() shl 8) +
            (((color shl 24 ushr 24) * colorWeight + (background shl 24 ushr 24) * backgroundWeight) / divisor).toInt()
}

fun HashMap<String, Any?>.toRequestBody(
    autoPackAdditionParams: Boolean = true //Automatically add the common request parameters
): RequestBody {
    // json is the receiver itself, so the defaults below are written into the caller's map.
    val json=this
    // Each default is added only when its key is absent, so values the caller supplied always win.
    if (autoPackAdditionParams) {
        if (!json.containsKey("appVer")) {
            json["appVer"] = DeployBean.appVer
        }
        if (!json.containsKey("userId")) {
            // A null, empty or "0" accountId falls back to visitorId.
            json["userId"] = if (!AccountBean.accountId.isNullOrEmpty() && AccountBean.accountId != "0") AccountBean.accountId else AccountBean.visitorId
        }
        if (!json.containsKey("channelId")) {
            json["channelId"] = if(DeployBean.appServiceChannelNumber.isNullOrEmpty()) DeployBean.appChannelNumber else DeployBean.appServiceChannelNumber
        }
        if (!json.containsKey("pushId")) {
            json["pushId"] = DeployBean.pushId
        }
        if (!json.containsKey("requestTime")) {
            json["requestTime"] = System.currentTimeMillis().toString()
        }
        if (!json.containsKey("appName")) {
            json["appName"] = "panda_read_android"
        }
        if (!json.containsKey("isLogin")) {
            json["isLogin"] = if (AccountBean.userLogin == 1) "1" else "2"
        }
        if (!json.containsKey("language")) {
            json["language"] = 1
        }
        if (!json.containsKey("oaid")) {
            // Both branches yield DeployBean.oaid, so a null value is still stored and the key is
            // present with null. The same holds for deviId below.
            json["oaid"] = if(DeployBean.oaid == null) null else DeployBean.oaid
        }
        if (!json.containsKey("deviId")) {
            json["deviId"] = if(DeployBean.deviId == null) null else DeployBean.deviId
        }
    }
    // If toJson returns null, the body is an empty string sent with the JSON content type.
    val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toJson() ?: "")

    return body
}

//Format a millisecond timestamp string as a date string
@SuppressLint("SimpleDateFormat")
fun String.strToTime(pattern:String = "yyyy-MM-dd HH:mm:ss"):String{
    // The receiver must be decimal milliseconds. Non-numeric text throws NumberFormatException,
    // because unlike toTime nothing is caught here.
    return   SimpleDateFormat(pattern).format(Date(toLong().orZero()))
}
fun sp2px(spValue: Int,context: Context = ActivityMgr.getContext()): Int {
    // scaledDensity includes the user's font scale. Adding 0.5 before toInt rounds positive
    // results half up; for example, 10 at a scale of 2.75 gives 28.
    val fontScale = context.applicationContext.resources .displayMetrics.scaledDensity
    return (spValue * fontScale + 0.5f).toInt()
}
fun sp2px(spValue: Float,context: Context = ActivityMgr.getContext()): Int {
    val fontScale = context.applicationContext.resources .displayMetrics.scaledDensity
    return (spValue * fontScale + 0.5f).toInt()
}
fun px2sp(pxValue: Int,context: Context = ActivityMgr.getContext()): Int {
    val fontScale = context.applicationContext.resources .displayMetrics.scaledDensity
    return (pxValue / fontScale + 0.5f).toInt()
}
fun px2sp(pxValue: Float,context: Context = ActivityMgr.getContext()): Int {
    val fontScale = context.applicationContext.resources .displayMetrics.scaledDensity
    return (pxValue / fontScale + 0.5f).toInt()
}
fun dp2px(dpValue: Int,context: Context = ActivityMgr.getContext()): Int {
    // density ignores font scale. For negative values, toInt truncates toward zero, so -1 at
    // density 1.2 gives -1.2 + 0.5 = -0.7 and then 0.
    val scale = context.applicationContext.resources .displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}
fun dp2px(dpValue: Float,context: Context = ActivityMgr.getContext()): Int {
    val scale = context.applicationContext.resources .displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}
fun dp2pxFloat(dpValue: Float,context: Context = ActivityMgr.getContext()): Float {
    val scale = context.applicationContext.resources .displayMetrics.density
    // The 0.5 is added without truncation, so 1 dp at density 2.0 returns 2.5 rather than a whole
    // pixel.
    return (dpValue * scale + 0.5f)
}
fun px2dp(pxValue: Float,context: Context = ActivityMgr.getContext()): Int {
    val scale = context.applicationContext.resources .displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}
fun px2dp(pxValue: Int,context: Context = ActivityMgr.getContext()): Int {
    val scale = context.applicationContext.resources .displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}
/** The extension forms the callers use, e.g. 16.dp2px(). */
fun Int.dp2px(): Int = dp2px(this)
fun Float.dp2px(): Int = dp2px(this)
fun Int.px2dp(): Int = px2dp(this)
//Convert an amount in fen (cents) to yuan with thousands separators
fun changeF2Y(amount: Long): String? {
    // Any Long's decimal text is digits with an optional leading minus, so it fits
    // CURRENCY_FEN_REGEX.
    if (! CURRENCY_FEN_REGEX.toRegex().matches  (amount.toString())) {
        throw Exception("金额格式有误")
    }
    var currency = amount.toString()

    //Remember whether the amount is negative
    var flag = false
    // The sign is removed so the length checks below count only digits. It is put back at the end,
    // so -5 becomes -0.05.
    if (currency[0] == '-') { //Remove minus sign
        flag = true
        currency = currency.substring(1)
    }
    var longValue = StringBuffer()
    var shortValue = StringBuffer()

    if (currency.length == 1) { //Single digit, pad with zeros
        longValue.append("0.0").append(currency)
    } else if (currency.length == 2) { //Two digits, pad with a zero
        longValue.append("0.").append(currency)
    } else { //More than two digits, split off the integer part
        // Everything but the last two digits is the yuan part. For example, 123456 gives "1234"
        // here and "56" as the fraction.
        val prefixStr = currency.substring(0, currency.length - 2)
        // Walk the integer part from the end, adding a comma before every group of three digits
        for (i in 1..prefixStr.length) {
            // The index i counts digits from the right. Before the 4th, 7th and later digits a
            // comma is added, which for "1234" builds "432,1"; the reverse below turns that into
            // "1,234", so the result is 1,234.56.
            if ((i - 1) % 3 == 0 && i != 1) {
                longValue.append(",")
            }
            longValue.append(prefixStr.substring(prefixStr.length - i, (prefixStr.length - i + 1)))
        }
        //Reverses the prefix string and adds a decimal point
        longValue = longValue.reverse().append(".")
        //The two fractional digits
        shortValue.append(currency.substring(currency.length - 2))
        longValue.append(shortValue)
    }
    if (flag) {
        currency = "-$longValue"
    } else {
        currency = longValue.toString()
    }
    return currency
}
fun Int?.orZero(): Int {
    return this ?: 0
}
fun Long?.orZero(): Long {
    return this ?: 0
}

//Format seconds as countdown text
fun toCountDownTime(seconds: Int): String {
    // The 1000L literal makes the product a Long, so large second counts do not overflow Int.
    val millis = seconds * 1000L
    val hours = millis / TimeMsLength.ONE_HOUR
    val rest = millis % TimeMsLength.ONE_HOUR
    val minutes = rest / TimeMsLength.ONE_MINUTE
    val secs = rest % TimeMsLength.ONE_MINUTE / TimeMsLength.ONE_SECOND
    // At most two units are shown. When hours are present, seconds are dropped. Zero input falls
    // to the last branch and shows 0 with the second unit.
    return if (hours > 0) {
        "$hours${ActivityMgr.getContext().resources.getString(R.string.main_unit_hour2)}$minutes${ActivityMgr.getContext().resources.getString(R.string.main_unit_minute2)}"
    } else if (minutes > 0) {
        "$minutes${ActivityMgr.getContext().resources.getString(R.string.main_unit_minute2)}$secs${ActivityMgr.getContext().resources.getString(R.string.main_unit_second)}"
    } else {
        "$secs${ActivityMgr.getContext().resources.getString(R.string.main_unit_second)}"
    }
}

//Bits 0-5 of status hide second, minute, hour, day, month and year; bit 6 shows every unit instead of only the largest
fun toTimeScope(time: Long, status: Int): String {
    var time = time
    val sbd = StringBuffer()
    // Each mask sets every low bit except the one being tested, so the result is even only when
    // that status bit is clear. For example, status 1 gives 127 and hides seconds, and status 64
    // gives 127 >> 6 = 1 and sets single.
    val second = (status or 126) % 2 == 0
    val minute = ((status or 125) shr 1) % 2 == 0
    val hour = ((status or 123) shr 2) % 2 == 0
    val day = ((status or 119) shr 3) % 2 == 0
    val month = ((status or 111) shr 4) % 2 == 0
    val year = ((status or 95) shr 5) % 2 == 0
    val single = ((status or 63) shr 6) % 2 != 0
    // When single is false, the isEmpty check lets only the largest visible unit with a nonzero
    // amount be written, and time is left whole. When single is true, each visible unit is written
    // and time keeps the remainder. A hidden unit is never subtracted, so its amount rolls into
    // the next smaller visible unit. Long.MAX_VALUE skips the year part.
    if (time >= TimeMsLength.ONE_YEAR && time < Long.MAX_VALUE && year && (single || sbd.isEmpty())) {
        sbd.append("${time / TimeMsLength.ONE_YEAR}${ActivityMgr.getContext().resources.getString(R.string.main_unit_year)}")
        if (single) time %= TimeMsLength.ONE_YEAR
    }
    if (time >= TimeMsLength.ONE_MONTH && month && (single || sbd.isEmpty())) {
        sbd.append("${time / TimeMsLength.ONE_MONTH}${ActivityMgr.getContext().resources.getString(R.string.main_unit_month)}")
        if (single) time %= TimeMsLength.ONE_MONTH
    }
    if (time >= TimeMsLength.ONE_DAY && day && (single || sbd.isEmpty())) {
        sbd.append("${time / TimeMsLength.ONE_DAY}${ActivityMgr.getContext().resources.getString(R.string.main_unit_day)}")
        if (single) time %= TimeMsLength.ONE_DAY
    }
    if (time >= TimeMsLength.ONE_HOUR && hour && (single || sbd.isEmpty())) {
        sbd.append("${time / TimeMsLength.ONE_HOUR}${ActivityMgr.getContext().resources.getString(R.string.main_unit_hour)}")
        if (single) time %= TimeMsLength.ONE_HOUR
    }
    if (time >= TimeMsLength.ONE_MINUTE && minute && (single || sbd.isEmpty())) {
        sbd.append("${time / TimeMsLength.ONE_MINUTE}${ActivityMgr.getContext().resources.getString(R.string.main_unit_minute)}")
        if (single) time %= TimeMsLength.ONE_MINUTE
    }
    if (time >= TimeMsLength.ONE_SECOND && second && (single || sbd.isEmpty())) {
        sbd.append("${time / TimeMsLength.ONE_SECOND}${ActivityMgr.getContext().resources.getString(R.string.main_unit_second)}")
        if (single) time %= TimeMsLength.ONE_SECOND
    }
    // When time is below every visible unit, 0 is shown with the smallest visible unit.
    if (sbd.isEmpty()) {
        if (second) {
            sbd.append(0)
            sbd.append(ActivityMgr.getContext().resources.getString(R.string.main_unit_second))
        } else if (minute) {
            sbd.append(0)
            sbd.append(ActivityMgr.getContext().resources.getString(R.string.main_unit_minute))
        } else if (hour) {
            sbd.append(0)
            sbd.append(ActivityMgr.getContext().resources.getString(R.string.main_unit_hour))
        } else if (day) {
            sbd.append(0)
            sbd.append(ActivityMgr.getContext().resources.getString(R.string.main_unit_day))
        } else if (month) {
            sbd.append(0)
            sbd.append(ActivityMgr.getContext().resources.getString(R.string.main_unit_month))
        } else if (year) {
            sbd.append(0)
            sbd.append(ActivityMgr.getContext().resources.getString(R.string.main_unit_year))
        }
    }
    // Only reached when all six unit bits are set, for example status 63, so 0 seconds is shown.
    if (sbd.isEmpty()) {
        sbd.append(0)
        sbd.append(ActivityMgr.getContext().resources.getString(R.string.main_unit_second))
    }
    return sbd.toString()
}

//获取当前系统地区货币符号
fun   getSymbol():String{
    // Currency.getInstance throws IllegalArgumentException when the default locale has no
    // supported country, for example a language-only locale. The symbol is localized for the
    // default display locale.
    val currency=Currency.getInstance(Locale.getDefault())
    return currency.symbol
}
