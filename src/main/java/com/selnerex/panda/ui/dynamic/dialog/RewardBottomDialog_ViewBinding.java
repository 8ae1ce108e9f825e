/*
 * Connects RewardBottomDialog's annotated fields and its click handler to views in the inflated
 * layout. The constructor looks up each view by id and fails if a view is missing or has the wrong
 * type. It routes the send, decrease and increase buttons to onViewClicked, and unbind reverses
 * this.
 */
package com.selnerex.panda.ui.dynamic.dialog;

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

public class RewardBottomDialog_ViewBinding implements Unbinder {
  private RewardBottomDialog target;

  /**
   * Kept so that unbind can remove the send button's listener. The next two fields do the same for
   * the decrease and increase buttons.
   */
  private View view7f0a0850;

  private View view7f0a0382;

  private View view7f0a0314;

  @UiThread
  public RewardBottomDialog_ViewBinding(RewardBottomDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerViewRewardList = Utils.findRequiredViewAsType(source, R.id.recyclerView_rewardList, "field 'recyclerViewRewardList'", RecyclerView.class);
    target.textViewRewardNum = Utils.findRequiredViewAsType(source, R.id.textView_rewardNum, "field 'textViewRewardNum'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_rewardBtn, "method 'onViewClicked'");
    view7f0a0850 = view;
    // A debouncing listener drops rapid repeat clicks, so a quick double tap on send calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_reducePic, "method 'onViewClicked'");
    view7f0a0382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_addPic, "method 'onViewClicked'");
    view7f0a0314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Can run only once, because a second call finds target cleared and throws. It nulls the
   * dialog's view fields and removes all three click listeners, so the dialog no longer holds the
   * layout's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    RewardBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRewardList = null;
    target.textViewRewardNum = null;
    target.ivHeader = null;
    target.tvAuthorName = null;

    view7f0a0850.setOnClickListener(null);
    view7f0a0850 = null;
    view7f0a0382.setOnClickListener(null);
    view7f0a0382 = null;
    view7f0a0314.setOnClickListener(null);
    view7f0a0314 = null;
  }
}
