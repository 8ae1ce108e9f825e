package com.tellefen.common.network

interface SubscriberListener<T> {
    /**
     * extra is the map the caller gave the request's MySubscriber, handed back as is. It may be
     * null, so implementers must check before reading it.
     */
    fun onSuccessful(result: T, code: Int, extra: Map<String, String>?)

    fun onFail(err_info: String?, code: Int, extra: Map<String, String>?)
}
