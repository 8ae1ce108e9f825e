/*
 * Shows a bottom comment box: the class extends Dialog, but the inflated layout lives in a second,
 * styled Dialog held in mDialog, and show, cancel and dismiss work on that one. Quick tags parsed
 * with Gson from a string resource fill a horizontal and a vertical list that share one adapter,
 * and tapping a tag appends it to the input. The right icon switches between the two lists and
 * hides or shows the keyboard. Publishing passes the text, the stored reply name and two indices
 * to PublishCommentView.sendComment, so setCommentName and setPos should run before show when
 * replying.
 */
package com.tellefen.common.comment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellefen.common.R
import com.selnerex.book.adapter.SingleTypeAdapter
import com.tellefen.common.databinding.BookCommentQuickTabItemBinding
import com.tellefen.common.utils.ToastUtils
import com.tellefen.model.user.UserFragmentBottomBean
import com.google.gson.Gson
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemDecorator
import com.selnerex.config.tool.HtmlTool
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.SoftKeyboardUtils
import androidx.databinding.ViewDataBinding

/**
 * 功能: 发表评论的弹窗
 */
class BookCommentBottomDialog(private val mContext: Context, private val mView: PublishCommentView) :
    Dialog(mContext),
    View.OnClickListener {
    /**
     * JSON text for the quick tags, read once on first access inside initView.
     */
    private val mBookCommentQuickListData by lazy {
        mContext.getString(R.string.reader_book_comment_quick_list_data)
    }

    /**
     * True while the vertical tag list is open. onClick toggles it and setCloseQuickListView
     * resets it.
     */
    private var isOpenList = false
    private var textViewPublishBtn: TextView? = null
    /**
     * Public so callers can reach the input field directly.
     */
    var editTextInputComment: EditText? = null
    private var bookCommentRightView: ImageView? = null
    private var bookCommentQuickHorizontalList: RecyclerView? = null
    private var bookCommentQuickVerticalList: RecyclerView? = null
    /**
     * The reply target fields stay null and 0 until setCommentName and setPos set them, and are
     * passed unchanged to sendComment.
     */
    private var mCommentName: String? = null
    private var mOutPos = 0
    private var mPosition = 0
    /**
     * The dialog that is actually displayed; the outer Dialog never gets a content view.
     */
    private var mDialog: Dialog? = null
    private fun initView() {
        val contentView: View = View.inflate(mContext, R.layout.book_comment_bottom_dialog, null)
        textViewPublishBtn = contentView.findViewById(R.id.textView_publishBtn)
        editTextInputComment = contentView.findViewById(R.id.editText_input_comment)
        bookCommentRightView = contentView.findViewById(R.id.bookComment_rightView)
        bookCommentQuickHorizontalList = contentView.findViewById(R.id.bookComment_quickHorizontalList)
        bookCommentQuickVerticalList = contentView.findViewById(R.id.bookComment_quickVerticalList)
        // The lists start collapsed: the vertical list is hidden and the horizontal one stays
        // visible.
        bookCommentQuickVerticalList?.visibility = View.GONE
        bookCommentQuickHorizontalList?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        // If Gson yields a null bean or a null list, the safe calls below leave the tag list
        // empty.
        val bean = Gson().fromJson(mBookCommentQuickListData, UserFragmentBottomBean::class.java)
        val list = ObservableArrayList<UserFragmentBottomBean.ListBean>()
        bean?.list?.let { list.addAll(it) }
        // One adapter backs both lists, so the collapsed and expanded views always show the same
        // tags.
        val mAdapter = SingleTypeAdapter<UserFragmentBottomBean.ListBean>(
            mContext,
            R.layout.book_comment_quick_tab_item,
            list,
        )
        mAdapter.setItemPresenter(object : ItemClickPresenter<UserFragmentBottomBean.ListBean> {
            @SuppressLint("SetTextI18n")
            override fun onItemClick(
                view: View?,
                item: UserFragmentBottomBean.ListBean,
            ) {
                if (editTextInputComment != null) {
                    // Replaces the whole text with the old text plus the tag and no separator; for
                    // example "Good" with tag "read" becomes "Goodread".
                    editTextInputComment?.setText("${editTextInputComment?.text?.toString()}${item.tag}")
                }
                if (editTextInputComment != null && editTextInputComment?.text != null) {
                    // setText moves the cursor, so it is put back at the end of the new text to
                    // let typing continue after the tag.
                    val length: Int = editTextInputComment?.text!!.length
                    editTextInputComment?.setSelection(length)
                }
            }
        })
        mAdapter.setItemDecorator(object : ItemDecorator {
            override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, viewType: Int) {
                val binding: ViewDataBinding? = holder?.binding
                if (binding is BookCommentQuickTabItemBinding) {
                    // Asserts the bound item is non-null and writes its tag into the chip text.
                    val listBean: UserFragmentBottomBean.ListBean = binding.getItem()!!
                    val bookCommentQuickTabText: TextView = binding.bookCommentQuickTabText
                    bookCommentQuickTabText.text = listBean.tag
                }
            }
        })
        bookCommentQuickHorizontalList?.adapter = mAdapter
        bookCommentQuickVerticalList?.adapter = mAdapter
        // The inner dialog carries the bottom-sheet style that the outer Dialog lacks.
        mDialog = Dialog(mContext, R.style.BottommDialogStyle)
        mDialog?.setContentView(contentView)
        // Touching outside cancels only the inner dialog.
        mDialog?.setCanceledOnTouchOutside(true)
        textViewPublishBtn?.setOnClickListener(this)
        bookCommentRightView?.setOnClickListener(this)
    }

    /**
     * Restores the collapsed state used on every show and on the second toggle tap.
     */
    private fun setCloseQuickListView() {
        isOpenList = false
        bookCommentRightView?.isSelected = false
        bookCommentQuickVerticalList?.visibility = View.GONE
        bookCommentQuickHorizontalList?.visibility = View.VISIBLE
    }

    /**
     * Forwards to the inner dialog, which is the one the user sees.
     */
    override fun cancel() {
        LogUtils.logd("关闭了走这里了cancle")
        mDialog?.cancel()
    }

    override fun dismiss() {
        // The keyboard is hidden first, while the focused view's window token still belongs to a
        // visible window.
        val v = mDialog?.currentFocus
        if (v is TextView) {
            val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0) // 隐藏键盘
        }
        mDialog?.dismiss()
        // Also dismisses the outer Dialog.
        super.dismiss()
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId == R.id.textView_publishBtn) {
            // Empty input shows a toast and keeps the dialog open.
            if (!TextUtils.isEmpty(editTextInputComment?.text.toString())) {
                mView.sendComment(editTextInputComment?.text.toString(), mOutPos, mPosition, mCommentName)
                // Closes after sending; show clears the old text next time.
                cancel()
            } else {
                ToastUtils.showShort(context.getString(R.string.enter_comments_text))
            }
        } else if (viewId == R.id.bookComment_rightView) {
            // Opening the vertical list hides the keyboard so the list can use that space. Closing
            // it shows the keyboard again through SoftKeyboardUtils.
            if (!isOpenList) {
                isOpenList = true
                bookCommentRightView?.isSelected = true
                bookCommentQuickVerticalList?.visibility = View.VISIBLE
                bookCommentQuickHorizontalList?.visibility = View.GONE
                SoftKeyboardUtils.hideSoftKeyboard(editTextInputComment)
            } else {
                setCloseQuickListView()
                SoftKeyboardUtils.showSoftKeyboard(editTextInputComment, 100)
            }
        }
    }

    /**
     * When a view has focus, the touch only hides the keyboard and returns that call's result
     * instead of the default handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        LogUtils.logd("关闭了走这里了MotionEvent")
        if (currentFocus != null) {
            val imm: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            return imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0) // 隐藏键盘
        }
        return super.onTouchEvent(event)
    }

    fun setCommentName(mCommentName: String?) {
        this.mCommentName = mCommentName
        if (!TextUtils.isEmpty(mCommentName)) {
            editTextInputComment?.hint =
                HtmlTool.fromHtml("<font color='#3385FD' > @${this.mCommentName}</font>")
        } else {
            editTextInputComment?.hint = context.getString(R.string.i_want_say_text)
        }
    }

    /**
     * Stores the outer and inner list indices that identify the comment being replied to.
     */
    fun setPos(outPos: Int, position: Int) {
        mOutPos = outPos
        mPosition = position
    }

    /**
     * Does nothing if mDialog is null. Otherwise it collapses the lists, clears leftover text,
     * asks for the keyboard, and then shows the dialog.
     */
    override fun show() {
        if (mDialog != null) {
            setCloseQuickListView()
            if (!TextUtils.isEmpty(editTextInputComment?.text.toString())) {
                editTextInputComment?.setText("")
            }
            SoftKeyboardUtils.showSoftKeyboard(editTextInputComment, 100)
            mDialog?.show()
            // Window attributes are set after show: full width and bottom gravity.
            val window: Window? = mDialog?.window
            if (window != null) {
                val decorView = window.decorView
                // Removing the decor padding lets the content reach the screen edges.
                decorView.setPadding(0, 0, 0, 0)
                val attributes = window.attributes
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes.gravity = Gravity.BOTTOM
                window.attributes = attributes
            }
        }
    }

    /**
     * Implemented by the host, which receives the text together with the reply target.
     */
    interface PublishCommentView {
        /**
         * 发送评论内容
         *
         * @param commentContent 评论内容
         * @param mOutPos        外一级索引
         * @param position       内一级索引
         * @param mCommentName   被回复的用户名
         */
        fun sendComment(
            commentContent: String,
            mOutPos: Int,
            position: Int,
            mCommentName: String?,
        )
    }

    /**
     * Property initializers and init blocks run in textual order. This block comes after the field
     * initializers, so the views that initView assigns are not reset to null afterwards.
     */
    init {
        initView()
    }
}
