/*
 * Binds one chapter row inside a volume: title, a pay or free label with word count, edit time
 * and, outside draft mode, a review-state label. A tap on the row content is logged with Tracker.
 * The tap then forwards the chapter id and state to the click view given at construction. The mode
 * from setmAction decides whether the state label is hidden.
 */
package com.selnerex.panda.adapter.user;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.NumberToStringUtils;
import com.tellefen.model.user.UserWorkChapterBean;
import com.selnerex.panda.R;
import com.selnerex.panda.view.HomeContract;

import java.util.List;

public class UserWorkChapterQuickAdapter extends BaseQuickAdapter<UserWorkChapterBean.ChapterCheckListBean, BaseViewHolder> {
    /**
     * Stays 0 until setmAction is called; 0 hides the state label on every row.
     */
    private int mAction; //0 草稿 1 已发布章节
    private HomeContract.WorkChapterItemClickView mView;
    public UserWorkChapterQuickAdapter(int layoutResId, @Nullable List<UserWorkChapterBean.ChapterCheckListBean> data, HomeContract.WorkChapterItemClickView mView) {
        super(layoutResId, data);
        this.mView=mView;
    }

    public void setmAction(int mAction) {
        this.mAction = mAction;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserWorkChapterBean.ChapterCheckListBean item) {
        RelativeLayout relativeLayout=helper.getView(R.id.relativeLayout_chapter_content);
        // The listener is set again on each bind so it captures this row's item, not the one a
        // recycled view showed before.
        relativeLayout.setOnClickListener(v -> {
            Tracker.onClick(v);
            mView.chapterItemClick(item.id,item.state);
        });
        // isFree 0 gives the pay label and any other value gives the free label. Counts of 10000
        // or more go through intToDouble with the lowercase unit string. A smaller count such as
        // 8500 is shown as 8500 followed by the words string.
        helper.setText(R.id.textView_chapter_title,item.title)
                .setText(R.id.textView_chapter_content,(item.isFree==0?getContext().getString(R.string.pay_text):getContext().getString(R.string.free_text))+" | "+
                        (item.wordsCount>=10000?NumberToStringUtils.INSTANCE.intToDouble(item.wordsCount)+getContext().getString(R.string.company_words_lowercase):
                                item.wordsCount+getContext().getString(R.string.words)))
                .setText(R.id.textView_chapter_date,item.editTime)
                .setGone(R.id.textView_chapter_type,mAction==0?true:false);
        // Skipped when state is null. State 1 shows under-review in orange 0xFFF28034, state 2
        // shows empty text, and any other value shows not-passed. Every value except 1 uses red
        // 0xFFAB0D0D.
        if (item.state!=null) {
            helper.setText(R.id.textView_chapter_type, item.state == 1 ? getContext().getString(R.string.under_review_text) : (item.state == 2 ? "" : getContext().getString(R.string.not_pass_text)))
                    .setTextColor(R.id.textView_chapter_type, item.state == 1 ? 0xFFF28034 : 0xFFAB0D0D);
        }

    }
}
