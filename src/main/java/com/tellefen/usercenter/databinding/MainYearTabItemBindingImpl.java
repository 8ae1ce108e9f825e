/*
 * Implements the year tab binding. The constructor maps the root ShadowLayout and its text view,
 * creates one click callback and marks everything dirty. setItem and setPresenter store the value,
 * set a dirty bit under the object lock and request a rebind. executeBindings then copies the
 * item's title into the text view and, on a full rebind, attaches the callback. A click on the tab
 * reaches _internalCallbackOnClick, which hands the view and the current item to the current
 * presenter.
 */
package com.tellefen.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.generated.callback.OnClickListener;

public class MainYearTabItemBindingImpl extends MainYearTabItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by resource id; both are found through their tags, which the
        // constructor clears once they are mapped.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public MainYearTabItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the ShadowLayout root and index 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MainYearTabItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.selnerex.widget.shadow.ShadowLayout) bindings[0]
            );
        this.yearChoiceTabText.setTag(null);
        this.yearChoiceTabView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit layout is 0x1 for a presenter change, 0x2 for an item change and 0x4 for
                // a full rebind. This sets only 0x4, which executeBindings treats as covering both
                // the text and the listener.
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
            setItem((com.tellefen.model.user.UserPreferenceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.tellefen.model.user.UserPreferenceInfoBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No step in executeBindings tests 0x1, because the presenter is read only when a
            // click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
        // Presenter and item are each read once into locals, so a setter running concurrently
        // cannot split the call. A null item is still passed on; only a null presenter stops the
        // call.
        boolean presenterJavaLangObjectNull = false;
        com.tellefen.model.user.UserPreferenceInfoBean item = mItem;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(callbackArg_0, item);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitleName = null;
        com.tellefen.model.user.UserPreferenceInfoBean item = mItem;

        // Mask 0x6 matches an item change or a full rebind. For example, setItem leaves 0x2: 0x2 &
        // 0x6 is nonzero, so the title is refreshed, while 0x2 & 0x4 is zero, so the listener is
        // left as it is. A null item keeps itemTitleName null, and that null is what setText
        // receives.
        if ((dirtyFlags & 0x6L) != 0) {
                boolean itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    itemTitleName = item.getTitleName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearChoiceTabText, itemTitleName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.yearChoiceTabView.setOnClickListener(mCallback29);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
