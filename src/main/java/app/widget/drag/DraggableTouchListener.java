/*
 * Lets a view be dragged sideways by touch and reports where it lands. A down event records the
 * start point and the finger's offset from the view's left edge. Move events lay the view out
 * along x, clamped to the screen, with its vertical edges unchanged. The up event passes the final
 * bounds to settle, which either commits them as margins or animates to the nearer side. The
 * shared left/top/right/bottom fields carry the position between these steps, so a down must come
 * before any move or up.
 */
package app.widget.drag;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.selnerex.widget.WidgetTool;

public class DraggableTouchListener implements View.OnTouchListener {
    public int left, right, top, bottom; // 记录 view 的位置
    public int screenWidth; // 手机屏幕的宽度
    public float touchOffsetX; // 触摸位置与 view 左边缘的偏移量
    public float downRawX, downRawY;
    public boolean snapToEdge;
    public DragCallback callback;

    public DraggableTouchListener(boolean snapToEdge  ) {
        this.snapToEdge = snapToEdge;
    }

    public interface DragCallback {
        void onClick(View view);
        void onPositionChanged(View view, int left, int top);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN: {
                // Screen width is read again on every down event, so the move clamp uses the
                // current display width.
                screenWidth = v.getResources().getDisplayMetrics().widthPixels;
                int screenHeight = v.getResources().getDisplayMetrics().heightPixels;

                downRawX = event.getRawX();
                downRawY = event.getRawY();
                touchOffsetX = event.getRawX() - v.getLeft();
                float touchOffsetY = event.getRawY() - v.getTop();
                left = v.getLeft();
                top = v.getTop();
                right = v.getRight();
                bottom = v.getBottom();

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Only x follows the finger, and top and bottom are read back from the view.
                // Example: raw x 300 with an offset of 40 gives left 260.
                left = (int) (event.getRawX() - touchOffsetX);
                top = v.getTop();
                right = left + v.getWidth();
                bottom = v.getBottom();
                if (left < 0) {
                    left = 0;
                    right = left + v.getWidth();
                }

                // With width 100 on a 1080-pixel screen, this caps left at 980 so the whole view
                // stays visible.
                if (right > screenWidth) {
                    right = screenWidth;
                    left = screenWidth - v.getWidth();
                }
                v.layout(left, top, right, bottom);
                break;
            }

            case MotionEvent.ACTION_UP: {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                settle(v, layoutParams);
                // 移动距离小于 5 个单位时视为点击
                if (Math.abs(event.getRawX() - downRawX) < WidgetTool.INSTANCE.dp2px(v.getContext(), 5) && Math.abs(event.getRawY() - downRawY) < WidgetTool.INSTANCE.dp2px(v.getContext(), 5)) {
                    if (callback != null) {
                        callback.onClick(v);
                    }
                }
                // performClick runs on every release, dragged or not, and onTouch consumes every
                // event by returning true.
                v.performClick();
                break;
            }
        }
        return true;
    }

    /*** <p>
     *      根据释放的位置设置 view 的位置：
     *
     *    开启吸附时，执行平移动画到离当前位置最近的屏幕边缘(就近吸附)，
     *    其中，纵坐标始终不变，靠在左侧时横坐标等于 0，反之等于 屏幕宽度减去 view 的宽度
     * </p>  */
    public final void settle(View v, ViewGroup.MarginLayoutParams layoutParams) {
        if(!snapToEdge){
            v.layout(left, top, right, bottom);

            // Margins are written as well as the layout bounds, so the new position is also stored
            // in the layout params.
            layoutParams.setMargins(left, top, 0, 0);
            v.setLayoutParams(layoutParams);
            if (callback != null) {
                callback.onPositionChanged(v, left, top);
            }
            return;
        }
        // The view's center is compared with half the screen width. Example: screen 1080, width
        // 200, left 400 gives a center of 500, which is below 540, so the view slides to 0.
        float middle = screenWidth / 2;
        float endX = (left + v.getWidth() / 2 < middle) ? 0 : screenWidth - v.getWidth();

        ValueAnimator animator = ValueAnimator.ofFloat(left, endX);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> updateLayout(v, layoutParams, animation));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    // Reports the target x, which the animator reaches at the end, and keeps the
                    // top recorded before the drag.
                    callback.onPositionChanged(v, (int) endX, top);
                }
            }
        });
        animator.setDuration(400);
        animator.start();
    }

    private void updateLayout(View v, ViewGroup.MarginLayoutParams layoutParams, ValueAnimator animator) {
        left = (int) ((float) animator.getAnimatedValue());
        right = left + v.getWidth();
        v.layout(left, top, right, bottom);
        // 同时修改 view 的 LayoutParams
        layoutParams.setMargins(left, top, 0, 0);
        v.setLayoutParams(layoutParams);
    }

    /**
     * Replaces any earlier callback; passing null stops both click and position reports.
     */
    public void setOnDraggableClickListener(DragCallback callback) {
        this.callback = callback;
    }

}
