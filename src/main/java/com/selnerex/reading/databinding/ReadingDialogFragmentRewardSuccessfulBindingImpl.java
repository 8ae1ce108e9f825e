/*
 * Concrete binding for the reward-successful dialog. It takes the root layout, the reward text and
 * the background image from the inflated tree and sends clicks on the reward text to the
 * presenter. dirtyFlags uses 0x1 for a presenter change and 0x2 for a full invalidate. Only 0x2
 * changes a view, by attaching the single click listener, because the presenter is read when the
 * click happens.
 */
package com.selnerex.reading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.reading.BR;
import com.selnerex.reading.R;

import com.selnerex.reading.generated.callback.ClickDispatcher;

public class ReadingDialogFragmentRewardSuccessfulBindingImpl extends ReadingDialogFragmentRewardSuccessfulBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_bg is found by id and stored in slot 2 of the bindings array.
        sViewsWithIds.put(R.id.iv_bg, 2);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener mCallback;
    /**
     * Starts as -1, but the constructor's invalidateAll replaces that with 0x2 before any bind.
     */
    public long dirtyFlags = -1;

    public ReadingDialogFragmentRewardSuccessfulBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A 3-slot array: the root layout at 0, the tagged reward text at 1 and the background
        // image at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ReadingDialogFragmentRewardSuccessfulBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed locally, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[2]);
        this.rewardTextView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // executeBindings never tests 0x1; it only keeps hasPendingBindings true until the
            // next pass clears it.
            dirtyFlags |= 0x1L;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Example: after construction the flags are 0x2 and the listener is attached. A later
        // setPresenter leaves 0x1, which fails this test, so the listener is not set again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rewardTextView.setOnClickListener(mCallback);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.selnerex.config.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);

        // presenter.onClick(view)
        if (presenterJavaLangObjectNull) {
            // With no presenter set, the click is ignored.
            presenter.onClick(callbackArg_0);
        }
    }
}
