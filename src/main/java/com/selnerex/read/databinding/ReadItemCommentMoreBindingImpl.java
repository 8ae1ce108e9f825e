/*
 * Fills one comment row's text view from an item bean and a page style, and forwards clicks on
 * that view to a presenter. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings copies and clears the bits under the lock, then updates only the view
 * properties whose inputs changed. Bit 3, set by invalidateAll from the constructor, forces the
 * text, the color and the click listener to be applied once. Clicks read mPresenter and mItem at
 * the moment of the click, so a presenter set later takes effect without a rebind.
 */
package com.selnerex.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.read.ReadCommentMoreItemBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.read.BR;
import com.selnerex.read.R;
import com.selnerex.read.reader.PageStyle;

import ui.click.adapter.ClickListenerAdapter;

public class ReadItemCommentMoreBindingImpl extends ReadItemCommentMoreBinding implements ClickListenerAdapter.AdapterClickCallback {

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
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ReadItemCommentMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root at index 0 and tvMoreReply at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ReadItemCommentMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot count of 1 reserves slot 0 for observing the item, and bindings[1] is the text
        // view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMoreReply.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 remains. 0x8 matches the 0xc, 0x9 and 0x8 masks in executeBindings,
                // so every property is applied on the first pass.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (BR.pageStyle == variableId) {
            setPageStyle((com.selnerex.read.reader.PageStyle) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.tellefen.model.read.ReadCommentMoreItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 1 (0x2) is in none of the masks executeBindings tests, so a presenter change
            // updates no view. The click callback reads mPresenter directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setPageStyle(@Nullable PageStyle Style) {
        this.mPageStyle = Style;
        synchronized(this) {
            // Bit 2 (0x4) falls only in mask 0xc. A style change recolors the text but leaves the
            // text content and the listener alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pageStyle);
        super.requestRebind();
    }
    public void setItem(@Nullable com.tellefen.model.read.ReadCommentMoreItemBean Item) {
        // Slot 0 now follows the new item, so its BR._all changes set bit 0 through onItemChange.
        updateRegistration(0, Item);
        // The registration above runs before the field is stored, so slot 0 already follows the
        // new bean when its dirty bit is set.
        this.mItem = Item;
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
                return onItemChange((com.tellefen.model.read.ReadCommentMoreItemBean) object, fieldId);
        }
        return false;
    }
    public final boolean onItemChange(com.tellefen.model.read.ReadCommentMoreItemBean Item, int fieldId) {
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
        // Copying and zeroing under the lock means a setter that runs during this pass sets fresh
        // bits and queues another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selnerex.read.reader.PageStyle style = mPageStyle;
        com.tellefen.model.read.ReadCommentMoreItemBean item = mItem;
        boolean androidxDatabindingViewDataBindingSafeUnboxStyleIsSelected = false;
        int colorValue = 0;
        java.lang.String itemMoreReplay = null;

        // Mask 0xc is the style bit or the rebind-all bit.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null style leaves the selected flag false, so the unselected color is used.
                if (style != null) {
                    // read style.selected
                    androidxDatabindingViewDataBindingSafeUnboxStyleIsSelected = style.isSelected();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxStyleIsSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // The color depends only on style.isSelected(). For example, flags 0x4 with a
                // selected style choose the first resource; an unselected or null style chooses
                // the second.
                colorValue = androidxDatabindingViewDataBindingSafeUnboxStyleIsSelected ?
                    getColorFromResource(tvMoreReply, R.color.color_80CCCCCC) :
                    getColorFromResource(tvMoreReply, R.color.color_CC333333);
        }
        // Mask 0x9 is the item bit or the rebind-all bit. A null item leaves the text null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.moreReplay
                    itemMoreReplay = item.getMoreReplay();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.tvMoreReply.setTextColor(colorValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full rebind, because mCallback2 is final and
            // never changes.
            this.tvMoreReply.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The text is set only when the item or rebind-all bit is present, so a style-only
            // pass keeps the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoreReply, itemMoreReplay);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // The presenter and item are read at click time. If no presenter is set the click is
        // ignored, and a null item is passed on as is.
        ItemClickPresenter presenter = mPresenter;
        ReadCommentMoreItemBean item = mItem;
        if (presenter != null) {
            presenter.onItemClick(callbackArg, item);
        }
    }
    // dirty flags: bit 0 item, bit 1 presenter, bit 2 style, bit 3 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
