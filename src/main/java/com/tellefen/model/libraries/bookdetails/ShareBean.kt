/*
 * Mutable share payload with title, text, links, image, target platform and book id, all nullable
 * and null by default.
 */
package com.tellefen.model.libraries.bookdetails

class ShareBean {
    /**
     * 分享标题
     */
    var title: String? = null

    /**
     * 分享内容
     */
    var text: String? = null

    /**
     * 跳转地址
     */
    var url: String? = null
    var titleUrl: String? = null

    /**
     * 分享的图片
     */
    var imgUrl: String? = null

    /**
     * 分享到哪个平台
     */
    var platform: String? = null
    var shard_id: String? = null

    /**
     * 书籍id
     */
    var bookId: String? = null

    /**
     * Share-type constant for the reading screen; the class has no field that holds a type.
     */
    companion object {
        /**
         * 阅读界面分享
         */
        const val SHARE_TYPE_READING = 0x1
    }
}
