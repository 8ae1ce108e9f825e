/*
 * Binds one gift row of the reward list to a ReadRewardGiftItemBeans and an ItemClickPresenter.
 * setGift stores the gift and registers it in observation slot 0, so changes reported by the gift
 * reach onChangeGift and set the same dirty bit as setGift. executeBindings snapshots and clears
 * the dirty bits. Whenever the gift or all-views bit is set, it rewrites the image, cost, name and
 * selected marker together. A click on the row root is forwarded to the presenter together with
 * whatever gift is held at that moment.
 */
package com.selnerex.read.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.read.BR;

import ui.click.adapter.ClickListenerAdapter;

public class ReadDialogFragmentRewardItemBindingImpl extends ReadDialogFragmentRewardItemBinding implements ClickListenerAdapter.AdapterClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null because every view in this row is located through layout tags rather than by id.
        sViewsWithIds = null;
    }

    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    // Dirty flags: 0x1 gift, 0x2 presenter, 0x4 all views
    public long mDirtyFlags = -1L;

    public ReadDialogFragmentRewardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, one for each view passed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ReadDialogFragmentRewardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed gift.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                );
        // The tags used by mapBindings to find these views are cleared now that the fields hold
        // them.
        this.itemRoot.setTag(null);
        this.ivGiftImage.setTag(null);
        this.tvCostCoin.setTag(null);
        this.tvGiftName.setTag(null);
        this.ivSelected.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ui.click.adapter.ClickListenerAdapter(this, 1);
        // Forces the first pass to attach the row listener and fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both tested masks (0x5 and 0x4), so a full invalidation
                // rewrites all views and reattaches the listener.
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
        if (BR.item == variableId) {
            // The gift is bound under the variable id BR.item; BR.presenter is the only other id
            // accepted.
            setGift((com.tellefen.model.read.ReadRewardGiftItemBeans) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGift(@Nullable com.tellefen.model.read.ReadRewardGiftItemBeans Gift) {
        // Registration happens before the field is assigned and also runs for null. A null gift
        // drops observation of the previous gift.
        updateRegistration(0, Gift);
        this.mGift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under BR.item, matching the id setVariable accepts for the gift.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is not in any mask tested in executeBindings. The presenter is read only
            // when the row is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeGift((com.tellefen.model.read.ReadRewardGiftItemBeans) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGift(com.tellefen.model.read.ReadRewardGiftItemBeans Gift, int fieldId) {
        // Only the whole-object change id marks the gift dirty; a change reported for a single
        // property id returns false and does not rebind.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes made during the pass set bits for the
            // next one.
            mDirtyFlags = 0;
        }
        boolean giftGetSelected = false;
        java.lang.String giftGetPropName = null;
        java.lang.String giftGetPropImage = null;
        java.lang.String giftGetCostCoinString = null;
        com.tellefen.model.read.ReadRewardGiftItemBeans gift = mGift;
        int giftGetCostCoin = 0;

        // 0x5 is the gift bit plus the all-views bit. Either one re-reads all four gift properties
        // together.
        if ((dirtyFlags & 0x5L) != 0) {




                // With a null gift the defaults remain: selected is false, the cost is 0 and the
                // name and image are null.
                if (gift != null) {
                    // read gift.selected
                    giftGetSelected = gift.getSelected();
                    // read gift.costCoin
                    giftGetCostCoin = gift.getCostCoin();
                    // read gift.propName
                    giftGetPropName = gift.getPropName();
                    // read gift.propImage
                    giftGetPropImage = gift.getPropImage();
                }

                // read "" + gift.costCoin
                giftGetCostCoinString = "" + giftGetCostCoin;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full invalidation, not when the gift changes.
            this.itemRoot.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The image is loaded with every option null, unlike the circular avatar in the dialog
            // binding.
            com.selnerex.config.tool.BindingToolKt.setImgBinding(this.ivGiftImage, giftGetPropImage, null, null, null, null, null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCostCoin, giftGetCostCoinString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftName, giftGetPropName);
            // ivSelected's visibility follows the gift's selected flag, so it changes on each
            // rebind after a selection change.
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.ivSelected, giftGetSelected);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
        com.tellefen.model.read.ReadRewardGiftItemBeans gift = mGift;
        // presenter.onItemClick(view, gift)
        boolean presenterJavaLangObjectNull = false;



        // Without a presenter the click is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // The gift is read at click time and may be null if no gift was set.
            presenter.onItemClick(callbackArg_0, gift);
        }
    }
}
