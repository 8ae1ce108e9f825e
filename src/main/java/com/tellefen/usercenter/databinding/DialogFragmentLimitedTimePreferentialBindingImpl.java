/*
 * Implements the limited-time offer dialog binding: it locates the views once, observes the view
 * model's mPreferentialBean LiveData, and on each rebind formats the price, original price and
 * coin texts into four views. Setters and LiveData changes only set bits in mDirtyFlags under the
 * object lock. executeBindings later takes and clears those bits and updates just the views whose
 * inputs changed. The constructor creates three click listeners, and the first full bind attaches
 * them; each click is routed through _internalCallbackOnClick to the current Presenter. The
 * constructor must end with invalidateAll so that the first executeBindings installs listeners and
 * texts.
 */
package com.tellefen.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;

public class DialogFragmentLimitedTimePreferentialBindingImpl extends DialogFragmentLimitedTimePreferentialBinding implements com.tellefen.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slot in the bindings array, so
     * mapBindings can find them by id; slots 0 to 6 are filled from layout tags, which the
     * constructor then clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgIv, 7);
        sViewsWithIds.put(R.id.tipsTv, 8);
        sViewsWithIds.put(R.id.countDownV, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public DialogFragmentLimitedTimePreferentialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 is the root ConstraintLayout, 1 to 6 the bound views, and 7 to 9 the
        // id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogFragmentLimitedTimePreferentialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0 for the mPreferentialBean LiveData
        // observed in executeBindings; each array index here must match the slot numbers used in
        // sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.tellefen.common.view.CountDownView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the lookup tags now that the views are held in fields.
        this.alipayTv.setTag(null);
        this.bookCurrencyTv.setTag(null);
        this.closeIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nowPriceTv.setTag(null);
        this.oldPriceTv.setTag(null);
        this.wxPayTv.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback4 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 2);
        // Sets the full-bind flag before anything is shown, so the first executeBindings attaches
        // the listeners and fills the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough, because every update block in
                // executeBindings tests a mask that contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or LiveData change until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point keyed by BR ids; returns false for any id this layout does not declare
     * and leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.tellefen.usercenter.viewmodel.LimitedTimePreferentialViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x2 makes the next executeBindings call getMPreferentialBean again and re-register the
     * observer, because a new view model may hold a different LiveData.
     */
    public void setVm(@Nullable com.tellefen.usercenter.viewmodel.LimitedTimePreferentialViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Flag 0x4 is in no mask that executeBindings tests, so a new presenter updates no view;
     * clicks still use it because the callback reads mPresenter at click time.
     */
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, the mPreferentialBean LiveData; returning true lets
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMPreferentialBean((androidx.lifecycle.MutableLiveData<com.tellefen.model.user.UserLimitedTimePreferentialBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMPreferentialBean(androidx.lifecycle.MutableLiveData<com.tellefen.model.user.UserLimitedTimePreferentialBean> VmMPreferentialBean, int fieldId) {
        // A LiveData reports every new value as BR._all, so each update marks flag 0x1 and
        // re-formats all texts derived from the bean.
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
        // Takes and clears the flags under the lock in one step, so a change that arrives during
        // this pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMPreferentialBeanGetCoinJavaLangStringTxt = null;
        java.lang.String vmMPreferentialBeanGetLinePrice = null;
        java.lang.String vmMPreferentialBeanGetGiveCoin = null;
        boolean isGone = false;
        java.lang.String vmMPreferentialBeanGetPriceJavaLangStringGetResourcesGetString = null;
        java.lang.String vmMPreferentialBeanGetLinePriceJavaLangStringGetResourcesGetString = null;
        int oldPriceTvVISIBLEOldPriceTvGONE = 0;
        java.lang.String vmMPreferentialBeanGetCoinJavaLangStringTxtGiving = null;
        java.lang.String vmMPreferentialBeanGetCoinJavaLangStringTxtGivingGiveCoin = null;
        // Snapshot of mVm, so the whole pass uses one view model even if setVm runs meanwhile.
        com.tellefen.usercenter.viewmodel.LimitedTimePreferentialViewModel vm = mVm;
        java.lang.String vmMPreferentialBeanGetGiveCoinJavaLangStringGetResourcesGetStringTxt = null;
        androidx.lifecycle.MutableLiveData<com.tellefen.model.user.UserLimitedTimePreferentialBean> vmMPreferentialBean = null;
        com.tellefen.model.user.UserLimitedTimePreferentialBean vmMPreferentialBeanGetValue = null;

        // Mask 0xb combines the bean (0x1), view model (0x2) and full-bind (0x8) flags; a change
        // to the presenter alone skips this block.
        if ((dirtyFlags & 0xbL) != 0) {

                if (vm != null) {
                    // read vm.mPreferentialBean
                    vmMPreferentialBean = vm.getMPreferentialBean();
                }
                // Registers the current LiveData in slot 0 and replaces any earlier one; with a
                // null vm this passes null and observes nothing.
                updateLiveDataRegistration(0, vmMPreferentialBean);

                if (vmMPreferentialBean != null) {
                    // read vm.mPreferentialBean.getValue()
                    vmMPreferentialBeanGetValue = vmMPreferentialBean.getValue();
                }

                // Without a view model or bean value the four raw strings stay null, and the
                // formatting below still runs on them.
                if (vmMPreferentialBeanGetValue != null) {
                    // read vm.mPreferentialBean.getValue().getCoin()
                    vmMPreferentialBeanGetCoinJavaLangStringTxt = vmMPreferentialBeanGetValue.getCoin();
                    // read vm.mPreferentialBean.getValue().getLinePrice()
                    vmMPreferentialBeanGetLinePrice = vmMPreferentialBeanGetValue.getLinePrice();
                    // read vm.mPreferentialBean.getValue().getGiveCoin()
                    vmMPreferentialBeanGetGiveCoin = vmMPreferentialBeanGetValue.getGiveCoin();
                    // read vm.mPreferentialBean.getValue().getPrice()
                    vmMPreferentialBeanGetPriceJavaLangStringGetResourcesGetString = vmMPreferentialBeanGetValue.getPrice();
                }

                // coin + R.string.limit_time_book_money_txt
                vmMPreferentialBeanGetCoinJavaLangStringTxt = vmMPreferentialBeanGetCoinJavaLangStringTxt + bookCurrencyTv.getResources().getString(R.string.limit_time_book_money_txt);
                // R.string.main_unit_cny + linePrice
                vmMPreferentialBeanGetLinePriceJavaLangStringGetResourcesGetString = oldPriceTv.getResources().getString(R.string.main_unit_cny) + vmMPreferentialBeanGetLinePrice;
                // read TextUtils.isEmpty(vm.mPreferentialBean.getValue().getLinePrice())
                isGone = android.text.TextUtils.isEmpty(vmMPreferentialBeanGetLinePrice);
                // R.string.main_unit_cny + price
                vmMPreferentialBeanGetPriceJavaLangStringGetResourcesGetString = nowPriceTv.getResources().getString(R.string.main_unit_cny) + vmMPreferentialBeanGetPriceJavaLangStringGetResourcesGetString;
            // Records which branch of the visibility choice was taken, as flags 4 and 5 in the
            // mapping below.
            if((dirtyFlags & 0xbL) != 0) {
                if(isGone) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // (coin + R.string.limit_time_book_money_txt) + R.string.giving
                vmMPreferentialBeanGetCoinJavaLangStringTxtGiving = vmMPreferentialBeanGetCoinJavaLangStringTxt + bookCurrencyTv.getResources().getString(R.string.giving);
                // read isGone ? View.GONE : View.VISIBLE
                oldPriceTvVISIBLEOldPriceTvGONE = ((isGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // ... + giveCoin
                vmMPreferentialBeanGetCoinJavaLangStringTxtGivingGiveCoin = vmMPreferentialBeanGetCoinJavaLangStringTxtGiving + vmMPreferentialBeanGetGiveCoin;
                // ... + R.string.limit_time_book_money_txt
                vmMPreferentialBeanGetGiveCoinJavaLangStringGetResourcesGetStringTxt = vmMPreferentialBeanGetCoinJavaLangStringTxtGivingGiveCoin + bookCurrencyTv.getResources().getString(R.string.limit_time_book_money_txt);
        }
        // Only a full bind sets 0x8, so listeners are attached once; they remain correct after
        // presenter changes because they do not capture the presenter.
        if ((dirtyFlags & 0x8L) != 0) {

            this.alipayTv.setOnClickListener(mCallback2);
            this.closeIv.setOnClickListener(mCallback4);
            this.wxPayTv.setOnClickListener(mCallback3);
        }
        // Example: coin "100" and giveCoin "20" give bookCurrencyTv the text "100" + money text +
        // giving text + "20" + money text, with both texts read from resources; nowPriceTv gets
        // the main_unit_cny string followed by the price.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookCurrencyTv, vmMPreferentialBeanGetGiveCoinJavaLangStringGetResourcesGetStringTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nowPriceTv, vmMPreferentialBeanGetPriceJavaLangStringGetResourcesGetString);
            // A null or empty linePrice hides oldPriceTv; its text is still set on the next line.
            this.oldPriceTv.setVisibility(oldPriceTvVISIBLEOldPriceTvGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPriceTv, vmMPreferentialBeanGetLinePriceJavaLangStringGetResourcesGetString);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.selnerex.config.base.Presenter presenter = mPresenter;
        // Reads mPresenter into a local once, so the null check and the call use the same
        // reference; with no presenter the click is dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // All three sources make the same call with the clicked view, so the presenter has to
            // tell alipayTv, wxPayTv and closeIv apart by the view it receives.
            switch(sourceId) {
                case 1: {

                    presenter.onClick(callbackArg_0);
                    break;
                }
                case 2: {

                    presenter.onClick(callbackArg_0);
                    break;
                }
                case 3: {

                    presenter.onClick(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mPreferentialBean
        flag 1 (0x2L): vm
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.mPreferentialBean.getValue().getLinePrice().isEmpty ? View.GONE : View.VISIBLE
        flag 5 (0x20L): vm.mPreferentialBean.getValue().getLinePrice().isEmpty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
