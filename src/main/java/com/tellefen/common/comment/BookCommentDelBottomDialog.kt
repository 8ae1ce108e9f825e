/*
 * Shows a full-width bottom dialog with a delete option and a cancel option. initView builds the
 * dialog once, at construction, and show() displays it. Tapping delete calls back
 * MyMessageItemClickView.messageItemClick() and then closes the dialog, while tapping cancel only
 * closes it.
 */
package com.tellefen.common.comment

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.tellefen.common.R

/**
 * 我的评论  删除评论底部弹窗
 *
 */
class BookCommentDelBottomDialog constructor(private val mContext: Context, private val mView: MyMessageItemClickView) : View.OnClickListener {

    private var mDialog: Dialog? = null

    init {
        initView()
    }

    private fun initView(){
        val view = View.inflate(mContext, R.layout.book_comment_del_bottom_dialog, null)
        mDialog = Dialog(mContext, R.style.BottommDialogStyle)
        mDialog?.setContentView(view)
        mDialog?.setCanceledOnTouchOutside(true)
        view?.findViewById<TextView>(R.id.textView_bookCommentDel)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.textView_bookCommentCancle)?.setOnClickListener(this)
    }

    fun cancel(){
        mDialog?.cancel()
    }

    /**
     * The callback runs before cancel(), so the listener is called while the dialog is still
     * showing. Clicks from any view other than the two buttons are ignored.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.textView_bookCommentDel){
            mView.messageItemClick()
            cancel()
        }else if(view?.id == R.id.textView_bookCommentCancle){
            cancel()
        }
    }

    fun show(){
        mDialog?.apply {
            show()
            val window = window
            window?.let {
                // Padding and width are set again after show() on every call. Zeroing the decor
                // padding lets MATCH_PARENT reach the screen edges.
                window.decorView.setPadding(0, 0, 0, 0)
                val lp: WindowManager.LayoutParams = window.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT //宽满屏
                lp.gravity = Gravity.BOTTOM
                window.attributes = lp
            }
        }
    }

    interface MyMessageItemClickView{
        fun messageItemClick()
    }

}
