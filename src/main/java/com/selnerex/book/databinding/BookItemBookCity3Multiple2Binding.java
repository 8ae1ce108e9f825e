/*
 * Abstract view binding for the six-book grid module. The layout's views arrive through the
 * constructor already resolved from the root and stay fixed. The six slots are numbered 0 to 5,
 * and the cover, title and view fields with the same number belong to the same book. The data
 * variable here is called bean, not book, so callers use setBean and getBean. A concrete subclass
 * implements both setters and stores the values the getters read back.
 */
package com.selnerex.book.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.tellefen.model.recommend.BookCity3Multiple2BookBean;

/**
 * Holds the six-book grid module: a cover, title and click area per book, the module name and its "more" link.
 */
public abstract class BookItemBookCity3Multiple2Binding extends ViewDataBinding {
    /**
     * ConstraintLayout Barrier: its position follows the views it references, so it moves with
     * their size and is not set from here.
     */
    @NonNull
    public final Barrier brBookBottom;
    @NonNull
    public final Barrier brBookMiddle;
    @NonNull
    public final ImageView ivBook0Cover;
    @NonNull
    public final ImageView ivBook1Cover;
    @NonNull
    public final ImageView ivBook2Cover;
    @NonNull
    public final ImageView ivBook3Cover;
    @NonNull
    public final ImageView ivBook4Cover;
    @NonNull
    public final ImageView ivBook5Cover;
    /**
     * ivMore, tvMore and viewMore together make up the "more" link, in the same pattern as the
     * cover, title and view of each book slot.
     */
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final TextView tvBook0Title;
    @NonNull
    public final TextView tvBook1Title;
    @NonNull
    public final TextView tvBook2Title;
    @NonNull
    public final TextView tvBook3Title;
    @NonNull
    public final TextView tvBook4Title;
    @NonNull
    public final TextView tvBook5Title;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvRecommendName;
    /**
     * viewBook0 to viewBook5 are plain Views, one per slot, separate from that slot's cover and
     * title views.
     */
    @NonNull
    public final View viewBook0;
    @NonNull
    public final View viewBook1;
    @NonNull
    public final View viewBook2;
    @NonNull
    public final View viewBook3;
    @NonNull
    public final View viewBook4;
    @NonNull
    public final View viewBook5;
    @NonNull
    public final View viewMore;
    @NonNull
    public final View viewTrisectionArea1;
    @NonNull
    public final View viewTrisectionArea2;
    @NonNull
    public final View viewTrisectionArea3;
    @Bindable
    protected BookCity3Multiple2BookBean mBean;

    @Bindable
    protected ItemClickPresenter mPresenter;

    /**
     * The view arguments are matched to fields by position, so this parameter list, the
     * assignments below and the subclass's call must stay aligned.
     */
    protected BookItemBookCity3Multiple2Binding(Object _bindingComponent, View _root, int _localFieldCount, Barrier brBookBottom, Barrier brBookMiddle, ImageView ivBook0Cover, ImageView ivBook1Cover, ImageView ivBook2Cover, ImageView ivBook3Cover, ImageView ivBook4Cover, ImageView ivBook5Cover, ImageView ivMore, TextView tvBook0Title, TextView tvBook1Title, TextView tvBook2Title, TextView tvBook3Title, TextView tvBook4Title, TextView tvBook5Title, TextView tvMore, TextView tvRecommendName, View viewBook0, View viewBook1, View viewBook2, View viewBook3, View viewBook4, View viewBook5, View viewMore, View viewTrisectionArea1, View viewTrisectionArea2, View viewTrisectionArea3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brBookBottom = brBookBottom;
        this.brBookMiddle = brBookMiddle;
        this.ivBook0Cover = ivBook0Cover;
        this.ivBook1Cover = ivBook1Cover;
        this.ivBook2Cover = ivBook2Cover;
        this.ivBook3Cover = ivBook3Cover;
        this.ivBook4Cover = ivBook4Cover;
        this.ivBook5Cover = ivBook5Cover;
        this.ivMore = ivMore;
        this.tvBook0Title = tvBook0Title;
        this.tvBook1Title = tvBook1Title;
        this.tvBook2Title = tvBook2Title;
        this.tvBook3Title = tvBook3Title;
        this.tvBook4Title = tvBook4Title;
        this.tvBook5Title = tvBook5Title;
        this.tvMore = tvMore;
        this.tvRecommendName = tvRecommendName;
        this.viewBook0 = viewBook0;
        this.viewBook1 = viewBook1;
        this.viewBook2 = viewBook2;
        this.viewBook3 = viewBook3;
        this.viewBook4 = viewBook4;
        this.viewBook5 = viewBook5;
        this.viewMore = viewMore;
        this.viewTrisectionArea1 = viewTrisectionArea1;
        this.viewTrisectionArea2 = viewTrisectionArea2;
        this.viewTrisectionArea3 = viewTrisectionArea3;
    }

    /**
     * Abstract and accepts null; until a subclass stores a value, getBean returns null.
     */
    public abstract void setBean(@Nullable BookCity3Multiple2BookBean bean);

    @Nullable
    public BookCity3Multiple2BookBean getBean() {
        return mBean;
    }

    /**
     * Same contract as setBean, for the click presenter.
     */
    public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }
}
