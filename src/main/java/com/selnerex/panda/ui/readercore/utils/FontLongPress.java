/*
 * Touch listener that tells a held press apart from a tap or a drag. ACTION_DOWN schedules onPress
 * on the main thread through ThreadPool and keeps the Disposable in an AtomicReference. Moving
 * past the touch slop, lifting the finger or a cancel disposes that task. Lifting without a drag
 * calls onUp.
 */
package com.selnerex.panda.ui.readercore.utils;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.selnerex.config.tool.ThreadPool;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.atomic.AtomicReference;

public class FontLongPress implements View.OnTouchListener {
    private AtomicReference<Disposable> disposable = new AtomicReference<>();
    /**
     * canCancel turns false once onPress has run, and after that moves are ignored. UP still calls
     * onUp after a long press.
     */
    private boolean canCancel = true;
    private boolean isMove = false;
    private float xDown;
    private float yDown;
    private final Callback callback;

    public FontLongPress(Callback callback) {
        this.callback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setPressed(true);
                xDown = event.getX();
                yDown = event.getY();
                isMove = false;
                canCancel = true;

                // Returning true from DOWN is what lets this listener receive the MOVE and UP
                // events of the gesture.
                Disposable disposable = ThreadPool.submit(AndroidSchedulers.mainThread(), () -> {
                    canCancel = false;
                    callback.onPress(view);
                }, 1000L, 100L);
                // DisposableHelper.set disposes any task already stored before keeping the new
                // one, so a second DOWN leaves no older task pending.
                DisposableHelper.set(this.disposable, disposable);
                return true;

            case MotionEvent.ACTION_MOVE:
                if (!canCancel || isMove) {
                    return true;
                }
                final ViewConfiguration configuration = ViewConfiguration.get(view.getContext());
                // The slop comes from ViewConfiguration, scaled for the screen's density. With a
                // slop of 16 px, a 20 px move on either axis counts as a drag.
                final int scaledTouchSlop = configuration.getScaledTouchSlop();

                isMove = (Math.abs(xDown - event.getX()) > scaledTouchSlop
                        || Math.abs(yDown - event.getY()) > scaledTouchSlop);
                if (isMove) {
                    // Storing null disposes the pending task, so onPress never fires for a drag.
                    DisposableHelper.set(this.disposable, null);
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setPressed(false);
                DisposableHelper.set(this.disposable, null);

                // A drag stops onUp from being called. ACTION_CANCEL is handled like UP, so a
                // cancelled touch with no drag still calls onUp.
                if (!isMove) {
                    callback.onUp(view);
                }
                return true;
        }
        return true;
    }

    public interface Callback {
        void onPress(View view);

        void onUp(View view);
    }
}
