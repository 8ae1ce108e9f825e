/*
 * Binds the views CatalogActivity uses. It stores an optional ViewPager in the activity's field
 * and routes taps on the back image to the activity's onClick through a debouncing listener.
 * unbind undoes both steps and can run only once.
 */
package com.selnerex.panda.ui.libraries.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public final class CatalogActivity_ViewBinding implements Unbinder {
  private CatalogActivity target;

  private View viewCatalogBack;

  @UiThread
  public CatalogActivity_ViewBinding(CatalogActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatalogActivity_ViewBinding(final CatalogActivity target, View source) {
    this.target = target;

    View view;
    // An optional lookup, so a layout without this id leaves the field null instead of throwing.
    target.viewPager_catalogList = Utils.findOptionalViewAsType(source, R.id.viewPager_catalogList, "field 'viewPager_catalogList'", ViewPager.class);
    // A required lookup: it throws if the layout lacks the back image.
    view = Utils.findRequiredView(source, R.id.imageView_catalogBack, "method 'onClick'");
    viewCatalogBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CatalogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a second unbind throw instead of touching views that
    // are already released.
    this.target = null;

    target.viewPager_catalogList = null;

    viewCatalogBack.setOnClickListener(null);
    viewCatalogBack = null;
  }
}
