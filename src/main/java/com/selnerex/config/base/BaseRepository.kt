/*
 * Cache-first loading for repositories: return the cached value, or else fetch from the network,
 * save the data and return it; a failed response throws.
 */
package com.selnerex.config.base

import com.selnerex.config.tool.network.ResponseThrowable

abstract class BaseRepository {

    /**
     * 先读缓存，缓存不可用时请求网络并保存结果
     */
    suspend fun <T: Any> cacheNetCall(netCall:suspend ()->BaseResponse<T>,cacheCall:suspend ()->T,
                                                saveCall:suspend (T)->Unit,isNeedSave:(T)->Boolean={true}):T?{
        val content = cacheCall()
        // The default predicate accepts any cached value; a false result forces the network call.
        if(isNeedSave(content)&&content!=null) return content
        val response = netCall()
        if(response.isSuccess()) {
            val data = response.data()
            saveCall(data)
            return data
        }
        throw ResponseThrowable(response)
    }

}
