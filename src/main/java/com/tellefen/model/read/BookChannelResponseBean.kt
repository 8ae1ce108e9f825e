/*
 * Holds a book's channel and company details. Outside code can set only createTime, because the
 * other fields have private setters.
 */
package com.tellefen.model.read

import com.tellefen.model.common.BaseBean

/**
 * 书籍渠道信息
 */
class BookChannelResponseBean : BaseBean() {

    var channelName: String? = null
        private set
    var channelId: String? = null
        private set
    var companyName: String? = null
        private set
    var createTime: Long? = null
}
