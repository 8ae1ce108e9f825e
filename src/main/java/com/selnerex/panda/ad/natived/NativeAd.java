/*
 * Loads native ads for one unit by trying sources from a priority list in order. Type 1 and type 4
 * come from the com.qq.e ad SDK (self-rendered and express); type 2 comes from the bytedance open
 * ad SDK. loadAd stores the listener and list, then selectAd takes the head entry. If AdCache
 * already holds that type for the unit, selectAd reports success at once; otherwise it reports
 * ad_request and starts a request. Every success caches the first ad under the unit and reports
 * ad_actual_display before telling the listener the type. Every failure goes through
 * onRenderLoadAdError, which calls selectAd again while entries remain.
 */
package com.selnerex.panda.ad.natived;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.tellefen.common.utils.report.ALiSLS;
import com.selnerex.config.tool.ActivityMgr;
import com.selnerex.panda.ApplicationContext;
import com.selnerex.panda.R;
import com.selnerex.panda.ad.manager.AdCache;
import com.selnerex.panda.ad.manager.AdLoadBean;
import com.selnerex.panda.ui.readercore.utils.DisplayUtils;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.ads.nativ.express2.VideoOption2;
import com.qq.e.comm.util.AdError;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

/**
 * Loader that walks a priority list of ad sources one entry at a time, until one yields an
 * ad or the list runs out. Loaded ads are stored in AdCache under the current unit; the listener
 * receives only the type.
 */
public class NativeAd {
    /**
     * Static, but it is only overwritten by getInstance; each loader's state lives in its own
     * instance fields.
     */
    private static NativeAd nativeAd;
    /**
     * The caller's list, consumed from the head by selectAd; its size tells onRenderLoadAdError
     * whether another source is left.
     */
    private List<AdLoadBean> adPriorityList;
    private NativeUnifiedAD nativeUnifiedAD;
    private NativeAdLoadListener nativeAdLoadListener;
    private String unit;
    private AdSlot adSlot;
    private NativeExpressAD2 mNativeExpressAD2;//优量汇
    /**
     * Position ids that the kept SDK loaders were built for; they are compared with the current
     * entry to decide whether a loader must be rebuilt.
     */
    private String unifiedPositionId;
    private String expressPositionId;
    private String slotPositionId;
    /**
     * Sent as the second field of every report this loader makes.
     */
    private int position;
    //创建TTAdNative对象,用于请求广告
    private TTAdNative ttAdNative;

    private NativeAd() {

    }

    /**
     * Every call gets a loader of its own, so the callbacks cache and report under the unit and
     * position of the load that asked, even when another position starts loading before the
     * response arrives.
     */
    public static NativeAd getInstance(String adUnit, int index) {
        nativeAd = new NativeAd();
        nativeAd.unit = adUnit;
        nativeAd.position = index;
        return nativeAd;
    }

    /**
     * Moves on to the next source while entries remain; only an empty list lets the failure reach
     * the listener, tagged with the type of the source that failed last. For example, with entries
     * [2, 1], an onError from type 2 leaves [1], so type 1 is tried; if type 1 then reports no ad,
     * the list is empty and onAdLoadFailed(1, msg) is called.
     */
    private void onRenderLoadAdError(int adType, String msg) {
        if (adPriorityList.size() > 0) {
            selectAd();
        } else {
            if (nativeAdLoadListener != null) nativeAdLoadListener.onAdLoadFailed(adType, msg);
        }
    }

    // 广告类型：1 优量汇自渲染，2 头条模板，4 优量汇模板
    private void selectAd() {
        // Cache map for this unit; it may be null when nothing has been cached under it.
        Map map = AdCache.get(unit);
        // Removing the entry before the request means a retry after a failure moves on to the next
        // entry, and no entry is tried twice in one load.
        AdLoadBean adLoadBean = adPriorityList.remove(0);
        // A cached ad of this type short-circuits the request: success is reported with no network
        // request and no ad_request report. A cached entry whose type is not 1, 2 or 4 ends here
        // with no callback. An uncached one matches no branch below, so again no callback follows.
        if (map != null && map.containsKey(adLoadBean.adType)) {
            if (nativeAdLoadListener != null) {
                if (adLoadBean.adType == 1) {
                    nativeAdLoadListener.onAdLoadSucceeded(1);
                } else if (adLoadBean.adType == 2) {
                    nativeAdLoadListener.onAdLoadSucceeded(2);
                } else if (adLoadBean.adType == 4) {
                    nativeAdLoadListener.onAdLoadSucceeded(4);
                }
            }
            return;
        }

        if (adLoadBean.adType == 1) {
            //发送广告请求
            ALiSLS.getInstance().sendAd("1", position + "", "ad_request");
            // Built once per adPositionId and reused by later type-1 loads of the same id,
            // keeping the listener from its creation.
            if (nativeUnifiedAD == null || !TextUtils.equals(unifiedPositionId, adLoadBean.adPositionId)) {
                unifiedPositionId = adLoadBean.adPositionId;
                nativeUnifiedAD = new NativeUnifiedAD(ApplicationContext.Companion.context(), adLoadBean.adPositionId, new NativeADUnifiedListener() {
                    @Override
                    public void onADLoaded(List<NativeUnifiedADData> list) {
                        // An empty result is handled like a no-ad error, so the next source is
                        // tried.
                        if (list == null || list.size() == 0) {
                            onRenderLoadAdError(1, ActivityMgr.INSTANCE.getContext().getString(R.string.no_padding));
                        } else {
                            // The ad goes into the cache before the listener is told, so a
                            // listener reading AdCache for this unit and type finds it.
                            AdCache.put(unit, 1, list.get(0));
                            ALiSLS.getInstance().sendAd("1", position + "", "ad_actual_display");
                            if (nativeAdLoadListener != null)
                                nativeAdLoadListener.onAdLoadSucceeded(1);
                        }
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        onRenderLoadAdError(1, adError.getErrorMsg());
                    }
                });
                //最大视频素材时长
                nativeUnifiedAD.setMaxVideoDuration(500);
            }
            // Issues one request on every call, even when the loader object was reused.
            nativeUnifiedAD.loadData(1);
        } else if (adLoadBean.adType == 2) {
            //发送广告请求
            ALiSLS.getInstance().sendAd("2", position + "", "ad_request");
            // Slot and client are built again whenever the type-2 adPositionId changes.
            if (ttAdNative == null || adSlot == null || !TextUtils.equals(slotPositionId, adLoadBean.adPositionId)) {
                // The id is recorded first, so a later entry with the same id reuses this slot and
                // client.
                slotPositionId = adLoadBean.adPositionId;
                float screenHeight = DisplayUtils.getScreenHeight(ApplicationContext.Companion.context());
                DisplayUtils.px2dip(ApplicationContext.Companion.context(), screenHeight);
                //创建广告位置
                adSlot = new AdSlot.Builder()
                        .setCodeId(adLoadBean.adPositionId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(270, 0)
                        .setImageAcceptedSize(640, 320)
                        .build();
                // The client is rebuilt together with the slot, on the same condition.
                ttAdNative = TTAdSdk.getAdManager().createAdNative(ApplicationContext.Companion.context());
            }
            // Unlike the type-1 and type-4 loaders, a fresh listener is passed with every request.
            ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int i, String msg) {
                    onRenderLoadAdError(2, msg);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> adList) {
                    // An empty list falls through to the next source, like an SDK error.
                    if (adList == null || adList.size() == 0) {
                        onRenderLoadAdError(2, ActivityMgr.INSTANCE.getContext().getString(R.string.no_padding));
                    } else {
                        ALiSLS.getInstance().sendAd("2", position + "", "ad_actual_display");
                        // As in the other paths, the ad is cached before the listener hears of it;
                        // here the display report is sent first.
                        AdCache.put(unit, 2, adList.get(0));
                        if (nativeAdLoadListener != null)
                            nativeAdLoadListener.onAdLoadSucceeded(2);
                    }
                }
            });
        } else if (adLoadBean.adType == 4) {
            //发送广告请求
            ALiSLS.getInstance().sendAd("4", position + "", "ad_request");
            // Built once per adPositionId like the type-1 loader.
            if (mNativeExpressAD2 == null || !TextUtils.equals(expressPositionId, adLoadBean.adPositionId)) {
                // Tracked separately from the type-1 id, so switching between the two types does
                // not rebuild the other loader.
                expressPositionId = adLoadBean.adPositionId;
                //加载
                mNativeExpressAD2 = new NativeExpressAD2(ApplicationContext.Companion.context(), adLoadBean.adPositionId,
                        new NativeExpressAD2.AdLoadListener() {
                            @Override
                            public void onLoadSuccess(List<NativeExpressADData2> list) {
                                if (list == null || list.size() == 0) {
                                    onRenderLoadAdError(4, ActivityMgr.INSTANCE.getContext().getString(R.string.no_padding));
                                } else {
                                    ALiSLS.getInstance().sendAd("4", position + "", "ad_actual_display");
                                    AdCache.put(unit, 4, list.get(0));
                                    if (nativeAdLoadListener != null)
                                        nativeAdLoadListener.onAdLoadSucceeded(4);
                                }
                            }

                            @Override
                            public void onNoAD(AdError adError) {
                                onRenderLoadAdError(4, adError.getErrorMsg());
                            }

                        });
                //设置广告大小，信息流广告，只需要设置宽度即可
                mNativeExpressAD2.setAdSize(300, 0);
                // Video options are applied once, when the loader is built, and stay in effect for
                // later requests with the same id.
                VideoOption2.Builder builder = new VideoOption2.Builder();
                builder.setAutoPlayPolicy(VideoOption2.AutoPlayPolicy.WIFI) // WIFI 环境下自动播放视频
                        .setAutoPlayMuted(true) // 自动播放时为静音
                        .setDetailPageMuted(false) // 详情页不静音
                        .setMaxVideoDuration(0)   // 设置最大时长
                        .setMinVideoDuration(0);
                mNativeExpressAD2.setVideoOption2(builder.build());
            }
            // Runs for a new loader and for a reused one alike; the result arrives in the listener
            // set at construction.
            mNativeExpressAD2.loadAd(1);
        }
    }

    /**
     * The listener is stored before the check, so it hears of an empty list too. A null or
     * empty list fails at once with type 0, which matches no source type.
     */
    public void loadAd(List<AdLoadBean> adLoadBeanList, NativeAdLoadListener adLoadListener) {
        // Replaces any earlier listener, so only the latest caller is notified.
        nativeAdLoadListener = adLoadListener;
        if (adLoadBeanList == null || adLoadBeanList.size() == 0) {
            if (nativeAdLoadListener != null) {
                nativeAdLoadListener.onAdLoadFailed(0, ActivityMgr.INSTANCE.getContext().getString(R.string.no_request_sequence_parameters));
            }

            return;
        }
        // Stored by reference, not copied, so the removals in selectAd shorten the caller's own
        // list.
        adPriorityList = adLoadBeanList;
        selectAd();
    }

}
