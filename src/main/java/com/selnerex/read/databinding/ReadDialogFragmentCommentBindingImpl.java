/*
 * Binds the comment dialog layout to three variables. A view model's input-text LiveData fills
 * textView. A PageStyle's selected flag picks one of two color sets for the image, divider and
 * text views. A Presenter receives clicks on textView1. Each setter and LiveData callback ORs a
 * bit into mDirtyFlags under the object's lock and requests a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose inputs changed. The full-invalidation bit
 * 0x10 satisfies every branch, including the click-listener hookup.
 */
package com.selnerex.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.read.BR;
import com.selnerex.read.R;

import ui.click.adapter.ClickListenerAdapter;

public class ReadDialogFragmentCommentBindingImpl extends ReadDialogFragmentCommentBinding implements ClickListenerAdapter.AdapterClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views found by id fill binding slots 5 to 7; slots 1 to 4 are tagged views from the
        // layout, whose tags the constructor clears.
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.recycle_view, 6);
        sViewsWithIds.put(R.id.tv_comment_send, 7);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView textView;
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    /**
     * Bit layout: 0x1 input-text LiveData changed, 0x2 view model set, 0x4 presenter set, 0x8 page
     * style set, 0x10 full invalidation; higher bits appear only in the local copy inside
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ReadDialogFragmentCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the root ConstraintLayout, 1 to 4 the tagged views, and 5 to 7
        // the views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ReadDialogFragmentCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding registers, matching the single
        // localFieldId 0 handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.selnerex.widget.refreshlayout.RefreshLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            );
        // These views are already held in fields, so the tags used to locate them are dropped.
        this.imageView1.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[2];
        this.textView.setTag(null);
        this.textView1.setTag(null);
        this.view1.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListenerAdapter(this, 1);
        // Replaces the all-ones starting flags with 0x10 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x10 already satisfies every mask in executeBindings,
                // so any pending partial bits are covered.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the presenter bit 0x4 that no view
            // depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller knows the value was
        // ignored; a matching id with an object of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cyvanex.reading.viewmodel.ReadCommentDialogViewModel) variable);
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
    public void setViewModel(@Nullable com.cyvanex.reading.viewmodel.ReadCommentDialogViewModel ViewModel) {
        // Bit 0x2 falls in mask 0x13, so the next pass calls getInputText again and re-registers
        // its LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        // Bit 0x4 is in none of the masks in executeBindings: the presenter is read only when a
        // click arrives, so no view is redrawn.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setPageStyle(@Nullable com.selnerex.read.reader.PageStyle PageStyle) {
        // Bit 0x8 falls only in mask 0x18; for example, a page-style change alone recolors the
        // views but leaves the text in textView untouched.
        this.mPageStyle = PageStyle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.pageStyle);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot passed to updateLiveDataRegistration for the input-text
        // LiveData.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        // Only a whole-value change marks bit 0x1; returning true reports that a rebind is needed,
        // and false that the change is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means changes that arrive while views
        // are being updated set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvanex.reading.viewmodel.ReadCommentDialogViewModel viewModel = this.mViewModel;
        java.lang.String viewModelInputTextGetValue = null;
        com.selnerex.read.reader.PageStyle pageStyle = this.mPageStyle;
        boolean pageStyleSelected = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelInputText = null;
        int textView1TintColor = 0;
        int imageView1TintColor = 0;
        android.graphics.drawable.ColorDrawable view1BackgroundDrawable = null;
        int textViewTextColor = 0;
        int textView1TextColor = 0;
        int view1BackgroundColor = 0;

        // Mask 0x13 covers a LiveData change, a new view model or a full invalidation; for
        // example, flags equal to 0x1 re-read the text without touching the colors.
        if ((dirtyFlags & 0x13L) != 0) {



                if (viewModel != null) {
                    // read viewModel.inputText
                    viewModelInputText = viewModel.getInputText();
                }
                // Runs on every pass through this branch, so slot 0 follows the LiveData of
                // whichever view model is current after setViewModel swaps it.
                updateLiveDataRegistration(0, viewModelInputText);


                // A missing LiveData or an unset value leaves the text as null.
                if (viewModelInputText != null) {
                    // read LiveData.value
                    viewModelInputTextGetValue = viewModelInputText.getValue();
                }
        }
        // With no PageStyle, pageStyleSelected stays false, so every color pair below yields its
        // second resource.
        if ((dirtyFlags & 0x18L) != 0) {



                if (pageStyle != null) {
                    // read pageStyle.selected
                    pageStyleSelected = pageStyle.isSelected();
                }
            // Records the chosen branch in bits above 0x10 of the local copy only; mDirtyFlags
            // never receives these bits.
            if((dirtyFlags & 0x18L) != 0) {
                if(pageStyleSelected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
                // read pageStyle.selected ? @color/color_80333333 : @color/color_EEEEEE
                view1BackgroundColor = pageStyleSelected
                    ? getColorFromResource(view1, R.color.color_80333333)
                    : getColorFromResource(view1, R.color.color_EEEEEE);
                // read pageStyle.selected ? @color/color_222222 : @color/color_FFFFFFFF
                imageView1TintColor = pageStyleSelected
                    ? getColorFromResource(imageView1, R.color.color_222222)
                    : getColorFromResource(imageView1, R.color.color_FFFFFFFF);
                // read pageStyle.selected ? @color/color_80CCCCCC : @color/color_80333333
                textView1TextColor = pageStyleSelected
                    ? getColorFromResource(textView1, R.color.color_80CCCCCC)
                    : getColorFromResource(textView1, R.color.color_80333333);
                // read pageStyle.selected ? @color/color_CCCCCC : @color/color_333333
                textViewTextColor = pageStyleSelected
                    ? getColorFromResource(textView, R.color.color_CCCCCC)
                    : getColorFromResource(textView, R.color.color_333333);
                // read pageStyle.selected ? @color/color_1ACCCCCC : @color/color_EEEEEE
                textView1TintColor = pageStyleSelected
                    ? getColorFromResource(textView1, R.color.color_1ACCCCCC)
                    : getColorFromResource(textView1, R.color.color_EEEEEE);
        }
        // batch finished

        if ((dirtyFlags & 0x18L) != 0) {


                // view1's background takes a Drawable, so the chosen color is wrapped in a
                // ColorDrawable.
                view1BackgroundDrawable = androidx.databinding.adapters.Converters.convertColorToDrawable(view1BackgroundColor);

                // Background tint lists need API 21; on older builds imageView1 and textView1 keep
                // their layout tint, while text colors still update.
                if (getBuildSdkInt() >= 21) {
                    imageView1.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(imageView1TintColor));
                    textView1.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(textView1TintColor));
                }
                this.textView.setTextColor(textViewTextColor);
                this.textView1.setTextColor(textView1TextColor);

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.view1, view1BackgroundDrawable);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelInputTextGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only a full invalidation attaches the listener; the listener object never changes,
            // so swapping the presenter needs no rebind.
            this.textView1.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The presenter is read at click time, so a presenter set after binding takes effect at
        // once; with none set, the click is dropped.
        com.selnerex.config.base.Presenter presenter = this.mPresenter;
        // presenter != null
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }
}
