/*
 * Binds a second charge-success layout that has two buttons and a coin text. The coin amount from
 * a UserCrashBean is formatted through a string resource, and both buttons send clicks to the one
 * Presenter. mDirtyFlags uses 0x1 for a new bean, 0x2 for a new presenter and 0x4 for a full
 * invalidation. executeBindings clears the flags, refreshes the coin text when 0x1 or 0x4 is set,
 * and attaches both listeners only on 0x4.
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
import com.selnerex.reading.generated.callback.ClickDispatcher;

public class DialogBlindBoxChargeSuccess2BindingImpl extends DialogBlindBoxChargeSuccess2Binding implements ClickDispatcher.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views are found by id, into slots 4 to 6; slot 0 is the root, and slots 1 to 3 are
        // not listed here.
        sViewsWithIds.put(R.id.ivBlindBoxChargeSuccessBg, 4);
        sViewsWithIds.put(R.id.textView_BlindBoxNoLoginContent1, 5);
        sViewsWithIds.put(R.id.textView_BlindBoxNoLoginContent2, 6);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener firstClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondClickListener;

    public DialogBlindBoxChargeSuccess2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root layout plus six child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DialogBlindBoxChargeSuccess2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six views go to the parent constructor in its parameter order, not slot order: slots
        // 4, 2, 3, 5, 6, then 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared on the root and the three views it binds; the three views found by id
        // are not touched.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.coinText.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickDispatcher(this, 1);
        // Dispatcher ids 1 and 2 each match a case in _internalCallbackOnClick.
        secondClickListener = new ClickDispatcher(this, 2);
        // Must follow both listener assignments, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. Assigning it also drops any pending 0x1 or 0x2
                // bit, but 0x4 already covers the 0x1 work.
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
        // Returns false for any id other than userCrash or presenter.
        if (BR.userCrash == variableId) {
            setUserCrash((com.tellefen.model.user.UserCrashBean) variable);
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
    public void setUserCrash(@Nullable com.tellefen.model.user.UserCrashBean UserCrash) {
        this.mUserCrash = UserCrash;
        synchronized(this) {
            // Bit 0x1 makes the next pass rebuild the coin text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userCrash);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings; both click paths read mPresenter at click
            // time, so nothing needs rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock means changes made while this pass runs set new
            // bits and schedule another pass.
            mDirtyFlags = 0;
        }
        // The bean is read once so the formatted text comes from a single bean within the pass.
        com.tellefen.model.user.UserCrashBean UserCrash = mUserCrash;
        java.lang.String textViewTextAndroidContentResourcesGetStringReaderChargeMoneyText = null;

        // Mask 0x5 is 0x1 | 0x4. With flags 0x1 after setUserCrash, 0x1 & 0x5 is 1, so the text is
        // rebuilt. With flags 0x2 after setPresenter, the result is 0, so the text is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves the coin as null, and the format string is still applied to
                // it.
                if (UserCrash != null) {
                    // read UserCrash.coin
                    textViewTextAndroidContentResourcesGetStringReaderChargeMoneyText = UserCrash.getCoin();
                }


                // read coinText.getResources().getString(R.string.reader_charge_money_text)
                textViewTextAndroidContentResourcesGetStringReaderChargeMoneyText = java.lang.String.format(coinText.getResources().getString(com.selnerex.reading.R.string.reader_charge_money_text), textViewTextAndroidContentResourcesGetStringReaderChargeMoneyText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinText, textViewTextAndroidContentResourcesGetStringReaderChargeMoneyText);
        }
        // Both listeners are attached only on full invalidation; setUserCrash and setPresenter
        // never re-attach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.firstButton.setOnClickListener(firstClickListener);
            this.secondButton.setOnClickListener(secondClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Cases 1 and 2 run the same code; the presenter gets only the clicked View, so the View
        // is how it can tell the buttons apart.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;
                // Presenter
                com.selnerex.config.base.Presenter Presenter = mPresenter;



                // Copying mPresenter into a local keeps the null check and the call consistent;
                // with no presenter the click is ignored.
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {


                    Presenter.onClick(callbackArg_0);
                }
            }
            break;
            case 2: {
                // localize variables for thread safety
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;
                // Presenter
                com.selnerex.config.base.Presenter Presenter = mPresenter;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {


                    Presenter.onClick(callbackArg_0);
                }
            }
            break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
