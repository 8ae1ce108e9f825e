/*
 * Loads images into ImageViews through Glide, using default avatar or placeholder drawables as
 * placeholder and error images, with optional blur. Guards skip the load when the Context is null
 * or an Activity is already destroyed, since Glide refuses to start a load for a destroyed
 * Activity. A single lazily created instance serves the instance methods, while the static methods
 * clear or trim Glide's caches. getRoundedDrawable hands a rounded, center-cropped Drawable to a
 * DrawableListener instead of a view.
 */
package com.tellefen.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tellefen.common.R;
import com.selnerex.config.tool.ThreadPoolUtil;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideLoadUtils {

    /**
     * Log tag for the messages written when a load cannot start.
     */
    private String TAG = "ImageLoader";

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and the JVM's
     * class initialization makes that thread-safe.
     */
    public static class GlideLoadUtilsHolder {
        private static final GlideLoadUtils INSTANCE = new GlideLoadUtils();

        private GlideLoadUtilsHolder() {
        }
    }

    public static GlideLoadUtils getInstance() {
        return GlideLoadUtilsHolder.INSTANCE;
    }

    private GlideLoadUtils() {
    }

    /**
     * 用户页
     * 用户头像
     **/
    public void glideMyUserHeadLoad(Context context, String url, ImageView img) {
        // With a null context nothing is loaded and img keeps its current drawable; only an info
        // log is written.
        if (context != null) {
            RequestOptions options = new RequestOptions().error(R.drawable.main_default_avatar_icon).placeholder(R.drawable.main_default_avatar_icon);
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context)
                        .load(url)
                        .apply(options)
                        .into(img);
            } else {
                // An empty URL shows the default avatar directly, without the options.
                Glide.with(context)
                        .load(R.drawable.main_default_avatar_icon)
                        .into(img);
            }

        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    /**
     * 用户页
     * 自己头像
     **/
    public void glideMyBannerLoad(Context context, String url, ImageView img) {
        if (context != null) {
            // BlurTransformation(6, 8) blurs with radius 6 after downsampling by 8, giving a heavy
            // blur of the avatar; the empty-URL branch below is not blurred.
            RequestOptions options = new RequestOptions().error(R.drawable.main_default_avatar_icon).placeholder(R.drawable.main_default_avatar_icon).transform(new BlurTransformation(6, 8));
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())//淡入淡出
                        .into(img);
            } else {
                Glide.with(context)
                        .load(R.drawable.main_default_avatar_icon)
                        .into(img);
            }

        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    /**
     * 用户页
     * 用户背景
     **/
    public void glideMyUserHomeLoad(Activity context, String url, ImageView img) {
        // Takes an Activity so a destroyed screen is skipped instead of reaching Glide.
        if (context != null && !context.isDestroyed()) {
            // Radius 3 with no downsampling gives a lighter blur than the banner. The background
            // drawable shows while loading, on error and for an empty URL.
            RequestOptions options = new RequestOptions().error(R.drawable.user_personal_home_bg).placeholder(R.drawable.user_personal_home_bg).transform(new BlurTransformation(3, 1));
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context)
                        .load(url)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())//淡入淡出
                        .into(img);
            } else {
                Glide.with(context)
                        .load(R.drawable.user_personal_home_bg)
                        .into(img);
            }

        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    /**
     * 用户页
     * 自己头像
     **/
    public void glideMyUserHeadLoad(Activity context, String url, ImageView img) {
        // Same as the Context overload of this name, plus the destroyed-Activity check; Java picks
        // this one when the argument's static type is Activity.
        if (context != null && !context.isDestroyed()) {
            RequestOptions options = new RequestOptions().error(R.drawable.main_default_avatar_icon).placeholder(R.drawable.main_default_avatar_icon);
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context)
                        .load(url)
                        .apply(options)
                        .into(img);
            } else {
                Glide.with(context)
                        .load(R.drawable.main_default_avatar_icon)
                        .into(img);
            }

        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    /**
     * 显示模糊背景图
     */
    public void glidePreferenceBgLoad(Context context, int resId, ImageView img) {
        if (context != null) {
            // Blurs a local resource with radius 4; no placeholder or error image is set.
            RequestOptions options = new RequestOptions().transform(new BlurTransformation(4, 1));
            Glide.with(context)
                    .load(resId)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())//淡入淡出
                    .into(img);
        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    public void glideTabLoad(Context context, String url, ImageView img) {
        if (context != null) {
            // No options are applied to tab icons, so a failed URL load shows no error image; only
            // an empty URL falls back to the placeholder.
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context)
                        .load(url)
                        .into(img);
            } else {
                Glide.with(context)
                        .load(R.drawable.main_place_holder_icon)
                        .into(img);
            }

        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    public void glideLoad(Context context, int resId, ImageView img, boolean isFull) {
        if (context != null) {
            RequestOptions options;
            // isFull picks the full-screen placeholder instead of the small one; the same choice
            // repeats in the String overloads.
            if (!isFull) {
                options = new RequestOptions().error(R.drawable.main_place_holder_icon).placeholder(R.drawable.main_place_holder_icon);
            } else {
                options = new RequestOptions().error(R.drawable.main_screen_place_holder_icon).placeholder(R.drawable.main_screen_place_holder_icon);
            }
            Glide.with(context)
                    .load(resId)
                    .apply(options)
                    .into(img);
        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    public void glideLoad(Activity activity, String url, ImageView img, boolean isFull) {
        // The URL goes to Glide unchecked here, so an empty one is handed over as is rather than
        // swapped for a placeholder as in the Context overload.
        if (activity != null && !activity.isDestroyed()) {
            RequestOptions options;
            if (!isFull) {
                options = new RequestOptions().error(R.drawable.main_place_holder_icon).placeholder(R.drawable.main_place_holder_icon);
            } else {
                options = new RequestOptions().error(R.drawable.main_screen_place_holder_icon).placeholder(R.drawable.main_screen_place_holder_icon);
            }
            Glide.with(activity)
                    .load(url)
                    .apply(options)
                    .into(img);
        } else {
            Log.i(TAG, "Picture loading failed,activity is Destroyed");
        }
    }

    public void glideLoad(Fragment fragment, String url, ImageView img) {
        // A detached fragment has no Activity and is skipped; an empty URL loads nothing, leaving
        // img as it was.
        if (fragment != null && fragment.getActivity() != null) {
            RequestOptions options = new RequestOptions().error(R.drawable.main_place_holder_icon).placeholder(R.drawable.main_place_holder_icon);
            if (!TextUtils.isEmpty(url)) {
                Glide.with(fragment)
                        .load(url)
                        .apply(options)
                        .into(img);
            }
        } else {
            Log.i(TAG, "Picture loading failed,fragment is null");
        }
    }

    public void glideLoad(Context context, String url, ImageView img, boolean isFull) {
        if (context != null) {
            // A destroyed Activity returns silently, without the log line that the null case
            // writes.
            if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                return;
            }
            RequestOptions options;
            if (!isFull) {
                options = new RequestOptions().error(R.drawable.main_place_holder_icon).placeholder(R.drawable.main_place_holder_icon);
            } else {
                options = new RequestOptions().error(R.drawable.main_screen_place_holder_icon).placeholder(R.drawable.main_screen_place_holder_icon);
            }
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context)
                        .load(url)
                        .apply(options)
                        .into(img);
            } else {
                // An empty URL loads the small placeholder even when isFull chose the full-screen
                // one for placeholder and error.
                Glide.with(context)
                        .load(R.drawable.main_place_holder_icon)
                        .apply(options)
                        .into(img);
            }

        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    /**
     * glide清除硬盘缓存
     */
    public static void clearDiskCache(final Context appctx) {
        //清理磁盘缓存需要在子线程中执行
        ThreadPoolUtil.Companion.getInstance().addTask(new Runnable() {
            public void run() {
                Glide.get(appctx).clearDiskCache();
            }
        });
        // Glide only allows clearing memory on the main thread, so this method must be called from
        // it; the disk clear above runs later on the pool.
        Glide.get(appctx).clearMemory();//清理内存缓存可以在UI主线程中进行
    }

    /**
     * Memory-only clear under the same main-thread rule; the disk cache is kept.
     */
    public static void clearMemory(Context appctx) {
        Glide.get(appctx).clearMemory();
    }

    /**
     * level is a ComponentCallbacks2 trim level passed straight to Glide; any exception is
     * swallowed.
     */
    public static void trimMemory(Context appctx, int level) {
        try {
            Glide.get(appctx).trimMemory(level);
        } catch (Exception e) {

        }
    }

    public void getRoundedDrawable(Context appctx, String imgUrl, float radius, final DrawableListener listener) {

        // Center-crops first and then rounds the corners, with radius cut to whole pixels: 12.7f
        // becomes 12.
        Glide.with(appctx)
                .load(imgUrl)
                .transform(new CenterCrop(), new RoundedCorners((int) radius))
                .into(new CustomTarget<Drawable>() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        listener.success(resource);
                    }

                    // A cleared load is reported as a failure with an empty message, which tells
                    // it apart from the load failed message below.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        listener.failure("");
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        listener.failure("load failed");
                    }
                });
    }

    /**
     * Receives getRoundedDrawable's result: success with the transformed Drawable, or failure with
     * a short message.
     */
    public interface DrawableListener {
        void success(@NonNull Drawable drawable);

        void failure(String msg);
    }
}
