/*
 * Declares suspend Retrofit endpoints, each sending a caller-built RequestBody by POST and
 * returning the server reply wrapped in NetResult. Callers build the body themselves, so this
 * interface fixes only the path and the result type. The base URL comes from whichever Retrofit
 * instance creates the proxy. Endpoints whose reply carries no typed data return NetResult<Any>.
 */
package com.tellefen.common.model

import com.tellefen.model.home.CheckNewVersionBean
import com.tellefen.model.home.UserCheckInfoResponseBean
import com.tellefen.model.user.UserAccountOrderInfoBean
import com.tellefen.model.user.UserCrashBean
import com.tellefen.model.user.UserPushSettingInfoBean
import com.tellefen.model.user.UserSignContractBean
import com.selnerex.config.tool.network.NetResult

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * delBookCase and bookShelfDel both post to reader/delBookCase with the same body and result type,
 * so either name reaches the same server endpoint. Changing the path on one does not change the
 * other.
 */
interface BaseRequestService {

    /**
     * 检查用户信息
     */
    @POST("user/check")
    suspend fun checkUserInfo(@Body request: RequestBody): NetResult<UserCheckInfoResponseBean>


    /**
     * 添加书架
     */
    @POST("reader/addBookCase")
    suspend fun addBookCase(@Body re: RequestBody): NetResult<Any>


    /**
     * 取消书架
     */
    @POST("reader/delBookCase")
    suspend fun delBookCase(@Body re: RequestBody): NetResult<Any>

    /**
     * 取消书架
     */
    @POST("reader/delBookCase")
    suspend fun bookShelfDel(@Body re: RequestBody): NetResult<Any>

    /**
     * 保存偏好
     */
    @POST("userpreference/saveUserPreference")
    suspend fun saveUserPreference(@Body re: RequestBody): NetResult<Any>

    //创建订单
    @POST("payment/createOrder")
    suspend fun createOrder(@Body re: RequestBody): NetResult<UserAccountOrderInfoBean>

    //检查
    @POST("payment/isSuccessful")
    suspend fun checkOrder(@Body re: RequestBody): NetResult<UserCrashBean>

    /**
     * 签约订单
     */
    @POST("cyclePay/pageSign")
    suspend fun signContract(@Body re: RequestBody): NetResult<UserSignContractBean>

    /**
     * 新版本
     */
    @POST("version/getNewsAppVersion")
    suspend fun getNewsAppVersion(@Body re: RequestBody): NetResult<CheckNewVersionBean>

    /**
     * 更新推送内容
     */
    @POST("userSettings/updateSwitchSettings")
    suspend fun updatePushSetting(@Body re: RequestBody): NetResult<UserPushSettingInfoBean>

}
