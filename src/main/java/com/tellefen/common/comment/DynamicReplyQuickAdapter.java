/*
 * Binds the reply rows nested under one parent comment: author, date, like state, badges and reply
 * text. When the reply answers another user, the text gets a coloured "@name " prefix. The parent
 * bean given through setOutBean drives the "open more replies" entry. Only the last listed reply
 * shows that entry, with a count equal to the parent's total minus the replies already listed.
 * setOutBean must be called before rows bind.
 */
package com.tellefen.common.comment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.R;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.model.dynamic.DynamicCommentBean;
import com.selnerex.widget.view.CollapsibleTextView;

import java.util.List;

/**
 * 动态评论回复适配器
 *
 */
public class DynamicReplyQuickAdapter extends BaseQuickAdapter<DynamicCommentBean, BaseViewHolder> {

    /**
     * The parent comment whose children this adapter lists. Until setOutBean is called it is null;
     * the count is then 0 and the open-more entry stays hidden on every row.
     */
    private DynamicCommentBean mItemBean;

    public DynamicReplyQuickAdapter(int layoutResId, @Nullable List<DynamicCommentBean> data) {
        super(layoutResId, data);
    }

    public void setOutBean(DynamicCommentBean itemBean) {
        this.mItemBean = itemBean;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DynamicCommentBean item) {
        // The remaining count is the parent's total minus the replies already loaded. For example,
        // a total of 10 with 3 children gives 7, which is shown between the open_text and
        // reply_text_unit strings.
        int totalReplyNum = mItemBean != null ? mItemBean.getTotalCommentNum() : 0;
        if (mItemBean != null && mItemBean.children != null) {
            totalReplyNum = totalReplyNum - mItemBean.children.size();
        }
        GlideLoadUtils.getInstance().glideMyUserHeadLoad(getContext(), item.getUserInfo() != null ? item.getUserInfo().getHeadimgurl() : "", helper.getView(R.id.circleImageView_userHead));
        helper.setText(R.id.textView_userName, item.getUserInfo() != null ? item.getUserInfo().getUserName() : "")
                .setText(R.id.textView_commentDate, item.convertCreatetime)
                .setText(R.id.textView_likeNum, "" + item.getTotalLikeNum())
                .setText(R.id.textView_openReply, getContext().getString(R.string.open_text) + totalReplyNum + getContext().getString(R.string.reply_text_unit))
                .setGone(R.id.imageView_vipIcon, item.getUserInfo() != null && item.getUserInfo().vipRank > 0 ? false : true)
                .getView(R.id.textView_likeNum).setSelected(item.isLike == 1);
        CollapsibleTextView collapsibleTextView = helper.getView(R.id.textView_commentContent);
        // setReplyContent replaces this plain content right away, writing either the same text or
        // the prefixed version.
        collapsibleTextView.setContent(item.getContent(), TextView.BufferType.NORMAL, 0);
        setReplyContent(collapsibleTextView, helper, item);
        // Only the last reply shows the "open more replies" entry, and only when more exist
        if (mItemBean != null && mItemBean.children != null && helper.getAdapterPosition() == mItemBean.children.size() - 1) {
            // With 3 children, only adapter position 2 reaches this branch. There an isMore of 1
            // shows the entry and any other value hides it.
            helper.setGone(R.id.textView_openReply, mItemBean.isMore != 1);
        } else {
            helper.setGone(R.id.textView_openReply, true);
        }
        // Same badge mapping as the parent rows: 0 neither, 1 author only, 2 draw only, 3 both.
        // Other values leave both badges as they were, and a missing user hides both.
        if (item.getUserInfo() != null && !TextUtils.isEmpty(String.valueOf(item.getUserInfo().getIdentity()))) {
            switch (item.getUserInfo().getIdentity()) {
                case 0:
                    helper.setGone(R.id.imageView_userStatusAuthor, true)
                            .setGone(R.id.imageView_userStatusDraw, true);
                    break;
                case 1:
                    helper.setVisible(R.id.imageView_userStatusAuthor, true)
                            .setGone(R.id.imageView_userStatusDraw, true);
                    break;
                case 2:
                    helper.setGone(R.id.imageView_userStatusAuthor, true)
                            .setVisible(R.id.imageView_userStatusDraw, true);
                    break;
                case 3:
                    helper.setVisible(R.id.imageView_userStatusAuthor, true)
                            .setVisible(R.id.imageView_userStatusDraw, true);
                    break;
            }
        } else {
            helper.setGone(R.id.imageView_userStatusAuthor, true)
                    .setGone(R.id.imageView_userStatusDraw, true);
        }
    }

    /**
     * 评论回复
     *
     * @param commentReplyContent 评论内容控件
     * @param item                item
     */
    private void setReplyContent(CollapsibleTextView commentReplyContent, @NonNull BaseViewHolder helper, DynamicCommentBean item) {
        // A reply with no parentUserName is shown as its bare content, with no prefix or
        // colouring.
        if (TextUtils.isEmpty(item.parentUserName)) {
            commentReplyContent.setContent(item.getContent(), TextView.BufferType.NORMAL, 0);
            return;
        }
        String replyContent = "";
        replyContent = "@" + item.parentUserName + " ";
        String fullContent = replyContent + item.getContent();
        SpannableString addContent = new SpannableString(fullContent);
        // Only the "@name " prefix gets the fixed foreground colour. For parentUserName "abc" and
        // content "hi", the text is "@abc hi" and the span covers indices 0 to 5, so the content
        // keeps the view's normal colour.
        addContent.setSpan(new ForegroundColorSpan(0xFF3385FD), 0, replyContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        commentReplyContent.setContent(addContent, TextView.BufferType.NORMAL, 0);
    }

}
