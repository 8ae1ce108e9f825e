// Stand-in for the Tencent GDT (Youlianghui) ad SDK (com.qq.e), which no registry serves.
// Told what happens to a template ad.
package com.qq.e.ads.nativ.express2;

public interface AdEventListener {
    void onClick();

    void onExposed();

    void onRenderSuccess();

    void onRenderFail();

    void onAdClosed();
}
