/*
 * Static helpers for the reader: decoding Base64 text into a bitmap, throttling repeated clicks,
 * and stopping every RxJava subscription or Retrofit call held in a list.
 */
package com.selnerex.panda.ui.readercore.basemvp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.util.List;

import io.reactivex.disposables.Disposable;
import retrofit2.Call;

public class Utils {

    /**
     * Shared by every caller of isFastClick, so one throttle window covers all buttons that use
     * it.
     */
    private static long lastClickTime;

    /****
     * base64转bitmap
     */
    public static Bitmap base64ToBitmap(String base64String) {
        Bitmap bitmap = null;
        try {
            byte[] bytes = Base64.decode(base64String, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the text isn't valid Base64 or the decoded bytes aren't an image BitmapFactory
        // can read.
        return bitmap;
    }

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Example: with the last accepted click at 1000 ms, calls at 1500 and 1900 return true and
        // then false, because only an accepted click moves lastClickTime.
        if (timeD > 800) {
            lastClickTime = time;
            return false;
        }
        return true;
    }

    /**
     * Disposes each subscription still running and empties the list.
     */
    public static void dispose(List<Disposable> disposables) {
        for (Disposable d : disposables) {
            if (d != null && !d.isDisposed()) {
                d.dispose();
            }
        }
        disposables.clear();
    }

    /**
     * Cancels each call not yet cancelled and empties the list.
     */
    public static void cancelCall(List<Call> calls) {
        for (Call call : calls) {
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
        calls.clear();
    }
}
