/*
 * Runs a two-tab screen in which a ViewPager shows the follow page at index 0 and the recommend
 * page at index 1, and two title TextViews act as the tab bar. A title tap (onViewClicked) or a
 * swipe (onPageSelected) leads into setFollowTitle or setRecommendTitle, which move the pager and
 * restyle both titles. mCurPos and mType record the chosen tab so a switch to the tab already
 * shown is skipped. The follow tab needs a logged-in user; otherwise the pager snaps back to
 * recommend and a login flow starts. A double tap on any of the three header strips scrolls the
 * current page to its top.
 */
package com.selnerex.panda.ui.artist.fragment;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellefen.common.flash.FlashUtilsFileKt;
import com.tellefen.common.interfacebehavior.MainScrollListener;
import com.tellefen.common.utils.SingleDoubleClickListener;
import com.tellefen.common.utils.SizeUtils;
import com.tellefen.common.utils.report.UMStatisticsReportUtils;
import com.selnerex.config.tool.UserUtils;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.artist.ArtistFragmentPagerAdapter;
import com.selnerex.panda.fishballbase.BaseFragment;
import com.selnerex.panda.ui.shelf.activity.ShelfImportBookActivity;
import com.selnerex.widget.statusbar.StatusBarUtil;

import java.util.Map;

public class ArtistFragment extends BaseFragment implements SingleDoubleClickListener.MyClickCallBack {


    @BindView(R.id.textView_follow)
    public TextView textViewFollow;
    @BindView(R.id.textView_recommend)
    public TextView textViewRecommend;
    @BindView(R.id.viewPager_dynamicHome)
    public ViewPager viewPagerArtistHome;
    @BindView(R.id.linearLayout_tabView)
    public RelativeLayout linearLayoutTabView;
    @BindView(R.id.imageView_artistSearch)
    public ImageView imageViewArtistSearch;
    @BindView(R.id.view_leftLayout)
    public View viewLeftLayout;
    @BindView(R.id.view_centerLayout)
    public View viewCenterLayout;
    @BindView(R.id.view_rightLayout)
    public View viewRightLayout;

    private ArtistFragmentPagerAdapter artistFragmentPagerAdapter;
    /**
     * Pager index of the highlighted tab. onPageSelected compares against it to skip a page it
     * already handled, and setTop uses it to pick the page to scroll.
     */
    private int mCurPos;
    /**
     * Mirrors mCurPos (0 follow, 1 recommend) and guards the title taps; it starts at 1 because
     * initView opens on recommend.
     */
    private int mType = 1;
    /**
     * Set through setScrollListener and handed to the pager adapter in initView, so it only
     * reaches the pages if it is set before initView runs.
     */
    private MainScrollListener mainScrollListener;

    @Override
    public int getLayoutId() {
        return R.layout.artist_fragment_copy;
    }

    @Override
    public void initData() {

    }

    /**
     * When logged out, mCurPos and mType stay unchanged. A swipe to page 0 then triggers
     * setCurrentItem(1), whose onPageSelected(1) sees mCurPos already at 1 and does nothing, so
     * the recommend styling stays.
     */
    private void setFollowTitle() {
        if (UserUtils.isLogin()) {
            mCurPos = 0;
            mType = 0;
            viewPagerArtistHome.setCurrentItem(0);
            // The selected title gets 18sp, fake bold, the darker colour and the top indicator
            // drawable; the other gets 16sp, no bold, a lighter colour and resId 0, which removes
            // its drawable.
            setTextView(textViewFollow, 18, true, 0xFF333333, R.drawable.dynamic_title_top_icon);
            setTextView(textViewRecommend, 16, false, 0xFF666666, 0);
        } else {
            viewPagerArtistHome.setCurrentItem(1);
            FlashUtilsFileKt.startFlashOrSimpleLogin(requireContext(), "", 1);

        }
    }

    private void setRecommendTitle() {
        mCurPos = 1;
        mType = 1;
        viewPagerArtistHome.setCurrentItem(1);
        setTextView(textViewRecommend, 18, true, 0xFF333333, R.drawable.dynamic_title_top_icon);
        setTextView(textViewFollow, 16, false, 0xFF666666, 0);
    }

    @Override
    public void oneClick(View v) {

    }

    @Override
    public void doubleClick(View v) {
        setTop();
    }

    /**
     * Converts sp to pixels through SizeUtils and applies the result with COMPLEX_UNIT_PX, so the
     * size is not scaled a second time. A resId of 0 leaves no drawable above the text.
     */
    private void setTextView(TextView textView, int sp, boolean isBold, int color, int resId) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.INSTANCE.sp2px(getContext(), sp));
        textView.getPaint().setFakeBoldText(isBold);
        textView.setTextColor(color);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    /**
     * Does nothing until initView has created the adapter. Any page type other than the two known
     * ones is ignored.
     */
    private void setTop() {
        if (artistFragmentPagerAdapter != null) {
            Fragment fragment = artistFragmentPagerAdapter.getItem(mCurPos);
            if (fragment instanceof ArtistFollowFragment) {
                ((ArtistFollowFragment) fragment).scrollTop();
            } else if (fragment instanceof ArtistRecommendLazyFragment) {
                ((ArtistRecommendLazyFragment) fragment).scrollTop();
            }
        }
    }


    @Override
    public void initView() {
        // Pads the tab bar down by the status bar height so the titles sit below it.
        linearLayoutTabView.setPadding(0, StatusBarUtil.getStatusBarHeight(mContext), 0, 0);

        artistFragmentPagerAdapter = new ArtistFragmentPagerAdapter(getChildFragmentManager(), mainScrollListener);
        viewPagerArtistHome.setAdapter(artistFragmentPagerAdapter);
        // With only two pages, a limit of 2 keeps the other page alive when switching tabs.
        viewPagerArtistHome.setOffscreenPageLimit(2);
        viewPagerArtistHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mainScrollListener != null) {
                    // Reports true on every page change, the same value the recommend page sends
                    // when the user scrolls back up.
                    mainScrollListener.mainScroll(true);
                }
                if (mCurPos != position) {
                    if (position == 0) {
                        setFollowTitle();
                    } else {
                        setRecommendTitle();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets mCurPos to 1 before moving the pager, so the resulting onPageSelected(1) finds no
        // change.
        setRecommendTitle();

        // Each strip gets its own listener with this fragment as the callback; only doubleClick
        // does anything.
        viewLeftLayout.setOnTouchListener(new SingleDoubleClickListener(this));
        viewCenterLayout.setOnTouchListener(new SingleDoubleClickListener(this));
        viewRightLayout.setOnTouchListener(new SingleDoubleClickListener(this));
    }

    @Override
    public void onSuccessful(Object data, int action, Map mDataMap) {

    }


    /**
     * The mType checks make a tap on the active title a no-op. The search icon first reports the
     * click, then opens the search screen with the same source tag.
     */
    @OnClick({R.id.textView_follow, R.id.textView_recommend, R.id.imageView_artistSearch})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.textView_follow) {
            if (mType != 0) {
                setFollowTitle();
            }
        } else if (id == R.id.textView_recommend) {
            if (mType != 1) {
                setRecommendTitle();
            }
        } else if (id == R.id.imageView_artistSearch) {
            UMStatisticsReportUtils.Companion.getInstance().searchClick("huashi_ym", getActivity());
            Intent intent = new Intent(getContext(), ShelfImportBookActivity.class);
            intent.putExtra("search_source", "huashi_ym");
            startActivity(intent);
        }

    }

    public void setScrollListener(MainScrollListener mainScrollListener) {
        this.mainScrollListener = mainScrollListener;
    }

    /**
     * Public entry point for the same scroll-to-top that a header double tap performs.
     */
    public void setScrollTop() {
        setTop();
    }
}
