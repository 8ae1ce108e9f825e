package com.tellefen.model.read

import com.tellefen.model.common.BaseBean

class ChapterDetailResponseBean : BaseBean() {

    var sort : Int? = null

    var title: String? = null

    /**
     * Null content and price become "" and 0 in ChapterBean.setContentInfo.
     */
    var content: String? = null

    /**
     * Open and unlock independent reading price, free is 0
     */
    var price: Int? = null

    /**
     * Whether bought. 1 yes
     */
    var isBuy : Int? = null

    /**
     * 0 deduction. 1 Free
     */
    var isFree : Int? = null

    var coinBalance:Int? = null

    var wordsCount:Int? = null

    var editTime: String? = null
}
