/*
 * Shows the user's reading record as a three-column grid, loaded through UserHttpClient as page 1
 * with 9 items, and shows today's reading time in a header text view. Each request answers through
 * onSuccessful or onFail, where the request code picks the branch. Record rows are copied into
 * mBookList and handed to UserMyReadRecordQuickAdapter. A failure clears the grid and shows a
 * retry view that repeats the same request, as do pull-to-refresh and a REFRESH_BOOKSHELF_RECORD
 * event. Separately, startBrowsing stamps when the page becomes visible and
 * notifyServeBrowseComplete reports the elapsed seconds once, then clears the stamp.
 */
package com.selnerex.panda.ui.shelf.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tellefen.common.network.Environment
import com.tellefen.common.network.user.UserHttpClient
import com.tellefen.common.utils.JsonUtils
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.common.utils.report.UMStatisticsReportUtils
import com.tellefen.common.view.CustomEmptyView
import com.tellefen.model.home.MainListDataBean
import com.tellefen.model.libraries.bookdetails.ReadeBookBean
import com.tellefen.model.shelf.LocalBookInfoBean
import com.tellefen.model.user.UserReadRecordBean
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.showToast
import com.selnerex.panda.R
import com.selnerex.panda.adapter.user.UserMyReadRecordQuickAdapter
import com.selnerex.panda.fishballbase.BaseFragment
import com.selnerex.panda.ui.dynamic.activity.DynamicPhotoPickerActivity
import com.selnerex.panda.ui.libraries.activity.SignInActivity
import com.selnerex.panda.ui.readercore.ReaderBookActivity
import com.selnerex.panda.ui.shelf.activity.ShelfImportBookActivity
import com.selnerex.panda.ui.user.activity.UserReadRecordActivity
import com.selnerex.panda.ui.user.activity.work.UserBookShelfListActivity
import com.selnerex.panda.util.QuickClickUtils
import com.selnerex.panda.view.HomeContract
import com.selnerex.panda.view.ObservableScrollView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.record_fragment.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList

@Route(path = "/app/main_record")
class ReadRecordFragment : BaseFragment(), HomeContract.BookShelfView,
    OnRefreshListener, OnItemChildClickListener {
    /**
     * Set to true before every record-list request; it is read only in onFail, where it decides
     * whether a failed SHELF_LOCAL_BOOK_LIST_CODE request falls back to getUserBookShelf.
     */
    private var isRefreshShelf = true
    /**
     * True after the record list fails to load; any successful response sets it back to false.
     */
    var isFail = false
    /**
     * Start of the current visible period in milliseconds; 0 means no period is open, so
     * notifyServeBrowseComplete has nothing to report.
     */
    var mOldTime: Long = 0
    /**
     * The adapter's backing list: setRecordData clears and refills this same instance, so the
     * adapter and bookClick always index the same rows.
     */
    var mBookList: MutableList<UserReadRecordBean>? = ArrayList()
    /**
     * Rows of the last record response; may be null when the response has none.
     */
    var userBookList: List<UserReadRecordBean>? = null
    var userMyReadRecordQuickAdapter: UserMyReadRecordQuickAdapter? = null
    /**
     * Mirrors the last value passed to onHiddenChanged; onResume reads it to skip the reading-time
     * request while hidden.
     */
    var isHidden: Boolean? = false
    /**
     * Cleared by the first onResume, so later resumes fetch reading time only when the fragment is
     * not hidden.
     */
    var isFirstRead: Boolean? = true//是否第一次打开书架

    override fun getLayoutId(): Int {
        return R.layout.record_fragment
    }

    override fun initView() {
        // Three columns fit the nine requested records as three full rows.
        recyclerView_bookShelf.setLayoutManager(GridLayoutManager(context, 3))
        // The adapter survives view recreation; it is built once and reattached to each new
        // RecyclerView.
        if (userMyReadRecordQuickAdapter == null) {
            userMyReadRecordQuickAdapter = UserMyReadRecordQuickAdapter(-1, null, false, this)
        }
        recyclerView_bookShelf.setAdapter(userMyReadRecordQuickAdapter)
        // Only the cover image of an item reports child clicks to onItemChildClick.
        userMyReadRecordQuickAdapter?.addChildClickViewIds(R.id.shelf_imgBookItem)
        userMyReadRecordQuickAdapter?.setOnItemChildClickListener(this)
        shelf_readRecordIcon.setOnClickListener {
            startActivity(UserBookShelfListActivity::class.java)
        }
        shelf_searchViewIcon.setOnClickListener {
            val intent = Intent(activity, ShelfImportBookActivity::class.java)
            intent.putExtra("search_source", "shujia")
            startActivity(intent)
            ApplogReportUtils.instance
                .modularClick(ApplogReportUtils.SEARCH_BUTTON, ApplogReportUtils.SHUJIA_YM)
        }
        customEmptyView.setRetryListener(object : CustomEmptyView.OnRetryListener {
            override fun onRetry() {
                // Repeats the initial request with the same arguments, page 1 with 9 items.
                isRefreshShelf = true
                UserHttpClient.getInstance()
                    .getUserReadRecordList(mContext, listCompositeDisposable, this@ReadRecordFragment,
                        true,1,9)
            }
        })
        scrollView_bookShelf.setOnScollChangedListener(object :
            ObservableScrollView.OnScollChangedListener {
            override fun onScrollChanged(
                who: ObservableScrollView?, l: Int, t: Int,
                oldl: Int, oldt: Int
            ) {
                // t is the new vertical offset: a growing t (scrolling down) asks the host to
                // hide, a shrinking t asks it to show. isShowOrHide makes scrollMain fire only
                // when the direction flips, not on every pixel.
                if (t > oldt) {
                    if (isShowOrHide) {
                        isShowOrHide = false
                        scrollMain?.invoke(false)
                    }
                } else if (t < oldt) {
                    if (!isShowOrHide) {
                        isShowOrHide = true
                        scrollMain?.invoke(true)
                    }
                }
            }
        })
        // Only pull-down refresh is offered; the list never loads past the first nine records.
        smartRefreshLayout_shelfList.setEnableLoadMore(false)
        smartRefreshLayout_shelfList.setOnRefreshListener(this)

        //阅读时长
        UserHttpClient.getInstance()
            .getUserReadTimeEveryday(context,listCompositeDisposable,this, Environment.USER_READ_TIME_EVERYDAY)
        //签到
        val bg = requireView().findViewById<ImageView>(R.id.shelf_TopBg)
        bg?.setOnClickListener { startActivity(SignInActivity::class.java) }

        // Screen width is used as the minimum height, so the placeholder fills the page before any
        // data arrives.
        customEmptyView.minimumHeight = AppTool.getScreenWidth()//初始化数据时 占满屏幕
    }

    /**
     * Last visibility passed to scrollMain; it starts as shown.
     */
    var isShowOrHide: Boolean = true
    /**
     * Set by the host and may be null; it receives false when scrolling down and true when
     * scrolling up.
     */
    var scrollMain: ((Boolean) -> Unit)? = null


    /**
     * First record request; it uses the same arguments as refresh, retry and the event handler.
     */
    override fun initData() {
        isRefreshShelf = true
        UserHttpClient.getInstance()
            .getUserReadRecordList(mContext, listCompositeDisposable, this,true,1,9)
        context?.let { UMStatisticsReportUtils.instance.payViewClick("readingnotes_ym", it) }
    }

    override fun localBookManyClick(localBookList: List<LocalBookInfoBean>) {
    }

    override fun localBookOneClick(localBookInfoBean: LocalBookInfoBean) {
    }


    override fun localBookOneLongClick() {
    }


    /**
     * Position 1 opens the photo picker for one image, with result code 1102; any other position
     * opens UserReadRecordActivity.
     */
    override fun addBookClick(position: Int) {
        if (position == 1) {
            val intent = Intent(context, DynamicPhotoPickerActivity::class.java)
            intent.putExtra("isheadcrop", 2)
            intent.putExtra("allcheckImageSize", 1)
            startActivityForResult(intent, 1102)
        } else {
            startActivity(UserReadRecordActivity::class.java)
        }
    }

    /**
     * The body runs only when QuickClickUtils.isFastClick returns true. The field is copied to a
     * local so the null check holds for the whole block.
     */
    override fun bookClick(position: Int) {
        if (QuickClickUtils.isFastClick()) {
            val mBookList = this.mBookList
            if (position == -1) return
            // Out-of-range positions are ignored; with 9 records, position 9 does nothing.
            if (mBookList != null && position < mBookList.size) {
                val reportBean = ReadeBookBean()
                // Author name and title are copied only when non-empty; otherwise the report bean
                // keeps its defaults.
                if (!TextUtils.isEmpty(mBookList[position].appBook.authorName)) {
                    reportBean.authorName = mBookList[position].appBook.authorName
                }
                reportBean.authorId = mBookList[position].appBook.userId
                if (!TextUtils.isEmpty(mBookList[position].appBook.bookTitle)) {
                    reportBean.bookName = mBookList[position].appBook.bookTitle
                }
                // A null site or category id is sent as 0.
                reportBean.site = mBookList[position].appBook.category.site ?: 0
                reportBean.categoryId = mBookList[position].appBook.category.categoryId ?: 0

                val intent = Intent(context, ReaderBookActivity::class.java)
                // Book id and readChapter are passed as strings built by concatenation.
                intent.putExtra("book_id", "" + mBookList[position].bookId.toString())
                intent.putExtra("book_title", mBookList[position].appBook.bookTitle)
                intent.putExtra("from_type", "UserBookShelfActivity")
                intent.putExtra("content_id", mBookList[position].contentId)
                intent.putExtra("position", 3)
                intent.putExtra("order", "" + mBookList[position].appBook.readChapter)
                intent.putExtra("auto_ai_listen", "")
                intent.putExtra("auto_read_book", "false")
                intent.putExtra("read_book_report_bean", reportBean)
                startActivity(intent)
            }
        }
    }

    override fun bookLongClick(position: Int) {
    }

    /**
     * Closes the refresh header on every response before dispatching, so a pull-to-refresh always
     * ends. Nothing is dispatched when JsonUtils.bean2Json yields a null or empty string.
     */
    override fun onSuccessful(data: Any?, requestCode: Int, map: Map<*, *>?) {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout_shelfList)
            ?.closeHeaderOrFooter()
        isFail = false
        if (!TextUtils.isEmpty(JsonUtils.bean2Json(data))) {
            when (requestCode) {
                Environment.USER_READ_RECORD_LIST -> {
                    setRecordData(data)
                }
                Environment.USER_READ_TIME_EVERYDAY -> {
                    // The reading-time payload is shown through its toString.
                    requireView().findViewById<TextView>(R.id.textView_RecordReadNum)
                        ?.text = data.toString()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Closes the refresh header and toasts the error for every code. A record-list failure empties
     * the grid and shows the fail view, whose retry repeats the request.
     */
    override fun onFail(error: String?, requestCode: Int, map: Map<*, *>?) {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout_shelfList)
            ?.closeHeaderOrFooter()
        showToast(error)
        when (requestCode) {
            Environment.USER_READ_RECORD_LIST -> {
                isFail = true
                userMyReadRecordQuickAdapter?.setList(null)
                requireView().findViewById<CustomEmptyView>(R.id.customEmptyView)
                    ?.setFailView(error)
            }
            Environment.SHELF_LOCAL_BOOK_LIST_CODE -> {
                // Falls back to getUserBookShelf only while a shelf refresh is marked as pending.
                if (isRefreshShelf) {
                    UserHttpClient.getInstance()
                        .getUserBookShelf(context, listCompositeDisposable, this, false)
                }
            }
            else -> {
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        setRequestUrl()
    }

    /**
     * Pull-to-refresh path; it marks the shelf refresh and repeats the record request.
     */
    private fun setRequestUrl() {
        isRefreshShelf = true
            UserHttpClient.getInstance()
                .getUserReadRecordList(mContext, listCompositeDisposable, this,true,1,9)
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (view == requireView().findViewById<ImageView>(R.id.shelf_readRecordIcon)) {
            startActivity(UserBookShelfListActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so events still arrive while the
        // view is destroyed but the fragment lives.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(event: RefreshEvent?) {
        // Only REFRESH_BOOKSHELF_RECORD is handled. The request is skipped until initView has
        // created the adapter, so an early event cannot touch a missing view.
        when (event) {
            RefreshEvent.REFRESH_BOOKSHELF_RECORD -> {
                isRefreshShelf = true
                if (userMyReadRecordQuickAdapter != null) {
                    UserHttpClient.getInstance()
                        .getUserReadRecordList(mContext, listCompositeDisposable, this,true,1,9)
                }
            }
            else -> {
            }
        }
    }

    /**
     * The first resume always fetches reading time; later resumes fetch it only when the fragment
     * is not hidden. Either way a new visible period is stamped.
     */
    override fun onResume() {
        super.onResume()
        //阅读时长
        if (!isFirstRead!!) {
            if (!isHidden!!) {
                UserHttpClient.getInstance()
                    .getUserReadTimeEveryday(
                        context,
                        listCompositeDisposable,
                        this,
                        Environment.USER_READ_TIME_EVERYDAY
                    )
                isFirstRead = false
            }
        } else {
            UserHttpClient.getInstance()
                .getUserReadTimeEveryday(
                    context,
                    listCompositeDisposable,
                    this,
                    Environment.USER_READ_TIME_EVERYDAY
                )
            isFirstRead = false
        }
        startBrowsing()
    }

    /**
     * When the fragment is shown again after the first resume, reading time is refetched.
     * startBrowsing stamps only when visible, and becoming hidden closes and reports the open
     * period.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        isHidden = hidden
        if (!hidden) {
            if (!isFirstRead!!) {
                UserHttpClient.getInstance()
                    .getUserReadTimeEveryday(
                        context,
                        listCompositeDisposable,
                        this,
                        Environment.USER_READ_TIME_EVERYDAY
                    )
            }
        }
        startBrowsing()
        if (isHidden()) {
            notifyServeBrowseComplete()
        }
    }

    /**
     * Stopping closes the visible period; because the report zeroes mOldTime, a later hide does
     * not report it twice.
     */
    override fun onStop() {
        super.onStop()
        notifyServeBrowseComplete()
    }

    //开始计算过程，结束时候进行上报
    fun startBrowsing() {
        // Uses Fragment.isHidden(), not the isHidden field, so it reflects the current hidden
        // state.
        if (!isHidden()) {
            mOldTime = System.currentTimeMillis()
        }
    }

    //上报浏览时长
    fun notifyServeBrowseComplete() {
        if (mOldTime == 0L)
            return
        val mNowTime: Long = System.currentTimeMillis()
        // Whole seconds, truncated: 2500 ms reports 2.
        val usedTime = (mNowTime - mOldTime) / 1000
        ApplogReportUtils.instance
            .pageViewEndReport("quanzi_ym", null, usedTime)
        // Cleared so a second hide or stop without a new start reports nothing.
        mOldTime = 0
    }

    /**
     * Casts the response to MainListDataBean and refills mBookList from its rows. An empty or null
     * row list shows the no-data tip, otherwise the empty view is hidden. The adapter then
     * receives the same list instance and redraws.
     */
    fun setRecordData(data: Any?) {
        mBookList?.clear()
        userBookList = (data as MainListDataBean<UserReadRecordBean>).rows
        if (userBookList != null && !userBookList!!.isEmpty()) {
            mBookList?.addAll(userBookList!!)
        }
        if (mBookList != null && mBookList!!.size == 0) {
            requireView().findViewById<CustomEmptyView>(R.id.customEmptyView)
                .setNoDataTip(
                    getString(R.string.user_reader_record_no_data_tips),
                    R.drawable.user_read_record_empty_icon
                )
        } else {
            requireView().findViewById<CustomEmptyView>(R.id.customEmptyView).hide()
        }

        userMyReadRecordQuickAdapter?.setNewInstance(mBookList)
        userMyReadRecordQuickAdapter?.notifyDataSetChanged()
    }

}
