/*
 * Picks a page cutter from the book's type: types 2 and 3 get their own cutters, while type 1 and
 * every unknown value fall back to DefaultPageCutter, which receives the given context.
 */
package com.selnerex.reading.reader.pagecutter

import android.content.Context
import com.tellefen.model.reading.BookBean
import app.novel.reader.core.pagecutter.DefaultPageCutter
import app.novel.reader.core.pagecutter.PageCutter
import app.novel.reader.core.pagecutter.TypeThreePageCutter
import app.novel.reader.core.pagecutter.TypeTwoPageCutter

object PageCutterFactory {

    fun createCutter(bookInfo: BookBean, context: Context): PageCutter {
        if (bookInfo.type == 1) {
            return DefaultPageCutter(context)
        } else if (bookInfo.type == 2) {
            return TypeTwoPageCutter(context)
        } else if (bookInfo.type == 3) {
            return TypeThreePageCutter(context)
        } else {
            return DefaultPageCutter(context)
        }
    }
}
