/*
 * Shows a bottom-anchored dialog listing the comments on one book, ten top-level comments per
 * page, and lets a logged-in user post comments or replies, like comments, delete their own
 * comments and expand more replies. Every network call passes this fragment as its listener, so
 * results come back through onSuccessful or onFail and are routed by the request tag. The
 * callbacks carry no positions, so each action first stores them in fields: an outer index into
 * mCommentList, and an inner index into that row's children, where -1 means the parent itself. The
 * success branch reads those fields back, patches mCommentList and hands the whole list to the
 * adapter again. Every handler looks up views through requireView, so it needs the fragment's view
 * to exist when a callback arrives.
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
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.comment.BookCommentBottomDialog
import com.tellefen.common.comment.BookCommentDelBottomDialog
import com.tellefen.common.comment.BookReplyCommentBottomDialog
import com.tellefen.common.comment.DynamicCommentQuickAdapter
import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.tellefen.common.network.Environment
import com.tellefen.common.network.MySubscriber
import com.tellefen.common.network.SubscriberListener
import com.tellefen.common.network.dynamic.DynamicHttpClient
import com.tellefen.common.network.dynamic.request.DynamicBodyRequest
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.view.CustomEmptyView
import com.tellefen.common.view.PeriscopeLayout
import com.tellefen.home.dialog.BaseHomeDialogFragment
import com.tellefen.model.dynamic.DynamicCommentBean
import com.tellefen.model.dynamic.DynamicReplyBean
import com.tellefen.model.home.MainListDataBean
import com.tellefen.model.user.UserInfoBean
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.manager.MMKVUserManager
import com.selnerex.panda.R
import com.selnerex.panda.ui.user.activity.UserPersonalHomeActivity
import com.selnerex.widget.refresh.MySmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * 阅读器评论
 */
class BookReaderCommentFragment : BaseHomeDialogFragment(), SubscriberListener<Any?>, View.OnClickListener,
    BookCommentBottomDialog.PublishCommentView, DynamicCommentQuickAdapter.CommentReplyView,
    BookCommentDelBottomDialog.MyMessageItemClickView {
    /**
     * Total comment count shown in the title. Each list page sets it from the server, and
     * onSuccessful changes it by one when a top-level comment is added or deleted.
     */
    var mTotal = 0
    /**
     * Page count from the last list response. Load-more requests another page only while mPageNum
     * is below this value.
     */
    var mPages = 0
    /**
     * Name of the comment being replied to, copied in sendComment. When the add succeeds it
     * becomes the new comment's parentUserName, unless it is null or empty.
     */
    var mCommentName: String? = ""
    /**
     * Filled from the "bookId" argument in onViewCreated. If it is empty, likes, replies, new
     * comments and more-replies requests send nothing, but the list request is still sent.
     */
    private var mBookId: String? = null
    /**
     * Created on the first tap of the comment bar while a context exists, then reused for later
     * taps.
     */
    var mBookCommentBottomDialog: BookCommentBottomDialog? = null
    private var mBookReplyCommentBottomDialog: BookReplyCommentBottomDialog? = null
    /**
     * Blocks openMoreReply from sending a second reply-page request. Every success or failure
     * callback clears it, whatever the tag.
     */
    var isClick: Boolean? = false
    /**
     * One-based page of the top-level list. Load-more increases it before the request, and
     * setAdapterData replaces it with the server's current page.
     */
    private var mPageNum = 1

    /**
     * 记录当前父评论被点击的位置
     */
    var mCommentPos = 0
    var isMoreClick = false

    /**
     * 评论集合
     */
    var mCommentList: MutableList<DynamicCommentBean> = ArrayList()

    /**
     * 新增的评论所在外部位置
     */
    var addCommentOutPos = 0

    /**
     * 新增的评论所在内部位置
     */
    var addCommentInPos = 0

    /**
     * 当前删除的评论id
     */
    var mDelCommentId = 0

    /**
     * 当前删除的外部位置
     */
    var mOutDelPos = 0

    /**
     * 当前删除的内部位置
     */
    var mInDelPos = 0

    /**
     * 当前点赞的外部位置
     */
    var mLikeOutPos = 0

    /**
     * 当前点赞的内部位置
     */
    var mLikeInPos = 0

    /**
     * 当前点赞的数量
     */
    var mLikeNum = 0

    /**
     * 父评论适配器
     */
    var bookCommentQuickAdapter: DynamicCommentQuickAdapter? = null

    /**
     * 删除提示dialog
     */
    var bookCommentDelBottomDialog: BookCommentDelBottomDialog? = null

    /**
     * 获得评论列表
     */
    private fun getGetCommentList() {
        // Asks for ten top-level comments per page, with comment type 2 and childNum 2.
        val request = DynamicBodyRequest()
        request.bookId = mBookId
        request.commentType = 2
        request.pageNum = mPageNum
        request.pageSize = 10
        request.childNum = 2
        // This fragment is the listener, so the page comes back through onSuccessful or onFail.
        DynamicHttpClient.getInstance().getCommentLists(mContext, comp, this, request)
    }

    /**
     * 初始化view
     */
    @SuppressLint("RestrictedApi")
    private fun initView() {
        val smartRefreshLayout = requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_bookReaderComment)
        // Pull-to-refresh is turned off, so the footer's load-more is the only way to page.
        smartRefreshLayout?.setEnableRefresh(false)

        val relativeLayout_commentView = requireView().findViewById<RelativeLayout>(R.id.relativeLayout_commentView)
        // Tapping the comment bar opens the new-comment composer through onClick.
        relativeLayout_commentView?.setOnClickListener(this)

        val reader_comment_root = requireView().findViewById<RelativeLayout>(R.id.reader_comment_root)
        // Giving the root a listener makes it clickable, so taps on empty space stop here. onClick
        // has no branch for this id, so they do nothing.
        reader_comment_root?.setOnClickListener(this)

        val closeLl = requireView().findViewById<LinearLayout>(R.id.closeLl)
        closeLl?.setOnClickListener(this)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycleView_commentList)
        recyclerView?.layoutManager = LinearLayoutManager(mContext)
        // The adapter is kept across view recreation, so it is built only once. It starts with no
        // data and calls back into this fragment through CommentReplyView.
        if (bookCommentQuickAdapter == null) {
            bookCommentQuickAdapter = DynamicCommentQuickAdapter(R.layout.comment_out_item, null, this)
        }
        recyclerView?.adapter = bookCommentQuickAdapter

        smartRefreshLayout?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Example: with mPages 3, pulls request pages 2 and then 3. On the next pull
                // mPageNum is 3, so the footer is closed and marked as having no more data.
                if (mPageNum < mPages) {
                    mPageNum++
                    getGetCommentList()
                } else {
                    requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_bookReaderComment)
                        ?.finishLoadMore()?.refreshFooter?.setNoMoreData(true)
                }
            }
        })
    }

    /**
     *  设置数据
     */
    private fun setAdapterData(bean: MainListDataBean<DynamicCommentBean>?) {
        // The caller passes only non-null beans. The server's current page decides whether rows
        // replace the list (page 1) or are appended (any later page).
        mPageNum = bean!!.current
        mPages = bean.pages
        mTotal = bean.total
        //设置总数
        setTotalView()
        //设置适配器数据
        val adapter = bookCommentQuickAdapter
        if (mPageNum == 1) {
            adapter?.setList(bean.rows)
        } else {
            adapter?.addData(bean.rows)
        }

        // mCommentList takes the list the adapter reports as its data. The handlers below index it
        // with the adapter position i.
        mCommentList = if (adapter?.data != null) {
            adapter?.data!!
        } else {
            ArrayList()
        }

        // All of this setup runs again on every page load, so the child-click and long-click
        // listeners are set again each time.
        adapter?.addChildClickViewIds(
            R.id.circleImageView_userHead, R.id.view_longClick, R.id.textView_likeNum,
            R.id.textView_commentReply, R.id.textView_commentContent
        )

        adapter?.addChildLongClickViewIds(R.id.textView_commentContent, R.id.view_longClick)

        //子布局点击
        adapter?.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.circleImageView_userHead -> {
                    // The profile opens only when the comment carries userInfo. The id passed is
                    // the comment's userId.
                    if (mCommentList[i]?.userInfo != null) {
                        //跳转个人主页
                        val intent = Intent(context, UserPersonalHomeActivity::class.java)
                        intent.putExtra("mUserId", mCommentList[i]?.userId)
                        startActivity(intent)
                    }
                }
                R.id.textView_commentContent, R.id.textView_commentReply, R.id.view_longClick -> {
                    // Content, reply button and long-click area all open the reply composer.
                    // setPos(i, -1) marks a reply to top-level comment i. Users who are not logged
                    // in go to login instead.
                    if (UserUtils.isLogin()) {
                        if (mBookReplyCommentBottomDialog == null) {
                            mBookReplyCommentBottomDialog = context?.let {
                                BookReplyCommentBottomDialog(it, this@BookReaderCommentFragment)
                            }
                        }
                        val userInfo = mCommentList[i].userInfo
                        mBookReplyCommentBottomDialog?.setCommentName(
                            if (userInfo != null) userInfo.userName else "")
                        mBookReplyCommentBottomDialog?.setPos(i, -1)
                        mBookReplyCommentBottomDialog?.show()
                    } else {
                        startFlashOrSimpleLogin()
                    }
                }
                R.id.textView_likeNum -> {
                    // The heart animation plays on every tap. A like request goes out only when
                    // the book id is present and the comment is not already liked (isLike 1).
                    val mPeriscopeLayout = adapter!!.getViewByPosition(
                        i, R.id.periscopeLayout_likeIcon
                    ) as PeriscopeLayout?
                    mPeriscopeLayout?.addHeart()

                    if (!TextUtils.isEmpty(mBookId)) {
                        if (mCommentList[i].isLike != 1) {
                            //点赞
                            mLikeOutPos = i
                            mLikeInPos = -1
                            mLikeNum = mCommentList[i].totalLikeNum
                            DynamicHttpClient.getInstance().setCommentLikeData(
                                context, comp, this@BookReaderCommentFragment, false,
                                "" + mCommentList[i].id.toString(), 1, i, mCommentList[i].totalLikeNum,
                                -1
                            )
                        }
                    }
                }
            }
        }

        adapter?.setOnItemChildLongClickListener { adapter, view, i ->
            if (UserUtils.getUserId() == mCommentList[i]?.userId) {
                mOutDelPos = i
                mInDelPos = -1
                mDelCommentId = mCommentList[i].id
                showDelDialog()
            }
            // The lambda returns the same comparison, so a long press on another user's comment is
            // reported as not handled.
            UserUtils.getUserId() == mCommentList[i]?.userId
        }
    }


    /**
     * 设置评论
     */
    private fun setDynamicComment(content: String?, parentId: String?, totalCommentNum: Int, outPos: Int) {
        // parentId is empty for a top-level comment. Otherwise it is the id of the parent or of
        // the reply being answered, as chosen in sendComment. The result is placed using
        // addCommentOutPos in onSuccessful.
        DynamicHttpClient.getInstance().addDynamicComment(
            context, comp, this@BookReaderCommentFragment, true, mBookId, null,
            null, content, parentId, 2, totalCommentNum, outPos
        )
    }

    /**
     * 点赞数据
     */
    private fun setLikeData() {
        ToastUtils.showShort(getString(R.string.like_success_text))
        // The outer bounds check skips the update if the list no longer has that row. Example:
        // mLikeNum 5 sets the stored totalLikeNum to 6 and isLike to 1.
        if (mLikeOutPos in 0 until mCommentList.size) {
            // A non-negative mLikeInPos with children present updates that reply. Otherwise the
            // top-level comment itself is updated.
            if (mLikeInPos != -1 && mCommentList[mLikeOutPos].children != null) {
                mCommentList[mLikeOutPos].children[mLikeInPos].isLike = 1
                mCommentList[mLikeOutPos].children[mLikeInPos].totalLikeNum = mLikeNum + 1
            } else {
                mCommentList[mLikeOutPos].isLike = 1
                mCommentList[mLikeOutPos].totalLikeNum = mLikeNum + 1
            }
            // The whole list is handed back to the adapter so the row shows the new count.
            bookCommentQuickAdapter?.setList(mCommentList)
        }
    }

    /**
     * 设置总的评论
     */
    private fun setTotalView() {
        val textView_commentCountTitle = requireView().findViewById<TextView>(R.id.textView_commentCountTitle)
        // Example: with mTotal 12 the title ends in "（12）".
        textView_commentCountTitle?.text = getString(R.string.reader_all_book_comment_text) + "（" + mTotal + "）"
        // With zero comments the empty view shows a hint and the user's avatar, or an empty string
        // if there is none. Any other count hides it.
        if (mTotal == 0) {
            requireView().findViewById<CustomEmptyView>(R.id.customEmptyView)
                ?.setNoDataTextResTip(getString(R.string.make_complaints_hint_text), AccountBean.userAvatar ?: "")
        } else {
            requireView().findViewById<CustomEmptyView>(R.id.customEmptyView)?.hide()
        }
    }


    /**
     * 设置自己的信息
     */
    private fun setUserInfoBean(bean: DynamicCommentBean) {
        // Fills the author fields of a just-posted comment from locally stored account data and
        // sets its time to the "just" string. A missing user id becomes "0".
        bean.convertCreatetime = getString(R.string.just_text)
        bean.userId = if (!TextUtils.isEmpty(UserUtils.getUserId())) UserUtils.getUserId() else "0"
        val userInfoBean = UserInfoBean()
        userInfoBean.userId = if (!TextUtils.isEmpty(UserUtils.getUserId())) UserUtils.getUserId() else "0"
        userInfoBean.vipRank = MMKVUserManager.getInstance().userVipRank
        userInfoBean.headimgurl = AccountBean.userAvatar
        userInfoBean.userName = AccountBean.userNickname
        userInfoBean.identity = MMKVUserManager.getInstance().userIdentity
        bean.userInfo = userInfoBean
    }

    /**
     * 显示删除弹框
     */
    private fun showDelDialog() {
        // The dialog is built once, only while a context exists, and then reused.
        if (context != null && bookCommentDelBottomDialog == null) {
            bookCommentDelBottomDialog = context?.let { BookCommentDelBottomDialog(it, this) }
        }
        bookCommentDelBottomDialog?.show()
    }

    /**
     * 跳转登录
     */
    private fun startFlashOrSimpleLogin() {
        startFlashOrSimpleLogin(requireContext())
    }

    /**
     * The delete dialog calls this back on confirm. It deletes mDelCommentId, which the long-press
     * handler or setDelView stored just before. The DYNAMIC_COMMENT_DEL branch then uses
     * mOutDelPos and mInDelPos.
     */
    override fun messageItemClick() {
        DynamicHttpClient.getInstance()
            .delDynamicComment(context, comp, this, false, "" + mDelCommentId, 2)
    }

    override fun onClick(v: View) {
        Tracker.onClick(v)
        val ids = v.id
        // Dismisses with state loss allowed, so closing still works after the host has saved its
        // state.
        if (ids == R.id.closeLl) {
            dismissAllowingStateLoss()
        } else if (ids == R.id.relativeLayout_commentView) {
            if (UserUtils.isLogin()) {
                if (mBookCommentBottomDialog == null) {
                    context?.let {
                        mBookCommentBottomDialog = context?.let {
                            BookCommentBottomDialog(
                                it, this@BookReaderCommentFragment
                            )
                        }
                    }
                }
                // setPos(-1, -1) marks a new top-level comment. sendComment then sends it with an
                // empty parent id.
                mBookCommentBottomDialog?.setPos(-1, -1)
                mBookCommentBottomDialog?.show()
            } else {
                startFlashOrSimpleLogin()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_reader_book_comment_dialog, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was shown without arguments.
        mBookId = requireArguments().getString("bookId")
        initView()
        val textView_commentCountTitle = requireView().findViewById<TextView>(R.id.textView_commentCountTitle)
        // The title shows zero until the first page arrives.
        textView_commentCountTitle?.text = getString(R.string.reader_all_book_comment_text) + "（0）"
        mPageNum = 1
        getGetCommentList()

    }

    /**
     * Only the window animation is changed. Size, gravity and padding are set in onStart.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            if (params != null) {
                params.windowAnimations = R.style.BottomShowAnimation
            }
        }
        return dialog
    }

    /**
     * Likes the child reply at index pos of bean's children. The parent must still be in
     * mCommentList, found by indexOf, and bean must not be null.
     */
    override fun setLike(bean: DynamicCommentBean?, pos: Int) {
        bean!!
        if (bean.children[pos].isLike != 1 && mCommentList.indexOf(bean) != -1) {
            if (!TextUtils.isEmpty(mBookId)) {
                if (bean.children[pos].isLike != 1) {
                    //点赞
                    mLikeOutPos = mCommentList.indexOf(bean)
                    mLikeInPos = pos
                    mLikeNum = bean.children[pos].totalLikeNum
                    DynamicHttpClient.getInstance().setCommentLikeData(
                        context, comp, this@BookReaderCommentFragment, false,
                        bean.children[pos].id.toString(), 1, mCommentList.indexOf(bean),
                        bean.children[pos].totalLikeNum, pos
                    )
                }
            }
        }
    }

    /**
     * Replies to child pos of bean. The composer gets the parent's list index and pos, which
     * sendComment reads back as its outer and inner positions.
     */
    override fun setReply(bean: DynamicCommentBean?, pos: Int) {
        if (UserUtils.isLogin()) {
            if (mBookReplyCommentBottomDialog == null) {
                mBookReplyCommentBottomDialog = context?.let {
                    BookReplyCommentBottomDialog(it, this@BookReaderCommentFragment)
                }
            }
            if (mBookReplyCommentBottomDialog != null) {
                var userName: String? = ""
                // A reply whose userInfo is missing leaves the composer's name empty.
                if (bean!!.children[pos].userInfo != null) {
                    userName = bean.children[pos].userInfo.userName
                }
                mBookReplyCommentBottomDialog?.setCommentName(userName)
            }
            mBookReplyCommentBottomDialog?.setPos(mCommentList.indexOf(bean), pos)
            mBookReplyCommentBottomDialog?.show()
        } else {
            startFlashOrSimpleLogin()
        }
    }

    override fun setDelView(view: View?, delCommentId: Int?, bean: DynamicCommentBean?, delInPos: Int?, mOutDelPos: Int) {
        // A null delInPos becomes 0, which the delete branch reads as the first child. A null id
        // becomes 0.
        this.mOutDelPos = mOutDelPos
        this.mInDelPos = delInPos ?: 0
        mDelCommentId = delCommentId ?: 0
        showDelDialog()
    }

    /**
     * Example: pos -1 and inPos -1 post a top-level comment with an empty parent id and mTotal as
     * its count. pos 3 with inPos -1 answers row 3 with that row's id. pos 3 with inPos 1 answers
     * child 1 of row 3 with the child's id and count.
     */
    override fun sendComment(content: String, pos: Int, inPos: Int, mCommentName: String?) {
        this.mCommentName = mCommentName
        // Positions are stored before the request because the add callback places the new comment
        // with them.
        addCommentOutPos = pos
        addCommentInPos = inPos
        if (!TextUtils.isEmpty(mBookId)) {
            if (inPos == -1) {
                if (pos != -1 && mCommentList[pos] != null) {
                    setDynamicComment(
                        content, mCommentList[pos].id.toString(), mCommentList[pos]
                            .totalCommentNum, pos
                    )
                } else {
                    setDynamicComment(content, "", mTotal, pos)
                }
            } else {
                if (mCommentList[pos] != null && mCommentList[pos].children != null) {
                    setDynamicComment(
                        content, "" + mCommentList[pos].children[inPos].id.toString(),
                        mCommentList[pos].children[inPos].totalCommentNum, pos
                    )
                }
            }
        }
    }

    /**
     * Called for avatar taps on a reply row. It opens the profile for the given id without
     * checking it for null.
     */
    override fun setHeadView(userId: String?) {
        //跳转个人主页
        val intent = Intent(context, UserPersonalHomeActivity::class.java)
        intent.putExtra("mUserId", userId)
        startActivity(intent)
    }

    override fun openMoreReply(bean: DynamicCommentBean?) {
        if (bean != null && mCommentList.indexOf(bean) != -1) {
            // Sends the request for parent bean's next reply page, ten replies per page starting
            // at bean.childPage. isClick blocks a second tap until a callback clears it.
            if (!isClick!!) {
                if (!TextUtils.isEmpty(mBookId)) {
                    //获得对应的父基本信息的位置,记录当前父评论被点击的位置
                    mCommentPos = mCommentList.indexOf(bean)
                    //获得当前父评论的子评论数据
                    DynamicHttpClient.getInstance().getDynamicReplyList(
                        context, comp, this@BookReaderCommentFragment, 2,
                        bean.childPage, 10, "" + bean.id.toString(),
                        mCommentList.indexOf(bean), -1
                    )
                }
                isClick = true
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Full width with wrapped height, no padding, anchored to the bottom of the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT
        )
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        val lp = dialog!!.window!!.attributes
        lp.gravity = Gravity.BOTTOM
        dialog?.window?.attributes = lp
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSuccessful(data: Any?, tag: Int, map: Map<String, String>?) {
        // The footer is closed and both guards are cleared before the tag decides how the data is
        // used.
        val smartRefreshLayout = requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_bookReaderComment)
        if (smartRefreshLayout != null) {
            smartRefreshLayout.closeHeaderOrFooter()
        }

        isClick = false
        isMoreClick = false

        when (tag) {
            // 评论列表
            Environment.DYNAMIC_COMMENT -> {
                val bean = data as MainListDataBean<DynamicCommentBean>?
                bean?.let { setAdapterData(it) }
            }
            // 发表评论
            Environment.DYNAMIC_ADD_COMMENT -> {
                ToastUtils.showShort(getString(R.string.comment_success_text))
                val bean = data as DynamicCommentBean?
                if (bean != null) {
                    if (!TextUtils.isEmpty(mCommentName)) {
                        bean.parentUserName = mCommentName
                    }
                    setUserInfoBean(bean)
                    // An outer position other than -1 means a reply: it goes first in that
                    // parent's children, and the list is created if absent. An out-of-range
                    // position leaves the list unchanged.
                    if (addCommentOutPos != -1) {
                        if (mCommentList.size > 0 && addCommentOutPos < mCommentList.size) {
                            val list = mCommentList[addCommentOutPos].children
                            if (list != null) {
                                list.add(0, bean)
                            } else {
                                mCommentList[addCommentOutPos].children = ArrayList()
                                mCommentList[addCommentOutPos].children.add(0, bean)
                            }
                        }
                    } else {
                        // A top-level comment goes first, adds one to the total and scrolls the
                        // list back to the top.
                        mCommentList.add(0, bean)
                        mTotal++
                        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycleView_commentList)
                        if (recyclerView != null) {
                            recyclerView.scrollTo(0, 0)
                        }
                    }

                    //设置数据
                    bookCommentQuickAdapter?.setList(mCommentList)
                    //设置文字
                    setTotalView()
                }
            }
            // 点赞
            Environment.DYNAMIC_COMMENT_LIKE -> setLikeData()
            // 删除评论
            Environment.DYNAMIC_COMMENT_DEL -> {
                ToastUtils.showShort(getString(R.string.delete_comment_success))
                // Nothing is changed while mTotal is zero.
                if (mTotal > 0) {
                    if (mCommentList.size > 0 && mOutDelPos in 0 until mCommentList.size) {
                        // An inner position inside the children removes only that reply and leaves
                        // mTotal as it is. Otherwise the whole top-level row is removed and the
                        // total drops by one. Example: mOutDelPos 2 with mInDelPos -1 removes row
                        // 2.
                        if (mInDelPos != -1 && mCommentList[mOutDelPos].children != null && mInDelPos >= 0
                            && mInDelPos < mCommentList[mOutDelPos].children.size
                        ) {
                            mCommentList[mOutDelPos].children.removeAt(mInDelPos)
                        } else {
                            mCommentList.removeAt(mOutDelPos)
                            mTotal--
                        }
                    }


                    //设置数据
                    bookCommentQuickAdapter?.setList(mCommentList)
                    //设置文字
                    setTotalView()
                }
            }
            // 子评论列表
            Environment.DYNAMIC_REPLY_LIST -> {
                // Appends the fetched replies to the parent at mCommentPos. childPage moves
                // forward by one so the next tap fetches the following page. The reply count and
                // isMore come from the response, and a null response throws.
                val bean = data as DynamicReplyBean?
                val list = mCommentList[mCommentPos].children
                list.addAll(bean!!.rows)
                mCommentList[mCommentPos].children = list
                mCommentList[mCommentPos].childPage = mCommentList[mCommentPos].childPage + 1
                mCommentList[mCommentPos].totalCommentNum = bean.total
                mCommentList[mCommentPos].isMore = bean.isMore
                // Handing the whole list back redraws the expanded replies.
                bookCommentQuickAdapter?.setList(mCommentList)
            }
        }
    }

    /**
     * Both guards are cleared and the footer is closed first, so the user can retry right away.
     */
    override fun onFail(message: String?, tag: Int, errorBody: Map<String, String>?) {
        isClick = false
        isMoreClick = false
        val smartRefreshLayout = requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_bookReaderComment)
        smartRefreshLayout?.closeHeaderOrFooter()
        when (tag) {
            // A refused request of any kind shows the sensitive-words message instead of the
            // server's text.
            MySubscriber.REFUSED -> ToastUtils.showShort(getString(R.string.main_comment_sensitive_words))
            Environment.DYNAMIC_COMMENT -> {
                if (mPageNum > 1) {
                    // A failed later page keeps the loaded rows and steps the page back.
                    mPageNum--
                } else {
                    // A failed first-page load clears the rows and resets the title count to 0.
                    bookCommentQuickAdapter?.setList(null)
                    val textView_commentCountTitle = requireView().findViewById<TextView>(R.id.textView_commentCountTitle)
                    textView_commentCountTitle?.text = getString(R.string.reader_all_book_comment_text) + "（0）"
                }
            }
            else -> ToastUtils.showShort(message)
        }
    }
}
