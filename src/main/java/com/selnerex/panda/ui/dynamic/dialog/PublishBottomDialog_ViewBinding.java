/*
 * Finds the six publish views in PublishBottomDialog's inflated layout, stores them in its fields,
 * and sends every click on them to onViewClicked. unbind reverses both steps: it nulls the
 * dialog's fields, removes each click listener and drops the stored views. Only the two-argument
 * constructor exists here, matching ButterKnife.bind(this, view) in the dialog.
 */
package com.selnerex.panda.ui.dynamic.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class PublishBottomDialog_ViewBinding implements Unbinder {
  private PublishBottomDialog target;

  /**
   * This and the five fields below keep each clicked view so unbind can remove its listener later.
   */
  private View view2131362674;

  private View view2131362675;

  private View view2131362676;

  private View view2131363878;

  private View view2131363879;

  private View view2131363881;

  @UiThread
  public PublishBottomDialog_ViewBinding(PublishBottomDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming both the field and the method if the id is
    // missing. castView then checks the type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.imageView_publishDynamic, "field 'imageViewPublishDynamic' and method 'onViewClicked'");
    target.imageViewPublishDynamic = Utils.castView(view, R.id.imageView_publishDynamic, "field 'imageViewPublishDynamic'", ImageView.class);
    view2131362674 = view;
    // A DebouncingOnClickListener drops clicks that arrive before the next frame after a handled
    // click, so a rapid double tap yields one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, store and listen steps repeat for the illustration icon.
    view = Utils.findRequiredView(source, R.id.imageView_publishIllustration, "field 'imageViewPublishIllustration' and method 'onViewClicked'");
    target.imageViewPublishIllustration = Utils.castView(view, R.id.imageView_publishIllustration, "field 'imageViewPublishIllustration'", ImageView.class);
    view2131362675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_publishWork, "field 'imageViewPublishWork' and method 'onViewClicked'");
    target.imageViewPublishWork = Utils.castView(view, R.id.imageView_publishWork, "field 'imageViewPublishWork'", ImageView.class);
    view2131362676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text labels get the same handling as the icons, so each label triggers the same action
    // as its icon.
    view = Utils.findRequiredView(source, R.id.textView_publishDynamic, "field 'textViewPublishDynamic' and method 'onViewClicked'");
    target.textViewPublishDynamic = Utils.castView(view, R.id.textView_publishDynamic, "field 'textViewPublishDynamic'", TextView.class);
    view2131363878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_publishIllustration, "field 'textViewPublishIllustration' and method 'onViewClicked'");
    target.textViewPublishIllustration = Utils.castView(view, R.id.textView_publishIllustration, "field 'textViewPublishIllustration'", TextView.class);
    view2131363879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the six views; after this every field in the dialog is set.
    view = Utils.findRequiredView(source, R.id.textView_publishWork, "field 'textViewPublishWork' and method 'onViewClicked'");
    target.textViewPublishWork = Utils.castView(view, R.id.textView_publishWork, "field 'textViewPublishWork'", TextView.class);
    view2131363881 = view;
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
    PublishBottomDialog target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog from holding references to these views.
    target.imageViewPublishDynamic = null;
    target.imageViewPublishIllustration = null;
    target.imageViewPublishWork = null;
    target.textViewPublishDynamic = null;
    target.textViewPublishIllustration = null;
    target.textViewPublishWork = null;

    // Removing the listeners stops the views from calling back into the dialog after unbind.
    view2131362674.setOnClickListener(null);
    view2131362674 = null;
    view2131362675.setOnClickListener(null);
    view2131362675 = null;
    view2131362676.setOnClickListener(null);
    view2131362676 = null;
    view2131363878.setOnClickListener(null);
    view2131363878 = null;
    view2131363879.setOnClickListener(null);
    view2131363879 = null;
    view2131363881.setOnClickListener(null);
    view2131363881 = null;
  }
}
