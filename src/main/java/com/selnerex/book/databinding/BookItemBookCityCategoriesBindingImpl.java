/*
 * Creates the binding for the categories item layout, with the RecyclerView found by id in slot 1
 * and the root ConstraintLayout in slot 0. setCategory and setPresenter only store their values,
 * and executeBindings only clears the dirty flags. The list's contents are not set from the bean
 * here.
 */
package com.selnerex.book.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellefen.model.recommend.BookCityCategoryBean;
import com.selnerex.book.BR;
import com.selnerex.book.R;
import com.selnerex.config.adapter.ItemClickPresenter;

public class BookItemBookCityCategoriesBindingImpl extends BookItemBookCityCategoriesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This is the only id-mapped view, which is why mapBindings is asked for two slots.
        sViewsWithIds.put(R.id.rv_categories_list, 1);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public BookItemBookCityCategoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public BookItemBookCityCategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, declared for the category.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0x4 pending, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The layout's item variable is the category; a value of another type fails the cast, and
        // unknown ids return false.
        if (BR.item == variableId) {
            setCategory((BookCityCategoryBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategory((BookCityCategoryBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCategory(BookCityCategoryBean CategoryCategory, int fieldId) {
        // A whole-object change sets bit 0x1 and returns true, but setCategory does not register
        // the bean, so nothing in this class makes this run.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    public void setPresenter(@Nullable ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
    }
    public void setCategory(@Nullable BookCityCategoryBean Category) {
        // Stores the category only: it sets no flag, adds no observation and requests no rebind.
        this.mCategory = Category;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The whole binding pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
