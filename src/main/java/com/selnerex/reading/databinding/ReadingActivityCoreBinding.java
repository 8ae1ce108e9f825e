/*
 * Holds final references to 107 views of one layout together with four @Bindable variables: reader
 * config, account, view model and presenter. A subclass finds the views, passes them to the
 * constructor in a fixed order, and implements the four abstract setters. This class only stores
 * each view in the field of the same name and offers one getter, for the reader config. Any
 * dirty-flag or notification behaviour for the variables belongs to the subclass setters, not to
 * this class.
 */
package com.selnerex.reading.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.selnerex.config.base.Presenter;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.read.reader.ReaderView;
import com.selnerex.reading.sundry.ReaderConfigBean;
import com.selnerex.reading.viewmodel.ReadingViewModel;

/**
 * Abstract: the setters and the binding pass inherited from ViewDataBinding are left to a
 * subclass, and callers use the view fields directly.
 */
public abstract class ReadingActivityCoreBinding extends ViewDataBinding {
    @NonNull
    public final View view01;
    @NonNull
    public final View view02;
    @NonNull
    public final View view03;
    @NonNull
    public final AppCompatImageView imageView9;
    @NonNull
    public final View view05;
    @NonNull
    public final View view19;
    @NonNull
    public final AppCompatImageView imageView53;
    @NonNull
    public final AppCompatImageView imageView58;
    @NonNull
    public final AppCompatImageView imageView52;
    @NonNull
    public final AppCompatImageView imageView57;
    @NonNull
    public final ConstraintLayout layout88;
    @NonNull
    public final FrameLayout frameLayout91;
    @NonNull
    public final View view41;
    @NonNull
    public final View view32;
    @NonNull
    public final View view35;
    @NonNull
    public final View view38;
    @NonNull
    public final View view44;
    @NonNull
    public final AppCompatImageView imageView42;
    @NonNull
    public final AppCompatImageView imageView33;
    @NonNull
    public final AppCompatImageView imageView36;
    @NonNull
    public final AppCompatImageView imageView39;
    @NonNull
    public final AppCompatImageView imageView45;
    @NonNull
    public final ConstraintLayout layout28;
    @NonNull
    public final View viewSlot103;
    @NonNull
    public final View viewSlot104;
    @NonNull
    public final View viewSlot105;
    @NonNull
    public final TextView textView43;
    @NonNull
    public final TextView textView34;
    @NonNull
    public final TextView textView37;
    @NonNull
    public final TextView textView40;
    @NonNull
    public final TextView textView46;
    @NonNull
    public final ConstraintLayout layout47;
    @NonNull
    public final View view33;
    @NonNull
    public final View view34;
    @NonNull
    public final View viewSlot108;
    @NonNull
    public final View view36;
    @NonNull
    public final View view37;
    /**
     * seekBar49 and seekBar30 are the two AppCompatSeekBar references; callers read or set
     * progress and attach listeners through the platform SeekBar API.
     */
    @NonNull
    public final AppCompatSeekBar seekBar49;
    @NonNull
    public final ConstraintLayout layout70;
    @NonNull
    public final View view24;
    @NonNull
    public final View view26;
    @NonNull
    public final View view27;
    @NonNull
    public final View view25;
    @NonNull
    public final View view82;
    @NonNull
    public final ConstraintLayout layout83;
    @NonNull
    public final View view87;
    @NonNull
    public final View view84;
    /**
     * viewPager48 and viewPager84 are plain ViewPager references; a ViewPager shows no pages until
     * an adapter is set on it.
     */
    @NonNull
    public final ViewPager viewPager48;
    @NonNull
    public final View view92;
    @NonNull
    public final TextView textView55;
    @NonNull
    public final TextView textView54;
    @NonNull
    public final FrameLayout frameLayout52;
    @NonNull
    public final AppCompatImageView imageView80;
    @NonNull
    public final AppCompatImageView imageView78;
    /**
     * The one LottieAnimationView reference; its animation is started and stopped through the
     * Lottie library's own methods.
     */
    @NonNull
    public final LottieAnimationView lottieView55;
    @NonNull
    public final AppCompatImageView imageView20;
    @NonNull
    public final AppCompatImageView imageView21;
    @NonNull
    public final AppCompatImageView imageView17;
    @NonNull
    public final AppCompatImageView imageView15;
    @NonNull
    public final ConstraintLayout bookErrorLayout;
    @NonNull
    public final ConstraintLayout loadingLayout;
    @NonNull
    public final ConstraintLayout netErrorLayout;
    @NonNull
    public final View view65;
    @NonNull
    public final View view75;
    @NonNull
    public final View view77;
    @NonNull
    public final View view76;
    /**
     * The only field of type ReaderView.
     */
    @NonNull
    public final ReaderView readerView;
    @NonNull
    public final TextView textView86;
    @NonNull
    public final TextView textView85;
    @NonNull
    public final AppCompatImageView imageView22;
    @NonNull
    public final AppCompatImageView imageView23;
    /**
     * The DrawerLayout reference; drawers are opened and closed through its AndroidX methods such
     * as openDrawer and closeDrawer.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout frameLayout73;
    @NonNull
    public final ConstraintLayout layout73;
    @NonNull
    public final AppCompatSeekBar seekBar30;
    @NonNull
    public final ConstraintLayout layout66;
    @NonNull
    public final TextView textView68;
    @NonNull
    public final TextView textView69;
    @NonNull
    public final ConstraintLayout layout1;
    @NonNull
    public final ConstraintLayout layout61;
    @NonNull
    public final View view63;
    @NonNull
    public final View view64;
    @NonNull
    public final View view62;
    @NonNull
    public final ViewPager viewPager84;
    @NonNull
    public final AppCompatImageView imageView16;
    @NonNull
    public final AppCompatImageView imageView14;
    @NonNull
    public final TextView textView60;
    @NonNull
    public final TextView textView59;
    @NonNull
    public final View view89;
    @NonNull
    public final ConstraintLayout layout18;
    @NonNull
    public final View view91;
    @NonNull
    public final View viewSlot101;
    @NonNull
    public final View view93;
    @NonNull
    public final View view94;
    @NonNull
    public final TextView textView81;
    @NonNull
    public final TextView textView79;
    @NonNull
    public final TextView textView48;
    @NonNull
    public final TextView textView50;
    @NonNull
    public final TextView textView51;
    @NonNull
    public final TextView textView31;
    @NonNull
    public final TextView textView29;
    @NonNull
    public final TextView bookErrorText;
    @NonNull
    public final TextView loadingText;
    @NonNull
    public final TextView netErrorText;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView56;
    @NonNull
    public final View view3;
    /**
     * The four variables are public and not final; assigning a field directly skips whatever the
     * subclass setter does, so go through the setters.
     */
    @Bindable
    public ReaderConfigBean mReaderConfig;

    @Bindable
    public AccountBean mAccount;

    @Bindable
    public ReadingViewModel mViewModel;

    @Bindable
    public Presenter mPresenter;

    /**
     * Views are matched to fields by position only, and many parameters share a type (View,
     * TextView, AppCompatImageView, ConstraintLayout), so swapping two arguments in the subclass
     * call still compiles but stores the wrong view in a field. _localFieldCount sets how many
     * observable slots ViewDataBinding reserves for updateRegistration.
     */
    public ReadingActivityCoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View view01, View view02, View view03, AppCompatImageView imageView9, View view05, View view19, AppCompatImageView imageView53, AppCompatImageView imageView58, AppCompatImageView imageView52, AppCompatImageView imageView57, ConstraintLayout layout88, FrameLayout frameLayout91, View view41, View view32, View view35, View view38, View view44, AppCompatImageView imageView42, AppCompatImageView imageView33, AppCompatImageView imageView36, AppCompatImageView imageView39, AppCompatImageView imageView45, ConstraintLayout layout28, View viewSlot103, View viewSlot104, View viewSlot105, TextView textView43, TextView textView34, TextView textView37, TextView textView40, TextView textView46, ConstraintLayout layout47, View view33, View view34, View viewSlot108, View view36, View view37, AppCompatSeekBar seekBar49, ConstraintLayout layout70, View view24, View view26, View view27, View view25, View view82, ConstraintLayout layout83, View view87, View view84, ViewPager viewPager48, View view92, TextView textView55, TextView textView54, FrameLayout frameLayout52, AppCompatImageView imageView80, AppCompatImageView imageView78, LottieAnimationView lottieView55, AppCompatImageView imageView20, AppCompatImageView imageView21, AppCompatImageView imageView17, AppCompatImageView imageView15, ConstraintLayout bookErrorLayout, ConstraintLayout loadingLayout, ConstraintLayout netErrorLayout, View view65, View view75, View view77, View view76, ReaderView readerView, TextView textView86, TextView textView85, AppCompatImageView imageView22, AppCompatImageView imageView23, DrawerLayout drawerLayout, FrameLayout frameLayout73, ConstraintLayout layout73, AppCompatSeekBar seekBar30, ConstraintLayout layout66, TextView textView68, TextView textView69, ConstraintLayout layout1, ConstraintLayout layout61, View view63, View view64, View view62, ViewPager viewPager84, AppCompatImageView imageView16, AppCompatImageView imageView14, TextView textView60, TextView textView59, View view89, ConstraintLayout layout18, View view91, View viewSlot101, View view93, View view94, TextView textView81, TextView textView79, TextView textView48, TextView textView50, TextView textView51, TextView textView31, TextView textView29, TextView bookErrorText, TextView loadingText, TextView netErrorText, TextView textView10, TextView textView56, View view3) {
        // The language requires super to run first, so no view field is set while the
        // ViewDataBinding constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.view01 = view01;
        this.view02 = view02;
        this.view03 = view03;
        this.imageView9 = imageView9;
        this.view05 = view05;
        this.view19 = view19;
        this.imageView53 = imageView53;
        this.imageView58 = imageView58;
        this.imageView52 = imageView52;
        this.imageView57 = imageView57;
        this.layout88 = layout88;
        this.frameLayout91 = frameLayout91;
        this.view41 = view41;
        this.view32 = view32;
        this.view35 = view35;
        this.view38 = view38;
        this.view44 = view44;
        this.imageView42 = imageView42;
        this.imageView33 = imageView33;
        this.imageView36 = imageView36;
        this.imageView39 = imageView39;
        this.imageView45 = imageView45;
        this.layout28 = layout28;
        this.viewSlot103 = viewSlot103;
        this.viewSlot104 = viewSlot104;
        this.viewSlot105 = viewSlot105;
        this.textView43 = textView43;
        this.textView34 = textView34;
        this.textView37 = textView37;
        this.textView40 = textView40;
        this.textView46 = textView46;
        this.layout47 = layout47;
        this.view33 = view33;
        this.view34 = view34;
        this.viewSlot108 = viewSlot108;
        this.view36 = view36;
        this.view37 = view37;
        this.seekBar49 = seekBar49;
        this.layout70 = layout70;
        this.view24 = view24;
        this.view26 = view26;
        this.view27 = view27;
        this.view25 = view25;
        this.view82 = view82;
        this.layout83 = layout83;
        this.view87 = view87;
        this.view84 = view84;
        this.viewPager48 = viewPager48;
        this.view92 = view92;
        this.textView55 = textView55;
        this.textView54 = textView54;
        this.frameLayout52 = frameLayout52;
        this.imageView80 = imageView80;
        this.imageView78 = imageView78;
        this.lottieView55 = lottieView55;
        this.imageView20 = imageView20;
        this.imageView21 = imageView21;
        this.imageView17 = imageView17;
        this.imageView15 = imageView15;
        this.bookErrorLayout = bookErrorLayout;
        this.loadingLayout = loadingLayout;
        this.netErrorLayout = netErrorLayout;
        this.view65 = view65;
        this.view75 = view75;
        this.view77 = view77;
        this.view76 = view76;
        this.readerView = readerView;
        this.textView86 = textView86;
        this.textView85 = textView85;
        this.imageView22 = imageView22;
        this.imageView23 = imageView23;
        this.drawerLayout = drawerLayout;
        this.frameLayout73 = frameLayout73;
        this.layout73 = layout73;
        this.seekBar30 = seekBar30;
        this.layout66 = layout66;
        this.textView68 = textView68;
        this.textView69 = textView69;
        this.layout1 = layout1;
        this.layout61 = layout61;
        this.view63 = view63;
        this.view64 = view64;
        this.view62 = view62;
        this.viewPager84 = viewPager84;
        this.imageView16 = imageView16;
        this.imageView14 = imageView14;
        this.textView60 = textView60;
        this.textView59 = textView59;
        this.view89 = view89;
        this.layout18 = layout18;
        this.view91 = view91;
        this.viewSlot101 = viewSlot101;
        this.view93 = view93;
        this.view94 = view94;
        this.textView81 = textView81;
        this.textView79 = textView79;
        this.textView48 = textView48;
        this.textView50 = textView50;
        this.textView51 = textView51;
        this.textView31 = textView31;
        this.textView29 = textView29;
        this.bookErrorText = bookErrorText;
        this.loadingText = loadingText;
        this.netErrorText = netErrorText;
        this.textView10 = textView10;
        this.textView56 = textView56;
        this.view3 = view3;
    }

    /**
     * Returns the last value assigned to mReaderConfig, null if none has been.
     */
    @Nullable
    public ReaderConfigBean getReaderConfig() {
        // Only the reader config has a getter here; the account, view model and presenter can be
        // read only through their public fields.
        return this.mReaderConfig;
    }

    /**
     * The subclass decides how a new reader config is flagged and bound; null is allowed.
     */
    public abstract void setReaderConfig(@Nullable ReaderConfigBean ReaderConfig);

    /**
     * Null is accepted. This class keeps no mAccount state besides the public field.
     */
    public abstract void setAccount(@Nullable AccountBean Account);

    /**
     * Implemented by the subclass; null is allowed.
     */
    public abstract void setViewModel(@Nullable ReadingViewModel ViewModel);

    /**
     * Implemented by the subclass; null is allowed, and whether a tap then does anything depends
     * on how the subclass uses the presenter.
     */
    public abstract void setPresenter(@Nullable Presenter Presenter);

}
