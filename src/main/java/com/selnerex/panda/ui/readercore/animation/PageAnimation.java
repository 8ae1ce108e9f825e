/*
 * The base holds only shared state; each subclass owns the page views and does the drawing, the
 * touch handling and the frame work. A caller records the gesture with setStartPoint once and
 * setTouchPoint for each move, sets the direction, then calls startAnim. startAnim marks the
 * animation running and requests a redraw. recycle stops an unfinished scroller and clears that
 * mark.
 */
package com.selnerex.panda.ui.readercore.animation;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.selnerex.panda.ui.readercore.page.TextPageView;
import com.selnerex.panda.ui.readercore.page.TxtPage;

/**
 * Base of the reader's page-turn animations. It holds the page views a subclass draws, the touch
 * points of the gesture (start, last and current), and a scroller that drives the turn once the
 * finger is lifted; computeScroll hands each frame to scrollAnim. The listener is asked whether a
 * previous or next page exists, told when a turn is cancelled, and given each page that shows.
 */
public abstract class PageAnimation extends FrameLayout {

    public enum Direction {
        NONE, NEXT, PRE
    }

    public interface OnPageChangeListener {
        boolean hasPrev(boolean prevToLoad, TxtPage page);

        boolean hasNext(boolean nextToLoad, TxtPage page);

        default boolean hasPrev(boolean prevToLoad) {
            return hasPrev(prevToLoad, null);
        }

        default boolean hasNext(boolean nextToLoad) {
            return hasNext(nextToLoad, null);
        }

        void pageCancel(boolean curPageOnTouch);

        void onShowPage(TxtPage page);
    }

    /** Turn length in milliseconds when the caller gives none. */
    public static final int DEFAULT_DURATION = 400;

    protected OnPageChangeListener listener;
    protected Scroller mScroller;
    private Direction direction = Direction.NONE;
    /**
     * Public and mutable: startAnim sets it, recycle clears it, and the host view reads it.
     */
    public boolean isRunning = false;

    protected int screenWidth;
    protected int screenHeight;
    protected int marginWidth;
    protected int marginHeight;
    /** Drawing area: the screen less the margins on both sides. */
    protected int viewWidth;
    protected int viewHeight;

    protected float startX;
    protected float startY;
    protected float touchX;
    protected float touchY;
    protected float lastX;
    protected float lastY;

    public PageAnimation(int w, int h, int marginWidth, int marginHeight, Context context,
                         OnPageChangeListener listener) {
        super(context);
        this.screenWidth = w;
        this.screenHeight = h;
        this.marginWidth = marginWidth;
        this.marginHeight = marginHeight;
        // With a 1080 × 1920 screen and margins of 20 and 40, the drawing area is 1040 × 1840.
        this.viewWidth = screenWidth - marginWidth * 2;
        this.viewHeight = screenHeight - marginHeight * 2;
        this.listener = listener;
        this.mScroller = new Scroller(context);
        // A FrameLayout skips onDraw by default; this lets subclasses draw the pages themselves.
        setWillNotDraw(false);
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    /**
     * Also sets the last point to the start; touchX and touchY keep their earlier values until
     * setTouchPoint is called.
     */
    public void setStartPoint(float x, float y) {
        startX = x;
        startY = y;
        lastX = x;
        lastY = y;
    }

    /**
     * Shifts the previous touch point into last before storing the new one, so last and touch give
     * the latest step: moving from 100 to 130 leaves lastX 100 and touchX 130.
     */
    public void setTouchPoint(float x, float y) {
        lastX = touchX;
        lastY = touchY;
        touchX = x;
        touchY = y;
    }

    public void startAnim() {
        startAnim(DEFAULT_DURATION);
    }

    public void startAnim(int duration) {
        isRunning = true;
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Runs on every scroll computation the view system makes, not only while isRunning is set,
        // so scrollAnim must cope with an idle state.
        scrollAnim();
    }

    public void recycle() {
        // abortAnimation moves the scroller to its final position; it is called only while the
        // scroller is still running.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        isRunning = false;
    }

    public abstract TextPageView getCurrentPage();

    public abstract TextPageView getNextPage();

    public abstract TextPageView getBackgroundPage();

    public abstract void changePage();

    public abstract void scrollAnim();

    public abstract void abortAnim();

    public abstract boolean handleTouchEvent(MotionEvent event);
}
