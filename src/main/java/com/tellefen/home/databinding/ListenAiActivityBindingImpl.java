/*
 * Maps the listen screen's views for ListenAiActivityBinding and keeps its two variables without
 * binding anything to them. The constructor gathers 37 views through mapBindings, passes 36 of
 * them to the superclass in its parameter order, keeps the root and calls invalidateAll. No view
 * depends on the view model or presenter and there are no listeners, so executeBindings only
 * clears the flags. As a result hasPendingBindings is true only from invalidateAll until the next
 * binding pass.
 */
package com.tellefen.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellefen.home.BR;
import com.tellefen.home.R;
import com.tellefen.home.viewmodel.ListenAiViewModel;
import com.selnerex.config.base.Presenter;

public class ListenAiActivityBindingImpl extends ListenAiActivityBinding  {

    /**
     * No included layouts, so no child bindings are created or checked.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every slot from 1 to 36 comes from an id here, for example R.id.play_btn to slot 19 and
     * R.id.statusView to slot 36; slot 0, the root, is the only one without an entry.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ai_book_bg, 1);
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.title_layout, 3);
        sViewsWithIds.put(R.id.back_iv, 4);
        sViewsWithIds.put(R.id.chapter_name_tv, 5);
        sViewsWithIds.put(R.id.share_iv, 6);
        sViewsWithIds.put(R.id.contentCl, 7);
        sViewsWithIds.put(R.id.appBarLayout_headerView, 8);
        sViewsWithIds.put(R.id.collapsingToolbar, 9);
        sViewsWithIds.put(R.id.bgV, 10);
        sViewsWithIds.put(R.id.to_read_book_tv, 11);
        sViewsWithIds.put(R.id.book_cover_riv, 12);
        sViewsWithIds.put(R.id.ad_layout, 13);
        sViewsWithIds.put(R.id.ad_container, 14);
        sViewsWithIds.put(R.id.autherNameTv, 15);
        sViewsWithIds.put(R.id.dmTextureView, 16);
        sViewsWithIds.put(R.id.barrageTv, 17);
        sViewsWithIds.put(R.id.play_btn_layout, 18);
        sViewsWithIds.put(R.id.play_btn, 19);
        sViewsWithIds.put(R.id.play_loading, 20);
        sViewsWithIds.put(R.id.play_back_btn, 21);
        sViewsWithIds.put(R.id.play_previous_btn, 22);
        sViewsWithIds.put(R.id.play_next_btn, 23);
        sViewsWithIds.put(R.id.play_advancing_btn, 24);
        sViewsWithIds.put(R.id.select_tone_tv, 25);
        sViewsWithIds.put(R.id.list_layout, 26);
        sViewsWithIds.put(R.id.join_shelf_layout, 27);
        sViewsWithIds.put(R.id.join_shelf_iv, 28);
        sViewsWithIds.put(R.id.join_shelf_tv, 29);
        sViewsWithIds.put(R.id.timing_layout, 30);
        sViewsWithIds.put(R.id.speaking_rate_ll, 31);
        sViewsWithIds.put(R.id.linearLayout_tabView, 32);
        sViewsWithIds.put(R.id.textView_commentCountTitle, 33);
        sViewsWithIds.put(R.id.textView_writeCommentView, 34);
        sViewsWithIds.put(R.id.viewPager_bookComment, 35);
        sViewsWithIds.put(R.id.statusView, 36);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // list of changed ids
    public long dirtyFlags = -1L;

    /**
     * 37 is one more than the highest index, 36, which leaves slot 0 for the root.
     */
    public ListenAiActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The casts take slots out of order to follow the superclass parameters: the first argument,
     * adContainer, is slot 14 and the last, bookCommentPager, is slot 35. A wrong index or type
     * would bind the wrong view or throw ClassCastException.
     */
    public ListenAiActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (com.selnerex.config.tool.appbarlayout.SmoothAppBarLayout) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (com.selnerex.widget.dm.widget.DMTextureView) bindings[16]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[31]
            , (android.view.View) bindings[2]
            , (com.tellefen.common.view.CustomEmptyView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[35]
            );
        // The root's tag is cleared, then setRootTag tags the root with this binding, before
        // invalidateAll schedules the first pass.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x4; in this class nothing tests that bit beyond the nonzero check in
     * hasPendingBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for BR.viewModel and BR.presenter and false otherwise; a value of the wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.tellefen.home.viewmodel.ListenAiViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.selnerex.config.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model with no flag, notification or rebind; setPresenter below does the same
     * for the presenter.
     */
    @Override
    public void setViewModel(@Nullable ListenAiViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
    }

    /**
     * Always false: the super call passed 0 local fields, so no observable is registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears every flag under the lock and binds nothing, since no view in this layout depends on
     * a variable; after it runs, hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
