/*
 * Binds a book store gallery item by writing the book list bean's name into nameText whenever the
 * bean changes or everything is invalidated. The constructor maps eight slots, resets the tags of
 * the root and nameText, and calls invalidateAll. setBookListBean sets bit 0x2 and requests a
 * rebind, while setPresenter only stores its value. executeBindings takes and clears the flags
 * under the lock, then refreshes the text when 0x2 or 0x4 is set.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.home.BR;
import com.tellefen.home.R;

public class ReaderItemBookStoreGalleryBindingImpl extends ReaderItemBookStoreGalleryBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only six ids are listed, starting at slot 2. Slot 0 is the root, and slot 1, nameText,
        // is filled by mapBindings without an entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 2);
        sViewsWithIds.put(R.id.iv_start_star, 3);
        sViewsWithIds.put(R.id.iv_end_star, 4);
        sViewsWithIds.put(R.id.rv_gallery, 5);
        sViewsWithIds.put(R.id.tv_center_title, 6);
        sViewsWithIds.put(R.id.line_bottom, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ReaderItemBookStoreGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ReaderItemBookStoreGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, so nameText is passed last, from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // nameText is the only child whose tag is reset, and it is the one child that
        // executeBindings writes to.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setBookListBean((com.tellefen.model.bookstore.BookStoreBookListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 and requestRebind together schedule the name refresh. The change is announced under
     * the item id because setVariable maps that id to this setter.
     */
    public void setBookListBean(@Nullable com.tellefen.model.bookstore.BookStoreBookListBean BookListBean) {
        this.mBookListBean = BookListBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a setter racing with this
        // pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bookListBean
        com.tellefen.model.bookstore.BookStoreBookListBean bookListBean = mBookListBean;
        // bookListBean.mName
        java.lang.String bookListBeanMName = null;



        // Example: after setBookListBean the flags are 0x2, and 0x2 & 0x6 = 0x2, so the name is
        // read. Right after construction they are 0x4, and 0x4 & 0x6 = 0x4, so the name is read as
        // well.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves the name null, and that null is then passed to setText for
                // nameText.
                if (bookListBean != null) {
                    // read bookListBean.mName
                    bookListBeanMName = bookListBean.getMName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, bookListBeanMName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
