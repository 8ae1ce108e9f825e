/*
 * Shows a paged list of comments for one book, with nested replies, and lets the user reply to,
 * like and delete them. loadData reads the arguments and fetches page one through the view model,
 * and pull-to-refresh and load-more run the same fetch again. onCommentsLoaded passes each page to
 * the adapter and sets up its click handlers. After each page, commentList is taken from the
 * adapter's data; later success callbacks (reply, like, delete, more replies) change that list in
 * place and then pass it back with setList. The position fields are written just before a request
 * starts and read in its callback, so they only describe the most recent action of each kind.
 */
package com.tellefen.home.reader

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.tellefen.common.comment.BookCommentBottomDialog
import com.tellefen.common.comment.BookCommentDelBottomDialog
import com.tellefen.common.comment.BookReplyCommentBottomDialog
import com.tellefen.common.comment.DynamicCommentQuickAdapter
import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.UserUtils
import com.tellefen.common.utils.manager.MMKVUserManager
import com.tellefen.common.utils.report.UMStatisticsReportUtils
import com.tellefen.common.view.PeriscopeLayout
import com.tellefen.home.R
import com.tellefen.home.databinding.BookCommentBaseFragmentListBinding
import com.tellefen.home.viewmodel.BookDetailsCommentViewModel
import com.tellefen.model.dynamic.DynamicCommentBean
import com.tellefen.model.dynamic.DynamicReplyBean
import com.tellefen.model.home.MainListDataBean
import com.tellefen.model.user.UserInfoBean
import com.selnerex.config.fragment.BaseFragment
import com.selnerex.config.global.bean.AccountBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The fragment is its own refresh and load-more listener, registered at the end of initView.
 */
class BookDetailsCommentFragment :  OnRefreshLoadMoreListener,
    BaseFragment<BookCommentBaseFragmentListBinding>() {
    private val viewModel: BookDetailsCommentViewModel by viewModel()
    private var adapter: DynamicCommentQuickAdapter? = null
    /**
     * Gets totalCount as a string each time updateEmptyState runs; while null, no count is
     * reported.
     */
    var totalCountListener: ((String) -> Unit)? = null

    /**
     * Total number of top-level comments. The server's value replaces it on each page load, and it
     * is changed locally by +1 for a new top-level comment and -1 for a deleted one. Zero shows
     * the empty view.
     */
    private var totalCount = 0
    private var commentId: String? = null
    /**
     * Stops openMoreReply from starting a second reply-page request. It is set once a request has
     * started and cleared by finishRefresh in any success callback.
     */
    private var isLoadingReplies = false

    private var bookId: String? = null
    private var action = 0
    /**
     * Pages start at 1; onLoadMore compares currentPage with totalPages, which comes from the
     * server.
     */
    private var currentPage = 1
    private var totalPages = 0
    /**
     * Index of the top-level comment whose next reply page is being fetched, read again when the
     * replies arrive.
     */
    var parentPos = 0
    /**
     * likeTotalNum is the like count taken before the request, and applyLikeSuccess writes it plus
     * one. likeInnerPos is -1 for a top-level comment, otherwise the reply index inside
     * likeOuterPos.
     */
    var likeTotalNum = 0
    var likeInnerPos = 0
    var likeOuterPos = 0
    /**
     * Delete target: outerPos is the top-level index, childPos is the reply index inside it or -1
     * for the top-level comment itself, and deleteCommentId is the id sent to the server.
     */
    var childPos = 0
    var outerPos = 0
    var deleteCommentId = 0
    /**
     * Name of the user being replied to; sendReply copies it onto the new comment when it is not
     * empty.
     */
    var replyToUserName: String? = ""
        private set
    /**
     * Top-level index that a new reply goes under; -1 makes the new comment top-level. It is read
     * through replyPos.
     */
    var outPos = 0
        private set
    private var inPos = 0
    /**
     * After each page load this is the adapter's own data list, so changes here also change what
     * the adapter holds before setList is called.
     */
    var commentList = mutableListOf<DynamicCommentBean>()
        private set

    /**
     * On confirm, deletes deleteCommentId. If childPos names a reply that exists, only that reply
     * is removed. Otherwise the whole top-level entry goes and totalCount drops. Example: outerPos
     * 3 with childPos 1 removes the second reply of the fourth comment and leaves totalCount as it
     * is; childPos -1 removes the fourth comment, and totalCount goes from 10 to 9.
     */
    private val deleteDialog: BookCommentDelBottomDialog by lazy {
        BookCommentDelBottomDialog(mContext, object : BookCommentDelBottomDialog.MyMessageItemClickView {
            override fun messageItemClick() {
                viewModel.delDynamicComment(deleteCommentId.toString(), 2) { isError, errorCode, data ->
                    if (!isError) {
                        finishRefresh()
                        ToastUtils.showShort(getString(R.string.delete_comment_success))
                        // When totalCount is already 0, the success toast is the only visible
                        // result.
                        if (totalCount > 0) {
                            if (commentList.isNotEmpty() && outerPos in commentList.indices) {
                                if (childPos != -1 && commentList[outerPos].children != null &&
                                    childPos in commentList[outerPos].children?.indices!!
                                ) {
                                    commentList[outerPos].children!!.removeAt(childPos)
                                } else {
                                    commentList.removeAt(outerPos)
                                    totalCount -= 1
                                }
                            }
                            adapter?.setList(commentList)
                            updateEmptyState()
                        }
                    } else {
                        showErrorToast(errorCode, data as String?)
                    }
                }
            }
        })
    }

    /**
     * Built on first use; passes the typed text and the positions given to setPos on to
     * onSendComment.
     */
    private val replyDialog: BookReplyCommentBottomDialog by lazy {
        BookReplyCommentBottomDialog(
            mContext, object : BookCommentBottomDialog.PublishCommentView {
                override fun sendComment(
                    content: String,
                    outConversationPos: Int,
                    inConversationPos: Int,
                    name: String?
                ) {
                    onSendComment(
                        content,
                        outConversationPos,
                        inConversationPos,
                        name
                    )
                }
            },
        )
    }

    /**
     * An errorCode of -1 shows the sensitive-words message instead of the text the server
     * returned.
     */
    private fun showErrorToast(errorCode: Int, errorMessage: String?) {
        if (errorCode != -1) {
            ToastUtils.showShort(errorMessage)
        } else {
            ToastUtils.showShort(getString(R.string.main_comment_sensitive_words))
        }
    }

    /**
     * Called first in every success callback, so the header or footer spinner closes whichever
     * request finished.
     */
    private fun finishRefresh() {
        isLoadingReplies = false
        bindingView.refreshLayout.closeHeaderOrFooter()
    }

    /**
     * Picks the target comment id and its reply count, then calls sendReply. If inConversationPos
     * is -1 and outConversationPos is a valid index, the text replies to that top-level comment.
     * If both are -1, the text becomes a new top-level comment. If inConversationPos is 0 or more,
     * it replies to that child, and outConversationPos is still passed on so the result lands
     * under the parent. Nothing is sent while bookId is null or empty.
     */
    fun onSendComment(
        content: String?,
        outConversationPos: Int,
        inConversationPos: Int,
        name: String?,
    ) {
        // Stored before the request so the callback in sendReply can read them.
        replyToUserName = name
        outPos = outConversationPos
        inPos = inConversationPos

        if (!bookId.isNullOrEmpty()) {
            if (inConversationPos == -1) {
                // 回复一级评论
                if (outConversationPos != -1 && commentList[outConversationPos] != null) {
                    sendReply(
                        content,
                        commentList[outConversationPos].id.toString(),
                        commentList[outConversationPos].totalCommentNum,
                        outConversationPos
                    )
                } else {
                    // An empty parent id makes the comment top-level, and totalCount is passed as
                    // its count.
                    sendReply(content, "", totalCount, outConversationPos)
                }
            } else {
                // 回复二级评论
                if (commentList[outConversationPos] != null && commentList[outConversationPos].children != null) {
                    sendReply(
                        content,
                        commentList[outConversationPos].children!![inConversationPos].id.toString(),
                        commentList[outConversationPos].children!![inConversationPos].totalCommentNum,
                        outConversationPos
                    )
                }
            }
        }
    }

    /**
     * Page 1 replaces the list; later pages are appended. Example: page 2 of 3 with 10 rows grows
     * a 10-row list to 20 rows.
     */
    private fun onCommentsLoaded(result: MainListDataBean<DynamicCommentBean>) {
        currentPage = result.current
        totalPages = result.pages
        // The server total replaces any local +1 or -1 changes made since the last load.
        totalCount = result.total
        updateEmptyState()

        if (currentPage == 1) {
            adapter?.setList(result.rows)
        } else {
            adapter?.addData(result.rows)
        }

        // Reassigned after setList or addData, so commentList and the adapter share one list from
        // here on.
        commentList = adapter?.data ?: mutableListOf()

        // Runs after every page load, not only the first.
        adapter?.apply {
            addChildClickViewIds(
                R.id.circleImageView_userHead,
                R.id.view_longClick,
                R.id.textView_likeNum,
                R.id.textView_commentReply,
                R.id.textView_commentContent
            )

            addChildLongClickViewIds(R.id.view_longClick)

            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.circleImageView_userHead -> {
                        commentList[position].userInfo
                    }
                    // The heart animation plays on every tap, but the request is sent only when
                    // bookId is set and the comment is not already liked (isLike != 1).
                    R.id.textView_likeNum -> {
                        (adapter.getViewByPosition(position, R.id.periscopeLayout_likeIcon) as PeriscopeLayout?)?.addHeart()
                        if (!bookId.isNullOrEmpty() && commentList[position].isLike != 1) {
                            likeOuterPos = position
                            // -1 tells applyLikeSuccess to update the top-level comment instead of
                            // a reply.
                            likeInnerPos = -1
                            likeTotalNum = commentList[position].totalLikeNum

                            viewModel.setCommentLikeData(
                                "${commentList[position].id}",
                                position,
                                commentList[position].totalLikeNum,
                                -1
                            ) { isError, errorCode, data ->
                                if (!isError) {
                                    finishRefresh()
                                    applyLikeSuccess()
                                } else {
                                    showErrorToast(errorCode, data as String?)
                                }
                            }
                        }
                    }
                    // All three views open the reply dialog aimed at the top-level comment (inner
                    // position -1); users who are not logged in are sent to login instead.
                    R.id.view_longClick, R.id.textView_commentReply, R.id.textView_commentContent -> {
                        // 上报评论按钮
                        UMStatisticsReportUtils.instance.commentClickReprot("book_detail", activity)
                        if (UserUtils.isLogin()) {
                            replyDialog.setCommentName(
                                if (commentList[position].userInfo != null) commentList[position].userInfo.userName else ""
                            )
                            replyDialog.setPos(position, -1)
                            replyDialog.show()
                        } else {
                            startLogin()
                        }
                    }
                }
            }

            // A long press deletes only the user's own comment and returns true to consume the
            // event; any other long press returns false.
            setOnItemChildLongClickListener { _, view, position ->
                if (view.id == R.id.view_longClick && UserUtils.getUserId() == commentList[position].userId) {
                    outerPos = position
                    // -1 makes the delete dialog remove the whole top-level entry.
                    childPos = -1
                    deleteCommentId = commentList[position].id.toInt()
                    showDeleteDialog()
                    return@setOnItemChildLongClickListener true
                }
                false
            }
        }
    }

    /**
     * Posts the comment. On success, it fills in the current user's details through setNewComment,
     * then inserts the result locally. If replyPos is not -1, the comment goes to the front of
     * that comment's children. Otherwise it goes to the front of commentList, totalCount goes up
     * by one and the list scrolls to the top. Example: with outPos 2, the reply becomes
     * children[0] of the third comment and totalCount stays the same.
     */
    private fun sendReply(
        content: String?,
        commentId: String,
        totalCommentNum: Int,
        outConversationPos: Int
    ) {
        viewModel.addDynamicComment(
            commentId,
            bookId,
            content,
            totalCommentNum,
            outConversationPos
        ) { isError, errorCode, data ->
            if (!isError) {
                finishRefresh()
                ToastUtils.showShort(getString(R.string.comment_success_text))
                val comment = data as DynamicCommentBean?
                comment?.let {
                    // parentUserName is only set when a name was given, so a top-level comment
                    // keeps whatever the server sent.
                    if (!TextUtils.isEmpty(replyToUserName)) {
                        comment.parentUserName = replyToUserName
                    }
                    setNewComment(comment)
                    if (replyPos() != -1) {
                        if (commentList.isNotEmpty() && replyPos() < commentList.size) {
                            // If the parent has no children list yet, a new one holding just this
                            // comment is created.
                            commentList[replyPos()].children?.add(0, comment) ?: let {
                                commentList[replyPos()].children = mutableListOf(comment)
                            }
                        }
                    } else {
                        commentList.add(0, comment)
                        totalCount += 1
                        bindingView.commentList.scrollTo(0, 0)
                    }
                    adapter?.setList(commentList)
                    updateEmptyState()
                }
            } else {
                showErrorToast(errorCode, data as String?)
            }
        }
    }

    /**
     * Uses the count taken before the request, not the current field. For example, a count of 7
     * becomes 8. A likeInnerPos other than -1 must be an index of that comment's children.
     */
    private fun applyLikeSuccess() {
        ToastUtils.showShort(getString(R.string.like_success_text))
        if (likeOuterPos in commentList.indices) {
            if (likeInnerPos != -1 && commentList[likeOuterPos].children != null) {
                commentList[likeOuterPos].children!![likeInnerPos].isLike= 1
                commentList[likeOuterPos].children!![likeInnerPos].totalLikeNum =likeTotalNum + 1
            } else {
                commentList[likeOuterPos].isLike = 1
                commentList[likeOuterPos].totalLikeNum = likeTotalNum + 1
            }
            adapter?.setList(commentList)
        }
    }

    /**
     * When totalCount is 0, the empty view shows the hint with the user's avatar (an empty string
     * if it is null); otherwise the view is hidden. The listener is told in both cases.
     */
    private fun updateEmptyState() {
        if (totalCount == 0) {
            bindingView.emptyView.setNoDataTextResTip(getString(R.string.make_complaints_hint_text), AccountBean.userAvatar ?: "")
        } else {
            bindingView.emptyView.hide()
        }
        totalCountListener?.invoke(totalCount.toString())
    }

    /**
     * Fills the returned comment with "just now" text and the current account's details so it can
     * be shown at once; with no user id, "0" is used.
     */
    private fun setNewComment(commentBean: DynamicCommentBean) {
        commentBean.apply {
            convertCreatetime = getString(R.string.just_text)
            userId = if (UserUtils.getUserId().isNullOrEmpty()) "0" else UserUtils.getUserId()
            userInfo = UserInfoBean().apply {
                userId = if (UserUtils.getUserId().isNullOrEmpty()) "0" else UserUtils.getUserId()
                vipRank = AccountBean.memberType
                headimgurl = AccountBean.userAvatar
                userName = AccountBean.userNickname
                identity = MMKVUserManager.getInstance().userIdentity
            }
        }
    }

    private fun showDeleteDialog() {
        deleteDialog.show()
    }

    private fun startLogin() {
        startFlashOrSimpleLogin(requireContext())
    }

    override fun getLayoutId(): Int = R.layout.book_comment_base_fragment_list

    @SuppressLint("RestrictedApi")
    override fun initView() {
        with(bindingView) {
            setViewModel(this@BookDetailsCommentFragment.viewModel)
            setPresenter(this@BookDetailsCommentFragment)
            setLifecycleOwner(this@BookDetailsCommentFragment)
        }

        adapter = DynamicCommentQuickAdapter(
            R.layout.comment_out_item,
            null,
            object : DynamicCommentQuickAdapter.CommentReplyView {
                override fun setHeadView(url: String?) {
                }

                // Fetches the next reply page for the comment, using its childPage. On success it
                // appends the rows, moves childPage forward by one, and copies the server's reply
                // total and isMore flag. The comment must be in commentList and its children list
                // must not be null.
                override fun openMoreReply(commentBean: DynamicCommentBean?) {
                    commentBean?.let { comment ->
                        if (commentList.indexOf(comment) != -1 && !isLoadingReplies) {
                            if (!bookId.isNullOrEmpty()) {
                                parentPos = commentList.indexOf(comment)
                                viewModel.getDynamicReplyList(
                                    "${comment.id}",
                                    commentList.indexOf(comment),
                                    -1,
                                    comment.childPage
                                ) { isError, errorCode, data ->
                                    if (!isError) {
                                        finishRefresh()
                                        val replyData = data as DynamicReplyBean
                                        commentList[parentPos].children!!.addAll(replyData.rows)
                                        commentList[parentPos].childPage += 1
                                        commentList[parentPos].totalCommentNum = replyData.total
                                        commentList[parentPos].isMore = replyData.isMore
                                        adapter?.setList(commentList)
                                    } else {
                                        showErrorToast(errorCode, data as String?)
                                    }
                                }
                            }
                            isLoadingReplies = true
                        }
                    }
                }

                // A null childId becomes 0, which targets the first reply.
                override fun setDelView(
                    view: View?,
                    id: Int?,
                    commentBean: DynamicCommentBean?,
                    childId: Int?,
                    position: Int
                ) {
                    outerPos = position
                    childPos = childId ?: 0
                    deleteCommentId = id ?: 0
                    showDeleteDialog()
                }

                // Likes the reply at innerPos inside rowsBean. It runs only when that reply is not
                // yet liked, the parent is in commentList and bookId is set, and it stores both
                // positions for applyLikeSuccess.
                override fun setLike(rowsBean: DynamicCommentBean?, innerPos: Int) {
                    val commentBean = rowsBean!!
                    if (commentBean.children!![innerPos].isLike != 1) {
                        if (commentList.indexOf(commentBean) != -1 && !bookId.isNullOrEmpty()) {
                            if (commentBean.children!![innerPos].isLike != 1) {
                                likeOuterPos = commentList.indexOf(commentBean)
                                likeInnerPos = innerPos
                                likeTotalNum = commentBean.children!![innerPos].totalLikeNum

                                viewModel.setCommentLikeData(
                                    commentBean.children!![innerPos].id.toString(),
                                    commentList.indexOf(commentBean),
                                    commentBean.children!![innerPos].totalLikeNum,
                                    innerPos
                                ) { isError, errorCode, data ->
                                    if (!isError) {
                                        finishRefresh()
                                        applyLikeSuccess()
                                    } else {
                                        showErrorToast(errorCode, data as String?)
                                    }
                                }
                            }
                        }
                    }
                }

                // Aims the reply dialog at a child. The outer index comes from indexOf and goes
                // back to onSendComment through the dialog.
                override fun setReply(rowsBean: DynamicCommentBean?, innerPosition: Int) {
                    if (UserUtils.isLogin()) {
                        val commentBean = rowsBean!!
                        val child = commentBean.children!![innerPosition]
                        replyDialog.setCommentName(
                            if (child.userInfo != null) child.userInfo.userName else ""
                        )
                        replyDialog.setPos(commentList.indexOf(commentBean), innerPosition)
                        replyDialog.show()
                    } else {
                        startLogin()
                    }
                }
            }
        )

        bindingView.commentList.adapter = adapter
        bindingView.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    /**
     * Does nothing without arguments; otherwise it always restarts at page 1.
     */
    override fun loadData(isForce: Boolean) {
        arguments?.apply {
            bookId = getString("bookId")
            commentId = getString("commentId")
            action = getInt("action", 0)
            currentPage = 1
            loadCommentPage()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (currentPage < totalPages) {
            currentPage += 1
            loadCommentPage()
        } else {
            bindingView.refreshLayout.finishLoadMore()?.refreshFooter?.apply {
                setNoMoreData(true)
            }
        }
    }

    /**
     * Page 1 replaces the whole list in onCommentsLoaded.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        currentPage = 1
        loadCommentPage()
    }

    /**
     * Requests currentPage with ten rows per page, and does nothing while bookId is null.
     */
    private fun loadCommentPage() {
        bookId?.let { id ->
            viewModel.getCommentLists(
                id,
                2,
                currentPage,
                10,
                2
            ) { isError, errorCode, data ->
                if (!isError) {
                    finishRefresh()
                    val result = data as MainListDataBean<DynamicCommentBean>?
                    if (result != null) {
                        onCommentsLoaded(result)
                    }
                } else {
                    showErrorToast(errorCode, data as String?)
                    bindingView.refreshLayout.closeHeaderOrFooter()
                    if (currentPage > 1) {
                        // A failed later page keeps the loaded rows and steps the page back.
                        currentPage -= 1
                    } else {
                        // A failed first page clears the shown list.
                        adapter?.setList(null)
                    }
                }
            }
        }
    }
    /**
     * Top-level index of the reply being sent, -1 for a new top-level comment.
     */
    private fun replyPos(): Int = outPos
}
