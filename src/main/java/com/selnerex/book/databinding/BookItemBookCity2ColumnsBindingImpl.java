/*
 * Binds a BookCity2ColumnsBookBean to a two-column book-city item. The bean's showMore value goes
 * to setVisibleByRequisiteValue for the cover image, the title text and the divider, and its
 * recommendName goes to the description text. A click on the divider goes to the presenter's
 * onItemClick with the current book. Setters record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the instance lock and
 * refreshes only the views the bits select: 0x1 for the book, 0x2 for the presenter and 0x4 for a
 * full invalidate.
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

import com.tellefen.model.recommend.BookCity2ColumnsBookBean;
import com.selnerex.book.BR;
import com.selnerex.book.R;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.config.tool.BindingToolKt;

import ui.click.wrapper.ClickListenerWrapper;

public class BookItemBookCity2ColumnsBindingImpl extends BookItemBookCity2ColumnsBinding implements ClickListenerWrapper.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id, into slot 5; mapBindings fills slots 1 to 4 from
        // the views' binding tags and puts the root in slot 0.
        sViewsWithIds.put(R.id.rv_list, 5);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // OnClickListener
    @Nullable
    public final View.OnClickListener clickCallback;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public BookItemBookCity2ColumnsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public BookItemBookCity2ColumnsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the book, registered in setBook.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (View) bindings[4]
        );
        // Clears the tags that mapBindings read to locate these views.
        this.coverImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickListenerWrapper(this, 1);
        // Sets the full-invalidate bit so the first executeBindings writes the text and
        // visibilities and attaches the divider's listener.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone is enough: every check in executeBindings
            // includes that bit.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; a presenter or item value of the wrong type fails the cast
        // with a ClassCastException.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setBook((BookCity2ColumnsBookBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBook((BookCity2ColumnsBookBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBook(BookCity2ColumnsBookBean BookBook, int fieldId) {
        // Only a whole-object change (BR._all) marks the book dirty; single-property changes
        // return false and leave the views unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    public void setPresenter(@Nullable ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, because the click handler reads
            // mPresenter when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setBook(@Nullable BookCity2ColumnsBookBean Book) {
        // Moves observation of slot 0 from the previous book to this one, so its whole-object
        // changes reach onChangeBook.
        updateRegistration(0, Book);
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter running during
            // binding sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showMore = false;
        String recommendName = null;
        BookCity2ColumnsBookBean bookRecommendModel = this.mBook;

        // Example: after setBook alone the flags are 0x1. 0x1 & 0x5 is nonzero, so the views below
        // are refreshed, while 0x1 & 0x4 is zero, so the listener is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
                // With no book, showMore stays false and recommendName stays null, and those
                // defaults are still written below.
                if (bookRecommendModel != null) {
                    // read bookRecommendModel.showMore
                    showMore = bookRecommendModel.getShowMore();
                    // read bookRecommendModel.recommendName
                    recommendName = bookRecommendModel.getRecommendName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.coverImage, showMore);
            BindingToolKt.setVisibleByRequisiteValue(this.titleText, showMore);
            TextViewBindingAdapter.setText(this.descText, recommendName);
            BindingToolKt.setVisibleByRequisiteValue(this.divider, showMore);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidate, which the constructor triggers, since
            // clickCallback is final and never changes.
            this.divider.setOnClickListener(clickCallback);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ItemClickPresenter presenter = this.mPresenter;
        BookCity2ColumnsBookBean bookBean = this.mBook;
        boolean presenterJavaLangObjectNull = false;

        // A null presenter makes the click do nothing; a null book is passed through unchanged.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(callbackArg_0, bookBean);
        }
    }
    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
