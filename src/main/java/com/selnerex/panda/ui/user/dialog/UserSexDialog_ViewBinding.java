/*
 * Finds the male and female views in the dialog's layout, writes them into the dialog, and
 * forwards both taps to a shared onViewClicked that branches on the tapped view. unbind clears
 * every reference and listener, and it may be called only once.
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
 * Binds the male and female choices of UserSexDialog and sends their clicks to onViewClicked.
 */
public class UserSexDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound; null after unbind, which is how a repeated unbind is detected.
     */
    private UserSexDialog target;

    /**
     * Holds the view itself so its listener can still be removed after the dialog's field is
     * cleared.
     */
    private View textViewMaleView;

    private View textViewFemaleView;

    @UiThread
    public UserSexDialog_ViewBinding(final UserSexDialog target, View source) {
        this.target = target;

        View view;
        // The id must exist in source, or binding fails with an error naming the field and the
        // method.
        view = Utils.findRequiredView(source, R.id.textView_male, "field 'textViewMale' and method 'onViewClicked'");
        target.textViewMale = Utils.castView(view, R.id.textView_male, "field 'textViewMale'", TextView.class);
        textViewMaleView = view;
        // Rapid repeat taps are folded into one call by the debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_female, "field 'textViewFemale' and method 'onViewClicked'");
        target.textViewFemale = Utils.castView(view, R.id.textView_female, "field 'textViewFemale'", TextView.class);
        textViewFemaleView = view;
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
        UserSexDialog target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding counts as finished even if a later step throws.
        this.target = null;

        target.textViewMale = null;
        target.textViewFemale = null;

        // Detaching the listeners stops the views from keeping the dialog reachable through the
        // click handlers.
        textViewMaleView.setOnClickListener(null);
        textViewMaleView = null;
        textViewFemaleView.setOnClickListener(null);
        textViewFemaleView = null;
    }
}
