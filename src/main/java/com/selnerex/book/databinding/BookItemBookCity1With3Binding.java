/*
 * Abstract binding for the one-plus-three book module item. Its four book slots are numbered 0 to
 * 3. Views arrive in the constructor in a fixed parameter order that
 * BookItemBookCity1With3BindingImpl matches when it casts its bindings array, so reordering the
 * parameters here means reordering the casts there. The bean and presenter fields are written only
 * by the subclass setters, and the getters read them back.
 */
package com.selnerex.book.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.tellefen.model.recommend.BookCity1With3BookBean;

/**
 * Holds the "1 main, 3 more" module: the module name, four books (cover, title, click area) and its "more" link.
 */
public abstract class BookItemBookCity1With3Binding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBook0Cover;
    @NonNull
    public final ImageView ivBook1Cover;
    @NonNull
    public final ImageView ivBook2Cover;
    @NonNull
    public final ImageView ivBook3Cover;
    @NonNull
    public final TextView tvBook0Title;
    @NonNull
    public final TextView tvBook1Title;
    @NonNull
    public final TextView tvBook2Title;
    @NonNull
    public final TextView tvBook3Title;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvRecommendName;
    /**
     * Click area of slot 0. The impl gives it source 1, so slot n reports source n + 1.
     */
    @NonNull
    public final View viewBook0;
    @NonNull
    public final View viewBook1;
    @NonNull
    public final View viewBook2;
    @NonNull
    public final View viewBook3;
    /**
     * Source 5 in the impl; its click hands over the whole bean rather than a book.
     */
    @NonNull
    public final View viewMore;
    /**
     * Null until setBean runs, and while null the impl treats every slot as empty.
     */
    @Bindable
    protected BookCity1With3BookBean mBean;

    /**
     * While this is null, the impl ignores clicks.
     */
    @Bindable
    protected ItemClickPresenter mPresenter;

    protected BookItemBookCity1With3Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBook0Cover, ImageView ivBook1Cover, ImageView ivBook2Cover, ImageView ivBook3Cover, TextView tvBook0Title, TextView tvBook1Title, TextView tvBook2Title, TextView tvBook3Title, TextView tvMore, TextView tvRecommendName, View viewBook0, View viewBook1, View viewBook2, View viewBook3, View viewMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBook0Cover = ivBook0Cover;
        this.ivBook1Cover = ivBook1Cover;
        this.ivBook2Cover = ivBook2Cover;
        this.ivBook3Cover = ivBook3Cover;
        this.tvBook0Title = tvBook0Title;
        this.tvBook1Title = tvBook1Title;
        this.tvBook2Title = tvBook2Title;
        this.tvBook3Title = tvBook3Title;
        this.tvMore = tvMore;
        this.tvRecommendName = tvRecommendName;
        this.viewBook0 = viewBook0;
        this.viewBook1 = viewBook1;
        this.viewBook2 = viewBook2;
        this.viewBook3 = viewBook3;
        this.viewMore = viewMore;
    }

    /**
     * Implemented by the impl, which also sets the bean's dirty bit and requests a rebind.
     */
    public abstract void setBean(@Nullable BookCity1With3BookBean bean);

    @Nullable
    public BookCity1With3BookBean getBean() {
        return mBean;
    }

    public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }
}
