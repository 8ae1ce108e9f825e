/*
 * Binds the user-center screen's views to three variables: an account bean, a view model holding
 * three LiveData values, and a presenter that receives every click. Setters and change callbacks
 * only OR bits into mDirtyFlags under the object lock and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose bits are set. The account bean and
 * the three LiveData objects sit in observed slots 0 to 3, which onFieldChange turns back into
 * bits. Fourteen click listeners are built once in the constructor, attached on the first full
 * binding, and all lead to _internalCallbackOnClick.
 */
package com.tellefen.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;

/**
 * The class itself is the target of every click listener it creates, through the Listener
 * interface.
 */
public class UserFragmentUserCenterBindingImpl extends UserFragmentUserCenterBinding implements com.tellefen.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expressions to fixed slots 25 to 31 of the
        // bindings array, so mapBindings can place them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_mine, 25);
        sViewsWithIds.put(R.id.iv_center_message_image, 26);
        sViewsWithIds.put(R.id.layout_refresh, 27);
        sViewsWithIds.put(R.id.iv_user_vip_time, 28);
        sViewsWithIds.put(R.id.tv_vip_time_title, 29);
        sViewsWithIds.put(R.id.br_vip_bottom, 30);
        sViewsWithIds.put(R.id.layout_reader_setting, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView ivSignHint;
    @NonNull
    private final android.widget.TextView tvCacheSize;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener layoutAccountSecurityListener;
    @Nullable
    private final android.view.View.OnClickListener layoutReadingPreferencesListener;
    @Nullable
    private final android.view.View.OnClickListener viewMineInfoListener;
    @Nullable
    private final android.view.View.OnClickListener layoutAboutUsListener;
    @Nullable
    private final android.view.View.OnClickListener layoutReadingSettingListener;
    @Nullable
    private final android.view.View.OnClickListener layoutSignListener;
    @Nullable
    private final android.view.View.OnClickListener viewMessageListener;
    @Nullable
    private final android.view.View.OnClickListener layoutClearCacheListener;
    @Nullable
    private final android.view.View.OnClickListener layoutHelpFeedbackListener;
    @Nullable
    private final android.view.View.OnClickListener layoutReadingRecordListener;
    @Nullable
    private final android.view.View.OnClickListener layoutPushSettingListener;
    @Nullable
    private final android.view.View.OnClickListener layoutReadingWelfareListener;
    @Nullable
    private final android.view.View.OnClickListener layoutCheckVersionListener;
    @Nullable
    private final android.view.View.OnClickListener ivCoinsListener;

    public UserFragmentUserCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 32-slot array (indexes 0 to 31) with the root and every tracked
        // view, which the private constructor then picks out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private UserFragmentUserCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots, matching cases 0 to 3 in onFieldChange. The views
        // that follow must come in the order the superclass constructor declares its fields.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Barrier) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (com.selnerex.widget.refreshlayout.RefreshLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Each view's tag is cleared once the view has been collected into the bindings array.
        this.clVip.setTag(null);
        this.ivCoins.setTag(null);
        this.ivUserAvater.setTag(null);
        this.ivUserCenterHot.setTag(null);
        this.ivUserVip.setTag(null);
        this.layoutAboutUs.setTag(null);
        this.layoutAccountSecurity.setTag(null);
        this.layoutCheckVersion.setTag(null);
        this.layoutClearCache.setTag(null);
        this.layoutHelpFeedback.setTag(null);
        this.layoutPushSetting.setTag(null);
        this.layoutReadingPreferences.setTag(null);
        this.layoutReadingRecord.setTag(null);
        this.layoutReadingSetting.setTag(null);
        this.layoutReadingWelfare.setTag(null);
        this.layoutSign.setTag(null);
        // The root and these two views are kept only in this class, taken from slots 0, 14 and 23.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivSignHint = (android.widget.ImageView) bindings[14];
        this.ivSignHint.setTag(null);
        this.tvCacheSize = (android.widget.TextView) bindings[23];
        this.tvCacheSize.setTag(null);
        this.tvNoLoginTips.setTag(null);
        this.tvUserId.setTag(null);
        this.tvUserNickname.setTag(null);
        this.tvVipTime.setTag(null);
        this.viewMessage.setTag(null);
        this.viewMineInfo.setTag(null);
        setRootTag(root);
        // listeners
        layoutAccountSecurityListener = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 11);
        layoutReadingPreferencesListener = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 7);
        viewMineInfoListener = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 2);
        layoutAboutUsListener = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 12);
        layoutReadingSettingListener = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 8);
        layoutSignListener = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 5);
        viewMessageListener = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 1);
        layoutClearCacheListener = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 13);
        layoutHelpFeedbackListener = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 9);
        layoutReadingRecordListener = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 4);
        layoutPushSettingListener = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 10);
        layoutReadingWelfareListener = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 6);
        layoutCheckVersionListener = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 14);
        ivCoinsListener = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 3);
        // Replaces the initial all-ones flag value with the single full-refresh bit 0x1000, so the
        // first executeBindings runs every block, including the one that attaches listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1000 appears in every mask that executeBindings tests, for example 0x1041
                // and 0x1801, so this one bit forces every view to be rebound.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether it comes from a setter, a field change or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not use, so callers can tell that
        // nothing was set.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.tellefen.usercenter.viewmodel.UserCenterViewModel) variable);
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
    public void setVm(@Nullable com.tellefen.usercenter.viewmodel.UserCenterViewModel Vm) {
        // Bit 0x10 is part of masks 0x1012, 0x1014 and 0x1018, so a new view model makes all three
        // of its LiveData values be read and registered again.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        // The presenter is read again on each click, so a replacement takes effect on the next
        // click without needing to touch any view.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setAc(@Nullable com.selnerex.config.global.bean.AccountBean Ac) {
        // Moves observed slot 0 from the previous bean to this one, so that later property changes
        // on it arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Ac);
        this.mAc = Ac;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed slot that reported a change. Returning true tells the base
        // class to schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAc((com.selnerex.config.global.bean.AccountBean) object, fieldId);
            case 1 :
                return onChangeVmUnReadMessageCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmSignAble((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmMCacheSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAc(com.selnerex.config.global.bean.AccountBean object, int fieldId) {
        // A whole-object change sets bit 0x1, which every account mask includes (0x1041, 0x1081,
        // 0x1101, 0x1201, 0x1401, 0x1801), so every account-driven view refreshes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        else if (fieldId == BR.userAvatar) {
            // A single property sets only its own bit. For example, a nickname change sets 0x100,
            // so in executeBindings only the 0x1101 blocks run and only tvUserNickname is updated.
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.userLogin) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.userNickname) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.memberType) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.accountId) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.membershipExpiration) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUnReadMessageCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> object, int fieldId) {
        // LiveData reports only whole-value changes, so only _all is handled here. Any other field
        // id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeVmSignAble(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeVmMCacheSize(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared inside one lock. A change that arrives during binding
        // sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmUnReadMessageCountGreaterThan0 = false;
        int vmUnReadMessageCount0 = 0;
        com.tellefen.usercenter.viewmodel.UserCenterViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMCacheSize = null;
        int userLogin = 0;
        boolean userLoginEquals0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmUnReadMessageCount = null;
        com.selnerex.config.global.bean.AccountBean ac = mAc;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSignAble = null;
        java.lang.Boolean vmSignAbleGetValue = null;
        java.lang.Integer vmUnReadMessageCountGetValue = null;
        java.lang.String vmMCacheSizeGetValue = null;
        java.lang.String userAvatar = null;
        int memberType = 0;
        java.lang.String userNickname = null;
        java.lang.String accountId = null;
        java.lang.String membershipExpiration = null;

        // 0x101e combines the full-refresh bit, the view model bit 0x10 and the three LiveData
        // bits 0x2, 0x4 and 0x8, so view-model work is skipped when only account bits are set.
        if ((dirtyFlags & 0x101eL) != 0) {


            if ((dirtyFlags & 0x1012L) != 0) {

                    if (vm != null) {
                        // read vm.unReadMessageCount
                        vmUnReadMessageCount = vm.getUnReadMessageCount();
                    }
                    // Registration happens even when the LiveData is null, which drops any
                    // observation of the previous LiveData in slot 1.
                    updateLiveDataRegistration(1, vmUnReadMessageCount);


                    // A null LiveData or a null value unboxes to 0, so the badge test becomes
                    // false. A count of 3 gives 3 > 0, which is true.
                    if (vmUnReadMessageCount != null) {
                        // read vm.unReadMessageCount.getValue()
                        vmUnReadMessageCountGetValue = vmUnReadMessageCount.getValue();
                    }


                    // read safeUnbox(vm.unReadMessageCount.getValue())
                    vmUnReadMessageCount0 = androidx.databinding.ViewDataBinding.safeUnbox(vmUnReadMessageCountGetValue);


                    // read safeUnbox(vm.unReadMessageCount.getValue()) > 0
                    vmUnReadMessageCountGreaterThan0 = ((vmUnReadMessageCount0) > (0));
            }

            if ((dirtyFlags & 0x1014L) != 0) {

                    if (vm != null) {
                        // read vm.signAble
                        vmSignAble = vm.getSignAble();
                    }
                    // Slot 2 now follows the current signAble LiveData. Its value stays a boxed
                    // Boolean and may be null when handed to the visibility helper.
                    updateLiveDataRegistration(2, vmSignAble);


                    if (vmSignAble != null) {
                        // read vm.signAble.getValue()
                        vmSignAbleGetValue = vmSignAble.getValue();
                    }
            }
            if ((dirtyFlags & 0x1018L) != 0) {

                    if (vm != null) {
                        // read vm.mCacheSize
                        vmMCacheSize = vm.getMCacheSize();
                    }
                    // Slot 3 follows the cache-size LiveData. A null LiveData or a null value
                    // leaves the text argument null.
                    updateLiveDataRegistration(3, vmMCacheSize);


                    if (vmMCacheSize != null) {
                        // read vm.mCacheSize.getValue()
                        vmMCacheSizeGetValue = vmMCacheSize.getValue();
                    }
            }
        }
        // 0x1fc1 is the full-refresh bit, the account bit 0x1 and the six property bits from 0x40
        // to 0x800. Each inner block tests the refresh bit, the account bit and its own property
        // bit.
        if ((dirtyFlags & 0x1fc1L) != 0) {


            if ((dirtyFlags & 0x1041L) != 0) {

                    if (ac != null) {
                        // read ac.userAvatar
                        userAvatar = ac.getUserAvatar();
                    }
            }
            if ((dirtyFlags & 0x1401L) != 0) {

                    if (ac != null) {
                        // read ac.accountId
                        accountId = ac.getAccountId();
                    }
            }
            // With a null account, userLogin stays 0, so userLoginEquals0 becomes true and true is
            // passed for tvNoLoginTips.
            if ((dirtyFlags & 0x1081L) != 0) {

                    if (ac != null) {
                        // read ac.userLogin
                        userLogin = ac.getUserLogin();
                    }


                    // read ac.userLogin == 0
                    userLoginEquals0 = (userLogin) == (0);
            }
            if ((dirtyFlags & 0x1201L) != 0) {

                    if (ac != null) {
                        // read ac.memberType
                        memberType = ac.getMemberType();
                    }
            }
            if ((dirtyFlags & 0x1101L) != 0) {

                    if (ac != null) {
                        // read ac.userNickname
                        userNickname = ac.getUserNickname();
                    }
            }
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (ac != null) {
                        // read ac.membershipExpiration
                        membershipExpiration = ac.getMembershipExpiration();
                    }
            }
        }
        // The same memberType value drives both the VIP container and the VIP icon through the
        // visibility helper.
        if ((dirtyFlags & 0x1201L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.clVip, memberType);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.ivUserVip, memberType);
        }
        // The listeners are final and never replaced, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.ivCoins.setOnClickListener(ivCoinsListener);
            this.layoutAboutUs.setOnClickListener(layoutAboutUsListener);
            this.layoutAccountSecurity.setOnClickListener(layoutAccountSecurityListener);
            this.layoutCheckVersion.setOnClickListener(layoutCheckVersionListener);
            this.layoutClearCache.setOnClickListener(layoutClearCacheListener);
            this.layoutHelpFeedback.setOnClickListener(layoutHelpFeedbackListener);
            this.layoutPushSetting.setOnClickListener(layoutPushSettingListener);
            this.layoutReadingPreferences.setOnClickListener(layoutReadingPreferencesListener);
            this.layoutReadingRecord.setOnClickListener(layoutReadingRecordListener);
            this.layoutReadingSetting.setOnClickListener(layoutReadingSettingListener);
            this.layoutReadingWelfare.setOnClickListener(layoutReadingWelfareListener);
            this.layoutSign.setOnClickListener(layoutSignListener);
            this.viewMessage.setOnClickListener(viewMessageListener);
            this.viewMineInfo.setOnClickListener(viewMineInfoListener);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            // The avatar URL is passed with the CIRCLE load type and every other option left null.
            com.selnerex.config.tool.BindingToolKt.setImgBinding(this.ivUserAvater, userAvatar, null, null, null, com.selnerex.config.tool.image.ImageLoadConfig.LoadType.CIRCLE, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x1012L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.ivUserCenterHot, vmUnReadMessageCountGreaterThan0);
        }
        if ((dirtyFlags & 0x1014L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.ivSignHint, vmSignAbleGetValue);
        }
        if ((dirtyFlags & 0x1018L) != 0) {

            // The text adapter is given the possibly null cache-size string taken from the
            // LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCacheSize, vmMCacheSizeGetValue);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.tvNoLoginTips, userLoginEquals0);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            // Account id, nickname and expiration each update only their own TextView, guarded by
            // that property's own bit combined with 0x1 and 0x1000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserId, accountId);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserNickname, userNickname);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipTime, membershipExpiration);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor. Ids 1 to 14 all take the
        // same path, so the presenter must tell the views apart by the View argument.
        switch(sourceId) {
            // every click source is forwarded to the presenter
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14: {
                // The field is read once into a local, so the null check and the call use the same
                // presenter.
                com.selnerex.config.base.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
