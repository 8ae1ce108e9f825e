/*
 * Holds the route path strings for fragments and dialogs, nested by module in the same way as the
 * activity routes. Each object's paths reuse the first segment of the matching activity group,
 * such as "/reading" or "/userCenter". Still, no value here equals any activity path, so each
 * string names only one destination. Unlike the activity routes, no group carries a constant for
 * its bare segment, and DIALOG_ entries sit beside tab and page fragments in the same object.
 */
package com.tellefen.common.utils.router

/**
 * fragment的路由
 */
class RouterFragmentPath {
    /**
     * 登录模块
     */
    object Login {
        /**
         * 滑动验证
         */
        const val PAGER_VERIFY_PUZZLE = "/login/dialog_verify_puzzle"
    }

    /**
     * 阅读模块
     */
    object Read {
        /**
         * 独家福利
         */
        const val PAGER_BOOK_EXCLUSIVE = "/reading/exclusiveTab"

        /**
         * 添加书架弹窗
         */
        const val DIALOG_ADD_BOOKSHELF = "/reading/dialog_add_bookshelf"

        /**
         * 停止书籍朗读/vip功能弹窗
         */
        const val DIALOG_STOP_READING = "/reading/dialog_stop_reading"


        /**
         * 打赏成功弹窗
         */
        const val DIALOG_REWARD_SUCCESSFUL = "/reading/dialog_reward_successful"

        /**
         * 打赏弹窗
         */
        const val DIALOG_REWARD = "/reading/dialog_reward"
    }

    /**
     * 首页模块
     */
    object Home {
        /**
         * 首页分类
         */
        const val PAGER_CATEGORY = "/home/main_category"

        /**
         * 分类排序
         */
        const val PAGER_CATEGORY_SORT = "/home/categorySort"

        /**
         * 分类排行
         */
        const val PAGER_CATEGORY_RANKING = "/home/categoryRanking"
    }

    /**
     * 书城、书架模块
     */
    object Book {
        /**
         * 书架tab
         */
        const val PAGER_BOOKSHELF = "/book/bookshelf_tab_fragment"

        /**
         * 书城tab
         */
        const val PAGER_BOOK_CITY = "/book/book_city_tab_fragment"

        /**
         * 书城功能模块
         */
        const val PAGER_BOOK_CITY_MODULE = "/book/book_city_module_tab"

        /**
         * 书城web
         */
        const val PAGER_BOOK_CITY_WEB = "/book/book_city_web_tab"

        /**
         * 阅读记录弹窗
         */
        const val DIALOG_READ_RECORD = "/book/dialog_read_record"
    }

    /**
     * 个人中心模块
     */
    object User {
        /**
         * Shares the "/userCenter" segment with the User activity routes but differs from every
         * one of them.
         */
        const val PAGER_MINE = "/userCenter/main_mine"

        /**
         * 限时优惠
         */
        const val LIMITED_TIME_PREFERENTIAL = "/userCenter/LimitedTimePreferential"
    }

    /**
     * app模块
     */
    object App {
        /**
         * 独家福利
         */
        const val BOOK_STORE_EXCLUSIVE = "/app/bookStoreExclusive"
    }
}
