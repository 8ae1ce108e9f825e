/*
 * Concrete binding for the recommendation layout. It shows or hides tvAction from the view model's
 * has-book-not-on-shelf LiveData and routes taps on tvAction and viewCallback to the presenter.
 * Setters and the LiveData observer OR bits into mDirtyFlags under a lock, and executeBindings
 * takes and clears them, updating only the affected views. invalidateAll in the constructor forces
 * the first full pass, which installs the listeners.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.selnerex.book.BR;
import com.selnerex.book.R;
import com.selnerex.book.viewmodel.ForYouRecommendViewModel;
import com.selnerex.config.base.Presenter;

import ui.click.wrapper.ClickListenerWrapper;

public class BookActivityForYouRecommendBindingImpl extends BookActivityForYouRecommendBinding implements ClickListenerWrapper.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 7 hold id-only views; slots 0 to 3 come from binding tags in the layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_toolbar, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.rv_list, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener tvActionClickListener;
    @Nullable
    public final View.OnClickListener viewCallbackClickListener;

    public BookActivityForYouRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots in all: four tagged views plus the four listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BookActivityForYouRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable is watched, the has-book-not-on-shelf LiveData in slot 0. The slot
        // numbers in the casts must match sViewsWithIds and the layout tags.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAction.setTag(null);
        this.viewCallback.setTag(null);
        this.viewStatusBar.setTag(null);
        setRootTag(root);
        // listeners
        tvActionClickListener = new ClickListenerWrapper(this, 2);
        // Ids 2 (tvAction) and 1 (viewCallback) come back as sourceId in _internalCallbackOnClick.
        viewCallbackClickListener = new ClickListenerWrapper(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 LiveData, 0x2 view model, 0x4 presenter, 0x8 full refresh. Assigning
                // replaces the all-ones starting value.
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
        // Unknown variable ids return false and change nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.selnerex.book.viewmodel.ForYouRecommendViewModel) variable);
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
    public void setViewModel(@Nullable ForYouRecommendViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 is in mask 0xb, so a new view model re-reads and re-observes the LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable Presenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // 0x4 appears in no mask, because the presenter is read only when a tap arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 matches updateLiveDataRegistration(0, ...) in executeBindings; a true result
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onHasBookNotOnShelfChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onHasBookNotOnShelfChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasBookNotOnShelf, int fieldId) {
        // Only field id BR._all sets the dirty bit. Other ids return false.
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
        LiveData<Boolean> viewModelHasBookNotOnShelf = null;
        Boolean viewModelHasBookNotOnShelfValue = null;
        // Taking and clearing the bits together means a change during this pass schedules a
        // further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForYouRecommendViewModel viewModel = mViewModel;

        // Mask 0xb covers the LiveData, the view model and a full refresh.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHasBookNotOnShelf()
                    viewModelHasBookNotOnShelf = viewModel.getHasBookNotOnShelf();
                }
                // Passing null when there is no view model or LiveData unregisters any earlier
                // observer.
                updateLiveDataRegistration(0, viewModelHasBookNotOnShelf);

                if (viewModelHasBookNotOnShelf != null) {
                    // read viewModel.getHasBookNotOnShelf().getValue()
                    viewModelHasBookNotOnShelfValue = viewModelHasBookNotOnShelf.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The value can be null when there is no view model, no LiveData or no value yet; it
            // goes to setVisibleByRequisiteValue unchanged.
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.tvAction, viewModelHasBookNotOnShelfValue);
        }
        // Only invalidateAll sets 0x8, so listeners and the status-bar call run on full refreshes
        // only.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvAction.setOnClickListener(tvActionClickListener);
            this.viewCallback.setOnClickListener(viewCallbackClickListener);
            com.selnerex.config.tool.BindingToolKt.addStatusBarHeight(this.viewStatusBar, (java.lang.Boolean) true);
        }
    }

    /**
     * Source 1 is viewCallback and 2 is tvAction; both pass the tapped view to presenter.onClick,
     * and a null presenter drops the tap.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean presenterNotNull = false;
        com.selnerex.config.base.Presenter presenter = mPresenter;

        switch(sourceId) {
            case 1: {
                presenterNotNull = (androidx.databinding.ViewDataBinding.safeUnbox(presenter != null ? (int) 1 : (int) 0))!=(0);
                if (presenterNotNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                presenterNotNull = (androidx.databinding.ViewDataBinding.safeUnbox(presenter != null ? (int) 1 : (int) 0))!=(0);
                if (presenterNotNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
