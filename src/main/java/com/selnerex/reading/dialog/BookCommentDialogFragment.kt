/*
 * A bottom dialog that lists the comments on one paragraph of a chapter and lets the user page
 * through them, reply, like, open nested replies and delete their own comments. The book id,
 * content id, paragraph index and text, and the starting count come in through the fragment
 * arguments. The view model owns the comment list, the count and the paging flag, and it does
 * every request. The fragment opens the reply and delete sub-dialogs and calls
 * notifyDataSetChanged in each view-model callback so the shared list is redrawn.
 */
package com.selnerex.reading.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.tellefen.common.network.libraries.request.BookDuanReviewRequestBean
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.view.PeriscopeLayout
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.UserUtils
import com.selnerex.reading.R
import com.selnerex.reading.adapter.CommentQuickAdapter
import com.selnerex.reading.databinding.ReadingParagraphCommentDialogBinding
import com.selnerex.reading.viewmodel.ParagraphCommentViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.koin.android.viewmodel.ext.android.viewModel

class BookCommentDialogFragment : ShadowDialogFragment<ReadingParagraphCommentDialogBinding>(),
        OnItemChildClickListener, OnRefreshLoadMoreListener,
        OnItemChildLongClickListener {
    private val viewModel: ParagraphCommentViewModel by viewModel()
    /**
     * Each argument is read lazily on first use; a missing key falls back to "" or 0, so a missing
     * paragraph_index cannot be told apart from the first paragraph.
     */
    private val mBookId by lazy { arguments?.getString("bookId") ?: "" }
    private val mContentId by lazy { arguments?.getString("content_id") ?: "" }
    private val paragraphIndex by lazy { arguments?.getInt("paragraph_index") ?: 0 }
    private val paragraph by lazy { arguments?.getString("paragraph") ?: "" }
    /**
     * Only seeds viewModel.commentCount in initView; later count changes come from the view model.
     */
    private val mTotal by lazy { arguments?.getInt("totalNum") ?: 0 }
    private val chapterIndex by lazy { arguments?.getInt("chapter_index") ?: 0 }
    private val fromPage by lazy { arguments?.getString("from_page") ?: "" }

    /**
     * Created on the first tap of the comment bar, then reused, with the ids and paragraph written
     * into it again on every tap.
     */
    private var reviewRequest: BookDuanReviewRequestBean? = null
    private var replyText: String? = null
    /**
     * Set to -1 together with addCommentInPos when a new top-level comment is started rather than
     * a reply at a list position.
     */
    var addCommentOutPos: Int = 0
    var addCommentInPos: Int = 0

    // Set while the replies of a comment are being loaded
    var pending: Boolean = false
    private var adapter: CommentQuickAdapter? = null

    /**
     * The dialog takes 65% of the screen height, e.g. a 2000 px screen gives 1300 px.
     */
    override var dialogHeight: Int = (AppTool.getScreenHeight() * 0.65f).toInt()

    var pendingText: String = ""

    override fun getLayoutId(): Int {
        return R.layout.reading_paragraph_comment_dialog
    }

    override fun initView() {
        bindingView.let {
            it.lifecycleOwner = this
            it.presenter = this
            it.viewModel = viewModel
        }
        // The value is set before observing, so the first delivery to the observer already shows
        // the argument total in the title.
        viewModel.commentCount.value = mTotal
        viewModel.commentCount.observe(this)
        {
            // If the fragment has no context, the format string is "" and the title becomes empty.
            bindingView.titleView.text = String.format(context?.resources?.getString(R.string.reader_book_comment_text)
                    ?: "", viewModel.commentCount.value)
        }
        bindingView.refreshLayout.setOnRefreshLoadMoreListener(this)

        // The adapter is given the view model's own commentList, so list changes made by the view
        // model show only after notifyDataSetChanged.
        adapter = CommentQuickAdapter(R.layout.comment_out_item, viewModel.commentList)
        bindingView.commentList.adapter = adapter

        // Taps on these child views go to onItemChildClick; the content text and view_longClick
        // also take long presses.
        adapter?.addChildClickViewIds(
                R.id.circleImageView_userHead,
                R.id.view_longClick,
                R.id.textView_likeNum,
                R.id.textView_commentReply,
                R.id.textView_commentContent
        )
        adapter?.setOnItemChildClickListener(this)

        adapter?.addChildLongClickViewIds(R.id.textView_commentContent, R.id.view_longClick)
        adapter?.setOnItemChildLongClickListener(this)

        // Runs after the adapter exists; any earlier call would do nothing because of the
        // null-safe calls.
        setReplyItemClick()
    }

    /**
     * isAutoload is ignored, so every load is a full refresh.
     */
    override fun loadData(isAutoload: Boolean) {
        setRefreshData()
    }

    /**
     * Reached through the binding's presenter, which initView sets to this fragment.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            AppTool.singleClick(v) {
                when (v.id) {
                    R.id.relativeLayout_commentView -> {
                        replyText = ""
                        if (reviewRequest == null) {
                            reviewRequest = BookDuanReviewRequestBean()
                        }
                        reviewRequest?.bookId = mBookId
                        reviewRequest?.contentId = mContentId
                        reviewRequest?.paragraph = paragraph
                        reviewRequest?.paragraphIndex = paragraphIndex.toString()


                        if (UserUtils.isLogin()) {
                            // Both positions set to -1 mark the new comment as top level.
                            addCommentInPos = -1
                            addCommentOutPos = -1
                            // 弹出回复评论
                            showReplyDialog("", "0", -1)
                        } else {
                            startFlashOrSimpleLogin()
                        }
                    }
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.circleImageView_userHead -> {
                val userId = viewModel.commentList[position]?.userInfo?.userId
                userId?.length
            }

            R.id.view_longClick, R.id.textView_commentReply, R.id.textView_commentContent -> {
                if (UserUtils.isLogin()) {
                    // Replying to a top-level comment passes its id as the target and its row
                    // position as the index.
                    showReplyDialog(viewModel.commentList[position]?.userInfo?.userName, viewModel.commentList[position]?.id, position)
                } else {
                    startFlashOrSimpleLogin()
                }
            }

            R.id.textView_likeNum -> {
                // The heart animation plays on every tap, before the login or already-liked
                // checks; getViewByPosition can return null for a row that is not laid out, hence
                // the nullable cast.
                val periscopeLayout = adapter.getViewByPosition(position, R.id.periscopeLayout_likeIcon) as PeriscopeLayout?
                periscopeLayout?.addHeart()

                if (!TextUtils.isEmpty(mBookId)) {
                    // A null isLike counts as not liked; -1 as the reply position means the
                    // comment itself, and a null like count is sent as 0.
                    if (viewModel.commentList[position]?.isLike != 1) {
                        viewModel.setLikeData(viewModel.commentList[position]?.id, position, -1, viewModel.commentList[position]?.totalLikeNum
                                ?: 0) {
                            if (it) {
                                ToastUtils.showShort(getString(R.string.like_success_text))
                                this@BookCommentDialogFragment.adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // Only the author of a comment gets the delete dialog; returning true consumes the long
        // press, so no click follows it.
        if (UserUtils.getUserId() == viewModel.commentList[position]?.userId) {
            showDeleteDialog(viewModel.commentList[position]?.id, position, -1)
            return true
        }
        return false
    }

    @SuppressLint("RestrictedApi")
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The header and footer close at once instead of waiting for the request to finish.
        bindingView.refreshLayout.closeHeaderOrFooter()
        if (viewModel.hasMore.get()) {
            viewModel.getDataListLoadMore(mBookId, mContentId, paragraphIndex, 1) {
                this@BookCommentDialogFragment.adapter?.notifyDataSetChanged()
            }
        } else {
            // With no further pages, the footer switches to its no-more-data state and no request
            // is made.
            bindingView.refreshLayout.finishLoadMore().refreshFooter?.setNoMoreData(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        setRefreshData()
        bindingView.refreshLayout.closeHeaderOrFooter()
    }

    override val gravity: Int = Gravity.BOTTOM

    override val animStyle: Int? = R.style.dialogBottomScaleAnim

    fun setRefreshData() {
        viewModel.getDataListRefresh(mBookId, mContentId, paragraphIndex, 1) {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * A no-argument wrapper for the click handlers; requireContext throws if the fragment is
     * detached.
     */
    fun startFlashOrSimpleLogin() {
        startFlashOrSimpleLogin(requireContext())
    }


    /**
     * 弹出回复评论
     */
    fun showReplyDialog(userName: String?, toId: String?, index: Int) {
        activity?.let { activity ->
            val fm = activity.supportFragmentManager
            // A fresh reply dialog is shown each time; the name to answer goes in the arguments
            // and the typed text comes back through submitListener.
            val dialog = CommentReplyBottomDialogFragment()
            val bundle = Bundle()
            bundle.putString("commentName", userName)
            dialog.arguments = bundle
            dialog.submitListener = { inputContent ->
                viewModel.addCommentData(mBookId, mContentId, inputContent, toId, paragraphIndex, userName, index) {
                    if (it) {
                        // An index of -1 means a new top-level comment, so the list scrolls to the
                        // top; replies keep the scroll position.
                        if (index == -1) {
                            bindingView.commentList.smoothScrollToPosition(0)
                        }
                    }
                    // The list is redrawn whether or not the request succeeded.
                    adapter?.notifyDataSetChanged()
                }
            }
            dialog.show(fm, "CommentReplyBottomDialogFragment")
        }
    }

    fun setReplyItemClick() {
        adapter?.setOnUserHeadClick {

        }
        // For a nested reply, the name and target id come from children[replyPosition], and the
        // index is the parent's row; if the parent is no longer in the list, indexOf gives -1 and
        // the reply is handled like a top-level one, scroll included.
        adapter?.setOnContentClick { bookCommentBean, replyPosition ->
            if (UserUtils.isLogin()) {
                showReplyDialog(
                        bookCommentBean?.children?.get(replyPosition)?.userInfo?.userName,
                        bookCommentBean?.children?.get(replyPosition)?.id,
                        viewModel.commentList.indexOf(bookCommentBean)
                )
            } else {
                startFlashOrSimpleLogin()
            }
        }
        adapter?.setOnLikeClick { bookCommentBean, replyPosition ->
            if (bookCommentBean?.children?.get(replyPosition)?.isLike == 1) {
                return@setOnLikeClick
            }
            if (viewModel.commentList.indexOf(bookCommentBean) != -1) {
                if (!TextUtils.isEmpty(mBookId)) {
                    viewModel.setLikeData(
                            bookCommentBean?.children?.get(replyPosition)?.id,
                            viewModel.commentList.indexOf(bookCommentBean),
                            replyPosition, bookCommentBean?.children?.get(replyPosition)?.totalLikeNum
                            ?: 0
                    ) {
                        // This callback's argument is not checked, so the toast and redraw follow
                        // every completion.
                        ToastUtils.showShort(getString(R.string.like_success_text))
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
        adapter?.setOnOpenReplyClick {
            if (it != null) {
                if (viewModel.commentList.indexOf(it) != -1) {
                    // pending allows only one reply load at a time: it is set once the request is
                    // started and cleared in the request's callback.
                    if (pending != true) {
                        if (!TextUtils.isEmpty(mBookId)) {
                            viewModel.getCommentReplyList(
                                    it.id?.toIntOrNull() ?: 0,
                                    mBookId,
                                    viewModel.commentList.indexOf(it)
                            ) {
                                pending = false
                                adapter?.notifyDataSetChanged()
                            }
                        }
                        pending = true
                    }
                }
            }
        }
        // A long press on a nested reply passes both the parent row and the reply position to the
        // delete dialog.
        adapter?.setOnReplyLongClick { detailId, bookCommentBean, replyPosition, commentPosition ->
            showDeleteDialog(detailId, commentPosition, replyPosition)
        }
    }

    /**
     * replyPosition -1 deletes a top-level comment; any other value deletes that reply under
     * commentPosition.
     */
    fun showDeleteDialog(detailId: String?, commentPosition: Int, replyPosition: Int) {
        activity?.let { activity ->
            val fm = activity.supportFragmentManager
            val dialog = CommentDelBottomDialogFragment()
            // Deletion is requested only through the dialog's dismissCallback, with the detail id
            // parsed to an integer, or 0 if it cannot be parsed.
            dialog.dismissCallback = {
                viewModel.delCommentData(mBookId, detailId?.toIntOrNull() ?: 0, commentPosition, replyPosition) {
                    adapter?.notifyDataSetChanged()
                }
            }
            dialog.show(fm, "CommentDelBottomDialogFragment")
        }
    }

}
