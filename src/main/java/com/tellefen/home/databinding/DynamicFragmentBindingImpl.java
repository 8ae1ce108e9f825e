/*
 * Binds the fragment layout whose root is a RelativeLayout: nine child views are gathered by id
 * and passed to the parent. The constructor fills a ten-slot array with mapBindings, keeps the
 * root in mboundView0 and calls invalidateAll to schedule the first pass. The presenter and the
 * book list bean arrive through setVariable and are only stored as fields. executeBindings writes
 * nothing to the views, so the dirty flags matter only to hasPendingBindings.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.home.BR;
import com.tellefen.home.R;

public class DynamicFragmentBindingImpl extends DynamicFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot. Slot 0 is the root, so the ids fill slots 1 through 9,
        // which is why the constructor requests ten slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout_tabView, 1);
        sViewsWithIds.put(R.id.linearLayout_centerView, 2);
        sViewsWithIds.put(R.id.textView_follow, 3);
        sViewsWithIds.put(R.id.textView_recommend, 4);
        sViewsWithIds.put(R.id.magicIndicator_comment_follow, 5);
        sViewsWithIds.put(R.id.view_rightLayout, 6);
        sViewsWithIds.put(R.id.imageView_artistSearch, 7);
        sViewsWithIds.put(R.id.viewPager_dynamicHome, 8);
        sViewsWithIds.put(R.id.imageView_dynamicPulish, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public DynamicFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DynamicFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order: slot 7 is passed first, and
        // slot 1, the RelativeLayout, is fourth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.selnerex.widget.magicindicator.MagicIndicator) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.selnerex.widget.view.SlipViewPager) bindings[8]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is reset to null once the root has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // During construction this overwrites the all-ones start value with 0x4.
                // hasPendingBindings then reports true until executeBindings clears it.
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
            // The item variable id is routed to the book list bean setter.
            setBookListBean((com.tellefen.model.bookstore.BookStoreBookListBean) variable);
        }
        else {
            // Any unknown id leaves the variable unset and makes the method return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
    }
    public void setBookListBean(@Nullable com.tellefen.model.bookstore.BookStoreBookListBean BookListBean) {
        this.mBookListBean = BookListBean;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound from expressions; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
