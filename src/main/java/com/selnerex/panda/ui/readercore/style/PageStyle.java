/*
 * Describes one reader page style: its name, text colours, background colour or image and required
 * VIP level. It loads its background drawables lazily through Glide. create parses a server
 * StyleBean, and the static def style is filled with built-in colours. loadDrawable runs a small
 * state machine (IDLE, LOADING, SUCCESS) for each drawable; callbacks queue while a load is
 * pending and run once it ends. The inherited AtomicBoolean flag marks the style as current:
 * onEnter sets it, onExit clears it and drops the loaded background, and setBackground repaints a
 * view from its deferred callback only while the flag is set.
 */
package com.selnerex.panda.ui.readercore.style;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tellefen.model.bookstore.ReadTimeStyle;
import com.tellefen.model.bookstore.StyleBean;
import com.selnerex.config.tool.ActivityMgr;
import com.selnerex.config.tool.LogUtils;
import com.selnerex.panda.ApplicationContext;
import com.selnerex.panda.R;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@SuppressLint("ResourceType")
public class PageStyle extends AtomicBoolean {
    /**
     * Load states kept in the AtomicInteger fields; a failed load returns to IDLE so the next
     * request retries.
     */
    private static final int IDLE = 0;
    private static final int LOADING = 1;
    private static final int SUCCESS = 2;
    /**
     * Shared, mutable bounds applied to every drawable that setBackground hands out.
     */
    public static Rect rect = new Rect();
    /**
     * Fallback style, created before the static block below fills in its fields.
     */
    public static final PageStyle def = new PageStyle();

    /**
     * 样式名称
     */
    public String name;

    /**
     * 这个样式绑定的背景图片.
     */
    @Nullable
    public String backgroundUrl;

    /**
     * 标题字体颜色
     */
    @ColorInt
    public int titleTextColor;

    /**
     * 内容字体颜色
     */
    @ColorInt
    public int contentTextColor;

    /**
     * 提示文案字体颜色
     */
    @ColorInt
    public int tipTextColor;

    /**
     * 选择文案字体颜色
     */
    @ColorInt
    public int selectTextColor;
    @ColorInt
    public int speechTextColor;

    /**
     *所需VIP等级
     */
    public int vipLv;
    /**
     * 背景颜色
     */
    @ColorInt
    public int backgroundColor = -1;
    /**
     * 排序
     */
    public int sort;
    /**
     * Position in the PageStyles list; setBackground also uses it as the key of the drawable
     * cached in a view's tag.
     */
    public int index;
    /**
     * 是否是夜间模式
     * 这里是由字体白色黑色 进行区分
     */
    public boolean isDarkTheme;

    /**
     * 是否是默认阅读背景
     */
    public boolean isDefaultTheme;
    /**
     * Copied from the StyleBean but left out of equals and hashCode.
     */
    public ReadTimeStyle readTimeStyle;
    /**
     * For created styles this holds a ColorDrawable placeholder until a Glide load succeeds; it is
     * null after onExit.
     */
    private final AtomicReference<Drawable> background = new AtomicReference<>();
    /**
     * Callbacks waiting on the background load; the list is emptied when the load ends or on
     * onExit.
     */
    private final List<Runnable> backgroundListener = new CopyOnWriteArrayList<>();
    /**
     * -1 means no resource; loadDrawable needs either this or a URL to start a load.
     */
    @DrawableRes
    public int backgroundRes = -1;

    @ColorInt
    private static int color(@ColorRes int colorId) {
        return ApplicationContext.Companion.context().getResources().getColor(colorId);
    }

    @ColorInt
    private static int color(String color) {
        return Color.parseColor(color);
    }



    static {
        def.name = ActivityMgr.INSTANCE.getContext().getString(R.string.default_text);
        def.index = 0;
        def.backgroundRes = PageStyle.color(("#FCF1DD"));
        def.backgroundColor = PageStyle.color(("#FCF1DD"));
        def.backgroundPreviewUnselectedRes = PageStyle.color(("#FCF1DD"));
        def.titleTextColor = PageStyle.color(("#333333"));
        def.contentTextColor = PageStyle.color(("#333333"));
        def.tipTextColor = PageStyle.color(("#999999"));
        def.selectTextColor = PageStyle.color(R.color.color_3d000000);
        def.speechTextColor= PageStyle.color(R.color.color_C5995B);
        // Starts def's preview and background loads as soon as the class is initialised.
        def.loadPreview(() -> {
        });
        def.loadBackground(() -> {
        });
    }



    /**
     * Returns null instead of throwing when any field fails to parse, for example Color.parseColor
     * on a malformed colour string or Integer.parseInt on a non-numeric vip_rank; the error is
     * logged.
     */
    public static PageStyle create(StyleBean styleBean) {
        try {
            PageStyle pageStyle = new PageStyle();
            pageStyle.sort = styleBean.sort;
            if (TextUtils.isEmpty(styleBean.bg_img_url)) {
                pageStyle.backgroundRes = color(styleBean.bg_color);
            } else {
                pageStyle.backgroundUrl = styleBean.bg_img_url;
            }
            pageStyle.backgroundColor = color(styleBean.bg_color);

            pageStyle.backgroundPreviewUnselectedUrl = styleBean.bg_img_url_smart;
            pageStyle.vipLv = Integer.parseInt(styleBean.vip_rank);
            pageStyle.isDarkTheme = TextUtils.equals(styleBean.gg_chose_color, "1");
            pageStyle.isDefaultTheme = TextUtils.equals(styleBean.is_default, "0");
            pageStyle.titleTextColor = color(styleBean.title_color);
            pageStyle.contentTextColor = color(styleBean.font_color);
            pageStyle.tipTextColor = color(styleBean.fuzhu_color);
            pageStyle.selectTextColor = color(styleBean.chose_color);
            pageStyle.speechTextColor= color(styleBean.listen_color);
            // Seeds the drawables with the plain background colour so setBackground has something
            // to draw before any image loads.
            pageStyle.background.lazySet(new ColorDrawable(pageStyle.backgroundColor));
            pageStyle.backgroundPreviewSelected.lazySet(new ColorDrawable(pageStyle.backgroundColor));
            pageStyle.backgroundPreviewUnselected.lazySet(new ColorDrawable(pageStyle.backgroundColor));
            // Only warms Glide's cache for the full image; the load that fills background starts
            // from setBackground.
            if (!TextUtils.isEmpty(pageStyle.backgroundUrl)) {
                preload(pageStyle.backgroundUrl);
            }
            pageStyle.loadPreview(() -> {
            });
            pageStyle.readTimeStyle = styleBean.readTimeStyle;
            return pageStyle;
        } catch (Throwable throwable) {
            LogUtils.loge("阅读器背景创建失败," + throwable, throwable);
        }
        return null;
    }

    private boolean loadBackground(Runnable listener) {
        return loadDrawable(backgroundUrl, backgroundRes, loadingBackground, background, backgroundListener, listener);
    }

    /**
     * Returns true when a load is pending and the listener was queued. Returns false when the
     * listener already ran, either because there is neither a URL nor a resource or because the
     * load had succeeded. Example: two calls while LOADING queue both callbacks, and both run when
     * Glide finishes; a call after SUCCESS runs its callback at once without a new request.
     */
    private static boolean loadDrawable(String url, int res, AtomicInteger state, AtomicReference<Drawable> reference, List<Runnable> listeners, Runnable listener) {
        if (TextUtils.isEmpty(url) && res == -1) {
            listener.run();
            return false;

        }

        if (state.get() == LOADING) {
            listeners.add(listener);
            return true;
        }
        if (state.get() == SUCCESS) {
            listener.run();
            return false;
        }
        // The state is set before the request is issued, so calls made meanwhile queue instead of
        // starting a second load.
        state.lazySet(LOADING);
        listeners.add(listener);
        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                LogUtils.loge("drawable加载失败", e);
                // Back to IDLE so a later call retries; the stored drawable is left as it was. The
                // callbacks still run, so they must check the state themselves, as setBackground
                // does.
                state.compareAndSet(LOADING, IDLE);
                for (Runnable callback : listeners) {
                    callback.run();
                }
                listeners.clear();
                // Returning true tells Glide the event is handled, so the preload target is not
                // notified.
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // If onExit reset the state during the load, this swap fails and the result is
                // dropped.
                if (state.compareAndSet(LOADING, SUCCESS)) {
                    reference.lazySet(resource);
                    for (Runnable callback : listeners) {
                        callback.run();
                    }
                    listeners.clear();
                }
                return true;
            }
        };
        RequestManager requestManager = Glide.with(ApplicationContext.Companion.context());
        // A URL takes precedence over the resource id.
        RequestBuilder<Drawable> requestBuilder = (!TextUtils.isEmpty(url) ? requestManager.load(url) : requestManager.load(Integer.valueOf(res)));
        requestBuilder.addListener(requestListener)
                .preload();
        return true;
    }

    private static void preload(String uri) {
        Glide.with(ApplicationContext.Companion.context())
                .load(uri)
                .preload();
    }

    private static int hashCode(Object... values) {
        return Arrays.hashCode(values);
    }

    private static boolean equals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }




    /**
     * 预览图
     */
    private final AtomicReference<Drawable> backgroundPreviewSelected = new AtomicReference<>();

    private final AtomicReference<Drawable> backgroundPreviewUnselected = new AtomicReference<>();
    private final List<Runnable> backgroundPreviewListener = new CopyOnWriteArrayList<>();
    private final List<Runnable> backgroundPreviewSelectedListener = new CopyOnWriteArrayList<>();

    @DrawableRes
    public int backgroundPreviewUnselectedRes = -1;

    /**
     * One state per drawable. onExit resets only loadingBackground, so a finished preview load is
     * not repeated.
     */
    private AtomicInteger loadingBackground = new AtomicInteger(IDLE);
    private AtomicInteger loadingBackgroundPreviewSelected = new AtomicInteger(IDLE);
    private AtomicInteger loadingBackgroundPreviewUnselected = new AtomicInteger(IDLE);
    public String backgroundPreviewUnselectedUrl;

    /**
     * Loads from backgroundPreviewUnselectedUrl, or from backgroundPreviewUnselectedRes when there
     * is no URL.
     */
    private boolean loadPreview(Runnable listener) {
        return loadDrawable(backgroundPreviewUnselectedUrl,
                backgroundPreviewUnselectedRes,
                loadingBackgroundPreviewUnselected, backgroundPreviewUnselected, backgroundPreviewSelectedListener, listener);
    }



    /**
     * Compares the displayed attributes only; sort, index, readTimeStyle and the loading state are
     * ignored, so two styles built from identical StyleBeans are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final PageStyle other = (PageStyle) obj;
        return (backgroundRes == other.backgroundRes)
                && (backgroundColor == other.backgroundColor)
                && (backgroundPreviewUnselectedRes == other.backgroundPreviewUnselectedRes)
                && (vipLv == other.vipLv)
                && (isDarkTheme == other.isDarkTheme)
                && (isDefaultTheme == other.isDefaultTheme)
                && (titleTextColor == other.titleTextColor)
                && (contentTextColor == other.contentTextColor)
                && (tipTextColor == other.tipTextColor)
                && (selectTextColor == other.selectTextColor)
                && (speechTextColor==other.speechTextColor)
                && equals(name, other.name)
                && equals(backgroundUrl, other.backgroundUrl)
                && equals(backgroundPreviewUnselectedUrl, other.backgroundPreviewUnselectedUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, which keeps the two consistent.
        return hashCode(name, backgroundUrl,
                backgroundRes, backgroundColor,
                backgroundPreviewUnselectedUrl, backgroundPreviewUnselectedRes,
                vipLv, isDarkTheme,isDefaultTheme, titleTextColor, contentTextColor,
                tipTextColor, selectTextColor,speechTextColor);
    }

    /**
     * Only the false-to-true switch acts, so repeated calls while current do nothing. The loads it
     * starts belong to def and return at once if they have already finished.
     */
    public void onEnter() {
        if (compareAndSet(false, true)) {
            //set current.
            //set pre-load.
            def.loadPreview(() -> {
            });
            def.loadBackground(() -> {
            });
        }
    }

    public void onExit() {
        // Acts only if the style was current. Resetting the background to IDLE and null makes the
        // next setBackground fall back to backgroundColor and load again; the preview state is
        // kept.
        if (compareAndSet(true, false)) {
            //set not current.
            //clear state.
            backgroundPreviewListener.clear();
            backgroundPreviewSelectedListener.clear();
            backgroundListener.clear();
            loadingBackground.lazySet(IDLE);
            background.lazySet(null);
        }
    }

    @Nullable
    public void setBackground(View view) {
        if (view == null) {
            return;
        }
        // Null for def until its load succeeds and for any style after onExit; the view then just
        // gets backgroundColor.
        Drawable cacheDrawable = background.get();
        if (cacheDrawable != null) {
            Drawable useDrawable;
            Drawable saveDrawable = null;
            Object tag = view.getTag(R.id.page_style_bag_tag);
            // The tag caches the drawable last given to this view as (style index, drawable), and
            // it is reused only when the index matches this style. Example: for index 2, a tag of
            // (2, d) reuses d, while a tag of (0, d) from another style builds a new drawable.
            if (tag instanceof Pair) {
                Pair pair = (Pair) tag;
                int index = (int) pair.first;
                if (index == PageStyle.this.index) {
                    saveDrawable = (Drawable) pair.second;
                }
            }
            if (saveDrawable == null) {
                // newDrawable gives the view its own Drawable instance instead of the shared
                // cached one.
                Drawable.ConstantState constantState = cacheDrawable.getConstantState();
                useDrawable = (constantState != null ? constantState.newDrawable() : cacheDrawable);
            } else {
                useDrawable = saveDrawable;
            }
            useDrawable.setBounds(rect);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(useDrawable);
            } else {
                view.setBackground(useDrawable);
            }
            // Only a loaded drawable is cached in the tag, never the colour placeholder, so the
            // view is redrawn with the image once it arrives.
            if (loadingBackground.get() == SUCCESS) {
                view.setTag(R.id.page_style_bag_tag, new Pair<>(index, useDrawable));
            }
        } else {
            view.setBackgroundColor(backgroundColor);
        }
        // While the background is not loaded, this queues a repaint for when the load ends. The
        // repaint runs only on success and only while this style is still current, so a view is
        // not repainted with a style the user has left.
        if (loadingBackground.get() != SUCCESS) {
            loadBackground(() -> {
                if (loadingBackground.get() == SUCCESS) {
                    if (PageStyle.this.get()) {
                        setBackground(view);
                    }
                }
            });
        }
    }

    public void setBackgroundColor(View... views) {
        for (View view : views) {
            view.setBackgroundColor(backgroundColor);
        }
    }
}
