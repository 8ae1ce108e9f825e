/*
 * Binds a bookshelf empty-state item by turning the bean's emptyShowType into the empty text's
 * string, colour, focusability and click handling. setBean, setPresenter and onBeanChanged only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings reads and clears those bits under
 * the object lock, then updates the views outside it. Clicks on the text go through one listener
 * whose callback reads the presenter and bean current at click time, so a presenter change needs
 * no view update.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.book.BR;
import com.selnerex.book.R;

public class BookItemBookshelfTabBookshelfEmptyBindingImpl extends BookItemBookshelfTabBookshelfEmptyBinding implements ui.click.wrapper.ClickListenerWrapper.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions get fixed slots in the bindings array: the
        // background view at 2 and the empty image at 3. Slots 0 and 1 hold the root layout and
        // the text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 2);
        sViewsWithIds.put(R.id.iv_bookshelf_empty, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback19;

    public BookItemBookshelfTabBookshelfEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, matching the casts in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BookItemBookshelfTabBookshelfEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the bean is the only one, registered as id
        // 0 in setBean.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Clears the layout tag that mapBindings used to find this view.
        this.emptyText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new ui.click.wrapper.ClickListenerWrapper(this, 1);
        // Starts from the all bit, so the first executeBindings runs the full pass even before any
        // bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Since 0x8 & 0xd is non-zero, every view update runs on
                // the next pass.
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
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((com.tellefen.model.book.BookshelfEmptyBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.tellefen.model.book.BookshelfEmptyBean Bean) {
        // Moves observation from the previous bean to this one at local id 0, so its property
        // changes reach onBeanChanged.
        updateRegistration(0, Bean);
        this.bookshelfEmpty = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 lies outside the 0xd mask in executeBindings, so no view changes; the new
            // presenter is used from the next click on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBeanChanged((com.tellefen.model.book.BookshelfEmptyBean) object, fieldId);
        }
        return false;
    }
    public final boolean onBeanChanged(com.tellefen.model.book.BookshelfEmptyBean Bean, int fieldId) {
        // A visible or all-properties change sets the same bit as replacing the bean. Returning
        // true asks for a rebind; any other field returns false and causes none.
        if (fieldId == BR._all || fieldId == BR.visible) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.emptyShowType) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellefen.model.book.BookshelfEmptyBean Bean = bookshelfEmpty;
        boolean emptyShowType302 = false;
        int colorEmptyText = 0;
        java.lang.String emptyTextValue = null;

            // 0xd covers bean (0x1), emptyShowType (0x4) and all (0x8). Example: after setBean the
            // flags are 0x1, and 0x1 & 0xd = 0x1, so the text is recomputed. After setPresenter
            // alone, 0x2 & 0xd = 0, so nothing is done.
            if ((dirtyFlags & 0xdL) != 0) {
                // A null bean counts as type 0, which takes the non-302 branch.
                int emptyShowType = (Bean != null) ? Bean.getEmptyShowType() : 0;
                emptyShowType302 = emptyShowType == 302;
                if((dirtyFlags & 0xdL) != 0) {
                    if(emptyShowType302) {
                            dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }

                // type 302 shows the browse-books prompt and makes the text clickable
                colorEmptyText = getColorFromResource(emptyText, emptyShowType302 ? R.color.txt_theme : R.color.color_CCCCCC);
                // Any type other than 302, including 0 for a null bean, yields the no-data tip in
                // grey. Type 302 yields the browse prompt in the theme colour.
                emptyTextValue = emptyText.getResources().getString((emptyShowType302) ? (R.string.look_books_text) : (R.string.user_reader_record_no_data_tips));
            }

        if ((dirtyFlags & 0xdL) != 0) {
            emptyText.setTextColor(colorEmptyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, emptyTextValue);
            this.emptyText.setFocusable(emptyShowType302);
            // Sets the listener and whether the text is clickable. For a type other than 302 the
            // listener stays attached, but the view is neither clickable nor focusable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.emptyText, mCallback19, emptyShowType302);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
        // bean
        com.tellefen.model.book.BookshelfEmptyBean Bean = bookshelfEmpty;

        // With no presenter set the click does nothing. Otherwise the presenter gets the clicked
        // view and the bean as it is at click time, which may be null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(callbackArg_0, Bean);
        }
    }
    // dirty flag bits: 0x1 bean, 0x2 presenter, 0x4 bean.emptyShowType, 0x8 all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
