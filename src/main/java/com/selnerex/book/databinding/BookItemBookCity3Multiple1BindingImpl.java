/*
 * Connects the three-in-one book-city layout to its binding but writes no data into its views.
 * Eight child views are looked up by id and handed to the superclass: a background, three area
 * views, a title image, a show area, a ViewPager and an indicator LinearLayout. The book and
 * presenter setters only store their values, and executeBindings only clears the dirty flags.
 * Nothing here copies those values into the views.
 */
package com.selnerex.book.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tellefen.model.recommend.BookCity3Multiple1BookBean;
import com.selnerex.book.BR;
import com.selnerex.book.R;
import com.selnerex.config.adapter.ItemClickPresenter;

public class BookItemBookCity3Multiple1BindingImpl extends BookItemBookCity3Multiple1Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.view_trisection_area1, 2);
        sViewsWithIds.put(R.id.view_trisection_area2, 3);
        sViewsWithIds.put(R.id.view_trisection_area3, 4);
        sViewsWithIds.put(R.id.iv_title, 5);
        sViewsWithIds.put(R.id.view_show_area, 6);
        sViewsWithIds.put(R.id.vp_3_multiple_1, 7);
        // These ids fill slots 1 to 8 of the nine-slot array; slot 0 is the root layout.
        sViewsWithIds.put(R.id.ll_indicator, 8);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public BookItemBookCity3Multiple1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public BookItemBookCity3Multiple1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: slot 5
        // comes first and slot 8 second.
        super(bindingComponent, root, 1
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[8]
                , (View) bindings[1]
                , (View) bindings[6]
                , (View) bindings[2]
                , (View) bindings[3]
                , (View) bindings[4]
                , (ViewPager) bindings[7]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0x4 set, so hasPendingBindings reports true until executeBindings runs.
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
        if (BR.item == variableId) {
            setBook((BookCity3Multiple1BookBean) variable);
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
                // Slot 0 is declared for the book, but nothing in this class registers an object
                // in it.
                return onChangeBook((BookCity3Multiple1BookBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBook(BookCity3Multiple1BookBean BookBook, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    public void setPresenter(@Nullable ItemClickPresenter Presenter) {
        // Stores the presenter without setting a flag or requesting a rebind.
        this.mPresenter = Presenter;
    }
    public void setBook(@Nullable BookCity3Multiple1BookBean Book) {
        // Stores the book without observing it, setting a flag or requesting a rebind.
        this.mBook = Book;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; no view is written from the book or
            // presenter.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
