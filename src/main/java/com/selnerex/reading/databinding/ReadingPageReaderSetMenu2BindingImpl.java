/*
 * Binds a reader settings menu to a ReadingViewModel, a ReaderConfigBean and a Presenter. It tints
 * the icons with the page style's hint color and shows four page-turn modes and four lock-screen
 * times (0, 3, 5, 10). The current choice in each group gets the page text color and the others
 * get the border color, and a choice is clickable only if it is not current and the view model's
 * showAnimation LiveData holds true. Setters and change callbacks only OR bits into mDirtyFlags
 * and request a rebind, and executeBindings later consumes those bits to update just the views
 * whose inputs changed. Clicks come back through ClickDispatcher to _internalCallbackOnClick,
 * which hands the view to whatever presenter is set at click time.
 */
package com.selnerex.reading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.selnerex.config.tool.BindingToolKt;
import com.selnerex.reading.BR;
import com.selnerex.reading.R;
import com.selnerex.reading.reader.PageStyle;
import com.selnerex.reading.sundry.ReaderConfigBean;
import com.selnerex.reading.viewmodel.ReadingViewModel;

import com.selnerex.reading.generated.callback.ClickDispatcher;
import app.reader.settings.PageTurnMode;

public class ReadingPageReaderSetMenu2BindingImpl extends ReadingPageReaderSetMenu2Binding implements ClickDispatcher.ClickCallback{

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the five part views that carry ids into slots 19 to 23 of the 24-slot bindings array
     * built by mapBindings. Slots 0 to 18 hold the views that are found by their layout tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.set_menu2_part1, 19);
        sViewsWithIds.put(R.id.set_menu2_part2, 20);
        sViewsWithIds.put(R.id.set_menu2_part3, 21);
        sViewsWithIds.put(R.id.set_menu2_part4, 22);
        sViewsWithIds.put(R.id.set_menu2_part5, 23);
    }
    // bits of pending binding changes
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Each callback is a ClickDispatcher holding a source id that _internalCallbackOnClick
     * switches on. The field number does not match that id: mCallback5 carries id 1, mCallback13
     * carries 7, and so on as set in the constructor.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback15;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback16;

    /**
     * Scans the inflated root into 24 slots, then hands the array to the constructor below.
     */
    public ReadingPageReaderSetMenu2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ReadingPageReaderSetMenu2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. Slot 0 is viewModel.showAnimation
        // (registered in executeBindings) and slot 1 is readerConfig (registered in
        // setReaderConfig); onFieldChange uses the same slot numbers.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout, which has no field in the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tags on these views were only needed for mapBindings to locate them, so they
        // are cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.settingIconOne.setTag(null);
        this.settingIconTwo.setTag(null);
        this.settingIconThree.setTag(null);
        this.settingIconFour.setTag(null);
        this.settingIconFive.setTag(null);
        this.pageStyleIconOne.setTag(null);
        this.pageStyleIconTwo.setTag(null);
        this.pageStyleIconThree.setTag(null);
        this.titleOne.setTag(null);
        this.labelTwo.setTag(null);
        this.valueText.setTag(null);
        this.decreaseButton.setTag(null);
        this.increaseButton.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.decreaseText.setTag(null);
        this.labelSix.setTag(null);
        this.labelSeven.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickDispatcher(this,1);
        // Source ids match views as wired in executeBindings: 1 simulation (labelFive), 2 slide
        // (decreaseText), 3 cover (increaseButton), 4 none (labelFour), 5 three (labelTwo), 6 five
        // (valueText), 7 ten (titleOne), 8 zero (decreaseButton).
        mCallback13 = new ClickDispatcher(this,7);
        mCallback6 = new ClickDispatcher(this,8);
        mCallback14 = new ClickDispatcher(this,4);
        mCallback7 = new ClickDispatcher(this,6);
        mCallback15 = new ClickDispatcher(this,5);
        mCallback8 = new ClickDispatcher(this,2);
        mCallback16 = new ClickDispatcher(this,3);
        // Runs after the callbacks exist, because the first binding pass attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears in no mask in executeBindings, so a new presenter redraws nothing. Clicks
     * read mPresenter at the moment they happen.
     */
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setReaderConfig(@Nullable com.selnerex.reading.sundry.ReaderConfigBean ReaderConfig) {
        // Moves observation of slot 1 to the new bean, so its property change notifications reach
        // onFieldChange with localFieldId 1.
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
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onReaderConfigChanged((com.selnerex.reading.sundry.ReaderConfigBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the showAnimation bit 0x1. Any other field id returns false and leaves
     * the flags unchanged.
     */
    public final boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowAnimation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Turns a bean notification into a narrow bit so only the affected views rebind: _all sets 0x2
     * (everything config-driven), pageStyle 0x10, animation 0x20 and lockScreenTime 0x40. Other
     * properties return false and cause no rebind.
     */
    public final boolean onReaderConfigChanged(com.selnerex.reading.sundry.ReaderConfigBean ReaderConfig, int fieldId) {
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
        else if (fieldId == BR.animation) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.lockScreenTime) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass on one set of inputs even if a setter runs meanwhile.
        ReadingViewModel viewModel = mViewModel;
        ReaderConfigBean readerConfig = mReaderConfig;
        PageStyle readerConfigPageStyle = null;
        PageTurnMode readerConfigAnimation = null;
        boolean viewModelShowAnimationGetValue = false;
        boolean readerConfigAnimationEqualsNone = false;
        boolean readerConfigAnimationEqualsSlide = false;
        boolean readerConfigAnimationEqualsSimulation = false;
        boolean readerConfigAnimationEqualsCover = false;
        int pageStyleHintColor = 0;
        int pageStyleTextColor = 0;
        int pageStyleBorderColor = 0;
        int readerConfigLockScreenTime = 0;
        boolean readerConfigLockScreenTimeEqualsInt0 = false;
        boolean readerConfigLockScreenTimeEqualsInt5 = false;
        boolean readerConfigLockScreenTimeEqualsInt3 = false;
        boolean readerConfigLockScreenTimeEqualsInt10 = false;
        boolean readerConfigAnimationNotNone = false;
        boolean readerConfigAnimationNotSlide = false;
        boolean readerConfigAnimationNotSimulation = false;
        boolean readerConfigAnimationNotCover = false;
        boolean readerConfigLockScreenTimeNotInt0 = false;
        boolean readerConfigLockScreenTimeNotInt5 = false;
        boolean readerConfigLockScreenTimeNotInt3 = false;
        boolean readerConfigLockScreenTimeNotInt10 = false;
        int coverTextColor = 0;
        int noneTextColor = 0;
        int simulationTextColor = 0;
        int slideTextColor = 0;
        boolean lockScreenTimeInt10Clickable = false;
        boolean lockScreenTimeInt3Clickable = false;
        boolean lockScreenTimeInt5Clickable = false;
        boolean lockScreenTimeInt0Clickable = false;
        boolean coverClickable = false;
        boolean noneClickable = false;
        boolean simulationClickable = false;
        boolean slideClickable = false;
        int lockScreenTimeInt3TextColor = 0;
        int lockScreenTimeInt5TextColor = 0;
        int lockScreenTimeInt0TextColor = 0;
        int lockScreenTimeInt10TextColor = 0;

        // 0xe7 covers showAnimation, readerConfig, viewModel, animation, lockScreenTime and full
        // invalidation. It excludes pageStyle (0x10) and presenter (0x8) because neither affects
        // clickability.
        if ((dirtyFlags & 0xe7L) != 0) {

                LiveData<Boolean> viewModelShowAnimation = null;
                if (viewModel != null) {
                    // read viewModel.showAnimation
                    viewModelShowAnimation = viewModel.getShowAnimation();
                }
                // Re-registers slot 0 on every pass so that a replaced view model or LiveData is
                // the one observed. A null LiveData or a null value unboxes to false.
                updateLiveDataRegistration(0, viewModelShowAnimation);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showAnimation.getValue())
                viewModelShowAnimationGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowAnimation != null ? viewModelShowAnimation.getValue() : null);
        // Adds internal branch bits above 0x80. When showAnimation is true, they enable the
        // lock-time "not current" tests further down: 0x800 for ten, 0x8000 for zero, 0x2000000
        // for three and 0x8000000000 for five. When it is false, only the sibling bits are set, so
        // those tests are skipped and stay false.
        if((dirtyFlags & 0xc7L) != 0) {
            if(viewModelShowAnimationGetValue) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000000000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000000000L;
            }
        }
        // Same scheme for page-turn modes. The true-branch bits gate the tests for none (0x2000),
        // cover (0x8000000), slide (0x200000000) and simulation (0x800000000).
        if((dirtyFlags & 0xa7L) != 0) {
            if(viewModelShowAnimationGetValue) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x200000000L;
                    dirtyFlags |= 0x800000000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags |= 0x400000000L;
            }
        }
            }

        // 0xf2 covers readerConfig, pageStyle, animation, lockScreenTime and full invalidation.
        if ((dirtyFlags & 0xf2L) != 0) {

            if ((dirtyFlags & 0xb2L) != 0) {

                // With a null readerConfig the animation stays null, so all four equality tests
                // below are false and no mode shows as current.
                if (readerConfig != null) {
                    // read readerConfig.animation
                    readerConfigAnimation = readerConfig.getAnimation();
                }

                // read readerConfig.animation == PageTurnMode.NONE
                readerConfigAnimationEqualsNone = (readerConfigAnimation) == (PageTurnMode.NONE);
                // read readerConfig.animation == PageTurnMode.SLIDE
                readerConfigAnimationEqualsSlide = (readerConfigAnimation) == (PageTurnMode.SLIDE);
                // read readerConfig.animation == PageTurnMode.SIMULATION
                readerConfigAnimationEqualsSimulation = (readerConfigAnimation) == (PageTurnMode.SIMULATION);
                // read readerConfig.animation == PageTurnMode.COVER
                readerConfigAnimationEqualsCover = (readerConfigAnimation) == (PageTurnMode.COVER);
            // Each pair records whether a mode is current. The "equal" bits (0x800000, 0x20000000,
            // 0x80000, 0x200) later need the text color, and the "not equal" bits (0x400000,
            // 0x10000000, 0x40000, 0x100) need the border color.
            if((dirtyFlags & 0xb2L) != 0) {
                if(readerConfigAnimationEqualsNone) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xb2L) != 0) {
                if(readerConfigAnimationEqualsSlide) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0xb2L) != 0) {
                if(readerConfigAnimationEqualsSimulation) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xb2L) != 0) {
                if(readerConfigAnimationEqualsCover) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            }
            // 0x92 covers pageStyle, readerConfig and full invalidation. A null pageStyle leaves
            // the hint and text colors at 0.
            if ((dirtyFlags & 0x92L) != 0) {

                    if (readerConfig != null) {
                        // read readerConfig.pageStyle
                        readerConfigPageStyle = readerConfig.getPageStyle();
                    }
                if(readerConfigPageStyle != null) {
                    // read readerConfig.pageStyle.hintColor
                    pageStyleHintColor = readerConfigPageStyle.getHintColor();
                    // read readerConfig.pageStyle.textColor
                    pageStyleTextColor = readerConfigPageStyle.getTextColor();
                }
            }
            if ((dirtyFlags & 0xd2L) != 0) {

                // With a null readerConfig, lockScreenTime stays 0, so the zero option counts as
                // current.
                if (readerConfig != null) {
                    // read readerConfig.lockScreenTime
                    readerConfigLockScreenTime = readerConfig.getLockScreenTime();
                }

                // read readerConfig.lockScreenTime == 0
                readerConfigLockScreenTimeEqualsInt0 = ((readerConfigLockScreenTime) == (0));
                // read readerConfig.lockScreenTime == 5
                readerConfigLockScreenTimeEqualsInt5 = ((readerConfigLockScreenTime) == (5));
                // read readerConfig.lockScreenTime == 3
                readerConfigLockScreenTimeEqualsInt3 = ((readerConfigLockScreenTime) == (3));
                // read readerConfig.lockScreenTime == 10
                readerConfigLockScreenTimeEqualsInt10 = ((readerConfigLockScreenTime) == (10));
            // The "equal" bits for lock times are 0x80000000 (0), 0x200000 (5), 0x20000 (3) and
            // 0x2000000000 (10); the others are their "not equal" siblings. For example, a stored
            // value of 7 matches none of them, so all four options get the border color and, while
            // showAnimation is true, all four are clickable.
            if((dirtyFlags & 0xd2L) != 0) {
                if(readerConfigLockScreenTimeEqualsInt0) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0xd2L) != 0) {
                if(readerConfigLockScreenTimeEqualsInt5) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xd2L) != 0) {
                if(readerConfigLockScreenTimeEqualsInt3) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xd2L) != 0) {
                if(readerConfigLockScreenTimeEqualsInt10) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            }
        }
        // The second stage evaluates only the values that the branch bits above asked for, so
        // nothing is read that no view will use.
        if ((dirtyFlags & 0xbafaffab00L) != 0) {

            // 0xa08002000 is the union of the four showAnimation-true mode bits. Each NotX test is
            // also ANDed with its own bit, so it stays false unless that branch was taken.
            if ((dirtyFlags & 0xa08002000L) != 0) {

                if (readerConfig != null) {
                    // read readerConfig.animation
                    readerConfigAnimation = readerConfig.getAnimation();
                }

                // read readerConfig.animation != PageTurnMode.SLIDE
                readerConfigAnimationNotSlide = (dirtyFlags & 0x200000000L) != 0 && readerConfigAnimation != PageTurnMode.SLIDE;
                // read readerConfig.animation != PageTurnMode.COVER
                readerConfigAnimationNotCover = (dirtyFlags & 0x8000000L) != 0 && readerConfigAnimation != PageTurnMode.COVER;
                // read readerConfig.animation != PageTurnMode.NONE
                readerConfigAnimationNotNone = (dirtyFlags & 0x2000L) != 0 && readerConfigAnimation != PageTurnMode.NONE;
                // read readerConfig.animation != PageTurnMode.SIMULATION
                readerConfigAnimationNotSimulation = (dirtyFlags & 0x800000000L) != 0 && readerConfigAnimation != PageTurnMode.SIMULATION;
            }
            // 0x30f0ff0300 is the union of all sixteen mode and lock-time branch bits, so
            // pageStyle is read whenever any option color may change.
            if ((dirtyFlags & 0x30f0ff0300L) != 0) {

                if (readerConfig != null) {
                    // read readerConfig.pageStyle
                    readerConfigPageStyle = readerConfig.getPageStyle();
                }

                // The text color is read only if some option is current (an "equal" bit is set).
                // The border color below is read only if some option is not current.
                if((dirtyFlags & 0x20a0aa0200L) != 0) {
                        if(readerConfigPageStyle != null) {
                            // read readerConfig.pageStyle.textColor
                            pageStyleTextColor = readerConfigPageStyle.getTextColor();
                        }
                }
                if((dirtyFlags & 0x1050550100L) != 0) {
                        if(readerConfigPageStyle != null) {
                            // read readerConfig.pageStyle.borderColor
                            pageStyleBorderColor = readerConfigPageStyle.getBorderColor();
                        }
                }
            }
            // 0x8002008800 is the union of the four showAnimation-true lock-time bits.
            if ((dirtyFlags & 0x8002008800L) != 0) {

                if (readerConfig != null) {
                    // read readerConfig.lockScreenTime
                    readerConfigLockScreenTime = readerConfig.getLockScreenTime();
                }

                // read readerConfig.lockScreenTime != 5
                readerConfigLockScreenTimeNotInt5 = (dirtyFlags & 0x8000000000L) != 0 && readerConfigLockScreenTime != 5;
                // read readerConfig.lockScreenTime != 10
                readerConfigLockScreenTimeNotInt10 = (dirtyFlags & 0x800L) != 0 && readerConfigLockScreenTime != 10;
                // read readerConfig.lockScreenTime != 0
                readerConfigLockScreenTimeNotInt0 = (dirtyFlags & 0x8000L) != 0 && readerConfigLockScreenTime != 0;
                // read readerConfig.lockScreenTime != 3
                readerConfigLockScreenTimeNotInt3 = (dirtyFlags & 0x2000000L) != 0 && readerConfigLockScreenTime != 3;
            }
        }
        // Example: with animation set to SLIDE, only EqualsSlide is true, so slideTextColor takes
        // pageStyleTextColor while the cover, simulation and none colors take
        // pageStyleBorderColor.
        if ((dirtyFlags & 0xb2L) != 0) {
                // the selected page animation uses the text color, the others the border color
                coverTextColor = readerConfigAnimationEqualsCover ? pageStyleTextColor : pageStyleBorderColor;
                simulationTextColor = readerConfigAnimationEqualsSimulation ? pageStyleTextColor : pageStyleBorderColor;
                noneTextColor = readerConfigAnimationEqualsNone ? pageStyleTextColor : pageStyleBorderColor;
                slideTextColor = readerConfigAnimationEqualsSlide ? pageStyleTextColor : pageStyleBorderColor;
        }
        if ((dirtyFlags & 0xc7L) != 0) {
                // lock screen options are only clickable while showAnimation is true
                lockScreenTimeInt10Clickable = viewModelShowAnimationGetValue ? readerConfigLockScreenTimeNotInt10 : false;
                // Example: with showAnimation true and lockScreenTime 3, NotInt3 is false, so the
                // three-minute option is not clickable while the other three are.
                lockScreenTimeInt0Clickable = viewModelShowAnimationGetValue ? readerConfigLockScreenTimeNotInt0 : false;
                lockScreenTimeInt5Clickable = viewModelShowAnimationGetValue ? readerConfigLockScreenTimeNotInt5 : false;
                lockScreenTimeInt3Clickable = viewModelShowAnimationGetValue ? readerConfigLockScreenTimeNotInt3 : false;
        }
        if ((dirtyFlags & 0xa7L) != 0) {
                // page animation options are only clickable while showAnimation is true
                noneClickable = viewModelShowAnimationGetValue ? readerConfigAnimationNotNone : false;
                // The current mode is never clickable because its NotX test is false. With
                // showAnimation false, all four modes are disabled regardless of the config.
                coverClickable = viewModelShowAnimationGetValue ? readerConfigAnimationNotCover : false;
                slideClickable = viewModelShowAnimationGetValue ? readerConfigAnimationNotSlide : false;
                simulationClickable = viewModelShowAnimationGetValue ? readerConfigAnimationNotSimulation : false;
        }
        if ((dirtyFlags & 0xd2L) != 0) {
                // the selected lock screen time uses the text color, the others the border color
                lockScreenTimeInt3TextColor = readerConfigLockScreenTimeEqualsInt3 ? pageStyleTextColor : pageStyleBorderColor;
                lockScreenTimeInt5TextColor = readerConfigLockScreenTimeEqualsInt5 ? pageStyleTextColor : pageStyleBorderColor;
                lockScreenTimeInt0TextColor = readerConfigLockScreenTimeEqualsInt0 ? pageStyleTextColor : pageStyleBorderColor;
                lockScreenTimeInt10TextColor = readerConfigLockScreenTimeEqualsInt10 ? pageStyleTextColor : pageStyleBorderColor;
        }
        // batch finished
        if ((dirtyFlags & 0x92L) != 0) {

                // Tint lists are set only on API 21 and above. On older platforms this binding
                // leaves the icons untinted.
                if(getBuildSdkInt() >= 21) {
                    // settingIconOne and settingIconFive tint their image; the other six icons
                    // tint their background.
                    this.settingIconOne.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(pageStyleHintColor));
                    this.settingIconTwo.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(pageStyleHintColor));
                    this.settingIconThree.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(pageStyleHintColor));
                    this.settingIconFour.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(pageStyleHintColor));
                    this.settingIconFive.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(pageStyleHintColor));
                    this.pageStyleIconOne.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(pageStyleHintColor));
                    this.pageStyleIconTwo.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(pageStyleHintColor));
                    this.pageStyleIconThree.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(pageStyleHintColor));
                }
                // labelSix and labelSeven always use the plain page text color and do not depend
                // on any selection.
                this.labelSix.setTextColor(BindingToolKt.convertNumberToInt(pageStyleTextColor));
                this.labelSeven.setTextColor(BindingToolKt.convertNumberToInt(pageStyleTextColor));
        }
        if ((dirtyFlags & 0xd2L) != 0) {

                // titleOne shows the 10 option, labelTwo 3, valueText 5 and decreaseButton 0.
                this.titleOne.setTextColor(BindingToolKt.convertNumberToInt(lockScreenTimeInt10TextColor));
                this.labelTwo.setTextColor(BindingToolKt.convertNumberToInt(lockScreenTimeInt3TextColor));
                this.valueText.setTextColor(BindingToolKt.convertNumberToInt(lockScreenTimeInt5TextColor));
                this.decreaseButton.setTextColor(BindingToolKt.convertNumberToInt(lockScreenTimeInt0TextColor));
        }
        if ((dirtyFlags & 0x80L) != 0) {

                // These texts depend on no variable, so they are set only on full invalidation.
                // titleOne shows "10" followed by the main_unit_minute string; decreaseButton gets
                // no text from this binding.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleOne, ((java.lang.String.valueOf(10)) + (this.titleOne.getResources().getString(R.string.main_unit_minute))));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, ((java.lang.String.valueOf(3)) + (this.labelTwo.getResources().getString(R.string.main_unit_minute))));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, ((java.lang.String.valueOf(5)) + (this.valueText.getResources().getString(R.string.main_unit_minute))));
        }
        if ((dirtyFlags & 0xc7L) != 0) {

                // Focusability follows clickability. ViewBindingAdapter.setOnClick sets the
                // listener and the view's clickable state together.
                this.titleOne.setFocusable(lockScreenTimeInt10Clickable);
                ViewBindingAdapter.setOnClick(this.titleOne, mCallback13, lockScreenTimeInt10Clickable);
                this.labelTwo.setFocusable(lockScreenTimeInt3Clickable);
                ViewBindingAdapter.setOnClick(this.labelTwo, mCallback15, lockScreenTimeInt3Clickable);
                this.valueText.setFocusable(lockScreenTimeInt5Clickable);
                ViewBindingAdapter.setOnClick(this.valueText, mCallback7, lockScreenTimeInt5Clickable);
                this.decreaseButton.setFocusable(lockScreenTimeInt0Clickable);
                ViewBindingAdapter.setOnClick(this.decreaseButton, mCallback6, lockScreenTimeInt0Clickable);
        }
        if ((dirtyFlags & 0xb2L) != 0) {

                // increaseButton shows cover, labelFour none, labelFive simulation and
                // decreaseText slide.
                this.increaseButton.setTextColor(BindingToolKt.convertNumberToInt(coverTextColor));
                this.labelFour.setTextColor(BindingToolKt.convertNumberToInt(noneTextColor));
                this.labelFive.setTextColor(BindingToolKt.convertNumberToInt(simulationTextColor));
                this.decreaseText.setTextColor(BindingToolKt.convertNumberToInt(slideTextColor));
        }
        if ((dirtyFlags & 0xa7L) != 0) {

                this.increaseButton.setFocusable(coverClickable);
                ViewBindingAdapter.setOnClick(this.increaseButton, mCallback16, coverClickable);
                this.labelFour.setFocusable(noneClickable);
                ViewBindingAdapter.setOnClick(this.labelFour, mCallback14, noneClickable);
                this.labelFive.setFocusable(simulationClickable);
                ViewBindingAdapter.setOnClick(this.labelFive, mCallback5, simulationClickable);
                this.decreaseText.setFocusable(slideClickable);
                ViewBindingAdapter.setOnClick(this.decreaseText, mCallback8, slideClickable);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                com.selnerex.config.base.Presenter presenter1 = mPresenter;
                // presenter != null
                boolean presenter1JavaLangObjectNull;

                presenter1JavaLangObjectNull = (presenter1) != (null);
                if (presenter1JavaLangObjectNull) {

                    presenter1.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.selnerex.config.base.Presenter presenter2 = mPresenter;
                // presenter != null
                boolean presenter2JavaLangObjectNull;

                presenter2JavaLangObjectNull = (presenter2) != (null);
                if (presenter2JavaLangObjectNull) {

                    presenter2.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.selnerex.config.base.Presenter presenter3 = mPresenter;
                // presenter != null
                boolean presenter3JavaLangObjectNull;

                presenter3JavaLangObjectNull = (presenter3) != (null);
                if (presenter3JavaLangObjectNull) {

                    presenter3.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.selnerex.config.base.Presenter presenter4 = mPresenter;
                // presenter != null
                boolean presenter4JavaLangObjectNull;

                presenter4JavaLangObjectNull = (presenter4) != (null);
                if (presenter4JavaLangObjectNull) {

                    presenter4.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.selnerex.config.base.Presenter presenter5 = mPresenter;
                // presenter != null
                boolean presenter5JavaLangObjectNull;

                presenter5JavaLangObjectNull = (presenter5) != (null);
                if (presenter5JavaLangObjectNull) {

                    presenter5.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.selnerex.config.base.Presenter presenter6 = mPresenter;
                // presenter != null
                boolean presenter6JavaLangObjectNull;

                presenter6JavaLangObjectNull = (presenter6) != (null);
                if (presenter6JavaLangObjectNull) {

                    presenter6.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.selnerex.config.base.Presenter presenter7 = mPresenter;
                // presenter != null
                boolean presenter7JavaLangObjectNull;

                presenter7JavaLangObjectNull = (presenter7) != (null);
                if (presenter7JavaLangObjectNull) {

                    presenter7.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.selnerex.config.base.Presenter presenter8 = mPresenter;
                // presenter != null
                boolean presenter8JavaLangObjectNull;

                presenter8JavaLangObjectNull = (presenter8) != (null);
                if (presenter8JavaLangObjectNull) {

                    presenter8.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
