/*
 * Binds the comment-send dialog to a view model with three LiveData values (sending, commentText
 * and sendEnabled), a PageStyle and a Presenter. sending picks the more button's drawable and
 * feeds a visibility helper twice, negated for the quick-tab list and as is for the comment list.
 * commentText fills the EditText, sendEnabled goes to the same helper for the send bar, and
 * PageStyle's selected flag picks one of two color sets. Setters and LiveData callbacks OR bits
 * into mDirtyFlags under the lock and request a rebind; executeBindings consumes the bits and
 * refreshes only the affected views. Both the send and more buttons pass clicks through one
 * callback to the presenter.
 */
package com.selnerex.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.read.BR;
import com.selnerex.read.R;

import ui.click.adapter.ClickListenerAdapter;

public class ReadDialogFragmentCommentSendBindingImpl extends ReadDialogFragmentCommentSendBinding implements ClickListenerAdapter.AdapterClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener moreClickListener;
    @Nullable
    public final android.view.View.OnClickListener sendClickListener;

    /**
     * Bit layout: 0x1 sending changed, 0x2 commentText changed, 0x4 sendEnabled changed, 0x8 view
     * model set, 0x10 presenter set, 0x20 page style set, 0x40 full invalidation; higher bits live
     * only in the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ReadDialogFragmentCommentSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 is the root layout, and indexes 1 to 8 are the views passed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ReadDialogFragmentCommentSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching localFieldIds 0 to 2 in onFieldChange and the three
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.rvQuickTabs.setTag(null);
        this.rvCommentList.setTag(null);
        this.etComment.setTag(null);
        this.moreImage.setTag(null);
        this.sendBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendButton.setTag(null);
        this.hintText.setTag(null);
        this.moreButton.setTag(null);
        setRootTag(root);
        // listeners
        moreClickListener = new ClickListenerAdapter(this, 2);
        sendClickListener = new ClickListenerAdapter(this, 1);
        // Replaces the all-ones starting flags with 0x40 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in every mask used by executeBindings, so the next pass refreshes
                // every view and attaches both listeners.
                mDirtyFlags = 0x40L;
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
        // Returns false for an id this layout does not declare; a matching id with an object of
        // the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.selnerex.read.viewmodel.ReadCommentSendDialogViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else if (BR.pageStyle == variableId) {
            setPageStyle((com.selnerex.read.reader.PageStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selnerex.read.viewmodel.ReadCommentSendDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x49, 0x4a and 0x4c, so a new view model causes all three
            // LiveData values to be read and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x10 matches no mask in executeBindings; the presenter is looked up only when a
            // click arrives.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setPageStyle(@Nullable com.selnerex.read.reader.PageStyle PageStyle) {
        this.mPageStyle = PageStyle;
        synchronized(this) {
            // Bit 0x20 matches only mask 0x60, so a page-style change refreshes colors alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.pageStyle);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the registration calls in executeBindings: 0 for sending, 1 for
        // commentText, 2 for sendEnabled.
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Only a whole-value change marks the bit; for example, a new sending value sets 0x1,
        // which hits only mask 0x49 and leaves the text and the send bar alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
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
        com.selnerex.read.viewmodel.ReadCommentSendDialogViewModel viewModel = this.mViewModel;
        java.lang.String viewModelCommentTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSending = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSendEnabled = null;
        com.selnerex.read.reader.PageStyle pageStyle = this.mPageStyle;
        java.lang.Boolean viewModelSendingGetValue = null;
        android.graphics.drawable.Drawable moreImageDrawable = null;
        java.lang.Boolean viewModelSendEnabledGetValue = null;
        boolean viewModelSendingUnboxed = false;
        int rootLayoutBackgroundColor = 0;
        int commentInputTextColor = 0;
        int hintTextColor = 0;
        int commentInputTintColor = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCommentText = null;
        java.lang.Boolean viewModelSendingNot = null;
        boolean pageStyleSelected = false;
        java.lang.Boolean viewModelSendingNotGetValue = null;

        // 0x4f is the union of the three per-LiveData masks below, so the block is skipped when
        // only the page style or the presenter changed.
        if ((dirtyFlags & 0x4fL) != 0) {


            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sending
                        viewModelSending = viewModel.getSending();
                    }
                    // Runs on every pass through this branch, so slot 0 follows the sending
                    // LiveData of the current view model.
                    updateLiveDataRegistration(0, viewModelSending);


                    if (viewModelSending != null) {
                        // read viewModel.sending.value
                        viewModelSendingGetValue = viewModelSending.getValue();
                    }


                    // safeUnbox turns an unset value into false; with sending unset, the more
                    // image becomes read_comment_send_more_quick.
                    viewModelSendingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendingGetValue);

                // Records the chosen drawable branch in local bits only; mDirtyFlags never
                // receives them.
                if((dirtyFlags & 0x49L) != 0) {
                    if(viewModelSendingUnboxed) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewModel.sending.value ? @drawable/read_comment_send_close_more : @drawable/read_comment_send_more_quick
                    moreImageDrawable = viewModelSendingUnboxed
                        ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(moreImage.getContext(), R.drawable.read_comment_send_close_more))
                        : (androidx.appcompat.content.res.AppCompatResources.getDrawable(moreImage.getContext(), R.drawable.read_comment_send_more_quick));
                    // read !viewModel.sending.value
                    viewModelSendingNot = (viewModelSendingUnboxed) ? false : true;
                    // read !viewModel.sending.value
                    viewModelSendingNotGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendingNot);
            }
            if ((dirtyFlags & 0x4aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.commentText
                        viewModelCommentText = viewModel.getCommentText();
                    }
                // Re-registered on each pass through this branch, so slot 1 follows the
                // commentText LiveData of the current view model.
                updateLiveDataRegistration(1, viewModelCommentText);


                    if (viewModelCommentText != null) {
                        // read viewModel.commentText.value
                        viewModelCommentTextGetValue = viewModelCommentText.getValue();
                    }
            }
            if ((dirtyFlags & 0x4cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.sendEnabled
                        viewModelSendEnabled = viewModel.getSendEnabled();
                    }
                // Slot 2 is re-registered the same way for sendEnabled.
                updateLiveDataRegistration(2, viewModelSendEnabled);


                    if (viewModelSendEnabled != null) {
                        // read viewModel.sendEnabled.value
                        viewModelSendEnabledGetValue = viewModelSendEnabled.getValue();
                    }
            }
        }
        // With no PageStyle, pageStyleSelected stays false, so each pair gives its second
        // resource, for example bg_main_immersion for the root background.
        if ((dirtyFlags & 0x60L) != 0) {



                if (pageStyle != null) {
                    // read pageStyle.selected
                    pageStyleSelected = pageStyle.isSelected();
                }
            if((dirtyFlags & 0x60L) != 0) {
                if(pageStyleSelected) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
                // read pageStyle.selected ? @color/color_80CCCCCC : @color/color_80333333
                commentInputTextColor = pageStyleSelected
                    ? getColorFromResource(etComment, R.color.color_80CCCCCC)
                    : getColorFromResource(etComment, R.color.color_80333333);
                // read pageStyle.selected ? @color/color_222222 : @color/bg_main_immersion
                rootLayoutBackgroundColor = pageStyleSelected
                    ? getColorFromResource(rootLayout, R.color.color_222222)
                    : getColorFromResource(rootLayout, R.color.bg_main_immersion);
                // read pageStyle.selected ? @color/color_1ACCCCCC : @color/color_EEEEEE
                commentInputTintColor = pageStyleSelected
                    ? getColorFromResource(etComment, R.color.color_1ACCCCCC)
                    : getColorFromResource(etComment, R.color.color_EEEEEE);
                // read pageStyle.selected ? @color/color_CCCCCC : @color/color_333333
                hintTextColor = pageStyleSelected
                    ? getColorFromResource(hintText, R.color.color_CCCCCC)
                    : getColorFromResource(hintText, R.color.color_333333);
        }
        // batch finished

        if ((dirtyFlags & 0x49L) != 0) {

            // With sending unset, rvQuickTabs receives true while rvCommentList receives the
            // raw null, not false.
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.rvQuickTabs, viewModelSendingNotGetValue);
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.rvCommentList, viewModelSendingGetValue);
            // The drawable was chosen in the same 0x49 branch, so the image and both list
            // visibilities always change together.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.moreImage, moreImageDrawable);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.etComment.setTextColor(commentInputTextColor);

            // The root background takes a Drawable, so the color is wrapped first.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootLayoutBackgroundColor));
            this.hintText.setTextColor(hintTextColor);

            // Background tint lists need API 21; on older builds etComment keeps its layout tint
            // while its text color still updates.
            if (getBuildSdkInt() >= 21) {
                etComment.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(commentInputTintColor));
            }
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // Runs only under mask 0x4a, so etComment's content is not reset when sending,
            // sendEnabled or the colors change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etComment, viewModelCommentTextGetValue);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // The raw Boolean, which may be null, is passed without unboxing.
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(this.sendBar, viewModelSendEnabledGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Both listeners are attached only on full invalidation; they reach whatever presenter
            // is current when the click happens.
            this.sendButton.setOnClickListener(sendClickListener);
            this.moreButton.setOnClickListener(moreClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.selnerex.config.base.Presenter presenter = this.mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Both ids call the same presenter method, so only the View argument tells the two buttons
        // apart; with no presenter set, the click is dropped.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null
                if (presenterJavaLangObjectNull) {



                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null
                if (presenterJavaLangObjectNull) {



                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
