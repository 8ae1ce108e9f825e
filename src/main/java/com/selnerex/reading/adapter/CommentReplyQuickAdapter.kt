/*
 * Binds the replies under one parent comment, using parent-level data to decide what the last
 * reply row shows. setParentComment must be called before the list is set, because convert reads
 * the parent's total comment count, children and isMore flag for every row. Each row shows the
 * author, date, like state and identity badges. bindContent then replaces the text so that a reply
 * addressed to someone starts with a highlighted "@name ".
 */
package com.selnerex.reading.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.common.utils.GlideLoadUtils
import com.tellefen.model.read.BookCommentBean
import com.selnerex.reading.R
import com.selnerex.widget.view.CollapsibleTextView

class CommentReplyQuickAdapter(layoutResId: Int, list: MutableList<BookCommentBean>?) :
    BaseQuickAdapter<BookCommentBean, BaseViewHolder>(layoutResId, list) {

    /**
     * Stays null until setParentComment runs; while it is null, the count falls to 0 and the "open
     * reply" label stays hidden.
     */
    private var parentComment: BookCommentBean? = null

    override fun convert(helper: BaseViewHolder, bean: BookCommentBean) {
        // The label counts the replies not yet shown. For example, a parent totalCommentNum of 12
        // with 3 loaded children gives 9.
        var totalCommentNum = (parentComment?.totalCommentNum ?: 0)
        if (parentComment?.children != null) {
            totalCommentNum -= (parentComment?.children?.size ?: 0)
        }
        GlideLoadUtils.getInstance().glideMyUserHeadLoad(
                context,
                bean?.userInfo?.headimgurl,
                helper.getView(R.id.circleImageView_userHead)
        )
        helper
                .setText(R.id.textView_userName, bean?.userInfo?.userName)
                .setText(R.id.textView_commentDate, bean?.convertCreatetime)
                .setText(R.id.textView_likeNum, bean?.totalLikeNum.toString())
                .setText(
                        R.id.textView_openReply,
                        String.format(
                                context.getString(R.string.open_reply_text),
                                totalCommentNum
                        )
                )
                .setGone(
                        R.id.imageView_vipIcon,
                        bean?.userInfo?.vipRank ?: 0 <= 0
                )
                .getView<View>(R.id.textView_likeNum).setSelected(bean?.isLike == 1)
        val textView_commentContent = helper.getView<CollapsibleTextView>(R.id.textView_commentContent)
        textView_commentContent.setContent(
                bean?.content,
                TextView.BufferType.NORMAL,
                0
        )
        // The label is shown only on the last loaded reply, and only when the parent's isMore is
        // 1. With 3 children, only position 2 qualifies.
        val positionIndex = helper.getAdapterPosition()
        if (parentComment?.children != null && positionIndex == (parentComment?.children?.size
                        ?: 0) - 1
        ) {
            helper.setGone(
                    R.id.textView_openReply,
                    if ((parentComment == null || parentComment?.isMore != 1)) true else false
            )
        } else {
            helper.setGone(R.id.textView_openReply, true)
        }

        // Uses the same identity-to-badge mapping as the top-level adapter: null or 0 shows none,
        // 1 the author, 2 the illustrator, 3 both.
        if (bean?.userInfo?.identity == null || (bean.userInfo
                        ?.identity == 0)
        ) {
            helper.setGone(R.id.imageView_userStatusAuthor, true).setGone(R.id.imageView_userStatusDraw, true)
        } else {
            when (bean.userInfo?.identity) {
                1 -> {
                    helper.setVisible(R.id.imageView_userStatusAuthor, true).setGone(
                            R.id.imageView_userStatusDraw,
                            true
                    )
                }
                2 -> {
                    helper.setGone(R.id.imageView_userStatusAuthor, true).setVisible(
                            R.id.imageView_userStatusDraw,
                            true
                    )
                }
                3 -> {
                    helper.setVisible(R.id.imageView_userStatusAuthor, true).setVisible(
                            R.id.imageView_userStatusDraw,
                            true
                    )
                }
            }
        }
        // Runs after the plain setContent above and overwrites it, so the "@name" version is what
        // finally shows.
        bindContent(textView_commentContent,bean)
    }

    fun setParentComment(a: BookCommentBean?) {
        this.parentComment = a
    }

    /**
     * 绑定内容
     */
    fun bindContent(
            view: CollapsibleTextView,
            bean: BookCommentBean?
    ) {
        // The color span covers only the prefix. For example, a parentUserName of "ab" gives the
        // prefix "@ab " of length 4, so only characters 0 to 3 are colored.
        if (!TextUtils.isEmpty(bean?.parentUserName)) {
            val title = "@${bean?.parentUserName} "
            val content = title + bean?.content
            val spanned = SpannableString(content)
            // This ARGB literal exceeds Int's range as a Long, so toInt() is needed to pass it as
            // a color int.
            val colorSpan = ForegroundColorSpan(0xFF3385FD.toInt())
            spanned.setSpan(colorSpan, 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            view.setContent(spanned, TextView.BufferType.NORMAL, 0)
        } else {
            view.setContent(bean?.content, TextView.BufferType.NORMAL, 0)
        }
    }
}
