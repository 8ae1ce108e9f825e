/*
 * Makes a view draggable sideways across the screen and treats a short tap as a click. On press
 * the listener records the screen size, touch start and view bounds. Each move shifts the view
 * horizontally inside the screen width and keeps its top and bottom fixed. On release, settleView
 * either fixes the view where it is or animates it to the nearer side edge, then reports the final
 * position through the callback.
 */
package com.selnerex.widget.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.selnerex.widget.WidgetTool;

/**
 * 可拖动View的触摸监听, 可选择松手后自动靠边
 **/
public class OnDragTouchListener implements View.OnTouchListener{
	public boolean snapToEdge;
	/**
	 * Raw press coordinates, compared on release to tell a tap from a drag.
	 */
	public float touchDownRawX, touchDownRawY;
	/**
	 * Distance from the view's left and top edges to the finger at press time, kept so the view
	 * does not jump to the finger while it is dragged.
	 */
	public float touchOffsetX, touchOffsetY;
	public int screenWidth, screenHeight;
	public int viewLeft, viewRight, viewTop, viewBottom;
	public OnDragCallback dragCallback;
	
	public OnDragTouchListener () {
		
	}
	
	/**
	 * @param snap 松手后是否自动靠边
	 */
	public OnDragTouchListener (boolean snap) {
		this.snapToEdge = snap;
	}

	@Override
	public boolean onTouch (View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			screenWidth = v.getResources().getDisplayMetrics().widthPixels;
			screenHeight = v.getResources().getDisplayMetrics().heightPixels;
			touchDownRawX = event.getRawX();
			touchDownRawY = event.getRawY();
			touchOffsetX = event.getRawX() - v.getLeft();
			touchOffsetY = event.getRawY() - v.getTop();
			viewLeft = v.getLeft();
			viewTop = v.getTop();
			viewRight = v.getRight();
			viewBottom = v.getBottom();
			break;
		case MotionEvent.ACTION_MOVE:
			// The view is clamped inside the screen: with width 100 and screen width 1080, a
			// computed left of 1050 gives right 1150, which the second check turns into left 980
			// and right 1080.
			viewLeft = (int) (event.getRawX() - touchOffsetX);
			viewTop = v.getTop();
			viewRight = viewLeft + v.getWidth();
			viewBottom = v.getBottom();
			if (viewLeft < 0) {//左滑过头
				viewLeft = 0;
				viewRight = 0 + v.getWidth();
			}
			if (viewRight > screenWidth) {
				viewRight = screenWidth;
				viewLeft = screenWidth - v.getWidth();
			}
			v.layout(viewLeft, viewTop, viewRight, viewBottom);
			break;
		case MotionEvent.ACTION_UP:
			final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
			settleView(v, params);
			// A release within 5 dp of the press point on both axes counts as a tap for the
			// callback; performClick below runs on every release.
			if (Math.abs(event.getRawX() - touchDownRawX) < WidgetTool.INSTANCE.dp2px(v.getContext(),5) && Math.abs(event.getRawY() - touchDownRawY) < WidgetTool.INSTANCE.dp2px(v.getContext(),5)) {
				if (dragCallback != null) dragCallback.onClick(v);
			}
			v.performClick();
			break;
		}
		// Returning true takes every event, so the view's own click handling runs only through
		// performClick.
		return true;
	}
	
	public void setOnDraggableClickListener (OnDragCallback dragCallback) {
		this.dragCallback = dragCallback;
	}

	private void moveView (View v, ViewGroup.MarginLayoutParams params, ValueAnimator animation) {
		viewLeft = (int) ((Float) animation.getAnimatedValue()).floatValue();
		viewRight = viewLeft + v.getWidth();
		v.layout(viewLeft, viewTop, viewRight, viewBottom);
		// The margins are updated along with layout so that a later layout pass keeps the view
		// where it was moved.
		params.setMargins(viewLeft, viewTop, 0, 0);
		v.setLayoutParams(params);
	}
	
	/**
	 * Uses the bounds from the last MOVE. A release with no MOVE uses the bounds recorded at
	 * DOWN.
	 */
	public final void settleView(final View v, final ViewGroup.MarginLayoutParams params) {
		if (!snapToEdge) {
			v.layout(viewLeft, viewTop, viewRight, viewBottom);
			params.setMargins(viewLeft, viewTop, 0, 0);
			v.setLayoutParams(params);
			
			if (dragCallback != null) dragCallback.onPositionChanged(v, viewLeft, viewTop);

			return;
		}
		//靠边效果
		final float moveToX = (viewLeft + v.getWidth() / 2) >= screenWidth / 2 ? screenWidth - v.getWidth() : 0;
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(viewLeft, moveToX);
		valueAnimator.setInterpolator(new DecelerateInterpolator());
		valueAnimator.addUpdateListener(animation -> moveView(v, params, animation));
		valueAnimator.addListener(new AnimatorListenerAdapter() {
			@Override public void onAnimationEnd(Animator animation) {
				// The reported x is the animation target, and it is sent only after the 400 ms
				// animation ends.
				if (dragCallback != null) dragCallback.onPositionChanged(v, (int) moveToX, viewTop);
			}
		});
		valueAnimator.setDuration(400);
		valueAnimator.start();
	}
	
	public interface OnDragCallback {
		
		/**
		 * 点击时回调
		 */
		void onClick (View v);
		
		/**
		 * 拖动结束、位置确定后回调
		 */
		void onPositionChanged (View v, int x, int y);
		
	}
}
