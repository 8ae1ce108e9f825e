/*
 * Holds one ad configuration record. It has placement ids, image and jump targets, and a primary
 * Android ad type. Optional second- and third-level types each come with their own position id. It
 * also carries a list of AdTypeLists entries.
 */
package com.selnerex.panda.ui.readercore.bean

class ADConfigBean {
    var adAppId = ""
    var adImageJump = ""
    var adImageUrl = ""
    var adPosition = 0
    var adPositionId = ""
    var adStyle = 0
    var adTypeLists = listOf<AdTypeLists>()
    var adTypeName = ""
    var ad_type = 0 //安卓的广告类型

    var adExtra = ""
    var appId = ""
    var appName = ""
    var channelId = ""
    var createtime = ""
    var description = ""

    var id = 0
    var isClose = 0
    var isJumpWxClient = 0
    var secondAdPositionId = "" //二级安卓广告类型所用的广告id

    var secondAdType = 0 //二级安卓广告类型

    var thirdAdPositionId = "" //三级安卓广告类型所用的广告id

    var thirdAdType = 0 //三级安卓广告类型
    var title = ""

    companion object {
        var POSITION_INDEPENCE = 1

        @JvmField
        var POSITION_SPLASH = 2

        val POSITION_SPACE_TIME_SPLASH = 3
    }
}
