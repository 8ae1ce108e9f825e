/*
 * Builds analytics events and sends them through the AppLog SDK. Each public method starts from a
 * fresh map of user and device fields from getBaseParams, adds its own fields, and hands the map
 * with a fixed event name to reportParams. reportParams converts the map to a JSONObject in
 * reportParamsByTouTiao, passes it to AppLog.onEventV3, and then calls printReportLog. An
 * Exception thrown while sending is caught and logged as error text, so it never reaches the
 * caller. The companion object holds the strings callers pass as page, tab, button, dialog, card
 * and login values, and it exposes the single instance that callers use.
 */
package com.tellefen.common.utils.report

import android.annotation.SuppressLint
import com.bytedance.applog.AppLog
import com.tellefen.common.utils.UserUtils
import com.selnerex.config.tool.DeviceTool
import org.json.JSONObject

/**
 * 点击行为上报（普通事件、页面埋点）
 */
@SuppressLint("LongLogTag")
class ApplogReportUtils private constructor() {
    /**
     * These are plain val strings read through the companion rather than const values. Their
     * string contents are what land in the reported fields, so renaming a constant changes nothing
     * sent, but editing its text changes the data.
     */
    companion object {

        /**
         * Only printReportLog reads this. While it is false, no report text is built or printed,
         * but events are still sent to AppLog.
         */
        val showLog = false

        /**
         *  书馆事件标识
         */
        val SHUGUAN_YM = "shuguan_ym"

        /**
         *  分类页事件标识
         */
        val FENLEI_YM = "fenlei_ym"

        /**
         * 分类品牌聚合页事件标识
         */
        val CATEGORY_YM = "category_ym"

        /**
         *  书架事件标识
         */
        val SHUJIA_YM = "shujia_ym"

        /**
         *  圈子事件标识
         */
        val QUANZI_YM = "quanzi_ym"

        /**
         *  我的事件标识
         */
        val WODE_YM = "wode_ym"

        /**
         *  我的事件标识
         */
        val MY_YM = "my_ym"

        /**
         *  阅读器事件标识
         */
        val READER_YM = "reader_ym"

        /**
         *  听书事件标识
         */
        val TINGSHU_YM = "tingshu_ym"

        /**
         *  零钱包事件标识
         */
        val MONEYBAG_YM = "moneybag_ym"

        /**
         *  个人空间事件标识
         */
        val PERSONALSPACE_YM = "personalspace_ym"

        /**
         *  动态详情事件标识
         */
        val DONGTAIDETAILS_YM = "dongtaidetails_ym"

        /**
         *  动态详情事件标识
         */
        val DONGTAI_DETAIL_YM = "dongtai_detail_ym"

        /**
         *  书末页事件标识
         */
        val BOOKEND_YM = "bookend_ym"

        /**
         *  vip中心事件标识
         */
        val VIPCENTER_YM = "vipcenter_ym"

        /**
         * 签到事件标识
         */
        val SIGNIN_YM = "signin_ym"

        /**
         * 专属tab
         */
        val ZHUANSHU_TAB = "zhuanshu_tab"

        /**
         * 长读tab
         */
        val CHANGDU_TAB = "changdu_tab"

        /**
         * 限免tab
         */
        val XIANMIAN_TAB = "xianmian_tab"

        /**
         * 分类tab
         */
        val FENLEI_TAB = "fenlei_tab"

        /**
         * 排行榜tab
         */
        val PAIHANG_TAB = "paihang_tab"

        /**
         * 个人空间tab
         */
        val PERSONALMOMENT_TAB = "personalmoment_tab"

        /**
         * 个人作品tab
         */
        val PERSONALWORKS_TAB = "personalworks_tab"

        /**
         * myhistory_tab
         */
        val MYHISTORY_TAB = "myhistory_tab"

        /**
         * 分类聚合页tab
         */
        val CATEGORY_TAB = "category_tab"

        /**
         * 新版榜单tab
         */
        val RANKLIST_TAB = "ranklist_tab"

        /**
         * 分类聚合页---标签tab
         */
        val LABEL_TAB = "label_tab"

        /**
         * 充值按钮
         */
        val RECHARGE_BUTTON = "recharge_button"

        /**
         * 搜索按钮
         */
        val SEARCH_BUTTON = "search_button"

        /**
         * 打赏按钮
         */
        val REWARD_BUTTON = "reward_button"

        /**
         * 支付按钮
         */
        val PAY_BUTTON = "pay_button"

        /**
         * 继续阅读按钮
         */
        val NOW_READ_BUTTON = "now_read_button"

        /**
         * 阅读按钮
         */
        val BOOKCOVER_BUTTON = "bookcover_button"

        /**
         * 打赏弹窗
         */
        val REWARD_TC = "reward_tc"

        /**
         * 充值弹窗
         */
        val CHONGZHI_TC = "congzhi_tc"

        /**
         * 彩蛋弹窗
         */
        val CAIDAN_TC = "caidan_tc"

        /**
         * 阅读器菜单弹窗
         */
        val READERMENU_TC = "readermenu_tc"

        /**
         * 退屏挽留弹窗
         */
        val READEROUT_TC = "readerout_tc"

        /**
         * 续订弹窗
         */
        val DINGYUE_TC = "dingyue_tc"

        /**
         * 阅币不足弹窗
         */
        val YUEBUZU_TC = "yuebuzu_tc"

        /**
         * 领取首充弹窗
         */
        val FIRSTCHARGE_TC = "firstcharge_tc"

        /**
         * 补签卡弹窗
         */
        val BUQIAN_TC = "buqian_tc"

        /**
         * 盲盒弹窗
         */
        val MANGHE_TC = "manghe_tc"

        /**
         * 折扣VIP引导弹窗
         */
        val ZHEKOUVIP_TC = "zhekouvip_tc"

        /**
         * 帐户入口卡片
         */
        val ZHANGHU_CARD = "zhanghu_card"

        /**
         * 活动页卡片
         */
        val HOUDONG_BANNER = "huodong_banner"

        /**
         * 顶部banner
         */
        val TOP_BANNER = "top_banner"

        /**
         * vip中心卡片
         */
        val VIPCENTER_CARD = "vipcenter_card"

        /**
         * yes
         */
        val YES_TYPE = "yes"

        /**
         * no
         */
        val NO_TYPE = "no"

        /**
         * vip商品
         */
        val VIP_GOODS = "vip_goods"

        /**
         * coin
         */
        val COIN_GOODS = "coin_goods"

        /**
         * 书馆
         */
        val SHUGUAN = "shuguan"

        /**
         * 书架
         */
        val SHUJIA = "shujia"

        /**
         * login_type 手机验证码登录
         */
        val MOBILE_LOGIN = "mobile_login"

        /**
         * login_type 手机号信任码登录
         */
        val FLASH_LOGIN = "flash_login"

        /**
         * login_type 微信登录
         */
        val WECHAT_LOGIN = "wechat_login"

        /**
         * login_type QQ登录
         */
        val QQ_LOGIN = "qq_login"

        /**
         * book_category1 男生
         */
        val MAN_SITE = "man"

        /**
         * book_category1 女生
         */
        val WOMAN_SITE = "woman"

        /**
         * 金币
         */
        val COIN = "coin"

        /**
         * 与白白
         */
        val YUBAIBAI = "yubaibai"

        /**
         * 补签卡
         */
        val BUQIANKA = "buqianka"

        /**
         * vip
         */
        val VIPDAYS = "vipdays"

        /**
         * 签到
         */
        val SIGNIN = "signin"

        /**
         *  连续签到
         */
        val KEEP_SIGNIN = "keep_signin"

        /**
         *  阅读时长
         */
        val READ_DURATION = "read_duration"

        /**
         *  新人礼包
         */
        val NEWUSER_GIFT = "newuser_gift"

        /**
         * Callers can only reach the class through this value because the constructor is private.
         * The object itself is created inside SingletonHolder.
         */
        val instance = SingletonHolder.holder
    }

    /**
     * As a Kotlin object, this holder is initialised on first access, so the single
     * ApplogReportUtils is created when instance is first needed.
     */
    object SingletonHolder {
        val holder = ApplogReportUtils()
    }

    /**
     * 参数名与谷歌上报编号的映射
     */
    private val googleParamsMapping: HashMap<String, Int> = hashMapOf(
        "unKnown" to 1, "page_name" to 2, "page_category" to 3, "from_page" to 4, "from_card" to 5,
        "view_duration" to 6, "yw_pageview_end" to 7, "book_name" to 8, "book_id" to 9,
        "author_name" to 10, "author_id" to 11, "book_category1" to 12, "book_category2" to 13,
        "card_id" to 14, "source_page" to 15, "source_section" to 16, "source_location" to 17,
        "button_name" to 18, "source_card" to 19, "is_firstpay" to 20, "pay_goods" to 21,
        "dangwei" to 22, "amount_of_money" to 23, "payment_method" to 24,
        "peyment_section" to 25, "tc_name" to 26, "search_keyword" to 27, "search_portal" to 28,
        "search_recommend" to 29, "book_is_free" to 30, "login_type" to 31,
        "loginfailed_reasons" to 32, "from_section" to 33, "from_location" to 34,
        "welfare_tape" to 35, "welfare_source" to 36, "welfare_num" to 37, "card_name" to 38
    )

    /**
     * Returns a new map on every call, so fields added by one event method cannot carry over into
     * another event. user_id and user_type come from UserUtils, and user_channel is filled with
     * the device id from DeviceTool.
     */
    private fun getBaseParams(): HashMap<String, Any?> {
        return hashMapOf(
            "user_id" to UserUtils.getUserId(),
            "user_type" to UserUtils.getUserType(),
            "user_channel" to DeviceTool.getDeviceId()
        )
    }

    /**
     * Formats the event name, the channel label, an optional error line and one "key:value" line
     * per field into a single text. It prints that text under the "report" tag, and only when
     * showLog is true.
     */
    private fun printReportLog(eventName: String?, eventParams: HashMap<String, Any?>, errorMsg: String = "") {
        if (showLog) {
            val reportStr = StringBuffer()
            reportStr.append("上报类别：" + eventName + "\n")
            reportStr.append("上报渠道：火山")
            // The default errorMsg is empty, so the error line appears only when reportParams
            // reaches its catch block.
            if (errorMsg.isNotEmpty()) {
                reportStr.append("\n上报错误：$errorMsg")
            }
            // Fields whose value is null are left out of the printed text only. The map sent to
            // AppLog still contains those keys.
            eventParams?.entries?.forEach {
                if (it.value != null) {
                    reportStr.append("\n${it.key}:${it.value}")
                }
            }
            val finalStr = reportStr.toString()
            com.selnerex.config.tool.print(finalStr, "report")
        }
    }

    /**
     * Sends first and logs second. If sending throws an Exception, the plain log is skipped and
     * the catch logs the same fields with the error text. That text falls back to e.toString()
     * when the exception has no message.
     */
    private fun reportParams(eventName: String?, eventParams: HashMap<String, Any?>) {
        try {
            reportParamsByTouTiao(eventName, eventParams)
            printReportLog(eventName, eventParams)
        } catch (e: Exception) {
            printReportLog(eventName, eventParams, e.message ?: e.toString())

        }
    }

    /**
     * 字节上报
     */
    private fun reportParamsByTouTiao(eventName: String?, eventParams: HashMap<String, Any?>) {
        // The cast makes Kotlin select the JSONObject constructor that takes a Map. Entries are
        // copied into the JSON here, so later changes to eventParams do not affect the sent event.
        val jsonObject = JSONObject(eventParams as Map<*, *>?)
        // The event name is passed through unchanged, including when it is null.
        AppLog.onEventV3(eventName, jsonObject)
    }


    /**
     *  加入书架
     */
    fun addBookShelf(
        bookName: String?, bookId: String?, authorName: String?, authorId: String?,
        bookCategory1: String?, bookCategory2: String?, bookIsFree: String?
        , sourcePage: String?, sourceSection: String?
    ) {
        // Every argument is stored as given. A null argument still adds its key to the map, with a
        // null value.
        val params = getBaseParams()

        params["book_name"] = bookName
        params["book_id"] = bookId
        params["author_name"] = authorName
        params["author_id"] = authorId
        params["book_category1"] = bookCategory1
        params["book_category2"] = bookCategory2
        params["book_is_free"] = bookIsFree
        params["source_page"] = sourcePage
        params["source_section"] = sourceSection

        reportParams("yw_addbookshelf", params)
    }

    /**
     *  书籍详情页进入
     */
    fun bookDetailViewClick(
        bookName: String?, bookId: String?, authorName: String?, authorId: String?,
        bookCategory1: Int?, bookCategory2: String?, cardId: Int?,
        sourceSection: String?, sourceLocation: Int?
    ) {
        val params = getBaseParams()

        params["book_name"] = bookName
        params["book_id"] = bookId
        params["author_name"] = authorName
        params["author_id"] = authorId
        // Only the value 1 maps to MAN_SITE. Any other number, or null, becomes WOMAN_SITE. For
        // example, 1 gives "man", while 2 or null gives "woman".
        params["book_category1"] = if (bookCategory1 == 1) MAN_SITE else WOMAN_SITE
        params["book_category2"] = bookCategory2
        params["card_id"] = cardId
        // The source page is fixed to SHUGUAN_YM and does not come from the caller.
        params["source_page"] = SHUGUAN_YM
        params["source_section"] = sourceSection
        // The location is sent as text built by string concatenation. For example, 3 becomes
        // "点击位置3", and null becomes "点击位置null".
        params["source_location"] = "点击位置" + sourceLocation

        reportParams("yw_bookclick", params)
    }

    /**
     *  书籍听书进入
     */
    fun bookListenEnter(
        bookName: String?, bookId: String?, authorName: String?, authorId: String?,
        bookCategory1: String?, bookCategory2: String?, bookIsFree: String?
    ) {
        // Unlike bookReadEnter, this event carries no from_page or source fields, only book
        // details.
        val params = getBaseParams()

        params["book_name"] = bookName
        params["book_id"] = bookId
        params["author_name"] = authorName
        params["author_id"] = authorId
        params["book_category1"] = bookCategory1
        params["book_category2"] = bookCategory2
        params["book_is_free"] = bookIsFree

        reportParams("yw_booklisten", params)
    }

    /**
     *  书籍阅读进入
     */
    fun bookReadEnter(
        bookName: String?, bookId: String?, authorName: String?, authorId: String?,
        bookCategory1: String?, bookCategory2: String?, bookIsFree: String?
        , fromPage: String?, fromSection: String?, cardId: Int, location: Int
    ) {
        // The book fields match addBookShelf. The origin is added as from_* keys instead of
        // source_* keys.
        val params = getBaseParams()

        params["book_name"] = bookName
        params["book_id"] = bookId
        params["author_name"] = authorName
        params["author_id"] = authorId
        params["book_category1"] = bookCategory1
        params["book_category2"] = bookCategory2
        params["book_is_free"] = bookIsFree
        params["from_page"] = fromPage
        params["from_section"] = fromSection
        // cardId and location are non-null Ints, so from_card and from_location always hold a
        // number for this event.
        params["from_card"] = cardId
        params["from_location"] = location

        reportParams("yw_bookread", params)
    }

    /**
     * 获取单本书，多本书推荐
     * bookRecommendType 0：单本书推荐，  1：多本书推荐
     */
    fun chapterEndRecommendReport(bookRecommendType: Int = 0) {
        val params = getBaseParams()
        // Only 0 and 1 set card_name. Any other value leaves card_name out, yet the event is still
        // sent below with the base fields only.
        when (bookRecommendType) {
            0 -> params["card_name"] = "singlebook_card"
            1 -> params["card_name"] = "manybook_card"
        }
        reportParams("yw_cardexposure", params)
    }

    /**
     *  登录失败
     */
    fun loginFailed(loginFailedReasons: String?) {
        // The failure reason is whatever text the caller passes. Nothing here validates or maps
        // it.
        val params = getBaseParams()
        params["loginfailed_reasons"] = loginFailedReasons

        reportParams("yw_loginfailed", params)
    }

    /**
     * 登录成功
     */
    fun loginSuccess(loginType: String?) {
        val params = getBaseParams()
        // The companion's MOBILE_LOGIN, FLASH_LOGIN, WECHAT_LOGIN and QQ_LOGIN are the values
        // documented for login_type.
        params["login_type"] = loginType

        reportParams("yw_loginsuccess", params)
    }

    /**
     *  模块点击
     */
    fun modularClick(
        buttonName: String? = null, sourcePage: String? = null, sourceSection: String? = null
        , sourceCard: String? = null, sourceLocation: String? = null
    ) {

        // Every argument defaults to null, so a caller can fill in only the fields it knows. The
        // rest are still present as null-valued keys.
        val params = getBaseParams()

        params["button_name"] = buttonName
        params["source_page"] = sourcePage
        params["source_section"] = sourceSection
        params["source_card"] = sourceCard
        params["source_location"] = sourceLocation

        reportParams("yw_modularclick", params)
    }

    /**
     *  页面浏览
     */
    fun pageViewCenterReport(
        pageName: String?, pageCategory: String?, fromPage: String? = null, fromCard: String? = null
    ) {

        // from_page and from_card default to null, which suits pages opened directly rather than
        // from another page or card.
        val params = getBaseParams()

        params["page_name"] = pageName
        params["page_category"] = pageCategory
        params["from_page"] = fromPage
        params["from_card"] = fromCard

        reportParams("yw_pageview", params)
    }

    /**
     *  页面停留
     */
    fun pageViewEndReport(
        pageName: String?, pageCategory: String?, viewDuration: Long?, fromPage: String? = null
        , fromCard: String? = null
    ) {

        // Takes the same fields as pageViewCenterReport plus view_duration, so a page's start and
        // end events can be matched by page_name and page_category.
        val params = getBaseParams()
        params["page_name"] = pageName
        params["page_category"] = pageCategory
        params["from_page"] = fromPage
        params["from_card"] = fromCard
        // The Long is stored as is. Its unit is whatever the caller measured, since no conversion
        // happens here.
        params["view_duration"] = viewDuration

        reportParams("yw_pageview_end", params)
    }

    /**
     *  充值成功
     */
    fun paySuccess(
        isFirstPay: String?, payGoods: String?, danGwei: String?
        , amountOfMoney: Float?, paymentMethod: String?, paymentSection: String?
    ) {

        // Each payment field is copied into a key of the same spelling used in
        // googleParamsMapping.
        val params = getBaseParams()

        params["is_firstpay"] = isFirstPay
        params["pay_goods"] = payGoods
        params["dangwei"] = danGwei
        // The amount is sent as the caller's Float without rounding or currency conversion.
        params["amount_of_money"] = amountOfMoney
        params["payment_method"] = paymentMethod
        params["peyment_section"] = paymentSection

        reportParams("yw_paysuccess", params)
    }

    /**
     *  搜索成功
     */
    fun searchSuccess(
        searchKeyword: String?, searchPortal: String?, searchRecommend: String?
    ) {

        val params = getBaseParams()

        // The three search fields are caller-supplied strings, stored without trimming or length
        // limits.
        params["search_keyword"] = searchKeyword
        params["search_portal"] = searchPortal
        params["search_recommend"] = searchRecommend

        reportParams("yw_searchsuccess", params)
    }

    /**
     * TC（浮层）曝光
     */
    fun tcExposure(tcName: String?) {

        val params = getBaseParams()

        // Callers pass the companion's *_TC strings, such as REWARD_TC or MANGHE_TC, to name the
        // dialog that was shown.
        params["tc_name"] = tcName

        reportParams("yw_tcexposure", params)
    }

    /**
     * 福利领取
     */
    fun welfareGet(welfareTape: String?, welfareSource: String?, welfareNum: String?) {

        val params = getBaseParams()
        // All three welfare fields are strings, so welfare_num is sent as text even when it holds
        // a count.
        params["welfare_tape"] = welfareTape
        params["welfare_source"] = welfareSource
        params["welfare_num"] = welfareNum

        reportParams("yw_welfareget", params)
    }
}
