/*
 * Pushes two image URL strings from a view model's LiveData into two ImageViews, re-running
 * whenever the model or either LiveData changes. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, re-registers observers on the current LiveData, and calls setImgBinding for each
 * image whose bits were set. The vm bit feeds both images, and each LiveData bit feeds only its
 * own image.
 */
package com.tellefen.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.login.BR;
import com.tellefen.login.R;

public class LoginDialogFragmentVerifyPuzzleBindingImpl extends LoginDialogFragmentVerifyPuzzleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill binding slots 3 to 5. Slots 0 to 2 (the root and the two image
        // views) are filled from their binding tags, which the constructor clears after the casts.
        sViewsWithIds.put(R.id.fragment_layout, 3);
        sViewsWithIds.put(R.id.back_progress, 4);
        sViewsWithIds.put(R.id.control, 5);
    }

    public LoginDialogFragmentVerifyPuzzleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoginDialogFragmentVerifyPuzzleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching ids 0 and 1 in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.puzzleBg.setTag(null);
        this.puzzleBlock.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings runs both image branches, even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x10 lies in both masks, 0x15 and
                // 0x16, so every branch runs anyway.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.tellefen.login.viewmodel.VerifyPuzzleDialogViewModel) variable);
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
    public void setVm(@Nullable com.tellefen.login.viewmodel.VerifyPuzzleDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is part of both 0x15 and 0x16, so a new view model refreshes both images and
            // swaps both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        // Only stored, with no dirty bit or rebind, since executeBindings never reads mPresenter.
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the registration slots passed to updateLiveDataRegistration, so each
        // LiveData marks only its own image bit; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBigImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMinImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBigImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> VmBigImageUrl, int fieldId) {
        // Only the whole-value notice, id _all, counts as a change; returning true lets the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMinImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> VmMinImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one locked step means a change arriving during binding
        // sets fresh bits and causes another pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmBigImageUrlGetValue = null;
        com.tellefen.login.viewmodel.VerifyPuzzleDialogViewModel vm = mVm;
        java.lang.String vmMinImageUrlGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmBigImageUrl = null;
        androidx.lifecycle.LiveData<java.lang.String> vmMinImageUrl = null;

        // 0x17 joins the two branch masks: 0x15 for the big image and 0x16 for the small one.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.bigImageUrl
                        vmBigImageUrl = vm.getBigImageUrl();
                    }
                    // Re-pointing slot 0 to the current LiveData drops the observer on any earlier
                    // one. When vm is null this passes null, which clears the slot, and the image
                    // then gets a null URL.
                    updateLiveDataRegistration(0, vmBigImageUrl);


                    if (vmBigImageUrl != null) {
                        // read vm.bigImageUrl.getValue()
                        vmBigImageUrlGetValue = vmBigImageUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.minImageUrl
                        vmMinImageUrl = vm.getMinImageUrl();
                    }
                    updateLiveDataRegistration(1, vmMinImageUrl);


                    if (vmMinImageUrl != null) {
                        // read vm.minImageUrl.getValue()
                        vmMinImageUrlGetValue = vmMinImageUrl.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Only the URL argument is supplied; the other nine parameters of setImgBinding are
            // passed as null.
            com.selnerex.config.tool.BindingToolKt.setImgBinding(this.puzzleBg, vmBigImageUrlGetValue, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.selnerex.config.tool.BindingToolKt.setImgBinding(this.puzzleBlock, vmMinImageUrlGetValue, null, null, null, null, null, null, null, null, null);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10
     * before any bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.bigImageUrl
        0x2L: vm.minImageUrl
        0x4L: vm
        0x10L: invalidate all
    flag mapping end*/
}
