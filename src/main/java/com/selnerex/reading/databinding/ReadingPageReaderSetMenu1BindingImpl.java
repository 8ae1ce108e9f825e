/*
 * Binds a reader settings menu layout to a ReadingViewModel, a ReaderConfigBean and a Presenter.
 * It tints the icons and colors the labels from the page style, shows the text size, and turns
 * four labels on or off as click targets. Setters and change callbacks only OR bits into
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose inputs changed. The low bits mark inputs: 0x1
 * showAnimation LiveData, 0x2 whole config, 0x4 view model, 0x8 presenter, 0x10 page style, 0x20
 * volume-key flag, 0x40 text size and 0x80 everything. Higher bits record which way a boolean
 * went, so that later steps read only the values that branch needs.
 */
package com.selnerex.reading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.selnerex.config.base.Presenter;
import com.selnerex.config.tool.BindingToolKt;
import com.selnerex.reading.BR;
import com.selnerex.reading.R;
import com.selnerex.reading.generated.callback.OnClickListener;
import com.selnerex.reading.reader.PageStyle;
import com.selnerex.reading.sundry.ReaderConfigBean;
import com.selnerex.reading.viewmodel.ReadingViewModel;

public class ReadingPageReaderSetMenu1BindingImpl extends ReadingPageReaderSetMenu1Binding implements OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 13–18 of the bindings array; these views have ids but no bound
     * expressions, so they are only handed to the superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.set_menu_part1, 13);
        sViewsWithIds.put(R.id.set_menu_part2, 14);
        sViewsWithIds.put(R.id.set_menu_part3, 15);
        sViewsWithIds.put(R.id.set_menu_part4, 16);
        sViewsWithIds.put(R.id.set_menu_part5, 17);
        sViewsWithIds.put(R.id.list_page_style, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on: mCallback7 is
     * id 1 on labelThree, mCallback8 id 2 on labelTwo, mCallback9 id 3 on labelSeven and
     * mCallback10 id 4 on labelSix.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the inflated tree into an array of 19 slots: slot 0 is the root, slots
     * 1–12 are views with bound expressions and slots 13–18 come from sViewsWithIds.
     */
    public ReadingPageReaderSetMenu1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ReadingPageReaderSetMenu1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 2 gives one observer slot for viewModel.showAnimation (0) and one
        // for the readerConfig bean (1), matching the ids that onFieldChange handles.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the layout markers that mapBindings used to locate the bound
        // views.
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.labelSeven.setTag(null);
        this.labelEight.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 4);
        mCallback8 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 1);
        // The listeners are created before invalidateAll because the rebind it schedules attaches
        // them to the labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, so the next pass reads all
                // inputs and rewrites every bound view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it marks an input or a branch;
            // executeBindings sets the field back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller knows this layout has no such variable; an object
        // of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.selnerex.reading.viewmodel.ReadingViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else if (BR.readerConfig == variableId) {
            setReaderConfig((com.selnerex.reading.sundry.ReaderConfigBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selnerex.reading.viewmodel.ReadingViewModel ViewModel) {
        // The LiveData observer is not moved here; because 0x4 is in mask 0xe7, executeBindings
        // re-registers slot 0 on the new model's showAnimation.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        // 0x8 is in no mask of executeBindings, so a new presenter changes no view; the click
        // callback reads mPresenter only when a click happens.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setReaderConfig(@Nullable com.selnerex.reading.sundry.ReaderConfigBean ReaderConfig) {
        // Registering slot 1 swaps the property listener from any previous bean to the new one, so
        // its changes reach onFieldChange with local id 1.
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
        // localFieldId is the observer slot: 0 is the LiveData registered in executeBindings and 1
        // is the bean registered in setReaderConfig; any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onReaderConfigChanged((com.selnerex.reading.sundry.ReaderConfigBean) object, fieldId);
        }
        return false;
    }
    public final boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        // LiveData changes arrive as BR._all, so only that id marks 0x1; returning true asks the
        // framework to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onReaderConfigChanged(com.selnerex.reading.sundry.ReaderConfigBean ReaderConfig, int fieldId) {
        // Each property gets its own bit, so a text size change (0x40) skips page style work while
        // BR._all dirties the whole bean (0x2); other property ids return false and cause no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.pageStyle) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.turnPageByVolumeKey) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.textSize) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Working on local copies keeps one pass on the same objects even if a setter replaces a
        // field meanwhile.
        ReadingViewModel viewModel = mViewModel;
        ReaderConfigBean readerConfig = mReaderConfig;
        PageStyle readerConfigPageStyle = null;
        int mReaderConfigMinAutoReadSeconds = 0;
        boolean viewModelShowAnimationGetValue;

        // Mask 0xe7 covers every input the click gates use; a change to the presenter (0x8) or
        // page style (0x10) alone skips this block, and showAnimation is then treated as false.
        if ((dirtyFlags & 0xe7L) != 0) {
            LiveData<Boolean> viewModelShowAnimation = null;
            if (viewModel != null) {
                // read viewModel.showAnimation
                viewModelShowAnimation = viewModel.getShowAnimation();
            }
            // Registering the result even when it is null drops the observer on a previous model's
            // LiveData.
            updateLiveDataRegistration(0, viewModelShowAnimation);
            // read viewModel.showAnimation.getValue()
            viewModelShowAnimationGetValue = ViewDataBinding.safeUnbox(viewModelShowAnimation != null ? viewModelShowAnimation.getValue() : null);
            // These branch bits record showAnimation for the turn-page labels (0x800/0x800000
            // true, 0x400/0x400000 false); the next block does the same for the text-size labels
            // with 0x8000/0x200000 and 0x4000/0x100000. Example: with only 0x2 dirty and
            // showAnimation false, dirtyFlags becomes 0x2|0x400|0x400000|0x4000|0x100000.
            if((dirtyFlags & 0xa7L) != 0) {
                if(viewModelShowAnimationGetValue) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xc7L) != 0) {
                if(viewModelShowAnimationGetValue) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
            }
        } else {
            viewModelShowAnimationGetValue = false;
        }

        int mReaderConfigTextSize;
        int mReaderConfigMaxAutoReadSeconds;
        boolean textSizeBelowMax;
        boolean textSizeAboveMin;
        int pageStyleHintColor;
        boolean mReaderConfigIsTurnPageByVolumeKey;
        String javaLangStringValueOfTextSize;
        int pageStyleTextColor;
        // Mask 0xf2 covers the whole config, page style, volume key, text size and invalidateAll;
        // a LiveData-only change (0x1) leaves every config value here at 0 or false.
        if ((dirtyFlags & 0xf2L) != 0) {
            if ((dirtyFlags & 0xd2L) != 0) {
                if (readerConfig != null) {
                    // read readerConfig.textSize
                    mReaderConfigTextSize = readerConfig.getTextSize();
                    // read readerConfig.maxAutoReadSeconds
                    mReaderConfigMaxAutoReadSeconds = readerConfig.getMaxAutoReadSeconds();
                    // read readerConfig.minAutoReadSeconds
                    mReaderConfigMinAutoReadSeconds = readerConfig.getMinAutoReadSeconds();
                } else {
                    // With no config every number is 0 (min keeps its initializer), so both
                    // comparisons below are false and labelOne is given "0" when its text is
                    // refreshed.
                    mReaderConfigTextSize = 0;
                    mReaderConfigMaxAutoReadSeconds = 0;
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    // read String.valueOf(readerConfig.textSize)
                    javaLangStringValueOfTextSize = java.lang.String.valueOf(mReaderConfigTextSize);
                } else {
                    javaLangStringValueOfTextSize = null;
                }
                // read readerConfig.textSize < readerConfig.maxAutoReadSeconds
                textSizeBelowMax = mReaderConfigTextSize < mReaderConfigMaxAutoReadSeconds;
                // read readerConfig.textSize > readerConfig.minAutoReadSeconds
                textSizeAboveMin = mReaderConfigTextSize > mReaderConfigMinAutoReadSeconds;
                // textSizeBelowMax is recorded as 0x80000 (true) or 0x40000 (false) and
                // textSizeAboveMin as 0x200 or 0x100; the false bits later decide whether the
                // shadow color is read.
                if((dirtyFlags & 0xd2L) != 0) {
                    if(textSizeBelowMax) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xd2L) != 0) {
                    if(textSizeAboveMin) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            } else {
                javaLangStringValueOfTextSize = null;
                mReaderConfigTextSize = 0;
                mReaderConfigMaxAutoReadSeconds = 0;
                mReaderConfigMinAutoReadSeconds = 0;
                textSizeBelowMax = false;
                textSizeAboveMin = false;
            }
            if ((dirtyFlags & 0x92L) != 0) {
                if (readerConfig != null) {
                    // read readerConfig.pageStyle
                    readerConfigPageStyle = readerConfig.getPageStyle();
                }
                // A null page style gives color 0 for both the text and the hint.
                if (readerConfigPageStyle != null) {
                    pageStyleTextColor = readerConfigPageStyle.getTextColor();
                    pageStyleHintColor = readerConfigPageStyle.getHintColor();
                } else {
                    pageStyleTextColor = 0;
                    pageStyleHintColor = 0;
                }
            } else {
                pageStyleTextColor = 0;
                pageStyleHintColor = 0;
            }
            if ((dirtyFlags & 0xb2L) != 0) {
                if (readerConfig != null) {
                    // read readerConfig.isTurnPageByVolumeKey
                    mReaderConfigIsTurnPageByVolumeKey = readerConfig.isTurnPageByVolumeKey();
                } else {
                    mReaderConfigIsTurnPageByVolumeKey = false;
                }
                // The volume-key flag is recorded as 0x2000/0x20000 when true and 0x1000/0x10000
                // when false; 0x2000 and 0x10000 are both in mask 0x12000, so the border color is
                // read either way.
                if((dirtyFlags & 0xb2L) != 0) {
                    if(mReaderConfigIsTurnPageByVolumeKey) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                mReaderConfigIsTurnPageByVolumeKey = false;
            }
        } else {
            javaLangStringValueOfTextSize = null;
            mReaderConfigTextSize = 0;
            mReaderConfigMaxAutoReadSeconds = 0;
            mReaderConfigMinAutoReadSeconds = 0;
            pageStyleTextColor = 0;
            textSizeBelowMax = false;
            textSizeAboveMin = false;
            pageStyleHintColor = 0;
            mReaderConfigIsTurnPageByVolumeKey = false;
        }

        // starts as !readerConfig.isTurnPageByVolumeKey, then gates the click on labelThree
        boolean labelThreeClickable;
        // Runs only when showAnimation was true (0x800, 0x8000, 0x200000 or 0x800000), because the
        // click gates then need config values the block above may have left at zero. Example:
        // dirty 0x1 with showAnimation true skips the config block, but this block reads the text
        // size, both limits and the volume-key flag.
        if ((dirtyFlags & 0xa08800L) != 0) {
            if ((dirtyFlags & 0x208000L) != 0 && readerConfig != null) {
                // read readerConfig.textSize
                mReaderConfigTextSize = readerConfig.getTextSize();
            }
            // If the config is null the comparison falls back to the max value left by the earlier
            // block.
            if ((dirtyFlags & 0x200000L) != 0) {
                // read readerConfig.textSize < readerConfig.maxAutoReadSeconds
                textSizeBelowMax = mReaderConfigTextSize < (readerConfig != null ? readerConfig.getMaxAutoReadSeconds() : mReaderConfigMaxAutoReadSeconds);
                if((dirtyFlags & 0xd2L) != 0) {
                    if(textSizeBelowMax) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                // read readerConfig.textSize > readerConfig.minAutoReadSeconds
                textSizeAboveMin = mReaderConfigTextSize > (readerConfig != null ? readerConfig.getMinAutoReadSeconds() : mReaderConfigMinAutoReadSeconds);
                if((dirtyFlags & 0xd2L) != 0) {
                    if(textSizeAboveMin) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x800800L) != 0) {
                if (readerConfig != null) {
                    // read readerConfig.isTurnPageByVolumeKey
                    mReaderConfigIsTurnPageByVolumeKey = readerConfig.isTurnPageByVolumeKey();
                }
                if((dirtyFlags & 0xb2L) != 0) {
                    if(mReaderConfigIsTurnPageByVolumeKey) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x800000L) != 0) {
                    // read !readerConfig.isTurnPageByVolumeKey
                    labelThreeClickable = !mReaderConfigIsTurnPageByVolumeKey;
                } else {
                    labelThreeClickable = false;
                }
            } else {
                labelThreeClickable = false;
            }
        } else {
            labelThreeClickable = false;
        }

        // The turn-page click state is rewritten only when inputs in mask 0xa7 changed. labelTwo
        // is clickable when showAnimation and volume-key paging are both on; labelThree is
        // clickable when showAnimation is on and volume-key paging is off.
        long clickTurnPageFlags = dirtyFlags & 0xa7L;
        boolean labelTwoClickable;
        if (clickTurnPageFlags != 0) {
            labelTwoClickable = viewModelShowAnimationGetValue && mReaderConfigIsTurnPageByVolumeKey;
            // Forces labelThree off whenever showAnimation is false, whichever branch ran above.
            if (!viewModelShowAnimationGetValue) {
                labelThreeClickable = false;
            }
        } else {
            labelThreeClickable = false;
            labelTwoClickable = false;
        }

        // labelSix is enabled while the text size is below the max value and labelSeven while it
        // is above the min value, both only if showAnimation is true; at either limit the matching
        // label is turned off.
        long clickTextSizeFlags = dirtyFlags & 0xc7L;
        boolean labelSevenClickable;
        boolean labelSixClickable;
        if (clickTextSizeFlags != 0) {
            labelSevenClickable = viewModelShowAnimationGetValue && textSizeAboveMin;
            labelSixClickable = viewModelShowAnimationGetValue && textSizeBelowMax;
        } else {
            labelSixClickable = false;
            labelSevenClickable = false;
        }

        int pageStyleShadowColor;
        int pageStyleAuxiliaryColor;
        // Mask 0xf3300 is the set of branch bits from both text-size comparisons and the
        // volume-key flag, so the page style is fetched again for the colors those branches need.
        if ((dirtyFlags & 0xf3300L) != 0) {
            if (readerConfig != null) {
                // read readerConfig.pageStyle
                readerConfigPageStyle = readerConfig.getPageStyle();
            }
            // The shadow color is read only when a comparison was false (0x100 or 0x40000),
            // because that is the only case where a label uses it.
            if ((dirtyFlags & 0x40100L) != 0 && readerConfigPageStyle != null) {
                pageStyleShadowColor = readerConfigPageStyle.getShadowColor();
            } else {
                pageStyleShadowColor = 0;
            }
            if ((dirtyFlags & 0xa1200L) != 0 && readerConfigPageStyle != null) {
                pageStyleTextColor = readerConfigPageStyle.getTextColor();
            }
            // The border color becomes the auxiliary color used by the turn-page labels.
            if ((dirtyFlags & 0x12000L) != 0 && readerConfigPageStyle != null) {
                pageStyleAuxiliaryColor = readerConfigPageStyle.getBorderColor();
            } else {
                pageStyleAuxiliaryColor = 0;
            }
        } else {
            pageStyleShadowColor = 0;
            pageStyleAuxiliaryColor = 0;
        }

        // Example: with textSizeAboveMin true and textSizeBelowMax false, labelSeven gets the text
        // color and labelSix gets the shadow color.
        long textSizeColorFlags = dirtyFlags & 0xd2L;
        int labelSixTextColor;
        int labelSevenTextColor;
        if (textSizeColorFlags != 0) {
            labelSevenTextColor = textSizeAboveMin ? pageStyleTextColor : pageStyleShadowColor;
            labelSixTextColor = textSizeBelowMax ? pageStyleTextColor : pageStyleShadowColor;
        } else {
            labelSixTextColor = 0;
            labelSevenTextColor = 0;
        }

        // labelTwo and labelThree always take opposite colors: with volume-key paging on, labelTwo
        // gets the border color and labelThree the text color, and turning it off swaps them.
        long turnPageColorFlags = dirtyFlags & 0xb2L;
        int labelTwoTextColor;
        int labelThreeTextColor;
        if (turnPageColorFlags != 0) {
            // read readerConfig.isTurnPageByVolumeKey ? auxiliaryColor : textColor
            labelTwoTextColor = mReaderConfigIsTurnPageByVolumeKey ? pageStyleAuxiliaryColor : pageStyleTextColor;
            // read readerConfig.isTurnPageByVolumeKey ? textColor : auxiliaryColor
            labelThreeTextColor = mReaderConfigIsTurnPageByVolumeKey ? pageStyleTextColor : pageStyleAuxiliaryColor;
        } else {
            labelThreeTextColor = 0;
            labelTwoTextColor = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x92L) != 0) {
            // setImageTintList and setBackgroundTintList need API 21, so on older builds the icons
            // are not tinted here.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconOne.setImageTintList(Converters.convertColorToColorStateList(pageStyleHintColor));
                this.iconTwo.setImageTintList(Converters.convertColorToColorStateList(pageStyleHintColor));
                this.iconThree.setImageTintList(Converters.convertColorToColorStateList(pageStyleHintColor));
                this.iconFour.setBackgroundTintList(Converters.convertColorToColorStateList(pageStyleHintColor));
            }
            this.labelOne.setTextColor(BindingToolKt.convertNumberToInt(pageStyleTextColor));
            this.labelFour.setTextColor(BindingToolKt.convertNumberToInt(pageStyleTextColor));
            this.labelFive.setTextColor(BindingToolKt.convertNumberToInt(pageStyleTextColor));
            this.labelEight.setTextColor(BindingToolKt.convertNumberToInt(pageStyleTextColor));
        }
        // Mask 0xc2 leaves out page style, so a style change alone does not reset the size text.
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.labelOne, javaLangStringValueOfTextSize);
        }
        if (turnPageColorFlags != 0) {
            this.labelTwo.setTextColor(BindingToolKt.convertNumberToInt(labelTwoTextColor));
            this.labelThree.setTextColor(BindingToolKt.convertNumberToInt(labelThreeTextColor));
        }
        // setOnClick sets the listener and the view's clickable state together; focusability is
        // set to the same flag.
        if (clickTurnPageFlags != 0) {
            this.labelTwo.setFocusable(labelTwoClickable);
            ViewBindingAdapter.setOnClick(this.labelTwo, mCallback8, labelTwoClickable);
            this.labelThree.setFocusable(labelThreeClickable);
            ViewBindingAdapter.setOnClick(this.labelThree, mCallback7, labelThreeClickable);
        }
        if (textSizeColorFlags != 0) {
            this.labelSix.setTextColor(BindingToolKt.convertNumberToInt(labelSixTextColor));
            this.labelSeven.setTextColor(BindingToolKt.convertNumberToInt(labelSevenTextColor));
        }
        if (clickTextSizeFlags != 0) {
            this.labelSix.setFocusable(labelSixClickable);
            ViewBindingAdapter.setOnClick(this.labelSix, mCallback10, labelSixClickable);
            this.labelSeven.setFocusable(labelSevenClickable);
            ViewBindingAdapter.setOnClick(this.labelSeven, mCallback9, labelSevenClickable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All four source ids share one path: the clicked view goes to the presenter's onClick,
        // which tells the labels apart; with no presenter the click is dropped.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // localize variables for thread safety
                // presenter
                Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
