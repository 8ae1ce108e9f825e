/*
 * Request parameters carrying three nullable strings: the order number, the outer order number and
 * the order type.
 */
package com.tellefen.common.network.user.request

import com.selnerex.config.base.BaseRequestParams

class PayPalNotifyRequest : BaseRequestParams() {

    var orderNo: String? = null

    var outOrderNo: String? = null

    var orderType: String? = null

}
