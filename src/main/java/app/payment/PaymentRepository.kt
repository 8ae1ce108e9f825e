/*
 * Turns plain Kotlin arguments into request bodies for PaymentApi and returns the NetResult from
 * the service. Each call puts its arguments into a map, converts the map with toRequestBody and
 * awaits the suspend service method. getUserAccountInfo also copies the balance, membership flag
 * and expiry into the global AccountBean. As a result, any code that reads AccountBean sees values
 * from the most recent account fetch.
 */
package app.payment

import com.tellefen.model.payment.UserCoinAndVipRechargeBean
import com.tellefen.model.user.UserAccountInfoBean
import com.tellefen.model.user.UserAccountOrderInfoBean
import com.tellefen.model.user.UserCountdownPreferentialBean
import com.tellefen.model.user.UserCrashBean
import com.tellefen.model.user.UserSignContractBean
import com.selnerex.config.base.BaseRepository
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.toRequestBody
import com.selnerex.config.tool.keyvalue.KeyValueMgr
import com.selnerex.config.tool.network.NetResult

class PaymentRepository(
    private val service: PaymentApi, private val keyValueMgr: KeyValueMgr
) : BaseRepository(
) {

    /**
     * An endpoint with no parameters still sends a body, built from an empty map.
     */
    suspend fun getCoinAndVipRecharge(): NetResult<UserCoinAndVipRechargeBean> =
        service.getCoinAndVipRecharge(HashMap<String, Any>().toRequestBody())

    /**
     * Null arguments still go into the map as null values, and toRequestBody decides how they are
     * encoded.
     */
    suspend fun signContract(
        agreementType: Int?,
        proId: String?
    ): NetResult<UserSignContractBean> = service.signContract(
        hashMapOf<String, Any?>(
            "agreementType" to agreementType, "proId" to proId
        ).toRequestBody()
    )

    suspend fun checkOrder(
        orderId: String?,
        orderType: String?,
        payType: String?
    ): NetResult<UserCrashBean> = service.checkOrder(
        hashMapOf<String, Any?>(
            "orderId" to orderId, "orderType" to orderType, "payType" to payType
        ).toRequestBody()
    )

    suspend fun checkSign(): NetResult<Int> = service.checkSign(
        HashMap<String, Any>().toRequestBody()
    )

    suspend fun getCountdown(): NetResult<UserCountdownPreferentialBean> = service.getCountdown(HashMap<String, Any>().toRequestBody())

    /**
     * apply runs on the awaited result and returns that same NetResult, so callers get the reply
     * and AccountBean is updated as a side effect.
     */
    suspend fun getUserAccountInfo(): NetResult<UserAccountInfoBean> = service.getUserAccountInfo(
        HashMap<String, Any>().toRequestBody()
    ).apply {
        AccountBean.accountBalance = source?.coinBalance.toString()
        // If there is no source or isVip is null, the member type falls back to 0.
        AccountBean.memberType = source?.isVip ?: 0
        // If the due time is missing, the expiry is stored as an empty string.
        AccountBean.membershipExpiration = source?.dueTime ?: ""
    }

    suspend fun createOrder(
        gainUserId: String?,
        orderType: String?,
        payType: String?,
        rechargeId: String?,
        vipId: Int
    ): NetResult<UserAccountOrderInfoBean> {
        // The map is typed Any? so that the nullable ids fit and the Int vipId can be added after
        // it is built.
        val requestData: HashMap<String, Any?> = hashMapOf(
            "gainUserId" to gainUserId,
            "orderType" to orderType,
            "payType" to payType,
            "rechargeId" to rechargeId
        )
        // -1 means no membership is being bought
        if (vipId != -1) requestData["vipId"] = vipId
        // For example, vipId = 3 sends five keys including "vipId" = 3, while vipId = -1 sends
        // only the four keys above.
        return service.createOrder(requestData.toRequestBody())
    }

}
