/*
 * Binds the blind-box purchase dialog: a response bean supplies the price and section strings for
 * two text views, and a presenter receives clicks from the buy, cancel and close views. Setters
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose inputs changed. Click
 * listeners are attached once, on the full-invalidate pass, and look up the presenter only when a
 * click happens, so swapping the presenter needs no view update.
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

public class ReadingBookBlindBoxDialogBindingImpl extends ReadingBookBlindBoxDialogBinding implements ClickDispatcher.ClickCallback {

    /**
     * There are no included layouts, so mapBindings walks only this layout's own views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // A view with an id but no binding expression gets a slot after the bound ones:
        // mapBindings puts the background image in slot 6, and the base constructor receives it
        // first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBlindBoxBg, 6);
    }
    // pending rebind bits: 0x1 info bean, 0x2 presenter, 0x4 everything
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;

    public ReadingBookBlindBoxDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root layout, slots 1 to 5 are the views with bindings, and
        // slot 6 is the id-mapped background image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ReadingBookBlindBoxDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local observable fields, because nothing in this layout is observed; that
        // is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view has the binding tag that mapBindings used to find it cleared, so the tag
        // is free again.
        this.closeIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceText.setTag(null);
        this.sectionText.setTag(null);
        this.tvBuy.setTag(null);
        this.tvCancel.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback1 = new ClickDispatcher(this, 1);
        // Sets only the 0x4 bit, so the first executeBindings pass attaches the listeners and
        // fills the texts from whatever bean is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags instead of OR-ing into them, because 0x4 already selects every
        // binding block.
        synchronized(this) {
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
        // The bean is registered under the viewModel variable id. An unknown id returns false
        // without touching any state.
        if (BR.viewModel == variableId) {
            setBookBlindBoxInfo((com.tellefen.model.read.BookBlindBoxInfoResponseBean) variable);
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
    public void setBookBlindBoxInfo(@Nullable com.tellefen.model.read.BookBlindBoxInfoResponseBean BookBlindBoxInfo) {
        this.mBookBlindBoxInfo = BookBlindBoxInfo;
        synchronized(this) {
            // Setting 0x1 makes the next pass rerun the text bindings, because 0x1 falls inside
            // the 0x5 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings tests 0x2, so no view changes here; the new presenter
            // takes effect on the next click because the callbacks read mPresenter at that point.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to accept.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed inside the lock. A setter that runs during binding
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookBlindBoxInfoShowBlindBoxSection = null;
        com.tellefen.model.read.BookBlindBoxInfoResponseBean bookBlindBoxInfo = mBookBlindBoxInfo;
        java.lang.String bookBlindBoxInfoPrice = null;

        // 0x5 means the bean changed (0x1) or a full invalidate happened (0x4). For example, after
        // setBookBlindBoxInfo alone the flags are 0x1, so the texts are read and set while the 0x4
        // listener block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean both strings stay null, and null is what both text views
                // receive.
                if (bookBlindBoxInfo != null) {
                    // read bookBlindBoxInfo.showBlindBoxSection
                    bookBlindBoxInfoShowBlindBoxSection = bookBlindBoxInfo.getShowBlindBoxSection();
                    // read bookBlindBoxInfo.price
                    bookBlindBoxInfoPrice = bookBlindBoxInfo.getPrice();
                }
        }
        // The listeners depend on no variable, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeIcon.setOnClickListener(mCallback3);
            this.tvBuy.setOnClickListener(mCallback1);
            this.tvCancel.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, bookBlindBoxInfoPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionText, bookBlindBoxInfoShowBlindBoxSection);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.selnerex.config.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Every source id forwards the clicked view to the same presenter.onClick, which has to
        // tell the views apart by the view itself. With no presenter set, the click is dropped.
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
        }
    }
}
