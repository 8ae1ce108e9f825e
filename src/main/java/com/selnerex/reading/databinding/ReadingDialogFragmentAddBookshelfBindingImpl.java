/*
 * Binds the add-to-bookshelf dialog: the view model's coverUrl LiveData supplies the image for
 * coverImage, and clicks on the confirm and cancel texts go to the presenter. Setters and the
 * LiveData observer record changes as bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits, re-subscribes to the current LiveData and reloads the image when any
 * relevant bit is set. Listeners are attached only on a full invalidate and read the presenter at
 * click time.
 */
package com.selnerex.reading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnerex.config.base.Presenter;
import com.selnerex.reading.BR;
import com.selnerex.reading.R;
import com.selnerex.reading.viewmodel.AddBookshelfDialogViewModel;

import com.selnerex.reading.generated.callback.ClickDispatcher;

public class ReadingDialogFragmentAddBookshelfBindingImpl extends ReadingDialogFragmentAddBookshelfBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The views with ids iv_title and tv_title have no binding expressions. They fill slots 4
        // and 5, which the base class receives as closeIcon and titleText.
        sViewsWithIds.put(R.id.iv_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    // pending rebind bits: 0x1 cover url data, 0x2 view model, 0x4 presenter, 0x8 everything
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public ReadingDialogFragmentAddBookshelfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 3 are the bound views, and 4 and 5 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ReadingDialogFragmentAddBookshelfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the coverUrl LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Only the tag-found views have their binding tags cleared; closeIcon and titleText are
        // not touched and get no listener in this binding.
        this.confirmText.setTag(null);
        this.cancelText.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback1 = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask in executeBindings, so a full pass both loads the image and
                // attaches the listeners.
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
            setViewModel((AddBookshelfDialogViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddBookshelfDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in the 0xb mask, so a new view model has its coverUrl re-read and
            // re-subscribed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x4 appears in no executeBindings mask; the callbacks read the new presenter on the
            // next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the coverUrl LiveData registered in executeBindings, so its notifications land
        // in onChangeTitleData.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the BR._all notification marks 0x1; any other field id returns false and triggers no
     * rebind. For example, when the LiveData posts a new URL, 0x1 is set. 0x1 & 0xb is non-zero,
     * so the image reloads, while 0x1 & 0x8 is zero, so the listeners stay as they are.
     */
    public final boolean onChangeTitleData(androidx.lifecycle.MutableLiveData<java.lang.String> TitleData, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so a change that arrives during this pass sets
            // new bits and schedules another one.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCoverUrl = null;
        java.lang.String viewModelCoverUrlGetValue = null;
        com.selnerex.reading.viewmodel.AddBookshelfDialogViewModel viewModel = mViewModel;

        // 0xb means the LiveData changed (0x1), the view model was replaced (0x2) or a full
        // invalidate happened (0x8).
        if ((dirtyFlags & 0xbL) != 0) {


            if (viewModel != null) {
                // read viewModel.coverUrl
                viewModelCoverUrl = viewModel.getCoverUrl();
            }
            // This runs even when the LiveData is null, so a missing view model or coverUrl drops
            // the old subscription instead of leaving slot 0 on a stale LiveData.
            updateLiveDataRegistration(0, viewModelCoverUrl);


            // With no LiveData the URL stays null, and it is still passed on to the image binding.
            if (viewModelCoverUrl != null) {
                // read viewModel.coverUrl.getValue()
                viewModelCoverUrlGetValue = viewModelCoverUrl.getValue();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.confirmText.setOnClickListener(mCallback1);
            this.cancelText.setOnClickListener(mCallback2);
        }
        // The image is rebound with the current URL value and the shelf_import_book_txt_icon1
        // drawable, loaded through AppCompatResources so it resolves on every API level; the
        // remaining optional arguments are passed as null.
        if ((dirtyFlags & 0xbL) != 0) {

            com.selnerex.config.tool.BindingToolKt.setImgBinding(this.coverImage, viewModelCoverUrlGetValue, null, null, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.shelf_import_book_txt_icon1), 5, null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.selnerex.config.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Both source ids forward the clicked view to presenter.onClick; with no presenter set,
        // the click is dropped.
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
        }
    }
}
