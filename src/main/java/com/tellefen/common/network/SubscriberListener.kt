package com.tellefen.common.network

interface SubscriberListener<T> {
    /**
     * header may be null, so implementers must check before reading it.
     */
    fun onSuccessful(result: T, code: Int, header: Map<String, String>?)

    fun onFail(err_info: String?, code: Int, header: Map<String, String>?)
}
