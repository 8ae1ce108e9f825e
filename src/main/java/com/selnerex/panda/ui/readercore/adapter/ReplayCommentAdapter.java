/*
 * Binds the reply rows nested under one short comment, and is filled by DuanReviewAdapter with the
 * comment's children list. setItemData must be called before binding, because convert reads the
 * parent comment for the remaining-reply count and for the size of its children. Each row shows
 * avatar, name, time, like state, VIP badge and author badge, plus reply text prefixed with
 * "@name" when the reply targets another user. A "see more" label appears only on the last row,
 * and only when the parent's isMore flag is 1.
 */
package com.selnerex.panda.ui.readercore.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.network.libraries.request.ReadBookCommentBean;
import com.tellefen.common.utils.GlideLoadUtils;
import com.selnerex.panda.R;

import java.util.List;

public class ReplayCommentAdapter extends BaseQuickAdapter<ReadBookCommentBean, BaseViewHolder> {

    /**
     * The parent's flag: 1 shows the see-more label on the last row, and any other value hides it.
     */
    private int isMore;
    /**
     * The parent comment. Its children list is expected to be this adapter's data, so the last-row
     * check below compares against its size.
     */
    private ReadBookCommentBean readBookCommentBean;

    public ReplayCommentAdapter(int layoutResId, List<ReadBookCommentBean> data) {
        super(layoutResId, data);
    }

    /**
     * 设置回复评论的内容
     *
     * @param helper
     */
    private void setReplyContent(@NonNull BaseViewHolder helper, ReadBookCommentBean itemChild) {
        // The @ prefix is added only when parentUserName is present, and the prefix text
        // comes from parentUserName. With parentUserName "Ann" and content "hi" the text is "@Ann
        // hi", and the first five characters, including the space, are coloured.
        if (!TextUtils.isEmpty(itemChild.parentUserName)) {
            //回复某人评论：xx[缺省]
            String preTo = "@" + itemChild.parentUserName + " ";
            String preComment = preTo + itemChild.content;
            SpannableString spannableString = new SpannableString(preComment);
            // The span covers only preTo, so the reply content keeps the default colour.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span from taking
            // the colour.
            spannableString.setSpan(new ForegroundColorSpan(0xff3385fd), 0, preTo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            helper.setText(R.id.textView_replayCommentContent, spannableString);
        } else {
            helper.setText(R.id.textView_replayCommentContent, itemChild.content);//只评论了主评论
        }

    }

    public void setItemData( ReadBookCommentBean readBookCommentBean,int isMore) {
        this.isMore = isMore;
        this.readBookCommentBean=readBookCommentBean;
    }

    @Override
    public void convert(BaseViewHolder helper, ReadBookCommentBean item) {
        // Counts replies beyond the two already listed. With totalCommentNum 5, moreNum is 3.
        int moreNum=readBookCommentBean.totalCommentNum-2;  //更多评论数
        TextView giveLike = helper.getView(R.id.textView_replayCommentLikeTotal);

        // item.userInfo may be null: then no head picture url and an empty name are bound.
        GlideLoadUtils.getInstance().glideLoad(getContext(),
                item.userInfo != null ? item.userInfo.headimgurl : null,
                helper.getView(R.id.circleImageView_replayHeadPicture),
                false);
        // The see-more label is built as bookstore_open_txt, then moreNum, then reply_text_unit.
        // It is set on every row, and the visibility check at the end decides where it shows.
        helper.setText(R.id.textView_replayNikename, item.userInfo != null ? item.userInfo.userName : "")
                .setText(R.id.textView_replayCommentTime, item.convertCreatetime)
                .setText(R.id.textView_replayCommentContent, item.content)
                .setText(R.id.textView_replayCommentLikeTotal, "" + item.totalLikeNum)
                .setGone(com.tellefen.login.R.id.imageView_vipIcon, !(item.userInfo != null && item.userInfo.vipRank > 0))
                .setText(R.id.textView_replayToMore,getContext().getString(R.string.bookstore_open_txt)+moreNum+getContext().getString(R.string.reply_text_unit))  ;
        // Replaces the plain content set just above with the @-prefixed text when a parent user
        // name is present.
        setReplyContent(helper, item);
        // An isLike of 1 shows the liked icon, and any other value shows the unliked icon.
        if (item.isLike == 1) {
            giveLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dynamic_item_like_icon, 0, 0, 0);
        } else {
            giveLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dynamic_item_unlike_icon, 0, 0, 0);
        }
        // The same identity rule as the parent rows: 1 or 3 show the author badge, 0 or 2 hide it,
        // and other values leave it unchanged.
        if (item.userInfo != null && !TextUtils.isEmpty(String.valueOf(item.userInfo.identity))) {
            switch (item.userInfo.identity) {
                case 0:
                    helper.setGone(com.tellefen.login.R.id.imageView_userStatusAuthor, true);
                    break;
                case 1:
                    helper.setVisible(com.tellefen.login.R.id.imageView_userStatusAuthor, true);
                    helper.setVisible(com.tellefen.login.R.id.imageView_userStatusAuthor, true);
                    break;
                case 2:
                    helper.setGone(com.tellefen.login.R.id.imageView_userStatusAuthor, true);
                    break;
                case 3:
                    helper.setVisible(com.tellefen.login.R.id.imageView_userStatusAuthor, true);
                    helper.setVisible(com.tellefen.login.R.id.imageView_userStatusAuthor, true);
                    break;
                default:
                    break;
            }
        } else {
            helper.setGone(com.tellefen.login.R.id.imageView_userStatusAuthor, true);
        }


        // Only the last row can show the label. With three children, the row at position 2 shows
        // it when isMore is 1.
        if (helper.getAdapterPosition() == readBookCommentBean.children.size() - 1) {
            helper.setGone(R.id.textView_replayToMore, isMore != 1);

        } else {
            // Every other row hides the label explicitly, because recycled holders may carry the
            // visible state from an earlier last row.
            helper.setGone(R.id.textView_replayToMore, true);
        }
    }




}
