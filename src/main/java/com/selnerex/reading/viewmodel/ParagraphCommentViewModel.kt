/*
 * Holds the paged comments for one paragraph and keeps them in step with server calls made through
 * the repository. Refresh starts again at page 1 and replaces the list. Load-more moves to the
 * next page and appends to it. Replies load into a top-level comment's children, paged by that
 * comment's own childPage. Posting, deleting and liking change commentList and commentCount in
 * place rather than reloading, and results go back to the UI through onResult callbacks.
 */
package com.selnerex.reading.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.tellefen.model.read.BaseUserInfoBean
import com.tellefen.model.read.BookCommentBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.base.launchPageResult
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.init
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.manager.MMKVUserManager
import com.selnerex.reading.R
import com.selnerex.reading.model.ReadingRepository

class ParagraphCommentViewModel  constructor(val repository : ReadingRepository) : BaseViewModel() {

    var hasMore : ObservableBoolean = ObservableBoolean()

    /**
     * Index of the last page loaded. Load-more raises it before each request, and it is then
     * replaced by the pageIndex the server returns.
     */
    private var page = 1

    private val loading : ObservableBoolean = ObservableBoolean()

    var commentList : ObservableArrayList<BookCommentBean> = ObservableArrayList()

    /**
     * Total shown to the user. It starts at 0, is set from totalCount on every page load, and
     * moves by one when a top-level comment is added or deleted here.
     */
    var commentCount: MutableLiveData<Int> = MutableLiveData<Int>().init(0)

    /**
     * While hasMore is false this does nothing and never calls onResult. The page is raised before
     * the request so the lambda asks for the next one, e.g. 1 becomes 2.
     */
    fun getDataListLoadMore(bookId: String, content_id: String, paragraphIndex: Int, pageSize: Int, onResult: (Boolean) -> Unit) {
        if (hasMore.get()) {
            page++
            launchPageResult(
                    { repository.getParagraphComments(page, bookId, content_id, paragraphIndex, pageSize = pageSize).data() },
                    { pageData, hasMore, pageIndex, totalCount, isReverse ->
                        page = pageIndex
                        commentCount.value = totalCount
                        // An empty page ends paging, whatever hasMore flag the server sent.
                        if (pageData.isNotEmpty()){
                            commentList.addAll(pageData.toList())
                            this.hasMore.set(hasMore)
                        } else {
                            this.hasMore.set(false)
                        }
                        onResult(true)
                    },
                    {
                        // Steps page back so a retry asks for the same page, and turns hasMore on
                        // again so the retry is allowed to run.
                        page--
                        hasMore.set(true)
                        onResult(false)
                    }
            )
        }
    }

    fun getDataListRefresh(bookId: String, content_id: String,
                           paragraphIndex: Int, pageSize: Int, onResult: (Boolean) -> Unit) {
        // A refresh always starts over from page 1, however far load-more had got.
        page = 1
        launchPageResult(
                { repository.getParagraphComments(page, bookId, content_id, paragraphIndex, pageSize = pageSize).data() },
                { pageData, hasMore, pageIndex, totalCount, isReverse ->
                    page = pageIndex
                    commentCount.value = totalCount
                    this.hasMore.set(hasMore)
                    // The list is cleared only on success, so a failed refresh leaves the old
                    // comments in place.
                    commentList.clear()
                    if (pageData.isNotEmpty()){
                        commentList.addAll(pageData.toList())
                    }
                    onResult(true)
                },
                {
                    // After a failed refresh load-more stays disabled until a refresh succeeds.
                    hasMore.set(false)
                    onResult(false)
                }
        )
    }

    /**
     * Null ids and content are sent as empty strings. position is the index of the top-level
     * comment being replied to, or -1 for a new top-level comment.
     */
    fun addCommentData(bookId: String?, paragraphId: String?, content: String?, parentCommentId: String?,
                       paragraphIndex: Int, parentUserName: String?, position: Int, onResult: (Boolean) -> Unit) {
        launchOnlyResult(
                { repository.postBookComment(content.orEmpty(), bookId.orEmpty(), paragraphId.orEmpty(), parentCommentId.orEmpty(), paragraphIndex) },
                { bean ->
                    parentUserName?.let { if(!TextUtils.isEmpty(it)) { bean?.parentUserName = it } }
                    // The returned bean gets the "just" time text and the current user's profile
                    // here, so it can be shown without reloading.
                    bean?.convertCreatetime = ActivityMgr.getContext().resources.getString(R.string.just_text)
                    bean?.userId = UserUtils.getUserId()
                    val baseUserInfoBean = BaseUserInfoBean()
                    baseUserInfoBean.userId = UserUtils.getUserId()
                    baseUserInfoBean.vipRank = MMKVUserManager.getInstance().userVipRank
                    baseUserInfoBean.headimgurl = AccountBean.userAvatar
                    baseUserInfoBean.userName = AccountBean.userNickname
                    baseUserInfoBean.identity = MMKVUserManager.getInstance().userIdentity
                    bean?.userInfo = baseUserInfoBean
                    // A reply goes to the front of its parent's children and leaves commentCount
                    // alone. A new top-level comment goes to the top of the list and raises the
                    // count, e.g. 5 becomes 6.
                    if (position != -1) {
                        commentList[position]?.children?.add(0, bean)
                    } else {
                        var count = commentCount.value
                        count = count?.plus(1)
                        commentCount.value = count
                        commentList.add(0, bean)
                    }
                    onResult(true)
                },
                AddCommentErrorHandler(onResult)
        )
    }

    /**
     * Asks for the page after the parent's stored childPage, e.g. childPage 1 asks for page 2. A
     * missing parent counts as childPage 1.
     */
    fun getCommentReplyList(replayId: Int, bookId: String?, position: Int, onResult: (Boolean) -> Unit) {
        launchPageResult(
                { repository.getChildComments((commentList.getOrNull(position)?.childPage ?: 1) + 1, replayId.toString()).data() },
                { pageData, hasMore, pageIndex, totalCount, isReverse ->
                    if (position < commentList.size) {
                        if (pageData.isNotEmpty()){
                            val list: List<BookCommentBean> = pageData.toList()
                            commentList[position]?.children?.addAll(list)
                            // childPage grows by one only when replies came back. isMore stores
                            // the hasMore flag as 1 or 0.
                            val childPage = commentList[position]?.childPage ?: 0
                            commentList[position]?.childPage = childPage.plus(1)
                            commentList[position]?.totalCommentNum = totalCount
                            commentList[position]?.isMore = if(hasMore) 1  else 0
                        }
                    }
                    // Success is reported even when the position is gone or the page was empty.
                    onResult(true)
                },
                ReplyListErrorHandler(onResult)
        )
    }

    /**
     * positionParent is the reply's index inside the comment at position, or -1 to delete that
     * top-level comment. It also chooses the type code sent to the server, 3 or 4.
     */
    fun delCommentData(bookId: String?, commentId: Int, position: Int, positionParent: Int, onResult: (Boolean) -> Unit) {
        launchOnlyResult(
                { repository.deleteComment(commentId.toString(), if (positionParent == -1) 3 else 4) },
                {
                    if (position < commentList.size) {
                        // A valid reply index removes only that child and keeps commentCount. Any
                        // other case removes the whole top-level comment and lowers the count by
                        // one.
                        if (positionParent != -1 && positionParent < commentList[position]?.children?.size ?: 0) {
                            commentList[position]?.children?.removeAt(positionParent)
                            onResult(true)
                            return@launchOnlyResult
                        } else {
                            commentList.removeAt(position)
                            var count = commentCount.value
                            count = count?.minus(1)
                            commentCount.value = count
                        }
                    }
                    onResult(true)
                },
                DelCommentErrorHandler(onResult)
        )
    }

    /**
     * likeCount is the count before this like, and the local count becomes likeCount + 1.
     */
    fun setLikeData(commentId: String?, position: Int, positionParent: Int, likeCount: Int, onResult: (Boolean) -> Unit) {
        launchOnlyResult(
                { repository.likeComment(commentId.orEmpty()) },
                {
                    updateLikeState(position, positionParent, likeCount)
                    onResult(true)
                },
                {
                    // If the error message contains the main_have_like_txt text, the failure
                    // counts as success and the local like state is still updated.
                    val content = it.errMsg
                    val likeMessage = ActivityMgr.getContext().resources.getString(R.string.main_have_like_txt)
                    if (content.contains(likeMessage)) {
                        updateLikeState(position, positionParent, likeCount)
                        onResult(true)
                        return@launchOnlyResult
                    }
                    onResult(false)
                }
        )
    }

    // Marks the reply at positionParent as liked when it exists, otherwise the top-level comment
    private fun updateLikeState(position: Int, positionParent: Int, likeCount: Int) {
        // Negative or too-large positions leave the list untouched, e.g. likeCount 4 shows as 5
        // only when the index is valid.
        if (position in 0 until commentList.size) {
            if (positionParent != -1 && positionParent < commentList[position]?.children?.size ?: 0) {
                commentList[position]?.children?.get(positionParent)?.isLike = 1
                commentList[position]?.children?.get(positionParent)?.totalLikeNum = likeCount + 1
            } else {
                commentList[position]?.isLike = 1
                commentList[position]?.totalLikeNum = likeCount + 1
            }
        }
    }
}
