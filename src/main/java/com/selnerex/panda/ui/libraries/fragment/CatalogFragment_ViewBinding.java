/*
 * Binds the chapter-list fragment's layout into the fragment's view fields with ButterKnife, and
 * routes clicks on the sort icon and the back-to-top icon to the fragment's onClick. The
 * constructor must run on the UI thread after the layout holding all four ids is inflated. unbind
 * reverses the work: it clears the fragment's fields and detaches both click listeners. It may run
 * only once.
 */
package com.selnerex.panda.ui.libraries.fragment;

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

/**
 * 章节列表
 */
public class CatalogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value means the bindings are cleared, and unbind uses
   * that to reject a second call.
   */
  private CatalogFragment target;

  /**
   * These keep the click sources so unbind can detach their listeners after the fragment's fields
   * are nulled.
   */
  private View iv_sortChapterView;
  private View imageViewCatalogBackTopView;

  @UiThread
  public CatalogFragment_ViewBinding(final CatalogFragment target, View source) {
    this.target = target;

    // This throws if the id is absent from source or has the wrong type, and the message names the
    // field.
    target.textView_totalChapter = Utils.findRequiredViewAsType(source, R.id.textView_totalChapter, "field 'textView_totalChapter'", TextView.class);
    View view;
    // The view is fetched as a plain View first because it serves both as the typed field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.iv_sortChapter, "field 'iv_sortChapter' and method 'onClick'");
    target.iv_sortChapter = Utils.castView(view, R.id.iv_sortChapter, "field 'iv_sortChapter'", ImageView.class);
    iv_sortChapterView = view;
    // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession, so the
    // fragment's onClick is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recyclerViewCatalogList = Utils.findRequiredViewAsType(source, R.id.recyclerView_catalogList, "field 'recyclerViewCatalogList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageView_catalogBackTop, "field 'imageViewCatalogBackTop' and method 'onClick'");
    target.imageViewCatalogBackTop = Utils.castView(view, R.id.imageView_catalogBackTop, "field 'imageViewCatalogBackTop'", ImageView.class);
    imageViewCatalogBackTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_totalChapter = null;
    target.iv_sortChapter = null;
    target.recyclerViewCatalogList = null;
    target.imageViewCatalogBackTop = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    iv_sortChapterView.setOnClickListener(null);
    iv_sortChapterView = null;
    imageViewCatalogBackTopView.setOnClickListener(null);
    imageViewCatalogBackTopView = null;
  }
}
