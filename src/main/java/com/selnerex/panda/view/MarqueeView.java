/*
 * Shows a list of texts in a ViewFlipper, one single-line TextView per text, and flips through
 * them on a timer when there are at least two. startWithList rebuilds all the children on every
 * call. Each child's click reports its own list index and view to the one listener set.
 * getPosition reads the index of the child now on screen.
 */
package com.selnerex.panda.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Vertical marquee: one line of text at a time, flipping to the next every few seconds; a tap
 * reports the position of the line shown.
 */
public class MarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, View textView);
    }

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three seconds between flips; the constructor used when the view is built from a layout
        // sets it.
        setFlipInterval(3000);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void startWithList(List<? extends CharSequence> messages) {
        // The old lines are stopped and removed first, so a second call replaces them instead of
        // adding to them. A null or empty list leaves the view blank and still.
        stopFlipping();
        removeAllViews();
        if (messages == null || messages.isEmpty()) {
            return;
        }
        for (int i = 0; i < messages.size(); i++) {
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(messages.get(i));
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, textView);
                    }
                }
            });
            addView(textView);
        }
        // A single line never flips.
        if (messages.size() > 1) {
            startFlipping();
        }
    }

    public int getPosition() {
        return getDisplayedChild();
    }
}
