/*
 * Callback contract for a result: onSuccessful receives the value, and onFail receives a nullable
 * message and an error code.
 */
package com.selnerex.config.base

interface  RepositoryResult<T> {
    /**
     * 成功
     */
    fun onSuccessful(pageRows: T)

    /**
     * 失败
     */
    fun onFail(error: String?, errorCode: Int)
}
