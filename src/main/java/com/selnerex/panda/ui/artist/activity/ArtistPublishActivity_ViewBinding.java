/*
 * Connects ArtistPublishActivity's annotated fields to views in its layout and sends clicks on six
 * views to its onViewClicked, then undoes that in unbind. The constructor looks up each required
 * view by id, casts it and stores it in the activity's public field; the clickable ones are also
 * kept in private fields so unbind can detach their listeners. unbind works once; a second call
 * throws IllegalStateException.
 */
package com.selnerex.panda.ui.artist.activity;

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

public class ArtistPublishActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  private ArtistPublishActivity target;

  /**
   * Each of these holds a view that got a click listener, kept only so unbind can remove it.
   */
  private View view7f0a034c;

  private View view7f0a034b;

  private View view7f0a0844;

  private View view7f0a0384;

  private View view7f0a0856;

  private View view7f0a0320;

  @UiThread
  public ArtistPublishActivity_ViewBinding(ArtistPublishActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistPublishActivity_ViewBinding(final ArtistPublishActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method and is used in the error if the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.imageView_illustrationPic, "field 'imageViewIllustrationPic' and method 'onViewClicked'");
    target.imageViewIllustrationPic = Utils.castView(view, R.id.imageView_illustrationPic, "field 'imageViewIllustrationPic'", ImageView.class);
    view7f0a034c = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_illustrationDel, "field 'imageViewIllustrationDel' and method 'onViewClicked'");
    target.imageViewIllustrationDel = Utils.castView(view, R.id.imageView_illustrationDel, "field 'imageViewIllustrationDel'", ImageView.class);
    view7f0a034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_relationBook, "field 'textViewRelationBook' and method 'onViewClicked'");
    target.textViewRelationBook = Utils.castView(view, R.id.textView_relationBook, "field 'textViewRelationBook'", TextView.class);
    view7f0a0844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_relationBookDel, "field 'imageViewRelationBookDel' and method 'onViewClicked'");
    target.imageViewRelationBookDel = Utils.castView(view, R.id.imageView_relationBookDel, "field 'imageViewRelationBookDel'", ImageView.class);
    view7f0a0384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are only found and cast, with no stored reference or listener.
    target.textViewBaseTitle = Utils.findRequiredViewAsType(source, R.id.textView_baseTitle, "field 'textViewBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_rightBtn, "field 'textViewRightBtn' and method 'onViewClicked'");
    target.textViewRightBtn = Utils.castView(view, R.id.textView_rightBtn, "field 'textViewRightBtn'", TextView.class);
    view7f0a0856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextInputName = Utils.findRequiredViewAsType(source, R.id.editText_input_name, "field 'editTextInputName'", EditText.class);
    target.editTextInputDes = Utils.findRequiredViewAsType(source, R.id.editText_input_des, "field 'editTextInputDes'", EditText.class);
    target.editTextInputRoleName = Utils.findRequiredViewAsType(source, R.id.editText_input_roleName, "field 'editTextInputRoleName'", EditText.class);
    target.editTextInputRoleTag = Utils.findRequiredViewAsType(source, R.id.editText_input_roleTag, "field 'editTextInputRoleTag'", EditText.class);
    target.textViewDesLimit = Utils.findRequiredViewAsType(source, R.id.textView_desLimit, "field 'textViewDesLimit'", TextView.class);
    // The back view has no field in the activity; it is bound only for its click listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0a0320 = view;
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
    ArtistPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a later unbind call fails at the check above.
    this.target = null;

    target.imageViewIllustrationPic = null;
    target.imageViewIllustrationDel = null;
    target.textViewRelationBook = null;
    target.imageViewRelationBookDel = null;
    target.textViewBaseTitle = null;
    target.textViewRightBtn = null;
    target.editTextInputName = null;
    target.editTextInputDes = null;
    target.editTextInputRoleName = null;
    target.editTextInputRoleTag = null;
    target.textViewDesLimit = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    view7f0a034c.setOnClickListener(null);
    view7f0a034c = null;
    view7f0a034b.setOnClickListener(null);
    view7f0a034b = null;
    view7f0a0844.setOnClickListener(null);
    view7f0a0844 = null;
    view7f0a0384.setOnClickListener(null);
    view7f0a0384 = null;
    view7f0a0856.setOnClickListener(null);
    view7f0a0856 = null;
    view7f0a0320.setOnClickListener(null);
    view7f0a0320 = null;
  }
}
