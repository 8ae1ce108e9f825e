/*
 * Requests one template (express) native ad for the given position key and passes the first
 * returned item, or a failure message, to the inner listener. Video is set to autoplay muted on
 * Wi-Fi and to play unmuted on the detail page. Each load call builds a new request object and
 * configures it before loading.
 */
package com.selnerex.panda.ad.natived;

import android.content.Context;

import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.ads.nativ.express2.VideoOption2;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class AdGdtTemplateHolder {

    private Context context;
    private NativeAdInnerListener nativeAdInnerListener;
    private String key;

    public AdGdtTemplateHolder(Context context, String key, NativeAdInnerListener nativeAdInnerListener) {
        this.nativeAdInnerListener = nativeAdInnerListener;
        this.context = context;
        this.key = key;
    }

    public void load() {
        NativeExpressAD2 mNativeExpressAD2 = new NativeExpressAD2(context, key,
                new NativeExpressAD2.AdLoadListener() {
                    @Override
                    public void onLoadSuccess(List<NativeExpressADData2> list) {
                        if (nativeAdInnerListener != null) {
                            // An empty or null list is reported as a failure rather than as a null
                            // success.
                            if (list == null || list.size() == 0) {
                                nativeAdInnerListener.onAdLoadFailed("Ad==null");
                            } else {
                                nativeAdInnerListener.onAdLoadSucceeded(list.get(0));
                            }
                        }
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        // With a null adError neither callback fires, so the listener is never
                        // told about that request.
                        if (nativeAdInnerListener != null && adError != null) {
                            nativeAdInnerListener.onAdLoadFailed(adError.getErrorMsg());
                        }
                    }
                });
        VideoOption2.Builder builder = new VideoOption2.Builder();
        builder.setAutoPlayPolicy(VideoOption2.AutoPlayPolicy.WIFI) // WIFI 环境下自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .setDetailPageMuted(false) // 详情页不静音
                .setMaxVideoDuration(0)
                .setMinVideoDuration(0);
        // The video options are applied before loadAd, which requests a single ad.
        mNativeExpressAD2.setVideoOption2(builder.build());
        mNativeExpressAD2.loadAd(1);

    }

}
