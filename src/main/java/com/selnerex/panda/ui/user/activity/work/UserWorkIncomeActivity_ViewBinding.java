/*
 * Binds the income activity's views: two optional text fields and three click sources, each
 * forwarding to its onViewClicked. unbind clears the fields and listeners, and throws if it is
 * called again.
 */
package com.selnerex.panda.ui.user.activity.work;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public final class UserWorkIncomeActivity_ViewBinding implements Unbinder {
    private UserWorkIncomeActivity target;

    private View view7f0a076b;
    private View view7f0a05cd;
    private View view7f0a05ec;

    @UiThread
    public UserWorkIncomeActivity_ViewBinding(UserWorkIncomeActivity activity) {
        // Uses the window's decor view as the lookup root for all ids.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public UserWorkIncomeActivity_ViewBinding(final UserWorkIncomeActivity target, View source) {
        this.target = target;

        View view;
        // Optional lookups leave the field null when the layout lacks the view, so these two
        // fields may be null after binding; the click sources below are required.
        target.textViewRewardTips = Utils.findOptionalViewAsType(source, R.id.textView_rewardTips, "field 'textViewRewardTips'", TextView.class);
        target.textViewAccountNum = Utils.findOptionalViewAsType(source, R.id.textView_accountNum, "field 'textViewAccountNum'", TextView.class);
        // The three click views are held only in these fields, so unbind can remove their
        // listeners.
        view = Utils.findRequiredView(source, R.id.textView_cashBtn, "method 'onViewClicked'");
        view7f0a076b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayout_accountDetails, "method 'onViewClicked'");
        view7f0a05cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayout_rewardDetails, "method 'onViewClicked'");
        view7f0a05ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserWorkIncomeActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewRewardTips = null;
        target.textViewAccountNum = null;

        view7f0a076b.setOnClickListener(null);
        view7f0a076b = null;
        view7f0a05cd.setOnClickListener(null);
        view7f0a05cd = null;
        view7f0a05ec.setOnClickListener(null);
        view7f0a05ec = null;
    }
}
