/*
 * Starts WeChat authorization login through the shared API held in ActivityMgr, or shows a toast
 * when that API is missing or WeChat is not installed; login is the entry point and drops rapid
 * repeat calls.
 */
package com.tellefen.usercenter.third

import android.content.Context
import com.tellefen.usercenter.R
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.showToast
import com.tencent.mm.opensdk.modelmsg.SendAuth

/**
 * 微信登录
 */
class WxLogin(private val mContext: Context) {

    /**
     * 到微信授权登录
     */
    private fun startLogin() {
        val mWxApi = ActivityMgr.mWxApi
        if ((mWxApi != null) && (mWxApi.isWXAppInstalled)) {
            //向微信发起授权登录
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            // WeChat returns the state with the response, so the package name travels back with
            // the auth result.
            req.state = mContext.packageName
            ActivityMgr.mWxApi?.sendReq(req)
        } else {
            showToast(mContext.resources.getString(R.string.main_installwx_txt))
        }
    }

    companion object {
        private var sClickTime: Long = 0

        /**
         * 开始登录
         */
        fun login(context: Context) {
            val currentTime = System.currentTimeMillis()
            // sClickTime is shared by every caller. Calls at 1000 and 1300 ms drop the second; a
            // call at 1600 ms is accepted because it is measured from 1000.
            if (currentTime - sClickTime < 500) {
                return
            }
            sClickTime = currentTime
            WxLogin(context).startLogin()
        }

    }
}
