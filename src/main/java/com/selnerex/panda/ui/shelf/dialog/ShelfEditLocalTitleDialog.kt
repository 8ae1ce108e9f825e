/*
 * Builds a centered dialog for renaming a local shelf book and routes the new title back to the
 * view. The layout is inflated and wired once in init. setLocalTitle then fills the field, stores
 * the book's id, position and old name, and shows the dialog. The right button validates the input
 * and forwards a changed title to editLocalTitle, while the left button and outside taps only
 * dismiss.
 */
package com.selnerex.panda.ui.shelf.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.utils.ToastUtils
import com.selnerex.panda.R
import com.selnerex.panda.view.HomeContract

class ShelfEditLocalTitleDialog constructor(
    val mContext: Context,
    val mView: HomeContract.ShelfEditLocalTitleView,
) {

    var mDialog: Dialog? = null
    var editTextInputBookTitle: EditText? = null
    var textViewLocalTitleLimit: TextView? = null
    var textViewDialogLeftBtn: TextView? = null
    var textViewDialogRightBtn: TextView? = null

    /**
     * Id and position are passed back unchanged on save, and mLocalName is the old name that the
     * input is compared against.
     */
    var mCurId: Int? = 0
    var mLocalName: String? = ""
    var mCurPos = 0


    /**
     * Views exist before any call to setLocalTitle, so it can write into the field before showing.
     */
    init {
        initView()
    }

    fun cancel() {
        if (mDialog != null) {
            mDialog!!.cancel()
        }
    }

    fun initView() {
        // 获取自定义布局view
        val inflate = View.inflate(mContext, R.layout.shelf_edit_book_title_dialog, null)
        mDialog = Dialog(mContext, R.style.dialogStyle)
        if (mDialog != null) {
            mDialog!!.setContentView(inflate)
            mDialog!!.setCanceledOnTouchOutside(true)
            // 获取Dialog所在的窗体
            val dialogWindow = mDialog!!.window
            // 设置Dialog居中显示
            val params = dialogWindow!!.attributes
            params.gravity = Gravity.CENTER
            params.width = mContext.resources.getDimensionPixelOffset(R.dimen.px_862)
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            //参数设置完毕之后，将params作为参数，设置进入窗体
            mDialog!!.window!!.attributes = params
        }

        editTextInputBookTitle = inflate.findViewById(R.id.editText_input_bookTitle)
        textViewLocalTitleLimit = inflate.findViewById(R.id.textView_localTitleLimit)
        textViewDialogLeftBtn = inflate.findViewById(R.id.textView_dialogLeftBtn)
        textViewDialogRightBtn = inflate.findViewById(R.id.textView_dialogRightBtn)

        editTextInputBookTitle?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Shows the current length against 20, for example "abc" gives "3/20" and an empty
                // field gives "0/20".
                if (s != null) {
                    if (s.isNotEmpty()) {
                        val strLen = s.length
                        textViewLocalTitleLimit?.text = "$strLen/20"
                    } else {
                        textViewLocalTitleLimit?.text = "0/20"
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        textViewDialogLeftBtn?.setOnClickListener {
            Tracker.onClick(it)
            cancel()
        }
        textViewDialogRightBtn?.setOnClickListener {
            Tracker.onClick(it)
            // With an empty field, a toast appears and the dialog stays open for another try.
            if (editTextInputBookTitle?.text.isNullOrEmpty()) {
                ToastUtils.showShort(mContext.getString(R.string.enter_new_title_text))
            } else if (editTextInputBookTitle?.text?.toString()?.equals(mLocalName)!!) {
                ToastUtils.showShort(mContext.getString(R.string.change_success_text))
                cancel()
            } else {
                // The view receives the typed text with the id and position stored by the last
                // setLocalTitle call.
                mView?.editLocalTitle(
                    editTextInputBookTitle?.text.toString(),
                    mCurId,
                    mCurPos
                )
                cancel()
            }
        }
    }


    /**
     * Places the cursor at the end of the name, capped at 20, so an 8-char name puts it at 8 and a
     * 25-char name puts it at 20. A null name clears the field and sets no selection.
     */
    fun setLocalTitle(localName: String?, curId: Int?, curPos: Int) {
        editTextInputBookTitle?.setText(localName)
        localName?.let {
            var strPos = it.length
            if (strPos > 20) strPos = 20
            editTextInputBookTitle?.setSelection(strPos)
        }

        mLocalName = localName
        mCurId = curId
        mCurPos = curPos
        // setText already fired onTextChanged, so the counter is current before the dialog
        // appears.
        show()
    }

    /**
     * The same Dialog instance is reused on every show after cancel, so show and cancel both do
     * nothing only while mDialog is null.
     */
    fun show() {
        if (mDialog != null) {
            mDialog!!.show()
        }
    }

}
