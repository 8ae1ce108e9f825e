/*
 * Describes a reader page style (name, text colors, background resource and color) and preloads
 * its background drawable through Glide. The class's own AtomicBoolean value is the selected flag:
 * onEnter and onExit flip it with compareAndSet, so only the first of repeated calls does any
 * work. A single default style is built when the class loads, reading a string through
 * ActivityMgr's context, so that context must be ready before the class is first used.
 */
package com.selnerex.panda.ui.readercore.cardpage;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.selnerex.config.tool.ActivityMgr;
import com.selnerex.panda.ApplicationContext;
import com.selnerex.panda.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class CardPageStyle extends AtomicBoolean {

    public static final CardPageStyle def;
    public static Rect rect = new Rect();

    static {
        // Its colors are parsed from hex strings, and its background is preloaded three times,
        // once for each load method, all for the same resource.
        def = new CardPageStyle();
        def.name = ActivityMgr.INSTANCE.getContext().getString(R.string.default_text);
        def.index = 0;
        def.backgroundColor = color("#D3E4D3");
        def.titleTextColor = color("#333333");
        def.contentTextColor = color("#333333");
        def.tipTextColor = color("#333333");
        def.selectTextColor = color("#333333");
        def.backgroundRes = R.drawable.main_shape_solid_d3e4d3_40;
        def.loadSelectPreview();
        def.loadPreview();
        def.loadBackground();
    }

    public int index;
    public String name;
    @ColorInt
    public int titleTextColor;
    @ColorInt
    public int contentTextColor;
    @ColorInt
    public int tipTextColor;
    @ColorInt
    public int selectTextColor;
    private final AtomicReference<Drawable> background = new AtomicReference<>();
    private final List<Runnable> backgroundListener = new CopyOnWriteArrayList<>();
    @DrawableRes
    public int backgroundRes = -1;
    @ColorInt
    public int backgroundColor = -1;
    private final List<Runnable> backgroundPreviewListener = new CopyOnWriteArrayList<>();
    private final List<Runnable> backgroundPreviewSelectedListener = new CopyOnWriteArrayList<>();
    private static final int IDLE = 0;
    private AtomicInteger loadingBackground = new AtomicInteger(IDLE);

    /**
     * 将颜色字符串转换为颜色
     */
    @ColorInt
    private static int color(String color) {
        return Color.parseColor(color);
    }

    /**
     * 获取颜色
     */
    @ColorInt
    private static int color(@ColorRes int color) {
        // Resolves a color resource through the application context's resources rather than an
        // activity's.
        return ApplicationContext.Companion.context().getResources().getColor(color);
    }

    /**
     * 加载背景资源
     */
    private boolean loadBackground() {
        return loadDrawable(backgroundRes);
    }

    /**
     * Glide's preload only queues the load into its cache, so the returned true says nothing about
     * whether the drawable loaded.
     */
    private static boolean loadDrawable(int resourceId) {
        Glide.with(ApplicationContext.Companion.context()).load(resourceId).preload();
        return true;
    }

    private boolean loadPreview() {
        return loadDrawable(backgroundRes);
    }

    private boolean loadSelectPreview() {
        return loadDrawable(backgroundRes);
    }

    /**
     * 预加载资源
     */
    private static void preload(int resourceId) {
        Glide.with(ApplicationContext.Companion.context()).load(resourceId).preload();
    }

    /**
     * 选择此样式时运行
     */
    public void onEnter() {
        // Runs only when the selected flag changes from false to true, and re-issues the preloads
        // on the shared default style.
        if (compareAndSet(false, true)) {
            def.loadSelectPreview();
            def.loadPreview();
            def.loadBackground();
        }
    }

    /**
     * 取消选择时运行
     */
    public void onExit() {
        // Clears listeners and the cached background only when leaving the selected state; lazySet
        // makes the resets visible to other threads eventually rather than at once.
        if (compareAndSet(true, false)) {
            backgroundPreviewListener.clear();
            backgroundPreviewSelectedListener.clear();
            backgroundListener.clear();
            loadingBackground.lazySet(IDLE);
            background.lazySet(null);
        }
    }

    public void setBackground(@Nullable View view) {
        if (view == null) {
            return;
        }
        // Uses backgroundRes only; backgroundColor is not applied here.
        view.setBackgroundResource(backgroundRes);
    }
}
