/*
 * Sends named analytics events through MobclickAgent.onEventObject, one public method per kind of
 * user action. Each method fills a new map with the caller's event fields and the current user's
 * profile fields from UserUtils, then sends it under a fixed event id. The class keeps no state
 * between calls. Callers reach its single instance through the companion's instance property. The
 * Context, which may be null, is passed to the SDK unchanged.
 */
package com.tellefen.common.utils.report

import android.annotation.SuppressLint
import android.content.Context

import com.tellefen.common.utils.UserUtils
import com.umeng.analytics.MobclickAgent

import java.util.HashMap

/**
 * The methods read user fields fresh on every call, so two identical calls can report different
 * user values if UserUtils changes between them.
 */
@SuppressLint("LongLogTag")
class UMStatisticsReportUtils private constructor() {
    /**
     * holder is created the first time SingletonHolder is accessed, which happens when the
     * companion initializes instance, so one object serves every caller.
     */
    object SingletonHolder {
        val holder = UMStatisticsReportUtils()
    }

    companion object {
        /**
         * The constructor is private, so code outside this class cannot create a second instance
         * and must use this one.
         */
        val instance: UMStatisticsReportUtils = SingletonHolder.holder
    }


    /**
     * 模块点击上报
     */
    fun pageViewClickReport(key: String?,type:String?, context: Context?) {
        // A new HashMap is built on each call, so no values carry over between events; a null key
        // or type is stored as a null value and passed to the SDK as is.
        val map: MutableMap<String, Any?> = HashMap()
        map["UM_Key_PageName"] = key
        map["UM_Key_PageCategory"] = type
        // UserID, UserType, UserPay, UserIdentity and VIPLevel are added in this order in every
        // method here except pageShare, which does not add VIPLevel.
        map["UM_Key_UserID"] = UserUtils.getUserId()
        map["UM_Key_UserType"] = UserUtils.getUserType()
        map["UM_Key_UserPay"] = UserUtils.getUserPay()
        map["UM_Key_UserIdentity"] = UserUtils.getUserIdentity()
        map["UM_Key_VIPLevel"] = UserUtils.getUserVipLevel()
        // The event id is a fixed string per method, so the SDK separates events by this id and
        // not by the map contents.
        MobclickAgent.onEventObject(context, "UM_Event_PageViewClick", map)
    }
    /**
     * 搜索成功
     */
    fun serachSuc(
        search_keyword:String?, umKeyVipLocation: String?,umKeyVipRecomment:String?,  context: Context?
    ) {
        // umKeyVipLocation is stored under UM_Key_SearchPortal and umKeyVipRecomment under
        // UM_Key_y_SearchRecommend, so the map keys, not the parameter names, decide how the
        // values appear in the SDK.
        val map: MutableMap<String, Any?> = HashMap()
        map["UM_Key_SearchKeyword"] = search_keyword
        map["UM_Key_SearchPortal"] = umKeyVipLocation
        map["UM_Key_y_SearchRecommend"] = umKeyVipRecomment
        map["UM_Key_UserID"] = UserUtils.getUserId()
        map["UM_Key_UserType"] = UserUtils.getUserType()
        map["UM_Key_UserPay"] = UserUtils.getUserPay()
        map["UM_Key_UserIdentity"] = UserUtils.getUserIdentity()
        map["UM_Key_VIPLevel"] = UserUtils.getUserVipLevel()
        MobclickAgent.onEventObject(context, "UM_Event_SerachSuc", map)
    }
    /**
     * 搜索框点击
     */
    fun searchClick(key: String?, context: Context?) {
        val map: MutableMap<String, Any?> = HashMap()
        // The single argument goes under UM_Key_VipLocation, the same key vipClick fills with a
        // fixed value.
        map["UM_Key_VipLocation"] = key
        map["UM_Key_UserID"] = UserUtils.getUserId()
        map["UM_Key_UserType"] = UserUtils.getUserType()
        map["UM_Key_UserPay"] = UserUtils.getUserPay()
        map["UM_Key_UserIdentity"] = UserUtils.getUserIdentity()
        map["UM_Key_VIPLevel"] = UserUtils.getUserVipLevel()
        MobclickAgent.onEventObject(context, "UM_Event_SearchClick", map)
    }

    /**
     * 会员中心点击
     */
    fun vipClick(context: Context?) {
        val map: MutableMap<String, Any?> = HashMap()
        // The location is always "vip_centre", so callers pass only a Context.
        map["UM_Key_VipLocation"] = "vip_centre"
        map["UM_Key_UserID"] = UserUtils.getUserId()
        map["UM_Key_UserType"] = UserUtils.getUserType()
        map["UM_Key_UserPay"] = UserUtils.getUserPay()
        map["UM_Key_UserIdentity"] = UserUtils.getUserIdentity()
        map["UM_Key_VIPLevel"] = UserUtils.getUserVipLevel()
        MobclickAgent.onEventObject(context, "UM_Event_VipClick", map)
    }

    /**
     * 购买会员成功
     *
     */
    fun vipSuc(
        umKeyVipType: String?,
        umKeyVipMoney: String?,
        context: Context?
    ) {
        val map: MutableMap<String, Any?> = HashMap()
        // The type and amount arrive as strings and are sent without parsing, so "30" is sent as
        // the text "30".
        map["UM_key_VipType"] = umKeyVipType
        map["UM_key_VipMoney"] = umKeyVipMoney
        map["UM_Key_UserID"] = UserUtils.getUserId()
        map["UM_Key_UserType"] = UserUtils.getUserType()
        map["UM_Key_UserPay"] = UserUtils.getUserPay()
        map["UM_Key_UserIdentity"] = UserUtils.getUserIdentity()
        map["UM_Key_VIPLevel"] = UserUtils.getUserVipLevel()
        MobclickAgent.onEventObject(context, "UM_Event_VipSuc", map)
    }

    /**
     * 分享页面处理
     */
    fun pageShare(
        umKeyPageName: String?, umKeyShareMedia: String?,
        context: Context?
    ) {
        val map: MutableMap<String, Any?> = HashMap()
        // The share media value is stored under the key umKeyShareMedia exactly as written, and
        // this map has five user fields instead of six.
        map["UM_Key_PageName"] = umKeyPageName
        map["umKeyShareMedia"] = umKeyShareMedia
        map["UM_Key_UserID"] = UserUtils.getUserId()
        map["UM_Key_UserType"] = UserUtils.getUserType()
        map["UM_Key_UserPay"] = UserUtils.getUserPay()
        map["UM_Key_UserIdentity"] = UserUtils.getUserIdentity()
        MobclickAgent.onEventObject(context, "UM_Event_PageShare", map)
    }
    /**
     * 支付页面点击
     */
    fun payViewClick(
        umKeyPageName: String?,
        context: Context?
    ) {
        val map: MutableMap<String, Any?> = HashMap()
        // Only the page name is event-specific, so the map holds the page name plus the five user
        // fields.
        map["UM_Key_PageName"] = umKeyPageName
        map["UM_Key_UserID"] = UserUtils.getUserId()
        map["UM_Key_UserType"] = UserUtils.getUserType()
        map["UM_Key_UserPay"] = UserUtils.getUserPay()
        map["UM_Key_UserIdentity"] = UserUtils.getUserIdentity()
        map["UM_Key_VIPLevel"] = UserUtils.getUserVipLevel()
        MobclickAgent.onEventObject(context, "UM_Event_PayViewClick", map)
    }
    /**
     * 小说阅读页面好多操作
     */
    fun novelReadViewClick(
        umKeyNovelName: String?,
        umKeyNovelID: String?,
        umKeyAuthorID: String?,
        umKeyAuthorName: String?,
        umKeyNovelCategory1: String?,
        umKeyNovelCategory2: String?,
        umKeyNovelCategory3: String?,
        context: Context?
    ) {
        // All seven book fields are stored even when null, so the three category levels always
        // appear as keys.
        val map: MutableMap<String, Any?> = HashMap()
        map["UM_Key_NovelName"] = umKeyNovelName
        map["UM_Key_NovelID"] = umKeyNovelID
        map["UM_Key_AuthorID"] = umKeyAuthorID
        map["UM_Key_AuthorName"] = umKeyAuthorName
        map["UM_Key_NovelCategory1"] = umKeyNovelCategory1
        map["UM_Key_NovelCategory2"] = umKeyNovelCategory2
        map["UM_Key_NovelCategory3"] = umKeyNovelCategory3
        map["UM_Key_UserID"] = UserUtils.getUserId()
        map["UM_Key_UserType"] = UserUtils.getUserType()
        map["UM_Key_UserPay"] = UserUtils.getUserPay()
        map["UM_Key_UserIdentity"] = UserUtils.getUserIdentity()
        map["UM_Key_VIPLevel"] = UserUtils.getUserVipLevel()
        MobclickAgent.onEventObject(context, "UM_Event_NovelReadViewClick", map)
    }
    /**
     * 内容链接点击 小说阅读 时间
     */
    fun novelReadView(
        umKeyNovelName: String?,
        umKeyNovelID: String?,
        umKeyAuthorID: String?,
        umKeyAuthorName: String?,
        umKeyNovelCategory1: String?,
        umKeyNovelCategory2: String?,
        umKeyNovelCategory3: String?,
        durtion:String?,
        context: Context?
    ) {
        // This event reuses the book fields of novelReadViewClick and adds a reading duration
        // taken as a string, which is sent without parsing.
        val map: MutableMap<String, Any?> = HashMap()
        map["UM_Key_NovelName"] = umKeyNovelName
        map["UM_Key_NovelID"] = umKeyNovelID
        map["UM_Key_AuthorID"] = umKeyAuthorID
        map["UM_Key_AuthorName"] = umKeyAuthorName
        map["UM_Key_NovelCategory1"] = umKeyNovelCategory1
        map["UM_Key_NovelCategory1"] = umKeyNovelCategory1
        map["UM_Key_NovelCategory2"] = umKeyNovelCategory2
        map["UM_Key_NovelCategory3"] = umKeyNovelCategory3
        map["UM_Key_UserID"] = UserUtils.getUserId()
        map["UM_Key_UserType"] = UserUtils.getUserType()
        map["UM_Key_UserPay"] = UserUtils.getUserPay()
        map["UM_Key_UserIdentity"] = UserUtils.getUserIdentity()
        map["UM_Key_VIPLevel"] = UserUtils.getUserVipLevel()
        // The duration is added after the user fields, but HashMap does not keep insertion order,
        // so this position does not affect what is sent.
        map["UM_Key_Duration"] = durtion
        MobclickAgent.onEventObject(context, "UM_Event_NovelReadView", map)
    }

    /** 评论 */
    fun contentComment(
        umKeyContentName: String?,
        umKeyContentId: String?,
        umKeyAuthorID: String?,
        umKeyAuthorName: String?,
        umKeyContentCategory: String?,
        umKeyChapter:String?,
        umKeyNovelCategory1: String?,
        umKeyNovelCategory2: String?,
        umKeyNovelCategory3: String?,
        context: Context?
    ) {
        // The comment event describes the commented content by its own name, id and category, plus
        // the chapter and three novel category levels.
        val map: MutableMap<String, Any?> = HashMap()
        map["UM_Key_ContentName"] = umKeyContentName
        map["UM_Key_ContentID"] = umKeyContentId
        map["UM_Key_AuthorID"] = umKeyAuthorID
        map["UM_Key_AuthorName"] = umKeyAuthorName
        map["UM_Key_ContentCategory"] = umKeyContentCategory
        map["UM_Key_Chapter"] = umKeyChapter
        map["UM_Key_NovelCategory1"] = umKeyNovelCategory1
        map["UM_Key_NovelCategory2"] = umKeyNovelCategory2
        map["UM_Key_NovelCategory3"] = umKeyNovelCategory3
        map["UM_Key_UserID"] = UserUtils.getUserId()
        map["UM_Key_UserType"] = UserUtils.getUserType()
        map["UM_Key_UserPay"] = UserUtils.getUserPay()
        map["UM_Key_UserIdentity"] = UserUtils.getUserIdentity()
        map["UM_Key_VIPLevel"] = UserUtils.getUserVipLevel()
        MobclickAgent.onEventObject(context, "UM_Event_ContentComment", map)
    }

    /** 书籍详情页面点击 */
    fun bookDetailViewClick(
        umKeyNovelName: String?,
        umKeyNovelID: String?,
        umKeyAuthorID: String?,
        umKeyAuthorName: String?,
        umKeyNovelCategory1: String?,
        umKeyNovelCategory2: String?,
        umKeyNovelCategory3: String?,
        context: Context?
    ) {
        // This map has the same keys as novelReadViewClick; only the event id tells the two events
        // apart.
        val map: MutableMap<String, Any?> = HashMap()
        map["UM_Key_NovelName"] = umKeyNovelName
        map["UM_Key_NovelID"] = umKeyNovelID
        map["UM_Key_AuthorID"] = umKeyAuthorID
        map["UM_Key_AuthorName"] = umKeyAuthorName
        map["UM_Key_NovelCategory1"] = umKeyNovelCategory1
        map["UM_Key_NovelCategory2"] = umKeyNovelCategory2
        map["UM_Key_NovelCategory3"] = umKeyNovelCategory3
        map["UM_Key_UserID"] = UserUtils.getUserId()
        map["UM_Key_UserType"] = UserUtils.getUserType()
        map["UM_Key_UserPay"] = UserUtils.getUserPay()
        map["UM_Key_UserIdentity"] = UserUtils.getUserIdentity()
        map["UM_Key_VIPLevel"] = UserUtils.getUserVipLevel()
        MobclickAgent.onEventObject(context, "UM_Event_BookDetailViewClick", map)
    }

    /** 漫画详情页面点击 */
    fun artDetailViewClick(
        umKeyArtName: String?,
        umKeyArtID: String?,
        umKeyArtistId: String?,
        umKeyArtistName: String?,
        context: Context?
    ) {
        // Art and artist keys replace the novel and author keys, and no category fields are sent.
        val map: MutableMap<String, Any?> = HashMap()
        map["UM_Key_ArtName"] = umKeyArtName
        map["UM_Key_ArtID"] = umKeyArtID
        map["UM_Key_ArtistID"] = umKeyArtistId
        map["UM_Key_ArtistName"] = umKeyArtistName
        map["UM_Key_UserID"] = UserUtils.getUserId()
        map["UM_Key_UserType"] = UserUtils.getUserType()
        map["UM_Key_UserPay"] = UserUtils.getUserPay()
        map["UM_Key_UserIdentity"] = UserUtils.getUserIdentity()
        map["UM_Key_VIPLevel"] = UserUtils.getUserVipLevel()
        MobclickAgent.onEventObject(context, "UM_Event_ArtDetailViewClick", map)
    }

    /** 底部导航点击 */
    fun bottomNaviClick(umKeyButtonName: String?,context: Context?) {
        // Only the button name is event-specific, so the map holds it plus the five user fields.
        val map: MutableMap<String, Any?> = HashMap()
        map["UM_Key_ButtonName"] = umKeyButtonName
        map["UM_Key_UserID"] = UserUtils.getUserId()
        map["UM_Key_UserType"] = UserUtils.getUserType()
        map["UM_Key_UserPay"] = UserUtils.getUserPay()
        map["UM_Key_UserIdentity"] = UserUtils.getUserIdentity()
        map["UM_Key_VIPLevel"] = UserUtils.getUserVipLevel()
        MobclickAgent.onEventObject(context, "UM_Event_BottomNaviClick", map)
    }

    /** 输入框发送 */
    fun bottomSendClick(umKeyContentCategory: String,context: Context) {
        // The parameters are non-null and the map values are typed Any, so this compiles only
        // because the UserUtils getters return non-null types.
        val map: MutableMap<String, Any> = HashMap()
        map["UM_Key_ContentCategory"] = umKeyContentCategory
        map["UM_Key_UserID"] = UserUtils.getUserId()
        map["UM_Key_UserType"] = UserUtils.getUserType()
        map["UM_Key_UserPay"] = UserUtils.getUserPay()
        map["UM_Key_UserIdentity"] = UserUtils.getUserIdentity()
        map["UM_Key_VIPLevel"] = UserUtils.getUserVipLevel()
        MobclickAgent.onEventObject(context, "UM_Event_BottomSendClick", map)
    }
    /** 评论框点击 */
    fun commentClickReprot(umKeySourcePage:String?,context: Context?){
        val map: MutableMap<String, Any?> = HashMap()
        // The button name is fixed and only the source page comes from the caller, and the map is
        // sent under UM_Event_ModularClick, not under a comment-specific id.
        map["UM_Key_ButtonName"] = "pinglunkuang"
        map["UM_Key_SourcePage"] = umKeySourcePage
        map["UM_Key_UserID"] = UserUtils.getUserId()
        map["UM_Key_UserType"] = UserUtils.getUserType()
        map["UM_Key_UserPay"] = UserUtils.getUserPay()
        map["UM_Key_UserIdentity"] = UserUtils.getUserIdentity()
        map["UM_Key_VIPLevel"] = UserUtils.getUserVipLevel()
        MobclickAgent.onEventObject(context, "UM_Event_ModularClick", map)
    }

}
