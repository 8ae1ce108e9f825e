/*
 * Receives Tencent authorization callbacks for LoginActivity. On completion, the raw response goes
 * to getQQUserInfo and the parsed profile to loginByQQ. Errors show a failure toast, while
 * cancellation and warnings are ignored.
 */
package com.tellefen.login.view

import com.tellefen.login.R
import com.selnerex.config.tool.showToast
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

/**
 * 腾讯授权登录监听
 */
class TencentLoginListener(private val activity: LoginActivity) : IUiListener {
    /**
     * 当授权登录成功时，会调用此方法
     */
    override fun onComplete(response: Any?) {
        activity.mViewModel.getQQUserInfo(response){
            activity.mViewModel.loginByQQ(it.nickName,it.headUrlImg,it.openId)
        }

    }

    override fun onError(e: UiError?) {
        showToast(activity.resources.getString(R.string.login_fail_tips))
    }

    override fun onCancel() {

    }

    override fun onWarning(p0: Int) {

    }
}
