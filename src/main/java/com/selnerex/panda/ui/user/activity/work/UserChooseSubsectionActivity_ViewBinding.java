/*
 * Connects the volume chooser to its layout. It stores the title, the right-hand button and the
 * list in the activity's fields. Clicks on the right-hand, back and add buttons all go to the
 * activity's onViewClicked, which tells them apart by view id. unbind clears the fields and
 * listeners, and it can run only once.
 */
package com.selnerex.panda.ui.user.activity.work;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class UserChooseSubsectionActivity_ViewBinding implements Unbinder {
  private UserChooseSubsectionActivity target;

  /**
   * Click views are kept only so unbind can remove their listeners.
   */
  private View rightBtnView;

  /**
   * The back and add buttons have no field on the activity and are bound only for their clicks.
   */
  private View backView;

  private View addSubsectionView;

  @UiThread
  public UserChooseSubsectionActivity_ViewBinding(UserChooseSubsectionActivity target) {
    // Views are looked up from the window's decor view, which covers the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserChooseSubsectionActivity_ViewBinding(final UserChooseSubsectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.textViewBaseTitle = Utils.findRequiredViewAsType(source, R.id.textView_baseTitle, "field 'textViewBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_rightBtn, "field 'textViewRightBtn' and method 'onViewClicked'");
    target.textViewRightBtn = Utils.castView(view, R.id.textView_rightBtn, "field 'textViewRightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewChooseSubsection = Utils.findRequiredViewAsType(source, R.id.recyclerView_chooseSubsection, "field 'recyclerViewChooseSubsection'", RecyclerView.class);
    // The description names only the method, because the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.imageView_baseBackBtn, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_addSubsectionBtn, "method 'onViewClicked'");
    addSubsectionView = view;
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
    UserChooseSubsectionActivity target = this.target;
    // Clearing the target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewBaseTitle = null;
    target.textViewRightBtn = null;
    target.recyclerViewChooseSubsection = null;

    // All three listeners are removed so the views stop holding references to the activity.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    addSubsectionView.setOnClickListener(null);
    addSubsectionView = null;
  }
}
