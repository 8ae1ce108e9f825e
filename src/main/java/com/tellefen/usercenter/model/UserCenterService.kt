/*
 * Declares the Retrofit endpoints behind the user center: signing in, reading-time rewards,
 * messages, settings, account and income details, cyclic payment, WeChat and Alipay binding,
 * withdrawal, discounts, payment callbacks, image upload, feedback, user info and red-packet
 * activities. Each method is a suspend POST to a relative path. All methods except the image
 * upload take a ready-made RequestBody as the whole body, so the caller chooses the field names,
 * as UserCenterRepository does. Results come wrapped in NetResult, or in PageNetResult for the two
 * paged income and reward detail lists.
 */
package com.tellefen.usercenter.model

import com.tellefen.common.model.BaseRequestService
import com.tellefen.model.book.ReadTimeRewardResponseBean
import com.tellefen.model.libraries.signin.UserAddUserSignBean
import com.tellefen.model.libraries.signin.UserReadReward
import com.tellefen.model.libraries.signin.UserReadRewardReceive
import com.tellefen.model.libraries.signin.UserSigninDto
import com.tellefen.model.user.UserAccountInfoBean
import com.tellefen.model.user.UserAccountOrderInfoBean
import com.tellefen.model.user.UserBindInfoBean
import com.tellefen.model.user.UserCashInfoBean
import com.tellefen.model.user.UserCheckBindBean
import com.tellefen.model.user.UserCountdownPreferentialBean
import com.tellefen.model.user.UserCrashBean
import com.tellefen.model.user.UserCycleSignInfoBean
import com.tellefen.model.user.UserLimitedTimePreferentialBean
import com.tellefen.model.user.UserPersonalHomeHeadBean
import com.tellefen.model.user.UserProfitDetailBean
import com.tellefen.model.user.UserPushSettingInfoBean
import com.tellefen.model.user.activities.ActivitiesAmountBean
import com.tellefen.model.user.activities.ActivitiesStatusInfoBean
import com.tellefen.model.user.activities.TaskProgressBean
import com.selnerex.config.tool.network.NetResult
import com.selnerex.config.tool.network.PageNetResult

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit builds the implementation at runtime. Because no path starts with a slash, each one is
 * resolved against the base URL of the Retrofit instance that creates this service. That
 * instance's converter decodes each response body into the NetResult or PageNetResult type
 * declared here.
 */
interface UserCenterService : BaseRequestService {
    //获取用户签到信息
    @POST("sign/getUserSign")
    suspend fun getUserSigninInfo(@Body body: RequestBody): NetResult<UserSigninDto>

    //用户签到
    @POST("sign/addUserSign")
    suspend fun addUserSign(@Body body: RequestBody): NetResult<UserAddUserSignBean>

    //用户补签
    @POST("sign/mendUserSign")
    suspend fun getUserMendUserSign(@Body body: RequestBody): NetResult<Any>

    //领取签到奖励
    @POST("sign/getUserSignAward")
    suspend fun getUserSignAward(@Body body: RequestBody): NetResult<Any>
    //获取阅读奖励时长
    @POST("readTime/getReadTimeAndSurplus")
    suspend fun getReadTime(
        @Body body: RequestBody
    ): NetResult<ReadTimeRewardResponseBean>
    //获取用户今日阅读时长
    @POST("readTime/everyday")
    suspend fun getUserEveryDayReadTime(
        @Body body: RequestBody
    ): NetResult<Int>
    //领取阅读时长奖励列表
    @POST("readReward/list")
    suspend fun getReadRewardList(@Body body: RequestBody): NetResult<MutableList<UserReadReward>>
    //领取阅读时长奖励
    @POST("readReward/receive")
    suspend fun getreadRewardReceive(@Body body: RequestBody): NetResult<UserReadRewardReceive>
    //获取是否今天签到了
    @POST("sign/checkUserWhetherSign")
    suspend fun checkSign(@Body body: RequestBody): NetResult<Int>

    //查看是否有未读消息
    @POST("usermessage/isReadMessage")
    suspend fun checkHasUnReadMessage(@Body body: RequestBody): NetResult<Int>

    //获取用户设置信息
    @POST("userSettings/getSettingListByUserId")
    suspend fun getUserSettingInfo(@Body body: RequestBody): NetResult<UserPushSettingInfoBean>
    //获取用户绑定信息
    @POST("userSettings/getUserAccountNumberInfo")
    suspend fun getUserBindInfo(@Body body: RequestBody): NetResult<UserBindInfoBean>

    //获取用户账户基本信息
    @POST("userAccount/getUserAccountInfo")
    suspend fun getUserAccountInfo(@Body body: RequestBody): NetResult<UserAccountInfoBean>

    //获取用户收益明细
    @POST("incomeConsume/getUserBalanceDetails")
    suspend fun getProfitDetailList(@Body body: RequestBody): PageNetResult<UserProfitDetailBean>

    //获取用户奖励明细
    @POST("incomeConsume/incomePage")
    suspend fun getProfitRewardList(@Body body: RequestBody): PageNetResult<UserProfitDetailBean>


    //周期支付签约信息
    @POST("cyclePay/signInfo")
    suspend fun cycleSignInfo(@Body body: RequestBody): NetResult<UserCycleSignInfoBean>

    //周期支付解约
    @POST("cyclePay/unSign")
    suspend fun cycleUnSign(@Body body: RequestBody): NetResult<Any>

    //微信绑定方法   检查微信是否绑定了账户
    @POST("user/checkBindingWeChat")
    suspend fun checkBindWx(@Body body: RequestBody): NetResult<UserCheckBindBean>

    //微信绑定方法   绑定微信账户
    @POST("user/bindingWeChat")
    suspend fun bindWx(@Body body: RequestBody): NetResult<UserCheckBindBean>


    //支付宝绑定  检查支付宝是否可以绑定
    @POST("user/checkBindingAl")
    suspend fun checkBindZfb(@Body body: RequestBody): NetResult<UserCheckBindBean>

    //绑定支付宝
    @POST("user/bindingAl")
    suspend fun bindZfb(@Body body: RequestBody): NetResult<UserCheckBindBean>

    //获取支付宝SIGN
    @POST("usercheck/getAliSign")
    suspend fun getALiSign(@Body body: RequestBody): NetResult<String>

    //获取提现列表
    @POST("withdrawal/configList")
    suspend fun getCashList(@Body body: RequestBody): NetResult<List<UserCashInfoBean>>

    //申请提现
    @POST("userAccount/userRmbExtract")
    suspend fun applyCash(@Body body: RequestBody): NetResult<UserCrashBean>


    //获取优惠信息
    @POST("recharge/coinDiscount")
    suspend fun getPayDiscount(@Body body: RequestBody): NetResult<UserLimitedTimePreferentialBean>

    // 支付回调通知
    @POST("payment/payPalNotify")
    suspend fun payPalNotify(@Body body: RequestBody): NetResult<UserCrashBean>

    //获取倒计时信息
    @POST("payment/getCountdown")
    suspend fun getCountdown(@Body body: RequestBody): NetResult<UserCountdownPreferentialBean>

    @Multipart
    @POST("image/imagesUpload")
    suspend fun imagesUpload(@Part file: List<MultipartBody.Part>): NetResult<ArrayList<String>>

    //发送用户反馈内容
    @POST("userFeedBack/sendFeedBack")
    suspend fun addFeedBack(@Body body: RequestBody): NetResult<Any>

    // 优惠订单
    @POST("payment/discountOrder")
    suspend fun discountOrder(@Body body: RequestBody): NetResult<UserAccountOrderInfoBean>

    //获取用户信息
    @POST("userInfo/getUserInfo")
    suspend fun getUserInfo(@Body body: RequestBody): NetResult<UserPersonalHomeHeadBean>

    // 红包活动: 状态、变更、金额、任务进度
    @POST("activities/changeActivitiesStatus")
    suspend fun changeActivitiesStatus(@Body body: RequestBody): NetResult<Any?>

    /**
     * The payload type is nullable, so a successful result may still carry no status info, and
     * callers must check for null.
     */
    @POST("activities/getActivitiesStatusInfo")
    suspend fun getActivitiesStatusInfo(@Body body: RequestBody): NetResult<ActivitiesStatusInfoBean?>

    /**
     * The payload is nullable here too, so the activity amount may be missing even when the call
     * succeeds.
     */
    @POST("activities/getActivityAmount")
    suspend fun getActivityAmount(@Body body: RequestBody): NetResult<ActivitiesAmountBean?>

    /**
     * The list type itself is non-null, but each TaskProgressBean entry may be null. Code that
     * loops over the list must skip or handle null elements.
     */
    @POST("activities/getTaskProgress")
    suspend fun getTaskProgress(@Body body: RequestBody): NetResult<List<TaskProgressBean?>>
}
