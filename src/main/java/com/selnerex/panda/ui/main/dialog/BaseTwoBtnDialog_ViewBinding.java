/*
 * Holds the ButterKnife bindings for a BaseTwoBtnDialog. The constructor looks up both buttons and
 * the content view in the inflated source, writes them into the target's fields, and hooks both
 * buttons to target.onViewClicked. unbind reverses this and may be called only once.
 */
package com.selnerex.panda.ui.main.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class BaseTwoBtnDialog_ViewBinding implements Unbinder {
    private BaseTwoBtnDialog target;

    @UiThread
    public BaseTwoBtnDialog_ViewBinding(BaseTwoBtnDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, so every layout bound here
        // must contain these ids; the message string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.textView_dialogLeftBtn, "field 'textViewDialogLeftBtn' and method 'onViewClicked'");
        target.textViewDialogLeftBtn = Utils.castView(view, R.id.textView_dialogLeftBtn, "field 'textViewDialogLeftBtn'", TextView.class);
        // Kept so unbind can detach the listener later.
        leftBtnView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap normally
        // runs the callback and cancel only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_dialogRightBtn, "field 'textViewDialogRightBtn' and method 'onViewClicked'");
        target.textViewDialogRightBtn = Utils.castView(view, R.id.textView_dialogRightBtn, "field 'textViewDialogRightBtn'", TextView.class);
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.textViewDialogContent = Utils.findRequiredViewAsType(source, R.id.textView_dialogContent, "field 'textViewDialogContent'", TextView.class);
    }

    private View leftBtnView;
    private View rightBtnView;

    @Override
    @CallSuper
    public void unbind() {
        BaseTwoBtnDialog target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewDialogLeftBtn = null;
        target.textViewDialogRightBtn = null;
        target.textViewDialogContent = null;

        // Listeners are cleared before the references are dropped, so the views no longer hold
        // anonymous listeners that reference the old target.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
    }
}
