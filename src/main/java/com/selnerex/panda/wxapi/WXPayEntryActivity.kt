/*
 * Receives the WeChat SDK's payment intent in onCreate or onNewIntent and lets ActivityMgr's
 * shared API object dispatch it to onReq or onResp, each of which finishes the screen.
 */
package com.selnerex.panda.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selnerex.config.tool.ActivityMgr
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * The WeChat SDK's callback screen for payments: the result goes out as the local broadcast that
 * the wallet, VIP and discount screens listen for ("success" true only when WeChat reports paid).
 * The server's order check decides what is granted.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        // With no API object, or an intent it doesn't handle, the screen closes without sending
        // any broadcast.
        if (ActivityMgr.mWxApi?.handleIntent(intent, this) != true) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Responses of other kinds send nothing. Any code other than ERR_OK, a cancel included,
        // sends success false. The broadcast is local, so only receivers registered in this
        // process get it.
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(
                Intent("com.example.broadcasttest.LOCAL_BROADCAST")
                    .putExtra("success", resp.errCode == BaseResp.ErrCode.ERR_OK)
            )
        }
        finish()
    }
}
