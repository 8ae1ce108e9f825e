/*
 * Requests one self-rendered native ad for the position key passed in and hands the first returned
 * item, or a failure message, to the inner listener. Each load call builds a fresh request object.
 */
package com.selnerex.panda.ad.natived;

import android.content.Context;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class AdGdtSelfRenderHolder {

    private Context context;
    private NativeAdInnerListener nativeAdInnerListener;
    private String key;

    public AdGdtSelfRenderHolder(Context context, String key, NativeAdInnerListener nativeAdInnerListener) {
        this.nativeAdInnerListener = nativeAdInnerListener;
        this.context = context;
        this.key = key;
    }

    public void load() {
        NativeUnifiedAD mNativeUnifiedAD = new NativeUnifiedAD(context, key, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                if (nativeAdInnerListener != null) {
                    // A null or empty result becomes a failure, so the listener never receives a
                    // null ad.
                    if (list == null || list.size() == 0) {
                        nativeAdInnerListener.onAdLoadFailed("Ad==null");
                    } else {
                        nativeAdInnerListener.onAdLoadSucceeded(list.get(0));
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // When adError is null, no callback is made, so the listener hears nothing for
                // that request.
                if (nativeAdInnerListener != null && adError != null) {
                    nativeAdInnerListener.onAdLoadFailed(adError.getErrorMsg());
                }
            }
        });
       mNativeUnifiedAD.setMaxVideoDuration(500);
        // Asks for a single ad; only the first item of the result is forwarded.
        mNativeUnifiedAD.loadData(1);

    }

}
