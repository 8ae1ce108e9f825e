/*
 * Finds the publish button and comment box in PublishCommentBottomDialog's layout, stores them in
 * its fields and sends button clicks to onViewClicked. unbind nulls both fields and removes the
 * button's listener.
 */
package com.selnerex.panda.ui.dynamic.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class PublishCommentBottomDialog_ViewBinding implements Unbinder {
  private PublishCommentBottomDialog target;

  /**
   * Holds the publish button so unbind can remove its click listener.
   */
  private View view2131363877;

  @UiThread
  public PublishCommentBottomDialog_ViewBinding(PublishCommentBottomDialog target) {
    // Uses the outer dialog's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCommentBottomDialog_ViewBinding(PublishCommentBottomDialog target, View source) {
    this.target = target;

    View view;
    // The publish button receives both a field and a debounced click listener, while the comment
    // box below receives only a field.
    view = Utils.findRequiredView(source, R.id.textView_publishBtn, "field 'textViewPublishBtn' and method 'onViewClicked'");
    target.textViewPublishBtn = Utils.castView(view, R.id.textView_publishBtn, "field 'textViewPublishBtn'", TextView.class);
    view2131363877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextInputComment = Utils.findRequiredViewAsType(source, R.id.editText_input_comment, "field 'editTextInputComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishCommentBottomDialog target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewPublishBtn = null;
    target.editTextInputComment = null;

    view2131363877.setOnClickListener(null);
    view2131363877 = null;
  }
}
