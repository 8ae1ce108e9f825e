/*
 * Concrete binding for a clickable category entry. mapBindings finds the root ConstraintLayout,
 * the category image and the text, and the two children go to the parent. Setting presenter or
 * categoryTab marks a dirty bit, notifies the property and requests a rebind, and the first pass
 * attaches clickCallback to the root. On a click, the presenter current at that moment receives
 * onItemClick with the clicked view and the current categoryTab. No view is filled from the
 * category here.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.home.BR;
import com.tellefen.home.R;

import com.tellefen.home.generated.callback.ClickCallback;

public class BookstoreCategoryListItemBindingImpl extends BookstoreCategoryListItemBinding implements ClickCallback.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Image goes to slot 1 and text to slot 2, matching the casts passed to the parent
        // constructor.
        sViewsWithIds.put(R.id.bookStore_categoryPic, 1);
        sViewsWithIds.put(R.id.bookStore_categoryText, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickCallback;

    public BookstoreCategoryListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: root, image and text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BookstoreCategoryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickCallback(this, 1);
        // Runs after clickCallback exists, built with source id 1, which _internalCallbackOnClick
        // receives but never checks.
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

    /**
     * BR.item here selects categoryTab, not a book. An unknown id returns false, and a wrong type
     * throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setCategoryTab((com.tellefen.model.home.CategoryTabItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x1 only records the change, since the click handler reads presenter directly
            // and no view update depends on it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setCategoryTab(@Nullable com.tellefen.model.home.CategoryTabItemBean CategoryTab) {
        this.categoryTab = CategoryTab;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies with BR.item rather than a categoryTab id, matching how setVariable routes
        // BR.item here.
        notifyPropertyChanged(BR.item);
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
            // Takes the snapshot and resets the flags under one lock, so a concurrent setter's bit
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x4. From the constructor, flags of 0x4 attach the listener
        // once; a later setCategoryTab gives 0x2, which is cleared with no view call.
        if ((dirtyFlags & 0x4L) != 0) {
            this.constraintLayout.setOnClickListener(this.clickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read when the click arrives, so the latest setter values apply. With no
        // presenter the click is ignored, and a null categoryTab is still forwarded.
        com.selnerex.config.adapter.ItemClickPresenter presenter = this.presenter;
        com.tellefen.model.home.CategoryTabItemBean categoryTab = this.categoryTab;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onItemClick(callbackArg_0, categoryTab);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): categoryTab
        flag 2 (0x4L): null
    flag mapping end*/
}
