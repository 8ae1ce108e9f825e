/*
 * Holds final references to the reader screen's views and four bindable variables (reader config,
 * view model, account and presenter) that a concrete subclass binds into those views. The
 * constructor receives every view by position after the binding component, root and local field
 * count. It hands those first three to ViewDataBinding and stores each view once. The four setters
 * are abstract, so the subclass decides what each one marks dirty and how the views are refreshed.
 * The getters only return whatever the matching field currently holds, which is null until
 * something assigns it.
 */
package com.selnerex.read.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selnerex.config.base.Presenter;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.read.reader.ReaderView;
import com.selnerex.read.sundry.ReaderConfigBean;
import com.selnerex.read.viewmodel.ReadCoreViewModel;
import com.selnerex.widget.verticalSeekBar.VerticalSeekBar;
import com.selnerex.widget.verticalSeekBar.VerticalSeekBarWrapper;

/**
 * Abstract because setViewModel, setAccount, setPresenter and setReaderConfig have no body here,
 * so a concrete binding must implement all four before it can be built. Every view is a public
 * final field and can never be reassigned after construction.
 */
public abstract class ReadActivityReadCoreBinding extends ViewDataBinding {
    /**
     * Unlike the other numbered image views, this one is a plain ImageView, so methods that only
     * AppCompatImageView has can't be reached through this field without a cast.
     */
    @NonNull
    public final ImageView imageView31;
    /**
     * The numeric suffixes on view1 to view27, imageView1 to imageView31 and textView1 to
     * textView30 are names only. Nothing in this class indexes by them, and the sequences skip
     * some numbers, such as imageView9 and view14.
     */
    @NonNull
    public final View view1;
    @NonNull
    public final AppCompatImageView imageView1;
    @NonNull
    public final AppCompatImageView imageView2;
    @NonNull
    public final View view2;
    @NonNull
    public final AppCompatImageView imageView3;
    @NonNull
    public final AppCompatImageView imageView4;
    @NonNull
    public final View view3;
    @NonNull
    public final AppCompatImageView imageView5;
    @NonNull
    public final AppCompatImageView imageView6;
    @NonNull
    public final View view4;
    @NonNull
    public final AppCompatImageView imageView7;
    @NonNull
    public final AppCompatImageView imageView8;
    @NonNull
    public final View view5;
    @NonNull
    public final View view6;
    @NonNull
    public final View view7;
    @NonNull
    public final View view8;
    @NonNull
    public final View view9;
    @NonNull
    public final View view10;
    /**
     * areaAnimMode, bottomMenu, catalogueMenu, setMenu, topMenu and the other ConstraintLayout
     * fields keep that type, so ConstraintLayout methods are reachable on them without a cast.
     */
    @NonNull
    public final ConstraintLayout areaAnimMode;
    @NonNull
    public final View view11;
    @NonNull
    public final View view12;
    @NonNull
    public final View view13;
    @NonNull
    public final ConstraintLayout bottomMenu;
    /**
     * Typed as plain View rather than a button class, so only View methods such as
     * setOnClickListener or setVisibility are available through it without a cast.
     */
    @NonNull
    public final View btnAddBookshelf;
    @NonNull
    public final View view15;
    @NonNull
    public final View view16;
    @NonNull
    public final View view17;
    @NonNull
    public final View view18;
    @NonNull
    public final ConstraintLayout catalogueMenu;
    @NonNull
    public final ConstraintLayout layout4;
    @NonNull
    public final AppCompatImageView ivAnimChooseBg;
    @NonNull
    public final AppCompatImageView imageView10;
    @NonNull
    public final AppCompatImageView imageView11;
    @NonNull
    public final AppCompatImageView imageView12;
    @NonNull
    public final AppCompatImageView imageView13;
    @NonNull
    public final AppCompatImageView imageView14;
    @NonNull
    public final AppCompatImageView imageView15;
    @NonNull
    public final AppCompatImageView imageView16;
    @NonNull
    public final AppCompatImageView imageView17;
    @NonNull
    public final AppCompatImageView imageView18;
    @NonNull
    public final View view19;
    @NonNull
    public final AppCompatImageView imageView19;
    @NonNull
    public final AppCompatImageView imageView20;
    @NonNull
    public final AppCompatImageView imageView21;
    @NonNull
    public final AppCompatImageView imageView22;
    /**
     * The three LottieAnimationView fields keep their Lottie type, so callers can use Lottie's own
     * methods, such as playAnimation or cancelAnimation, on them directly.
     */
    @NonNull
    public final LottieAnimationView ivReaderLoadError;
    @NonNull
    public final LottieAnimationView ivReaderLoadNetError;
    @NonNull
    public final LottieAnimationView ivReaderLoading;
    @NonNull
    public final AppCompatImageView imageView23;
    @NonNull
    public final AppCompatImageView imageView24;
    @NonNull
    public final AppCompatImageView imageView25;
    @NonNull
    public final AppCompatImageView imageView26;
    @NonNull
    public final AppCompatImageView imageView27;
    @NonNull
    public final AppCompatImageView imageView28;
    @NonNull
    public final AppCompatImageView imageView29;
    @NonNull
    public final AppCompatImageView imageView30;
    @NonNull
    public final ConstraintLayout layoutStatusReaderBookError;
    @NonNull
    public final ConstraintLayout layout6;
    @NonNull
    public final ConstraintLayout layout7;
    /**
     * As with any RecyclerView, rows appear only after a layout manager and an adapter are set on
     * it. The constructor only stores the reference.
     */
    @NonNull
    public final RecyclerView listChapter;
    /**
     * listChapterSeekbar and listChapterSeekbarWrapper arrive as two independent arguments, and
     * nothing here checks that one contains the other.
     */
    @NonNull
    public final VerticalSeekBar listChapterSeekbar;
    @NonNull
    public final VerticalSeekBarWrapper listChapterSeekbarWrapper;
    @NonNull
    public final View view20;
    /**
     * This class sets neither a range nor a listener on readBrightnessProgress or readingProgress.
     * Progress on each bar stays within whatever min and max are configured on it elsewhere.
     */
    @NonNull
    public final AppCompatSeekBar readBrightnessProgress;
    @NonNull
    public final ConstraintLayout layout8;
    @Bindable
    public ReaderConfigBean mReaderConfig;
    @Bindable
    public ReadCoreViewModel mViewModel;
    /**
     * Like mViewModel, mAccount and mPresenter are only held by reference here; nothing in this
     * class reads them except their getters.
     */
    @Bindable
    public AccountBean mAccount;
    @Bindable
    public Presenter mPresenter;
    /**
     * reader and the fields after it are declared after the bindable variables. In the
     * constructor, reader directly follows layout8; only the constructor signature fixes
     * argument order.
     */
    @NonNull
    public final ReaderView reader;
    @NonNull
    public final AppCompatSeekBar readingProgress;
    @NonNull
    public final ConstraintLayout rootReader;
    @NonNull
    public final ConstraintLayout setMenu;
    @NonNull
    public final View view21;
    @NonNull
    public final View view22;
    @NonNull
    public final View view23;
    @NonNull
    public final View view24;
    @NonNull
    public final View view25;
    @NonNull
    public final ConstraintLayout topMenu;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView textView16;
    @NonNull
    public final TextView textView17;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textView20;
    @NonNull
    public final TextView textView21;
    @NonNull
    public final TextView textView22;
    @NonNull
    public final TextView textView23;
    @NonNull
    public final TextView textView24;
    @NonNull
    public final TextView textView25;
    @NonNull
    public final TextView textView26;
    @NonNull
    public final TextView textView27;
    @NonNull
    public final TextView textView28;
    @NonNull
    public final TextView textView29;
    @NonNull
    public final TextView textView30;
    @NonNull
    public final View view26;
    @NonNull
    public final View view27;

    /**
     * Every argument is positional, and many share a type (View, AppCompatImageView, TextView).
     * Two swapped arguments of the same type still compile and bind the wrong view to a field, so
     * callers must keep exactly this order. imageView31 is typed ImageView, not
     * AppCompatImageView, and sits between imageView30 and layoutStatusReaderBookError.
     */
    public ReadActivityReadCoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View view1, AppCompatImageView imageView1, AppCompatImageView imageView2, View view2, AppCompatImageView imageView3, AppCompatImageView imageView4, View view3, AppCompatImageView imageView5, AppCompatImageView imageView6, View view4, AppCompatImageView imageView7, AppCompatImageView imageView8, View view5, View view6, View view7, View view8, View view9, View view10, ConstraintLayout areaAnimMode, View view11, View view12, View view13, ConstraintLayout bottomMenu, View btnAddBookshelf, View view15, View view16, View view17,
                                      View view18, ConstraintLayout catalogueMenu, ConstraintLayout layout4, AppCompatImageView ivAnimChooseBg, AppCompatImageView imageView10, AppCompatImageView imageView11, AppCompatImageView imageView12, AppCompatImageView imageView13, AppCompatImageView imageView14, AppCompatImageView imageView15, AppCompatImageView imageView16,
                                      AppCompatImageView imageView17, AppCompatImageView imageView18, View view19, AppCompatImageView imageView19, AppCompatImageView imageView20, AppCompatImageView imageView21, AppCompatImageView imageView22, LottieAnimationView ivReaderLoadError,
                                      LottieAnimationView ivReaderLoadNetError, LottieAnimationView ivReaderLoading, AppCompatImageView imageView23, AppCompatImageView imageView24, AppCompatImageView imageView25, AppCompatImageView imageView26, AppCompatImageView imageView27, AppCompatImageView imageView28, AppCompatImageView imageView29, AppCompatImageView imageView30,
                                      ImageView imageView31, ConstraintLayout layoutStatusReaderBookError, ConstraintLayout layout6, ConstraintLayout layout7, RecyclerView listChapter, VerticalSeekBar listChapterSeekbar, VerticalSeekBarWrapper listChapterSeekbarWrapper, View view20, AppCompatSeekBar readBrightnessProgress, ConstraintLayout layout8,
                                      ReaderView reader, AppCompatSeekBar readingProgress, ConstraintLayout rootReader, ConstraintLayout setMenu, View view21, View view22, View view23, View view24, View view25, ConstraintLayout topMenu, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6,
                                      TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView22, TextView textView23,
                                      TextView textView24, TextView textView25, TextView textView26, TextView textView27, TextView textView28, TextView textView29, TextView textView30, View view26, View view27) {
        // Passes the binding component, root and local field count up first, as Java requires
        // before any field is set. The count sizes ViewDataBinding's table of observed fields, so
        // every localFieldId a subclass registers must be below it.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow the field declarations, not the parameter list, but each line is
        // independent, so their order has no effect. An argument that is null despite @NonNull is
        // stored as is, because nothing here checks the annotations at run time.
        this.imageView31 = imageView31;
        this.view1 = view1;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.view2 = view2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.view3 = view3;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.view4 = view4;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.areaAnimMode = areaAnimMode;
        this.view11 = view11;
        this.view12 = view12;
        this.view13 = view13;
        this.bottomMenu = bottomMenu;
        this.btnAddBookshelf = btnAddBookshelf;
        this.view15 = view15;
        this.view16 = view16;
        this.view17 = view17;
        this.view18 = view18;
        this.catalogueMenu = catalogueMenu;
        this.layout4 = layout4;
        this.ivAnimChooseBg = ivAnimChooseBg;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        this.imageView17 = imageView17;
        this.imageView18 = imageView18;
        this.view19 = view19;
        this.imageView19 = imageView19;
        this.imageView20 = imageView20;
        this.imageView21 = imageView21;
        this.imageView22 = imageView22;
        this.ivReaderLoadError = ivReaderLoadError;
        this.ivReaderLoadNetError = ivReaderLoadNetError;
        this.ivReaderLoading = ivReaderLoading;
        this.imageView23 = imageView23;
        this.imageView24 = imageView24;
        this.imageView25 = imageView25;
        this.imageView26 = imageView26;
        this.imageView27 = imageView27;
        this.imageView28 = imageView28;
        this.imageView29 = imageView29;
        this.imageView30 = imageView30;
        this.layoutStatusReaderBookError = layoutStatusReaderBookError;
        this.layout6 = layout6;
        this.layout7 = layout7;
        this.listChapter = listChapter;
        this.listChapterSeekbar = listChapterSeekbar;
        this.listChapterSeekbarWrapper = listChapterSeekbarWrapper;
        this.view20 = view20;
        this.readBrightnessProgress = readBrightnessProgress;
        this.layout8 = layout8;
        this.reader = reader;
        this.readingProgress = readingProgress;
        this.rootReader = rootReader;
        this.setMenu = setMenu;
        this.view21 = view21;
        this.view22 = view22;
        this.view23 = view23;
        this.view24 = view24;
        this.view25 = view25;
        this.topMenu = topMenu;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.view26 = view26;
        this.view27 = view27;
    }

    public abstract void setViewModel(@Nullable ReadCoreViewModel viewModel);

    public abstract void setAccount(@Nullable AccountBean account);
    public abstract void setPresenter(@Nullable Presenter presenter);
    public abstract void setReaderConfig(@Nullable ReaderConfigBean readerConfig);
    /**
     * Each getter returns the field as last written, whether by a setter or by direct assignment,
     * and returns null until one of those has run. It reads the field without taking the binding's
     * lock.
     */
    @Nullable
    public ReaderConfigBean getReaderConfig() {
        return mReaderConfig;
    }

    @Nullable
    public ReadCoreViewModel getViewModel() {
        return mViewModel;
    }
    @Nullable
    public AccountBean getAccount() {
        return mAccount;
    }
    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }
}
