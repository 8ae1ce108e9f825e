/*
 * Declares the typed handle for the feedback screen layout: references to its three input fields,
 * the picture-adding area, the title and commit texts and four plain views, plus bindable
 * Presenter and FeedbackViewModel variables. Callers get an instance from an inflate overload,
 * which inflates R.layout.feedback_activity, or from bind on an inflated view, and ViewDataBinding
 * creates the concrete subclass. The abstract setters leave change tracking and rebinding to that
 * subclass, while the getters return the stored fields.
 */
package com.tellefen.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellefen.usercenter.R;
import com.tellefen.usercenter.viewmodel.FeedbackViewModel;
import com.selnerex.config.base.Presenter;

/**
 * Data binding for the feedback_activity layout.
 */
public abstract class FeedbackActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextInputMobile;

  @NonNull
  public final EditText editTextInputQq;

  @NonNull
  public final EditText editTextInputQuestionDes;

  @NonNull
  public final ImageView imageViewAddPic;

  @NonNull
  public final LinearLayout linearLayoutAddImageView;

  @NonNull
  public final LinearLayout linearLayoutImageView;

  @NonNull
  public final TextView textViewAddImage;

  @NonNull
  public final TextView textViewCommitText;

  @NonNull
  public final TextView textViewMobileTitle;

  @NonNull
  public final TextView textViewPresentation1;

  @NonNull
  public final TextView textViewPresentation2;

  @NonNull
  public final TextView textViewPresentation3;

  @NonNull
  public final TextView textViewQqTitle;

  @NonNull
  public final TextView textViewQuestionDes;

  @NonNull
  public final View viewInputLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Changed only through the subclass's setPresenter; getPresenter returns this value.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * View model for the screen, stored the same way through setVm and returned by getVm.
   */
  @Bindable
  public FeedbackViewModel mVm;

  /**
   * Takes every located view in one call, so all view fields are final from construction;
   * _localFieldCount goes to the base class, which uses it to size observable registration.
   */
  public FeedbackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextInputMobile, EditText editTextInputQq, EditText editTextInputQuestionDes,
      ImageView imageViewAddPic, LinearLayout linearLayoutAddImageView,
      LinearLayout linearLayoutImageView, TextView textViewAddImage, TextView textViewCommitText,
      TextView textViewMobileTitle, TextView textViewPresentation1, TextView textViewPresentation2,
      TextView textViewPresentation3, TextView textViewQqTitle, TextView textViewQuestionDes,
      View viewInputLine, View viewLine1, View viewLine2, View viewLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextInputMobile = editTextInputMobile;
    this.editTextInputQq = editTextInputQq;
    this.editTextInputQuestionDes = editTextInputQuestionDes;
    this.imageViewAddPic = imageViewAddPic;
    this.linearLayoutAddImageView = linearLayoutAddImageView;
    this.linearLayoutImageView = linearLayoutImageView;
    this.textViewAddImage = textViewAddImage;
    this.textViewCommitText = textViewCommitText;
    this.textViewMobileTitle = textViewMobileTitle;
    this.textViewPresentation1 = textViewPresentation1;
    this.textViewPresentation2 = textViewPresentation2;
    this.textViewPresentation3 = textViewPresentation3;
    this.textViewQqTitle = textViewQqTitle;
    this.textViewQuestionDes = textViewQuestionDes;
    this.viewInputLine = viewInputLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  /**
   * Implemented by the subclass, which stores the value and decides what to rebind.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable FeedbackViewModel vm);

  @Nullable
  public FeedbackViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take an explicit component are marked deprecated; the shorter ones pass the
   * default component.
   */
  @Deprecated
  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.feedback_activity under the given parent; with attachToRoot false the
    // parent only supplies layout params.
    return ViewDataBinding.<FeedbackActivityBinding>inflateInternal(inflater, R.layout.feedback_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent without attaching, so the caller places the returned root view.
    return ViewDataBinding.<FeedbackActivityBinding>inflateInternal(inflater, R.layout.feedback_activity, null, false, component);
  }

  public static FeedbackActivityBinding bind(@NonNull View view) {
    // Binds a view already inflated from feedback_activity, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only for a view inflated from
    // R.layout.feedback_activity.
    return (FeedbackActivityBinding)bind(component, view, R.layout.feedback_activity);
  }
}
