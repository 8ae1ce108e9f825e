/*
 * Holds the flat item list and comment count behind a chapter comment dialog, backed by the
 * repository's comment calls. Refresh replaces the list with page 1, load-more appends later
 * pages, and posting a comment or reply inserts a locally built item without reloading. The list
 * mixes comments, replies, "more" rows and a single empty placeholder. The page, loading and
 * loadMoreAble fields are shared by the two list loaders, and emptyMaxHeight must be set before a
 * refresh because the placeholder copies it when built.
 */
package com.cyvanex.reading.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.tellefen.model.EmptyItemBean
import com.tellefen.model.read.ReadCommentItemBean
import com.tellefen.model.read.ReadCommentMoreItemBean
import com.tellefen.model.read.ReadCommentReplyItemBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.base.launchPageResult
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.init
import com.selnerex.config.tool.replaceAll
import com.selnerex.config.tool.toTime
import com.selnerex.read.model.ReadRepository

class ReadCommentDialogViewModel(
    private val bookId: String,
    private val chapterId: String,
    private val repository: ReadRepository
) : BaseViewModel() {
    companion object

    //评论列表
    val commentList = ObservableArrayList<Any>()

    //评论数量
    val commentCount = MutableLiveData<Int>().init(0)

    //加载更多是否可用
    private var loading = false
    /**
     * Turns false once a page comes back empty, and becomes true again after a refresh or a failed
     * load-more.
     */
    var loadMoreAble = true
    /**
     * Incremented before each load-more request and rolled back when the result is empty or fails,
     * so it keeps the number of the last page actually appended.
     */
    private var page = 1

    //空布局
    var emptyMaxHeight = 0

    //输入框内容
    val inputText = MutableLiveData<String>().init("")


    /**
     * 评论
     */
    fun sendComment(txt: String, onResult: (Boolean) -> Unit) {
        launchOnlyResult(
            block = { repository.postBookComment(bookId, txt) },
            success = {
                it?.let { data ->
                    val bean = ReadCommentItemBean(data)
                    // The new item is filled from the local clock and the current account rather
                    // than from server fields.
                    bean.commentCreatTime = System.currentTimeMillis().toTime("MM-dd-yyyy HH:mm:ss")
                    bean.commentUserAvatar = AccountBean.userAvatar ?: ""
                    bean.commentUserName = AccountBean.userNickname ?: ""
                    // A placeholder exists only after a refresh that returned no rows or failed,
                    // and it is always at index 0, so it is dropped before the first real comment
                    // is inserted.
                    if (commentList.firstOrNull() is EmptyItemBean) {
                        commentList.removeAt(0)
                    }
                    commentList.add(0, bean)
                    // The count is bumped locally instead of being re-fetched, so it stays in step
                    // with the inserted item until the next refresh sets it to the server total.
                    commentCount.value=commentCount.value!!+1
                    onResult.invoke(true)
                } ?: run {
                    //评论失败
                    onResult.invoke(false)
                }
            },
            error = {
                onResult.invoke(false)
            })
    }

    /**
     * 回复评论
     */
    fun sendReplay(txt: String, position: Int, commentId: String, onResult: (Boolean) -> Unit) {
        // The reply is inserted right below the item at position; if that item is not a
        // ReadCommentItemBean, the @-mention name is empty.
        launchOnlyResult(
            block = { repository.postCommentReply(bookId, txt, commentId) },
            success = {
                val bean = ReadCommentReplyItemBean(it)
                val replayUserName =
                    (commentList[position] as? ReadCommentItemBean)?.commentUserName ?: ""
                bean.replyCreatTime = System.currentTimeMillis().toTime("MM-dd-yyyy HH:mm:ss")
                bean.replyUserAvatar = AccountBean.userAvatar ?: ""
                bean.replyUserName = AccountBean.userNickname ?: ""
                bean.replyContent =
                    "<font color='#0ED3AB' > @$replayUserName</font>" + (it?.content ?: "")
                commentList.add(position + 1, bean)
                onResult.invoke(true)
            }, error = {
                onResult.invoke(false)
            })
    }


    /**
     * 加载列表
     */
    fun getDataListLoadMore(onResult: (Boolean) -> Unit) {
        // Prevents overlapping requests and any request after the end has been reached.
        if (!loadMoreAble || loading) return
        page += 1
        loading = true
        launchPageResult(block = {
            repository.getCommentList(bookId, chapterId, page, 10)
        }, success = { it, more, _, _, _ ->
            if (it.isEmpty()) {
                // Rolling back means the next call asks for the same page again.
                page -= 1
                loadMoreAble = false
                //没有更多数据了
                onResult.invoke(false)
            } else {
                val items: MutableList<Any> = ArrayList()
                it.forEachIndexed { index, bean ->
                    items.add(ReadCommentItemBean(bean))
                    // Each comment is followed by its replies, tagged with the comment's index
                    // within this page, then by a "more" row when surplusNum > 0; for example, two
                    // comments where the first has two children and surplusNum 3 become [C0, R, R,
                    // More, C1].
                    bean.children?.forEach { reply ->
                        items.add(ReadCommentReplyItemBean(reply, index))
                    }
                    if ((bean.surplusNum ?: 0) > 0) {
                        items.add(ReadCommentMoreItemBean(bean))
                    }
                }
                loadMoreAble = more
                commentList.addAll(items)
                onResult.invoke(true)
            }
        }, error = {
            page -= 1
            loadMoreAble = true
            onResult.invoke(false)

        }, complete = {
            loading = false
        })
    }

    /**
     * 刷新数据
     */
    fun getDataListRefresh(onResult: (Boolean) -> Unit) {
        // Resets paging state so load-more starts again after page 1.
        loading = false
        loadMoreAble = true
        page = 1
        launchPageResult(block = {
            repository.getCommentList(bookId, chapterId, page, 10)
        }, success = { it, more, _, total, _ ->
            val items: MutableList<Any> = ArrayList()
            if (it.isEmpty()) {
                // Shown when there are no comments; it is given the height set in emptyMaxHeight.
                val bean = EmptyItemBean()
                bean.itemHeight = emptyMaxHeight
                items.add(bean)
            } else {
                it.forEachIndexed { index, bean ->
                    items.add(ReadCommentItemBean(bean))
                    bean.children?.forEach { reply ->
                        items.add(ReadCommentReplyItemBean(reply, index))
                    }
                    if ((bean.surplusNum ?: 0) > 0) {
                        items.add(ReadCommentMoreItemBean(bean))
                    }
                }
            }
            loadMoreAble = more
            commentList.replaceAll(items)
            //更新评论数量
            commentCount.value = total
            onResult.invoke(true)

        }, error = {
            val bean = EmptyItemBean()
            bean.itemHeight = emptyMaxHeight
            commentList.replaceAll(listOf(bean))
            onResult.invoke(false)
        })
    }

    /**
     * 评论点赞
     */
    fun addCommentLike(commentId: String, onResult: (Boolean) -> Unit) {
        launchOnlyResult(block = {
            repository.likeComment(commentId)
        }, success = {
            onResult.invoke(true)
        }, error = {
            onResult.invoke(false)
        })
    }

    /**
     * 加载更多回复
     */
    fun getMoreReply(commentId: String, position: Int, page: Int) {
        // Replaces the "more" row at position with the fetched replies in order, and, when isMore
        // is 1, puts a new "more" row after them. Its count is total − size × current − 2; for
        // example, total 25, size 10, current 1 gives 13.
        launchOnlyResult(block = {
            repository.getCommentReplies(commentId, page, 10)
        }, success = {
            commentList.removeAt(position)
            it?.rows?.forEachIndexed { index, data ->
                commentList.add(position + index, ReadCommentReplyItemBean(data))
            }
            //是否显示更多
            val isMore: Int? = it?.isMore
            if (it == null || isMore != 1) return@launchOnlyResult
            val total = (it.total ?: 0) - (it.size ?: 10) * (it.current ?: 1) - 2
            commentList.add(position + (it.rows?.size ?: 0), ReadCommentMoreItemBean().apply {
                this.parentId = commentId
                // Stores the page just loaded, or 1 if current is missing.
                moreReplyPage = it.current ?: 1
                moreReplay = "查看${total}条回复"
            })
        }, error = {})
    }
}
