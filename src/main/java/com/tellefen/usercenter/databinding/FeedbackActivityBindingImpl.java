/*
 * Binds the feedback screen layout. The constructor collects nineteen views into an array, hands
 * eighteen of them to the parent binding and keeps the root RelativeLayout, then creates four
 * click callbacks that all route back into this object. Binding state is a bit set of dirty flags
 * guarded by the object's lock. invalidateAll and setPresenter set bits and request a rebind, and
 * executeBindings later takes and clears the bits, attaching the callbacks when the full-rebind
 * bit is set. Each click ends in _internalCallbackOnClick, which forwards the clicked view to
 * whatever presenter is set at that moment.
 */
package com.tellefen.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.usercenter.BR;
import com.tellefen.usercenter.R;
import com.tellefen.usercenter.generated.callback.OnClickListener;

public class FeedbackActivityBindingImpl extends FeedbackActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views at indexes 5 to 18 are located by their resource id through this table; indexes 0
        // to 4 are not listed here, so they are found through their layout tags instead, which is
        // why the constructor clears exactly five tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView_questionDes, 5);
        sViewsWithIds.put(R.id.editText_input_questionDes, 6);
        sViewsWithIds.put(R.id.view_input_line, 7);
        sViewsWithIds.put(R.id.textView_addImage, 8);
        sViewsWithIds.put(R.id.linearLayout_addImageView, 9);
        sViewsWithIds.put(R.id.linearLayout_imageView, 10);
        sViewsWithIds.put(R.id.view_line1, 11);
        sViewsWithIds.put(R.id.textView_qqTitle, 12);
        sViewsWithIds.put(R.id.editText_input_qq, 13);
        sViewsWithIds.put(R.id.view_line2, 14);
        sViewsWithIds.put(R.id.textView_mobileTitle, 15);
        sViewsWithIds.put(R.id.editText_input_mobile, 16);
        sViewsWithIds.put(R.id.view_line3, 17);
        sViewsWithIds.put(R.id.textView_presentation1, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public FeedbackActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 19-slot array, one slot for each bound view index from 0 to 18,
        // before the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FeedbackActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            );
        this.imageViewAddPic.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewCommitText.setTag(null);
        this.textViewPresentation2.setTag(null);
        this.textViewPresentation3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 3);
        mCallback25 = new OnClickListener(this, 1);
        mCallback28 = new OnClickListener(this, 4);
        mCallback26 = new OnClickListener(this, 2);
        // Runs after the callbacks exist so that the first executeBindings has non-null listeners
        // to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, leaving only the full-rebind
                // bit 0x4, which is the only bit executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x2 left by setPresenter, until
        // executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id other than vm or presenter, so the caller can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.tellefen.usercenter.viewmodel.FeedbackViewModel) variable);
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
    public void setVm(@Nullable com.tellefen.usercenter.viewmodel.FeedbackViewModel Vm) {
        this.mVm = Vm;
    }
    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 records a presenter change, and executeBindings has no step for it. The
            // callbacks read mPresenter only when a click happens, so a new presenter takes effect
            // without re-attaching listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * All four sources forward the clicked view to the same Presenter.onClick, so the presenter
     * has to tell the views apart itself. When no presenter is set, the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 1: {
                // Reads the field once into a local, so the null check and the call use the same
                // reference even if setPresenter runs on another thread in between.
                com.selnerex.config.base.Presenter Presenter = mPresenter;
                boolean Presenter_NotNull = (Presenter) != (null);
                if (Presenter_NotNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.selnerex.config.base.Presenter Presenter = mPresenter;
                boolean Presenter_NotNull = (Presenter) != (null);
                if (Presenter_NotNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.selnerex.config.base.Presenter Presenter = mPresenter;
                boolean Presenter_NotNull = (Presenter) != (null);
                if (Presenter_NotNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.selnerex.config.base.Presenter Presenter = mPresenter;
                boolean Presenter_NotNull = (Presenter) != (null);
                if (Presenter_NotNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A setter that runs
            // while bindings execute therefore sets fresh bits and schedules another pass, instead
            // of having its change lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listeners. The callbacks are final and never replaced,
        // so attaching them once after invalidateAll is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageViewAddPic.setOnClickListener(mCallback25);
            this.textViewCommitText.setOnClickListener(mCallback26);
            this.textViewPresentation2.setOnClickListener(mCallback27);
            this.textViewPresentation3.setOnClickListener(mCallback28);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
