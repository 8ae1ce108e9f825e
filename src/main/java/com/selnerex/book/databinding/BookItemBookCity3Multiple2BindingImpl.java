/*
 * Binds a recommendation card with up to six book slots, a header and a "more" area to its views,
 * and turns taps on those areas into presenter calls. Setters and change callbacks set bits in two
 * dirty-flag words and request a rebind. executeBindings then snapshots and clears those words,
 * works out from the list size which slots exist, reads only the books and fields that are both
 * changed and present, and writes each result to its view. Each book is observed under its own
 * local id, so a change to one book's field refreshes only that slot's matching view. Clicks are
 * routed by wrapper id and read the bean and presenter at tap time.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellefen.model.book.BookBriefBean;
import com.tellefen.model.recommend.BookCity3Multiple2BookBean;
import com.selnerex.book.BR;
import com.selnerex.book.R;
import com.selnerex.config.tool.BindingToolKt;

import ui.click.wrapper.ClickListenerWrapper;

import java.util.List;

/**
 * Holds the card's views and the click routing. The parent supplies the named views and the mBean
 * and mPresenter fields that the setters below assign. Implementing the callback interface lets
 * one method serve all seven clickable areas.
 */
public class BookItemBookCity3Multiple2BindingImpl extends BookItemBookCity3Multiple2Binding implements ClickListenerWrapper.ClickCallback  {

    /**
     * There are no included layouts, so mapBindings gets null here and fills the bindings array
     * only from this layout's own views.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps these view ids to fixed slots in the bindings array. Every slot number must stay
        // below the 46 slots requested in the first constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_trisection_area1, 41);
        sViewsWithIds.put(R.id.view_trisection_area2, 42);
        sViewsWithIds.put(R.id.view_trisection_area3, 43);
        // The second constructor reads slots 44 and 45 back as Barrier and slots 41 to 43 as plain
        // View. These ids must therefore name views of those types, or the casts fail.
        sViewsWithIds.put(R.id.br_book_middle, 44);
        sViewsWithIds.put(R.id.br_book_bottom, 45);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The unnamed ImageViews come in threes per book slot and are driven by that book's free,
     * update and sole flags: 6, 7 and 8 for book 0; 10, 11 and 12 for book 1; 14, 15 and 16 for
     * book 2; 21, 22 and 23 for book 3; 25, 26 and 27 for book 4; 29, 30 and 31 for book 5.
     */
    @NonNull
    public final android.widget.ImageView mboundView10;
    @NonNull
    public final android.widget.ImageView mboundView11;
    @NonNull
    public final android.widget.ImageView mboundView12;
    @NonNull
    public final android.widget.ImageView mboundView14;
    @NonNull
    public final android.widget.ImageView mboundView15;
    @NonNull
    public final android.widget.ImageView mboundView16;
    @NonNull
    public final android.widget.ImageView mboundView21;
    @NonNull
    public final android.widget.ImageView mboundView22;
    @NonNull
    public final android.widget.ImageView mboundView23;
    @NonNull
    public final android.widget.ImageView mboundView25;
    @NonNull
    public final android.widget.ImageView mboundView26;
    @NonNull
    public final android.widget.ImageView mboundView27;
    @NonNull
    public final android.widget.ImageView mboundView29;
    @NonNull
    public final android.widget.ImageView mboundView30;
    @NonNull
    public final android.widget.ImageView mboundView31;
    @NonNull
    public final android.widget.ImageView mboundView6;
    @NonNull
    public final android.widget.ImageView mboundView7;
    @NonNull
    public final android.widget.ImageView mboundView8;
    /**
     * Each callback is a wrapper built with an id from 1 to 7, and that id selects a case in
     * _internalCallbackOnClick. The fields are set once in the constructor and are attached to
     * views only on an invalidate-all pass.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;

    // pending-change bits; the bits that do not fit into one long go to mDirtyFlags_1
    public long mDirtyFlags = -1L;
    /**
     * Bits of mDirtyFlags: 0x1 bean, 0x2 book 4, 0x4 book 2, 0x8 book 0, 0x10 book 5, 0x20 book 3,
     * 0x40 book 1, 0x80 presenter. Five bits per book follow for cover, free, update, sole and
     * title, starting at 0x100 (book 4), 0x2000 (book 2), 0x40000 (book 0), 0x800000 (book 5),
     * 0x10000000 (book 3) and 0x200000000 (book 1). 0x4000000000 means invalidate-all. The -1
     * starting values are overwritten by invalidateAll in the constructor.
     */
    public long mDirtyFlags_1 = -1L;

    /**
     * Asks mapBindings for a 46-slot array, indices 0 to 45, filled from the inflated root with
     * the help of the id table above. It then hands that array to the second constructor.
     */
    public BookItemBookCity3Multiple2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the parent expects. No observers are attached yet; the bean
     * is registered in setBean and each book in executeBindings through updateRegistration.
     */
    public BookItemBookCity3Multiple2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable ids: 0 for the bean and 1 to 6 for the single
        // books, matching the cases in onFieldChange. The slots follow the parent's parameter
        // order, not numeric order, so a new view must be inserted at the matching position.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.Barrier) bindings[45]
            , (androidx.constraintlayout.widget.Barrier) bindings[44]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[43]
            );
        // Resets each captured view's tag to null once it is held in a field; the same happens for
        // every mapped view below.
        this.ivBook0Cover.setTag(null);
        this.ivBook1Cover.setTag(null);
        this.ivBook2Cover.setTag(null);
        this.ivBook3Cover.setTag(null);
        this.ivBook4Cover.setTag(null);
        this.ivBook5Cover.setTag(null);
        this.ivMore.setTag(null);
        // Slot 0 is the root ConstraintLayout. The other mboundView slots are the badge ImageViews
        // grouped by book at their declarations.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (android.widget.ImageView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.ImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.ImageView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvBook0Title.setTag(null);
        this.tvBook1Title.setTag(null);
        this.tvBook2Title.setTag(null);
        this.tvBook3Title.setTag(null);
        this.tvBook4Title.setTag(null);
        this.tvBook5Title.setTag(null);
        this.tvMore.setTag(null);
        this.tvRecommendName.setTag(null);
        this.viewBook0.setTag(null);
        this.viewBook1.setTag(null);
        this.viewBook2.setTag(null);
        this.viewBook3.setTag(null);
        this.viewBook4.setTag(null);
        this.viewBook5.setTag(null);
        this.viewMore.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback7 = new ClickListenerWrapper(this, 1);
        // Once the listeners are attached, id 1 belongs to viewMore and ids 2 to 7 belong to
        // viewBook0 through viewBook5. Click cases 2 to 7 index the book list at id minus 2.
        mCallback11 = new ClickListenerWrapper(this, 4);
        mCallback9 = new ClickListenerWrapper(this, 2);
        mCallback13 = new ClickListenerWrapper(this, 6);
        mCallback12 = new ClickListenerWrapper(this, 5);
        mCallback14 = new ClickListenerWrapper(this, 7);
        mCallback10 = new ClickListenerWrapper(this, 3);
        // Must stay last, after every field is assigned. That way the first executeBindings pass
        // sees the invalidate-all bit and binds every view and listener, instead of leaving layout
        // defaults in place.
        invalidateAll();
    }

    /**
     * Forces a full rebind with one bit. 0x4000000000L is in the entry mask of executeBindings, in
     * every field mask and in the listener mask, so setting it alone recomputes all inputs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000000000L;
                // The second word can simply be zeroed because its bits are only ever set on the
                // local copy inside executeBindings.
                mDirtyFlags_1 = 0x0L;
        }
        // requestRebind asks the framework to run executeBindings. The bits set above decide what
        // that pass recomputes.
        requestRebind();
    }

    /**
     * Reads both words under the same lock the setters use. After invalidateAll or any setter this
     * stays true until executeBindings clears both words.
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
     * Generic setter keyed by BR id. It casts without checking, so an object of the wrong type for
     * bean or presenter throws ClassCastException. Any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((com.tellefen.model.recommend.BookCity3Multiple2BookBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the displayed bean. Bit 0x1 is part of every size, header and field mask in
     * executeBindings, so every slot, flag, title and header value is recomputed.
     */
    public void setBean(@Nullable com.tellefen.model.recommend.BookCity3Multiple2BookBean Bean) {
        // Local id 0 moves change observation to the new bean before the field is stored, so
        // notifications from the old bean stop reaching onChangeBean.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding that bean changed. The separate
        // rebind request below is what refreshes the views.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    /**
     * The presenter is not observed, so no registration is made. Click handlers read mPresenter
     * when a tap happens, so a new presenter takes effect on the next tap without rebinding any
     * view.
     */
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x80 is outside the 0x7fffffff7f entry mask and every later mask. A
            // presenter-only change therefore runs a pass that reads and writes nothing.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Routes observer callbacks by local id. Id 0 is the bean; ids 1 to 6 are the books registered
     * in executeBindings: 1 book 4, 2 book 2, 3 book 0, 4 book 5, 5 book 3, 6 book 1. A true
     * result tells the framework a rebind is needed; unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.tellefen.model.recommend.BookCity3Multiple2BookBean) object, fieldId);
            case 1 :
                return onChangeBook4((com.tellefen.model.book.BookBriefBean) object, fieldId);
            case 2 :
                return onChangeBook2((com.tellefen.model.book.BookBriefBean) object, fieldId);
            case 3 :
                return onChangeBook0((com.tellefen.model.book.BookBriefBean) object, fieldId);
            case 4 :
                return onChangeBook5((com.tellefen.model.book.BookBriefBean) object, fieldId);
            case 5 :
                return onChangeBook3((com.tellefen.model.book.BookBriefBean) object, fieldId);
            case 6 :
                return onChangeBook1((com.tellefen.model.book.BookBriefBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the bean dirty. A notification for a single
     * bean property returns false and sets no bit.
     */
    public final boolean onChangeBean(com.tellefen.model.recommend.BookCity3Multiple2BookBean Bean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all sets 0x2, which every book 4 field mask contains, so all five of its fields are
     * redone. Cover, free, update, sole and title each set one bit from 0x100 to 0x1000, so only
     * that field's view is refreshed. Other ids return false.
     */
    public final boolean onChangeBook4(com.tellefen.model.book.BookBriefBean Book4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.cover) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.free) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.update) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.sole) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for book 2: 0x4 for a whole-object change, and 0x2000 to 0x20000 for cover,
     * free, update, sole and title.
     */
    public final boolean onChangeBook2(com.tellefen.model.book.BookBriefBean Book2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.cover) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.free) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.update) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.sole) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for book 0: 0x8 for a whole-object change, and 0x40000 to 0x400000 for its five
     * fields.
     */
    public final boolean onChangeBook0(com.tellefen.model.book.BookBriefBean Book0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.cover) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.free) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.update) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.sole) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for book 5: 0x10 for a whole-object change, and 0x800000 to 0x8000000 for its
     * five fields.
     */
    public final boolean onChangeBook5(com.tellefen.model.book.BookBriefBean Book5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.cover) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.free) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == BR.update) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.sole) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for book 3: 0x20 for a whole-object change, and 0x10000000 to 0x100000000 for
     * its five fields.
     */
    public final boolean onChangeBook3(com.tellefen.model.book.BookBriefBean Book3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.cover) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == BR.free) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == BR.update) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == BR.sole) {
            synchronized(this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for book 1: 0x40 for a whole-object change, and 0x200000000 to 0x2000000000 for
     * its five fields.
     */
    public final boolean onChangeBook1(com.tellefen.model.book.BookBriefBean Book1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.cover) {
            synchronized(this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == BR.free) {
            synchronized(this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == BR.update) {
            synchronized(this) {
                mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == BR.sole) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages. First it checks slot presence from books.size() and sets a read bit
     * for each field that is both dirty and present. Then it fetches only the books and getters
     * whose read bits are set. Last it replaces absent-slot values with "" or false and writes
     * each dirty value to its view. Read bits exist only in the local dirtyFlags and dirtyFlags_1
     * and last for this pass only.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Copies and zeroes both words under the lock. A change arriving while views are being
        // written then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // The bean is read once into a local, so the whole pass works on one object even if
        // setBean runs during it.
        BookCity3Multiple2BookBean bean = mBean;
        // Only this cover string gets a starting value, because further down it is assigned inside
        // an if rather than through a ternary.
        String book5CoverText = null;
        List<BookBriefBean> books;
        boolean booksSizeInt3;
        boolean booksSizeInt1;
        boolean booksSizeInt4;
        boolean booksSizeInt2;
        boolean booksSizeInt5;
        boolean booksSizeInt0;
        boolean beanGetShowMore;
        String beanGetRecommendName;

        // The mask covers the bean, every book and book-field bit and invalidate-all, but not the
        // presenter bit 0x80. When none of them is set, the else branch leaves every derived value
        // null or false.
        if ((dirtyFlags & 0x7fffffff7fL) != 0) {
            if (bean != null) {
                // read bean.books
                books = bean.getBooks();
            } else {
                books = null;
            }
            int booksSize;
            // A null bean or a null list counts as zero books, so every slot below is treated as
            // absent.
            if (books != null) {
                // read books.size()
                booksSize = books.size();
            } else {
                booksSize = 0;
            }
            // Runs when the bean, book 3 as a whole, any book 3 field or invalidate-all is dirty.
            // For each book 3 field whose mask matches, it sets a read bit that depends on whether
            // the list holds more than three entries. The gate before books.get(3) tests only the
            // bits for the more-than-three case.
            if ((dirtyFlags & 0x41f0000021L) != 0) {
                // read books.size() > 3
                booksSizeInt3 = booksSize > 3;
                if ((dirtyFlags & 0x4020000021L) != 0) {
                    // For the free flag, 288230376151711744L equals 0x400000000000000L, the bit
                    // tested before getFree on book 3. The other value, 144115188075855872L
                    // (0x200000000000000L), is not among the bits that gate checks.
                    dirtyFlags |= booksSizeInt3 ? 288230376151711744L : 144115188075855872L;
                }
                if ((dirtyFlags & 0x4100000021L) != 0) {
                    dirtyFlags |= booksSizeInt3 ? 4611686018427387904L : 2305843009213693952L;
                }
                // For sole, the present case sets bit 1 of the second word, which the book 3 gate
                // tests. The absent case sets the sign bit 0x8000000000000000L, which that gate
                // does not test.
                if ((dirtyFlags & 0x4080000021L) != 0) {
                    if (booksSizeInt3) {
                        dirtyFlags_1 |= 1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                if ((dirtyFlags & 0x4010000021L) != 0) {
                    dirtyFlags_1 |= booksSizeInt3 ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x4040000021L) != 0) {
                    dirtyFlags_1 |= booksSizeInt3 ? 67108864L : 33554432L;
                }
            } else {
                // Without a relevant change, book 3 counts as absent for this pass, so its masks
                // below stay clear and its views are left as they are.
                booksSizeInt3 = false;
            }
            // Handles book 1 in the same way with size > 1. It also decides book 0's title read
            // bit, because this block's mask contains book 0's whole-object bit 0x8 and its title
            // bit 0x400000.
            if ((dirtyFlags & 0x7e00400049L) != 0) {
                // read books.size() > 1
                booksSizeInt1 = booksSize > 1;
                if ((dirtyFlags & 0x6000000041L) != 0) {
                    dirtyFlags |= booksSizeInt1 ? 4398046511104L : 2199023255552L;
                }
                if ((dirtyFlags & 0x4800000041L) != 0) {
                    dirtyFlags |= booksSizeInt1 ? 18014398509481984L : 9007199254740992L;
                }
                if ((dirtyFlags & 0x4200000041L) != 0) {
                    dirtyFlags_1 |= booksSizeInt1 ? 16L : 8L;
                }
                if ((dirtyFlags & 0x5000000041L) != 0) {
                    dirtyFlags_1 |= booksSizeInt1 ? 4194304L : 2097152L;
                }
                if ((dirtyFlags & 0x4400000041L) != 0) {
                    dirtyFlags_1 |= booksSizeInt1 ? 268435456L : 134217728L;
                }
                if ((dirtyFlags & 0x4000400009L) != 0) {
                    // Compares booksSize with 0 directly. 4294967296L is 0x100000000L in the
                    // second word, the bit tested before getTitle on book 0.
                    dirtyFlags_1 |= booksSize > 0 ? 4294967296L : 2147483648L;
                }
            } else {
                booksSizeInt1 = false;
            }
            // Book 4, size > 4. Example: with booksSize 3, every branch here takes its second
            // value, none of the bits tested before books.get(4) is set, and index 4 is never
            // read.
            if ((dirtyFlags & 0x4000001f03L) != 0) {
                // read books.size() > 4
                booksSizeInt4 = booksSize > 4;
                if ((dirtyFlags & 0x4000001003L) != 0) {
                    dirtyFlags |= booksSizeInt4 ? 0x10000000000L : 0x8000000000L;
                }
                if ((dirtyFlags & 0x4000000403L) != 0) {
                    dirtyFlags |= booksSizeInt4 ? 0x1000000000000L : 0x800000000000L;
                }
                if ((dirtyFlags & 0x4000000103L) != 0) {
                    dirtyFlags |= booksSizeInt4 ? 0x4000000000000L : 0x2000000000000L;
                }
                if ((dirtyFlags & 0x4000000203L) != 0) {
                    dirtyFlags_1 |= booksSizeInt4 ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x4000000803L) != 0) {
                    dirtyFlags_1 |= booksSizeInt4 ? 0x40000L : 0x20000L;
                }
            } else {
                booksSizeInt4 = false;
            }
            // Book 2, size > 2. 70368744177664L is 0x400000000000L (sole) and 4503599627370496L is
            // 0x10000000000000L (free); both are tested before books.get(2).
            if ((dirtyFlags & 0x400003e005L) != 0) {
                // read books.size() > 2
                booksSizeInt2 = booksSize > 2;
                if ((dirtyFlags & 0x4000010005L) != 0) {
                    dirtyFlags |= booksSizeInt2 ? 70368744177664L : 35184372088832L;
                }
                if ((dirtyFlags & 0x4000004005L) != 0) {
                    dirtyFlags |= booksSizeInt2 ? 4503599627370496L : 2251799813685248L;
                }
                if ((dirtyFlags & 0x4000020005L) != 0) {
                    dirtyFlags_1 |= booksSizeInt2 ? 4L : 2L;
                }
                if ((dirtyFlags & 0x4000008005L) != 0) {
                    dirtyFlags_1 |= booksSizeInt2 ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x4000002005L) != 0) {
                    dirtyFlags_1 |= booksSizeInt2 ? 0x1000L : 0x800L;
                }
            } else {
                booksSizeInt2 = false;
            }
            // Book 5, size > 5. 0x1000000000000000L marks the update read. The second-word bits
            // 16384L (0x4000), 16777216L (0x1000000), 1073741824L (0x40000000) and 17179869184L
            // (0x400000000) mark title, free, sole and cover.
            if ((dirtyFlags & 0x400f800011L) != 0) {
                // read books.size() > 5
                booksSizeInt5 = booksSize > 5;
                if ((dirtyFlags & 0x4002000011L) != 0) {
                    dirtyFlags |= booksSizeInt5 ? 0x1000000000000000L : 0x800000000000000L;
                }
                if ((dirtyFlags & 0x4008000011L) != 0) {
                    dirtyFlags_1 |= booksSizeInt5 ? 16384L : 8192L;
                }
                if ((dirtyFlags & 0x4001000011L) != 0) {
                    dirtyFlags_1 |= booksSizeInt5 ? 16777216L : 8388608L;
                }
                if ((dirtyFlags & 0x4004000011L) != 0) {
                    dirtyFlags_1 |= booksSizeInt5 ? 1073741824L : 536870912L;
                }
                if ((dirtyFlags & 0x4000800011L) != 0) {
                    dirtyFlags_1 |= booksSizeInt5 ? 17179869184L : 8589934592L;
                }
            } else {
                booksSizeInt5 = false;
            }
            // Book 0, size > 0, for cover, free, update and sole; its title is handled in the size
            // > 1 block. 17592186044416L is 0x100000000000L (update) and 72057594037927936L is
            // 0x100000000000000L (cover).
            if ((dirtyFlags & 0x40007c0009L) != 0) {
                // read books.size() > 0
                booksSizeInt0 = booksSize > 0;
                if ((dirtyFlags & 0x4000100009L) != 0) {
                    dirtyFlags |= booksSizeInt0 ? 17592186044416L : 8796093022208L;
                }
                if ((dirtyFlags & 0x4000040009L) != 0) {
                    dirtyFlags |= booksSizeInt0 ? 72057594037927936L : 36028797018963968L;
                }
                if ((dirtyFlags & 0x4000200009L) != 0) {
                    dirtyFlags_1 |= booksSizeInt0 ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x4000080009L) != 0) {
                    dirtyFlags_1 |= booksSizeInt0 ? 65536L : 32768L;
                }
            } else {
                booksSizeInt0 = false;
            }
            // Header values come only from the bean, so they are read only when the bean or
            // invalidate-all is dirty. After a single-book change they stay null and false, and
            // the header views are not written, because they are guarded by the same mask at the
            // end.
            if ((dirtyFlags & 0x4000000001L) != 0 && bean != null) {
                // read bean.showMore
                beanGetShowMore = bean.getShowMore();
                // read bean.recommendName
                beanGetRecommendName = bean.getRecommendName();
            } else {
                beanGetRecommendName = null;
                beanGetShowMore = false;
            }
        } else {
            // Nothing relevant is dirty, so every local gets a neutral value. Every view write
            // below is guarded by a mask contained in the entry mask, so no view is touched.
            beanGetRecommendName = null;
            books = null;
            booksSizeInt0 = false;
            booksSizeInt4 = false;
            booksSizeInt2 = false;
            booksSizeInt3 = false;
            booksSizeInt5 = false;
            booksSizeInt1 = false;
            beanGetShowMore = false;
        }

        String book4Cover;
        String book4Title;
        boolean book4Free;
        boolean book4Update;
        boolean book4Sole;
        // Book 4 is read only when at least one of its five read bits is set. Those bits are only
        // set when the size read above exceeded 4, so books.get(4) is reached only for a list of
        // five or more.
        if ((dirtyFlags & 0x5010000000000L) == 0 && (dirtyFlags_1 & 0x40100L) == 0) {
            book4Cover = null;
            book4Title = null;
            book4Free = false;
            book4Update = false;
            book4Sole = false;
        } else {
            // read books.get(4)
            BookBriefBean booksGetListGet4 = books != null ? books.get(4) : null;
            // Observes this book under local id 1, so its field notifications reach onChangeBook4.
            updateRegistration(1, booksGetListGet4);
            // Each getter runs only when its own read bit is set. A title-only change to book 4
            // therefore calls getTitle alone and leaves the other four locals at false or null.
            book4Sole = (dirtyFlags_1 & 0x40000L) != 0 && booksGetListGet4 != null ? booksGetListGet4.getSole() : false;
            book4Title = (dirtyFlags & 0x10000000000L) != 0 && booksGetListGet4 != null ? booksGetListGet4.getTitle() : null;
            book4Update = (dirtyFlags & 0x1000000000000L) != 0 && booksGetListGet4 != null ? booksGetListGet4.getUpdate() : false;
            book4Free = (dirtyFlags_1 & 0x100L) != 0 && booksGetListGet4 != null ? booksGetListGet4.getFree() : false;
            book4Cover = (dirtyFlags & 0x4000000000000L) != 0 && booksGetListGet4 != null ? booksGetListGet4.getCover() : null;
        }

        boolean book2Update;
        boolean book2Sole;
        boolean book2Free;
        String book2Title;
        String book2Cover;
        // Gate for book 2: sole and free read bits are in the first word; title, update and cover
        // are in the second.
        if ((dirtyFlags & 0x10400000000000L) == 0 && (dirtyFlags_1 & 0x1404L) == 0) {
            book2Title = null;
            book2Cover = null;
            book2Free = false;
            book2Update = false;
            book2Sole = false;
        } else {
            // read books.get(2)
            BookBriefBean booksGetListGet2 = books != null ? books.get(2) : null;
            // Local id 2 ties book 2 to onChangeBook2.
            updateRegistration(2, booksGetListGet2);
            book2Title = (dirtyFlags_1 & 0x4L) != 0 && booksGetListGet2 != null ? booksGetListGet2.getTitle() : null;
            book2Cover = (dirtyFlags_1 & 0x1000L) != 0 && booksGetListGet2 != null ? booksGetListGet2.getCover() : null;
            book2Update = (dirtyFlags_1 & 0x400L) != 0 && booksGetListGet2 != null ? booksGetListGet2.getUpdate() : false;
            book2Sole = (dirtyFlags & 0x400000000000L) != 0 && booksGetListGet2 != null ? booksGetListGet2.getSole() : false;
            book2Free = (dirtyFlags & 0x10000000000000L) != 0 && booksGetListGet2 != null ? booksGetListGet2.getFree() : false;
        }

        String book0Cover;
        boolean book0Update;
        boolean book0Free;
        String book0Title;
        boolean book0Sole;
        // Gate for book 0. The title read bit 0x100000000L in the second word comes from the size
        // > 1 block; the other four come from the size > 0 block.
        if ((dirtyFlags & 0x100100000000000L) == 0 && (dirtyFlags_1 & 0x100010040L) == 0) {
            book0Title = null;
            book0Cover = null;
            book0Sole = false;
            book0Update = false;
            book0Free = false;
        } else {
            // read books.get(0)
            BookBriefBean booksGetListGet0 = books != null ? books.get(0) : null;
            // Local id 3 ties book 0 to onChangeBook0.
            updateRegistration(3, booksGetListGet0);
            book0Sole = (dirtyFlags_1 & 0x40L) != 0 && booksGetListGet0 != null ? booksGetListGet0.getSole() : false;
            book0Update = (dirtyFlags & 0x100000000000L) != 0 && booksGetListGet0 != null ? booksGetListGet0.getUpdate() : false;
            book0Cover = (dirtyFlags & 0x100000000000000L) != 0 && booksGetListGet0 != null ? booksGetListGet0.getCover() : null;
            book0Free = (dirtyFlags_1 & 0x10000L) != 0 && booksGetListGet0 != null ? booksGetListGet0.getFree() : false;
            book0Title = (dirtyFlags_1 & 0x100000000L) != 0 && booksGetListGet0 != null ? booksGetListGet0.getTitle() : null;
        }

        // Book 5's update read bit is kept in a local because it is tested twice: in the gate and
        // before getUpdate.
        long book5UpdateBit = dirtyFlags & 0x1000000000000000L;
        boolean book5Update;
        boolean book5Free;
        boolean book5Sole;
        String book5Cover;
        String book5Title;
        if (book5UpdateBit == 0 && (dirtyFlags_1 & 0x441004000L) == 0) {
            book5Cover = null;
            book5Title = null;
            book5Update = false;
            book5Free = false;
            book5Sole = false;
        } else {
            // read books.get(5)
            BookBriefBean booksGetListGet5 = books != null ? books.get(5) : null;
            // Local id 4 ties book 5 to onChangeBook5.
            updateRegistration(4, booksGetListGet5);
            book5Title = (dirtyFlags_1 & 0x4000L) != 0 && booksGetListGet5 != null ? booksGetListGet5.getTitle() : null;
            book5Update = book5UpdateBit != 0 && booksGetListGet5 != null ? booksGetListGet5.getUpdate() : false;
            book5Free = (dirtyFlags_1 & 0x1000000L) != 0 && booksGetListGet5 != null ? booksGetListGet5.getFree() : false;
            book5Sole = (dirtyFlags_1 & 0x40000000L) != 0 && booksGetListGet5 != null ? booksGetListGet5.getSole() : false;
            book5Cover = (dirtyFlags_1 & 0x400000000L) != 0 && booksGetListGet5 != null ? booksGetListGet5.getCover() : null;
        }

        String book3Title;
        boolean book3Update;
        boolean book3Free;
        String book3Cover;
        boolean book3Sole;
        // Gate for book 3, mixing both words: title and free in the first, sole, cover and update
        // in the second.
        if ((dirtyFlags & 0x4400000000000000L) == 0 && (dirtyFlags_1 & 0x4100001L) == 0) {
            book3Cover = null;
            book3Title = null;
            book3Sole = false;
            book3Update = false;
            book3Free = false;
        } else {
            // read books.get(3)
            BookBriefBean booksGetListGet3 = books != null ? books.get(3) : null;
            // Local id 5 ties book 3 to onChangeBook3.
            updateRegistration(5, booksGetListGet3);
            book3Sole = (dirtyFlags_1 & 0x1L) != 0 && booksGetListGet3 != null ? booksGetListGet3.getSole() : false;
            book3Update = (dirtyFlags_1 & 0x4000000L) != 0 && booksGetListGet3 != null ? booksGetListGet3.getUpdate() : false;
            book3Free = (dirtyFlags & 0x400000000000000L) != 0 && booksGetListGet3 != null ? booksGetListGet3.getFree() : false;
            book3Title = (dirtyFlags & 0x4000000000000000L) != 0 && booksGetListGet3 != null ? booksGetListGet3.getTitle() : null;
            book3Cover = (dirtyFlags_1 & 0x100000L) != 0 && booksGetListGet3 != null ? booksGetListGet3.getCover() : null;
        }

        String book1Cover;
        boolean book1Update;
        boolean book1Free;
        String book1Title;
        boolean book1Sole;
        // Gate for book 1: update and title read bits are in the first word; cover, sole and free
        // are in the second.
        if ((dirtyFlags & 0x40040000000000L) == 0 && (dirtyFlags_1 & 0x10400010L) == 0) {
            book1Title = null;
            book1Cover = null;
            book1Sole = false;
            book1Update = false;
            book1Free = false;
        } else {
            // read books.get(1)
            BookBriefBean booksGetListGet1 = books != null ? books.get(1) : null;
            // Local id 6 ties book 1 to onChangeBook1.
            updateRegistration(6, booksGetListGet1);
            book1Update = (dirtyFlags & 0x40000000000000L) != 0 && booksGetListGet1 != null ? booksGetListGet1.getUpdate() : false;
            book1Cover = (dirtyFlags_1 & 0x10L) != 0 && booksGetListGet1 != null ? booksGetListGet1.getCover() : null;
            book1Free = (dirtyFlags_1 & 0x10000000L) != 0 && booksGetListGet1 != null ? booksGetListGet1.getFree() : false;
            book1Sole = (dirtyFlags_1 & 0x400000L) != 0 && booksGetListGet1 != null ? booksGetListGet1.getSole() : false;
            book1Title = (dirtyFlags & 0x40000000000L) != 0 && booksGetListGet1 != null ? booksGetListGet1.getTitle() : null;
        }

        // a book's values only count when the list holds that book; text falls back to ""
        long book4TitleDirty = dirtyFlags & 0x4000001003L;
        // Example: with book 4's title dirty and a list of five, booksSizeInt4 is true and the
        // fetched title is used. With a list of four the text becomes "". When no book 4 title
        // input is dirty the value stays null and tvBook4Title is not written.
        String book4TitleText = book4TitleDirty != 0 ? (booksSizeInt4 ? book4Title : "") : null;
        long book1TitleDirty = dirtyFlags & 0x6000000041L;
        String book1TitleText = book1TitleDirty != 0 ? (booksSizeInt1 ? book1Title : "") : null;
        long book0UpdateDirty = dirtyFlags & 0x4000100009L;
        // A flag keeps its fetched value only when its mask is dirty and the slot exists;
        // otherwise it becomes false. With a clear mask the view write below is skipped as well.
        if (book0UpdateDirty == 0 || !booksSizeInt0) {
            book0Update = false;
        }
        long book2SoleDirty = dirtyFlags & 0x4000010005L;
        if (book2SoleDirty == 0 || !booksSizeInt2) {
            book2Sole = false;
        }
        long book4UpdateDirty = dirtyFlags & 0x4000000403L;
        if (book4UpdateDirty == 0 || !booksSizeInt4) {
            book4Update = false;
        }
        long book4CoverDirty = dirtyFlags & 0x4000000103L;
        String book4CoverText = book4CoverDirty != 0 ? (booksSizeInt4 ? book4Cover : "") : null;
        long book2FreeDirty = dirtyFlags & 0x4000004005L;
        if (book2FreeDirty == 0 || !booksSizeInt2) {
            book2Free = false;
        }
        long book1UpdateDirty = dirtyFlags & 0x4800000041L;
        if (book1UpdateDirty == 0 || !booksSizeInt1) {
            book1Update = false;
        }
        long book0CoverDirty = dirtyFlags & 0x4000040009L;
        String book0CoverText = book0CoverDirty != 0 ? (booksSizeInt0 ? book0Cover : "") : null;
        long book3FreeDirty = dirtyFlags & 0x4020000021L;
        if (book3FreeDirty == 0 || !booksSizeInt3) {
            book3Free = false;
        }
        long book5UpdateDirty = dirtyFlags & 0x4002000011L;
        if (book5UpdateDirty == 0 || !booksSizeInt5) {
            book5Update = false;
        }
        long book3TitleDirty = dirtyFlags & 0x4100000021L;
        String book3TitleText = book3TitleDirty != 0 ? (booksSizeInt3 ? book3Title : "") : null;
        long book3SoleDirty = dirtyFlags & 0x4080000021L;
        if (book3SoleDirty == 0 || !booksSizeInt3) {
            book3Sole = false;
        }
        long book2TitleDirty = dirtyFlags & 0x4000020005L;
        String book2TitleText = book2TitleDirty != 0 ? (booksSizeInt2 ? book2Title : "") : null;
        long book1CoverDirty = dirtyFlags & 0x4200000041L;
        // Covers of books 1, 2 and 3 are reworked in place instead of through a separate text
        // variable. The result follows the same rule: "" when the slot is absent, null when
        // nothing relevant is dirty.
        if (book1CoverDirty != 0) {
            if (!booksSizeInt1) {
                book1Cover = "";
            }
        } else {
            book1Cover = null;
        }
        long book0SoleDirty = dirtyFlags & 0x4000200009L;
        if (book0SoleDirty == 0 || !booksSizeInt0) {
            book0Sole = false;
        }
        long book4FreeDirty = dirtyFlags & 0x4000000203L;
        if (book4FreeDirty == 0 || !booksSizeInt4) {
            book4Free = false;
        }
        long book2UpdateDirty = dirtyFlags & 0x4000008005L;
        if (book2UpdateDirty == 0 || !booksSizeInt2) {
            book2Update = false;
        }
        long book2CoverDirty = dirtyFlags & 0x4000002005L;
        if (book2CoverDirty != 0) {
            if (!booksSizeInt2) {
                book2Cover = "";
            }
        } else {
            book2Cover = null;
        }
        long book5TitleDirty = dirtyFlags & 0x4008000011L;
        String book5TitleText = book5TitleDirty != 0 ? (booksSizeInt5 ? book5Title : "") : null;
        long book0FreeDirty = dirtyFlags & 0x4000080009L;
        if (book0FreeDirty == 0 || !booksSizeInt0) {
            book0Free = false;
        }
        long book4SoleDirty = dirtyFlags & 0x4000000803L;
        if (book4SoleDirty == 0 || !booksSizeInt4) {
            book4Sole = false;
        }
        long book3CoverDirty = dirtyFlags & 0x4010000021L;
        if (book3CoverDirty != 0) {
            if (!booksSizeInt3) {
                book3Cover = "";
            }
        } else {
            book3Cover = null;
        }
        long book1SoleDirty = dirtyFlags & 0x5000000041L;
        if (book1SoleDirty == 0 || !booksSizeInt1) {
            book1Sole = false;
        }
        long book5FreeDirty = dirtyFlags & 0x4001000011L;
        if (book5FreeDirty == 0 || !booksSizeInt5) {
            book5Free = false;
        }
        long book3UpdateDirty = dirtyFlags & 0x4040000021L;
        if (book3UpdateDirty == 0 || !booksSizeInt3) {
            book3Update = false;
        }
        long book1FreeDirty = dirtyFlags & 0x4400000041L;
        if (book1FreeDirty == 0 || !booksSizeInt1) {
            book1Free = false;
        }
        long book5SoleDirty = dirtyFlags & 0x4004000011L;
        // Book 5's sole flag goes into a new variable instead of overwriting book5Sole, under the
        // same dirty-and-present rule.
        boolean showBook5Sole = book5SoleDirty != 0 && booksSizeInt5 ? book5Sole : false;
        long book0TitleDirty = dirtyFlags & 0x4000400009L;
        String book0TitleText = book0TitleDirty != 0 ? (booksSizeInt0 ? book0Title : "") : null;
        long book5CoverDirty = dirtyFlags & 0x4000800011L;
        // When the mask is clear, the cover text keeps its starting null and ivBook5Cover is not
        // written.
        if (book5CoverDirty != 0) {
            book5CoverText = booksSizeInt5 ? book5Cover : "";
        }

        // These writes run only when the bean or invalidate-all bit is set, so a notification from
        // a single book never reaches them. Example with a three-book list: slots 0 to 2 pass true
        // and slots 3 to 5 pass false to setVisibleByRequisiteValue for the cover, title and area
        // views.
        if ((dirtyFlags & 0x4000000001L) != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.ivBook0Cover, booksSizeInt0);
            BindingToolKt.setVisibleByRequisiteValue(this.ivBook1Cover, booksSizeInt1);
            BindingToolKt.setVisibleByRequisiteValue(this.ivBook2Cover, booksSizeInt2);
            BindingToolKt.setVisibleByRequisiteValue(this.ivBook3Cover, booksSizeInt3);
            BindingToolKt.setVisibleByRequisiteValue(this.ivBook4Cover, booksSizeInt4);
            BindingToolKt.setVisibleByRequisiteValue(this.ivBook5Cover, booksSizeInt5);
            BindingToolKt.setVisibleByRequisiteValue(this.ivMore, beanGetShowMore);
            BindingToolKt.setVisibleByRequisiteValue(this.tvBook0Title, booksSizeInt0);
            BindingToolKt.setVisibleByRequisiteValue(this.tvBook1Title, booksSizeInt1);
            BindingToolKt.setVisibleByRequisiteValue(this.tvBook2Title, booksSizeInt2);
            BindingToolKt.setVisibleByRequisiteValue(this.tvBook3Title, booksSizeInt3);
            BindingToolKt.setVisibleByRequisiteValue(this.tvBook4Title, booksSizeInt4);
            BindingToolKt.setVisibleByRequisiteValue(this.tvBook5Title, booksSizeInt5);
            BindingToolKt.setVisibleByRequisiteValue(this.tvMore, beanGetShowMore);
            // With a null bean the name stays null and is passed as is to
            // TextViewBindingAdapter.setText.
            TextViewBindingAdapter.setText(this.tvRecommendName, beanGetRecommendName);
            BindingToolKt.setVisibleByRequisiteValue(this.viewBook0, booksSizeInt0);
            BindingToolKt.setVisibleByRequisiteValue(this.viewBook1, booksSizeInt1);
            BindingToolKt.setVisibleByRequisiteValue(this.viewBook2, booksSizeInt2);
            BindingToolKt.setVisibleByRequisiteValue(this.viewBook3, booksSizeInt3);
            BindingToolKt.setVisibleByRequisiteValue(this.viewBook4, booksSizeInt4);
            BindingToolKt.setVisibleByRequisiteValue(this.viewBook5, booksSizeInt5);
            BindingToolKt.setVisibleByRequisiteValue(this.viewMore, beanGetShowMore);
        }
        // Each cover goes through setImgBinding together with a placeholder drawable that is
        // resolved from the view's context on every call. The address is "" when the slot is
        // absent.
        if (book0CoverDirty != 0) {
            BindingToolKt.setImgBinding(this.ivBook0Cover, book0CoverText, null, null, null, null, null, null,
                    AppCompatResources.getDrawable(this.ivBook0Cover.getContext(), R.drawable.main_place_holder_icon), 8, null);
        }
        if (book1CoverDirty != 0) {
            BindingToolKt.setImgBinding(this.ivBook1Cover, book1Cover, null, null, null, null, null, null,
                    AppCompatResources.getDrawable(this.ivBook1Cover.getContext(), R.drawable.main_place_holder_icon), 8, null);
        }
        if (book2CoverDirty != 0) {
            BindingToolKt.setImgBinding(this.ivBook2Cover, book2Cover, null, null, null, null, null, null,
                    AppCompatResources.getDrawable(this.ivBook2Cover.getContext(), R.drawable.main_place_holder_icon), 8, null);
        }
        if (book3CoverDirty != 0) {
            BindingToolKt.setImgBinding(this.ivBook3Cover, book3Cover, null, null, null, null, null, null,
                    AppCompatResources.getDrawable(this.ivBook3Cover.getContext(), R.drawable.main_place_holder_icon), 8, null);
        }
        if (book4CoverDirty != 0) {
            BindingToolKt.setImgBinding(this.ivBook4Cover, book4CoverText, null, null, null, null, null, null,
                    AppCompatResources.getDrawable(this.ivBook4Cover.getContext(), R.drawable.main_place_holder_icon), 8, null);
        }
        if (book5CoverDirty != 0) {
            BindingToolKt.setImgBinding(this.ivBook5Cover, book5CoverText, null, null, null, null, null, null,
                    AppCompatResources.getDrawable(this.ivBook5Cover.getContext(), R.drawable.main_place_holder_icon), 8, null);
        }
        // Each badge ImageView is written only when its own field mask is dirty. A change to one
        // book's flag therefore touches one view.
        if (book1FreeDirty != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.mboundView10, book1Free);
        }
        if (book1UpdateDirty != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.mboundView11, book1Update);
        }
        if (book1SoleDirty != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.mboundView12, book1Sole);
        }
        if (book2FreeDirty != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.mboundView14, book2Free);
        }
        if (book2UpdateDirty != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.mboundView15, book2Update);
        }
        if (book2SoleDirty != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.mboundView16, book2Sole);
        }
        if (book3FreeDirty != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.mboundView21, book3Free);
        }
        if (book3UpdateDirty != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.mboundView22, book3Update);
        }
        if (book3SoleDirty != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.mboundView23, book3Sole);
        }
        if (book4FreeDirty != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.mboundView25, book4Free);
        }
        if (book4UpdateDirty != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.mboundView26, book4Update);
        }
        if (book4SoleDirty != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.mboundView27, book4Sole);
        }
        if (book5FreeDirty != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.mboundView29, book5Free);
        }
        if (book5UpdateDirty != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.mboundView30, book5Update);
        }
        if (book5SoleDirty != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.mboundView31, showBook5Sole);
        }
        if (book0FreeDirty != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.mboundView6, book0Free);
        }
        if (book0UpdateDirty != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.mboundView7, book0Update);
        }
        if (book0SoleDirty != 0) {
            BindingToolKt.setVisibleByRequisiteValue(this.mboundView8, book0Sole);
        }
        // Titles follow the same per-field guard; absent slots receive "" rather than the list's
        // value.
        if (book0TitleDirty != 0) {
            TextViewBindingAdapter.setText(this.tvBook0Title, book0TitleText);
        }
        if (book1TitleDirty != 0) {
            TextViewBindingAdapter.setText(this.tvBook1Title, book1TitleText);
        }
        if (book2TitleDirty != 0) {
            TextViewBindingAdapter.setText(this.tvBook2Title, book2TitleText);
        }
        if (book3TitleDirty != 0) {
            TextViewBindingAdapter.setText(this.tvBook3Title, book3TitleText);
        }
        if (book4TitleDirty != 0) {
            TextViewBindingAdapter.setText(this.tvBook4Title, book4TitleText);
        }
        if (book5TitleDirty != 0) {
            TextViewBindingAdapter.setText(this.tvBook5Title, book5TitleText);
        }
        // Listeners are attached only on invalidate-all passes, which include the first pass
        // started by the constructor. They do not need reattaching later, because each tap reads
        // the current bean and presenter.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            this.viewBook0.setOnClickListener(mCallback9);
            this.viewBook1.setOnClickListener(mCallback10);
            this.viewBook2.setOnClickListener(mCallback11);
            this.viewBook3.setOnClickListener(mCallback12);
            this.viewBook4.setOnClickListener(mCallback13);
            this.viewBook5.setOnClickListener(mCallback14);
            this.viewMore.setOnClickListener(mCallback7);
        }
    }

    /**
     * Handles taps for all seven areas by wrapper id. Id 1 passes the whole bean. Ids 2 to 7 pass
     * the book at index id minus 2, or "" when the list is too short. No call is made when the
     * presenter is null, and for ids 2 to 7 also when the bean or its book list is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // The more area forwards the bean itself, even when the bean is null.
            case 1: {
                // localize variables for thread safety
                // bean
                com.tellefen.model.recommend.BookCity3Multiple2BookBean bean = mBean;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, bean);
                }
                break;
            }
            // viewBook0, index 0.
            case 2: {
                // localize variables for thread safety
                // bean
                com.tellefen.model.recommend.BookCity3Multiple2BookBean bean = mBean;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // books != null
                boolean booksJavaUtilListNull = false;
                // presenter
                com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
                // books
                java.util.List<com.tellefen.model.book.BookBriefBean> books = null;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // The presenter flag is reused to also require a non-null bean, so getBooks
                    // below never runs on a null bean.
                    presenterJavaLangObjectNull = (bean) != (null);
                }
                if (presenterJavaLangObjectNull) {


                    // read bean.books
                    books = bean.getBooks();


                    // books stays null and this flag false unless both checks above passed.
                    booksJavaUtilListNull = (books) != (null);
                }
                if (booksJavaUtilListNull) {



                    // read books.size() > 0
                    boolean booksSizeInt0 = (books.size()) > (0);
                    // An empty list still produces a call, with "" as the item. The presenter
                    // therefore receives either a BookBriefBean or a String.
                    if (booksSizeInt0) {
                        presenter.onItemClick(callbackArg_0, books.get(0));
                    } else {
                        presenter.onItemClick(callbackArg_0, "");
                    }
                }
                break;
            }
            // viewBook1, index 1. With a one-book list, a tap reports "".
            case 3: {
                // localize variables for thread safety
                // bean
                com.tellefen.model.recommend.BookCity3Multiple2BookBean bean = mBean;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // books != null
                boolean booksJavaUtilListNull = false;
                // presenter
                com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
                // books
                java.util.List<com.tellefen.model.book.BookBriefBean> books = null;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenterJavaLangObjectNull = (bean) != (null);
                }
                if (presenterJavaLangObjectNull) {


                    // read bean.books
                    books = bean.getBooks();


                    booksJavaUtilListNull = (books) != (null);
                }
                if (booksJavaUtilListNull) {



                    // read books.size() > 1
                    boolean booksSizeInt1 = (books.size()) > (1);
                    if (booksSizeInt1) {
                        presenter.onItemClick(callbackArg_0, books.get(1));
                    } else {
                        presenter.onItemClick(callbackArg_0, "");
                    }
                }
                break;
            }
            // viewBook2, index 2. It needs at least three books to pass a BookBriefBean.
            case 4: {
                // localize variables for thread safety
                // bean
                com.tellefen.model.recommend.BookCity3Multiple2BookBean bean = mBean;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // books != null
                boolean booksJavaUtilListNull = false;
                // presenter
                com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
                // books
                java.util.List<com.tellefen.model.book.BookBriefBean> books = null;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenterJavaLangObjectNull = (bean) != (null);
                }
                if (presenterJavaLangObjectNull) {


                    // read bean.books
                    books = bean.getBooks();


                    booksJavaUtilListNull = (books) != (null);
                }
                if (booksJavaUtilListNull) {



                    // read books.size() > 2
                    boolean booksSizeInt2 = (books.size()) > (2);
                    if (booksSizeInt2) {
                        presenter.onItemClick(callbackArg_0, books.get(2));
                    } else {
                        presenter.onItemClick(callbackArg_0, "");
                    }
                }
                break;
            }
            // viewBook3, index 3. It needs at least four books.
            case 5: {
                // localize variables for thread safety
                // bean
                com.tellefen.model.recommend.BookCity3Multiple2BookBean bean = mBean;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // books != null
                boolean booksJavaUtilListNull = false;
                // presenter
                com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
                // books
                java.util.List<com.tellefen.model.book.BookBriefBean> books = null;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenterJavaLangObjectNull = (bean) != (null);
                }
                if (presenterJavaLangObjectNull) {


                    // read bean.books
                    books = bean.getBooks();


                    booksJavaUtilListNull = (books) != (null);
                }
                if (booksJavaUtilListNull) {



                    // read books.size() > 3
                    boolean booksSizeInt3 = (books.size()) > (3);
                    if (booksSizeInt3) {
                        presenter.onItemClick(callbackArg_0, books.get(3));
                    } else {
                        presenter.onItemClick(callbackArg_0, "");
                    }
                }
                break;
            }
            // viewBook4, index 4. It needs at least five books.
            case 6: {
                // localize variables for thread safety
                // bean
                com.tellefen.model.recommend.BookCity3Multiple2BookBean bean = mBean;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // books != null
                boolean booksJavaUtilListNull = false;
                // presenter
                com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
                // books
                java.util.List<com.tellefen.model.book.BookBriefBean> books = null;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenterJavaLangObjectNull = (bean) != (null);
                }
                if (presenterJavaLangObjectNull) {


                    // read bean.books
                    books = bean.getBooks();


                    booksJavaUtilListNull = (books) != (null);
                }
                if (booksJavaUtilListNull) {



                    // read books.size() > 4
                    boolean booksSizeInt4 = (books.size()) > (4);
                    if (booksSizeInt4) {
                        presenter.onItemClick(callbackArg_0, books.get(4));
                    } else {
                        presenter.onItemClick(callbackArg_0, "");
                    }
                }
                break;
            }
            // viewBook5, index 5. Example: with six books it passes books.get(5); with five it
            // passes "".
            case 7: {
                // localize variables for thread safety
                // bean
                com.tellefen.model.recommend.BookCity3Multiple2BookBean bean = mBean;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // books != null
                boolean booksJavaUtilListNull = false;
                // presenter
                com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
                // books
                java.util.List<com.tellefen.model.book.BookBriefBean> books = null;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenterJavaLangObjectNull = (bean) != (null);
                }
                if (presenterJavaLangObjectNull) {


                    // read bean.books
                    books = bean.getBooks();


                    booksJavaUtilListNull = (books) != (null);
                }
                if (booksJavaUtilListNull) {



                    // read books.size() > 5
                    boolean booksSizeInt5 = (books.size()) > (5);
                    if (booksSizeInt5) {
                        presenter.onItemClick(callbackArg_0, books.get(5));
                    } else {
                        presenter.onItemClick(callbackArg_0, "");
                    }
                }
                break;
            }
        }
    }
}
