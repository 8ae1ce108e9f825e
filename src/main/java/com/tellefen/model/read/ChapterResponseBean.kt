/*
 * Holds nullable chapter listing fields that ChapterBean's constructor converts, with missing
 * values becoming defaults, status derived from isFree, isVip and isBuy, and editTime parsed as a
 * timestamp.
 */
package com.tellefen.model.read

import com.tellefen.model.common.BaseBean

class ChapterResponseBean : BaseBean() {

    var sort : Int? = null

    var title: String? = null

    var contentId: String? = null

    /**
     * Whether bought. 1 yes
     */
    var isBuy: Int? = null

    /**
     * 0 deduction. 1 Free
     */
    var isFree: Int? = null

    /**
     * Whether vip. 0 not. 1 yes
     */
    var isVip : Int? = null

    var editTime: String? = null

    var wordsCount:Int? = null

}
