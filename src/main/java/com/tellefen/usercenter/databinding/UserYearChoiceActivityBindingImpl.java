/*
 * Binds the year-choice screen's layout and sends clicks on its jump text to whatever presenter is
 * current. The constructor looks up the views and stores them in fields, then calls invalidateAll,
 * which sets bit 0x4 and asks for a rebind. executeBindings later takes and clears the flags, and
 * attaches the click listener when 0x4 is set. The click callback reads the presenter when the
 * click happens, so setPresenter only needs to store it and flag 0x2. The view model is stored but
 * never read.
 */
package com.tellefen.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;

public class UserYearChoiceActivityBindingImpl extends UserYearChoiceActivityBinding implements com.tellefen.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views listed here are found by id and put into the given slots, 2 and 3. Slot 0 (the
        // root) and slot 1 (the jump text) are found through layout tags instead, which is why
        // mapBindings is asked for 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView_sexChoiceTxt, 2);
        sViewsWithIds.put(R.id.yearChoice_recyclerView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback34;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setter that runs during this pass sets
        // new bits and requests another rebind, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // In this class, 0x4 comes only from invalidateAll (or the all-ones start value, which the
        // constructor replaces). So the listener is attached once after construction, not on every
        // presenter change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.textViewSexChoiceJumpTxt.setOnClickListener(mCallback34);
        }
    }
    // dirty flag

    private  long mDirtyFlags = 0xffffffffffffffffL;

    public UserYearChoiceActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the total slot count: root, jump text, and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserYearChoiceActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding watches no observable fields, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags were only needed to find these views during mapBindings and are cleared now
        // that the views are held in fields.
        this.textViewSexChoiceJumpTxt.setTag(null);
        // Attaches this binding to the root view, so bind and DataBindingUtil lookups on that view
        // can return it.
        setRootTag(root);
        // listeners
        mCallback34 = new com.tellefen.usercenter.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback34 is assigned, so the first executeBindings has a listener to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This replaces the all-ones start value with only the
                // bit that executeBindings checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2, which executeBindings does not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id other than vm or presenter, so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.tellefen.usercenter.viewmodel.UserYearChoiceViewModel) variable);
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
    public void setVm(@Nullable com.tellefen.usercenter.viewmodel.UserYearChoiceViewModel Vm) {
        // Only stores the model: no dirty bit, no notification and no rebind, since
        // executeBindings never reads it.
        this.mVm = Vm;
    }
    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 makes the requested rebind run and is then cleared, but no binding depends
            // on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Presenter
        com.selnerex.config.base.Presenter mPresenter = this.mPresenter;
        // Presenter != null
        boolean mPresenterJavaLangObjectNull = false;



        // The presenter is read at click time, so setting or replacing it after binding takes
        // effect at once. If it is null, the click is dropped. sourceId is not checked because
        // this binding creates only one callback, with id 1.
        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {




            mPresenter.onClick(callbackArg_0);
        }
    }
}
