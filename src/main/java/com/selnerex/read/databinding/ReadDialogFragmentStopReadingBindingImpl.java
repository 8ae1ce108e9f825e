/*
 * Binds the stop-reading dialog so that four of its views forward clicks to a Presenter. Four
 * listeners, each carrying its own source id, are built in the constructor and attached on the
 * first full binding pass. Whichever id arrives, _internalCallbackOnClick makes the same
 * presenter.onClick call, so the clicked view is the only distinguishing input. The view model
 * setter only stores the reference, and nothing is observed, so no data change refreshes any view.
 */
package com.selnerex.read.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.read.BR;
import com.selnerex.read.R;

import ui.click.adapter.ClickListenerAdapter;

public class ReadDialogFragmentStopReadingBindingImpl extends ReadDialogFragmentStopReadingBinding implements ClickListenerAdapter.AdapterClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_content is located by resource id at slot 4; the other four views come from their
        // tags.
        sViewsWithIds.put(R.id.tv_content, 4);
    }

    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    // Dirty flags: 0x2 presenter, 0x4 all views
    public long mDirtyFlags = -1L;

    public ReadDialogFragmentStopReadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ReadDialogFragmentStopReadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding observes no objects.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                );
        // tv_content keeps its tag because it was found by id.
        this.stopLayout.setTag(null);
        this.tvStopContent.setTag(null);
        this.tvKeepReading.setTag(null);
        this.tvStopNow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ui.click.adapter.ClickListenerAdapter(this, 3);
        mCallback3 = new ui.click.adapter.ClickListenerAdapter(this, 4);
        mCallback4 = new ui.click.adapter.ClickListenerAdapter(this, 2);
        mCallback1 = new ui.click.adapter.ClickListenerAdapter(this, 1);
        // Sets the all-views bit so the first pass attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        if (BR.viewModel == variableId) {
            setViewModel((com.selnerex.read.viewmodel.StopReadingDialogViewModel) variable);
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
    public void setViewModel(@Nullable com.selnerex.read.viewmodel.StopReadingDialogViewModel ViewModel) {
        // Only stores the model: no dirty bit, no notification and no rebind request follow.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 requests a pass, but only 0x4 is tested in executeBindings, so no view
            // changes.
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
            // Snapshot and clear under the lock.
            mDirtyFlags = 0;
        }
        // Listeners are attached only when the all-views bit was set, which happens in the
        // constructor and in later invalidateAll calls.
        if ((dirtyFlags & 0x4L) != 0) {
            this.stopLayout.setOnClickListener(mCallback1);
            this.tvKeepReading.setOnClickListener(mCallback4);
            this.tvStopContent.setOnClickListener(mCallback2);
            this.tvStopNow.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.selnerex.config.base.Presenter presenter = mPresenter;
        // presenter.onClick(view)
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // With no presenter set, clicks on all four views are dropped.
        if (presenterJavaLangObjectNull) {


            // Every case makes the same call; an id outside 1 to 4 does nothing.
            switch(sourceId) {
                case 4: {
                    presenter.onClick(callbackArg_0);
                    break;
                }
                case 1: {
                    // presenter.onClick(view)
                    presenter.onClick(callbackArg_0);
                    break;
                }
                case 3: {
                    presenter.onClick(callbackArg_0);
                    break;
                }
                case 2: {
                    presenter.onClick(callbackArg_0);
                    break;
                }
            }
        }
    }
}
