/*
 * Plain mutable holder of a book import request; all properties start null except spend and
 * fileSize, which start at 0.
 */
package com.tellefen.model.shelf

class ImportRequstInfo {
    var user_id: String? = null

    var id: String? = null

    var hash_key: String? = null

    /**
     * 藏书阁书籍秒数
     */
    var spend: Int = 0

    var file_type: String? = null

    var fileSize: Long? = 0

    var address: String? = null

    var net_name: String? = null

    var local_name: String? = null

    var book_img: String? = null
}
