/*
 * Implements the sex choice screen binding: the skip text and the two category views each get a
 * click listener that forwards the click to the current Presenter. Construction maps six views
 * into an array, builds one listener per source id, and calls invalidateAll so the first
 * executeBindings attaches all three. setPresenter marks bit 0x2 and requests a rebind. Listeners
 * are attached only under the full-refresh bit 0x4, because each click reads mPresenter afresh.
 */
package com.tellefen.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;

public class UserSexChoiceActivityBindingImpl extends UserSexChoiceActivityBinding implements com.tellefen.usercenter.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // The top image goes to slot 4 and the label to slot 5; the other views are found by tag.
    sViewsWithIds.put(R.id.ivBgTop, 4);
    sViewsWithIds.put(R.id.textView_sexChoiceTxt, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public UserSexChoiceActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 6 slots: root 0, skip text 1, boy category 2, girl category 3, image 4, label
    // 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private UserSexChoiceActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked. The order of the cast views must match the
    // base constructor's view parameters.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags that mapBindings used to find the views that carry listeners.
    this.textViewSexChoiceJumpTxt.setTag(null);
    this.userPreferenceCategoryBoy.setTag(null);
    this.userPreferenceCategoryGirl.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 3);
    mCallback1 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Leaves only the full-refresh bit. During construction this overwrites the all-ones
        // initial value.
        mDirtyFlags = 0x4L;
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
    // Both variables are accepted; any other id returns false.
    if (BR.vm == variableId) {
      setVm((com.tellefen.usercenter.viewmodel.UserSexChoiceViewModel) variable);
    }
    else if (BR.presenter == variableId) {
      setPresenter((com.selnerex.config.base.Presenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.tellefen.usercenter.viewmodel.UserSexChoiceViewModel Vm) {
    // Only stores the model. No dirty bit is set and no rebind is requested, and executeBindings
    // never reads the model.
    this.mVm = Vm;
  }

  @Override
  public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // executeBindings does not test bit 0x2, so this rebind leaves the listeners as they are.
      // The next click reads the new presenter.
      mDirtyFlags |= 0x2L;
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
    // Listeners are set only on a full refresh, which happens at construction and on each
    // invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {

      this.textViewSexChoiceJumpTxt.setOnClickListener(mCallback1);
      this.userPreferenceCategoryBoy.setOnClickListener(mCallback2);
      this.userPreferenceCategoryGirl.setOnClickListener(mCallback3);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // Presenter
    com.selnerex.config.base.Presenter Presenter = mPresenter;
    // Presenter != null
    boolean PresenterJavaLangObjectNull = false;

    // All three cases act alike: each rereads mPresenter into the local and calls onClick with the
    // clicked view only if the presenter is non-null. An unknown source id does nothing.
    switch(sourceId) {
      // Source id 2 is the boy category view.
      case 2: {
        // localize variables for thread safety
        // Presenter
        Presenter = mPresenter;
        // Presenter != null
        PresenterJavaLangObjectNull = false;



        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {



          Presenter.onClick(callbackArg_0);
        }
        break;
      }
      // Source id 3 is the girl category view.
      case 3: {
        // localize variables for thread safety
        // Presenter
        Presenter = mPresenter;
        // Presenter != null
        PresenterJavaLangObjectNull = false;



        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {



          Presenter.onClick(callbackArg_0);
        }
        break;
      }
      // Source id 1 is the skip text.
      case 1: {
        // localize variables for thread safety
        // Presenter
        Presenter = mPresenter;
        // Presenter != null
        PresenterJavaLangObjectNull = false;



        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {



          Presenter.onClick(callbackArg_0);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): presenter
      flag 2 (0x4L): null
    flag mapping end*/
}
