/*
 * Backs a paged book list and a chapter preview loader. Refresh restarts at page 1 and replaces
 * dataList, while load more appends the next page of ten books. Both paths share pageIndex and the
 * startLoadMore and loadMoreAble flags. Every row is wrapped as a BookBriefBean before it reaches
 * dataList. Chapter loading chains two repository calls and reports null when the content id is
 * missing or either call fails.
 */
package com.selnerex.read.viewmodel

import androidx.databinding.ObservableArrayList

import com.tellefen.common.utils.AesEncryptUtils
import com.tellefen.model.EmptyItemBean
import com.tellefen.model.book.BookBriefBean
import com.tellefen.model.read.ExclusiveChapterBean
import com.tellefen.model.reader.ChapterContentBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.base.launchPageRowsResult
import com.selnerex.read.model.ReadRepository

class BookExclusiveViewModel(private val repository: ReadRepository) : BaseViewModel() {
    /**
     * Set while a load-more request is running, so repeated scroll triggers do not start a second
     * request; the complete callback and refresh clear it.
     */
    var startLoadMore: Boolean = false
    /**
     * Height given to the EmptyItemBean that is shown when refresh gets no rows or fails.
     */
    var emptyMaxHeight: Int = 0
    var loadMoreAble: Boolean = true
    val dataList: ObservableArrayList<Any> = ObservableArrayList()
    private var pageIndex: Int = 1
    val chapterMap: HashMap<BookBriefBean, ExclusiveChapterBean> = hashMapOf()

    fun getDataListLoadMore(onResult: (isNotEmpty: Boolean) -> Unit) {
        if (loadMoreAble && !startLoadMore) {
            // The page number advances before the request, and both the empty path and the error
            // path step it back. After page 1, an empty or failed request for page 2 leaves
            // pageIndex at 1, and loadMoreAble stays off until the next refresh.
            pageIndex++
            startLoadMore = true
            launchPageRowsResult({
                repository.getBookStoreBookList(pageIndex, 10)
            }, { rows, total, pageNum, pageSize, pages ->
                if (rows.isEmpty()) {
                    pageIndex--
                    loadMoreAble = false
                    onResult(false)
                } else {
                    val datalist: MutableList<Any> = mutableListOf()
                    for (bean in rows) {
                        datalist.add(BookBriefBean(bean))
                    }
                    // The paged result's total flag decides whether more pages may be requested.
                    loadMoreAble = total
                    dataList.addAll(datalist)
                    onResult(true)
                }
            }, {
                pageIndex--
                loadMoreAble = false
                onResult(false)
            }, complete = {
                startLoadMore = false
            })
        }
    }

    fun getDataListRefresh(onResult: (isNotEmpty: Boolean) -> Unit) {
        startLoadMore = false
        loadMoreAble = true
        // Paging restarts at page 1 and both guards are cleared, so load more works again after an
        // earlier empty or failed page.
        pageIndex = 1
        launchPageRowsResult({
            repository.getBookStoreBookList(pageIndex, 10)
        }, { rows, total, pageNum, pageSize, pages ->
            val wrapDataList: MutableList<Any> = mutableListOf()
            // An empty first page shows a single EmptyItemBean instead of the placeholder and
            // books, and onResult still receives true here.
            if (rows.isEmpty()) {
                wrapDataList += EmptyItemBean().apply { itemHeight = emptyMaxHeight }
            } else {
                // leading placeholder item ahead of the books
                wrapDataList += ""
                for (bean in rows) {
                    wrapDataList.add(BookBriefBean(bean))
                }
            }
            loadMoreAble = total
            dataList.clear()
            dataList.addAll(wrapDataList)
            onResult(true)
        }, {
            // On failure the list is replaced by one empty item, and paging stays off until the
            // next refresh.
            loadMoreAble = false
            dataList.clear()
            dataList.addAll(listOf(EmptyItemBean().apply { itemHeight = emptyMaxHeight }))
            onResult(false)
        })
    }

    /**
     * Looks up the content id for the book with the fixed argument "1", then fetches that
     * chapter's text and turns it into a ChapterContentBean through
     * AesEncryptUtils.getChapterBean. onInfo receives null when the id is null or empty, or when
     * either request fails.
     */
    fun loadChapterDetail(bookId: String, onInfo: (info: ChapterContentBean?) -> Unit) {
        launchOnlyResult({
            repository.getReaderContentInfo(bookId, "1")
        }, {
            val contentId = it?.result?.data?.contentId
            if (contentId.isNullOrEmpty()) {
                onInfo(null)
            } else {
                launchOnlyResult({
                    repository.getChapterText(bookId, contentId)
                }, {
                    onInfo(AesEncryptUtils.getChapterBean(it))
                }, { onInfo(null) })
            }
        }, { onInfo(null) })
    }

    companion object
}
