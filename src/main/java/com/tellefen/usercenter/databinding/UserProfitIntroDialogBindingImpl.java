/*
 * Implements the intro dialog binding: the bottom button gets a click listener that forwards each
 * click to the current Presenter. Construction maps the layout's views into an array, stores them,
 * and calls invalidateAll so the first executeBindings attaches the listener. mDirtyFlags records
 * what must be rebound: 0x2 is the full-refresh bit and 0x1 is set by setPresenter. Because the
 * callback reads mPresenter at click time, replacing the presenter needs no listener reattachment.
 */
package com.tellefen.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;

public class UserProfitIntroDialogBindingImpl extends UserProfitIntroDialogBinding implements com.tellefen.usercenter.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.textView_dialogTitle, 2);
    sViewsWithIds.put(R.id.textView_dialogContent, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public UserProfitIntroDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 4 slots: 0 is the root, 1 is the bottom button, and 2 and 3 come from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private UserProfitIntroDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is the content view and slot 2 the title, matching sViewsWithIds. The 0 means no
    // observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags that mapBindings used to find the root and the button, which leaves each
    // view's tag free.
    this.mboundView0.setTag(null);
    this.textViewDialogBottomBtn.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with the full-refresh bit alone. During construction this
        // overwrites the field's all-ones initial value.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any id other than BR.presenter, telling the caller the layout has no such
    // variable.
    if (BR.presenter == variableId) {
      setPresenter((com.selnerex.config.base.Presenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // executeBindings never tests this bit. The listener stays attached, and the next click
      // picks up the new presenter.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }




  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the full-refresh bit reattaches the listener, so this runs on the first binding and
    // after each invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {

      this.textViewDialogBottomBtn.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.selnerex.config.base.Presenter Presenter = mPresenter;
    // The presenter was copied into a local first, so a setPresenter(null) between the check and
    // the call cannot make onClick run on null.
    boolean PresenterJavaLangObjectNull = false;

    PresenterJavaLangObjectNull = (Presenter) != (null);
    if (PresenterJavaLangObjectNull) {
      Presenter.onClick(callbackArg_0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Presenter
      flag 1 (0x2L): null
    flag mapping end*/
}
