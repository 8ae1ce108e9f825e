// Stand-in for the ByteDance Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
// No ad network is reached here: every load reports "no ad" to its listener on the main thread.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

final class NoAdNative implements TTAdNative {
    /** The SDK's code for "no ad to fill this request". */
    static final int NO_AD = 20001;
    private static final String NO_AD_MESSAGE = "no ad";

    private static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    @Override
    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
    }

    @Override
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMillis) {
        // The timeout is ignored: the no-ad report is posted at once, where the SDK waits up to
        // timeoutMillis for a splash ad.
        loadSplashAd(slot, listener);
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
    }

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
    }
}
