/*
 * Static helpers for the reader screen. They cover dp, px and sp conversion, screen metrics, the
 * cutout height on some vendor ROMs found through reflection, screen brightness and view
 * visibility. The class keeps no state: each method reads from the Context or Activity it is
 * given, except dpToPx(int), which uses the application context. getScreenBrightness returns a
 * 0–100 percentage, the same scale that setScreenBrightness accepts. The visibility helpers route
 * the change through a ConstraintSet when the parent is a ConstraintLayout and set it on the view
 * directly otherwise.
 */
package com.selnerex.panda.ui.readercore.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.selnerex.config.tool.LogUtils;
import com.selnerex.config.tool.ThreadPoolUtil;
import com.selnerex.panda.ApplicationContext;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class DisplayUtils {


    /**
     * Passed to FtFeature.isFeatureSupport in the vivo branch of getDisplayCutoutOld to ask
     * whether the screen has a notch.
     */
    public static final int NOTCH_IN_SCREEN_VOIO = 0x00000020;
    public static final int ROUNDED_IN_SCREEN_VOIO = 0x00000008;


    /**
     * Adds 0.5 before the int cast so that non-negative results round to the nearest pixel: 10dp
     * at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) ((dpValue * context.getResources().getDisplayMetrics().density) + 0.5f);
    }


    /**
     * Picks one vendor check based on the RomUtils results. It returns 0 when no branch matches,
     * when no notch is reported or when reflection fails. Because some branches fall back to
     * getStatusBarHeight, it can also return -1 when that lookup fails.
     */
    @SuppressLint("PrivateApi")
    public static int getDisplayCutoutOld(Context context) {
        int result = 0;
        if (RomUtils.isMiui()) {
            try {
                // android.os.SystemProperties is not public API, so it is loaded by name. getInt
                // is called with a default of 0, so a missing ro.miui.notch property reads as no
                // notch.
                ClassLoader cl = context.getClassLoader();
                @SuppressWarnings("rawtypes")
                Class SystemProperties = cl.loadClass("android.os.SystemProperties");
                //参数类型
                @SuppressWarnings("rawtypes")
                Class[] typeParameters = new Class[]{String.class, int.class};
                //反射方法
                Method getInt = SystemProperties.getMethod("getInt", typeParameters);
                //传入参数
                Object[] parameters = new Object[]{"ro.miui.notch", 0};
                //反射调用此static方法
                int hasNotchInScreen = (int) getInt.invoke(SystemProperties, parameters);
                // Only the value 1 counts as a notch; any other value leaves the result at 0.
                if (hasNotchInScreen == 1) {
                    // getIdentifier returns 0 when the framework has no notch_width dimen, so the
                    // > 0 test picks between the exact notch width and the status bar height.
                    int resourceId = context.getResources().getIdentifier("notch_width", "dimen", "android");
                    if (resourceId > 0) {
                        result = context.getResources().getDimensionPixelSize(resourceId);
                    } else {
                        result = getStatusBarHeight(context);
                    }
                }
            } catch (Exception e) {
                // Any reflection or cast failure only prints the stack trace, and the method
                // returns 0.
                e.printStackTrace();
            }
        } else if (RomUtils.isOppo()) {
            // No detection is done here: the status bar height is always reported as the cutout.
            result = getStatusBarHeight(context);
        } else if (RomUtils.isVivo()) {
            try {
                // FtFeature is loaded by name, and isFeatureSupport is called as a static method,
                // so the object passed to invoke is ignored.
                ClassLoader cl = context.getClassLoader();
                @SuppressWarnings("rawtypes")
                Class ftFeature = cl.loadClass("android.util.FtFeature");
                @SuppressWarnings("rawtypes")
                Class[] typeParameters = new Class[]{int.class};
                Method method = ftFeature.getMethod("isFeatureSupport", typeParameters);
                Object[] parameters = new Object[]{NOTCH_IN_SCREEN_VOIO};
                boolean isPass = (boolean) method.invoke(ftFeature, parameters);
                // When the feature is supported, the cutout is taken to be the status bar height.
                if (isPass) {
                    result = getStatusBarHeight(context);
                }
            } catch (ClassNotFoundException e) {
                // Each failure is logged and the result stays 0.
                LogUtils.loge("test", "hasNotchInScreen ClassNotFoundException");
            } catch (NoSuchMethodException e) {
                LogUtils.loge("test", "hasNotchInScreen NoSuchMethodException");
            } catch (Exception e) {
                LogUtils.loge("test", "hasNotchInScreen Exception");
            }
        } else if (RomUtils.isVivo()) {
            try {
                ClassLoader cl = context.getClassLoader();
                @SuppressWarnings("rawtypes")
                Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
                //是否刘海屏
                boolean hasNotchInScreen = (boolean) get.invoke(HwNotchSizeUtil);
                if (hasNotchInScreen) {
                    Method getNotchSize = HwNotchSizeUtil.getMethod("getNotchSize");
                    // 获取刘海尺寸，取 int[0] 作为结果
                    int[] notchSize = (int[]) getNotchSize.invoke(HwNotchSizeUtil);
                    result = notchSize[0];
                }
            } catch (ClassNotFoundException e) {
                LogUtils.loge("test", "hasNotchInScreen ClassNotFoundException");
            } catch (NoSuchMethodException e) {
                LogUtils.loge("test", "hasNotchInScreen NoSuchMethodException");
            } catch (Exception e) {
                LogUtils.loge("test", "hasNotchInScreen Exception");
            }
        }
        return result;
    }


    /**
     * 获取屏幕信息
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // The same metrics object is used by getScreenHeight, getScreenWidth and dpToPx.
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 获取屏幕亮度
     */
    public static float getScreenBrightness(Context context) {
        // Reads the raw system brightness, a value from 0 to 255. If the read fails it assumes
        // 255, so the method returns 100.
        int nowBrightnessValue = 0;
        ContentResolver resolver = context.getContentResolver();
        try {
            nowBrightnessValue = android.provider.Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
            nowBrightnessValue = 255;
        }
        // Scales to a percentage: a raw value of 128 gives 128 / 255 × 100 ≈ 50.2.
        return (nowBrightnessValue / 255f) * 100;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // -1 marks a failed lookup. getDisplayCutoutOld passes this value straight through to its
        // own callers.
        int result = -1;
        try {
            // The framework's internal R.dimen class is read reflectively to get the resource id
            // of status_bar_height, which is then turned into a pixel size for the current
            // density.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取系统屏幕亮度，读取失败时返回0
     */
    public static int getSystemBrightness(Context context) {
        // Returns the raw 0–255 setting, unlike the percentage from getScreenBrightness. It
        // returns 0 only when the setting is not found.
        int systemBrightness = 0;
        try {
            systemBrightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }

    /**
     * A null array or null entries are skipped. For a child of a ConstraintLayout, GONE is set
     * through a ConstraintSet, and any exception there falls back to setting it on the view
     * directly.
     */
    public static void gone(View... views) {
        if (null != views && views.length > 0) {
            for (View view : views) {
                if (null != view) {
                    ViewParent parent = view.getParent();
                    if (parent instanceof ConstraintLayout) {
                        try {
                            // clone copies the current constraints of every child, and applyTo
                            // writes them all back with this view's visibility changed.
                            ConstraintSet constraintSet = new ConstraintSet();
                            constraintSet.clone((ConstraintLayout) parent);
                            constraintSet.setVisibility(view.getId(), View.GONE);
                            constraintSet.applyTo((ConstraintLayout) parent);
                        } catch (Exception e) {
                            view.setVisibility(View.GONE);
                        }
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


    /**
     * Works like gone, but uses INVISIBLE, which keeps the view's space in the layout.
     */
    public static void invisible(View... views) {
        if (null != views && views.length > 0) {
            for (View view : views) {
                if (null != view) {
                    ViewParent parent = view.getParent();
                    if (parent instanceof ConstraintLayout) {
                        try {
                            ConstraintSet constraintSet = new ConstraintSet();
                            constraintSet.clone((ConstraintLayout) parent);
                            constraintSet.setVisibility(view.getId(), View.INVISIBLE);
                            constraintSet.applyTo((ConstraintLayout) parent);
                        } catch (Exception e) {
                            view.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        view.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * A null list or a list of size 0 both count as empty.
     */
    public static <T> boolean isEmpty(List<T> list) {
        return null == list || list.size() == 0;
    }

    /**
     * A null view returns false here, as it does in isInVisible and isVisible.
     */
    public static boolean isGone(View view) {
        if (null != view) {
            if (view.getVisibility() == View.GONE) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInVisible(View view) {
        if (null != view) {
            if (view.getVisibility() == View.INVISIBLE) {
                return true;
            }
        }
        return false;
    }

    public static boolean isVisible(View view) {
        if (null != view) {
            if (view.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rounds like dip2px: 100px at density 2.75 gives 36.36 + 0.5, which is cast to 36.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);


    }


    /**
     * scaledDensity includes the user's font-size setting, so the same pixel value maps to fewer
     * sp when the font scale is larger.
     */
    public static int px2sp(Context context, float pxVale) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;//字体缩放比例
        return (int) (pxVale / scaledDensity + 0.5f);
    }

    /**
     * The float from applyDimension is truncated, not rounded: 10dp at density 2.75 gives 27,
     * while dip2px gives 28.
     */
    public static int dpToPx(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getDisplayMetrics(context));
    }

    /**
     * Takes its metrics from the application context returned by
     * ApplicationContext.Companion.context().
     */
    public static int dpToPx(int dp) {
        return dpToPx(dp, ApplicationContext.Companion.context());
    }

    /**
     * Looks up each id in the activity's view hierarchy and skips ids that are not found. A null
     * or empty id list does nothing.
     */
    public static void setOnClickListener(View.OnClickListener listener, Activity activity, int... ids) {
        if (ids != null && ids.length > 0) {
            for (int id : ids) {
                View view = activity.findViewById(id);
                if (view != null) {
                    view.setOnClickListener(listener);
                }
            }
        }
    }

    /**
     * Takes a percentage and sets brightness for this window only; the system setting is left
     * alone. Values of 5 or less are raised to 5, so 3 becomes 0.05 and 60 becomes 0.6.
     */
    public static void setScreenBrightness(int newValue, final Activity activity) {
        if (newValue <= 5) {
            newValue = 5;
        }
        float value = newValue;
        Window localWindow = activity.getWindow();
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        localLayoutParams.screenBrightness = (value / 100.0f);
        localWindow.setAttributes(localLayoutParams);
    }


    /**
     * Runs as a background task through addSingleTask. It writes the automatic brightness mode and
     * then notifies observers of the brightness URI. Writing system settings needs the
     * WRITE_SETTINGS grant, and any failure is discarded, so the caller gets no result.
     */
    public static void startAutoBrightness(final Activity activity) {
        ThreadPoolUtil.Companion.getInstance().addSingleTask(() -> {
            try {
                int param = android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, param);
                Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
                activity.getContentResolver().notifyChange(uri, null);
            } catch (Throwable e) {

            }
        });
    }

    /**
     * Works the same way as startAutoBrightness, but writes the manual brightness mode.
     */
    public static void stopAutoBrightness(final Activity activity) {
        ThreadPoolUtil.Companion.getInstance().addSingleTask(() -> {
            try {
                int param = android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL;
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, param);
                Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
                activity.getContentResolver().notifyChange(uri, null);
            } catch (Throwable e) {
            }
        });
    }

    /**
     * Works like gone, but sets VISIBLE, using the ConstraintSet path when the parent is a
     * ConstraintLayout.
     */
    public static void visible(View... views) {
        if (null != views && views.length > 0) {
            for (View view : views) {
                if (null != view) {
                    ViewParent parent = view.getParent();
                    if (parent instanceof ConstraintLayout) {
                        try {
                            ConstraintSet constraintSet = new ConstraintSet();
                            constraintSet.clone((ConstraintLayout) parent);
                            constraintSet.setVisibility(view.getId(), View.VISIBLE);
                            constraintSet.applyTo((ConstraintLayout) parent);
                        } catch (Exception e) {
                            view.setVisibility(View.VISIBLE);
                        }
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

}
