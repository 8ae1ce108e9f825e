/*
 * Holds the ButterKnife binding that ButterKnife.bind creates for UserPublishSuccessDialog. It
 * attaches a click listener to the dialog's one button that calls onViewClicked, and unbind
 * detaches it again.
 */
package com.selnerex.panda.ui.user.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class UserPublishSuccessDialog_ViewBinding implements Unbinder {
    private UserPublishSuccessDialog target;

    private View textViewDialogRightBtnView;

    @UiThread
    public UserPublishSuccessDialog_ViewBinding(UserPublishSuccessDialog target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the layout lacks the button id, so a wrong layout fails
        // at bind time rather than on tap.
        view = Utils.findRequiredView(source, R.id.textView_dialogRightBtn, "method 'onViewClicked'");
        textViewDialogRightBtnView = view;
        // The debouncing listener collapses rapid repeated taps into one, so zfbPaySuccess is not
        // reported twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener drops the reference the anonymous listener holds to the dialog.
        textViewDialogRightBtnView.setOnClickListener(null);
        textViewDialogRightBtnView = null;
    }
}
