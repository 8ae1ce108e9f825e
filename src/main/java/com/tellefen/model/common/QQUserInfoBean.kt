/*
 * Serializable holder for a QQ user's open ID, nickname and avatar URL.
 */
package com.tellefen.model.common

import java.io.Serializable

class QQUserInfoBean  : Serializable {
    var openId = ""
    var nickName = ""
    var headUrlImg = ""
}
