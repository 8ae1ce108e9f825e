/*
 * Builds one card page from a chapter's metadata and pending text, appends it to the page list and
 * links it as the previous page's nextPage.
 */
package com.selnerex.panda.ui.readercore.cardpage

import com.selnerex.panda.ui.readercore.page.TxtChapter

fun addCardPage(
    pages: MutableList<CardTxtPage>,
    chapter: TxtChapter,
    textViews: ArrayList<(CardTxtPage) -> CardTexts>? = null,
    textStrings: MutableList<CharSequence>? = null,
    contentType: Int //内容来源
) {
    val page= CardTxtPage.obtain().apply {
        // The position is the page's index once added, so an empty list gives 0.
        position = pages.size
        title = chapter.title
        chapterIndex = chapter.chapterIndex
        bookTitle = chapter.bookTitle
        // The pending items move into the page and the caller's lists are cleared, so the caller
        // can fill them again for the next page.
        if (textViews != null) {
            this.textViews.addAll(textViews)
            textViews.clear()
        }
        if (textStrings != null) {
            textList.addAll(textStrings)
            textStrings.clear()
        }
        this.contentType = contentType
    }
    pages.lastOrNull()?.also { lastPage ->
        lastPage.nextPage = page
    }
    pages.add(page)
}
