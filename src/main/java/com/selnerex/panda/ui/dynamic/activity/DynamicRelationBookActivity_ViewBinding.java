/*
 * Binds the three annotated fields of DynamicRelationBookActivity to views found under a root
 * view, and nulls them again on unbind.
 */
package com.selnerex.panda.ui.dynamic.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellefen.common.view.CustomEmptyView;
import com.selnerex.panda.R;

public class DynamicRelationBookActivity_ViewBinding implements Unbinder {
  private DynamicRelationBookActivity target;

  @UiThread
  public DynamicRelationBookActivity_ViewBinding(DynamicRelationBookActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicRelationBookActivity_ViewBinding(DynamicRelationBookActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is absent from the
    // layout or the view has a different type.
    target.recyclerViewBookSearch = Utils.findRequiredViewAsType(source, R.id.recyclerView_bookSearch, "field 'recyclerViewBookSearch'", RecyclerView.class);
    target.editTextInputBook = Utils.findRequiredViewAsType(source, R.id.editText_input_book, "field 'editTextInputBook'", EditText.class);
    // customEmptyView resolves through com.tellefen.login.R, matching its @BindView.
    target.customEmptyView = Utils.findRequiredViewAsType(source, com.tellefen.login.R.id.customEmptyView, "field 'customEmptyView'", CustomEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicRelationBookActivity target = this.target;
    // Unbinding works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewBookSearch = null;
    target.editTextInputBook = null;
    target.customEmptyView = null;
  }
}
