/*
 * Connects UserReadRecordActivity's annotated fields to views in its layout and sends taps on the
 * select-all and delete texts to onViewClicked. The one-argument constructor searches from the
 * activity window's decor view. unbind clears every bound field and both click listeners, and it
 * can run only once.
 */
package com.selnerex.panda.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellefen.common.view.CustomEmptyView;
import com.selnerex.panda.R;
import com.selnerex.widget.shadow.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserReadRecordActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind sets it to null; a null target is how a second unbind is detected.
     */
    private UserReadRecordActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View viewAllText;
    private View viewDelText;

    @UiThread
    public UserReadRecordActivity_ViewBinding(UserReadRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserReadRecordActivity_ViewBinding(final UserReadRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call fails with the quoted field description if the id is missing from
        // the layout.
        target.recyclerViewReadRecord = Utils.findRequiredViewAsType(source, R.id.recyclerView_readRecord, "field 'recyclerViewReadRecord'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.textViewAllText, "field 'textViewAllText' and method 'onViewClicked'");
        target.textViewAllText = Utils.castView(view, R.id.textViewAllText, "field 'textViewAllText'", TextView.class);
        viewAllText = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before passing the tapped view
        // to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewDelText, "field 'textViewDelText' and method 'onViewClicked'");
        target.textViewDelText = Utils.castView(view, R.id.textViewDelText, "field 'textViewDelText'", TextView.class);
        viewDelText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.smartRefreshLayoutView = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_view, "field 'smartRefreshLayoutView'", SmartRefreshLayout.class);
        // The lookup uses the login module's R class, matching the @BindView id on the field.
        target.customEmptyView = Utils.findRequiredViewAsType(source, com.tellefen.login.R.id.customEmptyView, "field 'customEmptyView'", CustomEmptyView.class);
        target.shadowLayoutAllText = Utils.findRequiredViewAsType(source, R.id.shadowLayoutAllText, "field 'shadowLayoutAllText'", ShadowLayout.class);
        target.shadowLayoutDelText = Utils.findRequiredViewAsType(source, R.id.shadowLayoutDelText, "field 'shadowLayoutDelText'", ShadowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserReadRecordActivity target = this.target;
        // A second call throws, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewReadRecord = null;
        target.textViewAllText = null;
        target.textViewDelText = null;
        target.smartRefreshLayoutView = null;
        target.customEmptyView = null;
        target.shadowLayoutAllText = null;
        target.shadowLayoutDelText = null;

        // Removing the listeners stops these views from calling back into the activity once it is
        // unbound.
        viewAllText.setOnClickListener(null);
        viewAllText = null;
        viewDelText.setOnClickListener(null);
        viewDelText = null;
    }
}
