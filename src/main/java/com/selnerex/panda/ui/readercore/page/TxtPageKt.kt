@file:JvmName("TxtPageKt")

package com.selnerex.panda.ui.readercore.page

//复制
fun copy(txtPage: TxtPage?):TxtPage{
    // Copies only scalar fields. Text, clauses, callbacks and ads stay empty, and a null source
    // gives a blank page.
    val txtPage2 = TxtPage.obtain()
    txtPage?.let{
        txtPage2.position = txtPage.position
        txtPage2.title = txtPage.title
        txtPage2.contentType = txtPage.contentType
        txtPage2.chapterIndex = txtPage.chapterIndex
        txtPage2.bookTitle = txtPage.bookTitle
    }
    return txtPage2
}
