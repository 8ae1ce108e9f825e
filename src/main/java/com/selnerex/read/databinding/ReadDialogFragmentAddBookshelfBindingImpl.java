/*
 * Shows the view model's cover in ivIsShow and forwards clicks on tvLeap and tvAddBookshelf to the
 * presenter. Setters and the observed cover LiveData record what changed as bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under the lock and rereads the
 * cover when 0x1, 0x2 or 0x8 is set. It registers the LiveData so later values come back through
 * onFieldChange, and attaches both click listeners only on a full invalidation.
 * _internalCallbackOnClick reads mPresenter at the moment of the click.
 */
package com.selnerex.read.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.selnerex.read.BR;
import com.selnerex.read.R;
import ui.click.adapter.ClickListenerAdapter;

public class ReadDialogFragmentAddBookshelfBindingImpl extends ReadDialogFragmentAddBookshelfBinding implements ClickListenerAdapter.AdapterClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Only iv_bg and tv_title are located by id, into slots 4 and 5. mapBindings finds slots 0
        // to 3 by their binding tags, which the constructor then clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 means the cover LiveData changed, 0x2 the view model was set, 0x4 the presenter
     * was set, and 0x8 a full invalidation. Starting at -1 makes hasPendingBindings true until the
     * constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public ReadDialogFragmentAddBookshelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ReadDialogFragmentAddBookshelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observed slot, index 0, which executeBindings uses for
        // the cover LiveData.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[ 4 ]
                , (android.widget.ImageView) bindings[ 1 ]
                , (android.widget.TextView) bindings[ 2 ]
                , (android.widget.TextView) bindings[ 3 ]
                , (android.widget.TextView) bindings[ 5 ]
        );
        this.ivIsShow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[ 0 ];
        this.mboundView0.setTag(null);
        this.tvLeap.setTag(null);
        this.tvAddBookshelf.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListenerAdapter(this, 1);
        mCallback2 = new ClickListenerAdapter(this, 2);
        // The 0x8 pass this schedules attaches mCallback1 and mCallback2, which are assigned just
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.selnerex.read.viewmodel.AddBookshelfDialogViewModel) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selnerex.read.viewmodel.AddBookshelfDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Example: setViewModel alone leaves 0x2. Since 0x2 & 0xb is nonzero, the next pass
            // rereads the cover, but with 0x8 clear it leaves the click listeners untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // 0x4 is outside both masks tested in executeBindings (0xb and 0x8), so a presenter
            // change triggers a pass that updates no view. Clicks still reach the new presenter
            // because it is read when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelR((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelR(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelR, int fieldId) {
        // Any fieldId other than BR._all returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means bits set by a setter during this pass are
            // kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRGetValue = null;
        com.selnerex.read.viewmodel.AddBookshelfDialogViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xbL) != 0) {
            LiveData viewModelR = null;
            if (viewModel != null) {
                // read viewModel.getCoverLiveData
                viewModelR = viewModel.getCoverLiveData();
            }
            // Registers the current LiveData in slot 0, replacing any earlier one, or drops the
            // registration when it is null. Its value changes reach onFieldChange only while a
            // LifecycleOwner is set on the binding.
            updateLiveDataRegistration(0, viewModelR);
            if (viewModelR != null) {
                // viewModelRGetValue stays null when there is no view model, no LiveData or no
                // value yet, and setImgBinding then receives that null.
                viewModelRGetValue = (java.lang.String) viewModelR.getValue();
            }
            if ((dirtyFlags & 0xbL) != 0) {
                com.selnerex.config.tool.BindingToolKt.setImgBinding(this.ivIsShow, viewModelRGetValue, null, null, null, null, null, null, null, 8, null);
            }
        }
        // Only invalidateAll sets 0x8, so the listeners are attached on the first pass and after
        // later full invalidations, never from a setter call.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvLeap.setOnClickListener(mCallback1);
            this.tvAddBookshelf.setOnClickListener(mCallback2);
        }
    }

    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // only the two bound click callbacks forward to the presenter
        if (sourceId == 1 || sourceId == 2) {
            com.selnerex.config.base.Presenter presenter = mPresenter;
            boolean presenterJavaLangObjectNull = false;

            // A null presenter turns the click into a no-op instead of a crash.
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                presenter.onClick(callbackArg_0);
            }
        }
    }
}
