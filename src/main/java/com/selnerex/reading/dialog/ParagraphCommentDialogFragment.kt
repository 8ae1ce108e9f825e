/*
 * Shows a bottom sheet listing the comments on one paragraph of a chapter, which is identified by
 * fragment arguments. The view model owns commentList, and CommentQuickAdapter renders that same
 * list, so every view model request ends in a callback that only calls notifyDataSetChanged. Taps
 * open a reply sheet whose submit goes to vm.addCommentData, and long presses on the user's own
 * comments open a delete sheet that calls vm.delCommentData. Positions travel as an outer comment
 * index plus an inner reply index, where -1 means none. Pull to refresh and load more come from
 * the refresh layout listener.
 */
package com.selnerex.reading.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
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

/**
 * 段落评论
 */
class ParagraphCommentDialogFragment : ShadowDialogFragment<ReadingParagraphCommentDialogBinding>(), OnItemChildClickListener,
    OnRefreshLoadMoreListener, OnItemChildLongClickListener {
    override val animStyle: Int? = R.style.dialogBottomScaleAnim
    override val gravity: Int    = Gravity.BOTTOM

    private val vm          by viewModel<ParagraphCommentViewModel>()
    /**
     * Each argument is read lazily on first use. Bundle.getInt already returns 0 for a missing
     * key, so each ?: default only applies when arguments itself is null.
     */
    private val mBookId     by lazy {arguments?.getString("bookId") ?: ""}
    private val cid         by lazy {arguments?.getString("content_id") ?: ""}
    private val pidx        by lazy {arguments?.getInt("paragraph_index")?: 0}
    private val pp          by lazy {arguments?.getString("paragraph") ?: ""}
    private val mTotal      by lazy {arguments?.getInt("totalNum")?: 0}
    private val chapterIndex by lazy {arguments?.getInt("chapter_index")?: 0}
    private val fromPage    by lazy {arguments?.getString("from_page") ?: ""}

    override fun getLayoutId() = R.layout.reading_paragraph_comment_dialog
    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.presenter      = this
        bindingView.viewModel      = vm
        // Seeds the count from totalNum before observing, so the first emission already shows the
        // passed total in the title.
        vm.commentCount.value = mTotal
        vm.commentCount.observe(this){
            // Formats the count into the title string resource; if context is null the format
            // string is empty and the title becomes blank.
            bindingView.titleView.text = String.format(context?.resources?.getString(R.string.reader_paragraph_comment_text) ?: "",vm.commentCount.value)
        }

        bindingView.refreshLayout.setOnRefreshLoadMoreListener(this)
        // The adapter is given the view model's list itself, so changes the view model makes
        // appear once notifyDataSetChanged runs.
        adapter = CommentQuickAdapter(R.layout.comment_out_item, vm.commentList)
        bindingView.commentList.adapter = adapter
        // Child views must be registered here, or the adapter never reports their clicks to
        // onItemChildClick.
        adapter?.addChildClickViewIds(
            R.id.circleImageView_userHead,
            R.id.view_longClick,
            R.id.textView_likeNum,
            R.id.textView_commentReply,
            R.id.textView_commentContent
        )
        adapter?.setOnItemChildClickListener(this)
        // Content and view_longClick are registered for both click and long click, so a tap
        // replies and a long press offers deletion.
        adapter?.addChildLongClickViewIds(R.id.textView_commentContent, R.id.view_longClick)
        adapter?.setOnItemChildLongClickListener(this)
        setReplyItemClick()
    }
    override fun loadData(init: Boolean) = setRefreshData()
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            AppTool.singleClick(v) {
                when(v.id){
                    R.id.relativeLayout_commentView ->{
                        // A single pendingBean is created once and reused, with its fields
                        // overwritten on every tap of the comment bar.
                        pendingText = ""
                        if (pendingBean == null) {
                            pendingBean = BookDuanReviewRequestBean()
                        }
                        pendingBean?.bookId         = mBookId
                        pendingBean?.contentId      = cid
                        pendingBean?.paragraph      = pp
                        pendingBean?.paragraphIndex = pidx.toString()
                        if (UserUtils.isLogin()) {
                            addCommentOutPos = -1
                            addCommentInPos = -1
                            // Parent id "0" with position -1 marks a new top-level comment; the
                            // submit callback uses -1 to scroll to the top.
                            showReplyDialog("", "0", -1)
                        } else {
                            startFlashOrSimpleLogin()
                        }
                    }
                }
            }
        }
    }

    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // Deletion is offered only when the current user wrote the comment; returning false leaves
        // other users' long presses unhandled.
        if (UserUtils.getUserId() == vm.commentList[position]?.userId) {
            // childRelyPosition -1 targets the outer comment itself rather than one of its
            // replies.
            showDeleteDialog(vm.commentList[position]?.id, position, -1)
            return true
        }
        return false
    }
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.circleImageView_userHead -> {
                val userId = vm.commentList[position]?.userInfo?.userId ?: ""
                if (userId.isNotEmpty()) {
                }
            }
            R.id.view_longClick, R.id.textView_commentReply, R.id.textView_commentContent -> {
                if (UserUtils.isLogin()) {
                    // Replying to an outer comment sends its id as the parent and its index as the
                    // outer position.
                    showReplyDialog(vm.commentList[position]?.userInfo?.userName, vm.commentList[position]?.id, position)
                } else {
                    startFlashOrSimpleLogin()
                }
            }
            R.id.textView_likeNum -> {
                // The heart animation plays on every tap, even when the like request below is
                // skipped.
                val layoutLikeIcon = adapter.getViewByPosition(position, R.id.periscopeLayout_likeIcon) as PeriscopeLayout?
                    layoutLikeIcon?.addHeart()
                if(!mBookId.isNullOrEmpty()) {
                    // The if covers only the setLikeData call, so comments already liked (isLike
                    // 1) send no request; the current total, 0 when null, is passed along.
                    if(vm.commentList[position]?.isLike != 1)
                    vm.setLikeData(
                        vm.commentList[position]?.id, position, -1, vm.commentList[position]?.totalLikeNum ?: 0) {
                        if (it) {
                            ToastUtils.showShort(getString(R.string.like_success_text))
                            this.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        bindingView.refreshLayout.closeHeaderOrFooter()
        if (vm.hasMore.get()) {
            // The trailing 1 is passed unchanged to the view model, the same as in setRefreshData.
            vm.getDataListLoadMore(mBookId, cid , pidx,1) { adapter?.notifyDataSetChanged() }
        } else bindingView.refreshLayout.finishLoadMore().refreshFooter?.setNoMoreData(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        //刷新
        setRefreshData()
        bindingView.refreshLayout.closeHeaderOrFooter()
    }

    private fun setReplyItemClick() {
        adapter?.setOnUserHeadClick {
        }
        // Here position indexes item.children; the outer index is recovered with indexOf(item),
        // and the child's id becomes the parent id.
        adapter?.setOnContentClick { item, position -> //回复内容
            if (UserUtils.isLogin()) {
                showReplyDialog(
                    item?.children?.get(position)?.userInfo?.userName,
                    item?.children?.get(position)?.id,
                    vm.commentList.indexOf(item))
            } else {
                this.startFlashOrSimpleLogin()
            }
        }
        adapter?.setOnLikeClick { item, position ->
            if (item?.children?.get(position)?.isLike == 1) return@setOnLikeClick
            // Skips if the outer comment is no longer in the list (indexOf gives -1) or there is
            // no book id.
            if (vm.commentList.indexOf(item) == -1 || mBookId.isNullOrEmpty()) return@setOnLikeClick
            // Passes the outer index and the child index so the view model can locate the nested
            // reply.
            vm.setLikeData(
                item?.children?.get(position)?.id,
                vm.commentList.indexOf(item),
                position,
                item?.children?.get(position)?.totalLikeNum ?: 0){
                ToastUtils.showShort(getString(R.string.like_success_text))
                adapter?.notifyDataSetChanged()
            }
        }
        adapter?.setOnOpenReplyClick {
            // loadingReplies is set after the request is issued and cleared in its callback; while
            // it is true, further expand taps return early.
            if (it == null || vm.commentList.indexOf(it) == -1 || loadingReplies) return@setOnOpenReplyClick
            if (!mBookId.isNullOrEmpty()) {
                // A comment id that is not numeric is sent as 0.
                vm.getCommentReplyList(it.id?.toIntOrNull() ?: 0, mBookId, vm.commentList.indexOf(it)) {
                    loadingReplies = false
                    adapter?.notifyDataSetChanged()
                }
            }
            loadingReplies = true
        }
        // A long press on a reply passes the reply id, the outer comment position and the child
        // index to the delete sheet.
        adapter?.setOnReplyLongClick { id, _, childRelyPosition, position ->
            showDeleteDialog(id, position, childRelyPosition)
        }
    }

    private var pendingText: String? = null

    private var pendingInput: String = ""

    private var pendingBean: BookDuanReviewRequestBean? = null
    var addCommentOutPos   = 0
    var addCommentInPos    = 0
    //正在加载二级回复时为 true
    var loadingReplies : Boolean = false
    /**
     * Created in initView; before that, every adapter?. call does nothing.
     */
    private var adapter : CommentQuickAdapter? = null

    /**
     * Computed once when the fragment is constructed; for example, a 2000 px screen gives 1300 px.
     */
    override var dialogHeight = (AppTool.getScreenHeight() * 0.65f).toInt()

    fun setRefreshData() {
        // Replaces the list from the first page and redraws when the view model calls back.
        vm.getDataListRefresh(mBookId, cid, pidx, 1) {adapter?.notifyDataSetChanged()}
    }

    /**
     * requireContext throws if the fragment is not attached.
     */
    private fun startFlashOrSimpleLogin() = com.tellefen.common.flash.startFlashOrSimpleLogin(requireContext())

    //回复，position 为外层评论位置
    private fun showReplyDialog(commentName: String?, parentId: String?, position: Int) {
        // Does nothing when the fragment has no activity; otherwise the sheet is shown on the
        // activity's fragment manager.
        this.activity?.apply {
            val fm  = supportFragmentManager
            val cbg = CommentReplyBottomDialogFragment()
            val b   = Bundle()
                b.putString("commentName", commentName)
                cbg.arguments = b
                // The listener captures parentId and position, so each submit is tied to the
                // comment that opened this sheet.
                cbg.submitListener = { inputContent -> vm.addCommentData(
                    mBookId, cid, inputContent, parentId, pidx, commentName, position
                ) {
                    // Scrolls to the top only after a successful new top-level comment, but the
                    // list is redrawn in every case.
                    if (it && position == -1) {
                        bindingView.commentList.smoothScrollToPosition(0)
                    }
                    adapter?.notifyDataSetChanged()
                }
            }
            cbg.show(fm, "CommentReplyBottomDialogFragment")
        }
    }

    /**
     * The cid parameter shadows the content id property, so inside this method cid is the id of
     * the comment to delete.
     */
    private fun showDeleteDialog(cid: String?, position: Int, childRelyPosition: Int) {
        this.activity?.apply {
            val fm  = supportFragmentManager
            val cbg = CommentDelBottomDialogFragment()
                // The delete request is issued from the sheet's dismissCallback, and a non-numeric
                // id is sent as 0.
                cbg.dismissCallback = { vm.delCommentData(mBookId, cid?.toIntOrNull() ?: 0, position, childRelyPosition) { adapter?.notifyDataSetChanged() } }
                cbg.show(fm, "CommentDelBottomDialogFragment")
        }
    }

}
