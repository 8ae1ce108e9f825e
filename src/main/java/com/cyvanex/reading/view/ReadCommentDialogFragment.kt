/*
 * Shows a bottom-anchored dialog listing a chapter's comments, replies and "more replies" rows,
 * and lets a logged-in user like, comment or reply. A multi-type adapter over
 * viewModel.commentList maps each item class to a view type and layout. Its decorator attaches
 * per-row click handlers that call the view model (addCommentLike, getMoreReply) or open a send
 * dialog. Pull-to-refresh and load-more both go through loadData, and the refresh layout's
 * animation stops only when the view model's callback runs. The commentSent flag, set after a
 * successful comment, is passed to dismissListener when the fragment is destroyed.
 */
package com.cyvanex.reading.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.tellefen.common.utils.UserUtils
import com.tellefen.model.EmptyItemBean
import com.tellefen.model.read.ReadCommentItemBean
import com.tellefen.model.read.ReadCommentMoreItemBean
import com.tellefen.model.read.ReadCommentReplyItemBean
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemDecorator
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.AppTool.singleClick
import com.selnerex.config.tool.argument
import com.selnerex.read.R
import com.selnerex.read.adapter.MultiTypeAdapter
import com.selnerex.read.databinding.ReadDialogFragmentCommentBinding
import com.selnerex.read.databinding.ReadItemCommentCommentBinding
import com.selnerex.read.databinding.ReadItemCommentMoreBinding
import com.selnerex.read.databinding.ReadItemCommentReplayBinding
import com.selnerex.read.sundry.ReaderConfigBean
import com.selnerex.read.view.ReadCommentSendDialogFragment
import com.cyvanex.reading.viewmodel.ReadCommentDialogViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReadCommentDialogFragment : ShadowDialogFragment<ReadDialogFragmentCommentBinding>(),
    ItemClickPresenter<Any> {

    companion object StaticParams {
        private const val PARAM_BOOK_ID = "bookId"
        private const val PARAM_CHAPTER_ID = "chapterId"
    }

    /**
     * Called once from onDestroy with commentSent, so the host learns whether a new top-level
     * comment was posted while the dialog was open.
     */
    var dismissListener: ((Boolean) -> Unit)? = null
    /**
     * Becomes true only when sendComment reports success while the fragment is still added;
     * sending a reply never sets it.
     */
    var commentSent = false

    /**
     * Both ids are read lazily from the arguments with an empty-string default, and are first read
     * when the view model is created, so the arguments must be in place before viewModel is
     * touched.
     */
    private val bookId: String by lazy { argument(PARAM_BOOK_ID, "") }
    private val chapterId: String by lazy { argument(PARAM_CHAPTER_ID, "") }

    override val animStyle = R.style.dialogBottomScaleAnim
    override val gravity = Gravity.BOTTOM
    override fun getLayoutId(): Int = R.layout.read_dialog_fragment_comment
    override fun onItemClick(view: View?, item: Any) {
    }


    /**
     * Koin builds the view model with bookId and chapterId as constructor parameters, which forces
     * the two lazy argument reads.
     */
    private val viewModel by viewModel<ReadCommentDialogViewModel> { parametersOf(bookId, chapterId) }
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter(
            requireContext(),
            viewModel.commentList,
            object : MultiTypeAdapter.MultiViewTyper {
                // Any class not listed falls through to type 4, the same layout as EmptyItemBean,
                // so every item in the list can be bound.
                override fun getViewType(item: Any): Int {
                    return when (item) {
                        is ReadCommentItemBean -> 1
                        is ReadCommentReplyItemBean -> 2
                        is ReadCommentMoreItemBean -> 3
                        is EmptyItemBean -> 4
                        else -> 4
                    }
                }
            })
            .also {
                // These numbers must stay in step with getViewType; a type with no layout here
                // would have nothing to inflate.
                it.addViewTypeToLayoutMap(1, R.layout.read_item_comment_comment)
                it.addViewTypeToLayoutMap(2, R.layout.read_item_comment_replay)
                it.addViewTypeToLayoutMap(3, R.layout.read_item_comment_more)
                it.addViewTypeToLayoutMap(4, R.layout.read_item_comment_empty)
                it.setItemPresenter(this)
                it.setItemDecorator(object : ItemDecorator {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, viewType: Int) {
                        // The item is re-read by adapter position and the listeners are set again
                        // on every bind, so each closure holds the item and position from its
                        // latest bind.
                        val item = viewModel.commentList[position]
                        holder?.binding?.let {
                            when (item) {
                                is ReadCommentItemBean -> {
                                    (it as? ReadItemCommentCommentBinding)?.also {
                                        it.pageStyle = ReaderConfigBean.pageStyle
                                        it.tvCommentReply.setOnClickListener {
                                            singleClick(it) {
                                                // Replying to a top-level comment passes that
                                                // comment's own position and id as the parent.
                                                showReplySendDialog(item.commentUserName, position, item.id)
                                            }
                                        }
                                        it.layoutLike.setOnClickListener {
                                            singleClick(it) {
                                                // A like request is sent only if the row is not yet
                                                // liked. On success the bean is changed in place and
                                                // the whole list is redrawn, so a count of 5 shows
                                                // as 6 with no reload.
                                                if (!item.like) {
                                                    viewModel.addCommentLike(item.id) {
                                                        if (it) {
                                                            item.like = true
                                                            item.likeNumber += 1
                                                            adapter.notifyDataSetChanged()
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                is ReadCommentReplyItemBean -> {
                                    (it as? ReadItemCommentReplayBinding)?.also {
                                        it.pageStyle = ReaderConfigBean.pageStyle
                                        it.tvCommentReplyReply.setOnClickListener {
                                            singleClick(it) {
                                                // A reply to a reply targets the top-level comment
                                                // through mParentPosition and parentId, while the
                                                // prefilled name is the reply author's. The new
                                                // reply is therefore filed under the parent thread.
                                                showReplySendDialog(item.replyUserName, item.mParentPosition, item.parentId)
                                            }
                                        }
                                        it.layoutReplyLike.setOnClickListener { view ->
                                            singleClick(view) {
                                                if (!item.like) {
                                                    // This uses the same like flow as top-level
                                                    // comments, keyed by the reply's own id.
                                                    viewModel.addCommentLike(item.id) {
                                                        if (it) {
                                                            item.like = true
                                                            item.likeNumber += 1
                                                            adapter.notifyDataSetChanged()
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                is ReadCommentMoreItemBean -> {
                                    (it as? ReadItemCommentMoreBinding)?.also {
                                        it.pageStyle = ReaderConfigBean.pageStyle
                                        it.tvMoreReply.setOnClickListener {
                                            singleClick(it) {
                                                // The parent id, this row's position and the page
                                                // counter stored on the row let the view model fetch
                                                // the next page of replies and place it at this row.
                                                viewModel.getMoreReply(item.parentId, position, item.moreReplyPage)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
            }
    }

    override fun initView() {
        bindingView.viewModel = viewModel
        bindingView.presenter = this
        bindingView.lifecycleOwner = this
        bindingView.pageStyle = ReaderConfigBean.pageStyle
        // This is set before any data loads, so the view model has the height limit when it builds
        // an empty-state item.
        viewModel.emptyMaxHeight = resources.getDimension(R.dimen.dp300).toInt()
        val recyclerView = bindingView.recyclerView2
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        bindingView.refreshLayout1.setOnRefreshAction { loadData(true) }
        // Returns whether a further page is being loaded
        bindingView.refreshLayout1.setOnLoadMoreAction {
            // When loadMoreAble is false, no request is made and the refresh layout is told there
            // is nothing further to load.
            if (viewModel.loadMoreAble) {
                loadData(false)
                true
            } else false
        }
        // The input hint is re-formatted each time the comment count changes, with the count put
        // into the string resource's placeholder.
        viewModel.commentCount.observe(this) {
            viewModel.inputText.value = String.format(requireContext().getString(R.string.reader_book_comment_text), it)
        }
    }

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        when (refresh) {
            // Finishing the animation is passed as a callback, so the spinner stays until the view
            // model invokes it after its request completes.
            true -> viewModel.getDataListRefresh { bindingView.refreshLayout1.finishRefresh() }
            false -> viewModel.getDataListLoadMore { bindingView.refreshLayout1.finishLoadMore() }
        }
    }

    //评论
    private fun showCommentSendDialog() {
        // A user who is not logged in is sent to the login flow and no send dialog opens.
        if (UserUtils.isLogin()) {
            // The child dialog is shown on childFragmentManager, which needs this fragment to
            // still be attached.
            if (isAdded) {
                val commentSendFragment = ReadCommentSendDialogFragment()
                commentSendFragment.apply {
                    commentCallback = {
                        this@ReadCommentDialogFragment.viewModel.sendComment(it) { result ->
                            if (result && isAdded) {
                                this@ReadCommentDialogFragment.bindingView.recyclerView2.scrollToPosition(0)
                                commentSent = true
                            }
                            this.dismiss()
                        }
                    }
                    // The Bundle is left empty, so the send dialog gets no commentName; the reply
                    // dialog below fills this key.
                    arguments = Bundle()
                    show(this@ReadCommentDialogFragment.childFragmentManager, "ReadingCommentSendDialog")
                }
            }
        } else {
            startFlashOrSimpleLogin(ActivityMgr.getContext(), "", 1)
        }
    }

    //回复
    private fun showReplySendDialog(reuserName: String, position: Int, commentId: String) {
        if (UserUtils.isLogin()) {
            val commentSendFragment = ReadCommentSendDialogFragment()
            commentSendFragment.apply {
                commentCallback = {
                    this@ReadCommentDialogFragment.viewModel.sendReplay(it, position, commentId) { result ->
                        if (result && isAdded) {
                            // After a successful reply the list scrolls to the parent comment's
                            // row rather than to the top.
                            this@ReadCommentDialogFragment.bindingView.recyclerView2.scrollToPosition(position)
                        }
                        this.dismiss()
                    }
                }
                arguments = Bundle()
                // commentName carries the user being replied to, taken from the row that was
                // clicked.
                arguments?.putSerializable("commentName", reuserName)
                show(this@ReadCommentDialogFragment.childFragmentManager, "ReadingCommentReplySendDialog")
            }
        } else {
            startFlashOrSimpleLogin(ActivityMgr.getContext(), "", 1)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // singleClick wraps the dispatch, and tv_comment is the only id handled here.
        if (v != null) singleClick(v) {
            when (v.id) {
                R.id.tv_comment -> showCommentSendDialog()
            }
        }
    }

    override fun onDestroy() {
        // The listener runs before super.onDestroy, so the host receives the flag while this
        // fragment's state is still intact.
        dismissListener?.invoke(commentSent)
        super.onDestroy()
    }
}
