/*
 * Receives the intent the WeChat SDK delivers, either on first start or through onNewIntent when
 * the activity is reused. The shared API object in ActivityMgr dispatches it to onReq or onResp,
 * and each of those callbacks ends with finish.
 */
package com.selnerex.panda.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.selnerex.config.tool.ActivityMgr
import com.tellefen.login.view.LoginActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * The WeChat SDK's callback screen for sign-in and share results: an authorised sign-in's code goes
 * to the login screen (beginBindWeiXin), everything else just closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the intent being handled.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        // With no API object, or an intent it doesn't handle, the screen closes at once.
        if (ActivityMgr.mWxApi?.handleIntent(intent, this) != true) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // If the current activity isn't a LoginActivity, the as? cast yields null and the code is
        // dropped.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK && !resp.code.isNullOrEmpty()) {
            (ActivityMgr.currentActivity() as? LoginActivity)?.beginBindWeiXin(resp.code)
        }
        finish()
    }
}
