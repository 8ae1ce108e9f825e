/*
 * Connects the login screen layout to a LoginViewModel and a Presenter. Setters and LiveData
 * change callbacks OR bits into mDirtyFlags under the object lock and request a rebind;
 * executeBindings then takes and clears those bits and refreshes only the views whose mask
 * matches. Five LiveData fields of the view model are watched in slots 0 to 4, matching
 * onFieldChange; bit 0x20 marks a new view model, 0x40 a new presenter and 0x80 a full refresh.
 * Click listeners forward to the presenter read at click time, and two inverse listeners copy
 * edited text from the phone and code fields back into the view model's LiveData.
 */
package com.tellefen.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.tellefen.login.BR;
import com.tellefen.login.R;
import com.tellefen.login.generated.callback.OnClickListener;
import com.selnerex.config.tool.BindingToolKt;

/**
 * Also serves as the listener for the six numbered click callbacks, which all come back through
 * _internalCallbackOnClick carrying their id.
 */
public class LoginActivityCoreBindingImpl extends LoginActivityCoreBinding implements  OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions go to fixed slots 14 to 18 of the bindings
        // array; slots 0 to 13 hold the views cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 14);
        sViewsWithIds.put(R.id.area_account, 15);
        sViewsWithIds.put(R.id.line_account, 16);
        sViewsWithIds.put(R.id.area_verification_code, 17);
        sViewsWithIds.put(R.id.line_verification_code, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public LoginActivityCoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, one slot for each view index 0 to 18 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LoginActivityCoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, the LiveData slots 0 to 4 handled in
        // onFieldChange; the positional view arguments must stay in the order the superclass
        // constructor declares.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The bound views' tags are reset to null now that each view is held in a field.
        this.areaOtherLoginType.setTag(null);
        this.btnClearAccount.setTag(null);
        this.btnLogin.setTag(null);
        this.btnLoginByQq.setTag(null);
        this.btnLoginByWechat.setTag(null);
        this.btnUserAgreement.setTag(null);
        this.etInputPhone.setTag(null);
        this.etInputVerification.setTag(null);
        this.ivUserAgreement.setTag(null);
        // Slot 0 is the layout root, kept in this class rather than passed to the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLoginTips.setTag(null);
        this.tvOtherLoginType.setTag(null);
        this.tvUserAgreement.setTag(null);
        this.tvVerificationCodeInterval.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        // Each callback carries its id, which _internalCallbackOnClick switches on; the callbacks
        // are attached to views only in the 0x80 branch of executeBindings.
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        // Runs last so the first pass sees every field and listener already assigned; it replaces
        // the field's initial all-ones value with 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone covers every view update, because every mask tested in
                // executeBindings includes it; assigning instead of ORing drops pending bits that
                // would be redundant.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, even one set only by setPresenter, is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the value was not taken.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // A value of the wrong type fails here with a ClassCastException.
            setVm((com.tellefen.login.viewmodel.LoginViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.tellefen.login.viewmodel.LoginViewModel Vm) {
        // Only bit 0x20 is set; because every view mask includes 0x20, the next pass re-reads all
        // five LiveData fields from the new view model and re-registers their observers.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings tests 0x40, so a new presenter updates no view; clicks
            // still reach it because _internalCallbackOnClick reads mPresenter at click time.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // verificationCode, 1 account, 2 agreeUserAgreement, 3 verificationCodeInterval, 4
        // bindPhoneMode.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVerificationCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmAgreeUserAgreement((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmVerificationCodeInterval((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmBindPhoneMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slots request no rebind.
        return false;
    }
    private boolean onChangeVmVerificationCode(androidx.lifecycle.MutableLiveData<java.lang.String> Vm, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit; returning true makes the framework
        // schedule a rebind, false leaves everything as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAccount(androidx.lifecycle.MutableLiveData<java.lang.String> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAgreeUserAgreement(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVerificationCodeInterval(androidx.lifecycle.MutableLiveData<java.lang.Integer> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the 0xb0 mask, which drives the login button text and every visibility toggle
     * in executeBindings.
     */
    private boolean onChangeVmBindPhoneMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change arriving while views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmVerificationCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmBindPhoneMode = null;
        java.lang.String vmAccountGetValue = null;
        boolean vmAccountGetValueNotEquals = false;
        android.graphics.drawable.Drawable vmAgreeUserAgreementGetValueIvUserAgreementAndroidDrawableUserSexCheckIconIvUserAgreementAndroidDrawableUserSexUncheckIcon = null;
        java.lang.Integer vmVerificationCodeIntervalGetValue = null;
        // mVm is read once and every branch below uses this local, so a setVm during the pass only
        // affects the next pass.
        com.tellefen.login.viewmodel.LoginViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVerificationCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmAgreeUserAgreement = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAccount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmVerificationCodeInterval = null;
        boolean vmAgreeUserAgreementGetValue = false;
        java.lang.String vmBtnLoginAndroidStringMainNowBindTxt = null;
        boolean vmBindPhoneModeGetValue = false;
        boolean vmBindPhoneModeGetValueVmBindPhoneModeGetValueInt1 = false;

        // 0xbf is every bit except 0x40, so a pass triggered only by setPresenter skips all reads.
        if ((dirtyFlags & 0xbfL) != 0) {


            // Each block fires for its own LiveData bit, a new view model (0x20) or a full refresh
            // (0x80); for example an account change gives 0x02, which matches 0xa2 only.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (vm != null) {
                        // read vm.verificationCode
                        vmVerificationCode = vm.getVerificationCode();
                    }
                    // Called even when vm is null, passing null, so slot 0 stops observing the
                    // previous view model's LiveData.
                    updateLiveDataRegistration(0, vmVerificationCode);


                    if (vmVerificationCode != null) {
                        // read vm.verificationCode.getValue()
                        vmVerificationCodeGetValue = vmVerificationCode.getValue();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (vm != null) {
                        // read vm.account
                        vmAccount = vm.getAccount();
                    }
                    updateLiveDataRegistration(1, vmAccount);


                    // If vm, its account LiveData or the value is null, vmAccountGetValue stays
                    // null and the check below gives true, since !"".equals(null) is true; only an
                    // empty string gives false.
                    if (vmAccount != null) {
                        // read vm.account.getValue()
                        vmAccountGetValue = vmAccount.getValue();
                    }


                    // read vm.account.getValue() != ""
                    vmAccountGetValueNotEquals = !"".equals(vmAccountGetValue);
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (vm != null) {
                        // read vm.agreeUserAgreement
                        vmAgreeUserAgreement = vm.getAgreeUserAgreement();
                    }
                    updateLiveDataRegistration(2, vmAgreeUserAgreement);


                    // safeUnbox turns a null Boolean into false, so an unset agreement selects the
                    // unchecked drawable.
                    if (vmAgreeUserAgreement != null) {
                        // read vm.agreeUserAgreement.getValue()
                        vmAgreeUserAgreementGetValue = ViewDataBinding.safeUnbox(vmAgreeUserAgreement.getValue());
                    }
                if((dirtyFlags & 0xa4L) != 0) {
                    if(vmAgreeUserAgreementGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read vm.agreeUserAgreement.getValue() ? @drawable/user_sex_check_icon : @drawable/user_sex_uncheck_icon
                vmAgreeUserAgreementGetValueIvUserAgreementAndroidDrawableUserSexCheckIconIvUserAgreementAndroidDrawableUserSexUncheckIcon = ((vmAgreeUserAgreementGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivUserAgreement.getContext(), R.drawable.user_sex_check_icon)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivUserAgreement.getContext(), R.drawable.user_sex_uncheck_icon)));
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (vm != null) {
                        // read vm.verificationCodeInterval
                        vmVerificationCodeInterval = vm.getVerificationCodeInterval();
                    }
                    updateLiveDataRegistration(3, vmVerificationCodeInterval);


                    // Stays null when vm, the LiveData or its value is null, and is handed on as
                    // null to setVerificationCodeInterval.
                    if (vmVerificationCodeInterval != null) {
                        // read vm.verificationCodeInterval.getValue()
                        vmVerificationCodeIntervalGetValue = vmVerificationCodeInterval.getValue();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (vm != null) {
                        // read vm.bindPhoneMode
                        vmBindPhoneMode = vm.getBindPhoneMode();
                    }
                    updateLiveDataRegistration(4, vmBindPhoneMode);


                    // With a null LiveData or value, bindPhoneMode counts as false, giving the
                    // login text and a true negation below.
                    if (vmBindPhoneMode != null) {
                        // read vm.bindPhoneMode.getValue()
                        vmBindPhoneModeGetValue = ViewDataBinding.safeUnbox(vmBindPhoneMode.getValue());
                    }
                if((dirtyFlags & 0xb0L) != 0) {
                    if(vmBindPhoneModeGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read !vm.bindPhoneMode.getValue()
                vmBindPhoneModeGetValueVmBindPhoneModeGetValueInt1 = !vmBindPhoneModeGetValue;


                // read vm.bindPhoneMode.getValue() ? @string/main_now_bind_txt : @string/main_login_txt
                vmBtnLoginAndroidStringMainNowBindTxt = ((vmBindPhoneModeGetValue) ? (btnLogin.getResources().getString(R.string.main_now_bind_txt)) : (btnLogin.getResources().getString(R.string.main_login_txt)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xb0L) != 0) {

            // Runs for a bindPhoneMode change, a new view model or a full refresh; the seven views
            // here get !bindPhoneMode, e.g. true outside bind-phone mode, while btnLogin gets the
            // bind text in that mode and the login text otherwise.
            BindingToolKt.setVisibleByRequisiteValue(this.areaOtherLoginType, vmBindPhoneModeGetValueVmBindPhoneModeGetValueInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLogin, vmBtnLoginAndroidStringMainNowBindTxt);
            BindingToolKt.setVisibleByRequisiteValue(this.btnLoginByWechat, vmBindPhoneModeGetValueVmBindPhoneModeGetValueInt1);
            BindingToolKt.setVisibleByRequisiteValue(this.btnUserAgreement, vmBindPhoneModeGetValueVmBindPhoneModeGetValueInt1);
            BindingToolKt.setVisibleByRequisiteValue(this.ivUserAgreement, vmBindPhoneModeGetValueVmBindPhoneModeGetValueInt1);
            BindingToolKt.setVisibleByRequisiteValue(this.tvLoginTips, vmBindPhoneModeGetValueVmBindPhoneModeGetValueInt1);
            BindingToolKt.setVisibleByRequisiteValue(this.tvOtherLoginType, vmBindPhoneModeGetValueVmBindPhoneModeGetValueInt1);
            BindingToolKt.setVisibleByRequisiteValue(this.tvUserAgreement, vmBindPhoneModeGetValueVmBindPhoneModeGetValueInt1);
        }
        // Listeners and text watchers are attached only on a full refresh, which the constructor
        // requests once; they need no later update because clicks read the presenter and the
        // watchers read mVm when they fire.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnClearAccount.setOnClickListener(mCallback1);
            this.btnLogin.setOnClickListener(mCallback4);
            this.btnLoginByQq.setOnClickListener(mCallback6);
            this.btnLoginByWechat.setOnClickListener(mCallback5);
            this.btnUserAgreement.setOnClickListener(mCallback3);
            // Only the after-change hook is set, to the inverse listener, so typing writes the
            // text back into vm.account; that LiveData change sets bit 0x2 and the next pass
            // writes the same text into the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInputPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInputVerification, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputVerificationandroidTextAttrChanged);
            this.tvVerificationCodeInterval.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // Gets true for a null or non-empty account and false only for an empty string.
            BindingToolKt.setVisibleByRequisiteValue(this.btnClearAccount, vmAccountGetValueNotEquals);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputPhone, vmAccountGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputVerification, vmVerificationCodeGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // The drawable was picked above from the agreement value and loaded with the
            // ImageView's own context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivUserAgreement, vmAgreeUserAgreementGetValueIvUserAgreementAndroidDrawableUserSexCheckIconIvUserAgreementAndroidDrawableUserSexUncheckIcon);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            com.tellefen.common.utils.CommonUtilKt.setVerificationCodeInterval(this.tvVerificationCodeInterval, vmVerificationCodeIntervalGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.selnerex.config.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Every case 1 to 6 does the same: it reads mPresenter again and, if non-null, forwards
        // the clicked view to its onClick, so the presenter tells buttons apart by the view; a
        // click before setPresenter is dropped.
        switch(sourceId) {
            case 1: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etInputPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the phone field's current text and stores it in vm.account; if the view model or
        // its account LiveData is null, the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of vm.account.getValue()
            //         is vm.account.setValue((java.lang.String) callbackArg_0)
            java.lang.String vmAccountSetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInputPhone);
            // vm
            com.tellefen.login.viewmodel.LoginViewModel vm = mVm;
            // vm.account != null
            boolean vmAccountJavaLangObjectNull = false;
            // vm.account
            androidx.lifecycle.MutableLiveData<java.lang.String> vmAccount = null;

            vmAccountJavaLangObjectNull = (vm) != (null);
            if (vmAccountJavaLangObjectNull) {


                vmAccount = vm.getAccount();

                vmAccountJavaLangObjectNull = (vmAccount) != (null);
                if (vmAccountJavaLangObjectNull) {




                    vmAccount.setValue(((java.lang.String) (vmAccountSetValue)));
                }
            }
        }
    };
    private InverseBindingListener etInputVerificationandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for the verification code field into vm.verificationCode, skipped when
        // the view model or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of vm.verificationCode.getValue()
            //         is vm.verificationCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String vmVerificationCodeSetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInputVerification);
            // vm
            com.tellefen.login.viewmodel.LoginViewModel vm = mVm;
            // vm.verificationCode != null
            boolean vmVerificationCodeJavaLangObjectNull = false;
            // vm.verificationCode
            androidx.lifecycle.MutableLiveData<java.lang.String> vmVerificationCode = null;

            vmVerificationCodeJavaLangObjectNull = (vm) != (null);
            if (vmVerificationCodeJavaLangObjectNull) {


                vmVerificationCode = vm.getVerificationCode();

                vmVerificationCodeJavaLangObjectNull = (vmVerificationCode) != (null);
                if (vmVerificationCodeJavaLangObjectNull) {




                    vmVerificationCode.setValue(((java.lang.String) (vmVerificationCodeSetValue)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.verificationCode
        flag 1 (0x2L): vm.account
        flag 2 (0x4L): vm.agreeUserAgreement
        flag 3 (0x8L): vm.verificationCodeInterval
        flag 4 (0x10L): vm.bindPhoneMode
        flag 5 (0x20L): vm
        flag 6 (0x40L): presenter
        flag 7 (0x80L): null
        flag 8 (0x100L): vm.bindPhoneMode.getValue() ? @string/main_now_bind_txt : @string/main_login_txt
        flag 9 (0x200L): vm.bindPhoneMode.getValue() ? @string/main_now_bind_txt : @string/main_login_txt
        flag 10 (0x400L): vm.agreeUserAgreement.getValue() ? @drawable/user_sex_check_icon : @drawable/user_sex_uncheck_icon
        flag 11 (0x800L): vm.agreeUserAgreement.getValue() ? @drawable/user_sex_check_icon : @drawable/user_sex_uncheck_icon
    flag mapping end*/
}
