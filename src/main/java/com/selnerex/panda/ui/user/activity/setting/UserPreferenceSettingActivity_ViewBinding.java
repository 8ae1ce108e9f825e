/*
 * Connects UserPreferenceSettingActivity's annotated fields to views in its layout and sends
 * clicks on the finish and back views to onViewClicked. The one-argument constructor uses the
 * activity's decor view as the search root. The two-argument constructor does the lookups, fails
 * when a required id is missing or has the wrong type, and keeps the two clickable views so unbind
 * can detach them. unbind clears every bound field and listener, and a second call throws.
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

public class UserPreferenceSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Set to null on unbind, which is how a repeated unbind is detected.
   */
  private UserPreferenceSettingActivity target;

  private View viewBack;

  private View viewFinishBtn;

  @UiThread
  public UserPreferenceSettingActivity_ViewBinding(UserPreferenceSettingActivity target) {
    // Searches the whole window, so every id must appear somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPreferenceSettingActivity_ViewBinding(final UserPreferenceSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerViewPreferenceSetting = Utils.findRequiredViewAsType(source, R.id.recyclerView_preference_setting, "field 'recyclerViewPreferenceSetting'", RecyclerView.class);
    // The finish view is both a bound field and a click source, so it is looked up once and used
    // for both.
    view = Utils.findRequiredView(source, R.id.textView_finishBtn, "field 'textViewFinishBtn' and method 'onViewClicked'");
    target.textViewFinishBtn = Utils.castView(view, R.id.textView_finishBtn, "field 'textViewFinishBtn'", TextView.class);
    viewFinishBtn = view;
    // Clicks go through a debouncing listener before reaching onViewClicked, which tells the two
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewPreferenceBg = Utils.findRequiredViewAsType(source, R.id.viewPreferenceBg, "field 'viewPreferenceBg'", ImageView.class);
    target.imageviewPreferenceHeadBg = Utils.findRequiredViewAsType(source, R.id.imageview_PreferenceHeadBg, "field 'imageviewPreferenceHeadBg'", ImageView.class);
    // The back view has no field of its own. It is kept only so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.imageView_imageBack, "method 'onViewClicked'");
    viewBack = view;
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
    UserPreferenceSettingActivity target = this.target;
    // Clearing target first makes any later call throw instead of clearing the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPreferenceSetting = null;
    target.textViewFinishBtn = null;
    target.viewPreferenceBg = null;
    target.imageviewPreferenceHeadBg = null;

    // Removing the listeners drops their anonymous classes, which hold the activity as target.
    viewFinishBtn.setOnClickListener(null);
    viewFinishBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
