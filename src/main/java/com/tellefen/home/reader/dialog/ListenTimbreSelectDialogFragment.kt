/*
 * Shows a bottom-anchored dialog for choosing between two timbre options, stored as 0 or 1 in
 * MMKVDefaultManager's currentSelectAiTim. When the view is created it reads the stored value and
 * draws the check icons from it. A click on an option writes the new value, redraws, notifies the
 * callback and closes the dialog. The callback is either set through setCallBack or taken from the
 * host context.
 */
package com.tellefen.home.reader.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.tellefen.home.R
import com.tellefen.home.dialog.BaseHomeDialogFragment

class ListenTimbreSelectDialogFragment : BaseHomeDialogFragment() {
    // 0 表示选择女生 1 表示选择男生
    private var timbre = 0
    private var callBack: CallBack? = null

    interface CallBack {
        fun onTimbreSelected()
    }

    /**
     * A callback set through setCallBack wins. Otherwise the context is adopted and cached if it
     * implements CallBack, and null is returned if it does not.
     */
    fun getCallBack(): CallBack? {
        callBack?.let { return it }
        if (context is CallBack) {
            callBack = context as CallBack
            return callBack
        }
        return null
    }

    fun setCallBack(callBack: CallBack?) {
        this.callBack = callBack
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.attributes?.windowAnimations = R.style.AnimBottom
        dialog.window?.setGravity(Gravity.BOTTOM)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialogf_listen_timbre_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts from the persisted choice so the dialog shows whatever was last saved rather than
        // the field's default.
        timbre = MMKVDefaultManager.getInstance().currentSelectAiTim
        updateTimbreViews(view)
        view.findViewById<View>(R.id.woman_timbre_layout).setOnClickListener {
            // Only switching has any effect: tapping the option that is already selected does
            // nothing and leaves the dialog open. The value is saved before onTimbreSelected runs,
            // so the host can read the new choice from storage.
            if (timbre == 1) {
                MMKVDefaultManager.getInstance().currentSelectAiTim = 0
                timbre = 0
                updateTimbreViews(view)
                getCallBack()?.onTimbreSelected()
                dismissAllowingStateLoss()
            }
        }
        view.findViewById<View>(R.id.man_timbre_layout).setOnClickListener {
            if (timbre == 0) {
                MMKVDefaultManager.getInstance().currentSelectAiTim = 1
                timbre = 1
                updateTimbreViews(view)
                getCallBack()?.onTimbreSelected()
                dismissAllowingStateLoss()
            }
        }
        view.findViewById<View>(R.id.close_tv).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Any value other than 0 is drawn as the second option being selected. The filled icon marks
     * the chosen option and the plain icon marks the other.
     */
    private fun updateTimbreViews(view: View) {
        val womanTimbreImg = view.findViewById<ImageView>(R.id.woman_timbre_iv)
        val manTimbreImg = view.findViewById<ImageView>(R.id.man_timbre_iv)
        if (timbre == 0) {
            womanTimbreImg.setImageResource(R.drawable.ic_audio_book_timer_2)
            manTimbreImg.setImageResource(R.drawable.ic_audio_book_timer)
        } else {
            manTimbreImg.setImageResource(R.drawable.ic_audio_book_timer_2)
            womanTimbreImg.setImageResource(R.drawable.ic_audio_book_timer)
        }
    }
}
