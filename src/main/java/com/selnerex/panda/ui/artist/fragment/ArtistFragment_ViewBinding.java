/*
 * Binds ArtistFragment's views from an inflated layout. Each id is looked up as a required view
 * and cast to the field's type. The two titles and the search icon get debounced click listeners
 * that forward to onViewClicked. unbind undoes this by nulling every field on the target and
 * detaching the three listeners, and it may run only once.
 */
package com.selnerex.panda.ui.artist.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class ArtistFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind treats null as the sign that the bindings
     * were already cleared.
     */
    private ArtistFragment target;

    /**
     * Views that received click listeners are kept here so unbind can still detach them after the
     * target's fields are nulled.
     */
    private View viewTextViewFollow;
    private View viewTextViewRecommend;
    private View viewImageViewArtistSearch;

    @UiThread
    public ArtistFragment_ViewBinding(final ArtistFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is not in the layout, so a
        // renamed id surfaces at bind time.
        view = Utils.findRequiredView(source, R.id.textView_follow, "field 'textViewFollow' and method 'onViewClicked'");
        target.textViewFollow = Utils.castView(view, R.id.textView_follow, "field 'textViewFollow'", TextView.class);
        viewTextViewFollow = view;
        // The debouncing listener drops repeated clicks in quick succession before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_recommend, "field 'textViewRecommend' and method 'onViewClicked'");
        target.textViewRecommend = Utils.castView(view, R.id.textView_recommend, "field 'textViewRecommend'", TextView.class);
        viewTextViewRecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.viewPagerArtistHome = Utils.findRequiredViewAsType(source, R.id.viewPager_dynamicHome, "field 'viewPagerArtistHome'"
                , ViewPager.class);
        target.linearLayoutTabView = Utils.findRequiredViewAsType(source, R.id.linearLayout_tabView, "field 'linearLayoutTabView'",
                RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.imageView_artistSearch,
                "field 'imageViewArtistSearch' and method 'onViewClicked'");
        target.imageViewArtistSearch=Utils.castView(view, R.id.imageView_artistSearch, "field 'imageViewArtistSearch'", ImageView.class);
        viewImageViewArtistSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three strips get no click listener here; ArtistFragment attaches touch listeners
        // to them in initView.
        target.viewLeftLayout = Utils.findRequiredView(source, R.id.view_leftLayout, "field 'viewLeftLayout'");
        target.viewCenterLayout = Utils.findRequiredView(source, R.id.view_centerLayout, "field 'viewCenterLayout'");
        target.viewRightLayout = Utils.findRequiredView(source, R.id.view_rightLayout, "field 'viewRightLayout'");

    }

    @CallSuper
    @Override
    public void unbind() {
        ArtistFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewFollow = null;
        target.textViewRecommend = null;
        target.viewPagerArtistHome = null;
        target.linearLayoutTabView = null;
        target.imageViewArtistSearch=null;
        target.viewLeftLayout=null;
        target.viewCenterLayout=null;
        target.viewRightLayout=null;

        // Uses the locally held views, because the target's fields were already set to null above.
        viewTextViewFollow.setOnClickListener(null);
        viewTextViewFollow = null;
        viewTextViewRecommend.setOnClickListener(null);
        viewTextViewRecommend = null;
        viewImageViewArtistSearch.setOnClickListener(null);
        viewImageViewArtistSearch = null;

    }
}
