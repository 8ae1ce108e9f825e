/*
 * Binds the profit screen to an observable AccountBean and a Presenter. The account is registered
 * as observable slot 0, so a change to the whole bean or to its accountBalance sets dirty bits
 * through onChangeAc and schedules executeBindings. That pass shows the balance in a text view. It
 * enables the cash button's selected background and clickability only when the balance is
 * non-empty and parses to more than zero. Button clicks reach the presenter read at click time.
 * Edits to the balance text flow back into the bean through an inverse binding listener, attached
 * once on the full invalidate pass.
 */
package com.tellefen.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;

public class UserProfitActivityBindingImpl extends UserProfitActivityBinding implements com.tellefen.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids go into binding slots 3 to 7. Slots 0 to 2 (root, balance text, cash
        // button) are located by tag.
        sViewsWithIds.put(R.id.smartRefreshLayout_baseList, 3);
        sViewsWithIds.put(R.id.shadowLayout_profitAccount, 4);
        sViewsWithIds.put(R.id.shadowLayout_profitDetail, 5);
        sViewsWithIds.put(R.id.magicIndicator_profitTab, 6);
        sViewsWithIds.put(R.id.viewPager_profitDetail, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textViewProfitAccountNumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ac.accountBalance
            //         is ac.setAccountBalance((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textViewProfitAccountNum);
            // localize variables for thread safety
            com.selnerex.config.global.bean.AccountBean ac = mAc;
            // ac != null
            boolean acJavaLangObjectNull = false;
            acJavaLangObjectNull = (ac) != (null);
            if (acJavaLangObjectNull) {
                ac.setAccountBalance(callbackArg_0);
            }
        }
    };

    public UserProfitActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 2 come from tags and 3 to 7 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserProfitActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 of updateRegistration is the AccountBean.
        super(bindingComponent, root, 1
            , (com.selnerex.widget.magicindicator.MagicIndicator) bindings[6]
            , (com.selnerex.widget.shadow.ShadowLayout) bindings[4]
            , (com.selnerex.widget.shadow.ShadowLayout) bindings[5]
            , (com.selnerex.widget.refresh.MySmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewProfitAccountNum.setTag(null);
        this.textViewProfitCashBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full pass. It lies in the 0xd mask, so the balance is read and
                // shown, and it is the only bit that attaches the text watcher.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns false for any variable id other than presenter and ac.
            if (BR.presenter == variableId) {
                setPresenter((com.selnerex.config.base.Presenter) variable);
            }
            else if (BR.ac == variableId) {
                setAc((com.selnerex.config.global.bean.AccountBean) variable);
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
            // executeBindings never tests 0x2, because the presenter is read only when a click
            // happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setAc(@Nullable com.selnerex.config.global.bean.AccountBean Ac) {
        // Registering slot 0 moves observation to the new bean and drops the previous one, so
        // later notifications from it land in onFieldChange.
        updateRegistration(0, Ac);
        this.mAc = Ac;
        synchronized(this) {
            // 0x1 is in executeBindings' 0xd mask, so the new account's balance is read and shown.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Returning true here makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAc((com.selnerex.config.global.bean.AccountBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAc(com.selnerex.config.global.bean.AccountBean Ac, int fieldId) {
        // BR._all means the bean announced a change to every property, which is handled like a new
        // account.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.accountBalance) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        com.selnerex.config.global.bean.AccountBean ac = mAc;
        java.lang.String acAccountBalance = null;
        boolean acAccountBalanceDoubleParseDo00 = false;
        boolean acAccountBalanceJavaLangStringEmptyJavaLangObjectNullAcAccountBalanceJavaLangObjectNullBoolean1 = false;
        boolean acAccountBalanceJavaLangStringEmptyAcAccountBalance = false;
        boolean acAccountBalanceJavaLangStringEmpty = false;
        double acAccountBalanceDoubleParseDouble = 0.0;

        // 0xd combines 0x1 (account), 0x4 (balance) and 0x8 (full pass). The presenter bit 0x2 is
        // left out because no view depends on it.
        if ((dirtyFlags & 0xdL) != 0) {


                // A null account leaves the balance null, and TextUtils.isEmpty treats null as
                // empty.
                if (ac != null) {
                    // read ac.accountBalance
                    acAccountBalance = ac.getAccountBalance();
                }


                // read TextUtils.isEmpty(ac.accountBalance)
                acAccountBalanceJavaLangStringEmpty = android.text.TextUtils.isEmpty(acAccountBalance);
            // Records which branch the balance takes in the local copy only: 0x10 for non-empty,
            // 0x20 for empty. These bits never reach mDirtyFlags.
            if((dirtyFlags & 0xdL) != 0) {
                if(acAccountBalanceJavaLangStringEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // the balance is parsed only when it is not empty
        if ((dirtyFlags & 0x10L) != 0) {

                // read Double.parseDouble(ac.accountBalance)
                acAccountBalanceDoubleParseDouble = java.lang.Double.parseDouble(acAccountBalance);
                // read (Double.parseDouble(ac.accountBalance) > (0.0))
                acAccountBalanceDoubleParseDo00 = (acAccountBalanceDoubleParseDouble) > (0.0);
        }

        // Example: "12.50" parses to 12.5 > 0, so the flag is true. "0" or "-3" gives false, and
        // null or "" skips parsing and gives false. A non-empty balance must be text parseDouble
        // accepts, or the block above throws NumberFormatException.
        if ((dirtyFlags & 0xdL) != 0) {

                // read !TextUtils.isEmpty(ac.accountBalance)
                acAccountBalanceJavaLangStringEmptyAcAccountBalance = !acAccountBalanceJavaLangStringEmpty;
                // read (!TextUtils.isEmpty(ac.accountBalance)) ? (Double.parseDouble(ac.accountBalance) > (0.0)) : false
                acAccountBalanceJavaLangStringEmptyJavaLangObjectNullAcAccountBalanceJavaLangObjectNullBoolean1 = (acAccountBalanceJavaLangStringEmptyAcAccountBalance) ? (acAccountBalanceDoubleParseDo00) : (false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Shows the balance string exactly as read, which is null when no account is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewProfitAccountNum, acAccountBalance);
            // The same flag goes to setViewBgSelect and, on the next line, to
            // ViewBindingAdapter.setOnClick. setOnClick installs the listener and sets the button
            // clickable only when the flag is true.
            com.selnerex.config.tool.BindingToolKt.setViewBgSelect(this.textViewProfitCashBtn, acAccountBalanceJavaLangStringEmptyJavaLangObjectNullAcAccountBalanceJavaLangObjectNullBoolean1);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.textViewProfitCashBtn, mCallback35, acAccountBalanceJavaLangStringEmptyJavaLangObjectNullAcAccountBalanceJavaLangObjectNullBoolean1);
        }
        // The watcher carrying the inverse listener is attached only on a full pass, so it is
        // installed once, not on every balance change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textViewProfitAccountNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textViewProfitAccountNumandroidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.selnerex.config.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // Without a presenter, taps on the cash button do nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ac
        flag 1 (0x2L): presenter
        flag 2 (0x4L): ac.accountBalance
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(ac.accountBalance) is false
        flag 5 (0x20L): TextUtils.isEmpty(ac.accountBalance) is true
    flag mapping end*/
}
