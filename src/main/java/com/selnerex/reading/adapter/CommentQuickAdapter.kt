/*
 * Binds top-level book comments into rows and gives each row a nested list of its replies, driven
 * by a CommentReplyQuickAdapter built on every bind. convert fills the author, date, like count,
 * VIP and identity badges, then hands the reply list to bindReplies. bindReplies builds the reply
 * adapter, gives it the parent comment before its rows, then wires the reply clicks back to this
 * adapter's callbacks. The callbacks are plain nullable fields set through the setters. They are
 * read through the getters only when a click happens, so a callback set after a row is bound still
 * takes effect.
 */
package com.selnerex.reading.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.common.utils.GlideLoadUtils
import com.tellefen.common.view.PeriscopeLayout
import com.tellefen.model.read.BookCommentBean
import com.selnerex.config.tool.UserUtils
import com.selnerex.reading.R
import com.selnerex.widget.view.CollapsibleTextView

/**
 * 评论adapter
 */
class CommentQuickAdapter(layoutResId: Int, list: MutableList<BookCommentBean>?) :
    BaseQuickAdapter<BookCommentBean, BaseViewHolder>(layoutResId, list) {

    /**
     * Receives the userId of the reply whose avatar was tapped; null when no callback is set or
     * the reply has no id.
     */
    private var onUserHeadClick: ((userId: String?) -> Unit)? = null
    /**
     * Called for a like tap on a reply, with the parent comment and the reply's index in the
     * parent's children.
     */
    private var onLikeClick: ((item: BookCommentBean?, palyerPosition: Int) -> Unit)? = null
    /**
     * Shared by three reply targets: the long-press area, the reply button and the reply text. All
     * three pass the parent comment and the reply index.
     */
    private var onContentClick: ((item: BookCommentBean?, palyerPosition: Int) -> Unit)? = null
    /**
     * Receives only the parent comment when the reply list's "open reply" label is tapped.
     */
    private var onOpenReplyClick: ((item: BookCommentBean?) -> Unit)? = null
    /**
     * Gets the reply id, the parent comment, the reply index and the parent row's adapter
     * position, in that order.
     */
    private var onReplyLongClick: ((commentId: String?, parentBean: BookCommentBean?, childPosition: Int, parentPosition: Int) -> Unit)? = null

    /**
     * Fills one comment row; identity badges and replies are delegated so the same row state is
     * rebuilt on every recycle.
     */
    override fun convert(helper: BaseViewHolder, bean: BookCommentBean) {
        GlideLoadUtils.getInstance().glideMyUserHeadLoad(
                context,
                bean?.userInfo?.headimgurl,
                helper.getView(R.id.circleImageView_userHead)
        )
        // Elvis binds tighter than <=, so this reads (vipRank ?: 0) <= 0. For example, a vipRank
        // of 3 gives false and the VIP icon is shown, while a null or 0 vipRank hides it.
        helper
                .setText(R.id.textView_userName, bean?.userInfo?.userName)
                .setText(R.id.textView_commentDate, bean?.convertCreatetime)
                .setText(R.id.textView_likeNum, bean?.totalLikeNum.toString())
                .setGone(
                        R.id.imageView_vipIcon,
                        bean?.userInfo?.vipRank ?: 0 <= 0
                )
                .getView<View>(R.id.textView_likeNum).setSelected(bean?.isLike == 1)
        // Top-level content is set with 2 as the third argument, whereas reply rows pass 0.
        helper.getView<CollapsibleTextView>(R.id.textView_commentContent)
                .setContent(
                        bean?.content,
                        TextView.BufferType.NORMAL,
                        2
                )
        setIdentityStatus(bean, helper)
        bindReplies(helper, bean)
    }

    fun getOnOpenReplyClick(): ((item: BookCommentBean?) -> Unit)? {
        return onOpenReplyClick
    }

    fun getOnReplyLongClick(): ((commentId: String?, parentBean: BookCommentBean?, childPosition: Int, parentPosition: Int) -> Unit)? {
        return onReplyLongClick
    }

    fun getOnUserHeadClick(): ((userId: String?) -> Unit)? {
        return onUserHeadClick
    }

    fun getOnLikeClick(): ((item: BookCommentBean?, palyerPosition: Int) -> Unit)? {
        return onLikeClick
    }

    fun getOnContentClick(): ((item: BookCommentBean?, palyerPosition: Int) -> Unit)? {
        return onContentClick
    }

    /**
     * 根据用户身份显示作者/画师标识
     */
    fun setIdentityStatus(bean: BookCommentBean?, holder: BaseViewHolder) {
        // A null or 0 identity hides both badges; 1 shows the author badge, 2 the illustrator
        // badge, 3 both. Any other value changes neither view.
        if (bean?.userInfo?.identity == null || (bean.userInfo
                        ?.identity == 0)
        ) {
            holder.setGone(R.id.imageView_userStatusAuthor, true).setGone(R.id.imageView_userStatusDraw, true)
        } else {
            when (bean.userInfo?.identity) {
                1 -> {
                    holder.setVisible(R.id.imageView_userStatusAuthor, true).setGone(
                            R.id.imageView_userStatusDraw,
                            true
                    )
                }
                2 -> {
                    holder.setGone(R.id.imageView_userStatusAuthor, true).setVisible(
                            R.id.imageView_userStatusDraw,
                            true
                    )
                }
                3 -> {
                    holder.setVisible(R.id.imageView_userStatusAuthor, true).setVisible(
                            R.id.imageView_userStatusDraw,
                            true
                    )
                }
            }
        }
    }

    /**
     * Every position these listeners receive is an index into b.children, because the reply
     * adapter's list is exactly that list. The holder c is kept to look up the parent row's
     * position at click time.
     */
    fun bindReplyListeners(
            adapter: CommentReplyQuickAdapter,
            b: BookCommentBean?,
            c: BaseViewHolder
    ) {
        adapter.addChildClickViewIds(
                R.id.circleImageView_userHead,
                R.id.view_longClick,
                R.id.textView_commentContent,
                R.id.textView_likeNum,
                R.id.textView_openReply,
                R.id.textView_commentReply
        )
        adapter.addChildLongClickViewIds(R.id.textView_commentContent, R.id.view_longClick)
        // Each branch looks up its callback when the click happens, not when the listener is
        // registered.
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            when (view?.id) {
                R.id.circleImageView_userHead -> {
                    this@CommentQuickAdapter.getOnUserHeadClick()
                            ?.let {
                                // Only the avatar branch passes a single reply's data; the other
                                // branches pass the whole parent bean plus the index.
                                it(b?.children?.get(position)?.userId)
                            }
                }
                R.id.view_longClick -> {
                    this@CommentQuickAdapter.getOnContentClick()?.let { it(b, position) }
                }
                R.id.textView_commentReply -> {
                    this@CommentQuickAdapter.getOnContentClick()?.let { it(b, position) }
                }
                R.id.textView_commentContent -> {
                    this@CommentQuickAdapter.getOnContentClick()?.let { it(b, position) }
                }
                R.id.textView_likeNum -> {
                    // The heart animation runs on the tapped reply's own PeriscopeLayout before
                    // the like callback fires. If that view is not found, only the callback runs.
                    val but: PeriscopeLayout? = baseAdapter.getViewByPosition(
                            position,
                            R.id.periscopeLayout_likeIcon
                    ) as PeriscopeLayout?
                    but?.addHeart()
                    this@CommentQuickAdapter.getOnLikeClick()?.let { it(b, position) }
                }
                R.id.textView_openReply -> {
                    this@CommentQuickAdapter.getOnOpenReplyClick()?.let { it(b) }
                }
            }
        }
        // A long press only does anything when the reply was written by the current user.
        adapter.setOnItemChildLongClickListener { baseAdapter, view, position ->
            if (b?.children?.get(position)?.userId == UserUtils.getUserId()) {
                b?.children?.get(position)?.let {
                    this@CommentQuickAdapter.getOnReplyLongClick()?.let {
                        it(
                                b?.children?.get(position)?.id,
                                b,
                                position,
                                c.getAdapterPosition()
                        )
                    }
                }
            }
            // Reports the long click as consumed only when the reply's own author pressed and a
            // callback is set, so the click does not fire as well.
            b?.children?.get(position)?.userId == UserUtils.getUserId() && this@CommentQuickAdapter.getOnReplyLongClick() != null
        }
    }

    fun setOnOpenReplyClick(d: ((item: BookCommentBean?) -> Unit)?) {
        this.onOpenReplyClick = d
    }

    /**
     * 绑定回复的评论
     */
    fun bindReplies(
            holder: BaseViewHolder,
            bean: BookCommentBean?
    ) {
        // Hides the reply list when there are no children, so a recycled row never shows a
        // previous comment's replies.
        val recyclerView_comment_reply = holder.getView<RecyclerView>(R.id.recyclerView_comment_reply)
        // Reads as (size ?: 0) > 0; for example, null children give 0 and take the GONE branch.
        if (bean?.children?.size ?: 0 > 0) {
            recyclerView_comment_reply.setVisibility(View.VISIBLE)
            // A fresh reply adapter is created on every bind, so no reply state carries over
            // between parent comments.
            val commentReplyAdapter = CommentReplyQuickAdapter(R.layout.comment_reply_item, null)
            recyclerView_comment_reply.setAdapter(commentReplyAdapter)
            // The parent must be set before setList, because the reply rows read it during convert
            // to compute counts and the "open reply" label.
            commentReplyAdapter.setParentComment(bean)
            commentReplyAdapter.setList(bean?.children)
            bindReplyListeners(commentReplyAdapter, bean, holder)
        } else {
            recyclerView_comment_reply.setVisibility(View.GONE)
        }
    }

    fun setOnReplyLongClick(r: ((commentId: String?, parentBean: BookCommentBean?, childPosition: Int, parentPosition: Int) -> Unit)?) {
        this.onReplyLongClick = r
    }

    fun setOnUserHeadClick(l: ((userId: String?) -> Unit)?) {
        this.onUserHeadClick = l
    }

    fun setOnLikeClick(p: ((item: BookCommentBean?, palyerPosition: Int) -> Unit)?) {
        this.onLikeClick = p
    }

    fun setOnContentClick(p: ((item: BookCommentBean?, palyerPosition: Int) -> Unit)?) {
        this.onContentClick = p
    }
}
