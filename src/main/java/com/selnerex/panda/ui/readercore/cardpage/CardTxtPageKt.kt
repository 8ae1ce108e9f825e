/*
 * Takes a pooled page and copies position, title, contentType, chapterIndex and bookTitle; a null
 * source gives a blank page.
 */
@file:JvmName("CardTxtPageKt")

package com.selnerex.panda.ui.readercore.cardpage

fun copy(from: CardTxtPage?): CardTxtPage {
    val page = CardTxtPage.obtain()
    if (null != from) {
        page.position = from.position
        page.title = from.title
        page.contentType = from.contentType
        page.chapterIndex = from.chapterIndex
        page.bookTitle = from.bookTitle
    }
    return page
}
