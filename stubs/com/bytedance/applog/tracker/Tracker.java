// Stand-in for ByteDance AppLog's click tracker (com.bytedance.applog.tracker), which no registry
// serves. The SDK's build plugin inserts these calls into click handlers; here they record nothing.
package com.bytedance.applog.tracker;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioGroup;

public final class Tracker {
    private Tracker() {
    }

    public static void onClick(View view) {
    }

    public static void onClick(DialogInterface dialog, int which) {
    }

    public static void onCheckedChanged(RadioGroup group, int checkedId) {
    }
}
