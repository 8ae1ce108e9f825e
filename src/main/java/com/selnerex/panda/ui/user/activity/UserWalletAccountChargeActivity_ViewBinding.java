/*
 * Binds UserWalletAccountChargeActivity's views with Butter Knife. The constructor finds seven
 * views in the given root and stores six of them in the activity's fields. Clicks on the avatar,
 * the confirm text and the feedback view go to onViewClicked. Those three clickable views are also
 * kept here, because unbind detaches their listeners after nulling the activity's fields. A second
 * unbind throws.
 */
package com.selnerex.panda.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.panda.R;

public class UserWalletAccountChargeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target means the bindings are already cleared.
   */
  private UserWalletAccountChargeActivity target;

  /**
   * This and the two fields below hold the clickable views so their listeners can be removed
   * later.
   */
  private View view7f0a0393;

  private View view7f0a07a3;

  private View view7f0a078c;

  @UiThread
  public UserWalletAccountChargeActivity_ViewBinding(UserWalletAccountChargeActivity target) {
    // Binds against the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWalletAccountChargeActivity_ViewBinding(final UserWalletAccountChargeActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is not of the given type, with a message naming
    // the field.
    target.recyclerViewCharge = Utils.findRequiredViewAsType(source, R.id.recyclerView_charge, "field 'recyclerViewCharge'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageView_userHead, "field 'imageViewUserHead' and method 'onViewClicked'");
    target.imageViewUserHead = Utils.castView(view, R.id.imageView_userHead, "field 'imageViewUserHead'", ShapeableImageView.class);
    view7f0a0393 = view;
    // Debouncing listeners share one flag, so a click is dropped until the main thread has
    // finished handling the previous one on any of these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_confirmText, "field 'textViewConfirmText' and method 'onViewClicked'");
    target.textViewConfirmText = Utils.castView(view, R.id.textView_confirmText, "field 'textViewConfirmText'", TextView.class);
    view7f0a07a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextInputChargeNum = Utils.findRequiredViewAsType(source, R.id.editText_input_charge_num, "field 'editTextInputChargeNum'", EditText.class);
    target.linearLayoutChareUserView = Utils.findRequiredViewAsType(source, R.id.linearLayout_chareUserView, "field 'linearLayoutChareUserView'", LinearLayout.class);
    target.textViewChargeUserName = Utils.findRequiredViewAsType(source, R.id.textView_chargeUserName, "field 'textViewChargeUserName'", TextView.class);
    // The feedback view has no field in the activity, so this binding holds the only reference
    // needed to detach its listener.
    view = Utils.findRequiredView(source, R.id.textView_feedBack, "method 'onViewClicked'");
    view7f0a078c = view;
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
    UserWalletAccountChargeActivity target = this.target;
    // Checked first so the fields are never nulled twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's references are dropped first; the views stay reachable through the fields of
    // this binding.
    target.recyclerViewCharge = null;
    target.imageViewUserHead = null;
    target.textViewConfirmText = null;
    target.editTextInputChargeNum = null;
    target.linearLayoutChareUserView = null;
    target.textViewChargeUserName = null;

    // Removing the listeners stops the views from referencing the activity through the anonymous
    // listeners.
    view7f0a0393.setOnClickListener(null);
    view7f0a0393 = null;
    view7f0a07a3.setOnClickListener(null);
    view7f0a07a3 = null;
    view7f0a078c.setOnClickListener(null);
    view7f0a078c = null;
  }
}
