/*
 * Binds the personal-recommend header and colors it from the reader config's page style: the icon
 * is tinted with titleColor and the title text takes textColor. setConfig stores and observes the
 * config, and onChangeConfig turns the config's change events into dirty bits. executeBindings
 * reads both colors and applies them whenever a bit in 0x19 is set. The header bean and presenter
 * are stored without triggering a redraw.
 */
package com.selnerex.reading.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.tellefen.model.read.PersonalRecommendHeaderBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.config.tool.BindingToolKt;
import com.selnerex.reading.BR;
import com.selnerex.reading.reader.PageStyle;
import com.selnerex.reading.sundry.ReaderConfigBean;

public class ReadingItemPersonalRecommendHeaderBindingImpl extends ReadingItemPersonalRecommendHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ReadingItemPersonalRecommendHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 3 bound views: the root at index 0, the title text at 1 and the icon at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ReadingItemPersonalRecommendHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon and title go to the superclass in the reverse of their index order, and the
        // root is kept here; the 1 is the single observable slot, used by config.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x10, which lies in 0x19, so the first
        // bind applies both colors.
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
        if (BR.item == variableId) {
            setHeaderBean((PersonalRecommendHeaderBean) variable);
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

    /**
     * Only the field is written; no dirty bit is set and no rebind is requested.
     */
    public void setHeaderBean(@Nullable PersonalRecommendHeaderBean HeaderBean) {
        this.mHeaderBean = HeaderBean;
    }

    public void setPresenter(@Nullable ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    public void setConfig(@Nullable ReaderConfigBean Config) {
        // Slot 0 now watches this config instead of any earlier one.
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
        // A whole-config change sets 0x1 and a pageStyle change sets 0x8. Both fall in 0x19 and
        // return true to get a rebind; other ids return false.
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
        // Taking and clearing the bits in one locked step keeps any bit set during the pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReaderConfigBean config = mConfig;
        int configValTitleColor = 0;
        int configVal_textColor = 0;
        PageStyle configVal = null;

        if ((dirtyFlags & 0x19L) != 0) {
                if (config != null) {
                    // read config.pageStyle
                    configVal = config.getPageStyle();
                }
        }
        // Each color stays 0 when the config or its page style is null. Example: a config with a
        // null page style gives text color 0 and title color 0.
        if ((dirtyFlags & 0x19L) != 0) {
                if (configVal != null) {
                    // read config.pageStyle.textColor
                    configVal_textColor = configVal.getTextColor();
                }
                if (configVal != null) {
                    // read config.pageStyle.titleColor
                    configValTitleColor = configVal.getTitleColor();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The icon tint needs API 21 and is skipped below it, while the text color is set on
            // every version.
            if (getBuildSdkInt() >= 21) {
                // api target 21
                this.iconImage.setImageTintList(Converters.convertColorToColorStateList(configValTitleColor));
            }
            // The color is boxed and passed through BindingToolKt.convertNumberToInt, then unboxed
            // for setTextColor.
            this.titleText.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(configVal_textColor)).intValue());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: config
        0x8L: config.pageStyle
        0x10L: full rebind
    */
}
