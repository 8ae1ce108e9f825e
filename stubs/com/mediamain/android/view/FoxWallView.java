// Stand-in for the TuiA / mediamain Fox ad SDK (com.mediamain.android.view), which no registry serves.
// An icon ad view drawn with the app's layout. No ad network is reached here: loading reports "no
// ad" to the listener on the main thread and the view stays empty.
package com.mediamain.android.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.mediamain.android.view.interfaces.FoxListener;

public class FoxWallView extends FrameLayout {
    private FoxListener listener;

    /**
     * layoutId is ignored, so no layout is inflated and the view has no children.
     */
    public FoxWallView(Context context, int layoutId) {
        super(context);
    }

    public void setAdListener(FoxListener listener) {
        this.listener = listener;
    }

    public void loadAd(int slotId, String userId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onFailedToReceiveAd(FoxStreamerView.NO_AD, "no ad");
            }
        });
    }
}
