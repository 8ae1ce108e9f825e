/*
 * Returns false for every touch, so events are never consumed and pass on to other handlers.
 */
package com.selroza.generalKeyboard;

import android.view.MotionEvent;
import android.view.View;

public class TouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
