/*
 * Connects a UserWorkCenterActivity to its views. The constructor looks each view up under a root
 * view, stores two of them in the activity's fields and sends clicks from seven views to the
 * activity's onViewClicked. unbind later detaches those listeners and clears every reference. The
 * constructor must run before the activity reads its bound fields, and unbind can succeed only
 * once per binding.
 */
package com.selnerex.panda.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public final class UserWorkCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind, so a null here marks the bindings as
     * already released.
     */
    private UserWorkCenterActivity target;

    /**
     * Each of these view fields holds a clicked view only so that unbind can remove its listener;
     * the activity has its own field for only one of them.
     */
    private View viewWorkTitle1;

    private View viewWorkIcon1;

    private View viewWorkIcon2;

    private View viewWorkIcon3;

    private View viewWorkTitle2;

    private View viewWorkTitle3;

    private View viewWorkCreatBtn;

    @UiThread
    public UserWorkCenterActivity_ViewBinding(UserWorkCenterActivity target) {
        // With no root view given, every lookup searches the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserWorkCenterActivity_ViewBinding(final UserWorkCenterActivity target, View source) {
        this.target = target;

        View view;
        // The optional lookup leaves the field null when the layout has no such id, whereas the
        // required lookups below throw and name the field or method in the message.
        target.textViewWorkTips = Utils.findOptionalViewAsType(source, R.id.textView_workTips, "field 'textViewWorkTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textView_workTitle1, "method 'onViewClicked'");
        // One lookup serves twice: the view is cast to TextView for the activity's field and also
        // kept here for unbinding.
        target.textViewWorkTitle1 = Utils.castView(view, R.id.textView_workTitle1, "field 'textViewWorkTitle1'", TextView.class);
        viewWorkTitle1 = view;
        // Each listener hands the clicked view to the same target.onViewClicked, and the
        // debouncing base class drops rapid repeat taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_workIcon1, "method 'onViewClicked'");
        viewWorkIcon1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_workIcon2, "method 'onViewClicked'");
        viewWorkIcon2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_workIcon3, "method 'onViewClicked'");
        viewWorkIcon3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_workTitle2, "method 'onViewClicked'");
        viewWorkTitle2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_workTitle3, "method 'onViewClicked'");
        viewWorkTitle3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_workCreatBtn, "method 'onViewClicked'");
        viewWorkCreatBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserWorkCenterActivity target = this.target;
        // A second call finds target already null and throws, so a binding cannot be released
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewWorkTips = null;
        target.textViewWorkTitle1 = null;

        // Removing each listener drops the anonymous listener objects, which hold a reference to
        // the activity.
        viewWorkTitle1.setOnClickListener(null);
        viewWorkTitle1 = null;
        viewWorkIcon1.setOnClickListener(null);
        viewWorkIcon1 = null;
        viewWorkIcon2.setOnClickListener(null);
        viewWorkIcon2 = null;
        viewWorkIcon3.setOnClickListener(null);
        viewWorkIcon3 = null;
        viewWorkTitle2.setOnClickListener(null);
        viewWorkTitle2 = null;
        viewWorkTitle3.setOnClickListener(null);
        viewWorkTitle3 = null;
        viewWorkCreatBtn.setOnClickListener(null);
        viewWorkCreatBtn = null;
    }
}
