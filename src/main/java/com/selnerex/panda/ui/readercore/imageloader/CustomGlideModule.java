/*
 * Sets Glide's caches when Glide builds its instance. The disk cache lives in the app's external
 * cache directory under "imgcache" with a 250 MB cap. The memory cache and the bitmap pool are
 * each 1.2 times the size that MemorySizeCalculator picks for this device.
 */
package com.selnerex.panda.ui.readercore.imageloader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.GlideModule;

public class CustomGlideModule implements GlideModule {
    public static final String CACHE_NAME = "imgcache";

    /**
     * No custom loaders are registered here, so Glide keeps its default component registry.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 250 * 1024 * 1024 = 262,144,000 bytes, which still fits in an int.
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, CACHE_NAME, 250 * 1024 * 1024));
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

        // Example: a 40 MB default becomes 48 MB. The int cast drops any fraction of a byte.
        int customMemoryCacheSize = (int) (defaultMemoryCacheSize * 1.2);
        int customBitmapPoolSize = (int) (defaultBitmapPoolSize * 1.2);

        builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));
    }
}
