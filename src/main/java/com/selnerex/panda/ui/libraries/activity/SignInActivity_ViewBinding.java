/*
 * Wires the annotated view fields of SignInActivity to views in its layout and routes clicks on
 * the make-up button to onViewClicked through a debouncing listener; unbind reverses both.
 */
package com.selnerex.panda.ui.libraries.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been nulled.
   */
  private View imageViewRetroactiveView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted field name if the id is missing or the view has
    // another type.
    target.signList = Utils.findRequiredViewAsType(source, R.id.signList, "field 'signList'", RecyclerView.class);
    target.stepContinuousList = Utils.findRequiredViewAsType(source, R.id.step_continuous_list, "field 'stepContinuousList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ImageViewRetroactive, "field 'ImageViewRetroactive' and method 'onViewClicked'");
    target.ImageViewRetroactive = Utils.castView(view, R.id.ImageViewRetroactive, "field 'ImageViewRetroactive'", ImageView.class);
    imageViewRetroactiveView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one burst of taps
    // opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.signDayNum = Utils.findRequiredViewAsType(source, R.id.signDayNum, "field 'signDayNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signList = null;
    target.stepContinuousList = null;
    target.ImageViewRetroactive = null;
    target.signDayNum = null;

    imageViewRetroactiveView.setOnClickListener(null);
    imageViewRetroactiveView = null;
  }
}
