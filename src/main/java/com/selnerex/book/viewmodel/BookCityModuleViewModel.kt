/*
 * Builds and pages the flat list of display items for one book-city tab, using the repository as
 * its only data source. A refresh loads tab page 1 and replaces `dataList`, and each module
 * becomes banner, category, card or title-books-footer items. Load-more works in two stages: it
 * first appends further tab pages, and once those run out it appends more books of the last
 * default-list module that still has pages. The two methods share the paging fields, so a refresh
 * must run first to seed them. `startLoadMore` and `loadMoreAble` keep only one load-more request
 * running and stop requests once nothing is left.
 */
package com.selnerex.book.viewmodel

import androidx.databinding.ObservableArrayList
import app.bookshelf.data.BookshelfRepository
import com.tellefen.model.EmptyItemBean
import com.tellefen.model.book.BookBriefBean
import com.tellefen.model.recommend.BookCity1With3BookBean
import com.tellefen.model.recommend.BookCity2ColumnsBookBean
import com.tellefen.model.recommend.BookCity3Multiple1BookBean
import com.tellefen.model.recommend.BookCity3Multiple2BookBean
import com.tellefen.model.recommend.BookCityBannerBean
import com.tellefen.model.recommend.BookCityCategoryBean
import com.tellefen.model.recommend.BookCityFooterBean
import com.tellefen.model.recommend.BookCityRankBean
import com.tellefen.model.recommend.BookCityRecommendItemBean
import com.tellefen.model.recommend.BookCityTitleBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.base.launchPagingResult
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.replaceAll

/**
 * `tabId` picks which tab's modules are requested, and it stays fixed for the life of this model.
 */
class BookCityModuleViewModel(private val tabId: Long, private val repository: BookshelfRepository) : BaseViewModel() {

    companion object

    // 用户
    var userSite = AccountBean.userSite

    // 是否还有更多Tab
    var hasMoreTabs = true

    // 单个Module是否有更多
    var hasMoreModules = false

    // 当前加载的moduleId
    private var moduleId: Long = 0

    /**
     * Copied into `itemHeight` of the `EmptyItemBean` placeholder that a refresh shows on an empty
     * tab or a failed request, so the view should set it before calling refresh.
     */
    var emptyMaxHeight = 0

    /**
     * module页码
     */
    private var modulePage = 1

    /**
     * module分页数量
     */
    private var moduleSize = 10

    /**
     * module名称
     */
    private var moduleName = ""

    /**
     * 是否允许加载更多，之前加载过是否加载成功
     */
    var loadMoreAble = true

    /**
     * Tab 页码
     */
    private var tabPage = 1

    /**
     * 加载更多请求中
     */
    var startLoadMore = false

    /**
     * Mixes every bean type built below, in display order; refresh swaps the whole contents and
     * load-more only appends.
     */
    val dataList = ObservableArrayList<Any>()

    /**
     * 当前曝光的推荐项名称
     */
    var recommendNames: List<String> = mutableListOf()
        /**
         * Only `collectRecommendNames` reassigns this, and each call replaces the previous value.
         */
        private set

    /**
     * 根据曝光的item范围 [start] ~ [end]，计算曝光的推荐项数据
     */
    fun collectRecommendNames(start: Int, end: Int) {
        // Names are collected fresh on every call, so a name whose item scrolled out of the range
        // is dropped.
        val list = mutableListOf<String>()
        // The range is inclusive at both ends.
        for (i in start..end) {
            val any = try {
                // Positions outside `dataList` turn into null and are skipped; for example, start
                // 3 and end 7 on a list of 5 only reads positions 3 and 4.
                dataList[i]
            } catch (e: Exception) {
                null
            }
            if (any is BookCityRecommendItemBean) {
                if (any.recommendName.isNotEmpty()) {
                    // A name seen on several items in the range is added once for each item.
                    list.add(any.recommendName)
                    if (!recommendNames.contains(any.recommendName)) {
                        // 新的数据曝光
                    }
                }
            }
        }
        recommendNames = list
    }

    /**
     * 分页读取更多
     */
    fun getDataListLoadMore(onResult: (ok: Boolean) -> Unit) {
        // Blocks overlapping requests, and stops requesting after an empty page, after a finished
        // module, or after a failed refresh.
        if (!loadMoreAble || startLoadMore)
            return

        // While tab pages remain, whole modules are paged; after that, only the saved module's
        // books are paged.
        if (hasMoreTabs) {
            // The page is raised before the request and lowered again on an empty page or a
            // failure; for example, after a refresh, page 2 is asked for and a failure returns the
            // count to 1 so the same page is retried.
            tabPage++
            startLoadMore = true
            launchPagingResult({
                repository.getTabModules(tabId, tabPage, pageSize = 10)
            }, { items, hasNextPage ->
                if (items.isEmpty()) {
                    // An empty page also turns off load-more until the next refresh.
                    tabPage--
                    loadMoreAble = false
                    onResult(false)
                    return@launchPagingResult
                }
                hasMoreTabs = hasNextPage
                val list = mutableListOf<Any>()
                for (module in items.filterNotNull()) {

                    // banner
                    if (!module.bannerList.isNullOrEmpty()) {
                        list.add(BookCityBannerBean(module))
                    }
                    // 分类
                    if (!module.appBookCategoryList.isNullOrEmpty()) {
                        list.add(BookCityCategoryBean(module))
                    }
                    // 书籍
                    var hasModuleNextPage = false
                    // The book rows of the paged response become `bookList`, and the module has
                    // more books when `pages` beats `current`; for example, pages 3 with current 1
                    // gives true, and a missing `pages` counts as 0, which gives false.
                    if (!module.bookPage?.rows.isNullOrEmpty()) {
                        module.bookList = module.bookPage?.rows
                        hasModuleNextPage =
                            module.bookPage?.pages ?: 0 > module.bookPage?.current ?: 0
                    }
                    // A module with no books adds no card, but its banner and category items were
                    // already added above.
                    if (module.bookList.isNullOrEmpty())
                        continue

                    // Each card type is shown only when it has enough books for its layout; for
                    // example, type 6 with 2 books is dropped without any output.
                    when (module.cardType) {
                        // 推荐 1 大 3 小
                        1, 26 -> {
                            val bigModule1 = BookCity1With3BookBean(module)
                            if (bigModule1.books.size >= 4)
                                list.add(bigModule1)
                        }
                        // 榜单
                        2, 10 -> {
                            val rankModule = BookCityRankBean(module)
                            if (rankModule.books.isNotEmpty())
                                list.add(rankModule)
                        }
                        // 三横推荐卡
                        6 -> {
                            val multiple1BookBean = BookCity3Multiple1BookBean(module)
                            if (multiple1BookBean.books.size >= 3)
                                list.add(multiple1BookBean)
                        }
                        // 推荐 6 个宫格
                        12, 22 -> {
                            val multiple2BookBean = BookCity3Multiple2BookBean(module)
                            if (multiple2BookBean.books.size >= 6)
                                list.add(multiple2BookBean)
                        }
                        // 推荐 2 列
                        14 -> {
                            val book2LineModule = BookCity2ColumnsBookBean(module)
                            if (book2LineModule.books.size >= 4)
                                list.add(book2LineModule)
                        }
                        // 默认列表
                        else -> {
                            // title
                            val bookModuleTitle = BookCityTitleBean(module)
                            // Only modules with `isEspecialRecommend` equal to 1 get a "more"
                            // entry on their title.
                            bookModuleTitle.showMore = module.isEspecialRecommend == 1
                            val tmpList = mutableListOf<Any>()
                            tmpList.add(bookModuleTitle)
                            // books
                            module.bookList?.filterNotNull()?.forEach {
                                val book = BookBriefBean(it)
                                // Each book carries the id and name of its title so that item
                                // clicks and exposure stay tied to the module.
                                book.recommendId = bookModuleTitle.recommendId
                                book.recommendName = bookModuleTitle.recommendName
                                tmpList.add(book)
                            }

                            // A title with no books after it is dropped.
                            if (tmpList.size > 1) {
                                // On the last tab page, a module that still has book pages saves
                                // its paging state and gets no footer, so appended books continue
                                // right after its last book; `hasMoreModules` is not reset per
                                // module here, so it keeps its earlier value unless a shown
                                // default list sets it.
                                if (!hasMoreTabs) {
                                    hasMoreModules = hasModuleNextPage
                                    if (hasMoreModules) {
                                        // The saved page is the page already loaded, and module
                                        // load-more raises it before the request; for example,
                                        // current 1 leads to a request for page 2 with the same
                                        // size.
                                        this.modulePage = module.bookPage?.current ?: 0
                                        this.moduleSize = module.bookPage?.size ?: 0
                                        this.moduleId = module.mId ?: 0
                                        this.moduleName = module.mName ?: ""
                                    } else {
                                        tmpList.add(BookCityFooterBean())
                                    }
                                } else {
                                    tmpList.add(BookCityFooterBean())
                                }
                                list.addAll(tmpList)
                            }
                        }
                    }

                }

                // 已经是最后一页且有缺少不全部分
                if (!hasMoreTabs && hasMoreModules) {
                    // The module being continued in place hides its "more" entry, matched as the
                    // first title with `showMore` whose `recommendId` equals the saved `moduleId`.
                    val titleList = list.filterIsInstance<BookCityTitleBean>()
                    titleList.firstOrNull { it.showMore && it.recommendId == moduleId }?.showMore =
                        false
                }

                // Load-more stays allowed while either tab pages or module pages remain.
                loadMoreAble = hasMoreTabs || hasMoreModules
                this.dataList.addAll(list)
                onResult(true)
            }, {
                // A failure restores the page count and leaves load-more on, so the next call
                // retries the same tab page.
                tabPage--
                loadMoreAble = true
                onResult(false)
            }, complete = {
                startLoadMore = false
            })
        } else {
            modulePage++
            startLoadMore = true
            launchPagingResult({
                // Uses the id, page and size saved by the last tab page that had a module with
                // more books.
                repository.getModuleBookList(moduleId = moduleId, pageNum = modulePage, pageSize = moduleSize)
            }, { rows, hasNextPage ->
                hasMoreModules = hasNextPage
                // These books have no title item here, so they are tagged with the saved module id
                // and name.
                for (book in rows.filterNotNull()) {
                    val bookBrief = BookBriefBean(book)
                    bookBrief.recommendId = moduleId
                    bookBrief.recommendName = moduleName
                    this.dataList.add(bookBrief)
                }
                // A footer closes the module once its last page has arrived.
                if (!hasMoreModules)
                    this.dataList.add(BookCityFooterBean())
                // In this branch `hasMoreTabs` is already false, so only the module's paging
                // decides whether load-more continues.
                loadMoreAble = hasMoreTabs || hasMoreModules
                onResult(true)
            }, {
                // A failure closes the module with a footer and turns load-more off, which leaves
                // only a refresh to load more.
                dataList.add(BookCityFooterBean())
                modulePage--

                hasMoreModules = false
                loadMoreAble = hasMoreTabs || hasMoreModules
                onResult(false)
            }, complete = {
                startLoadMore = false
            })
        }

    }

    /**
     * 刷新数据
     */
    fun getDataListRefresh(onResult: (ok: Boolean) -> Unit) {
        // Every paging field goes back to its first-page value before the request; `moduleId` and
        // `moduleName` keep their old values until a module overwrites them.
        startLoadMore = false  // 重置下拉加载更多状态
        loadMoreAble = true     // 重置是否允许加载更多
        tabPage = 1             // 重置tabPage
        hasMoreTabs = true      // 重置是否还有更多
        hasMoreModules = false  // 重置单个Module是否有更多
        modulePage = 1          // 重置module页码
        moduleSize = 10         // 重置module分页数量

        launchPagingResult({
            repository.getTabModules(tabId, tabPage, pageSize = 10)
        }, { items, hasNextPage ->

            val list = mutableListOf<Any>()
            // An empty first page becomes a single placeholder item that fills the height set by
            // the view.
            if (items.isEmpty()) {
                this.hasMoreTabs = false

                val emptyModel = EmptyItemBean()
                emptyModel.itemHeight = emptyMaxHeight
                list.add(emptyModel)
            } else {
                this.hasMoreTabs = hasNextPage
                for (module in items.filterNotNull()) {
                    // Reset for each module, so after the loop this reflects only the last module
                    // on the page, and only when it is a shown default list.
                    hasMoreModules = false
                    // banner
                    if (!module.bannerList.isNullOrEmpty()) {
                        list.add(BookCityBannerBean(module))
                    }
                    // 分类
                    if (!module.appBookCategoryList.isNullOrEmpty()) {
                        list.add(BookCityCategoryBean(module))
                    }
                    // 书籍
                    var hasModuleNextPage = false
                    if (!module.bookPage?.rows.isNullOrEmpty()) {
                        module.bookList = module.bookPage?.rows
                        hasModuleNextPage = module.bookPage?.pages ?: 0 > module.bookPage?.current ?: 0
                    }
                    if (module.bookList.isNullOrEmpty())
                        continue
                    when (module.cardType) {
                        // 推荐 1 大 3 小
                        1, 26 -> {
                            val bigModule1 = BookCity1With3BookBean(module)
                            if (bigModule1.books.size >= 4)
                                list.add(bigModule1)
                        }
                        // 榜单
                        2, 10 -> {
                            val rankModule = BookCityRankBean(module)
                            if (rankModule.books.isNotEmpty())
                                list.add(rankModule)
                        }
                        // 三横推荐卡
                        6 -> {
                            val multiple1BookBean = BookCity3Multiple1BookBean(module)
                            if (multiple1BookBean.books.size >= 3)
                                list.add(multiple1BookBean)
                        }
                        // 推荐 6 个宫格
                        12, 22 -> {
                            val multiple2BookBean = BookCity3Multiple2BookBean(module)
                            if (multiple2BookBean.books.size >= 6)
                                list.add(multiple2BookBean)
                        }
                        // 推荐 2 列
                        14 -> {
                            val book2LineModule = BookCity2ColumnsBookBean(module)
                            if (book2LineModule.books.size >= 4)
                                list.add(book2LineModule)
                        }
                        // 默认列表
                        else -> {
                            // title
                            val bookModuleTitle = BookCityTitleBean(module)
                            bookModuleTitle.showMore = module.isEspecialRecommend == 1
                            val tmpList = mutableListOf<Any>()
                            tmpList.add(bookModuleTitle)
                            // books
                            module.bookList?.filterNotNull()?.forEach {
                                val book = BookBriefBean(it)
                                book.recommendId = bookModuleTitle.recommendId
                                book.recommendName = bookModuleTitle.recommendName
                                tmpList.add(book)
                            }

                            if (tmpList.size > 1) {
                                // Here a footer is always added, and the last one is removed below
                                // if that module will be continued.
                                hasMoreModules = hasModuleNextPage
                                tmpList.add(BookCityFooterBean())
                                // Module paging state is saved only when the first page is also
                                // the last tab page.
                                if (!hasMoreTabs && hasMoreModules) {
                                    this.modulePage = module.bookPage?.current ?: 0
                                    this.moduleSize = module.bookPage?.size ?: 0
                                    this.moduleId = module.mId ?: 0
                                    this.moduleName = module.mName ?: ""
                                }
                                list.addAll(tmpList)
                            }
                        }
                    }

                }
            }

            // 已经是最后一页且有缺少不全部分
            if (!hasMoreTabs && hasMoreModules) {
                // On a final single page whose module has more books, the matching title loses its
                // "more" entry.
                val titleList = list.filterIsInstance<BookCityTitleBean>()
                titleList.firstOrNull { it.showMore && it.recommendId == moduleId }?.showMore =
                    false
                // 如果是最后一个分区的footer需要移除
                if (list.lastOrNull() is BookCityFooterBean) {
                    // The trailing footer is dropped so books from module load-more attach
                    // straight to that module.
                    list.removeAt(list.lastIndex)
                }
            }
            loadMoreAble = hasMoreTabs || hasMoreModules
            // The whole list is replaced, which discards any items appended before.
            this.dataList.replaceAll(list)

            onResult(true)
        }, {
            // Load-more stays off after a failed refresh, so only a successful refresh turns it
            // back on.
            loadMoreAble = false

            val emptyModel = EmptyItemBean()
            emptyModel.itemHeight = emptyMaxHeight
            this.dataList.replaceAll(mutableListOf<Any>(emptyModel))

            onResult(false)
        })
    }

}
