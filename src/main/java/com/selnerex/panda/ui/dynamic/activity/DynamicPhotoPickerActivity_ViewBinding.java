/*
 * Connects the picker activity to its layout: the constructor finds the grid, both bottom text
 * views and the bottom line by id, stores them in the activity's fields, and wires both text views
 * to onViewClicked through debouncing click listeners. unbind reverses this by clearing those
 * fields and listeners.
 */
package com.selnerex.panda.ui.dynamic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class DynamicPhotoPickerActivity_ViewBinding implements Unbinder {
    private DynamicPhotoPickerActivity target;

    private View viewReturnText;
    private View viewConfirmText;

    @UiThread
    public DynamicPhotoPickerActivity_ViewBinding(DynamicPhotoPickerActivity target) {
        // The one-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicPhotoPickerActivity_ViewBinding(final DynamicPhotoPickerActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw an IllegalStateException naming the field when an id is
        // missing from the layout.
        target.recyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recyclerView_image, "field 'recyclerViewImage'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.textView_returnText, "field 'textViewReturnText' and method 'onViewClicked'");
        target.textViewReturnText = Utils.castView(view, R.id.textView_returnText, "field 'textViewReturnText'", TextView.class);
        // The clickable views are kept here so unbind can remove their listeners after the
        // activity's fields are cleared.
        viewReturnText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_confirmText, "field 'textViewConfirmText' and method 'onViewClicked'");
        target.textViewConfirmText = Utils.castView(view, R.id.textView_confirmText, "field 'textViewConfirmText'", TextView.class);
        viewConfirmText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottomLine, "field 'viewBottomLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicPhotoPickerActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice, and nulling
        // the fields means the binding no longer holds the activity's views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewImage = null;
        target.textViewReturnText = null;
        target.textViewConfirmText = null;
        target.viewBottomLine = null;

        viewReturnText.setOnClickListener(null);
        this.viewReturnText = null;
        viewConfirmText.setOnClickListener(null);
        this.viewConfirmText = null;
    }
}
