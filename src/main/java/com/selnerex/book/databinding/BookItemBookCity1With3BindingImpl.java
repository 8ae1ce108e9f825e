/*
 * Concrete binding for the one-plus-three item. It keeps dirty bits for the bean, the presenter
 * and a whole-layout pass, and executeBindings redraws only what the set bits call for. Setting
 * the bean schedules a rebind that fills the four slots from the bean's book list through
 * book(index). The constructor builds five click wrappers once, and the first pass attaches them.
 * Each click is resolved against the current bean and presenter at the moment it happens, so
 * changing either never requires reattaching listeners.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selnerex.book.BR;
import com.selnerex.book.R;
import com.selnerex.config.tool.BindingToolKt;
import com.tellefen.model.book.BookBriefBean;
import com.tellefen.model.recommend.BookCity1With3BookBean;

import java.util.List;

import ui.click.wrapper.ClickListenerWrapper;

/**
 * Binds the "1 main, 3 more" module. Book slots without a book are hidden; a tap on a book hands
 * that book to the presenter, a tap on "more" the whole module.
 */
public class BookItemBookCity1With3BindingImpl extends BookItemBookCity1With3Binding implements ClickListenerWrapper.ClickCallback {

    /**
     * Both null, so mapBindings fills the array from tagged views only.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * One wrapper per click source, built once and reused on every rebind; index i holds source i
     * + 1.
     */
    @NonNull
    public final android.view.View.OnClickListener[] mCallbacks = new android.view.View.OnClickListener[5];

    public BookItemBookCity1With3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array: index 0 is the root layout, and 1 to 15 are the
        // views passed to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public BookItemBookCity1With3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order per slot n: cover at 3n + 2, title at 3n + 3, click area at 3n + 4. For
        // example, slot 3 takes 11, 12 and 13. The module name is at 1, the more text at 14 and
        // its area at 15.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4], (android.view.View) bindings[7]
            , (android.view.View) bindings[10], (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags by which mapBindings found each view.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // Tags the root with this binding, which is how DataBindingUtil.getBinding finds it later.
        setRootTag(root);
        // listeners: source 1 to 4 are the books, 5 is "more"
        for (int i = 0; i < 5; i++) {
            mCallbacks[i] = new ClickListenerWrapper(this, i + 1);
        }
        // Sets flag 0x4 and schedules the first pass, which also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the all-views bit. executeBindings's 0x5
                // mask still rebinds the bean views from it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Checks bean before presenter. An unknown id leaves both untouched and returns false.
        if (BR.bean == variableId) {
            setBean((BookCity1With3BookBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.adapter.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable BookCity1With3BookBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings redraw the name, the slots and the visibility
            // of more.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable com.selnerex.config.adapter.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 has no branch in executeBindings: a new presenter needs no redraw, because
            // each click reads mPresenter when it happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (local field count 0), so a change inside the bean
        // doesn't trigger a rebind until setBean is called again.
        return false;
    }

    @Nullable
    private BookBriefBean book(int index) {
        // A null bean, a null list or an index past the end all give null. With two books, indexes
        // 2 and 3 give null and those slots are hidden.
        List<BookBriefBean> books = mBean == null ? null : mBean.getBooks();
        return books != null && index < books.size() ? books.get(index) : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter running meanwhile sets bits
            // for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.ImageView[] covers = {ivBook0Cover, ivBook1Cover, ivBook2Cover, ivBook3Cover};
        android.widget.TextView[] titles = {tvBook0Title, tvBook1Title, tvBook2Title, tvBook3Title};
        View[] areas = {viewBook0, viewBook1, viewBook2, viewBook3};
        // 0x5 covers bean (0x1) and all views (0x4), and either one redraws text, covers and
        // visibility. A change to the presenter alone (0x2) skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvRecommendName, mBean == null ? null : mBean.getRecommendName());
            // The more text and its click area show only for a non-null bean whose getShowMore is
            // true.
            BindingToolKt.setVisibleByRequisiteValue(this.tvMore, mBean != null && mBean.getShowMore());
            BindingToolKt.setVisibleByRequisiteValue(this.viewMore, mBean != null && mBean.getShowMore());
            for (int i = 0; i < 4; i++) {
                BookBriefBean book = book(i);
                // All three views of a slot take the same book, so they show and hide together.
                BindingToolKt.setVisibleByRequisiteValue(covers[i], book);
                BindingToolKt.setVisibleByRequisiteValue(titles[i], book);
                BindingToolKt.setVisibleByRequisiteValue(areas[i], book);
                // A missing book passes an empty string. The placeholder drawable is looked up
                // again on every pass.
                BindingToolKt.setImgBinding(covers[i], book == null ? "" : book.getCover(), null, null, null, null, null, null,
                        AppCompatResources.getDrawable(covers[i].getContext(), R.drawable.main_place_holder_icon), 8, null);
                TextViewBindingAdapter.setText(titles[i], book == null ? null : book.getTitle());
            }
        }
        // Only the all-views bit attaches listeners, so they are set after construction or
        // invalidateAll, not on each bean change.
        if ((dirtyFlags & 0x4L) != 0) {
            for (int i = 0; i < 4; i++) {
                areas[i].setOnClickListener(mCallbacks[i]);
            }
            this.viewMore.setOnClickListener(mCallbacks[4]);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the presenter once, so a click with no presenter set does nothing.
        com.selnerex.config.adapter.ItemClickPresenter presenter = mPresenter;
        if (presenter != null) {
            // Source 5 passes the module bean. Sources 1 to 4 pass book(0) to book(3), read from
            // the current bean, which may be null for an empty slot.
            presenter.onItemClick(callbackArg_0, sourceId == 5 ? mBean : book(sourceId - 1));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): presenter
        flag 2 (0x4L): all views
    flag mapping end*/
}
