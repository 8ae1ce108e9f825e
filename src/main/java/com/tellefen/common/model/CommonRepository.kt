/*
 * Wraps CommonService so callers pass a plain code instead of building a request body.
 */
package com.tellefen.common.model

import com.tellefen.model.user.LoginInfoBean
import com.selnerex.config.base.BaseRepository
import com.selnerex.config.tool.toRequestBody
import com.selnerex.config.tool.network.NetResult

class CommonRepository(private val service: CommonService) : BaseRepository() {

     /**
      * Puts type 4 and the code under syToken into one map, then turns it into the request body.
      */
     suspend fun register(code: String): NetResult<LoginInfoBean> {
        return service.register(
            mapOf("type" to 4,"syToken" to code).toRequestBody()
        )
    }
}
