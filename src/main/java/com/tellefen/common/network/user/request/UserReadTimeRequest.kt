/*
 * Request parameters holding one read time as a Long, zero by default.
 */
package com.tellefen.common.network.user.request

import com.selnerex.config.base.BaseRequestParams

class UserReadTimeRequest : BaseRequestParams() {

    var readTime: Long = 0

}
