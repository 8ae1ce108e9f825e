/*
 * Builds the list for a set of recommended books, wrapped between separator items, and tracks
 * whether any of them is off the bookshelf. refreshData fills dataList and hasBookNotOnShelf from
 * the constructor's books. addToBookshelf sends every netId to the repository in one call, and the
 * branch that posts the success string sets the flag to false.
 */
package com.selnerex.book.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.bookshelf.data.BookshelfRepository
import com.tellefen.model.SeparatorItemBean
import com.tellefen.model.book.BookBriefBean
import com.selnerex.book.R
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.init
import com.selnerex.config.tool.replaceAll

class ForYouRecommendViewModel constructor(
    private val books: ArrayList<BookBriefBean>,
    private val repository: BookshelfRepository,
) : BaseViewModel() {

    val dataList: ObservableArrayList<Any> = ObservableArrayList<Any>()

    val hasBookNotOnShelf = init(MutableLiveData(), false)

    fun refreshData() {
        // Example: two books give separator, book, book, separator, and an empty list still yields
        // two separators.
        val datas = mutableListOf<Any>(SeparatorItemBean()).apply {
            addAll(books)
            add(SeparatorItemBean())
        }
        dataList.replaceAll(datas)
        hasBookNotOnShelf.value = books.any { !it.inBookShelf }
    }


    fun addToBookshelf() {
        launchOnlyResult(
            {
                val ids = books.map { it.netId }
                repository.addBooks(ids)
            },
            {
                defUI.toastEvent.postValue(
                    ActivityMgr.getContext().resources.getString(R.string.main_join_book_shelf_success)
                )
                hasBookNotOnShelf.value = false
            },
            {
                defUI.toastEvent.postValue(
                    ActivityMgr.getContext().resources.getString(R.string.main_join_book_shelf_fail)
                )
            }
        )
    }
}
