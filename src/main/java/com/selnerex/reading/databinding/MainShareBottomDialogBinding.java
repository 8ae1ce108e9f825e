/*
 * Abstract data-binding holder for a share bottom dialog. It keeps two plain Views, eleven
 * numbered option TextViews and a bindable Presenter. Thirteen views come through the constructor.
 * A fourteenth, textViewDmSwitch, is looked up from the root by id.
 */
package com.selnerex.reading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that MainShareBottomDialogBindingImpl binds.
 */
public abstract class MainShareBottomDialogBinding extends ViewDataBinding {
  /**
   * Two plain View references sit before the option text views in both the field list and the
   * parameter list.
   */
  @NonNull
  public final android.view.View line1;
  @NonNull
  public final android.view.View line2;
  /**
   * The option fields appear in a non-numeric order: 5, 3, 4, 6 and so on. The constructor
   * parameters follow that same order, so callers must pass views in this order, not by number.
   */
  @NonNull
  public final android.widget.TextView option5View;
  @NonNull
  public final android.widget.TextView option3View;
  @NonNull
  public final android.widget.TextView option4View;
  @NonNull
  public final android.widget.TextView option6View;
  @NonNull
  public final android.widget.TextView option8View;
  @NonNull
  public final android.widget.TextView option9View;
  @NonNull
  public final android.widget.TextView option11View;
  @NonNull
  public final android.widget.TextView option12View;
  @NonNull
  public final android.widget.TextView option1View;
  @NonNull
  public final android.widget.TextView option2View;
  @NonNull
  public final android.widget.TextView option10View;
  public final android.widget.TextView textViewDmSwitch;
  @Bindable
  protected com.selnerex.config.base.Presenter mPresenter;

  /**
   * Thirteen view parameters, most of them TextViews, so a misordered call compiles but stores the
   * wrong option view.
   */
  protected MainShareBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View line1, android.view.View line2, android.widget.TextView option5View, android.widget.TextView option3View, android.widget.TextView option4View, android.widget.TextView option6View, android.widget.TextView option8View, android.widget.TextView option9View, android.widget.TextView option11View, android.widget.TextView option12View, android.widget.TextView option1View, android.widget.TextView option2View, android.widget.TextView option10View) {
    super(_bindingComponent, _root, _localFieldCount);
    // This lookup runs before the passed-in views are assigned. The order does not matter, since
    // it reads only _root.
    this.textViewDmSwitch = _root.findViewById(com.selnerex.reading.R.id.textView_dm_switch);
    this.line1 = line1;
    this.line2 = line2;
    this.option5View = option5View;
    this.option3View = option3View;
    this.option4View = option4View;
    this.option6View = option6View;
    this.option8View = option8View;
    this.option9View = option9View;
    this.option11View = option11View;
    this.option12View = option12View;
    this.option1View = option1View;
    this.option2View = option2View;
    this.option10View = option10View;
  }

  public abstract void setPresenter(@Nullable com.selnerex.config.base.Presenter presenter);

  @Nullable
  public com.selnerex.config.base.Presenter getPresenter() {
    return mPresenter;
  }
}
