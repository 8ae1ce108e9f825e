/*
 * Holds the route path strings for activities, nested by module so callers write
 * RouterActivityPath.Login.PAGER_LOGIN without creating an instance. Every path in a group starts
 * with the same first segment. The group's bare constant, such as LOGIN, READ or APP, holds just
 * that segment. All values are const vals, which Kotlin inlines at each call site, so callers must
 * be recompiled after a value changes.
 */
package com.tellefen.common.utils.router

/**
 * activity的路由
 */
class RouterActivityPath {
    /**
     * 登录模块
     */
    object Login {
        /**
         * LOGIN is the group segment alone, and PAGER_LOGIN is a page path under that same
         * segment.
         */
        const val LOGIN = "/login"
        const val PAGER_LOGIN = "/login/LoginHome"
    }

    /**
     * 支付模块
     */
    object Payment {
        /**
         * Follows the same pattern as Login: the bare group segment first, then the wallet page
         * beneath it.
         */
        const val PAYMENT = "/payment"
        const val PAGER_WALLET = "/payment/MyWallet"
    }

    /**
     * 阅读模块
     */
    object Read {
        /**
         * The group segment is "/reading", not "/read", and every path in this object repeats it
         * exactly.
         */
        const val READ = "/reading"
        const val CORE = "/reading/core"
        const val BOOK_END_RECOMMEND = "/reading/bookEndRecommend"
    }

    /**
     * 首页模块
     */
    object Home {
        const val HOME = "/home"
        const val PAGER_HOME = "/home/Home"
        /**
         * Separate from the fragment routes in RouterFragmentPath.Home, which reuse the "/home"
         * segment with different second segments.
         */
        const val PAGER_CATEGORY_CONTENT = "/home/CategoryContent"
    }

    /**
     * 书城、书架模块
     */
    object Book {
        /**
         * After this group segment, every entry here is a list route rather than a PAGER_ page.
         */
        const val BOOK = "/book"

        /**
         * 用户阅读记录列表
         */
        const val READ_RECORD_LIST = "/book/readRecordList"

        /**
         * 猜你喜欢列表
         */
        const val FOT_YOUR_RECOMMEND_LIST = "/book/fotYourRecommendList"

        /**
         * 推荐详情内容列表
         */
        const val RECOMMEND_DETAIL_LIST = "/book/recommendDetailList"

        /**
         * 用户书架后台配置数据
         */
        const val BOOKSHELF_LIST = "/book/bookshelfList"
    }

    /**
     * 个人中心模块
     */
    object User {
        /**
         * The user group segment is "/userCenter", in this exact casing, and every page path below
         * starts with it.
         */
        const val USER_CENTER = "/userCenter"
        const val PAGER_PROFIT = "/userCenter/MyProfit"
        const val PAGER_CASH = "/userCenter/MyCash"
        const val SHARE_USER = "/userCenter/shareUser"
        /**
         * This H5 page and App.PAGER_H5 are distinct routes in different groups.
         */
        const val PAGER_UNIVERSAL_H5 = "/userCenter/UniversalH5"

        /**
         * 阅读偏好
         */
        const val PAGER_READING_PREFERENCES = "/userCenter/ReadingPreferences"

        /**
         * 阅读设置
         */
        const val PAGER_READING_SETTING = "/userCenter/ReadingSetting"

        /**
         * 引导页面性别选择
         */
        const val SPLASH_SEX_CHOICE = "/userCenter/splashSexChoice"

        /**
         * 引导页面出生年份选择
         */
        const val SPLASH_YEAR_CHOICE = "/userCenter/splashYearChoice"

        /**
         * 推送设置
         */
        const val PAGER_PUSH_SETTING = "/userCenter/PushSetting"

        /**
         * 关于我们
         */
        const val PAGER_ABOUT_US = "/userCenter/AboutUs"

        /**
         * 领币界面
         */
        const val PAGER_READING_GIVE_COINS = "/userCenter/ReadingGiveCoins"

        /**
         * 签到
         */
        const val USER_SIGNIN = "/userCenter/userSignIn"

        /**
         * 会员充值
         */
        const val MEMBER_RECHARGE = "/userCenter/MemberRecharge"

        /**
         * 帮助&反馈
         */
        const val PAGER_HELP_FEED = "/userCenter/HelpFeed"
    }

    /**
     * app模块
     */
    object App {
        /**
         * App.USER_SIGNIN below and User.USER_SIGNIN share a name but hold different paths. The
         * enclosing object therefore decides which screen a reference reaches.
         */
        const val APP = "/app"

        /**
         * h5公用界面
         */
        const val PAGER_H5 = "/app/H5"

        /**
         * 我的反馈
         */
        const val PAGER_MY_FEED = "/app/MyFeed"

        /**
         * 钱包记录
         */
        const val PAGER_WALLET_RECORD = "/app/MyWalletRecord"

        /**
         * vip
         */
        const val USER_VIP = "/app/userVip"

        /**
         * 个人用户信息
         */
        const val PAGE_USER_PERSONAL_INFO = "/app/userPersonalInfo"

        /**
         * 消息中心
         */
        const val PAGER_MESSAGE_CENTER = "/app/MessageCenter"

        /**
         * app 签到
         */
        const val USER_SIGNIN = "/app/userSignIn"

        /**
         * 照片预览
         */
        const val PHOTO_PREVIEW = "/app/PhotoPreview"

        /**
         * 图片选择器
         */
        const val PHOTO_PICKER = "/app/PhotoPicker"

        /**
         * 设置
         */
        const val SETTING_USER = "/app/SettingUser"

        /**
         * 修改个人用户信息
         */
        const val PAGER_USER_INFO_MODIFY = "/app/userInfoModify"

        /**
         * 评论详情Web
         */
        const val COMMENT_WEB = "/app/CommentWeb"
    }
}
