/*
 * Creates the binding for the banner item layout, with the Banner found by id in slot 1 and the
 * root ConstraintLayout in slot 0. The banner and presenter setters only store their values, and
 * executeBindings only clears the dirty flags. Nothing here copies the bean or the presenter into
 * the Banner.
 */
package com.selnerex.book.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.recommend.BookCityBannerBean;
import com.selnerex.book.BR;
import com.selnerex.book.R;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.youth.banner.Banner;

public class BookItemBookCityBannerBindingImpl extends BookItemBookCityBannerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Every bit is set until the constructor's invalidateAll leaves only 0x4.
     */
    public long mDirtyFlags = -1L;

    public BookItemBookCityBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public BookItemBookCityBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Banner) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so hasPendingBindings stays true until the first executeBindings.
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
        // The layout's item variable is the banner bean; a value of another type fails the cast,
        // and unknown ids return false.
        if (BR.item == variableId) {
            setBanner((BookCityBannerBean) variable);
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
                // Slot 0 is declared for the banner, but setBanner does not register it, and
                // nothing in this class does.
                return onChangeBanner((BookCityBannerBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBanner(BookCityBannerBean BannerBanner, int fieldId) {
        // Only a whole-object change sets bit 0x1, and executeBindings does not read it.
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
    public void setBanner(@Nullable BookCityBannerBean Banner) {
        // Stores the bean only: it sets no flag, adds no observation and requests no rebind.
        this.mBanner = Banner;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The whole binding pass; the Banner is not touched.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
