/*
 * Concrete binding for the pay-success dialog: it maps the root layout, the red-envelope text view
 * and the background view, then wires one click listener. The listener is attached during the
 * first executeBindings, which the full-refresh bit 0x2 set in invalidateAll triggers. Each click
 * is routed back through _internalCallbackOnClick to whatever Presenter is current at that moment.
 */
package com.tellefen.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;
import com.selnerex.config.base.Presenter;

  public class DialogFragmentActivitiesPaySuccessBindingImpl extends DialogFragmentActivitiesPaySuccessBinding implements com.tellefen.usercenter.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // bgV carries no binding tag, so it is located by its id and stored at slot 2.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.bgV, 2);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback4;

  public DialogFragmentActivitiesPaySuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root layout, 1 the red-envelope text and 2 the background view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogFragmentActivitiesPaySuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.view.View) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.getRedEnvelopeTv.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 1);
    // Runs after the callback exists, so the first pass has a non-null listener to attach.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.presenter == variableId) {
      setPresenter((Presenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable Presenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // Sets bit 0x1, which executeBindings never tests, so a new presenter causes no view update.
      // Clicks still reach it because the presenter is read at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the full-refresh bit matters here. After invalidateAll the flags are 0x2 and the
    // listener is set; after setPresenter alone, 0x1 & 0x2 = 0 and nothing is redone.
    if ((dirtyFlags & 0x2L) != 0) {

      this.getRedEnvelopeTv.setOnClickListener(mCallback4);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.selnerex.config.base.Presenter presenter = mPresenter;
    boolean presenterJavaLangObjectNull = false;



    // mPresenter was read once into a local, so it cannot turn null between this check and the
    // call. A null presenter makes the click a no-op.
    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {




      presenter.onClick(callbackArg_0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
      /* flag mapping
          flag 0 (0x1L): presenter
          flag 1 (0x2L): null
        flag mapping end*/
      }
