/*
 * Keeps the user's account data, balances and flags in one observable singleton. Each property is
 * loaded from the MMKV-backed key-value store when the object is first accessed. Assigning a
 * property runs its custom setter: the setter updates the backing field, writes the same key back
 * to the store and, for most properties, calls notifyPropertyChanged so data-bound views refresh.
 * Because each assignment is persisted, values survive restarts. clear() resets them by assigning
 * defaults through those same setters.
 */
package com.selnerex.config.global.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.bytedance.applog.AppLog
import com.selnerex.config.BR
import com.selnerex.config.global.event.OperationEvent
import com.selnerex.config.tool.DateTimeUtils
import com.selnerex.config.tool.DeployBean
import com.selnerex.config.tool.keyvalue.MmkvKeyValueMgr

import java.io.Serializable

object AccountBean : BaseObservable(), Serializable {
    @get:Bindable
    var accountId: String = MmkvKeyValueMgr["accountId", ""] ?: ""
        set(accountId) {
            field = accountId
            MmkvKeyValueMgr.put("accountId", accountId)
            // Besides persisting the id, the setter passes it to AppLog as the user unique ID, so
            // the empty string assigned by clear() is handed to AppLog as well.
            AppLog.setUserUniqueID(accountId)
            notifyPropertyChanged(BR.accountId)
        }

    @get:Bindable
    var visitorId: String = MmkvKeyValueMgr["visitorId", ""] ?: ""
        set(visitorId) {
            field = visitorId
            MmkvKeyValueMgr.put("visitorId", visitorId)
            notifyPropertyChanged(BR.visitorId)
        }

    @get:Bindable
    var accountState: Int? = MmkvKeyValueMgr["accountState", -1]
        set(accountState) {
            field = accountState
            // A null assignment still updates the field and notifies, but nothing is written, so
            // the store keeps the previous value and it returns on the next launch; every nullable
            // property in this object follows the same pattern.
            accountState?.let { MmkvKeyValueMgr.put("accountState", it) }
            notifyPropertyChanged(BR.accountState)
        }

    /**
     * 是否登录
     */
    @get:Bindable
    var userLogin: Int = MmkvKeyValueMgr["userLogin", 0] ?: 0
        set(userLogin) {
            field = userLogin
            // The field is assigned before OperationEvent.userLoginChanged is updated, so code
            // reacting to that event that reads userLogin gets the new value even though the store
            // write comes afterwards; 0 is the value clear() assigns.
            OperationEvent.userLoginChanged.value = userLogin
            MmkvKeyValueMgr.put("userLogin", userLogin)
            notifyPropertyChanged(BR.userLogin)
        }

    @get:Bindable
    var userMobile: String? = MmkvKeyValueMgr["userMobile", ""]//手机号码
        set(userMobile) {
            field = userMobile
            userMobile?.let { MmkvKeyValueMgr.put("userMobile", it) }
            notifyPropertyChanged(BR.userMobile)
        }

    @get:Bindable
    var userNickname: String? = MmkvKeyValueMgr["userNickname", ""]//昵称
        set(userNickname) {
            field = userNickname
            userNickname?.let { MmkvKeyValueMgr.put("userNickname", it) }
            notifyPropertyChanged(BR.userNickname)
        }

    @get:Bindable
    var userAvatar: String? = MmkvKeyValueMgr["userAvatar", ""]//头像
        set(userAvatar) {
            field = userAvatar
            userAvatar?.let { MmkvKeyValueMgr.put("userAvatar", it) }
            notifyPropertyChanged(BR.userAvatar)
        }

    /**
     * 用户使用站点
     */
    @get:Bindable
    var userSite: Int = MmkvKeyValueMgr["userSite", 0] ?: 0
        set(userSite) {
            field = userSite
            MmkvKeyValueMgr.put("userSite", userSite)
            notifyPropertyChanged(BR.userSite)
        }

    @get:Bindable
    var userFirstBind: Boolean = MmkvKeyValueMgr["userFirstBind", false] ?: false ///是否第一次绑定
        set(userFirstBind) {
            field = userFirstBind
            MmkvKeyValueMgr.put("userFirstBind", userFirstBind)
            notifyPropertyChanged(BR.userFirstBind)
        }

    @get:Bindable
    var invitationCode: String? = MmkvKeyValueMgr["invitationCode", ""]//邀请码
        set(invitationCode) {
            field = invitationCode
            invitationCode?.let { MmkvKeyValueMgr.put("invitationCode", it) }
            notifyPropertyChanged(BR.invitationCode)
        }

    @get:Bindable
    var wechatName: String? = MmkvKeyValueMgr["wechatName", ""]//微信昵称
        set(wechatName) {
            field = wechatName
            wechatName?.let { MmkvKeyValueMgr.put("wechatName", it) }
            notifyPropertyChanged(BR.wechatName)
        }

    @get:Bindable
    var userToken: String? = MmkvKeyValueMgr["userToken", ""]//校验token
        set(userToken) {
            field = userToken
            userToken?.let { MmkvKeyValueMgr.put("userToken", it) }
            notifyPropertyChanged(BR.userToken)
        }

    /**
     * 账户余额
     */
    @get:Bindable
    var accountBalance: String = MmkvKeyValueMgr["accountBalance", "0.00"] ?: "0.00"
        set(accountBalance) {
            // Balances are held as display strings with no parsing or range check, so whatever
            // text is assigned is stored and shown as is; clear() puts back "0.00".
            field = accountBalance
            MmkvKeyValueMgr.put("accountBalance", accountBalance)
            notifyPropertyChanged(BR.accountBalance)
        }

    /**
     * 赏币余额
     */
    @get:Bindable
    var sbBalance: String = MmkvKeyValueMgr["sbBalance", "0.00"] ?: "0.00"
        set(sbBalance) {
            field = sbBalance
            MmkvKeyValueMgr.put("sbBalance", sbBalance)
            notifyPropertyChanged(BR.sbBalance)
        }

    /**
     * 邮币余额
     */
    @get:Bindable
    var ybbBalance: String = MmkvKeyValueMgr["ybbBalance", "0.00"] ?: "0.00"
        set(ybbBalance) {
            field = ybbBalance
            MmkvKeyValueMgr.put("ybbBalance", ybbBalance)
            notifyPropertyChanged(BR.ybbBalance)
        }

    /**
     * 是否被邀请
     */
    @get:Bindable
    var beenInvited: Boolean? = MmkvKeyValueMgr["beenInvited", false]
        set(beenInvited) {
            field = beenInvited
            beenInvited?.let { MmkvKeyValueMgr.put("beenInvited", it) }
            notifyPropertyChanged(BR.beenInvited)
        }

    /**
     * 免费明信片数量
     */
    @get:Bindable
    var freePostCardNum: Int? = MmkvKeyValueMgr["freePostCardNum", 0]
        set(freePostCardNum) {
            field = freePostCardNum
            freePostCardNum?.let {
                MmkvKeyValueMgr.put("freePostCardNum", it)
            }
            notifyPropertyChanged(BR.freePostCardNum)
        }

    @get:Bindable
    var feedAdType: Int = MmkvKeyValueMgr["feedAdType", 0] ?: 0
        set(feedAdType) {
            field = feedAdType
            MmkvKeyValueMgr.put("feedAdType", feedAdType)
            notifyPropertyChanged(BR.feedAdType)
        }


    @get:Bindable
    var readingGuideState: Int = MmkvKeyValueMgr["readingGuideState", 0] ?: 0  //引导阅读状态
        set(readingGuideState) {
            // This setter does not call notifyPropertyChanged, so bound views keep showing the old
            // value until something else refreshes them; the userChannel, newUser, userInGroup,
            // autoSubscription and readTimeStateTime setters behave the same way.
            field = readingGuideState
            MmkvKeyValueMgr.put("readingGuideState", readingGuideState)
        }

    /**
     * The type is inferred as Long from the 0L default, so the literal 0 that clear() assigns is
     * typed as Long here.
     */
    @get:Bindable
    var userStartupBeginTime = MmkvKeyValueMgr["userStartupBeginTime", 0L] ?: 0L  //系统首次启动时间
        set(userStartupBeginTime) {
            field = userStartupBeginTime
            MmkvKeyValueMgr.put("userStartupBeginTime", userStartupBeginTime)
            notifyPropertyChanged(BR.userStartupBeginTime)
        }


    /**
     * 用户会员类型
     */
    @get:Bindable
    var memberType: Int = MmkvKeyValueMgr["memberType", 0] ?: 0
        set(memberType) {
            field = memberType
            MmkvKeyValueMgr.put("memberType", memberType)
            notifyPropertyChanged(BR.memberType)
        }


    /**
     * 会员到期时间
     */
    @get:Bindable
    var membershipExpiration: String = MmkvKeyValueMgr["membershipExpiration", ""] ?: ""
        set(membershipExpiration) {
            // The field holds what DateTimeUtils.formateDate returns rather than the raw argument,
            // so reading the property back gives the formatted text; the store receives the result
            // of a second call on the same input.
            field =  DateTimeUtils.formateDate(membershipExpiration)
            MmkvKeyValueMgr.put("membershipExpiration", DateTimeUtils.formateDate(membershipExpiration))
            notifyPropertyChanged(BR.membershipExpiration)
        }


    /**
     * 渠道名称
     */
    @get:Bindable
    var userChannel: String = MmkvKeyValueMgr["userChannel", ""] ?: ""  //渠道
        set(userChannel) {
            field = userChannel
            MmkvKeyValueMgr.put("userChannel", userChannel)
        }


    @get:Bindable
    var newUser: Boolean = MmkvKeyValueMgr["newUser", false] ?: false  //是否新用户
        set(newUser) {
            field = newUser
            MmkvKeyValueMgr.put("newUser", newUser)
        }


    @get:Bindable
    var userInGroup: Int = MmkvKeyValueMgr["userInGroup", 1000] ?: 1000  //用户分组
        set(userInGroup) {
            // 1000 is both the default on first read and the value clear() restores, so it acts as
            // the group for a fresh or logged-out user.
            field = userInGroup
            MmkvKeyValueMgr.put("userInGroup", userInGroup)
        }


    @get:Bindable
    var autoSubscription: Boolean  = MmkvKeyValueMgr["autoSubscription", false] ?: false
        set(autoSubscription) {
            field = autoSubscription
            MmkvKeyValueMgr.put("autoSubscription", autoSubscription)
        }


    /**
     * 阅读时长状态
     */
    @get:Bindable
    var readTimeState: Int = MmkvKeyValueMgr["readTimeState", 1] ?: 1
        set(readTimeState) {
            // This defaults to 1 rather than 0, and clear() resets neither it nor
            // readTimeStateTime.
            field = readTimeState
            MmkvKeyValueMgr.put("readTimeState", readTimeState)
            notifyPropertyChanged(BR.readTimeState)
        }



    /**
     * 阅读时长状态时间
     */
    @get:Bindable
    var readTimeStateTime: Long = MmkvKeyValueMgr["readTimeStateTime", 0L] ?: 0L
        set(readTimeStateTime) {
            field = readTimeStateTime
            MmkvKeyValueMgr.put("readTimeStateTime", readTimeStateTime)
        }




    /**
     * Resets account data by assigning each listed property its load-time default through its
     * setter, so every value is persisted and views refresh wherever the setter notifies. As side
     * effects, userLogin = 0 fires OperationEvent.userLoginChanged and accountId = "" reaches
     * AppLog. feedAdType, readingGuideState, membershipExpiration, autoSubscription, readTimeState
     * and readTimeStateTime keep their current values.
     */
    fun clear() {
        accountId = ""
        accountState = -1
        userLogin = 0
        userMobile = ""
        userNickname = ""
        userAvatar = ""
        userSite = 0
        userFirstBind = false
        invitationCode = ""
        wechatName = ""
        userToken = ""
        accountBalance = "0.00"
        sbBalance = "0.00"
        ybbBalance = "0.00"
        beenInvited = false
        freePostCardNum = 0
        userStartupBeginTime = 0
        memberType = 0
        newUser = false
        userChannel = ""
        userInGroup = 1000
        // The readingUnLockAuto flag lives in DeployBean rather than in this object, and it is
        // switched off as part of the same reset.
        DeployBean.readingUnLockAuto = false
    }
}
