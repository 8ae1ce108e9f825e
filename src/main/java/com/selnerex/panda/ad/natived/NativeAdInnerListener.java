/*
 * Callback that receives either the loaded ad object or a failure message.
 */
package com.selnerex.panda.ad.natived;

public interface NativeAdInnerListener {

    void onAdLoadSucceeded(Object o);

    void onAdLoadFailed(String erroMessage);

}
