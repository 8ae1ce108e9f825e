/*
 * Abstract binding for a dialog layout that has a background image and a text view. It keeps
 * direct references to both views and a bindable Presenter. A concrete subclass supplies the view
 * instances and the setter.
 */
package com.tellefen.payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.config.base.Presenter;

public abstract class DialogFragmentMoneyChargeSuccess1Binding extends ViewDataBinding {
  @Bindable
  public Presenter mPresenter;

  @NonNull
  public final TextView chargeSuccessText;

  @NonNull
  public final ImageView ivChargeSuccessBg;

  /**
   * The image comes before the text view here; the subclass passes bindings[2] then bindings[1],
   * so reordering these parameters would mismatch the casts.
   */
  public DialogFragmentMoneyChargeSuccess1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivChargeSuccessBg, TextView chargeSuccessText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChargeSuccessBg = ivChargeSuccessBg;
    this.chargeSuccessText = chargeSuccessText;
  }

  /**
   * Implemented by the concrete binding, which stores the presenter in mPresenter; getPresenter
   * only reads that field.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }
}
