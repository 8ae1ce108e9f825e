/*
 * Serializable verification-code request: delivery type, defaulting to mail, plus an integer x
 * coordinate.
 */
package com.tellefen.model.login

import java.io.Serializable

class VerifyCodeRequestBean : Serializable{
    //请求类型：1邮箱，2手机号
    var type = TYPE_MAIL
    var xCoordinate = 0

    companion object{
        val TYPE_MAIL = 1
        val TYPE_PHONE = 2
    }

}
