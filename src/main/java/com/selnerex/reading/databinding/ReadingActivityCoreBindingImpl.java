/*
 * Binds the reading screen's views to a ReadingViewModel, a ReaderConfigBean and a Presenter.
 * Setters and the onChange handlers only set bits in mDirtyFlags and ask the base class for a
 * rebind. executeBindings later copies and clears those bits, re-reads only the LiveData and
 * config values whose bits are set, re-registers observers on them, and writes colors, visibility,
 * clickability, text and reader settings. Bits 36 to 63 and the bits of the local copy of
 * mDirtyFlags_1 record which side of each condition was taken, so only the colors and LiveData
 * that side needs are read. Every click listener ends in the presenter's onClick.
 */
package com.selnerex.reading.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.selnerex.config.tool.BindingToolKt;
import com.selnerex.reading.BR;
import com.selnerex.reading.R;
import com.selnerex.reading.reader.PageStyle;
import com.selnerex.reading.sundry.ReaderConfigBean;
import com.selnerex.reading.viewmodel.ReadingViewModel;

import com.novel.reader.adapter.PageStyleBinder;
import app.reader.settings.TurnSpeed;
import app.reader.settings.ShadowLevel;
import app.reader.settings.LoadState;
import app.reader.settings.PageTurnMode;
import app.reader.settings.ScaleLevel;
import com.selnerex.reading.generated.callback.ClickDispatcher;

public class ReadingActivityCoreBindingImpl extends ReadingActivityCoreBinding implements ClickDispatcher.ClickCallback {

    /**
     * Null, so mapBindings gets no table of included layouts and this binding creates no child
     * bindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to slots 93 to 114 of the array that
     * mapBindings fills. Slots 0 to 92 hold the views found through their binding tags, so the two
     * ranges must not overlap.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once when the class loads and shared by every instance through the first
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index here must agree with the cast the second constructor applies to that slot;
        // slot 93, for example, is cast there to LottieAnimationView.
        sViewsWithIds.put(R.id.img_reader_loading, 93);
        sViewsWithIds.put(R.id.area_img_reader_net_error, 94);
        sViewsWithIds.put(R.id.area_img_reader_book_error, 95);
        sViewsWithIds.put(R.id.area_reader_minor_top, 96);
        sViewsWithIds.put(R.id.area_top_menu_content, 97);
        sViewsWithIds.put(R.id.top_menu_separator1, 98);
        sViewsWithIds.put(R.id.top_menu_separator4, 99);
        sViewsWithIds.put(R.id.top_menu_separator3, 100);
        sViewsWithIds.put(R.id.top_menu_separator2, 101);
        sViewsWithIds.put(R.id.flBottomView, 102);
        sViewsWithIds.put(R.id.bottom_menu_part1, 103);
        sViewsWithIds.put(R.id.bottom_menu_part2, 104);
        sViewsWithIds.put(R.id.bottom_menu_part3, 105);
        sViewsWithIds.put(R.id.brightness_menu_part1, 106);
        sViewsWithIds.put(R.id.brightness_menu_part2, 107);
        sViewsWithIds.put(R.id.brightness_menu_part3, 108);
        sViewsWithIds.put(R.id.brightness_menu_part4, 109);
        sViewsWithIds.put(R.id.brightness_menu_part5, 110);
        // Slots 111 and 113 are both cast to ViewPager in the base constructor call, and slot 114
        // to FrameLayout, so these three ids must name views of those types.
        sViewsWithIds.put(R.id.set_viewpager, 111);
        sViewsWithIds.put(R.id.title_area, 112);
        sViewsWithIds.put(R.id.catalogue_viewpager, 113);
        sViewsWithIds.put(R.id.reading_drawerView, 114);
    }
    // views
    @NonNull
    public final AppCompatImageView mboundView12;
    /**
     * mboundView67 gets its image tint from the page style's secondary color (buttonColor), and
     * only on API 21 and above.
     */
    @NonNull
    public final AppCompatImageView mboundView67;
    /**
     * mboundView7 is tinted with the page style's primary color (accentColor), again only on API
     * 21 and above.
     */
    @NonNull
    public final AppCompatImageView mboundView7;
    /**
     * mboundView71 shares buttonColor with mboundView67 and mboundView74, so the three change
     * together when the page style changes.
     */
    @NonNull
    public final AppCompatImageView mboundView71;
    /**
     * mboundView72 takes secondaryTextColor as its text color and, when the in-shelf LiveData or
     * the view model changes, one of two string resources chosen by that boolean.
     */
    @NonNull
    public final TextView mboundView72;
    /**
     * mboundView74 is tinted with buttonColor as well.
     */
    @NonNull
    public final AppCompatImageView mboundView74;
    /**
     * mboundView89 only receives a ColorDrawable background built from the page style's overlay
     * color (maskColor).
     */
    @NonNull
    public final View mboundView89;
    /**
     * mboundView90 only receives accentColor as its text color.
     */
    @NonNull
    public final TextView mboundView90;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    /**
     * Set on textView85 through ViewBindingAdapter.setOnClick, which also applies a clickable
     * flag.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback23;
    /**
     * Set on view41 together with the menu clickable flag.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    /**
     * Set on view32 together with the menu clickable flag.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    /**
     * Set on view77 together with the entry-enabled flag.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback21;
    /**
     * Set on view82 with a plain setOnClickListener during a full rebind, so no state switches its
     * clickability.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback22;
    /**
     * Set on view35 together with the menu clickable flag.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    /**
     * Set on textView29 together with the menu clickable flag.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    /**
     * Set on layout70 together with the progress clickable flag.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback19;
    /**
     * Set on view75 together with the entry clickable flag.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback20;
    /**
     * Set on textView31 together with the menu clickable flag.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    /**
     * Set on view26 together with the progress clickable flag.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Set on textView60, the label that is clickable while the second switch is on.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback17;
    /**
     * Set on view25 together with the progress clickable flag.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    /**
     * Set on view65 together with the progress clickable flag.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback18;
    /**
     * Set on view27 together with the progress clickable flag.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    /**
     * Set on textView54, the label that is clickable while the first switch is off.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    /**
     * Set on textView59, the label that is clickable while the second switch is off.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback16;
    /**
     * Set on textView55, the label that is clickable while the first switch is on.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback15;
    /**
     * Set on textView86 together with its catalogue-dependent clickable flag.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback24;
    /**
     * Set on layout88 with a plain setOnClickListener during a full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback25;
    /**
     * Set on view24 together with the progress clickable flag.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Set on netErrorLayout together with the error-retry clickable flag.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Set on view44 together with the menu clickable flag.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    /**
     * Set on bookErrorLayout together with the error-retry clickable flag.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    // Dirty flags; the second long holds the flags beyond the first 64.
    public long mDirtyFlags = -1L;
    /**
     * Once the constructor's invalidateAll has run, the shown code only ever writes zero to this
     * field. The bits executeBindings adds go to its local copy, which is discarded at the end of
     * the pass.
     */
    public long mDirtyFlags_1 = -1L;

    /**
     * Walks the inflated tree from root into a 115-slot array: tagged views fill slots 0 to 92,
     * and the id-only views listed in sViewsWithIds fill 93 to 114.
     */
    public ReadingActivityCoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 115, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the base class the slots it keeps as named fields, in the exact order of its
     * constructor parameters.
     */
    public ReadingActivityCoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 23 is the number of observable slots, matching the local field ids 0 to 22 that
        // onFieldChange switches on; every cast below must match the real view type at that slot,
        // or a ClassCastException is thrown here.
        super(bindingComponent, root, 23
            , (android.view.View) bindings[95]
            , (android.view.View) bindings[94]
            , (android.view.View) bindings[96]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.view.View) bindings[97]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[58]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[88]
            , (android.widget.FrameLayout) bindings[91]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.view.View) bindings[103]
            , (android.view.View) bindings[104]
            , (android.view.View) bindings[105]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.view.View) bindings[106]
            , (android.view.View) bindings[107]
            , (android.view.View) bindings[108]
            , (android.view.View) bindings[109]
            , (android.view.View) bindings[110]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[82]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
            , (android.view.View) bindings[87]
            , (android.view.View) bindings[84]
            , (androidx.viewpager.widget.ViewPager) bindings[113]
            , (android.view.View) bindings[92]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[54]
            , (android.widget.FrameLayout) bindings[102]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[80]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[78]
            , (com.airbnb.lottie.LottieAnimationView) bindings[93]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[65]
            , (android.view.View) bindings[75]
            , (android.view.View) bindings[77]
            , (android.view.View) bindings[76]
            , (com.selnerex.read.reader.ReaderView) bindings[2]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[85]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[114]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (android.view.View) bindings[63]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[62]
            , (androidx.viewpager.widget.ViewPager) bindings[111]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[59]
            , (android.view.View) bindings[112]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.view.View) bindings[98]
            , (android.view.View) bindings[101]
            , (android.view.View) bindings[100]
            , (android.view.View) bindings[99]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[56]
            , (android.view.View) bindings[3]
            );
        // Bound views were found through their binding tags; clearing each tag once the view sits
        // in its field leaves the tag free for other use.
        this.imageView9.setTag(null);
        this.view19.setTag(null);
        this.imageView53.setTag(null);
        this.imageView58.setTag(null);
        this.imageView52.setTag(null);
        this.imageView57.setTag(null);
        this.layout88.setTag(null);
        this.frameLayout91.setTag(null);
        this.view41.setTag(null);
        this.view32.setTag(null);
        this.view35.setTag(null);
        this.view38.setTag(null);
        this.view44.setTag(null);
        this.imageView42.setTag(null);
        this.imageView33.setTag(null);
        this.imageView36.setTag(null);
        this.imageView39.setTag(null);
        this.imageView45.setTag(null);
        this.layout28.setTag(null);
        this.textView43.setTag(null);
        this.textView34.setTag(null);
        this.textView37.setTag(null);
        this.textView40.setTag(null);
        this.textView46.setTag(null);
        this.layout47.setTag(null);
        this.seekBar49.setTag(null);
        this.layout70.setTag(null);
        this.view24.setTag(null);
        this.view26.setTag(null);
        this.view27.setTag(null);
        this.view25.setTag(null);
        this.view82.setTag(null);
        this.layout83.setTag(null);
        this.view87.setTag(null);
        this.view84.setTag(null);
        this.view92.setTag(null);
        this.textView55.setTag(null);
        this.textView54.setTag(null);
        this.imageView80.setTag(null);
        this.imageView78.setTag(null);
        this.imageView20.setTag(null);
        this.imageView21.setTag(null);
        this.imageView17.setTag(null);
        this.imageView15.setTag(null);
        this.bookErrorLayout.setTag(null);
        this.loadingLayout.setTag(null);
        this.netErrorLayout.setTag(null);
        // Views with no named field in the base class are read from their slots here and then have
        // their tags cleared, the same as the others.
        this.mboundView12 = (AppCompatImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView67 = (AppCompatImageView) bindings[67];
        this.mboundView67.setTag(null);
        this.mboundView7 = (AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (AppCompatImageView) bindings[71];
        this.mboundView71.setTag(null);
        this.mboundView72 = (TextView) bindings[72];
        this.mboundView72.setTag(null);
        this.mboundView74 = (AppCompatImageView) bindings[74];
        this.mboundView74.setTag(null);
        this.mboundView89 = (View) bindings[89];
        this.mboundView89.setTag(null);
        this.mboundView90 = (TextView) bindings[90];
        this.mboundView90.setTag(null);
        this.view65.setTag(null);
        this.view75.setTag(null);
        this.view77.setTag(null);
        this.view76.setTag(null);
        this.readerView.setTag(null);
        this.textView86.setTag(null);
        this.textView85.setTag(null);
        this.imageView22.setTag(null);
        this.imageView23.setTag(null);
        this.drawerLayout.setTag(null);
        this.layout73.setTag(null);
        this.seekBar30.setTag(null);
        this.layout66.setTag(null);
        this.textView68.setTag(null);
        this.textView69.setTag(null);
        this.layout1.setTag(null);
        this.layout61.setTag(null);
        this.view63.setTag(null);
        this.view64.setTag(null);
        this.view62.setTag(null);
        this.imageView16.setTag(null);
        this.imageView14.setTag(null);
        this.textView60.setTag(null);
        this.textView59.setTag(null);
        this.layout18.setTag(null);
        this.textView81.setTag(null);
        this.textView79.setTag(null);
        this.textView48.setTag(null);
        this.textView50.setTag(null);
        this.textView51.setTag(null);
        this.textView31.setTag(null);
        this.textView29.setTag(null);
        this.bookErrorText.setTag(null);
        this.loadingText.setTag(null);
        this.netErrorText.setTag(null);
        this.textView10.setTag(null);
        this.textView56.setTag(null);
        this.view3.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback11 = new ClickDispatcher(this, 11);
        mCallback23 = new ClickDispatcher(this, 23);
        mCallback12 = new ClickDispatcher(this, 12);
        mCallback9 = new ClickDispatcher(this, 9);
        mCallback21 = new ClickDispatcher(this, 21);
        mCallback22 = new ClickDispatcher(this, 22);
        mCallback10 = new ClickDispatcher(this, 10);
        mCallback7 = new ClickDispatcher(this, 7);
        mCallback19 = new ClickDispatcher(this, 19);
        mCallback20 = new ClickDispatcher(this, 20);
        mCallback8 = new ClickDispatcher(this, 8);
        mCallback5 = new ClickDispatcher(this, 5);
        mCallback17 = new ClickDispatcher(this, 17);
        mCallback4 = new ClickDispatcher(this, 4);
        mCallback18 = new ClickDispatcher(this, 18);
        mCallback6 = new ClickDispatcher(this, 6);
        mCallback14 = new ClickDispatcher(this, 14);
        mCallback16 = new ClickDispatcher(this, 16);
        mCallback15 = new ClickDispatcher(this, 15);
        mCallback24 = new ClickDispatcher(this, 24);
        mCallback25 = new ClickDispatcher(this, 25);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback13 = new ClickDispatcher(this, 13);
        mCallback2 = new ClickDispatcher(this, 2);
        // Runs last, after every view field and listener exists, so the first binding pass can use
        // them; it also replaces the -1 initial flag values.
        invalidateAll();
    }

    /**
     * Sets only bit 35 (0x800000000), which every mask in executeBindings contains, so the next
     * pass rebinds everything. It is also the only bit that attaches the plain listeners of
     * layout88 and view82.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: the progress-tip mask 0x800800002 ANDed with 0x800000000 is nonzero
                // even though bits 1 and 23 are clear, so layout66's visibility is reapplied.
                mDirtyFlags = 0x800000000L;
                // Clears the second word so no stale branch bits survive into the full pass.
                mDirtyFlags_1 = 0x0L;
        }
        // Called outside the lock; requestRebind schedules a pass rather than running it, so
        // several setter calls made together end in one executeBindings run.
        requestRebind();
    }

    /**
     * True whenever either flag word has a bit set, which is the case from a setter or change
     * handler until executeBindings copies and clears both words.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR variable id to its typed setter. A wrong object type fails the cast with
     * ClassCastException, while null passes through. Any other id returns false so the caller can
     * tell that this layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.selnerex.reading.viewmodel.ReadingViewModel) variable);
        }
        else if (BR.account == variableId) {
            setAccount((com.selnerex.config.global.bean.AccountBean) variable);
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

    /**
     * The view model object itself is not observed. Its bit 0x800000 is in every view-model mask
     * of executeBindings, so the next pass fetches each LiveData again from the new model and
     * moves each slot's observer onto it; with null, every read yields null, false or 0.
     */
    @Override
    public void setViewModel(@Nullable com.selnerex.reading.viewmodel.ReadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        // Tells observers of this binding that the viewModel property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        // Skipping this call would leave the new view model unbound until some other change
        // triggered a pass.
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable com.selnerex.config.global.bean.AccountBean Account) {
        this.mAccount = Account;
    }
    /**
     * Clicks read mPresenter at the moment they arrive, so a new presenter takes effect for clicks
     * without waiting for executeBindings.
     */
    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * Bit 0x400000 is in every config mask, so the next pass reads every reader setting and
     * page-style color from the new bean.
     */
    @Override
    public void setReaderConfig(@Nullable com.selnerex.reading.sundry.ReaderConfigBean ReaderConfig) {
        // Observes the bean under local id 22 before storing it, so its later property changes
        // arrive through onFieldChange case 22; passing null removes the old observer.
        updateRegistration(22, ReaderConfig);
        this.mReaderConfig = ReaderConfig;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.readerConfig);
        super.requestRebind();
    }

    /**
     * Called when an object observed in slot localFieldId changes; the slots are the numbers given
     * to updateLiveDataRegistration and updateRegistration. A true result tells the base class
     * that bits were set, so it schedules a rebind; an unknown slot returns false and nothing is
     * scheduled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrevEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgressTip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowOverlay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNextEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeAccount((com.selnerex.config.global.bean.AccountBean) object, fieldId);
            case 5 :
                return onChangeViewModelLoadState((androidx.lifecycle.MutableLiveData<LoadState>) object, fieldId);
            case 6 :
                return onChangeViewModelEntryEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelAlternateItem((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelSettingShown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelCatalogueShown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelPageBook((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelShowBottom((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelPanelHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelPercent((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 14 :
                return onChangeViewModelLoadingVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelProgressShown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelStatusInt((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelEntryHidden((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 20 :
                return onChangeViewModelInShelf((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelPageCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 22 :
                return onChangeReaderConfig((com.selnerex.reading.sundry.ReaderConfigBean) object, fieldId);
        }
        // Reached only for a slot outside 0 to 22.
        return false;
    }
    /**
     * LiveData changes arrive with fieldId BR._all, and each handler sets bit 1 << slot; slot 0
     * gives 0x1. That bit drives textColor or accentColor on textView29, depending on the value.
     */
    public final boolean onChangeViewModelPrevEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPrevEnabled, int fieldId) {
        // Any other fieldId is ignored, returns false and sets no bit, so no rebind follows from
        // it.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: the next pass reads the progress-tip LiveData and applies it to layout66's
     * visibility.
     */
    public final boolean onChangeViewModelShowProgressTip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgressTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: drives view3's visibility through the overlay LiveData.
     */
    public final boolean onChangeViewModelShowOverlay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowOverlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8 (1 << 3): drives textView31's color, which is textColor while the
     * next-chapter value is true and accentColor otherwise.
     */
    public final boolean onChangeViewModelNextEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNextEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAccount(com.selnerex.config.global.bean.AccountBean Account, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: re-reads the load state and updates bookErrorLayout, netErrorLayout and
     * loadingLayout.
     */
    public final boolean onChangeViewModelLoadState(androidx.lifecycle.MutableLiveData<LoadState> ViewModelLoadState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: drives view77's clickability, layout73's visibility and, with the
     * entry-hidden value, view75's clickability.
     */
    public final boolean onChangeViewModelEntryEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEntryEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: switches three pairs of views (view35/view38, imageView36/imageView39,
     * textView37/textView40), each pair getting opposite values.
     */
    public final boolean onChangeViewModelAlternateItem(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAlternateItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: the settings-panel flag, which feeds seekBar49's enabled state, both
     * switches' label clickability and the menu and error clickability.
     */
    public final boolean onChangeViewModelSettingShown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSettingShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: the catalogue flag, which feeds view82's visibility, the clickability of
     * textView85 and textView86, and the progress, menu and error clickability.
     */
    public final boolean onChangeViewModelCatalogueShown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCatalogueShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: the page-book flag, read only on the branches that need it, and feeding
     * menu and error clickability.
     */
    public final boolean onChangeViewModelPageBook(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPageBook, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: drives frameLayout91's visibility.
     */
    public final boolean onChangeViewModelShowBottom(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000: the panel height, passed to BindingToolKt.setLayout for view84.
     */
    public final boolean onChangeViewModelPanelHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPanelHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000 (1 << 13): the reading progress Double, written to textView69 through
     * BindingToolKt.setPercentValueTxt.
     */
    public final boolean onChangeViewModelPercent(androidx.lifecycle.MutableLiveData<java.lang.Double> ViewModelPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000: the loading-animation flag, which only counts while the load state is
     * LOADING.
     */
    public final boolean onChangeViewModelLoadingVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000: the progress flag, which feeds view65's visibility, seekBar30's enabled
     * state and most of the clickability flags.
     */
    public final boolean onChangeViewModelProgressShown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000: the status integer; view63 gets value == 0 and view64 gets value == 1.
     */
    public final boolean onChangeViewModelStatusInt(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatusInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, bit 0x20000: controls imageView78, view75, view76 and textView79 through its
     * inverse, and view75's clickability.
     */
    public final boolean onChangeViewModelEntryHidden(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEntryHidden, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, bit 0x40000: the title string, set on textView68.
     */
    public final boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, bit 0x80000: the count, passed to BindingToolKt.setLayout for view19.
     */
    public final boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, bit 0x100000: the in-shelf flag, which picks mboundView72's string resource.
     */
    public final boolean onChangeViewModelInShelf(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInShelf, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, bit 0x200000 (1 << 21): the page count, which sets the colors of textView85 and
     * textView86 and, while the catalogue is shown, their clickability.
     */
    public final boolean onChangeViewModelPageCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPageCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all sets the same bit 0x400000 that setReaderConfig sets, so every config-derived value
     * is refreshed. A recognised single property sets one narrower bit, from 0x2000000 to
     * 0x400000000, so only the writes whose masks contain that bit run again.
     */
    public final boolean onChangeReaderConfig(com.selnerex.reading.sundry.ReaderConfigBean ReaderConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.picMode) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.lineSpace) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == BR.textSpace) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == BR.systemBrightness) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == BR.eyesProtector) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == BR.brightness) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == BR.pageAnim) {
            synchronized(this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == BR.pageStyle) {
            synchronized(this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == BR.textSize) {
            synchronized(this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == BR.pageAnimDur) {
            synchronized(this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        // A property id not listed above sets no bit and returns false, so no rebind is scheduled
        // for it.
        return false;
    }

    /**
     * Works in four phases: snapshot and clear the flags, read the dirty view-model and config
     * inputs, derive combined conditions (reading extra values only on branches that need them),
     * then write to the views. Each write group is guarded by the mask of the inputs it depends
     * on.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags_1;
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0L;
        }
        // Both fields are read once, so every step of this pass sees the same view model and
        // config even if a setter runs meanwhile.
        ReadingViewModel viewModel = mViewModel;
        ReaderConfigBean readerConfig = mReaderConfig;
        boolean statusLoading;
        boolean statusBookError;
        boolean statusNetError;
        boolean prevEnabled;
        boolean nextEnabled;
        boolean notAlternateItem;
        boolean statusIntIsOne;
        boolean statusIntIsZero;
        boolean notEntryHidden;
        boolean pageCountIsZero;
        boolean settingShown;
        boolean catalogueShown;
        boolean progressShown;
        boolean entryEnabled;
        Boolean showProgressTipValue;
        Boolean showOverlayValue;
        Boolean alternateItemValue;
        Boolean showBottomValue;
        Boolean settingShownValue;
        Boolean catalogueShownValue;
        Boolean progressShownValue;
        Boolean entryEnabledValue;
        Boolean entryHiddenValue;
        Integer panelHeightValue;
        Integer countValue;
        Integer pageCountValue;
        Double percentValue;
        String titleValue;
        String joinShelfText;
        LiveData<Boolean> settingShownLiveData;
        LiveData<Boolean> catalogueShownLiveData;
        LiveData<Boolean> entryHiddenLiveData;
        LiveData<Integer> pageCountLiveData;
        // Mask 0xe02ffffef holds bit 35, the view-model bit 0x800000, the config bits 0x400000,
        // 0x2000000, 0x200000000 and 0x400000000, and the LiveData slot bits. The config bits are
        // included because label colors and switch clickability depend on both sides.
        if ((dirtyFlags & 0xe02ffffefL) != 0L) {
            // The previous-chapter flag is re-read when the page-style bits 0x2000000 or 0x400000
            // change as well, because textView29's color depends on both the flag and the style.
            long prevEnabledMask = dirtyFlags & 0x802c00001L;
            if (prevEnabledMask != 0L) {
                // With no view model the LiveData is null; passing null to
                // updateLiveDataRegistration drops the observer in slot 0, and safeUnbox turns the
                // missing value into false.
                LiveData<Boolean> prevEnabledLiveData = viewModel != null ? viewModel.getHasPrevChapter() : null;
                updateLiveDataRegistration(0, prevEnabledLiveData);
                prevEnabled = ViewDataBinding.safeUnbox(prevEnabledLiveData != null ? prevEnabledLiveData.getValue() : null);
                if (prevEnabledMask != 0L) {
                    // Records the branch taken: bit 63 when true, so the color block below fetches
                    // textColor, or bit 62 when false, so it fetches accentColor.
                    dirtyFlags |= prevEnabled ? 0x8000000000000000L : 0x4000000000000000L;
                }
            } else {
                prevEnabled = false;
            }
            // Bit 1 or the view-model bit triggers reading the progress-tip LiveData; the Boolean
            // is kept boxed, so null reaches the visibility helper unchanged.
            if ((dirtyFlags & 0x800800002L) != 0L) {
                LiveData<Boolean> showProgressTipLiveData = viewModel != null ? viewModel.getShowProgressTip() : null;
                updateLiveDataRegistration(1, showProgressTipLiveData);
                showProgressTipValue = showProgressTipLiveData != null ? showProgressTipLiveData.getValue() : null;
            } else {
                showProgressTipValue = null;
            }
            if ((dirtyFlags & 0x800800004L) != 0L) {
                LiveData<Boolean> showOverlayLiveData = viewModel != null ? viewModel.getShowOverlay() : null;
                updateLiveDataRegistration(2, showOverlayLiveData);
                showOverlayValue = showOverlayLiveData != null ? showOverlayLiveData.getValue() : null;
            } else {
                showOverlayValue = null;
            }
            // Same scheme as the previous-chapter flag, with textView31 as the view that depends
            // on it.
            long nextEnabledMask = dirtyFlags & 0x802c00008L;
            if (nextEnabledMask != 0L) {
                LiveData<Boolean> nextEnabledLiveData = viewModel != null ? viewModel.getHasNextChapter() : null;
                updateLiveDataRegistration(3, nextEnabledLiveData);
                nextEnabled = ViewDataBinding.safeUnbox(nextEnabledLiveData != null ? nextEnabledLiveData.getValue() : null);
                if (nextEnabledMask != 0L) {
                    // Second-word bit 0x80000 (true) asks the color block for textColor, and
                    // 0x40000 (false) asks it for accentColor.
                    dirtyFlags_1 |= nextEnabled ? 0x80000L : 0x40000L;
                }
            } else {
                nextEnabled = false;
            }
            // The load-state mask also holds the loading-animation bit 0x4000, because
            // loadingLayout shows only when the state is LOADING and that LiveData is true. The
            // two error flags use the narrower mask 0x800800020 without it.
            long loadStateMask = dirtyFlags & 0x800804020L;
            if (loadStateMask != 0L) {
                LiveData<LoadState> loadStateLiveData = viewModel != null ? viewModel.getLoadState() : null;
                updateLiveDataRegistration(5, loadStateLiveData);
                LoadState loadState = loadStateLiveData != null ? loadStateLiveData.getValue() : null;
                if ((dirtyFlags & 0x800800020L) != 0L) {
                    statusNetError = loadState == LoadState.NET_ERROR;
                    statusBookError = loadState == LoadState.BOOK_ERROR;
                } else {
                    statusBookError = false;
                    statusNetError = false;
                }
                // Bit 45 (LOADING) later triggers reading the loading-animation LiveData; bit 44
                // records that it is not needed. A null state matches none of the three values, so
                // all three flags stay false.
                statusLoading = loadState == LoadState.LOADING;
                if (loadStateMask != 0L) {
                    dirtyFlags |= statusLoading ? 0x200000000000L : 0x100000000000L;
                }
            } else {
                statusBookError = false;
                statusLoading = false;
                statusNetError = false;
            }
            // entryEnabled is re-read when the entry-hidden bit 0x20000 changes as well, because
            // view75's clickability combines the two.
            long entryEnabledMask = dirtyFlags & 0x800820040L;
            if (entryEnabledMask != 0L) {
                LiveData<Boolean> entryEnabledLiveData = viewModel != null ? viewModel.getEntryEnabled() : null;
                updateLiveDataRegistration(6, entryEnabledLiveData);
                entryEnabledValue = entryEnabledLiveData != null ? entryEnabledLiveData.getValue() : null;
                entryEnabled = ViewDataBinding.safeUnbox(entryEnabledValue);
                if (entryEnabledMask != 0L) {
                    // Second-word bit 0x2 makes the second phase re-read the entry-hidden value;
                    // 0x1 records that it is not needed.
                    if (entryEnabled) {
                        dirtyFlags_1 |= 0x2L;
                    } else {
                        dirtyFlags_1 |= 0x1L;
                    }
                }
            } else {
                entryEnabledValue = null;
                entryEnabled = false;
            }
            if ((dirtyFlags & 0x800800080L) != 0L) {
                LiveData<Boolean> alternateItemLiveData = viewModel != null ? viewModel.getAlternateItem() : null;
                updateLiveDataRegistration(7, alternateItemLiveData);
                alternateItemValue = alternateItemLiveData != null ? alternateItemLiveData.getValue() : null;
                // A null value unboxes to false, so notAlternateItem becomes true. Three views are
                // then passed true while the other three are passed the raw null.
                notAlternateItem = !ViewDataBinding.safeUnbox(alternateItemValue);
            } else {
                alternateItemValue = null;
                notAlternateItem = false;
            }
            // The settings flag is also read when config bits 0x200000000 or 0x400000000 change,
            // because the two switches' label clickability combines this flag with the switch
            // states.
            if ((dirtyFlags & 0xe00c00100L) != 0L) {
                settingShownLiveData = viewModel != null ? viewModel.getShowSetting() : null;
                updateLiveDataRegistration(8, settingShownLiveData);
                settingShownValue = settingShownLiveData != null ? settingShownLiveData.getValue() : null;
                settingShown = ViewDataBinding.safeUnbox(settingShownValue);
                // Branch bits for the first switch: when the panel is shown, bit 49 and
                // second-word bit 0x20 ask for isEyesProtector to be read; when it is hidden, bits
                // 48 and 0x10 say it is not needed.
                if ((dirtyFlags & 0xa00c00100L) != 0L) {
                    if (settingShown) {
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags_1 |= 0x20L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                        dirtyFlags_1 |= 0x10L;
                    }
                }
                // The same for the second switch, read from isSystemBrightnessUse: second-word
                // bits 0x8 and 0x800 when shown, 0x4 and 0x400 when hidden.
                if ((dirtyFlags & 0xc00c00100L) != 0L) {
                    if (settingShown) {
                        dirtyFlags_1 = dirtyFlags_1 | 0x8L | 0x800L;
                    } else {
                        dirtyFlags_1 = dirtyFlags_1 | 0x4L | 0x400L;
                    }
                }
                if ((dirtyFlags & 0x800000000000L) != 0L) {
                    dirtyFlags_1 |= settingShown ? 0x80L : 0x40L;
                }
            } else {
                settingShownLiveData = null;
                settingShownValue = null;
                settingShown = false;
            }
            // The catalogue mask also holds the page-count bit 0x200000, because the clickability
            // of textView85 and textView86 combines the catalogue flag with the page count.
            long catalogueShownMask = dirtyFlags & 0x800a00200L;
            if (catalogueShownMask != 0L) {
                catalogueShownLiveData = viewModel != null ? viewModel.getCatalogueShown() : null;
                updateLiveDataRegistration(9, catalogueShownLiveData);
                catalogueShownValue = catalogueShownLiveData != null ? catalogueShownLiveData.getValue() : null;
                catalogueShown = ViewDataBinding.safeUnbox(catalogueShownValue);
                if (catalogueShownMask != 0L) {
                    // Bit 57 and second-word bit 0x200 are both set when the catalogue is shown,
                    // which makes the later block read the page count for the two clickability
                    // tests; a hidden catalogue skips that read.
                    if (catalogueShown) {
                        dirtyFlags |= 0x200000000000000L;
                        dirtyFlags_1 |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100000000000000L;
                        dirtyFlags_1 |= 0x100L;
                    }
                }
            } else {
                catalogueShownLiveData = null;
                catalogueShownValue = null;
                catalogueShown = false;
            }
            // The bottom-bar value stays boxed; it is used only for frameLayout91's visibility.
            if ((dirtyFlags & 0x800800800L) != 0L) {
                LiveData<Boolean> showBottomLiveData = viewModel != null ? viewModel.getShowBottomBar() : null;
                updateLiveDataRegistration(11, showBottomLiveData);
                showBottomValue = showBottomLiveData != null ? showBottomLiveData.getValue() : null;
            } else {
                showBottomValue = null;
            }
            if ((dirtyFlags & 0x800801000L) != 0L) {
                LiveData<Integer> panelHeightLiveData = viewModel != null ? viewModel.getPanelHeight() : null;
                updateLiveDataRegistration(12, panelHeightLiveData);
                panelHeightValue = panelHeightLiveData != null ? panelHeightLiveData.getValue() : null;
            } else {
                panelHeightValue = null;
            }
            if ((dirtyFlags & 0x800802000L) != 0L) {
                LiveData<Double> percentLiveData = viewModel != null ? viewModel.getReadProgress() : null;
                updateLiveDataRegistration(13, percentLiveData);
                percentValue = percentLiveData != null ? percentLiveData.getValue() : null;
            } else {
                percentValue = null;
            }
            // The progress flag is re-read when the page-book, catalogue or settings bits change
            // too (0x400, 0x200, 0x100), because the menu, progress and error clickability combine
            // them all.
            long progressShownMask = dirtyFlags & 0x800808700L;
            if (progressShownMask != 0L) {
                LiveData<Boolean> progressShownLiveData = viewModel != null ? viewModel.getProgressShown() : null;
                updateLiveDataRegistration(15, progressShownLiveData);
                progressShownValue = progressShownLiveData != null ? progressShownLiveData.getValue() : null;
                progressShown = ViewDataBinding.safeUnbox(progressShownValue);
                if (progressShownMask != 0L) {
                    // Bits 37 and 47 mark progress as shown, 36 and 46 as hidden. Bit 36 makes the
                    // second phase read settingShown for progressOrSetting; bit 47 does the same
                    // for settingOrPageBook and menuFree.
                    if (progressShown) {
                        dirtyFlags = dirtyFlags | 0x2000000000L | 0x800000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000000000L | 0x400000000000L;
                    }
                }
                // Bit 51 (shown) leads to reading catalogueShown for progressClickable; bit 50
                // records that it is not needed.
                if ((dirtyFlags & 0x800808200L) != 0L) {
                    dirtyFlags |= progressShown ? 0x8000000000000L : 0x4000000000000L;
                }
            } else {
                progressShownValue = null;
                progressShown = false;
            }
            if ((dirtyFlags & 0x800810000L) != 0L) {
                LiveData<Integer> statusIntLiveData = viewModel != null ? viewModel.getStatusInt() : null;
                updateLiveDataRegistration(16, statusIntLiveData);
                // A null value unboxes to 0, so statusIntIsZero is true, view63 gets true and
                // view64 false. A value of 2 gives false to both.
                int statusInt = ViewDataBinding.safeUnbox(statusIntLiveData != null ? statusIntLiveData.getValue() : null);
                statusIntIsOne = statusInt == 1;
                statusIntIsZero = statusInt == 0;
            } else {
                statusIntIsZero = false;
                statusIntIsOne = false;
            }
            if ((dirtyFlags & 0x800820000L) != 0L) {
                entryHiddenLiveData = viewModel != null ? viewModel.getEntryHidden() : null;
                updateLiveDataRegistration(17, entryHiddenLiveData);
                entryHiddenValue = entryHiddenLiveData != null ? entryHiddenLiveData.getValue() : null;
                // Null counts as false, so a missing entry-hidden value makes notEntryHidden true.
                notEntryHidden = !ViewDataBinding.safeUnbox(entryHiddenValue);
            } else {
                entryHiddenLiveData = null;
                entryHiddenValue = null;
                notEntryHidden = false;
            }
            if ((dirtyFlags & 0x800840000L) != 0L) {
                LiveData<String> titleLiveData = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(18, titleLiveData);
                titleValue = titleLiveData != null ? titleLiveData.getValue() : null;
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0x800880000L) != 0L) {
                LiveData<Integer> countLiveData = viewModel != null ? viewModel.getCount() : null;
                updateLiveDataRegistration(19, countLiveData);
                countValue = countLiveData != null ? countLiveData.getValue() : null;
            } else {
                countValue = null;
            }
            long inShelfMask = dirtyFlags & 0x800900000L;
            if (inShelfMask != 0L) {
                LiveData<Boolean> inShelfLiveData = viewModel != null ? viewModel.isAddedToShelf() : null;
                updateLiveDataRegistration(20, inShelfLiveData);
                boolean inShelf = ViewDataBinding.safeUnbox(inShelfLiveData != null ? inShelfLiveData.getValue() : null);
                if (inShelfMask != 0L) {
                    dirtyFlags_1 |= inShelf ? 0x8000L : 0x4000L;
                }
                // The unboxed flag picks the label: true gives main_have_join_shelf_txt, and false
                // or null gives main_join_shelf_txt, read from mboundView72's own resources.
                joinShelfText = mboundView72.getResources().getString(inShelf ? R.string.main_have_join_shelf_txt : R.string.main_join_shelf_txt);
            } else {
                joinShelfText = null;
            }
            long pageCountMask = dirtyFlags & 0x802e00000L;
            if (pageCountMask != 0L) {
                pageCountLiveData = viewModel != null ? viewModel.getPageCount() : null;
                updateLiveDataRegistration(21, pageCountLiveData);
                pageCountValue = pageCountLiveData != null ? pageCountLiveData.getValue() : null;
                // A null count unboxes to 0, so a view model without a value counts as zero pages.
                pageCountIsZero = ViewDataBinding.safeUnbox(pageCountValue) == 0;
                if (pageCountMask != 0L) {
                    // Bits 39 and 53 (zero pages) or 38 and 52 (nonzero) tell the color block
                    // which of textColor and accentColor textView85 and textView86 will need.
                    if (pageCountIsZero) {
                        dirtyFlags = dirtyFlags | 0x8000000000L | 0x20000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000000000L | 0x10000000000000L;
                    }
                }
            } else {
                pageCountIsZero = false;
                pageCountLiveData = null;
                pageCountValue = null;
            }
        } else {
            // Defaults for a pass in which none of the bits of 0xe02ffffef is set, for example one
            // caused only by a config property bit outside that mask.
            showBottomValue = null;
            alternateItemValue = null;
            panelHeightValue = null;
            joinShelfText = null;
            progressShownValue = null;
            entryEnabled = false;
            entryEnabledValue = null;
            progressShown = false;
            countValue = null;
            statusBookError = false;
            statusLoading = false;
            nextEnabled = false;
            notAlternateItem = false;
            percentValue = null;
            titleValue = null;
            statusNetError = false;
            settingShownValue = null;
            settingShownLiveData = null;
            catalogueShownValue = null;
            catalogueShownLiveData = null;
            pageCountLiveData = null;
            pageCountValue = null;
            prevEnabled = false;
            showProgressTipValue = null;
            statusIntIsZero = false;
            statusIntIsOne = false;
            settingShown = false;
            entryHiddenLiveData = null;
            entryHiddenValue = null;
            catalogueShown = false;
            notEntryHidden = false;
            pageCountIsZero = false;
            showOverlayValue = null;
        }
        int textSize;
        boolean firstSwitch;
        boolean secondSwitch;
        int pageAnimDur;
        int iconTintColor;
        int linkColor;
        int secondaryTextColor;
        int lineColor;
        int textColor;
        int accentColor;
        int buttonColor;
        int menuBgColor;
        int maskColor;
        PageTurnMode pageAnimation;
        boolean autoScroll;
        TurnSpeed autoReadSpeed;
        ScaleLevel textSpace;
        ShadowLevel lineSpace;
        PageStyle pageStyle;
        // Mask 0xffe400000 is bit 22 plus bits 25 to 35. Each value below is read only if its own
        // bit, the bean bit or the full bit is set, and is written under the same mask, so one
        // property change touches only the views that depend on it.
        if ((dirtyFlags & 0xffe400000L) != 0L) {
            // A null bean or a clean bit gives 0, but the write to readerView uses the same mask
            // 0x880400000, so that 0 is only applied when the bean is null.
            textSize = (dirtyFlags & 0x880400000L) != 0L && readerConfig != null ? readerConfig.getTextSize() : 0;
            if ((dirtyFlags & 0x840400000L) != 0L && readerConfig != null) {
                pageAnimation = readerConfig.getAnimation();
            } else {
                pageAnimation = null;
            }
            if ((dirtyFlags & 0x804400000L) != 0L && readerConfig != null) {
                autoScroll = readerConfig.isAutoRead();
            } else {
                autoScroll = false;
            }
            // The eyes-protector mask also holds bit 0x200000000, which the settings-flag mask
            // tests too, so the switch value, label colors and view92 visibility refresh together.
            // Bits 43 and 55 (on) or 42 and 54 (off) tell the later color block what the two
            // labels need.
            long firstSwitchMask = dirtyFlags & 0xa02400000L;
            if (firstSwitchMask != 0L) {
                firstSwitch = readerConfig != null ? readerConfig.isEyesProtector() : false;
                if (firstSwitchMask != 0L) {
                    if (firstSwitch) {
                        dirtyFlags = dirtyFlags | 0x80000000000L | 0x80000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000000000L | 0x40000000000000L;
                    }
                }
            } else {
                firstSwitch = false;
            }
            if ((dirtyFlags & 0x808400000L) != 0L && readerConfig != null) {
                autoReadSpeed = readerConfig.getAutoReadSpeed();
            } else {
                autoReadSpeed = null;
            }
            // Bits 59 and second-word 0x20000 (on) or 58 and 0x10000 (off) tell the later color
            // block which colors textView59 and textView60 need.
            long secondSwitchMask = dirtyFlags & 0xc02400000L;
            if (secondSwitchMask != 0L) {
                secondSwitch = readerConfig != null ? readerConfig.isSystemBrightnessUse() : false;
                if (secondSwitchMask != 0L) {
                    if (secondSwitch) {
                        dirtyFlags |= 0x800000000000000L;
                        dirtyFlags_1 |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x400000000000000L;
                        dirtyFlags_1 |= 0x10000L;
                    }
                }
            } else {
                secondSwitch = false;
            }
            if ((dirtyFlags & 0x900400000L) != 0L && readerConfig != null) {
                textSpace = readerConfig.getTextSpace();
            } else {
                textSpace = null;
            }
            pageAnimDur = (dirtyFlags & 0x820400000L) != 0L && readerConfig != null ? readerConfig.getAnimDuration() : 0;
            if ((dirtyFlags & 0x802400000L) != 0L && readerConfig != null) {
                pageStyle = readerConfig.getPageStyle();
            } else {
                pageStyle = null;
            }
            // A style read here fills every color at once; with no style each color is 0, a fully
            // transparent ARGB value, until the fetch blocks below supply textColor or accentColor
            // where a branch needs them.
            if (pageStyle != null) {
                iconTintColor = pageStyle.getBorderColor();
                linkColor = pageStyle.getLinkColor();
                secondaryTextColor = pageStyle.getBorderColor();
                lineColor = pageStyle.getShadowColor();
                textColor = pageStyle.getTextColor();
                accentColor = pageStyle.getPrimaryColor();
                buttonColor = pageStyle.getSecondaryColor();
                menuBgColor = pageStyle.getPanelColor();
                maskColor = pageStyle.getOverlayColor();
            } else {
                iconTintColor = 0;
                linkColor = 0;
                secondaryTextColor = 0;
                lineColor = 0;
                textColor = 0;
                accentColor = 0;
                buttonColor = 0;
                menuBgColor = 0;
                maskColor = 0;
            }
            if ((dirtyFlags & 0x810400000L) != 0L && readerConfig != null) {
                lineSpace = readerConfig.getLineSpace();
            } else {
                lineSpace = null;
            }
        } else {
            textSize = 0;
            firstSwitch = false;
            secondSwitch = false;
            pageAnimDur = 0;
            pageStyle = null;
            iconTintColor = 0;
            linkColor = 0;
            secondaryTextColor = 0;
            lineColor = 0;
            textColor = 0;
            accentColor = 0;
            buttonColor = 0;
            menuBgColor = 0;
            maskColor = 0;
            pageAnimation = null;
            autoScroll = false;
            autoReadSpeed = null;
            textSpace = null;
            lineSpace = null;
        }
        boolean progressClickable;
        boolean loadingViewVisible;
        // Second phase: values needed only on particular branches. It runs when bit 51, 47, 45 or
        // 36, or second-word bit 0x2, was set above; otherwise both flags stay false.
        if ((dirtyFlags & 0x8a01000000000L) == 0L && (dirtyFlags_1 & 0x2L) == 0L) {
            progressClickable = false;
            loadingViewVisible = false;
        } else {
            // Example: only the progress LiveData changed (bit 0x8000). The first-phase settings
            // block did not run, so settingShown is still false; the progress branch set bit 36 or
            // 47, and the value is read here with its slot-8 observer refreshed.
            if ((dirtyFlags & 0x801000000000L) != 0L) {
                LiveData<Boolean> settingLiveData = viewModel != null ? viewModel.getShowSetting() : settingShownLiveData;
                updateLiveDataRegistration(8, settingLiveData);
                settingShown = ViewDataBinding.safeUnbox(settingLiveData != null ? settingLiveData.getValue() : settingShownValue);
                if ((dirtyFlags & 0xa00c00100L) != 0L) {
                    if (settingShown) {
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags_1 |= 0x20L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                        dirtyFlags_1 |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xc00c00100L) != 0L) {
                    if (settingShown) {
                        dirtyFlags_1 = dirtyFlags_1 | 0x8L | 0x800L;
                    } else {
                        dirtyFlags_1 = dirtyFlags_1 | 0x4L | 0x400L;
                    }
                }
                if ((dirtyFlags & 0x800000000000L) != 0L) {
                    dirtyFlags_1 |= settingShown ? 0x80L : 0x40L;
                }
            }
            // Bit 51 means progress is shown. progressClickable becomes !catalogueShown here and
            // is cleared later unless progress is shown, which yields progressShown &&
            // !catalogueShown.
            if ((dirtyFlags & 0x8000000000000L) != 0L) {
                if (viewModel != null) {
                    catalogueShownLiveData = viewModel.getCatalogueShown();
                }
                updateLiveDataRegistration(9, catalogueShownLiveData);
                if (catalogueShownLiveData != null) {
                    catalogueShownValue = catalogueShownLiveData.getValue();
                }
                catalogueShown = ViewDataBinding.safeUnbox(catalogueShownValue);
                if ((dirtyFlags & 0x800a00200L) != 0L) {
                    if (catalogueShown) {
                        dirtyFlags |= 0x200000000000000L;
                        dirtyFlags_1 |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100000000000000L;
                        dirtyFlags_1 |= 0x100L;
                    }
                }
                progressClickable = !catalogueShown;
            } else {
                progressClickable = false;
            }
            // The loading-animation LiveData is read and observed only while the state is LOADING
            // (bit 45).
            if ((dirtyFlags & 0x200000000000L) != 0L) {
                LiveData<Boolean> loadingVisibleLiveData = viewModel != null ? viewModel.getShowLoadingAnim() : null;
                updateLiveDataRegistration(14, loadingVisibleLiveData);
                loadingViewVisible = ViewDataBinding.safeUnbox(loadingVisibleLiveData != null ? loadingVisibleLiveData.getValue() : null);
            } else {
                loadingViewVisible = false;
            }
            // The entry-hidden value is re-read only when entryEnabled is true, since only then
            // does it affect view75's clickability.
            if ((dirtyFlags_1 & 0x2L) != 0L) {
                LiveData<Boolean> hiddenLiveData = viewModel != null ? viewModel.getEntryHidden() : entryHiddenLiveData;
                updateLiveDataRegistration(17, hiddenLiveData);
                notEntryHidden = !ViewDataBinding.safeUnbox(hiddenLiveData != null ? hiddenLiveData.getValue() : entryHiddenValue);
            }
        }
        // Fetches textColor or accentColor from the style only for the branches that need them.
        // Example: only slot 0 changed, so the config block was skipped and textColor is 0; with
        // the previous-chapter flag true, bit 63 is set and the real textColor is read here. A
        // null bean leaves both at 0.
        if ((dirtyFlags & 0xc03000c000000000L) != 0L || (dirtyFlags_1 & 0xc0000L) != 0L) {
            if (readerConfig != null) {
                pageStyle = readerConfig.getPageStyle();
            }
            if (((dirtyFlags & 0x8010008000000000L) != 0L || (dirtyFlags_1 & 0x80000L) != 0L) && pageStyle != null) {
                textColor = pageStyle.getTextColor();
            }
            if (((dirtyFlags & 0x4020004000000000L) != 0L || (dirtyFlags_1 & 0x40000L) != 0L) && pageStyle != null) {
                accentColor = pageStyle.getPrimaryColor();
            }
        }
        // progressOrSetting = progressShown || settingShown. Second-word bit 0x1000 (false) makes
        // the page-book LiveData be read below, while 0x2000 (true) skips it because pageBook is
        // then forced true.
        long progressOrSettingMask = dirtyFlags & 0x800808700L;
        boolean progressOrSetting;
        if (progressOrSettingMask != 0L) {
            if (progressShown) {
                progressOrSetting = true;
            } else {
                progressOrSetting = settingShown;
            }
            if (progressOrSettingMask != 0L) {
                dirtyFlags_1 |= progressOrSetting ? 0x2000L : 0x1000L;
            }
        } else {
            progressOrSetting = false;
        }
        int textView85Color;
        int textView86Color;
        // textView85 and textView86 swap colors on pageCountIsZero. Example: 0 pages give
        // textView85 textColor and textView86 accentColor, and 3 pages give the reverse.
        if ((dirtyFlags & 0x802e00000L) != 0L) {
            textView85Color = pageCountIsZero ? textColor : accentColor;
            textView86Color = pageCountIsZero ? accentColor : textColor;
        } else {
            textView85Color = 0;
            textView86Color = 0;
        }
        // Leaves loadingViewVisible = statusLoading && the animation value; any other state hides
        // loadingLayout.
        if ((dirtyFlags & 0x800804020L) == 0L || !statusLoading) {
            loadingViewVisible = false;
        }
        // Completes progressClickable = progressShown && !catalogueShown.
        if ((dirtyFlags & 0x800808200L) == 0L || !progressShown) {
            progressClickable = false;
        }
        // The value is 0 when its inputs are clean, and the write below uses the same mask, so
        // that 0 is never applied; the next-chapter color below follows the same rule.
        int prevTextColor = (dirtyFlags & 0x802c00001L) != 0L ? prevEnabled ? textColor : accentColor : 0;
        boolean entryClickable;
        if ((dirtyFlags & 0x800820040L) != 0L) {
            // entryClickable = entryEnabled && !entryHidden; a disabled entry is never clickable
            // whatever the hidden flag says.
            entryClickable = entryEnabled ? notEntryHidden : false;
        } else {
            entryClickable = false;
        }
        int nextTextColor = (dirtyFlags & 0x802c00008L) != 0L ? nextEnabled ? textColor : accentColor : 0;
        boolean pageBook;
        // The page-book value is read only when progress and settings are both hidden (second-word
        // 0x1000) or progress is shown with settings hidden (0x40), the two branches that use it.
        if ((dirtyFlags_1 & 0x1040L) != 0L) {
            LiveData<Boolean> pageBookLiveData = viewModel != null ? viewModel.getPageBook() : null;
            updateLiveDataRegistration(10, pageBookLiveData);
            pageBook = ViewDataBinding.safeUnbox(pageBookLiveData != null ? pageBookLiveData.getValue() : null);
        } else {
            pageBook = false;
        }
        long settingShownFlag = dirtyFlags & 0x2000000000000L;
        boolean secondSwitchOff;
        boolean firstSwitchOff;
        // The switch states are re-read only when the settings panel is shown (bit 49 or
        // second-word bits 0x20, 0x8, 0x800), because the labels are unclickable otherwise.
        if (settingShownFlag == 0L && (dirtyFlags_1 & 0x828L) == 0L) {
            firstSwitchOff = false;
            secondSwitchOff = false;
        } else {
            // isEyesProtector is re-read here when the first phase skipped it; firstSwitchOff is
            // its inverse, and it is set only when second-word bit 0x20 is present.
            if (settingShownFlag != 0L || (dirtyFlags_1 & 0x20L) != 0L) {
                if (readerConfig != null) {
                    firstSwitch = readerConfig.isEyesProtector();
                }
                if ((dirtyFlags & 0xa02400000L) != 0L) {
                    if (firstSwitch) {
                        dirtyFlags = dirtyFlags | 0x80000000000L | 0x80000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000000000L | 0x40000000000000L;
                    }
                }
                if ((dirtyFlags_1 & 0x20L) != 0L) {
                    firstSwitchOff = !firstSwitch;
                } else {
                    firstSwitchOff = false;
                }
            } else {
                firstSwitchOff = false;
            }
            // The same for isSystemBrightnessUse; secondSwitchOff is its inverse, and it is set
            // only when second-word bit 0x800 is present.
            if ((dirtyFlags_1 & 0x808L) != 0L) {
                if (readerConfig != null) {
                    secondSwitch = readerConfig.isSystemBrightnessUse();
                }
                if ((dirtyFlags & 0xc02400000L) != 0L) {
                    if (secondSwitch) {
                        dirtyFlags |= 0x800000000000000L;
                        dirtyFlags_1 |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x400000000000000L;
                        dirtyFlags_1 |= 0x10000L;
                    }
                }
                if ((dirtyFlags_1 & 0x800L) != 0L) {
                    secondSwitchOff = !secondSwitch;
                } else {
                    secondSwitchOff = false;
                }
            } else {
                secondSwitchOff = false;
            }
        }
        boolean firstSwitchOnClickable;
        // firstSwitchOnClickable = settingShown && switch on, and firstSwitchOff = settingShown &&
        // switch off; with the panel hidden both labels lose clickability.
        if ((dirtyFlags & 0xa00c00100L) != 0L) {
            firstSwitchOnClickable = settingShown ? firstSwitch : false;
            if (!settingShown) {
                firstSwitchOff = false;
            }
        } else {
            firstSwitchOnClickable = false;
            firstSwitchOff = false;
        }
        boolean secondSwitchOnClickable;
        boolean secondSwitchOffClickable;
        // The same rule for the second switch: textView60 is clickable while it is on and
        // textView59 while it is off, and neither is clickable with the panel hidden.
        if ((dirtyFlags & 0xc00c00100L) != 0L) {
            secondSwitchOffClickable = !settingShown ? false : secondSwitchOff;
            secondSwitchOnClickable = settingShown ? secondSwitch : false;
        } else {
            secondSwitchOffClickable = false;
            secondSwitchOnClickable = false;
        }
        long settingOrPageBookMask = dirtyFlags & 0x800000000000L;
        boolean settingOrPageBook;
        // Only when progress is shown (bit 47): settingOrPageBook = settingShown || pageBook,
        // where pageBook is still the raw LiveData value. Bit 40 (false) asks for catalogueShown,
        // which menuFree needs; bit 41 (true) does not.
        if (settingOrPageBookMask != 0L) {
            if (settingShown) {
                settingOrPageBook = true;
            } else {
                settingOrPageBook = pageBook;
            }
            if (settingOrPageBookMask != 0L) {
                dirtyFlags |= settingOrPageBook ? 0x20000000000L : 0x10000000000L;
            }
        } else {
            settingOrPageBook = false;
        }
        // pageBook is overwritten with progressShown || settingShown || the page-book value. Bit
        // 60 (false) asks for catalogueShown, which errorRetryClickable needs; bit 61 skips that
        // read.
        long pageBookMask = dirtyFlags & 0x800808700L;
        if (pageBookMask != 0L) {
            if (progressOrSetting) {
                pageBook = true;
            }
            if (pageBookMask != 0L) {
                dirtyFlags |= pageBook ? 0x2000000000000000L : 0x1000000000000000L;
            }
        } else {
            pageBook = false;
        }
        // Reads the catalogue flag for bit 40 or bit 60 when the first phase skipped it, falling
        // back to the earlier LiveData and value when the view model is null.
        if ((dirtyFlags & 0x1000010000000000L) != 0L) {
            LiveData<Boolean> catalogueLiveData = viewModel != null ? viewModel.getCatalogueShown() : catalogueShownLiveData;
            updateLiveDataRegistration(9, catalogueLiveData);
            if (catalogueLiveData != null) {
                catalogueShownValue = catalogueLiveData.getValue();
            }
            catalogueShown = ViewDataBinding.safeUnbox(catalogueShownValue);
            if ((dirtyFlags & 0x800a00200L) != 0L) {
                if (catalogueShown) {
                    dirtyFlags |= 0x200000000000000L;
                    dirtyFlags_1 |= 0x200L;
                } else {
                    dirtyFlags |= 0x100000000000000L;
                    dirtyFlags_1 |= 0x100L;
                }
            }
        }
        // The same on-demand color fetch for the four switch labels, driven by bits 42, 43, 54,
        // 55, 58 and 59 and second-word bits 0x10000 and 0x20000.
        if ((dirtyFlags & 0xcc00c0000000000L) != 0L || (dirtyFlags_1 & 0x30000L) != 0L) {
            if (readerConfig != null) {
                pageStyle = readerConfig.getPageStyle();
            }
            if (((dirtyFlags & 0x880040000000000L) != 0L || (dirtyFlags_1 & 0x10000L) != 0L) && pageStyle != null) {
                textColor = pageStyle.getTextColor();
            }
            if (((dirtyFlags & 0x440080000000000L) != 0L || (dirtyFlags_1 & 0x20000L) != 0L) && pageStyle != null) {
                accentColor = pageStyle.getPrimaryColor();
            }
        }
        boolean menuFree;
        // menuFree = !(settingShown || pageBook || catalogueShown), evaluated only while progress
        // is shown.
        if ((dirtyFlags & 0x800000000000L) != 0L) {
            menuFree = !(settingOrPageBook ? true : catalogueShown);
        } else {
            menuFree = false;
        }
        long firstSwitchColorMask = dirtyFlags & 0xa02400000L;
        int textView55Color;
        int textView54Color;
        // Example: eyes protector on gives textView55 accentColor and textView54 textColor; off
        // gives the reverse.
        if (firstSwitchColorMask != 0L) {
            textView55Color = firstSwitch ? accentColor : textColor;
            textView54Color = firstSwitch ? textColor : accentColor;
        } else {
            textView55Color = 0;
            textView54Color = 0;
        }
        long secondSwitchColorMask = dirtyFlags & 0xc02400000L;
        int textView59Color;
        int textView60Color;
        // The second switch reverses the pattern: on gives textView59 textColor and textView60
        // accentColor.
        if (secondSwitchColorMask != 0L) {
            textView59Color = secondSwitch ? textColor : accentColor;
            textView60Color = secondSwitch ? accentColor : textColor;
        } else {
            textView59Color = 0;
            textView60Color = 0;
        }
        long menuMask = dirtyFlags & 0x800808700L;
        boolean errorRetryClickable;
        // errorRetryClickable = !(progressShown || settingShown || pageBook || catalogueShown).
        // Example: all four false makes both error layouts clickable, and any one true disables
        // them.
        if (menuMask != 0L) {
            errorRetryClickable = !(pageBook ? true : catalogueShown);
        } else {
            errorRetryClickable = false;
        }
        boolean menuClickable;
        // menuClickable = progressShown && !settingShown && !pageBook && !catalogueShown.
        if (menuMask != 0L) {
            menuClickable = !progressShown ? false : menuFree;
        } else {
            menuClickable = false;
        }
        long catalogueFlag = dirtyFlags & 0x200000000000000L;
        boolean pageCountNonZero;
        boolean pageCountNotOne;
        // The page count is read only while the catalogue is shown, using the earlier LiveData and
        // value as fallback when the view model is null.
        if (catalogueFlag == 0L && (dirtyFlags_1 & 0x200L) == 0L) {
            pageCountNonZero = false;
            pageCountNotOne = false;
        } else {
            LiveData<Integer> countLiveData = viewModel != null ? viewModel.getPageCount() : pageCountLiveData;
            updateLiveDataRegistration(21, countLiveData);
            int pageCount = ViewDataBinding.safeUnbox(countLiveData != null ? countLiveData.getValue() : pageCountValue);
            pageCountNotOne = catalogueFlag != 0L && pageCount != 1;
            pageCountNonZero = (dirtyFlags_1 & 0x200L) != 0L && pageCount != 0;
        }
        long catalogueMask = dirtyFlags & 0x800a00200L;
        boolean textView86Clickable;
        boolean textView85Clickable;
        // Example: catalogue shown with 1 page makes textView85 clickable and textView86 not; with
        // 0 pages it is the other way round; a hidden catalogue makes neither clickable.
        if (catalogueMask != 0L) {
            textView85Clickable = catalogueShown ? pageCountNonZero : false;
            textView86Clickable = !catalogueShown ? false : pageCountNotOne;
        } else {
            textView85Clickable = false;
            textView86Clickable = false;
        }
        // Style writes run when the full, bean or page-style bit is set; the colors come from the
        // style read in the config block.
        if ((dirtyFlags & 0x802400000L) != 0L) {
            // Image and background tint lists exist only from API 21, so on older versions only
            // the backgrounds and text colors below change.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                imageView9.setImageTintList(Converters.convertColorToColorStateList(iconTintColor));
                imageView53.setBackgroundTintList(Converters.convertColorToColorStateList(iconTintColor));
                imageView58.setBackgroundTintList(Converters.convertColorToColorStateList(iconTintColor));
                imageView52.setImageTintList(Converters.convertColorToColorStateList(iconTintColor));
                imageView57.setImageTintList(Converters.convertColorToColorStateList(iconTintColor));
                imageView42.setImageTintList(Converters.convertColorToColorStateList(textColor));
                imageView33.setImageTintList(Converters.convertColorToColorStateList(textColor));
                imageView36.setImageTintList(Converters.convertColorToColorStateList(textColor));
                imageView39.setImageTintList(Converters.convertColorToColorStateList(textColor));
                imageView45.setImageTintList(Converters.convertColorToColorStateList(textColor));
                imageView80.setImageTintList(Converters.convertColorToColorStateList(secondaryTextColor));
                imageView78.setImageTintList(Converters.convertColorToColorStateList(secondaryTextColor));
                imageView20.setImageTintList(Converters.convertColorToColorStateList(textColor));
                imageView21.setImageTintList(Converters.convertColorToColorStateList(textColor));
                imageView17.setImageTintList(Converters.convertColorToColorStateList(textColor));
                imageView15.setImageTintList(Converters.convertColorToColorStateList(textColor));
                mboundView12.setImageTintList(Converters.convertColorToColorStateList(accentColor));
                mboundView67.setImageTintList(Converters.convertColorToColorStateList(buttonColor));
                mboundView7.setImageTintList(Converters.convertColorToColorStateList(accentColor));
                mboundView71.setImageTintList(Converters.convertColorToColorStateList(buttonColor));
                mboundView74.setImageTintList(Converters.convertColorToColorStateList(buttonColor));
                imageView22.setImageTintList(Converters.convertColorToColorStateList(textColor));
                imageView23.setImageTintList(Converters.convertColorToColorStateList(textColor));
                view63.setBackgroundTintList(Converters.convertColorToColorStateList(textColor));
                view64.setBackgroundTintList(Converters.convertColorToColorStateList(textColor));
                view62.setBackgroundTintList(Converters.convertColorToColorStateList(iconTintColor));
                imageView16.setImageTintList(Converters.convertColorToColorStateList(menuBgColor));
                imageView14.setImageTintList(Converters.convertColorToColorStateList(menuBgColor));
            }
            // Backgrounds get a ColorDrawable of the given color, so a 0 color from a null style
            // leaves them transparent.
            ViewBindingAdapter.setBackground(layout88, Converters.convertColorToDrawable(menuBgColor));
            ViewBindingAdapter.setBackground(layout28, Converters.convertColorToDrawable(menuBgColor));
            textView43.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(textColor)).intValue());
            textView34.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(textColor)).intValue());
            textView37.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(textColor)).intValue());
            textView40.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(textColor)).intValue());
            textView46.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(textColor)).intValue());
            ViewBindingAdapter.setBackground(layout47, Converters.convertColorToDrawable(menuBgColor));
            // The seek bar and the reader view receive the PageStyle itself, which is null when
            // the bean or its style is null.
            PageStyleBinder.bindSeekBarStyle(seekBar49, pageStyle);
            ViewBindingAdapter.setBackground(layout83, Converters.convertColorToDrawable(menuBgColor));
            ViewBindingAdapter.setBackground(view87, Converters.convertColorToDrawable(lineColor));
            ViewBindingAdapter.setBackground(bookErrorLayout, Converters.convertColorToDrawable(menuBgColor));
            ViewBindingAdapter.setBackground(loadingLayout, Converters.convertColorToDrawable(menuBgColor));
            ViewBindingAdapter.setBackground(netErrorLayout, Converters.convertColorToDrawable(menuBgColor));
            mboundView72.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(secondaryTextColor)).intValue());
            ViewBindingAdapter.setBackground(mboundView89, Converters.convertColorToDrawable(maskColor));
            mboundView90.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(accentColor)).intValue());
            ViewBindingAdapter.setBackground(view76, Converters.convertColorToDrawable(secondaryTextColor));
            PageStyleBinder.bindReaderStyle(readerView, pageStyle);
            PageStyleBinder.bindSeekBarStyle(seekBar30, pageStyle);
            textView68.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(secondaryTextColor)).intValue());
            textView69.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(secondaryTextColor)).intValue());
            ViewBindingAdapter.setBackground(layout1, Converters.convertColorToDrawable(menuBgColor));
            ViewBindingAdapter.setBackground(layout61, Converters.convertColorToDrawable(menuBgColor));
            ViewBindingAdapter.setBackground(layout18, Converters.convertColorToDrawable(menuBgColor));
            textView81.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(secondaryTextColor)).intValue());
            textView79.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(secondaryTextColor)).intValue());
            textView48.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(textColor)).intValue());
            textView50.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(textColor)).intValue());
            textView51.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(textColor)).intValue());
            bookErrorText.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(accentColor)).intValue());
            // textView's whole color is set first, then BindingToolKt.setPatTextColor receives the
            // two string resource parts, each with linkColor.
            BindingToolKt.setPatTextColor(bookErrorText,
                    bookErrorText.getResources().getString(R.string.reader_txt_status_book_error_part1), null, linkColor,
                    bookErrorText.getResources().getString(R.string.reader_txt_status_book_error_part2), null, linkColor);
            loadingText.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(accentColor)).intValue());
            netErrorText.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(accentColor)).intValue());
            textView10.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(accentColor)).intValue());
            textView56.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(textColor)).intValue());
        }
        // view19 is laid out from the count value through BindingToolKt.setLayout.
        if ((dirtyFlags & 0x800880000L) != 0L) {
            BindingToolKt.setLayout(view19, null, countValue);
        }
        // Only the full bit 35 reaches this block, so these two listeners are attached during the
        // first pass and any later invalidateAll, never switched by state.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            layout88.setOnClickListener(mCallback25);
            view82.setOnClickListener(mCallback22);
        }
        // frameLayout91's visibility follows the boxed bottom-bar value, null included.
        if ((dirtyFlags & 0x800800800L) != 0L) {
            BindingToolKt.setVisibleByRequisiteValue(frameLayout91, showBottomValue);
        }
        // setOnClick attaches the listener and then applies the clickable flag, so a false flag
        // keeps the listener but stops clicks; focusability follows the same flag.
        if (menuMask != 0L) {
            view41.setFocusable(menuClickable);
            ViewBindingAdapter.setOnClick(view41, mCallback12, menuClickable);
            view32.setFocusable(menuClickable);
            ViewBindingAdapter.setOnClick(view32, mCallback9, menuClickable);
            view35.setFocusable(menuClickable);
            ViewBindingAdapter.setOnClick(view35, mCallback10, menuClickable);
            view38.setFocusable(menuClickable);
            ViewBindingAdapter.setOnClick(view38, mCallback11, menuClickable);
            view44.setFocusable(menuClickable);
            ViewBindingAdapter.setOnClick(view44, mCallback13, menuClickable);
            bookErrorLayout.setFocusable(errorRetryClickable);
            ViewBindingAdapter.setOnClick(bookErrorLayout, mCallback2, errorRetryClickable);
            netErrorLayout.setFocusable(errorRetryClickable);
            ViewBindingAdapter.setOnClick(netErrorLayout, mCallback1, errorRetryClickable);
            textView31.setFocusable(menuClickable);
            ViewBindingAdapter.setOnClick(textView31, mCallback8, menuClickable);
            textView29.setFocusable(menuClickable);
            ViewBindingAdapter.setOnClick(textView29, mCallback7, menuClickable);
        }
        // Each pair gets opposite values, so exactly one view of each pair is told to show when
        // the value is non-null.
        if ((dirtyFlags & 0x800800080L) != 0L) {
            BindingToolKt.setVisibleByRequisiteValue(view35, alternateItemValue);
            BindingToolKt.setVisibleByRequisiteValue(view38, notAlternateItem);
            BindingToolKt.setVisibleByRequisiteValue(imageView36, alternateItemValue);
            BindingToolKt.setVisibleByRequisiteValue(imageView39, notAlternateItem);
            BindingToolKt.setVisibleByRequisiteValue(textView37, alternateItemValue);
            BindingToolKt.setVisibleByRequisiteValue(textView40, notAlternateItem);
        }
        // seekBar49 is enabled only while the settings panel is shown.
        if ((dirtyFlags & 0x800800100L) != 0L) {
            seekBar49.setEnabled(settingShown);
        }
        // All six progress-area views share progressClickable = progressShown && !catalogueShown.
        if ((dirtyFlags & 0x800808200L) != 0L) {
            layout70.setFocusable(progressClickable);
            ViewBindingAdapter.setOnClick(layout70, mCallback19, progressClickable);
            view24.setFocusable(progressClickable);
            ViewBindingAdapter.setOnClick(view24, mCallback3, progressClickable);
            view26.setFocusable(progressClickable);
            ViewBindingAdapter.setOnClick(view26, mCallback5, progressClickable);
            view27.setFocusable(progressClickable);
            ViewBindingAdapter.setOnClick(view27, mCallback6, progressClickable);
            view25.setFocusable(progressClickable);
            ViewBindingAdapter.setOnClick(view25, mCallback4, progressClickable);
            view65.setFocusable(progressClickable);
            ViewBindingAdapter.setOnClick(view65, mCallback18, progressClickable);
        }
        // view82's visibility follows the boxed catalogue value.
        if ((dirtyFlags & 0x800800200L) != 0L) {
            BindingToolKt.setVisibleByRequisiteValue(view82, catalogueShownValue);
        }
        // view84 is laid out from the panel height through BindingToolKt.setLayout.
        if ((dirtyFlags & 0x800801000L) != 0L) {
            BindingToolKt.setLayout(view84, null, panelHeightValue);
        }
        // view92's visibility follows the eyes-protector switch.
        if ((dirtyFlags & 0xa00400000L) != 0L) {
            BindingToolKt.setVisibleByRequisiteValue(view92, firstSwitch);
        }
        // The on-label textView55 and the off-label textView54 are made clickable by the flags
        // derived above.
        if ((dirtyFlags & 0xa00c00100L) != 0L) {
            textView55.setFocusable(firstSwitchOnClickable);
            ViewBindingAdapter.setOnClick(textView55, mCallback15, firstSwitchOnClickable);
            textView54.setFocusable(firstSwitchOff);
            ViewBindingAdapter.setOnClick(textView54, mCallback14, firstSwitchOff);
        }
        // The label colors are written under the same mask as the switch value they were derived
        // from.
        if (firstSwitchColorMask != 0L) {
            textView55.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(textView55Color)).intValue());
            textView54.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(textView54Color)).intValue());
        }
        // Four views follow notEntryHidden, so they are shown when the hidden flag is false or
        // null.
        if ((dirtyFlags & 0x800820000L) != 0L) {
            BindingToolKt.setVisibleByRequisiteValue(imageView78, notEntryHidden);
            BindingToolKt.setVisibleByRequisiteValue(view75, notEntryHidden);
            BindingToolKt.setVisibleByRequisiteValue(view76, notEntryHidden);
            BindingToolKt.setVisibleByRequisiteValue(textView79, notEntryHidden);
        }
        // Each error layout tracks one load state, so at most one of the two is told to show.
        if ((dirtyFlags & 0x800800020L) != 0L) {
            BindingToolKt.setVisibleByRequisiteValue(bookErrorLayout, statusBookError);
            BindingToolKt.setVisibleByRequisiteValue(netErrorLayout, statusNetError);
        }
        // Uses loadingViewVisible, which is false unless the state is LOADING and the animation
        // value is true.
        if ((dirtyFlags & 0x800804020L) != 0L) {
            BindingToolKt.setVisibleByRequisiteValue(loadingLayout, loadingViewVisible);
        }
        // Writes the join-shelf label chosen from the in-shelf flag.
        if ((dirtyFlags & 0x800900000L) != 0L) {
            TextViewBindingAdapter.setText(mboundView72, joinShelfText);
        }
        // view65's visibility and seekBar30's enabled state both follow the progress flag.
        if ((dirtyFlags & 0x800808000L) != 0L) {
            BindingToolKt.setVisibleByRequisiteValue(view65, progressShownValue);
            seekBar30.setEnabled(progressShown);
        }
        // view75 needs both entryEnabled and a non-hidden entry to be clickable.
        if ((dirtyFlags & 0x800820040L) != 0L) {
            view75.setFocusable(entryClickable);
            ViewBindingAdapter.setOnClick(view75, mCallback20, entryClickable);
        }
        // view77's clickability and layout73's visibility follow the entry-enabled value directly.
        if ((dirtyFlags & 0x800800040L) != 0L) {
            view77.setFocusable(entryEnabled);
            ViewBindingAdapter.setOnClick(view77, mCallback21, entryEnabled);
            BindingToolKt.setVisibleByRequisiteValue(layout73, entryEnabledValue);
        }
        // Each reader setting has its own guard, so one changed property re-applies only that
        // setting on readerView.
        if ((dirtyFlags & 0x804400000L) != 0L) {
            readerView.setAutoScroll(autoScroll);
        }
        if ((dirtyFlags & 0x808400000L) != 0L) {
            readerView.setAutoScrollSpeed(autoReadSpeed);
        }
        if ((dirtyFlags & 0x810400000L) != 0L) {
            readerView.setLineSpace(lineSpace);
        }
        if ((dirtyFlags & 0x820400000L) != 0L) {
            // The duration and text size are ints passed through BindingToolKt.convertNumberToInt
            // before reaching readerView.
            readerView.setPageAnimDur(BindingToolKt.convertNumberToInt(pageAnimDur));
        }
        if ((dirtyFlags & 0x840400000L) != 0L) {
            readerView.setPageAnimMode(pageAnimation);
        }
        if ((dirtyFlags & 0x880400000L) != 0L) {
            readerView.setTextSize(BindingToolKt.convertNumberToInt(textSize));
        }
        if ((dirtyFlags & 0x900400000L) != 0L) {
            readerView.setTextSpace(textSpace);
        }
        // The catalogue page buttons' listeners and clickability are reapplied whenever the
        // catalogue, page count or view model changes.
        if (catalogueMask != 0L) {
            textView86.setFocusable(textView86Clickable);
            ViewBindingAdapter.setOnClick(textView86, mCallback24, textView86Clickable);
            textView85.setFocusable(textView85Clickable);
            ViewBindingAdapter.setOnClick(textView85, mCallback23, textView85Clickable);
        }
        // Colors computed from pageCountIsZero are written under the same mask they were derived
        // with.
        if ((dirtyFlags & 0x802e00000L) != 0L) {
            textView86.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(textView86Color)).intValue());
            textView85.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(textView85Color)).intValue());
        }
        // layout66's visibility follows the boxed progress-tip value.
        if ((dirtyFlags & 0x800800002L) != 0L) {
            BindingToolKt.setVisibleByRequisiteValue(layout66, showProgressTipValue);
        }
        // textView68 shows the title, or null when no view model is bound.
        if ((dirtyFlags & 0x800840000L) != 0L) {
            TextViewBindingAdapter.setText(textView68, titleValue);
        }
        // textView69 shows the reading progress through BindingToolKt.setPercentValueTxt, null
        // included.
        if ((dirtyFlags & 0x800802000L) != 0L) {
            BindingToolKt.setPercentValueTxt(textView69, percentValue);
        }
        // view63 is told to show for status 0 and view64 for status 1; any other value gives false
        // to both.
        if ((dirtyFlags & 0x800810000L) != 0L) {
            BindingToolKt.setVisibleByRequisiteValue(view63, statusIntIsZero);
            BindingToolKt.setVisibleByRequisiteValue(view64, statusIntIsOne);
        }
        // textView60 is the second switch's on-label and textView59 its off-label.
        if ((dirtyFlags & 0xc00c00100L) != 0L) {
            textView60.setFocusable(secondSwitchOnClickable);
            ViewBindingAdapter.setOnClick(textView60, mCallback17, secondSwitchOnClickable);
            textView59.setFocusable(secondSwitchOffClickable);
            ViewBindingAdapter.setOnClick(textView59, mCallback16, secondSwitchOffClickable);
        }
        if (secondSwitchColorMask != 0L) {
            textView60.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(textView60Color)).intValue());
            textView59.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(textView59Color)).intValue());
        }
        // textView31 shows textColor while a next chapter is available and accentColor otherwise.
        if ((dirtyFlags & 0x802c00008L) != 0L) {
            textView31.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(nextTextColor)).intValue());
        }
        // textView29 shows textColor while a previous chapter is available and accentColor
        // otherwise.
        if ((dirtyFlags & 0x802c00001L) != 0L) {
            textView29.setTextColor(BindingToolKt.convertNumberToInt(Integer.valueOf(prevTextColor)).intValue());
        }
        // view3's visibility follows the boxed overlay value.
        if ((dirtyFlags & 0x800800004L) != 0L) {
            BindingToolKt.setVisibleByRequisiteValue(view3, showOverlayValue);
        }
    }

    /**
     * Every source id does the same thing: it hands the clicked view to the presenter's onClick,
     * or does nothing when no presenter is set. An id outside 1 to 25 matches no case and is
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 11 comes from view38, which is clickable only while menuClickable holds.
            case 11: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 23 comes from textView85, clickable while the catalogue is shown and the page
            // count is not 0.
            case 23: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 12 comes from view41, clickable only while menuClickable holds.
            case 12: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 9 comes from view32, clickable only while menuClickable holds.
            case 9: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 21 comes from view77, clickable while the entry-enabled value is true.
            case 21: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 22 comes from view82, whose listener is attached without a clickable flag.
            case 22: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 10 comes from view35, clickable only while menuClickable holds.
            case 10: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 7 comes from textView29, clickable only while menuClickable holds.
            case 7: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 19 comes from layout70, clickable while progress is shown and the catalogue
            // is hidden.
            case 19: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 20 comes from view75, clickable while the entry is enabled and not hidden.
            case 20: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 8 comes from textView31, clickable only while menuClickable holds.
            case 8: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 5 comes from view26, clickable while progress is shown and the catalogue is
            // hidden.
            case 5: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 17 comes from textView60, clickable while the settings panel is shown and the
            // second switch is on.
            case 17: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 4 comes from view25, clickable while progress is shown and the catalogue is
            // hidden.
            case 4: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 18 comes from view65, clickable while progress is shown and the catalogue is
            // hidden.
            case 18: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 6 comes from view27, clickable while progress is shown and the catalogue is
            // hidden.
            case 6: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 14 comes from textView54, clickable while the settings panel is shown and the
            // first switch is off.
            case 14: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 16 comes from textView59, clickable while the settings panel is shown and the
            // second switch is off.
            case 16: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 15 comes from textView55, clickable while the settings panel is shown and the
            // first switch is on.
            case 15: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 24 comes from textView86, clickable while the catalogue is shown and the page
            // count is not 1.
            case 24: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 25 comes from layout88, whose listener is attached without a clickable flag.
            case 25: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 3 comes from view24, clickable while progress is shown and the catalogue is
            // hidden.
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 1 comes from netErrorLayout, clickable while progress, settings, page book
            // and catalogue are all off.
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 13 comes from view44, clickable only while menuClickable holds.
            case 13: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 2 comes from bookErrorLayout, clickable under the same condition as
            // netErrorLayout.
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
