/*
 * Binds the prepaid currency bottom dialog. An account bean drives the balance text and which
 * views show for logged-in versus logged-out users, a deploy bean's overSea flag drives two more
 * views, and a presenter receives clicks from six views. Both beans are observed through local
 * field slots 0 and 1: a single property change arrives in onFieldChange and sets a narrow dirty
 * bit, while replacing a whole bean sets a wide one. executeBindings takes and clears the bits,
 * then recomputes and applies only the groups whose masks match. Clicks read the presenter at
 * click time, so changing the presenter rebinds no views.
 */
package com.selnerex.reading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnerex.reading.BR;
import com.selnerex.reading.R;
import com.selnerex.reading.viewmodel.BookCurrencyPrepaidViewModel;

import com.selnerex.reading.generated.callback.ClickDispatcher;

public class ReadingBookCurrencyPrepaidBottomDialogBindingImpl extends ReadingBookCurrencyPrepaidBottomDialogBinding implements ClickDispatcher.ClickCallback {

    /**
     * There are no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four views that have ids but no binding expressions are mapped to slots 9 to 12 so that
        // the base class can expose them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_chargeTitle, 9);
        sViewsWithIds.put(R.id.coinTipsTv, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.recyclerView_charge, 12);
    }
    // pending rebind bits: 0x1 account, 0x2 deploy bean, 0x8 presenter, 0x10 userLogin,
    // 0x20 sbBalance, 0x40 overSea, 0x80 everything
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;

    public ReadingBookCurrencyPrepaidBottomDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 is the root, 1 to 8 are the views bound by tag, and 9 to 12 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ReadingBookCurrencyPrepaidBottomDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: slot 0 holds the account bean and slot 1 the deploy bean,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Binding tags are cleared on the views found by tag; the id-mapped views in slots 9 to 12
        // are left alone.
        this.balanceText.setTag(null);
        this.mboundView11.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView8.setTag(null);
        this.viewLayer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickDispatcher(this, 5);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback6 = new ClickDispatcher(this, 6);
        mCallback4 = new ClickDispatcher(this, 4);
        mCallback2 = new ClickDispatcher(this, 2);
        // The binding starts with only 0x80 set, and every mask in executeBindings includes that
        // bit, so the first pass computes and applies everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough because each group mask (0xb1, 0xa1, 0x91, 0xc2 and 0x80)
                // contains it.
                mDirtyFlags = 0x80L;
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
        // An unknown variable id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((BookCurrencyPrepaidViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.selnerex.config.global.bean.AccountBean) variable);
        }
        else if (BR.db == variableId) {
            setDb((com.selnerex.config.tool.DeployBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookCurrencyPrepaidViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setAc(@Nullable com.selnerex.config.global.bean.AccountBean Ac) {
        // Moves the observation in slot 0 from the previous account bean to this one, or to
        // nothing when it is null, so that later property changes of this bean reach onChangeAc.
        updateRegistration(0, Ac);
        this.mAc = Ac;
        synchronized(this) {
            // 0x1 marks the whole account as replaced; it falls in both the balance mask 0xa1 and
            // the login mask 0x91.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }
    @Override
    public void setDb(@Nullable com.selnerex.config.tool.DeployBean Db) {
        // Slot 1 now observes this deploy bean, and the 0x2 set below falls in the overSea mask
        // 0xc2.
        updateRegistration(1, Db);
        this.mDb = Db;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.db);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8 is in no executeBindings mask, so the callbacks simply pick up the new presenter
            // on the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls (0 is the account, 1 the deploy bean);
        // any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAc((com.selnerex.config.global.bean.AccountBean) object, fieldId);
            case 1 :
                return onChangeDb((com.selnerex.config.tool.DeployBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps an account notification to a dirty bit: _all to 0x1, userLogin to 0x10 and sbBalance to
     * 0x20. Returning true asks for a rebind, while any other property returns false and causes
     * none. For example, a sbBalance change sets 0x20, which matches 0xa1 but not 0x91, so only
     * the balance text is rebuilt.
     */
    public final boolean onChangeAc(com.selnerex.config.global.bean.AccountBean Ac, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.userLogin) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.sbBalance) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like onChangeAc for the deploy bean: _all sets 0x2 and overSea sets 0x40, both inside
     * the 0xc2 mask, and other properties are ignored.
     */
    public final boolean onChangeDb(com.selnerex.config.tool.DeployBean Db, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.overSea) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so notifications that arrive
        // mid-pass set new bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // visibility of the views shown to logged-in users
        int loggedInVisibility = 0;
        // visibility of the views shown to logged-out users
        int loggedOutVisibility = 0;
        boolean acUserLogin1 = false;
        java.lang.String balanceTextString = null;
        boolean dbOverSea = false;
        java.lang.String acSbBalance = null;
        com.selnerex.config.global.bean.AccountBean ac = mAc;
        int acUserLogin = 0;
        com.selnerex.config.tool.DeployBean db = mDb;

        // 0xb1 groups every account-related bit (0x1, 0x10 and 0x20) with the full-invalidate bit
        // 0x80.
        if ((dirtyFlags & 0xb1L) != 0) {

            // 0xa1 covers bean replacement, sbBalance and full invalidate. With no account, the
            // format argument is null.
            if ((dirtyFlags & 0xa1L) != 0) {
                // read com.selnerex.config.global.bean.AccountBean.sbBalance
                acSbBalance = (ac != null) ? (ac.getSbBalance()) : null;
                // read String.format(@string/reader_charge_money_text, sbBalance)
                balanceTextString = java.lang.String.format(balanceText.getResources().getString(R.string.reader_charge_money_text), acSbBalance);
            }

            // 0x91 covers bean replacement, userLogin and full invalidate. Only userLogin == 1
            // counts as logged in, which makes loggedInVisibility VISIBLE and loggedOutVisibility
            // GONE. Any other value swaps them, including the 0 read from a null account.
            if ((dirtyFlags & 0x91L) != 0) {
                // read com.selnerex.config.global.bean.AccountBean.userLogin
                acUserLogin = (ac != null) ? (ac.getUserLogin()) : 0;

                // read com.selnerex.config.global.bean.AccountBean.userLogin == 1
                acUserLogin1 = ((acUserLogin) == (1))?true:false;
                if((dirtyFlags & 0x91L) != 0) {
                    if(acUserLogin1) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // read Ac.userLogin == 1 ? View.VISIBLE : View.GONE
                loggedInVisibility = ((acUserLogin1) ? (View.VISIBLE) : (View.GONE));
                // read Ac.userLogin == 1 ? View.GONE : View.VISIBLE
                loggedOutVisibility = ((acUserLogin1) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Stays false unless the overSea group below runs, and it is applied only under that same
        // mask.
        boolean dbOverSea1 = false;

        // 0xc2 covers deploy bean replacement, overSea and full invalidate. A null deploy bean
        // reads as overSea false, so dbOverSea1 becomes true.
        if ((dirtyFlags & 0xc2L) != 0) {

                // read com.selnerex.config.tool.DeployBean.overSea
                dbOverSea = (db != null) ? (db.getOverSea()) : false;
            // read !com.selnerex.config.tool.DeployBean.overSea
            dbOverSea1 = (!(dbOverSea)) ? true : false;
        }
        // balanceText and textView2 take the logged-in value, while textView3 takes the logged-out
        // value.
        if ((dirtyFlags & 0x91L) != 0) {

            this.balanceText.setVisibility(com.selnerex.config.tool.BindingToolKt.convertNumberToInt(loggedInVisibility));
            this.textView3.setVisibility(com.selnerex.config.tool.BindingToolKt.convertNumberToInt(loggedOutVisibility));
            this.textView2.setVisibility(com.selnerex.config.tool.BindingToolKt.convertNumberToInt(loggedInVisibility));
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.balanceText.setText(balanceTextString);
        }
        // The listeners depend on no bean, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView11.setOnClickListener(mCallback5);
            this.textView.setOnClickListener(mCallback1);
            this.textView3.setOnClickListener(mCallback2);
            this.textView8.setOnClickListener(mCallback3);
            this.textView1.setOnClickListener(mCallback4);
            this.viewLayer.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // mboundView11 and viewLayer both receive the negated overSea flag, recomputed
            // whenever 0xc2 matches.
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.mboundView11, dbOverSea1);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.viewLayer, dbOverSea1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.selnerex.config.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // All six source ids forward the clicked view to presenter.onClick, which must tell the
        // views apart itself. With no presenter set, the click is dropped.
        switch(sourceId) {
            case 1: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {






                        presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {






                        presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {






                        presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {






                        presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {






                        presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {






                        presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
