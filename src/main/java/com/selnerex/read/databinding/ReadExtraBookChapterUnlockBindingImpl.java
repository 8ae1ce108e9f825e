/*
 * Binds a chapter unlock panel so that only its balance text follows the data: tvBalance shows the
 * account's balance string. setAccount registers the account as observable slot 1, sets bit 0x2
 * and schedules a rebind; later balance changes arrive through onFieldChange and set bit 0x10,
 * whole-object changes set 0x2, and invalidateAll sets 0x20. executeBindings rewrites the balance
 * when its copy of the flags meets mask 0x32. The chapter, page style and presenter setters only
 * store their values.
 */
package com.selnerex.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.read.BR;
import com.selnerex.read.R;

public class ReadExtraBookChapterUnlockBindingImpl extends ReadExtraBookChapterUnlockBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps 22 layout IDs to slots 2 to 23; slot 0 is the root and slot 1 is the single child
        // view that executeBindings writes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_background, 2);
        sViewsWithIds.put(R.id.ivLine, 3);
        sViewsWithIds.put(R.id.unlock_layout, 4);
        sViewsWithIds.put(R.id.cl_buy_coins_number, 5);
        sViewsWithIds.put(R.id.tvChapterCoinTitle, 6);
        sViewsWithIds.put(R.id.tv_buy_coins_number, 7);
        sViewsWithIds.put(R.id.tv_buy_coins_number2, 8);
        sViewsWithIds.put(R.id.iv_buy_discount, 9);
        sViewsWithIds.put(R.id.ll_balance, 10);
        sViewsWithIds.put(R.id.tvBalanceTitle, 11);
        sViewsWithIds.put(R.id.layout_open_vip, 12);
        sViewsWithIds.put(R.id.ivPremium, 13);
        sViewsWithIds.put(R.id.tvPremium, 14);
        sViewsWithIds.put(R.id.rl_buy_chapter_btn, 15);
        sViewsWithIds.put(R.id.tv_buy_chapter_btn, 16);
        sViewsWithIds.put(R.id.iv_buy_loading, 17);
        sViewsWithIds.put(R.id.iv_vip_discount, 18);
        sViewsWithIds.put(R.id.layout_auto_read, 19);
        sViewsWithIds.put(R.id.iv_auto_read_select, 20);
        sViewsWithIds.put(R.id.tv_auto_read, 21);
        sViewsWithIds.put(R.id.tv_auto_read_tips, 22);
        sViewsWithIds.put(R.id.iv_bottom, 23);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ReadExtraBookChapterUnlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size, for slots 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ReadExtraBookChapterUnlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the chapter and 1 for the account, matching the cases of
        // onFieldChange. The casts follow the superclass parameter order rather than slot order,
        // so a reordered parameter list needs this list reordered too.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only tvBalance has its lookup tag cleared, as it is the only child view bound to data.
        this.tvBalance.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate bit; mask 0x32 includes it, so a full invalidation
                // rewrites the balance.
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
        // BR.chapter, not BR.item, selects the chapter here; any id not listed returns false.
        if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (BR.chapter == variableId) {
            setChapter((com.tellefen.model.read.ChapterBean) variable);
        }
        else if (BR.pageStyle == variableId) {
            setPageStyle((com.selnerex.read.reader.PageStyle) variable);
        }
        else if (BR.account == variableId) {
            setAccount((com.selnerex.config.global.bean.AccountBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the chapter only, with no dirty bit or rebind.
     */
    @Override
    public void setChapter(@Nullable com.tellefen.model.read.ChapterBean Chapter) {
        this.mChapter = Chapter;
    }
    @Override
    public void setPageStyle(@Nullable com.selnerex.read.reader.PageStyle PageStyle) {
        // Stores the style only; executeBindings does not read it.
        this.mPageStyle = PageStyle;
    }
    @Override
    public void setAccount(@Nullable com.selnerex.config.global.bean.AccountBean Account) {
        // updateRegistration runs first so the listener moves from the previous account to this
        // one before bit 0x2 is set; a null account just drops the old registration.
        updateRegistration(1, Account);
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the chapter, 1 for the
        // account; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChapterChanged((com.tellefen.model.read.ChapterBean) object, fieldId);
            case 1 :
                return onAccountChanged((com.selnerex.config.global.bean.AccountBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChapterChanged(com.tellefen.model.read.ChapterBean Chapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change sets 0x2 and a change of accountBalance sets 0x10; both fall in mask
     * 0x32, so either one rewrites the balance text. Any other property returns false and triggers
     * nothing.
     */
    public final boolean onAccountChanged(com.selnerex.config.global.bean.AccountBean Account, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.accountBalance) {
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
        // Taking and clearing the flags under the lock keeps a bit set by a concurrent setter for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String accountAccountBalance = null;
        com.selnerex.config.global.bean.AccountBean account = mAccount;

        // Mask 0x32 is account 0x2 plus accountBalance 0x10 plus invalidateAll 0x20.
        if ((dirtyFlags & 0x32L) != 0) {



                // A null account leaves the string null, and that null is what setText receives.
                if (account != null) {
                    // read account.accountBalance
                    accountAccountBalance = account.getAccountBalance();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // The balance string goes straight to the text view with no formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, accountAccountBalance);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chapter
        flag 1 (0x2L): account
    flag mapping end*/
}
