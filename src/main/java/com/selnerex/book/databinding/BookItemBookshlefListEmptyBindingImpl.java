/*
 * Binds the empty-state row. mapBindings finds the views, the constructor builds a
 * ClickListenerWrapper, and executeBindings attaches that wrapper to tvEmpty on a full rebind.
 * Setting item or presenter marks dirty bits and schedules a rebind, yet only the 0x4 bit changes
 * a view. The click handler reads mItem and mPresenter at click time and forwards both to the
 * presenter, and the item is also observed at slot 0.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.model.EmptyItemBean;
import com.selnerex.book.BR;
import com.selnerex.book.R;
import ui.click.wrapper.ClickListenerWrapper;

public class BookItemBookshlefListEmptyBindingImpl extends BookItemBookshlefListEmptyBinding implements ClickListenerWrapper.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 are found by id; tvEmpty sits at slot 1 and has no id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadow_bottom, 2);
        sViewsWithIds.put(R.id.iv_bookshelf_empty, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public BookItemBookshlefListEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BookItemBookshlefListEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, used by setItem's updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.selnerex.widget.shadow.ShadowLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick. The listener is built
        // before invalidateAll, so the first executeBindings attaches a non-null one.
        mCallback1 = new ClickListenerWrapper(this, 1);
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
        if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.tellefen.model.EmptyItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setItem(@Nullable com.tellefen.model.EmptyItemBean Item) {
        // Moves the slot 0 change registration to the new item, so later changes of this bean
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBeanChanged((com.tellefen.model.EmptyItemBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks the item dirty (0x1); any other field id returns false and
     * leaves the flags unchanged.
     */
    public final boolean onBeanChanged(EmptyItemBean Bean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then clears under the lock, so bits set by another thread during binding
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setItem only 0x1 is set, so this test fails and no view is touched; only
        // invalidateAll's 0x4 attaches the listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvEmpty.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;
        // item
        com.tellefen.model.EmptyItemBean item1 = mItem;
        // Presenter
        com.selnerex.config.adapter.ItemClickPresenter Presenter = mPresenter;



        // A null presenter makes the click do nothing. The item is passed even when null, and
        // sourceId is not checked because this binding creates a single callback.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {





            Presenter.onItemClick(callbackArg_0, item1);
        }
    }
    // dirty flags: 0x1L item, 0x2L presenter, 0x4L rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
