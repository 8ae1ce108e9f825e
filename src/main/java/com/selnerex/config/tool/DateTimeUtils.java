/*
 * parseDate reads server times by trying the full pattern and then the date alone, and the
 * formatters write them in shorter patterns; most formatters return the input when it cannot be
 * parsed and "" for null. Each call builds a new SimpleDateFormat because instances are not
 * thread-safe.
 */
package com.selnerex.config.tool;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting of the server's "yyyy-MM-dd HH:mm:ss" times.
 */
public class DateTimeUtils {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** The server time as a date ("yyyy-MM-dd"); text that is no such time is returned as it is, null as "". */
    public static String formateDate(String time) {
        Date date = parseDate(time);
        return date == null ? (time == null ? "" : time) : format(date, "yyyy-MM-dd");
    }

    /** The server time as year and month ("yyyy-MM"). */
    public static String formateYearMonth(String time) {
        Date date = parseDate(time);
        return date == null ? (time == null ? "" : time) : format(date, "yyyy-MM");
    }

    public static String formatDateDay(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String formatDateYear(Date date) {
        return format(date, "yyyy");
    }

    public static Date gainCurrentDate() {
        return new Date();
    }

    /** A server time ("yyyy-MM-dd HH:mm:ss", or a date alone), or null when it is none. */
    public static Date parseDate(String time) {
        if (time == null) return null;
        // The order matters. The date-only pattern would also accept a full time, since parse
        // ignores trailing text. A time with minutes but no seconds fails the first pattern and
        // loses its time under the second.
        for (String pattern : new String[]{FULL, "yyyy-MM-dd"}) {
            try {
                // Parsing is lenient, so out-of-range fields roll over: month 13 becomes January
                // of the next year.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** The date to the second ("yyyy-MM-dd HH:mm:ss"). */
    public static String tempDateSecond(Date date) {
        return date == null ? "" : format(date, FULL);
    }

    public static String tempDateSecond(String time) {
        return tempDateSecond(parseDate(time));
    }

    /** A time to the second, cut to the minute ("yyyy-MM-dd HH:mm"). */
    public static String tempDateMinutes(String time) {
        Date date = parseDate(time);
        return date == null ? (time == null ? "" : time) : format(date, "yyyy-MM-dd HH:mm");
    }

    /** An amount with at most two decimals and no trailing zeros. */
    public static String formatNumber(double number) {
        // Rounds half-even and uses the default locale's symbols: 3.0 gives "3", 0.125 gives
        // "0.12", and 12345.6 gives "12345.6" with no grouping.
        return new DecimalFormat("0.##").format(number);
    }

    /** A Calendar day of the week (Sunday 1 … Saturday 7) counted from Monday (Monday 1 … Sunday 7). */
    public static int getWeek(int dayOfWeek) {
        // SUNDAY (1) maps to 7, MONDAY (2) to 1 and SATURDAY (7) to 6.
        return dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek - 1;
    }
}
