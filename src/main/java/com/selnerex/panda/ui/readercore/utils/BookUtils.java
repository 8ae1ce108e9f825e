/*
 * Static helpers for book screens. They turn a book's writing status into a localized label,
 * shorten counts above ten thousand, compute reading percentages, format timestamps and check hex
 * color strings. Labels are read from resources through the app-wide context in ActivityMgr, so
 * that context must be set before these methods are called.
 */
package com.selnerex.panda.ui.readercore.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tellefen.model.libraries.BookInfo;
import com.selnerex.config.tool.ActivityMgr;
import com.selnerex.panda.R;
import com.selnerex.panda.ui.readercore.param.ReaderInputParams;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BookUtils {
    /**
     * Passes only when every string starts with '#' and has 7 or 9 characters, e.g. "#FF0000" or
     * "#80FF0000". Only the prefix and length are checked, not the characters after '#'. A null or
     * empty argument list gives false, and a null element throws NullPointerException.
     */
    public static boolean verifyColor(@Nullable String... values) {
        if (values == null || values.length <= 0) {
            return false;
        }

        for (String color : values) {
            if (!color.startsWith("#")) {
                return false;
            }

            if (color.length() != 7 && color.length() != 9) {
                return false;
            }

        }

        return true;
    }

    /**
     * A null book or a writingProcess of 0 gives the serial label. Any other value, including 1,
     * gives the finished label.
     */
    public static String getSimpleBookStatus(BookInfo bookInfo) {
        if (bookInfo == null) {
            return ActivityMgr.INSTANCE.getContext().getString(R.string.main_serial_txt);
        }
        String status = String.valueOf(bookInfo.writingProcess);
//        0,连载，1完结
        if ("0".equals(status)) {
            return ActivityMgr.INSTANCE.getContext().getString(R.string.main_serial_txt);
        }
        return ActivityMgr.INSTANCE.getContext().getString(R.string.main_end_txt);
    }

    /**
     * Uses the same rule as getSimpleBookStatus, but returns the in_series_text and is_over_text
     * strings.
     */
    public static String getBookStatus(BookInfo bookInfo) {
        if (bookInfo == null) {
            return ActivityMgr.INSTANCE.getContext().getString(R.string.in_series_text);
        }
        String status = String.valueOf(bookInfo.writingProcess);
//        0,连载，1完结
        if ("0".equals(status)) {
            return ActivityMgr.INSTANCE.getContext().getString(R.string.in_series_text);
        }
        return ActivityMgr.INSTANCE.getContext().getString(R.string.is_over_text);
    }

    public static void processJump(Context context, int art_type, String book_id) {
        if (art_type == 1) {
            //1-文章

            ReaderInputParams readerInputParams = new ReaderInputParams();
            readerInputParams.book_id = book_id;
        }
    }

    /**
     * A count above 10000 is divided by 10000 and shown with one decimal plus the ten-thousand
     * suffix, e.g. "123456" becomes "12.3" plus the suffix. 10000 and below come back unchanged.
     * Null or empty input gives "0", and non-numeric input throws NumberFormatException.
     */
    public static String formatNum(String numStr) {
        if (TextUtils.isEmpty(numStr)) return "0";
        DecimalFormat decimalFormat = new DecimalFormat("#0.0");
        long num = Long.parseLong(numStr);
        if (num > 10000) {
            return decimalFormat.format(((float) num / 10000)) + ActivityMgr.INSTANCE.getContext().getString(R.string.ten_thousand_text);
        }
        return numStr;
    }

    /**
     * Follows the same rule as the String overload, e.g. 25000 becomes "2.5" plus the suffix.
     * Negative numbers come back as they are.
     */
    public static String formatNum(int intNum) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        String strNum = String.valueOf(intNum);
        long num = Long.parseLong(strNum);
        if (num > 10000) {

            return decimalFormat.format(((float) num / 10000)) + ActivityMgr.INSTANCE.getContext().getString(R.string.ten_thousand_text);
        }
        return strNum;
    }

    /**
     * Returns read/total as a percent with two decimals, capping the read count at the total. For
     * example, "30" of "120" gives "25.00%" and "150" of "120" gives "100.00%". If either count is
     * empty or zero the result is "0%". Non-numeric input throws NumberFormatException.
     */
    public static String getReadProgress(String readNum, String totalNum) {
        int allChaper = 0;
        int readPos = 0;
        if (!TextUtils.isEmpty(readNum)) {
            readPos = Integer.parseInt(readNum);
        }
        if (!TextUtils.isEmpty(totalNum)) {
            allChaper = Integer.parseInt(totalNum);
        }
        DecimalFormat df = new DecimalFormat("#0.00");
        if (allChaper != 0 && readPos != 0) {
            if (readPos > allChaper) {
                readPos = allChaper;
            }
            return df.format((float) readPos * 100 / (float) allChaper) + "%";
        } else {
            return "0%";
        }
    }

    /**
     * Gives a whole-number percent with the same cap: 1 of 3 gives "33%" and 2 of 3 gives "67%".
     * If either value is zero the result is "0%".
     */
    public static String getPercentStr(int num1, int num2) {
        DecimalFormat df = new DecimalFormat("#0");
        if (num2 != 0 && num1 != 0) {
            if (num1 > num2) {
                num1 = num2;
            }
            return df.format((float) num1 * 100 / (float) num2) + "%";
        } else {
            return "0%";
        }
    }

    /**
     * Server times are in seconds, so they are multiplied by 1000 into milliseconds. formatTime
     * takes milliseconds directly. Both use the device's default time zone and locale.
     */
    public static String formatServerTime(long time, String formatStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(new Date(time * 1000));
    }

    public static String formatTime(long time, String formatStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(new Date(time));
    }

    /**
     * The color is applied only when the view is non-null and the string passes the same '#' and
     * 7/9-length test as verifyColor. Color.parseColor still throws IllegalArgumentException on
     * characters that are not hex.
     */
    public static void parseColor(TextView textView, String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        if (textView != null && (color.length() == 7 || color.length() == 9) && color.startsWith("#")) {
            textView.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * Turns a zero-based index into a two-digit rank: 0 gives "01", 8 gives "09" and 9 gives "10".
     */
    public static String getRankingNum(int i) {
        if (i < 9) {
            return "0" + (i + 1);
        } else {
            return (i + 1) + "";
        }
    }
}
