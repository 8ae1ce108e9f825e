/*
 * Describes one laid-out line of paragraph text for drawing: its character range and content, the
 * width of each character, whether it is a title line, extra spacing to spread over spaces, and a
 * line-spacing multiple that defaults to 1.
 */
package com.tellefen.model.read

import com.tellefen.model.common.BaseBean

class RowBean : BaseBean() {
    //    截取内容的开头
    var start: Int = 0

    //    截取内容的末尾
    var end: Int = 0

    //    段落的第几行
    var paragraph: Int = 0

    //    行内容
    var content: String = ""

    //    每个字符的宽度
    var charsWidth: MutableList<Float> = arrayListOf()

    //    是否是标题一行
    var isTitle: Boolean = false

    //    当一行字符的总和小于空白宽度时，将空余部分平均分配到每个空格上
    var extraSpace: Float = 0.toFloat()

    //  行距倍数
    var lineSpaceMultiple: Int = 1
}
