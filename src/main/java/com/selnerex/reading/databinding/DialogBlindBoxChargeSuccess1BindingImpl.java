/*
 * Binds a charge-success dialog. It shows a coin amount taken from a UserCrashBean and formatted
 * through a string resource, and it passes confirm-button clicks to a Presenter. mDirtyFlags has
 * three bits: 0x1 for a new bean, 0x2 for a new presenter and 0x4 for a full invalidation. Setters
 * and invalidateAll set bits and request a rebind. executeBindings reads and clears the flags,
 * refreshes the coin text on 0x1 or 0x4, and attaches the click listener only on 0x4.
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

public class DialogBlindBoxChargeSuccess1BindingImpl extends DialogBlindBoxChargeSuccess1Binding implements ClickDispatcher.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the background image is found by id (slot 3); the coin text in slot 1 and the
        // confirm button in slot 2 are not listed here.
        sViewsWithIds.put(R.id.ivBlindBoxChargeSuccessBg, 3);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView coinText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public DialogBlindBoxChargeSuccess1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DialogBlindBoxChargeSuccess1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed as backgroundImage and slot 2 as confirmButton; the coin text in slot 1
        // is held only by this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coinText = (android.widget.TextView) bindings[1];
        this.coinText.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickDispatcher(this, 1);
        // Runs after clickListener is assigned, since the pass it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidation bit is 0x4 here because 0x1 and 0x2 belong to the two
                // variables.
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
        // Any other variable id falls through to false, telling the caller this layout has no such
        // variable.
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
            // Bit 0x1 marks a new bean, which makes the next pass rebuild the coin text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userCrash);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is set but never tested in executeBindings; clicks read mPresenter directly,
            // so no view needs refreshing.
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
            mDirtyFlags = 0;
        }
        // The bean is read once, so the whole pass uses one bean even if setUserCrash runs
        // meanwhile.
        com.tellefen.model.user.UserCrashBean UserCrash = mUserCrash;
        java.lang.String textViewTextAndroidContentResourcesGetStringReaderChargeMoneyText = null;

        // 0x5 is 0x1 | 0x4. After setPresenter alone the flags are 0x2, and 0x2 & 0x5 is 0, so the
        // text stays as it is. After construction the flags are 0x4, so the text is built even
        // before any bean is set.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no bean the coin stays null, and String.format is still called with null as
                // its one argument.
                if (UserCrash != null) {
                    // read UserCrash.coin
                    textViewTextAndroidContentResourcesGetStringReaderChargeMoneyText = UserCrash.getCoin();
                }


                // read coinText.getResources().getString(R.string.reader_charge_money_text)
                textViewTextAndroidContentResourcesGetStringReaderChargeMoneyText = java.lang.String.format(coinText.getResources().getString(com.selnerex.reading.R.string.reader_charge_money_text), textViewTextAndroidContentResourcesGetStringReaderChargeMoneyText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Uses the same mask as the block above, so the text is set only in a pass that
            // computed it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinText, textViewTextAndroidContentResourcesGetStringReaderChargeMoneyText);
        }
        // The listener is attached only on full invalidation, normally the one scheduled by the
        // constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            this.confirmButton.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;
        // Presenter
        com.selnerex.config.base.Presenter Presenter = mPresenter;



        // The presenter is copied to a local so the check and the call use one reference; a click
        // with no presenter set is dropped.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {


            Presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
