/*
 * Backs the add-to-bookshelf dialog. It holds the book's netId, title and cover as LiveData for
 * binding, loads the book's details from the repository, and shelves the book, reporting success
 * to a caller callback.
 */
package com.selnerex.reading.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tellefen.model.reading.BookBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.tool.init
import com.selnerex.reading.model.ReadingRepository

/**
 *   - @Description : 加入书架
 */
class AddBookshelfDialogViewModel(
    val book: BookBean?,
    val repository: ReadingRepository,
) : BaseViewModel() {

    val netId = init(MutableLiveData<String>(), book?.netId.orEmpty())
    val bookTitle = init(MutableLiveData<String>(), "")
    val coverUrl = init(MutableLiveData<String>(), "")

    fun addBookToBookSelf(onResult: (Boolean) -> Unit) {
        // With no book, failure is reported at once and the repository is never called.
        book ?: return onResult(false)

        // Any successful call counts as true; the returned status is not inspected.
        launchOnlyResult({ repository.getBookShelfStatus(book.netId) }, { onResult(true) }, { onResult(
            false
        ) })
    }

    fun getBookInfo(){
        // Title and cover start empty and change only when details load; a failed load leaves them
        // as they were.
        launchOnlyResult({ repository.getBookDetails(book?.netId?:"") }, {
            coverUrl.value = it?.bookInfo?.coverUrl
            bookTitle.value = it?.bookInfo?.bookTitle
        }, { })
    }

}
