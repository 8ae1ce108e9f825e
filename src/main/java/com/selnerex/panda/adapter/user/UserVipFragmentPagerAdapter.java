/*
 * Pager of UserVipFragment pages, one per string in the given list, where the strings serve only
 * as tab titles. All fragments are built in the constructor, and each receives the same arguments:
 * type 1, the vip tag and the two source strings. getItem returns these prebuilt instances, so a
 * position always maps to the same fragment.
 */
package com.selnerex.panda.adapter.user;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selnerex.config.customview.CustomFragmentPagerAdapter;
import com.selnerex.panda.fishballbase.BaseLazyFragment;
import com.selnerex.panda.ui.user.fragment.UserVipFragment;

import java.util.ArrayList;
import java.util.List;

public class UserVipFragmentPagerAdapter extends CustomFragmentPagerAdapter {
    private List<String> mDataList;
    /**
     * Created only when the title list is non-empty; fragment i pairs with mDataList entry i.
     */
    private ArrayList<BaseLazyFragment> fragments;

    public UserVipFragmentPagerAdapter(@NonNull FragmentManager fm, List<String> dataList, int vipTag, String from_page, String from_card) {
        super(fm);
        this.mDataList = dataList;

        if (mDataList != null && mDataList.size() > 0) {
            if (fragments == null) fragments = new ArrayList<>();
            for (String data : mDataList) {
                BaseLazyFragment frag = new UserVipFragment();
                Bundle bundle = new Bundle();

                // type is always 1, and the loop's title string is not put in the bundle.
                bundle.putInt("type", 1);
                bundle.putInt("vip_tag", vipTag);

                bundle.putString("from_page", from_page);
                bundle.putString("from_card", from_card);

                frag.setArguments(bundle);
                fragments.add(frag);
            }
        }
    }


    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager requests no items.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position);
    }
}
