/*
 * Looks up the two buttons in the dialog's view, stores them in the dialog's fields and routes
 * both clicks to one handler, which tells them apart by the view it receives. unbind reverses all
 * of this and may run only once.
 */
package com.selnerex.panda.ui.user.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

/**
 * Binds the WeChat and Alipay buttons of UserCrashDialog and sends their clicks to onViewClicked.
 */
public class UserCrashDialog_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as cleared.
     */
    private UserCrashDialog target;

    /**
     * Kept here as well so unbind can detach the listener after the dialog's own field has been
     * nulled.
     */
    private View textViewWxBtnView;

    private View textViewZfbBtnView;

    @UiThread
    public UserCrashDialog_ViewBinding(final UserCrashDialog target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing from source; the description names the field and the
        // method in that error.
        view = Utils.findRequiredView(source, R.id.textView_wxBtn, "field 'textViewWxBtn' and method 'onViewClicked'");
        // Fails if the found view is not a TextView.
        target.textViewWxBtn = Utils.castView(view, R.id.textView_wxBtn, "field 'textViewWxBtn'", TextView.class);
        textViewWxBtnView = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_zfbBtn, "field 'textViewZfbBtn' and method 'onViewClicked'");
        target.textViewZfbBtn = Utils.castView(view, R.id.textView_zfbBtn, "field 'textViewZfbBtn'", TextView.class);
        textViewZfbBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCrashDialog target = this.target;
        // A second unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewWxBtn = null;
        target.textViewZfbBtn = null;

        // Removing the listeners ends the anonymous classes' hold on the dialog.
        textViewWxBtnView.setOnClickListener(null);
        textViewWxBtnView = null;
        textViewZfbBtnView.setOnClickListener(null);
        textViewZfbBtnView = null;
    }
}
