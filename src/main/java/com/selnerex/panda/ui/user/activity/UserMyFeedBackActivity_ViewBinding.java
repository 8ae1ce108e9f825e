/*
 * Binds the feedback activity's four view fields and two click handlers from a root view, and
 * clears them on unbind. The constructor looks up each id under source through
 * findRequiredViewAsType and findRequiredView, which fail when a view is missing or has the wrong
 * type. Both clickable views forward to onViewClicked through DebouncingOnClickListener, and
 * unbind detaches the listeners and nulls the fields.
 */
package com.selnerex.panda.ui.user.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;
import com.selnerex.widget.refresh.MySmartRefreshLayout;
import com.selnerex.widget.view.ReboundScrollView;

public class UserMyFeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected.
   */
  private UserMyFeedBackActivity target;

  private View addPicView;

  private View sendMessageView;

  @UiThread
  public UserMyFeedBackActivity_ViewBinding(UserMyFeedBackActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMyFeedBackActivity_ViewBinding(UserMyFeedBackActivity target, View source) {
    this.target = target;

    target.recyclerViewFeedback = Utils.findRequiredViewAsType(source, R.id.recyclerView_feedback, "field 'recyclerViewFeedback'", RecyclerView.class);
    target.editTextReplyContent = Utils.findRequiredViewAsType(source, R.id.editText_replyContent, "field 'editTextReplyContent'", EditText.class);
    target.scrollViewFeedback = Utils.findRequiredViewAsType(source, R.id.scrollView_feedback, "field 'scrollViewFeedback'", ReboundScrollView.class);
    target.smartRefreshLayoutBaseList = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_baseList, "field 'smartRefreshLayoutBaseList'", MySmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imageView_addPic, "method 'onViewClicked'");
    // Kept so that unbind can remove the listener later.
    addPicView = view;
    // DebouncingOnClickListener drops a click that arrives before the click handling is re-enabled
    // after an earlier one, so fast repeated taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_sendMessage, "method 'onViewClicked'");
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMyFeedBackActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewFeedback = null;
    target.editTextReplyContent = null;
    target.scrollViewFeedback = null;
    target.smartRefreshLayoutBaseList = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which refer
    // back to target.
    addPicView.setOnClickListener(null);
    addPicView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
  }
}
