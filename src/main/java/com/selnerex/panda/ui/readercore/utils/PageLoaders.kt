/*
 * Builds a chapter's page list one page at a time: the caller fills its own text-view and string
 * lists, calls addPage, and gets those lists back empty for the next page. Each new page is
 * chained from the one before it, so the pages can also be walked through nextPage.
 */
package com.selnerex.panda.ui.readercore.utils

import com.selnerex.panda.ui.readercore.page.AdViewGroup
import com.selnerex.panda.ui.readercore.page.Texts
import com.selnerex.panda.ui.readercore.page.TxtChapter
import com.selnerex.panda.ui.readercore.page.TxtPage

/**
 * Appends a page of chapter to this list, its position being its index. The given text views,
 * strings and ad view move into the page (the caller's lists are emptied for the next page), and
 * the previous last page links to it as its nextPage.
 */
fun MutableList<TxtPage>.addPage(
    chapter: TxtChapter,
    textViews: ArrayList<(TxtPage) -> Texts>? = null,
    textList: MutableList<CharSequence>? = null,
    adView: AdViewGroup? = null,
    contentType: Int
) {
    val page = TxtPage.obtain().apply {
        // Read before add, so the first page gets position 0 and the second gets 1.
        position = this@addPage.size
        title = chapter.title
        chapterIndex = chapter.chapterIndex
        bookTitle = chapter.bookTitle
        if (textViews != null) {
            this.textViews.addAll(textViews)
            textViews.clear()
        }
        if (textList != null) {
            this.textList.addAll(textList)
            textList.clear()
        }
        if (adView != null) {
            this.adView.add(adView)
        }
        this.contentType = contentType
    }
    // An empty list has no last page, so the first page gets its link only once a second page
    // arrives.
    lastOrNull()?.also { lastPage ->
        lastPage.nextPage = page
    }
    add(page)
}
