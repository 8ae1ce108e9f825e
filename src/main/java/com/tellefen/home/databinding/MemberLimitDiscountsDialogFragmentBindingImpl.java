/*
 * Concrete binding for a member discount dialog that shows three LiveData strings from its view
 * model and forwards two button clicks to a presenter. Setting the view model raises flag 0x10,
 * which makes executeBindings re-read all three LiveData fields, re-register observers in local
 * slots 0 to 2, and push their current values into text views. When a registered LiveData later
 * changes, onFieldChange marks just that field's bit, so the next pass re-reads and sets only the
 * matching view. Click listeners are attached once, on the pass after invalidateAll, and route
 * through _internalCallbackOnClick, which reads the presenter at click time.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.home.BR;
import com.tellefen.home.R;
import com.tellefen.home.generated.callback.InternalClickListener;

public class MemberLimitDiscountsDialogFragmentBindingImpl extends MemberLimitDiscountsDialogFragmentBinding implements InternalClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Views found by id go in slots 6 and 7 of the eight that mapBindings fills; slots 0 to 5 are
    // the root and the views whose tags are cleared below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_member_limit_bg, 6);
    sViewsWithIds.put(R.id.ll_pay_button, 7);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  public final android.view.View.OnClickListener mCallback14;
  @Nullable
  public final android.view.View.OnClickListener mCallback15;

  public MemberLimitDiscountsDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public MemberLimitDiscountsDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields: slots 0 to 3 match the cases in onFieldChange.
    super(bindingComponent, root, 4
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.thirdText.setTag(null);
    this.thirdUnit.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback14 = new InternalClickListener(this, 1);
    // The id passed to each listener is the sourceId the click callback switches on: 1 for the
    // first button, 2 for the second, as wired in executeBindings.
    mCallback15 = new InternalClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the constant flag is set, yet the masks 0x57, 0x51, 0x52 and 0x54 all include 0x40,
        // so the first pass also reads every text.
        mDirtyFlags = 0x40L;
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
    if (BR.viewModel == variableId) {
      setViewModel((com.tellefen.home.viewmodel.MemberLimitDiscountsViewModel) variable);
    }
    else if (BR.presenter == variableId) {
      setPresenter((com.selnerex.config.base.Presenter) variable);
    }
    else if (BR.deployBean == variableId) {
      setDeployBean((com.selnerex.config.tool.DeployBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.tellefen.home.viewmodel.MemberLimitDiscountsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  @Override
  public void setDeployBean(@Nullable com.selnerex.config.tool.DeployBean DeployBean) {
    // Stores the bean without raising a flag or requesting a rebind, so no view changes as a
    // result.
    this.mDeployBean = DeployBean;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by local slot; each handler marks its bit only for a whole-object change
    // (BR._all) and returns true so the framework schedules a rebind.
    switch (localFieldId) {
      case 0 :
        return onFirstTextChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onSecondTextChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onThirdTextChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onDeployChange((com.selnerex.config.tool.DeployBean) object, fieldId);
    }
    return false;
  }
  public final boolean onFirstTextChange(androidx.lifecycle.MutableLiveData<java.lang.String> FirstText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onSecondTextChange(androidx.lifecycle.MutableLiveData<java.lang.String> SecondText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onThirdTextChange(androidx.lifecycle.MutableLiveData<java.lang.String> ThirdText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onDeployChange(com.selnerex.config.tool.DeployBean Deploy, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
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
    java.lang.String viewModelThirdTextGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelFirstText = null;
    java.lang.String viewModelFirstTextGetValue = null;
    com.tellefen.home.viewmodel.MemberLimitDiscountsViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.String> viewModelSecondText = null;
    java.lang.String viewModelSecondTextGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelThirdText = null;

    // 0x57 is the union of the three text flags, the view model flag 0x10 and the constant flag
    // 0x40; a presenter change alone (0x20) skips all reads.
    if ((dirtyFlags & 0x57L) != 0) {


        // 0x51 means constant, view model, or first LiveData changed. Example: only the second
        // LiveData emits, so dirtyFlags is 0x2; 0x51 & 0x2 is 0 and this block is skipped, while
        // 0x52 & 0x2 is non-zero, so only the second text is re-read and set on title.
        if ((dirtyFlags & 0x51L) != 0) {
          if (viewModel != null) {
            // read viewModel.firstText
            viewModelFirstText = viewModel.getPriceText();
          }
          // Runs even when the view model is null, so slot 0 stops observing the LiveData of a
          // previous view model; a null LiveData leaves the value null.
          updateLiveDataRegistration(0, viewModelFirstText);


          if (viewModelFirstText != null) {
            // read viewModel.firstText.getValue()
            viewModelFirstTextGetValue = viewModelFirstText.getValue();
          }
        }
        if ((dirtyFlags & 0x52L) != 0) {
          if (viewModel != null) {
            // read viewModel.secondText
            viewModelSecondText = viewModel.getDiscountPriceText();
          }
          updateLiveDataRegistration(1, viewModelSecondText);


          if (viewModelSecondText != null) {
            // read viewModel.secondText.getValue()
            viewModelSecondTextGetValue = viewModelSecondText.getValue();
          }
        }
        if ((dirtyFlags & 0x54L) != 0) {
          if (viewModel != null) {
            // read viewModel.thirdText
            viewModelThirdText = viewModel.getDiscountText();
          }
          updateLiveDataRegistration(2, viewModelThirdText);


          if (viewModelThirdText != null) {
            // read viewModel.thirdText.getValue()
            viewModelThirdTextGetValue = viewModelThirdText.getValue();
          }
        }
    }
    // Listeners depend only on the constant flag, so they are set once after invalidateAll and not
    // on view model or presenter changes.
    if ((dirtyFlags & 0x40L) != 0) {

      this.firstButton.setOnClickListener(mCallback14);
      this.secondButton.setOnClickListener(mCallback15);
    }
    // The discount text goes to thirdText, the price text to thirdUnit and the discount price text
    // to title; each may be null when the view model or its LiveData is null.
    if ((dirtyFlags & 0x54L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, viewModelThirdTextGetValue);
    }
    if ((dirtyFlags & 0x51L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdUnit, viewModelFirstTextGetValue);
    }
    if ((dirtyFlags & 0x52L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelSecondTextGetValue);
    }
  }



  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // presenter
    com.selnerex.config.base.Presenter presenter = mPresenter;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;



    // Both cases call the same presenter.onClick with the clicked view, so the presenter must tell
    // the buttons apart by that view.
    switch(sourceId) {
      case 1: {
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // The presenter is read into a local at click time, so a presenter set after binding is
        // used without a rebind; with none, the click is ignored.
        if (presenterJavaLangObjectNull) {





          presenter.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {





          presenter.onClick(callbackArg_0);
        }
        break;
      }
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.firstText
      flag 1 (0x2L): viewModel.secondText
      flag 2 (0x4L): viewModel.thirdText
      flag 3 (0x8L): Deploy
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): presenter
      flag 6 (0x40L): null
    flag mapping end*/
}
