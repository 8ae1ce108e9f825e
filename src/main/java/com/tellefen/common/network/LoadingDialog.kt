/*
 * A spinner-only dialog: the transparent window background leaves just the ProgressBar visible,
 * and touches outside do nothing. Cancelling it calls onCancelProgress on the listener, if one was
 * given. dismiss() is not a cancel, so it never reaches the listener.
 */
package com.tellefen.common.network

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

/**
 * 请求加载中的转圈对话框；返回键取消时通知 cancelListener
 */
class LoadingDialog @JvmOverloads constructor(
    context: Context,
    private val cancelListener: ProgressCancelListener? = null
) : Dialog(context) {

    init {
        setContentView(ProgressBar(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
        setOnCancelListener { cancelListener?.onCancelProgress() }
    }
}
