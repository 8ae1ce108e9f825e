/*
 * Connects DynamicPublishActivity to its layout: the constructor finds each required view by id,
 * casts it to its field's type, stores it on the activity, and sends clicks on five views to
 * onViewClicked. Each click goes through a DebouncingOnClickListener, which drops rapid repeat
 * clicks. The one-argument constructor searches the activity's window decor view. unbind undoes
 * this by clearing the activity's fields and removing every click listener, and it throws if it is
 * called a second time.
 */
package com.selnerex.panda.ui.dynamic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class DynamicPublishActivity_ViewBinding implements Unbinder {
  private DynamicPublishActivity target;

  /**
   * Each view7f... field holds one clickable view, so unbind can detach its listener later.
   */
  private View view7f0900c0;

  private View view7f0904a0;

  private View view7f0903d6;

  private View view7f0904e0;

  private View view7f0900c2;

  @UiThread
  public DynamicPublishActivity_ViewBinding(DynamicPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicPublishActivity_ViewBinding(final DynamicPublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a renamed id shows up at bind time.
    view = Utils.findRequiredView(source, R.id.textView_addImage, "field 'textViewAddImage' and method 'onViewClicked'");
    target.textViewAddImage = Utils.castView(view, R.id.textView_addImage, "field 'textViewAddImage'", TextView.class);
    view7f0904a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_relationBook, "field 'textViewRelationBook' and method 'onViewClicked'");
    target.textViewRelationBook = Utils.castView(view, R.id.textView_relationBook, "field 'textViewRelationBook'", TextView.class);
    view7f0904e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up and cast, and are not kept in a view7f...
    // field.
    target.editTextInputDynamic = Utils.findRequiredViewAsType(source, R.id.editText_input_dynamic, "field 'editTextInputDynamic'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_publish_btn, "field 'textViewPublishBtn' and method 'onViewClicked'");
    target.textViewPublishBtn = Utils.castView(view, R.id.textView_publish_btn, "field 'textViewPublishBtn'", TextView.class);
    view7f0903d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayoutImageView = Utils.findRequiredViewAsType(source, R.id.linearLayout_imageView, "field 'linearLayoutImageView'", LinearLayout.class);
    target.relativeLayoutRelationBook = Utils.findRequiredViewAsType(source, R.id.relativeLayout_relationBook, "field 'relativeLayoutRelationBook'", RelativeLayout.class);
    target.relativeLayoutPublishContent = Utils.findRequiredViewAsType(source, R.id.relativeLayout_publishContent, "field 'relativeLayoutPublishContent'", RelativeLayout.class);
    target.textViewInputProgress = Utils.findRequiredViewAsType(source, R.id.textView_input_progress, "field 'textViewInputProgress'", TextView.class);
    target.textViewBaseTitle = Utils.findRequiredViewAsType(source, R.id.textView_base_title, "field 'textViewBaseTitle'", TextView.class);
    target.textViewBookTitle = Utils.findRequiredViewAsType(source, R.id.textView_bookTitle, "field 'textViewBookTitle'", TextView.class);
    target.imageViewBookPic = Utils.findRequiredViewAsType(source, R.id.imageView_bookPic, "field 'imageViewBookPic'", ImageView.class);
    target.textViewBookAuthor = Utils.findRequiredViewAsType(source, R.id.textView_bookAuthor, "field 'textViewBookAuthor'", TextView.class);
    // The back and book-delete views are only clickable and have no activity field, so they are
    // kept just in view7f... fields.
    view = Utils.findRequiredView(source, R.id.imageView_back, "method 'onViewClicked'");
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_bookDel, "method 'onViewClicked'");
    view7f0900c2 = view;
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
    DynamicPublishActivity target = this.target;
    // A null target means unbind already ran, and a second call is rejected instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAddImage = null;
    target.textViewRelationBook = null;
    target.editTextInputDynamic = null;
    target.textViewPublishBtn = null;
    target.linearLayoutImageView = null;
    target.relativeLayoutRelationBook = null;
    target.relativeLayoutPublishContent = null;
    target.textViewInputProgress = null;
    target.textViewBaseTitle = null;
    target.textViewBookTitle = null;
    target.imageViewBookPic = null;
    target.textViewBookAuthor = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view7f0904a0.setOnClickListener(null);
    view7f0904a0 = null;
    view7f0904e0.setOnClickListener(null);
    view7f0904e0 = null;
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
  }
}
