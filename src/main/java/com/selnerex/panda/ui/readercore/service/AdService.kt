/*
 * A Retrofit declaration of one POST endpoint that sends request parameters as the body and emits,
 * through an RxJava Observable, a result wrapping a string payload.
 */
package com.selnerex.panda.ui.readercore.service

import com.selnerex.config.base.BaseRequestParams
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseResult

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface AdService {
    /**
     * 得到广告配置集合
     *
     * @param params 请求参数
     * @return 广告配置集合
     */
    @POST("ad/adConfigBeanList")
    fun adConfigBeanList(@Body params: BaseRequestParams): Observable<BaseResult<String>>
}
