/*
 * Supplies pages for a book-import pager. The constructor builds a site search fragment from the
 * key and book name, plus a web-import fragment opened on a fixed search URL, and getItem returns
 * them by position. Titles come from string resources through the app-wide context held by
 * ActivityMgr. getCount reports 1, so the pager shows only the first fragment even though two are
 * built.
 */
package com.selnerex.panda.adapter.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selnerex.config.tool.ActivityMgr;
import com.selnerex.panda.R;
import com.selnerex.panda.ui.shelf.fragment.SearchBookFragment;
import com.selnerex.panda.ui.shelf.fragment.WebImportFragment;

import java.util.ArrayList;

public class ShelfImportBookFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> fragments;

    public ShelfImportBookFragmentPagerAdapter(@NonNull FragmentManager fm, String key, String bookName) {
        super(fm);
        // The field has no initializer, so it is null at this point and a new list is created on
        // every construction.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                fragments.add(SearchBookFragment.Companion.newInstance(key, bookName));
            } else {
                fragments.add(WebImportFragment.Companion.newInstance("https://m.baidu.com/s?word=txt%E5%B0%8F%E8%AF%B4%E4%B8%8B%E8%BD%BD"));
            }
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
        // Every position other than 0 gets the web-search title.
        if (position == 0) {
            return ActivityMgr.INSTANCE.getContext().getString(R.string.station_results_text);
        } else {
            return ActivityMgr.INSTANCE.getContext().getString(R.string.search_books_all_over_the_internet_text);
        }
    }

    @Override
    public int getCount() {
        return 1;
    }
}
