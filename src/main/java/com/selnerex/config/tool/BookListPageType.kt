/*
 * Page modes for the book list: browsing or editing.
 */
package com.selnerex.config.tool

class BookListPageType {
    companion object {

        //0--浏览，1-编辑
        const val BROWSE = 0

        //0--浏览，1-编辑
        const val EDIT = 1
    }
}
