/*
 * Concrete binding for the drawer catalog. It takes the root layout, the image, three text views
 * and the chapter list from the inflated tree and sends clicks on the image to the presenter.
 * dirtyFlags uses 0x1 for a presenter change and 0x2 for a full invalidate. executeBindings acts
 * only on 0x2, attaching the one listener. The listener reads the presenter when a click happens,
 * so swapping presenters needs no rebind.
 */
package com.selnerex.reading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.reading.BR;
import com.selnerex.reading.R;

import com.selnerex.reading.generated.callback.ClickDispatcher;

public class ReadingDrawerCatalogFragmentBindingImpl extends ReadingDrawerCatalogFragmentBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are found by id into slots 2 to 5. The image at slot 1 comes from its binding
        // tag instead, which is why only its tag is cleared below.
        sViewsWithIds.put(R.id.textView_contentView, 2);
        sViewsWithIds.put(R.id.textView_totalChapter, 3);
        sViewsWithIds.put(R.id.textView_sortChapter, 4);
        sViewsWithIds.put(R.id.recyclerView_catalogList, 5);
    }

    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener mCallback;
    /**
     * Starts as -1, but the constructor's invalidateAll replaces that with 0x2.
     */
    public long dirtyFlags = -1;

    public ReadingDrawerCatalogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ReadingDrawerCatalogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Slots map as 1 image, 5 list, 2 content text, 4 sort text, 3 total
        // text, which differs from the parameter order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[5], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3]);
        this.imageView.setTag(null);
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
            // 0x1 is never tested in executeBindings, so setting the presenter only marks a pass
            // as pending.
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

        // Example: right after construction the flags are 0x2, so the listener is attached. A
        // later setPresenter leaves 0x1, and this test fails.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(mCallback);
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
            // A click that happens before any presenter is set does nothing.
            presenter.onClick(callbackArg_0);
        }
    }
}
