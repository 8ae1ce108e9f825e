/*
 * Binds the personal-recommend footer, whose only data-driven effect is tinting its icon with the
 * title color of the config's page style. setConfig stores and observes the config, and
 * onChangeConfig turns the config's change events into dirty bits. executeBindings then reads
 * config.pageStyle.titleColor and applies it. The footer bean and presenter are only stored.
 */
package com.selnerex.reading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.tellefen.model.read.PersonalRecommendFooterBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.reading.BR;
import com.selnerex.reading.reader.PageStyle;
import com.selnerex.reading.sundry.ReaderConfigBean;

public class ReadingItemPersonalRecommendFooterBindingImpl extends ReadingItemPersonalRecommendFooterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconImage;

    public ReadingItemPersonalRecommendFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 bound views: the root layout at index 0 and the icon at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ReadingItemPersonalRecommendFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the superclass, so this class keeps its own rootLayout and iconImage
        // fields; the 1 is the one observable slot, used for config.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (AppCompatImageView) bindings[1];
        this.iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies within mask 0x19, so the first bind and any full invalidation tint the
                // icon.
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
            setFooterBean((PersonalRecommendFooterBean) variable);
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
    public void setFooterBean(@Nullable PersonalRecommendFooterBean FooterBean) {
        this.mFooterBean = FooterBean;
    }

    public void setPresenter(@Nullable ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    public void setConfig(@Nullable ReaderConfigBean Config) {
        // Slot 0 is switched to the new config, so its later property changes arrive at
        // onFieldChange with localFieldId 0.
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
        // Both handled ids set a bit inside 0x19 and return true to get a rebind; any other
        // property id returns false and leaves the icon alone.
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
        // Bits are read and cleared in one locked step, so a bit set during the pass is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReaderConfigBean config = mConfig;
        int configValTitleColor = 0;
        PageStyle configVal = null;

        // 0x19 covers config, config.pageStyle and full rebind. A null config or null page style
        // leaves configValTitleColor at 0.
        if ((dirtyFlags & 0x19L) != 0) {
                if (config != null) {
                    // read config.pageStyle
                    configVal = config.getPageStyle();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
                if (configVal != null) {
                    // read config.pageStyle.titleColor
                    configValTitleColor = configVal.getTitleColor();
                }
        }
        // setImageTintList needs API 21, so older builds skip the tint. Example: with no page
        // style the tint is color 0, which is fully transparent.
        if ((dirtyFlags & 0x19L) != 0 && getBuildSdkInt() >= 21) {
            // api target 21
            this.iconImage.setImageTintList(Converters.convertColorToColorStateList(configValTitleColor));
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
