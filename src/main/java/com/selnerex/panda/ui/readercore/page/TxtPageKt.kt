/*
 * Builds a pooled page copying position, title, content type, chapter index and book title; a null
 * source yields a blank page.
 */
@file:JvmName("TxtPageKt")

package com.selnerex.panda.ui.readercore.page

//复制
fun copy(txtPage: TxtPage?):TxtPage{
    val pageCopy = TxtPage.obtain()
    txtPage?.let{
        pageCopy.position = txtPage.position
        pageCopy.title = txtPage.title
        pageCopy.contentType = txtPage.contentType
        pageCopy.chapterIndex = txtPage.chapterIndex
        pageCopy.bookTitle = txtPage.bookTitle
    }
    return pageCopy
}
