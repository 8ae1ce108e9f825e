/*
 * Wires the preference screen's views. The constructor looks up four required views in the given
 * root, stores them into the activity's fields, and routes taps on the finish button and the skip
 * text to onViewClicked through debouncing listeners. unbind clears those fields and listeners,
 * and it may run only once.
 */
package com.selnerex.panda.ui.user.activity.setting;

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

public class UserPreferenceJumpActivity_ViewBinding implements Unbinder {
  private UserPreferenceJumpActivity target;

  private View finishBtnView;

  private View jumpView;

  @UiThread
  public UserPreferenceJumpActivity_ViewBinding(UserPreferenceJumpActivity target) {
    // With only the activity given, the search root is its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPreferenceJumpActivity_ViewBinding(final UserPreferenceJumpActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerViewPreferenceSetting = Utils.findRequiredViewAsType(source, R.id.recyclerView_preference_setting, "field 'recyclerViewPreferenceSetting'", RecyclerView.class);
    // The finish button is both a field and a click target. It is found once, cast for the field,
    // and kept in finishBtnView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.textView_finishBtn, "field 'textViewFinishBtn' and method 'onViewClicked'");
    target.textViewFinishBtn = Utils.castView(view, R.id.textView_finishBtn, "field 'textViewFinishBtn'", TextView.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Binding fails with an exception naming the field if either image view is missing or is not
    // an ImageView.
    target.viewPreferenceBg = Utils.findRequiredViewAsType(source, R.id.viewPreferenceBg, "field 'viewPreferenceBg'", ImageView.class);
    target.imageviewPreferenceHeadBg = Utils.findRequiredViewAsType(source, R.id.imageview_PreferenceHeadBg, "field 'imageviewPreferenceHeadBg'", ImageView.class);
    // The skip text has only a click handler and no field. Its view is kept so unbind can clear
    // it.
    view = Utils.findRequiredView(source, R.id.textView_jump, "method 'onViewClicked'");
    jumpView = view;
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
    UserPreferenceJumpActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPreferenceSetting = null;
    target.textViewFinishBtn = null;
    target.viewPreferenceBg = null;
    target.imageviewPreferenceHeadBg = null;

    // Detaching the listeners keeps the views from calling the activity after unbind.
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    jumpView.setOnClickListener(null);
    jumpView = null;
  }
}
