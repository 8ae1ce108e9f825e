/*
 * Registers an ILoginService under an ARouter path. login() opens the flash-or-simple login flow
 * using ActivityMgr's context, and init does nothing.
 */
package com.selnerex.panda.ui.user.flash

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.tellefen.common.utils.router.ILoginService
import com.selnerex.config.tool.ActivityMgr

@Route(path = "/app/LoginServiceImpl")
class LoginServiceImpl : ILoginService {
    override fun login() {
        startFlashOrSimpleLogin(ActivityMgr.context)
    }

    override fun init(context: Context?) {

    }
}
