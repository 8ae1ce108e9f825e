/*
 * All four fields are nullable strings that stay null when the response lacks them.
 */
package com.tellefen.model.common

import java.io.Serializable

/**
 * 微信用户信息（用 access_token 与 openid 换得）
 */
class WechatUserInfoResponseBean : Serializable {
    var openid: String? = null
    var unionid: String? = null
    var nickname: String? = null
    var headimgurl: String? = null
}
