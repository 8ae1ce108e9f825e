/*
 * Loads one splash ad by working through a caller-supplied priority list of platforms, then shows
 * it on demand. loadFrontAD stores the activity, listener and position in static fields and calls
 * selectAd, which pops the head entry and starts a load on platform 1 (SplashAD) or platform 2
 * (TTSplashAd). A failed load goes through onLoadAdError, which tries the next entry or reports
 * onError once the list is empty. A successful load sets loadPlatform and calls onLoaded, after
 * which the caller calls show to attach the ad. Requests, loads, shows and clicks are also
 * reported through ALiSLS with the position.
 */
package com.selnerex.panda.ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.tellefen.common.utils.report.ALiSLS;
import com.selnerex.panda.ad.manager.AdLoadBean;
import com.selnerex.panda.ad.manager.AdManager;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * All state is static, so a second loadFrontAD replaces the listener, activity and list of any
 * load still in flight, and that load's callbacks then report to the newest listener.
 */
public class SplashAd {

    // 加载广告平台（1 广点通，2 头条）
    private static int loadPlatform;
    /**
     * Held weakly so a pending load does not keep the activity alive; get() yields null once the
     * activity has been collected.
     */
    private static WeakReference<Activity> activityRef;
    private static OnSplashAdListener onSplashAdListener;
    // 开屏广告加载列表
    private static List<AdLoadBean> adPriorityList;
    // 头条开屏广告
    private static TTSplashAd mTtSplashAd;
    // 广点通开屏广告
    private static SplashAD splashADGdt;
    /**
     * The ad position is passed through to every ALiSLS report and to the exposure count.
     */
    private static int position;

    public static void loadFrontAD(Activity activity, List<AdLoadBean> adLoadBeans, int position, OnSplashAdListener onSplashAdListener) {
        activityRef = new WeakReference<>(activity);
        SplashAd.onSplashAdListener = onSplashAdListener;
        SplashAd.position = position;
        // A null or empty list reports error code 0, which neither platform uses, and nothing is
        // loaded.
        if (adLoadBeans == null || adLoadBeans.size() == 0) {
            if (onSplashAdListener != null) {
                onSplashAdListener.onError(0, "adLoadBeans==null");
            }
            return;
        }
        // The list is kept by reference and consumed by selectAd, so the caller's own list loses
        // one entry per attempt.
        adPriorityList = adLoadBeans;
        selectAd();
    }

    /**
     * 加载广点通开屏广告
     */
    private static void loadGdtSplashAd(String key) {
        // Built anew on each load, so every call uses the current activity and key.
        splashADGdt = null;
        if (splashADGdt == null) {
            splashADGdt = new SplashAD(activityRef.get(), key, new SplashADListener() {
                @Override
                public void onADDismissed() {
                    if (onSplashAdListener != null) {
                        onSplashAdListener.onDismissed(1);
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    // No fill falls through to the next entry in the priority list, if one is
                    // left.
                    onLoadAdError(1, adError.getErrorMsg());
                }

                @Override
                public void onADPresent() {

                }

                @Override
                public void onADClicked() {
                    ALiSLS.getInstance().sendAd("1", "" + position, "ad_click");
                    if (onSplashAdListener != null) {
                        onSplashAdListener.onAdClicked(1);
                    }
                }

                @Override
                public void onADTick(long l) {

                }

                @Override
                public void onADExposure() {
                    if (onSplashAdListener != null) {
                        onSplashAdListener.onShow(1);
                    }
                }

                @Override
                public void onADLoaded(long l) {
                    // Marks platform 1 as ready so that show picks the SplashAD branch.
                    loadPlatform = 1;
                    ALiSLS.getInstance().sendAd("" + loadPlatform, "" + position, "ad_actual_display");
                    if (onSplashAdListener != null) {
                        onSplashAdListener.onLoaded(1);
                    }
                }

            });
        }
        // fetchAdOnly only fetches the ad; it reaches the screen later, when show calls showAd.
        splashADGdt.fetchAdOnly();
    }

    /**
     * 加载头条开屏广告
     */
    private static void loadTouTiaoSplashAd(String key) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activityRef.get());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(key)
                .setImageAcceptedSize(1080, 1920)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                onLoadAdError(2, message);
            }

            @Override
            public void onTimeout() {
                onLoadAdError(2, "timeout");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // Keeps the loaded ad so show can add its view; loadPlatform 2 selects that branch
                // in show.
                loadPlatform = 2;
                mTtSplashAd = ad;
                ALiSLS.getInstance().sendAd("" + loadPlatform, "" + position, "ad_actual_display");
                // The interaction listener is set before onLoaded fires, so show, click and skip
                // events are reported from the first display on.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        ALiSLS.getInstance().sendAd("2", "" + position, "ad_click");
                        if (onSplashAdListener != null) {
                            onSplashAdListener.onAdClicked(2);
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (onSplashAdListener != null) {
                            onSplashAdListener.onShow(2);
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        if (onSplashAdListener != null) {
                            onSplashAdListener.onDismissed(2);
                        }
                    }

                    // Running out of time is reported the same way as a skip, as a dismissal on
                    // platform 2.
                    @Override
                    public void onAdTimeOver() {
                        if (onSplashAdListener != null) {
                            onSplashAdListener.onDismissed(2);
                        }
                    }
                });
                if (onSplashAdListener != null) {
                    onSplashAdListener.onLoaded(2);
                }
            }
        });
    }

    /**
     * Example: with entries [1, 2], a no-fill on 1 pops entry 2 and loads it. If that also fails,
     * the list is empty and onError(2, message) is sent, so the error carries only the last
     * platform's type and message.
     */
    private static void onLoadAdError(int type, String message) {
        if (adPriorityList != null && adPriorityList.size() > 0) {
            selectAd();
        } else {
            if (onSplashAdListener != null) {
                onSplashAdListener.onError(type, message);
            }
        }
    }

    private static void selectAd() {
        // remove(0) consumes the head, so each entry is tried at most once; callers reach this
        // only with a non-empty list.
        AdLoadBean adLoadBean = adPriorityList.remove(0);
        // An adType other than 1 or 2 matches no case, so no load starts and no callback follows.
        switch (adLoadBean.adType) {
            case 2:
                // 今日头条
                loadTouTiaoSplashAd(adLoadBean.adPositionId);
                ALiSLS.getInstance().sendAd("2", "" + position, "ad_request");
                break;
            case 1:
                // 广点通
                loadGdtSplashAd(adLoadBean.adPositionId);
                ALiSLS.getInstance().sendAd("1", "" + position, "ad_request");
                break;
        }
    }

    /**
     * 展示开屏广告
     *
     * @param adContainer
     */
    public static void show(ViewGroup adContainer) {
        // Has an effect only after a successful load; loadPlatform 0 matches no case.
        switch (loadPlatform) {
            case 1:
                if (splashADGdt != null) {
                    splashADGdt.showAd(adContainer);
                    AdManager.getInstance().enExposureCount(1, position);
                    ALiSLS.getInstance().sendAd("" + loadPlatform, "" + position, "ad_show");
                }
                // Reset so that a second show call does nothing until another load succeeds.
                loadPlatform = 0;
                break;
            case 2:
                if (mTtSplashAd != null) {
                    // The platform 2 splash view is added to the container directly, while
                    // platform 1 attaches itself through showAd.
                    adContainer.addView(mTtSplashAd.getSplashView());
                    AdManager.getInstance().enExposureCount(2, position);
                    ALiSLS.getInstance().sendAd("" + loadPlatform, "" + position, "ad_show");
                }
                loadPlatform = 0;
                break;
        }
    }

    /**
     * Drops the listener, activity and list; late callbacks from a pending load then skip their
     * listener calls and try no further entries.
     */
    public void finishAd() {
        onSplashAdListener = null;
        activityRef = null;
        adPriorityList = null;
    }
}
