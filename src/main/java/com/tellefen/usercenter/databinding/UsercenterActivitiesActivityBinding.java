/*
 * Holds typed references to the views of the activities screen layout and two bindable variables:
 * a presenter and an ActivitiesViewModel. Callers get an instance from the static inflate
 * overloads, which inflate the layout resource, or from bind, which wraps a view that is already
 * inflated. The shorter overloads pass DataBindingUtil's default component on to the overloads
 * that take a component explicitly. The constructor stores every view reference once, so those
 * fields are final. The two variables are set later through setPresenter and setVm, which are
 * abstract and so left to a concrete subclass.
 */
package com.tellefen.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellefen.common.view.MultiStateView;
import com.tellefen.usercenter.R;
import com.tellefen.usercenter.viewmodel.ActivitiesViewModel;
import com.selnerex.config.base.Presenter;
import com.selnerex.widget.dm.widget.DMTextureView;
import com.selnerex.widget.view.CollapsibleTextView;

public abstract class UsercenterActivitiesActivityBinding extends ViewDataBinding {

  /**
   * Each final view field is assigned exactly once in the constructor, from the parameter with the
   * same name, and is never reassigned.
   */
  @NonNull
  public final TextView aliPayTv;

  @NonNull
  public final TextView bookCurrencyTv;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView dayNumberStatusTv;

  @NonNull
  public final TextView dayNumberTv;

  @NonNull
  public final DMTextureView dmTextureView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView instructionsTitleTv;

  @NonNull
  public final TextView introductionTv;

  @NonNull
  public final View lineV;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView moneyStatusTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final Layer progressDetailL;

  @NonNull
  public final CollapsibleTextView progressDetailTv;

  @NonNull
  public final Layer selectTaskL;

  @NonNull
  public final Layer selectTaskL2;

  @NonNull
  public final LinearLayout selectTaskLl;

  @NonNull
  public final RecyclerView selectTaskRv;

  @NonNull
  public final Space space;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final TextView wxPayTv;

  /**
   * Backing field for the presenter variable; it is public and not final. The constructor does not
   * touch it, so it stays null until something stores a value.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * Backing field for the view model variable, read by getVm; like mPresenter, it is null until
   * assigned.
   */
  @Bindable
  public ActivitiesViewModel mVm;

  public UsercenterActivitiesActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aliPayTv, TextView bookCurrencyTv, LinearLayout btnBack,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
      TextView dayNumberStatusTv, TextView dayNumberTv, DMTextureView dmTextureView,
      Guideline guideline, ImageView imageView, TextView instructionsTitleTv,
      TextView introductionTv, View lineV, LinearLayout linearLayout1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, TextView moneyStatusTv, TextView moneyTv,
      MultiStateView multiStateView, Layer progressDetailL, CollapsibleTextView progressDetailTv,
      Layer selectTaskL, Layer selectTaskL2, LinearLayout selectTaskLl, RecyclerView selectTaskRv,
      Space space, View statusBar, TextView statusTv, TextView tipsTv, ImageView titleIv,
      TextView wxPayTv) {
    // The superclass gets the binding component, the root view and the local field count before
    // any view reference is stored on this object.
    super(_bindingComponent, _root, _localFieldCount);
    this.aliPayTv = aliPayTv;
    this.bookCurrencyTv = bookCurrencyTv;
    this.btnBack = btnBack;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.dayNumberStatusTv = dayNumberStatusTv;
    this.dayNumberTv = dayNumberTv;
    this.dmTextureView = dmTextureView;
    this.guideline = guideline;
    this.imageView = imageView;
    this.instructionsTitleTv = instructionsTitleTv;
    this.introductionTv = introductionTv;
    this.lineV = lineV;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.moneyStatusTv = moneyStatusTv;
    this.moneyTv = moneyTv;
    this.multiStateView = multiStateView;
    this.progressDetailL = progressDetailL;
    this.progressDetailTv = progressDetailTv;
    this.selectTaskL = selectTaskL;
    this.selectTaskL2 = selectTaskL2;
    this.selectTaskLl = selectTaskLl;
    this.selectTaskRv = selectTaskRv;
    this.space = space;
    this.statusBar = statusBar;
    this.statusTv = statusTv;
    this.tipsTv = tipsTv;
    this.titleIv = titleIv;
    this.wxPayTv = wxPayTv;
  }

  /**
   * Abstract, so the way the value reaches mPresenter and the bound views is decided by the
   * implementing subclass.
   */
  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    // Returns the field directly, so a caller sees null if no presenter has been stored yet.
    return mPresenter;
  }

  public abstract void setVm(@Nullable ActivitiesViewModel Vm);

  @Nullable
  public ActivitiesViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static UsercenterActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, component), using the default component, so the view is inflated
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UsercenterActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; root and attachToRoot
    // keep their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsercenterActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Does the actual inflation of the activities layout through inflateInternal. When
    // attachToRoot is true the inflated view is added to root.
    return ViewDataBinding.<UsercenterActivitiesActivityBinding>inflateInternal(inflater, R.layout.usercenter_activities_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UsercenterActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the layout is inflated detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<UsercenterActivitiesActivityBinding>inflateInternal(inflater, R.layout.usercenter_activities_activity, null, false, component);
  }

  public static UsercenterActivitiesActivityBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component instead of inflating anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UsercenterActivitiesActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind call is cast to this type, which assumes the view came from the
    // activities layout.
    return (UsercenterActivitiesActivityBinding)bind(component, view, R.layout.usercenter_activities_activity);
  }
}
