/*
 * Changes the app bar's scrolling so that a touch down halts an app bar fling, and a fling from
 * the scrolling child stops once the app bar is fully expanded. The first part reads, on each down
 * event, a private scroller held by an ancestor class through reflection. The second part checks
 * the app bar offset before handing the nested pre-scroll to the base behaviour.
 */
package com.selnerex.config.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * 按下时停止AppBarLayout的惯性滑动；AppBarLayout完全展开时停止后继控件的惯性滑动
 */
public class CustomBehavior extends AppBarLayout.Behavior {
    private int TOP_CHILD_FLING_THRESHOLD = 3;
    private boolean isPositive;

    /**
     * Reads a private field declared three superclasses above obj's runtime class. Any reflection
     * failure, such as the field not existing at that level, is only printed and gives null, so
     * callers must handle null.
     */
    private Object getSuperSuperField(Object obj, String fieldName) {
        Object result = null;
        try {
            //通过反射读取曾祖父类中声明的私有字段
            Field field = obj.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField(fieldName);
            field.setAccessible(true);
            result = field.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The field is looked up three levels above the runtime class. A subclass of this
            // behaviour would therefore search a different class, get null, and leave flings
            // running.
            Object fling = getSuperSuperField(this, "scroller");
            if (fling != null && fling instanceof OverScroller) {
                OverScroller overScroller = (OverScroller) fling;
                overScroller.abortAnimation();
            }
        }
        // The event still goes to the base behaviour, so dragging the app bar works as usual after
        // the fling is stopped.
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    /**
     * CoordinatorLayout uses this constructor when the behaviour is named in a layout attribute.
     */
    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBehavior() {
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH && getTopAndBottomOffset() == 0) {//AppBarLayout完全展开时停止后继控件的惯性滑动
            ViewCompat.stopNestedScroll(target, type);
        }
        // This is reached even after stopping, so the base behaviour still fills consumed. Touch
        // drags never take the stop branch.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }
}
