/*
 * Three-tab pager of UserWalletRecordFragment pages, created on demand from a 0-based index and
 * titled from string resources read through the application context held by ActivityMgr.
 */
package com.selnerex.panda.adapter.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selnerex.config.tool.ActivityMgr;
import com.selnerex.panda.R;
import com.selnerex.panda.ui.user.fragment.UserWalletRecordFragment;

public class UserWalletRecordFragmentPagerAdapter extends FragmentStatePagerAdapter {

    public UserWalletRecordFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Unlike the message pager, the index is passed unchanged: tabs 0, 1 and 2 receive 0, 1
        // and 2.
        return UserWalletRecordFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 3;
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 is recharge and 1 is consumption; every other position falls through to the
        // reward title.
        if(position==0)return ActivityMgr.INSTANCE.getContext().getString(R.string.recharge_text);
        if(position==1)return  ActivityMgr.INSTANCE.getContext().getString(R.string.consumption_text);
        return ActivityMgr.INSTANCE.getContext().getString(R.string.reward_text);
    }
}
