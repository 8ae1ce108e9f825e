/*
 * Describes a local text file read as a book: its path, size, edit time and charset (UTF-8 unless
 * changed), plus the local id, title, file name and whether chapters exist yet.
 */
package com.tellefen.model.bookstore

class TxtBookInfo {
    /**
     * 本地文件地址
     */
    var path: String? = null

    /**
     * 文件编辑时间
     */
    var fileEditTime: Long = 0

    /**
     * 文件大小
     */
    var fileLength: Long = 0

    /**
     * 文件编码
     */
    var charset = "utf-8"

    /**
     * 本地书籍id
     */
    var bookId: String? = null

    /**
     * 本地书籍名称
     */
    var bookTitle: String? = null

    /**
     * 本地文件名称
     */
    var localFileName: String? = null

    /**
     * 章节是否已生成
     */
    var chapterCreated = false

    /**
     * Only path, edit time, length and book id appear in the text.
     */
    override fun toString(): String {
        return "TxtBookInfo(path=$path, fileEditTime=$fileEditTime, fileLength=$fileLength, bookId=$bookId)"
    }
}
