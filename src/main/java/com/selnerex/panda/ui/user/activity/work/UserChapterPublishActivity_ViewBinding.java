/*
 * Connects the chapter publish screen to its layout. It stores its five TextViews in the
 * activity's fields and sends commit button clicks to the activity's onViewClicked. unbind clears
 * them again. Each lookup is required, so a layout without one of these ids throws and names the
 * field.
 */
package com.selnerex.panda.ui.user.activity.work;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class UserChapterPublishActivity_ViewBinding implements Unbinder {
  private UserChapterPublishActivity target;

  /**
   * The commit button's view is kept only so unbind can remove its listener.
   */
  private View commitBtnView;

  @UiThread
  public UserChapterPublishActivity_ViewBinding(UserChapterPublishActivity target) {
    // Views are looked up from the window's decor view, which covers the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserChapterPublishActivity_ViewBinding(final UserChapterPublishActivity target,
      View source) {
    this.target = target;

    View view;
    target.textViewBookTitle = Utils.findRequiredViewAsType(source, R.id.textView_bookTitle, "field 'textViewBookTitle'", TextView.class);
    target.textViewChapterType = Utils.findRequiredViewAsType(source, R.id.textView_chapter_type, "field 'textViewChapterType'", TextView.class);
    target.textViewChapterNum = Utils.findRequiredViewAsType(source, R.id.textView_chapter_num, "field 'textViewChapterNum'", TextView.class);
    target.textViewChapterCurrent = Utils.findRequiredViewAsType(source, R.id.textView_chapter_current, "field 'textViewChapterCurrent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_commitBtn, "field 'tvCommitBtn' and method 'onViewClicked'");
    target.tvCommitBtn = Utils.castView(view, R.id.textView_commitBtn, "field 'tvCommitBtn'", TextView.class);
    commitBtnView = view;
    // Debouncing drops a second tap that comes before the reset of the first. The activity also
    // guards against double sends itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserChapterPublishActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewBookTitle = null;
    target.textViewChapterType = null;
    target.textViewChapterNum = null;
    target.textViewChapterCurrent = null;
    target.tvCommitBtn = null;

    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
