/*
 * Binds a title row. The title bean's marginTop goes to setLayout for the inner view, and its
 * bookCompleted flag picks the status text from two string resources. The page style's text colour
 * tints an image and colours the action and status texts. Two click listeners, one on clickArea
 * and one on the underlined actionText, both hand the clicked view and the title bean to the
 * presenter. Setters and change handlers mark bits in mDirtyFlags under a lock, and
 * executeBindings takes and clears them in one step, refreshing only the views whose mask matches.
 */
package com.selnerex.reading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnerex.reading.BR;
import com.selnerex.reading.R;

import com.selnerex.reading.generated.callback.ClickDispatcher;

public class ReadingItemPersonalRecommendTitleBindingImpl extends ReadingItemPersonalRecommendTitleBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id: margin_top goes to slot 6 and area_top to slot 7 of the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.margin_top, 6);
        sViewsWithIds.put(R.id.area_top, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.view.View mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ReadingItemPersonalRecommendTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 inner view, 2 image, 3 clickArea, 4 statusText, 5 actionText, 6
        // marginLayout, 7 areaTop.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ReadingItemPersonalRecommendTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared only on views read from tagged slots; areaTop and marginLayout keep
        // theirs.
        this.clickArea.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.actionText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback1 = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x11, 0x1a, 0x10) contains 0x10, so this
                // single bit redoes all views on the next pass.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The layout's item variable fills mTitleBean through setTitleBean; an undeclared id
        // returns false and changes nothing.
        if (BR.item == variableId) {
            setTitleBean((com.tellefen.model.read.PersonalRecommendTitleBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else if (BR.readerConfig == variableId) {
            setReaderConfig((com.selnerex.reading.sundry.ReaderConfigBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleBean(@Nullable com.tellefen.model.read.PersonalRecommendTitleBean TitleBean) {
        // Observes the bean under local id 0 so whole-object changes reach onItemChanged; bit 0x1
        // refreshes margin and status text.
        updateRegistration(0, TitleBean);
        this.mTitleBean = TitleBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        // Sets 0x4, which no view block tests; the presenter is read when a click arrives.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setReaderConfig(@Nullable com.selnerex.reading.sundry.ReaderConfigBean ReaderConfig) {
        // Registers under local id 1; bit 0x2 falls in mask 0x1a and recolours the image and both
        // texts.
        updateRegistration(1, ReaderConfig);
        this.mReaderConfig = ReaderConfig;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.readerConfig);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((com.tellefen.model.read.PersonalRecommendTitleBean) object, fieldId);
            case 1 :
                return onStyleChanged((com.selnerex.reading.sundry.ReaderConfigBean) object, fieldId);
        }
        return false;
    }
    public final boolean onItemChanged(com.tellefen.model.read.PersonalRecommendTitleBean item, int fieldId) {
        // Only a whole-object notification dirties the row; single-property changes on the bean
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStyleChanged(com.selnerex.reading.sundry.ReaderConfigBean ReaderStyle, int fieldId) {
        // _all sets 0x2 and pageStyle sets 0x8; both lie in mask 0x1a, while any other field
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.pageStyle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together keeps a change made during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellefen.model.read.PersonalRecommendTitleBean titleBean = mTitleBean;
        com.selnerex.reading.sundry.ReaderConfigBean readerConfig = mReaderConfig;
        int typedItemMarginTop = 0;
        java.lang.String androidTextStatusTextAndroidStringWriteStatusBookWritingStatusTextAndroidStringWriteStatusBookCompleted = null;
        boolean javaLangBooleanItemBookCompleted = false;
        com.selnerex.reading.reader.PageStyle style = null;
        int configPageStyleTextColor = 0;
        long typedStyleMask = (long) 0;

        // With a null titleBean, marginTop stays 0 and bookCompleted stays false, so the status
        // text becomes the write_status_book_writing string. Example: setTitleBean gives 0x1 &
        // 0x11 = 0x1, so margin and status text are reapplied while colours are not.
        if ((dirtyFlags & 0x11L) != 0) {
            if (titleBean != null) {
                // read titleBean.marginTop
                typedItemMarginTop = titleBean.getMarginTop();
                // read titleBean.bookCompleted
                javaLangBooleanItemBookCompleted = titleBean.getBookCompleted();
            }
            // Records the chosen branch in the local flag copy: 0x40 for completed, 0x20 for
            // writing.
            if((dirtyFlags & 0x11L) != 0) {
                if(javaLangBooleanItemBookCompleted) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read titleBean.bookCompleted ? @string/write_status_book_completed : @string/write_status_book_writing
            androidTextStatusTextAndroidStringWriteStatusBookWritingStatusTextAndroidStringWriteStatusBookCompleted = ((javaLangBooleanItemBookCompleted) ? (statusText.getResources().getString(R.string.write_status_book_completed)) : (statusText.getResources().getString(R.string.write_status_book_writing)));
        }
        // Mask 0x1a covers readerConfig (0x2), its page style (0x8) and full refresh (0x10); a
        // null config or page style leaves the text colour at 0.
        if ((dirtyFlags & 0x1aL) != typedStyleMask) {
                if ((dirtyFlags & 0x1aL) != typedStyleMask) {
                            if (readerConfig != null) {
                                    // read readerConfig.pageStyle
                                    style = readerConfig.getPageStyle();
                            }
                            if (style != null) {
                                    // read readerConfig.pageStyle.textColor
                                    configPageStyleTextColor = style.getTextColor();
                            }
                }
        }
        // Runs only on the pass after invalidateAll: both listeners and the underline on
        // actionText are set once.
        if ((dirtyFlags & 0x10L) != 0) {
            this.clickArea.setOnClickListener(mCallback1);
            com.selnerex.config.tool.BindingToolKt.setUnderline(this.actionText, true);
            this.actionText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            com.selnerex.config.tool.BindingToolKt.setLayout(this.mboundView1, null, typedItemMarginTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, androidTextStatusTextAndroidStringWriteStatusBookWritingStatusTextAndroidStringWriteStatusBookCompleted);
        }
        if (((dirtyFlags & 0x1aL) != 0)) {
            // setImageTintList exists from API 21, so older platforms skip the tint while both
            // text colours still apply.
            if(getBuildSdkInt() >= 21) {
                this.mboundView2.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(configPageStyleTextColor));
            }
                this.actionText.setTextColor(com.selnerex.config.tool.BindingToolKt.convertNumberToInt(configPageStyleTextColor));
                this.statusText.setTextColor(com.selnerex.config.tool.BindingToolKt.convertNumberToInt(configPageStyleTextColor));
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources forward the same way, so the presenter can tell clickArea from actionText
        // only by the view passed in; any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                com.tellefen.model.read.PersonalRecommendTitleBean item = mTitleBean;
                // presenter
                com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;

                // A null presenter ignores the click; the title bean is passed even when null.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter
                com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                com.tellefen.model.read.PersonalRecommendTitleBean item = mTitleBean;

                // Same rule for clickArea: no presenter means no action.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): readerConfig._all
        flag 2 (0x4L): presenter
        flag 3 (0x8L): readerConfig.pageStyle
        flag 4 (0x10L): null
        flag 5 (0x20L): item.bookCompleted ? completed : writing
        flag 6 (0x40L): item.bookCompleted ? completed : writing
    flag mapping end*/
}
