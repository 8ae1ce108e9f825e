/*
 * Binds the create-work activity's views for ButterKnife-style injection: the title, cover and
 * intro views are found and assigned to the activity's fields, and the upload and change-info
 * buttons both get debounced listeners that call onViewClicked. Each lookup is required, so
 * construction throws if the layout lacks any of these ids. unbind reverses everything and can run
 * only once.
 */
package com.selnerex.panda.ui.user.activity.work;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.panda.R;

public class UserCreateWorkActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private UserCreateWorkActivity target;

    /**
     * These two views are kept only so unbind can remove their listeners.
     */
    private View uploadBtnView;
    private View changeInfoView;

    @UiThread
    public UserCreateWorkActivity_ViewBinding(UserCreateWorkActivity target) {
        // Without an explicit root, views are searched under the activity window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserCreateWorkActivity_ViewBinding(final UserCreateWorkActivity target, View source) {
        this.target = target;

        target.textViewBookTitle = Utils.findRequiredViewAsType(source, R.id.textView_bookTitle, "field 'textViewBookTitle'", TextView.class);
        target.imageViewBookPic = Utils.findRequiredViewAsType(source, R.id.imageView_bookPic, "field 'imageViewBookPic'", ShapeableImageView.class);
        target.textViewBookDes = Utils.findRequiredViewAsType(source, R.id.textView_bookDes, "field 'textViewBookDes'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.textView_uploadBtn, "method 'onViewClicked'");
        uploadBtnView = view;
        // The debouncing listener drops a repeated tap that comes before the previous one has been
        // handled, so rapid taps do not start the target activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_changeInfo, "method 'onViewClicked'");
        changeInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UserCreateWorkActivity target = this.target;
        // A second unbind throws rather than failing later on the already-null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewBookTitle = null;
        target.imageViewBookPic = null;
        target.textViewBookDes = null;

        // The anonymous listeners capture the activity, so they are removed here to keep the views
        // from holding it after unbind.
        uploadBtnView.setOnClickListener(null);
        uploadBtnView = null;
        changeInfoView.setOnClickListener(null);
        changeInfoView = null;
    }
}
