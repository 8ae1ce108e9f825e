/*
 * Common response contract giving the payload, success flag, status code and message; every
 * implementation is also Serializable.
 */
package com.selnerex.config.base

import java.io.Serializable

interface BaseResponse<T> : Serializable {

    /**
     * 获取数据
     */
    fun data():T

    /**
     * 是否成功
     */
    fun isSuccess():Boolean

    /**
     * 状态码
     */
    fun code(): Int

    /**
     * 响应信息
     */
    fun msg():String
}
