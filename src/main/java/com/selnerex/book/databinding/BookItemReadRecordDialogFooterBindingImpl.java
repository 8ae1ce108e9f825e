/*
 * Binds the read-record dialog footer, a layout whose only bound work is on tvTitle. The
 * constructor collects the layout's views into an array through mapBindings and passes them to the
 * base class, then sets the full-rebind bit. The first executeBindings therefore attaches the
 * click wrapper and the button colors to tvTitle. The item and presenter setters store their
 * values and set their own bits, but executeBindings checks only the full-rebind bit, so the views
 * are not redone when they change. A click on tvTitle reaches _internalCallbackOnClick, which
 * passes the view and the current item to the presenter.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.book.BR;
import com.selnerex.book.R;

import ui.click.wrapper.ClickListenerWrapper;

public class BookItemReadRecordDialogFooterBindingImpl extends BookItemReadRecordDialogFooterBinding implements ClickListenerWrapper.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only the views that carry no binding expression, each with its slot in the
        // bindings array. Slots 0 and 1 are not listed here; the constructor's casts show that
        // they hold the root layout and tvTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_show_area, 2);
        sViewsWithIds.put(R.id.view_shadow_start, 3);
        sViewsWithIds.put(R.id.view_shadow_end, 4);
        sViewsWithIds.put(R.id.view_shadow_bottom, 5);
        sViewsWithIds.put(R.id.shadow_cover, 6);
        sViewsWithIds.put(R.id.view_gallery_bottom, 7);
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public BookItemReadRecordDialogFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers slots 0 through 7, the highest slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BookItemReadRecordDialogFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is ever watched, which is why
        // onFieldChange returns false. The casts must follow the order of the base constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.selnerex.widget.shadow.ShadowLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            );
        // mapBindings has already located these views, so their tags are cleared.
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives. It does not look at the id
        // because this is the only wrapper.
        mCallback5 = new ClickListenerWrapper(this, 1);
        // Sets the full-rebind bit so the first binding pass wires tvTitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending item or presenter bit is dropped.
                // The full-rebind bit alone is what executeBindings acts on.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the item and presenter bits that
            // executeBindings does not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell it
        // was not applied.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.tellefen.model.FootItemBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.tellefen.model.FootItemBean Item) {
        // The item is stored in foot and read only when a click arrives. Setting bit 0x1 changes
        // nothing on screen, because executeBindings tests only 0x4.
        this.foot = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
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
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.selnerex.config.adapter.ItemClickPresenter presenter = this.presenter;
        com.tellefen.model.FootItemBean foot = this.foot;
        // Without a presenter the click is dropped. foot is passed as it is, even when it is null.
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(callbackArg_0, foot);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvTitle.setOnClickListener(mCallback5);
            // Passes the same theme color as both colors of the button.
            com.selnerex.config.tool.BindingToolKt.setGradualButton(this.tvTitle, getColorFromResource(tvTitle, R.color.theme_0ED3AB), getColorFromResource(tvTitle, R.color.theme_0ED3AB), 8, null);
        }
    }
    /* dirty flags
        0x1L: item
        0x2L: presenter
        0x4L: full rebind
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
