/*
 * Binds a timer option row and sends a tap anywhere on it to an ItemClickPresenter together with
 * the row's TimerOption. Three views are mapped: the root in slot 0, text in slot 1 and
 * select_flag in slot 2. The setters store values and set bits 0x1 and 0x2, while executeBindings
 * acts only on bit 0x4 from invalidateAll and then attaches the single listener to the root.
 * Values are read at tap time, so a changed option needs no rebind for the tap to report it.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.home.BR;
import com.tellefen.home.R;

import com.tellefen.home.generated.callback.InternalClickListener;

public class ItemAudioBookTimerBindingImpl extends ItemAudioBookTimerBinding implements InternalClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.select_flag, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // list of changed ids
    public long dirtyFlags = -1L;

    public ItemAudioBookTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemAudioBookTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, selectFlag then textView, so slot 2
        // is passed before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mInternalCallback1 = new InternalClickListener(this, 1);
        // Must follow the listener's creation: it sets 0x4, and the rebind it requests passes
        // mInternalCallback1 to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The option is set through BR.item; ids other than BR.presenter and BR.item return false and
     * change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setTimerOption((com.tellefen.home.reader.AudioBookTimerUtil.TimerOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * A null option is accepted and is later passed to the presenter as null.
     */
    public void setTimerOption(@Nullable com.tellefen.home.reader.AudioBookTimerUtil.TimerOption TimerOption) {
        this.mTimerOption = TimerOption;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The snapshot and reset happen under the lock, so a setter running at the same time keeps its
     * bit for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mInternalCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mPresenter
        com.selnerex.config.adapter.ItemClickPresenter mPresenter = this.mPresenter;
        // mTimerOption
        com.tellefen.home.reader.AudioBookTimerUtil.TimerOption mTimerOption = this.mTimerOption;
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull = false;

        // Presenter and option are both read into locals first, so they come from the same moment;
        // without a presenter the tap does nothing.
        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {
            mPresenter.onItemClick(callbackArg_0, mTimerOption);
        }
    }
    // Listeners
    @Nullable
    public final View.OnClickListener mInternalCallback1;
}
