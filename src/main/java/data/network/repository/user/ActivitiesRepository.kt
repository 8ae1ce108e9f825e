/*
 * The methods return the service's NetResult as is and add no error handling. Creating an order
 * and checking it are separate calls, both carrying an orderType.
 */
package data.network.repository.user

import com.tellefen.model.user.UserAccountOrderInfoBean
import com.tellefen.model.user.UserCrashBean
import com.tellefen.model.user.activities.ActivitiesAmountBean
import com.tellefen.model.user.activities.ActivitiesStatusInfoBean
import com.tellefen.model.user.activities.TaskProgressBean
import com.tellefen.usercenter.model.UserCenterService
import com.selnerex.config.base.BaseRepository
import com.selnerex.config.tool.network.NetResult
import com.selnerex.config.tool.toRequestBody

/**
 * Requests of the red-envelope activity screen (ActivitiesViewModel), in the style of
 * UserCenterRepository: each call packs its arguments into a map and posts it.
 */
class ActivitiesRepository(private val service: UserCenterService) : BaseRepository() {

    /**
     * Sends an empty map as the body, since the call takes no arguments.
     */
    suspend fun changeActivitiesStatus(): NetResult<Any?> =
        service.changeActivitiesStatus(mapOf<String, Any>().toRequestBody())

    /**
     * orderId may be null and is put into the map as is.
     */
    suspend fun checkOrder(orderId: String?, orderType: String, payType: String): NetResult<UserCrashBean> =
        service.checkOrder(mapOf("orderId" to orderId, "orderType" to orderType, "payType" to payType).toRequestBody())

    /**
     * userId goes out under the key gainUserId, and the other arguments keep their own names.
     */
    suspend fun createActivityOrder(
        userId: String?, payType: String, rechargeType: String, bookCurrencyCount: String, orderType: String
    ): NetResult<UserAccountOrderInfoBean> = service.createOrder(
        mapOf(
            "gainUserId" to userId, "payType" to payType, "rechargeType" to rechargeType,
            "bookCurrencyCount" to bookCurrencyCount, "orderType" to orderType
        ).toRequestBody()
    )

    suspend fun getActivitiesStatusInfo(): NetResult<ActivitiesStatusInfoBean?> =
        service.getActivitiesStatusInfo(mapOf<String, Any>().toRequestBody())

    /**
     * rechargeType is put in as an Int, not a String as in the order calls.
     */
    suspend fun getActivityAmount(rechargeType: Int): NetResult<ActivitiesAmountBean?> =
        service.getActivityAmount(mapOf("rechargeType" to rechargeType).toRequestBody())

    /**
     * Entries of the returned list may be null.
     */
    suspend fun getTaskProgress(cId: String): NetResult<List<TaskProgressBean?>> =
        service.getTaskProgress(mapOf("cId" to cId).toRequestBody())
}
