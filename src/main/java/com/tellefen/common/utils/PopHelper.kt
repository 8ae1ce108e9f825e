package com.tellefen.common.utils

import android.annotation.SuppressLint
import android.app.Dialog
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.tellefen.common.R
import com.selnerex.config.tool.SoftKeyboardUtils

/**
 * Builds one bottom-anchored comment dialog at construction and reuses it for every show. show
 * stores the target Data, sets the hint and opens the keyboard; it clears the draft only when the
 * target id changes. The send button hands the stored Data and the typed text to
 * sendClickListener. A lifecycle observer on ON_RESUME shows the last Data again when the user is
 * logged in and the login flag is set, and clears that flag in both cases. dismiss hides the
 * keyboard before closing the dialog.
 */
@SuppressLint("InflateParams")
class PopHelper<T>(private val context: FragmentActivity, val lifecycleOwner: LifecycleOwner) {

    private var login = false
    private lateinit var popupWindow: Dialog
    private var commentInput: EditText? = null
    var sendClickListener: SendClickListener<T>? = null
    private var bean: Data<T>? = null


    fun cleanInputText() {
        commentInput?.let {
            it.setText("")
        }
    }


    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                if (UserUtils.isLogin() && login) {
                    login = false
                    bean?.let {
                        show(it)
                    }
                } else {
                    login = false
                }
            }
        })


        popupWindow =
            Dialog(context, R.style.dialog_style)
        val commentView =
            LayoutInflater.from(context)
                .inflate(R.layout.readercore_book_comment_input_layout, null)
        commentView.visibility = View.VISIBLE
        popupWindow.setContentView(commentView, ViewGroup.LayoutParams(-1, -2))
        popupWindow.window?.setWindowAnimations(R.style.popwin_anim_style)
        popupWindow.window?.setLayout(-1, -2)
        popupWindow.window?.setGravity(Gravity.BOTTOM)
        commentInput = commentView.findViewById<EditText>(R.id.textView_inputView)
        commentInput?.let {
            it.addTextChangedListener(object :TextWatcher{
                @SuppressLint("SetTextI18n")
                override fun afterTextChanged(s: Editable?) {
                    val count = commentView.findViewById<TextView>(R.id.input_count)
                    count.text = "${s?.length}/300"
                    val send = commentView.findViewById<TextView>(R.id.send)
                    send.isEnabled = !(s.isNullOrBlank())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
        }



        val dddsda = object : View.OnClickListener{
            override fun onClick(v: View?) {
                v?.let{
                    // A tap that FastClick.isFast reports for this view is dropped, so no second
                    // send goes out.
                    if (FastClick.isFast(it)){
                        return
                    }
                    // The send relies on show having stored bean first. The text is read from the
                    // view at tap time, so it is the current draft.
                    sendClickListener?.onClick(this@PopHelper,bean!!, commentView.findViewById<EditText>(
                        R.id.textView_inputView).text.toString())
                }

            }

        }
        commentView.findViewById<TextView>(R.id.send).setOnClickListener(dddsda)
        // Tapping the input opens the keyboard again, for example after the user has hidden it.
        commentView.findViewById<EditText>(R.id.textView_inputView).setOnClickListener{
            SoftKeyboardUtils.showSoftKeyboard(it as EditText,60)
        }


        val commentInputroot: FrameLayout = commentView.findViewById(R.id.comment_input_root)
        // The root frame around the input closes the dialog when tapped, and the keyboard goes
        // down first.
        commentInputroot.setOnClickListener{
            dismiss()
        }
    }

    fun dismiss() {
        val editText = popupWindow.window!!.decorView.findViewById<EditText>(R.id.textView_inputView)
        SoftKeyboardUtils.hideSoftKeyboard(editText)
        popupWindow.dismiss()
    }

    fun show(bean: Data<T>) {
        // Replying to id "a" and then to id "b" clears the draft. Showing "a" again keeps the
        // unsent text.
        if (this.bean?.id != bean.id) {
            cleanInputText()
        }
        this.bean = bean
        login = false
        popupWindow.show()
        commentInput?.let {
            // Without a nickname the plain prompt is used. With one, the hint becomes a blue
            // "reply @nickname" built from HTML.
            it.hint =
                if (bean.nickname == null || bean.nickname.isEmpty()) context.getString(R.string.i_want_say_text)
                else  Html.fromHtml("<font color='#3385FD' >${context.getString(R.string.main_reply_text)} @${bean.nickname}</font> ")

        }
          // Posted to the input's queue so the keyboard request runs after popupWindow.show() has
          // been handled.
          commentInput?.post(object :Runnable{
              override fun run() {
                  SoftKeyboardUtils.showSoftKeyboard(commentInput,60)
              }
          })
    }






    /** Set by the reader when it closes the input, so the paragraph highlight goes with it. */
    var closeLight = false

    fun closePopup() = dismiss()

    /** The reader's send listener: the typed text goes to rightClick. */
    fun setSendClickListener(listener: OnSendClickListener) {
        // The adapter ignores the helper and the Data and forwards only the typed text.
        sendClickListener = object : SendClickListener<T> {
            override fun onClick(helper: PopHelper<T>, bean: Data<T>, text: String) = listener.rightClick(text)
        }
    }

    /**
     * id decides in show whether the draft is kept, and nickname picks the hint.
     */
    class Data<T>(
        val id: String?,
        val nickname: String?,
        val ext: String?,
        val paragraphIndex: Int
    )

    interface SendClickListener<T> {
        fun onClick(helper: PopHelper<T>, bean: Data<T>, text: String)
    }


}
