/*
 * Binds one row layout to a book bean and a click presenter. The constructor resolves views
 * through a static id-to-slot table and passes them to the superclass. It then creates the click
 * callback and marks the whole binding dirty. The setters store a variable, set its dirty bit and
 * request a rebind. executeBindings takes a snapshot of the dirty flags and clears them under the
 * object lock, and attaches the callback to the root layout only when the full-invalidate bit is
 * set. On a click, the current presenter and bean are copied to locals and forwarded to the
 * presenter if it is non-null.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.home.BR;

import com.tellefen.home.generated.callback.ClickCallback;

/**
 * 作用：腾飞模块单个item
 */
public class BookstoreSoaringlistItemBindingImpl extends BookstoreSoaringlistItemBinding implements ClickCallback.Listener {

    /**
     * Passed to mapBindings as the include table; null means no included layouts are resolved.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id gets a slot from 1 to 9, and slot 0 is the root. That is why mapBindings is
        // asked for 10 slots; a new view needs both a table entry and a larger count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tellefen.home.R.id.bookStore_soarBookPic, 1);
        sViewsWithIds.put(com.tellefen.home.R.id.bookStore_soarIsFreeIcon, 2);
        sViewsWithIds.put(com.tellefen.home.R.id.bookStoreIsEveryDayIcon, 3);
        sViewsWithIds.put(com.tellefen.home.R.id.bookStore_soarIsSoleIcon, 4);
        sViewsWithIds.put(com.tellefen.home.R.id.bookStore_soarBookName, 5);
        sViewsWithIds.put(com.tellefen.home.R.id.bookStore_soarBookIntro, 6);
        sViewsWithIds.put(com.tellefen.home.R.id.bookStore_soarBookState, 7);
        sViewsWithIds.put(com.tellefen.home.R.id.bookStore_score, 8);
        sViewsWithIds.put(com.tellefen.home.R.id.bookStore_soarBookSort, 9);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public BookstoreSoaringlistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[10] indexed by the slots above, and the other constructor
        // unpacks it by those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public BookstoreSoaringlistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. The first view passed is
        // slot 2, and the root layout comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // mapBindings has already read the view tags, so the root layout's tag is cleared before
        // setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallback(this, 1);
        // Sets bit 0x4 so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so pending 0x1 and 0x2 bits are dropped; executeBindings
                // only tests 0x4 in any case.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // or invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave variableSet false so the caller knows this layout has no such
        // variable. A value of the wrong type for a known id throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.bookListBean == variableId) {
            setBookListBean((com.tellefen.model.bookstore.BookStoreBookListBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBookListBean(@Nullable com.tellefen.model.bookstore.BookStoreBookListBean BookListBean) {
        this.mBookListBean = BookListBean;
        synchronized(this) {
            // Sets bit 0x1. executeBindings does not read this bit, so a new bean changes no view;
            // the click handler reads mBookListBean when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bookListBean);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets bit 0x2; as with the bean, the presenter is only read at click time, not during
            // binding.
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
            // Copying and zeroing under the lock means a setter running during binding sets fresh
            // bits for the next pass and does not lose them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listener is only attached on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            // Only invalidateAll sets 0x4, so setter calls alone never re-attach the listener.
            // Example: flags 0x3 after both setters give no listener call, while 0x4 does.
            this.rootLayout.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
        // Both fields are read once, so a setter racing with the click cannot change the pair
        // halfway through.
        com.tellefen.model.bookstore.BookStoreBookListBean bookListBean = mBookListBean;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        // With no presenter the click is dropped. The bean is passed as is, even when null.
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(callbackArg_0, bookListBean);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BookListBean
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
