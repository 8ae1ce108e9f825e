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
import com.selnerex.reading.reader.ReaderView;
import com.selnerex.reading.sundry.ReaderConfigBean;
import com.selnerex.reading.viewmodel.ReadingViewModel;

/**
 * Abstract binding for the reading screen layout. It holds a final reference to each view the
 * layout exposes and the four bindable variables. Subclasses implement the setters and the binding
 * logic.
 */
public abstract class ReadingActivityCoreBinding extends ViewDataBinding {
    @NonNull
    public final View view01;
    @NonNull
    public final View view02;
    @NonNull
    public final View view03;
    @NonNull
    public final AppCompatImageView image04;
    @NonNull
    public final View view05;
    @NonNull
    public final View view06;
    @NonNull
    public final AppCompatImageView image07;
    @NonNull
    public final AppCompatImageView image08;
    @NonNull
    public final AppCompatImageView image09;
    @NonNull
    public final AppCompatImageView image10;
    @NonNull
    public final ConstraintLayout layout11;
    @NonNull
    public final FrameLayout frameLayout12;
    @NonNull
    public final View view13;
    @NonNull
    public final View view14;
    @NonNull
    public final View view15;
    @NonNull
    public final View view16;
    @NonNull
    public final View view17;
    @NonNull
    public final AppCompatImageView image18;
    @NonNull
    public final AppCompatImageView image19;
    @NonNull
    public final AppCompatImageView image20;
    @NonNull
    public final AppCompatImageView image21;
    @NonNull
    public final AppCompatImageView image22;
    @NonNull
    public final ConstraintLayout layout23;
    @NonNull
    public final View view24;
    @NonNull
    public final View view25;
    @NonNull
    public final View view26;
    @NonNull
    public final TextView text27;
    @NonNull
    public final TextView text28;
    @NonNull
    public final TextView text29;
    @NonNull
    public final TextView text30;
    @NonNull
    public final TextView text31;
    @NonNull
    public final ConstraintLayout layout32;
    @NonNull
    public final View view33;
    @NonNull
    public final View view34;
    @NonNull
    public final View view35;
    @NonNull
    public final View view36;
    @NonNull
    public final View view37;
    @NonNull
    public final AppCompatSeekBar seekBar38;
    @NonNull
    public final ConstraintLayout layout39;
    @NonNull
    public final View view40;
    @NonNull
    public final View view41;
    @NonNull
    public final View view42;
    @NonNull
    public final View view43;
    @NonNull
    public final View view44;
    @NonNull
    public final ConstraintLayout layout45;
    @NonNull
    public final View view46;
    @NonNull
    public final View view47;
    @NonNull
    public final ViewPager viewPager48;
    @NonNull
    public final View view49;
    @NonNull
    public final TextView text50;
    @NonNull
    public final TextView text51;
    @NonNull
    public final FrameLayout frameLayout52;
    @NonNull
    public final AppCompatImageView image53;
    @NonNull
    public final AppCompatImageView image54;
    @NonNull
    public final LottieAnimationView lottieView55;
    @NonNull
    public final AppCompatImageView image56;
    @NonNull
    public final AppCompatImageView image57;
    @NonNull
    public final AppCompatImageView image58;
    @NonNull
    public final AppCompatImageView image59;
    @NonNull
    public final ConstraintLayout layout60;
    @NonNull
    public final ConstraintLayout layout61;
    @NonNull
    public final ConstraintLayout layout62;
    @NonNull
    public final View view63;
    @NonNull
    public final View view64;
    @NonNull
    public final View view65;
    @NonNull
    public final View view66;
    @NonNull
    public final ReaderView readerView;
    @NonNull
    public final TextView text68;
    @NonNull
    public final TextView text69;
    @NonNull
    public final AppCompatImageView image70;
    @NonNull
    public final AppCompatImageView image71;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout frameLayout73;
    @NonNull
    public final ConstraintLayout layout74;
    @NonNull
    public final AppCompatSeekBar seekBar75;
    @NonNull
    public final ConstraintLayout layout76;
    @NonNull
    public final TextView text77;
    @NonNull
    public final TextView text78;
    @NonNull
    public final ConstraintLayout layout79;
    @NonNull
    public final ConstraintLayout layout80;
    @NonNull
    public final View view81;
    @NonNull
    public final View view82;
    @NonNull
    public final View view83;
    @NonNull
    public final ViewPager viewPager84;
    @NonNull
    public final AppCompatImageView image85;
    @NonNull
    public final AppCompatImageView image86;
    @NonNull
    public final TextView text87;
    @NonNull
    public final TextView text88;
    @NonNull
    public final View view89;
    @NonNull
    public final ConstraintLayout layout90;
    @NonNull
    public final View view91;
    @NonNull
    public final View view92;
    @NonNull
    public final View view93;
    @NonNull
    public final View view94;
    @NonNull
    public final TextView text95;
    @NonNull
    public final TextView text96;
    @NonNull
    public final TextView text97;
    @NonNull
    public final TextView text98;
    @NonNull
    public final TextView text99;
    @NonNull
    public final TextView text100;
    @NonNull
    public final TextView text101;
    @NonNull
    public final TextView text102;
    @NonNull
    public final TextView text103;
    @NonNull
    public final TextView text104;
    @NonNull
    public final TextView text105;
    @NonNull
    public final TextView text106;
    @NonNull
    public final View view107;
    /**
     * This class never writes the four bindable fields, so they stay null until assigned
     * elsewhere. They are public, so a direct write skips whatever a setter does.
     */
    @Bindable
    public ReaderConfigBean readerConfig;

    @Bindable
    public AccountBean account;

    @Bindable
    public ReadingViewModel viewModel;

    @Bindable
    public Presenter presenter;

    /**
     * The parameter order is the contract with subclasses. Many parameters share a type (View,
     * TextView, AppCompatImageView), so an argument shifted by one still compiles and stores the
     * wrong view in a field. _localFieldCount goes unchanged to ViewDataBinding and sets how many
     * observed-field slots the binding has.
     */
    public ReadingActivityCoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View view01, View view02, View view03, AppCompatImageView image04, View view05, View view06, AppCompatImageView image07, AppCompatImageView image08, AppCompatImageView image09, AppCompatImageView image10, ConstraintLayout layout11, FrameLayout frameLayout12, View view13, View view14, View view15, View view16, View view17, AppCompatImageView image18, AppCompatImageView image19, AppCompatImageView image20, AppCompatImageView image21, AppCompatImageView image22, ConstraintLayout layout23, View view24, View view25, View view26, TextView text27, TextView text28, TextView text29, TextView text30, TextView text31, ConstraintLayout layout32, View view33, View view34, View view35, View view36, View view37, AppCompatSeekBar seekBar38, ConstraintLayout layout39, View view40, View view41, View view42, View view43, View view44, ConstraintLayout layout45, View view46, View view47, ViewPager viewPager48, View view49, TextView text50, TextView text51, FrameLayout frameLayout52, AppCompatImageView image53, AppCompatImageView image54, LottieAnimationView lottieView55, AppCompatImageView image56, AppCompatImageView image57, AppCompatImageView image58, AppCompatImageView image59, ConstraintLayout layout60, ConstraintLayout layout61, ConstraintLayout layout62, View view63, View view64, View view65, View view66, ReaderView readerView, TextView text68, TextView text69, AppCompatImageView image70, AppCompatImageView image71, DrawerLayout drawerLayout, FrameLayout frameLayout73, ConstraintLayout layout74, AppCompatSeekBar seekBar75, ConstraintLayout layout76, TextView text77, TextView text78, ConstraintLayout layout79, ConstraintLayout layout80, View view81, View view82, View view83, ViewPager viewPager84, AppCompatImageView image85, AppCompatImageView image86, TextView text87, TextView text88, View view89, ConstraintLayout layout90, View view91, View view92, View view93, View view94, TextView text95, TextView text96, TextView text97, TextView text98, TextView text99, TextView text100, TextView text101, TextView text102, TextView text103, TextView text104, TextView text105, TextView text106, View view107) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment only copies the reference. No view is checked, tagged or changed here.
        this.view01 = view01;
        this.view02 = view02;
        this.view03 = view03;
        this.image04 = image04;
        this.view05 = view05;
        this.view06 = view06;
        this.image07 = image07;
        this.image08 = image08;
        this.image09 = image09;
        this.image10 = image10;
        this.layout11 = layout11;
        this.frameLayout12 = frameLayout12;
        this.view13 = view13;
        this.view14 = view14;
        this.view15 = view15;
        this.view16 = view16;
        this.view17 = view17;
        this.image18 = image18;
        this.image19 = image19;
        this.image20 = image20;
        this.image21 = image21;
        this.image22 = image22;
        this.layout23 = layout23;
        this.view24 = view24;
        this.view25 = view25;
        this.view26 = view26;
        this.text27 = text27;
        this.text28 = text28;
        this.text29 = text29;
        this.text30 = text30;
        this.text31 = text31;
        this.layout32 = layout32;
        this.view33 = view33;
        this.view34 = view34;
        this.view35 = view35;
        this.view36 = view36;
        this.view37 = view37;
        this.seekBar38 = seekBar38;
        this.layout39 = layout39;
        this.view40 = view40;
        this.view41 = view41;
        this.view42 = view42;
        this.view43 = view43;
        this.view44 = view44;
        this.layout45 = layout45;
        this.view46 = view46;
        this.view47 = view47;
        this.viewPager48 = viewPager48;
        this.view49 = view49;
        this.text50 = text50;
        this.text51 = text51;
        this.frameLayout52 = frameLayout52;
        this.image53 = image53;
        this.image54 = image54;
        this.lottieView55 = lottieView55;
        this.image56 = image56;
        this.image57 = image57;
        this.image58 = image58;
        this.image59 = image59;
        this.layout60 = layout60;
        this.layout61 = layout61;
        this.layout62 = layout62;
        this.view63 = view63;
        this.view64 = view64;
        this.view65 = view65;
        this.view66 = view66;
        this.readerView = readerView;
        this.text68 = text68;
        this.text69 = text69;
        this.image70 = image70;
        this.image71 = image71;
        this.drawerLayout = drawerLayout;
        this.frameLayout73 = frameLayout73;
        this.layout74 = layout74;
        this.seekBar75 = seekBar75;
        this.layout76 = layout76;
        this.text77 = text77;
        this.text78 = text78;
        this.layout79 = layout79;
        this.layout80 = layout80;
        this.view81 = view81;
        this.view82 = view82;
        this.view83 = view83;
        this.viewPager84 = viewPager84;
        this.image85 = image85;
        this.image86 = image86;
        this.text87 = text87;
        this.text88 = text88;
        this.view89 = view89;
        this.layout90 = layout90;
        this.view91 = view91;
        this.view92 = view92;
        this.view93 = view93;
        this.view94 = view94;
        this.text95 = text95;
        this.text96 = text96;
        this.text97 = text97;
        this.text98 = text98;
        this.text99 = text99;
        this.text100 = text100;
        this.text101 = text101;
        this.text102 = text102;
        this.text103 = text103;
        this.text104 = text104;
        this.text105 = text105;
        this.text106 = text106;
        this.view107 = view107;
    }

    /**
     * Returns the last value assigned to readerConfig, null if none has been.
     */
    @Nullable
    public ReaderConfigBean getReaderConfig() {
        return this.readerConfig;
    }

    /**
     * Null is accepted, as the annotation states. What a new value triggers is up to the subclass.
     */
    public abstract void setReaderConfig(@Nullable ReaderConfigBean ReaderConfig);

    /**
     * Null is accepted. This class keeps no account state besides the public field.
     */
    public abstract void setAccount(@Nullable AccountBean Account);

    /**
     * Null is accepted. The view model is read only through the subclass's bindings.
     */
    public abstract void setViewModel(@Nullable ReadingViewModel ViewModel);

    /**
     * Null is accepted. No click handling is set up in this class.
     */
    public abstract void setPresenter(@Nullable Presenter Presenter);

}
