/*
 * Builds the tabs of a dynamic-details screen. The comment tab is always present. A reward tab is
 * added when classType is not 1 and the current user neither owns the dynamic nor views a poster
 * whose catUser identity is 0. The constructor fills the fragment list once. getCount recomputes
 * the same condition to report 1 or 2 pages. getItem indexes straight into that list, and
 * getPageTitle picks the comment or reward string by position, so the count and the list size must
 * agree.
 */
package com.selnerex.panda.adapter.dynamic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tellefen.model.artist.ArtistRecommendBean;
import com.tellefen.model.dynamic.DynamicRecommendBean;
import com.selnerex.config.customview.CustomFragmentPagerAdapter;
import com.selnerex.config.tool.ActivityMgr;
import com.selnerex.config.tool.UserUtils;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseFragment;
import com.selnerex.panda.ui.dynamic.fragment.DynamicDetailsCommentFragment;
import com.selnerex.panda.ui.dynamic.fragment.DynamicDetailsRewardFragment;

import java.util.ArrayList;

public class DynamicDetailsFragmentPagerAdapter extends CustomFragmentPagerAdapter {

    private DynamicRecommendBean mDynamicDetailsBean;

    private ArtistRecommendBean mInsetDetailsBean;

    private ArrayList<BaseFragment> fragments;

    private int mClassType;

    public DynamicDetailsFragmentPagerAdapter(@NonNull FragmentManager fm, DynamicRecommendBean dynamicDetailsBean,ArtistRecommendBean insetDetailsBean, String parentId, String name,int classType, String typeKey) {
        super(fm);
        mDynamicDetailsBean = dynamicDetailsBean;
        mInsetDetailsBean = insetDetailsBean;
        mClassType = classType;
        // The list is built only here, so a new adapter is needed when the dynamic or the viewer
        // changes.
        if (fragments == null) fragments = new ArrayList<>();
        if(mClassType == 1 ) {
            fragments.add(DynamicDetailsCommentFragment.newInstance(mDynamicDetailsBean, mInsetDetailsBean, typeKey));
        } else {
            // getCount repeats this exact owner-or-identity-0 test, and both must stay identical
            // or getItem would be asked for an index the list does not hold.
            if (UserUtils.getUserId().equals(dynamicDetailsBean.userId)|| (dynamicDetailsBean.catUser != null && dynamicDetailsBean.catUser.identity == 0)) {
                fragments.add(DynamicDetailsCommentFragment.newInstance(mDynamicDetailsBean, mInsetDetailsBean, typeKey));
            } else {
                // Index 0 is the comment tab and index 1 the reward tab, which is the order
                // getPageTitle assumes when it maps position 0 to comment_text.
                for (int i = 0; i < 2; i++) {
                    BaseFragment fragment = null;
                    switch (i) {
                        case 0:
                            fragment = DynamicDetailsCommentFragment.newInstance(mDynamicDetailsBean, mInsetDetailsBean, typeKey);
                            break;
                        case 1:
                            // The reward fragment is built from parentId, name and classType
                            // rather than from the beans passed to the comment fragment.
                            fragment = DynamicDetailsRewardFragment.newInstance(parentId, name,classType);
                            break;
                    }
                    fragments.add(fragment);
                }
            }
        }
    }

    @Override
    public int getCount() {
        if(mClassType == 1 ) {
            return 1;
        }else
        {
            return (UserUtils.getUserId().equals(mDynamicDetailsBean.userId)||  (mDynamicDetailsBean.catUser != null && mDynamicDetailsBean.catUser.identity == 0))
                    ? 1
                    : 2;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        if(mClassType == 1 ) {
            return ActivityMgr.INSTANCE.getContext().getString(R.string.comment_text);
        }else
        {
            if (position == 0) {
                return ActivityMgr.INSTANCE.getContext().getString(R.string.comment_text);
            } else {
                return ActivityMgr.INSTANCE.getContext().getString(R.string.reward_text);
            }
        }
    }
}
