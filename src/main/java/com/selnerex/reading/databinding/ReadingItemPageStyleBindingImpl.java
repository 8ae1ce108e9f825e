/*
 * Binds one page-style choice in the reader's style picker. Each setter stores its value, sets a
 * bit in mDirtyFlags and requests a rebind. The config is also observed, so changes to its
 * pageStyle set bits through onFieldChange. executeBindings takes and clears the bits and redraws
 * only what they cover: the selection markers, the two circle images and the swatch tint. Clicks
 * on the root go through a ClickDispatcher to _internalCallbackOnClick, which hands the item to
 * the presenter that is current at click time.
 */
package com.selnerex.reading.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.config.tool.BindingToolKt;
import com.selnerex.config.tool.image.ImageLoadConfig;
import com.selnerex.reading.BR;
import com.selnerex.reading.reader.PageStyle;
import com.selnerex.reading.sundry.ReaderConfigBean;

import com.selnerex.reading.generated.callback.ClickDispatcher;
import app.reading.common.image.ImageLoader;

public class ReadingItemPageStyleBindingImpl extends ReadingItemPageStyleBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    public final View.OnClickListener mClickListener;

    public ReadingItemPageStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of views the layout binds; the second constructor reads them from
        // indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ReadingItemPageStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The unselected image sits at index 1 and the selected image and swatch at 2 and 3, so
        // the argument order differs from the index order; the 1 reserves the single observable
        // slot, which config uses.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.selectedImage.setTag(null);
        this.colorView.setTag(null);
        this.unselectedImage.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickDispatcher(this, 1);
        // Field initializers have put all ones in mDirtyFlags; this replaces them with 0x10, which
        // lies in every mask executeBindings tests, so the first bind runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // BR.item carries the page style. Any other id returns false, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setPageStyle((PageStyle) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((ItemClickPresenter) variable);
        }
        else if (BR.config == variableId) {
            setConfig((ReaderConfigBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPageStyle(@Nullable PageStyle PageStyle) {
        this.mPageStyle = PageStyle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 is in none of executeBindings' masks, so a presenter change redraws nothing;
            // the click callback reads mPresenter directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setConfig(@Nullable ReaderConfigBean Config) {
        // Slot 0 stops observing any previous config and listens to this one, so its property
        // changes reach onFieldChange.
        updateRegistration(0, Config);
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConfig((ReaderConfigBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeConfig(ReaderConfigBean Config, int fieldId) {
        // A whole-object change maps to 0x1 and a pageStyle change to 0x8. Both lie in masks 0x1b
        // and 0x19, so either one recomputes selection and tint; other property ids return false
        // and trigger nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.pageStyle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under one lock means a bit another thread sets during this
        // pass is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageStyle configPageStyle = null;
        PageStyle pageStyle = mPageStyle;
        ReaderConfigBean config = mConfig;
        boolean selected = false;
        // 0x1b covers config, page style, config.pageStyle and full rebind. Example: a
        // presenter-only change (0x4) gives 0, so the selection views keep their state.
        long selectionDirty = dirtyFlags & 0x1bL;
        boolean unselected;
        int tintColor;

        if (selectionDirty != 0) {
            if (config != null) {
                // read config.pageStyle
                configPageStyle = config.getPageStyle();
            }
            // the item is selected when it is the page style set in the config
            selected = true;
            // The comparison is by reference: the item counts as selected only when it is the same
            // PageStyle object the config holds. Example: a null config and a null item give
            // selected true and unselected false.
            unselected = configPageStyle != pageStyle;
            if (configPageStyle != pageStyle) {
                selected = false;
            }
            // Example: a page-style-only change (0x2) passes the outer check but fails 0x19, so
            // tintColor stays 0 and the tint step is skipped too.
            if ((dirtyFlags & 0x19L) != 0 && configPageStyle != null) {
                // read config.pageStyle.textColor
                tintColor = configPageStyle.getTextColor();
            } else {
                tintColor = 0;
            }
        } else {
            tintColor = 0;
            unselected = false;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(mClickListener);
        }
        if (selectionDirty != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.selectedImage, selected);
            BindingToolKt.setVisibleByRequisiteValue(this.colorView, selected);
            BindingToolKt.setVisibleByRequisiteValue(this.unselectedImage, unselected);
        }
        // Only a new page style or a full rebind reloads the two circle images; config changes
        // alone leave them.
        if ((dirtyFlags & 0x12L) != 0) {
            ImageLoader.load(this.selectedImage, pageStyle, true, ImageLoadConfig.LoadType.CIRCLE, null, null);
            ImageLoader.load(this.unselectedImage, pageStyle, true, ImageLoadConfig.LoadType.CIRCLE, null, null);
        }
        // setBackgroundTintList exists from API 21, so older builds never tint the swatch. A
        // tintColor of 0 is fully transparent.
        if ((dirtyFlags & 0x19L) != 0 && getBuildSdkInt() >= 21) {
            // api target 21
            this.colorView.setBackgroundTintList(Converters.convertColorToColorStateList(tintColor));
        }
    }

    /**
     * sourceId is ignored because only the root is clickable; with no presenter the click is
     * dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        ItemClickPresenter presenter = mPresenter;
        // pageStyle
        PageStyle pageStyle = mPageStyle;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(view, pageStyle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: config
        0x2L: pageStyle
        0x4L: presenter
        0x8L: config.pageStyle
        0x10L: full rebind
    */
}
