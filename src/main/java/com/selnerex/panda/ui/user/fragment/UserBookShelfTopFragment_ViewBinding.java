/*
 * Wires UserBookShelfTopFragment to its layout: it assigns the cover, title and description view
 * fields and sends cover taps to onViewClicked. unbind reverses both the field assignments and the
 * listener, and it may run only once.
 */
package com.selnerex.panda.ui.user.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.panda.R;

public class UserBookShelfTopFragment_ViewBinding implements Unbinder {
    private UserBookShelfTopFragment target;

    private View imageViewBookPicView;

    @UiThread
    public UserBookShelfTopFragment_ViewBinding(UserBookShelfTopFragment target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the cover field and its click listener, so the description
        // names both for the error message.
        view = Utils.findRequiredView(source, R.id.imageView_bookPic, "field 'imageViewBookPic' and method 'onViewClicked'");
        // Throws if the view with this id is not a ShapeableImageView.
        target.imageViewBookPic = Utils.castView(view, R.id.imageView_bookPic, "field 'imageViewBookPic'", ShapeableImageView.class);
        imageViewBookPicView = view;
        // The debouncing listener collapses rapid repeated taps, so one burst of taps opens the
        // reader once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.textViewBookTitle = Utils.findRequiredViewAsType(source, R.id.textView_bookTitle, "field 'textViewBookTitle'", TextView.class);
        target.textViewBookDes = Utils.findRequiredViewAsType(source, R.id.textView_bookDes, "field 'textViewBookDes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so this.target can be cleared before the fields
        // are cleared through the copy.
        UserBookShelfTopFragment target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewBookPic = null;
        target.textViewBookTitle = null;
        target.textViewBookDes = null;

        // The anonymous listener holds the fragment, so it is detached as well as forgotten.
        imageViewBookPicView.setOnClickListener(null);
        imageViewBookPicView = null;
    }
}
