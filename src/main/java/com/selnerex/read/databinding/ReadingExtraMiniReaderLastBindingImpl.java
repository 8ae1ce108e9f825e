/*
 * Shows whether a book is in the bookshelf on a mini-reader last page by setting one icon and the
 * shelf text colour. setBookBrief, or a property change on the observed bean, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then reads and clears those bits under the
 * lock and, if any of the low three are set, applies a drawable to addIcon and a colour to
 * bookShelfText. The views in slots 3 to 6 are only located and never written here.
 */
package com.selnerex.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.read.BR;
import com.selnerex.read.R;

public class ReadingExtraMiniReaderLastBindingImpl extends ReadingExtraMiniReaderLastBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_bookShelf_area, 3);
        sViewsWithIds.put(R.id.view_read_area, 4);
        sViewsWithIds.put(R.id.tv_slide, 5);
        sViewsWithIds.put(R.id.iv_slide, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ReadingExtraMiniReaderLastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 sizes the bindings array to hold views 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ReadingExtraMiniReaderLastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, matching the single bean registered in slot 0 by
        // setBookBrief.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.addIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bookShelfText.setTag(null);
        setRootTag(root);
        // Sets only the 0x4 bit so the first binding pass applies state for whatever book is
        // present, or the not-shelved look for none.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces a full refresh and falls within the 0x7 mask checked in
                // executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The accepted variable id is book even though the setter and field are named bookBrief;
        // other ids return false and change nothing.
        if (BR.book == variableId) {
            setBookBrief((com.tellefen.model.book.BookBriefBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookBrief(@Nullable com.tellefen.model.book.BookBriefBean BookBrief) {
        // Observing the bean as local field 0 routes its inBookShelf and title notifications into
        // onFieldChange.
        updateRegistration(0, BookBrief);
        this.mBookBrief = BookBrief;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under the book id, the same id that setVariable accepts.
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is ever registered, so other ids return false.
                return onChangeBookBrief((com.tellefen.model.book.BookBriefBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBookBrief(com.tellefen.model.book.BookBriefBean BookBrief, int fieldId) {
        // inBookShelf reuses bit 0x1, the same bit a new bean sets, so either one redraws the icon
        // and colour.
        if (fieldId == BR.inBookShelf) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    // Bit 0x2 for a title change also passes the 0x7 mask, so the icon and colour
                    // are recomputed although the title is never written here.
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
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen together under the lock so that notifications during
            // this pass leave bits for the next rebind.
            mDirtyFlags = 0;
        }
        int bookBriefInBookShelfViewThemeDrawableInt = 0;
        boolean bookBriefInBookShelf = false;
        android.graphics.drawable.Drawable bookBriefInBookShelfViewThemeDrawable = null;
        com.tellefen.model.book.BookBriefBean bookBrief = mBookBrief;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null bean leaves inBookShelf false, which selects the add icon and theme
                // colour.
                if (bookBrief != null) {
                    // read book.inBookShelf
                    bookBriefInBookShelf = bookBrief.getInBookShelf();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(bookBriefInBookShelf) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // Example: inBookShelf true gives the text_999 colour; false, including the
                // null-bean case, gives the theme colour.
                bookBriefInBookShelfViewThemeDrawableInt = bookBriefInBookShelf ? getColorFromResource(bookShelfText, R.color.text_999) : getColorFromResource(bookShelfText, R.color.theme);
                // A shelved book gets the on-shelf icon, others the add icon.
                bookBriefInBookShelfViewThemeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(addIcon.getContext(), bookBriefInBookShelf ? R.drawable.bookstore_exclusive_added_icon : R.drawable.bookstore_exclusive_add_icon);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Drawable and colour are always applied together, since every dirty bit recomputes
            // both.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.addIcon, bookBriefInBookShelfViewThemeDrawable);
            this.bookShelfText.setTextColor(bookBriefInBookShelfViewThemeDrawableInt);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
