// Stand-in for the TuiA / mediamain Fox ad SDK (com.mediamain.android.view), which no registry serves.
// Told what happens to a Fox ad view.
package com.mediamain.android.view.interfaces;

public interface FoxListener {
    void onReceiveAd();

    void onFailedToReceiveAd(int code, String message);

    void onAdExposure();

    void onAdClick();

    void onCloseClick();
}
