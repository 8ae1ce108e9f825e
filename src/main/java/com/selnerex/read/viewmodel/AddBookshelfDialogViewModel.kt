/*
 * Backs a bookshelf dialog: it reports through a callback whether a book's share text can be
 * fetched, and publishes a cover string that is looked up remotely only when none is supplied.
 */
package com.selnerex.read.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.base.launchUI
import com.selnerex.config.tool.init
import com.selnerex.read.model.ReadRepository

class AddBookshelfDialogViewModel(val repository: ReadRepository) : BaseViewModel() {

    val coverLiveData = MutableLiveData<String>().init("")

    fun addBookShelf(bookId: String, successful: (Boolean) -> Unit) {
        // The callback gets true from the second block and false from the third; the fetched text
        // is never passed on.
        launchOnlyResult(
            {
                repository.getBookShareText(bookId)
            },
            {
                successful(true)
            },
            {
                successful(false)
            }
        )
    }

    fun setBookCover(bookId: String, cover: String) {
        // An empty cover triggers a lookup by bookId, and a missing book or cover publishes "".
        if (0 < cover.length) {
            coverLiveData.value = cover
        } else {
            launchUI {
                val book = repository.getBookDetailByNetId(bookId)
                coverLiveData.value = book?.cover ?: ""
            }
        }
    }
}
