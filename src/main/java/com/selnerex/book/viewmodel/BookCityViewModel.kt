/*
 * Holds the book city page's state: the tab list, the reading records, and LiveData fields that
 * expose the first record for a header. initData loads the tabs and calls back only when at least
 * one usable tab remains. getReadRecord loads records and then binds the first one from its
 * complete callback. On creation, the instance publishes its bookCityScroll LiveData through
 * OperationEvent.
 */
package com.selnerex.book.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.bookshelf.data.BookshelfRepository
import com.tellefen.model.book.BookBriefBean
import com.tellefen.model.recommend.BookCityTabBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.base.launchPagingResult
import com.selnerex.config.global.event.OperationEvent
import com.selnerex.config.tool.get
import com.selnerex.config.tool.init
import com.selnerex.config.tool.replaceAll

class BookCityViewModel(
    private val repository: BookshelfRepository
) : BaseViewModel() {
    //tab栏标签
    val tabs = ObservableArrayList<BookCityTabBean>()
    val books = ObservableArrayList<BookBriefBean>()
    var loaded = false
    var hasHeader = init(MutableLiveData<Boolean>(), false)
    var hasCover = init(MutableLiveData<Boolean>(), false)
    var hasTitle = init(MutableLiveData<Boolean>(), false)
    var cover = init(MutableLiveData<String>(), "")
    var title = init(MutableLiveData<String>(), "")
    var chapterOrder = init(MutableLiveData<Int>(), 1)
    var currentBook = init(MutableLiveData<BookBriefBean?>(), null)
    val bookCityScroll = init(MutableLiveData(), false)

    init {
        // This is a global assignment, so the most recently created instance is the one other code
        // sees.
        OperationEvent.bookCityScroll = bookCityScroll
    }

    fun initData(onLoadSuccessful: () -> Unit) {
        launchOnlyResult(block = {
            repository.getTabs()
        }, success = {
            val tabList = mutableListOf<BookCityTabBean>()
            var chosenOne = false
            it?.filterNotNull()?.forEach { tabResp ->
                val tab = BookCityTabBean(tabResp)
                // Tabs with content type 0 are dropped, and only the first chosen tab keeps its
                // flag. For example, types 0 (chosen), 2, 3 (chosen) and 4 (chosen) give tabs 2, 3
                // and 4, with only 3 chosen.
                if (tab.tabContentType != 0) {
                    if (chosenOne) {
                        tab.choose = false
                    } else {
                        if (tab.choose) chosenOne = true
                    }
                    tabList.add(tab)
                }
            }
            if (tabList.isNotEmpty()) {
                // If no kept tab was chosen, the last one is selected, so exactly one tab ends up
                // chosen.
                if (!chosenOne) {
                    tabList.lastOrNull()?.choose = true
                }
                // Reached only with a non-empty list; an empty result leaves the old tabs in place
                // and skips onLoadSuccessful.
                tabs.replaceAll(tabList)
                onLoadSuccessful()
            }
        })
    }

    fun getReadRecord() {
        // On success, books is replaced with the converted non-null records; on error, books is
        // cleared; the complete callback then binds the first book.
        launchPagingResult(
            block = { repository.getReadRecords(1, 11) },
            success = { data, hasMore ->
                val records = mutableListOf<BookBriefBean>()
                data.filterNotNull().forEach {
                    records.add(BookBriefBean(it))
                }
                books.replaceAll(records)
            },
            error = {
                books.clear()
            },
            complete = {
                bindFirstBook()
            }
        )
    }

    //把阅读记录中的第一本书绑定到页面
    fun bindFirstBook() {
        // With no books nothing changes, so the previous cover, title and chapter values remain.
        if (books.isNotEmpty()) {
            val first = books[0]
            currentBook.value = first
            cover.value = first.cover
            title.value = first.title
            chapterOrder.value = first.chapterOrder
            // The three visibility flags are switched on together, and only while hasHeader does
            // not already read true.
            if (!hasHeader.get(true)) {
                hasHeader.value = true
                hasCover.value = true
                hasTitle.value = true
            }
        }
    }

}
