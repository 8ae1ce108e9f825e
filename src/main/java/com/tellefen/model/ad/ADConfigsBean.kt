/*
 * Holds the ad settings for one position: second-level and third-level provider ids, an image
 * link, and adType, which holds a list of ADBean entries rather than a number.
 */
package com.tellefen.model.ad

import java.util.ArrayList

/**
 * 广告配置，从服务器拿下来的广告配置
 */
class ADConfigsBean {
    var adPosition: Int? = null
    //0 穿山甲
    //1 广点通
    //2 有河
    var secondAdType : Int? = null
    var secondAdPositionId : String? = null
    //0 穿山甲
    //1 广点通
    //2 有河
    var thirdAdType : Int? = null
    var thirdAdPositionId : String? = null
    var adType : ArrayList<ADBean>? = null

    var adImageUrl: String? = null
    var adImageJump: String? = null
}
