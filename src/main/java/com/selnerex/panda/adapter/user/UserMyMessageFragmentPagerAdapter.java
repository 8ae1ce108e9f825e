/*
 * Supplies a four-tab pager of UserMyMessageFragment pages, each created on demand from a 1-based
 * index. Tab titles are localized strings read through the application context held by
 * ActivityMgr.
 */
package com.selnerex.panda.adapter.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selnerex.config.tool.ActivityMgr;
import com.selnerex.panda.R;
import com.selnerex.panda.ui.user.fragment.UserMyMessageFragment;

public class UserMyMessageFragmentPagerAdapter extends FragmentStatePagerAdapter {

    public UserMyMessageFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Tab positions 0 to 3 become arguments 1 to 4; the last tab's 4 equals the action value
        // that UserMyMessageQuickAdapter maps to its notice layout.
        return UserMyMessageFragment.newInstance(position + 1);
    }

    @Override
    public int getCount() {
        // Must stay in step with getPageTitle, where every position from 3 up gets the notice
        // title.
        return 4;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if(position==0){
            return ActivityMgr.INSTANCE.getContext().getString(R.string.message_text);
        }else if(position==1){
            return ActivityMgr.INSTANCE.getContext().getString(R.string.praised_text);
        }else if(position==2){
            return ActivityMgr.INSTANCE.getContext().getString(R.string.reward_text);
        }else{
            return ActivityMgr.INSTANCE.getContext().getString(R.string.notice_text);
        }
    }

}
