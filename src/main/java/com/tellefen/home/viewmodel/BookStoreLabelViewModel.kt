/*
 * Loads pages of recommended books for a label screen and reports each page through a callback. An
 * empty or missing page becomes a null result. Failures show a toast and never call the callback.
 */
package com.tellefen.home.viewmodel

import androidx.databinding.ObservableArrayList
import app.api.book.BookRepository
import com.tellefen.common.utils.ToastUtils
import com.tellefen.model.bookstore.BookStoreBookListBean
import com.tellefen.model.home.MainListDataBean
import com.selnerex.config.base.BaseViewModel
import org.koin.standalone.StandAloneContext

class BookStoreLabelViewModel : BaseViewModel() {


    var dataList: ObservableArrayList<BookStoreBookListBean> = ObservableArrayList()
        private set

    /**
     * The repository comes from the Koin standalone context when the view model is built, so Koin
     * must already be started.
     */
    private var repository: BookRepository = StandAloneContext.koinContext.get()


    fun getBookStoreModulePageList(pageNo: Int, onResult: (error: Boolean, bean: MainListDataBean<BookStoreBookListBean>?) -> Unit) {

        // Each request asks for page pageNo with a page size of 10 and a third argument of 0.
        launchOnlyResult(
            block = {
                repository.getRecommendBooks(pageNo, 10, 0)
            },
            success = {
                it?.let {
                    // A null bean, null rows or an empty rows list all give onResult(false, null).
                    // Only a page with at least one row passes the bean on.
                    it.rows?.let { rows ->
                        if (rows.isNotEmpty()) {
                            onResult(false, it)
                        } else {
                            onResult(false, null)
                        }
                    } ?: onResult(false, null)
                } ?: onResult(false, null)
            },
            error = {
                ToastUtils.showShort(it.errMsg)
            })

    }

}
