/*
 * Loads the bookshelf from the repository in one request, wraps each entry in a BookBriefBean and
 * builds a flat display list of top, book, separator, empty and foot items. books holds the beans
 * and their selection flags, and dataList is rebuilt from books by rebuildItems. loadBooks and
 * deleteBooks both rebuild after replacing books. The first rebuild applies initialEditState and
 * selectedIds. After any change to selection flags, updateSelectedCount must be called to refresh
 * selectedCount.
 */
package com.selnerex.book.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.bookshelf.data.BookshelfRepository
import com.tellefen.model.EmptyItemBean
import com.tellefen.model.FootItemBean
import com.tellefen.model.SeparatorItemBean
import com.tellefen.model.TopItemBean
import com.tellefen.model.book.BookBriefBean
import com.selnerex.book.R
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.base.launchPagingResult
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.get
import com.selnerex.config.tool.init
import com.selnerex.config.tool.replaceAll

/**
 * 类：管理书架数据
 */
class BookshelfListViewModel(
    private val initialEditState: Int,
    private val selectedIds: ArrayList<String>,
    private val repository: BookshelfRepository
) : BaseViewModel() {
    /**
     * Makes sure initialEditState and selectedIds are applied only on the first rebuildItems call.
     */
    private var dataInitialized = false
    val dataList = ObservableArrayList<Any>()
    val books = ObservableArrayList<BookBriefBean>()
    val editState = MutableLiveData<Int>().init(initialEditState)
    val selectedCount = MutableLiveData<Int>().init(0)

    fun loadBooks(onComplete: (() -> Unit)? = null) {
        // Asks for page 1 with a size of 10000, so the whole shelf comes in one call. On error
        // books is emptied, and the complete callback rebuilds dataList.
        launchPagingResult(
            { repository.getBookshelf(1, 10000) },
            { response, _ ->
                val list = ArrayList<BookBriefBean>()
                response.forEach { book ->
                    list.add(BookBriefBean(book))
                }
                books.replaceAll(list)
            },
            error = {
                books.clear()
            },
            complete = {
                rebuildItems()
            }
        )
    }

    fun resetBookStates() {
        books.forEach {
            it.editType = 401
            it.selected = false
        }
    }

    fun updateSelectedCount() {
        val count = books.count { it.selected }
        selectedCount.value = count
    }

    fun showEditCheckboxes() {
        books.forEach {
            it.editType = 402
        }
    }

    fun toggleSelectAll() {
        // If every book is already counted as selected, all are cleared; otherwise all are
        // selected, e.g. 3 of 5 becomes 5 of 5.
        if (selectedCount.get(0) >= books.size) {
            books.forEach {
                it.selected = false
            }
        } else {
            books.forEach {
                it.selected = true
            }
        }
        updateSelectedCount()
    }

    /**
     * Books are dropped locally only on success, with isEditing false so editState is kept. On
     * failure a toast is posted and books is unchanged.
     */
    fun deleteBooks() {
        launchOnlyResult(
            {
                // Only the netIds of the selected books are sent for removal.
                val selectedBooks = books.filter { it.selected }
                repository.removeBooks(selectedBooks.map { it.netId })
            },
            success = {
                val remainingBooks = books.filter { !it.selected }
                books.replaceAll(remainingBooks)
                rebuildItems(false)
                updateSelectedCount()
            },
            error = {
                defUI.toastEvent.postValue(ActivityMgr.context.resources.getString(R.string.failed_deleted_text))
            }
        )
    }

    fun rebuildItems(isEditing: Boolean = true) {
        if (!dataInitialized) {
            // Preselection from selectedIds reaches only the books present at this first rebuild.
            if (editState.get(0) == 1) {
                books.forEach {
                    it.editType = 402
                    if (selectedIds.contains(it.netId))
                        it.selected = true
                }
                updateSelectedCount()
            }
            dataInitialized = true
        } else if (isEditing) {
            editState.value = 0
        }
        val newList = arrayListOf<Any>()
        newList.add(TopItemBean())
        if (books.isNullOrEmpty()) {
            newList.add(EmptyItemBean())
        } else {
            // Separators go only between books, e.g. 3 books give Top, B, S, B, S, B, Foot.
            var i = 0
            val count = books.size
            while (i < count) {
                newList.add(books[i])
                if (i != count - 1) {
                    newList.add(SeparatorItemBean())
                }
                i++
            }
        }
        newList.add(FootItemBean())
        dataList.replaceAll(newList)
        // An edit state of 1 falls back to 0 once no books remain, e.g. after the last one is
        // deleted.
        if (editState.value == 1 && books.isNullOrEmpty()) {
            editState.value = 0
        }
    }
}
