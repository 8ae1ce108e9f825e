/*
 * Holds a banner's network fields, all nullable; BannerBean replaces nulls with defaults.
 */
package com.tellefen.model.banner

import com.tellefen.model.common.BaseBean

class BannerResponseBean: BaseBean() {
    var id: Long?=null
    var imgUrl: String?=null
    var jumpId: Int?=null
    var jumpUrl: String?=null
}
