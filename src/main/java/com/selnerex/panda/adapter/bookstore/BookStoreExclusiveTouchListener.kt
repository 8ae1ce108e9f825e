/*
 * Touch listener for the bookstore exclusive card: center() does nothing, while onTouch and
 * shouldIntercept always return true.
 */
package com.selnerex.panda.adapter.bookstore

import com.selnerex.panda.ui.readercore.cardpage.CardPageView

/**
 * 功能描述：书城独家卡片点击事件处理
 */
class BookStoreExclusiveTouchListener : CardPageView.TouchListener {
    override fun center() {
    }

    override fun onTouch(): Boolean {
        return true
    }

    override fun shouldIntercept(): Boolean {
        return true
    }
}
