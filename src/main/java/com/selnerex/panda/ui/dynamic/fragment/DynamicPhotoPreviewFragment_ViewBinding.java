/*
 * Finds the save label and the picture in the source view, stores them in the target's fields, and
 * routes clicks on both to onViewClicked. unbind reverses all of this once.
 */
package com.selnerex.panda.ui.dynamic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

/**
 * ButterKnife binding for the preview page: the save label and the picture, both wired to
 * onViewClicked.
 */
public class DynamicPhotoPreviewFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private DynamicPhotoPreviewFragment target;

  /**
   * Kept so that unbind can drop the click listener.
   */
  private View viewSavePic;

  private View viewPreviewPhoto;

  @UiThread
  public DynamicPhotoPreviewFragment_ViewBinding(final DynamicPhotoPreviewFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing, and the text names the field and method for the error.
    view = Utils.findRequiredView(source, R.id.textView_savePic, "field 'textViewSavePic' and method 'onViewClicked'");
    target.textViewSavePic = Utils.castView(view, R.id.textView_savePic, "field 'textViewSavePic'", TextView.class);
    viewSavePic = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts runs on the main
    // thread, so rapid repeats reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same method, and the view passed lets the target tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_previewPhoto, "field 'imageViewPreviewPhoto' and method 'onViewClicked'");
    target.imageViewPreviewPhoto = Utils.castView(view, R.id.imageView_previewPhoto, "field 'imageViewPreviewPhoto'", ImageView.class);
    viewPreviewPhoto = view;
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
    DynamicPhotoPreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.textViewSavePic = null;
    target.imageViewPreviewPhoto = null;

    viewSavePic.setOnClickListener(null);
    viewSavePic = null;
    viewPreviewPhoto.setOnClickListener(null);
    viewPreviewPhoto = null;
  }
}
