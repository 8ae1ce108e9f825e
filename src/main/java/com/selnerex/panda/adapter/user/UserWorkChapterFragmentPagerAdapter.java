/*
 * Supplies a fixed two-page pager of chapter fragments for one book. Each page is a
 * UserWorkChapterLazyFragment built from its position and the book id, state, title and add flag
 * passed at construction. Page 0 is titled with the draft-box string and page 1 with the
 * published-chapters string.
 */
package com.selnerex.panda.adapter.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selnerex.config.customview.CustomFragmentPagerAdapter;
import com.selnerex.config.tool.ActivityMgr;
import com.selnerex.panda.R;
import com.selnerex.panda.ui.user.fragment.UserWorkChapterLazyFragment;

public class UserWorkChapterFragmentPagerAdapter extends CustomFragmentPagerAdapter {
    private String mBookId;
    private int mBookState;
    private String mBookTitle;
    private int mIsAdd;
    public UserWorkChapterFragmentPagerAdapter(@NonNull FragmentManager fm,String bookid,int bookState,String mBookTitle,int isAdd) {
        super(fm);
        this.mBookId=bookid;
        this.mBookState=bookState;
        this.mBookTitle=mBookTitle;
        this.mIsAdd=isAdd;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is passed through so the fragment knows which of the two lists it fills.
        return UserWorkChapterLazyFragment.newInstance(position,mBookId,mBookState,mBookTitle,mIsAdd);
    }

    @Override
    public int getCount() {
        // Only positions 0 and 1 exist.
        return 2;
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 gets the published title.
        if (position==0){
            return ActivityMgr.INSTANCE.getContext().getString(R.string.draft_box_zero_text);
        }else{
            return ActivityMgr.INSTANCE.getContext().getString(R.string.published_chapters_text);
        }
    }

}
