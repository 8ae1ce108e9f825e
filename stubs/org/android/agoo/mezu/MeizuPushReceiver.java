// Stand-in for the Umeng Meizu push channel's receiver (org.android.agoo.mezu), which no registry
// serves. With no Meizu push service here no message arrives; a broadcast is accepted and ignored.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
