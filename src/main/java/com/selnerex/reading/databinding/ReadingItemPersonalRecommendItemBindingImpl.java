/*
 * Binds one recommended-item row. The item's title and introduce text fill two text views, and the
 * reader config's page style colours the click area background and both texts. Clicks on the click
 * area are forwarded to the presenter together with the item. Setters and change handlers record
 * what changed as bits in mDirtyFlags under a lock and request a rebind; executeBindings later
 * takes and clears those bits in one step and refreshes only the views whose masks match. The
 * presenter feeds no view and is read when a click arrives.
 */
package com.selnerex.reading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.reading.BR;

import com.selnerex.reading.generated.callback.ClickDispatcher;

public class ReadingItemPersonalRecommendItemBindingImpl extends ReadingItemPersonalRecommendItemBinding implements ClickDispatcher.ClickCallback {

    /**
     * Both are null because the layout has no included layouts and no views located by id alone.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ReadingItemPersonalRecommendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the bound views into an array of 5 slots: slot 0 is the root
        // ConstraintLayout and slots 1 to 4 are the four views handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ReadingItemPersonalRecommendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: local id 0 for the item and 1 for the config,
        // matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are reset to null once each view has been taken from the bindings array.
        this.clickArea.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.introduceText.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDispatcher(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x10 alone, so the first pass runs
        // the one-time block plus every block whose mask contains 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x10 is enough to redo everything, because each mask tested in
        // executeBindings (0x11, 0x1a, 0x10) contains that bit.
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

    /**
     * Returns false for a variable id this layout does not declare and changes nothing; a value of
     * the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.tellefen.model.read.PersonalRecommendItemBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (BR.readerConfig == variableId) {
            setConfig((com.selnerex.reading.sundry.ReaderConfigBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.tellefen.model.read.PersonalRecommendItemBean Item) {
        // Observes the new item under local id 0 so its change notifications reach onItemChanged;
        // bit 0x1 then makes the next pass refresh both texts.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        // No registration here: the presenter is read only in the click callback, so its bit 0x4
        // schedules a pass that changes no view.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setConfig(@Nullable com.selnerex.reading.sundry.ReaderConfigBean Config) {
        // Registers under local id 1 and sets 0x2, which lies in mask 0x1a, so the next pass
        // recomputes all three colours but leaves the texts alone.
        updateRegistration(1, Config);
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.readerConfig);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The return value tells the caller whether the notification dirtied anything; unknown
        // local ids return false.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((com.tellefen.model.read.PersonalRecommendItemBean) object, fieldId);
            case 1 :
                return onStyleChanged((com.selnerex.reading.sundry.ReaderConfigBean) object, fieldId);
        }
        return false;
    }
    public final boolean onItemChanged(com.tellefen.model.read.PersonalRecommendItemBean Item, int fieldId) {
        // Only a whole-object notification counts; a change reported for one property of the item
        // returns false and triggers no refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStyleChanged(com.selnerex.reading.sundry.ReaderConfigBean Style, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // Copying and zeroing the flags in one locked step means a setter running during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellefen.model.read.PersonalRecommendItemBean item = mItem;
        com.selnerex.reading.sundry.ReaderConfigBean config = mConfig;
        java.lang.String itemIntroduce = null;
        java.lang.String itemTitle = null;
        // 0x11 is item (0x1) plus full refresh (0x10); with a null item both strings stay null and
        // the text views are set to null.
        if ((dirtyFlags & 0x11L) != 0) {
            if (item != null) {
                // read item.introduce
                itemIntroduce = item.getIntroduce();
                // read item.title
                itemTitle = item.getTitle();
            }
        }
        com.selnerex.reading.reader.PageStyle style = null;
        int configPageStylePrimary = 0;
        int configPageStyleLinkColor = 0;
        int configPageStyleSecond = 0;
        long typedStyleMask = (long) 0;
        // Mask 0x1a covers config (0x2), its page style (0x8) and full refresh (0x10). Example:
        // flags 0x8 gives 0x8 & 0x1a = 0x8, so colours are reread; flags 0x1 gives 0, so they are
        // kept. A null config or page style leaves all three colours at 0.
        if (((dirtyFlags & 0x1aL) != typedStyleMask)) {
                if ((dirtyFlags & 0x1aL) != typedStyleMask) {
                            if (config != null) {
                                    // read config.pageStyle
                                    style = config.getPageStyle();
                            }
                            if (style != null) {
                                    // read config.pageStyle.primary
                                    configPageStylePrimary = style.getPrimaryColor();
                                    // read config.pageStyle.linkColor
                                    configPageStyleLinkColor = style.getLinkColor();
                                    // read config.pageStyle.second
                                    configPageStyleSecond = style.getSecondaryColor();
                            }
                }
        }
        // Runs only on the pass after invalidateAll, attaching the click listener and calling
        // setImgBinding once with fixed arguments.
        if ((dirtyFlags & 0x10L) != 0) {
            this.clickArea.setOnClickListener(mCallback1);
            com.selnerex.config.tool.BindingToolKt.setImgBinding(this.iconView, null, null, null, null, null, null, null, null, 3, false);
        }
        // Primary colour becomes the click area background drawable, link colour the title text,
        // secondary colour the introduce text.
        if (((dirtyFlags & 0x1aL) != 0)) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clickArea, androidx.databinding.adapters.Converters.convertColorToDrawable(configPageStylePrimary));
                this.titleText.setTextColor(com.selnerex.config.tool.BindingToolKt.convertNumberToInt(configPageStyleLinkColor));
                this.introduceText.setTextColor(com.selnerex.config.tool.BindingToolKt.convertNumberToInt(configPageStyleSecond));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introduceText, itemIntroduce);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.tellefen.model.read.PersonalRecommendItemBean item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;

        // A null presenter makes the click do nothing; the item is passed on even when it is null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): config._all
        flag 2 (0x4L): presenter
        flag 3 (0x8L): config.pageStyle
        flag 4 (0x10L): null
    flag mapping end*/
}
