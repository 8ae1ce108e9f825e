/*
 * Adds paging info to a response: whether more data remains, and the total.
 */
package com.selnerex.config.base

interface BasePageRepository<T>:BaseResponse<T> {

    /**
     * 剩余数据
     */
    fun existSurplusData():Boolean

    /**
     * 总数
     */
    fun total():Int

}
