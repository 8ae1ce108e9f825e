/*
 * Reading-time status with accelerator card count; every field is nullable with a private setter,
 * so outside code only reads them.
 */
package com.tellefen.model.read

class AcceleratorCardInfoForReadingResponseBean {
    var startTime: Long? = null
        private set

    // 今日已阅读时间(单位秒)
    var currentReadTime: Int? = null
        private set

    // 当前账号加速器卡数量
    var propNum: Int? = null
        private set

    //日可阅读上限（单位秒）
    var dayReadTime: Int? = null
        private set
}
