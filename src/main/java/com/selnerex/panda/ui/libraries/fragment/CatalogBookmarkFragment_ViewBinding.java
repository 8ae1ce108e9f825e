/*
 * Looks up the bookmark RecyclerView in the fragment's view and stores it in the fragment's field,
 * throwing if the layout lacks it. unbind clears the field once and throws on a second call.
 */
package com.selnerex.panda.ui.libraries.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class CatalogBookmarkFragment_ViewBinding implements Unbinder {
  private CatalogBookmarkFragment target;

  @UiThread
  public CatalogBookmarkFragment_ViewBinding(CatalogBookmarkFragment target, View source) {
    this.target = target;

    target.recyclerView_catalogBookMarkList = Utils.findRequiredViewAsType(source, R.id.recyclerView_catalogBookMarkList, "field 'recyclerView_catalogBookMarkList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogBookmarkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_catalogBookMarkList = null;
  }
}
