/*
 * Concrete binding for the bookshelf list layout that keeps its views in step with the view
 * model's selected count, edit state and book list. Setters and observable changes OR bits into
 * mDirtyFlags under a lock and ask for a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose inputs changed. Four click wrappers route taps on the
 * select-all area, delete area, edit text and check button to the presenter. The constructor calls
 * invalidateAll so the first pass sets every view and installs the one-time listeners.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.tellefen.model.book.BookBriefBean;
import com.selnerex.book.BR;
import com.selnerex.book.R;
import com.selnerex.book.viewmodel.BookshelfListViewModel;
import com.selnerex.config.base.Presenter;

import app.book.binding.BookBindingAdapters;
import ui.click.wrapper.ClickListenerWrapper;

public class BookActivityBookshlefListBindingImpl extends BookActivityBookshlefListBinding implements ClickListenerWrapper.ClickCallback {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no binding expressions to slots 8 to 12 of the bindings array;
     * slots 0 to 7 are found through the binding tags in the layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_toolbar, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.refresh, 11);
        sViewsWithIds.put(R.id.rv_list, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener tvEditClickListener;
    @Nullable
    public final View.OnClickListener viewSelectAllClickListener;
    @Nullable
    public final View.OnClickListener tvCheckClickListener;
    @Nullable
    public final View.OnClickListener viewDeleteClickListener;

    public BookActivityBookshlefListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total slot count: eight tagged views plus the five id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public BookActivityBookshlefListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of watched observables: selected count, edit state and book list,
        // matching the cases in onFieldChange. Each cast reads a fixed slot, so the slot numbers
        // must match sViewsWithIds and the layout tags.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[9]
            , (com.selnerex.widget.refreshlayout.RefreshLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.selnerex.widget.shadow.ShadowLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the binding tags the layout placed on these views frees them for ordinary use;
        // setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.shadowLayout.setTag(null);
        this.tvEdit.setTag(null);
        this.tvCheck.setTag(null);
        this.tvComplete.setTag(null);
        this.viewSelectAll.setTag(null);
        this.viewDelete.setTag(null);
        this.viewStatusBar.setTag(null);
        setRootTag(root);
        // listeners
        tvEditClickListener = new ClickListenerWrapper(this, 3);
        // The second argument is the source id that comes back in _internalCallbackOnClick: 3 edit
        // text, 1 select-all area, 4 check button, 2 delete area.
        viewSelectAllClickListener = new ClickListenerWrapper(this, 1);
        tvCheckClickListener = new ClickListenerWrapper(this, 4);
        viewDeleteClickListener = new ClickListenerWrapper(this, 2);
        // Runs last, so the first rebind sees every view and listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 selected count, 0x2 edit state, 0x4 book list, 0x8 view model, 0x10
                // presenter, 0x20 full refresh. Assigning instead of OR-ing replaces the all-ones
                // starting value, and since every mask in executeBindings includes 0x20, a full
                // refresh runs every branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the presenter bit, which no view update
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for variable ids this layout does not declare, so the caller can tell the
     * value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.selnerex.book.viewmodel.BookshelfListViewModel) variable);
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
    public void setViewModel(@Nullable BookshelfListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask of executeBindings, so a new view model refreshes all
            // data-driven views and re-registers their observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable Presenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // Bit 0x10 appears in no mask of executeBindings, because the click callback reads
            // mPresenter only when a tap arrives and no view needs updating.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is the slot passed to updateLiveDataRegistration or
        // updateRegistration in executeBindings. A true result makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onSelectedCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onEditStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onBookListChanged((androidx.databinding.ObservableArrayList<com.tellefen.model.book.BookBriefBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id BR._all sets the dirty bit. Any other id returns false and
     * schedules nothing.
     */
    public final boolean onSelectedCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same BR._all rule as onSelectedCountChanged, for the edit-state LiveData in slot
     * 1.
     */
    public final boolean onEditStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelEditState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same BR._all rule for the observable book list registered in slot 2.
     */
    public final boolean onBookListChanged(androidx.databinding.ObservableArrayList<com.tellefen.model.book.BookBriefBean> ViewModelBooks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        LiveData<Integer> viewModelSelectedCount = null;
        ObservableArrayList<BookBriefBean> viewModelBooks = null;
        LiveData<Integer> viewModelEditState = null;
        Integer viewModelSelectedCountValue = null;
        boolean hasSelection = false;
        boolean allSelected = false;
        boolean editing = false;
        int tvCheckBackgroundColor = 0;
        String tvEditText = null;
        String tvCompleteText = null;

        // Taking and clearing the flags in one locked step means any change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every branch below works on the same instance.
        BookshelfListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x2fL) != 0) {
            // Selection count and list size are computed only when the count, the list, the view
            // model or a full refresh is dirty; an edit-state change alone skips this block.
            if ((dirtyFlags & 0x2dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSelectedCount()
                    viewModelSelectedCount = viewModel.getSelectedCount();
                    // read viewModel.getBooks()
                    viewModelBooks = viewModel.getBooks();
                }
                // Registering even when the value is null removes the observer from a previous
                // view model's objects, so they stop triggering rebinds.
                updateLiveDataRegistration(0, viewModelSelectedCount);
                updateRegistration(2, viewModelBooks);

                if (viewModelSelectedCount != null) {
                    // read viewModel.getSelectedCount().getValue()
                    viewModelSelectedCountValue = viewModelSelectedCount.getValue();
                }
                // A missing list counts as size 0, and a null count unboxes to 0.
                int booksSize = viewModelBooks != null ? viewModelBooks.size() : 0;
                int selectedCount = ViewDataBinding.safeUnbox(viewModelSelectedCountValue);

                // The check button depends only on the count, so a book-list change alone leaves
                // its colour and state untouched.
                if ((dirtyFlags & 0x29L) != 0) {
                    hasSelection = selectedCount > 0;
                    if((dirtyFlags & 0x29L) != 0) {
                        if(hasSelection) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // Example: 2 selected picks theme_0ED3AB; 0 selected or a null count picks
                    // color_40000000.
                    tvCheckBackgroundColor = ViewDataBinding.getColorFromResource(tvCheck, hasSelection ? R.color.theme_0ED3AB : R.color.color_40000000);
                }

                // Example: 3 selected of 5 books gives false and shows
                // user_read_record_activity_text_0, while 5 of 5 gives true and shows
                // anti_election_text. An empty or missing list with 0 selected also gives true,
                // since 0 >= 0.
                allSelected = selectedCount >= booksSize;
                if((dirtyFlags & 0x2dL) != 0) {
                    if(allSelected) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                tvEditText = tvEdit.getResources().getString(allSelected ? R.string.anti_election_text : R.string.user_read_record_activity_text_0);
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getEditState()
                    viewModelEditState = viewModel.getEditState();
                }
                updateLiveDataRegistration(1, viewModelEditState);

                // Only a value of exactly 1 means editing; a null value or a missing LiveData
                // unboxes to 0.
                editing = ViewDataBinding.safeUnbox(viewModelEditState != null ? viewModelEditState.getValue() : null) == 1;
                if((dirtyFlags & 0x2aL) != 0) {
                    if(editing) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                tvCompleteText = tvComplete.getResources().getString(editing ? R.string.complete_text : R.string.administration_text);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The shadow layout and the complete-button text follow the edit state alone.
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.shadowLayout, editing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComplete, tvCompleteText);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEdit, tvEditText);
        }
        // Only invalidateAll sets 0x20, so the listeners and the addStatusBarHeight call are
        // applied on a full refresh, not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.tvEdit.setOnClickListener(tvEditClickListener);
            this.viewSelectAll.setOnClickListener(viewSelectAllClickListener);
            this.viewDelete.setOnClickListener(viewDeleteClickListener);
            com.selnerex.config.tool.BindingToolKt.addStatusBarHeight(this.viewStatusBar, (java.lang.Boolean) true);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // tvCheck gets its background, count label, focus and clickability together; with no
            // selection it is neither focusable nor clickable.
            ViewBindingAdapter.setBackground(this.tvCheck, Converters.convertColorToDrawable(tvCheckBackgroundColor));
            BookBindingAdapters.bindDeleteItemNumber(this.tvCheck, viewModelSelectedCountValue);
            this.tvCheck.setFocusable(hasSelection);
            ViewBindingAdapter.setOnClick(this.tvCheck, tvCheckClickListener, hasSelection);
        }
    }

    /**
     * Source ids: 1 select-all area, 2 delete area, 3 edit text, 4 check button. Each case passes
     * the tapped view to presenter.onClick, and a null presenter drops the tap.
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
            case 3: {
                presenterNotNull = (androidx.databinding.ViewDataBinding.safeUnbox(presenter != null ? (int) 1 : (int) 0))!=(0);
                if (presenterNotNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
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
