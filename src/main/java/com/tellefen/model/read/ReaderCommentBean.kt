/*
 * Holds a comment's place in a book (book, chapter id and index, paragraph index) together with
 * the paragraph's text and its character count.
 */
package com.tellefen.model.read

import com.tellefen.model.common.BaseBean

class ReaderCommentBean : BaseBean() {
    //    书籍id
    var bookId: String = ""

    //    章节id
    var chapterId: String = ""
    var chapterIndex: Int = 0

    //    段落id
    var paragraphIndex: Int = 0

    //    段落共有多少字
    var paragraphTotalNum: Int = 0

    //    段落内容
    var paragraphContent: String = ""
}
