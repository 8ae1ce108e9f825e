/*
 * An edit text that takes focus on every touch and consumes the finger-up event, so the base class
 * never handles the release.
 */
package com.selroza.generalKeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class GeneralEditText extends AppCompatEditText {

    public GeneralEditText(Context context) {
        this(context, null);
    }

    public GeneralEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeneralEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init(){

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Focusability is forced on each touch so the requestFocus call can succeed even if the
        // field was made unfocusable earlier.
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.requestFocus();
        if (event.getAction() == MotionEvent.ACTION_UP){
            return true;
        }
        return super.onTouchEvent(event);
    }
}
