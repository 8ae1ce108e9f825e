/*
 * Binds one top-level comment per row: avatar, name, date, like count and like state, VIP and
 * identity badges, and collapsible content. When the comment has child replies, each bind builds a
 * fresh nested DynamicReplyQuickAdapter for them. Taps and long-presses on those reply rows go to
 * the CommentReplyView given at construction. The adapter only displays: likes, replies, profile
 * opening, deletion and loading more replies are all left to that callback, which receives the
 * parent comment together with the reply's index.
 */
package com.tellefen.common.comment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.R;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.common.utils.UserUtils;
import com.tellefen.common.view.PeriscopeLayout;
import com.tellefen.model.dynamic.DynamicCommentBean;
import com.selnerex.widget.view.CollapsibleTextView;

import java.util.List;

/**
 * 动态评论适配器
 *
 */
public class DynamicCommentQuickAdapter extends BaseQuickAdapter<DynamicCommentBean, BaseViewHolder> {

    /**
     * Receives every reply-row action. It is set once in the constructor and called without a null
     * check, so it must be non-null whenever replies can be clicked.
     */
    private CommentReplyView mView;

    public void setStatus(int menuType) {

    }

    /**
     * Position arguments are indices into the parent comment's children list. The exception is
     * itemPosition in setDelView, which is the parent comment's own row in this adapter.
     */
    public interface CommentReplyView {

        void setLike(DynamicCommentBean itemBean, int position);

        void setReply(DynamicCommentBean itemBean, int position);

        void setHeadView(String userId);

        void setDelView(View view, Integer commentId, DynamicCommentBean itemBean, Integer position,int itemPosition);

        void openMoreReply(DynamicCommentBean itemBean);

    }

    public DynamicCommentQuickAdapter(int layoutResId, @Nullable List<DynamicCommentBean> data, CommentReplyView view) {
        super(layoutResId, data);
        this.mView = view;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DynamicCommentBean item) {
        int totalReplyNum = item.getTotalCommentNum();
        List<DynamicCommentBean> beanList = item.children;
        if (beanList != null) {
            totalReplyNum = beanList.size();
        }
        // Missing user info falls back to an empty URL and an empty name instead of skipping the
        // call, so a recycled row's name is always overwritten.
        GlideLoadUtils.getInstance().glideMyUserHeadLoad(getContext(), item.getUserInfo() != null ? item.getUserInfo().getHeadimgurl() : "", helper.getView(R.id.circleImageView_userHead));
        // The VIP icon stays hidden unless vipRank is above zero. The like count is marked
        // selected only when isLike equals 1; any other value shows it unliked.
        helper.setText(R.id.textView_userName, item.getUserInfo() != null ? item.getUserInfo().getUserName() : "")
                .setText(R.id.textView_commentDate, item.convertCreatetime)
                .setText(R.id.textView_likeNum, "" + item.getTotalLikeNum())
                .setGone(R.id.imageView_vipIcon, item.getUserInfo() != null && item.getUserInfo().vipRank > 0 ? false : true)
                .getView(R.id.textView_likeNum).setSelected(item.isLike == 1);
        CollapsibleTextView collapsibleTextView = helper.getView(R.id.textView_commentContent);
        collapsibleTextView.setContent(item.getContent(), TextView.BufferType.NORMAL, 2);
        // Identity picks the two badges: 0 hides both, 1 shows only the author badge, 2 shows only
        // the draw badge, and 3 shows both. Other values change neither badge, and a missing user
        // hides both.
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
        RecyclerView replyView = helper.getView(R.id.recyclerView_comment_reply);
        // A new LayoutManager and a new adapter are created on every bind, so the nested list
        // never holds rows from the comment previously bound to this recycled view.
        if (item.children != null && item.children.size() > 0) {
            replyView.setVisibility(View.VISIBLE);
            replyView.setLayoutManager(new LinearLayoutManager(getContext()));
            DynamicReplyQuickAdapter adapter = new DynamicReplyQuickAdapter(R.layout.comment_reply_item, null);
            replyView.setAdapter(adapter);
            // The parent bean is set before setList. The reply adapter's convert reads it for the
            // remaining-reply count and the last-row check, so it must be there when rows bind.
            adapter.setOutBean(item);
            adapter.setList(item.children);
            // Only views registered here fire the listeners below. The content and the long-click
            // area are in both lists, so a tap on them replies and a long press may offer
            // deletion.
            adapter.addChildClickViewIds(R.id.circleImageView_userHead, R.id.view_longClick, R.id.textView_commentContent, R.id.textView_likeNum, R.id.textView_openReply, R.id.textView_commentReply);
            adapter.addChildLongClickViewIds(R.id.textView_commentContent, R.id.view_longClick);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    int viewId = view.getId();
                    if (viewId == R.id.circleImageView_userHead) {
                        if (item.children.get(position).getUserInfo() != null) {
                            mView.setHeadView(item.children.get(position).getUserId());
                        }
                    } else if (viewId == R.id.view_longClick
                            || viewId == R.id.textView_commentContent
                            || viewId == R.id.textView_commentReply) {
                        mView.setReply(item, position);
                    } else if (viewId == R.id.textView_likeNum) {
                        // The heart animation is started on the tapped reply's own row before the
                        // like is reported to the callback.
                        PeriscopeLayout periscopeLayout = (PeriscopeLayout) adapter.getViewByPosition(position, R.id.periscopeLayout_likeIcon);
                        periscopeLayout.addHeart();
                        mView.setLike(item, position);
                    } else if (viewId == R.id.textView_openReply) {
                        mView.openMoreReply(item);
                    }
                }
            });
            adapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
                @Override
                public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Deletion is offered only on the current user's own replies. The callback
                    // gets the reply's content view, the reply's id, the parent, the reply index
                    // and the parent's row. Returning true consumes the press; false lets normal
                    // long-click handling go on.
                    View childView = adapter.getViewByPosition(position, R.id.textView_commentContent);
                    if (item.children.get(position).getUserId().equals(UserUtils.getUserId())) {
                        mView.setDelView(childView, item.children.get(position).getId(), item, position,getItemPosition(item));
                        return true;
                    }
                    return false;
                }
            });
        } else {
            // With no replies the nested list is hidden, so a recycled row never shows the replies
            // of the comment bound to it before.
            replyView.setVisibility(View.GONE);
        }
    }
}
