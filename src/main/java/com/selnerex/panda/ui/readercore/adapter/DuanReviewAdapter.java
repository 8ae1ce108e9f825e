/*
 * Binds each top-level short comment row with its avatar, name, time, collapsible content, like
 * icon, VIP badge and author badge. It also builds a nested reply list, with a fresh
 * ReplayCommentAdapter for each bound row. Taps and long presses on reply rows are passed to the
 * DuanReviewReplayListener with the outer row position, the reply position and the reply bean. A
 * tap on a reply's avatar instead opens the replier's personal page. When the listener is null,
 * reply taps do nothing except open the avatar page and play the heart animation.
 */
package com.selnerex.panda.ui.readercore.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.interfacebehavior.DuanReviewReplayListener;
import com.tellefen.common.network.libraries.request.ReadBookCommentBean;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.common.view.PeriscopeLayout;
import com.selnerex.config.tool.UserUtils;
import com.selnerex.panda.R;
import com.selnerex.panda.ui.user.activity.UserPersonalHomeActivity;
import com.selnerex.widget.view.CollapsibleTextView;

import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;

import java.util.List;

/**
 * description:短评论adapter
 */
public class DuanReviewAdapter extends BaseQuickAdapter<ReadBookCommentBean, BaseViewHolder> {

    /**
     * Receives reply actions. It may be null, and every call on it is guarded.
     */
    private DuanReviewReplayListener duanReviewReplayListener;

    /**
     * Reassigned on every convert, so it refers only to the adapter of the most recently bound
     * row. Each row's listeners capture their own helper and item instead.
     */
    private ReplayCommentAdapter replayCommentAdapter;

    public DuanReviewAdapter(int layoutResId, List<ReadBookCommentBean> data, DuanReviewReplayListener duanReviewReplayListener) {
        super(layoutResId, data);
        this.duanReviewReplayListener = duanReviewReplayListener;
    }

    @Override
    public void convert(BaseViewHolder helper, ReadBookCommentBean item) {
        // The like-count view, whose left drawable is switched below by isLike.
        TextView giveLike = helper.getView(R.id.textView_commentLikeTotal);
        // item.userInfo may be null: then no head picture url and an empty name are bound.
        GlideLoadUtils.getInstance().glideLoad(getContext(),
                item.userInfo != null ? item.userInfo.headimgurl : null,
                helper.getView(R.id.circleImageView_headPicture),
                false);
        // The VIP icon is hidden unless userInfo is present and vipRank is above 0. For example,
        // vipRank 0 hides it and vipRank 2 shows it.
        helper.setText(R.id.textView_nikename, item.userInfo != null ? item.userInfo.userName : "")
                .setText(R.id.textView_commentTime, item.convertCreatetime)
                .setGone(com.tellefen.login.R.id.imageView_vipIcon, !(item.userInfo != null && item.userInfo.vipRank > 0))
                .setText(R.id.textView_commentLikeTotal, "" + item.totalLikeNum);
        CollapsibleTextView collapsibleTextView = helper.getView(R.id.textView_commentContent);
        collapsibleTextView.setContent(item
                .content, TextView.BufferType.NORMAL, 2);
        // An isLike of 1 shows the liked icon, and any other value shows the unliked icon.
        if (item.isLike == 1) {
            giveLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dynamic_item_like_icon,
                    0, 0, 0);
        } else {
            giveLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dynamic_item_unlike_icon,
                    0, 0, 0);
        }
        // An identity of 1 or 3 shows the author badge, and 0 or 2 hides it. Any other value
        // leaves the badge as the recycled holder last had it.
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
            // A missing userInfo hides the author badge.
            helper.setGone(com.tellefen.login.R.id.imageView_userStatusAuthor, true);
        }
        RecyclerView recyclerViewReply = helper.getView(R.id.recyclerView_comment_reply);
        // A new layout manager and adapter are made on each bind. The inner data list is
        // item.children itself, so the position passed to the inner listeners indexes
        // item.children directly.
        recyclerViewReply.setLayoutManager(new LinearLayoutManager(getContext()));
        replayCommentAdapter = new ReplayCommentAdapter(R.layout.bookreade_duan_review_replay_item, item.children);
        // Passes the parent comment so the inner adapter can compute the remaining-reply count and
        // find its last row.
        replayCommentAdapter.setItemData(item, item.isMore);
        recyclerViewReply.setAdapter(replayCommentAdapter);
        // Only views registered here forward their clicks to the child click listener below.
        replayCommentAdapter.addChildClickViewIds(R.id.constraint_replyView, R.id.circleImageView_replayHeadPicture,
                R.id.textView_replayCommentLikeTotal, R.id.textView_replayToMore, R.id.textView_replayCommentReply);
        replayCommentAdapter.addChildLongClickViewIds(R.id.constraint_replyView);
        // Long press offers deletion only when the reply's userId equals the current user's id.
        // userId must be non-null for equals(). The event is consumed only when deletion is offered.
        replayCommentAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (duanReviewReplayListener != null) {
                    // The reply's content text view is given to the listener as the anchor for the
                    // delete UI.
                    View delLayout = adapter.getViewByPosition(position, R.id.textView_replayCommentContent);
                    if (item.children.get(position).userId.equals(UserUtils.getUserId())) {
                        // Passes the reply's id, this comment's adapter position and the reply's
                        // position within item.children.
                        duanReviewReplayListener.setDelView(delLayout,
                                item.children.get(position).id,
                                helper.getAdapterPosition(),
                                position);
                        return true;
                    }
                }
                return false;
            }
        });
        replayCommentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // Tapping the reply row body or its reply button both start a reply to that reply.
                case R.id.constraint_replyView:
                case R.id.textView_replayCommentReply:
                    if (duanReviewReplayListener != null) {
                        duanReviewReplayListener.duanReviewReplayComment(helper.getLayoutPosition(), position, item.children.get(position));
                    }
                    break;
                // The personal page opens only when the reply has userInfo, and the userId is sent
                // as a string extra under "mUserId".
                case R.id.circleImageView_replayHeadPicture:
                    if (item.children.get(position).userInfo != null) {
                        Intent intent = new Intent(getContext(), UserPersonalHomeActivity.class);
                        intent.putExtra("mUserId", "" + item.children.get(position).userId);
                        getContext().startActivity(intent);
                    }
                    break;
                case R.id.textView_replayCommentLikeTotal:
                    // The heart animation plays on every tap, but the like callback fires only
                    // while isLike is 0. So taps on an already liked reply only animate.
                    PeriscopeLayout mPeriscopeLayout = (PeriscopeLayout) adapter.getViewByPosition(position, R.id.periscopeLayout_replyLikeIcon);
                    mPeriscopeLayout.addHeart();
                    if (duanReviewReplayListener != null && item.children.get(position).isLike == 0) {
                        duanReviewReplayListener.duanReviewReplayGiveLike(helper.getLayoutPosition(), position, item.children.get(position));
                    }
                    break;
                case R.id.textView_replayToMore:
                    // Asks the listener to load more replies for this comment, passing the last
                    // visible reply.
                    if (duanReviewReplayListener != null) {
                        duanReviewReplayListener.duanReviewSeeMore(helper.getLayoutPosition(), position, item.children.get(position));
                    }
                    break;
                default:
                    break;
            }
        });
    }

    public void refreshChildData(boolean isSort) {
    }
}
