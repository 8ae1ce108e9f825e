/*
 * An exception that carries an integer code saying why a one-tap phone login flow ended, such as
 * init failure, denied access, a cancel, a back press, or a switch to another login method,
 * together with a message and an optional cause. The FlashCode annotation limits code arguments to
 * the constants below, and only at lint time. The extra result field is set only by the
 * three-argument constructor and is 0 otherwise.
 */
package com.selnerex.config.tool.flash

import androidx.annotation.IntDef

class FlashException : Exception {

    @get:FlashCode
    val code: Int

    /**
     * Extra integer that goes with the code. Only the (code, result, msg) constructor sets it, and
     * the private setter keeps it read-only from outside.
     */
    var result = 0
        private set

    /**
     * Keeps the underlying exception as the cause so its stack trace is not lost.
     */
    constructor(@FlashCode code: Int, msg: String, e: Exception?) : super(msg, e) {
        this.code = code
    }

    constructor(@FlashCode code: Int, msg: String) : super(msg) {
        this.code = code
    }

    constructor(@FlashCode code: Int, result: Int, msg: String) : super(msg) {
        this.code = code
        this.result = result
    }

    /**
     * 闪验接口码
     */
    @IntDef(
        CODE_INIT_FAILED,
        CODE_API_DENIED,
        CODE_USER_CANCEL,
        CODE_PERMISSION_DENIED,
        CODE_DATA_PARSE_ERROR,
        CODE_OTHER_LOGIN,
        CODE_USER_CLICK_BACK,
        CODE_USER_OTHER,
        CODE_OTHER_LOGIN_WX,
        CODE_OTHER_LOGIN_QQ,
        CODE_OTHER_PHONE
    )
    /**
     * With SOURCE retention the annotation does not exist at runtime, so nothing rejects an
     * out-of-range code once the code is compiled.
     */
    @Retention(
        AnnotationRetention.SOURCE
    )
    annotation class FlashCode

    companion object {
        /**
         * 闪验初始化失败
         */
        const val CODE_INIT_FAILED = 1

        /**
         * 禁止调用接口，请求被拒绝，开放接口已过期
         */
        const val CODE_API_DENIED = 2

        /**
         * 用户取消登录或获取手机号
         */
        const val CODE_USER_CANCEL = 3

        /**
         * 权限被用户拒绝
         */
        const val CODE_PERMISSION_DENIED = 4

        /**
         * 接口返回结果解析错误
         */
        const val CODE_DATA_PARSE_ERROR = 5

        /**
         * 点击其他登录方式
         */
        const val CODE_OTHER_LOGIN = 6


        /**
         * 用户点击物理返回键
         */
        const val CODE_USER_CLICK_BACK = 7

        /**
         * 用户点击其他登录方式-本机号码一键登录
         */
        const val CODE_USER_OTHER = 8

        /**
         * 用户点击其他登录方式-微信登录
         */
        const val CODE_OTHER_LOGIN_WX = 9

        /**
         * 用户点击其他登录方式-QQ登录
         */
        const val CODE_OTHER_LOGIN_QQ = 10

        /**
         * 用户点击更换号码
         */
        const val CODE_OTHER_PHONE = 11
    }
}
