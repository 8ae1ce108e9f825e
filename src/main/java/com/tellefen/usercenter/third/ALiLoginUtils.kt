/*
 * Runs Alipay account authorization on a background thread, then handles the result on the thread
 * that built this object. authV2 sends the raw result map to mHandler as a message. The handler
 * parses the map with AuthResult and checks two values: it treats resultStatus "9000" together
 * with result_code "200" as success. On success it passes the auth code to the previous activity
 * when that activity is a CashActivity. Any other result is only logged.
 */
package com.tellefen.usercenter.third

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.alipay.sdk.app.AuthTask
import com.tellefen.usercenter.activity.CashActivity
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.LogUtils

/**
 * 支付宝
 */
class ALiLoginUtils(var activity: Activity) {

    companion object {
        /**
         * Message code shared by the worker thread and the handler; the handler ignores every
         * other what value.
         */
        private const val SDK_AUTH_FLAG = 2
    }


    /**
     * A Handler built without an explicit Looper uses the constructing thread's looper, so
     * handleMessage runs there, usually the main thread when an Activity creates this object.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_AUTH_FLAG -> {
                    // The result of AuthTask.authV2 is cast without a check. Passing true strips
                    // quotes from the parsed open id, auth code and result code.
                    val authResult =
                        AuthResult(
                            msg.obj as Map<String?, String?>,
                            true
                        )
                    var memo = authResult.resultStatus
                    val result_code = authResult.resultCode
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(memo, "9000")
                        && TextUtils.equals(
                            result_code,
                            "200"
                        )
                    ) {
                        LogUtils.logd(
                            "ALiLoginActivity", """
     授权成功
     ${String.format(
                                "authCode:%s",
                                authResult.authCode
                            )}
     """.trimIndent()
                        )
                        // The auth code goes to the activity that ActivityMgr reports as previous,
                        // not to the constructor's activity. A null authCode skips the bind.
                        val activity = ActivityMgr.previousActivity()
                        if (activity is CashActivity) {
                            authResult.authCode?.let { activity.beginBindZfb(it) }
                        }
                    } else {
                        // 其他状态值则为授权失败
                        LogUtils.logd(
                            "ALiLoginActivity", """
     授权失败
     ${String.format(
                                "authCode:%s",
                                authResult.authCode
                            )}
     """.trimIndent()
                        )
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * 支付宝账户授权业务
     */
    fun authV2(authInfo: String) {
        // AuthTask.authV2 blocks until the user finishes authorizing, so it runs on a new thread
        // and returns its result only through the Message.
        val authRunnable = Runnable {
            // 构造AuthTask 对象
            val authTask = AuthTask(activity)
            // 调用授权接口，获取授权结果
            val result = authTask.authV2(authInfo, true)
            val msg = Message()
            msg.what = SDK_AUTH_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        // 在子线程中调用
        val authThread = Thread(authRunnable)
        authThread.start()
    }

    /**
     * 支付宝账户授权
     *
     */
    inner class AuthResult(map: Map<String?, String?>?, isShowAuthCode: Boolean) {

        // 去掉 key 前缀，返回对应的值
        private fun getValue(key: String, content: String): String {
            // Cuts the key off by length without checking the prefix. For example, key
            // "auth_code=" with content "auth_code=\"abc\"" gives "\"abc\"".
            val value = content.substring(key.length, content.length)
            return value
        }

        /**
         * Works only when isShowAuthCode is true and the input is non-empty. A leading quote
         * removes every quote, so "\"abc\"" becomes "abc"; otherwise only a trailing quote is
         * dropped, so "abc\"" becomes "abc".
         */
        private fun removeBrackets(method: String?, isShowAuthCode: Boolean): String? {
            var target = method
            if (isShowAuthCode && !TextUtils.isEmpty(target)) {
                if (target!!.startsWith("\"")) {
                    target = target.replace("\"".toRegex(), "")
                }
                if (target.endsWith("\"")) {
                    target = target.substring(0, target.length - 1)
                }
            }
            return target
        }

        var resultStatus: String? = null
        var result: String? = null
        var memo: String? = null
        var alipayOpenId: String? = null
        var authCode: String? = null
        var resultCode: String? = null

        /**
         * Copies three known keys from the map, then splits result on "&" and fills the open id,
         * auth code and result code by prefix. result!! throws when the map lacks "result". A null
         * map leaves every field null.
         */
        init {
            if (map != null) {
                for (key in map.keys) {
                    if (TextUtils.equals(key, "resultStatus")) {
                        resultStatus = map[key]
                    } else if (TextUtils.equals(key, "result")) {
                        result = map[key]
                    } else if (TextUtils.equals(key, "memo")) {
                        memo = map[key]
                    }
                }
                val target = result!!.split("&").toTypedArray()
                for (indexStr in target) {
                    if (indexStr.startsWith("alipay_open_id")) {
                        alipayOpenId =
                            removeBrackets(
                                getValue(
                                    "alipay_open_id=",
                                    indexStr
                                ), isShowAuthCode
                            )
                        continue
                    }
                    if (indexStr.startsWith("auth_code")) {
                        authCode = removeBrackets(
                            getValue(
                                "auth_code=",
                                indexStr
                            ), isShowAuthCode
                        )
                        continue
                    }
                    if (indexStr.startsWith("result_code")) {
                        resultCode = removeBrackets(
                            getValue(
                                "result_code=",
                                indexStr
                            ), isShowAuthCode
                        )
                    }
                }
            }
        }

        /**
         * Prints only the three raw map values, for example
         * resultStatus={9000};memo={...};result={...}.
         */
        override fun toString(): String {
            val sb = StringBuilder()
            sb.append("resultStatus").append("={").append(resultStatus).append("};")
                .append("memo").append("={").append(memo).append("};")
                .append("result").append("={").append(result).append("}")
            return sb.toString()
        }
    }
}
