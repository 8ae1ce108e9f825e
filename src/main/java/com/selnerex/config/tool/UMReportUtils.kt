/*
 * Builds and sends analytics events through MobclickAgent, with one public method per user action.
 * Each method fills a new string-keyed map with its own event keys, turning integer codes and
 * booleans into fixed string labels. It then adds the same three user fields read from
 * AccountBean: a derived user type, the account id and the user channel. Finally it passes a log
 * text with the tag "egg_um" to print and sends the map under the method's event name through
 * MobclickAgent.onEventObject, using the context from ActivityMgr.getContext(). No state is kept
 * between calls, and AccountBean is read again on every call, so each event reflects the account
 * as it is at that moment.
 */
package com.selnerex.config.tool

import com.selnerex.config.global.bean.AccountBean
import com.umeng.analytics.MobclickAgent

/**
 * 友盟事件上报工具
 */
object UMReportUtils {

    //UMBaseParam
    private const val UM_Key_UserType = "UM_Key_UserType"//用户类型 tourist游客 non_vip非会员 vip会员
    private const val UM_Key_ButtonName = "UM_Key_ButtonName"//按钮名称
    private const val UM_Key_SourcePage = "UM_Key_SourcePage"//来源页面
    /**
     * UM_Key_UserID, UM_Key_UserChannel and UM_Key_UserType are added to every event's map, always
     * after the event-specific keys.
     */
    private const val UM_Key_UserID = "UM_Key_UserID"//用户ID
    private const val UM_Key_UserChannel = "UM_Key_UserChannel"//用户渠道包
    private const val UM_Key_PageName = "UM_Key_PageName"//页面名称
    /**
     * UM_Key_PageCategory is shared by umPageView, umPageShareReport and umBookDetailPageInit; in
     * the last it holds book_detail or read_first rather than a caller-supplied text.
     */
    private const val UM_Key_PageCategory = "UM_Key_PageCategory"//页面类别


    /**
     * 焦点图点击上报
     * @param focusMapRotatePlace Int 焦点图轮播位置
     * @param title String 轮播主题
     * @param page String 来源页面
     * @param fromGender Int 1男生频道 2女生频道
     */
    private const val UM_Key_FocusMapRotatePlace = "UM_Key_FocusMapRotatePlace"
    private const val UM_Key_RotateTitle = "UM_Key_RotateTitle"
    private const val UM_Key_SourceChannel = "UM_Key_SourceChannel"
    fun umFocusMapClickReport(
        focusMapRotatePlace: Int,
        title: String,
        page: String,
        fromGender: Int
    ){
        // Each call builds a new map, so no key from one event can carry over into the next.
        val map = mutableMapOf<String, Any>()
        // The carousel position is sent as text, so position 3 goes out as "3".
        map[UM_Key_FocusMapRotatePlace] = focusMapRotatePlace.toString()
        map[UM_Key_RotateTitle] = title
        map[UM_Key_SourcePage] = page
        // Only 1 and 2 produce a channel label; any other value, such as 0, leaves
        // UM_Key_SourceChannel out of the map entirely instead of sending a default.
        if (fromGender == 1){
            map[UM_Key_SourceChannel] = "man"
        } else if (fromGender == 2){
            map[UM_Key_SourceChannel] = "woman"
        }
        // The user type starts as vip and can only be lowered. accountState -1 gives tourist
        // whatever memberType is; otherwise memberType 0 gives non_vip. A null accountState skips
        // the tourist test, so null with memberType 0 gives non_vip, and null with memberType 1
        // stays vip. The same block is repeated in every report method, so a change to this rule
        // must be made in each one.
        var userType = "vip"
        // AccountBean is referenced directly rather than constructed, so the values read are its
        // current shared ones.
        val userBean = AccountBean
        val userState = userBean.accountState
        if (null != userState && userState == -1){
            userType = "tourist"
        } else {
            if (userBean.memberType == 0){
                userType = "non_vip"
            }
        }
        // No event in this object puts its own value under these three user keys, so writing them
        // last overwrites nothing.
        map[UM_Key_UserType] = userType
        map[UM_Key_UserID] = userBean.accountId
        map[UM_Key_UserChannel] = userBean.userChannel
        print("焦点图点击上报\nposition：$focusMapRotatePlace\ntitle：$title\npage:$page\ngender:${fromGender}\nuserType:${userType}\nuserId:${userBean.accountId}\nuserChannel:${userBean.userChannel}", "egg_um")
        // The event name here is an inline literal, while every other method passes a private
        // constant.
        MobclickAgent.onEventObject(ActivityMgr.getContext(), "UM_Event_FocusMapClick", map)
    }

    /**
     * 功能按钮点击上报
     * @param buttonName String
     * @param page String
     */
    private const val UM_Event_ModularClick = "UM_Event_ModularClick"
    /**
     * The button name and source page are sent exactly as given, with no mapping and no empty
     * check.
     */
    fun umButtonClickReport(buttonName: String,page: String){
        val map = mutableMapOf<String, Any>()
        map[UM_Key_ButtonName] = buttonName
        map[UM_Key_SourcePage] = page
        var userType = "vip"
        val userBean = AccountBean
        val userState = userBean.accountState
        if (null != userState && userState == -1){
            userType = "tourist"
        } else {
            if (userBean.memberType == 0){
                userType = "non_vip"
            }
        }
        map[UM_Key_UserType] = userType
        map[UM_Key_UserID] = userBean.accountId
        map[UM_Key_UserChannel] = userBean.userChannel
        print("功能按钮点击上报\nbuttonName：$buttonName\npage：$page\nuserType:${userType}\nuserId:${userBean.accountId}\nuserChannel:${userBean.userChannel}", "egg_um")
        MobclickAgent.onEventObject(ActivityMgr.getContext(), UM_Event_ModularClick, map)
    }

    /**
     * 用户搜索点击上报
     * @param type Int
     */
    private const val UM_Event_SearchClick = "UM_Event_SearchClick"
    private const val UM_Key_SearchLocation = "UM_Key_SearchLocation"
    fun umSearchClickReport(type :Int){
        val map = mutableMapOf<String, Any>()
        // Type 0 is labelled novel and 1 shujia; any other type sends only the three user fields.
        if (type == 0){
            map[UM_Key_SearchLocation] = "novel"
        }else if (type == 1){
            map[UM_Key_SearchLocation] = "shujia"
        }
        var userType = "vip"
        val userBean = AccountBean
        val userState = userBean.accountState
        if (null != userState && userState == -1){
            userType = "tourist"
        } else {
            if (userBean.memberType == 0){
                userType = "non_vip"
            }
        }
        map[UM_Key_UserType] = userType
        map[UM_Key_UserID] = userBean.accountId
        map[UM_Key_UserChannel] = userBean.userChannel
        print("搜索点击上报\ntype：$type\nuserType:${userType}\nuserId:${userBean.accountId}\nuserChannel:${userBean.userChannel}", "egg_um")
        MobclickAgent.onEventObject(ActivityMgr.getContext(), UM_Event_SearchClick, map)
    }

    /**
     * 搜索完成上报
     * @param searchKey String
     * @param searchFrom Int
     * @param recommend Boolean
     */
    private const val UM_Event_SerachSuc = "UM_Event_SerachSuc"
    private const val UM_Key_SearchKeyword = "UM_Key_SearchKeyword"
    private const val UM_Key_SearchPortal = "UM_Key_SearchPortal"
    private const val UM_key_SearchRecommend = "UM_key_SearchRecommend"
    fun umSearchSuccessReport(searchKey: String,searchFrom: Int,recommend:Boolean){
        val map = mutableMapOf<String, Any>()
        map[UM_Key_SearchKeyword] = searchKey
        // searchFrom uses the same 0 and 1 codes as umSearchClickReport, but sends novel_ym or
        // shujia_ym under a different key; other values omit UM_Key_SearchPortal.
        if (searchFrom == 0){
            map[UM_Key_SearchPortal] = "novel_ym"
        }else if (searchFrom == 1){
            map[UM_Key_SearchPortal] = "shujia_ym"
        }
        // The recommend flag is always sent as yes or no, so unlike the integer codes this key is
        // never missing.
        if (recommend){
            map[UM_key_SearchRecommend] = "yes"
        } else{
            map[UM_key_SearchRecommend] = "no"
        }
        var userType = "vip"
        val userBean = AccountBean
        val userState = userBean.accountState
        if (null != userState && userState == -1){
            userType = "tourist"
        } else {
            if (userBean.memberType == 0){
                userType = "non_vip"
            }
        }
        map[UM_Key_UserType] = userType
        map[UM_Key_UserID] = userBean.accountId
        map[UM_Key_UserChannel] = userBean.userChannel
        print("搜索完成上报\nsearchKey：$searchKey\nsearchFrom：$searchFrom\nmatch:${recommend}\nuserType:${userType}\nuserId:${userBean.accountId}\nuserChannel:${userBean.userChannel}", "egg_um")
        MobclickAgent.onEventObject(ActivityMgr.getContext(), UM_Event_SerachSuc, map)
    }

    /**
     * 主页底部导航点击上报
     * @param tab Int
     */
    private const val UM_Event_BottomNaviClick = "UM_Event_BottomNaviClick"
    fun umClickMainTabReport(tab: Int){
        val map = mutableMapOf<String, Any>()
        // Tabs 0 to 3 each map to a bottom_ label under UM_Key_ButtonName, the same key
        // umButtonClickReport uses; a tab of 4 or more, or a negative tab, sends no button name.
        when (tab) {
            0 -> map[UM_Key_ButtonName] = "bottom_novel"
            1 -> map[UM_Key_ButtonName] = "bottom_shujia"
            2 -> map[UM_Key_ButtonName] = "bottom_hen"
            3 -> map[UM_Key_ButtonName] = "bottom_my"
        }
        var userType = "vip"
        val userBean = AccountBean
        val userState = userBean.accountState
        if (null != userState && userState == -1){
            userType = "tourist"
        } else {
            if (userBean.memberType == 0){
                userType = "non_vip"
            }
        }
        map[UM_Key_UserType] = userType
        map[UM_Key_UserID] = userBean.accountId
        map[UM_Key_UserChannel] = userBean.userChannel
        print("主页底部导航点击上报\ntab：$tab\nuserType:${userType}\nuserId:${userBean.accountId}\nuserChannel:${userBean.userChannel}", "egg_um")
        MobclickAgent.onEventObject(ActivityMgr.getContext(), UM_Event_BottomNaviClick, map)
    }

    /**
     * 进入书籍详情页上报
     * @param fromType Int
     */
    private const val UM_Event_BookDetailClick = "UM_Event_BookDetailClick"
    private const val UM_Key_NovelName = "UM_Key_NovelName"
    private const val UM_Key_NovelID = "UM_Key_NovelID"
    private const val UM_Key_AuthorName = "UM_Key_AuthorName"
    private const val UM_Key_NovelCategory1 = "UM_Key_NovelCategory1"
    private const val UM_Key_NovelCategory2 = "UM_Key_NovelCategory2"
    private const val UM_Key_NovelCategory3 = "UM_Key_NovelCategory3"
    fun umBookDetailPageInit(
        bookTitle: String,
        bookId: String,
        AuthorName: String,
        fromType: Int,
        gender: Int,
        category2: String,
        category3: String
    ) {
        val map = mutableMapOf<String, Any>()
        map[UM_Key_NovelName] = bookTitle
        map[UM_Key_NovelID] = bookId
        map[UM_Key_AuthorName] = AuthorName
        // fromType 0 marks the book detail page and 1 the first read; any other value omits the
        // page category.
        if (fromType == 0){
            map[UM_Key_PageCategory] = "book_detail"
        } else if (fromType == 1){
            map[UM_Key_PageCategory] = "read_first"
        }
        // Gender codes here are 11 and 12, not the 1 and 2 that umReadingReport expects, so
        // passing 1 here sends no UM_Key_NovelCategory1.
        if (gender == 11){
            map[UM_Key_NovelCategory1] = "man"
        }else if (gender == 12){
            map[UM_Key_NovelCategory1] = "woman"
        }
        // The second and third category labels are sent as given, even when empty.
        map[UM_Key_NovelCategory2] = category2
        map[UM_Key_NovelCategory3] = category3
        var userType = "vip"
        val userBean = AccountBean
        val userState = userBean.accountState
        if (null != userState && userState == -1){
            userType = "tourist"
        } else {
            if (userBean.memberType == 0){
                userType = "non_vip"
            }
        }
        map[UM_Key_UserType] = userType
        map[UM_Key_UserID] = userBean.accountId
        map[UM_Key_UserChannel] = userBean.userChannel
        print("进入书籍详情页上报\nbookTitle：$bookTitle\nbookId:$bookId\nAuthorName:$AuthorName\nfromType:$fromType\ngender:$gender\ncategory2:$category2\ncategory3:$category3\nuserType:${userType}\nuserId:${userBean.accountId}\nuserChannel:${userBean.userChannel}", "egg_um")
        MobclickAgent.onEventObject(ActivityMgr.getContext(), UM_Event_BookDetailClick, map)
    }

    /**
     * 页面浏览上报
     * @param pageName String
     * @param pageCategory String? 为空时不上报页面类别
     */
    private const val UM_Event_PageViewClick = "UM_Event_PageViewClick"
    fun umPageView(pageName: String,pageCategory: String?) {
        val map = mutableMapOf<String, Any>()
        map[UM_Key_PageName] = pageName
        // isNullOrEmpty smart-casts pageCategory to a non-null String inside the branch, so both a
        // null and an empty category omit the key rather than sending a blank value.
        if (!pageCategory.isNullOrEmpty()){
            map[UM_Key_PageCategory] = pageCategory
        }
        var userType = "vip"
        val userBean = AccountBean
        val userState = userBean.accountState
        if (null != userState && userState == -1){
            userType = "tourist"
        } else {
            if (userBean.memberType == 0){
                userType = "non_vip"
            }
        }
        map[UM_Key_UserType] = userType
        map[UM_Key_UserID] = userBean.accountId
        map[UM_Key_UserChannel] = userBean.userChannel
        print("页面浏览上报\npageName：$pageName\npageCategory:$pageCategory\nuserType:${userType}\nuserId:${userBean.accountId}\nuserChannel:${userBean.userChannel}", "egg_um")
        MobclickAgent.onEventObject(ActivityMgr.getContext(), UM_Event_PageViewClick, map)
    }

    /**
     * 页面分享入口点击上报
     * @param pageName String
     * @param pageCategory String
     */
    private const val UM_Event_Share = "UM_Event_Share"
    fun umPageShareReport(pageName: String, pageCategory: String) {
        val map = mutableMapOf<String, Any>()
        map[UM_Key_PageName] = pageName
        // Unlike umPageView, the category here is non-null and sent without any empty check.
        map[UM_Key_PageCategory] = pageCategory
        var userType = "vip"
        val userBean = AccountBean
        val userState = userBean.accountState
        if (null != userState && userState == -1){
            userType = "tourist"
        } else {
            if (userBean.memberType == 0){
                userType = "non_vip"
            }
        }
        map[UM_Key_UserType] = userType
        map[UM_Key_UserID] = userBean.accountId
        map[UM_Key_UserChannel] = userBean.userChannel
        print("userChannel:${userBean.userChannel}", "egg_um")

        val shareLog = "页面分享\n$UM_Key_PageName：${pageName}\n$UM_Key_PageCategory：${pageCategory}\nuserType:${userType}\nuserId:${userBean.accountId}\n${Unit}"
        MobclickAgent.onEventObject(ActivityMgr.getContext(), UM_Event_Share, map)
    }

    /**
     * 福利获取上报
     * @param fromType Int
     */
    private const val UM_Event_Welfare = "UM_Event_Welfare"
    private const val UM_Key_WelfareType = "UM_Key_WelfareType"
    private const val UM_Key_WelfareSource = "UM_Key_WelfareSource"
    private const val UM_Key_WelfareEgg = "UM_Key_WelfareEgg"
    private const val UM_Key_WelfareFeed = "UM_Key_WelfareFeed"
    fun umGetWelfareReport(welfareType: Int, fromType: Int,feedNum: Int,eggNum: Int) {
        val map = mutableMapOf<String, Any>()
        // welfareType 0 is egg and 1 is feed; any other value omits the welfare type.
        if (welfareType == 0){
            map[UM_Key_WelfareType] = "egg"
        } else if (welfareType == 1){
            map[UM_Key_WelfareType] = "feed"
        }
        // Five sources, 0 to 4, are recognised; the labels for 0 to 2 are the same ones
        // umTaskSuccessReport uses for its task types.
        when (fromType) {
            0 -> map[UM_Key_WelfareSource] = "welfare_read"
            1 -> map[UM_Key_WelfareSource] = "welfare_egg"
            2 -> map[UM_Key_WelfareSource] = "welfare_feed"
            3 -> map[UM_Key_WelfareSource] = "daily_bonus"
            4 -> map[UM_Key_WelfareSource] = "extra_ad"
        }
        // Counts go out as decimal strings, so eggNum 5 and feedNum 0 send "5" and "0"; callers
        // must keep the parameter order, with feedNum before eggNum.
        map[UM_Key_WelfareEgg] = eggNum.toString()
        map[UM_Key_WelfareFeed] = feedNum.toString()
        var userType = "vip"
        val userBean = AccountBean
        val userState = userBean.accountState
        if (null != userState && userState == -1){
            userType = "tourist"
        } else {
            if (userBean.memberType == 0){
                userType = "non_vip"
            }
        }
        map[UM_Key_UserType] = userType
        map[UM_Key_UserID] = userBean.accountId
        map[UM_Key_UserChannel] = userBean.userChannel
        print("福利获取上报\nwelfareType：$welfareType\nfromType:$fromType\nfeedNum:$feedNum\neggNum:$eggNum\nuserType:${userType}\nuserId:${userBean.accountId}\nuserChannel:${userBean.userChannel}", "egg_um")
        MobclickAgent.onEventObject(ActivityMgr.getContext(), UM_Event_Welfare, map)
    }

    /**
     * 任务完成上报
     * @param taskName String
     * @param type Int
     * @param feedNum Int
     * @param eggNum Int
     */
    private const val UM_Event_NewTask = "UM_Event_NewTask"
    private const val UM_Key_TaskName = "UM_Key_TaskName"
    private const val UM_Key_TaskType = "UM_Key_TaskType"
    private const val UM_Key_Feed = "UM_Key_Feed"
    private const val UM_Key_Egg = "UM_Key_Egg"
    fun umTaskSuccessReport(
        taskName: String,
        type: Int,
        feedNum: Int,
        eggNum: Int
    ){
        val map = mutableMapOf<String, Any>()
        map[UM_Key_TaskName] = taskName
        // Task types 0 to 2 reuse the welfare_read, welfare_egg and welfare_feed labels; any other
        // type sends no UM_Key_TaskType.
        when (type) {
            0 -> map[UM_Key_TaskType] = "welfare_read"
            1 -> map[UM_Key_TaskType] = "welfare_egg"
            2 -> map[UM_Key_TaskType] = "welfare_feed"
        }
        // Feed and egg counts use UM_Key_Feed and UM_Key_Egg, separate from the keys of the
        // welfare event, and go out as decimal strings.
        map[UM_Key_Feed] = feedNum.toString()
        map[UM_Key_Egg] = eggNum.toString()
        var userType = "vip"
        val userBean = AccountBean
        val userState = userBean.accountState
        if (null != userState && userState == -1){
            userType = "tourist"
        } else {
            if (userBean.memberType == 0){
                userType = "non_vip"
            }
        }
        map[UM_Key_UserType] = userType
        map[UM_Key_UserID] = userBean.accountId
        map[UM_Key_UserChannel] = userBean.userChannel
        print("任务完成上报\ntaskName：$taskName\ntaskType:$type\nfeedNum:$feedNum\neggNum:$eggNum\nuserType:${userType}\nuserId:${userBean.accountId}\nuserChannel:${userBean.userChannel}", "egg_um")
        MobclickAgent.onEventObject(ActivityMgr.getContext(), UM_Event_NewTask, map)
    }

    /**
     * 记录礼品兑换点击
     * @param exchangeType Int  0、1限时兑换，2每日兑换
     * @param giftAttributes Int 礼品属性 10现金，11、12实物
     * @param exchangeSuccess Boolean 是否兑换成功
     */
    private const val UM_Event_ExchangeClick = "UM_Event_ExchangeClick"
    private const val UM_Key_ExchangeForm = "UM_Key_ExchangeForm"
    private const val UM_Key_ExchangeType = "UM_Key_ExchangeType"
    private const val UM_key_ExchangeSuccess = "UM_key_ExchangeSuccess"
    fun umGiftRedemptionClickReport(
        exchangeType: Int,
        giftAttributes: Int,
        exchangeSuccess: Boolean
    ){
        val map = mutableMapOf<String, Any>()
        // The source page is fixed here and not taken from a parameter.
        map[UM_Key_SourcePage] = "exchange_fc"
        // exchangeType 0 and 1 both count as limited-time and 2 as daily, so a value of 3 sends no
        // exchange type.
        if (exchangeType == 2){
            map[UM_Key_ExchangeType] = "daily_exchange"
        } else if (exchangeType == 0  || exchangeType == 1){
            map[UM_Key_ExchangeType] = "limit_exchange"
        }
        // giftAttributes 10 gets one form label and 11 or 12 get goods; any other value omits
        // UM_Key_ExchangeForm.
        if (giftAttributes == 10){
            map[UM_Key_ExchangeForm] = "crash"
        }else if (giftAttributes == 11 || giftAttributes == 12){
            map[UM_Key_ExchangeForm] = "goods"
        }
        // The success flag is always present, as yes or no.
        if (exchangeSuccess) {
            map[UM_key_ExchangeSuccess] = "yes"
        } else {
            map[UM_key_ExchangeSuccess] = "no"
        }
        var userType = "vip"
        val userBean = AccountBean
        val userState = userBean.accountState
        if (null != userState && userState == -1){
            userType = "tourist"
        } else {
            if (userBean.memberType == 0){
                userType = "non_vip"
            }
        }
        map[UM_Key_UserType] = userType
        map[UM_Key_UserID] = userBean.accountId
        map[UM_Key_UserChannel] = userBean.userChannel
        print("礼品兑换点击上报\nexchangeType：$exchangeType\ngiftAttributes：$giftAttributes\nExchangeSuccess:$exchangeSuccess\nuserType:${userType}\nuserId:${userBean.accountId}\nuserChannel:${userBean.userChannel}", "egg_um")
        MobclickAgent.onEventObject(ActivityMgr.getContext(), UM_Event_ExchangeClick, map)
    }

    /**
     * 进入小说阅读上报
     * @param bookTitle String 书籍标题
     * @param bookId String 书籍id
     * @param authorName String 书籍作者
     * @param gender Int 1男生 2女生
     * @param category2 String 二级标签
     * @param category3 String 三级标签
     */
    private const val UM_Event_NovelReadClick = "UM_Event_NovelReadClick"
    fun umReadingReport(
        bookTitle: String,
        bookId: String,
        authorName: String,
        gender: Int,
        category2: String,
        category3: String
    ) {
        val map = mutableMapOf<String, Any>()
        map[UM_Key_NovelName] = bookTitle
        map[UM_Key_NovelID] = bookId
        map[UM_Key_AuthorName] = authorName
        // Here gender uses 1 and 2, the same codes as umFocusMapClickReport; 11 and 12, which
        // umBookDetailPageInit expects, send no UM_Key_NovelCategory1.
        if (gender == 1){
            map[UM_Key_NovelCategory1] = "man"
        } else if (gender == 2){
            map[UM_Key_NovelCategory1] = "woman"
        }
        map[UM_Key_NovelCategory2] = category2
        map[UM_Key_NovelCategory3] = category3
        var userType = "vip"
        val userBean = AccountBean
        val userState = userBean.accountState
        if (null != userState && userState == -1){
            userType = "tourist"
        } else {
            if (userBean.memberType == 0){
                userType = "non_vip"
            }
        }
        map[UM_Key_UserType] = userType
        map[UM_Key_UserID] = userBean.accountId
        map[UM_Key_UserChannel] = userBean.userChannel
        print("进入小说阅读上报\nbookTitle：$bookTitle\nbookId:$bookId\nAuthorName:$authorName\ngender:$gender\ncategory2:$category2\ncategory3:$category3\nuserType:${userType}\nuserId:${userBean.accountId}\nuserChannel:${userBean.userChannel}", "egg_um")
        MobclickAgent.onEventObject(ActivityMgr.getContext(), UM_Event_NovelReadClick, map)
    }

    /**
     * 伴读小鸡上报
     * @param ScreenHen Boolean
     * @param ButtonState Int
     * @param pageName String
     */
    private const val UM_Event_StayHen = "UM_Event_StayHen"
    private const val UM_Key_ScreenHen = "UM_Key_ScreenHen"
    private const val UM_Key_ButtonState = "UM_Key_ButtonState"

    fun umReadingChickenReport(ScreenHen: Boolean, ButtonState: Int, pageName: String) {
        val map = mutableMapOf<String, Any>()
        // The visibility flag is always sent, as show or hide.
        if (ScreenHen) {
            map[UM_Key_ScreenHen] = "show"
        } else {
            map[UM_Key_ScreenHen] = "hide"
        }
        // ButtonState values 0 to 4 each map to one label; any other value leaves
        // UM_Key_ButtonState out.
        when (ButtonState) {
            0 -> map[UM_Key_ButtonState] = "cure"
            1 -> map[UM_Key_ButtonState] = "get_feed"
            2 -> map[UM_Key_ButtonState] = "eatting"
            3 -> map[UM_Key_ButtonState] = "feed"
            4 -> map[UM_Key_ButtonState] = "get_egg"
        }
        map[UM_Key_SourcePage] = pageName
        var userType = "vip"
        val userBean = AccountBean
        val userState = userBean.accountState
        if (null != userState && userState == -1){
            userType = "tourist"
        } else {
            if (userBean.memberType == 0){
                userType = "non_vip"
            }
        }
        map[UM_Key_UserType] = userType
        map[UM_Key_UserID] = userBean.accountId
        map[UM_Key_UserChannel] = userBean.userChannel
        print("伴读小鸡\n$UM_Key_ScreenHen：$ScreenHen\n$UM_Key_ButtonState：$ButtonState\n$UM_Key_SourcePage:$pageName\nuserType:${userType}\nuserId:${userBean.accountId}\nuserChannel:${userBean.userChannel}", "egg_um")
        MobclickAgent.onEventObject(ActivityMgr.getContext(), UM_Event_StayHen, map)
    }

    /**
     * 喂饲料上报
     * @param page String
     */
    private const val UM_Event_Feed = "UM_Event_Feed"
    /**
     * Sends only the source page and the three user fields; no feed amount is part of this event.
     */
    fun umSetFeedClickReport(page: String) {
        val map = mutableMapOf<String, Any>()
        map[UM_Key_SourcePage] = page
        var userType = "vip"
        val userBean = AccountBean
        val userState = userBean.accountState
        if (null != userState && userState == -1){
            userType = "tourist"
        } else {
            if (userBean.memberType == 0){
                userType = "non_vip"
            }
        }
        map[UM_Key_UserType] = userType
        map[UM_Key_UserID] = userBean.accountId
        map[UM_Key_UserChannel] = userBean.userChannel
        print("喂饲料\nSourcePage：$page\nuserType:${userType}\nuserId:${userBean.accountId}\nuserChannel:${userBean.userChannel}", "egg_um")
        MobclickAgent.onEventObject(ActivityMgr.getContext(), UM_Event_Feed, map)
    }
}
