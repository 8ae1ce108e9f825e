/*
 * Binds the recommended-book list screen to a RecommendDetailListViewModel. It puts the view
 * model's recommend title in tvTitle, attaches one click listener to the back view and adjusts the
 * status bar view once. Nothing here is observed, so executeBindings only does work after a new
 * view model or a full invalidate. The single click callback forwards the clicked view to the
 * Presenter read at click time.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.book.BR;
import com.selnerex.book.R;
import com.selnerex.book.viewmodel.RecommendDetailListViewModel;
import com.selnerex.config.base.Presenter;
import com.selnerex.config.tool.BindingToolKt;
import com.selnerex.widget.refreshlayout.RefreshLayout;

import ui.click.wrapper.ClickListenerWrapper;

public class BookActivityRecommendBookListBindingImpl extends BookActivityRecommendBookListBinding implements ClickListenerWrapper.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id occupy slots 4 to 7. Slots 1 to 3 come from tags, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.view_toolbar, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.rv_list, 7);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener mCallback14;

    public BookActivityRecommendBookListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 sizes the bindings array for slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BookActivityRecommendBookListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable list is registered, so
        // onFieldChange never has work.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (RefreshLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[1]
            , (View) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.backView.setTag(null);
        this.statusBarView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new ClickListenerWrapper(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks of executeBindings, so this one bit redoes the title, the
                // listener and the status bar setup.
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
            setViewModel((RecommendDetailListViewModel) variable);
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
    public void setViewModel(@Nullable RecommendDetailListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 triggers a reread of the title. A later change to recommendTitle alone is
            // not seen until the view model is set again or everything is invalidated.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask tests 0x2, because the presenter is read when the back view is clicked.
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
            mDirtyFlags = 0;
        }
        // Stays null when the view model is null, so tvTitle is then given null text.
        String viewModelRecommendTitle = null;
        RecommendDetailListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x5L) != 0) {



                if (viewModel != null) {
                    // read viewModel.recommendTitle
                    viewModelRecommendTitle = viewModel.getRecommendTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelRecommendTitle);
        }
        // Runs only on a full invalidate, which the constructor triggers once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backView.setOnClickListener(mCallback14);
            BindingToolKt.addStatusBarHeight(this.statusBarView, Boolean.TRUE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // One local read keeps the null check and the call on the same presenter. With none set,
        // the click does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
