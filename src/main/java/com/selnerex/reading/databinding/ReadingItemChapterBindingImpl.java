/*
 * Data binding implementation for a two-view row: a ConstraintLayout root and a TextView. Each
 * setter stores its variable, ORs its bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears the flags under the lock and updates only the views whose bits are set.
 * Clicks reach _internalCallbackOnClick through the OnClickListener created once in the
 * constructor.
 */
package com.selnerex.reading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.reading.BR;
import com.selnerex.reading.generated.callback.OnClickListener;

/**
 * Binds a catalogue row of the reading module: the chapter's title, and a click on the row that
 * hands the chapter to the presenter. Bit 0x1 is the chapter, 0x2 the presenter, 0x4 the config,
 * 0x8 the view model and 0x10 full invalidation.
 */
public class ReadingItemChapterBindingImpl extends ReadingItemChapterBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * This starts with every bit set, but the constructor's invalidateAll replaces it with the
     * full-invalidation bit alone.
     */
    public long mDirtyFlags = -1L;

    public ReadingItemChapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // This asks mapBindings for two slots, which the next constructor reads as the root at
        // index 0 and the TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ReadingItemChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // One listener serves the whole row. Its source id 1 comes back to
        // _internalCallbackOnClick, which ignores it because the row has a single clickable view.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The layout variable item maps to setChapter. A value of the wrong class throws
        // ClassCastException at the cast, while an unknown id changes nothing and returns false.
        if (BR.item == variableId) {
            setChapter((com.tellefen.model.read.ChapterBean) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        } else if (BR.config == variableId) {
            setConfig((com.selnerex.reading.sundry.ReaderConfigBean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.selnerex.reading.viewmodel.ReadingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChapter(@Nullable com.tellefen.model.read.ChapterBean Chapter) {
        this.mChapter = Chapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setConfig(@Nullable com.selnerex.reading.sundry.ReaderConfigBean Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.selnerex.reading.viewmodel.ReadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a setter that runs meanwhile
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellefen.model.read.ChapterBean chapter = mChapter;
        // Mask 0x11 covers the chapter bit and full invalidation, so the title is written after
        // setChapter (0x1) or a fresh binding (0x10). A null chapter writes null text.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, chapter != null ? chapter.getTitle() : null);
        }
        // The listener is attached only on full invalidation, because mCallback1 never changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The presenter and chapter are read at click time, so the latest values set are the ones
        // used. With no presenter, the click does nothing.
        com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onItemClick(callbackArg_0, mChapter);
        }
    }
}
