/*
 * Shows a paged, filterable list of books, chosen by gender, category, completion status and word
 * count, with pull-to-refresh and load-more. `initView` binds the adapter to `viewModel.bookList`
 * and wires each tab bar. Each tab bar writes its filter into the view model and then calls
 * `loadData`. `loadData` fetches the category tabs first if none are held yet, then calls
 * `loadBookList`, which fills `bookList` one page at a time. `mPageNum`, `mPages` and the view
 * model's `canLoad` flag are shared across these callbacks. Browse time from `onResume` to
 * `onStop` is reported once per interval.
 */
package com.tellefen.home.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.common.base.BaseHomeActivity
import com.tellefen.common.base.BaseHomeFragment
import com.selnerex.book.adapter.SingleTypeAdapter
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.home.R
import com.tellefen.home.databinding.BookstoreCategoryFragmentBinding
import com.tellefen.home.databinding.BookstoreCommonlistItemBinding
import com.tellefen.home.util.BookStoreListListUtils
import com.tellefen.home.viewmodel.BookStoreSortViewModel
import com.tellefen.model.bookstore.BookStoreBookListBean
import com.tellefen.model.home.CategoryTabItemBean
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.widget.tab.OnTabSelectListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.viewmodel.ext.android.viewModel

@Route(path = "/home/categorySort")
class BookStoreCategoryFragment : BaseHomeFragment<BookstoreCategoryFragmentBinding>(),
    ItemClickPresenter<Any>, OnRefreshLoadMoreListener {
    /**
     * Total row count copied from the last successful page response.
     */
    private var total = 0
    /**
     * Page count from the last response; `onLoadMore` compares `mPageNum` against it. While it is
     * still 0, load-more only marks the footer as having no more data.
     */
    var mPages: Int = 0
    /**
     * Epoch millis set in `onResume`; 0 means no open browse interval, so nothing is reported.
     */
    private var browseStartTime: Long = 0
    /**
     * Dragging the list collapses the tabs only while this is 0, so an already collapsed bar stays
     * as it is.
     */
    private var sortExpanded = 0 // 0 = filter tabs shown, 1 = filter tabs hidden
    val viewModel: BookStoreSortViewModel by viewModel()
    /**
     * Last direction sent to the activity's `mainScroll`, so it is called once per change of
     * direction rather than on every scroll event.
     */
    var isShowOrHide = true
    /**
     * Passed to `loadCategoryTabs`; any value of 0 or more is cleared back to -1 once that call
     * answers.
     */
    private var selectedTab = -1
    /**
     * 1-based page to request; a successful response overwrites it with the server's `current`
     * page.
     */
    var mPageNum = 1

    /**
     * A click opens the reader with the book's id, then reports the click with the item's index in
     * `bookList` at that moment.
     */
    val listAdapter: SingleTypeAdapter<BookStoreBookListBean> by lazy {
        SingleTypeAdapter(mContext, R.layout.bookstore_commonlist_item, viewModel.bookList).apply {
            setItemPresenter(object : ItemClickPresenter<BookStoreBookListBean> {
                override fun onItemClick(view: View?, item: BookStoreBookListBean) {
                    ARouter.getInstance()
                        .build("/reading/core")
                        .with(
                            Bundle().apply {
                                putString("bookId", item.bookId)
                            }
                        )
                        .navigation()

                    // applog: 上报书籍详情
                    ApplogReportUtils.instance.bookDetailViewClick(
                        item.bookTitle,
                        item.bookId,
                        item.authorName,
                        item.userId,
                        item.category?.site,
                        item.category?.name,
                        0,
                        ApplogReportUtils.PAIHANG_TAB,
                        viewModel.bookList.indexOf(item),
                    )
                }
            })
            // Only `BookstoreCommonlistItemBinding` rows are bound; every other binding type is
            // left untouched, and 2 is passed as a fixed argument.
            setItemDecorator { holder, position, _ ->
                holder?.binding?.let { binding ->
                    if (binding is BookstoreCommonlistItemBinding) {
                        BookStoreListListUtils.bindItem(
                            binding,
                            position,
                            2
                        )
                    }
                }
            }
        }
    }

    /**
     * Parallel to `statusFilters`: the title at tab position i selects the filter at index i.
     */
    private val statusTitles by lazy {
        arrayOf(
            mContext.getString(R.string.whole_text),
            mContext.getString(R.string.main_end_txt),
            mContext.getString(R.string.main_serial_txt)
        )
    }

    /**
     * A null entry means no status filter. For example, tab 1 sets `firstFilter` to 1 and tab 2
     * sets it to 0.
     */
    private val statusFilters = arrayListOf<Int?>(
        null,  // Whole
        1,     // End
        0      // Serial
    )

    /**
     * Seven titles; position 0 is "whole" and each later position p covers the range from
     * `wordCountValues[p-1]` to `wordCountValues[p]`.
     */
    private val wordCountTitles by lazy {
        arrayOf(
            mContext.getString(R.string.whole_text),
            mContext.getString(R.string.less_100000_words_text),
            mContext.getString(R.string.words_100000_300000_text),
            mContext.getString(R.string.words_300000_500000_text),
            mContext.getString(R.string.words_500000_1000000_text),
            mContext.getString(R.string.words_1000000_2000000_text),
            mContext.getString(R.string.more_than_two_million_words_text)
        )
    }

    /**
     * Range bounds for the word-count tabs. Tab 2 gives 100000 to 300000, and tab 6 gives 2000000
     * up to the last value, 100000000.
     */
    private val wordCountValues = arrayListOf(
        0, 100000, 300000, 500000, 1000000, 2000000, 100000000
    )

    override fun getLayoutId(): Int = R.layout.bookstore_category_fragment

    override fun initView() {
        // Registered here and unregistered in `onDestroy`, so `refreshEventBus` receives events
        // for the fragment's whole life.
        EventBus.getDefault().register(this)
        bindingView.viewModel = viewModel
        bindingView.presenter = this
        bindingView.lifecycleOwner = this

        // Gender index is 1 when `userSite` is 2 and 0 otherwise; it also selects the initial
        // gender tab below.
        viewModel.gender.value = if (AccountBean.userSite == 2) 1 else 0

        val recyclerView = bindingView.categoryList
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = listAdapter

        // When a drag starts or the list comes to rest, the activity's `scrollAnimation` is told
        // which one happened. A drag also collapses the filter tabs if they are expanded.
        bindingView.categoryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (activity as? BaseHomeActivity<*>)?.scrollAnimation(false)
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    (activity as? BaseHomeActivity<*>)?.scrollAnimation(true)
                    if (sortExpanded == 0) {
                        toggleSortTab()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Yields null when the direction has not changed. For example, the first `dy > 0`
                // gives false and clears the flag, and further `dy > 0` events give null, so the
                // activity is not called again.
                val isShow = when {
                    dy > 0 && isShowOrHide -> {
                        isShowOrHide = false
                        false
                    }
                    dy < 0 && !isShowOrHide -> {
                        isShowOrHide = true
                        true
                    }
                    else -> null
                }

                isShow?.let {
                    (activity as? BaseHomeActivity<*>)?.mainScroll(it)
                }
            }
        })

        bindingView.smartRefresh.setOnRefreshLoadMoreListener(this)

        // Gender tabs: Male/Female
        val genderTitles = arrayOf(getString(R.string.male_frequency_text), getString(R.string.female_frequency_text))
        bindingView.genderTabs.setTabData(genderTitles)
        // Non-null because gender was assigned above in this method.
        val savedGender = viewModel.gender.value!!
        bindingView.genderTabs.setCurrentTab(savedGender, false)
        bindingView.genderTabs.setOnTabSelectListener(object : OnTabSelectListener {
            // A gender change rebuilds the category tabs and returns category, status and word
            // count to position 0. It clears the matching view-model filters so the UI and the
            // query agree, then reloads from page 1.
            override fun onTabSelect(position: Int) {
                viewModel.gender.value = position
                // Reset all sub-tabs before reloading
                viewModel.selectCategory()
                bindingView.categoryTabs.setTabData(viewModel.getCategoryNames())
                bindingView.categoryTabs.setCurrentTab(0, false)
                viewModel.selectedCategory.value = null
                bindingView.stateTabs.setCurrentTab(0, false)
                (viewModel.firstFilter as MutableLiveData<Int?>).value = statusFilters[0]
                bindingView.numberTabs.setCurrentTab(0, false)
                viewModel.secondFilter.value = null
                viewModel.thirdFilter.value = null
                loadData(true)
            }
            override fun onTabReselect(position: Int) {}
        })

        // Category tabs: position 0 clears the category filter
        bindingView.categoryTabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tab position p maps to `currentCategories[p-1]`, because position 0 means all
                // categories. Choosing the category that is already active returns without a
                // reload.
                if (position == 0 && viewModel.selectedCategory.value == null) return
                if (position != 0 && viewModel.selectedCategory.value?.categoryId == viewModel.currentCategories[position - 1].categoryId) return
                viewModel.selectedCategory.value = if (position == 0) null else viewModel.currentCategories[position - 1]
                loadData(true)
            }
            override fun onTabReselect(position: Int) {}
        })

        // State/Number tabs: fixed filter options
        bindingView.stateTabs.setTabData(statusTitles)
        bindingView.stateTabs.setCurrentTab(0, false)
        bindingView.stateTabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                (viewModel.firstFilter as MutableLiveData<Int?>).value = statusFilters[position]
                // The status is stored either way, but a reload happens only once categories
                // exist; otherwise the next load picks the filter up.
                if (viewModel.currentCategories.isNotEmpty()) {
                    loadData(true)
                }
            }
            override fun onTabReselect(position: Int) {}
        })

        bindingView.numberTabs.setTabData(wordCountTitles)
        bindingView.numberTabs.setCurrentTab(0, false)
        bindingView.numberTabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tab 0 clears both bounds. Tab 3 sets `secondFilter` to 300000 and `thirdFilter`
                // to 500000.
                viewModel.secondFilter.value = if (position == 0) null else wordCountValues[position - 1]
                viewModel.thirdFilter.value = if (position == 0) null else wordCountValues[position]
                if (viewModel.currentCategories.isNotEmpty()) {
                    loadData(true)
                }
            }
            override fun onTabReselect(position: Int) {}
        })
    }

    /**
     * The empty-view status starts at 4. On success, page 1 first clears the list and then appends
     * the rows. On error, `mPageNum` is stepped back if above 1, undoing the increment made in
     * `onLoadMore` so the same page can be requested again. Every outcome closes the refresh
     * header or footer and sets `canLoad` back to true.
     */
    fun loadBookList() {
        viewModel.loadBookList(mPageNum) { error, response ->
            var status = 4
            if (!error) {
                if (mPageNum == 1) {
                    viewModel.bookList.clear()
                }
                response?.let {
                    // The server's page numbers replace the local ones, so later load-more checks
                    // follow the response.
                    mPageNum = response.current
                    mPages = response.pages
                    total = response.total
                    viewModel.bookList.addAll(response.rows)
                }

                // Checked after `mPageNum` may have been overwritten; an empty first page sets
                // status 3.
                if (mPageNum == 1) {
                    if (viewModel.bookList.isNullOrEmpty()) {
                        status = 3
                    }
                }

            } else if (mPageNum > 1) mPageNum--
            bindingView.emptyView.emptyStatus = status
            bindingView.smartRefresh.closeHeaderOrFooter()
            viewModel.canLoad.value = true
        }
    }

    override fun onRefreshData() {
        // 获取账号设置信息
        val userSite = AccountBean.userSite
        val userGender = viewModel.gender.value
        if (userGender?.toInt() != userSite) {
            return
        }

    }

    /**
     * Flips `sortExpanded` together with the label, arrow icon and visibility of the status and
     * word-count tabs. Nothing happens unless `canLoad` is true. The flag is cleared during the
     * flip and set back afterwards.
     */
    private fun toggleSortTab() {
        if (viewModel.canLoad.value == true) {
            viewModel.canLoad.value = false
            if (sortExpanded == 0) {
                // Collapse - hide the filter tabs and offer to open them
                sortExpanded = 1
                bindingView.categoryTextView.text = mContext.getString(R.string.bookstore_open_txt)
                bindingView.categoryTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bookstore_down_icon, 0)
                bindingView.stateTabs.visibility = View.GONE
                bindingView.numberTabs.visibility = View.GONE
            } else {
                // Expand - show the filter tabs and offer to close them
                sortExpanded = 0
                bindingView.categoryTextView.text = mContext.getString(R.string.bookstore_close_txt)
                bindingView.categoryTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bookstore_up_icon, 0)
                bindingView.stateTabs.visibility = View.VISIBLE
                bindingView.numberTabs.visibility = View.VISIBLE
            }
            viewModel.canLoad.value = true
        }
    }

    /**
     * Clicks pass through `AppTool.singleClick`; only `sortTabState` is handled, and it toggles
     * the filter tabs.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        view?.run {
            AppTool.singleClick(this) {
                when (id) {
                    R.id.sortTabState -> toggleSortTab()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only `CategoryTabItemBean` items respond: they open the category content screen with the
     * item's site and category id.
     */
    override fun onItemClick(view: View?, item: Any) {
        view?.run {
            AppTool.singleClick(this) {
                if (item is CategoryTabItemBean) {
                    ARouter.getInstance()
                        .build("/home/CategoryContent")
                        .withInt("type", item.site)
                        .withInt("id", item.categoryId)
                        .navigation(mContext)
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is advanced before the request; if `loadBookList` fails, it steps the
        // number back. Once the last page is reached, the footer is finished and marked as having
        // no more data.
        if (mPageNum < mPages) {
            mPageNum++
            loadData(false)
        } else {
            bindingView.smartRefresh.finishLoadMore()?.refreshFooter?.setNoMoreData(true)
        }
    }

    /**
     * Pull-to-refresh always restarts from page 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPageNum = 1
        loadData(true)
    }

    /**
     * A refresh resets to page 1. If no categories are loaded, the tabs are fetched first and the
     * book request waits for that callback, so a failed category load shows no books. The
     * page-view report is sent on that branch whatever the result.
     */
    override fun loadData(refresh: Boolean) {
        if (refresh) {
            mPageNum = 1

            if (viewModel.currentCategories.isNullOrEmpty()) {
                viewModel.loadCategoryTabs(selectedTab) { error, response, firstVisibleCategoryIndex ->
                    if (selectedTab >= 0) {
                        selectedTab = -1
                    }
                    if (!error) {
                        // Flips the filter tabs, subject to the `canLoad` guard in
                        // `toggleSortTab`, and shows the category label once tabs exist.
                        toggleSortTab()
                        bindingView.categoryTextView.visibility = View.VISIBLE
                        bindingView.categoryTabs.setTabData(viewModel.getCategoryNames())
                        // The initial category index returned by the view model is applied 500 ms
                        // after the tab data is set.
                        bindingView.categoryTabs.postDelayed({
                            bindingView.categoryTabs.setCurrentTab(firstVisibleCategoryIndex, false)
                        }, 500)
                        loadBookList()
                    }
                }
                ApplogReportUtils.instance.pageViewCenterReport(
                    ApplogReportUtils.SHUGUAN_YM,
                    "category_tab"
                )
            } else {
                loadBookList()
                // Reapplies the tab that is already selected, without a reload of its own.
                bindingView.categoryTabs.setCurrentTab(bindingView.categoryTabs.currentTab, false)
            }
        } else {
            loadBookList()
        }
    }

    /**
     * Runs on the main thread. Only `REFRESH_MOUDLES_SEX_LIST` reloads from page 1; a null event
     * or any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(event: RefreshEvent?) {
        event?.let { it ->
            when (it) {
                RefreshEvent.REFRESH_MOUDLES_SEX_LIST -> {
                    mPageNum = 1
                    loadData(true)
                }
                else -> {
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Opens a browse interval each time the fragment resumes.
        browseStartTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // Closes the interval on every stop; the guard in `notifyServeBrowseComplete` keeps a
        // second stop without a resume in between from reporting again.
        notifyServeBrowseComplete()
    }

    fun notifyServeBrowseComplete() {
        if (browseStartTime == 0L) {
            return
        }
        // Whole seconds by integer division. For example, 4,500 ms reports 4.
        val duration = (System.currentTimeMillis() - browseStartTime) / 1000
        ApplogReportUtils.instance.pageViewEndReport(
            ApplogReportUtils.FENLEI_YM,
            ApplogReportUtils.RANKLIST_TAB,
            duration
        )
        // Resetting to 0 marks the interval as reported.
        browseStartTime = 0
    }

    override fun scrollAnimation(hide: Boolean) {
    }
}
