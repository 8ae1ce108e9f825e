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

class ReadRecordViewModel constructor(
    private val initialEditMode: Int,
    private val selectIds: ArrayList<String>,
    private val repository: BookshelfRepository,
) : BaseViewModel() {

    private var initialized = false

    val dataList: ObservableArrayList<Any> = ObservableArrayList()

    private val books: ObservableArrayList<BookBriefBean> = ObservableArrayList()

    fun getBooks() = books

    // 1 为编辑模式，0 为普通模式
    val editMode = init(MutableLiveData(), initialEditMode)

    val selectedCount = init(MutableLiveData(), 0)

    //删除书籍
    fun deleteBooks() {
        launchOnlyResult(
            { repository.deleteReadRecords(books.filter { it.selected }.map { it.relatedId }) },
            {
                // The local list is pruned only after the server call succeeds.
                // refreshItems(false) keeps edit mode on.
                val deleteBooks = books.filter { !it.selected }
                books.replaceAll(deleteBooks)
                refreshItems(false)
                updateSelectedCount()
            },
            {
                defUI.toastEvent.postValue(
                    ActivityMgr.getContext().resources.getString(R.string.failed_deleted_text)
                )
            }
        )
    }

    //加入书架
    fun addToBookshelf(book: BookBriefBean) {
        launchOnlyResult(
            { repository.addBook(book.netId) },
            {
                book.inBookShelf = true
                defUI.toastEvent.postValue(
                    ActivityMgr.getContext().resources.getString(R.string.main_join_book_shelf_success)
                )
            },
            {
                defUI.toastEvent.postValue(
                    ActivityMgr.getContext().resources.getString(R.string.main_join_book_shelf_fail)
                )
            }
        )
    }

    //移除书架
    fun removeFromBookshelf(book: BookBriefBean) {
        launchOnlyResult(
            { repository.removeBook(book.netId) },
            {
                book.inBookShelf = false
                defUI.toastEvent.postValue(
                    ActivityMgr.getContext().resources.getString(R.string.bookshelf_removed_successfully_text)
                )
            },
            {
                defUI.toastEvent.postValue(
                    ActivityMgr.getContext().resources.getString(R.string.failed_remove_bookshelf_text)
                )
            }
        )
    }

    /**
     *更新选择状态
     */
    fun updateSelectedCount() {
        selectedCount.value = books.count { it.selected }
    }

    /**
     * 退出编辑模式
     */
    fun exitEditMode() {
        books.forEach {
            // 401 is the non-edit value, paired with 402 in enterEditMode. Selections are cleared
            // here as well.
            it.editType = 401
            it.selected = false
        }
    }

    /**
     * 进入编辑模式
     */
    fun enterEditMode() {
        books.forEach {
            it.editType = 402
        }
    }

    /**
     * 全选模式
     */
    fun toggleSelectAll() {
        // When everything is already selected, all books are deselected; otherwise all are
        // selected. With no books, 0 >= 0 leaves nothing selected.
        if (selectedCount.get(0) >= books.size) {
            books.forEach { it.selected = false }
        } else {
            books.forEach { it.selected = true }
        }
        updateSelectedCount()
    }

    /**
     * 从接口获取数据
     */
    fun initData(callback: (() -> Unit)? = null) {
        launchPagingResult(
            {
                // Page 1 with size 10000 loads the whole history in one request.
                repository.getReadRecords(1, 10000)
            },
            { data, hasNext ->
                val books = mutableListOf<BookBriefBean>()
                data.filterNotNull().forEach {
                    books.add(BookBriefBean(it))
                }
                this.books.replaceAll(books)
            },
            {
                // On failure the local list is emptied.
                this.books.clear()
            },
            {
                refreshItems()
            }
        )
    }


    fun refreshItems(isReset: Boolean = true) {
        // The first call after loading applies the initial edit mode. In mode 1 it marks books
        // editable and preselects those whose netId is in selectIds. Later calls drop back to
        // normal mode unless isReset is false.
        if (!initialized) {
            if (editMode.get(0) == 1) {
                books.forEach {
                    it.editType = 402
                    if (selectIds.contains(it.netId)) {
                        it.selected = true
                    }
                }
                updateSelectedCount()
            }
            initialized = true
        } else {
            if (isReset) {
                editMode.value = 0
            }
        }
        val dataList = mutableListOf<Any>()
        dataList.add(TopItemBean())
        if (books.isEmpty()) {
            // An empty history shows a single empty item between the top and footer items.
            dataList.add(EmptyItemBean())
        } else {
            books.forEachIndexed { index, book ->
                dataList.add(book)
                // Separators go only between books, e.g. 3 books give 2 separators.
                if (index != books.lastIndex) {
                    dataList.add(SeparatorItemBean())
                }
            }
        }
        dataList.add(FootItemBean())
        this.dataList.replaceAll(dataList)

        //如果没有书，直接退出编辑模式
        if (editMode.value == 1 && books.isEmpty()) {
            editMode.value = 0
        }
    }

}
