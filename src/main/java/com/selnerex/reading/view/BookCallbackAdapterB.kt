package com.selnerex.reading.view

import com.tellefen.model.reading.BookBean

/**
 * Both deliverBook and invoke forward the book to the same wrapped callback.
 */
internal class BookCallbackAdapterB(
        private val callback: (BookBean) -> Unit
) : (BookBean) -> Unit {
    fun deliverBook(book: BookBean) = callback(book)
    override fun invoke(p1: BookBean) = deliverBook(p1)
}
