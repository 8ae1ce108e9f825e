/*
 * Binds a title-row item view to a title bean and an item-click presenter. Setters record dirty
 * bits and request a rebind, and executeBindings later reads the bean and pushes its showMore flag
 * and recommendName into the views. The bean is observed through local field slot 0, so a
 * whole-object change notification from it also marks it dirty. One click wrapper, attached to the
 * divider view, routes taps through _internalCallbackOnClick to whatever presenter is set when the
 * tap happens. Every read and write of the dirty bits happens under the binding's own monitor.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.book.BR;

import ui.click.wrapper.ClickListenerWrapper;

public class BookItemBookCityListTitleBindingImpl extends BookItemBookCityListTitleBinding implements ClickListenerWrapper.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // 0x1: bean, 0x2: presenter, 0x4: click listener
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    public BookItemBookCityListTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the five tagged views under root into an array indexed by tag, with
        // slot 0 holding the root layout; no included layouts or id-only views are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BookItemBookCityListTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which here is only the bean in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Once the views are mapped their binding tags are no longer needed, so they are cleared;
        // setRootTag then ties this binding to the root view.
        this.iconView.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleView.setTag(null);
        this.moreView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ui.click.wrapper.ClickListenerWrapper(this, 1);
        // This replaces the initial all-ones value with the listener bit alone, which still passes
        // the 0x5 checks in executeBindings, so the first pass binds both the bean values and the
        // listener.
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
        // Any variable id other than presenter or bean returns false, telling the caller this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.tellefen.model.recommend.BookCityTitleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Binding never reads the presenter; the click callback fetches it at tap time, so a new
     * presenter takes effect on the next tap.
     */
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setBean(@Nullable com.tellefen.model.recommend.BookCityTitleBean Bean) {
        // updateRegistration moves the observation held in slot 0 from the previous bean to the
        // new one.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.tellefen.model.recommend.BookCityTitleBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the bean dirty; a change reported for a
     * single property returns false and causes no rebind.
     */
    public final boolean onChangeBean(com.tellefen.model.recommend.BookCityTitleBean Bean, int fieldId) {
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
            // The bits are copied and cleared under the lock, so a setter called while views are
            // being updated leaves its bit set for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean beanShowMore = false;
        java.lang.String beanRecommendName = null;
        com.tellefen.model.recommend.BookCityTitleBean bean = mBean;

        // 0x5 is the bean bit plus the listener bit; with a null bean the defaults false and null
        // are bound, which hides the flagged views and clears the text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (bean != null) {
                    // read bean.showMore
                    beanShowMore = bean.getShowMore();
                    // read bean.recommendName
                    beanRecommendName = bean.getRecommendName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.iconView, beanShowMore);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.titleView, beanShowMore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreView, beanRecommendName);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.divider, beanShowMore);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.divider.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // bean
        com.tellefen.model.recommend.BookCityTitleBean bean = mBean;

        // Without a presenter the tap is dropped; the bean is passed as read at tap time and may
        // be null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onItemClick(callbackArg_0, bean);
        }
    }
}
