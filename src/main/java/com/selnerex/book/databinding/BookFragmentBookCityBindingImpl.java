/*
 * Binds the book-city screen's views to a BookCityViewModel and routes three button clicks to a
 * Presenter. The setters and the onChange handlers record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings then copies and clears those bits, re-reads just the LiveData
 * whose bits are set, and writes the cover image, title, progress text and read-record visibility.
 * Each LiveData it reads is registered under a local field id, so a later value change comes back
 * through onFieldChange, sets that field's bit and starts another pass. The presenter is read when
 * a click happens, not during binding.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.book.BR;
import com.selnerex.book.R;

/**
 * Implementing ClickCallback lets the ClickListenerWrapper instances built in the constructor call
 * back into _internalCallbackOnClick with their source id.
 */
public class BookFragmentBookCityBindingImpl extends BookFragmentBookCityBinding implements ui.click.wrapper.ClickListenerWrapper.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five views are located by id and placed in binding slots 8 to 12; the constructor reads
        // the other slots from the same mapBindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mi_title, 8);
        sViewsWithIds.put(R.id.vp_tab_content, 9);
        sViewsWithIds.put(R.id.iv_last_book_arrow_bg, 10);
        sViewsWithIds.put(R.id.iv_last_book_arrow, 11);
        sViewsWithIds.put(R.id.tv_last_book_continue_read, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The three listeners are built once in the constructor, and each carries its own source id:
     * mCallback2 is 1, mCallback3 is 2 and mCallback1 is 3.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public BookFragmentBookCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root into a 13-element array, slots 0 to 12, which the three-argument
        // constructor casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public BookFragmentBookCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 5 reserves local observable fields 0 to 4, one for each case handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.selnerex.widget.magicindicator.MagicIndicator) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            , (com.selnerex.widget.view.SlipViewPager) bindings[9]
            );
        // Each view that receives a binding has its tag reset to null once mapBindings has used it
        // to find the view.
        this.clReadRecord.setTag(null);
        this.moreButton.setTag(null);
        this.coverImage.setTag(null);
        this.refreshButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressText.setTag(null);
        this.titleText.setTag(null);
        this.switchButton.setTag(null);
        // Tagging the root with this binding lets code that only holds the root view find the
        // binding again.
        setRootTag(root);
        // listeners
        mCallback3 = new ui.click.wrapper.ClickListenerWrapper(this, 2);
        mCallback1 = new ui.click.wrapper.ClickListenerWrapper(this, 3);
        mCallback2 = new ui.click.wrapper.ClickListenerWrapper(this, 1);
        // Starting with the all-views bit makes the first executeBindings pass attach listeners
        // and fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here, because every block in
                // executeBindings tests 0x80, so this bit alone forces a full pass.
                mDirtyFlags = 0x80L;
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
            setViewModel((com.selnerex.book.viewmodel.BookCityViewModel) variable);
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
    public void setViewModel(@Nullable com.selnerex.book.viewmodel.BookCityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every data mask in executeBindings, so a new view model, or null,
            // makes all four LiveData blocks re-read and re-register.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // 0x40 is set, but no block in executeBindings tests it; the presenter only matters
            // when a click arrives and _internalCallbackOnClick reads the field.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmBookBrief((androidx.lifecycle.MutableLiveData<com.tellefen.model.book.BookBriefBean>) object, fieldId);
            case 1 :
                return onChangeVmProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBookBean((com.tellefen.model.book.BookBriefBean) object, fieldId);
            case 4 :
                return onChangeVmContinueText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmBookBrief(androidx.lifecycle.MutableLiveData<com.tellefen.model.book.BookBriefBean> VmBookBrief, int fieldId) {
        // Only a whole-object change (fieldId equal to _all) marks the field dirty; any other
        // field id returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Despite its name, this handler is reached for slot 2, which holds the cover LiveData, and
     * bit 0x4 reruns the cover block.
     */
    public final boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The bean is observed on its own in slot 3, so a change inside the current book sets 0x8 and
     * reruns the 0xa9 block that drives clReadRecord's visibility.
     */
    public final boolean onChangeBookBean(com.tellefen.model.book.BookBriefBean bookBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handler is reached for slot 4, which holds the title LiveData, and bit 0x10 reruns the
     * title block.
     */
    public final boolean onChangeVmContinueText(androidx.lifecycle.MutableLiveData<java.lang.String> VmContinueText, int fieldId) {
        if (fieldId == BR._all) {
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
        // Flags are copied and zeroed under the lock, so a change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.tellefen.model.book.BookBriefBean> vmBookBrief = null;
        com.tellefen.model.book.BookBriefBean bookBean = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmProgress = null;
        java.lang.Integer vmProgressValue = null;
        java.lang.String vmProgressText = null;
        androidx.lifecycle.LiveData<java.lang.String> vmCover = null;
        java.lang.String vmCoverValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmTitle2 = null;
        java.lang.String vmTitle = null;
        // The view model is read once into a local so that every block in this pass uses the same
        // instance.
        com.selnerex.book.viewmodel.BookCityViewModel viewModel = this.viewModel;

        // 0xbf covers every bit except the presenter's 0x40; a pass started only by setPresenter
        // skips all value reads.
        if ((dirtyFlags & 0xbfL) != 0) {
            // 0xa9 is all views, view model, book bean and current-book LiveData; for example, a
            // change to the book bean alone (0x8) reruns just this block.
            if ((dirtyFlags & 0xa9L) != 0) {
                    if (viewModel != null) {
                        vmBookBrief = viewModel.getCurrentBook();
                    }
                    // Registering before reading the value means a later update of this LiveData
                    // reaches onFieldChange case 0; with no view model the slot is registered with
                    // null.
                    updateLiveDataRegistration(0, vmBookBrief);

                    if (vmBookBrief != null) {
                        bookBean = vmBookBrief.getValue();
                    }
                    // A null bean, from a missing view model or an empty LiveData, is registered
                    // the same way and then passed to the visibility call.
                    updateRegistration(3, bookBean);
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                    if (viewModel != null) {
                        vmProgress = viewModel.getChapterOrder();
                    }
                    updateLiveDataRegistration(1, vmProgress);

                    if (vmProgress != null) {
                        vmProgressValue = vmProgress.getValue();
                    }

                    // A value of 12 gives "12"; a missing view model or value goes through
                    // String.valueOf on a null Integer and gives the text "null".
                    vmProgressText = ("") + (java.lang.String.valueOf(vmProgressValue));
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                    if (viewModel != null) {
                        vmCover = viewModel.getCover();
                    }
                    // Slot 2 holds the cover, so its changes reach onFieldChange case 2 and set
                    // bit 0x4, which is inside mask 0xa4.
                    updateLiveDataRegistration(2, vmCover);

                    if (vmCover != null) {
                        vmCoverValue = vmCover.getValue();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                    if (viewModel != null) {
                        vmTitle2 = viewModel.getTitle();
                    }
                    // Slot 4 holds the title, so its changes reach case 4 and set bit 0x10, which
                    // is inside mask 0xb0.
                    updateLiveDataRegistration(4, vmTitle2);

                    if (vmTitle2 != null) {
                        vmTitle = vmTitle2.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xa9L) != 0) {
            // clReadRecord's visibility follows the current book bean, which may be null here.
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.clReadRecord, bookBean);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners are attached only on a full invalidation; later passes leave them in
            // place.
            this.moreButton.setOnClickListener(mCallback1);
            this.refreshButton.setOnClickListener(mCallback2);
            this.switchButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
                // The cover URL, which may be null, is passed with the main_place_holder_icon
                // drawable as the image's placeholder.
                com.selnerex.config.tool.BindingToolKt.setImgBinding(this.coverImage, vmCoverValue, null, null, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.main_place_holder_icon), 8, null);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // The progress text is built by setDynTxt from the book_dynamic_book_read_progress1
            // string and the chapter-order text.
            com.selnerex.config.tool.BindingToolKt.setDynTxt(this.progressText, this.progressText.getResources().getString(R.string.book_dynamic_book_read_progress1), vmProgressText, null, null, null, null);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vmTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.selnerex.config.base.Presenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.selnerex.config.base.Presenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.selnerex.config.base.Presenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getCurrentBook()
        flag 1 (0x2L): viewModel.getChapterOrder()
        flag 2 (0x4L): viewModel.getCover()
        flag 3 (0x8L): current book value
        flag 4 (0x10L): viewModel.getTitle()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): presenter
        flag 7 (0x80L): all views
    flag mapping end*/
}
