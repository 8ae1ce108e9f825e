/*
 * Binds a grid cell in the bookstore list: the root ConstraintLayout is clickable and reports the
 * cell's book bean to an ItemClickPresenter. The constructor resolves nine views (slot 0 is the
 * root, slots 1 to 8 come from sViewsWithIds), passes them to the base class, then creates one
 * ClickCallback and calls invalidateAll. The bean and presenter setters record dirty bits and
 * request a rebind, but executeBindings attaches the root's click listener only on a full rebind.
 * When the root is clicked, _internalCallbackOnClick reads the current presenter and bean and
 * calls onItemClick.
 */
package com.tellefen.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellefen.home.BR;
import com.tellefen.home.R;
import com.tellefen.home.generated.callback.ClickCallback;
import com.tellefen.model.bookstore.BookStoreBookListBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.config.adapter.ItemClickPresenter;

public class BookstoreGridelistItemBindingImpl extends BookstoreGridelistItemBinding implements ClickCallback.Listener {
    // 0x1L: book bean changed, 0x2L: presenter changed, 0x4L: full rebind
    public long mDirtyFlags = -1;
    // click listener
    @Nullable
    public final View.OnClickListener mCallback1;

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is missing from the map because the root is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookStore_soarBookPic, 1);
        sViewsWithIds.put(R.id.bookStore_soarIsFreeIcon, 2);
        sViewsWithIds.put(R.id.bookStoreIsEveryDayIcon, 3);
        sViewsWithIds.put(R.id.bookStore_soarIsSoleIcon, 4);
        sViewsWithIds.put(R.id.bookStore_grideBookName, 5);
        sViewsWithIds.put(R.id.bookStore_grideCenterText, 6);
        sViewsWithIds.put(R.id.bookStore_score, 7);
        sViewsWithIds.put(R.id.bookStore_grideBottomText, 8);
    }
    public BookstoreGridelistItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public BookstoreGridelistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in numeric order, so
        // this order must match that constructor.
        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[6], (ImageView) bindings[3],
                (TextView) bindings[7], (ShapeableImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4], (ConstraintLayout) bindings[0]
         );

        // rootLayout is inherited and is set by the super call from slot 0. Its binding tag is
        // cleared once it is resolved.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, so that the first pass has a listener to attach.
        mCallback1 = new ClickCallback(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids that this layout does not declare.
        boolean variableSet = true;
        if (BR.bookListBean == variableId) {
            setBookListBean((BookStoreBookListBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBookListBean(@Nullable BookStoreBookListBean BookList) {
        this.mBookListBean = BookList;
        synchronized (this) {
            // Each setter ORs in its own bit under the lock, so it merges with other pending
            // changes. For example, setting the bean and then the presenter before a frame, on top
            // of the initial 0x4, leaves 0x7 pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bookListBean);
        // Schedules a pass, although that pass binds nothing for 0x1 or 0x2. The new bean still
        // reaches the presenter because the click handler reads mBookListBean at click time.
        super.requestRebind();
    }
    public void setPresenter(@Nullable ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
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
            // Snapshot and clear under the lock, so a bit set during the pass survives to the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached once, on a full rebind. Later bean or presenter changes need no
        // new attachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both values are read at click time, so a click after setBookListBean reports the newest
        // bean. A null bean is still passed through.
        ItemClickPresenter presenter = mPresenter;
        BookStoreBookListBean bookListBean = mBookListBean;
        // presenter != null
        boolean presenterJavaLangObjectNotNull = false;

        presenterJavaLangObjectNotNull = (presenter) != (null);
        // With no presenter set, the click is dropped.
        if (presenterJavaLangObjectNotNull) {
            presenter.onItemClick(callbackArg_0, bookListBean);
        }
    }
}
