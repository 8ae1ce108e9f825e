/*
 * Formats the user's two stored balances for display, switching to a "w" unit (value divided by
 * 10000) from 10000 up. It also formats an int as tens of thousands with one decimal.
 */
package com.tellefen.common.utils

import com.tellefen.common.utils.manager.MMKVUserManager
import java.math.RoundingMode
import java.text.DecimalFormat

object NumberToStringUtils {
    //int型字符串转换消费币
    fun getUserSbNum(): String {
        // A stored string that does not parse as an Int, for example one beyond Int range, leaves
        // the result at "0".
        val mbNum: Int? = MMKVUserManager.getInstance().mbNum.toIntOrNull()
        var num = "0"
        mbNum?.let {
            // Below 10000 the plain number is shown, and negatives are shown as they are.
            if (it < 10000) {
                num = it.toString()
            } else {
                if (it < 100000) { //十万以内显示小数点后两位
                    val decimalFormat = DecimalFormat()
                    decimalFormat.maximumFractionDigits = 2
                    decimalFormat.groupingSize = 0
                    decimalFormat.roundingMode = RoundingMode.FLOOR
                    // Rounded down to two decimals, so 12345 becomes 1.2345 and then "1.23w".
                    // DecimalFormat drops trailing zeros, so 10000 gives "1w".
                    num = decimalFormat.format((it.toDouble() / 10000)).toString() + "w"
                } else {
                    // From 100000 up, integer division drops the remainder, so 123456 gives "12w".
                    num = "${it / 10000}w"
                }
            }
        }
        return num
    }

    //int型字符串转换红包币
    fun getUserYbbNum(): String {
        // Uses the same thresholds and rounding as getUserSbNum, applied to the stored jqNum
        // string.
        val mbNum: Int? = MMKVUserManager.getInstance().jqNum.toIntOrNull()
        var num = "0"
        mbNum?.let {
            if (it < 10000) {
                num = it.toString()
            } else {
                if (it < 100000) { //十万以内显示小数点后两位
                    val decimalFormat = DecimalFormat()
                    decimalFormat.maximumFractionDigits = 2
                    decimalFormat.groupingSize = 0
                    decimalFormat.roundingMode = RoundingMode.FLOOR
                    num = decimalFormat.format((it.toDouble() / 10000)).toString() + "w"
                } else {
                    num = "${it / 10000}w"
                }
            }
        }

        return num
    }

    fun intToDouble(data: Int): String {
        // Divides by 10000 and rounds to one decimal in the default locale's format: 15000 gives
        // "1.5" and 12345 gives "1.2".
        val msg = java.lang.String.format("%.1f", data / 10000.00)
        return msg
    }
}
