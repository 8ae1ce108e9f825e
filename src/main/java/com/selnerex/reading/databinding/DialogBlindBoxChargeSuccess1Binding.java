/*
 * Holds the views of a charge-success dialog (a background image and a confirm button) and two
 * bindable variables: a UserCrashBean that supplies the coin figure and a Presenter that receives
 * clicks. Both setters are abstract so the subclass can record which variable changed and request
 * a rebind. The getters return the last value set, which may be null.
 */
package com.selnerex.reading.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.user.UserCrashBean;
import com.selnerex.config.base.Presenter;

public abstract class DialogBlindBoxChargeSuccess1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;
  @NonNull
  public final TextView confirmButton;
  /**
   * The subclass reads getCoin from this bean to fill its coin text view.
   */
  @Bindable
  public UserCrashBean mUserCrash;
  @Bindable
  public Presenter mPresenter;

  public DialogBlindBoxChargeSuccess1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImage, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.confirmButton = confirmButton;
  }

  public abstract void setUserCrash(@Nullable UserCrashBean userCrash);

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public UserCrashBean getUserCrash() {
    return mUserCrash;
  }

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }
}
