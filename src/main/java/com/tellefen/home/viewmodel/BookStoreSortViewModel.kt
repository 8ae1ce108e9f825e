/*
 * Drives a book store category browser: loadCategoryTabs fetches the male and female category
 * lists, selectCategory copies the list for the current gender into currentCategories and marks
 * one entry as checked, and loadBookList asks for books in that category with three optional
 * filters. Both loaders share canLoad as a busy flag, so a call made while one is running returns
 * without invoking its callback. loadBookList reads selectedCategory, so tabs need to be loaded
 * and a category selected first.
 */
package com.tellefen.home.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.tellefen.common.utils.ToastUtils
import com.tellefen.home.R
import com.tellefen.model.bookstore.BookStoreBookListBean
import com.tellefen.model.home.CategoryTabBean
import com.tellefen.model.home.CategoryTabItemBean
import com.tellefen.model.home.MainListDataBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.init

import app.api.book.BookRepository

class BookStoreSortViewModel(private val repository: BookRepository) : BaseViewModel() {

    val canLoad = MutableLiveData<Boolean>().init(true)
    val currentCategories = ObservableArrayList<CategoryTabItemBean>()
    val femaleCategories = ObservableArrayList<CategoryTabItemBean>()
    val maleCategories = ObservableArrayList<CategoryTabItemBean>()
    val gender = MutableLiveData<Int>().init(0)
    val secondFilter = MutableLiveData<Int?>().init(null)
    val thirdFilter = MutableLiveData<Int?>().init(null)
    val firstFilter = MutableLiveData<Int?>().init(null)
    val selectedCategory = MutableLiveData<CategoryTabItemBean?>()
    val bookList = ObservableArrayList<BookStoreBookListBean>()

    fun loadCategoryTabs(
        currentSelect: Int,
        result: (error: Boolean, data: CategoryTabBean?, index: Int) -> Unit
    ) {
        // When a load is already running, this returns at once and result is never called.
        if (canLoad.value == true) {
            canLoad.value = false
            launchOnlyResult({ repository.getCategoryTabs() }, { data ->
                var index = 0
                data?.let {
                    it.maleCategory?.let { maleCategories.addAll(it) }
                    it.femaleCategory?.let { femaleCategories.addAll(it) }
                    // The index passed to result comes from selectCategory, so it is already
                    // shifted by one.
                    index = selectCategory(currentSelect)
                }
                canLoad.value = true
                result(false, data, index)
            }, {
                canLoad.value = true
                ToastUtils.showShort(it.errMsg)
                result(true, null, 0)
            })
        }
    }

    fun selectCategory(currentSelect: Int = -1) : Int {
        currentCategories.clear()
        if (gender.value == 0) {
            currentCategories.addAll(maleCategories)
        } else {
            currentCategories.addAll(femaleCategories)
        }
        var index = 0
        // With a non-negative currentSelect, the last entry whose categoryId matches wins, and
        // index stays 0 if none matches. With the default -1, gender 0 starts at position 2 and
        // other genders at position 0.
        if (currentSelect >= 0) {
            currentCategories.forEach {
                if (it?.categoryId == currentSelect) {
                    index = currentCategories.indexOf(it)
                }
            }
        } else if (gender.value == 0) {
            index = 2
        }
        // Needs a non-empty list, and at least three entries for the gender 0 default.
        currentCategories[index]?.isChecked = true
        selectedCategory.value = currentCategories[index]
        // Offset by one to line up with getCategoryNames, which puts the whole label first, so
        // position 2 returns 3.
        return index + 1
    }

    fun loadBookList(
        page: Int,
        result: (error: Boolean, data: MainListDataBean<BookStoreBookListBean>?) -> Unit
    ) {
        if (canLoad.value == true) {
            canLoad.value = false
            val categoryId = selectedCategory.value?.categoryId
            launchOnlyResult({
                // Gender 0 is sent as 1 and any other value as 2. The page size is fixed at 10.
                repository.getFilteredBooks(
                    if (gender.value == 0) 1 else 2,
                    categoryId,
                    firstFilter.value,
                    secondFilter.value,
                    thirdFilter.value,
                    page,
                    10
                )
            }, { data ->
                data?.apply {
                    // A null or empty rows list is passed on as null data, not as an error.
                    if (rows.isNullOrEmpty()) {
                        result(false, null)
                    } else {
                        result(false, this)
                    }
                } ?: result(false, null)
            }, {
                result(true, null)
                ToastUtils.showShort(it.errMsg)
            })
        }
    }

    fun getCategoryNames(): Array<String> {
        val list = mutableListOf<String>()
        list.add(ActivityMgr.context.getString(R.string.whole_text))
        // Entry i+1 of the result names currentCategories[i].
        currentCategories.forEach { list.add(it!!.name) }
        return list.toTypedArray()
    }
}
