/*
 * Sends messages to android.util.Log at debug, error, info, verbose or warn level, but only when
 * AppConfig.ENVIRONMENT.showLog is true and both tag and message are non-empty. Each level has one
 * method that takes a tag and an optional throwable. Shortcut overloads fill in DEFAULT_TAG and
 * forward to that method, so the check in isPrintLog covers every call. @JvmStatic and
 * @JvmOverloads let Java callers use these as static methods with or without the throwable.
 */
package com.selnerex.config.tool

import android.text.TextUtils
import android.util.Log

class LogUtils {
    companion object {
        val DEFAULT_TAG = "DemoApp============"

        /**
         * Returns true only when logging is enabled and neither tag nor msg is null or empty, so
         * logd("T", "") and logd(null, "x") both print nothing.
         */
        private fun isPrintLog(tag: String?, msg: String?): Boolean {
            return isEnable() && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)
        }

        @JvmStatic
        fun isEnable(): Boolean {
            // The flag is read again on every call, so each log call follows the environment's
            // current showLog value.
            return AppConfig.ENVIRONMENT.showLog
        }

        @JvmOverloads
        @JvmStatic
        fun logd(tag: String?, msg: String?, tr: Throwable? = null) {
            if (!isPrintLog(tag, msg)) {
                return
            }
            // With a throwable the stack trace is logged after the message; msg cannot be null
            // here because isPrintLog has already rejected null.
            if (tr != null) {
                Log.d(tag, msg, tr)
            } else msg?.let {
                Log.d(tag, it)
            }
        }


        @JvmOverloads
        @JvmStatic
        fun loge(tag: String?, msg: String?, tr: Throwable? = null) {
            if (!isPrintLog(tag, msg)) {
                return
            }
            if (tr != null) {
                Log.e(tag, msg, tr)
            } else msg?.let {
                Log.e(tag, it)
            }
        }


        @JvmOverloads
        @JvmStatic
        fun logi(tag: String?, msg: String?, tr: Throwable? = null) {
            if (!isPrintLog(tag, msg)) {
                return
            }
            if (tr != null) {
                Log.i(tag, msg, tr)
            } else msg?.let {
                Log.i(tag, it)
            }
        }


        @JvmOverloads
        @JvmStatic
        fun logv(tag: String?, msg: String?, tr: Throwable? = null) {
            if (!isPrintLog(tag, msg)) {
                return
            }
            if (tr != null) {
                Log.v(tag, msg, tr)
            } else msg?.let {
                Log.v(tag, it)
            }
        }


        @JvmOverloads
        @JvmStatic
        fun logw(tag: String?, msg: String?, tr: Throwable? = null) {
            if (!isPrintLog(tag, msg)) {
                return
            }
            if (tr != null) {
                Log.w(tag, msg, tr)
            } else msg?.let {
                Log.w(tag, it)
            }
        }

        /** Shortcuts that log with the default tag */
        @JvmStatic
        fun loge(
            msg: String?,
            tr: Throwable? = null
        ) {
            loge(DEFAULT_TAG, msg, tr)
        }


        @JvmStatic
        fun logi(
            msg: String?,
            tr: Throwable? = null
        ) {
            logi(DEFAULT_TAG, msg, tr)
        }


        @JvmStatic
        fun logv(
            msg: String?,
            tr: Throwable? = null
        ) {
            logv(DEFAULT_TAG, msg, tr)
        }


        @JvmStatic
        fun logw(
            msg: String?,
            tr: Throwable? = null
        ) {
            logw(DEFAULT_TAG, msg, tr)
        }


        @JvmStatic
        fun logd(
            msg: String?,
            tr: Throwable? = null
        ) {
            logd(DEFAULT_TAG, msg, tr)
        }


        @JvmStatic
        fun loge(
            msg: String?
        ) {
            // Forwards with tr left at its default of null, so the call ends in the message-only
            // Log.e branch.
            loge(DEFAULT_TAG, msg)
        }


        @JvmStatic
        fun logi(
            msg: String?
        ) {
            logi(DEFAULT_TAG, msg)
        }


        @JvmStatic
        fun logv(
            msg: String?
        ) {
            logv(DEFAULT_TAG, msg)
        }


        @JvmStatic
        fun logw(
            msg: String?
        ) {
            logw(DEFAULT_TAG, msg)
        }


        @JvmStatic
        fun logd(
            msg: String?
        ) {
            logd(DEFAULT_TAG, msg)
        }
    }
}
