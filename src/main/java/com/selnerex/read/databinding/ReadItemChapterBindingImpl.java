/*
 * Fills one chapter row: the title text, a lock or unlock status icon, the alpha of both, the
 * title color and the icon tint. Setters and observer callbacks each OR a bit into mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, recomputes only the values whose
 * masks are hit, and writes them to the views. The current chapter comes from the view model's
 * LiveData, observed in slot 0, while the bean it holds is observed in slot 2, so reader
 * navigation restyles rows without the adapter rebinding them. Clicks on the row go to the
 * presenter with the bound chapter.
 */
package com.selnerex.read.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LiveData;

import com.tellefen.model.read.ChapterBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.read.BR;
import com.selnerex.read.R;
import ui.click.adapter.ClickListenerAdapter;
import com.selnerex.read.reader.PageStyle;
import com.selnerex.read.sundry.ReaderConfigBean;
import com.selnerex.read.viewmodel.ReadCoreViewModel;

public class ReadItemChapterBindingImpl extends ReadItemChapterBinding implements ClickListenerAdapter.AdapterClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is captured by id alone; all three slots hold views that binding expressions
        // write to.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public ReadItemChapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the title TextView and 2 the status
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ReadItemChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observer slots: 0 is the current-chapter LiveData, 1 the chapter, 2 the current
        // chapter value, 3 the account and 4 the reader config, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListenerAdapter(this, 1);
        // Runs after the click adapter is built, so the first pass, triggered by bit 0x200, can
        // attach that adapter to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is set only by invalidateAll and appears in every mask in executeBindings,
                // so a full invalidate recomputes every value and also attaches the click
                // listener.
                mDirtyFlags = 0x200L;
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
        // The chapter arrives under the generic BR.item id used for list rows.
        if (BR.item == variableId) {
            setChapter((com.tellefen.model.read.ChapterBean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.selnerex.read.viewmodel.ReadCoreViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (BR.account == variableId) {
            setAccount((com.selnerex.config.global.bean.AccountBean) variable);
        }
        else if (BR.readerConfig == variableId) {
            setReaderConfig((com.selnerex.read.sundry.ReaderConfigBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChapter(@Nullable com.tellefen.model.read.ChapterBean Chapter) {
        // Observing the bean in slot 1 replaces any earlier chapter there, so only the current
        // chapter's change notifications set bit 0x2.
        updateRegistration(1, Chapter);
        this.mChapter = Chapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.selnerex.read.viewmodel.ReadCoreViewModel ViewModel) {
        // The view model itself is not observed; bit 0x20 makes the next pass fetch its LiveData
        // again and re-register slot 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        // No executeBindings mask tests 0x40, so changing the presenter redraws nothing; the click
        // handler reads mPresenter at click time.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable com.selnerex.config.global.bean.AccountBean Account) {
        // Slot 3 delivers memberType changes as bit 0x80, which only affects the lock icon.
        updateRegistration(3, Account);
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }
    @Override
    public void setReaderConfig(@Nullable com.selnerex.read.sundry.ReaderConfigBean ReaderConfig) {
        // Slot 4 delivers pageStyle changes as bit 0x100, which refreshes the title color and the
        // icon tint.
        updateRegistration(4, ReaderConfig);
        this.mReaderConfig = ReaderConfig;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.readerConfig);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChapterLiveDataChanged((androidx.lifecycle.MutableLiveData<com.tellefen.model.read.ChapterBean>) object, fieldId);
            case 1 :
                return onChapterChanged((com.tellefen.model.read.ChapterBean) object, fieldId);
            case 2 :
                return onChapterValueChanged((com.tellefen.model.read.ChapterBean) object, fieldId);
            case 3 :
                return onAccountChanged((com.selnerex.config.global.bean.AccountBean) object, fieldId);
            case 4 :
                return onReaderConfigChanged((com.selnerex.read.sundry.ReaderConfigBean) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData value changes arrive with BR._all and mark 0x1, so the next pass reads the new
     * current chapter.
     */
    public final boolean onChapterLiveDataChanged(androidx.lifecycle.MutableLiveData<com.tellefen.model.read.ChapterBean> ViewModelChapterLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChapterChanged(com.tellefen.model.read.ChapterBean Chapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the current chapter bean itself notifies; bit 0x4 recomputes the identity check,
     * both alphas and the title color.
     */
    public final boolean onChapterValueChanged(com.tellefen.model.read.ChapterBean ViewModelChapterLiveDataValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAccountChanged(com.selnerex.config.global.bean.AccountBean Account, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.memberType) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onReaderConfigChanged(com.selnerex.read.sundry.ReaderConfigBean ReaderConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.pageStyle) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that lands mid-pass sets new
        // bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChapterBean chapter = mChapter;
        ReadCoreViewModel viewModel = mViewModel;
        AccountBean account = mAccount;
        ReaderConfigBean readerConfig = mReaderConfig;
        Drawable statusDrawable = null;
        // Defaults to unlocked, so every status except 102 shows the unlock icon.
        boolean unlocked = true;
        java.lang.String chapterTitle;
        int chapterStatus;
        boolean statusNot102;
        int statusVisibility;

        // 0x3bf covers every input bit except 0x40, so a presenter-only change skips this block.
        if ((dirtyFlags & 0x3bfL) != 0) {
            chapterTitle = (dirtyFlags & 0x202L) != 0 && chapter != null ? chapter.getTitle() : null;
            if ((dirtyFlags & 0x28aL) != 0) {
                // A null chapter reads as status 0, which is neither 101 nor 102, giving a visible
                // unlock icon.
                chapterStatus = chapter != null ? chapter.getStatus() : 0;
                statusNot102 = chapterStatus != 102;
                if (statusNot102) {
                    // Bits above 0x200 live only in this local copy and steer later branches;
                    // 0x100000 marks status 102, the one case where membership is read.
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
                if ((dirtyFlags & 0x202L) != 0) {
                    boolean status101 = chapterStatus == 101;
                    dirtyFlags |= status101 ? 0x800L : 0x400L;
                    // the status icon is hidden for status 101
                    statusVisibility = status101 ? View.GONE : View.VISIBLE;
                } else {
                    statusVisibility = 0;
                }
            } else {
                statusVisibility = 0;
                chapterStatus = 0;
                statusNot102 = false;
            }
        } else {
            chapterTitle = null;
            statusVisibility = 0;
            chapterStatus = 0;
            statusNot102 = false;
        }

        // the chapter currently shown by the reader is drawn fully opaque and highlighted
        boolean isCurrentChapter;
        float statusAlpha;
        if ((dirtyFlags & 0x337L) != 0) {
            // Fetched again on each pass that hits 0x337, so a new view model's LiveData replaces
            // the old one in slot 0.
            LiveData<ChapterBean> chapterLiveData = viewModel != null ? viewModel.getCurrentChapter() : null;
            // LiveData updates are delivered only while a lifecycle owner is set on this binding.
            updateLiveDataRegistration(0, chapterLiveData);
            ChapterBean currentChapter = chapterLiveData != null ? chapterLiveData.getValue() : null;
            updateRegistration(2, currentChapter);
            // This is an identity comparison, so an equal but distinct ChapterBean instance does
            // not count as current.
            isCurrentChapter = chapter == currentChapter;
            if ((dirtyFlags & 0x227L) != 0) {
                if (isCurrentChapter) {
                    dirtyFlags |= 0x2000L | 0x20000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x10000L;
                }
            }
            if ((dirtyFlags & 0x337L) != 0) {
                dirtyFlags |= isCurrentChapter ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x227L) != 0) {
                // Status icon alpha is 1.0 for the current chapter and 0.5 for every other row.
                statusAlpha = isCurrentChapter ? 1.0F : 0.5F;
            } else {
                statusAlpha = 0.0F;
            }
        } else {
            isCurrentChapter = false;
            statusAlpha = 0.0F;
        }

        PageStyle pageStyle;
        int tintColor;
        if ((dirtyFlags & 0x310L) != 0) {
            pageStyle = readerConfig != null ? readerConfig.getPageStyle() : null;
            // A null config or null style gives tint 0.
            tintColor = pageStyle != null ? pageStyle.getTintColor() : 0;
        } else {
            pageStyle = null;
            tintColor = 0;
        }

        // Only meaningful when the status is 102. For example, memberType 0 gives false and the
        // lock icon, while memberType 1 gives true and the unlock icon.
        boolean isMember = (dirtyFlags & 0x100000L) != 0 && (account != null ? account.getMemberType() : 0) > 0;

        int titleColor;
        // 0xc0000 is set whenever the 0x337 block ran, so this reads the page style again even
        // when the 0x310 block did not run, as on a chapter-only change.
        if ((dirtyFlags & 0xc0000L) != 0) {
            if (readerConfig != null) {
                pageStyle = readerConfig.getPageStyle();
            }
            if ((dirtyFlags & 0x40000L) != 0 && pageStyle != null) {
                tintColor = pageStyle.getTintColor();
            }
            if ((dirtyFlags & 0x80000L) != 0 && pageStyle != null) {
                // The current row takes the style's highlight color; other rows fall back to the
                // tint color below.
                titleColor = pageStyle.getHighlightColor();
            } else {
                titleColor = 0;
            }
        } else {
            titleColor = 0;
        }

        // Starts true only for a non-current row whose status is not 101; the current row is
        // forced opaque below. For example, a non-current row with status 101 gets alpha 0.5, and
        // one with status 7 gets 1.0.
        boolean titleOpaque = (dirtyFlags & 0x1000L) != 0
                && (chapter != null ? chapter.getStatus() : chapterStatus) != 101;
        float titleAlpha;
        if ((dirtyFlags & 0x227L) != 0) {
            if (isCurrentChapter) {
                titleOpaque = true;
            }
            dirtyFlags |= titleOpaque ? 0x800000L : 0x400000L;
            titleAlpha = titleOpaque ? 1.0F : 0.5F;
        } else {
            titleAlpha = 0.0F;
        }

        if ((dirtyFlags & 0x337L) != 0) {
            if (!isCurrentChapter) {
                // Non-current titles use the same tint color as the status icon.
                titleColor = tintColor;
            }
        } else {
            titleColor = 0;
        }

        if ((dirtyFlags & 0x28aL) != 0) {
            // status 102 is only unlocked for members
            if (!statusNot102) {
                unlocked = isMember;
            }
            dirtyFlags |= unlocked ? 0x8000L : 0x4000L;
            // Status 102 with a non-member shows the lock drawable; every other case shows the
            // unlock drawable.
            statusDrawable = AppCompatResources.getDrawable(this.mboundView2.getContext(),
                    unlocked ? R.drawable.ic_read_chapter_status_unlock : R.drawable.ic_read_chapter_status_lock);
        }

        if ((dirtyFlags & 0x200L) != 0) {
            // Only the invalidateAll pass attaches the listener; the adapter instance never
            // changes, so later passes leave it in place.
            this.rootLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, chapterTitle);
            this.mboundView2.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x337L) != 0) {
            this.mboundView1.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x227L) != 0) {
            // View.setAlpha exists from API 11, hence the guard.
            if(getBuildSdkInt() >= 11) {
                this.mboundView1.setAlpha(titleAlpha);
                this.mboundView2.setAlpha(statusAlpha);
            }
        }
        if ((dirtyFlags & 0x28aL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, statusDrawable);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // setImageTintList needs API 21, so older devices keep the icon's own colors.
            if(getBuildSdkInt() >= 21) {
                this.mboundView2.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(tintColor));
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Presenter and chapter are read at click time, so the latest setter values apply; a null
        // chapter is passed through as it is.
        ItemClickPresenter presenter = mPresenter;
        ChapterBean chapter = mChapter;
        if (presenter != null) {
            presenter.onItemClick(callbackArg_0, chapter);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
