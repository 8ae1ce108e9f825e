/*
 * A FrameLayout whose contentView is moved into a host ViewGroup by attachContent, replacing the
 * host's LinearLayout and FrameLayout children.
 */
package com.selroza.generalKeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class KeyboardView extends FrameLayout {
    public View contentView;

    public KeyboardView(@NonNull Context context) {
        super(context);
    }

    public KeyboardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Posts the read so it runs after the pending layout pass; read at once, the height can still
     * be 0 before the first layout.
     */
    public final void logContentHeight() {
        if (contentView == null) {
            return;
        }
        contentView.post(new Runnable() {
            @Override
            public void run() {
                Log.d("KeyboardView_Height", "----->" + contentView.getHeight());
            }
        });
    }

    /**
     * Does nothing until contentView is set; a null or non-ViewGroup host only triggers the height
     * log.
     */
    public void attachContent(View content) {
        if (contentView == null) {
            return;
        }
        if (content != null && content instanceof ViewGroup) {
            // Walks the children from the end so that removing one does not shift the indexes
            // still to be visited; children of other types stay.
            for (int i = ((ViewGroup) content).getChildCount() - 1; i >= 0; i--) {
                if (((ViewGroup) content).getChildAt(i) instanceof LinearLayout
                        || ((ViewGroup) content).getChildAt(i) instanceof FrameLayout) {
                    ((ViewGroup) content).removeView(((ViewGroup) content).getChildAt(i));
                }
            }
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the host takes the
            // content's height.
            content.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            ((ViewGroup) content).addView(contentView);
        }
        logContentHeight();
    }
}
