/*
 * Concrete binding for the tab-and-pager row, whose root is a ShadowLayout. The constructor maps
 * three slots, passes the indicator and pager to the base class, keeps the root itself and calls
 * invalidateAll. The presenter and book bean setters only store values, and executeBindings only
 * clears the dirty bits, so this binding assigns nothing to the indicator or the pager.
 */
package com.tellefen.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellefen.home.BR;
import com.tellefen.home.R;
import com.tellefen.home.widget.SlidingConflictViewPager;
import com.tellefen.model.bookstore.BookStoreBookListBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.widget.magicindicator.MagicIndicator;
import com.selnerex.widget.shadow.ShadowLayout;

public class BookstoreMagictabViewpagerItemBindingImpl extends BookstoreMagictabViewpagerItemBinding {
    /**
     * 0x4 is the full-rebind bit that invalidateAll sets. The field holds -1 until then.
     */
    public long mDirtyFlags = -1;

    // views
    @NonNull
    public final ShadowLayout rootLayout;

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is absent because the root is found by its tag. The indicator and the pager take
        // slots 1 and 2, which makes three slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookStore_tabMagicIndicator, 1);
        sViewsWithIds.put(R.id.bookStore_tabViewPager, 2);
    }

    public BookstoreMagictabViewpagerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3/* numBindings */, sIncludes, sViewsWithIds));
    }

    public BookstoreMagictabViewpagerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold the indicator and slot 2 the pager, or the casts fail.
        super(bindingComponent, root, 0, (MagicIndicator) bindings[1], (SlidingConflictViewPager) bindings[2]);
        this.rootLayout = (ShadowLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts the presenter and book bean ids. Any other id returns false.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((ItemClickPresenter) variable);
        }
        else if (BR.bookListBean == variableId) {
            setBookListBean((BookStoreBookListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable ItemClickPresenter Presenter) {
        // Neither setter marks a bit or requests a rebind.
        this.mPresenter = Presenter;
    }
    public void setBookListBean(@Nullable BookStoreBookListBean BookList) {
        this.mBookListBean = BookList;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass only clears the pending bits, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
