/*
 * Picks a PageSplitter for a book from its miniBook flag and type, each built with the given
 * Context.
 */
package com.selnerex.read.reader.pagecutter

import android.content.Context
import com.tellefen.model.read.BookBean
import reader.page.split.FullPageSplitter
import reader.page.split.MiniPageSplitter
import reader.page.split.PageSplitter
import reader.page.split.PlainPageSplitter

/**
 * @desc   : 页面分割器
 */
object PageCutterFactory {
    fun createPageCutter(bookInfo: BookBean, context: Context): PageSplitter {
        // miniBook 1 wins over type, so a mini book of type 3 still gets MiniPageSplitter; types
        // other than 1 and 3, e.g. 2, get PlainPageSplitter.
        return if (bookInfo.miniBook == 1) {
            //minibook
            MiniPageSplitter(context)
        } else if (bookInfo.type == 1) {
            //plain
            PlainPageSplitter(context)
        } else if (bookInfo.type == 3) {
            //full
            FullPageSplitter(context)
        } else {
            PlainPageSplitter(context)
        }
    }
}
