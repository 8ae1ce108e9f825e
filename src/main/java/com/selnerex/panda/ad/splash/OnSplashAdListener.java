/*
 * Callbacks for each stage of a splash ad's lifecycle, each tagged with the ad type that raised
 * it.
 */
package com.selnerex.panda.ad.splash;

public interface OnSplashAdListener {
    void onLoaded(int adType);

    void onError(int adType, String msg);

    void onShow(int adType);

    void onAdClicked(int adType);

    void onDismissed(int adType);
}
