/*
 * Connects a preference-choice screen's layout to click handling. A ConstraintLayout root holds
 * two category text views and a finish text view, and each gets its own click callback with source
 * ids 1, 2 and 3. The first rebind, scheduled by the constructor's invalidateAll, attaches those
 * callbacks. Every click then passes through _internalCallbackOnClick to whatever Presenter is set
 * at that moment. The vm variable is stored, but nothing in this class's bindings reads it.
 */
package com.tellefen.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.usercenter.BR;

/**
 * Implements the callback listener interface so each of the three click listeners can hand its
 * source id and clicked view back to this binding.
 */
public class UserPreferenceChoiceActivityBindingImpl extends UserPreferenceChoiceActivityBinding implements com.tellefen.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has none to resolve.
        sIncludes = null;
        // With no id table, each of the four binding slots is filled from a tagged view in the
        // layout, not looked up by view id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public UserPreferenceChoiceActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views (slots 0 to 3) from the inflated root and passes the array to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserPreferenceChoiceActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0, so nothing observable is watched. Slot 3 is the finish view and
        // slots 1 and 2 are the boy and girl categories, in the order the base constructor
        // expects.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to find views during mapping are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.textViewFinishBtn.setTag(null);
        this.userPreferenceCategoryBoy.setTag(null);
        this.userPreferenceCategoryGirl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 3);
        mCallback30 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 1);
        mCallback31 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 2);
        // Overwrites the all-ones initial flag value with 0x4 and schedules the first
        // executeBindings, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Returns false for any variable id other than vm and presenter, which tells the
            // caller the variable does not belong to this layout.
            if (BR.vm == variableId) {
                setVm((com.tellefen.usercenter.viewmodel.UserPreferenceChoiceViewModel) variable);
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
    public void setVm(@Nullable com.tellefen.usercenter.viewmodel.UserPreferenceChoiceViewModel Vm) {
        // Sets no dirty bit and requests no rebind, because nothing bound in this layout reads vm.
        this.mVm = Vm;
    }

    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets the presenter bit, but executeBindings acts only on 0x4. The presenter is read
            // when a click happens, so a new presenter takes effect on the next click without any
            // view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes made while binding set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidate pass. Setting presenter or vm alone
        // does not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.textViewFinishBtn.setOnClickListener(mCallback32);
            this.userPreferenceCategoryBoy.setOnClickListener(mCallback30);
            this.userPreferenceCategoryGirl.setOnClickListener(mCallback31);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.selnerex.config.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // With no presenter set, clicks are ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // All three source ids forward to the same presenter.onClick, which can tell the views
            // apart by the view it receives.
            switch(sourceId) {
                case 3: {
                    presenter.onClick(callbackArg_0);
                    break;
                }
                case 1: {
                    presenter.onClick(callbackArg_0);
                    break;
                }
                case 2: {
                    presenter.onClick(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
