/*
 * Connects the layout to UserPersonalInfoActivity: the constructor finds each view by id, assigns
 * the activity's fields, and sends clicks on six views to onViewClicked through debouncing
 * listeners. unbind reverses this by nulling those fields and detaching the listeners. It can run
 * only once, because the first call clears target.
 */
package com.selnerex.panda.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.panda.R;

public class UserPersonalInfoActivity_ViewBinding implements Unbinder {
  private UserPersonalInfoActivity target;

  /**
   * Each view* field keeps a clicked view so that unbind can remove its listener; the head and
   * home layouts are reachable only through these fields.
   */
  private View viewEditIcon;

  private View viewSaveName;

  private View viewPersonalSex;

  private View viewSaveDes;

  private View viewPersonalHead;

  private View viewPersonalHome;

  @UiThread
  public UserPersonalInfoActivity_ViewBinding(UserPersonalInfoActivity target) {
    // This form searches the whole window's decor view, so it must run after the content layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPersonalInfoActivity_ViewBinding(final UserPersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when an id is missing from the layout, naming the field or
    // method in the message, and castView also checks the view's type.
    target.editTextInputUserName = Utils.findRequiredViewAsType(source, R.id.editText_input_userName, "field 'editTextInputUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageView_editIcon, "field 'imageViewEditIcon' and method 'onViewClicked'");
    target.imageViewEditIcon = Utils.castView(view, R.id.imageView_editIcon, "field 'imageViewEditIcon'", ImageView.class);
    viewEditIcon = view;
    // DebouncingOnClickListener lets only one of several taps that arrive together through, so a
    // quick double tap on a save button calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_save_name, "field 'textViewSaveName' and method 'onViewClicked'");
    target.textViewSaveName = Utils.castView(view, R.id.textView_save_name, "field 'textViewSaveName'", TextView.class);
    viewSaveName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_personalSex, "field 'relativeLayoutPersonalSex' and method 'onViewClicked'");
    target.relativeLayoutPersonalSex = Utils.castView(view, R.id.relativeLayout_personalSex, "field 'relativeLayoutPersonalSex'", RelativeLayout.class);
    viewPersonalSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_save_des, "field 'textViewSaveDes' and method 'onViewClicked'");
    target.textViewSaveDes = Utils.castView(view, R.id.textView_save_des, "field 'textViewSaveDes'", TextView.class);
    viewSaveDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editTextInputDes = Utils.findRequiredViewAsType(source, R.id.editText_input_des, "field 'editTextInputDes'", EditText.class);
    target.textViewPersonalSex = Utils.findRequiredViewAsType(source, R.id.textView_personalSex, "field 'textViewPersonalSex'", TextView.class);
    target.textViewInputDesLimit = Utils.findRequiredViewAsType(source, R.id.textView_input_desLimit, "field 'textViewInputDesLimit'", TextView.class);
    target.imageViewUserHead = Utils.findRequiredViewAsType(source, R.id.imageView_user_head, "field 'imageViewUserHead'", ShapeableImageView.class);
    target.imageViewPersonalBg = Utils.findRequiredViewAsType(source, R.id.imageView_personalBg, "field 'imageViewPersonalBg'", ImageView.class);
    target.headerState = Utils.findRequiredViewAsType(source, R.id.header_state, "field 'headerState'", TextView.class);
    // The head and home layouts have no field in the activity and are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.relativeLayout_personalHead, "method 'onViewClicked'");
    viewPersonalHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_personalHome, "method 'onViewClicked'");
    viewPersonalHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPersonalInfoActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextInputUserName = null;
    target.imageViewEditIcon = null;
    target.textViewSaveName = null;
    target.relativeLayoutPersonalSex = null;
    target.textViewSaveDes = null;
    target.editTextInputDes = null;
    target.textViewPersonalSex = null;
    target.textViewInputDesLimit = null;
    target.imageViewUserHead = null;
    target.imageViewPersonalBg = null;
    target.headerState = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners that captured target.
    viewEditIcon.setOnClickListener(null);
    viewEditIcon = null;
    viewSaveName.setOnClickListener(null);
    viewSaveName = null;
    viewPersonalSex.setOnClickListener(null);
    viewPersonalSex = null;
    viewSaveDes.setOnClickListener(null);
    viewSaveDes = null;
    viewPersonalHead.setOnClickListener(null);
    viewPersonalHead = null;
    viewPersonalHome.setOnClickListener(null);
    viewPersonalHome = null;
  }
}
