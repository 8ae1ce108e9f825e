/*
 * Holds the server's ad and listen entitlement records together with the server time, and answers
 * whether listening is allowed and whether the data needs refreshing. Both checks rebuild the
 * present moment as the server seconds plus the time elapsed on the device's monotonic clock since
 * this object was created, so changes to the wall clock setting do not shift the result. Each
 * check tries the ad record first and then the listen record. An unparsable cur_time makes either
 * check return false.
 */
package com.selnerex.panda.ui.readercore.bean;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.selnerex.config.tool.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ListenAdInfo {
    public @Nullable
    Ad ad;
    public @Nullable
    Listen listen;
    public @Nullable
    String cur_time;

    /**
     * Monotonic timestamp taken when the object is built; it is the reference point for the
     * elapsed time added to cur_time.
     */
    private final long localTime = SystemClock.elapsedRealtime();

    /**
     * 判断试听是否需要刷新
     *
     * @return
     */
    public boolean expired() {
        long curSeconds;
        try {
            // A null or non-numeric cur_time throws NumberFormatException, so expiry is reported
            // as false.
            curSeconds = Long.parseLong(cur_time);
        } catch (NumberFormatException e) {
            return false;
        }

        long dtime = SystemClock.elapsedRealtime() - localTime;
        // Example: cur_time "1000" and 5000 ms since construction give 1,000,000 + 5,000 =
        // 1,005,000 ms.
        Date curDate = new Date(curSeconds * 1000 + dtime);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        LogUtils.logi( "当前时间 ：" + format.format(curDate) + " " + cur_time);

        if (ad != null) {
            try {
                // The start time is parsed before vip is checked, so an unparsable start time
                // returns false even when vip is not "1".
                Date adEndTimeDate = new Date(Long.parseLong(ad.ad_start_time) * 1000);
                if ("1".equals(ad.vip)) {
                    adEndTimeDate.setTime(Long.parseLong(ad.ad_end_time) * 1000);
                    LogUtils.logi( "结束时间 ：" + format.format(adEndTimeDate) + " " + ad.ad_end_time);
                    // Example: ad_end_time "1004" is 1,004,000 ms, which is not after 1,005,000,
                    // so the entitlement counts as expired and true is returned. An end time
                    // exactly equal to now is also treated as expired.
                    return !adEndTimeDate.after(curDate);
                }
            } catch (NumberFormatException e) {
                LogUtils.logi( "error time " + e.getMessage(), e);
                return false;
            }

        }
        // Reached only when ad is null or its vip is not "1"; a parse failure here is logged and
        // falls through to false.
        if (listen != null) {
            try {
                Date adEndTimeDate = new Date(Long.parseLong(listen.ad_start_time) * 1000);
                if ("1".equals(listen.ad_status)) {
                    adEndTimeDate.setTime(Long.parseLong(listen.ad_end_time) * 1000);
                    LogUtils.logi( "结束时间 ：" + format.format(adEndTimeDate) + " " + listen.ad_end_time);
                    if (!adEndTimeDate.after(curDate)) {
                        return true;
                    }
                }
            } catch (NumberFormatException e) {
                LogUtils.logi( "error time " + e.getMessage(), e);
            }
        }
        return false;
    }

    /**
     * 听书权限
     *
     * @return
     */
    public boolean hasListenPermission() {
        long curSeconds;
        try {
            curSeconds = Long.parseLong(cur_time);
        } catch (NumberFormatException e) {
            return false;
        }

        long dtime = SystemClock.elapsedRealtime() - localTime;
        Date curDate = new Date(curSeconds * 1000 + dtime);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        LogUtils.logi( "当前时间 ：" + format.format(curDate) + " " + cur_time);

        if (ad != null) {
            try {
                Date adEndTimeDate = new Date(Long.parseLong(ad.ad_start_time) * 1000);
                // Any vip value from "1" to "4" grants listening while its end time is strictly
                // after now; otherwise the listen record is checked.
                if ("1".equals(ad.vip) || "2".equals(ad.vip) || "3".equals(ad.vip) || "4".equals(ad.vip)) {
                    adEndTimeDate.setTime(Long.parseLong(ad.ad_end_time) * 1000);
                    LogUtils.logi( "结束时间 ：" + format.format(adEndTimeDate) + " " + ad.ad_end_time);
                    if (adEndTimeDate.after(curDate)) {
                        return true;
                    }
                }
            } catch (NumberFormatException e) {
                LogUtils.logi( "error time " + e.getMessage(), e);
                // Unlike the listen branch below, a bad ad time stops the check here with no
                // listen fallback.
                return false;
            }

        }
        if (listen != null) {
            try {
                Date adEndTimeDate = new Date(Long.parseLong(listen.ad_start_time) * 1000);
                // Listen access needs ad_status "1" and an end time later than now; a parse
                // failure here is only logged.
                if ("1".equals(listen.ad_status)) {
                    adEndTimeDate.setTime(Long.parseLong(listen.ad_end_time) * 1000);
                    LogUtils.logi( "结束时间 ：" + format.format(adEndTimeDate) + " " + listen.ad_end_time);
                    if (adEndTimeDate.after(curDate)) {
                        return true;
                    }
                }
            } catch (NumberFormatException e) {
                LogUtils.logi( "error time " + e.getMessage(), e);
            }
        }
        return false;
    }

    public class Ad {
        public String ad_status;
        public String ad_start_time;
        public String ad_end_time;
        public String vip;

        @Override
        public String toString() {
            return "Ad{" +
                    "ad_status='" + ad_status + '\'' +
                    ", ad_start_time='" + ad_start_time + '\'' +
                    ", ad_end_time='" + ad_end_time + '\'' +
                    ", vip='" + vip + '\'' +
                    '}';
        }
    }

    public class Listen {
        public String ad_status;
        public String ad_start_time;
        public String ad_end_time;
        public String vip;

        @Override
        public String toString() {
            return "Listen{" +
                    "ad_status='" + ad_status + '\'' +
                    ", ad_start_time='" + ad_start_time + '\'' +
                    ", ad_end_time='" + ad_end_time + '\'' +
                    ", vip='" + vip + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "ListenAdInfo{" +
                "ad=" + ad +
                ", listen=" + listen +
                ", cur_time='" + cur_time + '\'' +
                ", localTime=" + localTime +
                '}';
    }
}
