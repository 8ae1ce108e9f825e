/*
 * Opens the member recharge screen by navigating to its ARouter path.
 */
package com.selnerex.reading.reader.ad

import com.alibaba.android.arouter.launcher.ARouter

object NavigateToRechargeAction : () -> Unit {
    override fun invoke() {
        ARouter.getInstance().build("/userCenter/MemberRecharge").navigation()
    }
}
