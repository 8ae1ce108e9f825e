/*
 * Plain Dialog that shows one of three prompts, with sure and cancel buttons, chosen by the type
 * passed at construction. init sets the layout and, by type, rewrites the message and the sure
 * button's label. TYPE_NET_ERROR and unknown types keep the layout's own text. onClick logs each
 * tap to Tracker and forwards sure or cancel to the DialogCallback if one is set, otherwise it
 * dismisses. The companion show builds the dialog, attaches the callback and displays it only for
 * an activity that is not finishing.
 */
package com.selnerex.panda.ui.readercore.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView

import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.view.SuperTextView
import com.tellefen.common.view.ViewGoneAndShowUtils
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.interfacebehavior.DialogCallback

/**
 * type is used only during init and is not stored.
 */
class NetInterruptDialog(context: Context, type: Int) : Dialog(context, R.style.dialog_style), View.OnClickListener {

    private var mCallback: DialogCallback? = null

    init {
        setContentView(R.layout.readercore_net_interrupt_dialog)
        when (type) {
            TYPE_NET_ERROR -> {
            }

            TYPE_VIP_EXPIRED -> {
                findViewById<TextView>(R.id.message).setText(R.string.main_net_vip_message)
                val btnCommit = findViewById<SuperTextView>(R.id.sure)
                btnCommit.text = context.getString(R.string.keep_listening_text)
            }
            TYPE_FIVE_CHAPTER -> {
                // The message is the stored listened-chapter count followed by the hint; for
                // example, a count of 5 yields "5" plus the hint text.
                findViewById<TextView>(R.id.message).text = "${MMKVDefaultManager
                    .getInstance().listenBookChapterNum}${context.getString(R.string.heard_chapter_hint_text)}"
                val btnCommit = findViewById<SuperTextView>(R.id.sure)
                btnCommit.text = context.getString(R.string.keep_listening_text)
            }
            else -> {
            }
        }
        // Passes this dialog as the listener for both buttons, so their taps reach onClick.
        ViewGoneAndShowUtils.getInstance()
            .setOnClickListener(this, findViewById<SuperTextView>(R.id.sure), findViewById<SuperTextView>(R.id.cancel))
    }

    override fun onClick(view: View?) {
        Tracker.onClick(view)
        when (view?.id) {
            R.id.sure -> {
                // When a callback is set, dismissing is left to it; the dialog stays open unless
                // the callback closes it.
                if (mCallback != null) {
                    mCallback?.onSure(this)
                } else {
                    dismiss()
                }
            }
            R.id.cancel -> {
                if (mCallback != null) {
                    mCallback?.onCancel(this)
                } else {
                    dismiss()
                }
            }
        }
    }

    fun setCallback(callback: DialogCallback) {
        this.mCallback = callback
    }

    companion object {
        const val TYPE_NET_ERROR = 1
        const val TYPE_VIP_EXPIRED = 2
        const val TYPE_FIVE_CHAPTER = 3

        fun show(activity: Activity?, type: Int, callback: DialogCallback?): NetInterruptDialog? {
            // A null or finishing activity returns null without creating a dialog.
            if (null != activity && !activity.isFinishing) {
                val dialog = NetInterruptDialog(activity, type)
                if (null != callback) {
                    dialog.setCallback(callback)
                }
                // Exceptions from show are printed and swallowed, and the dialog is returned even
                // if it never appeared.
                try {
                    dialog.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return dialog
            }
            return null
        }
    }
}
