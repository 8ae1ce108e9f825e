/*
 * Holds one laid-out reader page: its rows, start and end offsets, progress, page type and chapter
 * name.
 */
package com.selnerex.read.reader

import app.reader.chapter.ExtraPageType
import com.tellefen.model.common.BaseBean
import com.tellefen.model.read.RowBean
import com.google.gson.annotations.Expose

class PageInfo : BaseBean(
) {
    /**
     * With both flags false, Gson skips data in both directions when Expose filtering is turned
     * on.
     */
    @Expose(serialize = false, deserialize = false)
    var data: Any? = null
    var extraSpace = 0f
    var start: Int = 0
    var end: Int = 0
    var progress: Double = 0.0
    var pageType = ExtraPageType.NONE
    var rows: MutableList<RowBean> = ArrayList()
    var isEnabled = true
    var isPageVisible: Boolean = true
    var chapterName: String = ""
}
