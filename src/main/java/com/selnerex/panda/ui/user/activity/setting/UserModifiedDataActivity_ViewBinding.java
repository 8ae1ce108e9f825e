/*
 * Wires UserModifiedDataActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id and fails if a required one is missing or has the wrong
 * type. It routes the avatar, caption and confirm views to onViewClicked, which switches on the
 * view id. References to those three clickable views are kept only so that unbind can remove their
 * listeners; unbind clears the activity's fields and may be called only once.
 */
package com.selnerex.panda.ui.user.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class UserModifiedDataActivity_ViewBinding implements Unbinder {
  private UserModifiedDataActivity target;

  private View imageViewUserHeadView;

  private View textViewModifyThePictureView;

  private View textViewConfirmBtnView;

  @UiThread
  public UserModifiedDataActivity_ViewBinding(UserModifiedDataActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserModifiedDataActivity_ViewBinding(final UserModifiedDataActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing, naming both the
    // field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.imageViewUserHead, "field 'imageViewUserHead' and method 'onViewClicked'");
    target.imageViewUserHead = Utils.castView(view, R.id.imageViewUserHead, "field 'imageViewUserHead'", ImageView.class);
    imageViewUserHeadView = view;
    // The debouncing listener ignores a repeat click until the first one has been dispatched, so a
    // quick double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_Modify_the_picture, "field 'textViewModifyThePicture' and method 'onViewClicked'");
    target.textViewModifyThePicture = Utils.castView(view, R.id.textView_Modify_the_picture, "field 'textViewModifyThePicture'", TextView.class);
    textViewModifyThePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The name field and tvNickname get no listener, so no view reference is kept for them.
    target.editTextInputUserName = Utils.findRequiredViewAsType(source, R.id.editText_input_userName, "field 'editTextInputUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_confirmBtn, "field 'textViewConfirmBtn' and method 'onViewClicked'");
    target.textViewConfirmBtn = Utils.castView(view, R.id.textView_confirmBtn, "field 'textViewConfirmBtn'", TextView.class);
    textViewConfirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserModifiedDataActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewUserHead = null;
    target.textViewModifyThePicture = null;
    target.editTextInputUserName = null;
    target.textViewConfirmBtn = null;
    target.tvNickname = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    imageViewUserHeadView.setOnClickListener(null);
    imageViewUserHeadView = null;
    textViewModifyThePictureView.setOnClickListener(null);
    textViewModifyThePictureView = null;
    textViewConfirmBtnView.setOnClickListener(null);
    textViewConfirmBtnView = null;
  }
}
