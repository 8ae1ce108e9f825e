/*
 * Holder for a template-style native ad that keeps the context, the key and the inner listener
 * passed at construction.
 */
package com.selnerex.panda.ad.natived;

import android.content.Context;

/**
 * 穿山甲新模板样式
 *
 */
public class AdTouTiaoTemplateHolder {
    private Context context;
    private NativeAdInnerListener templeAdInnerListener;
    private String key;

    public AdTouTiaoTemplateHolder(Context context, String key, NativeAdInnerListener templeAdInnerListener) {
        this.templeAdInnerListener = templeAdInnerListener;
        this.context = context;
        this.key = key;
    }

    public void load() {
    }
}
