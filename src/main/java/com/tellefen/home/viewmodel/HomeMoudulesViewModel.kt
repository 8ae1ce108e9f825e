/*
 * Wraps HomeRepository fetches of paged book-store module lists in launchOnlyResult. Each fetch
 * reports its outcome to a callback the caller passes in, as an error flag plus the loaded list,
 * or null when the fetch fails. None of the fetches read or write pageNumber or items.
 */
package com.tellefen.home.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.data.repository.home.HomeRepository
import com.tellefen.common.utils.ToastUtils
import com.tellefen.model.bookstore.BookStoreBookListBean
import com.tellefen.model.home.MainListDataBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.tool.init

class HomeMoudulesViewModel(private val repository: HomeRepository) : BaseViewModel() {

    val pageNumber: MutableLiveData<Int> = MutableLiveData<Int>().init(0)

    val items: ObservableArrayList<Any> = ObservableArrayList()

    fun getBookStoreModulePageList(
        itemId: Int,
        page: Int,
        onResult: (isError: Boolean, bookStoreBookListBean: MainListDataBean<BookStoreBookListBean>?) -> Unit
    ) {
        // Asks the repository for a fixed page size of 10. On failure it reports only the error
        // flag and shows no toast.
        launchOnlyResult(block = {
            repository.getBookStoreModulePageList(itemId, 10, page)
        }, success = {
            onResult(false, it)
        }, error = {
            onResult(true, null)
        })
    }

    //书城模块换一换接口
    fun getBookStoreModulesChangeList(
        categoryId: Int,
        page: Int,
        bookId: Int,
        onResult: (isError: Boolean, bookStoreBookListBean: MainListDataBean<BookStoreBookListBean>?) -> Unit
    ) {
        // Passes page and bookId straight through and sends no page size.
        launchOnlyResult(block = {
            repository.getBookStoreModulesChangeList(categoryId, page, bookId)
        }, success = {
            onResult(false, it)
        }, error = {
            onResult(true, null)
        })
    }

    //书城模块列表
    fun getBookStoreModulesList(
        id: Int,
        page: Int,
        sellChannel: Int,
        orderProperty: Int,
        onResult: (
            isError: Boolean,
            bookStoreBookListBean: MainListDataBean<BookStoreBookListBean>?
        ) -> Unit
    ) {
        // Asks for 8 items per page. Unlike the other two fetches, it shows the error message as a
        // short toast before reporting failure.
        launchOnlyResult(block = {
            repository.getBookStoreModulesList(
                id, 8, page, sellChannel, orderProperty
            )
        }, success = {
            onResult(false, it)
        }, error = {
            ToastUtils.showShort(it.errMsg)
            onResult(true, null)
        })
    }
}
