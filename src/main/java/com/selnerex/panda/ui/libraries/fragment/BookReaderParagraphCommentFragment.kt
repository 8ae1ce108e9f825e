/*
 * Shows a bottom sheet that lists the comments on one paragraph of a book chapter. From it the
 * user can page through the comments, like them, reply to them, post new paragraph comments and
 * delete their own. onViewCreated reads the book, content, paragraph and starting count from the
 * arguments, binds mCommentListRead to the list through setMessageBoardlistAdapter, then calls
 * getData to request page 1 and wire the item listeners. Every request passes this fragment as its
 * listener, and onSuccessful branches on the onWhat code to update mCommentListRead, the title
 * count and the adapter. Positions saved before a request are read back when its response arrives,
 * so only one pending action of each kind is tracked at a time.
 */
package com.selnerex.panda.ui.libraries.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.comment.BookCommentBottomDialog
import com.tellefen.common.comment.BookCommentDelBottomDialog
import com.tellefen.common.comment.BookReplyCommentBottomDialog
import com.tellefen.common.interfacebehavior.DuanReviewReplayListener
import com.tellefen.common.network.Environment
import com.tellefen.common.network.SubscriberListener
import com.tellefen.common.network.dynamic.DynamicHttpClient
import com.tellefen.common.network.dynamic.request.DynamicBodyRequest
import com.tellefen.common.network.libraries.BookNestHttpClient
import com.tellefen.common.network.libraries.request.AddComments
import com.tellefen.common.network.libraries.request.AddCommentsRequestBean
import com.tellefen.common.network.libraries.request.BookDuanReviewRequestBean
import com.tellefen.common.network.libraries.request.FindReplyCommentBean
import com.tellefen.common.network.libraries.request.FindReplyCommentRequestBean
import com.tellefen.common.network.libraries.request.ParagraphChapterNumRequestBean
import com.tellefen.common.network.libraries.request.ReadBookCommentBean
import com.tellefen.common.network.libraries.request.ReaderBookGiveLikeRequestBean
import com.tellefen.common.utils.JsonUtils
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.report.UMStatisticsReportUtils
import com.tellefen.common.view.PeriscopeLayout
import com.tellefen.home.dialog.BaseHomeDialogFragment
import com.tellefen.model.home.MainListDataBean
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.manager.MMKVUserManager
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.adapter.DuanReviewAdapter
import com.selnerex.panda.ui.user.activity.UserPersonalHomeActivity
import com.selnerex.widget.refresh.MySmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

import org.greenrobot.eventbus.EventBus

/**
 * Implements the request listener, the click listener, the adapter's reply, like and see-more
 * callbacks, and the publish and delete callbacks of the two bottom dialogs. Each of those
 * components therefore reports back into this one instance and its shared fields.
 */
class BookReaderParagraphCommentFragment : BaseHomeDialogFragment(), SubscriberListener<Any>,
    View.OnClickListener, DuanReviewReplayListener, BookCommentBottomDialog.PublishCommentView, BookCommentDelBottomDialog.MyMessageItemClickView {

    /**
     * Keys the caller puts in the arguments bundle; onViewCreated reads each one with the matching
     * getString or getInt.
     */
    companion object {
        var CONTENT_ID = "content_id"
        var PARAGRAPH_INDEX = "paragraph_index"
        var PARAGRAPH = "paragraph"
        var TOTAL_NUM = "totalNum"
        var CHAPTER_INDEX = "chapter_index"
    }

    /**
     * Child index of the reply being liked; the reply-like response reads it together with
     * duanReviewGiveLikePosition.
     */
    private var childPostion: Int = 0
    /**
     * Row of the top-level comment last liked, tapped or expanded. The like and find-reply
     * response branches use it to pick which row to update.
     */
    private var duanReviewGiveLikePosition: Int = 0
    private var mBookReplyCommentBottomDialog: BookReplyCommentBottomDialog? = null
    /**
     * Page 1 replaces this list and later pages append to it. New top-level comments are inserted
     * at index 0, and setList pushes it to the adapter after each change.
     */
    private var mCommentListRead= mutableListOf<ReadBookCommentBean>()//当前选中段评论列表
    /**
     * Server id of the comment to delete. messageItemClick sends it once the user confirms in the
     * delete dialog.
     */
    private var mDelCommentId: Int = 0
    private var content_id: String? = null
    private var duanReviewAdapter: DuanReviewAdapter? = null
    private var paragraph: String? = null
    private var bookCommentDelBottomDialog: BookCommentDelBottomDialog? = null
    /**
     * Child index of the reply to delete, or -1 when the whole top-level comment at mOutDelPos is
     * deleted.
     */
    private var mInDelPos: Int = 0
    private var mOutDelPos: Int = 0
    /**
     * Name of the user being replied to. When not empty, it is copied into parentUserName of the
     * reply the server returns.
     */
    var mCommentName: String = ""
    private var paragraph_index: String? = null
    /**
     * Id of the comment a reply attaches to. It is set when a reply is started and cleared to an
     * empty string after add, save and delete responses and when a top-level comment is started.
     */
    private var parentId: String? = null

    /**
     * Positions handed back by the reply dialog through sendComment. When both are -1 the text is
     * a new paragraph comment; otherwise addCommentOutPos is the row the reply goes under.
     */
    var addCommentInPos = 0
    var addCommentOutPos = 0

    /**
     * Created on the first tap of the comment bar in onClick. Until then it is null, so
     * addDuanReview's setters do nothing.
     */
    private var bookDuanReviewRequestBean: BookDuanReviewRequestBean? = null

    /**
     * 1-based page to request next. For example, with mPages at 3, two load-more pulls fetch pages
     * 2 and 3, and a third pull only shows the no-more-data footer.
     */
    private var mPageNum = 1
    private val mPageSize = 10

    /**
     * Count shown in the title as "(n)". It is seeded from TOTAL_NUM, replaced by the server total
     * on each list page, and moved by one on add and delete.
     */
    private var mTotal: Int = 0
    /**
     * Starts at 1, so a load-more pull before any list response shows no more data instead of
     * requesting page 2.
     */
    private var mPages: Int = 1
    /**
     * Sent as chapterIndex in the event posted whenever the paragraph's comment count changes.
     */
    private var mChapterIndex: Int = 0

    private var mBookId: String? = null
    /**
     * Argument key for the book id, read in onViewCreated like the companion keys.
     */
    var BOOK_ID = "bookId"


    /**
     * Keeps the base class's dialog and only sets its window animation to BottomShowAnimation. The
     * !! requires super to return a non-null dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window: Window? = dialog!!.window
        val attributes: WindowManager.LayoutParams? = window?.attributes
        attributes?.windowAnimations= R.style.BottomShowAnimation
        return dialog
    }

    /**
     * Runs on every start. It makes the window full width and as tall as its content, removes the
     * decor padding and pins the window to the bottom, so the sheet sits flush against the bottom
     * edge.
     */
    override fun onStart() {
        super.onStart()
        if(dialog!=null){
            dialog!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if(dialog!=null){
            dialog!!.window?.decorView?.setPadding(0, 0, 0, 0)
        }
        val window = dialog?.window
        val wl: WindowManager.LayoutParams? = window?.attributes
        wl?.gravity = Gravity.BOTTOM
        if(dialog!=null){
            // Assigning the attributes back to the window applies the gravity change made on wl.
            dialog!!.window?.attributes=wl
        }
    }


    @SuppressLint("RestrictedApi")
    private fun getData() {
        requireView().findViewById<TextView>(R.id.textView_commentCountTitle)?.text = getString(R.string.reader_all_paragraph_comment_text) + "(" + mTotal + ")"
        // With mPageNum at 1, the first response replaces the list instead of appending to it.
        mPageNum = 1
        getCommentlist()
        requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_bookReaderParagraph)?.setOnLoadMoreListener(object :
            OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances the page before the request, so getCommentlist asks for the next page.
                // Once mPageNum reaches mPages, no further request is made.
                if (mPageNum < mPages) {
                    mPageNum++
                    getCommentlist()
                } else {
                    requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_bookReaderParagraph)?.finishLoadMore()?.refreshFooter?.setNoMoreData(true)
                }
            }
        })
        // Only taps on these child ids reach the listener below, which switches on the tapped
        // view's id.
        duanReviewAdapter?.addChildClickViewIds(
            R.id.textView_commentLikeTotal,
            R.id.circleImageView_headPicture,
            R.id.textView_commentReply,
            R.id.view_longClick,
            R.id.textView_commentContent,
        )
        // Every child tap stores its row in duanReviewGiveLikePosition before the switch. That way
        // a like response always updates the row that was tapped last.
        duanReviewAdapter?.setOnItemChildClickListener { adapter, view, position ->
            duanReviewGiveLikePosition = position
            when (view.id) {
                R.id.textView_commentLikeTotal -> {
                    (adapter?.getViewByPosition(position, R.id.periscopeLayout_likeIcon) as PeriscopeLayout?)?.addHeart()
                    // The heart animation plays on every tap, but a like is sent only when isLike
                    // is not 1. On success, the response branch sets isLike to 1 and adds one to
                    // totalLikeNum.
                    if (mCommentListRead[position].isLike != 1) {
                        val readerBookGiveLikeRequestBean = ReaderBookGiveLikeRequestBean()
                        readerBookGiveLikeRequestBean.commentId = mCommentListRead[position].id
                        readerBookGiveLikeRequestBean.type = 1
                        BookNestHttpClient.getInstance().addCommentLike(mContext, comp, this, Environment.LIBRARIES_READER_BOOK_ADD_COMMENT_LIKE, readerBookGiveLikeRequestBean)
                    }
                }
                R.id.circleImageView_headPicture -> {
                    val intent = Intent(context, UserPersonalHomeActivity::class.java)
                    // The user id is passed as a string, built by concatenating it with an empty
                    // string.
                    intent.putExtra("mUserId", "" + mCommentListRead[position].userId)
                    startActivity(intent)
                }
                // The reply label, the comment text and the long-click area all open the reply
                // dialog for this row.
                R.id.textView_commentReply, R.id.textView_commentContent, R.id.view_longClick -> {
                    UMStatisticsReportUtils.instance.commentClickReprot("yueduqi", activity)
                    // The row's id becomes the parent, so issueComment posts the reply under this
                    // comment.
                    parentId = mCommentListRead[position].id.toString()
                    if (UserUtils.isLogin()) {
                        // The reply dialog is created on first use and reused after that, sharing
                        // one instance with onClick and duanReviewReplayComment.
                        if (mBookReplyCommentBottomDialog == null) {
                            mBookReplyCommentBottomDialog = context?.let { BookReplyCommentBottomDialog(it, this) }
                        }
                        mBookReplyCommentBottomDialog?.setCommentName(mCommentListRead[position].userInfo.userName)
                        // The dialog hands these positions back through sendComment. An out
                        // position of this row with an in position of -1 sends a reply to the
                        // top-level comment.
                        mBookReplyCommentBottomDialog?.setPos(position, -1)
                        mBookReplyCommentBottomDialog?.show()
                    } else {
                        // Users who are not logged in are sent to the login flow, and no dialog
                        // opens.
                        startFlashOrSimpleLogin()
                    }
                }
            }
        }
        duanReviewAdapter?.addChildLongClickViewIds(R.id.textView_commentContent, R.id.view_longClick)
        // Only the author can start a delete; the check compares user ids as strings. The -1 in
        // mInDelPos makes the delete response remove the whole row, not a reply.
        duanReviewAdapter?.setOnItemChildLongClickListener { adapter, view, position ->
            val tipLayout = adapter?.getViewByPosition(position, R.id.textView_commentContent)
            if (UserUtils.getUserId() == "" + mCommentListRead[position].userId) {
                mOutDelPos = position
                mInDelPos = -1
                mDelCommentId = mCommentListRead[position].id
                showPopWindows(tipLayout, mCommentListRead[position].id)
            }
            // The long press is consumed only when the delete dialog is shown. The same view is
            // also registered for clicks, so the reply handler runs on release otherwise.
            UserUtils.getUserId() == "" + mCommentListRead[position].userId
        }
    }

    /**
     * Requests page mPageNum of the paragraph's comments with commentType 1 and a page size of
     * mPageSize (10). Results come back through onSuccessful or onFail.
     */
    private fun getCommentlist() {
        var dynamicBodyRequest = DynamicBodyRequest()
        dynamicBodyRequest.bookId = mBookId
        dynamicBodyRequest.commentType = 1
        dynamicBodyRequest.pageNum = mPageNum
        dynamicBodyRequest.pageSize = mPageSize
        dynamicBodyRequest.childNum = 2
        dynamicBodyRequest.content_id = content_id
        dynamicBodyRequest.paragraph_index = paragraph_index
        BookNestHttpClient.getInstance().paragraphList(mContext, comp, this, dynamicBodyRequest)
    }

    private fun initView() {
        // Pull-to-refresh is turned off, so the layout is used only for load-more paging.
        requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_bookReaderParagraph)?.setEnableRefresh(false)
        // onClick has no branch for reader_comment_root, so a click there only reaches
        // Tracker.onClick.
        requireView().findViewById<RelativeLayout>(R.id.relativeLayout_commentView)?.setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.reader_comment_root)?.setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.closeLl)?.setOnClickListener(this)
    }

    /**
     * Fills a reply returned by the server with the local user's name, avatar, identity and VIP
     * rank so it can be shown at once. Both user ids fall back to "0" when UserUtils returns an
     * empty id.
     */
    private fun setUserInfoBean(bean: ReadBookCommentBean) {
        bean.convertCreatetime = getString(R.string.just_text)
        bean.userId = if (!TextUtils.isEmpty(UserUtils.getUserId())) UserUtils.getUserId() else "0"
        var userInfo: ReadBookCommentBean.UserInfoBean = ReadBookCommentBean().UserInfoBean()
        if (!TextUtils.isEmpty(UserUtils.getUserId())) {
            userInfo.userId = UserUtils.getUserId()
        } else {
            userInfo.userId = "0"
        }
        userInfo.headimgurl = AccountBean.userAvatar
        userInfo.userName = AccountBean.userNickname
        userInfo.identity = MMKVUserManager.getInstance().getUserIdentity()
        userInfo.vipRank= MMKVUserManager.getInstance().getUserVipRank()
        bean.userInfo = userInfo
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_reader_comment_dialog, container, false)
    }


    /**
     * Order matters here: the arguments must be read before initView, the adapter and getData use
     * them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBookId = arguments?.getString(BOOK_ID)
        content_id = arguments?.getString(CONTENT_ID)
        paragraph_index = arguments?.getString(PARAGRAPH_INDEX)
        paragraph = arguments?.getString(PARAGRAPH)
        // getInt defaults to 0 when the key is absent, and the elvis operator covers a null
        // arguments bundle.
        mTotal = arguments?.getInt(TOTAL_NUM, 0) ?: 0
        mChapterIndex = arguments?.getInt(CHAPTER_INDEX, 0) ?: 0
        initView()
        requireView().findViewById<TextView>(R.id.paragraph_comment)?.text = paragraph
        setMessageBoardlistAdapter()
        getData()
    }

    /**
     * The adapter is created once over mCommentListRead, with this fragment as its third argument.
     * Later list changes reach it through setList or notifyDataSetChanged.
     */
    private fun setMessageBoardlistAdapter() {
        requireView().findViewById<RecyclerView>(R.id.recycleView_commentList)?.layoutManager = LinearLayoutManager(mContext)
        if (duanReviewAdapter == null) {
            duanReviewAdapter = DuanReviewAdapter(R.layout.bookreade_duan_review_item, mCommentListRead, this)
        }
        requireView().findViewById<RecyclerView>(R.id.recycleView_commentList)?.adapter = duanReviewAdapter
    }

    /**
     * 操作失败
     */
    override fun onFail(t: String?, onWhat: Int, reserved: Map<String, String>?) {
        // Only stops the header or footer spinner. The list, the counters and mPageNum are left as
        // they were.
        requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_bookReaderParagraph)?.closeHeaderOrFooter()
    }


    /**
     * Runs when the delete dialog is confirmed and sends the delete for mDelCommentId. The
     * DYNAMIC_COMMENT_DEL branch of onSuccessful then removes the entry at mOutDelPos and
     * mInDelPos.
     */
    override fun messageItemClick() {
        DynamicHttpClient.getInstance()
            .delDynamicComment(context, comp, this, false, mDelCommentId.toString() + "", 2)

    }

    /**
     * Records which comment to delete and where it sits, as a row plus a child index or -1, then
     * opens the delete dialog.
     */
    override fun setDelView(view: View, delCommentId: Int, outDelPos: Int, inDelPos: Int) {
        mOutDelPos = outDelPos
        mInDelPos = inDelPos
        mDelCommentId = delCommentId
        showPopWindows(view, delCommentId)
    }

    /**
     * Creates the delete dialog on first use, with this fragment as its callback, then shows it.
     */
    private fun showPopWindows(tipLayout: View?, delCommentId: Int) {
        if (bookCommentDelBottomDialog == null) {
            context?.let { BookCommentDelBottomDialog(it, this) }.also { bookCommentDelBottomDialog = it }
        }
        bookCommentDelBottomDialog?.show()
    }

    /**
     * For example, positions (-1, -1) call addDuanReview, and (3, 0) call issueComment for a reply
     * under row 3. Nothing is sent when mBookId is null or empty, because TextUtils.isEmpty treats
     * both as empty.
     */
    override fun sendComment(comment: String, addCommentOutPos: Int, addCommentInPos: Int, commentName: String?) {
        this.mCommentName = commentName ?: ""
        this.addCommentOutPos = addCommentOutPos
        this.addCommentInPos = addCommentInPos
        if (!TextUtils.isEmpty(mBookId)) {
            if (addCommentOutPos == -1 && addCommentInPos == -1) {
                addDuanReview(comment)
            } else {
                issueComment(commentName ?: "", comment)
            }
        }
    }

    /**
     * Sends the bean that onClick filled with the book, content and paragraph fields, now with the
     * text added. The SAVE_PARAGRAPH branch of onSuccessful handles the response.
     */
    private fun addDuanReview(comment: String) {
        bookDuanReviewRequestBean?.commentType = 1
        bookDuanReviewRequestBean?.content = comment
        BookNestHttpClient.getInstance().saveParagraph(mContext, comp, this, Environment.LIBRARIES_READERBOOK_SAVE_PARAGRAPH, bookDuanReviewRequestBean)
    }

    /**
     * Posts a reply under parentId with the book, paragraph and content fields. The ADD_COMMENTS
     * branch of onSuccessful inserts what the server returns.
     */
    private fun issueComment(commentName: String, comment: String) {
        val addComments = AddCommentsRequestBean()
        addComments.bookId = mBookId
        addComments.commentType = 1
        addComments.content = comment
        addComments.parent_id = parentId
        addComments.paragraph = paragraph
        addComments.paragraph_index = paragraph_index
        addComments.dynamicId = ""
        addComments.content_id = content_id
        addComments.dynamicId = ""
        BookNestHttpClient.getInstance().addComments(mContext, comp, this, Environment.LIBRARIES_READERBOOK_ADD_COMMENTS, addComments)
    }

    /**
     * Replying to a child reply still uses the top-level comment's id as the parent. Only the
     * displayed name and the child position come from the child.
     */
    override fun duanReviewReplayComment(position: Int, childPosition: Int, childrenBeanRead: ReadBookCommentBean) {
        UMStatisticsReportUtils.instance.commentClickReprot("yueduqi", activity)
        parentId = mCommentListRead[position].id.toString()
        if (UserUtils.isLogin()) {
            if (mBookReplyCommentBottomDialog == null) {
                mBookReplyCommentBottomDialog = context?.let { BookReplyCommentBottomDialog(it, this) }
            }
            mBookReplyCommentBottomDialog?.setCommentName(mCommentListRead[position].children.get(childPosition).userInfo.userName)
            mBookReplyCommentBottomDialog?.setPos(position, childPosition)
            mBookReplyCommentBottomDialog?.show()
        } else {
            startFlashOrSimpleLogin()
        }
    }

    /**
     * Both positions are stored before the request so the response can mark the right child as
     * liked.
     */
    override fun duanReviewReplayGiveLike(position: Int, childPosition: Int, childrenBeanRead: ReadBookCommentBean) {
        duanReviewGiveLikePosition = position
        childPostion = childPosition
        val readerBookGiveLikeRequestBean = ReaderBookGiveLikeRequestBean()
        readerBookGiveLikeRequestBean.commentId = mCommentListRead[position].children.get(childPosition).id
        readerBookGiveLikeRequestBean.type = 1
        BookNestHttpClient.getInstance().addCommentLike(mContext, comp, this, Environment.LIBRARIES_READER_BOOK_ADD_COMMENT_REPLAY_LIKE, readerBookGiveLikeRequestBean)
    }

    /**
     * The page size is set to the row's totalCommentNum, so one page can hold all of its replies.
     * For example, a count of 7 asks for page 1 with 7 rows, and the response appends those rows
     * to the row's children.
     */
    override fun duanReviewSeeMore(position: Int, childPosition: Int, childrenBeanRead: ReadBookCommentBean) {
        duanReviewGiveLikePosition = position
        var findReplyCommentRequestBean = FindReplyCommentRequestBean()
        findReplyCommentRequestBean.childNum = 2
        findReplyCommentRequestBean.pageNum = 1
        findReplyCommentRequestBean.pageSize = mCommentListRead[position]!!.totalCommentNum
        findReplyCommentRequestBean.parentId = "" + mCommentListRead[position].id
        BookNestHttpClient.getInstance().findReplyComment(mContext, comp, this, Environment.LIBRARIES_READER_BOOK_FIND_REPLY_COMMENT, findReplyCommentRequestBean)
    }

    /**
     * Tracker.onClick is called before the switch, so every click is recorded whichever branch
     * runs.
     */
    override fun onClick(v: View) {
        Tracker.onClick(v)
        when (v.id) {
            R.id.closeLl -> {
                dismissAllowingStateLoss()
            }
            R.id.relativeLayout_commentView -> {
                UMStatisticsReportUtils.instance.commentClickReprot("yueduqi", activity)
                // A new top-level comment has no parent. The request bean is filled before the
                // login check so that addDuanReview has the paragraph fields.
                parentId = ""
                if (bookDuanReviewRequestBean == null) {
                    bookDuanReviewRequestBean = BookDuanReviewRequestBean()
                }
                bookDuanReviewRequestBean?.bookId = mBookId
                bookDuanReviewRequestBean?.contentId = content_id
                bookDuanReviewRequestBean?.paragraph = paragraph
                bookDuanReviewRequestBean?.paragraphIndex = paragraph_index
                if (UserUtils.isLogin()) {
                    addCommentOutPos = -1
                    addCommentInPos = -1
                    if (mBookReplyCommentBottomDialog == null) {
                        context?.let { BookReplyCommentBottomDialog(it, this) }.also { mBookReplyCommentBottomDialog = it }
                    }
                    mBookReplyCommentBottomDialog?.setCommentName("")
                    // Positions (-1, -1) come back through sendComment and route the text to
                    // addDuanReview instead of issueComment.
                    mBookReplyCommentBottomDialog?.setPos(-1, -1)
                    mBookReplyCommentBottomDialog?.show()
                } else {
                    startFlashOrSimpleLogin()
                }
            }
        }
    }

    private fun startFlashOrSimpleLogin() {
        com.tellefen.common.flash.startFlashOrSimpleLogin(requireContext())
    }

    /**
     * Closes the spinner first, then handles the response whose onWhat matches.
     */
    override fun onSuccessful(data: Any, onWhat: Int, reserved: Map<String, String>?) {
        requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_bookReaderParagraph)?.closeHeaderOrFooter()
        when {
            onWhat == Environment.READER_PARAGRAPH_LIST -> {
                data as MainListDataBean<ReadBookCommentBean>
                // An empty or null page returns early, leaving the list, mPageNum and mPages
                // unchanged.
                if (data.rows == null || data.rows.size == 0) {
                    return
                }
                // The server's page number overwrites mPageNum, so the next load-more continues
                // from the page actually returned.
                mPageNum = data.current
                mPages = data.pages
                mTotal = data.total
                requireView().findViewById<TextView>(R.id.textView_commentCountTitle)?.text = getString(R.string.reader_all_paragraph_comment_text) + "(" + mTotal + ")"
                if (mPageNum == 1) {
                    // Page 1 swaps in the response's list, and the setList below hands that new
                    // list to the adapter.
                    mCommentListRead = data.rows
                } else {
                    mCommentListRead.addAll(data.rows)
                }
                duanReviewAdapter?.setList(mCommentListRead)
            }
            onWhat == Environment.LIBRARIES_READERBOOK_ADD_COMMENTS -> {
                parentId = ""
                ToastUtils.showShort(getString(R.string.reply_comment_success_text))
                data as ReadBookCommentBean?
                if (data != null) {
                    if (!TextUtils.isEmpty(mCommentName)) {
                        data.parentUserName = mCommentName
                    }
                    setUserInfoBean(data)
                    // An out position of -1 puts the returned comment at the top as a new row. It
                    // then raises the count and posts a ParagraphChapterNumRequestBean with the
                    // book, content and chapter index on the default EventBus.
                    if (addCommentOutPos == -1) {
                        mCommentListRead.add(0, data)
                        mTotal = mTotal.plus(1)
                        requireView().findViewById<TextView>(R.id.textView_commentCountTitle)?.text = getString(R.string.reader_all_paragraph_comment_text) + "(" + mTotal + ")"
                        var paragraphChapterNumRequestBean = ParagraphChapterNumRequestBean()
                        paragraphChapterNumRequestBean.bookId = mBookId
                        paragraphChapterNumRequestBean.contentId = content_id
                        paragraphChapterNumRequestBean.chapterIndex = mChapterIndex
                        EventBus.getDefault().post(paragraphChapterNumRequestBean)
                        requireView().findViewById<RecyclerView>(R.id.recycleView_commentList)?.scrollTo(0, 0)
                    } else {
                        // The reply is added only when addCommentOutPos is inside the list. It
                        // goes at the front of that row's children, and a new list is created when
                        // children is null.
                        if (mCommentListRead != null && mCommentListRead.size > 0 && addCommentOutPos < mCommentListRead.size) {
                            val book = mCommentListRead[addCommentOutPos]
                            if (book.children != null) {
                                book.children.add(0, data)
                            } else {
                                book.children = mutableListOf(data)
                            }
                        }
                    }
                    duanReviewAdapter?.setList(mCommentListRead)
                }
            }
            onWhat == Environment.LIBRARIES_READERBOOK_SAVE_PARAGRAPH -> {
                parentId = ""
                ToastUtils.showShort(getString(R.string.add_comment_success_text))
                // Converts the response to JSON and parses it back as AddComments, then copies its
                // fields into a new row. The three numeric fields become 0 when missing.
                val gson = JsonUtils.bean2Json(data)
                var addComments = JsonUtils.json2Bean(gson, AddComments::class.java)
                var markCommentsChildrenBeanRead = ReadBookCommentBean()
                markCommentsChildrenBeanRead.content = addComments?.result?.data?.content
                markCommentsChildrenBeanRead.id = addComments?.result?.data?.id ?: 0
                markCommentsChildrenBeanRead.totalCommentNum = addComments?.result?.data?.totalCommentNum ?: 0
                markCommentsChildrenBeanRead.totalLikeNum = addComments?.result?.data?.totalLikeNum ?: 0
                markCommentsChildrenBeanRead.userId = addComments?.result?.data?.userId
                markCommentsChildrenBeanRead.convertCreatetime = getString(R.string.just_text)
                var userInfo = ReadBookCommentBean().UserInfoBean()
                userInfo.headimgurl = AccountBean.userAvatar
                userInfo.userId = addComments?.result?.data?.userId
                userInfo.userName = AccountBean.userNickname
                userInfo.identity = MMKVUserManager.getInstance().getUserIdentity()
                userInfo.vipRank= MMKVUserManager.getInstance().getUserVipRank()
                markCommentsChildrenBeanRead.userInfo = userInfo
                mCommentListRead.add(0, markCommentsChildrenBeanRead)
                duanReviewAdapter?.setList(mCommentListRead)
                mTotal = mTotal.plus(1)

                requireView().findViewById<TextView>(R.id.textView_commentCountTitle)?.text = getString(R.string.reader_all_paragraph_comment_text) + "(" + mTotal + ")"
                var paragraphChapterNumRequestBean = ParagraphChapterNumRequestBean()
                paragraphChapterNumRequestBean.bookId = mBookId
                paragraphChapterNumRequestBean.contentId = content_id
                paragraphChapterNumRequestBean.chapterIndex = mChapterIndex
                EventBus.getDefault().post(paragraphChapterNumRequestBean)
                requireView().findViewById<RecyclerView>(R.id.recycleView_commentList)?.scrollTo(0, 0)
            }
            onWhat == Environment.LIBRARIES_READER_BOOK_ADD_COMMENT_LIKE -> {
                // Uses the row stored when the like was tapped; isLike becomes 1, so later taps on
                // this row send no further like.
                mCommentListRead[duanReviewGiveLikePosition].isLike = 1
                mCommentListRead[duanReviewGiveLikePosition].totalLikeNum++
                duanReviewAdapter?.notifyDataSetChanged()
            }
            onWhat == Environment.LIBRARIES_READER_BOOK_ADD_COMMENT_REPLAY_LIKE -> {
                mCommentListRead[duanReviewGiveLikePosition].children[childPostion].isLike = 1
                mCommentListRead[duanReviewGiveLikePosition].children[childPostion].totalLikeNum++
                duanReviewAdapter?.notifyDataSetChanged()
            }
            onWhat == Environment.LIBRARIES_READER_BOOK_FIND_REPLY_COMMENT -> {
                data as FindReplyCommentBean
                // The fetched replies are appended to the row's existing children. totalCommentNum
                // and isMore are replaced with the server's values.
                mCommentListRead[duanReviewGiveLikePosition]!!.children.addAll(data.rows)
                mCommentListRead[duanReviewGiveLikePosition].totalCommentNum = data.total
                mCommentListRead[duanReviewGiveLikePosition].isMore = data.isMore
                duanReviewAdapter?.notifyDataSetChanged()
            }
            onWhat == Environment.DYNAMIC_COMMENT_DEL -> {
                parentId = ""
                ToastUtils.showShort(getString(R.string.delete_comment_success))
                // Nothing changes while mTotal is 0. For example, with mOutDelPos 2 and mInDelPos
                // -1, row 2 is removed, mTotal drops by one and the count event is posted.
                if (mTotal > 0) {
                    if (mCommentListRead != null && mCommentListRead.size > 0 && mOutDelPos >= 0 && mOutDelPos < mCommentListRead.size) {
                        val inDelPos = mInDelPos
                        val reviewChildren: MutableList<ReadBookCommentBean>? = mCommentListRead[mOutDelPos]!!.children
                        // An in position of -1, or any in position outside the children list,
                        // removes the whole row. A valid one, such as 1 in a list of three
                        // children, removes only that reply and leaves mTotal unchanged.
                        if (inDelPos == -1 || reviewChildren == null || inDelPos < 0 || inDelPos >= reviewChildren.size) {
                            mCommentListRead.removeAt(mOutDelPos)
                            mTotal = mTotal.minus(1)
                            requireView().findViewById<TextView>(R.id.textView_commentCountTitle)?.text = getString(R.string.reader_all_paragraph_comment_text) + "(" + mTotal + ")"
                            var paragraphChapterNumRequestBean = ParagraphChapterNumRequestBean()
                            paragraphChapterNumRequestBean.bookId = mBookId
                            paragraphChapterNumRequestBean.contentId = content_id
                            paragraphChapterNumRequestBean.chapterIndex = mChapterIndex
                            EventBus.getDefault().post(paragraphChapterNumRequestBean)
                        } else {
                            reviewChildren.removeAt(inDelPos)
                        }
                    }
                    duanReviewAdapter?.setList(mCommentListRead)
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
