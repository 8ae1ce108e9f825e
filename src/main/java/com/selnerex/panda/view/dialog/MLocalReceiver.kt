/*
 * Turns each matching local broadcast into a checkOrder call on its fragment, launched in
 * GlobalScope, with the Job stored in mGlobalLaunch.
 */
package com.selnerex.panda.view.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 收到本地广播后检查订单状态
 */
class MLocalReceiver(var fragment: FirstChargeWelfareDialogFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        fragment.mGlobalLaunch = GlobalScope.launch {
            fragment.checkOrder()
        }
    }
}
