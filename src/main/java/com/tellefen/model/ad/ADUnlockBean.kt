/*
 * Holds ad unlock and display limits. Each field has a default, for example 60 for
 * readBookAloneAdPage and 300 seconds before the home screen shows an ad again.
 */
package com.tellefen.model.ad

import java.io.Serializable

/**
 * 广告签到数据
 */
class ADUnlockBean: Serializable {

    var adDayUnlockNum = 0

    var adUnlockNum = 5

    var readBookCentreAdPage = 5

    var readBookAloneAdPage = 60

    //断章看向远看启用（0刷新，而非0时使用）
    var adPatter = 0

    //停顿时间，秒
    var bannerUpdateSecond = 15

    //多少秒在回到首页展示广告
    var openHomeAdSecond = 300

    //0 隐藏 而非 0，弹窗
    var autoReadDayUnlockNum = 5
    var autoReadUnlockNum = 5
    var autoReadPatter = 0
}
