/*
 * Holds blind-box details for a book and is Serializable so it can be passed as a whole. Outside
 * code can change only showBlindBoxSection, because the other fields have private setters.
 */
package com.tellefen.model.read

import java.io.Serializable

/**
 * 书籍盲盒信息
 */
class BookBlindBoxInfoResponseBean : Serializable {

    //ID
    var id: Int = 0
        private set

    //价格
    var price: String? = null
        private set

    //书籍盲盒阅读段
    var showBlindBoxSection: String? = null

    //每盒阅读节数
    var showChapterNum: Int = 0
        private set

    //现有盲盒编号结束
    var showNumEnd: String? = null
        private set

    //现有盲盒编号开始
    var showNumStart: String? = null
        private set
}
