/*
 * Supplies the two tabs of the artist pager: a follow tab at index 0 and a recommend tab at index
 * 1. Each is built once in the constructor and given the same scroll listener. Titles are read
 * from string resources through the context held by ActivityMgr.
 */
package com.selnerex.panda.adapter.artist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tellefen.common.interfacebehavior.MainScrollListener;
import com.selnerex.config.tool.ActivityMgr;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseLazyFragment;
import com.selnerex.panda.ui.artist.fragment.ArtistFollowFragment;
import com.selnerex.panda.ui.artist.fragment.ArtistRecommendLazyFragment;

import java.util.ArrayList;

public class ArtistFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<BaseLazyFragment> fragments;

    public ArtistFragmentPagerAdapter(@NonNull FragmentManager fm, MainScrollListener mainScrollListener) {
        super(fm);
        if (fragments == null)
            fragments = new ArrayList<>();
        // Index order matters: getPageTitle assumes that 0 is the follow fragment and that any
        // other index is recommend.
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                fragments.add(ArtistFollowFragment.newInstance().setMainFragmentScrollListener(mainScrollListener));
            } else {
                fragments.add(ArtistRecommendLazyFragment.newInstance(1, "").setMainFragmentScrollListener(mainScrollListener));
            }
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the instance created in the constructor rather than a new one; a position
        // outside 0..1 throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        if (position == 0) {
            title = ActivityMgr.INSTANCE.getContext().getString(R.string.follow);
        } else {
            title = ActivityMgr.INSTANCE.getContext().getString(R.string.recommend);
        }
        return title;
    }

    @Override
    public int getCount() {
        // Fixed at two to match the fragments added in the constructor.
        return 2;
    }
}
