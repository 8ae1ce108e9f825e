/*
 * Concrete binding for the red-envelope dialog: it maps the root layout and two image views and
 * gives each image its own click callback, with ids 1 and 2. The listeners are attached during the
 * first executeBindings, which the full-refresh bit 0x2 from invalidateAll triggers. Clicks come
 * back through _internalCallbackOnClick, which forwards the clicked view to the current Presenter.
 */
package com.tellefen.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.usercenter.BR;
import com.selnerex.config.base.Presenter;

  public class DialogFragmentGetRedEnvelopeBindingImpl extends DialogFragmentGetRedEnvelopeBinding implements com.tellefen.usercenter.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // There are no id-only views: both images and the root are found by binding tags.
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback17;
  @Nullable
  private final View.OnClickListener mCallback18;

  public DialogFragmentGetRedEnvelopeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root, 1 the background image and 2 the close image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogFragmentGetRedEnvelopeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      );
    this.bgIv.setTag(null);
    this.closeIv.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback17 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 1);
    mCallback18 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 2);
    // Called after both callbacks are built, so the first pass attaches non-null listeners.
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
      // executeBindings never tests bit 0x1, so setting a presenter reattaches nothing; the
      // listeners read the presenter fresh on each click.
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
    // True after invalidateAll sets 0x2. A presenter change alone gives 0x1 & 0x2 = 0, and the
    // listeners are left as they are.
    if ((dirtyFlags & 0x2L) != 0) {

      this.bgIv.setOnClickListener(mCallback17);
      this.closeIv.setOnClickListener(mCallback18);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.selnerex.config.base.Presenter presenter = mPresenter;
    boolean presenterJavaLangObjectNull = false;



    // sourceId is the id given when the callback was built: 1 for bgIv and 2 for closeIv. Both
    // branches pass the clicked view, so the presenter tells the images apart by the view itself,
    // and any other id does nothing.
    switch(sourceId) {
      case 1: {

        // A null presenter turns the click into a no-op.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




          presenter.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




          presenter.onClick(callbackArg_0);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): null
    flag mapping end*/
  }
