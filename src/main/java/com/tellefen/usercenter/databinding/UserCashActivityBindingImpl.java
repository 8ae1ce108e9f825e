/*
 * Binds the cash screen. The balance TextView is two-way bound to ac.accountBalance, the button's
 * text and background follow vm.isCanMinCash, and button clicks go to the presenter. Setters and
 * observer callbacks OR bits into mDirtyFlags under the lock and request a rebind. executeBindings
 * then takes a snapshot of the flags, clears them, and reads and writes only the parts whose bits
 * are set. Text typed into the balance view goes back into ac through the inverse listener.
 */
package com.tellefen.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;

/**
 * Implements the click callback interface so that the wrapped listener can call back into
 * _internalCallbackOnClick.
 */
public class UserCashActivityBindingImpl extends UserCashActivityBinding implements com.tellefen.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are not listed. The constructor takes the balance TextView and the button
        // from those slots and clears their tags, so they are found through their layout tags and
        // not by id.
        sViewsWithIds.put(R.id.smartRefreshLayout_baseList, 3);
        sViewsWithIds.put(R.id.shadowLayout_cashAccount, 4);
        sViewsWithIds.put(R.id.shadowLayout_cashBottom, 5);
        sViewsWithIds.put(R.id.recyclerView_cashList, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textViewCashAccountNumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ac.accountBalance
            //         is ac.setAccountBalance((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textViewCashAccountNum);
            // localize variables for thread safety
            // ac
            com.selnerex.config.global.bean.AccountBean ac = mAc;
            // ac != null
            boolean acJavaLangObjectNull = false;

            acJavaLangObjectNull = (ac) != (null);
            // When no AccountBean is set, the edited text is not stored anywhere.
            if (acJavaLangObjectNull) {




                ac.setAccountBalance(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public UserCashActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserCashActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: slot 0 for vm.isCanMinCash and slot 1 for ac, matching the
        // updateRegistration calls.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.selnerex.widget.shadow.ShadowLayout) bindings[4]
            , (com.selnerex.widget.shadow.ShadowLayout) bindings[5]
            , (com.selnerex.widget.refresh.MySmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewCashAccountNum.setTag(null);
        this.textViewCashWxBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit. Every mask in executeBindings (0x25, 0x32, 0x20)
                // includes it, so the first pass writes every view and is the only pass that
                // installs the watcher and click listener.
                mDirtyFlags = 0x20L;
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
        if (BR.vm == variableId) {
            setVm((com.tellefen.usercenter.viewmodel.MyProfitViewModel) variable);
        }
        else if (BR.presenter == variableId) {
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
    public void setVm(@Nullable com.tellefen.usercenter.viewmodel.MyProfitViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Example: with flags at 0x4, 0x4 & 0x25 is nonzero, so the button block reruns. 0x4 &
            // 0x32 is 0, so the balance text is left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8 appears in no mask in executeBindings, so the pass writes nothing for it. The
            // click handler reads mPresenter at the moment of the click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setAc(@Nullable com.selnerex.config.global.bean.AccountBean Ac) {
        // Moves observation in slot 1 from the previous bean to the new one, so that later
        // property changes reach onChangeAc.
        updateRegistration(1, Ac);
        this.mAc = Ac;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only reacts to a whole-object change (BR._all). Any other field id
                // returns false and requests no rebind.
                return onChangeVmIsCanMinCash((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAc((com.selnerex.config.global.bean.AccountBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsCanMinCash(androidx.databinding.ObservableBoolean VmIsCanMinCash, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAc(com.selnerex.config.global.bean.AccountBean Ac, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.accountBalance) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking a snapshot and clearing under the lock means changes that arrive during the pass
        // set fresh bits for the next pass and are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellefen.usercenter.viewmodel.MyProfitViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmIsCanMinCash = null;
        com.selnerex.config.global.bean.AccountBean ac = mAc;
        java.lang.String vmIsCanMinCashTextViewCashWxBtnAndroidStringUserCashConfirmTxtTextViewCashWxBtnAndroidStringUserCashWxTxt = null;
        boolean vmIsCanMinCashGet = false;
        java.lang.String acAccountBalance = null;

        if ((dirtyFlags & 0x25L) != 0) {


                if (vm != null) {
                    // read vm.isCanMinCash
                    vmIsCanMinCash = vm.isCanMinCash();
                }
            // Registers again on every pass, so a different ObservableBoolean from vm replaces the
            // old one. A null value, when there is no vm, unregisters slot 0.
            updateRegistration(0, vmIsCanMinCash);


                // With no vm or no observable, vmIsCanMinCashGet stays false, which selects
                // user_cash_wx_txt and the unselected background.
                if (vmIsCanMinCash != null) {
                    // read vm.isCanMinCash.get()
                    vmIsCanMinCashGet = vmIsCanMinCash.get();
                }
            if((dirtyFlags & 0x25L) != 0) {
                if(vmIsCanMinCashGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read vm.isCanMinCash.get() ? @string/user_cash_confirm_txt : @string/user_cash_wx_txt
                vmIsCanMinCashTextViewCashWxBtnAndroidStringUserCashConfirmTxtTextViewCashWxBtnAndroidStringUserCashWxTxt = textViewCashWxBtn.getResources().getString((vmIsCanMinCashGet) ? (R.string.user_cash_confirm_txt) : (R.string.user_cash_wx_txt));
        }
        if ((dirtyFlags & 0x32L) != 0) {



                // With no ac, null is passed to setText for the balance view.
                if (ac != null) {
                    // read ac.accountBalance
                    acAccountBalance = ac.getAccountBalance();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // The setText adapter returns early when the text is unchanged, so text that the
            // inverse listener has just stored is not written back into the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCashAccountNum, acAccountBalance);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Adds the inverse listener as a TextWatcher once, together with the click listener
            // below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textViewCashAccountNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textViewCashAccountNumandroidTextAttrChanged);
            this.textViewCashWxBtn.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The background selection uses the same boolean that picked the button text.
            com.selnerex.config.tool.BindingToolKt.setViewBgSelect(this.textViewCashWxBtn, vmIsCanMinCashGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCashWxBtn, vmIsCanMinCashTextViewCashWxBtnAndroidStringUserCashConfirmTxtTextViewCashWxBtnAndroidStringUserCashWxTxt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.selnerex.config.base.Presenter presenter = mPresenter;



        // sourceId is not checked because mCallback19 is the only click callback created here.
        // When the presenter is null, the click is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isCanMinCash
        flag 1 (0x2L): ac
        flag 2 (0x4L): vm
        flag 3 (0x8L): presenter
        flag 4 (0x10L): ac.accountBalance
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): vm.isCanMinCash.get() is false
        flag 7 (0x80L): vm.isCanMinCash.get() is true
    flag mapping end*/
}
