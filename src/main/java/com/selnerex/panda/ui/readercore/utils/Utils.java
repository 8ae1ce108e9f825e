/*
 * Looks up the AppCompatActivity behind a Context and checks whether a list is empty.
 */
package com.selnerex.panda.ui.readercore.utils;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class Utils {

    /**
     * 沿 ContextWrapper 链查找所在的 AppCompatActivity
     *
     * @param base 起始 Context
     * @return 找到的 AppCompatActivity，找不到时为 null
     */
    @Nullable
    public static AppCompatActivity getActivity(Context base) {
        // Unwraps ContextWrapper layers through getBaseContext until it reaches an
        // AppCompatActivity. For example, a ContextThemeWrapper around an activity takes one step.
        // It returns null when it meets a context that is not a wrapper or when the chain ends in
        // null.
        Context context = base;
        while (context != null && !(context instanceof AppCompatActivity)) {
            ContextWrapper wrapper =
                    context instanceof ContextWrapper
                            ? (ContextWrapper) context
                            : null;
            if (wrapper != null) {
                context = wrapper.getBaseContext();
            } else {
                return null;
            }
        }
        return context != null
                ? (AppCompatActivity) context
                : null;
    }

    /**
     * Returns true for a null list or an empty list.
     */
    public static <T> boolean isEmptyList(List<T> paragraphList) {
        if (null == paragraphList || paragraphList.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }
}
