/*
 * Builds one UserBookShelfTopFragment for each bean in the supplied list and pages through them in
 * list order, with getCount following the list's size. The fragments are created once in the
 * constructor, which needs a non-null list.
 */
package com.selnerex.panda.adapter.user;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tellefen.model.user.UserBookShelfTopBean;
import com.selnerex.panda.ui.user.fragment.UserBookShelfTopFragment;

import java.util.ArrayList;
import java.util.List;

public class UserBookShelfTopFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<UserBookShelfTopFragment> fragments;

    private List<UserBookShelfTopBean> mList;

    public UserBookShelfTopFragmentPagerAdapter(@NonNull FragmentManager fm, List<UserBookShelfTopBean> list) {
        super(fm);
        mList = list;
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        for (int i = 0; i < mList.size(); i++) {
            fragments.add(UserBookShelfTopFragment.newInstance(mList.get(i)));
        }
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position indexes the fragment that was built from the bean at the same list index.
        return fragments.get(position);
    }
}
