// Stand-in for the TuiA / mediamain Fox ad SDK (com.mediamain.android.view), which no registry serves.
// A banner ad view of the given size. No ad network is reached here: loading reports "no ad" to the
// listener on the main thread and the view stays empty.
package com.mediamain.android.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mediamain.android.view.base.FoxSize;
import com.mediamain.android.view.interfaces.FoxListener;

public class FoxStreamerView extends LinearLayout {
    /** The SDK's code for "no ad to fill this request". */
    public static final int NO_AD = -1;

    private FoxListener listener;

    public FoxStreamerView(Context context, FoxSize size) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(size.getWidth(), size.getHeight()));
    }

    public void setAdListener(FoxListener listener) {
        this.listener = listener;
    }

    public void loadAd(int slotId, String userId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onFailedToReceiveAd(NO_AD, "no ad");
            }
        });
    }
}
