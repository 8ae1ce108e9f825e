/*
 * Collects reply text in a bottom dialog and passes it to
 * BookCommentBottomDialog.PublishCommentView.sendComment, together with the positions and name set
 * beforehand. The class extends Dialog, but the inflated layout lives in a separate inner Dialog.
 * show() and cancel() act on that inner dialog, while dismiss() and onTouchEvent() act on this
 * object's own window. Callers set setPos and setCommentName before show(), and those values stay
 * until they are changed.
 */
package com.tellefen.common.comment

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.tellefen.common.R
import com.tellefen.common.utils.ToastUtils
import com.selnerex.config.tool.SoftKeyboardUtils

class BookReplyCommentBottomDialog(private val mContext: Context, private val mView: BookCommentBottomDialog.PublishCommentView):
        Dialog(mContext), View.OnClickListener {

    private var textView_publishBtn: TextView? = null
    private var editText_input_comment: EditText? = null
    private var mDialog: Dialog? = null

    /**
     * Outer and inner list positions, passed back unchanged in sendComment. Both are 0 until
     * setPos is called.
     */
    private var mOutPos: Int = 0
    private var mPosition: Int = 0
    private var mCommentName: String? = null

    init {
        initView()
    }

    private fun initView(){
        val view = View.inflate(mContext, R.layout.book_reply_comment_bottom_dialog, null)
        textView_publishBtn = view.findViewById(R.id.textView_publishBtn)
        editText_input_comment = view.findViewById(R.id.editText_input_comment)
        mDialog = Dialog(mContext, R.style.BottommDialogStyle)
        mDialog?.setContentView(view)
        mDialog?.setCanceledOnTouchOutside(true)
        textView_publishBtn?.setOnClickListener(this)
    }

    override fun cancel() {
        mDialog?.cancel()
    }

    /**
     * Hides the soft keyboard only when the focused view of this Dialog is a TextView (an EditText
     * counts), then dismisses as usual.
     */
    override fun dismiss() {
        val view = currentFocus
        if (view is TextView) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        super.dismiss()
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.textView_publishBtn){
            // Empty input shows a toast and keeps the dialog open, while any other text is sent
            // and the dialog closes. TextUtils.isEmpty only checks for zero length, so
            // whitespace-only text is sent.
            if (!TextUtils.isEmpty(editText_input_comment?.text.toString())){
                mView.sendComment(editText_input_comment?.text.toString(), mOutPos, mPosition, mCommentName)
                cancel()
            }else{
                ToastUtils.showShort(context.getString(R.string.enter_comments_text))
            }
        }
    }

    fun getEditTextInputComment(): EditText? {
        return editText_input_comment
    }

    fun setEditTextInputComment(editTextInputComment: EditText?) {
        editText_input_comment = editTextInputComment
    }

    fun getTextViewPublishBtn(): TextView?{
        return textView_publishBtn
    }

    fun setTextViewPublishBtn(textViewPublishBtn: TextView?) {
        textView_publishBtn = textViewPublishBtn
    }

    fun setCommentName(comname: String?){
        mCommentName = comname
        if (!TextUtils.isEmpty(comname)){
            editText_input_comment?.hint = Html.fromHtml("<font color='#3385FD' > @" + mCommentName + "</font>")
        }else{
            editText_input_comment?.hint = context.getString(R.string.i_want_say_text)
        }
    }

    /**
     * While any view has focus, a touch only hides the keyboard and returns that call's result
     * instead of passing the event on.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (currentFocus != null) {
            return (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    currentFocus?.windowToken, 0)
        }
        return super.onTouchEvent(event)
    }

    fun setPos(outPos: Int, position: Int){
        mOutPos = outPos
        mPosition = position
    }

    override fun show() {
        if (mDialog != null){
            // Old text is cleared so each opening starts empty. The keyboard request is made
            // before the inner dialog is shown.
            if (!TextUtils.isEmpty(editText_input_comment?.text.toString())){
                editText_input_comment?.setText("")
            }
            SoftKeyboardUtils.showSoftKeyboard(editText_input_comment, 100)
            mDialog?.show()
            val window: Window? = mDialog?.window
            if (window != null) {
                window.decorView.setPadding(0, 0, 0, 0)
                val lp: WindowManager.LayoutParams = window.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT //宽满屏
                lp.gravity = Gravity.BOTTOM
                window.attributes = lp
            }
        }
    }

}
