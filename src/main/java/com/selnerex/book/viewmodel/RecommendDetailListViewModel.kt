/*
 * Loads the books of one recommendation module from the repository, ten per page, into an
 * observable list that the UI binds to. A refresh restarts at page 1 and replaces the whole list.
 * A load-more requests the next page and appends to it. The two flags act as guards: startLoadMore
 * marks a request already in flight, and loadMoreAble turns false once the server reports no next
 * page. Set emptyMaxHeight before a refresh so the empty placeholder gets its height.
 */
package com.selnerex.book.viewmodel

import androidx.databinding.ObservableArrayList
import app.bookshelf.data.BookshelfRepository
import com.tellefen.model.EmptyItemBean
import com.tellefen.model.SeparatorItemBean
import com.tellefen.model.book.BookBriefBean
import com.tellefen.model.book.BookBriefResponseBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.base.launchPagingResult
import com.selnerex.config.tool.replaceAll

class RecommendDetailListViewModel(
    private val recommendId: Long,
    val recommendTitle: String,
    private val repository: BookshelfRepository
) :
    BaseViewModel() {

    companion object

    var startLoadMore = false
    var loadMoreAble = true

    private var page = 1

    var emptyMaxHeight = 0

    val dataList = ObservableArrayList<Any>()


    fun getDataListLoadMore(onResult: (Boolean) -> Unit) {
        // Returning early here means page is advanced at most once per request, and no calls are
        // made after the last page.
        if (!loadMoreAble || startLoadMore) return
        page++
        startLoadMore = true
        // The complete handler clears the in-flight flag. On error, page is rolled back and
        // loadMoreAble stays true, so a later scroll retries the same page.
        launchPagingResult( {
            repository.getModuleBooks(
                recommendId,
                page,
                10
            )
        }, success = { data: ArrayList<BookBriefResponseBean>, nextPage ->
            if (data.isEmpty()) {
                // This rolls back the increment. For example, if page 3 comes back empty, page
                // returns to 2 and load-more stays off until the next refresh.
                page--
                loadMoreAble = false
                onResult(false)
            } else {
                val list = ArrayList<Any>()
                data.filterNotNull().forEach {
                    list.add(
                        BookBriefBean(it)
                    )
                }
                loadMoreAble = nextPage
                // A trailing separator marks the end of the list.
                if (!loadMoreAble) list.add(SeparatorItemBean())
                dataList.addAll(list)
                onResult(true)
            }
        }, error = {
            page--
            loadMoreAble = true
            onResult(false)
        }, complete = {
            startLoadMore = false
        })
    }

    fun getDataListRefresh(onResult: (Boolean) -> Unit) {
        startLoadMore = false
        loadMoreAble = true
        // Refresh resets paging regardless of any load-more in progress, and its result replaces
        // dataList rather than appending to it.
        page = 1
          launchPagingResult( { repository.getModuleBooks(
                    recommendId,
                    page,
                    10
                )}, success = { data: ArrayList<BookBriefResponseBean>, nextPage  ->
              loadMoreAble = nextPage

              val list = ArrayList<Any>()
              if (data.isEmpty()) {
                  // The placeholder takes emptyMaxHeight as it stands when the response arrives.
                  list.add(EmptyItemBean().apply {
                      itemHeight = emptyMaxHeight
                  })
              } else {
                  // Only a refresh adds the leading separator above the first book.
                  list.add(SeparatorItemBean())
                  data.filterNotNull().forEach {
                      list.add(
                          BookBriefBean(it)
                      )
                  }
                  if (!loadMoreAble) list.add(SeparatorItemBean())
              }
              dataList.replaceAll(list)
              onResult(true)
          }, error = { _ ->
            loadMoreAble = false
            dataList.replaceAll(mutableListOf(EmptyItemBean().apply {
                itemHeight = emptyMaxHeight
            }))
            onResult(false)
        })
    }

}
