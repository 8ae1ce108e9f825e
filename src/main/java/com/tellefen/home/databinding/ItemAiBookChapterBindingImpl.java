/*
 * Binds a chapter row and reports a tap anywhere on it to an ItemClickPresenter together with the
 * row's chapter. The constructor maps four views, hands three to the superclass, keeps the root
 * and creates one listener. invalidateAll then sets bit 0x4, which executeBindings uses to attach
 * that listener to the root. The setters record bits 0x1 and 0x2 without any view work, because
 * the tap reads the presenter and the chapter at the moment it fires.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.home.BR;
import com.tellefen.home.R;

import com.tellefen.home.generated.callback.InternalClickListener;

public class ItemAiBookChapterBindingImpl extends ItemAiBookChapterBinding implements InternalClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so ids start at 1; audio_track in slot 3 becomes audioTrack, and the
        // constructor's casts must use these same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView_drawerCatalogPay, 1);
        sViewsWithIds.put(R.id.chapter_name, 2);
        sViewsWithIds.put(R.id.audio_track, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // list of changed ids
    public long dirtyFlags = -1L;

    public ItemAiBookChapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemAiBookChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mInternalCallback1 = new InternalClickListener(this, 1);
        // Called after the listener is created, so the first executeBindings attaches a non-null
        // listener.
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
     * The chapter is set under BR.item rather than a chapter-specific id; any id other than
     * BR.presenter and BR.item returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setChapter((com.tellefen.model.libraries.bookdetails.ChapterByListSuccessBean) variable);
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
     * Neither the stored chapter nor bit 0x2 is read by executeBindings; the new chapter reaches
     * the presenter on the next tap.
     */
    public void setChapter(@Nullable com.tellefen.model.libraries.bookdetails.ChapterByListSuccessBean Chapter) {
        this.chapter = Chapter;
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
     * Takes and clears the flags under the lock. Only bit 0x4 attaches the root listener, so a
     * pass triggered only by the setter bits just clears them.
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
        // mChapterChapterSuccessBean
        com.tellefen.model.libraries.bookdetails.ChapterByListSuccessBean mChapterChapterSuccessBean = chapter;
        // mPresenter
        com.selnerex.config.adapter.ItemClickPresenter mPresenter = this.mPresenter;
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull = false;

        // The chapter may be null and is passed on as it is, and without a presenter the tap is
        // dropped. sourceId is not checked because only listener 1 exists.
        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {
            mPresenter.onItemClick(callbackArg_0, mChapterChapterSuccessBean);
        }
    }
    // Listeners
    @Nullable
    public final View.OnClickListener mInternalCallback1;
}
