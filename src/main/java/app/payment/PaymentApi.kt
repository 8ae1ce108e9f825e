/*
 * Declares the Retrofit POST endpoints that the payment repository calls for recharge options,
 * sign-in status, the discount countdown and account info. Each method suspends and takes a
 * prebuilt RequestBody.
 */
package app.payment

import com.tellefen.common.model.BaseRequestService
import com.tellefen.model.payment.UserCoinAndVipRechargeBean
import com.tellefen.model.user.UserAccountInfoBean
import com.tellefen.model.user.UserCountdownPreferentialBean
import com.selnerex.config.tool.network.NetResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface PaymentApi : BaseRequestService {

    @POST("recharge/getCoinAndVipRecharge")
    suspend fun getCoinAndVipRecharge(@Body body: RequestBody): NetResult<UserCoinAndVipRechargeBean>

    /**
     * The sign-in status is decoded as a bare Int instead of a bean.
     */
    @POST("sign/checkUserWhetherSign")
    suspend fun checkSign(@Body body: RequestBody): NetResult<Int>

    /**
     * This shares its path and reply type with BookApi.getCountdown.
     */
    @POST("payment/getCountdown")
    suspend fun getCountdown(@Body body: RequestBody): NetResult<UserCountdownPreferentialBean>

    @POST("userAccount/getUserAccountInfo")
    suspend fun getUserAccountInfo(@Body body: RequestBody): NetResult<UserAccountInfoBean>

}
