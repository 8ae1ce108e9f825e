/*
 * Callback that reports load success or failure for an ad tied to a layout id.
 */
package com.selnerex.panda.ad.natived;

public interface NativeAdLoadListener {

    void onAdLoadSucceeded(int layoutId);

    void onAdLoadFailed(int layoutId, String erroMessage);

}
