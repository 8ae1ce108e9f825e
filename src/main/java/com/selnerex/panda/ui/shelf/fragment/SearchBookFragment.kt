/*
 * Runs a book search screen that shows saved search history and hot keywords while idle, and a
 * paged list of fiction results once a query is set. initView reads the arguments, asks the server
 * for hot keywords and builds the three lists. setSearchText, called by the host or by tapping a
 * history chip, saves the query to history, swaps the idle panels for the result list and sends
 * the first page request. Every network reply comes back through onSuccessful or onFail and is
 * routed by its request code. mPage, mPages and isRefresh decide whether a page replaces or
 * extends the list, and selectPosition ties a shelf button tap to its later reply.
 */
package com.selnerex.panda.ui.shelf.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.network.Environment
import com.tellefen.common.network.libraries.BookNestHttpClient
import com.tellefen.common.network.libraries.request.BookDetailCancelRequestBean
import com.tellefen.common.network.search.SearchHttpClient
import com.tellefen.common.utils.JsonUtils
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.report.ALiSLS
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.common.utils.report.UMStatisticsReportUtils
import com.tellefen.common.view.CustomEmptyView
import com.tellefen.model.home.MainListDataBean
import com.tellefen.model.search.ClassifiedSearchDto
import com.tellefen.model.search.HotEntity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.panda.R
import com.selnerex.panda.adapter.libraries.search.SearchResultLightFictionAadapter
import com.selnerex.panda.adapter.search.HistorySearchStaggeredGridAdapter
import com.selnerex.panda.adapter.search.HotSearchStaggeredGridAdapter
import com.selnerex.panda.fishballbase.BaseFragment
import com.selnerex.panda.ui.readercore.ReaderBookActivity
import com.selnerex.panda.view.HomeContract
import com.selnerex.widget.refresh.MySmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import io.reactivex.internal.disposables.ListCompositeDisposable

import org.greenrobot.eventbus.EventBus

/**
 * @describe 搜书页面
 */
class SearchBookFragment : BaseFragment(), View.OnClickListener {
    /**
     * Created in setHistoryData during initView, so it is null until the view is built.
     */
    var historyViewAdapter: HistorySearchStaggeredGridAdapter? = null
    var hotSearchStaggeredGridAdapter: HotSearchStaggeredGridAdapter? = null
    var searchResultLightFictionAadapter: SearchResultLightFictionAadapter? = null
    /**
     * Index of the result row whose shelf button was tapped last. The add or remove reply reads it
     * back later, so a second tap made before the first reply arrives moves that update to the
     * newer row.
     */
    var selectPosition = 0
    /**
     * True means the next result page replaces the list, false means it is appended. It is set
     * true by a new search, by pull-to-refresh and by setSearchResultView, and set false only by
     * load-more.
     */
    var isRefresh = false
    /**
     * Hot keyword entries. The hot key reply swaps in a new list, and the click listener reads
     * this field at tap time, so taps always index the current list.
     */
    var stringArrayList: MutableList<HotEntity?> = ArrayList()
    /**
     * Past queries, newest first and at most 10 after setHistoryList, saved as a JSON string
     * through MMKVDefaultManager under the user id.
     */
    var mHistoryList: MutableList<String> = ArrayList()
    /**
     * Stays null until the first result page arrives and is set back to null by a failed search,
     * so the next success takes the replace branch.
     */
    var searchResultList: MutableList<ClassifiedSearchDto>? = null
    /**
     * Current page as reported by the server, set to 1 for a new search and raised by one on
     * load-more.
     */
    var mPage = 0
    /**
     * Total page count from the server, the upper bound checked by load-more.
     */
    var mPages = 0
    var mTotal = 0
    var mSearchText: String? = null
    var mSearchSource: String? = null
    /**
     * Host activity callback, set in onAttach and cleared in onDetach.
     */
    var mSearchView: HomeContract.SearchView? = null

    private fun setHistoryData() {
        // A flexbox manager lays the history chips out left to right and wraps them onto new lines
        // instead of scrolling.
        val flexboxLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW) //主轴为水平方向，起点在左端
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP //按正常方向换行
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START //主轴的起点对齐。
        requireView().findViewById<RecyclerView>(R.id.recyclerView_historyView)?.layoutManager =
            flexboxLayoutManager
        historyViewAdapter = HistorySearchStaggeredGridAdapter(R.layout.search_history_item, null)
        requireView().findViewById<RecyclerView>(R.id.recyclerView_historyView)?.adapter = historyViewAdapter
        historyViewAdapter?.addChildClickViewIds(R.id.search_history_delete, R.id.search_item)
        // A delete tap removes that entry, saves the list and redraws. A tap on the chip reruns
        // that query. Both check the position against the list first, so a stale index does
        // nothing.
        historyViewAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.search_history_delete -> {
                    if (mHistoryList.size > 0 && position < mHistoryList.size) {
                        // Removes the first equal string. setHistoryList keeps entries unique, so
                        // this is the tapped entry.
                        mHistoryList.remove(mHistoryList[position])
                    }
                    MMKVDefaultManager.getInstance().saveSearchContent(UserUtils.getUserId(), JsonUtils.ListToJsonString(mHistoryList))
                    setHistoryView()
                }

                R.id.search_item -> {
                    if (mHistoryList.size > 0 && position < mHistoryList.size) {
                        if (!TextUtils.isEmpty(mHistoryList[position])) {
                            mSearchText = mHistoryList[position]
                            // The host learns the query before setSearchText starts the request.
                            mSearchView?.searchHotText(mSearchText)
                            setSearchText(mSearchText)
                        }
                    }
                }
            }
        }
        val manager = MMKVDefaultManager.getInstance()
        val searchContent = manager.searchContent
        // With nothing saved the list stays empty and setHistoryView is not called here, so the
        // empty-state views keep their layout defaults.
        if (!TextUtils.isEmpty(searchContent)) {
            // The parsed list replaces the field with a mutable copy so later add and remove calls
            // work on it.
            mHistoryList = JsonUtils.JsonToListString(searchContent).toMutableList()
            setHistoryView()
        }
    }

    private fun setHistoryView() {
        // A non-empty history shows the clear button and hides the "no history" label. An empty
        // one does the reverse.
        if (mHistoryList.size > 0) {
            requireView().findViewById<TextView>(R.id.ClearCache)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.textView_noHistoryRecord)?.visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.ClearCache)?.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.textView_noHistoryRecord)?.visibility = View.VISIBLE
        }
        // Pushes the current list to the adapter after every change, whether a delete, a clear or
        // a new query.
        historyViewAdapter?.setList(mHistoryList)
    }

    private fun setHotSearchView() {
        val flexboxLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW) //主轴为水平方向，起点在左端
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP //按正常方向换行
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START //主轴的起点对齐。
        // Same wrapping flexbox layout as the history chips.
        requireView().findViewById<RecyclerView>(R.id.hotSearch).layoutManager = flexboxLayoutManager
        // The adapter starts with the initial list. The hot key reply later hands it the new one
        // through setNewData.
        hotSearchStaggeredGridAdapter = HotSearchStaggeredGridAdapter(R.layout.search_hot_item, stringArrayList)
        requireView().findViewById<RecyclerView>(R.id.hotSearch).adapter = hotSearchStaggeredGridAdapter
        // Tapping a hot keyword opens the reader directly rather than searching. The book id is
        // passed as a string extra with position 1.
        hotSearchStaggeredGridAdapter?.setOnItemClickListener { adapter, view, position ->
            if (stringArrayList.size > 0 && position < stringArrayList.size) {
                val intent = Intent(context, ReaderBookActivity::class.java)
                val hotEntity = stringArrayList[position]
                intent.putExtra("book_id", hotEntity?.bookId + "")
                intent.putExtra("position", 1)
                startActivity(intent)
            }
        }
    }

    /**
     * Copies the paging fields from the reply, shows either the empty tip or the list, reports the
     * outcome, and then replaces or extends the list. For example, a new search gets page 1 and
     * replaces the list, and a load-more reply for page 2 has isRefresh false and is appended.
     */
    private fun setSearchResultData(classifiedSearchObjectBean: MainListDataBean<ClassifiedSearchDto>) {
        mTotal = classifiedSearchObjectBean.total
        mPage = classifiedSearchObjectBean.current
        mPages = classifiedSearchObjectBean.pages
        // A total of zero shows the no-content tip and hides the list, and the search is reported
        // as found nothing.
        if (mTotal == 0) {
            requireView().findViewById<CustomEmptyView>(R.id.customEmptyView)?.setNoDataTip(getString(R.string.no_search_content_text))
            requireView().findViewById<RecyclerView>(R.id.fictionRecycleView)?.visibility = View.GONE
            ApplogReportUtils.instance.searchSuccess(
                mSearchText,
                mSearchSource, ApplogReportUtils.NO_TYPE
            )
        } else {
            requireView().findViewById<CustomEmptyView>(R.id.customEmptyView)?.hide()
            requireView().findViewById<RecyclerView>(R.id.fictionRecycleView)?.visibility = View.VISIBLE
            ApplogReportUtils.instance.searchSuccess(
                mSearchText,
                mSearchSource, ApplogReportUtils.YES_TYPE
            )
        }
        // Append only when a list already exists and the request came from load-more. Otherwise
        // the rows become the new list.
        if (searchResultList != null && !isRefresh) {
            searchResultList?.addAll(classifiedSearchObjectBean.rows)
            searchResultLightFictionAadapter?.addData(classifiedSearchObjectBean.rows)
        } else {
            // The replace path keeps the reply's row list itself as searchResultList and scrolls
            // back to the top.
            searchResultList = classifiedSearchObjectBean.rows as MutableList<ClassifiedSearchDto>
            searchResultLightFictionAadapter?.setList(searchResultList)
            requireView().findViewById<RecyclerView>(R.id.fictionRecycleView)?.smoothScrollToPosition(0)
        }
        // Runs on every page, registering the same ids and setting the listener again each time.
        searchResultLightFictionAadapter?.addChildClickViewIds(
            R.id.constraintLayout_read_record_item, R.id.imageView_addBookBtn
        )
        searchResultLightFictionAadapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.imageView_addBookBtn -> {
                    // Saved so the add or remove reply can find this row again.
                    selectPosition = position
                    // A null or non-1 isCollect counts as not on the shelf and sends an add. A
                    // value of 1 sends a remove. For example, 0 leads to an add request and 1
                    // leads to a remove request.
                    if (searchResultList!![position].isCollect == null || (searchResultList!![position].isCollect!!.toInt()) != 1) {
                        BookNestHttpClient.getInstance().addBookCase(
                            context, listCompositeDisposable, this@SearchBookFragment, Environment.HTTP_GET_ADD_BOOK_CASE, "" + searchResultList!![position].bookId.toString()
                        )
                        // Logs the collection right when the request is sent, before the add is
                        // confirmed.
                        searchResultList!![position]?.apply {
                            ALiSLS.getInstance()!!
                                .bookCollection("$bookId", bookName)
                        }

                    } else {
                        // The cancel request takes a list of ids. Here it holds just this one
                        // book.
                        val arrayList = arrayListOf<String>()
                        arrayList.add("" + searchResultList!![position].bookId.toString())
                        val bean: BookDetailCancelRequestBean = BookDetailCancelRequestBean()
                        bean.bookIds = arrayList
                        BookNestHttpClient.getInstance().delBookCase (context, listCompositeDisposable,
                            this@SearchBookFragment, Environment.LIBRARIES_BOOK_DETAIL_CANCEL_BOOK_COLLECTION, bean)
                    }
                }

                R.id.constraintLayout_read_record_item -> {
                    // The bounds check skips taps whose position no longer exists, for example
                    // after a failed search set the list to null.
                    if (searchResultList != null && searchResultList!!.size > 0 && position < searchResultList!!.size) {
                        val intent = Intent(context, ReaderBookActivity::class.java)
                        intent.putExtra("book_id", "" + searchResultList!![position].bookId.toString())
                        intent.putExtra("position", 1)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private fun setSearchResultRequest() {
        // Empty or null text sends nothing. The result list keeps what it had and any spinner
        // stays open.
        if (!TextUtils.isEmpty(mSearchText)) {
            var disposable: ListCompositeDisposable? = listCompositeDisposable
            if (disposable == null) {
                // Falls back to comp when the fragment has no listCompositeDisposable. If both are
                // null, a failure toast is shown instead.
                disposable = comp
            }
            if (disposable != null) {
                // Requests page mPage with page size 10. The request code routes the reply to the
                // fiction branches of onSuccessful and onFail.
                SearchHttpClient.getInstance().searchType(
                    context,
                    disposable,
                    this,
                    false,
                    mSearchText,
                    0,
                    mPage,
                    10,
                    Environment.API_SEARCH_TYPE_KEY_FICTION
                )
            } else {
                ToastUtils.showShort(getString(R.string.main_search_fail_txt));
            }
        }
    }

    /**
     * Creates an empty result adapter and sets up the pull-to-refresh and load-more handlers that
     * drive paging.
     */
    @SuppressLint("RestrictedApi")
    private fun setSearchResultView() {
        // Makes sure the first reply replaces rather than appends.
        isRefresh = true
        /** 搜索结果列表 */
        searchResultLightFictionAadapter =
            SearchResultLightFictionAadapter(R.layout.libraries_result_light_fiction_item, null)
        requireView().findViewById<RecyclerView>(R.id.fictionRecycleView)?.layoutManager = LinearLayoutManager(context);
        requireView().findViewById<RecyclerView>(R.id.fictionRecycleView)?.adapter = searchResultLightFictionAadapter

        requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList)
            ?.setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Pull-to-refresh restarts from page 1 with the same query.
                    mPage = 1
                    isRefresh = true
                    setSearchResultRequest()
                }
            })

        requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList)
            ?.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // For example, with mPage 2 and mPages 3 the fragment asks for page 3 and
                    // appends it. With mPage 3 and mPages 3 the footer closes and shows no more
                    // data, with no request.
                    if (mPage < mPages) {
                        isRefresh = false
                        mPage++
                        setSearchResultRequest()
                    } else {
                        requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList)
                            ?.finishLoadMore()?.refreshFooter?.setNoMoreData(true)
                    }
                }
            })

    }

    override fun initView() {
        // The searchText argument is only stored here. No search starts until setSearchText is
        // called.
        mSearchText = arguments?.getString("searchText")
        mSearchSource = arguments?.getString("searchSource")
        SearchHttpClient.getInstance().getHotKey(
            context,
            listCompositeDisposable,
            this@SearchBookFragment
        )
        // Each of the three list setups calls requireView, so this must run after the view exists.
        setHotSearchView()
        setHistoryData()
        setSearchResultView()

        // Both start hidden. They become visible when setSearchText is called with empty text.
        requireView().findViewById<TextView>(R.id.textView_hotText)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.upHotKey)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.upHotKey)?.setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.ClearCache)?.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.search_activity
    }

    /**
     * The host must implement HomeContract.SearchView. Otherwise attaching throws a
     * RuntimeException, so this fragment can only live in such an activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context);
        if (context is HomeContract.SearchView) {
            mSearchView = (context as HomeContract.SearchView?)!!
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    override fun onClick(v: View?) {
        // Sends the click to the analytics tracker before handling it.
        Tracker.onClick(v)
        when (v?.id) {
            R.id.upHotKey -> {
                // Asks for hot keywords again. The reply refreshes the hot list in onSuccessful.
                SearchHttpClient.getInstance().getHotKey(context, listCompositeDisposable, this)
            }

            R.id.ClearCache -> {
                // Clears the list in place, saves the empty JSON list for the user, then updates
                // the label and button.
                mHistoryList.clear()
                MMKVDefaultManager.getInstance().saveSearchContent(UserUtils.getUserId(), JsonUtils.ListToJsonString(mHistoryList))
                setHistoryView()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (mSearchView != null) {
            mSearchView = null
        }
    }

    /**
     * Closes the refresh header or footer so the spinner stops for any failed request.
     */
    override fun onFail(desc: String?, requestCode: Int, maps: Map<*, *>?) {
        super.onFail(desc, requestCode, maps)
        if (requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList) != null) {
            requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList)?.closeHeaderOrFooter()
        }
        when (requestCode) {
            // A failed search empties the adapter, drops the list and sets mPage to 0, so the next
            // success replaces the list. It then shows the failure view with the server's
            // description and reports "no".
            Environment.API_SEARCH_TYPE_KEY_FICTION -> {
                searchResultLightFictionAadapter?.setList(null)
                searchResultList = null
                mPage = 0
                requireView().findViewById<CustomEmptyView>(R.id.customEmptyView)?.setFailView(desc);
                UMStatisticsReportUtils.instance
                    .serachSuc(mSearchText, mSearchSource, "no", context)
            }
        }
    }

    /**
     * Routes each reply by the request code given when it was sent.
     */
    override fun onSuccessful(obj: Any?, requestCode: Int, maps: Map<*, *>?) {
        when (requestCode) {
            Environment.API_SEARCH_TYPE_KEY_FICTION -> {
                //使用停靠式头/脚(内容可滚动，头部和脚部不可滚动)，只能调用此方法关闭RefreshLayout。
                if (requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList) != null) {
                    // The layout uses fixed header and footer, so closeHeaderOrFooter is the call
                    // that closes it.
                    requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList)?.closeHeaderOrFooter()
                }
                (obj as MainListDataBean<ClassifiedSearchDto>?)?.let { setSearchResultData(it) }
            }

            Environment.API_SEARCH_HOT_KEY -> {
                // The reply list replaces the field, so hot item clicks index the new entries.
                stringArrayList = obj as MutableList<HotEntity?>
                hotSearchStaggeredGridAdapter?.setNewData(stringArrayList)
                hotSearchStaggeredGridAdapter?.notifyDataSetChanged()
                // A non-empty hot list keeps the hot heading and refresh button hidden.
                if (stringArrayList.size > 0) {
                    requireView().findViewById<TextView>(R.id.textView_hotText)?.visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.upHotKey)?.visibility = View.GONE
                }
            }

            Environment.HTTP_GET_ADD_BOOK_CASE -> {
                ToastUtils.showShort(getString(R.string.main_join_book_shelf_success))
                if (searchResultList != null && searchResultList!!.size > 0) {
                    // Marking the row as collected sends its next shelf tap down the remove
                    // branch.
                    searchResultList!![selectPosition]?.isCollect = 1
                    // Tells other screens through EventBus that the shelf changed, then redraws
                    // only this row.
                    EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF);
                    searchResultLightFictionAadapter!!.notifyItemChanged(selectPosition)
                    ApplogReportUtils.instance.addBookShelf(
                        searchResultList!![selectPosition].bookTitle,
                        searchResultList!![selectPosition].bookId,
                        searchResultList!![selectPosition].authorName,
                        searchResultList!![selectPosition].userId.toString(),
                        if (searchResultList!![selectPosition]?.category?.site == 1) ApplogReportUtils.MAN_SITE else ApplogReportUtils.WOMAN_SITE,
                        searchResultList!![selectPosition]?.category?.name,
                        if (searchResultList!![selectPosition].isFree == 1) ApplogReportUtils.YES_TYPE else ApplogReportUtils.NO_TYPE,
                        if (mSearchSource == "shuguan") ApplogReportUtils.SHUGUAN_YM else ApplogReportUtils.SHUJIA_YM,
                        if (mSearchSource == "shuguan") getString(R.string.book_store_text) else getString(
                            R.string.tellefen_shelf
                        )
                    )
                }
            }

            Environment.LIBRARIES_BOOK_DETAIL_CANCEL_BOOK_COLLECTION -> {
                ToastUtils.showShort(getString(R.string.bookshelf_removed_successfully_text))
                if (searchResultList != null && searchResultList!!.size > 0) {
                    if (searchResultList != null) {
                        // Marking the row 0 sends its next shelf tap back to the add branch.
                        searchResultList!![selectPosition]?.isCollect = 0
                        EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF);
                        searchResultLightFictionAadapter!!.notifyItemChanged(selectPosition)
                    }
                }
            }
        }
    }

    /**
     * Moves the current query to the front of the history, keeps entries unique, caps the list at
     * 10 and saves it. For example, [a, b] with query b becomes [b, a]. Ten entries plus a new
     * query make 11, and the last one is dropped.
     */
    fun setHistoryList() {
        if (mSearchText != null && mHistoryList.contains(mSearchText)) {
            mHistoryList.remove(mSearchText)
        }
        mSearchText?.let { mHistoryList.add(0, it) }
        // One removal is enough because each call adds at most one entry.
        if (mHistoryList.size > 10) {
            mHistoryList.remove(mHistoryList[mHistoryList.size - 1])
        }

        MMKVDefaultManager.getInstance().saveSearchContent(UserUtils.getUserId(), JsonUtils.ListToJsonString(mHistoryList))
    }

    /**
     * A non-empty query hides the history and hot panels, shows the result layout and requests
     * page 1 to replace the list. Empty or null text brings the idle panels back.
     */
    fun setSearchText(searchText: String?) {
        this.mSearchText = searchText
        if (!TextUtils.isEmpty(searchText)) {
            setHistoryList()
            setHistoryView()
            requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList)?.visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.searchList)?.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.textView_noHistoryRecord)?.visibility =
                View.GONE
            requireView().findViewById<RecyclerView>(R.id.recyclerView_historyView)?.visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.ClearCache)?.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.textView2)?.visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.hotSearch)?.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.upHotKey)?.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.textView_hotText)?.visibility = View.GONE
            // Starts paging over for the new query, so the reply replaces the old results.
            mPage = 1
            isRefresh = true
            setSearchResultRequest()
        } else {
            requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList)?.visibility =
                View.GONE
            requireView().findViewById<RecyclerView>(R.id.searchList)?.visibility = View.VISIBLE
            // The "no history" label shows only when the history adapter is missing or has zero
            // items.
            requireView().findViewById<TextView>(R.id.textView_noHistoryRecord)?.visibility =
                if (requireView().findViewById<RecyclerView>(R.id.recyclerView_historyView)?.adapter != null && requireView().findViewById<RecyclerView>(R.id.recyclerView_historyView)?.adapter!!.itemCount > 0) View.GONE else View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recyclerView_historyView)?.visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.ClearCache)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.textView2)?.visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.hotSearch)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.upHotKey)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.textView_hotText)?.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Puts both values in the arguments Bundle, which survives recreation, and initView reads
         * them back.
         */
        fun newInstance(searchText: String?, searchSource: String?): SearchBookFragment {
            val fragment = SearchBookFragment()
            val args = Bundle()
            args.putString("searchText", searchText)
            args.putString("searchSource", searchSource)
            fragment.arguments = args
            return fragment
        }
    }
}
