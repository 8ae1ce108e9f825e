/*
 * Each local failure carries a numeric code and a message, which ResponseThrowable copies when it
 * is built from one.
 */
package com.selnerex.config.tool.network

/**
 * Failures found on the device rather than reported by the server.
 */
enum class ERROR(val code: Int, val errMsg: String) {
    UNKNOWN(1000, "未知错误"),
    PARSE_ERROR(1001, "数据解析错误"),
    NETWORK_ERROR(1002, "网络连接错误"),
    HTTP_ERROR(1003, "网络请求出错"),
    TIMEOUT_ERROR(1006, "网络连接超时")
}
