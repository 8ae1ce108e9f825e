/*
 * Retrofit interface holding one POST endpoint that answers with login data.
 */
package com.tellefen.common.model

import com.tellefen.model.user.LoginInfoBean
import com.selnerex.config.tool.network.NetResult

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface CommonService {

    /**
     * 注册
     */
    @POST("user/register")
    suspend fun register(@Body request: RequestBody): NetResult<LoginInfoBean>
}
