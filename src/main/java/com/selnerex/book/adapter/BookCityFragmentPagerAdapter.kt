/*
 * Builds the fragment pages of a tabbed pager from tab descriptions, resolving each tab's fragment
 * through an ARouter path once, while constructing. tabContentType 1, 2 and 3 choose different
 * routes and arguments; any other type, or a route that yields no Fragment, adds no page, so
 * fragments can be shorter than tabInfoList. refreshData passes a refresh to every page that is a
 * BaseHomeFragment. Page titles come from tabInfoList at the same index as the fragment.
 */
package com.selnerex.book.adapter

import android.os.Bundle
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.common.base.BaseHomeFragment
import com.tellefen.model.recommend.BookCityTabBean

class BookCityFragmentPagerAdapter(
    tabInfoList: ObservableList<BookCityTabBean>,
    fm: FragmentManager,
    behavior: Int = FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) : FragmentPagerAdapter(fm,behavior) {

    /**
     * Filled only in init, so assigning a new tabInfoList later does not change the pages.
     */
    private val fragments = mutableListOf<Fragment>()
    var tabInfoList = tabInfoList

    init {
        for(tab in this.tabInfoList){
            when (tab.tabContentType) {
                // Type 1 routes with no arguments.
                1 -> {
                    (ARouter.getInstance()
                        .build("/app/bookStoreExclusive")
                        .navigation() as? Fragment)?.let {
                        fragments.add(it)
                    }
                }
                2 -> {
                    (ARouter.getInstance()
                        .build("/book/book_city_module_tab")
                        .with(Bundle().apply {
                            // Type 2 receives the tab id narrowed from Long to Int.
                            putInt("tabId",tab.id.toInt())
                        })
                        .navigation() as? Fragment)?.let {
                        fragments.add(it)
                    }
                }
                3 -> {
                    (ARouter.getInstance()
                        .build("/book/book_city_web_tab")
                        .with(Bundle().apply {
                            // Type 3 receives the id as a Long together with the tab's webUrl.
                            putLong("tabId",tab.id)
                            putString("webUrl",tab.webUrl)
                        })
                        .navigation() as? Fragment)?.let {
                        fragments.add(it)
                    }
                }
            }
        }

    }

    fun refreshData(){
        for(fragment in fragments){
            if(fragment is BaseHomeFragment<*>){
                fragment.onRefreshData()
            }
        }
    }

    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int): CharSequence = tabInfoList[position].selectTitle

    /**
     * Clamps the position into the fragment list: with three fragments, position 5 returns the
     * fragment at index 2.
     */
    override fun getItem(position: Int) = fragments[position.coerceAtLeast(0).coerceAtMost(fragments.lastIndex)]

}
