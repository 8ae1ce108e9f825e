/*
 * Concrete binding for the guide dialog. It takes the root, an inner RelativeLayout and two guide
 * images from the inflated tree and sends clicks on the inner layout to the presenter. dirtyFlags
 * uses 0x1 for a presenter change and 0x2 for a full invalidate. executeBindings acts only on 0x2,
 * which attaches the listener once. The presenter is read when a click happens, so changing it
 * needs no rebind.
 */
package com.selnerex.reading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.reading.BR;
import com.selnerex.reading.R;

import com.selnerex.reading.generated.callback.ClickDispatcher;

public class ReadingGuideDialogFragmentBindingImpl extends ReadingGuideDialogFragmentBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Both images are found by id, into slots 2 and 3. The RelativeLayout at slot 1 comes from
        // its binding tag, which is why its tag is cleared below.
        sViewsWithIds.put(R.id.ivGuideView1, 2);
        sViewsWithIds.put(R.id.ivGuideView, 3);
    }

    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener mCallback;
    /**
     * Starts as -1, but the constructor's invalidateAll replaces that with 0x2.
     */
    public long dirtyFlags = -1;

    public ReadingGuideDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A 4-slot array: the root at 0, the inner layout at 1, then the two images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ReadingGuideDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange has nothing to report and returns false.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[2]);
        this.relativeLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
            // next pass.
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

        // Example: after construction the flags are 0x2, so the listener is attached. After
        // setPresenter they are 0x1, this test fails, and the listener stays as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.relativeLayout.setOnClickListener(mCallback);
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
            // With no presenter set, a tap on the layout does nothing.
            presenter.onClick(callbackArg_0);
        }
    }
}
