/*
 * Binds a SingleDialogViewModel and a Presenter to a one-button dialog: an HTML content TextView
 * and a bottom button under a ConstraintLayout root. Setting vm or presenter stores it, sets a bit
 * in mDirtyFlags under synchronized(this) and requests a rebind. executeBindings then takes and
 * clears the bits and writes the confirm and content strings into the views. The button's single
 * callback sends the click to the presenter that is current at click time.
 */
package com.selnerex.config.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.config.BR;

public class DialogFragmentSingleBindingImpl extends DialogFragmentSingleBinding implements com.selnerex.config.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mBottomClickCallback;

    public DialogFragmentSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three slots are mapped: index 0 is the root and indexes 1 and 2 are the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogFragmentSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Going by the superclass constructor order, bindings[2] becomes the bottom button and
        // bindings[1] the content view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewDialogBottomBtn.setTag(null);
        this.textViewDialogContent.setTag(null);
        // Tags are cleared once the views are held in fields, and the root is tagged with this
        // binding so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // listeners
        mBottomClickCallback = new com.selnerex.config.generated.callback.OnClickListener(this, 1);
        // Schedules a full first pass, so the listener is attached and the texts are set even
        // while vm is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x5 and the 0x4 checks in executeBindings, which gives
                // a full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The presenter bit 0x2 keeps this true until the next executeBindings, even though it
            // updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false with no change; a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((com.selnerex.config.dialog.viewmodel.SingleDialogViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.selnerex.config.dialog.viewmodel.SingleDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 triggers the text block in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No block tests 0x2; the presenter is read only when the button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so nothing is handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock lets setters called during this pass queue their
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field
        com.selnerex.config.dialog.viewmodel.SingleDialogViewModel Vm = mVm;
        // variable name
        java.lang.String viewModelGetConfirm = null;
        java.lang.String viewModelGetContent = null;
        java.lang.CharSequence viewModelContent = null;

        // Entered when vm changed or after invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null vm leaves both strings null, so the views are cleared.
                if (Vm != null) {
                    // read vm.getConfirm()
                    viewModelGetConfirm = Vm.getConfirm();
                    // read vm.getContent()
                    viewModelGetContent = Vm.getContent();
                }


                // read Html.fromHtml(vm.getContent())
                if (viewModelGetContent != null) {
                    // Null content stays null instead of being converted.
                    viewModelContent = android.text.Html.fromHtml(viewModelGetContent);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDialogBottomBtn, viewModelGetConfirm);
            // Only the button's visibility follows its text; the content view's visibility is not
            // set here.
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.textViewDialogBottomBtn, viewModelGetConfirm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDialogContent, viewModelContent);
        }
        // The listener is attached only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.textViewDialogBottomBtn.setOnClickListener(mBottomClickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.selnerex.config.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // sourceId is not checked, since 1 is the only id registered; a null presenter makes the
        // click a no-op.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
