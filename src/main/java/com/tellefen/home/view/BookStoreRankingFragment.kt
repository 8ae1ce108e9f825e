/*
 * Shows a ranked book list with a row of category tabs, pulling pages of books through
 * BookStoreRankingViewModel and rendering them with two binding adapters. A first refresh with no
 * tabs fetches the tab list, builds the tab layout and shows the first page of books. After that,
 * pull-to-refresh, tab selection, setTabId and RefreshEvent all reload page 1 through
 * loadData(true). Load-more moves currentPage forward and calls loadData(false), which appends
 * rows. currentPage and totalPages are shared by every loading path and are rewritten from each
 * successful reply in onBookListLoaded, while browseStartTime times each visible session for an
 * end-of-view report.
 */
package com.tellefen.home.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.common.base.BaseHomeActivity
import com.tellefen.common.base.BaseHomeFragment
import com.selnerex.book.adapter.SingleTypeAdapter
import com.tellefen.common.network.bookstore.request.BookStoreSortBookListRequest
import com.tellefen.common.utils.FragmentUtils
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.home.R
import com.tellefen.home.databinding.BookstoreRankingFragmentBinding
import com.tellefen.home.databinding.BookstoreRankingTabItemBinding
import com.tellefen.home.databinding.CategorySoaringlistItemBinding
import com.tellefen.home.viewmodel.BookStoreRankingViewModel
import com.tellefen.model.bookstore.BookStoreBookListBean
import com.tellefen.model.home.MainListDataBean
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemDecorator
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.image.ImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.ui.visibility.setGone
import app.ui.visibility.setVisible
import app.widget.tab.listener.OnTabSelectListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Registered with ARouter under this path, and acting as the refresh layout's listener, so
 * SmartRefreshLayout calls onRefresh and onLoadMore directly.
 */
@Route(path = "/home/categoryRanking")
class BookStoreRankingFragment : BaseHomeFragment<BookstoreRankingFragmentBinding>(),
    OnRefreshLoadMoreListener {

    private val viewModel by viewModel<BookStoreRankingViewModel>()
    /**
     * Page that was last requested or loaded; it starts at 1 and is overwritten with the server's
     * own page number after each successful reply.
     */
    private var currentPage: Int = 1
    /**
     * Total page count from the last reply; it stays 0 until a reply arrives, so onLoadMore with
     * currentPage 1 finds 1 < 0 false and marks no more data.
     */
    private var totalPages: Int = 0
    private var tabName = ""
    /**
     * True while the host's bottom UI is shown; the scroll listener flips it so that mainScroll
     * fires only when the scroll direction changes.
     */
    var isShowOrHide = true
    /**
     * Start of the current visible session in epoch millis; 0 means no session is open and stops
     * notifyServeBrowseComplete from reporting twice.
     */
    private var browseStartTime: Long = 0

    /**
     * Binds tab items from viewModel.tabList; setTabId refreshes it after the checked tab changes.
     */
    private val mTabAdapter: SingleTypeAdapter<BookStoreSortBookListRequest> by lazy {
        SingleTypeAdapter<BookStoreSortBookListRequest>(
            mContext, R.layout.bookstore_ranking_tab_item, viewModel.tabList
        ).apply {
            setItemPresenter(object :
                ItemClickPresenter<BookStoreSortBookListRequest> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onItemClick(
                    view: View?,
                    item: BookStoreSortBookListRequest
                ) {
                }
            })
            setItemDecorator(object : ItemDecorator {
                override fun decorator(
                    viewHolder: BindingViewHolder<out ViewDataBinding>?,
                    position: Int,
                    viewType: Int
                ) {
                    viewHolder?.run {
                        if (binding is BookstoreRankingTabItemBinding) {
                            val root = (binding as BookstoreRankingTabItemBinding).root
                            if (root.layoutParams is RecyclerView.LayoutParams) {
                                val margin =
                                    root.layoutParams as RecyclerView.LayoutParams
                                // Only the outer tabs get a margin: position 0 gets the offset on
                                // the left, the last index gets it on the right, and every other
                                // item is reset to zero, because holders are recycled. With a
                                // single tab, position 0 wins, so it gets only the left margin.
                                val offset = mContext.resources.getDimensionPixelOffset(R.dimen.px_20)
                                if (position == 0){
                                    margin.setMargins(offset,0,0,0)
                                }else{
                                    if (position == viewModel.tabList.size - 1){
                                        margin.setMargins(0,0,offset,0)
                                    }else{
                                        margin.setMargins(0,0,0,0)
                                    }
                                }
                            }
                            val tab = viewModel.tabList[position]
                            // Prefers the tab's name and falls back to its title when name is null
                            // or empty; setupTabs applies the same rule to the tab layout labels.
                            val tabTitle = if (tab?.name.isNullOrEmpty()) tab?.title else tab?.name
                            (binding as BookstoreRankingTabItemBinding).bookStoreRankingTabText.text = tabTitle
                            (binding as BookstoreRankingTabItemBinding).bookStoreRankingTabText.isSelected =
                                tab?.isCheck?:false
                        }
                    }
                }
            })
        }
    }

    /**
     * Adapter over viewModel.bookList, which onBookListLoaded fills in place, so the adapter and
     * view model share one list.
     */
    private val bookAdapter: SingleTypeAdapter<BookStoreBookListBean> by lazy {
        SingleTypeAdapter<BookStoreBookListBean>(
            mContext, R.layout.category_soaringlist_item, viewModel.bookList
        ).apply {
            setItemPresenter(object : ItemClickPresenter<BookStoreBookListBean> {
                override fun onItemClick(view: View?, item: BookStoreBookListBean) {
                    ARouter.getInstance().build("/reading/core").with(Bundle().apply {
                        putString("bookId", item.bookId)
                    }).navigation()
                    // The reported position is looked up with indexOf in the live list, so it
                    // matches the rank shown only while the list has no equal duplicates.
                    ApplogReportUtils.instance.bookDetailViewClick(
                        item.bookTitle,
                        item.bookId,
                        item.authorName,
                        item.userId,
                        item.category?.site,
                        item.category?.name,
                        viewModel.getSelectedMId(),
                        ApplogReportUtils.PAIHANG_TAB,
                        viewModel.bookList.indexOf(item)
                    )
                }
            })
            setItemDecorator(object : ItemDecorator {
                override fun decorator(
                    viewHolder: BindingViewHolder<out ViewDataBinding>?,
                    position: Int,
                    viewType: Int
                ) {
                    viewHolder?.run {
                        if (binding is CategorySoaringlistItemBinding) {
                            val bean = viewModel.bookList[position]
                            bean.coverUrl?.let {
                                ImageLoader.glideInstance.load((binding as CategorySoaringlistItemBinding).bookStoreSoarBookPic,
                                    it)
                            }
                            // Rank is position plus one. Ranks 1, 2 and 3 each get their own
                            // colour and the rest share one: position 0 shows "1" in color_FA5940,
                            // and position 5 shows "6" in color_333333.
                            val index = (position + 1)
                            (binding as CategorySoaringlistItemBinding).bookStoreSoarBookNum.setTextColor(
                                ContextCompat.getColor(mContext, when (index) {
                                    1 -> R.color.color_FA5940
                                    2 -> R.color.color_FA8247
                                    3 -> R.color.color_FFC44B
                                    else -> R.color.color_333333
                                })
                            )
                            (binding as CategorySoaringlistItemBinding).bookStoreSoarBookNum.text =
                                index.toString()
                            (binding as CategorySoaringlistItemBinding).bookStoreSoarBookName.text =
                                bean.bookTitle
                            (binding as CategorySoaringlistItemBinding).bookStoreSoarBookIntro.text =
                                bean.bookIntro
                            // A missing score is shown as "0.0"; otherwise the score's whole value
                            // is put into the bookstore_num_score_s format string.
                            val score = String.format(
                                bindingView.root.context.getString(R.string.bookstore_num_score_s),
                                if (bean.bookScore == null) "0.0" else bean.bookScore!!.whole.toString()
                            )
                            (binding as CategorySoaringlistItemBinding).bookStoreScore.text = score
                            (binding as CategorySoaringlistItemBinding).bookStoreSoarBookState.text =
                                mContext.getString(if (bean.writingProcess == 1) R.string.main_end_txt else R.string.main_serial_txt)
                            // The category chip is hidden when there is no category name. The free
                            // and sole icons are gone only when their flag equals 0, so any other
                            // value shows them.
                            val sort = bean.category?.name
                            (binding as CategorySoaringlistItemBinding).bookStoreSoarBookSort.text =
                                sort
                            (binding as CategorySoaringlistItemBinding).bookStoreSoarBookSort.setVisible(
                                !sort.isNullOrEmpty()
                            )
                            (binding as CategorySoaringlistItemBinding).bookStoreSoarIsFreeIcon.setGone(
                                bean.isFree == 0
                            )
                            (binding as CategorySoaringlistItemBinding).bookStoreSoarIsSoleIcon.setGone(
                                bean.isSole == 0
                            )
                        }
                    }
                }
            })
        }
    }

    override fun getLayoutId() = R.layout.bookstore_ranking_fragment

    private fun setupTabs() {
        // Labels come from the same name-or-title rule, and the first tab is selected without
        // passing through onTabSelect.
        bindingView.tabLayoutRanking.setTabData(viewModel.tabList.map {
            if (it?.name.isNullOrEmpty()) it?.title else it?.name
        }.toTypedArray())
        bindingView.tabLayoutRanking.setCurrentTab(0, false)
        bindingView.tabLayoutRanking.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Unchecks the previously selected tab before checking the new one, so at most one
                // tab carries isCheck through this path.
                val selectedTab = viewModel.selectedTab.value
                if (selectedTab?.isCheck == true)
                    selectedTab.isCheck = false
                val tab = viewModel.tabList[position]
                tab?.isCheck = true
                viewModel.selectedTab.value = tab
                // Clears rows before reloading, so the failed-refresh branch in loadData sees an
                // empty list and chooses status 5 rather than 4.
                viewModel.bookList.clear()
                loadData(true)
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    override fun initView() {
        // Paired with the unregister in onDestroy; RefreshEvent posts arrive on the main thread at
        // refreshEventBus.
        EventBus.getDefault().register(this)
        bindingView.apply {
            viewModel = this@BookStoreRankingFragment.viewModel
            presenter = this@BookStoreRankingFragment
            lifecycleOwner = this@BookStoreRankingFragment
        }
        bindingView.rankingListRecyclerView.layoutManager =
            LinearLayoutManager(bindingView.rankingListRecyclerView.context)
        bindingView.rankingListRecyclerView.adapter = bookAdapter
        bindingView.rankingSmartRefresh.setOnRefreshLoadMoreListener(this)
        bindingView.rankingListRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (activity as? BaseHomeActivity<*>)?.scrollAnimation(false)
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    (activity as? BaseHomeActivity<*>)?.scrollAnimation(true)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Reports only transitions. Scrolling down (dy > 0) while shown calls
                // mainScroll(false) once and sets isShowOrHide false. Later downward deltas yield
                // null and call nothing until an upward delta (dy < 0) calls mainScroll(true).
                val show: Boolean? = if (dy > 0 && isShowOrHide) {
                    isShowOrHide = false
                    false
                } else if (dy < 0 && !isShowOrHide) {
                    isShowOrHide = true
                    true
                } else {
                    null
                }
                show?.let { (activity as? BaseHomeActivity<*>)?.mainScroll(it) }
            }
        })
    }

    /**
     * Acts only after tabs exist and when tabId differs from the current selection. It checks the
     * first tab whose mId matches, unchecks the old one, moves the tab layout and reloads page 1.
     * The return stops the loop at that first match; an unknown id changes nothing.
     */
    override fun setTabId(tabId: Int, sex: Int) {
        if (viewModel.tabList.isNotEmpty()) {
            if (tabId != viewModel.getSelectedMId()) {
                viewModel.tabList.forEach {
                    if (it?.mId == tabId) {
                        it.isCheck = true
                        val selectedTab = viewModel.selectedTab.value
                        selectedTab?.isCheck = false
                        viewModel.selectedTab.value = it
                        mTabAdapter.notifyDataSetChanged()
                        bindingView.tabLayoutRanking.setCurrentTab(viewModel.tabList.indexOf(it), false)
                        loadData(true)
                        return
                    }
                }
            }
        }
    }

    /**
     * Every entry point resets currentPage to 1 on refresh. Load-more has already raised
     * currentPage before calling here with refresh false.
     */
    override fun loadData(refresh: Boolean) {
        if (refresh) {
            showLoading(); currentPage = 1
            if (viewModel.tabList.isEmpty()) {
                // The tab-list callback ignores isError and passes its data straight to
                // onBookListLoaded, so a failure with null data still sets up tabs from whatever
                // is in tabList and updates the empty view.
                viewModel.getBookStoreRankingTabList { isError, data ->
                    setupTabs()
                    onBookListLoaded(data)
                    dismissLoading()
                }
            } else {
                // A failed reply with no data leaves the current rows in place and only
                // updates the empty view.
                viewModel.getBookStoreModulePageList(currentPage) { isError, data ->
                    if (isError && data == null) {
                        // empty-view status codes as defined by CustomEmptyView
                        bindingView.customEmptyView.emptyStatus = if (viewModel.bookList.isNotEmpty()) 4 else if (isError) 5 else 3
                        bindingView.rankingSmartRefresh.closeHeaderOrFooter()
                    } else {
                        onBookListLoaded(data)
                    }
                    // Loading is dismissed on both success and failure of the page request.
                    dismissLoading()
                }
            }
        } else {
            // Successful replies always go through onBookListLoaded; with null data this changes no
            // rows but updates the empty view. A failed one gives its page back.
            viewModel.getBookStoreModulePageList(currentPage) { isError, data ->
                if (isError) currentPage--
                if (!isError || data != null) {
                    onBookListLoaded(data)
                }
                bindingView.customEmptyView.hide()
                bindingView.rankingSmartRefresh.closeHeaderOrFooter()
            }
        }
        // Sent once per loadData call, on refresh and on paging, as soon as the request is issued
        // and without waiting for its result.
        ApplogReportUtils.instance.pageViewCenterReport(ApplogReportUtils.SHUGUAN_YM, ApplogReportUtils.PAIHANG_TAB)
    }

    /**
     * The server's current and pages values replace the local counters. A reply with current 1
     * replaces all rows, and any other page appends, so a refresh never leaves stale rows behind.
     * With null data only the empty view and the header or footer are updated.
     */
    private fun onBookListLoaded(data: MainListDataBean<BookStoreBookListBean>?) {
        data?.let {
            currentPage = it.current
            totalPages = it.pages
            if (it.current == 1) viewModel.bookList.clear()
            viewModel.bookList.addAll(it.rows)
        }
        // Status 3 appears only on page 1 with no rows; every later page, or any non-empty first
        // page, gives 4.
        bindingView.customEmptyView.emptyStatus = if (currentPage != 1) 4 else if (viewModel.bookList.isNotEmpty()) 4 else 3
        bindingView.rankingSmartRefresh.closeHeaderOrFooter()
    }

    override fun onResume() {
        super.onResume()
        startBrowsing()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        startBrowsing()
        // startBrowsing runs first, so becoming visible opens a session; losing visibility then
        // closes it with a report.
        if (!(userVisibleHint)) {
            notifyServeBrowseComplete()
        }
    }

    fun notifyServeBrowseComplete() {
        if (browseStartTime == 0L) return
        // The duration is sent in whole seconds by integer division, so 65400 ms reports 65 and
        // anything under 1000 ms reports 0.
        val browseLong: Long = System.currentTimeMillis() - browseStartTime
        ApplogReportUtils.instance.pageViewEndReport(ApplogReportUtils.FENLEI_YM,
            ApplogReportUtils.RANKLIST_TAB,
            browseLong / 1000)
        // Resetting to 0 closes the session, so a later onStop after setUserVisibleHint(false)
        // reports nothing more.
        browseStartTime = 0
    }

    override fun onStop() {
        super.onStop()
        notifyServeBrowseComplete()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(refreshEvent: RefreshEvent?) {
        refreshEvent?.let {
            when (it) {
                RefreshEvent.REFRESH_MOUDLES_SEX_LIST -> {
                    // loadData(true) also sets currentPage to 1; only this event type triggers a
                    // reload and all others are ignored.
                    currentPage = 1
                    loadData(true)
                }
                else -> {}
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        currentPage = 1
        loadData(true)
    }

    @SuppressLint("RestrictedApi")
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Paging continues only while the last known page is below the total. Otherwise the footer
        // is finished and marked as having no more data.
        if (currentPage < totalPages) {
            currentPage++
            loadData(false)
        } else bindingView.rankingSmartRefresh.finishLoadMore()?.refreshFooter?.setNoMoreData(true)
    }

    override fun onRefreshData() {
        // Reloads only when tabIndex is not -1, tabs have been loaded and tabIndex differs from
        // AccountBean.userSite.
        if (viewModel.tabIndex != -1 && (viewModel.tabList.isNotEmpty()) && viewModel.tabIndex != AccountBean.userSite) {
            loadData(true)
        }
    }

    fun startBrowsing() {
        // The start time is recorded only when FragmentUtils reports the fragment as visible;
        // otherwise any earlier value is left unchanged.
        if (FragmentUtils.isFragmentVisible(this)) {
            browseStartTime = System.currentTimeMillis()
        }
    }

    override fun scrollAnimation(isScroll: Boolean) {

    }
}
