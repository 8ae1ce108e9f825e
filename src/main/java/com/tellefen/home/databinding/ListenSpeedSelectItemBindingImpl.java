/*
 * Concrete binding for a speed-list row that only wires clicks: the constructor maps the inflated
 * layout into three view slots, creates one click listener and marks the constant-binding flag,
 * and the first executeBindings attaches that listener to the container. Setting the presenter or
 * speed bean stores it and raises its own dirty bit, but executeBindings acts only on the constant
 * flag 0x4. The click callback reads both fields at click time and hands the clicked view and the
 * current bean to the presenter, so later setter calls take effect without reattaching anything.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.home.BR;
import com.tellefen.home.R;
import com.tellefen.home.generated.callback.InternalClickListener;

public class ListenSpeedSelectItemBindingImpl extends ListenSpeedSelectItemBinding implements InternalClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot indexes for views with ids; the row's root container takes slot 0, so these fill slots
    // 1 and 2 of the three that mapBindings allocates.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.speed_tv, 1);
    sViewsWithIds.put(R.id.speed_check, 2);
  }
  @Nullable
  public final android.view.View.OnClickListener mCallback8;

  public ListenSpeedSelectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ListenSpeedSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing observable is tracked, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.container.setTag(null);
    this.setRootTag(root);
    // listeners
    mCallback8 = new InternalClickListener(this, 1);
    // The source id 1 given to the listener above is the sourceId _internalCallbackOnClick
    // receives; this call schedules the first bind, which attaches that listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, leaving only the constant flag, which is the one bit
        // executeBindings checks.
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
    if (BR.presenter == variableId) {
      setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
    }
    else if (BR.speedBean == variableId) {
      setSpeedBean((com.tellefen.model.reader.AudioPlaySpeedBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  public void setSpeedBean(@Nullable com.tellefen.model.reader.AudioPlaySpeedBean SpeedBean) {
    this.mSpeedBean = SpeedBean;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.speedBean);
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
      // Flags are copied and cleared under the lock so a setter racing this bind marks a fresh
      // pass instead of being lost.
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x4L) != 0) {
      this.container.setOnClickListener(mCallback8);
    }
  }



  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // presenter
    com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
    // speedBean
    com.tellefen.model.reader.AudioPlaySpeedBean speedBean = mSpeedBean;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // presenter != null



    presenterJavaLangObjectNull = (presenter) != (null);
    // With no presenter the click is dropped; a null speed bean is still passed through.
    if (presenterJavaLangObjectNull) {





      presenter.onItemClick(callbackArg_0, speedBean);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): speedBean
      flag 2 (0x4L): null
    flag mapping end*/
}
