/*
 * Binds the welfare_sign_item2 layout. mapBindings fills a 7-slot array from the root LinearLayout
 * and the six ids in sViewsWithIds, and the private constructor passes those views to the
 * superclass fields. Item and presenter can be stored through setVariable or the setters, but
 * neither marks anything dirty, and executeBindings only clears the flags, so this class writes
 * nothing into the row's views.
 */
package com.tellefen.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;

public class WelfareSignItem2BindingImpl extends WelfareSignItem2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is taken by the root, so ids start at 1; the 7 given to mapBindings is one more
        // than the largest slot.
        sViewsWithIds.put(R.id.ll_view_bag, 1);
        sViewsWithIds.put(R.id.iv_sign_in_icon, 2);
        sViewsWithIds.put(R.id.bottomV, 3);
        sViewsWithIds.put(R.id.alreadySignedInIv, 4);
        sViewsWithIds.put(R.id.tv_sign_in_limit_icon, 5);
        sViewsWithIds.put(R.id.tv_sign_in_weekend, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WelfareSignItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WelfareSignItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] (alreadySignedInIv) comes first because the superclass parameters follow
        // field-name order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit; hasPendingBindings stays true until executeBindings runs.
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
        // An unknown id leaves the binding untouched and returns false; a known id with a value of
        // the wrong type throws ClassCastException from the cast.
        if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.tellefen.model.libraries.signin.UserSigninDto.DaySignsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        // Only stores the reference; no dirty bit, property notification or rebind follows.
        this.mPresenter = Presenter;
    }
    public void setItem(@Nullable com.tellefen.model.libraries.signin.UserSigninDto.DaySignsBean Item) {
        // Same as setPresenter: the item is kept only for getItem and triggers no view update.
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is touched; resetting the flags is what ends the pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set; invalidateAll in the constructor narrows this to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
