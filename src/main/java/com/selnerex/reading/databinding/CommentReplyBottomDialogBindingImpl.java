/*
 * Binds the comment reply dialog. It takes the root layout, input field, submit button and divider
 * from the inflated root, attaches one click dispatcher to the submit button, and passes each
 * click to the current Presenter. mDirtyFlags holds pending work: setPresenter sets 0x1 and
 * invalidateAll sets 0x2. executeBindings reads and clears the flags, and only 0x2 attaches the
 * listener. No text or other content is bound to the input field.
 */
package com.selnerex.reading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnerex.reading.BR;
import com.selnerex.reading.R;
import com.selnerex.reading.generated.callback.ClickDispatcher;

public class CommentReplyBottomDialogBindingImpl extends CommentReplyBottomDialogBinding implements ClickDispatcher.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The input field and divider are found by id, into slots 2 and 3; the submit button in
        // slot 1 is not listed here.
        sViewsWithIds.put(R.id.editText_input_comment, 2);
        sViewsWithIds.put(R.id.view_bottomLine, 3);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public CommentReplyBottomDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CommentReplyBottomDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the submit button have their tags cleared; the input field and divider
        // were found by id.
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickDispatcher(this, 1);
        // Runs after clickListener is assigned, because the pass it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Assigning it also drops any pending 0x1 bit,
                // which executeBindings does not test.
                mDirtyFlags = 0x2L;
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
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // After setPresenter alone the flags are 0x1, and 0x1 & 0x2 is 0, so the listener is
            // not re-attached; clicks still use the new presenter because they read mPresenter at
            // click time.
            mDirtyFlags |= 0x1L;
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
            // Zeroing the flags under the same lock the setters use means any change made during
            // the pass leaves bits set for another pass.
            mDirtyFlags = 0;
        }
        // The submit listener is attached only on a full invalidation, which happens in the
        // constructor and on any later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;
        // Presenter
        com.selnerex.config.base.Presenter Presenter = mPresenter;



        // The local copy keeps the null check and the call on one reference; if no presenter is
        // set, the click does nothing.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {


            Presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
