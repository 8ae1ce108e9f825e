/*
 * Holds nullable fields describing an ad-free period that dayOrChapter counts in chapters or days.
 */
package com.tellefen.model.ad

class ADFreeInformation {
    /*
    1、章节
    2、天
     */
    var dayOrChapter: Int? = null

    var startTime: Long? = null

    var endTime: Long? = null

    var count: Int? = null

    var type: Int? = null
}
