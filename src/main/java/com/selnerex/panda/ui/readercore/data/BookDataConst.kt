/*
 * Holds the string keys shared by intents and saved reading data, the two book type values, and
 * fixed numbers used by the reader.
 */
package com.selnerex.panda.ui.readercore.data

interface BookDataConst {
    companion object {
        const val READ_BOOK_REPORT_BEAN = "read_book_report_bean"
        const val EXTRA_BOOK_ID = "book_id"
        const val EXTRA_BOOK_LOCAL_ID = "book_local_id"
        const val EXTRA_BOOK_PATH = "book_path"

        const val EXTRA_BOOK_TYPE = "book_type"
        //网络书籍
        const val EXTRA_BOOK_TYPE_NET = "net"
        /**
         * isOurBook compares bookType only with the net value, so a txt book gives false there.
         */
        const val EXTRA_BOOK_TYPE_TXT = "txt"

        const val EXTRA_BOOK_TITLE = "book_title"

        const val EXTRA_CHAPTER_ID = "content_id"
        const val EXTRA_CHAPTER_INDEX = "order"

        const val EXTRA_CONTINUE_READ = "continue_read"

        const val EXTRA_BOOK_AUTO_ADD_SHELF = "auto_add_shelf"
        const val EXTRA_BOOK_READ_SPEND = "book_read_spend"

        //推荐位ID
        const val RECOMMEND_POSITION_ID ="recommend_postion_id"

        /**
         * A negative value, so it can never equal a real list index.
         */
        const val BOOK_INVALID_CHAPTER_INDEX = -1

        const val IS_JOIN_SHELF = "isJoinShelf"

        const val TXT_BOOK_CHAPTER_MAX_LENGTH = 20000


    }
}
