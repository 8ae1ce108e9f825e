package com.tellefen.model.common

import java.io.Serializable

/**
 * This class is used to get the wechat authorization data
 */
class WechatAuthorizationResponseBean : Serializable {
    /**
     * Every field stays null until filled; expires_in is held as a string.
     */
    var access_token: String? = null
    var openid: String? = null
    var scope: String? = null
    var unionid: String? = null
    var refresh_token: String? = null
    var expires_in: String? = null
}
