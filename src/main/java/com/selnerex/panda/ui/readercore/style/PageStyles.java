/*
 * Keeps the app-wide list of reader page styles, built from the StyleBean list held by
 * SettingManager and rebuilt whenever it is unloaded or empty. A style's index is its position in
 * that list, and SettingManager stores it as the day-style choice. Night mode is a separate saved
 * flag that maps to the style at index 4. Switching styles calls onExit on the old style and
 * onEnter on the new one, so the old style drops its loaded background.
 */
package com.selnerex.panda.ui.readercore.style;

import android.content.Context;
import android.content.SharedPreferences;

import com.tellefen.common.utils.manager.SettingManager;
import com.tellefen.model.bookstore.StyleBean;
import com.selnerex.panda.ApplicationContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PageStyles {
    private static List<PageStyle> styles = new CopyOnWriteArrayList<>();
    private static boolean loaded = false;
    public static final int nightThemeIndex = 4;
    private SharedPreferences mPreferencesRead;

    static {
        initStyleList();
    }

    private void checkPreferencesRead() {
        if (mPreferencesRead == null)
            mPreferencesRead = ApplicationContext.Companion.context().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static PageStyle getCurrentPageStyle() {
        PageStyle currentPageStyle;
        if (SettingManager.Companion.getInstance().isNight()) currentPageStyle = getNightStyle();
        else currentPageStyle = getStyle(SettingManager.Companion.getInstance().getPageStyleIndex());
        currentPageStyle.onEnter();
        return currentPageStyle;
    }

    public static int getCurrentPageStyleIndex() {
        if (SettingManager.Companion.getInstance().isNight()) return nightThemeIndex;
        else return SettingManager.Companion.getInstance().getPageStyleIndex();
    }

    public static PageStyle getNightStyle() {
        List<PageStyle> pageStyles = getPageStyleList();
        // With fewer than five styles there is no night style and style 0 is returned; an empty
        // list makes get(0) throw.
        if (pageStyles.size() > nightThemeIndex)
            return pageStyles.get(nightThemeIndex);
        return pageStyles.get(0);
    }

    public static List<PageStyle> getPageStyleList() {
        if (!loaded || styles.size() <= 0) {
            initStyleList();
        }
        return styles;
    }

    public static PageStyle getStyle(int index) {
        List<PageStyle> pageStyles = getPageStyleList();
        // Out-of-range indexes fall back to style 0; for example, index 7 with five styles gives
        // style 0. Negative indexes are not caught.
        return pageStyles.get(index >= pageStyles.size() ? 0 : index);
    }

    public static void initStyleList() {
        styles.clear();
        List<StyleBean> pageStylesStr = SettingManager.Companion.getInstance().getPageStyleBean();
        if (pageStylesStr != null) {
            for (StyleBean styleBean : pageStylesStr) {
                PageStyle style = PageStyle.create(styleBean);
                if (style != null) {
                    // Indexes count only the styles that were built, so a StyleBean that fails in
                    // create shifts every later style down by one.
                    style.index = styles.size();
                    styles.add(style);
                }
            }
        }
        loaded = true;
    }

    public static boolean isNightStyle() {
        return SettingManager.Companion.getInstance().isNight();
    }

    public static boolean isNightStyle(PageStyle pageStyle) {
        return isNightStyle(pageStyle.index);
    }

    public static boolean isNightStyle(int index) {
        return index == nightThemeIndex;
    }

    public static void setCurrentPageStyle(PageStyle pageStyle) {
        if (getCurrentPageStyleIndex() != pageStyle.index) {
            // getCurrentPageStyle still resolves the old style, because the settings change only
            // on the next lines; its onEnter is a no-op when that style is already current.
            getCurrentPageStyle().onExit();
            SettingManager.Companion.getInstance().saveIsNight(isNightStyle(pageStyle));
            // The day index is kept while night mode is on, so leaving night mode returns to the
            // last day style.
            if (!isNightStyle(pageStyle))
                SettingManager.Companion.getInstance().setPageStyleIndex(pageStyle.index);
            pageStyle.onEnter();
        }
    }

    public static boolean setNightStyle(boolean isNight) {
        if (isNight) {
            // Saves nothing and returns false when the list is too short to hold a night style,
            // since getNightStyle then returns style 0.
            if (isNightStyle(getNightStyle())) {
                SettingManager.Companion.getInstance().saveIsNight(true);
                return true;
            } else return false;
        } else {
            SettingManager.Companion.getInstance().saveIsNight(false);
            return true;
        }
    }

    public void setPageStyleIndex(int index) {
        checkPreferencesRead();
        // Writes its own "readTheme_new" key in the "config" preferences, separate from the index
        // that SettingManager keeps for getCurrentPageStyle.
        mPreferencesRead.edit().putInt("readTheme_new", index).apply();
    }
}
