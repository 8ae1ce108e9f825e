/*
 * Binds a screen shown at the end of a book to a BookEndRecommendViewModel and a Presenter.
 * Setters and change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * then takes a snapshot of those bits and clears them. It reads only the view-model values whose
 * bits are set, re-registers observers on the LiveData and BookBriefBean it read, and writes text,
 * colors, visibility, the cover image and click state into the views. Bits 0x1–0x40 track the
 * seven observed sources, 0x80 and 0x100 the two variables, 0x200–0x800 single bean properties,
 * and 0x1000 a full refresh; every click listener funnels into the presenter's onClick.
 */
package com.selnerex.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.tellefen.model.book.BookBriefBean;
import com.selnerex.config.tool.BindingToolKt;
import com.selnerex.read.BR;
import com.selnerex.read.R;
import com.selnerex.read.viewmodel.BookEndRecommendViewModel;

import ui.click.adapter.ClickListenerAdapter;

/**
 * Implements AdapterClickCallback so the eight ClickListenerAdapter instances made in the
 * constructor can call back into _internalCallbackOnClick with their numeric id.
 */
public class ReadActivityBookEndRecommendBindingImpl extends ReadActivityBookEndRecommendBinding implements ClickListenerAdapter.AdapterClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for the include table.
        sIncludes = null;
        // Maps three view ids to slots 21–23 of the 24-slot bindings array so mapBindings can find
        // them by id; executeBindings never writes to these three views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroller, 21);
        sViewsWithIds.put(R.id.vp_recommend_book, 22);
        sViewsWithIds.put(R.id.fold_book_info_back, 23);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Like mCallback5, each callback field holds a ClickListenerAdapter whose id equals the
     * field's number suffix, and that id selects the case in _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated root and collects 24 views into an array indexed by slot,
     * which the second constructor then unpacks.
     */
    public ReadActivityBookEndRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Casts array slots into the typed view fields held by the superclass; 7 is the count of
     * observable local fields, matching slots 0–6 used by onFieldChange and by the registration
     * calls in executeBindings.
     */
    public ReadActivityBookEndRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[22]
            );
        // Clears the tags mapBindings used to locate each bound view, after the lookup is done.
        this.backView.setTag(null);
        this.statusBarView.setTag(null);
        this.rootLayout.setTag(null);
        this.foldBookArea.setTag(null);
        this.bookInfoClickView.setTag(null);
        this.bookCoverClickView.setTag(null);
        this.joinShelfText.setTag(null);
        this.continueReadText.setTag(null);
        this.bookCoverImage.setTag(null);
        this.bookTitleText.setTag(null);
        this.contentStatusBarView.setTag(null);
        this.dividerView.setTag(null);
        // mboundView3 has no field in the superclass, so it is cast from slot 3 here;
        // executeBindings tints it with the view model's text color.
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.chapterContentText.setTag(null);
        this.contentStatusText.setTag(null);
        this.chapterTitleText.setTag(null);
        this.retryText.setTag(null);
        this.linkText.setTag(null);
        this.hintText.setTag(null);
        this.readMoreText.setTag(null);
        this.serialStatusText.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListenerAdapter(this, 5);
        // Listener-to-view wiring as set in executeBindings: 1 backView, 2 linkText, 3 retryText,
        // 4 bookInfoClickView, 5 bookCoverClickView, 6 continueReadText, 7 joinShelfText, 8
        // readMoreText.
        mCallback6 = new ClickListenerAdapter(this, 6);
        mCallback3 = new ClickListenerAdapter(this, 3);
        mCallback7 = new ClickListenerAdapter(this, 7);
        mCallback2 = new ClickListenerAdapter(this, 2);
        mCallback8 = new ClickListenerAdapter(this, 8);
        mCallback4 = new ClickListenerAdapter(this, 4);
        mCallback1 = new ClickListenerAdapter(this, 1);
        // Sets the full-refresh bit so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the flags with 0x1000 alone is enough, because every mask tested in
            // executeBindings includes 0x1000, so each branch runs on the next pass.
            mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any change bit is waiting for executeBindings, which resets the flags
        // to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than viewModel and presenter, so a caller can tell the
        // variable doesn't belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.selnerex.read.viewmodel.BookEndRecommendViewModel) variable);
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
    public void setViewModel(@Nullable com.selnerex.read.viewmodel.BookEndRecommendViewModel ViewModel) {
        // The field is assigned before bit 0x80 is set, so the next pass reads every view-model
        // value from the new instance and moves each LiveData observer onto it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.selnerex.config.base.Presenter Presenter) {
        // Bit 0x100 is not part of the 0x1eff mask in executeBindings, so a presenter change alone
        // recomputes no views; the click handlers read mPresenter at click time instead.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings. Each case casts the source and maps the change to a dirty bit, and a
        // true result asks the base class to rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBookBrief((androidx.lifecycle.MutableLiveData<com.tellefen.model.book.BookBriefBean>) object, fieldId);
            case 1 :
                return onChangeBook((com.tellefen.model.book.BookBriefBean) object, fieldId);
            case 2 :
                // Slot 2 holds the LiveData from viewModel.getInBookShelf() and its handler sets
                // 0x4; in the same way, slots 3–6 hold getCompleted, getChapterContent, isLoading
                // and getChapterTitle and set 0x8, 0x10, 0x20 and 0x40.
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEnd((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFocus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBookBrief(androidx.lifecycle.MutableLiveData<com.tellefen.model.book.BookBriefBean> BookBrief, int fieldId) {
        // BR._all means the LiveData value itself was replaced, so everything read from the bean
        // must be recomputed (bit 0x1).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.inBookShelf) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The bean is observed at slot 1, so its property notifications arrive here. cover, title and
     * inBookShelf each set their own bit so only the matching view is refreshed: a title change
     * sets 0x800, which passes 0x1e83 and 0x1883 but not 0x1483, 0x1083 or 0x1283, so only
     * bookTitleText is rewritten.
     */
    public final boolean onChangeBook(com.tellefen.model.book.BookBriefBean Book, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.cover) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.inBookShelf) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * These LiveData sources only care about whole-value changes; any other field id returns false
     * and causes no rebind.
     */
    public final boolean onChangeViewModelFocus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFocus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEnd(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during the pass
        // sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once into a local so the whole pass uses one instance even if
        // setViewModel runs meanwhile.
        BookEndRecommendViewModel viewModel = mViewModel;
        // Each local keeps its default when its branch is skipped; views are written under the
        // same mask that computed their value, so a skipped default is never pushed to a view.
        java.lang.String strBookStatus = null;
        java.lang.String bookName = null;
        java.lang.String titleOnShelf = null;
        int colorRes = 0;
        int colorRes2 = 0;
        boolean viewModelInBookShelf1 = false;
        boolean viewModelLoading1 = false;
        java.lang.String bookCover = null;
        int currentPage = 0;
        float bookInOnShelf = 0f;
        int textColor = 0;
        LiveData<java.lang.String> viewModelChapterContent = null;
        java.lang.String chapterContent = null;
        java.lang.String strBookEndStatus = null;
        java.lang.String chapterTitle = null;

        // 0x1eff covers every input bit except presenter (0x100); when none is set, nothing needs
        // to be read.
        if ((dirtyFlags & 0x1effL) != 0) {

            // The bean is needed when bookInfo, the bean, the view model or one of the bean's
            // tracked properties changed.
            if ((dirtyFlags & 0x1e83L) != 0) {

                    LiveData<BookBriefBean> viewModelBookInfo = null;
                    if (viewModel != null) {
                        // read mViewModel.bookInfo
                        viewModelBookInfo = viewModel.getBookInfo();
                    }
                    // Re-registering slot 0 moves the observer to the current LiveData, or drops
                    // it when null, so a replaced view model stops driving this binding.
                    updateLiveDataRegistration(0, viewModelBookInfo);

                    BookBriefBean book = null;
                    if (viewModelBookInfo != null) {
                        // read mViewModel.bookInfo.getValue()
                        book = viewModelBookInfo.getValue();
                    }
                    // Registers the bean itself at slot 1 so its property notifications reach
                    // onChangeBook.
                    updateRegistration(1, book);

                // The bean's getters run only when a bean exists; with no bean, bookCover and
                // bookName stay null and are written as null.
                if ((dirtyFlags & 0x1483L) != 0 && book != null) {
                    // read mViewModel.bookInfo.getValue().getCover()
                    bookCover = book.getCover();
                }
                // With no bean, bookOnlineStatus stays 0, which is not 202, so the chapter-empty
                // string is chosen.
                if ((dirtyFlags & 0x1083L) != 0) {
                    int bookOnlineStatus = 0;
                    if (book != null) {
                        // read mViewModel.bookInfo.getValue().getOnLineStatus()
                        bookOnlineStatus = book.getOnLineStatus();
                    }

                    // read (mViewModel.bookInfo.getValue().getOnLineStatus()) == (202)
                    boolean bookOffline = (bookOnlineStatus) == (202);
                    if ((dirtyFlags & 0x1083L) != 0) {
                        if (bookOffline) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }

                    // status 202 means the book is offline, otherwise the chapter content is empty
                    strBookStatus = ((bookOffline) ? (contentStatusText.getResources().getString(R.string.read_book_status_offline)) : (contentStatusText.getResources().getString(R.string.read_chapter_content_empty)));
                }
                if ((dirtyFlags & 0x1883L) != 0 && book != null) {
                    // read mViewModel.bookInfo.getValue().getTitle()
                    bookName = book.getTitle();
                }
                // In-shelf bean gives the have-joined string at alpha 0.5; otherwise, including a
                // null bean, the join string at alpha 1.
                if ((dirtyFlags & 0x1283L) != 0) {
                    boolean viewModelBookInBookShelf = false;
                    if (book != null) {
                        // read mViewModel.bookInfo.getValue().getInBookShelf()
                        viewModelBookInBookShelf = book.getInBookShelf();
                    }
                    if ((dirtyFlags & 0x1283L) != 0) {
                        if (viewModelBookInBookShelf) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x80000L;
                        }
                    }

                    // read mViewModel.bookInfo.getValue().getInBookShelf() ? @string/main_have_join_shelf_txt : @string/main_join_shelf_txt
                    titleOnShelf = joinShelfText.getResources().getString((viewModelBookInBookShelf) ? R.string.main_have_join_shelf_txt : R.string.main_join_shelf_txt);
                    // read mViewModel.bookInfo.getValue().getInBookShelf() ? 0.5f : 1.f
                    bookInOnShelf = viewModelBookInBookShelf ? 0.5f : 1f;
                }
            }
            // These getters return plain values, not LiveData, so they are read only for a new
            // view model or a full refresh; later changes to them show nothing until setViewModel
            // or invalidateAll runs.
            if ((dirtyFlags & 0x1080L) != 0 && viewModel != null) {
                // read mViewModel.pageIndex
                currentPage = viewModel.getPageIndex();
                // read mViewModel.backgroundColor
                colorRes = viewModel.getBackgroundColor();
                // read mViewModel.textColor
                textColor = viewModel.getTextColor();
                // read mViewModel.tintColor
                colorRes2 = viewModel.getTintColor();
            }
            // The mask also includes the chapter-content bit 0x10, because contentEmpty below
            // depends on both values.
            if ((dirtyFlags & 0x1094L) != 0) {

                    LiveData<java.lang.Boolean> viewModelInBookShelf = null;
                    if (viewModel != null) {
                        // read mViewModel.inBookShelf
                        viewModelInBookShelf = viewModel.getInBookShelf();
                    }
                    updateLiveDataRegistration(2, viewModelInBookShelf);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.inBookShelf.getValue())
                    viewModelInBookShelf1 = ViewDataBinding.safeUnbox(viewModelInBookShelf != null ? viewModelInBookShelf.getValue() : null);
                // Bit 0x4000 marks a true inBookShelf value in the local flags and gates the
                // emptiness check below.
                if ((dirtyFlags & 0x1094L) != 0) {
                    if (viewModelInBookShelf1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // A null LiveData or null value unboxes to false, which selects the serial string
            // instead of the end string.
            if ((dirtyFlags & 0x1088L) != 0) {

                    LiveData<java.lang.Boolean> viewModelEnd1 = null;
                    if (viewModel != null) {
                        // read mViewModel.isEnd()
                        viewModelEnd1 = viewModel.getCompleted();
                    }
                    updateLiveDataRegistration(3, viewModelEnd1);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.isEnd().getValue())
                    boolean viewModelEnd = ViewDataBinding.safeUnbox(viewModelEnd1 != null ? viewModelEnd1.getValue() : null);
                if ((dirtyFlags & 0x1088L) != 0) {
                    if (viewModelEnd) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.isEnd().getValue()) ? @string/main_end_txt : @string/main_serial_txt
                    strBookEndStatus = ((viewModelEnd) ? (serialStatusText.getResources().getString(R.string.main_end_txt)) : (serialStatusText.getResources().getString(R.string.main_serial_txt)));
            }
            // Chapter content feeds its own text view and the visibility of five views below.
            if ((dirtyFlags & 0x1090L) != 0) {

                    if (viewModel != null) {
                        // read mViewModel.chapterContent
                        viewModelChapterContent = viewModel.getChapterContent();
                    }
                    updateLiveDataRegistration(4, viewModelChapterContent);

                    if (viewModelChapterContent != null) {
                        // read mViewModel.chapterContent.getValue()
                        chapterContent = viewModelChapterContent.getValue();
                    }
            }
            // safeUnbox turns a null or missing isLoading value into false, which leaves the four
            // click views unclickable.
            if ((dirtyFlags & 0x10a0L) != 0) {

                    LiveData<java.lang.Boolean> viewModelLoading = null;
                    if (viewModel != null) {
                        // read mViewModel.isLoading
                        viewModelLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(5, viewModelLoading);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.isLoading.getValue())
                    viewModelLoading1 = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            }
            // A null LiveData leaves chapterTitle null, which clears the title text.
            if ((dirtyFlags & 0x10c0L) != 0) {

                    LiveData<java.lang.String> viewModelChapterTitle = null;
                    if (viewModel != null) {
                        // read mViewModel.chapterTitle
                        viewModelChapterTitle = viewModel.getChapterTitle();
                    }
                    updateLiveDataRegistration(6, viewModelChapterTitle);

                    if (viewModelChapterTitle != null) {
                        // read mViewModel.chapterTitle.getValue()
                        chapterTitle = viewModelChapterTitle.getValue();
                    }
            }
        }
        // whether the trimmed chapter content is empty, only evaluated when mViewModel.inBookShelf is true
        boolean contentEmpty = false;
        // Runs only when inBookShelf is true. It re-reads chapter content because the 0x1090
        // branch may have been skipped: a change only to slot 2 sets 0x4, which passes 0x1094 and
        // can set 0x4000, but fails 0x1090.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (viewModel != null) {
                viewModelChapterContent = viewModel.getChapterContent();
            }
            updateLiveDataRegistration(4, viewModelChapterContent);
            if (viewModelChapterContent != null) {
                chapterContent = viewModelChapterContent.getValue();
            }
            java.lang.String trimmedContent = null;
            if (chapterContent != null) {
                trimmedContent = chapterContent.trim();
            }
            // Whitespace-only content trims to an empty string and gives true; null content leaves
            // trimmedContent null and gives false.
            contentEmpty = "".equals(trimmedContent);
        }
        // Forces false when the inBookShelf branch didn't run or its value was false, so the
        // status and retry views get true only when inBookShelf is true and the content is blank.
        if ((dirtyFlags & 0x1094L) == 0 || !viewModelInBookShelf1) {
            contentEmpty = false;
        }

        // Click listeners and the underline never depend on data, so they are set only on a full
        // refresh.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.backView.setOnClickListener(mCallback1);
            this.retryText.setOnClickListener(mCallback3);
            BindingToolKt.setUnderline(this.linkText, true);
            this.linkText.setOnClickListener(mCallback2);
            this.readMoreText.setOnClickListener(mCallback8);
        }
        // All colors come from the view model's plain getters; textColor also paints the divider
        // background and tints mboundView3.
        if ((dirtyFlags & 0x1080L) != 0) {
            BindingToolKt.setLayout(this.statusBarView, null, currentPage);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(colorRes));
            ViewBindingAdapter.setBackground(this.foldBookArea, Converters.convertColorToDrawable(colorRes2));
            this.bookTitleText.setTextColor(textColor);
            BindingToolKt.setLayout(this.contentStatusBarView, null, currentPage);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(textColor));
            this.chapterContentText.setTextColor(textColor);
            this.contentStatusText.setTextColor(textColor);
            this.chapterTitleText.setTextColor(textColor);
            this.linkText.setTextColor(textColor);
            this.hintText.setTextColor(textColor);
            this.serialStatusText.setTextColor(textColor);
            // setImageTintList exists only from API 21, so older devices keep the untinted image.
            if (getBuildSdkInt() >= 21) {
                this.mboundView3.setImageTintList(Converters.convertColorToColorStateList(textColor));
            }
        }
        // setOnClick attaches the listener and sets clickable to viewModelLoading1, so these four
        // views accept clicks and focus only while isLoading holds true.
        if ((dirtyFlags & 0x10a0L) != 0) {
            this.bookInfoClickView.setFocusable(viewModelLoading1);
            ViewBindingAdapter.setOnClick(this.bookInfoClickView, mCallback4, viewModelLoading1);
            this.bookCoverClickView.setFocusable(viewModelLoading1);
            ViewBindingAdapter.setOnClick(this.bookCoverClickView, mCallback5, viewModelLoading1);
            this.joinShelfText.setFocusable(viewModelLoading1);
            ViewBindingAdapter.setOnClick(this.joinShelfText, mCallback7, viewModelLoading1);
            this.continueReadText.setFocusable(viewModelLoading1);
            ViewBindingAdapter.setOnClick(this.continueReadText, mCallback6, viewModelLoading1);
        }
        if ((dirtyFlags & 0x1283L) != 0) {
            // setAlpha needs API 11; below that, the dimmed in-shelf state is not shown.
            if (getBuildSdkInt() >= 11) {
                this.joinShelfText.setAlpha(bookInOnShelf);
            }
            TextViewBindingAdapter.setText(this.joinShelfText, titleOnShelf);
        }
        // The same chapterContent value is passed to setVisibleByRequisiteValue for all five
        // views, so their visibility always changes together.
        if ((dirtyFlags & 0x1090L) != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.joinShelfText, chapterContent);
            BindingToolKt.setVisibleByRequisiteValue(this.continueReadText, chapterContent);
            TextViewBindingAdapter.setText(this.chapterContentText, chapterContent);
            BindingToolKt.setVisibleByRequisiteValue(this.chapterContentText, chapterContent);
            BindingToolKt.setVisibleByRequisiteValue(this.chapterTitleText, chapterContent);
            BindingToolKt.setVisibleByRequisiteValue(this.readMoreText, chapterContent);
        }
        if ((dirtyFlags & 0x1483L) != 0) {
            // Loads bookCover into the cover image with main_place_holder_icon as the placeholder
            // drawable; the remaining optional arguments are null.
            BindingToolKt.setImgBinding(this.bookCoverImage, bookCover, null, null, null, null, null, null,
                    AppCompatResources.getDrawable(this.bookCoverImage.getContext(), R.drawable.main_place_holder_icon), 5, null);
        }
        if ((dirtyFlags & 0x1883L) != 0) {
            TextViewBindingAdapter.setText(this.bookTitleText, bookName);
        }
        // Shows the offline or empty-chapter string chosen from the bean's online status.
        if ((dirtyFlags & 0x1083L) != 0) {
            TextViewBindingAdapter.setText(this.contentStatusText, strBookStatus);
        }
        // contentEmpty is passed for both the status text and the retry button, so they switch
        // together.
        if ((dirtyFlags & 0x1094L) != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.contentStatusText, contentEmpty);
            BindingToolKt.setVisibleByRequisiteValue(this.retryText, contentEmpty);
        }
        if ((dirtyFlags & 0x10c0L) != 0) {
            TextViewBindingAdapter.setText(this.chapterTitleText, chapterTitle);
        }
        if ((dirtyFlags & 0x1088L) != 0) {
            TextViewBindingAdapter.setText(this.serialStatusText, strBookEndStatus);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case copies mPresenter into a local and calls onClick only when it is non-null, so
        // clicks before setPresenter, or after it is set to null, are dropped. All ids reach the
        // same method, so the presenter tells the views apart by the view it receives.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                com.selnerex.config.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.selnerex.config.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.selnerex.config.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.selnerex.config.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.selnerex.config.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.selnerex.config.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.selnerex.config.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.selnerex.config.base.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
