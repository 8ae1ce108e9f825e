/*
 * Builds the tabs of a user's home page from an identity code. Every identity gets a dynamic tab
 * first, followed by a works tab, an illustration tab, or both. getCount, getItem and getPageTitle
 * all branch on mIdentity and must keep the same tab order, and each tab's fragment receives
 * mUserId.
 */
package com.selnerex.panda.adapter.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selnerex.config.customview.CustomFragmentPagerAdapter;
import com.selnerex.config.tool.ActivityMgr;
import com.selnerex.panda.R;
import com.selnerex.panda.ui.artist.fragment.ArtistRecommendLazyFragment;
import com.selnerex.panda.ui.dynamic.fragment.DynamicRecommendLazyFragment;
import com.selnerex.panda.ui.user.fragment.UserWorkLazyFragment;

public class UserPersonalHomeFragmentPagerAdapter extends CustomFragmentPagerAdapter {
    private String mUserId;
    /**
     * As the branches below read it: 0 gives only dynamic, 1 adds works, 2 adds illustrations, 3
     * adds both, and other values get two pages.
     */
    private int mIdentity = 0;


    public UserPersonalHomeFragmentPagerAdapter(@NonNull FragmentManager fm, String userId, int identity) {
        super(fm);
        this.mUserId = userId;
        this.mIdentity = identity;
    }

    @Override
    public int getCount() {
        // Example: identity 3 gives three pages; identity 1 or 2, or an unlisted value such as 5,
        // gives two.
        if (mIdentity == 0) {
            //普通用户
            return 1;
        } else if (mIdentity == 3) {
            //艺术家+创作者
            return 3;
        } else {
            //艺术家或创作者
            return 2;
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (mIdentity == 0) {
            return DynamicRecommendLazyFragment.newInstance(2, mUserId);
        } else if (mIdentity == 1) {
            return position == 0 ? DynamicRecommendLazyFragment.newInstance(2, mUserId) : UserWorkLazyFragment.newInstance(mUserId);
        } else if (mIdentity == 2) {
            return position == 0 ? DynamicRecommendLazyFragment.newInstance(2, mUserId) : ArtistRecommendLazyFragment.newInstance(2, mUserId);
        } else {
            // Identity 3 and any unlisted code land here; with only two pages counted, an unlisted
            // code shows dynamic and works.
            return position == 0 ? DynamicRecommendLazyFragment.newInstance(2, mUserId) : (position == 1 ? UserWorkLazyFragment.newInstance(mUserId) : ArtistRecommendLazyFragment.newInstance(2, mUserId));
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (mIdentity == 0) {
            // Titles are resolved through the app-wide context held by ActivityMgr and follow the
            // same order as getItem.
            return ActivityMgr.INSTANCE.getContext().getString(R.string.dynamic_text);
        } else if (mIdentity == 1) {
            return position == 0 ? ActivityMgr.INSTANCE.getContext().getString(R.string.dynamic_text) : ActivityMgr.INSTANCE.getContext().getString(R.string.works_text);
        } else if (mIdentity == 2) {
            return position == 0 ? ActivityMgr.INSTANCE.getContext().getString(R.string.dynamic_text) : ActivityMgr.INSTANCE.getContext().getString(R.string.Illustration_text);
        } else {
            return position == 0 ? ActivityMgr.INSTANCE.getContext().getString(R.string.dynamic_text) : (position == 1 ? ActivityMgr.INSTANCE.getContext().getString(R.string.works_text) : ActivityMgr.INSTANCE.getContext().getString(R.string.Illustration_text));
        }
    }
}
