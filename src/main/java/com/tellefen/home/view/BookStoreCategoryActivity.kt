/*
 * Shows a paged list of books filtered by gender, category, completion state and word-count range,
 * with pull-to-refresh and load-more. The tab listeners write filter values into the view model's
 * LiveData, then call loadData. loadData fetches the category tabs first while the view model has
 * none, and otherwise goes straight to loadBookList. loadBookList requests one page, replaces or
 * extends the view model's bookList that the adapter renders, and stores the page count that
 * onLoadMore checks. The view model's requestEnabled flag must be true for toggleSortPanel to show
 * or hide the state and word-count tabs.
 */
package com.tellefen.home.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widget.tab.listener.OnTabSelectListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selnerex.book.adapter.SingleTypeAdapter
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.home.R
import com.tellefen.home.databinding.BookstoreCategoryActivityBinding
import com.tellefen.home.databinding.BookstoreCommonlistItemBinding
import com.tellefen.home.util.BookStoreListListUtils
import com.tellefen.home.viewmodel.BookStoreSortContentViewModel
import com.tellefen.model.bookstore.BookStoreBookListBean
import com.selnerex.config.activity.BaseBarActivity
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemDecorator
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.AppTool
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import androidx.databinding.ViewDataBinding
import org.koin.android.viewmodel.ext.android.viewModel

@Route(path = "/home/CategoryContent")
class BookStoreCategoryActivity : BaseBarActivity<BookstoreCategoryActivityBinding>(), OnRefreshLoadMoreListener {

    private val viewModel by viewModel<BookStoreSortContentViewModel>()

    private var total = 0
    private var pages = 0
    private var resumeTime: Long = 0
    /**
     * 0 means the state and word-count tabs are visible and 1 means they are hidden; only
     * toggleSortPanel changes it.
     */
    private var sortOpenState = 0 // 筛选打开状态
    /**
     * Taken from the intent and passed to the first category load only; after that callback it is
     * reset to -1, so later loads don't reapply it.
     */
    private var categoryId = -1
    /**
     * One-based page index; every refresh sets it back to 1 before fetching.
     */
    private var currentPage = 1

    private val listAdapter: SingleTypeAdapter<BookStoreBookListBean> by lazy {
        // The adapter is built over viewModel.bookList itself, so the clear and addAll calls in
        // loadBookList are what change the rows it shows.
        val adapter = SingleTypeAdapter(mContext, R.layout.bookstore_commonlist_item, viewModel.bookList)
        adapter.setItemPresenter(object : ItemClickPresenter<BookStoreBookListBean> {
            override fun onItemClick(view: View?, item: BookStoreBookListBean) {
                ARouter.getInstance().build("/reading/core").run {
                    with(Bundle().apply { putString("bookId", item.bookId) })
                    navigation()
                }
                // The reported position comes from indexOf, which gives the index of the first
                // equal item in bookList.
                ApplogReportUtils.instance.bookDetailViewClick(
                    item.bookTitle,
                    item.bookId,
                    item.authorName,
                    item.userId,
                    item.category?.site,
                    item.category?.name,
                    0,
                    ApplogReportUtils.PAIHANG_TAB,
                    viewModel.bookList.indexOf(item)
                )
            }
        })
        adapter.setItemDecorator(object : ItemDecorator {
            override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, type: Int) {
                (holder?.binding as? BookstoreCommonlistItemBinding)?.apply {
                    BookStoreListListUtils.bindItem(this, position, 2)
                }
            }
        })
        return@lazy adapter
    }

    private val stateTabTitles: Array<String> by lazy {
        arrayOf(
            mContext.getString(R.string.whole_text), mContext.getString(R.string.main_end_txt),
            mContext.getString(R.string.main_serial_txt)
        )
    }

    /**
     * Parallel to stateTabTitles: tab 0 gives null (no completion filter), tab 1 gives 1 and tab 2
     * gives 0.
     */
    private val stateTabValues = arrayListOf<Int?>(null, 1, 0)
    private val numberTabTitles: Array<String> by lazy {
        arrayOf(
            mContext.getString(R.string.whole_text), mContext.getString(R.string.less_100000_words_text),
            mContext.getString(R.string.words_100000_300000_text), mContext.getString(R.string.words_300000_500000_text),
            mContext.getString(R.string.words_500000_1000000_text),
            mContext.getString(R.string.words_1000000_2000000_text),
            mContext.getString(R.string.more_than_two_million_words_text)
        )
    }
    /**
     * Word-count boundaries, one per tab in numberTabTitles; the number tab listener reads each
     * range from two neighbouring entries.
     */
    private val numberTabValues = arrayListOf<Int?>(0, 100000, 300000, 500000, 1000000, 2000000, 100000000)

    override fun getLayoutId(): Int = R.layout.bookstore_category_activity

    override fun initView() {
        bindingView.viewModel = viewModel
        bindingView.presenter = this
        bindingView.lifecycleOwner = this

        setTitleContent(0, getString(R.string.tellefen_category))

        val type = intent.getIntExtra("type", 0)
        categoryId = intent.getIntExtra("id", -1)

        // Picks the gender tab index: type 0 uses tab 1 when AccountBean.userSite is 2 and tab 0
        // otherwise, type 2 uses tab 1, and any other type uses tab 0.
        viewModel.genderType.value =
            if (type == 0) {
                if (AccountBean.userSite == 2) 1 else 0
            } else if (type == 2) 1 else 0

        bindingView.categoryList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        bindingView.categoryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Starting a drag collapses the filter rows when they are visible, and leaves them
                // alone when they are already hidden.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (sortOpenState == 0) {
                        toggleSortPanel()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        bindingView.smartRefresh.setOnRefreshLoadMoreListener(this)

        bindingView.genderTabs.run {
            setTabData(arrayOf(getString(R.string.male_frequency_text), getString(R.string.female_frequency_text)))
            // The non-null assertion holds because genderType was assigned just above.
            setCurrentTab(viewModel.genderType.value!!, false)
        }

        bindingView.genderTabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Switching gender rebuilds the category tabs and resets category, state and
                // word-count filters to their first tab before a single refresh, so no stale
                // filter from the old gender reaches the request.
                viewModel.genderType.value = position
                viewModel.selectCategory()
                bindingView.categoryTabs.setTabData(viewModel.getCategoryNames())
                bindingView.categoryTabs.setCurrentTab(0, false)
                viewModel.selectedCategory.value = null
                bindingView.stateTabs.setCurrentTab(0, false)
                (viewModel.finishedStatus as MutableLiveData<Int?>).value = stateTabValues[0]
                bindingView.numberTabs.setCurrentTab(0, false)
                viewModel.updateStatus.value = null
                viewModel.wordCountRange.value = null
                loadData(true)
            }

            override fun onTabReselect(position: Int) {
            }

        })

        bindingView.categoryTabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tab 0 stands for no category and tab n maps to currentCategories[n - 1]; the
                // request is only repeated when the selection actually changes, otherwise the
                // method returns without loading.
                if (position == 0 && viewModel.selectedCategory.value != null) {
                    viewModel.selectedCategory.value = null
                } else if (position != 0 && (viewModel.selectedCategory.value == null || (viewModel.selectedCategory.value!!.categoryId != viewModel.currentCategories[position - 1].categoryId))) {
                    viewModel.selectedCategory.value = viewModel.currentCategories[position - 1]
                } else return

                loadData(true)

            }

            override fun onTabReselect(position: Int) {
            }

        })

        bindingView.stateTabs.apply {
            setTabData(stateTabTitles)
            setCurrentTab(0, false)
        }

        bindingView.stateTabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                (viewModel.finishedStatus as MutableLiveData<Int?>).value = stateTabValues[position]
                // State changes only reload once categories exist; before that, the value is just
                // stored for the first load to use.
                if (viewModel.currentCategories.size > 0) {
                    loadData(true)
                }
            }

            override fun onTabReselect(position: Int) {
            }

        })

        bindingView.numberTabs.apply {
            setTabData(numberTabTitles)
            setCurrentTab(0, false)
        }

        bindingView.numberTabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tab p uses numberTabValues[p - 1] as updateStatus and numberTabValues[p] as
                // wordCountRange; for example tab 2 gives 100000 and 300000, and tab 0 clears
                // both.
                viewModel.updateStatus.value = if (position == 0) null else numberTabValues[position - 1]
                viewModel.wordCountRange.value = if (position == 0) null else numberTabValues[position]
                if (viewModel.currentCategories.size > 0) {
                    loadData(true)
                }
            }

            override fun onTabReselect(position: Int) {
            }

        })
    }

    /**
     * A refresh with no categories yet fetches them first and loads books only from inside that
     * callback; otherwise books load right away for the current page.
     */
    override fun loadData(refresh: Boolean) {
        if (refresh) {
            currentPage = 1
            val result = viewModel.currentCategories
            if (result.isEmpty()) {
                viewModel.loadCategoryTabs(categoryId) { error, categories, defaultIndex ->
                    if (categoryId >= 0) {
                        // Clears the intent category whether or not the request failed, so a retry
                        // starts without it.
                        categoryId = -1
                    }
                    // On error the panel, tabs and book list stay untouched and nothing is
                    // fetched.
                    if (error) {
                        return@loadCategoryTabs
                    }
                    toggleSortPanel()
                    bindingView.categoryTextView.visibility = View.VISIBLE
                    bindingView.categoryTabs.setTabData(viewModel.getCategoryNames())
                    // The default category tab is applied after a 500 ms delay instead of right
                    // after setTabData.
                    bindingView.categoryTabs.postDelayed({ bindingView.categoryTabs.setCurrentTab(defaultIndex, false) }, 500)
                    loadBookList()
                }
                ApplogReportUtils.instance.pageViewCenterReport(ApplogReportUtils.SHUGUAN_YM, "category_tab")
            } else {
                loadBookList()
                // Reapplies the currently selected category tab without an animation after the
                // list request starts.
                bindingView.categoryTabs.setCurrentTab(bindingView.categoryTabs.currentTab, false)
            }
        } else {
            loadBookList()
        }

    }

    override fun onClick(view: View?) {
        super.onClick(view)
        view ?: return
        AppTool.singleClick(view) {
            when (view.id) {
                R.id.sortTabState -> {
                    toggleSortPanel()
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Paging stops at the page count from the last response; for example with pages = 3 and
        // currentPage = 3 the footer is marked as having no more data and nothing is fetched.
        if (currentPage < pages) {
            currentPage++
            loadData(false)
        } else {
            bindingView.smartRefresh.finishLoadMore()?.refreshFooter?.setNoMoreData(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // loadData(true) sets the page to 1 as well; this assignment keeps it reset before that
        // call.
        currentPage = 1
        loadData(true)
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()

        if (resumeTime != 0L) {
            // Integer division truncates to whole seconds, so a 2.9 s visit reports 2.
            val duration: Long = (System.currentTimeMillis() - resumeTime) / 1000
            ApplogReportUtils.instance.pageViewEndReport(
                ApplogReportUtils.FENLEI_YM, ApplogReportUtils.RANKLIST_TAB,
                duration
            )

            // Zeroing the start time stops a second onStop without an onResume in between from
            // reporting again.
            resumeTime = 0L
        }
    }

    private fun setCurrentPage(current: Int) {
        this.currentPage = current
    }

    private fun setPageCount(pages: Int) {
        this.pages = pages
    }

    private fun setTotalCount(total: Int) {
        this.total = total
    }

    private fun toggleSortPanel() {
        // The toggle runs only while requestEnabled is true, and it lowers the flag for its own
        // duration before raising it again at the end.
        if (viewModel.requestEnabled.value == true) {
            viewModel.requestEnabled.value = false
            // From state 0 it hides the two filter rows and shows bookstore_open_txt with the down
            // icon; from state 1 it shows them again with bookstore_close_txt and the up icon.
            if (sortOpenState == 0) {
                sortOpenState = 1
                bindingView.categoryTextView.text = mContext.getString(R.string.bookstore_open_txt)
                bindingView.categoryTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    R.drawable.bookstore_down_icon, 0
                )
                bindingView.stateTabs.visibility = View.GONE
                bindingView.numberTabs.visibility = View.GONE
            } else {
                sortOpenState = 0
                bindingView.categoryTextView.text = mContext.getString(R.string.bookstore_close_txt)
                bindingView.categoryTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    R.drawable.bookstore_up_icon, 0
                )
                bindingView.stateTabs.visibility = View.VISIBLE
                bindingView.numberTabs.visibility = View.VISIBLE
            }
            viewModel.requestEnabled.value = true
        }
    }

    private fun loadBookList() {
        // On success the first page replaces bookList and later pages append to it, and the page
        // number and count are taken from the response. A failed later page moves currentPage back
        // by one, so the next load-more asks for the same page again.
        viewModel.fetchBookList(currentPage) { isError, result ->
            if (!isError) {
                if (currentPage == 1) {
                    viewModel.bookList.clear()
                }
                result?.let {
                    setCurrentPage(it.current)
                    setPageCount(it.pages)
                    setTotalCount(it.total)
                    viewModel.bookList.addAll(it.rows)
                }
            } else if (currentPage > 1) currentPage--
            bindingView.emptyView.emptyStatus = if (!isError && currentPage == 1 && viewModel.bookList.isEmpty()) 3 else 4
            bindingView.smartRefresh.closeHeaderOrFooter()
            viewModel.requestEnabled.value = true
        }
    }
}
