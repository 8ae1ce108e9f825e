/*
 * Shows a full-width dialog at the bottom of the screen with a field where the user types a new
 * label, and passes that text to GetLabelClick. onCreate finds the views, empties the field and
 * posts a request, delayed by 100 ms, to show the keyboard on it through the Handler. clearView
 * cancels that request and drops the Handler. The create button reports the text but leaves the
 * dialog open, so the listener decides when to close it. Cancel clears the pending work and
 * dismisses, and every dismiss hides the keyboard first.
 */
package com.selnerex.panda.ui.user.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.selnerex.config.tool.SoftKeyboardUtils
import com.selnerex.panda.R

class UserCreateLabelDialog(mContext: Context) : Dialog(mContext, R.style.dialogStyle) {
    private var editTextInputCreateLabel: EditText? = null
    private var createLabel: TextView? = null
    private var createLabelCancel: TextView? = null
    private var mHandler: Handler? = Handler()
    var getLabelClickInterface: GetLabelClick? = null

    init {
        setContentView(R.layout.user_create_label_dialog)
        setCanceledOnTouchOutside(true)
        val window = window
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
    }

    private fun initView() {
        editTextInputCreateLabel = findViewById(R.id.et_input_crate_label)
        createLabel = findViewById(R.id.tv_create_label)
        createLabelCancel = findViewById(R.id.tv_create_label_cancel)
        editTextInputCreateLabel?.let {
            if (!TextUtils.isEmpty(it.text.toString()))
                it.setText("")
            // The keyboard request runs 100 ms later rather than now; once clearView has nulled
            // the handler, nothing is posted.
            mHandler?.postDelayed(Runnable { SoftKeyboardUtils.showSoftKeyboard(editTextInputCreateLabel) },100)
        }
    }

    private fun initClickListener() {
        createLabel?.setOnClickListener {
            Tracker.onClick(it)
            // Sends the raw text with no trimming or empty check, and the dialog stays open.
            getLabelClickInterface?.getLabel(editTextInputCreateLabel?.text.toString())
        }
        createLabelCancel?.setOnClickListener {
            Tracker.onClick(it)
            clearView()
            dismiss()
        }
    }

    /**
     * Once this runs, mHandler stays null for the rest of the dialog's life, so later postDelayed
     * calls are skipped.
     */
    fun clearView() {
        if (mHandler != null) {
            // drop the pending delayed keyboard request
            mHandler!!.removeCallbacksAndMessages(null)
            mHandler = null
        }
    }

    override fun dismiss() {
        // Hides the keyboard from the input field first, then also from whichever TextView
        // currently has focus.
        SoftKeyboardUtils.hideSoftKeyboard(editTextInputCreateLabel)
        val focusView = currentFocus
        if (focusView is TextView) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focusView.getWindowToken(), 0)
        }
        super.dismiss()
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initClickListener()
    }

    interface GetLabelClick {
        fun getLabel(label: String?)
    }
}
