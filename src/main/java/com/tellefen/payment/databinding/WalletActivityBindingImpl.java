/*
 * Connects the wallet screen's views to an AccountBean and a Presenter through a word of dirty
 * bits. Setters and field-change callbacks only raise bits and request a rebind. executeBindings
 * later takes and clears the bits under the object lock and does the view work they call for. The
 * balance text is the only view driven by data, and the six clickable views share one callback,
 * installed on the full pass, that forwards each click to the presenter set at that moment.
 */
package com.tellefen.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.payment.BR;
import com.tellefen.payment.R;

/**
 * Binds the wallet screen: the balance follows accountBean, and the back, record, feedback, pay,
 * limited-time and QQ views hand their clicks to the presenter.
 */
public class WalletActivityBindingImpl extends WalletActivityBinding implements app.common.callback.binding.click.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to binding-array slots for views found by id; the missing slots (0, 1, 5
        // and 21 to 25) are found by mapBindings through binding tags, which the constructor then
        // resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.vip_icon, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.header_layout, 7);
        sViewsWithIds.put(R.id.shadow_layout, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.wallet_text1, 11);
        sViewsWithIds.put(R.id.wallet_text2, 12);
        sViewsWithIds.put(R.id.wallet_text3, 13);
        sViewsWithIds.put(R.id.wallet_text4, 14);
        sViewsWithIds.put(R.id.wallet_text5, 15);
        sViewsWithIds.put(R.id.arrow_image, 16);
        sViewsWithIds.put(R.id.wallet_text6, 17);
        sViewsWithIds.put(R.id.wallet_text7, 18);
        sViewsWithIds.put(R.id.wallet_text8, 19);
        sViewsWithIds.put(R.id.layoutPayStyle, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View ivBack;
    @NonNull
    private final android.view.View tvRecord;
    @NonNull
    private final android.view.View textViewChargeFeedback;
    @NonNull
    private final android.view.View textViewPayText;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public WalletActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the length of the bindings array, one slot per view from 0 to 25; it must cover
        // every index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private WalletActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: slot 0 is accountBean.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (com.tellefen.common.view.LimitedTimePreferentialFloatView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.selnerex.widget.shadow.ShadowLayout) bindings[8]
            , (com.selnerex.widget.refresh.MySmartRefreshLayout) bindings[9]
            , (com.selnerex.widget.view.ReboundScrollView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.balanceText.setTag(null);
        this.limitedTimePreferentialFv.setTag(null);
        this.tvQQ.setTag(null);
        this.ivBack = (android.view.View) bindings[22];
        this.ivBack.setTag(null);
        this.tvRecord = (android.view.View) bindings[23];
        this.tvRecord.setTag(null);
        this.textViewChargeFeedback = (android.view.View) bindings[24];
        this.textViewChargeFeedback.setTag(null);
        this.textViewPayText = (android.view.View) bindings[25];
        this.textViewPayText.setTag(null);
        setRootTag(root);
        // One ClickCallback with source id 1 serves all six clickable views, so a click cannot be
        // told apart by id and the clicked view is passed on instead.
        mCallback1 = new app.common.callback.binding.click.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x10 alone means a full rebind and passes both masks in
                // executeBindings, so the balance and every click listener are set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id leaves all fields untouched and returns false, signalling that the
        // variable does not belong to this layout.
        if (BR.walletModel == variableId) {
            setWalletModel((com.tellefen.payment.viewmodel.WalletModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else if (BR.accountBean == variableId) {
            setAccountBean((com.selnerex.config.global.bean.AccountBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWalletModel(@Nullable com.tellefen.payment.viewmodel.WalletModel WalletModel) {
        // Only stores the model: no dirty bit, notification or rebind follows, and executeBindings
        // never reads mWalletModel.
        this.mWalletModel = WalletModel;
    }

    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 lies outside both masks in executeBindings, so the pass requested below changes
        // no view; the new presenter takes effect at the next click.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setAccountBean(@Nullable com.selnerex.config.global.bean.AccountBean AccountBean) {
        // Registration slot 0 stops watching the previous bean and watches this one, so its later
        // property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, AccountBean);
        this.mAccountBean = AccountBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.accountBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: the bean reports fieldId 3 (accountBalance); 0x4 is raised, 0x4 & 0x15 is
        // nonzero, and the next pass rewrites the balance. Any other fieldId returns false and
        // changes nothing.
        if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.accountBalance)) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setter running during the pass raises
            // its bit for the following pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selnerex.config.global.bean.AccountBean accountBean = mAccountBean;
        // 0x15 combines accountBean (0x1), the balance (0x4) and the full pass (0x10); with a null
        // bean the text is left as it was.
        if ((dirtyFlags & 0x15L) != 0 && accountBean != null) {
            this.balanceText.setText(accountBean.getAccountBalance());
        }
        // The listeners depend on no variable, so only the full-pass bit set by invalidateAll
        // installs them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            this.tvRecord.setOnClickListener(mCallback1);
            this.textViewChargeFeedback.setOnClickListener(mCallback1);
            this.textViewPayText.setOnClickListener(mCallback1);
            this.limitedTimePreferentialFv.setOnClickListener(mCallback1);
            this.tvQQ.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read into a local at click time, so a presenter set after binding works without a
        // rebind; with none set the click is dropped, and sourceId is ignored.
        com.selnerex.config.base.Presenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountBean
        flag 1 (0x2L): presenter
        flag 2 (0x4L): accountBean.accountBalance
        flag 4 (0x10L): null
    flag mapping end*/
}
