// Stand-in for the Tencent GDT (Youlianghui) ad SDK (com.qq.e), which no registry serves.
// One loaded template ad. No ad loads here, so nothing implements it.
package com.qq.e.ads.nativ.express2;

import android.view.View;

public interface NativeExpressADData2 {
    void setAdEventListener(AdEventListener listener);

    View getAdView();

    void render();
}
