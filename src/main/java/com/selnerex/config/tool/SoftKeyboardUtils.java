/*
 * Shows and hides the on-screen keyboard for an edit field, an activity or a dialog, and reports
 * whether it is showing. Showing first gives the field focus, because the input method acts on the
 * focused view and its window token. Two methods reach the manager by reflection through the
 * hidden static peekInstance and silently do nothing if that fails; the rest use getSystemService.
 * isSoftShowing compares the window's height with its visible frame, less the navigation bar
 * height from getSoftButtonsBarHeight.
 */
package com.selnerex.config.tool;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

/**
 * 文件描述:软键盘工具类
 *
 */
public class SoftKeyboardUtils {


    /**
     * 显示软键盘
     * @param et   输入框
     * @param time 延迟，毫秒
     */
    public static void showSoftKeyboard(final EditText et, int time) {
        // A null field returns at once, before anything is posted.
        if (et == null){
            return;
        }
        // Posting to the main looper lets callers on any thread use this; focus and showSoftInput
        // run after time milliseconds.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                et.setFocusable(true); //设置输入框可聚集
                et.setFocusableInTouchMode(true);//设置触摸聚焦
                et.requestFocus(); //请求焦点
                InputMethodManager inputManager = (InputMethodManager)et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et, 0);
            }
        }, time);
    }

    /**
     * 关闭软键盘
     *
     * @param activity      activity
     */
    public static void hideSoftKeyboard(Activity activity) {
        // Nothing happens when no view has focus, since hiding needs a focused view's window
        // token.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 关闭对话框的软键盘
     *
     * @param context 上下文
     * @param mDialog 对话框
     */
    public static void hideDialogSoftKeyboard(Context context, Dialog mDialog) {
        // A null context does nothing; once the manager is active, mDialog must be non-null, and
        // its own focused view supplies the token because a dialog has its own window.
        if (context != null){
            InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm.isActive()){
                View view = mDialog.getCurrentFocus();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    public static void hideSoftKeyboard(EditText mEditText) {
        //强制隐藏软键盘
        mEditText.clearFocus();
        try {
            // peekInstance returns the existing manager or null; null, or any reflection failure
            // caught below, leaves the keyboard as it is, though focus is already cleared.
            Class<?> clazz = Class.forName("android.view.inputmethod.InputMethodManager");
            Method peekInstance = clazz.getDeclaredMethod("peekInstance");
            Method[] methods = clazz.getDeclaredMethods();
            peekInstance.setAccessible(true);
            Object mObject = peekInstance.invoke(null);
            if (mObject == null) {
                return;
            }
            InputMethodManager manager = (InputMethodManager) mObject;
            if (manager.isActive(mEditText)) {
                manager.hideSoftInputFromWindow(mEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception mE) {
        }
    }

    /**
     * 判断软键盘是否在显示
     *
     * @param act activity
     *
     */
    public static boolean isSoftShowing(Activity act) {
        //获取当前屏幕的大小
        int screenHeight = act.getWindow().getDecorView().getHeight();
        //存放当前的矩形形状
        Rect rect = new Rect();
        act.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // E.g. decor height 2340 and bar 126: a hidden keyboard gives bottom 2214, and
        // 2340-2214-126=0, so false; bottom 1500 gives 714, so true.
        return screenHeight - rect.bottom - getSoftButtonsBarHeight(act) != 0;
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static int getSoftButtonsBarHeight(Activity act) {
        int mDm = 0;
        int mD = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        // The getMetrics height must be saved in mDm before getRealMetrics overwrites the same
        // metrics object; the difference is taken as the bar height, e.g. 2340-2214=126.
        act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mDm = metrics.heightPixels;
        act.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        mD = metrics.heightPixels;
        if (mD > mDm) {
            return mD - mDm;
        }
        return 0;
    }


    public static void showSoftKeyboard(EditText mEditText) {
        if (mEditText == null) {
            return;
        }
        //获取 焦点
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        // Focus is requested before the manager lookup so that this field can be the one isActive
        // reports on.
        mEditText.setCursorVisible(true);

        try {
            Class<?> clazz = Class.forName("android.view.inputmethod.InputMethodManager");
            Method peekInstance = clazz.getDeclaredMethod("peekInstance");
            Method[] methods = clazz.getDeclaredMethods();
            peekInstance.setAccessible(true);
            Object mObject = peekInstance.invoke(null);
            if (mObject == null) {
                return;
            }
            InputMethodManager manager = (InputMethodManager) mObject;
            if (manager.isActive(mEditText)) {
                //设置显示软键盘
                manager.showSoftInput(mEditText, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception mE) {
        }

    }

    /**
     * 关闭软键盘
     */
    public static void hideSoftKeyboard(Activity activity, EditText mEditText) {
        //强制隐藏键盘
        mEditText.clearFocus();
        // The field loses focus and cursor first; then the keyboard is forced shown and hidden
        // from the field's window token, with the hide as the last call.
        mEditText.setCursorVisible(false);
        InputMethodManager manager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        manager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
}
