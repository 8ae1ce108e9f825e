/*
 * Abstract view binding for the "3 books, 1 shown" module layout. The constructor receives the
 * layout's views already found in the root, and a concrete subclass implements setBook and
 * setPresenter. The getters only read back the protected @Bindable fields, so they return null
 * until a subclass setter has stored a value. The ViewPager and the indicators container are
 * exposed as plain views; this class has no code that fills pages or dots.
 */
package com.selnerex.book.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.tellefen.model.recommend.BookCity3Multiple1BookBean;

/**
 * Holds the "3 books, 1 shown" module: its title image, the paging book row and its dot indicators.
 */
public abstract class BookItemBookCity3Multiple1Binding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTitle;
    @NonNull
    public final LinearLayout indicators;
    @NonNull
    public final View viewBg;
    @NonNull
    public final View viewShowArea;
    @NonNull
    public final View viewTrisectionArea1;
    @NonNull
    public final View viewTrisectionArea2;
    @NonNull
    public final View viewTrisectionArea3;
    @NonNull
    public final ViewPager vp3Multiple1;
    @Bindable
    protected ItemClickPresenter mPresenter;

    @Bindable
    protected BookCity3Multiple1BookBean mBook;

    /**
     * Passes the binding component, root view and count of observed local fields to
     * ViewDataBinding, then stores each view once; the views stay the same for the life of the
     * binding.
     */
    protected BookItemBookCity3Multiple1Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTitle, LinearLayout indicators, View viewBg, View viewShowArea, View viewTrisectionArea1, View viewTrisectionArea2, View viewTrisectionArea3, ViewPager vp3Multiple1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitle = ivTitle;
        this.indicators = indicators;
        this.viewBg = viewBg;
        this.viewShowArea = viewShowArea;
        this.viewTrisectionArea1 = viewTrisectionArea1;
        this.viewTrisectionArea2 = viewTrisectionArea2;
        this.viewTrisectionArea3 = viewTrisectionArea3;
        this.vp3Multiple1 = vp3Multiple1;
    }

    /**
     * Abstract: the concrete binding decides how the presenter is stored and when the layout
     * rebinds.
     */
    public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setBook(@Nullable BookCity3Multiple1BookBean book);

    @Nullable
    public BookCity3Multiple1BookBean getBook() {
        return mBook;
    }
}
