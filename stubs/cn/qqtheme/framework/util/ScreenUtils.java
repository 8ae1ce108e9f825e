// Stand-in for AndroidPicker (cn.qqtheme.framework, gzu-liyujiang), which no registry serves.
// Screen size helpers.
package cn.qqtheme.framework.util;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The screen width in pixels. */
    public static int widthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
