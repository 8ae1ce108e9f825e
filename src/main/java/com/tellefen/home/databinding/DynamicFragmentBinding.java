/*
 * Declares the nine views of a fragment layout that contains a SlipViewPager and a MagicIndicator,
 * together with a book list bean and a click presenter as bindable variables. The constructor
 * passes the binding component, the root and the local field count to ViewDataBinding. It then
 * stores each view it receives in a final field, so the view fields never change for the life of
 * the binding.
 */
package com.tellefen.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.bookstore.BookStoreBookListBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.widget.magicindicator.MagicIndicator;
import com.selnerex.widget.view.SlipViewPager;

public abstract class DynamicFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView artistSearchIcon;
    @NonNull
    public final ImageView dynamicPublishIcon;
    @NonNull
    public final LinearLayout centerLayout;
    @NonNull
    public final RelativeLayout tabLayout;
    @NonNull
    public final MagicIndicator commentIndicator;
    @NonNull
    public final TextView followText;
    @NonNull
    public final TextView recommendText;
    @NonNull
    public final SlipViewPager viewPager;
    @NonNull
    public final View rightLayout;
    /**
     * The subclass's setVariable stores a value here when it receives the item variable id.
     */
    @Bindable
    public BookStoreBookListBean mBookListBean;
    @Bindable
    public ItemClickPresenter mPresenter;

    /**
     * The parameter order is a contract with the subclass, which casts views from its mapped array
     * in exactly this order. Swapping two arguments of the same type, such as followText and
     * recommendText, would still compile but would bind the wrong views.
     */
    public DynamicFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView artistSearchIcon
        , ImageView dynamicPublishIcon
        , LinearLayout centerLayout
        , RelativeLayout tabLayout
        , MagicIndicator commentIndicator
        , TextView followText
        , TextView recommendText
        , SlipViewPager viewPager
        , View rightLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.artistSearchIcon = artistSearchIcon;
        this.dynamicPublishIcon = dynamicPublishIcon;
        this.centerLayout = centerLayout;
        this.tabLayout = tabLayout;
        this.commentIndicator = commentIndicator;
        this.followText = followText;
        this.recommendText = recommendText;
        this.viewPager = viewPager;
        this.rightLayout = rightLayout;
    }
}
