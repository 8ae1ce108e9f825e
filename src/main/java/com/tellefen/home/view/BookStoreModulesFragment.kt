/*
 * Shows one book-store tab as a multi-type RecyclerView list whose rows are module beans held in
 * mViewModel.items. loadData picks the request to make: a refresh resets the paging counters, page
 * numbers up to minPages fetch the module list through loadTabData, and higher page numbers go to
 * loadMoreBooks, which appends books to a single row. Modules that allow "change batch" keep a
 * per-tab map of module id to page in MMKVUserManager; saveChangePageMap writes that map, and
 * onChangeBatch and loadBookList read and update it. Page 1 of tabs 2 and 3 is cached so it can be
 * shown after a failed load. EventBus is registered in initView and unregistered in onDestroy, and
 * browsing time is measured between startBrowsing and notifyServeBrowseComplete.
 */
package com.tellefen.home.view

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.common.base.BaseHomeActivity
import com.tellefen.common.base.BaseHomeRefreshFragment
import com.selnerex.read.adapter.MultiTypeAdapter
import com.tellefen.common.utils.FragmentUtils
import com.tellefen.common.utils.JsonUtils
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.home.R
import com.tellefen.home.databinding.BookstoreBannerImageItemBinding
import com.tellefen.home.databinding.BookstoreBannerItemBinding
import com.tellefen.home.databinding.BookstoreCardrecommendViewpagerItemBinding
import com.tellefen.home.databinding.BookstoreCategoryListBinding
import com.tellefen.home.databinding.BookstoreTitleChangeListItemBinding
import com.tellefen.home.databinding.BookstoreTitleLevelListItemBinding
import com.tellefen.home.databinding.BookstoreTitleMoreListItemBinding
import com.tellefen.home.databinding.BookstoreTitleSexselectListItemBinding
import com.tellefen.home.databinding.BookstoreTitleSoarListItemBinding
import com.tellefen.home.databinding.ReaderItemBookStoreGalleryBinding
import com.tellefen.home.util.BannerJumpUtils
import com.tellefen.home.util.BookStoreListListUtils
import com.tellefen.home.util.HomeParam
import com.tellefen.home.viewmodel.HomeMoudulesViewModel
import com.tellefen.model.bookstore.BookStoreBookListBean
import com.tellefen.model.home.MainListDataBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemDecorator
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.config.tool.manager.MMKVUserManager
import com.selnerex.widget.cardBanner.CardBanner
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The class is registered with ARouter under this path. As the ItemClickPresenter, it receives the
 * adapter's item clicks in onItemClick.
 */
@Route(path = "/home/bookStoreModules")
class BookStoreModulesFragment :
    BaseHomeRefreshFragment<HomeMoudulesViewModel, Unit, Unit>(HomeMoudulesViewModel::class),
    ItemClickPresenter<Any> {
    /**
     * Set by the bindBanner callback once a banner row is bound, and null before that, so every
     * autoplay call uses a safe call. Scrolling, resume, pause, stop and hide all start or stop
     * its autoplay.
     */
    private var mCardBanner: CardBanner? = null

    /**
     * 是否有话题
     */
    private var hasSexItemData: Boolean = false
    /**
     * Adapter position of the row whose book list loadBookList replaces. Both onSexSelected and
     * onChangeBatch set it before they request data.
     */
    private var sexItemPosition = 0
    /**
     * loadMoreBooks appends to the row at this index. No method in this class assigns it, so that
     * row is row 0.
     */
    private var itemPosition = 0
    /**
     * Total book pages reported by the last loadMoreBooks response. It is reset to 0 on refresh.
     */
    private var bookPages = 0
    /**
     * Start time of the current viewing session in milliseconds. A value of 0 means no session is
     * open, and notifyServeBrowseComplete then reports nothing.
     */
    private var browsingStartTime: Long = 0
    /**
     * Sent with every module-list request and recorded as the starting page of each changeable
     * module. Each refresh increments it, and setRefreshData resets it to 1.
     */
    private var changPage = 1
    private var isFirst = true
    /**
     * Page count of the module list. Page numbers up to this value load modules; higher ones load
     * books. For example, pages = 3 gives minPages 3 and mPages 4, so pages 1–3 are module pages
     * and page 4 is the first book page.
     */
    private var minPages = 1
    /**
     * Last visibility passed to mainScroll, so the activity is told only when the scroll direction
     * flips.
     */
    var isShowOrHide = true // true 显示  false: 隐藏

    /**
     * Built lazily the first time recycleAdapter is read. It is backed directly by
     * mViewModel.items, so any change to that list needs a notify call on this adapter.
     */
    private val adapter by lazy {
        MultiTypeAdapter(mContext, mViewModel.items, object : MultiTypeAdapter.MultiViewTyper {
            override fun getViewType(item: Any, dataPosition: Int): Int {
                // Every item's view type comes from getCardType2. Non-bean items get 0.
                return getCardType2(item)
            }

        }).apply {
            // Several view types share one layout. The decorator branches on the binding class, so
            // rows with the same layout take the same branch and are told apart only by the extra
            // argument.
            this.addViewTypeToLayoutMap(0, R.layout.bookstore_empty_list_item)
            this.addViewTypeToLayoutMap(1, R.layout.bookstore_title_change_list_item)
            this.addViewTypeToLayoutMap(4, R.layout.bookstore_title_change_list_item)
            this.addViewTypeToLayoutMap(9, R.layout.bookstore_title_change_list_item)
            this.addViewTypeToLayoutMap(15, R.layout.bookstore_title_change_list_item)
            this.addViewTypeToLayoutMap(19, R.layout.bookstore_title_change_list_item)
            this.addViewTypeToLayoutMap(26, R.layout.bookstore_title_change_list_item)
            this.addViewTypeToLayoutMap(2, R.layout.bookstore_title_soar_list_item)
            this.addViewTypeToLayoutMap(10, R.layout.bookstore_title_soar_list_item)
            this.addViewTypeToLayoutMap(6, R.layout.bookstore_cardrecommend_viewpager_item)
            this.addViewTypeToLayoutMap(12, R.layout.bookstore_title_more_list_item)
            this.addViewTypeToLayoutMap(22, R.layout.bookstore_title_more_list_item)
            this.addViewTypeToLayoutMap(14, R.layout.bookstore_title_sexselect_list_item)
            this.addViewTypeToLayoutMap(17, R.layout.bookstore_banner_item)
            this.addViewTypeToLayoutMap(18, R.layout.bookstore_banner_image_item)
            this.addViewTypeToLayoutMap(24, R.layout.reader_item_book_store_gallery)
            this.addViewTypeToLayoutMap(25, R.layout.bookstore_title_level_list_item)
            this.addViewTypeToLayoutMap(27, R.layout.bookstore_category_list)
            this.addViewTypeToLayoutMap(28, R.layout.bookstore_title_label_list_item)
            // Item clicks are routed to onItemClick.
            this.setItemPresenter(this@BookStoreModulesFragment);
            // Runs on every bind and dispatches on the binding class. Bindings that match no
            // branch are left untouched.
            this.itemDecorator = object : ItemDecorator {
                override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, type: Int, position: Int) {
                    if (holder != null && holder.binding != null) {
                        val bind = holder.binding
                        when (bind) {
                            is BookstoreTitleChangeListItemBinding -> {
                                // Chooses the variant passed to bindTitleChangeList from position:
                                // 1 and 26 give 0, while 9, 15 and 19 give 3. Position 4, and any
                                // other value, gives 1.
                                val changeType = when (position) {
                                    1 -> {
                                        0
                                    }
                                    4 ->{
                                        1
                                    }
                                    9 ->{
                                        3
                                    }
                                    26 ->{
                                        0
                                    }
                                    15, 19 ->{
                                        3
                                    }
                                    else -> 1
                                }
                                // Change-batch taps go to onChangeBatch. The second callback has
                                // an empty body, so that event is ignored here.
                                BookStoreListListUtils.bindTitleChangeList(
                                    changeType,
                                    bind,
                                    type,
                                    HomeParam.getPageSource(tabId),
                                    { moduleId: Int?, adapterPosition: Int ->
                                        onChangeBatch(moduleId, adapterPosition)
                                    }) { _: Int, _: Int, _: Int?, _: Int ->

                                }
                            }
                            is BookstoreTitleSoarListItemBinding -> {
                                // The variant is 0 only when position is 10. Change-batch taps go
                                // to onChangeBatch and "more" taps go to onMoreClick.
                                BookStoreListListUtils.bindTitleSoarList(
                                    if(position == 10){
                                        0
                                    }else{
                                        1
                                    },
                                    bind,
                                    type,
                                    HomeParam.getPageSource(tabId),
                                    { moduleId: Int?, adapterPosition: Int ->
                                        onChangeBatch(moduleId, adapterPosition)
                                    },
                                    { type: Int, name: Int ->
                                        onMoreClick(type, name)
                                    })
                            }
                            is BookstoreCardrecommendViewpagerItemBinding -> {
                                // The card viewpager is bound only while pageNumber is 0, and then
                                // pageNumber is set to 1. Later rebinds therefore skip it until
                                // onBookListLoaded loads page 1 and sets it back to 0.
                                // loadBookList also sets it to 1.
                                val pageNumber = mViewModel.pageNumber.value
                                if (pageNumber != null && pageNumber == 0) {
                                    BookStoreListListUtils.bindCardRecommendViewPager(
                                        bind,
                                        HomeParam.getPageSource(tabId),
                                        childFragmentManager
                                    )
                                    mViewModel.pageNumber.value = 1
                                }
                            }
                            is BookstoreTitleMoreListItemBinding -> {
                                // The variant is 0 only when position is 12.
                                BookStoreListListUtils.bindTitleMoreList(
                                    if(position == 12){
                                        0
                                    }else{
                                        1
                                    },
                                    bind,
                                    HomeParam.getPageSource(tabId),
                                    { type: Int, name: Int ->
                                        onMoreClick(type, name)
                                    })
                            }
                            is BookstoreCategoryListBinding-> {
                                BookStoreListListUtils.bindCategoryList(
                                    bind,
                                    { type: Int, name: Int ->
                                        onMoreClick(type, name)
                                    })
                            }
                            is BookstoreTitleSexselectListItemBinding -> {
                                // The four callback values are passed by position to
                                // onSexSelected(page, adapterPosition, site, isLoadData). So tabId
                                // becomes page, fType becomes adapterPosition, pages becomes site
                                // and isASC becomes isLoadData.
                                BookStoreListListUtils.bindTitleSexSelectList(bind, type, HomeParam.getPageSource(tabId),
                                    { tabId: Int?, fType: Int, pages: Int, isASC: Boolean ->
                                        onSexSelected(tabId, fType, pages, isASC)
                                    })
                            }
                            is BookstoreBannerItemBinding -> {
                                // The banner view is handed back so the fragment can control its
                                // autoplay.
                                BookStoreListListUtils.bindBanner(bind,
                                    { banner: CardBanner ->
                                        mCardBanner = banner
                                    })
                            }
                            is BookstoreBannerImageItemBinding -> {
                                BookStoreListListUtils.bindBannerImage(bind)
                            }
                            is ReaderItemBookStoreGalleryBinding -> {
                                BookStoreListListUtils.bindGallery(bind, HomeParam.getPageSource(tabId))
                            }
                            is BookstoreTitleLevelListItemBinding -> {
                                BookStoreListListUtils.bindTitleLevelList(bind, HomeParam.getPageSource(tabId))
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Clears this tab's stored change-page map, so every new instance starts counting change
     * batches from scratch.
     */
    override fun initView() {
        super.initView()
        EventBus.getDefault().register(this);
        tabId?.let { MMKVUserManager.getInstance().clearUserBookStoreChangePage(it) }
        // Caching 20 row views lets recently scrolled rows come back without a rebind, which would
        // run the decorator and its bind calls again.
        bindingView.recyclerView.setItemViewCacheSize(20)
        bindingView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is RecyclerView's idle state and 1 is dragging; state 2 (settling) is
                // not handled. Idle restarts the banner and tells the activity that scrolling has
                // stopped.
                if (newState == 0) {
                    //无滚动状态
                    LogUtils.logd("------------mCardBanner?.startAutoPlay()")
                    mCardBanner?.startAutoPlay();
                    if (activity is BaseHomeActivity){
                        (activity as BaseHomeActivity).scrollAnimation(false)
                    }

                }
                if (newState == 1) {
                    LogUtils.logd("------------mCardBanner?.stopAutoPlay()")
                    mCardBanner?.stopAutoPlay();
                    if (activity is BaseHomeActivity){
                        (activity as BaseHomeActivity).scrollAnimation(true)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy > 0 while the views are shown gives false, dy < 0 while they are hidden gives
                // true, and anything else gives null. For example, dy 5 then dy 8 yields false and
                // then null, so mainScroll is called only once.
                val visible: Boolean? = when {
                    dy > 0 && isShowOrHide -> {
                        isShowOrHide = false
                        isShowOrHide
                    }
                    dy < 0 && !isShowOrHide -> {
                        isShowOrHide = true
                        isShowOrHide
                    }
                    else -> null
                }
                if (visible != null) {
                    if (activity is BaseHomeActivity){
                        (activity as BaseHomeActivity).mainScroll(visible)
                    }
                }
            }
        })

        // Reports a page view when the view is set up, always with the CHANGDU_TAB value whatever
        // tabId is.
        val appLogReportUtils = ApplogReportUtils.instance
        appLogReportUtils.pageViewCenterReport(
            ApplogReportUtils.SHUGUAN_YM,
            ApplogReportUtils.CHANGDU_TAB
        )
    }

    /**
     * The base class attaches this adapter to the list.
     */
    override val recycleAdapter: RecyclerView.Adapter<*>
        get() = adapter

    @SuppressLint("RestrictedApi")
    override fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            mCardBanner?.stopAutoPlay()
            tabId?.let { MMKVUserManager.getInstance().clearUserBookStoreChangePage(it) }
            isFirst = true
            mPageNum = 1
            minPages = 1
            bookPages = 0
            this.mPages = 1
            changPage++
            loadTabData()
        } else if (mPageNum <= minPages) {
            //加载数据
            loadTabData()

        } else if (mPageNum <= mPages) {
            // Page numbers from minPages + 1 up to mPages fetch books for the list row.
            loadMoreBooks()
        } else {
            // Past mPages the footer is marked as having no more data and closed.
            val refreshFooter = bindingView.smartRefresh.finishLoadMore()
            refreshFooter?.refreshFooter?.setNoMoreData(
                true
            )
            bindingView.smartRefresh.closeHeaderOrFooter()
        }
    }

    /**
     * Read once from the arguments. Bundle.getInt returns 0 when the key is missing, so the value
     * is null only when there are no arguments at all.
     */
    private val tabId: Int? by lazy { arguments?.getInt("tabId") }
    /**
     * Stays -1 until the first loadTabData. onUserSite compares it with the account's current site
     * to decide whether to reload.
     */
    private var user_site :Int? = -1 //用户的性别属性
    private var currentSId: Int? = 0 //当前的子id
    /**
     * The site argument is 1 for the male tab id and 2 for the female tab id. Any other tab uses
     * the account's site.
     */
    private fun loadTabData() {
        //根据tab加载不同的接口值
        tabId?.let { id ->
            user_site = AccountBean.userSite
            mViewModel.fetchBookStoreModulesList(mPageNum, id,
                if (id == BannerJumpUtils.getMaleTabId()) {
                    1
                } else if (id == BannerJumpUtils.getFemaleTabId()) 2 else AccountBean.userSite,
                changPage) { hasError, data ->
                if (hasError) {
                    //加载错误时，从本地获取默认值
                    tabId?.let {
                        MMKVUserManager.getInstance().clearUserBookStoreChangePage(it)
                        setDefalutData()
                    }
                } else {
                    // Only the first page (current == 1) is cached.
                    data?.let { if (it.current == 1) saveBookListCache(it) }
                    data?.let {
                        minPages = it.pages
                        // Adds one page beyond the module list, so loadData sends the next page
                        // number to loadMoreBooks.
                        this.mPages = it.pages + 1
                    }
                    onBookListLoaded(data)
                }
                // Called on both paths, so the refresh or load-more indicator always finishes.
                endLoadData(hasError)
            }
        }
    }

    /**
     * Page 1 replaces the items and sets pageNumber to 0, so the card viewpager binds again; later
     * pages append. Either way the change-page map is rebuilt afterwards.
     */
    private fun onBookListLoaded(data: MainListDataBean<BookStoreBookListBean>?) {
        if (data == null)
            return
        if (mPageNum == 1) {
            mViewModel.pageNumber.value = 0
            mViewModel.items.clear()
            mViewModel.items.addAll(data.rows)

        } else {
            mViewModel.items.addAll(data.rows)
        }
        saveChangePageMap()
    }
    //保存换页到本地
    private fun saveChangePageMap() {
        // Rebuilt from scratch on every call. Each bean with isShowChange == 1 records changPage
        // under its mId, and the first bean with a given mId wins. Saving this map replaces any
        // pages that loadBookList stored earlier.
        val bookStoreChangePageMap = HashMap<Int, Int>()
        for ( item in mViewModel.items){
            item?.let {
                if(item is BookStoreBookListBean){
                    if(item.isShowChange == 1){
                        if (!bookStoreChangePageMap.containsKey(item.mId)) {
                            //新加一个页码记录
                            bookStoreChangePageMap[item.mId] = changPage
                        }
                        tabId?.let { MMKVUserManager.getInstance().saveUserBookStoreChangePageMap(it, JsonUtils.getMapToString(bookStoreChangePageMap)) }
                    }
                }
            }
        }
    }

    /**
     * 加载更多数据
     */
    private fun loadMoreBooks() {
        //获取选中的id
        currentSId?.let {
            // Turns the global page number into a book page, with a minimum of 1. For example,
            // mPageNum 4 with minPages 3 gives 1.
            val pageNum = mPageNum - minPages
            mViewModel.fetchBookStoreModulePageList(
                if (pageNum < 1) {
                    1
                } else {
                    pageNum
                }, it
            ) { isError, data ->
                if (!isError && data != null) {
                    // The book page count extends the paging. For example, minPages 3 and 5 book
                    // pages give mPages 8, so loadData keeps calling loadMoreBooks until mPageNum
                    // passes 8.
                    bookPages = data.pages
                    this.mPages = minPages + bookPages
                    // The index check guards against the list shrinking during a refresh. New rows
                    // go into the row's bookPage.rows, and only that row is redrawn.
                    if (!mViewModel.items.isNullOrEmpty() && itemPosition < mViewModel.items.size) {
                        val dataBean = mViewModel.items.get(itemPosition) as? BookStoreBookListBean
                        if (dataBean != null && dataBean.bookPage != null && dataBean.bookPage.rows != null) {
                            dataBean.bookPage.rows.addAll(data.rows)
                        }
                        adapter.notifyItemChanged(itemPosition)
                    }
                }

                endLoadData(isError)

            }
        }
    }

    /**加载失败时读取本地缓存 */
    fun setDefalutData() {
        val typeToken = object : TypeToken<MainListDataBean<BookStoreBookListBean>>() {}

        if (tabId == 2){
            if (!TextUtils.isEmpty(MMKVDefaultManager.getInstance().bookStoreChangeDuData)
            ){
                onBookListLoaded(Gson().fromJson(
                        MMKVDefaultManager.getInstance().bookStoreChangeDuData,
                        typeToken.type
                ) as MainListDataBean<BookStoreBookListBean>?)
            }
        }
        else if(tabId == 3){
            if (!TextUtils.isEmpty(MMKVDefaultManager.getInstance().bookStoreXianMianData)
            ){
                onBookListLoaded(Gson().fromJson(
                        MMKVDefaultManager.getInstance().bookStoreXianMianData,
                        typeToken.type
                ) as MainListDataBean<BookStoreBookListBean>?)
            }
        }
    }

    /**
     * Stores the page as JSON, with one slot for tab 2 and one for tab 3.
     */
    private fun saveBookListCache(it: MainListDataBean<BookStoreBookListBean>) {
        if (tabId == 2){
            MMKVDefaultManager.getInstance().saveBookStoreChangeDuData(JsonUtils.bean2JsonByFastJson(it))
        }
        else if(tabId == 3){
            MMKVDefaultManager.getInstance().saveBookStoreXianMianData(JsonUtils.bean2JsonByFastJson(it))
        }
    }

    /**
     * 切换用户性别后需刷新
     */
    fun setRefreshData() {
        //重置页码
        tabId?.let { MMKVUserManager.getInstance().clearUserBookStoreChangePage(it) }
        isFirst = true
        mPageNum = 1
        minPages = 1
        changPage = 1
        setRefresh(true)
        loadData(true)
    }

    /**
     * Module id last acted on. A REFRESH_MOUDLE_SEX_ITEM event reloads this module from page 1.
     */
    private var selectedTabId: Int? = 0 //当前选中的话题大Tab

    /**
     * 性别切换刷新话题列表
     */
    private fun onSexSelected(page: Int?, adapterPosition: Int, site: Int, isLoadData: Boolean) {
        selectedTabId = page
        hasSexItemData = true
        sexItemPosition = adapterPosition
        if (isLoadData && page != null)
            loadBookList(1, page, site)
    }

    /**
     * 切换话题加载更多数据
     * @param page Int 页
     * @param moduleId Int 大tabId
     * @param site Int 性别
     */
    private fun loadBookList(page: Int, moduleId: Int, site: Int) {
        //当前选中id
        mViewModel.fetchBookStoreModulesChangeList(page, moduleId, site) { isError, data ->
            if (!isError && data != null) {
                tabId?.let { id ->
                    val changePageMap = MMKVUserManager.getInstance().getUserBookStoreChangePageMap(id)
                    if (changePageMap.isNotEmpty() ){
                        val changePageMap = MMKVUserManager.getInstance().getUserBookStoreChangePageMap(id)
                        val  bookStoreChangePageMap = JsonUtils.getStringToMap(changePageMap)

                        if (bookStoreChangePageMap.containsKey(moduleId)) {
                            //更新该模块的页码记录
                            bookStoreChangePageMap.put(moduleId,data.current)
                        }
                        MMKVUserManager.getInstance().saveUserBookStoreChangePageMap(id, JsonUtils.getMapToString(bookStoreChangePageMap))
                    }
                }
                //刷新对应id的数据
                if (!mViewModel.items.isNullOrEmpty() && sexItemPosition < mViewModel.items.size) {
                    // Replaces the row's bookList and sets pageNumber to 1, so redrawing this row
                    // does not bind the card viewpager again.
                    val dataBean = mViewModel.items.get(sexItemPosition) as? BookStoreBookListBean
                    if (dataBean != null) {
                        dataBean.bookList = data.rows as java.util.ArrayList<BookStoreBookListBean>
                    }
                    mViewModel.pageNumber.value = 1

                    adapter.notifyItemChanged(sexItemPosition)

                }
            }

        }
    }

    /**
     * 换一批：从本地记录的页码继续加载下一页
     */
    private fun onChangeBatch(moduleId: Int?, adapterPosition: Int) {
        // Requests the page after the stored one. For example, a stored 3 asks for page 4, and a
        // missing entry falls back to 1 and asks for page 2.
        selectedTabId = moduleId
        sexItemPosition = adapterPosition
        if (moduleId != null) {
            var changePage = 1
            tabId?.let { id ->
                val changePageMap = MMKVUserManager.getInstance().getUserBookStoreChangePageMap(id)
                if (changePageMap.isNotEmpty()) {
                    val bookStoreChangePageMap = JsonUtils.getStringToMap(MMKVUserManager.getInstance().getUserBookStoreChangePageMap(id))
                    if (bookStoreChangePageMap.containsKey(moduleId)) {
                        changePage = bookStoreChangePageMap[moduleId] ?: 1
                    }
                }
            }
            // The site follows the same rule as loadTabData, but keyed on the module id instead of
            // the tab id.
            loadBookList(changePage + 1, moduleId,
                if (moduleId == BannerJumpUtils.getMaleTabId()) {
                    1
                } else if (moduleId == BannerJumpUtils.getFemaleTabId()) 2 else AccountBean.userSite)
        }
    }

    override fun onItemClick(vh: View?, item: Any) {
        vh?.let {
            AppTool.singleClick(vh) {
            }
        }
    }

    /**
     * Resuming opens a browsing session if the fragment is visible, and restarts the banner.
     */
    override fun onResume() {
        super.onResume()
        startBrowsing()
        mCardBanner?.startAutoPlay();
    }

    override fun onPause() {
        super.onPause()
        mCardBanner?.stopAutoPlay();
    }

    /**
     * Records the start time only when the fragment is visible. Calling it again overwrites the
     * earlier start time.
     */
    fun startBrowsing() {
        if (FragmentUtils.isFragmentVisible(this)) {
            browsingStartTime = System.currentTimeMillis()
        }
    }

    override fun onStop() {
        super.onStop()
        //页面结束浏览上报
        notifyServeBrowseComplete()
        mCardBanner?.stopAutoPlay()
    }

    /**
     * Does nothing without an open session. Duration is sent in whole seconds, so 2500 ms is sent
     * as 2. Tabs other than 2 and 3 send a null tab type. Resetting the start time to 0 stops a
     * second stop or hide from reporting the same session again.
     */
    fun notifyServeBrowseComplete() {
        if (browsingStartTime == 0L) {
            return
        }
        val duration = System.currentTimeMillis() - browsingStartTime
        var tabType: String? = null
        if (tabId == 2){
            tabType = ApplogReportUtils.CHANGDU_TAB
        }else if (tabId == 3){
            tabType = ApplogReportUtils.XIANMIAN_TAB
        }

        ApplogReportUtils.instance.pageViewEndReport(
            ApplogReportUtils.SHUGUAN_YM,
            tabType,
            duration / 1000
        )

        browsingStartTime = 0
    }

    /**
     * Matches the register call in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(  this );
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            mCardBanner?.stopAutoPlay()
        } else {
            mCardBanner?.startAutoPlay()
        }
    }

    /**
     * First tries to open a session, then ends it if the fragment is not visible to the user.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        startBrowsing()
        if (!userVisibleHint) {
            notifyServeBrowseComplete()
        }
    }

    /**
     * Hiding ends the browsing session and showing starts a new one.
     */
    override fun onHiddenSate(hidden: Boolean) {
        if (hidden) {
            notifyServeBrowseComplete()
        } else {
            startBrowsing()
        }
    }

    /**
     * Reloads only after at least one load (user_site is no longer -1) and only when the account's
     * site has changed since then.
     */
    override fun onUserSite() {
        if (user_site != -1 && user_site != AccountBean.userSite){
            loadData(true)
        }
    }

    /**
     * 根据卡片类型返回列表的 viewType
     */
    private fun getCardType2(item: Any?): Int {
        if (item is BookStoreBookListBean) {
            when (item.cardType) {
                1 -> return 1
                2 -> return 2
                6 -> return 6
                9 -> return 9
                10 -> return 10
                12 -> return 12
                14 -> return 14
                15 -> return 15
                17 -> return 17
                18 -> return 18
                19 -> return 19
                22 -> return 22
                24 -> return 24
                25 -> return 25
                26 -> return 26
                27 -> return 27
                28 -> return 28
            }
            return 4
        }
        return 0
    }



    /**
     * Forwarded only when the host is a BaseHomeActivity; otherwise the tap is dropped.
     */
    private fun onMoreClick(cardType: Int, moduleId: Int) {
        if(activity is BaseHomeActivity){
            (activity as BaseHomeActivity).onClickMore(cardType, moduleId)
        }
    }


    /**
     * Delivered on the main thread, so it is safe to touch the adapter here. Sex-list refreshes
     * skip the male and female tabs, the item event reloads the last selected module, and
     * user-info refreshes apply only to the user-info tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  fun refreshEventBus(event : RefreshEvent?){
        event?.let {
            when(it){
                RefreshEvent.REFRESH_MOUDLES_SEX_LIST -> {
                    if (tabId != BannerJumpUtils.getMaleTabId() && tabId != BannerJumpUtils.getFemaleTabId()) {
                        setRefreshData()

                    }
                }
                RefreshEvent.REFRESH_MOUDLE_SEX_ITEM -> {
                    //系列切换
                    if (hasSexItemData && selectedTabId!= null){
                        loadBookList(1, selectedTabId!!, AccountBean.userSite);
                    }
                }
                RefreshEvent.REFRESH_USERINFO ->{
                    if (tabId == BannerJumpUtils.getUserInfoTabId()) {
                        setRefreshData()
                    }
                }
                else -> {
                }
            }
        }

    }

    override fun scrollAnimation(isScroll: Boolean) {
    }

    companion object {
    }

}
