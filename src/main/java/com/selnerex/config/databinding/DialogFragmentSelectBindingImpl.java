/*
 * Binds a SelectDialogViewModel and a Presenter to a two-button dialog: a title, an HTML content
 * text and left and right button TextViews under a ConstraintLayout root. Setting either variable
 * stores it, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and pushes the view model's strings into the views. Both buttons feed one
 * callback path, _internalCallbackOnClick, which forwards the click to whatever presenter is set
 * when the click happens. mDirtyFlags is the shared state, and each method that touches it after
 * construction does so inside synchronized(this).
 */
package com.selnerex.config.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.config.BR;
import com.selnerex.config.R;

public class DialogFragmentSelectBindingImpl extends DialogFragmentSelectBinding implements com.selnerex.config.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds all five views through
        // their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mLeftClickCallback;
    /**
     * Both callbacks are built once in the constructor and attached only when flag 0x4 is set,
     * which only invalidateAll sets.
     */
    @Nullable
    private final android.view.View.OnClickListener mRightClickCallback;

    public DialogFragmentSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Five slots are mapped: index 0 is the root ConstraintLayout and indexes 1 to 4 are the
        // four TextViews cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogFragmentSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags mapBindings used to locate the views are cleared once the views are held in
        // fields.
        this.rootLayout.setTag(null);
        this.textViewDialogContent.setTag(null);
        this.textViewDialogLeftBtn.setTag(null);
        this.textViewDialogRightBtn.setTag(null);
        this.title.setTag(null);
        // Marks the root view with this binding so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // listeners
        mLeftClickCallback = new com.selnerex.config.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 come back as sourceId in _internalCallbackOnClick, which accepts only
        // these two.
        mRightClickCallback = new com.selnerex.config.generated.callback.OnClickListener(this, 2);
        // Ends the constructor by scheduling a full first pass, so the views are filled and the
        // listeners attached even while vm is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 alone; that bit satisfies both the 0x5 and the 0x4
                // checks in executeBindings, so every view is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including presenter bit 0x2, which updates no view, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing; a value of the wrong type makes the cast
        // throw ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.selnerex.config.dialog.viewmodel.SelectDialogViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.selnerex.config.dialog.viewmodel.SelectDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 selects the text, size and visibility block in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No block in executeBindings tests 0x2: the presenter is read at click time, so the
            // rebind only clears this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so every field change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field
        com.selnerex.config.dialog.viewmodel.SelectDialogViewModel Vm = mVm;
        float viewModelByRequisiteFloatVmTitleTextView = 0f;
        // variable name
        java.lang.CharSequence viewModelContentHtml = null;
        java.lang.String viewModelGetConfirm = null;
        java.lang.String viewModelGetCancel = null;
        boolean viewModelByRequisiteVmTitleTextViewDialogContentAndroidStringEmpty = false;
        java.lang.CharSequence viewModelGetTitle = null;
        java.lang.String viewModelGetContent = null;

        // Runs when vm changed (0x1) or after invalidateAll (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null vm leaves title, content and both button texts null, so the views are
                // cleared rather than skipped.
                if (Vm != null) {
                    // read vm.getTitle()
                    viewModelGetTitle = Vm.getTitle();
                    // read vm.getContent()
                    viewModelGetContent = Vm.getContent();
                    // read vm.getCancel()
                    viewModelGetCancel = Vm.getCancel();
                    // read vm.getConfirm()
                    viewModelGetConfirm = Vm.getConfirm();
                }


                // read android.text.TextUtils.isEmpty(vm.getTitle())
                viewModelByRequisiteVmTitleTextViewDialogContentAndroidStringEmpty = android.text.TextUtils.isEmpty(viewModelGetTitle);
                // read Html.fromHtml(vm.getContent())
                if (viewModelGetContent != null) {
                    // Spanned text is built only for non-null content; otherwise the content view
                    // receives null.
                    viewModelContentHtml = android.text.Html.fromHtml(viewModelGetContent);
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelByRequisiteVmTitleTextViewDialogContentAndroidStringEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // The content size depends on the title: a null or "" title picks R.dimen.px_50,
                // and a title such as "Notice" picks R.dimen.px_42.
                if(viewModelByRequisiteVmTitleTextViewDialogContentAndroidStringEmpty) {
                        // read textViewDialogContent.getResources().getDimension(R.dimen.px_50)
                        viewModelByRequisiteFloatVmTitleTextView = this.textViewDialogContent.getResources().getDimension(R.dimen.px_50);
                }
                else {
                        // read textViewDialogContent.getResources().getDimension(R.dimen.px_42)
                        viewModelByRequisiteFloatVmTitleTextView = this.textViewDialogContent.getResources().getDimension(R.dimen.px_42);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDialogContent, viewModelContentHtml);
            // getDimension returns a value in pixels, and this adapter applies it to the TextView
            // as a pixel size.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.textViewDialogContent, viewModelByRequisiteFloatVmTitleTextView);
            // Visibility is judged from the raw content string, not from the Spanned text set
            // above.
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.textViewDialogContent, viewModelGetContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDialogLeftBtn, viewModelGetCancel);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.textViewDialogLeftBtn, viewModelGetCancel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDialogRightBtn, viewModelGetConfirm);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.textViewDialogRightBtn, viewModelGetConfirm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelGetTitle);
        }
        // Listeners are attached only on a full invalidation, not on every vm change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.textViewDialogLeftBtn.setOnClickListener(mLeftClickCallback);
            this.textViewDialogRightBtn.setOnClickListener(mRightClickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the left (1) and right (2) button callbacks are handled
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        // presenter
        com.selnerex.config.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Reading the presenter into a local before the check means a click with no presenter set
        // does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // Both buttons reach this same call, so the presenter must tell left from right by the
            // View it receives.
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
        flag 3 (0x8L): android.text.TextUtils.isEmpty(vm.title) is false, content size R.dimen.px_42
        flag 4 (0x10L): android.text.TextUtils.isEmpty(vm.title) is true, content size R.dimen.px_50
    flag mapping end*/
}
