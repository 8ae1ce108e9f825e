/*
 * Holds the filter state for a bookstore category screen and loads category tabs and filtered book
 * pages through the repository. loadCategoryTabs is meant to run first: it fills the male and
 * female lists, then selectCategory copies one of them into currentCategories and marks a
 * selection. fetchBookList later reads that selection together with the gender and three filter
 * values. requestEnabled is a single in-flight guard shared by both loading methods, and a call
 * made while it is false does nothing and never invokes its callback. getCategoryNames builds tab
 * labels whose positions match the index that selectCategory returns.
 */
package com.tellefen.home.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.api.book.BookRepository
import com.tellefen.common.utils.ToastUtils
import com.tellefen.home.R
import com.tellefen.model.bookstore.BookStoreBookListBean
import com.tellefen.model.home.CategoryTabBean
import com.tellefen.model.home.CategoryTabItemBean
import com.tellefen.model.home.MainListDataBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.init
import com.selnerex.config.tool.network.ResponseThrowable

class BookStoreSortContentViewModel(private val repository: BookRepository) : BaseViewModel() {

    /**
     * Checked and cleared before each request; only loadCategoryTabs sets it back to true in its
     * callbacks.
     */
    val requestEnabled = MutableLiveData<Boolean>().init(true)
    val currentCategories = ObservableArrayList<CategoryTabItemBean>()
    val femaleCategories = ObservableArrayList<CategoryTabItemBean>()
    val maleCategories = ObservableArrayList<CategoryTabItemBean>()
    /**
     * 0 picks the male list and sends preference 1; any other value picks the female list and
     * sends 2.
     */
    val genderType = MutableLiveData<Int>().init(0)
    /**
     * These three start null and are forwarded unchanged to the repository filters in
     * fetchBookList.
     */
    val updateStatus = MutableLiveData<Int?>().init(null)
    val wordCountRange = MutableLiveData<Int?>().init(null)
    val finishedStatus = MutableLiveData<Int?>().init(null)
    val selectedCategory = MutableLiveData<CategoryTabItemBean?>()
    val bookList = ObservableArrayList<BookStoreBookListBean>()

    /**
     * Fills the current category list for the selected gender and checks the requested category.
     * Returns the tab position, shifted by one for the leading "whole" entry.
     */
    fun selectCategory(categoryId: Int = -1): Int {
        var selectedIndex = 0
        // Rebuilt from scratch on each call. The chosen source list must be non-empty, because
        // index 0 is read below even when no id matches.
        currentCategories.clear()

        if (genderType.value == 0) currentCategories.addAll(maleCategories) else currentCategories.addAll(femaleCategories)

        // A negative id, or an id that is not found, keeps the first entry. Example: ids [5, 8, 9]
        // with categoryId 8 give index 1, and the method returns 2.
        if (categoryId >= 0) {
            currentCategories.forEach { item ->
                if (item?.categoryId == categoryId) {
                    selectedIndex = currentCategories.indexOf(item)
                }
            }
        }

        currentCategories[selectedIndex].isChecked = true
        selectedCategory.value = currentCategories[selectedIndex]
        return selectedIndex + 1
    }

    fun fetchBookList(
        page: Int,
        onResult: (isError: Boolean, MainListDataBean<BookStoreBookListBean>?) -> Unit
    ) {
        if (requestEnabled.value == true) {
            requestEnabled.value = false
            // Read before launching, so the request uses the category that was selected when the
            // call was made.
            val selectedId = selectedCategory.value?.categoryId

            // Gender is mapped to 1 or 2 inside the block, and each page holds 10 books.
            launchOnlyResult(
                block = {
                    val gender = if (genderType.value == 0) 1 else 2
                    repository.getFilteredBooks(
                        preferenceId = gender,
                        categoryId = selectedId,
                        selectedTag = finishedStatus.value,
                        selectedWordCountMin = updateStatus.value,
                        selectedWordCountMax = wordCountRange.value,
                        currentPage = page,
                        pageSize = 10,
                    )
                },
                success = BookListResultHandler(onResult),
                error = BookListErrorHandler(onResult),
            )
        }
    }

    private class BookListResultHandler(
        private val onResult: (isError: Boolean, MainListDataBean<BookStoreBookListBean>?) -> Unit
    ) : (MainListDataBean<BookStoreBookListBean>?) -> Unit {
        override fun invoke(bean: MainListDataBean<BookStoreBookListBean>?) {
            // A null bean, or one with no rows, is reported as a non-error with null data, so
            // callers can tell an empty page from a failure through isError.
            if (bean?.rows.isNullOrEmpty()) onResult(false, null)
            else onResult(false, bean)
        }
    }

    private class BookListErrorHandler(
        private val onResult: (isError: Boolean, MainListDataBean<BookStoreBookListBean>?) -> Unit
    ) : (ResponseThrowable) -> Unit {
        override fun invoke(exception: ResponseThrowable) {
            // The caller is notified before the toast shows the server message.
            onResult(true, null)
            ToastUtils.showShort(exception.errMsg)
        }
    }

    fun getCategoryNames(): Array<String?> {
        val names = mutableListOf<String?>()
        // The localized whole label takes slot 0, so category i sits at i + 1; three categories
        // give an array of four.
        names.add(ActivityMgr.context.getString(R.string.whole_text))
        currentCategories.forEach { names.add(it.name) }
        return names.toTypedArray()
    }

    fun loadCategoryTabs(
        categoryId: Int,
        onResult: (isError: Boolean, bean: CategoryTabBean?, checkedIndex: Int) -> Unit
    ) {
        if (requestEnabled.value == true) {

            requestEnabled.value = false
            launchOnlyResult(
                block = {
                    repository.getCategoryTabs()
                },
                success = {
                    var index = 0

                    if (it != null) {
                        // Results are appended rather than replacing earlier contents, so these
                        // lists grow on every successful load.
                        it.maleCategory?.let { male -> maleCategories.addAll(male) }
                        it.femaleCategory?.let { female -> femaleCategories.addAll(female) }
                        // With a null result the index stays 0 and no category is selected.
                        index = selectCategory(categoryId)
                    }
                    requestEnabled.value = true
                    onResult(false, it, index)
                },
                error = {
                    requestEnabled.value = true
                    ToastUtils.showShort(it.errMsg)
                    onResult(true, null, 0)
                }
            )
        }
    }
}
