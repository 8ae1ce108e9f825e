/*
 * Binds the red-envelope dialog layout to a Presenter and a price string. The constructor maps
 * four views, makes one click callback and calls invalidateAll. executeBindings then wires the
 * confirm button to that callback and writes the price plus a unit string into priceTv. Setters
 * record which variable changed as a bit in mDirtyFlags under synchronized(this), and each pass
 * redoes only the work tied to the bits it snapshots. A click re-enters _internalCallbackOnClick
 * and is passed to the presenter current at that moment.
 */
package com.tellefen.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;

public class DialogFragmentRedEnvelopeBindingImpl extends DialogFragmentRedEnvelopeBinding implements com.tellefen.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // bgV has no binding tag, so it is found by id into slot 3. Slots 1 and 2 hold the tagged
        // confirm and price views, and slot 0 holds the root.
        sViewsWithIds.put(R.id.bgV, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public DialogFragmentRedEnvelopeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogFragmentRedEnvelopeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.confirmTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 1);
        // The constructor ends here so that the first pass both attaches the listener and writes
        // the price text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which covers both the listener and the price text, so the
                // price bit 0x2 is not needed for a full refresh.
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
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else if (BR.price == variableId) {
            // Passing a non-String value for BR.price throws ClassCastException at this cast.
            setPrice((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setPrice(@Nullable java.lang.String Price) {
        this.mPrice = Price;
        synchronized(this) {
            // Bit 0x2 makes the next pass rebuild the price text without re-attaching the click
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so no observable change callbacks arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String priceTvJavaLangStringPriceTvAndroidStringMainMoneyUnitTxt = null;
        java.lang.String price = null;
        java.lang.String priceTvAndroidStringMainMoneyUnitTxt = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The price is read outside the lock. A setPrice that lands after the snapshot sets bit
        // 0x2 again, so the newer value gets another pass.
        price = mPrice;
        // Mask 0x6 means the price bit or the full-refresh bit. A price change alone (0x2) or the
        // initial pass (0x4) rebuilds the text, while a presenter change alone (0x1) does not.
        if ((dirtyFlags & 0x6L) != 0) {

            priceTvAndroidStringMainMoneyUnitTxt = this.priceTv.getResources().getString(R.string.main_money_unit_txt);
            // This is plain concatenation. A price of "12" with a unit string of "X" gives "12X",
            // and a null price gives "null" followed by the unit.
            priceTvJavaLangStringPriceTvAndroidStringMainMoneyUnitTxt = (price) + (priceTvAndroidStringMainMoneyUnitTxt);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the full-refresh bit attaches the listener. Price updates leave it in place.
            this.confirmTv.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The text is only pushed when it was computed above under the same mask, so priceTv
            // is never set to the initial null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTv, priceTvJavaLangStringPriceTvAndroidStringMainMoneyUnitTxt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.selnerex.config.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            // If no presenter is set, the click does nothing.
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): price
        flag 2 (0x4L): null
    flag mapping end*/
}
