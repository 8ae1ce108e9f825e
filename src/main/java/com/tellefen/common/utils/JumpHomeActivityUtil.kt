/*
 * Opens the "/home/Home" route through ARouter with the screen flag, two book-store tab ids and
 * isSkip as extras; any int left out arrives as -1 and isSkip as false.
 */
package com.tellefen.common.utils

import com.alibaba.android.arouter.launcher.ARouter

object JumpHomeActivityUtil {


    /**
     * 跳转到首页，并带上要切换的界面和书城 tab 参数
     * */

    fun jumpHomeActivity(
        flag: Int = -1,
        bookstoreTabid: Int = -1,
        bookstoreRankingInTabid1: Int = -1,
        isSkip: Boolean = false,
    ) {
        ARouter.getInstance()
            .build("/home/Home")
            .withBoolean("isSkip", isSkip)
            .withInt("flag", flag)
            .withInt("bookstoreTabid", bookstoreTabid)
            .withInt("bookstoreRankingInTabid1", bookstoreRankingInTabid1)
            .navigation()
    }
}
