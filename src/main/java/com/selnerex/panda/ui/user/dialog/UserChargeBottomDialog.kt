/*
 * Shows a bottom prompt that asks for a user name and routes the choice to
 * HomeContract.UserChargeView: chargeToFriend with the typed name, or chargeToMe when the field is
 * empty. The class extends Dialog but builds a separate inner Dialog, mDialog, holding the
 * inflated layout. Its overridden show and cancel act on that inner dialog. show clears old input,
 * displays mDialog, pins its window full width at the bottom, and posts a 100 ms delayed keyboard
 * request through mHandler; clearView discards that handler.
 */
package com.selnerex.panda.ui.user.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.selnerex.config.tool.SoftKeyboardUtils
import com.selnerex.panda.R
import com.selnerex.panda.view.HomeContract

/**
 * mContext must be non-null, because the superclass constructor is called with mContext!! and
 * throws otherwise.
 */
class UserChargeBottomDialog(private val mContext: Context?,private val mView: HomeContract.UserChargeView?) : Dialog(mContext!!) {

    var mDialog: Dialog? = null

    /**
     * Created on the constructing thread, so posted keyboard requests run on that thread's looper.
     */
    var mHandler: Handler? = Handler()

    var editTextInputUserName: EditText? = null
    var textViewPublishBtn: TextView? = null

    init {
        initView()
    }

    @SuppressLint("InflateParams")
    fun initView() {
        val contentView = View.inflate(mContext, R.layout.user_charge_bottom_dialog, null)
        mDialog = Dialog(mContext!!, R.style.BottommDialogStyle)
        mDialog?.setContentView(contentView)
        mDialog?.setCanceledOnTouchOutside(true)
        editTextInputUserName = contentView.findViewById(R.id.editText_input_userName)
        textViewPublishBtn = contentView.findViewById(R.id.textView_publishBtn)
        editTextInputUserName?.apply {
            addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // The single button relabels itself as the text changes, showing the confirm
                // string when a name is present and the cancel string when the field is empty.
                override fun afterTextChanged(s: Editable) {
                    textViewPublishBtn?.apply {
                        text = if (!TextUtils.isEmpty(editTextInputUserName?.text.toString())) this@UserChargeBottomDialog.context.getString(R.string.main_confirm_txt) else this@UserChargeBottomDialog.context.getString(R.string.main_cancel_txt)
                    }
                }
            })
        }
        textViewPublishBtn?.apply {
            setOnClickListener {
                // An empty field means charging oneself. Both branches close the prompt through
                // the overridden cancel afterwards.
                if (!TextUtils.isEmpty(editTextInputUserName?.text.toString())) {
                    mView?.chargeToFriend(editTextInputUserName?.text.toString())
                    cancel()
                }else{
                    mView?.chargeToMe()
                    cancel()
                }
            }
        }
    }

    /**
     * Closes the inner dialog and hides the keyboard, and does nothing if mDialog is null.
     * super.cancel is not called.
     */
    override fun cancel() {
        if (mDialog != null) {
            mDialog?.cancel()
            SoftKeyboardUtils.hideDialogSoftKeyboard(mContext,this)
        }
    }

    fun clearView() {
        if (mHandler != null) {
            // Nulling the handler afterwards makes every later show skip posting the keyboard
            // request.
            mHandler?.removeCallbacksAndMessages(this)
            mHandler = null
        }
    }

    /**
     * Works on the outer Dialog: it hides the keyboard for a focused TextView, then dismisses the
     * outer Dialog only. mDialog is not touched.
     */
    override fun dismiss() {
        val currentFocus = currentFocus
        if (currentFocus is TextView) {
            val view: TextView = currentFocus
            val imm: InputMethodManager = getContext()
                ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        super.dismiss()
    }

    override fun show() {
        if (mDialog != null) {
            // Clearing old input also fires afterTextChanged, so the button falls back to the
            // cancel label on each opening.
            if (!TextUtils.isEmpty(editTextInputUserName?.text.toString())) {
                editTextInputUserName?.apply {
                    setText("")
                }
            }
            // The delay lets mDialog.show run before the keyboard is requested for the field.
            mHandler?.postDelayed(object : Runnable {
                override fun run() {
                    if (editTextInputUserName != null) {
                        SoftKeyboardUtils.showSoftKeyboard(editTextInputUserName)
                    }
                }
            }, 100)
            mDialog?.show()

            //设置对话框布局
            val window = mDialog?.window
            // The window attributes are changed after show, making the content span the screen
            // width at the bottom edge with no decor padding.
            if (window != null) {
                window.decorView.setPadding(0, 0, 0, 0)
                //获得window窗口的属性
                val layoutParams = window.attributes
                //设置窗口宽度为充满全屏
                layoutParams.width =WindowManager.LayoutParams.MATCH_PARENT
                //设置显示位置
                layoutParams.gravity = Gravity.BOTTOM
                //将属性设置给窗体
                window.attributes = layoutParams
            }
        }
    }

}
