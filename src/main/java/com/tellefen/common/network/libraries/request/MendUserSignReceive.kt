/*
 * Request parameters with a single nullable sort value, null by default.
 */
package com.tellefen.common.network.libraries.request

import com.selnerex.config.base.BaseRequestParams

class MendUserSignReceive : BaseRequestParams() {

    var sort: Int? = null

}
