/*
 * Binds the finish-reader dialog. It takes the message, cancel and confirm text views from the
 * inflated tree and builds the message from three integer LiveData on the view model. Clicks on
 * cancel and confirm go to the presenter. State moves through the dirtyFlags bit set: setters and
 * LiveData change callbacks OR in bits and ask for a rebind. executeBindings later takes and
 * clears those bits under the object's lock and updates only the views they cover. It registers
 * the view model's LiveData again on every pass, so change callbacks keep coming from whichever
 * view model is current.
 */
package com.selnerex.reading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.reading.BR;
import com.selnerex.reading.R;

import app.reading.base.adapter.ReaderBindingAdapters;
import com.selnerex.reading.generated.callback.ClickDispatcher;

public class ReadingDialogFragmentFinishReaderBindingImpl extends ReadingDialogFragmentFinishReaderBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that are found by id rather than by binding tag; iv_title is stored in slot 4 of
        // the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_title, 4);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Bit layout: 0x1 rewardType LiveData, 0x2 rewardCount LiveData, 0x4 surplusReadTime LiveData,
     * 0x8 view model, 0x10 presenter, 0x20 full invalidate. It starts as -1, but the constructor's
     * invalidateAll replaces that with 0x20 before any bind.
     */
    public long dirtyFlags = -1;

    public ReadingDialogFragmentFinishReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 5-slot array: slot 0 is the root layout,
        // slots 1 to 3 are the tagged text views, and slot 4 is the id-mapped title image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ReadingDialogFragmentFinishReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of locally observed fields. It matches the LiveData ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[1]);
        // Clearing the tags that the layout placed for binding leaves each view's tag free for app
        // code.
        this.cancelText.setTag(null);
        this.confirmText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickDispatcher(this, 1);
        this.mCallback2 = new ClickDispatcher(this, 2);
        // Schedules the first full bind; without it the listeners and the message stay unset until
        // some variable changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x20 passes every test in executeBindings: it
            // lies inside the 0x2f mask and it is the listener bit.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x10, which executeBindings never tests.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than vm and presenter return false, which tells the caller this layout does
        // not hold that variable.
        if (BR.vm == variableId) {
            setViewModel((com.selnerex.reading.viewmodel.FinishReaderDialogViewModel) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selnerex.reading.viewmodel.FinishReaderDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Marking 0x8 makes the next pass read the three LiveData again from the new view
            // model and register observers on them.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // 0x10 lies outside the 0x2f mask, so a presenter change alone updates no view; clicks
            // read the presenter field at the moment they happen.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration: 0 rewardType, 1
        // rewardCount, 2 surplusReadTime. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVmFirstLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeVmSecondLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeVmSurplusReadTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeVmSecondLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmSecondLiveData, int fieldId) {
        // Only a whole-value change (BR._all, which is how a LiveData update is reported) marks
        // the field dirty; returning true asks the binding to rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmFirstLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmFirstLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmSurplusReadTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmSurplusReadTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the bits under the lock means a change that arrives while views are
        // being updated sets new bits and a new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer vmSecondLiveDataGetValue = null;
        java.lang.Integer vmSurplusReadTimeGetValue = null;
        com.selnerex.reading.viewmodel.FinishReaderDialogViewModel viewModel = this.viewModel;
        java.lang.Integer vmFirstLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmFirstLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmSurplusReadTime = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmSecondLiveData = null;

        // 0x2f covers the three LiveData bits, the view model bit and the full-invalidate bit.
        // Example: after only rewardCount changes the flags are 0x2. 0x2 & 0x2f is nonzero, so all
        // three values are read again, while 0x2 & 0x20 is zero, so the listeners are left as they
        // are.
        if ((dirtyFlags & 0x2fL) != 0) {
            if (viewModel != null) {
                // read viewModel.rewardType, viewModel.rewardCount and viewModel.surplusReadTime
                vmFirstLiveData = viewModel.getRewardType();
                vmSecondLiveData = viewModel.getRewardCount();
                vmSurplusReadTime = viewModel.getSurplusReadTime();
            }
            // When the view model is null these calls register null. That drops the earlier
            // observers, so the old LiveData no longer mark this binding dirty.
            updateLiveDataRegistration(0, vmFirstLiveData);
            updateLiveDataRegistration(1, vmSecondLiveData);
            updateLiveDataRegistration(2, vmSurplusReadTime);

            // A value stays null if its LiveData is missing or holds no value yet, and the adapter
            // receives that null.
            if (vmFirstLiveData != null) {
                vmFirstLiveDataGetValue = vmFirstLiveData.getValue();
            }
            if (vmSecondLiveData != null) {
                vmSecondLiveDataGetValue = vmSecondLiveData.getValue();
            }
            if (vmSurplusReadTime != null) {
                vmSurplusReadTimeGetValue = vmSurplusReadTime.getValue();
            }
        }
        // Listeners are attached only on a full invalidate because the dispatcher objects are
        // fixed at construction.
        if ((dirtyFlags & 0x20L) != 0) {
            this.cancelText.setOnClickListener(mCallback1);
            this.confirmText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x2fL) != 0) {
            // The arguments go in this order: rewardCount, rewardType, surplusReadTime.
            ReaderBindingAdapters.setFinishReaderText(this.messageText, vmSecondLiveDataGetValue, vmFirstLiveDataGetValue, vmSurplusReadTimeGetValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.selnerex.config.base.Presenter presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);

        // Cancel (1) and confirm (2) both call the same presenter.onClick, so the presenter tells
        // them apart by the view passed in. With a null presenter the click does nothing.
        if (sourceId == 1) {

            // presenter.onClick(view)
            if (presenterJavaLangObjectNull) {
                presenter.onClick(callbackArg_0);
            }
        }
        else if (sourceId == 2) {

            // presenter.onClick(view)
            if (presenterJavaLangObjectNull) {
                presenter.onClick(callbackArg_0);
            }
        }
    }
}
