/*
 * Loads book-store tabs and reading records through the repository and turns each kept tab into a
 * fragment for the page. A tab fetch passes through updateTabs, which filters the list, fills
 * tabList and fragmentList in step and publishes both through pageLiveData. Every callback takes
 * an error flag first: false with the data on success, true with null on failure.
 */
package com.tellefen.home.viewmodel

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.home.adapter.BookStoreViewPageData
import com.tellefen.home.view.BookStoreModulesFragment
import com.tellefen.model.bookstore.BookStoreTabBean
import com.tellefen.model.home.MainListDataBean
import com.tellefen.model.user.UserReadRecordBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.init
import data.repository.book.store.BookStoreRepository

class BookStoreViewModel(private val repository: BookStoreRepository) : BaseViewModel() {

    val pageLiveData = MutableLiveData<BookStoreViewPageData>().init(BookStoreViewPageData())
    val tabList = arrayListOf<BookStoreTabBean>()
    val fragmentList = arrayListOf<Fragment>()
    /**
     * Index in tabList of the id 3 tab, set while its fragment is built; it stays -1 until such a
     * tab is kept and is not reset when a later list drops it.
     */
    var currentTabIndex = -1

    fun getBookStoreTabList(onResult: (Boolean, List<BookStoreTabBean>?) -> Unit) {
        launchOnlyResult(
            block = {
                repository.fetchTabList()
            },
            success = {
                updateTabs(it)
                onResult(false, it)
            },
            error = {
                onResult(true, null)
            }
        )
    }

    fun createTabFragment(bean: BookStoreTabBean): Fragment {
        // A non-empty jumpUrl wins over the id, so such a tab shows the web page even when its id
        // is 1.
        return if (bean.jumpUrl.isNullOrEmpty()) {
            if (bean.id == 1) {
                ARouter.getInstance().build("/app/bookStoreExclusive").navigation() as Fragment
            } else {
                if (bean.id == 3) {
                    // Works only because updateTabs adds the bean to tabList before calling this;
                    // with kept ids 1, 2, 3 the id 3 tab gets index 2.
                    currentTabIndex = tabList.indexOf(bean)
                }
                val fragment = BookStoreModulesFragment()
                fragment.arguments = Bundle().apply {
                    putInt("tabId", bean.id)
                }
                fragment
            }
        } else {
            ARouter.getInstance().build("/app/bookStoreWeb")
                .withString("jumpUrl", bean.jumpUrl)
                .navigation() as Fragment
        }
    }

    fun getUserReadLatelyRecordList(onResult: (Boolean, MainListDataBean<UserReadRecordBean>?) -> Unit) {
        launchOnlyResult(
            block = {
                repository.fetchUserReadRecordList(1, 1)
            },
            success = {
                onResult(false, it)
            },
            error = {
                onResult(true, null)
            }
        )
    }

    fun getUserReadRecordList(
        page: Int,
        size: Int,
        onResult: (Boolean, MainListDataBean<UserReadRecordBean>?) -> Unit
    ) {
        launchOnlyResult(
            block = {
                repository.fetchUserReadRecordList(page, size)
            },
            success = {
                onResult(false, it)
            },
            error = {
                onResult(true, null)
            }
        )
    }

    fun updateTabs(list: List<BookStoreTabBean>?) {
        // Clearing first makes a repeated fetch replace the previous tabs rather than append to
        // them.
        tabList.clear()
        fragmentList.clear()
        list?.forEach {
            // Tabs with these ids are left out; id 3 also for users in group 1001
            if (it.id == 4
                || it.id == 5
                || it.id == 19
                || it.id == 6
                || it.id == 7
                || (AccountBean.userInGroup == 1001
                        && it.id == 3)
            ) {
                return@forEach
            }
            tabList.add(it)
            // Adding to tabList before building the fragment keeps both lists index-aligned and
            // lets createTabFragment find the bean's index.
            fragmentList.add(createTabFragment(it))
        }
        // A new page object receives the entries, so the observed value's lists are separate
        // containers from tabList and fragmentList.
        pageLiveData.value = BookStoreViewPageData().apply {
            tabs.addAll(tabList)
            fragments.addAll(fragmentList)
        }
    }
}
