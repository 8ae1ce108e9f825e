/*
 * Binds a book-end recommendation card in the reader. A book bean and a reader config drive the
 * title, author, category, introduction, cover and a join-shelf button, and a click presenter
 * receives clicks on the action icon and on the join-shelf text. The setters and the
 * observed-field callbacks only set bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, then updates only the views whose mask overlaps
 * them. Book and config are registered as observables in slots 0 and 1, so their property changes
 * arrive through onFieldChange, while the presenter is read only when a click happens.
 */
package com.selnerex.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selnerex.read.BR;
import com.selnerex.read.R;

import ui.click.adapter.ClickListenerAdapter;

public class ReadPageBookEndRecommendBindingImpl extends ReadPageBookEndRecommendBinding implements ClickListenerAdapter.AdapterClickCallback {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression; space_page_bottom is put in slot 8 of
     * the bindings array so the constructor can hand it to the superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.space_page_bottom, 8);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener onClickCallback1;
    @Nullable
    public final android.view.View.OnClickListener onClickCallback2;
    // runtime
    public long dirtyFlags = -1L;

    /**
     * Sizes the bindings array to 9 slots, with slot 0 the root and slot 8 the id-only spacer,
     * then delegates to the array constructor.
     */
    public ReadPageBookEndRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ReadPageBookEndRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observables registered through
        // updateRegistration: the book in slot 0 and the config in slot 1.
        super(bindingComponent, root, 2
                , (AppCompatImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the layout tags that mapBindings used to find these views once the mapping is
        // done.
        this.ivAction.setTag(null);
        this.ivCover.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvJoinShelf.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvCategory.setTag(null);
        this.tvIntroduce.setTag(null);
        this.tvTitle.setTag(null);
        // Ties the root view to this binding object.
        setRootTag(root);
        // listeners
        onClickCallback1 = new ClickListenerAdapter(this, 1);
        // The ids 1 and 2 given to the two adapters are the cases that _internalCallbackOnClick
        // switches on.
        onClickCallback2 = new ClickListenerAdapter(this, 2);
        // This must come after the listeners are built, because the full-invalidation bit 0x200 it
        // sets is what makes executeBindings attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. Every view mask in executeBindings includes 0x200, so
                // this one bit reruns all blocks, and it also replaces the initial -1 of the
                // field.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a setter call or field change has not yet reached the views.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout has no variable for, so the caller can tell the value
        // was ignored.
        boolean variableSet = true;
            if (BR.item == variableId) {
                setBook((com.tellefen.model.book.BookBriefBean) variable);
            }
            else if (BR.presenter == variableId) {
                setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
            }
            else if (BR.config == variableId) {
                setReaderConfig((com.selnerex.read.sundry.ReaderConfigBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setBook(@Nullable com.tellefen.model.book.BookBriefBean Book) {
        // Moves observation in local slot 0 to the new bean, so property changes of the new book
        // and not the old one reach onFieldChange. Bit 0x1 is in every book-derived mask, so every
        // book view rebinds.
        updateRegistration(0, Book);
        this.mBook = Book;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        // The presenter is not registered as an observable, and bit 0x4 is in none of the view
        // masks, so setting it alone redraws nothing; clicks read it at click time.
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setReaderConfig(@Nullable com.selnerex.read.sundry.ReaderConfigBean Config) {
        // Registration in slot 1 plus bit 0x2 make the next pass reapply the page-style colours,
        // which use mask 0x302.
        updateRegistration(1, Config);
        this.mConfig = Config;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration. Returning true asks for a
        // rebind; returning false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onBookFieldChange((com.tellefen.model.book.BookBriefBean) object, fieldId);
            case 1 :
                return onConfigFieldChange((com.selnerex.read.sundry.ReaderConfigBean) object, fieldId);
        }
        return false;
    }
    /**
     * Gives each observed book property its own bit: 0x8 title, 0x10 shelf state, 0x20 cover, 0x40
     * introduction and 0x80 author, and a whole-object notification marks 0x1. Category has no bit
     * of its own, so it refreshes only through 0x1 or 0x200.
     */
    public final boolean onBookFieldChange(com.tellefen.model.book.BookBriefBean Book, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.inBookShelf) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.cover) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.introduce) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.author) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only pageStyle has its own bit, 0x100. Any other config property returns false and triggers
     * no rebind.
     */
    public final boolean onConfigFieldChange(com.selnerex.read.sundry.ReaderConfigBean Config, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.pageStyle) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change made while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.tellefen.model.book.BookBriefBean Book = this.mBook;
        float joinShelfAlpha = 0.0f;
        com.selnerex.read.sundry.ReaderConfigBean Config = this.mConfig;
        boolean showCateId = true;
        boolean categoryVisible = false;
        java.lang.String bookIntroduce;
        java.lang.String joinShelfText;
        boolean hasCategory;
        java.lang.String bookTitle;
        boolean hasAuthor;
        java.lang.String bookAuthor;
        java.lang.String bookCover;
        java.lang.String bookCategory1Name;
        // 0x2f9 is the union of the full-invalidation bit and every book bit. When only the
        // presenter or the config changed, all book values stay null, and their view blocks below
        // are skipped as well.
        if ((dirtyFlags & 0x2f9L) != 0) {
            // Example: a title-only change gives flags 0x8. Since 0x8 & 0x241 is 0, the
            // introduction is neither read nor written, while 0x8 & 0x209 is non-zero, so only the
            // title is rebound.
            bookIntroduce = (dirtyFlags & 0x241L) != 0 && Book != null ? Book.getIntroduce() : null;
            if ((dirtyFlags & 0x211L) != 0) {
                // A null book counts as not on the shelf.
                boolean inBookShelf = Book != null && Book.getInBookShelf();
                if (inBookShelf) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                }
                // A book on the shelf gets the already-joined string at half alpha; any other book
                // gets the join string at full alpha.
                joinShelfText = tvJoinShelf.getResources().getString(inBookShelf ? R.string.main_have_join_shelf_txt : R.string.main_join_shelf_txt);
                joinShelfAlpha = inBookShelf ? 0.5f : 1.0f;
            }
            else {
                joinShelfText = null;
            }
            bookCover = (dirtyFlags & 0x221L) != 0 && Book != null ? Book.getCover() : null;
            if ((dirtyFlags & 0x201L) != 0) {
                // Category has no property bit, so it is read only for a new book or on a full
                // pass.
                bookCategory1Name = Book != null ? Book.getCategory1Name() : null;
                hasCategory = bookCategory1Name != null;
                if (hasCategory) {
                    // Bit 0x80000 records a non-null category for the visibility test further
                    // down, and 0x40000 records the opposite.
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
            else {
                bookCategory1Name = null;
                hasCategory = false;
            }
            bookTitle = (dirtyFlags & 0x209L) != 0 && Book != null ? Book.getTitle() : null;
            if ((dirtyFlags & 0x281L) != 0) {
                // The author is read under mask 0x281, meaning an author change, a new book or a
                // full pass; bit 0x8000 records a non-null author.
                bookAuthor = Book != null ? Book.getAuthor() : null;
                hasAuthor = bookAuthor != null;
                if (hasAuthor) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            else {
                bookAuthor = null;
                hasAuthor = false;
            }
        }
        else {
            bookCategory1Name = null;
            bookIntroduce = null;
            joinShelfText = null;
            bookTitle = null;
            bookAuthor = null;
            bookCover = null;
            hasCategory = false;
            hasAuthor = false;
        }
        int altTextColor = 0;
        // altTextColor stays 0 when the config or its page style is null, and that 0 is still
        // applied as the colour below.
        if ((dirtyFlags & 0x302L) != 0) {
            com.selnerex.read.reader.PageStyle pageStyle = Config != null ? Config.getPageStyle() : null;
            if (pageStyle != null) {
                altTextColor = pageStyle.getAltTextColor();
            }
        }
        // author and category are only shown when they are not blank
        boolean showAuthor = (dirtyFlags & 0x8000L) != 0 && !"".equals(bookAuthor != null ? bookAuthor.trim() : null);
        // The category stays visible only when bit 0x80000 shows it was non-null and its trimmed
        // text is not empty. When the flag is clear the test short-circuits, so a null category
        // never reaches equals.
        if ((dirtyFlags & 0x80000L) == 0 || "".equals(bookCategory1Name != null ? bookCategory1Name.trim() : null)) {
            showCateId = false;
        }
        int authorVisibility = 0;
        if ((dirtyFlags & 0x281L) != 0) {
            if (!hasAuthor) {
                showAuthor = false;
            }
            if (showAuthor) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
            // INVISIBLE rather than GONE keeps the author's space in the layout when it is hidden.
            authorVisibility = showAuthor ? View.VISIBLE : View.INVISIBLE;
        }
        // categoryVisible stays false unless the category was recomputed in this pass and is
        // non-null.
        if ((dirtyFlags & 0x201L) != 0 && hasCategory) {
            categoryVisible = showCateId;
        }
        if ((dirtyFlags & 0x302L) != 0) {
                // setImageTintList needs API 21, so older devices keep the untinted icon, while
                // the text colours below are set on every level.
                if (getBuildSdkInt() >= 21) {
                    ivAction.setImageTintList(Converters.convertColorToColorStateList(altTextColor));
                }
            this.tvAuthor.setTextColor(altTextColor);
            tvIntroduce.setTextColor(altTextColor);
            this.tvTitle.setTextColor(altTextColor);
        }
        // Listeners are attached only on a full pass. They stay valid afterwards because clicks
        // look up the presenter and the book when they happen.
        if ((dirtyFlags & 0x200L) != 0) {
            ivAction.setOnClickListener(onClickCallback1);
            this.tvJoinShelf.setOnClickListener(onClickCallback2);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // Passes the cover string, which may be null, together with the placeholder drawable.
            com.selnerex.config.tool.BindingToolKt.setImgBinding(ivCover, bookCover, null, null, null, null, null, null, AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.main_place_holder_icon), 5, null);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.tvJoinShelf, joinShelfText);
            // View.setAlpha exists from API 11.
            if (getBuildSdkInt() >= 11) {
                tvJoinShelf.setAlpha(joinShelfAlpha);
            }
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.tvAuthor.setVisibility(authorVisibility);
            // The author name is passed together with the read_dynamic_author string resource.
            com.selnerex.config.tool.BindingToolKt.setDynTxt(tvAuthor, tvAuthor.getResources().getString(R.string.read_dynamic_author), bookAuthor, null, null, null, null);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            TextViewBindingAdapter.setText(this.tvCategory, bookCategory1Name);
            // categoryVisible already includes the non-blank check made above.
            com.selnerex.config.tool.BindingToolKt.setVisibleByRequisiteValue(tvCategory, categoryVisible);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            TextViewBindingAdapter.setText(this.tvIntroduce, bookIntroduce);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, bookTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both sources forward the clicked view and the current book, which may be null, so the
        // icon and the join-shelf text behave the same. Because the fields are read here, later
        // setBook or setPresenter calls take effect without rebinding listeners, and a null
        // presenter makes the click do nothing.
        switch(sourceId) {
            case 1: {
                    com.selnerex.config.adapter.ItemClickPresenter presenter = this.mPresenter;
                com.tellefen.model.book.BookBriefBean model = this.mBook;
                boolean presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {
                    presenter.onItemClick(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                    com.selnerex.config.adapter.ItemClickPresenter presenter = this.mPresenter;
                com.tellefen.model.book.BookBriefBean model = this.mBook;
                boolean presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {
                    presenter.onItemClick(callbackArg_0, model);
                }
                break;
            }
        }
    }
}
