/*
 * Butter Knife view binding for the preview activity: a constructor looks up the pager by id and
 * assigns it to the activity's public field, and unbind clears it again.
 */
package com.selnerex.panda.ui.dynamic.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class DynamicPhotoPreviewActivity_ViewBinding implements Unbinder {
  private DynamicPhotoPreviewActivity target;

  @UiThread
  public DynamicPhotoPreviewActivity_ViewBinding(DynamicPhotoPreviewActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicPhotoPreviewActivity_ViewBinding(DynamicPhotoPreviewActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks this id or the view is not a ViewPager.
    target.viewPagerPhotoPreview = Utils.findRequiredViewAsType(source, R.id.viewPager_photoPreview, "field 'viewPagerPhotoPreview'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicPhotoPreviewActivity target = this.target;
    // target is set to null just below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerPhotoPreview = null;
  }
}
