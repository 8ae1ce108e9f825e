package com.selnerex.reading.reader

import com.tellefen.model.common.BaseBean
import com.tellefen.model.reading.ParagraphBean
import com.tellefen.model.read.RowBean
import com.google.gson.annotations.Expose
import novel.reader.extra.type.ExtraViewType

/**
 * @className PageInfo
 * @description 页面数据信息
 */
class PageInfo: BaseBean() {
    /**
     * 额外模块类型
     */
    var type = ExtraViewType.NONE

    /**
     * 额外数据
     */
    @Expose(serialize = false, deserialize = false)
    var extraData: Any? = null

    /**
     * 额外空间
     */
    var extraSpace = 0f

    /**
     * 段落行内容
     */
    var rows = mutableListOf<RowBean>()

    /**
     * 位置，在段落中的位置
     */
    var start = 0

    /**
     * 结束位置
     */
    var end = 0

    /**
     * 起始段落
     */
    var startParagraph = 0.0

    /**
     * 是否被选择
     */
    var selected = true

    /**
     * 是否可见
     */
    var visible = true

    /**
     * 章节名称
     */
    var chapterName = ""

    /**
     * 段落列表
     */
    var paragraphs = mutableListOf<ParagraphBean>()
    /**
     * 起始段落序号
     */
    var startRow = -1

    /**
     * 截止段落序号
     */
    var endRow = -1

    /**
     * 在文件中的进度
     */
    var progress = -1

    /**
     * 结束段落
     */
    var endParagraph = -1
}
