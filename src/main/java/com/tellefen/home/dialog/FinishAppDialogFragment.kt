/*
 * Shows a bottom-anchored dialog whose title and two button labels depend on an int flag that
 * newInstance stores in the arguments and onViewCreated reads back before filling the texts and
 * binding clicks. Flag 0 selects the get-currency texts, flag 1 selects the finish texts, and any
 * other value leaves the layout's own texts. Both buttons dismiss the dialog and then report
 * through callback. The caller sets callback on the instance. It is not kept in the arguments, so
 * a fragment the system recreates starts with it null.
 */
package com.tellefen.home.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tellefen.home.R

class FinishAppDialogFragment : BaseHomeDialogFragment() {
    /**
     * Fixed at 1 and compared with finishFlag to pick the finish texts.
     */
    private val finishType = 1

    /**
     * Stays 0 when no arguments are set, which equals currencyType, so a bare instance shows the
     * get-currency texts.
     */
    private var finishFlag = 0

    private var currencyType = 0

    private fun setupTexts(rootView: View) {
        // Example: newInstance(1) gives finishFlag 1, which fails this test and matches finishType
        // in the else branch.
        if (finishFlag == currencyType) {
            rootView.findViewById<TextView>(R.id.tv_finish_app_get_currency_title).text = getString(R.string.finishball_get_currency_title)
            rootView.findViewById<TextView>(R.id.tv_cancel).text = getString(R.string.finishball_get_currency_cancel)
            rootView.findViewById<TextView>(R.id.tv_jump).text = getString(R.string.finishball_get_currency_jump)
        } else if (finishFlag == finishType) {
            rootView.findViewById<TextView>(R.id.tv_finish_app_get_currency_title).text = getString(R.string.finishball_finish_currency_title)
            rootView.findViewById<TextView>(R.id.tv_cancel).text = getString(R.string.finishball_finish_currency_cancel)
            rootView.findViewById<TextView>(R.id.tv_jump).text = getString(R.string.finishball_finish_currency_dismiss)
        }
    }

    private fun bindClickListeners(view: View) {
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { v: View? ->
            dismiss()
            // Dismiss runs first, so the callback sees the dialog already closing; cancel reports
            // "cancel" for every flag value.
            callback?.invoke("cancel")
        }
        view.findViewById<TextView>(R.id.tv_jump).setOnClickListener { v: View? ->
            dismiss()
            // With flag 1 this button only dismisses and sends nothing.
            if (finishFlag == currencyType) callback?.invoke("jump")
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null && dialog!!.window != null) {
            val mWindow = dialog!!.window
            val mLayoutParams = mWindow!!.attributes
            // The animation style and bottom gravity are applied in onStart because the dialog's
            // window exists by then.
            mLayoutParams?.windowAnimations = R.style.AnimBottom
            mWindow.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // The key must match the one newInstance writes.
            finishFlag = requireArguments().getInt("isFinish")
        }
        setupTexts(view)
        bindClickListeners(view)
    }

    var callback: ((type: String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.finish_app_dialog, container, false)
    }

    companion object {
        /**
         * Passing the flag through the arguments lets it survive recreation, unlike callback.
         */
        fun newInstance(finishFlag: Int): FinishAppDialogFragment {
            val args = Bundle()
            args.putInt("isFinish", finishFlag)
            val fragment = FinishAppDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
