/*
 * One ad-platform entry within a placement, with its type, position id, exposure fields and sort
 * order.
 */
package com.selnerex.panda.ui.readercore.bean

class AdTypeLists {
    var adPosition = ""



    var adPositionId: String? = "" //广告位id


    var adType = "" //广告类型



    var alreadyExposure = 0



    var exposure = ""



    var sort = 0 //广告平台的顺序
}
