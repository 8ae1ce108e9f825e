/*
 * Pages a user's follow and fans lists. The constructor creates two UserFollowFansFragment
 * instances for the given user id, passing the page index 0 or 1 to each, and getItem returns them
 * by position. The count is fixed at 2, and titles come from string resources through the context
 * held by ActivityMgr.
 */
package com.selnerex.panda.adapter.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selnerex.config.tool.ActivityMgr;
import com.selnerex.panda.R;
import com.selnerex.panda.ui.user.fragment.UserFollowFansFragment;

import java.util.ArrayList;

public class UserFollowFansFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<UserFollowFansFragment> fragments;

    private String mUserId;

    public UserFollowFansFragmentPagerAdapter(@NonNull FragmentManager fm, String userId) {
        super(fm);
        mUserId = userId;
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        for (int i = 0; i < 2; i++) {
            fragments.add(UserFollowFansFragment.newInstance(i, mUserId));
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 is titled follow and every other position is titled fans, matching the index
        // given to each fragment.
        if (position == 0) {
            return ActivityMgr.INSTANCE.getContext().getString(R.string.follow);
        } else {
            return ActivityMgr.INSTANCE.getContext().getString(R.string.fans);
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
