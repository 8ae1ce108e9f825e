/*
 * Wires the activity's views. The constructor looks up each required view in the given root,
 * stores it into the activity's fields, and routes taps on the right button and the back image to
 * onViewClicked through debouncing listeners. unbind clears those fields and detaches the
 * listeners, and it can run only once per binding.
 */
package com.selnerex.panda.ui.user.activity.illustration;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;
import com.selnerex.widget.refresh.MySmartRefreshLayout;

public class UserIllustrationManageActivity_ViewBinding implements Unbinder {
  private UserIllustrationManageActivity target;

  private View rightBtnView;

  private View baseBackView;

  @UiThread
  public UserIllustrationManageActivity_ViewBinding(UserIllustrationManageActivity target) {
    // With only the activity given, the search root is its window's decor view, which covers the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserIllustrationManageActivity_ViewBinding(final UserIllustrationManageActivity target,
      View source) {
    this.target = target;

    View view;
    // Bind fails with an exception naming the field if a view is missing or of another type.
    target.textViewBaseTitle = Utils.findRequiredViewAsType(source, R.id.textView_base_title, "field 'textViewBaseTitle'", TextView.class);
    // The right button is both a field and a click target. It is looked up once, cast for the
    // field, and kept in rightBtnView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.textView_rightBtn, "field 'textViewRightBtn' and method 'onViewClicked'");
    target.textViewRightBtn = Utils.castView(view, R.id.textView_rightBtn, "field 'textViewRightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerViewArtistManage = Utils.findRequiredViewAsType(source, R.id.recyclerView_artistManage, "field 'recyclerViewArtistManage'", RecyclerView.class);
    target.smartRefreshLayoutBaseList = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_baseList, "field 'smartRefreshLayoutBaseList'", MySmartRefreshLayout.class);
    // The back image has a click handler but no field. Its view is kept only so unbind can clear
    // it.
    view = Utils.findRequiredView(source, R.id.imageView_baseBack, "method 'onViewClicked'");
    baseBackView = view;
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
    UserIllustrationManageActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewBaseTitle = null;
    target.textViewRightBtn = null;
    target.recyclerViewArtistManage = null;
    target.smartRefreshLayoutBaseList = null;

    // Detaching the listeners stops the views from calling back into the activity after unbind.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    baseBackView.setOnClickListener(null);
    baseBackView = null;
  }
}
