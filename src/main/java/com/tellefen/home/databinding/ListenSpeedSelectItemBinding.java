/*
 * Abstract binding for one row of a playback-speed list: it holds the row's check icon, container
 * layout and speed label views passed in by a subclass constructor. It also holds two bindable
 * variables, a speed bean and an item-click presenter, which the subclass sets and reads when the
 * row is clicked.
 */
package com.tellefen.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.reader.AudioPlaySpeedBean;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class ListenSpeedSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView speedCheck;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView speedText;

  @Bindable
  public AudioPlaySpeedBean mSpeedBean;

  @Bindable
  public ItemClickPresenter mPresenter;

  public ListenSpeedSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView speedCheck, RelativeLayout container, TextView speedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speedCheck = speedCheck;
    this.container = container;
    this.speedText = speedText;
  }

  /**
   * Returns whatever was last stored, so it is null until a speed bean is set.
   */
  @Nullable
  public AudioPlaySpeedBean getSpeedBean() {
    return mSpeedBean;
  }
}
