/*
 * Binds the bookshelf layout to a BookshelfViewModel: the sign-able LiveData controls whether the
 * sign icon is shown, and taps on the sign area are forwarded to the Presenter. The setters and
 * onChangeVmSignAble set dirty bits and request a rebind. executeBindings copies and clears the
 * bits, re-reads the LiveData when the view model, the LiveData or a full invalidation is pending,
 * and re-registers it under local field 0 so later values start a new pass.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.book.BR;
import com.selnerex.book.R;

public class BookFragmentBookshlefBindingImpl extends BookFragmentBookshlefBinding implements ui.click.wrapper.ClickListenerWrapper.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Five views are found by id in slots 3 to 7; slots 0, 1 and 2 hold the root layout, the
        // sign icon view that gets its visibility bound, and the sign click area.
        sViewsWithIds.put(R.id.tv_title_bookshelf, 3);
        sViewsWithIds.put(R.id.iv_sign, 4);
        sViewsWithIds.put(R.id.tv_title_sign, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.rv_list, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * This is the image whose visibility follows the sign-able value; it is a different view from
     * the inherited signIcon in slot 4.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView signIconView;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public BookFragmentBookshlefBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array, indices 0 to 7, matching the slot numbers used in the
        // three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BookFragmentBookshlefBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, for the sign-able LiveData that onFieldChange handles as
        // case 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.selnerex.widget.refreshlayout.RefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.signClickArea.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.signIconView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.signIconView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ui.click.wrapper.ClickListenerWrapper(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every mask that executeBindings tests, so it alone forces the
                // listener to be attached and the visibility to be set.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.selnerex.book.viewmodel.BookshelfViewModel) variable);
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
    public void setViewModel(@Nullable com.selnerex.book.viewmodel.BookshelfViewModel ViewModel) {
        this.viewModel = mViewModel = ViewModel;
        // Bit 0x2 falls inside mask 0xb, so a new view model, or null, makes the next pass re-read
        // and re-register its sign-able LiveData.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter presenter) {
        this.presenter = mPresenter = presenter;
        // Bit 0x4 is outside every mask in executeBindings; the presenter is read at click time
        // instead.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSignAble((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmSignAble(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSignAble, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a change that arrives mid-pass as a new
        // pending bit instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selnerex.book.viewmodel.BookshelfViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmSignAble = null;
        java.lang.Boolean vmSignAbleValue = null;

        // 0xb is all views, view model and sign-able LiveData; for example, a new LiveData value
        // alone (0x1) reruns this read and the visibility update.
        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    vmSignAble = viewModel.getSignAble();
                }
                updateLiveDataRegistration(0, vmSignAble);

                if (vmSignAble != null) {
                    vmSignAbleValue = vmSignAble.getValue();
                }
        }
        // The listener is set only on a full invalidation and is not touched by later passes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.signClickArea.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The value passed is null when there is no view model or the LiveData holds no value.
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.signIconView, vmSignAbleValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.selnerex.config.base.Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getSignAble()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): presenter
        flag 3 (0x8L): all views
    flag mapping end*/
}
