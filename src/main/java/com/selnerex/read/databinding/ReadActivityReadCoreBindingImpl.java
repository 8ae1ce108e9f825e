/*
 * Keeps the reader screen in step with four variables: the reader config, the view model, the
 * presenter and the account. Setters and observed changes set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then clears the bits and applies only the parts they mark: config values
 * to the reader view and the catalogue colours, the view model's LiveData values to the status,
 * loading, shelf and mask views, and, on a full pass, one shared click listener on every control
 * in sClickIds. Each click goes to whichever presenter is set when it happens.
 */
package com.selnerex.read.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.read.BR;
import com.selnerex.read.R;

import ui.click.adapter.ClickListenerAdapter;

/**
 * Binds the reader screen. The reader view follows the reading settings (text size and spacing,
 * page style, turn mode, auto read), and the menu and catalogue controls send their clicks to the
 * presenter. Views the screen only looks up are found through their ids; views of the layout that
 * nothing uses stay null.
 */
public class ReadActivityReadCoreBindingImpl extends ReadActivityReadCoreBinding implements ClickListenerAdapter.AdapterClickCallback {

    /**
     * There are no included layouts, so mapBindings has none to bind.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps a view id to the slot of the bindings array where mapBindings stores that view. The
        // slot must be the one the constructor casts and passes on, so slot 67 has to hold the
        // ReaderView and slot 61 the chapter RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reader, 67);
        sViewsWithIds.put(R.id.list_chapter, 61);
        sViewsWithIds.put(R.id.list_chapter_seekbar, 62);
        sViewsWithIds.put(R.id.list_chapter_seekbar_wrapper, 63);
        sViewsWithIds.put(R.id.read_brightness_progress, 65);
        sViewsWithIds.put(R.id.reading_progress, 68);
        sViewsWithIds.put(R.id.iv_reader_load_error, 46);
        sViewsWithIds.put(R.id.iv_reader_load_net_error, 47);
        sViewsWithIds.put(R.id.iv_reader_loading, 48);
        sViewsWithIds.put(R.id.iv_anim_choose_bg, 31);
        sViewsWithIds.put(R.id.btn_add_bookshelf, 24);
        sViewsWithIds.put(R.id.area_anim_mode, 19);
        sViewsWithIds.put(R.id.bottom_menu, 23);
        sViewsWithIds.put(R.id.catalogue_menu, 29);
        sViewsWithIds.put(R.id.layout_status_reader_book_error, 58);
        sViewsWithIds.put(R.id.set_menu, 69);
        sViewsWithIds.put(R.id.top_menu, 75);
    }

    /**
     * Controls whose clicks go to the presenter.
     */
    public static final int[] sClickIds = {
            R.id.area_background1,
            R.id.area_background2,
            R.id.area_background3,
            R.id.area_background4,
            R.id.area_book_intro,
            R.id.bottom_btn_catalogue,
            R.id.bottom_btn_comment,
            R.id.bottom_btn_daytime_mode,
            R.id.bottom_btn_setting,
            R.id.btn_add_bookshelf,
            R.id.btn_chapter_choose,
            R.id.btn_top_menu_back,
            R.id.btn_top_menu_gift,
            R.id.btn_top_menu_more,
            R.id.btn_top_menu_recharge,
            R.id.catalogue_bg,
            R.id.iv_book_chapter_sort,
            R.id.iv_book_error_back,
            R.id.iv_book_first_back,
            R.id.iv_guide_bg,
            R.id.iv_text_size_add_border,
            R.id.iv_text_size_reduce_border,
            R.id.layout_status_reader_net_error,
            R.id.menu_cancel,
            R.id.tv_next_chapter,
            R.id.tv_none_anim_mode,
            R.id.tv_pre_chapter,
            R.id.tv_scroll_anim_mode,
            R.id.tv_simulation_anim_mode,
            R.id.tv_slide_anim_mode
    };

    /**
     * One listener object, built in the constructor around this binding, is shared by every
     * control in sClickIds. Whichever control is tapped, _internalCallbackOnClick forwards that
     * control's view.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0: the reader config object; bits 1-4: its text size, page style, turn mode and auto-read
     * properties; bit 5: presenter; bit 6: a full rebind; bit 7: the view model; bits 8-12: its
     * load state, loading flag, shelf flag, catalogue-open flag and menus-open flag.
     */
    public long mDirtyFlags = -1L;

    /**
     * 108 is the size of the bindings array, slots 0 to 107, all of which the other constructor
     * reads. Views found neither by their layout tag nor through sViewsWithIds stay null.
     */
    public ReadActivityReadCoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 108, sIncludes, sViewsWithIds));
    }

    public ReadActivityReadCoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed slots: slot 0 for the reader config and slots 1 to 5 for the
        // view model's LiveData, matching onFieldChange. Slot 0 of the bindings array holds the
        // root view.
        super(bindingComponent, root, 6
                , (android.view.View) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.view.View) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.view.View) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (android.view.View) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[26]
                , (android.view.View) bindings[27]
                , (android.view.View) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
                , (android.view.View) bindings[41]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
                , (com.airbnb.lottie.LottieAnimationView) bindings[46]
                , (com.airbnb.lottie.LottieAnimationView) bindings[47]
                , (com.airbnb.lottie.LottieAnimationView) bindings[48]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[50]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[55]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[56]
                , (android.widget.ImageView) bindings[57]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
                , (androidx.recyclerview.widget.RecyclerView) bindings[61]
                , (com.selnerex.widget.verticalSeekBar.VerticalSeekBar) bindings[62]
                , (com.selnerex.widget.verticalSeekBar.VerticalSeekBarWrapper) bindings[63]
                , (android.view.View) bindings[64]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[65]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
                , (com.selnerex.read.reader.ReaderView) bindings[67]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[68]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
                , (android.view.View) bindings[70]
                , (android.view.View) bindings[71]
                , (android.view.View) bindings[72]
                , (android.view.View) bindings[73]
                , (android.view.View) bindings[74]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[75]
                , (android.widget.TextView) bindings[76]
                , (android.widget.TextView) bindings[77]
                , (android.widget.TextView) bindings[78]
                , (android.widget.TextView) bindings[79]
                , (android.widget.TextView) bindings[80]
                , (android.widget.TextView) bindings[81]
                , (android.widget.TextView) bindings[82]
                , (android.widget.TextView) bindings[83]
                , (android.widget.TextView) bindings[84]
                , (android.widget.TextView) bindings[85]
                , (android.widget.TextView) bindings[86]
                , (android.widget.TextView) bindings[87]
                , (android.widget.TextView) bindings[88]
                , (android.widget.TextView) bindings[89]
                , (android.widget.TextView) bindings[90]
                , (android.widget.TextView) bindings[91]
                , (android.widget.TextView) bindings[92]
                , (android.widget.TextView) bindings[93]
                , (android.widget.TextView) bindings[94]
                , (android.widget.TextView) bindings[95]
                , (android.widget.TextView) bindings[96]
                , (android.widget.TextView) bindings[97]
                , (android.widget.TextView) bindings[98]
                , (android.widget.TextView) bindings[99]
                , (android.widget.TextView) bindings[100]
                , (android.widget.TextView) bindings[101]
                , (android.widget.TextView) bindings[102]
                , (android.widget.TextView) bindings[103]
                , (android.widget.TextView) bindings[104]
                , (android.widget.TextView) bindings[105]
                , (android.view.View) bindings[106]
                , (android.view.View) bindings[107]
        );
        // mapBindings has already read the root's tag, so it is cleared; setRootTag then records
        // this binding on the root view.
        this.rootReader.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListenerAdapter(this, 1);
        // Sets the full-pass and view-model bits, so the first pass installs the click listeners
        // and sets every view this binding controls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1fc0 covers bits 6 to 12: the full-pass bit, which also applies the whole reader
            // config, plus the view model and its five LiveData bits. The presenter bit isn't
            // needed, since clicks read mPresenter when they happen.
            mDirtyFlags = 0x1fc0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; there are no included
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout doesn't use, so a caller can tell the variable
        // wasn't taken.
        boolean variableSet = true;
        if (BR.readerConfig == variableId) {
            setReaderConfig((com.selnerex.read.sundry.ReaderConfigBean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.selnerex.read.viewmodel.ReadCoreViewModel) variable);
        }
        else if (BR.account == variableId) {
            setAccount((com.selnerex.config.global.bean.AccountBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReaderConfig(@Nullable com.selnerex.read.sundry.ReaderConfigBean ReaderConfig) {
        // Slot 0 follows the config, so its property changes reach onFieldChange.
        updateRegistration(0, ReaderConfig);
        this.mReaderConfig = ReaderConfig;
        synchronized(this) {
            // 0x1f sets bit 0 and bits 1 to 4. Bit 0 alone makes the next pass apply the whole
            // config, spacing included.
            mDirtyFlags |= 0x1fL;
        }
        notifyPropertyChanged(BR.readerConfig);
        // requestRebind schedules one executeBindings pass; several setters called in a row share
        // it, because their bits add up.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.selnerex.read.viewmodel.ReadCoreViewModel ViewModel) {
        // The LiveData aren't registered here; the next executeBindings reads them from this view
        // model and moves slots 1 to 5 onto them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1f80 is bits 7 to 12, the view model and its LiveData, all inside the range the
            // view-model block checks. The config and the click listeners are left as they are.
            mDirtyFlags |= 0x1f80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setAccount(@Nullable com.selnerex.config.global.bean.AccountBean Account) {
        // Only stored: no bit is set and no rebind is requested, and executeBindings never reads
        // mAccount.
        this.mAccount = Account;
    }

    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings has no step for bit 5. A new presenter takes effect on the next
            // click, because the listener reads mPresenter then.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 1 && localFieldId <= 5) {
            // LiveData of the view model: slot 1 -> bit 8, slot 2 -> bit 9, ... slot 5 -> bit 12.
            synchronized(this) {
                mDirtyFlags |= 0x80L << localFieldId;
            }
            // true makes ViewDataBinding schedule a rebind; false, as for unknown slots or
            // properties below, ignores the change.
            return true;
        }
        if (localFieldId != 0) {
            return false;
        }
        long flag;
        // BR._all reports that every property changed, so it marks all five config bits; any other
        // property id not listed is ignored. Example: notifyPropertyChanged(BR.pageStyle) on the
        // config sets 0x4, and the next pass restyles only the page and the catalogue.
        if (fieldId == BR._all) {
            flag = 0x1fL;
        } else if (fieldId == BR.textSize) {
            flag = 0x2L;
        } else if (fieldId == BR.pageStyle) {
            flag = 0x4L;
        } else if (fieldId == BR.animation) {
            flag = 0x8L;
        } else if (fieldId == BR.autoRead) {
            flag = 0x10L;
        } else {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a change that arrives during this pass sets
            // fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selnerex.read.sundry.ReaderConfigBean readerConfig = mReaderConfig;
        // full is true when the config object itself was set (bit 0) or everything was invalidated
        // (bit 6); a lone property change leaves it false.
        boolean full = (dirtyFlags & 0x41L) != 0;
        // With no config, none of the reader settings are touched and the reader keeps its last
        // values.
        if (readerConfig != null) {
            if (full) {
                // Spacing has no property bit of its own, so it is applied only on a full pass.
                this.reader.setTextSpace(readerConfig.getTextSpace());
                this.reader.setLineSpace(readerConfig.getLineSpace());
            }
            if (full || (dirtyFlags & 0x2L) != 0) {
                this.reader.setTextSize(readerConfig.getTextSize());
            }
            if (full || (dirtyFlags & 0x4L) != 0) {
                com.selnerex.read.reader.PageStyle pageStyle = readerConfig.getPageStyle();
                this.reader.setPageStyle(pageStyle);
                // The catalogue lies on the page's colour, its words in the page style's tint, as
                // its chapter rows (read_item_chapter) tint their titles for that colour.
                this.catalogueMenu.setBackgroundColor(pageStyle.getBackgroundColor());
                ((android.widget.TextView) this.catalogueMenu.findViewById(R.id.tv_catalogue_title)).setTextColor(pageStyle.getTintColor());
                ((android.widget.TextView) this.catalogueMenu.findViewById(R.id.iv_book_chapter_sort)).setTextColor(pageStyle.getTintColor());
            }
            if (full || (dirtyFlags & 0x8L) != 0) {
                // The page turn mode follows the config's animation value on a full pass or when
                // that property changes.
                this.reader.setPageAnimMode(readerConfig.getAnimation());
            }
            // Switching auto read rebuilds the turn animation, so it is set only on a real change.
            if ((full || (dirtyFlags & 0x10L) != 0) && this.reader.getAutoScroll() != readerConfig.getAutoRead()) {
                this.reader.setAutoScroll(readerConfig.getAutoRead());
            }
        }
        com.selnerex.read.viewmodel.ReadCoreViewModel viewModel = mViewModel;
        // Runs when any of bits 6 to 12 is set. Every pass re-reads all five LiveData and sets all
        // the views below, whichever bit was set. A null view model reads as no load state, not
        // loading, not in the shelf, and both masks hidden.
        if ((dirtyFlags & 0x1fc0L) != 0) {
            androidx.lifecycle.LiveData<app.reader.settings.LoadState> loadState = viewModel != null ? viewModel.getLoadState() : null;
            androidx.lifecycle.LiveData<Boolean> loadingVisible = viewModel != null ? viewModel.getLoadingVisible() : null;
            androidx.lifecycle.LiveData<Boolean> bookInShelf = viewModel != null ? viewModel.getBookInShelf() : null;
            // Moving slots 1 to 3 onto the current LiveData makes their later changes reach
            // onFieldChange as bits 8 to 10; a null LiveData unregisters the slot.
            updateLiveDataRegistration(1, loadState);
            updateLiveDataRegistration(2, loadingVisible);
            updateLiveDataRegistration(3, bookInShelf);
            app.reader.settings.LoadState state = loadState != null ? loadState.getValue() : null;
            // Looked up by id rather than held in a field; the null check skips this step when the
            // layout has no such view.
            View netError = getRoot().findViewById(R.id.layout_status_reader_net_error);
            if (netError != null) {
                netError.setVisibility(state == app.reader.settings.LoadState.NET_ERROR ? View.VISIBLE : View.GONE);
            }
            // The book-error layout shows only for that exact state; any other state, or none,
            // hides it.
            this.layoutStatusReaderBookError.setVisibility(state == app.reader.settings.LoadState.BOOK_ERROR ? View.VISIBLE : View.GONE);
            // A LiveData with no value yet counts as false, so the loading animation stays hidden
            // until the flag is true.
            boolean loading = loadingVisible != null && Boolean.TRUE.equals(loadingVisible.getValue());
            this.ivReaderLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
            boolean inShelf = bookInShelf != null && Boolean.TRUE.equals(bookInShelf.getValue());
            // The add-to-shelf button shows while the book isn't in the shelf, including before
            // that is known.
            this.btnAddBookshelf.setVisibility(inShelf ? View.GONE : View.VISIBLE);
            // The mask beside the catalogue and the page between the menus close them when tapped;
            // they show only while the catalogue or the menus do, so that the page takes the taps.
            androidx.lifecycle.LiveData<Boolean> catalogueOpen = viewModel != null ? viewModel.getCatalogueVisible() : null;
            androidx.lifecycle.LiveData<Boolean> menusOpen = viewModel != null ? viewModel.getMenusVisible() : null;
            // Slots 4 and 5 follow the catalogue and menu flags, so opening or closing either one
            // sets bit 11 or 12 and reruns this block.
            updateLiveDataRegistration(4, catalogueOpen);
            updateLiveDataRegistration(5, menusOpen);
            boolean catalogue = catalogueOpen != null && Boolean.TRUE.equals(catalogueOpen.getValue());
            boolean menus = menusOpen != null && Boolean.TRUE.equals(menusOpen.getValue());
            getRoot().findViewById(R.id.catalogue_bg).setVisibility(catalogue ? View.VISIBLE : View.GONE);
            getRoot().findViewById(R.id.menu_cancel).setVisibility(menus ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only on a full pass, which after construction means invalidateAll. The same
            // listener is set on each control found, and ids missing from the layout are skipped.
            for (int id : sClickIds) {
                View v = getRoot().findViewById(id);
                if (v != null) {
                    v.setOnClickListener(mCallback1);
                }
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Read at click time, so a click with no presenter set does nothing. sourceId is ignored
        // because one listener serves every control, and the presenter gets the clicked view
        // itself.
        com.selnerex.config.base.Presenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }
}
