/*
 * Shows the paged list of exclusive books in the book store, lets each row be added to or removed
 * from the shelf, and opens the reader or an inline chapter preview. loadData asks the view model
 * for page mPageNum and merges the result in setMoudleData; the first page is also stored in MMKV
 * as JSON and replayed when a refresh fails. Chapter previews go through the adapter callbacks:
 * requestChapter stores the book, chapter and row in fields, readerChapterContent picks a cache or
 * network path, and showChapterContentData writes the text to ChapterCacheManager and hands it to
 * the adapter. Browse time is measured from startBrowsing to notifyServeBrowseComplete through
 * mOldTime, and EventBus is registered in initView and unregistered in onDestroy.
 */
package com.selnerex.panda.ui.bookstore.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tellefen.common.base.BaseHomeActivity
import com.tellefen.common.base.BaseHomeRefreshFragment
import com.tellefen.common.databinding.BaseRefreshFragmentBinding
import com.tellefen.common.utils.ChapterCacheManager
import com.tellefen.common.utils.FragmentUtils
import com.tellefen.common.utils.JsonUtils
import com.tellefen.common.utils.ToastUtils
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.home.viewmodel.HomeExclusiveViewModel
import com.tellefen.model.bookstore.BookStoreBookListBean
import com.tellefen.model.bookstore.PhoneReleaseBookBean
import com.tellefen.model.home.MainListDataBean
import com.tellefen.model.libraries.EventCollection
import com.tellefen.model.reader.ChapterContentBean
import com.tellefen.model.reader.SimpleChapterBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selnerex.config.global.event.OperationEvent
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.panda.R
import com.selnerex.panda.adapter.bookstore.BookStoreExclusiveQuickAdapter

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 书城专书
 */
@Route(path = "/app/bookStoreExclusive")
class BookStoreExclusiveFragment :
    BaseHomeRefreshFragment<HomeExclusiveViewModel, Unit, Unit>(HomeExclusiveViewModel::class), OnItemChildClickListener {

    /**
     * Row of the last tapped shelf button; the add and delete callbacks read it when the response
     * arrives to find the row to update.
     */
    var mChangeAddBookPos: Int = 0
    /**
     * Chapter index from the latest requestChapter; readerChapterContent uses this field, not its
     * own arguments, as the index.
     */
    var mChapter = 0
    /**
     * Chapter index last handled by showChapterContentData; readerChapterContent declares a local
     * of the same name, so it does not change this field.
     */
    var mCurChapterIndex = 0
    /**
     * Set to mChapter when a chapter download returns data; showChapterContentData compares it
     * with localChapterIndex and only logs a mismatch.
     */
    var mCurChapterIndexFlag = 0
    /**
     * Start of the current browse session in milliseconds; 0 means no session is open and no end
     * report is sent.
     */
    var mOldTime = 0L
    /**
     * Adapter position of the row that asked for a chapter; when null, showChapterContentData
     * saves text but does not update the adapter.
     */
    var mCurPos: Int? = 0
    var mCurrentChapterPos: String? = ""
    /**
     * Content id of the chapter being loaded, filled from cached chapter info or from a download.
     */
    var mCurChapterId: String? = ""
    /**
     * Book of the latest requestChapter; it is the key for SettingManager and ChapterCacheManager
     * lookups in every chapter step.
     */
    var mBookId: String? = ""

    /**
     * Created on first use; the callback object routes the adapter's chapter requests back into
     * this fragment's fields and view model.
     */
    val mAdapter: BookStoreExclusiveQuickAdapter by lazy {
        BookStoreExclusiveQuickAdapter(
            R.layout.bookstore_exclusive_item,
            null,
            object :
                BookStoreExclusiveQuickAdapter.BookStoreExclusiveView {
                // Chooses one of three paths: chapter file and chapter info both cached shows from
                // cache; info cached but no file fetches the content by content id and calls
                // showReadView; no info downloads the chapter info and only records its id. The
                // passed bean is used only for showReadView.
                override fun readerChapterContent(
                    simpleChapterBean: SimpleChapterBean,
                    adapterPosition: Int
                ) {
                    // Local copy of mChapter; it shadows the field of the same name for the rest
                    // of this method.
                    val mCurChapterIndex = mChapter
                    val bookId = mBookId
                    var cachedChapterBean: SimpleChapterBean? = null
                    // With no book id the lookup is skipped and the bean stays null, which leads
                    // to the non-cache path below.
                    if (bookId != null) {
                        cachedChapterBean = SettingManager.getInstance().getSimpleChapterInfo(
                            bookId,
                            mCurChapterIndex
                        )
                    }

                    // An existing id is kept; the cached one fills it only when empty. Example: ""
                    // with cached "c5" gives "c5", while "c3" stays "c3".
                    mCurChapterId =
                        if (TextUtils.isEmpty(mCurChapterId) && cachedChapterBean != null) {
                            cachedChapterBean.contentId
                        } else {
                            mCurChapterId
                        }

                    // Text saved earlier by showChapterContentData for this book and index, or
                    // null when none was stored.
                    val chapterFile =
                        ChapterCacheManager.getInstance()?.getChapterFile(mBookId, mCurChapterIndex)
                    // The cache path needs both the file and the chapter info; if either is
                    // missing the data is fetched.
                    if (chapterFile == null || cachedChapterBean == null) {
                        // An empty book id leaves this method without a request, which also keeps
                        // the non-null assertions below from failing.
                        if (!mBookId.isNullOrEmpty()) {
                            LogUtils.logd(
                                "mBookId " + mBookId + " mCurChapterIndex:" + mCurChapterIndex
                                        + " SimpleChapterBean:" + cachedChapterBean
                            )
                            // Chapter info is known, so its content id is used to fetch the text.
                            if (cachedChapterBean != null) {
                                LogUtils.logd("initChapterContent")
                                mCurChapterId = cachedChapterBean.contentId
                                // The callback shows the reader view only on success with non-null
                                // content; errors are silent.
                                mViewModel?.getChapterContent(
                                    mBookId!!, mCurChapterId.toString()
                                ) { isError, readContentInfo ->
                                    if (!isError) {
                                        if (readContentInfo != null) {
                                            // The row at the adapter position is stored with the
                                            // reader info.
                                            showReadView(
                                                mAdapter.getItem(adapterPosition),
                                                simpleChapterBean,
                                                readContentInfo
                                            )
                                        }
                                    }
                                }
                            } else {
                                // No chapter info: the info is downloaded, but this path records
                                // only the index and id and does not display anything.
                                LogUtils.logd("下载章节数据 downloadSimpleChapter mCurChapterIndex:$mCurChapterIndex")
                                mViewModel?.getReaderContentInfo(
                                    mBookId!!,
                                    "" + mCurChapterIndex
                                ) { isError, simpleChapterBean ->
                                    if (!isError) {
                                        val data = simpleChapterBean?.result?.data
                                        LogUtils.logd("下载章节数据 simpleChapterBean == null :" + (data == null))
                                        if (data == null) {
                                            // A successful response without data shows a failure
                                            // toast.
                                            ToastUtils.showShort(getString(R.string.get_current_content_failed_text))
                                        } else {
                                            // Marks the index whose chapter info arrived, for the
                                            // check in showChapterContentData.
                                            mCurChapterIndexFlag = mChapter
                                            mCurChapterId =
                                                data.contentId
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        LogUtils.logd("从缓存中读取数据")
                        // Null text makes showChapterContentData skip saving and only read the
                        // stored file back; the same index is passed for both parameters.
                        showChapterContent(null, mCurChapterIndex, mCurChapterIndex)
                    }
                }

                // Entry point from the adapter; stores book, chapter and row in the fields that
                // the later steps read, so it must run before readerChapterContent for the same
                // item.
                override fun requestChapter(bookId: String, chapterIndex: Int, pos: Int) {
                    this@BookStoreExclusiveFragment.mBookId = bookId
                    this@BookStoreExclusiveFragment.mChapter = chapterIndex
                    this@BookStoreExclusiveFragment.mCurPos = pos
                    val simpleChapterBean: SimpleChapterBean? = SettingManager.getInstance()
                        .getSimpleChapterInfo(this@BookStoreExclusiveFragment.mBookId!!, chapterIndex)
                    // Cached chapter info is reused only if it belongs to the same book; otherwise
                    // it is fetched again.
                    if (simpleChapterBean == null || simpleChapterBean.bookId != bookId) {
                        mViewModel?.getReaderContentInfo(
                            this@BookStoreExclusiveFragment.mBookId!!,
                            this@BookStoreExclusiveFragment.mChapter.toString()
                        ) { isError, readerContentInfoBean ->
                            if (!isError) {
                                val chapterBean = readerContentInfoBean?.result?.data
                                // Saved under the same book id and index that readerChapterContent
                                // passes to getSimpleChapterInfo.
                                chapterBean?.let {
                                    this@BookStoreExclusiveFragment.mBookId?.let { bookId ->
                                        SettingManager.getInstance().saveSimpleChapterInfoByMMKV(
                                            bookId,
                                            this@BookStoreExclusiveFragment.mChapter,
                                            it
                                        )
                                    }
                                    // A count of 0 is not saved, so any count stored before is
                                    // kept.
                                    if (chapterBean.chapterCount != 0) {
                                        MMKVDefaultManager.getInstance().saveChapterCount(
                                            this@BookStoreExclusiveFragment.mBookId,
                                            chapterBean.chapterCount
                                        )
                                    }
                                    this@BookStoreExclusiveFragment.mCurChapterId =
                                        it.contentId
                                    // Continues with the freshly downloaded chapter info for the
                                    // same row.
                                    readerChapterContent(it, pos)
                                } ?: kotlin.run {
                                    // Success without data shows a failure toast; request errors
                                    // show nothing.
                                    ToastUtils.showShort(getString(R.string.get_current_content_failed_text))
                                }
                            }
                        }
                    } else {
                        readerChapterContent(simpleChapterBean, pos)
                    }

                }

                override fun showChapterContent(
                    text: String?,
                    chapterIndex: Int,
                    localChapterIndex: Int
                ) {
                    // Delegates to the fragment, which owns the cache and book id.
                    showChapterContentData(text, chapterIndex, localChapterIndex)
                }

            })
    }

    /**
     * 设置缓存数据
     */
    private fun setDefalutData() {
        //展示缓存数据
        if (!TextUtils.isEmpty(MMKVDefaultManager.getInstance().bookStoreExclusiveData)) {
            // Gson needs the full generic type through TypeToken to build the
            // BookStoreBookListBean rows; the bare class would lose the type argument.
            val listType = object :
                TypeToken<MainListDataBean<BookStoreBookListBean>>() {}.type
            // A null parse result leaves the list unchanged.
            val bean: MainListDataBean<BookStoreBookListBean>? = Gson().fromJson(
                MMKVDefaultManager.getInstance().bookStoreExclusiveData,
                listType
            )
            bean?.let {
                // Only first-page responses are stored by loadData, so this replay resets paging
                // to page 1 and replaces the list.
                setMoudleData(it)
            }
        }
    }

    /**
     * Merges one page into the adapter and copies its current page and page count into the base
     * fields. Page 1 replaces the list; a later page is put at the top during a refresh and
     * appended otherwise. Example: current 3 with no refresh appends the rows at the end. A null
     * bean is ignored.
     */
    private fun setMoudleData(bean: MainListDataBean<BookStoreBookListBean>?) {
        bean?.let {
            mPageNum = bean.current
            mPages = bean.pages
            if (mPageNum == 1) {
                // Adapter reader state is cleared whenever rows are replaced or put at the top.
                mAdapter.clearPageLoader()
                mAdapter.setList(it.rows)
            } else {
                if (isRefresh) {
                    mAdapter.clearPageLoader()
                    // Rows are inserted straight into the backing list, which sends no change
                    // notice, so notifyDataSetChanged follows.
                    mAdapter.data.addAll(0, it.rows)
                    mAdapter.notifyDataSetChanged()
                } else {
                    mAdapter.addData(it.rows)
                }
            }
        }
    }

    /**
     * The base refresh fragment attaches this adapter to its list.
     */
    override val recycleAdapter: RecyclerView.Adapter<*>
        get() = mAdapter

    /**
     * 显示章节内容
     */
    fun showChapterContentData(text: String?, chapterIndex: Int, localChapterIndex: Int) {
        val isEmpty = TextUtils.isEmpty(text);
        // Saving runs only for non-empty text; the cache path passes null and goes straight to
        // reading the file.
        if (!(text == null || isEmpty)) {
            // A JSON payload with a "list" array becomes one tab-indented line per entry. Example:
            // entries "A" and "B" give "\tA\n\tB\n".
            if (text.startsWith("{\"list\":")) {
                val chapterBean = JsonUtils.json2Bean(text, PhoneReleaseBookBean::class.java)
                val buffer = StringBuffer()
                chapterBean?.let { chapter ->
                    if (chapter.list.isNotEmpty()) {
                        chapter.list?.let { list ->
                            list.forEach {
                                buffer.append("\t" + it?.text + "\n")
                            }
                        }
                        LogUtils.logd("缓存书籍信息$buffer")
                        mBookId?.let {
                            ChapterCacheManager.getInstance()?.saveChapterFile(
                                it,
                                chapterIndex,
                                buffer.toString()
                            )
                        }
                    }
                }
            } else {
                // Any other text is stored as it is.
                LogUtils.logd("缓存书籍信息$text")
                mBookId?.let {
                    ChapterCacheManager.getInstance()?.saveChapterFile(it, chapterIndex, text)
                }
            }
        }
        // A mismatch is only logged; the content is still shown.
        if (mCurChapterIndexFlag != localChapterIndex) {
            LogUtils.logd(
                "章节数不符 mCurChapterIndexFlag:" + mCurChapterIndexFlag + " " +
                        "chapterIndex:" + chapterIndex + " localChapterIndex:" + localChapterIndex
            )
        }

        // Read back after saving, so the adapter gets the stored file whether it was written just
        // now or earlier.
        val chapterFile =
            ChapterCacheManager.getInstance()?.getChapterFile(mBookId, chapterIndex)
        mCurChapterIndex = chapterIndex;
        // The adapter receives localChapterIndex, which showReadView fills with its page count,
        // together with the raw text and the file.
        mCurPos?.let {
            mAdapter?.let { adapter ->
                adapter.setReaderPageLoad(
                    mBookId,
                    localChapterIndex,
                    it,
                    text,
                    chapterFile
                )
            }
        }
    }


    /**
     * Left empty; menu showing and hiding is handled in the scroll listener below.
     */
    override fun scrollAnimation(show: Boolean) {

    }

    /**
     * Registers this fragment for refreshEventBus, wires the two child buttons and the scroll
     * listener, then runs the base setup and reports the page view.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        //添加条目点击事件
        mAdapter.addChildClickViewIds(R.id.bookStore_leftView, R.id.bookStore_rightView)
        mAdapter.setOnItemChildClickListener(this)
        (bindingView as BaseRefreshFragmentBinding).recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Idle and dragging both trigger the scroll event; settling does not.
                    RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_DRAGGING ->
                        OperationEvent.initiateBookCityScroll()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a change of direction is reported: downward content scroll (positive dy)
                // hides the menu, upward shows it. Example: three positive dy values in a row call
                // mainScroll(false) once.
                var isHomeMenuTurn: Boolean? = null
                if (dy > 0 && isShowOrHide) {
                    isShowOrHide = false
                    isHomeMenuTurn = false
                } else if (dy < 0 && !isShowOrHide) {
                    isShowOrHide = true
                    isHomeMenuTurn = true
                }

                // Skipped when the host is not a BaseHomeActivity.
                isHomeMenuTurn?.let {
                    (activity as? BaseHomeActivity<*>)?.mainScroll(it)
                }

            }
        })
        // Runs after the adapter and listeners are set up.
        super.initView()
        ApplogReportUtils.instance.pageViewCenterReport(
            ApplogReportUtils.SHUGUAN_YM,
            ApplogReportUtils.ZHUANSHU_TAB
        )
    }

    /**
     * Requests page mPageNum; on error during a refresh the cached first page is shown, and on
     * success the first page is cached and every page merged. endLoadData runs in both cases with
     * the error flag.
     */
    override fun loadData(isRefresh: Boolean) {
        mViewModel?.getBookStoreExclusiveList(mPageNum) { isError, data ->
            if (isError) {
                if (isRefresh) {
                    setDefalutData()
                }
            } else {
                // Only the first page is cached, so the fallback always holds page 1.
                if (data?.current == 1) {
                    MMKVDefaultManager.getInstance().saveBookStoreExclusiveData(
                        JsonUtils.bean2JsonByFastJson(
                            data
                        )
                    )
                }
                setMoudleData(data)
            }
            endLoadData(isError)
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            // The button toggles shelf state: isCollect 0 adds the book, any other value deletes
            // it.
            R.id.bookStore_leftView -> {
                // Saved before the request so the callback can find the row.
                mChangeAddBookPos = position
                // An empty list ignores the tap.
                if (mAdapter.data.size <= 0) return
                val bookTocaseDto = mAdapter.data[position]
                if (bookTocaseDto?.isCollect == 0) {
                    val bookId = bookTocaseDto?.bookId
                    bookId?.let {
                        // On success the row is marked collected and only its shelf status is
                        // rebound through the payload string; the shelf flag is synced, a toast
                        // and report are sent, and the bookshelf is told to refresh.
                        mViewModel?.addBookCase(it) { isError, data ->
                            if (!isError && mAdapter.data.size > 0) {
                                // The row is looked up again by the saved position when the
                                // response arrives.
                                val bookTocaseDto = mAdapter.data[mChangeAddBookPos]
                                if (bookTocaseDto != null) {
                                    bookTocaseDto.isCollect = 1
                                    mAdapter.notifyItemChanged(
                                        mChangeAddBookPos,
                                        getString(R.string.only_refresh_add_bookshelf_status_text)
                                    )
                                    bookId?.let {
                                        SettingManager.getInstance().setInShelf(it, true);
                                    }
                                    ToastUtils.showShort(getString(R.string.collection_success_text))
                                    // Site 1 is reported as the men's site and any other value as
                                    // the women's site; isFree 1 is reported as yes.
                                    ApplogReportUtils.instance.addBookShelf(
                                        bookTocaseDto.bookTitle,
                                        bookTocaseDto.bookId,
                                        bookTocaseDto.authorName,
                                        bookTocaseDto.userId,
                                        if (bookTocaseDto.category?.site == 1) ApplogReportUtils.MAN_SITE else ApplogReportUtils.WOMAN_SITE,
                                        bookTocaseDto.category?.name,
                                        if (bookTocaseDto.isFree == 1) ApplogReportUtils.YES_TYPE else ApplogReportUtils.NO_TYPE,
                                        ApplogReportUtils.SHUGUAN_YM,
                                        getString(R.string.book_store_text)
                                    )
                                    EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF)
                                }
                            }
                        }
                    }
                } else {
                    // Holds the single book id to delete; the request is sent with this list.
                    val mListBookId = ArrayList<String>()
                    val bookTocaseDto = mAdapter.data[position]
                    bookTocaseDto?.let {
                        val bookId = it.bookId
                        bookId?.let {
                            mListBookId.add(bookId)
                        }
                    }

                    mViewModel?.bookShelfDel(mListBookId) { error, data ->
                        if (!error) {
                            if (mAdapter.data.size > 0) {
                                val bookTocaseDto = mAdapter.data[mChangeAddBookPos]
                                if (bookTocaseDto != null) {
                                    bookTocaseDto.isCollect = 0
                                    mAdapter.notifyItemChanged(
                                        mChangeAddBookPos,
                                        getString(R.string.only_refresh_add_bookshelf_status_text)
                                    )
                                    // The id sent for deletion is the one marked off the shelf in
                                    // SettingManager.
                                    mListBookId.firstOrNull()?.let {
                                        SettingManager.getInstance().setInShelf(it, false);
                                    }
                                    ToastUtils.showShort(getString(R.string.collection_cancel_text))
                                    EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF)
                                }
                            }
                        }
                    }
                }
            }

            R.id.bookStore_rightView -> {
                // The right button only opens the reader when its text equals the read-all string;
                // other texts do nothing.
                val textView = adapter.getViewByPosition(position, R.id.bookStore_rightView)
                val rightBt = textView as TextView
                if (mAdapter.data.size > 0) {
                    val text = rightBt.text?.toString()
                    if (text.equals(getString(R.string.main_read_all_txt))) {
                        rightBt?.let {
                            val postcard =
                                ARouter.getInstance().build("/reading/core")
                            val bundle = Bundle()
                            bundle.putString("bookId", mAdapter.data[position]?.bookId)
                            // The reader route gets the row's book id in its bundle.
                            postcard.with(bundle).navigation()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRefreshData() {
        // When autoRefresh reports false the data is loaded directly as a refresh.
        if (!(bindingView as BaseRefreshFragmentBinding).smartRefresh.autoRefresh()) {
            loadData(true)
        }
    }

    override fun onDestroy() {
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Starts timing only if the fragment is visible.
        startBrowsing()
    }

    /**
     * Hiding ends the browse session and showing starts a new one.
     */
    override fun onHiddenSate(state: Boolean) {
        if (state) {
            notifyServeBrowseComplete()
        } else {
            startBrowsing()
        }
    }

    override fun onStop() {
        super.onStop()
        // Ends the session; the mOldTime check keeps a second end call from reporting again.
        notifyServeBrowseComplete()
    }

    /**
     * Menu state last reported by the scroll listener; true means shown, the initial state.
     */
    var isShowOrHide: Boolean = true

    /**
     * 刷新书架收藏状态
     *
     * @param eventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(eventBean: EventCollection?) {
        // Every row with the event's book id takes the event's collect state and rebinds only its
        // shelf status; a null event is ignored.
        eventBean?.let {
            mAdapter.data.forEachIndexed { index, bookTocaseDto ->
                if (bookTocaseDto?.bookId == it.bookId) {
                    bookTocaseDto?.isCollect = it.isCollection
                    mAdapter.notifyItemChanged(
                        index,
                        getString(R.string.only_refresh_add_bookshelf_status_text)
                    )
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogUtils.logd("----bookstore--", "setUserVisibleHint()$isVisibleToUser")
        // Called before the check, so a hidden fragment ends any open session right after;
        // startBrowsing itself sets a time only when visible.
        startBrowsing()
        if (!userVisibleHint) {
            notifyServeBrowseComplete()
        }
    }

    /**
     * 通知埋点进入该页面
     */
    fun startBrowsing() {
        // The timestamp is set only when visible; otherwise the previous value stays.
        if (FragmentUtils.isFragmentVisible(this)) {
            mOldTime = System.currentTimeMillis()
        }
    }

    /**
     * 通知埋点结束浏览
     */
    fun notifyServeBrowseComplete() {
        // No open session means nothing to report, so repeated end calls send one report.
        if (mOldTime == 0L) {
            return
        }
        // Elapsed milliseconds, reported in whole seconds: 65,400 ms gives 65.
        val endTime = System.currentTimeMillis() - mOldTime
        ApplogReportUtils.instance.pageViewEndReport(
            ApplogReportUtils.SHUGUAN_YM,
            ApplogReportUtils.ZHUANSHU_TAB,
            endTime / 1000
        )
        // Closes the session so the next end call returns early.
        mOldTime = 0
        LogUtils.logd("----bookstore--", "onStop()")
    }


    /**
     * Saves the reader info for the row, stores book attributes, works out the chapter position
     * and page count, and passes the content to showChapterContentData.
     */
    fun showReadView(
        bookItem: BookStoreBookListBean?, simpleChapterBean: SimpleChapterBean,
        readContentInfo: ChapterContentBean?
    ) {
        readContentInfo?.let {
            mCurChapterId = simpleChapterBean.contentId.toString()
            mCurrentChapterPos = ""
            mBookId.let {
                if (it != null) {
                    SettingManager.getInstance().saveReaderInfo(
                        it, bookItem, simpleChapterBean,
                        readContentInfo
                    )
                }
            }
            //章节Pos
            val pageIndex = readContentInfo.sort
            // Without a last content id the page count equals the chapter sort; otherwise
            // last_order is converted with toInt(). Example: sort 4 with last_order 12 calls
            // showChapterContentData(content, 4, 12).
            val pageCount = if (TextUtils.isEmpty(simpleChapterBean.last_content_id)) {
                pageIndex
            } else {
                simpleChapterBean.last_order?.toInt()
            }

            LogUtils.logi("http pageIndex:(parse)$pageIndex")

            // A null writing process is passed as the string "null", because toString() is called
            // on the null value.
            MMKVDefaultManager.getInstance().setBookAttribute(
                readContentInfo.bookId,
                (bookItem?.writingProcess ?: null).toString(),
                readContentInfo.cpContentId.toString()
            )
            val totalPage = bookItem?.chapterCount ?: simpleChapterBean.chapterCount
            mBookId?.let {
                SettingManager.getInstance().getChapterCount(it)
            }

            // A null page count skips the display step.
            pageCount?.let {
                showChapterContentData(readContentInfo.content, pageIndex, it);
            }

        }
    }


}
