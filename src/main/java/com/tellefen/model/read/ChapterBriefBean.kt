/*
 * Carries a chapter's stored metadata without text or split lists; ChapterBean's secondary
 * constructor copies each field.
 */
package com.tellefen.model.read

class ChapterBriefBean {

    var id: Long = 0

    var netId = ""

    var bookId: Long = 0

    var bookNetId = ""

    var beforeSize: Long = 0

    var size: Long = 0

    var editTime: Long = 0

    var sort: Int = 1

    var title = ""

    var status: Int = ChapterBean.STATUS_FREE

    var contentLoadComplete = false

}
