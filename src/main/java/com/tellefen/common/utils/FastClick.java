/*
 * Detects repeated or too-rapid taps on Android views. Per-view state lives in view tags: an array
 * of uptime stamps for counting multi-taps, and the last tap time for throttling. isFastClick
 * instead keeps one static time shared by every caller. throttleFirst builds on isFast to run an
 * action only when a tap is not within the window.
 */
package com.tellefen.common.utils;

import android.os.SystemClock;
import android.view.View;

import com.tellefen.common.R;

import java.util.Arrays;

public class FastClick {

    private static long lastClickTime = 0;

    public static boolean clickCount(View view, int count) {
        // Allows 250 ms per tap, so a double tap (count 2) must land within 500 ms.
        return clickCount(view, count, count * 250);
    }

    public static boolean clickCount(View view, int count, int duration) {
        // The array is sized by count on the first call and then reused, so later calls with
        // another count keep the first size.
        long[] clickTimes = (long[]) view.getTag(R.id.click_count_tag);
        if (clickTimes == null) {
            clickTimes = new long[count];
            view.setTag(R.id.click_count_tag, clickTimes);
        }

        // Shifts out the oldest stamp and appends now. Zero stamps from a fresh or reset array
        // fail the check below, so count real taps are needed before it returns true.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        return (clickTimes[0] >= (SystemClock.uptimeMillis() - duration));
    }

    public static boolean isDoubleClick(View view) {
        return clickCount(view, 2);
    }

    public static boolean isFastClick() {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastClickTime > 800) {
            lastClickTime = nowTime;
            return false;
        }
        return true;
    }

    public static void resetClickCount(View view) {
        long[] clickTimes = (long[]) view.getTag(R.id.click_count_tag);
        if (clickTimes != null) {
            Arrays.fill(clickTimes, 0);
        }
    }


    public static void throttleFirst(View view, Runnable runnable) {
        throttleFirst(view, 1000, runnable);
    }

    public static void throttleFirst(View view, long duration, Runnable runnable) {
        if (!isFast(view, duration)) {
            try {
                runnable.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isFast(View view) {
        return isFast(view, 1000);
    }

    public static boolean isFast(View view, long duration) {
        boolean isFast = false;
        Object lastTimeObj = view.getTag(R.id.click_tag);
        long currentTime = System.currentTimeMillis();
        // The time is stored even on a rejected tap, so taps every 600 ms against a 1000 ms window
        // stay blocked after the first.
        view.setTag(R.id.click_tag, currentTime);

        if (lastTimeObj != null) {
            long lastTime = (Long) lastTimeObj;
            if (currentTime - lastTime < duration) {
                isFast = true;
            }
        }
        return isFast;
    }
}
