/*
 * Wraps five book repository calls for a home screen, covering a paged store book list, removing
 * and adding bookshelf entries, fetching chapter content and fetching reader content info. Each
 * call runs through launchOnlyResult from BaseViewModel and reports back through a callback passed
 * in by the caller, rather than through observable state. The view model keeps no state besides
 * the repository, so the methods are independent and can be called in any order. Chapter content
 * is the only result reshaped before delivery; every other success result reaches the callback
 * exactly as the repository returned it.
 */
package com.tellefen.home.viewmodel

import app.api.book.BookRepository
import com.tellefen.common.utils.AesEncryptUtils
import com.tellefen.common.utils.ToastUtils
import com.tellefen.model.bookstore.BookStoreBookListBean
import com.tellefen.model.home.MainListDataBean
import com.tellefen.model.reader.ChapterContentBean
import com.tellefen.model.reader.ReaderContentInfoBean
import com.selnerex.config.base.BaseViewModel

/**
 * FileName: com.tellefen.home.viewmodel.HomeExclusiveViewModel
 * Description: 书城专有首页
 */
class HomeExclusiveViewModel(
    private val repository: BookRepository
) : BaseViewModel() {

    /**
     * 书城书籍列表，每页 10 条
     */
    fun getBookStoreExclusiveList(
        page: Int,
        onResult:(isError:Boolean, mainListBean:MainListDataBean<BookStoreBookListBean>?) -> Unit
    ) {
        // In every method here the first callback argument is true on error and false on success.
        // On error the message is toasted before the callback runs, and
        // the data is always null. Page size is fixed at 10.
        launchOnlyResult(
            block = {
                repository.getBookStoreBooks(page, 10)
            },
            error = {
                ToastUtils.showShort(it.errMsg)
                onResult(true, null)
            },
            success = {
                onResult(false, it)
            }
        )

    }

    /**
     * 书架通用删除接口
     */
    fun bookShelfDel(booIdList: ArrayList<String>, onResult: (isError: Boolean, mainDataBean: Any?) -> Unit) {
        // All ids in the list go to the repository in a single request, and the success result is
        // handed on untyped as Any?.
        launchOnlyResult(
            block = {
                repository.removeFromBookShelf(booIdList)
            },
            error = {
                ToastUtils.showShort(it.errMsg)
                onResult(true, null)
            },
            success = {
                onResult(false, it)
            }
        )
    }

    /**
     * 加入书架
     */
    fun addBookCase(mBookId: String, onResult: (isError: Boolean, mainDataBean: Any?) -> Unit) {
        // Sends one book id per call; as with deletion, the callback gets the repository result
        // untyped.
        launchOnlyResult(
            block = {
                repository.addBookCase(mBookId)
            },
            error = {
                ToastUtils.showShort(it.errMsg)
                onResult(true, null)
            },
            success = {
                onResult(false, it)
            }
        )
    }

    /**
     * 获取章节内容，返回 ChapterContentBean
     */
    fun getChapterContent(bookId: String, contentId: String, onResult:(isError: Boolean, chapterContentBean: ChapterContentBean?) -> Unit){
        // On success the repository response goes through AesEncryptUtils.getChapterBean, so the
        // caller receives the converted ChapterContentBean rather than the raw response.
        launchOnlyResult(
            block = {
                repository.getChapterContent(bookId, contentId)
            },
            error = {
                ToastUtils.showShort(it.errMsg)
                onResult(true, null)
            },
            success = {
                onResult(false, AesEncryptUtils.getChapterBean(it))
            }
        )
    }

    /**
     * 获取阅读器内容信息
     */
    fun getReaderContentInfo(bookId: String, sort: String, onResult:(isError: Boolean,  contentInfoBean: ReaderContentInfoBean?) -> Unit){
        // The sort value is forwarded as a String unchanged, with no parsing or range check here.
        launchOnlyResult(
            block = {
                repository.getReaderContent(bookId, sort)
            },
            error = {
                ToastUtils.showShort(it.errMsg)
                onResult(true, null)
            },
            success = {
                onResult(false, it)
            }
        )
    }

}
