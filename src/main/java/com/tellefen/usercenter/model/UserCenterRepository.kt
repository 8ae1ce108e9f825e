/*
 * Turns user-center actions into calls on UserCenterService: signing in, reading rewards, account
 * binding, withdrawal, payment checks, feedback and image upload. Each method packs its arguments
 * into a map whose keys are the server's field names and converts it with toRequestBody. It
 * returns the service's NetResult unchanged, so callers handle success and failure themselves.
 * Methods with no inputs still send an empty map, because each matching service method takes a
 * body. getUserAccountInfo is the one method with a side effect: it copies balance, membership
 * type and expiry into the global AccountBean before returning.
 */
package com.tellefen.usercenter.model

import com.tellefen.common.utils.HttpImageUploadUtils
import com.tellefen.model.home.CheckNewVersionBean
import com.tellefen.model.user.UserAccountOrderInfoBean
import com.tellefen.model.user.UserCountdownPreferentialBean
import com.tellefen.model.user.UserCrashBean
import com.selnerex.config.base.BaseRepository
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.keyvalue.KeyValueMgr
import com.selnerex.config.tool.network.NetResult
import com.selnerex.config.tool.toRequestBody

import java.io.File

/**
 * Receives the network service, the Room DAO and the key-value store from its creator. Every
 * request method below goes through service, and no method keeps state of its own between calls.
 */
class UserCenterRepository constructor(
    private val service: UserCenterService,
    private val dao: UserCenterDao,
    private val kvMgr: KeyValueMgr,
) : BaseRepository() {

    //获取用户签到信息
    suspend fun getUserSigninInfo() =
        service.getUserSigninInfo(mapOf<String, Any>().toRequestBody())

    //用户设置推送及签到提醒
    suspend fun updatePushSetting(
        signReminder:Int,
        socialNotification:Int,
        systemNotification:Int,
        workUpdateReminder:Int,
        turnPushNotification:Int,
    ) =
        service.updatePushSetting(mapOf(
            "signReminder" to signReminder,
            "socialNotification" to socialNotification,
            "systemNotification" to systemNotification,
            "workUpdateReminder" to workUpdateReminder,
            "turnPushNotification" to turnPushNotification,
        ).toRequestBody())

    //用户签到
    suspend fun addUserSign() =
        service.addUserSign(mapOf<String, Any>().toRequestBody())

    //用户补签
    suspend fun getUserMendUserSign(counts:String) =
        service.getUserMendUserSign(mapOf("counts" to counts).toRequestBody())

    //领取签到奖励
    suspend fun getUserSignAward(dayNum: Int) =
        service.getUserSignAward(mapOf("dayNum" to dayNum).toRequestBody())

    //获取阅读奖励时长
    suspend fun getReadTime(
        readTime: Int?
    ) = service.getReadTime(
        mapOf(
            "readTime" to readTime
        ).toRequestBody()
    )

    //获取用户今日阅读时长
    suspend fun getUserEveryDayReadTime(
    ) = service.getUserEveryDayReadTime(
        mapOf<String, Any>().toRequestBody()
    )

    //领取阅读时长奖励列表
    suspend fun getReadRewardList() = service.getReadRewardList(mapOf<String, Any>().toRequestBody())
    //领取阅读时长奖励
    suspend fun getreadRewardReceive(sort: Int) =
        service.getreadRewardReceive(mapOf("sort" to sort).toRequestBody())

    //获取是否今天签到了
    suspend fun checkSign() = service.checkSign(mapOf<String, Any>().toRequestBody())

    //周期支付解约
    suspend fun cycleUnSign() = service.cycleUnSign(mapOf<String, Any>().toRequestBody())

    //查看是否有未读消息
    suspend fun checkHasUnReadMessage() =
        service.checkHasUnReadMessage(mapOf<String, Any>().toRequestBody())

    //获取用户绑定信息
    suspend fun getUserBindInfo() = service.getUserBindInfo(mapOf<String, Any>().toRequestBody())

    //获取用户设置信息
    suspend fun getUserSettingInfo() =
        service.getUserSettingInfo(mapOf<String, Any>().toRequestBody())

    //获取用户账户基本信息
    suspend fun getUserAccountInfo() =
        service.getUserAccountInfo(mapOf<String, Any>().toRequestBody()).apply {
            // apply runs on the returned NetResult and then returns that same object. These writes
            // happen only if the request finishes without throwing, and before the caller sees the
            // result. If source or its coinBalance is null, Kotlin's nullable toString stores the
            // text "null" here.
            AccountBean.accountBalance = source?.coinBalance.toString()
            // If source or isVip is missing, memberType falls back to 0.
            AccountBean.memberType = source?.isVip ?: 0
            // If source or dueTime is missing, membershipExpiration is set to an empty string
            // rather than null.
            AccountBean.membershipExpiration = source?.dueTime ?: ""
        }

    //获取用户信息
    suspend fun getUserInfo() = service.getUserInfo(mapOf<String, Any>().toRequestBody())

    //获取用户奖励明细
    suspend fun getProfitRewardList(pageNum: Int, pageSize: Int) =
        service.getProfitRewardList(mapOf("pageNum" to pageNum, "pageSize" to pageSize).toRequestBody())

    //获取用户收益明细
    suspend fun getProfitDetailList(pageNum: Int, pageSize: Int) =
        service.getProfitDetailList(mapOf("pageNum" to pageNum, "pageSize" to pageSize).toRequestBody())

    //微信绑定方法   检查微信是否绑定了账户
    suspend fun checkBindWx(openid: String, unionid: String) =
        service.checkBindWx(mapOf("openid" to openid, "unionid" to unionid).toRequestBody())

    //微信绑定方法   绑定微信账户
    suspend fun bindWx(openid: String, unionid: String) =
        service.bindWx(mapOf("openid" to openid, "unionid" to unionid).toRequestBody())

    //支付宝绑定  检查支付宝是否可以绑定
    suspend fun checkBindZfb(
        code: String
    ) = service.checkBindZfb(mapOf("code" to code).toRequestBody())

    //绑定支付宝
    suspend fun bindZfb(
        openid: String
    ) = service.bindZfb(mapOf("openid" to openid).toRequestBody())


    //获取支付宝签名
    suspend fun getALiSign() = service.getALiSign(mapOf<String, Any>().toRequestBody())

    //申请提现
    suspend fun applyCash(rmb: Double, type: Int = 0) =
        service.applyCash(mapOf("rmb" to rmb, "type" to type).toRequestBody())

    //获取提现列表
    suspend fun getCashList() = service.getCashList(mapOf<String, Any>().toRequestBody())

    //周期支付签约信息
    suspend fun cycleSignInfo() = service.cycleSignInfo(mapOf<String, Any>().toRequestBody())

    //获取优惠信息
    suspend fun getPayDiscount(isReset: Int) =
        service.getPayDiscount(mapOf("isReset" to isReset).toRequestBody())

    // 支付回调通知
    suspend fun payPalNotify(orderNo: String?,outOrderNo:String,orderType:String): NetResult<UserCrashBean> {
        // orderNo is the only nullable argument, so the map's value type allows null. outOrderNo
        // and orderType are sent exactly as given.
        return service.payPalNotify(mapOf("orderNo" to orderNo,"outOrderNo" to outOrderNo,"orderType" to orderType).toRequestBody())
    }

    //校验订单支付结果
    suspend fun checkOrder(orderId: String?, orderType: String,payType:String): NetResult<UserCrashBean> {
        // Has the same shape as payPalNotify: orderId may be null, and orderType and payType go to
        // the server as plain strings.
        return service.checkOrder(mapOf("orderId" to orderId, "orderType" to orderType,"payType" to payType).toRequestBody())
    }


    /**
     * Takes no input, so it sends an empty map as the body.
     */
    suspend fun getCountdown(): NetResult<UserCountdownPreferentialBean> {
        return service.getCountdown(mapOf<String, Any>().toRequestBody())
    }

    /**
     * Sends the discount id together with the chosen payType and returns the typed order result
     * unchanged.
     */
    suspend fun discountOrder(id: String, payType: String): NetResult<UserAccountOrderInfoBean> {
        return service.discountOrder(mapOf("id" to id, "payType" to payType).toRequestBody())
    }


    //发送用户反馈
    suspend fun addFeedBack(
        feedback_content: String,
        feedback_images: String,
        qq: String,
        telephone: String,
        phone_type: String
    ): NetResult<Any> {
        // These keys use snake_case, unlike the camelCase keys elsewhere in this class, so each
        // one must match the server's field name exactly. feedback_images is sent as a single
        // string, not as a list.
        return service.addFeedBack(
            mapOf(
                "feedback_content" to feedback_content,
                "feedback_images" to feedback_images,
                "qq" to qq,
                "telephone" to telephone,
                "phone_type" to phone_type
            ).toRequestBody()
        )
    }

    /**
     * 图片上传
     */
    suspend fun imagesUpload(file: File): NetResult<ArrayList<String>> {
        // The HttpImageUploadUtils singleton turns the single file into multipart parts. They go
        // to the same imagesUpload endpoint as the list overload, and the result holds the strings
        // the server sends back.
        val fileNames = HttpImageUploadUtils.getInstance().filesToMultipartBodyParts(file)
        return service.imagesUpload(fileNames)
    }
    /**
     * 多图片上传
     */
    suspend fun imagesUpload(images: List<String>): NetResult<ArrayList<String>> {
        // This overload takes several images as string paths, and Kotlin chooses it over the File
        // version by argument type. Both overloads share one service call, so a change to the
        // upload endpoint affects both.
        val fileNames = HttpImageUploadUtils.getInstance().filesToMultipartBodyParts(images)
        return service.imagesUpload(fileNames)
    }

    //app 获取最新版本信息
    suspend fun getNewsAppVersion(): NetResult<CheckNewVersionBean> {
        // Sends an empty map as the body and returns the version info unchanged.
        return service.getNewsAppVersion(mapOf<String, Any>().toRequestBody())
    }

    /**
     * 保存用户偏好设置
     * @param preferenceId 偏好设置ID
     * @param categoryIds 分类ID列表
     * @param years 年限
     * @param state 状态
     */
    suspend fun saveUserPreference(
        preferenceId:Int?,
        categoryIds:List<Int>?,
        years:Int?,
        state:Int = 0
    ): NetResult<Any> {
        // state is 0 when the caller leaves it out. preferenceId, categoryIds and years may be
        // null and go into the map as they are, with categoryIds stored as a list value.
        return service.saveUserPreference(mapOf("preferenceId" to preferenceId,
            "state" to state,
            "categoryIds" to categoryIds,
            "years" to years).toRequestBody())
    }

}
