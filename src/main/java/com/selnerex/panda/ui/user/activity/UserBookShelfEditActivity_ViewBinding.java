/*
 * Attaches the edit activity's views to its fields and routes clicks on the select-all and delete
 * labels to onViewClicked. unbind reverses this and may run only once.
 */
package com.selnerex.panda.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class UserBookShelfEditActivity_ViewBinding implements Unbinder {
  private UserBookShelfEditActivity target;

  private View allTextClickView;

  private View delTextClickView;

  @UiThread
  public UserBookShelfEditActivity_ViewBinding(UserBookShelfEditActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBookShelfEditActivity_ViewBinding(final UserBookShelfEditActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the layout lacks the id, and the message names the field it
    // was for.
    target.recyclerViewBookShelfEdit = Utils.findRequiredViewAsType(source, R.id.recyclerView_book_shelf_edit, "field 'recyclerViewBookShelfEdit'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textView_all_text, "field 'textViewAllText' and method 'onViewClicked'");
    target.textViewAllText = Utils.castView(view, R.id.textView_all_text, "field 'textViewAllText'", TextView.class);
    allTextClickView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, which keeps a
    // double tap from opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_del_text, "field 'textViewDelText' and method 'onViewClicked'");
    target.textViewDelText = Utils.castView(view, R.id.textView_del_text, "field 'textViewDelText'", TextView.class);
    delTextClickView = view;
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
    UserBookShelfEditActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewBookShelfEdit = null;
    target.textViewAllText = null;
    target.textViewDelText = null;

    // Clearing the listeners stops the views from holding on to the activity.
    allTextClickView.setOnClickListener(null);
    allTextClickView = null;
    delTextClickView.setOnClickListener(null);
    delTextClickView = null;
  }
}
