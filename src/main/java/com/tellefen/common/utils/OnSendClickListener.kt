/*
 * Callback pair for a two-button input; rightClick may receive null content.
 */
package com.tellefen.common.utils

/**
 * 评论输入框的两个按钮：左边取消，右边发送（带输入内容）
 */
interface OnSendClickListener {
    fun leftClick()

    fun rightClick(content: String?)
}
