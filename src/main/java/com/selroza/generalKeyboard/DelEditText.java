/*
 * An edit text that shows a delete icon at its right edge, clears its text when that icon is
 * tapped, and reports text length and clears through a DelTextListener.
 */
package com.selroza.generalKeyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.selroza.dns.R;

public class DelEditText extends AppCompatEditText {
    public DelTextListener listener;

    public DelEditText(Context context) {
        this(context, null);
    }

    public DelEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.edit_delete_icon);
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    public void setCallback(DelTextListener cb) {
        this.listener = cb;
    }

    /**
     * A non-null text reports its length to the listener before being shown, so the listener must
     * be set first; the caret is then moved to the end.
     */
    public void setKeyboardText(String text, boolean isNumber) {
        if (text != null) {
            listener.onTextLengthChanged(text.length());
        }
        if (isNumber) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
            setTypeface(Typeface.DEFAULT);
            setTextSize(17F);
        } else {
            // Non-number mode uses a numeric password input type; its empty text is drawn at 17
            // and any other text at 20.
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            setTypeface(Typeface.DEFAULT);
            if (text != null && text.length() == 0) {
                setTextSize(17F);
            } else {
                setTextSize(20F);
            }
        }
        setText(text);
        setSelection(text != null ? text.length() : 0);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    public void requestEditFocus() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only releases are handled here; every other action goes through normal edit text
        // handling.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        // Index 2 is the right-hand compound drawable set in initView.
        Drawable drawable = getCompoundDrawables()[2];
        if (drawable != null) {
            // Clears only when x lies strictly inside the icon's span; e.g. width 600, right
            // padding 20 and a 40-pixel icon clear for 540 < x < 580.
            if (event.getX() >= getWidth() - getPaddingRight() || event.getX() <= getWidth() - getPaddingRight() - drawable.getBounds().width()) {
                return true;
            }
            setText("");
            setTextSize(20F);
            listener.onClear();
        }
        // Every release is consumed, so the superclass never sees ACTION_UP.
        return true;
    }

    public void setDelTextSize(int size) {
        setTextSize(size);
    }

    public interface DelTextListener {

        void onTextLengthChanged(int length);

        void onClear();
    }
}
