/*
 * Keeps the reading-record dialog's empty hint and list in step with a ReadRecordDialogViewModel.
 * It observes a Boolean LiveData from getFlag and a list from getDataList. Changes to either, like
 * setViewModel, only set dirty bits and request a rebind. executeBindings then picks the hint text
 * from the flag and shows either the hint or the list, depending on whether the list has items.
 * The presenter is only stored.
 */
package com.selnerex.book.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.book.BR;
import com.selnerex.book.R;
import com.selnerex.book.viewmodel.ReadRecordDialogViewModel;
import com.selnerex.config.base.Presenter;
import com.selnerex.config.tool.BindingToolKt;

public class BookDialogFragmentReadRecordBindingImpl extends BookDialogFragmentReadRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only tvTitle is found by id, in slot 3. Slots 1 and 2 are tagged views, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.tv_title, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvEmptyHint;

    public BookDialogFragmentReadRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BookDialogFragmentReadRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the flag LiveData and 1 for the data list.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvEmptyHint = (TextView) bindings[2];
        this.tvEmptyHint.setTag(null);
        this.rvRecordList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask of executeBindings, so this bit alone forces the hint text
                // and both visibilities to be recomputed.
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
        if (BR.viewModel == variableId) {
            setViewModel((ReadRecordDialogViewModel) variable);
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
    public void setViewModel(@Nullable ReadRecordDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both sub-masks, so a new view model rereads the flag and the list and
            // registers observers on them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        // No binding expression here reads the presenter, so storing it is all this setter does;
        // no dirty bit or rebind follows.
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeDataList((ObservableArrayList<Object>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoadingState(MutableLiveData<Boolean> LoadingState, int fieldId) {
        // Only BR._all counts as a change; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataList(ObservableArrayList<Object> DataList, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so changes that arrive mid-bind set
            // new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelFlag = null;
        ReadRecordDialogViewModel viewModel = mViewModel;
        ObservableArrayList<Object> viewModelDataList = null;
        boolean viewModelDataListSizeInt0 = false;
        Boolean viewModelFlagGetValue = null;
        int viewModelDataListSize = 0;
        boolean intViewModelFlagGetValue = false;
        boolean viewModelDataListSizeInt01 = false;
        String tvEmptyHintText = null;

        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 is set when the flag, the view model or a full invalidate changed, which are
            // the only inputs of the hint text.
            long flagFlags = dirtyFlags & 0x15L;
            if (flagFlags != 0) {


                    if (viewModel != null) {
                        // read viewModel.flag
                        viewModelFlag = viewModel.getFlag();
                    }


                    updateLiveDataRegistration(0, viewModelFlag);


                    if (viewModelFlag != null) {
                        // read viewModel.flag.getValue()
                        viewModelFlagGetValue = viewModelFlag.getValue();
                    }


                    // read viewModel.flag.getValue() unboxed, null as false
                    intViewModelFlagGetValue = ViewDataBinding.safeUnbox(viewModelFlagGetValue);
                if (flagFlags != 0) {

                        if (intViewModelFlagGetValue) {
                                dirtyFlags |= 0x40L;

                        }
                        else {
                                dirtyFlags |= 0x20L;

                        }
                }


                    // read viewModel.flag.getValue() ? @string/no_reading_record_hint_text : @string/main_loading_desc
                    tvEmptyHintText = tvEmptyHint.getResources().getString(intViewModelFlagGetValue ? R.string.no_reading_record_hint_text : R.string.main_loading_desc);
            }
            // 0x16 covers the list, the view model and a full invalidate, which are the inputs of
            // the two visibilities.
            if ((dirtyFlags & 0x16L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.DataList
                        viewModelDataList = viewModel.getDataList();
                    }


                    updateRegistration(1, viewModelDataList);


                    if (viewModelDataList != null) {
                        // read viewModel.DataList.size()
                        viewModelDataListSize = viewModelDataList.size();
                    }


                    // read (viewModel.DataList.size()) > (0)
                    viewModelDataListSizeInt01 = (viewModelDataListSize) > (0);


                    // read (viewModel.DataList.size()) <= (0)
                    viewModelDataListSizeInt0 = (viewModelDataListSize) <= (0);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.tvEmptyHint, tvEmptyHintText);
        }
        // The hint and the list always receive opposite values, because both come from the same
        // size test.
        if ((dirtyFlags & 0x16L) != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.tvEmptyHint, viewModelDataListSizeInt0);
            BindingToolKt.setVisibleByRequisiteValue(this.rvRecordList, viewModelDataListSizeInt01);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.flag
        flag 1 (0x2L): viewModel.DataList
        flag 2 (0x4L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.flag.getValue() is false
        flag 6 (0x40L): viewModel.flag.getValue() is true
    flag mapping end*/
}
