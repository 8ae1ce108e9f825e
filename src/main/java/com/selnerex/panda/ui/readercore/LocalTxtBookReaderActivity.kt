/*
 * Shows an imported local text book page by page and manages the reader's menus, error screen,
 * bookmarks and reading-time reporting around a PageLoader. onCreate sets up the window, the top
 * menu colours, the page loader with its listener and touch handling, and then registers the
 * battery/time receiver. The overrides initView and initData wire the bottom bar and drawer and
 * load the book through BookData coroutines. Loader callbacks request chapters and save progress
 * only once bookData reports initBookSuccess. A single visibility chain opens and closes the
 * menus: hideReadMenu, hideReadBar, showReadBar and toggleReadBar. onResume and onStop share
 * mOldTime to measure how long each reading session lasted.
 */
package com.selnerex.panda.ui.readercore

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.tellefen.common.network.Environment
import com.tellefen.common.network.libraries.request.BookDuanReviewRequestBean
import com.tellefen.common.utils.PopHelper
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.changeImageColor
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.common.utils.report.ALiSLS
import com.tellefen.common.view.BookReadErrorLayout
import com.tellefen.model.bookstore.StyleBean
import com.tellefen.model.common.BookMark
import com.tellefen.model.reader.SimpleChapterBean
import com.tellefen.model.read.BookCommentBean
import com.google.gson.Gson
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.ParseLocalJsonUtil
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.gone
import com.selnerex.config.tool.invisible
import com.selnerex.config.tool.isGone
import com.selnerex.config.tool.isVisible
import com.selnerex.config.tool.visible
import com.selnerex.panda.ApplicationContext
import com.selnerex.panda.R
import com.selnerex.panda.fishballbase.BaseActivity
import com.selnerex.panda.ui.readercore.controllhelper.BookReaderAutoReadHelper
import com.selnerex.panda.ui.readercore.controllhelper.ScreenOnHelper
import com.selnerex.panda.ui.readercore.data.BookData
import com.selnerex.panda.ui.readercore.data.createBookData
import com.selnerex.panda.ui.readercore.data.isOurBook
import com.selnerex.panda.ui.readercore.data.launch
import com.selnerex.panda.ui.readercore.loader.PageLoader
import com.selnerex.panda.ui.readercore.page.PageView
import com.selnerex.panda.ui.readercore.page.TxtPage
import com.selnerex.panda.ui.readercore.style.PageStyle
import com.selnerex.panda.ui.readercore.style.PageStyles
import com.selnerex.panda.ui.readercore.utils.ReadTimeReport
import com.selnerex.panda.ui.readercore.utils.RomUtils
import com.selnerex.panda.ui.readercore.utils.coroutineErrorHandler
import com.renmelio.common.fastread.doudou.common.net.exception.getCode
import com.renmelio.common.fastread.doudou.common.net.exception.message
import com.qmuiteam.qmui.util.QMUINotchHelper

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

import kotlinx.android.synthetic.main.reader_booke_activity.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

@SuppressLint("WrongConstant")
class LocalTxtBookReaderActivity : BaseActivity<Any>(), LocalBookReaderMenuFragment.CallBack {
    /**
     * Rebuilt from the current intent by createBookData in initView, initData and onNewIntent.
     * Loader callbacks ignore events until its initBookSuccess is true.
     */
    var bookData: BookData? = null
    /**
     * Inflated from err_stub on the first error code other than 1. While it is present and not
     * gone, toggleReadBar will not open the menus.
     */
    var errorLayout: BookReadErrorLayout? = null
    /**
     * Created in initPageView for the current book id. The auto-read helper, the bottom bar and
     * the comment popup read it through lambdas, so they always see the latest value.
     */
    var pageLoader: PageLoader? = null
    var screenOnHelper: ScreenOnHelper? = null
    /**
     * Created lazily by getReadTimeReport and fed page changes by the loader listener.
     */
    private var readTimeReport: ReadTimeReport? = null
    private var autoReadHelper: BookReaderAutoReadHelper? = null
    var commentInput: PopHelper<BookCommentBean>? = null

    // 夜间模式取 -1，否则取当前阅读背景序号
    private fun getTextThemeColor(): Int {
        // Night mode takes precedence over the stored index. For example, daytime index 0, or any
        // index above 4, falls into the else branch.
        val style =
            if (PageStyles.isNightStyle()) -1 else PageStyles.getCurrentPageStyleIndex()
        return when (style) {
            -1 -> {
                Color.parseColor("#555556")
            }
            1 -> {
                Color.parseColor("#1E5042")
            }
            2 -> {
                Color.parseColor("#9CAFCE")
            }
            3 -> {
                Color.parseColor("#73445E")
            }
            4 -> {
                Color.parseColor("#606069")
            }
            else -> {
                Color.parseColor("#333333")
            }
        }
    }


    /**
     * Uses the same style key as getTextThemeColor, so the background and the icon tint that
     * setTopView applies always belong to the same theme.
     */
    private fun getBgThemeColor(): Int {
        val style =
            if (PageStyles.isNightStyle()) -1 else PageStyles.getCurrentPageStyleIndex()
        return when (style) {
            -1 -> {
                Color.parseColor("#191A1A")
            }
            1 -> {
                Color.parseColor("#CDEBE0")
            }
            2 -> {
                Color.parseColor("#111B26")
            }
            3 -> {
                Color.parseColor("#F7D8DB")
            }
            4 -> {
                Color.parseColor("#181821")
            }
            else -> {
                Color.parseColor("#FCEFE0")
            }
        }
    }


    fun setAutoReadHelper(autoReadHelper: BookReaderAutoReadHelper?){
        this.autoReadHelper = autoReadHelper
    }

    /**
     * Creates the helper on first use. Its pageLoader lambda reads the activity field at call
     * time, so a helper created before initPageView still reaches the loader assigned later.
     */
    fun getAutoReadHelper(): BookReaderAutoReadHelper? {
        if (autoReadHelper == null) {
            autoReadHelper = BookReaderAutoReadHelper(bookReaderActivity = this).apply {
                pageLoader = {
                    this@LocalTxtBookReaderActivity.pageLoader
                }
            }
        }
        return autoReadHelper
    }

    fun setReadTimeReport(report: ReadTimeReport?) {
        this.readTimeReport = report
    }

    /**
     * Lazily creates the report, so the callers that use ?.apply always get an instance unless a
     * setter stored null after creation.
     */
    fun getReadTimeReport(): ReadTimeReport? {
        if(readTimeReport ==null) {
            this.readTimeReport = ReadTimeReport(this)
        }
        return readTimeReport
    }

    /**
     * Picks the charge icon drawable with the same night/index key as the colour helpers, so the
     * icon matches the top bar theme.
     */
    private fun getChargeRes(): Int {
        val style =
            if (PageStyles.isNightStyle()) -1 else PageStyles.getCurrentPageStyleIndex()
        return when (style) {
            -1 -> {
                R.drawable.ic_reader_book_charge_word_icon4
            }
            1 -> {
                R.drawable.ic_reader_book_charge_word_icon5
            }
            2 -> {
                R.drawable.ic_reader_book_charge_word_icon6
            }
            3 -> {
                R.drawable.ic_reader_book_charge_word_icon7
            }
            4 -> {
                R.drawable.ic_reader_book_charge_word_icon8
            }
            else -> {
                R.drawable.ic_reader_book_charge_word_icon1
            }
        }
    }

    /**
     * On API 11–17 the page view is switched to a software layer. On Smartisan ROMs the window is
     * forced to hardware acceleration. Runs from initSetting and again on every onResume.
     */
    fun handleLayerType() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            read_pv_page?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        if (RomUtils.isSmartisan()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
        }
    }



    override fun showToolBar(): Boolean {
        return false
    }

    /**
     * Clears the night mask and repaints the top menu, the auto-read menu and the more-entry panel
     * with the current theme. Called at startup and from nightModeSwitch, before the page style is
     * reapplied.
     */
    private fun setTopView() {
        night_mode_mask.invisible()
        val bgColor = getBgThemeColor()
        val textColor = getTextThemeColor()

        read_abl_top_menu?.setBackgroundColor(bgColor)
        auto_read_book_menu?.setBackgroundColor(bgColor)
        more_entry_function?.setBackgroundColor(bgColor)

        ivBack_click.changeImageColor(textColor)
        execptional_iv.changeImageColor(textColor)
        charge_icon.setImageResource(getChargeRes())

        more_entry_click.changeImageColor(textColor)
    }


    private fun initTopMenu() {
        // The bottom bar refreshes its night-mode UI first, then the top views are painted, so
        // both bars show the same theme.
        llBookReadBottom?.refreshNightModeUi()
        setTopView()
    }

    private fun initPageView() {
        // The loader comes from the page view and is keyed by the book id, which is empty if
        // bookData is not yet set.
        pageLoader = read_pv_page.getPageLoader(bookData?.bookId.orEmpty())
        pageLoader?.setOnPageChangeListener(object : PageLoader.OnPageChangeListener {

            override fun onChapterChange(pos: Int) {
                // Checks the chapter cache in a coroutine and tells the auto-read helper about the
                // new chapter. Both steps are skipped until the book has initialised.
                if (bookData?.initBookSuccess == true) {
                    bookData?.launch("checkChapterCache") {
                        pageLoader?.getChapterPos()?.let {
                            bookData?.checkChapterCache(it)
                        }
                    }
                    getAutoReadHelper()?.apply {
                        onChapterChange(pos)
                    }
                }
            }

            override fun requestChapter(requestChapterId: Int, isChargeChapter: Boolean) {
                if (bookData?.initBookSuccess == true) {
                    bookData?.launch("requestChapter") {
                        try {
                            // After a fetch the chapter count is refreshed, because it may have
                            // changed. The page is redrawn only if the reader is still on the
                            // requested chapter. Otherwise the fetched chapter is simply kept for
                            // later.
                            it.requestChapter(requestChapterId)
                            pageLoader?.setChapterCount(it.chapterCount)
                            if (pageLoader?.getChapterPos() == requestChapterId) {
                                pageLoader?.skipToChapter(requestChapterId, true)
                            }
                        } catch (e: Throwable) {
                            // A failure is shown only when the requested chapter is still current
                            // and its page status is 1. Failures for chapters the reader has
                            // already left are dropped silently.
                            if (pageLoader?.getChapterPos() == requestChapterId) {
                                // 1: 章节仍在加载中
                                if (pageLoader?.getPageStatus() == 1) {
                                    pageLoader?.chapterError(e.message(getString(R.string.loading_failed_text)))
                                    handleBookError(
                                        e.getCode(),
                                        e.message(getString(R.string.chapter_loading_failed_text))
                                    )
                                }
                            }
                        }
                    }
                }
            }

            /**
             * 到首页了,提示
             */
            override fun onNoPrev() {
                // Only chapter 1 shows the "no previous page" toast. On any other chapter nothing
                // is shown here.
                if (pageLoader?.getChapterPos() == 1) {
                    ToastUtils.showShort(getString(R.string.no_previous_page_text))
                }
            }

            /**
             * 书籍尾页，打开推荐页
             */
            override fun onNoNext() {
                // Debounces repeated end-of-book swipes. For example, a call 1500 ms after the
                // last accepted one returns early, while one 2100 ms later opens the
                // recommendation screen again.
                if (System.currentTimeMillis() - lastNoNextTime < 2000) {
                    return
                }
                lastNoNextTime = System.currentTimeMillis()

                startActivity(
                    Intent(this@LocalTxtBookReaderActivity, PrivateRecommendationActivity::class.java).putExtra(
                        "bookId", bookData?.bookId
                    ).putExtra("bookType", 0)
                )

            }

            // Field of the listener object. It starts at 0, so the first onNoNext always passes
            // the debounce.
            private var lastNoNextTime: Long = 0


            /**
             * 显示页面
             */
            override fun onShowPage(txtPage: TxtPage) {
                if (bookData?.initBookSuccess == true) {
                    // The reading record is saved on every page shown. If auto-read was started
                    // but is not running, it is started again here.
                    pageLoader?.saveRecord()
                    if(getAutoReadHelper()?.isRunning == false && getAutoReadHelper()?.isStarted == true){
                             getAutoReadHelper()?.startAutoRead()
                    }
                }
            }

            override fun onPageChange(pos: Int, isTurnPre: Boolean) {
                if (bookData?.initBookSuccess == true) {
                    // Sends the page index and the current chapter position to the read-time
                    // report.
                    getReadTimeReport()?.apply {
                        onPageChange(pos,pageLoader?.getChapterPos()!!)
                    }
                }
            }

            override fun onPageCountChange(count: Int, isPageChange: Boolean) {
                if(bookData?.initBookSuccess == true)
                {
                    getReadTimeReport()?.apply {
                        // When pagination changes, page 0 of the current chapter is reported to
                        // restart the count for the new layout.
                        onPageChange(0,pageLoader?.getChapterPos()!!)
                    }
                }
            }

            override fun firstCommont(map: BookDuanReviewRequestBean, chapterPos: Int) {
            }


            /**
             * 购买该章节
             */
            override fun buyThisChapter(origin: String, chapterId: Int, isAutoRead: Boolean) {

            }

            /**
             * 购买所有章节
             */
            override fun buyAllChapter(origin: String, chapterId: Int, isAutoRead: Boolean) {

            }

        })

        commentInput = PopHelper(this, this)
        // The loader receives the popup through a lambda, so it reads commentInput at the moment
        // it uses it.
        pageLoader?.commentInput = { commentInput }

        read_pv_page.setTouchListener(object : PageView.TouchListener {
            override fun onTouch(): Boolean {
                // Each touch first closes one open menu layer. The touch reaches onTouch's caller
                // as true only when hideReadMenu reports that nothing was closed.
                return !hideReadMenu(false)
            }

            override fun center() {
                toggleReadBar(true)
            }
            override fun shouldIntercept(): Boolean {
                // Passes checkDrawerLayout = true, so an open drawer makes hideReadMenu return
                // false and this method return true.
                return !hideReadMenu( true)
            }
        })
    }

    private fun setPageStyleData(){
        // Reads myStyle.json, parses it with Gson into StyleBean and stores its data in
        // SettingManager. initView runs this first, so the style list is set before the bottom bar
        // is wired.
        var data = ParseLocalJsonUtil.getOriginalFundData(ApplicationContext.context(),"myStyle.json")
        var result = Gson().fromJson<StyleBean>(data, StyleBean::class.java)
        SettingManager.getInstance().pageStyleBean = result.data
    }
    private fun initSetting() {
        // On notched devices the window goes fullscreen. ImmersionBar then sets light status bar
        // text.
        if (QMUINotchHelper.hasNotch(this)) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        ImmersionBar.with(this).statusBarDarkFont(false, 0.0f).init()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            read_pv_page.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        if (RomUtils.isSmartisan()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
        }
        handleLayerType()
    }

    /**
     * Order matters: the window flags and theme are applied first, then the page loader and its
     * listeners are created, and receivers are registered last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSetting()
        initTopMenu()
        initPageView()
        register()
    }

    override fun onSuccessful(t: Any?, what: Int, map: Map<*, *>?) {
        // Only the shelf-record update response triggers a refresh of the local file list. All
        // other request codes are ignored.
        if (what == Environment.SHELF_UPDATE_BOOK_RECORD_CODE) {
            EventBus.getDefault().post(RefreshEvent.REFRESH_LOCAL_FILE_LIST)
        }
    }

    override fun getLayoutId() = R.layout.reader_booke_activity


    /**
     * Code 1 means success (initData passes it after loading) and only hides the error layout. Any
     * other code shows the error layout with its message and sets new callbacks; its retry action
     * runs initData again.
     */
    fun handleBookError(code: Int, msg: String?) {

        if (code == 1) {
            errorLayout?.gone()
        } else {
            if (errorLayout == null) {
                // A ViewStub can be inflated only once, so the found layout is cached in
                // errorLayout and reused for later errors.
                errorLayout = err_stub?.inflate()?.findViewById(R.id.err_handle_container)
            }
            errorLayout?.apply {
                setCallback(object : BookReadErrorLayout.ReadErrCallback {

                    override fun onTouch() = toggleReadBar(true)

                    override fun onQuict() = finish()
                    override fun toNetSetting() {
                        startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                    }

                    override fun toCatalog() {
                    }

                    override fun refreshData() {
                        initData()
                    }
                })
                refreshByErrorCode(code, msg,false)
            }
        }
    }


    private fun initMoreMenu() {
        tvAddMarkClick.setOnClickListener {
            // If the more-entry panel is open, the first hideReadBar call only closes it and
            // returns. The second call then hides the system bar and the remaining menus.
            if(addBookMark(true))
            {
                hideReadBar(false)
                hideReadBar(true)
            }
        }

    }

    /**
     * Rebuilds bookData from the intent and loads it in a coroutine. The book id and type are
     * passed to the auto-read helper, the report and the loader. The text-selection menu is
     * enabled only for bookType "net". Any exception shows the loading error on the page and in
     * the error layout.
     */
    override fun initData() {

        val intent = intent
        this.bookData = createBookData(this, intent)
        bookData?.launch("initData") {
            try {
                bookData?.initBookInfo()
                getAutoReadHelper()?.apply {
                    watchVideoAutoRead?.bookId = it.bookId

                }
                getReadTimeReport()?.apply {
                    bookId = it.bookId
                    bookType = it.bookType
                }

                pageLoader?.resetBookId(it.bookId)
                pageLoader?.setEnableShowSelectMenu(it.bookType == "net")
                pageLoader?.setChapterCount(it.chapterCount)
                if(it.continueRead)
                {
                    pageLoader?.isChapterOpen = false
                }

                // With targetChapterIndex 5, position 5 is set and opened. With 0 or less, the
                // loader reopens its saved chapter position, or 0 if there is no loader.
                if (it.targetChapterIndex > 0) {
                    pageLoader?.setCurChapterPos(it.targetChapterIndex)
                    pageLoader?.skipToChapter(it.targetChapterIndex, true)
                } else {
                    pageLoader?.skipToChapter(pageLoader?.getChapterPos() ?: 0, true)
                }
                handleBookError(1, null)
            } catch (e: Exception) {
                pageLoader?.chapterError(e.message(getString(R.string.loading_failed_text)))
                handleBookError(e.getCode(), e.message(getString(R.string.failed_open_import_book_text)))
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the battery/time receiver that register added in onCreate.
        unregister()
    }
    override fun initView() {
        setPageStyleData()
        hideReadBar(true)
        view_topLine.visible()
        book_details_click.invisible()
        book_details_line.invisible()

        val intent = intent
        // bookData is created here too, so the menu callbacks have a book id before initData runs.
        this.bookData = createBookData(this, intent)
        screenOnHelper = ScreenOnHelper(this)
        // Posted to the page view's queue so the bar is hidden after the current setup has
        // finished.
        read_pv_page.post {
            hideSystemBar()
        }
        getAutoReadHelper()!!.initWidget(auto_read_book_menu)


        val bookMenuFragment = LocalBookReaderMenuFragment()
        this.supportFragmentManager.beginTransaction().add(
            R.id.drawer,
            bookMenuFragment, "BookReaderMenuFragment"
        ).commitAllowingStateLoss()

        // The drawer is locked closed, so a swipe cannot open it. It opens only through the bottom
        // bar's openDrawer lambda.
        drawer_layout?.isEnabled = false

        drawer_layout?.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                // The fragment's visibility hint follows the drawer: true while open, false after
                // it closes, when the reading bars are also hidden.
                bookMenuFragment.setUserVisibleHint(true)
            }

            override fun onDrawerClosed(drawerView: View) {
                hideReadBar(true)
                bookMenuFragment.setUserVisibleHint(false)
            }
        })
        drawer_layout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        llBookReadBottom.activity = this
        // The bottom bar gets lambdas instead of values, so each call reads the activity's current
        // loader, helper, screen-on helper and chapter list.
        llBookReadBottom.openDrawer = {
            drawer_layout.openDrawer(Gravity.START)
        }
        llBookReadBottom.screenOnHelper = {
            screenOnHelper
        }
        llBookReadBottom.pageLoader = { pageLoader }
        llBookReadBottom.onPageStyleChange = {
            onPageStyleChange(it)
        }
        llBookReadBottom.readHelper = { getAutoReadHelper() }
        llBookReadBottom.hideReadBar = {
            hideReadBar(it)
        }

        llBookReadBottom.nightModeSwitch = {
            setTopView()
            processClickDayNight()
        }
        llBookReadBottom?.bookChapterList = { bookData?.chapterList.orEmpty() }
        llBookReadBottom?.readType = 0
        llBookReadBottom?.hide()

        //背景图
        ivBookReadBg.visibility = View.GONE
        ivBack_click.setOnClickListener {
            hideReadBar(true)
            // Progress is reported on GlobalScope, so the report can outlive this activity after
            // finish. The chapter defaults to 1 if there is no loader.
            GlobalScope.launch(coroutineErrorHandler) {
                bookData?.reportReadProgress(pageLoader?.getChapterPos() ?: 1)
            }

            finish()
        }

        more_entry_click.setOnClickListener {
            more_entry_function.visible()
        }
        initMoreMenu()
    }

    override fun onBackPressed() {
        // If the loader's five-chapter display time has not ended, the back press is ignored.
        pageLoader!!.checkFiveChapterShowTimeEnd()
        if (!pageLoader!!.fiveChapterShowTimeEnd) return
        // Closes only the topmost open layer, in priority order. Closing the auto-read menu also
        // resumes auto-read. Only when nothing is open is progress reported and the activity
        // finished.
        when {
            more_entry_function?.isVisible() == true -> {
                more_entry_function?.gone()
            }
            listen_book_menu?.isVisible() == true -> {
                listen_book_menu?.gone()
                animInOrOut(listen_book_menu, false)
            }
            auto_read_book_menu?.isVisible() == true -> {
                auto_read_book_menu?.gone()
                animInOrOut(auto_read_book_menu, false)
                getAutoReadHelper()?.resume()
            }
            read_abl_top_menu?.isVisible() == true -> {
                hideSystemBar()
                read_abl_top_menu?.gone()
                if (llBookReadBottom?.isShow() == true) {
                    llBookReadBottom?.hide()
                    ivBookReadBg?.setVisibility(View.GONE)

                }
                val topOut = AnimationUtils.loadAnimation(
                    llBookReadBottom!!.context,
                    R.anim.push_top_out
                )
                read_abl_top_menu?.startAnimation(topOut)
            }
            else -> {
                GlobalScope.launch(coroutineErrorHandler) {
                    bookData?.reportReadProgress(pageLoader?.getChapterPos() ?: 1)
                }
                finish()
            }
        }
    }





    private fun addBookMark(isShowTips: Boolean):Boolean{
        val data = bookData
        if (data?.isOurBook()==true) {
        }
        // A bookmark needs both bookData and the loader. If either is missing it returns false
        // without a toast.
        val bookData = this.bookData ?: return false
        val loader = pageLoader ?: return false
        val bookId = bookData.bookId
        // 2: 章节内容已加载完成
        if (loader.pageStatus != 2) {
            ToastUtils.showShort(getString(R.string.chapter_content_not_loaded_hint_text))
            return false
        }

        val bookMark = BookMark()
        bookMark.time = System.currentTimeMillis()
        bookMark.chapter = loader.chapterPos
        bookMark.position = loader.getPagePos()
        bookMark.textSize = SettingManager.getInstance().getReadFontSize()
        // The title comes from the stored chapter title, then from the loader's current title,
        // then from the book title. For example, chapter 0, or a chapter beyond chapterCount,
        // skips the first two sources and uses the book title.
        if (bookMark.chapter in 1..bookData.chapterCount) {
            bookMark.title =
                SettingManager.getInstance().getCurBookChapterTitle(bookId, bookMark.chapter)
            if (TextUtils.isEmpty(bookMark.title)) {
                bookMark.title = loader.curChapterTitle
            }
        }
        //标题为空，取书名
        if (TextUtils.isEmpty(bookMark.title)) {
            bookMark.title = bookData.bookTitle
        }

        bookMark.desc = loader.getHeadLine()

        // Returns true only if SettingManager accepts the bookmark. Otherwise it shows the
        // main_addBookMark_exits_text toast when tips are on.
        if (SettingManager.getInstance().addBookMark(bookId, bookMark)) {
            if (isShowTips) {
                ToastUtils.showShort(getString(R.string.main_addBookMark_success_text))
            }
            return true
        } else {
            if (isShowTips) {
                ToastUtils.showShort(getString(R.string.main_addBookMark_exits_text))
            }
            return false

        }
    }
    /**
     * Closes at most one menu layer per call and returns true when it did something. If auto-read
     * has started, the auto-read menu is opened instead. It returns false when the drawer is open
     * and checkDrawerLayout is set, or when no menu was open; the last case still hides the system
     * bar.
     */
    private fun hideReadMenu(checkDrawerLayout: Boolean): Boolean {
        when {
            listen_book_menu?.isVisible() == true -> {
                listen_book_menu?.gone()
                animInOrOut(listen_book_menu, false)
            }
            auto_read_book_menu?.isVisible() == true -> {
                auto_read_book_menu?.gone()
                animInOrOut(auto_read_book_menu, false)
                getAutoReadHelper()?.resume()
            }
            getAutoReadHelper()?.isStarted == true -> {//显示自动阅读
                showReadBar()
            }
            more_entry_function?.isVisible() == true -> {
                more_entry_function?.gone()
            }
            checkDrawerLayout && drawer_layout?.isDrawerOpen(GravityCompat.START) == true -> {
                return false
            }
            drawer_layout?.isDrawerOpen(GravityCompat.START) == true -> {
                drawer_layout?.closeDrawer(GravityCompat.START)
            }
            else -> {
                hideSystemBar()
                if (read_abl_top_menu.isVisible()) {
                    toggleReadBar(true)
                } else {
                    return false
                }
            }
        }
        return true
    }
    fun animInOrOut(view: View?, isInOr: Boolean) {
        // View must not be null because of the !!. isInOr picks the in or out slide animation.
        if (RomUtils.isSmartisan()) return // 锤子系统不执行动画
        val animIn = AnimationUtils.loadAnimation(
            view!!.context, if (isInOr) R.anim.tran_next_in else R.anim.tran_next_out
        )
        view.startAnimation(animIn)
    }
    /**
     * Used by the menu fragment callback. It is empty when no book has been created yet.
     */
    override val bookId: String get() = bookData?.bookId.orEmpty()
    override suspend fun getChapterList(): List<SimpleChapterBean> {
        val data = bookData
        // Returns an empty list instead of null when there is no bookData.
        return data?.getChapterList() ?: emptyList()

    }

    fun onPageStyleChange(style: PageStyle?) {
        // style must not be null because of the !!. The style is applied with the same true flag
        // used in processClickDayNight.
        pageLoader?.setPageStyle(style!!, true)
    }

    override fun skipToChapter(chapterPos: Int) {
        // Jumps to the chosen chapter, then closes the drawer and hides the bars and system bar.
        pageLoader?.skipToChapter(chapterPos, true)
        drawer_layout?.closeDrawer(GravityCompat.START)
        hideReadBar(true)
    }

    override fun skipToMark(bookMark: BookMark) {
        // Same flow as skipToChapter, but jumps to the bookmark's saved position.
        pageLoader?.skipToMark(bookMark, true)
        drawer_layout?.closeDrawer(GravityCompat.START)
        hideReadBar(true)
    }




    /**
     * Synchronized on the activity. The menu opens only if errorLayout is null or gone (the !=
     * false check), so an error screen blocks it.
     */
    @Synchronized
    fun toggleReadBar(leftOrRight: Boolean) {
        if (read_abl_top_menu.isVisible()) {
            LogUtils.loge("隐藏菜单")
            hideReadBar(leftOrRight)
        } else {
            if (errorLayout?.isGone() != false) {
                LogUtils.loge("显示菜单")
                showReadBar()
            }
        }
    }
    override fun onResume() {
        super.onResume()
        handleLayerType()
        // Marks the start of a visible session. onStop measures from this time.
        mOldTime = System.currentTimeMillis()
    }

    /**
     * 隐藏阅读界面的菜单显示
     *
     * @param leftOrRight 是否同时隐藏状态栏
     * 隐藏底部和顶部
     */
    @Synchronized
    fun hideReadBar(leftOrRight: Boolean) {
        // An open more-entry panel takes priority: only the panel is closed, and the rest of the
        // call is skipped.
        if (more_entry_function.isVisible()) {
            more_entry_function?.gone()
            return
        }
        if (leftOrRight) hideSystemBar()
        // If the top menu is already gone, the call stops after the optional system-bar hide. The
        // bottom bar and the drawer are left as they are.
        if (read_abl_top_menu.isGone())
            return
        if (llBookReadBottom?.isShow() == true) {
            llBookReadBottom?.hide()
            ivBookReadBg.setVisibility(View.GONE)
        }

        if (read_abl_top_menu.isVisible()) {
            read_abl_top_menu?.gone()
            val topOut = AnimationUtils.loadAnimation(llBookReadBottom!!.context, R.anim.push_top_out)
            read_abl_top_menu!!.startAnimation(topOut)
        }
        // An open drawer is closed last, after the bars are hidden.
        if (drawer_layout?.isDrawerOpen(GravityCompat.START) == true) {
            drawer_layout.closeDrawer(GravityCompat.START)
            return
        }

    }
    override fun onStop() {
        super.onStop()

        // A value of 0 means onResume has not run yet, so there is no session to measure.
        if (mOldTime == 0L) return
        val reportTime = System.currentTimeMillis() - mOldTime!!
        mOldTime = System.currentTimeMillis()
        // For example, a session from resume at t to stop at t + 90000 records 90000 ms of reading
        // time and a local-book activity event. A session of 1500 ms only reports progress.
        if (reportTime > 2000) {

            SettingManager.getInstance().setTodayReadTime(reportTime)
            ALiSLS.getInstance()?.let {
                // The event uses the book_local_id extra from the intent, or 0 if it is missing.
                it.localBookActive(3,reportTime,intent.getIntExtra("book_local_id",0))
            }
            GlobalScope.launch(coroutineErrorHandler) {
                bookData?.reportReadProgress(pageLoader?.getChapterPos() ?: 1)
            }
        }
        else
        {
            GlobalScope.launch(coroutineErrorHandler) {
                bookData?.reportReadProgress(pageLoader?.getChapterPos() ?: 1)
            }

        }
    }
    /**
     * Written by onResume and onStop. Only non-null values are ever stored.
     */
    var mOldTime: Long? = 0L

    override fun onPause() {
        super.onPause()
        // 保存记录
        pageLoader?.saveRecord()
    }

    override fun onNewIntent(intent: Intent) {
        // setIntent runs first, because initData reads the activity's intent.
        setIntent(intent)
        super.onNewIntent(intent)
        val oldBookID = bookData?.bookId
        // The old BookData is destroyed before a new one is created. If the book id changed, the
        // read-time report first ends the previous book's session.
        bookData?.destroy()
        this.bookData = createBookData(this, intent)
        if(oldBookID!=null && oldBookID!= bookData?.bookId)
        {
            getReadTimeReport()?.apply {
                reportReadEnd()
            }
        }
         initData()
    }
    /**
     * 隐藏状态栏
     */
    fun hideSystemBar() {
        // flagSystemBar caches the last applied state: -1 hidden, 1 shown, 0 initially. Repeated
        // calls then skip re-initialising ImmersionBar.
        if (flagSystemBar != -1) {
            flagSystemBar = -1
            ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.0f)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init()
        }
    }

    /**
     * Shared by hideSystemBar and showSystemBar. It starts at 0, so the first call to either one
     * always applies its state.
     */
    var flagSystemBar: Int = 0
    /**
     * 显示状态栏和导航栏
     */

    fun showSystemBar() {
        // Shows both bars with a fully transparent status bar. Calls made while the bars are
        // already shown do nothing.
        if (flagSystemBar != 1) {
            flagSystemBar = 1
            ImmersionBar.with(this)
                .statusBarAlpha(0.0f)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .init()
        }
    }

    /**
     * 显示阅读界面的菜单显示
     *
     */
    @Synchronized
    fun showReadBar() {
        // While auto-read is started, the auto-read menu slides in and auto-read pauses, instead
        // of the normal menus.
        if (getAutoReadHelper()?.isStarted == true) {
            getAutoReadHelper()?.pause()
            auto_read_book_menu.visible()
            val bottomIn =
                AnimationUtils.loadAnimation(auto_read_book_menu!!.context, R.anim.push_bottom_in)
            auto_read_book_menu!!.startAnimation(bottomIn)

        } else {
            showSystemBar()
            read_abl_top_menu.visible()
            // The bottom bar's third argument is true when the current page is the book's head
            // page.
            llBookReadBottom!!.show(
                false,
                true,
                pageLoader?.getCurPage()?.isHeadpage()==true
            )
            ivBookReadBg.setVisibility(View.VISIBLE)
            val topIn =
                AnimationUtils.loadAnimation(llBookReadBottom!!.context, R.anim.push_top_in)
            read_abl_top_menu!!.startAnimation(topIn)

        }
    }

    fun processClickDayNight() {
        // Reapplies the current style to the loader after a day/night switch.
        val curPageStyle = PageStyles.getCurrentPageStyle()
        pageLoader?.setPageStyle(curPageStyle,true)
    }

    val batteryAndTimeReceiver = object : BroadcastReceiver() {
        private var mOldBattery: Int = 0

        override fun onReceive(context: Context, intent: Intent) {
            when {
                Intent.ACTION_BATTERY_CHANGED == intent.action -> {
                    val level = intent.getIntExtra("level", 0)
                    // For example, with a last level of 80, 76 is ignored (a difference of 4) and
                    // 75 is applied. 100 is always applied. mOldBattery starts at 0, so the first
                    // report above 4 updates the loader.
                    if (Math.abs(mOldBattery - level) > 4 || level == 100) {
                        mOldBattery = level
                        pageLoader?.updateBattery(level)
                    }
                }
                Intent.ACTION_TIME_TICK == intent.action -> {
                    // ACTION_TIME_TICK arrives once a minute, keeping the page's clock up to date.
                    pageLoader?.updateTime()
                }
                ConnectivityManager.CONNECTIVITY_ACTION == intent.action -> {
                }
            }
        }
    }

    fun register() {
        var filter = IntentFilter()
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current level is delivered as soon
        // as the receiver is registered.
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        filter.addAction(Intent.ACTION_TIME_TICK)
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        try {
            // Any exception from registration is swallowed, and the reader then runs without
            // battery or time updates.
            registerReceiver(batteryAndTimeReceiver, filter)
        } catch (e: Exception) {
        }

    }

    fun unregister() {
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException.
            // This catch swallows it and any other exception.
            unregisterReceiver(batteryAndTimeReceiver)
        } catch (e: Exception) {
        }
    }

}
