/*
 * Concrete binding for the card recommendation item. mapBindings collects five views: the
 * ShadowLayout root in slot 0 and four children in slots 1 to 4, which go to the parent
 * constructor. setVariable stores presenter and book as plain references. executeBindings clears
 * the dirty flags and writes nothing to the pager or the indicators.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.home.BR;
import com.tellefen.home.R;

public class BookstoreCardrecommendViewpagerItemBindingImpl extends BookstoreCardrecommendViewpagerItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 1 to 4 here line up with the casts in the second constructor, so changing one
        // needs the other changed.
        sViewsWithIds.put(R.id.bookStore_cardRecommendTopBg, 1);
        sViewsWithIds.put(R.id.bookStore_cardRecommendTopIcon, 2);
        sViewsWithIds.put(R.id.bookStore_cardRecommendViewPager, 3);
        sViewsWithIds.put(R.id.linearLayout_indicatorView, 4);
    }
    // views
    @NonNull
    public final com.selnerex.widget.shadow.ShadowLayout shadowLayout;

    public BookstoreCardrecommendViewpagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the four ids above plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BookstoreCardrecommendViewpagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.tellefen.home.widget.SlidingConflictViewPager) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        // The root is a ShadowLayout, held in this class because the parent has no field for it.
        this.shadowLayout = (com.selnerex.widget.shadow.ShadowLayout) bindings[0];
        this.shadowLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first requested pass sees a
        // complete object.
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
        // Reads mDirtyFlags under the same lock that invalidateAll and executeBindings take.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setBook((com.tellefen.model.bookstore.BookStoreBookListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter with no dirty bit or rebind, and nothing in this class reads it back.
     */
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.presenter = Presenter;
    }
    public void setBook(@Nullable com.tellefen.model.bookstore.BookStoreBookListBean Book) {
        this.book = Book;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
