/*
 * Singleton helper that sets visibility or click listeners on any number of views in one call,
 * skipping null arrays and null views. A view inside a ConstraintLayout has its visibility changed
 * through a ConstraintSet applied to the parent; other views are set directly. The visibility
 * methods return the instance so calls can be chained.
 */
package com.tellefen.common.view;

import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class ViewGoneAndShowUtils {

    private ViewGoneAndShowUtils() {
    }

    public static ViewGoneAndShowUtils getInstance() {
        // The holder class is loaded on the first call, so the instance is built lazily and only
        // once, without locking.
        return ViewGoneAndShowUtilsHolder.viewGoneAndShowUtils;
    }

    public ViewGoneAndShowUtils gone(View... views) {
        if (null != views && views.length > 0) {
            for (View v : views) {
                if (null != v) {
                    setVisibilityFor(v, View.GONE);
                }
            }
        }
        return this;
    }

    public ViewGoneAndShowUtils invisible(View... views) {
        if (null != views && views.length > 0) {
            for (View v : views) {
                if (null != v) {
                    setVisibilityFor(v, View.INVISIBLE);
                }
            }
        }
        return this;
    }

    public ViewGoneAndShowUtils visible(View... views) {
        if (null != views && views.length > 0) {
            for (View v : views) {
                if (null != v) {
                    setVisibilityFor(v, View.VISIBLE);
                }
            }
        }
        return this;
    }

    public boolean isGone(View v) {
        // A null view counts as neither gone nor visible, and INVISIBLE also gives false for both
        // checks.
        return null != v && v.getVisibility() == View.GONE;
    }

    public boolean isVisible(View v) {
        return null != v && v.getVisibility() == View.VISIBLE;
    }

    public void setOnClickListener(View.OnClickListener listener, View... views) {
        if (null != views && views.length > 0) {
            for (View v : views) {
                if (null != v) {
                    v.setOnClickListener(listener);
                }
            }
        }
    }

    /**
     * 父布局为 ConstraintLayout 时通过 ConstraintSet 修改可见性，失败则直接设置
     */
    private void setVisibilityFor(View v, int visibility) {
        // Clones all of the parent's constraints, changes only this view's visibility by id, and
        // applies the whole set back to the parent. Any exception on that path falls back to
        // setting visibility on the view directly, so the change still takes effect.
        ViewParent parent = v.getParent();
        if (parent instanceof ConstraintLayout) {
            try {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone((ConstraintLayout) parent);
                constraintSet.setVisibility(v.getId(), visibility);
                constraintSet.applyTo((ConstraintLayout) parent);
            } catch (Exception e) {
                v.setVisibility(visibility);
            }
        } else {
            v.setVisibility(visibility);
        }
    }

    public static class ViewGoneAndShowUtilsHolder {
        private static final ViewGoneAndShowUtils viewGoneAndShowUtils = new ViewGoneAndShowUtils();

        private ViewGoneAndShowUtilsHolder() {
        }
    }
}
