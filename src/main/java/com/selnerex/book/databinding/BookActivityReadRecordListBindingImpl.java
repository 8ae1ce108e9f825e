/*
 * Keeps the read-record list screen's views in step with a ReadRecordViewModel and forwards clicks
 * to a Presenter. Setters and observer callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits. It then reads the selected-count
 * LiveData, the edit-mode LiveData and the books list, re-registers observers on them, and updates
 * only the views whose inputs changed. Four ClickListenerWrapper instances send every click
 * through _internalCallbackOnClick, which reads mPresenter at the moment of the click.
 */
package com.selnerex.book.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.tellefen.model.book.BookBriefBean;
import com.selnerex.book.BR;
import com.selnerex.book.R;
import com.selnerex.book.viewmodel.ReadRecordViewModel;
import com.selnerex.config.base.Presenter;
import com.selnerex.config.tool.BindingToolKt;
import com.selnerex.widget.refreshlayout.RefreshLayout;
import com.selnerex.widget.shadow.ShadowLayout;

import app.book.binding.BookBindingAdapters;
import ui.click.wrapper.ClickListenerWrapper;

/**
 * Implements ClickCallback so the four wrappers made in the constructor can call back into
 * _internalCallbackOnClick with their numeric ids.
 */
public class BookActivityReadRecordListBindingImpl extends BookActivityReadRecordListBinding implements ClickListenerWrapper.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views reached only by id to their slots in the bindings array, here
     * slots 8 to 12. Slots 1 to 7 are filled from view tags, and slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_toolbar, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.refresh, 11);
        sViewsWithIds.put(R.id.rv_list, 12);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;

    public BookActivityReadRecordListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 sizes the bindings array so it covers root slot 0 through id slot 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public BookActivityReadRecordListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields, matching registration ids 0, 1 and 2 used by
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[9]
            , (RefreshLayout) bindings[11]
            , (RecyclerView) bindings[12]
            , (ShadowLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[1]
            , (View) bindings[8]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tags served only to locate these views during mapBindings, so they are cleared once
        // the fields hold the views.
        this.rootLayout.setTag(null);
        this.shadowLayout.setTag(null);
        this.tvEdit.setTag(null);
        this.tvCheck.setTag(null);
        this.tvComplete.setTag(null);
        this.viewSelectAll.setTag(null);
        this.viewDelete.setTag(null);
        this.viewStatusBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListenerWrapper(this, 3);
        mCallback1 = new ClickListenerWrapper(this, 1);
        mCallback4 = new ClickListenerWrapper(this, 4);
        mCallback2 = new ClickListenerWrapper(this, 2);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 lies in every mask that executeBindings tests,
                // so this bit alone forces a full pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so callers can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ReadRecordViewModel) variable);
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
    public void setViewModel(@Nullable ReadRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in each data-reading mask of executeBindings. A new view model
            // therefore rereads both LiveData objects and the books list, and moves the observer
            // registrations to the new instances.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x10. The click handlers read mPresenter when a
            // click happens, so a new presenter takes effect without a rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given in executeBindings: 0 for the selected-count
        // LiveData, 1 for the edit-mode LiveData and 2 for the books list.
        switch (localFieldId) {
            case 0 :
                return onChangeCountLiveData((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeStateLiveData((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeBookList((ObservableArrayList<BookBriefBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCountLiveData(MutableLiveData<Integer> CountLiveData, int fieldId) {
        // Only a whole-object change (BR._all) marks the count bit. Any other field id returns
        // false, so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateLiveData(MutableLiveData<Integer> StateLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBookList(ObservableArrayList<BookBriefBean> BookList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // A books-list change sets 0x4, which feeds the all-selected test through the list
                // size.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock. Changes that arrive while views are being
        // updated then set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReadRecordViewModel viewModel = mViewModel;
        Integer viewModelCountLiveDataValue;
        int tvCheckColor;
        String tvEditText;
        boolean viewModelStateLiveDataValueIs1;
        String tvCompleteText;
        boolean hasSelectedCount;

        // 0x2f covers every data input. The nested masks pick out what depends on the count and
        // the books (0x2d), on the count alone (0x29) and on edit mode (0x2a).
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x2dL) != 0) {
                LiveData<Integer> viewModelCountLiveData;
                ObservableArrayList<BookBriefBean> viewModelBooks;
                if (viewModel != null) {
                    // read viewModel.countLiveData
                    viewModelCountLiveData = viewModel.getSelectedCount();
                    // read viewModel.books
                    viewModelBooks = viewModel.getBooks();
                } else {
                    viewModelCountLiveData = null;
                    viewModelBooks = null;
                }
                // Registering again on each pass moves the observers to whatever LiveData and list
                // the current view model returns.
                updateLiveDataRegistration(0, viewModelCountLiveData);
                updateRegistration(2, viewModelBooks);
                if (viewModelCountLiveData != null) {
                    // read viewModel.countLiveData.getValue()
                    viewModelCountLiveDataValue = viewModelCountLiveData.getValue();
                } else {
                    viewModelCountLiveDataValue = null;
                }
                // A missing view model or list counts as zero books, and safeUnbox turns a null
                // count into 0.
                int viewModelBooksSize = viewModelBooks != null ? viewModelBooks.size() : 0;
                int selectedCount = ViewDataBinding.safeUnbox(viewModelCountLiveDataValue);
                long checkFlags = dirtyFlags & 0x29L;
                if (checkFlags != 0) {
                    // Example: a count of 2 gives the theme colour and a clickable check button. A
                    // count of 0 or null gives color_40000000, and the button is neither focusable
                    // nor clickable.
                    hasSelectedCount = selectedCount > 0;
                    if (checkFlags != 0) {
                        dirtyFlags |= hasSelectedCount ? 0x200L : 0x100L;
                    }
                    // read (viewModel.countLiveData.getValue()) > (0) ? @color/theme_0ED3AB : @color/color_40000000
                    tvCheckColor = getColorFromResource(tvCheck, hasSelectedCount ? R.color.theme_0ED3AB : R.color.color_40000000);
                } else {
                    tvCheckColor = 0;
                    hasSelectedCount = false;
                }
                // every book is selected
                boolean allSelected = selectedCount >= viewModelBooksSize;
                if ((dirtyFlags & 0x2dL) != 0) {
                    dirtyFlags |= allSelected ? 0x80L : 0x40L;
                }
                tvEditText = tvEdit.getResources().getString(allSelected ? R.string.anti_election_text : R.string.user_read_record_activity_text_0);
            } else {
                // Reached when only edit mode changed. The count-dependent values stay at their
                // defaults, but the views that use them are skipped because their masks are not
                // set.
                viewModelCountLiveDataValue = null;
                tvEditText = null;
                tvCheckColor = 0;
                hasSelectedCount = false;
            }
            long stateFlags = dirtyFlags & 0x2aL;
            if (stateFlags != 0) {
                LiveData<Integer> viewModelStateLiveData;
                if (viewModel != null) {
                    // read viewModel.stateLiveData
                    viewModelStateLiveData = viewModel.getEditMode();
                } else {
                    viewModelStateLiveData = null;
                }
                updateLiveDataRegistration(1, viewModelStateLiveData);
                // read (viewModel.stateLiveData.getValue()) == (1)
                viewModelStateLiveDataValueIs1 = ViewDataBinding.safeUnbox(viewModelStateLiveData != null ? viewModelStateLiveData.getValue() : null) == 1;
                if (stateFlags != 0) {
                    dirtyFlags |= viewModelStateLiveDataValueIs1 ? 0x800L : 0x400L;
                }
                tvCompleteText = tvComplete.getResources().getString(viewModelStateLiveDataValueIs1 ? R.string.complete_text : R.string.administration_text);
            } else {
                tvCompleteText = null;
                viewModelStateLiveDataValueIs1 = false;
            }
        } else {
            hasSelectedCount = false;
            viewModelCountLiveDataValue = null;
            tvEditText = null;
            tvCheckColor = 0;
            tvCompleteText = null;
            viewModelStateLiveDataValueIs1 = false;
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.shadowLayout, viewModelStateLiveDataValueIs1);
            TextViewBindingAdapter.setText(this.tvComplete, tvCompleteText);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            TextViewBindingAdapter.setText(this.tvEdit, tvEditText);
        }
        // Listeners and the status bar height are applied only on an invalidate-all pass, which
        // the constructor triggers once.
        if ((dirtyFlags & 0x20L) != 0) {
            this.tvEdit.setOnClickListener(mCallback3);
            this.viewSelectAll.setOnClickListener(mCallback1);
            this.viewDelete.setOnClickListener(mCallback2);
            BindingToolKt.addStatusBarHeight(this.viewStatusBar, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // tvCheck's background, count text, focusability and clickability all follow the
            // selected count. setOnClick attaches mCallback4 and sets clickable to
            // hasSelectedCount.
            ViewBindingAdapter.setBackground(this.tvCheck, Converters.convertColorToDrawable(tvCheckColor));
            BookBindingAdapters.bindDeleteItemNumber(this.tvCheck, viewModelCountLiveDataValue);
            this.tvCheck.setFocusable(hasSelectedCount);
            ViewBindingAdapter.setOnClick(this.tvCheck, mCallback4, hasSelectedCount);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Ids 1 to 4 come from the wrappers on viewSelectAll, viewDelete, tvEdit and tvCheck in
        // that order. Every case passes the clicked view to presenter.onClick when a presenter is
        // set, so only the view argument differs between them.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.countLiveData
        flag 1 (0x2L): viewModel.stateLiveData
        flag 2 (0x4L): viewModel.books
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): presenter
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): selected count < books size
        flag 7 (0x80L): selected count >= books size
        flag 8 (0x100L): selected count <= 0
        flag 9 (0x200L): selected count > 0
        flag 10 (0x400L): viewModel.stateLiveData.getValue() != 1
        flag 11 (0x800L): viewModel.stateLiveData.getValue() == 1
    flag mapping end*/
}
