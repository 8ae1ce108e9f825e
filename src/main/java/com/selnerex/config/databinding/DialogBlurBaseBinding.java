/*
 * Holds the root LinearLayout and the RelativeLayout container of the dialog_blur_base layout. It
 * gives static entry points to bind a view already inflated from that layout or to inflate it
 * anew. Each overload without a component forwards to the deprecated one with DataBindingUtil's
 * default component. Those run the library's bind or inflate for this layout id and cast the
 * result to this type.
 */
package com.selnerex.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnerex.config.R;

@SuppressWarnings("unchecked")
public abstract class DialogBlurBaseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout llRoot;

  public DialogBlurBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llRoot = llRoot;
  }

  public static DialogBlurBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBlurBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_blur_base layout for this cast to hold.
    return (DialogBlurBaseBinding)bind(component, view, R.layout.dialog_blur_base);
  }

  @NonNull
  public static DialogBlurBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBlurBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a view hierarchy.
    return (DialogBlurBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_blur_base, null, false, component);
  }

  @NonNull
  public static DialogBlurBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBlurBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null its layout params apply. With attachToRoot true, the view is also
    // added to root.
    return (DialogBlurBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_blur_base, root, attachToRoot, component);
  }
}
