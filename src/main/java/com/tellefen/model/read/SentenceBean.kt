/*
 * Marks one sentence of text by its start and end positions and its content.
 */
package com.tellefen.model.read

import com.tellefen.model.common.BaseBean

class SentenceBean : BaseBean() {
    //    截取内容的开头
    var start: Int = 0

    //    截取内容的末尾
    var end: Int = 0

    //    句子内容
    var content: String = ""
}
