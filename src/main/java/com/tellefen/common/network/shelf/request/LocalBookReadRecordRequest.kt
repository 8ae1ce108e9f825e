/*
 * Request parameters pairing a record id and a hash key with a spend value held as a Double.
 */
package com.tellefen.common.network.shelf.request

import com.selnerex.config.base.BaseRequestParams

class LocalBookReadRecordRequest : BaseRequestParams() {

    var id: Int? = 0

    var hash_key: String? = null

    var spend: Double? = 0.0

}
