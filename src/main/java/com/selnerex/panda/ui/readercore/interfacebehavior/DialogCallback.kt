package com.selnerex.panda.ui.readercore.interfacebehavior

import android.app.Dialog

/**
 * Each callback receives the dialog, so the implementer decides when to dismiss it.
 */
interface DialogCallback {
    /**
     * @param dialog 弹窗
     * 确定事件
     */
    fun onSure(dialog: Dialog)

    /**
     * @param dialog 弹窗
     * 取消事件
     */
    fun onCancel(dialog: Dialog)

}
