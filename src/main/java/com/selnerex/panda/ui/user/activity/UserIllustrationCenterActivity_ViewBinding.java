/*
 * Connects the views of the UserIllustrationCenterActivity layout to the activity's fields and its
 * single click handler, in the Butter Knife binding style. The constructor looks up each view by
 * id under a source view and stores five of them in target fields. It points seven clickable views
 * at target.onViewClicked. The binding keeps its own reference to each clickable view so that
 * unbind can detach the listeners later. unbind can succeed only once, and it leaves the target's
 * view fields null again.
 */
package com.selnerex.panda.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class UserIllustrationCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks a binding that has already
   * been released.
   */
  private UserIllustrationCenterActivity target;

  /**
   * These seven View fields exist only so that unbind can remove each view's listener; three of
   * them (icon 1, icon 3 and title 3) have no matching field on the target.
   */
  private View textViewWorkTitle1View;

  private View textViewWorkCreatBtnView;

  private View imageViewWorkIcon2View;

  private View textViewWorkTitle2View;

  private View imageViewWorkIcon1View;

  private View imageViewWorkIcon3View;

  private View textViewWorkTitle3View;

  @UiThread
  public UserIllustrationCenterActivity_ViewBinding(UserIllustrationCenterActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found by its id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserIllustrationCenterActivity_ViewBinding(UserIllustrationCenterActivity target,
      View source) {
    this.target = target;

    // The tips text is bound as a field only; it gets no click listener and no View field in the
    // binding.
    target.textViewWorkTips = Utils.findRequiredViewAsType(source, R.id.textView_workTips, "field 'textViewWorkTips'", TextView.class);
    View view;
    // The description string goes into the error raised when the id is missing, so a missing
    // required view fails at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.textView_workTitle1, "field 'textViewWorkTitle1' and method 'onViewClicked'");
    target.textViewWorkTitle1 = Utils.castView(view, R.id.textView_workTitle1, "field 'textViewWorkTitle1'", TextView.class);
    textViewWorkTitle1View = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. All seven
    // listeners pass the clicked view to the same onViewClicked, which has to tell the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_workCreatBtn, "field 'textViewWorkCreatBtn' and method 'onViewClicked'");
    target.textViewWorkCreatBtn = Utils.castView(view, R.id.textView_workCreatBtn, "field 'textViewWorkCreatBtn'", TextView.class);
    textViewWorkCreatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_workIcon2, "field 'imageViewWorkIcon2' and method 'onViewClicked'");
    target.imageViewWorkIcon2 = Utils.castView(view, R.id.imageView_workIcon2, "field 'imageViewWorkIcon2'", ImageView.class);
    imageViewWorkIcon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_workTitle2, "field 'textViewWorkTitle2' and method 'onViewClicked'");
    target.textViewWorkTitle2 = Utils.castView(view, R.id.textView_workTitle2, "field 'textViewWorkTitle2'", TextView.class);
    textViewWorkTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are looked up only to attach a click listener; the target has no field
    // for them, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.imageView_workIcon1, "method 'onViewClicked'");
    imageViewWorkIcon1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_workIcon3, "method 'onViewClicked'");
    imageViewWorkIcon3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_workTitle3, "method 'onViewClicked'");
    textViewWorkTitle3View = view;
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
    UserIllustrationCenterActivity target = this.target;
    // A second call to unbind fails here instead of passing silently, because the first call set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops its references to the views, so they can be released with
    // the layout.
    target.textViewWorkTips = null;
    target.textViewWorkTitle1 = null;
    target.textViewWorkCreatBtn = null;
    target.imageViewWorkIcon2 = null;
    target.textViewWorkTitle2 = null;

    // Listeners are removed through the binding's own View fields, which also covers the three
    // views that have no target field.
    textViewWorkTitle1View.setOnClickListener(null);
    textViewWorkTitle1View = null;
    textViewWorkCreatBtnView.setOnClickListener(null);
    textViewWorkCreatBtnView = null;
    imageViewWorkIcon2View.setOnClickListener(null);
    imageViewWorkIcon2View = null;
    textViewWorkTitle2View.setOnClickListener(null);
    textViewWorkTitle2View = null;
    imageViewWorkIcon1View.setOnClickListener(null);
    imageViewWorkIcon1View = null;
    imageViewWorkIcon3View.setOnClickListener(null);
    imageViewWorkIcon3View = null;
    textViewWorkTitle3View.setOnClickListener(null);
    textViewWorkTitle3View = null;
  }
}
