/*
 * ADBean holds the settings for one ad slot: the position, the provider ids with second-level and
 * third-level fallbacks, the exposure counters, and the image link and jump target. It is
 * observable and serializable, and a copy constructor duplicates an existing bean.
 */
package com.tellefen.model.ad

import androidx.databinding.BaseObservable
import java.io.Serializable

@Suppress("SpellCheckingInspection")
class ADBean: BaseObservable, Serializable {
    //广告位置
    var adPosition: Int? = null
    //广告类型（1、2进行下插入，3、4直接显示）
    var adPositionType: Int? = null
    //广告服务id
    var adProviderId: String? = null
    //广告类型
    //头条模板
    //腾讯模板
    //腾瑞横幅
    //腾讯自渲染
    //有河横版大图
    //有河竖版大图
    //头条横版大图，有河（竖板大图、竖屏全屏视频）是同一个
    var adType: Int? = null
    //已经曝光次数
    var exposure: Int = 0
    //最大曝光次数
    var exposureOver: Int = 0
    //广告二级平台
    var secondAdType : Int? = null
    //广告二级id
    var secondAdPositionId : String? = null
    //广告三级平台
    var thirdAdTyp: Int? = null
    //广告三级id
    var thirdAdPositionId: String? = null
    //图片跳转链接
    var adImageJump: String? = null
    //图片链接
    var adImageUrl: String? = null


    /**
     * Copies field by field; a field added to the class must also be added here, or copies keep
     * its default.
     */
    constructor(ad: ADBean) : this() {
        this.adPosition = ad.adPosition
        this.adPositionType = ad.adPositionType
        this.adProviderId = ad.adProviderId
        this.adType = ad.adType
        this.exposure = ad.exposure
        this.exposureOver = ad.exposureOver
        this.secondAdType = ad.secondAdType
        this.secondAdPositionId = ad.secondAdPositionId
        this.thirdAdTyp = ad.thirdAdTyp
        this.thirdAdPositionId = ad.thirdAdPositionId
        this.adImageJump = ad.adImageJump
        this.adImageUrl = ad.adImageUrl
    }

    /**
     * The copy constructor delegates here, so every copy starts from the defaults before its
     * fields are assigned.
     */
    constructor() : super()
}
