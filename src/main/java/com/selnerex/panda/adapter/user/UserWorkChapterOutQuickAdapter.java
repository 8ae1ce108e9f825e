/*
 * Binds one row per volume: the volume title, hidden when it is empty, and a nested list of that
 * volume's chapters. The mode set with setmAction picks which chapter list is shown. Mode 0 shows
 * the draft list and any other value shows the checked list. The mode and the click view go to a
 * new inner UserWorkChapterQuickAdapter, and that view receives chapter taps.
 */
package com.selnerex.panda.adapter.user;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.model.user.UserWorkChapterBean;
import com.selnerex.panda.R;
import com.selnerex.panda.view.HomeContract;

import java.util.List;

public class UserWorkChapterOutQuickAdapter extends BaseQuickAdapter<UserWorkChapterBean, BaseViewHolder> {
    /**
     * Stays 0 until setmAction is called; any nonzero value takes the published branch.
     */
    private int mAction; //0 草稿 1 已发布章节
    private HomeContract.WorkChapterItemClickView mView;
    public UserWorkChapterOutQuickAdapter(int layoutResId, @Nullable List<UserWorkChapterBean> data,HomeContract.WorkChapterItemClickView mView) {
        super(layoutResId, data);
        this.mView=mView;
    }

    /**
     * Nothing is redrawn here; only rows bound after the call use the new mode.
     */
    public void setmAction(int mAction) {
        this.mAction = mAction;
    }

    @Override
    public void convert(BaseViewHolder helper, UserWorkChapterBean item) {
        helper.setText(R.id.textView_chapter_title,item.volumeTitle)
                .setGone(R.id.textView_chapter_title, TextUtils.isEmpty(item.volumeTitle));
        RecyclerView recyclerView=helper.getView(R.id.recyclerView_chapterList);
        // A new layout manager and inner adapter are made on every bind, replacing those a
        // recycled row held.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (mAction==0) {
            UserWorkChapterQuickAdapter mUserWorkChapterQuickAdapter = new UserWorkChapterQuickAdapter(R.layout.user_chapter_content_item, item.chapterDraftList,mView);
            // The mode is passed down so the inner rows can hide or show their state label to
            // match.
            mUserWorkChapterQuickAdapter.setmAction(mAction);
            recyclerView.setAdapter(mUserWorkChapterQuickAdapter);
        }else{
            // Same inner adapter type as the draft branch; only the source list differs.
            UserWorkChapterQuickAdapter mUserWorkChapterQuickAdapter = new UserWorkChapterQuickAdapter(R.layout.user_chapter_content_item, item.chapterCheckList,mView);
            mUserWorkChapterQuickAdapter.setmAction(mAction);
            recyclerView.setAdapter(mUserWorkChapterQuickAdapter);
        }


    }
}
