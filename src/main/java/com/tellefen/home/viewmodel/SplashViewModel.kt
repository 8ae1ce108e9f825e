/*
 * Holds the splash screen logic. checkUserInfo copies the server's user state into the global
 * AccountBean and DeployBean, then reports 1 or 2 to choose the next step.
 * getSelectNewUserStartJump passes its result on, or null on failure. setDelayedTask runs a
 * callback either at once or after a delay, keeping only one pending delayed callback.
 */
package com.tellefen.home.viewmodel

import app.api.book.BookRepository
import com.tellefen.model.home.SelectNewUserStartJumpBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.base.launchUI
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.DeployBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class SplashViewModel(private val repository: BookRepository) : BaseViewModel() {
    companion object GoToParams

    /**
     * 判断用户数据正常
     */
    fun checkUserInfo(onResult: ((resultCode: Int) -> Unit)?) {
        launchOnlyResult({ repository.checkUserInfo() }, {
            val accountId = it?.userId ?: ""
            // When the returned id differs from the stored one, AccountBean is cleared before the
            // new values are written. A null response yields "", which differs from any non-empty
            // stored id.
            if (accountId != AccountBean.accountId) AccountBean.clear()
            // An isLogin of 2 maps to 0 and 1 maps to 1. Any other value leaves userLogin
            // unchanged.
            if (it?.isLogin == 2) {
                AccountBean.userLogin = 0
            } else if (it?.isLogin == 1) {
                AccountBean.userLogin = 1
            }
            DeployBean.appServiceChannelNumber = it?.regChannelId
            AccountBean.accountId = accountId
            // A missing isNew counts as a new user.
            AccountBean.newUser = it?.isNew == 1 || it?.isNew == null
            AccountBean.userSite = it?.preferenceId ?: 0
            AccountBean.userInGroup = it?.groupId ?: 1000
            // 未选偏好或新用户返回 1，否则返回 2
            if (AccountBean.userSite == 0 || AccountBean.newUser) {
                onResult?.invoke(1)
            } else onResult?.invoke(2)
        }, {
            // 失败时不处理
        })
    }

    fun getSelectNewUserStartJump(onResult: (SelectNewUserStartJumpBean?) -> Unit) {
        launchOnlyResult({ repository.getNewUserStartJump() }, {
            onResult(it)
        }, {
            // On failure the caller still gets a callback, with null, so it can continue.
            onResult(null)
        })
    }

    private var delayedJob: Job? = null
    fun setDelayedTask(delayedTime: Long, onResult: (() -> Unit)?) {
        // A delay of zero or less runs the callback synchronously and leaves any pending job
        // running.
        if (delayedTime <= 0L) {
            onResult?.invoke()
        } else {
            // Cancelling the previous job means only the latest callback fires.
            delayedJob?.cancel()
            delayedJob = launchUI {
                delay(delayedTime)
                onResult?.invoke()
            }
        }
    }

}
