/*
 * Request parameters built on BaseRequestParams, adding ad type, ad position and page type fields
 * that default to zero and an empty string.
 */
package com.tellefen.common.network.advertisement.request

import com.selnerex.config.base.BaseRequestParams

class ReprotAdvertisementRequestBean : BaseRequestParams() {

    var ad_type: Int? = 0

    var ad_position: Int? = 0

    var pv_uv_page_type: String? = ""

}
