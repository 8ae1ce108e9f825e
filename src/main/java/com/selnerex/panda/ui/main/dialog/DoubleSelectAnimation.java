/*
 * The start values are set on every call, so a view left at full size by an earlier show runs the
 * same 300 ms grow and fade again from the same point.
 */
package com.selnerex.panda.ui.main.dialog;

import android.view.View;

/** Show animation of BaseDialog: the content grows from 80 % and fades in. */
public class DoubleSelectAnimation {
    private static final long DURATION = 300;

    public void start(View view) {
        view.setScaleX(0.8f);
        view.setScaleY(0.8f);
        view.setAlpha(0f);
        view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(DURATION).start();
    }
}
