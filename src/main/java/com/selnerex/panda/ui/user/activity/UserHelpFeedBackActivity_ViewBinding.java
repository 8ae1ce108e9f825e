/*
 * Binds the seven view fields of the help-and-feedback form to the activity and sends clicks on
 * the add-picture icon and the submit text to its onViewClicked. Construction does every lookup
 * and wires the listeners. unbind clears the fields and detaches the two listeners, and it throws
 * if called again.
 */
package com.selnerex.panda.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class UserHelpFeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it first, so a second call is caught.
   */
  private UserHelpFeedBackActivity target;

  /**
   * This and commitView are held only so that unbind can remove their click listeners.
   */
  private View addPicView;

  private View commitView;

  @UiThread
  public UserHelpFeedBackActivity_ViewBinding(UserHelpFeedBackActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHelpFeedBackActivity_ViewBinding(final UserHelpFeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is absent or has the wrong
    // type, so a layout change shows up at bind time.
    target.editTextInputQuestionDes = Utils.findRequiredViewAsType(source, R.id.editText_input_questionDes, "field 'editTextInputQuestionDes'", EditText.class);
    target.linearLayoutImageView = Utils.findRequiredViewAsType(source, R.id.linearLayout_imageView, "field 'linearLayoutImageView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageView_addPic, "field 'imageViewAddPic' and method 'onViewClicked'");
    target.imageViewAddPic = Utils.castView(view, R.id.imageView_addPic, "field 'imageViewAddPic'", ImageView.class);
    addPicView = view;
    // Both listeners feed one handler that branches on view id. Debouncing drops a repeat click
    // that lands before the earlier one finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_commitText, "field 'textViewCommitText' and method 'onViewClicked'");
    target.textViewCommitText = Utils.castView(view, R.id.textView_commitText, "field 'textViewCommitText'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextInputQq = Utils.findRequiredViewAsType(source, R.id.editText_input_qq, "field 'editTextInputQq'", EditText.class);
    target.editTextInputMobile = Utils.findRequiredViewAsType(source, R.id.editText_input_mobile, "field 'editTextInputMobile'", EditText.class);
    target.textViewPresentation = Utils.findRequiredViewAsType(source, R.id.textView_presentation, "field 'textViewPresentation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHelpFeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextInputQuestionDes = null;
    target.linearLayoutImageView = null;
    target.imageViewAddPic = null;
    target.textViewCommitText = null;
    target.editTextInputQq = null;
    target.editTextInputMobile = null;
    target.textViewPresentation = null;

    // The listeners are removed so the views no longer call back into the released activity.
    addPicView.setOnClickListener(null);
    addPicView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
