/*
 * Binds one category row: a category bean drives the title text, and a presenter receives clicks
 * on the click area. Setters and field-change notices OR bits into mDirtyFlags under the object
 * lock and request a rebind. executeBindings takes and clears those bits in one locked step and
 * updates only the views whose bits are set. The bits are 0x1 for the category, 0x2 for the
 * presenter and 0x4 for a full invalidation. The click listener is installed only on a full pass
 * and reads the presenter and category when the click happens.
 */
package com.selnerex.book.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.book.BR;

public class BookItemBookCityCategoriesItemBindingImpl extends BookItemBookCityCategoriesItemBinding implements com.selnerex.book.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public BookItemBookCityCategoriesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three slots: 0 is the root layout, 1 the title TextView and 2 the click area, matching
        // the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BookItemBookCityCategoriesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local observable field, slot 0, in which setCategory registers the category bean.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.clickArea.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.selnerex.book.generated.callback.OnClickListener(this, 1);
        // Runs last so the listener already exists when the first pass sets it on the click area.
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
            setCategory((com.tellefen.model.book.CategoryBean) variable);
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
    public void setCategory(@Nullable com.tellefen.model.book.CategoryBean Category) {
        // Moves observation slot 0 to the new bean so its change notices reach onFieldChange with
        // localFieldId 0. A null bean leaves slot 0 unobserved.
        updateRegistration(0, Category);
        this.mCategory = Category;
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
                return onChangeCategory((com.tellefen.model.book.CategoryBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCategory(com.tellefen.model.book.CategoryBean Category, int fieldId) {
        // Only a whole-object notice marks the category dirty. A notice for a single property
        // returns false and causes no rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellefen.model.book.CategoryBean category = mCategory;
        // 0x5 covers a new category (0x1) or a full pass (0x4). For example, setCategory after the
        // first pass leaves only 0x1, so the title is rebound and the listener is left as it is. A
        // presenter-only change (0x2) matches neither mask.
        if ((dirtyFlags & 0x5L) != 0) {

            app.book.binding.BookBindingAdapters.bindCategory(this.titleView, category);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.clickArea.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
        // category
        com.tellefen.model.book.CategoryBean category = mCategory;
        boolean presenterJavaLangObjectNull = false;



        // A null presenter makes the click a no-op. The category passed on may be null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(callbackArg_0, category);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
