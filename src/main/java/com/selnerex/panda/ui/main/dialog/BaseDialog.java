/*
 * A Dialog base that drops the title bar and makes the window background transparent, so only the
 * subclass's own view shows. The view is built once in onCreate and kept in contentView. onStart
 * runs on every show: it first lets the subclass refresh its UI, then replays the optional
 * animation on that same view.
 */
package com.selnerex.panda.ui.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * A centred dialog whose subclass builds the content in onCreateView and wires it in
 * setUiBeforShow; the content plays the show animation given to showAnim.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;
    private DoubleSelectAnimation showAnim;
    private View contentView;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    @SuppressWarnings("unchecked")
    public T showAnim(DoubleSelectAnimation showAnim) {
        this.showAnim = showAnim;
        // Returns the subclass type so calls can chain. The unchecked cast holds only when T is
        // the subclass itself.
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = onCreateView();
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        if (showAnim != null) {
            showAnim.start(contentView);
        }
    }
}
