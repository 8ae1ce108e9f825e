/*
 * Adds registration fields to BaseRequestParams: token, phone, code, urcode, type and a nested
 * WxBean with openid, nickname, headimgurl and unionid.
 */
package com.selnerex.panda.ui.user.flash

import com.selnerex.config.base.BaseRequestParams

class RegisteredRequestBean : BaseRequestParams() {
    var syToken: String? = null
    var phone: String? = null
    var code: String? = null
    var wx: WxBean? = null
    var urcode: String? = null
    var type: String? = null

    class WxBean {
        var openid: String? = null
        var nickname: String? = null
        var headimgurl: String? = null
        var unionid: String? = null
    }


}
