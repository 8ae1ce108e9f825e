/*
 * Home-screen calls go through here: each method runs one repository request through
 * launchOnlyResult and reports the outcome to a caller-supplied callback. The four fetch methods
 * pass (false, bean) on success and (true, null) on error. saveUserPreference instead fires its
 * callback from complete, and on success also sets the shared AccountBean.userSite to 1.
 * updatePushSetting passes the error message rather than null on failure.
 */
package com.tellefen.home.viewmodel

import app.api.book.BookRepository
import com.tellefen.model.home.CheckNewVersionBean
import com.tellefen.model.home.MemberLimitDiscountsResponseBean
import com.tellefen.model.user.UserConductBean
import com.tellefen.model.user.UserCountdownPreferentialBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.global.bean.AccountBean

/**
 * All network work goes through the injected repository; this class keeps no state of its own.
 */
class HomeViewModel(private val repository: BookRepository) : BaseViewModel() {

    /**
     * 检查更新
     */
    fun getNewsAppVersion(onResult: (isError: Boolean, bean: CheckNewVersionBean?) -> Unit) {
        // The request lambda's result becomes it in success; an error discards any detail and
        // yields (true, null).
        launchOnlyResult({
            repository.getNewsAppVersion()
        }, success = {
            onResult(false, it)
        }, error = {
            onResult(true, null)
        })

    }

    /**
     * 促销信息,限时抢购
     */
    fun getCountdown(onResult: (isError: Boolean, bean: UserCountdownPreferentialBean?) -> Unit) {
        launchOnlyResult({
            repository.getCountdown()
        }, success = {
            onResult(false, it)
        }, error = {
            onResult(true, null)
        })

    }

    /**
     * 获取会员限时优惠
     */
    fun getMemberLimitDiscounts(onResult: (isError: Boolean, bean: MemberLimitDiscountsResponseBean?) -> Unit) {
        launchOnlyResult({
            repository.getMemberDiscounts()
        }, success = {
            onResult(false, it)
        }, error = {
            onResult(true, null)
        })

    }

    /**
     * 获取用户行为信息
     */
    fun getUserConduct(onResult: (isError: Boolean, bean: UserConductBean?) -> Unit) {
        launchOnlyResult({
            repository.getUserConduct()
        }, success = {
            onResult(false, it)
        }, error = {
            onResult(true, null)
        })

    }

    /**
     * 保存用户偏好设置
     */
    fun saveUserPreference(
        list: List<Int>? = null,
        userSite: Int? = null,
        onResult: () -> Unit
    ) {
        // onResult runs in complete, so it fires after success and failure alike and carries no
        // outcome; the empty error block leaves failures unreported to the caller.
        launchOnlyResult({
            // state is always sent as 1; list and userSite pass through as given (userSite is the
            // preference id).
            repository.saveUserPreference(preferenceId = userSite, categoryIds = list.orEmpty().toMutableList(), years = null, state = 1)
        }, success = {
            AccountBean.userSite = 1
        }, error = {

        }, complete = {
            onResult()
        })

    }

    /**
     * 更新推送设置
     */
    fun updatePushSetting(onResult: (isError: Boolean, errorMsg: Any?) -> Unit) {
        launchOnlyResult({
            // Every push flag is sent as 1. On error the callback receives it.errMsg, and on
            // success the raw response as Any?.
            repository.updatePushSetting(signReminder = 1, socialNotification = 1, systemNotification = 1, workUpdateReminder = 1, turnPushNotification = 1)
        }, success = {
            onResult(false, it)
        }, error = {
            onResult(true, it.errMsg)
        })

    }

}
