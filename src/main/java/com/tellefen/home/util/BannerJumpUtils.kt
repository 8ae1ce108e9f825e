/*
 * Turns a banner's integer type and string value into navigation: the reader, a web page, a
 * home-screen tab or the VIP page, through ARouter paths or JumpHomeActivityUtil. Callers share
 * one instance from getInstance. The type constants are mutable vars in the companion, and the
 * when branches compare against their current values.
 */
package com.tellefen.home.util

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.common.utils.JumpHomeActivityUtil
import com.tellefen.common.utils.report.ApplogReportUtils

class BannerJumpUtils {


    /**
     * 根据类型跳转对应页面
     */
    fun jumpByType(
        type: Int,
        value: String?,
        image: String?,
        title: String?,
        fromCard: String?
    ) {
        // Types 3, 4, 6 and any unknown type do nothing. Type 5 opens home tab 3. Types 7 to 10
        // pass 1, TYPE_HOME_TAB_5 (5) and tab ids 47 to 50, so type 9 calls jumpHomeActivity(1, 5,
        // 49).
        when (type) {
            TYPE_READ_BOOK -> ARouter.getInstance().build("/reading/core").with(
                Bundle().apply {
                    putString("bookId", value)
                }).navigation()
            TYPE_HOME_TAB_2 -> ARouter.getInstance().build("/app/CommentWeb")
                .withString("webUrl", value)
                .withString("image", image)
                .withString("title", title)
                .navigation()
            TYPE_HOME_TAB_3 -> {
            }
            TYPE_HOME_TAB_4 -> {
            }
            TYPE_HOME_TAB_5 -> JumpHomeActivityUtil.jumpHomeActivity(3)
            TYPE_HOME_TAB_6 -> {
            }
            TYPE_HOME_TAB_7 -> JumpHomeActivityUtil.jumpHomeActivity(
                1,
                TYPE_HOME_TAB_5,
                TAB_ID_47
            )
            8 -> JumpHomeActivityUtil.jumpHomeActivity(
                1,
                TYPE_HOME_TAB_5,
                TAB_ID_48
            )
            9 -> JumpHomeActivityUtil.jumpHomeActivity(
                1,
                TYPE_HOME_TAB_5,
                TAB_ID_49
            )
            10 -> JumpHomeActivityUtil.jumpHomeActivity(
                1,
                TYPE_HOME_TAB_5,
                TAB_ID_50
            )
            11 -> ARouter.getInstance()
                .build("/app/userVip")
                .withString("from_page", ApplogReportUtils.SHUGUAN_YM)
                .withString("from_card", fromCard)
                .navigation()
            // Opens home index 1 with TYPE_HOME_TAB_2 and -1. getHomeJumpType returns that same
            // TYPE_HOME_TAB_2 value.
            12 -> JumpHomeActivityUtil.jumpHomeActivity(
                1,
                TYPE_HOME_TAB_2,
                -1
            )
            // For "123,a,b" only "123" reaches the reader as bookId. A null value, or one whose
            // first entry is empty such as ",a", navigates nowhere. An empty string splits to
            // [""], so it also fails the empty check.
            13 -> {
                // value 为逗号分隔的参数，第一个为书籍id
                val params = value?.split(",")?.toTypedArray()
                if (params != null && params.isNotEmpty() && !TextUtils.isEmpty(params[0])) {
                    if (params.size > 1 && !TextUtils.isEmpty(params[1])) {
                        val param = params[1]
                    }
                    if (params.size > 2 && !TextUtils.isEmpty(params[2])) {
                        val param = params[2]
                    }
                    ARouter.getInstance().build("/reading/core").with(
                        Bundle().apply {
                            putString("bookId", params[0])
                        }).navigation()
                }
            }
            else -> {

            }
        }
    }

    /**
     * These are vars, so reassigning one changes which incoming type matches its branch.
     */
    companion object {
        var TYPE_READ_BOOK = 1
        var TYPE_HOME_TAB_2 = 2
        var TYPE_HOME_TAB_3 = 3
        var TYPE_HOME_TAB_4 = 4
        var TYPE_HOME_TAB_5 = 5
        var TYPE_HOME_TAB_6 = 6
        var TYPE_HOME_TAB_7 = 7
        var TAB_ID_47 = 47
        var TAB_ID_48 = 48
        var TAB_ID_49 = 49
        var TAB_ID_50 = 50

        /**
         * Book-city tab that the empty shelf's "find books" opens on the home screen, as type 12 does.
         */
        @JvmStatic
        fun getHomeJumpType() = TYPE_HOME_TAB_2

        /**
         * Always returns the single BannerJumpUtils created when BannerJumpUtilsHolder's companion
         * is first loaded.
         */
        fun getInstance() = BannerJumpUtilsHolder.holder.getInstance()
    }

    class BannerJumpUtilsHolder {
        fun getInstance() = instance

        companion object {
            val holder = BannerJumpUtilsHolder()
            val instance = BannerJumpUtils()
        }
    }

}
