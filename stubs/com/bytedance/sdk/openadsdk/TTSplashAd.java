// Stand-in for the ByteDance Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
// A loaded splash ad. No ad loads here, so nothing implements it.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);
}
