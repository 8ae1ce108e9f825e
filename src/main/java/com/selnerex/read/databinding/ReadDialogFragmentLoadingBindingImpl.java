/*
 * Binds the loading dialog layout. Its one bound step passes loadingImage to setGradualButton,
 * using the reader_background color for both color arguments. No LiveData is observed, and the
 * presenter variable affects no view, so work happens only when invalidateAll sets bit 0x2, which
 * the constructor does once.
 */
package com.selnerex.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.read.BR;
import com.selnerex.read.R;

public class ReadDialogFragmentLoadingBindingImpl extends ReadDialogFragmentLoadingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The animation view and the four border views fill slots 2 to 6 by id; slot 1,
        // loadingImage, is a tagged view whose tag the constructor clears.
        sViewsWithIds.put(R.id.iv_loading, 2);
        sViewsWithIds.put(R.id.view_loading_top_border, 3);
        sViewsWithIds.put(R.id.view_loading_bottom_border, 4);
        sViewsWithIds.put(R.id.view_loading_start_border, 5);
        sViewsWithIds.put(R.id.view_loading_end_border, 6);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ReadDialogFragmentLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root layout and 1 to 6 are the superclass views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ReadDialogFragmentLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.loadingImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, since no
        // bound view reads the presenter.
        this.mPresenter = Presenter;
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

        // Bit 0x2 comes only from invalidateAll, so this call runs on the first bind and again
        // after each full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            // Both color arguments resolve the same reader_background resource against
            // loadingImage.
            com.selnerex.config.tool.BindingToolKt.setGradualButton(this.loadingImage, getColorFromResource(loadingImage, R.color.reader_background), getColorFromResource(loadingImage, R.color.reader_background), 0x8, null);
        }
    }
}
