/*
 * Hosts the reader view together with an animated top and bottom menu, a settings panel, a chapter
 * catalogue and several dialogs. initView reads the book and chapter ids, wires the reader's
 * callbacks and starts the first load. initWidget then parks every panel off-screen, and
 * initObserver registers the observers. Panels open and close when menuOpen, settingsOpen or
 * catalogueOpen is set. Their observers animate constraint margins from 0 to 10000 and flip the
 * menusVisible, settingsVisible and catalogueVisible flags, which gate reader gestures, clicks and
 * back(). back() closes open panels first, then may offer the add-to-shelf dialog or the
 * reading-time reward before leaving.
 */
package com.selnerex.read.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.callback.DataCallback
import app.reader.page.GestureHandler
import app.reader.chapter.ChapterActionListener
import app.reader.settings.LoadState
import app.reader.settings.PageTurnMode
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.tellefen.common.utils.JumpHomeActivityUtil
import com.tellefen.common.utils.UserUtils
import com.tellefen.common.utils.manager.MMKVUserManager
import com.tellefen.common.utils.manager.RefreshConfigManager
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.model.read.ChapterBean
import com.tellefen.payment.PaymentSubject
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.selnerex.config.activity.BaseNoToolBarActivity
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.DeployBean
import com.selnerex.config.tool.argument
import com.selnerex.config.tool.dp2px
import com.selnerex.config.tool.get
import com.selnerex.config.tool.replaceAll
import com.selnerex.config.tool.showToast
import com.selnerex.config.tool.toTime
import com.selnerex.read.R
import com.selnerex.read.adapter.SingleTypeAdapter
import com.selnerex.read.databinding.ReadActivityReadCoreBinding
import com.selnerex.read.databinding.ReadItemChapterBinding
import com.selnerex.read.reader.PageStyle
import com.selnerex.read.reader.extra.MainExtraViewFactory
import com.selnerex.read.reader.provider.CacheDataProvider
import com.selnerex.read.sundry.ReaderConfigBean
import com.selnerex.read.viewmodel.ReadCoreViewModel
import com.cyvanex.reading.view.ReadCommentDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.tellefen.model.book.ReadTimeRewardResponseBean
import java.lang.ref.WeakReference

/**
 * 阅读器核心页面，负责承载阅读器视图、目录和顶部底部菜单等交互。
 */
@Route(path = "/reading/core")
class ReadCoreActivity : BaseNoToolBarActivity<ReadActivityReadCoreBinding>(), ItemClickPresenter<Any> {

    /**
     * Shared by the layout binding, the reader callbacks, the chapter rows and every panel
     * observer. It holds all the visibility flags and the reading position.
     */
    private val readViewModel by viewModel<ReadCoreViewModel>()

    /**
     * Read from the intent in initView and replaced by switchBook and onNewIntent. The unlock
     * paths and reloadChapter use bookId!!, so they need it to be set.
     */
    private var bookId: String? = null

    private var chapterId: String? = null

    private var pendingBookId: String? = null

    /**
     * Becomes true on the first onResume and stays true. Until then, the menu, settings, catalogue
     * and anim-mode observers return without animating.
     */
    private var hasResumed = false

    /**
     * True only while the user drags the reading-progress bar. Only then do progress changes
     * relocate the target chapter.
     */
    private var isDraggingProgress = false

    /**
     * True while the catalogue seek bar is being dragged. The list scroll listener then returns
     * early, so the list and the seek bar do not drive each other.
     */
    private var isDraggingChapter = false

    /**
     * Set when the catalogue opens on a target past the last visible row. The next onScrolled
     * clears it and moves that row's top to the list top.
     */
    private var isListScrolling = false

    /**
     * Row index the catalogue should show at the top. It is used by the realignment in onScrolled.
     */
    private var listScrollTarget = 0


    //菜单item宽度
    private var itemWidth = 0

    //动画选中索引
    private var animChooseIndex = 0

    //切换后的动画索引
    private var readAnimMode = 0


    //阅读器样式
    private val readerConfig get() = bindingView.readerConfig ?: ReaderConfigBean.getInstance()


    /**
     * Pending task that hides the catalogue seek bar after 3000 ms. It is cancelled when a new
     * scroll or drag starts, when the catalogue closes, and in onDestroy.
     */
    private var scrollJob: Job? = null
    /**
     * Assigned inside keepAliveJob's coroutine body, so it only holds a value once that coroutine
     * has started. Jobs launched on it become children of keepAliveJob.
     */
    private lateinit var coroutineScope: CoroutineScope
    /**
     * Loops with a 10,000 ms delay while it is active and ends only when cancelled, which
     * onDestroy does. Until then, coroutineScope stays usable for the seek-bar hide jobs.
     */
    private var keepAliveJob = GlobalScope.launch {
        coroutineScope = this
        while (isActive) {
            delay(10 * 1000)
            // 避免某些原因造成此协程被结束
        }
    }


    /**
     * Built on first access over fullChapterList, with this activity receiving row clicks. The
     * decorator binds the reader config, the view model and the account into each chapter row's
     * binding.
     */
    private val chapterAdapter by lazy {
        SingleTypeAdapter(this, R.layout.read_item_chapter, readViewModel.fullChapterList).also {
            it.setItemPresenter(this)
            it.setItemDecorator { viewHolder, _, _ ->
                (viewHolder?.binding as? ReadItemChapterBinding)?.apply {
                    readerConfig = ReaderConfigBean.getInstance()
                    viewModel = readViewModel
                    account = AccountBean
                }
            }
        }
    }

    /**
     * Passed to MainExtraViewFactory through parametersOf. Link, purchase, ad and auth actions
     * from the reader's extra views arrive here.
     */
    private val readCallback by lazy {
        object : ChapterActionListener {
            override fun onLinkClick(bookId: String) {
                // Keeps the previous bookId in pendingBookId before switchBook loads the linked
                // book. switchBook ignores a link to the book already open.
                pendingBookId = this@ReadCoreActivity.bookId
                switchBook(bookId)
            }

            override fun onChapterBuy(chapter: ChapterBean, payType: Boolean, price: Int) {
                // Ignored when no book is open or the loading indicator is showing, so repeated
                // taps cannot start a second request.
                if (bookId == null || readViewModel.loadingVisible.value == true) return
                // payType true goes to the wallet when the user is logged in or noLoginCharge
                // allows it, and otherwise to login. payType false requests an unlock. On success
                // the chapter is reloaded as bought, the book is added to the shelf if it is not
                // there yet, and loading is dismissed either way.
                if (payType) {//冲值
                    if (UserUtils.isLogin() || MMKVUserManager.getInstance().noLoginCharge()) {
                        ARouter.getInstance().build("/payment/MyWallet")
                            .with(Bundle().also {
                                it.putString("from_page", ApplogReportUtils.PERSONALSPACE_YM)
                                it.putString("from_card", ApplogReportUtils.ZHANGHU_CARD)
                            })
                            .navigation()
                    } else {
                        startFlashOrSimpleLogin(mContext, "", 1)
                    }
                } else {
                    showLoading()
                    readViewModel.requestUnlockChapter(bookId!!, chapter) {
                        if (it) { // 购买成功
                            reloadChapter(chapter)
                        }
                        if (readViewModel.bookInShelf.value == false) {
                            readViewModel.addBookToBookSelf()
                        }
                        dismissLoading()
                    }
                }
            }

            override fun onChapterAd(chapter: ChapterBean, result: () -> Unit) {
                if (bookId == null || readViewModel.loadingVisible.value == true) return
                showLoading()
            }

            override fun onCheckAuth(bookId: String, result: (Boolean) -> Unit) {
                showLoading()
                // Adds the other book to the shelf and forwards the result to the caller before
                // dismissing loading.
                readViewModel.addOtherBookToBookSelf(bookId) {
                    result(it)
                    dismissLoading()
                }
            }
        }
    }

    /**
     * Registered with PaymentSubject in initObserver and removed in onDestroy. A true notification
     * reloads the current chapter with a null argument, so no purchased status is forced.
     */
    private val refreshCallback by lazy {
        object : DataCallback {
            override fun setData(any: Boolean) {
                if (any) {
                    reloadChapter(null)
                }
            }
        }
    }

    /**
     * Tracks the last state applied through ImmersionBar, so hideStatusBar and showStatusBar only
     * act on a change. It is set to false on purpose to force showStatusBar to reapply the font
     * colour.
     */
    private var statusBarShown = true

    /**
     * Starts true. If the show-menu start callback takes longer than 16 ms, it becomes false and
     * is not set back to true here. After that, status-bar show and hide move from animation start
     * to animation end.
     */
    private var isAnimating = true

    /**
     * When true, back() skips closing panels, the shelf dialog and the reward check, and leaves
     * directly. It is reset just before super.back().
     */
    private var closingFromBackButton = false

    /**
     * Used by the dialog callbacks so their following back() call exits instead of prompting
     * again.
     */
    fun setClosingFromBack(closing: Boolean) {
        closingFromBackButton = closing
    }


    override fun getLayoutId() = R.layout.read_activity_read_core

    /**
     * Returns a new PandaLoadingDialogFragment on each call.
     */
    override fun getLoadingDialog() = PandaLoadingDialogFragment()


    override fun initView() {
        // Both default to null when the intent carries no value. initReader chooses the first load
        // from them.
        bookId = argument("bookId", null as String?)
        chapterId = argument("chapterId", null as String?)

        //清除自动阅读状态
        if (readerConfig.autoRead) {
            readerConfig.autoRead = false
        }

        bindingView.apply {
            setReaderConfig(ReaderConfigBean.getInstance())
            setAccount(AccountBean)
            setViewModel(readViewModel)
            presenter = this@ReadCoreActivity
            lifecycleOwner = this@ReadCoreActivity
        }
        // fontSize receives the notch height and lineSpacing the status bar height, both measured
        // on ActivityMgr.firstActivity(), which must be non-null here. initWidget later uses
        // lineSpacing as the top margin for the error back button, the top menu content and the
        // catalogue title.
        readViewModel.fontSize.value = ImmersionBar.getNotchHeight(ActivityMgr.firstActivity()!!)
        readViewModel.lineSpacing.value = ImmersionBar.getStatusBarHeight(ActivityMgr.firstActivity()!!)
        // initReader configures the reader and starts its first load before the widgets and
        // observers are set up. The panel observers still do nothing until onResume sets
        // hasResumed.
        initReader()
        initReaderStyle()
        initWidget()
        initObserver()
        loadReaderData()
    }

    private fun initReaderStyle() {
        // nightMode follows the selected flag of the current page style. Brightness is applied
        // with ignoreSystemBrightness set, so it changes only if the saved value differs from the
        // system setting.
        readViewModel.nightMode.value = readerConfig.pageStyle.selected
        applyScreenBrightness(true)
    }

    private fun loadReaderData() {
        // loadReaderData does no more than toggle the reading guide.
        readViewModel.toggleReadingGuide()
    }


    private fun initReader() {
        bindingView.reader.apply {
            // Top and bottom minor areas are 40 dp and the text side padding is 16 dp. The notch
            // height is the larger of the notch and status bar heights; for example, a notch of 0
            // and a status bar of 72 px gives 72.
            minorAreaTop = dp2px(40, this@ReadCoreActivity).toFloat()
            minorAreaBottom = dp2px(40, this@ReadCoreActivity).toFloat()
            minorAreaLeft = 0f
            minorAreaRight = 0f
            wordPaddingLeft = dp2px(16, this@ReadCoreActivity).toFloat()
            wordPaddingRight = dp2px(16, this@ReadCoreActivity).toFloat()
            notchHeight = ImmersionBar.getNotchHeight(ActivityMgr.firstActivity()!!)
                .coerceAtLeast(ImmersionBar.getStatusBarHeight(ActivityMgr.firstActivity()!!)).toFloat()
            // Both objects come from Koin. Provider errors go to dataExceptionHandler, and the
            // extra-view factory receives readCallback.
            dataProvider = getViewModel<CacheDataProvider>().also {
                it.exceptionHandler = dataExceptionHandler
            }
            extraViewFactory = getViewModel<MainExtraViewFactory> { parametersOf(readCallback) }
            // Every page change updates the current page. The progress bar is refreshed only while
            // the menus count as visible, and an unset menusVisible counts as visible.
            onPageChange = { info ->
                readViewModel.updateCurrentPage(info)
                if (readViewModel.menusVisible.get(true)) {
                    updateProgressView()
                }

            }
            // Unlocks automatically only when readingUnLockAuto is on, the status is 102 and the
            // price is within the balance. For example, price 30 with balance 50.0 requests an
            // unlock, while price 60 only refreshes the rows. A successful unlock reloads the
            // chapter; a failure refreshes the rows.
            onChapterChange = { chapterBean ->
                if (chapterBean != null && DeployBean.readingUnLockAuto && chapterBean.status == 102
                    && (chapterBean.price <= AccountBean.accountBalance.toDouble())
                ) {
                    showLoading()
                    readViewModel.requestUnlockChapter(bookId!!, chapterBean) {
                        if (it) { // 购买成功
                            reloadChapter(chapterBean)
                        } else {
                            refreshChapterItems(chapterBean)
                        }
                        dismissLoading()
                    }
                } else {
                    refreshChapterItems(chapterBean)
                }
            }
            // The chapter list the view model holds is replaced with the reader's chapterList
            // whenever book info arrives.
            onBookInfoChange = { bookBean ->
                readViewModel.setCurrentBook(bookBean)
                readViewModel.replaceChapterList(chapterList)
            }
            // Entering LOADING from SUCCESSFUL calls showLoading with 500, and from any other
            // state calls it without an argument. Leaving LOADING cancels loading. loadState is
            // written last, so both checks compare against the previous state.
            onStatusChange = { state ->
                if (state == LoadState.LOADING) {
                    if (readViewModel.loadState.value == LoadState.SUCCESSFUL) {
                        readViewModel.showLoading(500)
                    } else {
                        readViewModel.showLoading()
                    }
                } else if (readViewModel.loadState.value == LoadState.LOADING) {
                    readViewModel.cancelLoading()
                }
                readViewModel.loadState.value = state
            }
            onTurnPageUnable = { toNext ->
                if (toNext) {
                    // Auto-reading stops once the next page cannot be reached. Inside this apply block
                    // a bare readerConfig is the reader view's own; the setting the screen binds is the activity's.
                    if (this@ReadCoreActivity.readerConfig.autoRead) {
                        this@ReadCoreActivity.readerConfig.autoRead = false
                    }
                    // Only reported after a successful load. Books of type 2 or 3 open the
                    // end-of-book recommendation page, and a null type counts as 1. Other books
                    // show a toast chosen by schedule 21, 22 or anything else.
                    if (readViewModel.loadState.value == LoadState.SUCCESSFUL) {
                        if (intArrayOf(2, 3).contains(readViewModel.currentBook.value?.type ?: 1)) {
                            ARouter.getInstance().build("/reading/bookEndRecommend")
                                .with(Bundle().also {
                                    it.putSerializable("bookInfo", readViewModel.currentBook.value)
                                })
                                .navigation()
                        } else {
                            showToast(
                                when (readViewModel.currentBook.value?.schedule) {
                                    21 -> this@ReadCoreActivity.resources.getString(R.string.read_hint_error_next_page_not_exist_with_book_writing)
                                    22 -> this@ReadCoreActivity.resources.getString(R.string.read_hint_error_next_page_not_exist_with_book_completed)
                                    else -> this@ReadCoreActivity.resources.getString(R.string.read_hint_error_next_page_not_exist)
                                }
                            )
                        }
                    }
                } else {
                    // The toast for a missing previous page also shows only after a successful
                    // load.
                    if (readViewModel.loadState.value == LoadState.SUCCESSFUL) {
                        showToast(this@ReadCoreActivity.resources.getString(R.string.read_hint_error_pre_page_not_exist))
                    }
                }
            }
            // Pinch resizing writes the new size straight into the activity's reader config.
            onTextSizeChange = { textSize ->
                this@ReadCoreActivity.readerConfig.textSize = textSize
            }
            mTouchListener = object : GestureHandler {
                // A center tap in auto-read mode shows the toolbar. Otherwise it sets
                // menuOpen, which runs the top/bottom menu show animation.
                override fun center() {
                    if (this@ReadCoreActivity.readerConfig.autoRead) {
                        readViewModel.toolbarVisible.value = true
                    } else {
                        readViewModel.menuOpen.value = true
                    }
                }

                // Reader touches are handled only when no menu, settings panel or catalogue is
                // visible and the load succeeded. An unset visibility flag counts as visible and
                // blocks the gesture.
                override fun onTouch(): Boolean {
                    return !readViewModel.menusVisible.get(true) &&
                            !readViewModel.settingsVisible.get(true) &&
                            !readViewModel.catalogueVisible.get(true) &&
                            readViewModel.loadState.value == LoadState.SUCCESSFUL
                }

                // Uses the same condition as onTouch, so interception and touch handling always
                // agree.
                override fun shouldIntercept(): Boolean {
                    return !readViewModel.menusVisible.get(true) &&
                            !readViewModel.settingsVisible.get(true) &&
                            !readViewModel.catalogueVisible.get(true) &&
                            readViewModel.loadState.value == LoadState.SUCCESSFUL
                }
            }
            // Picks the first load. With no bookId it loads id "" with false. With a bookId and no
            // chapterId it loads that book with true. With both ids it opens that chapter.
            if (bookId.isNullOrEmpty()) {//没有bookId
                loadBookByNetId("", false)
            } else {
                if (chapterId.isNullOrEmpty()) {
                    loadBookByNetId(bookId!!, true)
                } else {
                    loadChapterByNetId(bookId!!, chapterId!!)
                }
            }
        }
    }

    /**
     * 重新加载章节，传入章节时标记为已购买
     */
    private fun reloadChapter(chapterBean: ChapterBean?) {
        // Uses the given chapter, or else the current one. If both are null, nothing happens.
        val chapter = chapterBean ?: readViewModel.currentChapter.value
        if (chapter != null) {
            readViewModel.refreshUserAccoutnInfo()
            if (chapterBean != null) {
                // The status is written to the view model's current chapter and the reader's
                // chapterInfo, not to chapterBean. Without a chapterBean, 104 is written only when
                // RefreshConfigManager.refreshVip is set.
                readViewModel.currentChapter.value?.status = 103
                bindingView.reader.chapterInfo?.status = 103
            } else if (RefreshConfigManager.refreshVip) {
                readViewModel.currentChapter.value?.status = 104
                bindingView.reader.chapterInfo?.status = 104
            }
            readViewModel.refreshChapterStatus()
            // Reloads from the network by the chosen chapter's netId, which needs bookId to be
            // non-null.
            bindingView.reader.loadChapterByNetId(bookId!!, chapter.netId)
            refreshChapterItems(chapter)
        }
    }

    /**
     * The old row must be found before updateCurrentChapter replaces the current chapter, or its
     * highlight would never be redrawn. Any index of -1 is skipped.
     */
    private fun refreshChapterItems(chapterBean: ChapterBean?) {
        //更新原有item
        var oldIndex = readViewModel.fullChapterList.indexOf(readViewModel.currentChapter.value)
        if (oldIndex >= 0) {
            chapterAdapter.notifyItemChanged(oldIndex)
        }
        //更新现有章节
        readViewModel.updateCurrentChapter(chapterBean)
        //更新现有章节
        var newIndex = readViewModel.fullChapterList.indexOf(readViewModel.currentChapter.value)
        if (newIndex >= 0) {
            chapterAdapter.notifyItemChanged(newIndex)
        }
    }

    private fun initObserver() {
        // Show animation: t runs from 0 to 10000. With reader height 2000 and bottom menu 300, the
        // bottom menu's top margin goes from 2000 to 1700. When the book is not on the shelf, the
        // add button's height plus 18 dp is added to both terms, so the button slides in too. The
        // top menu moves in the same way by its own height. Heights times 10000 stay within Int
        // below 214,748 px.
        readViewModel.menuOpen.observe(this) {
            if (!hasResumed) return@observe
            if (it) {
                ValueAnimator.ofInt(0, 10000).also {
                    it.addUpdateListener {
                        val t = it.getAnimatedValue()
                        if (t is Int) {
                            bindingView.rootReader.also {
                                val cnt = ConstraintSet()
                                cnt.clone(it)
                                cnt.setMargin(R.id.bottom_menu, ConstraintSet.TOP,
                                    if (readViewModel.bookInShelf.value == true) {
                                        (bindingView.reader.height * 10000 - bindingView.bottomMenu.height * t) / 10000  //已加书架
                                    } else {
                                        ((bindingView.reader.height + bindingView.btnAddBookshelf.height + dp2px(18, mContext)) * 10000 - (bindingView.bottomMenu.height + bindingView.btnAddBookshelf.height + dp2px(18, mContext)) * t) / 10000  //未加书架
                                    })
                                cnt.setMargin(
                                    R.id.top_menu,
                                    ConstraintSet.BOTTOM,
                                    (bindingView.reader.height * 10000 - bindingView.topMenu.height * t) / 10000
                                )
                                cnt.applyTo(it)
                            }
                        }
                    }
                    it.interpolator = DecelerateInterpolator()
                    // The duration comes from the binding's readerConfig through !!, which
                    // initView sets.
                    it.duration = bindingView.readerConfig!!.animDuration.toLong()
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator?) {
                            // The start time is taken before the layout, progress and status-bar
                            // work. That work is what the 16 ms check below measures.
                            val start = System.currentTimeMillis()
                            bindingView.rootReader.also {
                                val cnt = ConstraintSet()
                                cnt.clone(it)
                                cnt.setVisibility(R.id.bottom_menu, View.VISIBLE)
                                cnt.setVisibility(R.id.top_menu, View.VISIBLE)
                                cnt.applyTo(it)
                                updateProgressView()
                                readViewModel.startPlayAnim(p0?.duration ?: 0L)
                            }
                            // menusVisible becomes true as soon as the menu starts to slide in.
                            // It becomes false only after the hide animation ends, so gestures
                            // stay blocked for the whole transition.
                            readViewModel.menusVisible.value = true
                            if (isAnimating) {
                                showStatusBar()
                            }
                            if (isAnimating) {
                                if (System.currentTimeMillis() - start > 16) {
                                    isAnimating = false
                                }
                            }
                        }

                        override fun onAnimationEnd(p0: Animator?) {
                            // At the end, both menus are anchored to the reader's edges with zero
                            // margin, so they no longer depend on the reader height used during
                            // the animation.
                            bindingView.rootReader.also {
                                val cnt = ConstraintSet()
                                cnt.clone(it)
                                cnt.clear(R.id.bottom_menu, ConstraintSet.TOP)
                                cnt.connect(R.id.bottom_menu, ConstraintSet.BOTTOM, R.id.reader, ConstraintSet.BOTTOM)
                                cnt.setMargin(R.id.bottom_menu, ConstraintSet.TOP, 0)
                                cnt.clear(R.id.top_menu, ConstraintSet.BOTTOM)
                                cnt.connect(R.id.top_menu, ConstraintSet.TOP, R.id.reader, ConstraintSet.TOP)
                                cnt.setMargin(R.id.top_menu, ConstraintSet.BOTTOM, 0)
                                cnt.applyTo(it)
                            }
                            if (!isAnimating) {
                                showStatusBar()
                            }
                        }

                        override fun onAnimationCancel(p0: Animator?) {}

                        override fun onAnimationRepeat(p0: Animator?) {}

                    })
                }.start()
            } else {
                // Hide animation: t runs from 10000 to 0, so each margin grows back from reader
                // height minus the menu height to the full reader height. The start callback first
                // re-anchors the bottom menu to the reader's top and the top menu to its bottom,
                // with a margin equal to the reader height.
                ValueAnimator.ofInt(10000, 0).also {
                    it.addUpdateListener {
                        val t = it.getAnimatedValue()
                        if (t is Int) {
                            bindingView.rootReader.also {
                                val cnt = ConstraintSet()
                                cnt.clone(it)
                                cnt.setMargin(R.id.bottom_menu, ConstraintSet.TOP,
                                    if (readViewModel.bookInShelf.value == true) {
                                        (bindingView.reader.height * 10000 - bindingView.bottomMenu.height * t) / 10000  //已加书架
                                    } else {
                                        ((bindingView.reader.height + bindingView.btnAddBookshelf.height + dp2px(18, mContext)) * 10000 - (bindingView.bottomMenu.height + bindingView.btnAddBookshelf.height + dp2px(18, mContext)) * t) / 10000  //未加书架
                                    })
                                cnt.setMargin(
                                    R.id.top_menu,
                                    ConstraintSet.BOTTOM,
                                    (bindingView.reader.height * 10000 - bindingView.topMenu.height * t) / 10000
                                )
                                cnt.applyTo(it)
                            }
                        }
                    }
                    it.interpolator = DecelerateInterpolator()
                    it.duration = bindingView.readerConfig!!.animDuration.toLong()
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator?) {
                            bindingView.rootReader.also {
                                val cnt = ConstraintSet()
                                cnt.clone(it)
                                cnt.clear(R.id.bottom_menu, ConstraintSet.BOTTOM)
                                cnt.connect(R.id.bottom_menu, ConstraintSet.TOP, R.id.reader, ConstraintSet.TOP)
                                cnt.setMargin(R.id.bottom_menu, ConstraintSet.TOP, bindingView.reader.height)
                                cnt.clear(R.id.top_menu, ConstraintSet.TOP)
                                cnt.connect(R.id.top_menu, ConstraintSet.BOTTOM, R.id.reader, ConstraintSet.BOTTOM)
                                cnt.setMargin(R.id.top_menu, ConstraintSet.BOTTOM, bindingView.reader.height)
                                cnt.applyTo(it)
                                readViewModel.startPlayAnim(p0?.duration ?: 0L)
                            }
                            if (isAnimating) {
                                hideStatusBar()
                            }
                        }

                        override fun onAnimationEnd(p0: Animator?) {
                            // menusVisible is cleared only here, after the slide-out ends. The
                            // menus are then pushed twice the screen height away and set to GONE,
                            // the same state initWidget creates.
                            readViewModel.menusVisible.value = false
                            bindingView.rootReader.also {
                                val cnt = ConstraintSet()
                                cnt.clone(it)
                                cnt.setMargin(R.id.bottom_menu, ConstraintSet.TOP, AppTool.getScreenHeight(this@ReadCoreActivity) * 2)
                                cnt.setMargin(R.id.top_menu, ConstraintSet.BOTTOM, AppTool.getScreenHeight(this@ReadCoreActivity) * 2)
                                cnt.setVisibility(R.id.bottom_menu, View.GONE)
                                cnt.setVisibility(R.id.top_menu, View.GONE)
                                cnt.applyTo(it)
                            }
                            if (!isAnimating) {
                                hideStatusBar()
                            }
                        }

                        override fun onAnimationCancel(p0: Animator?) {}

                        override fun onAnimationRepeat(p0: Animator?) {}

                    })
                }.start()
            }
        }
        // The settings panel's top margin shrinks from the reader height by the panel's own
        // height. Opening sets settingsVisible and reTypesetLock at start; closing clears both
        // only after the slide-out ends.
        readViewModel.settingsOpen.observe(this) {
            if (!hasResumed) return@observe
            if (it) {
                ValueAnimator.ofInt(0, 10000).also {
                    it.addUpdateListener {
                        val t = it.getAnimatedValue()
                        if (t is Int) {
                            bindingView.rootReader.also {
                                val cnt = ConstraintSet()
                                cnt.clone(it)
                                cnt.setMargin(
                                    R.id.set_menu, ConstraintSet.TOP,
                                    (bindingView.reader.height * 10000 - bindingView.setMenu.height * t) / 10000
                                )
                                cnt.applyTo(it)
                            }
                        }
                    }
                    it.interpolator = DecelerateInterpolator()
                    it.duration = bindingView.readerConfig!!.animDuration.toLong()
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator?) {
                            bindingView.rootReader.also {
                                val cnt = ConstraintSet()
                                cnt.clone(it)
                                cnt.setVisibility(R.id.set_menu, View.VISIBLE)
                                cnt.applyTo(it)
                                readViewModel.startPlayAnim(p0?.duration ?: 0L)
                            }
                            readViewModel.settingsVisible.value = true
                            bindingView.reader.reTypesetLock = true
                        }

                        override fun onAnimationEnd(p0: Animator?) {
                            bindingView.rootReader.also {
                                val cnt = ConstraintSet()
                                cnt.clone(it)

                                cnt.clear(R.id.set_menu, ConstraintSet.TOP)
                                cnt.connect(R.id.set_menu, ConstraintSet.BOTTOM, R.id.reader, ConstraintSet.BOTTOM)
                                cnt.setMargin(R.id.set_menu, ConstraintSet.TOP, 0)
                                // While settings are open, menu_cancel's bottom is attached to the
                                // settings panel. Closing puts it back above bottom_menu.
                                cnt.connect(R.id.menu_cancel, ConstraintSet.BOTTOM, R.id.set_menu, ConstraintSet.TOP)
                                cnt.applyTo(it)
                            }
                        }

                        override fun onAnimationCancel(p0: Animator?) {}

                        override fun onAnimationRepeat(p0: Animator?) {}
                    })
                }.start()
            } else {
                ValueAnimator.ofInt(10000, 0).also {
                    it.addUpdateListener {
                        val t = it.getAnimatedValue()
                        if (t is Int) {
                            bindingView.rootReader.also {
                                val cnt = ConstraintSet()
                                cnt.clone(it)
                                cnt.setMargin(
                                    R.id.set_menu, ConstraintSet.TOP,
                                    (bindingView.reader.height * 10000 - bindingView.setMenu.height * t) / 10000
                                )
                                cnt.applyTo(it)
                            }
                        }
                    }
                    it.interpolator = DecelerateInterpolator()
                    it.duration = bindingView.readerConfig!!.animDuration.toLong()
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator?) {
                            bindingView.rootReader.also {
                                val cnt = ConstraintSet()
                                cnt.clone(it)
                                cnt.clear(R.id.set_menu, ConstraintSet.BOTTOM)
                                cnt.connect(R.id.set_menu, ConstraintSet.TOP, R.id.root_reader, ConstraintSet.TOP)
                                cnt.setMargin(R.id.set_menu, ConstraintSet.TOP, bindingView.reader.height)
                                cnt.connect(R.id.menu_cancel, ConstraintSet.BOTTOM, R.id.bottom_menu, ConstraintSet.TOP)
                                cnt.applyTo(it)
                                readViewModel.startPlayAnim(p0?.duration ?: 0L)
                            }
                        }

                        override fun onAnimationEnd(p0: Animator?) {
                            readViewModel.settingsVisible.value = false
                            bindingView.reader.reTypesetLock = false
                            bindingView.rootReader.also {
                                val cnt = ConstraintSet()
                                cnt.clone(it)
                                cnt.setMargin(R.id.set_menu, ConstraintSet.TOP, AppTool.getScreenHeight(this@ReadCoreActivity) * 2)
                                cnt.setVisibility(R.id.set_menu, View.GONE)
                                cnt.applyTo(it)
                            }
                        }

                        override fun onAnimationCancel(p0: Animator?) {}

                        override fun onAnimationRepeat(p0: Animator?) {}
                    })
                }.start()
            }
        }
        // Catalogue slide-in from the left. With reader width 1080 and menu width 800, the menu's
        // END margin goes from 1080 to 280 as t rises. catalogue_bg fades in, for example to alpha
        // 0.5 at t 5000, and its START margin grows to the menu width minus 10.
        readViewModel.catalogueOpen.observe(this) {
            if (!hasResumed) return@observe
            if (it) {
                ValueAnimator.ofInt(0, 10000).also {
                    it.addUpdateListener {
                        val t = it.getAnimatedValue()
                        if (t is Int) {
                            bindingView.rootReader.also {
                                val cnt = ConstraintSet()
                                cnt.clone(it)
                                cnt.setAlpha(R.id.catalogue_bg, 1f * t / 10000)
                                cnt.setMargin(R.id.catalogue_bg, ConstraintSet.START, bindingView.catalogueMenu.width * t / 10000 - 10)
                                cnt.setMargin(
                                    R.id.catalogue_menu, ConstraintSet.END,
                                    (bindingView.reader.width * 10000 - bindingView.catalogueMenu.width * t) / 10000
                                )
                                cnt.applyTo(it)
                            }
                        }
                    }
                    it.interpolator = DecelerateInterpolator()
                    it.duration = bindingView.readerConfig!!.animDuration.toLong()
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator?) {
                            bindingView.rootReader.also {
                                val cnt = ConstraintSet()
                                cnt.clone(it)
                                cnt.setVisibility(R.id.catalogue_menu, View.VISIBLE)
                                cnt.applyTo(it)
                                readViewModel.startPlayAnim(p0?.duration ?: 0L)
                            }
                            // The gesture checks, hideMenus and back() all read catalogueVisible.
                            readViewModel.catalogueVisible.value = true
                            bindingView.listChapter.requestFocus()
                            // A current chapter that is not in the list gives -1, which becomes 0.
                            // A target at or before the first visible row is scrolled to directly.
                            // A target inside the visible range is lifted by its child's top; for
                            // example, first 10 and target 15 uses child 5. A target further down
                            // is scrolled to, and onScrolled finishes the alignment.
                            var target = readViewModel.fullChapterList.indexOf(readViewModel.currentChapter.value)
                            if (target < 0) target = 0
                            val layoutManager = bindingView.listChapter.layoutManager
                            listScrollTarget = target
                            if (layoutManager is LinearLayoutManager) {
                                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                                val lastVisible = layoutManager.findLastVisibleItemPosition()
                                when {
                                    target <= firstVisible -> bindingView.listChapter.scrollToPosition(target)
                                    target <= lastVisible -> {
                                        bindingView.listChapter.getChildAt(target - firstVisible).also {
                                            bindingView.listChapter.scrollBy(0, it.top)
                                        }
                                    }
                                    else -> {
                                        bindingView.listChapter.scrollToPosition(target)
                                        isListScrolling = true
                                    }
                                }
                            } else {
                                bindingView.listChapter.scrollToPosition(target)
                                isListScrolling = true
                            }
                        }

                        override fun onAnimationEnd(p0: Animator?) {
                            bindingView.rootReader.also {
                                val cnt = ConstraintSet()
                                cnt.clone(it)
                                cnt.clear(R.id.catalogue_menu, ConstraintSet.END)
                                cnt.connect(R.id.catalogue_menu, ConstraintSet.START, R.id.reader, ConstraintSet.START)
                                cnt.setMargin(R.id.catalogue_menu, ConstraintSet.END, 0)
                                cnt.applyTo(it)
                            }
                        }

                        override fun onAnimationCancel(p0: Animator?) {}

                        override fun onAnimationRepeat(p0: Animator?) {}
                    })
                }.start()
            } else {
                ValueAnimator.ofInt(10000, 0).also {
                    it.addUpdateListener {
                        val t = it.getAnimatedValue()
                        if (t is Int) {
                            bindingView.rootReader.also {
                                val cnt = ConstraintSet()
                                cnt.clone(it)
                                cnt.setAlpha(R.id.catalogue_bg, 1f * t / 10000)
                                cnt.setMargin(R.id.catalogue_bg, ConstraintSet.START, bindingView.catalogueMenu.width * t / 10000 - 10)
                                cnt.setMargin(
                                    R.id.catalogue_menu, ConstraintSet.END,
                                    (bindingView.reader.width * 10000 - bindingView.catalogueMenu.width * t) / 10000
                                )
                                cnt.applyTo(it)
                            }
                        }
                    }
                    it.interpolator = DecelerateInterpolator()
                    it.duration = bindingView.readerConfig!!.animDuration.toLong()
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator?) {
                            bindingView.rootReader.also {
                                val cnt = ConstraintSet()
                                cnt.clone(it)

                                cnt.clear(R.id.catalogue_menu,  ConstraintSet.START)
                                cnt.connect(R.id.catalogue_menu, ConstraintSet.END, R.id.reader, ConstraintSet.END)
                                // Closing starts from the open position: anchored at END with
                                // margin reader width minus menu width, which the update listener
                                // then grows back to the reader width.
                                cnt.setMargin(R.id.catalogue_menu, ConstraintSet.END, bindingView.reader.width - bindingView.catalogueMenu.width)
                                cnt.applyTo(it)
                                readViewModel.startPlayAnim(p0?.duration ?: 0L)
                            }
                        }

                        override fun onAnimationEnd(p0: Animator?) {

                            // Once hidden, the catalogue is moved a screen width away with its
                            // background at alpha 0. The seek bar is hidden and any pending hide
                            // job is cancelled.
                            readViewModel.catalogueVisible.value = false
                            bindingView.rootReader.also {
                                val cnt = ConstraintSet()
                                cnt.clone(it)
                                cnt.setMargin(R.id.catalogue_menu, ConstraintSet.END, AppTool.getScreenWidth(this@ReadCoreActivity))
                                cnt.setVisibility(R.id.catalogue_menu, View.GONE)
                                cnt.setAlpha(R.id.catalogue_bg, 0f)
                                cnt.applyTo(it)
                            }
                            bindingView.listChapterSeekbar.visibility = View.GONE
                            scrollJob?.cancel()
                        }

                        override fun onAnimationCancel(p0: Animator?) {}

                        override fun onAnimationRepeat(p0: Animator?) {}

                    })
                }.start()
            }
        }

        // Slides the highlight behind the page-turn options. It blends the old index
        // animChooseIndex with the new readAnimMode, each at (itemWidth + 8 dp) per step plus 2
        // dp. For example, with itemWidth 192 and 8 dp = 24 px, moving from index 0 to 2 ends at 6
        // + 432 = 438 px. The index is committed at the end.
        readViewModel.animModeChanged.observe(this) {
            if (!hasResumed) return@observe
            ValueAnimator.ofInt(0, 10000).also {
                it.addUpdateListener {
                    val t = it.getAnimatedValue()
                    if (t is Int) {
                        bindingView.areaAnimMode.also {
                            val cnt = ConstraintSet()
                            cnt.clone(it)
                            cnt.setMargin(
                                R.id.iv_anim_choose_bg,
                                ConstraintSet.START,
                                dp2px(2) + (itemWidth * animChooseIndex * (10000 - t) +
                                        itemWidth * t * readAnimMode + dp2px(8) * animChooseIndex * (10000 - t) + dp2px(8) * t * readAnimMode) / 10000
                            )
                            cnt.applyTo(it)
                        }
                    }
                }
                it.interpolator = DecelerateInterpolator()
                it.duration = bindingView.readerConfig!!.animDuration.toLong()
                it.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator?) {

                        // Uses the same mode-to-index mapping as initWidget: SCROLL 0, SIMULATION
                        // 1, SLIDE 2, anything else 3.
                        readAnimMode = when (ReaderConfigBean.getInstance().animation) {
                            PageTurnMode.SLIDE -> 2
                            PageTurnMode.SIMULATION -> 1
                            PageTurnMode.SCROLL -> 0
                            else -> 3
                        }
                        readViewModel.startPlayAnim(p0?.duration ?: 0L)
                    }

                    override fun onAnimationEnd(p0: Animator?) {
                        animChooseIndex = readAnimMode
                    }

                    override fun onAnimationCancel(p0: Animator?) {}

                    override fun onAnimationRepeat(p0: Animator?) {}

                })
            }.start()
        }

        readViewModel.rewardEvent.observe(this, Observer {
            // Only a true value refreshes the pages; false and null are ignored.
            if (it == true) {
                bindingView.reader.refreshPages()
            }
        })
        // The reader's own loading animation plays while loadingVisible is true and is cancelled
        // otherwise, including on null.
        readViewModel.loadingVisible.observe(this) {
            if (it == true) {
                bindingView.ivReaderLoading.playAnimation()
            } else {
                bindingView.ivReaderLoading.cancelAnimation()
            }
        }
        readViewModel.defUI.toastEvent.observe(this, Observer { showToast(it) })
        // Paired with removeObserver in onDestroy.
        PaymentSubject.addObserver(refreshCallback)
    }

    private fun initWidget() {

        // Parks every panel off-screen before any animation. The menus sit twice the screen height
        // away, the catalogue a screen width to the side, and its background is transparent. The
        // observers animate from this state.
        bindingView.rootReader.also {
            val cnt = ConstraintSet()
            cnt.clone(it)
            cnt.setMargin(R.id.bottom_menu, ConstraintSet.TOP, AppTool.getScreenHeight(this) * 2)
            cnt.setMargin(R.id.top_menu, ConstraintSet.BOTTOM, AppTool.getScreenHeight(this) * 2)
            cnt.setMargin(R.id.set_menu, ConstraintSet.TOP, AppTool.getScreenHeight(this) * 2)
            cnt.setMargin(R.id.catalogue_menu, ConstraintSet.END, AppTool.getScreenWidth(this))
            cnt.setAlpha(R.id.catalogue_bg, 0f)
            cnt.applyTo(it)
        }

        bindingView.layoutStatusReaderBookError.also {
            val cnt = ConstraintSet()
            cnt.clone(it)
            cnt.setMargin(R.id.iv_book_error_back, ConstraintSet.TOP, readViewModel.lineSpacing.get(0))
            cnt.applyTo(it)
        }

        bindingView.topMenu.also {

            val cnt = ConstraintSet()
            cnt.clone(it)
            cnt.setMargin(R.id.area_top_menu_content, ConstraintSet.TOP, readViewModel.lineSpacing.get(0))
            cnt.applyTo(it)


        }

        bindingView.catalogueMenu.also {
            val cnt = ConstraintSet()
            cnt.clone(it)
            cnt.setMargin(R.id.tv_catalogue_title, ConstraintSet.TOP, readViewModel.lineSpacing.get(0))
            cnt.applyTo(it)
        }


        // Four options share the screen width minus 88 dp, less 4 dp each. For example, 1080 px at
        // density 3 gives (1080 - 264) / 4 - 12 = 192.
        itemWidth = (AppTool.getScreenWidth(this) - dp2px(88)) / 4 - dp2px(4)
        (bindingView.ivAnimChooseBg.layoutParams as? ConstraintLayout.LayoutParams)?.also {
            it.width = itemWidth
            bindingView.ivAnimChooseBg.layoutParams = it
        }
        animChooseIndex = when (ReaderConfigBean.getInstance().animation) {
            PageTurnMode.SLIDE -> 2
            PageTurnMode.SIMULATION -> 1
            PageTurnMode.SCROLL -> 0
            else -> 3
        }
        // Places the highlight under the saved mode without animating. For example, index 2 with
        // 192, 24 and 6 px gives (192 + 24) * 2 + 6 = 438.
        bindingView.areaAnimMode.also {
            val cnt = ConstraintSet()
            cnt.clone(it)
            cnt.setMargin(
                R.id.iv_anim_choose_bg,
                ConstraintSet.START,
                (itemWidth + dp2px(8)) * animChooseIndex + dp2px(2)
            )
            cnt.applyTo(it)
        }



        bindingView.ivReaderLoading.apply {
            setAnimation("tellefen_loading.json")
            repeatCount = LottieDrawable.INFINITE
            setImageAssetsFolder("images/")
        }

        bindingView.ivReaderLoadNetError.apply {
            setAnimation("tellefen_loading.json")
            repeatCount = LottieDrawable.INFINITE
            setImageAssetsFolder("images/")
        }

        bindingView.ivReaderLoadError.apply {
            setAnimation("tellefen_loading.json")
            repeatCount = LottieDrawable.INFINITE
            setImageAssetsFolder("images/")
        }

        bindingView.listChapter.apply {
            adapter = chapterAdapter
            layoutManager = LinearLayoutManager(mContext)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                // The total height is estimated as the first row's height times the chapter count,
                // so rows are assumed to be equal. The seek bar reacts only when that exceeds the
                // list height. State 0 with the bar showing schedules a hide after 3000 ms; states
                // 1 and 2 cancel the hide and show the bar.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (isDraggingChapter) return
                    if (bindingView.listChapter.layoutManager is LinearLayoutManager) {
                        val distance = (bindingView.listChapter.getChildAt(0).height * readViewModel.fullChapterList.size)
                        //判断是否可滚动
                        if (distance > bindingView.listChapter.height) {
                            if (newState == 0 && bindingView.listChapterSeekbar.visibility == View.VISIBLE) {//停止移动隐藏滚动条
                                scrollJob?.cancel()
                                scrollJob = coroutineScope.launch {
                                    withContext(Dispatchers.Default) {
                                        delay(3000)
                                        withContext(Dispatchers.Main) {
                                            bindingView.listChapterSeekbar.visibility = View.GONE
                                        }
                                    }
                                }
                            } else if (newState == 1 || newState == 2) { //开始移动显示滚动条
                                scrollJob?.cancel()
                                if (bindingView.listChapterSeekbar.visibility != View.VISIBLE) {
                                    bindingView.listChapterSeekbar.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (isDraggingChapter) return
                    val layoutManager = bindingView.listChapter.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        //解决偏移问题
                        if (isListScrolling) {
                            // One-shot realignment after a jump past the visible range. The target
                            // row's top is moved to the list top when the row is among the
                            // attached children.
                            isListScrolling = false
                            val offset = listScrollTarget - layoutManager.findFirstVisibleItemPosition()
                            if (offset in bindingView.listChapter.let { 0 until it.childCount }) {
                                bindingView.listChapter.getChildAt(offset).also {
                                    bindingView.listChapter.scrollBy(0, it.top)
                                }
                            }
                        }
                        // Scrolled distance is first position times row height minus the first
                        // child's top. For example, with 100 px rows, 50 chapters and a 1000 px
                        // list, first 12 at top -30 gives 1230. That is 1230 / 4000 * 10000 + 0.5,
                        // which rounds to progress 3075.
                        var height =
                            layoutManager.findFirstVisibleItemPosition() * bindingView.listChapter.getChildAt(0).height -
                                    bindingView.listChapter.getChildAt(0).top
                        bindingView.listChapterSeekbar.progress =
                            ((height * 1.0 / (bindingView.listChapter.getChildAt(0).height * readViewModel.fullChapterList.size - bindingView.listChapter.height)
                                    * 10000) + 0.5).toInt()
                    }
                }
            })
        }

        bindingView.listChapterSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar, p1: Int, p2: Boolean) {
                val layoutManager = bindingView.listChapter.layoutManager
                // Only user drags move the list, converting progress back to pixels. For example,
                // progress 5000 of a 4000 px range targets 2000, and from 1230 it scrolls 770.
                if (isDraggingChapter && layoutManager is LinearLayoutManager) {
                    var height =
                        layoutManager.findFirstVisibleItemPosition() * bindingView.listChapter.getChildAt(0).height -
                                bindingView.listChapter.getChildAt(0).top
                    var move =
                        ((bindingView.listChapter.getChildAt(0).height *
                                readViewModel.fullChapterList.size - bindingView.listChapter.height) *
                                (p0.progress * 1.0 / 10000)).toInt() - height
                    bindingView.listChapter.scrollBy(0, move)
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar) {
                isDraggingChapter = true
                scrollJob?.cancel()
            }

            override fun onStopTrackingTouch(p0: SeekBar) {
                isDraggingChapter = false
                // Releasing the bar schedules the same 3000 ms hide as an idle scroll.
                scrollJob = coroutineScope.launch {
                    withContext(Dispatchers.Default) {
                        delay(3000)
                        withContext(Dispatchers.Main) {
                            bindingView.listChapterSeekbar.visibility = View.GONE
                        }
                    }
                }
            }
        })

        bindingView.readingProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (isDraggingProgress) {
                    // While dragging, the bar maps progress to a fraction of max, locates the
                    // chapter and page, and previews the chapter title. Nothing is opened until
                    // release.
                    readViewModel.progress.value = 1.0 * progress / seekBar.max
                    readViewModel.locateChapterByProgress(readViewModel.progress.get(0.0)) { index, chapterProgress ->
                        readViewModel.chapterIndex = index
                        readViewModel.pageIndex = chapterProgress
                        readViewModel.bookTitle.value = readViewModel.chapterList[index]?.title ?: ""
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isDraggingProgress = true
                // Takes a snapshot of the current chapter, page start and computed progress, so
                // the preview starts from the real position.
                readViewModel.chapterIndex = readViewModel.currentChapterIndex.get(0)
                readViewModel.pageIndex = readViewModel.currentPage.value?.start ?: 0
                readViewModel.progress.value =
                    readViewModel.calculateProgress(readViewModel.chapterIndex, readViewModel.pageIndex)
                readViewModel.bookTitle.value = readViewModel.currentChapter.value?.title ?: ""
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isDraggingProgress = false
                // Opens the chosen chapter at position 0. The page index found while dragging is
                // not passed.
                bindingView.reader.openPosition(readViewModel.chapterIndex, 0)
            }

        })

        bindingView.readBrightnessProgress.progress = readerConfig.brightness

        bindingView.readBrightnessProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar, p1: Int, p2: Boolean) {
                // Values above 255 are clamped to 255. Touching the slider turns off
                // systemBrightnessUse first.
                readerConfig.brightness = if (p1 > 255) 255 else p1
                applyScreenBrightness()
            }

            override fun onStartTrackingTouch(p0: SeekBar) {
                readerConfig.systemBrightnessUse = false
            }

            override fun onStopTrackingTouch(p0: SeekBar) {
            }
        })
    }

    fun showCommentDialog() {
        ReadCommentDialogFragment().also {
            it.arguments = Bundle().also {
                it.putSerializable("bookId", bookId)
            }
            it.show(supportFragmentManager, "ReadCommentDialogFragment")
        }
    }

    /**
     * 显示打赏弹窗
     */
    fun showRewardDialog() {
        RewardDialogFragment().also {
            it.arguments = Bundle().also {
                it.putSerializable("bookId", bookId)
                it.putSerializable("rewardUserId", readViewModel.currentBook.value?.authorId)
                it.putSerializable("authorName", readViewModel.currentBook.value?.authorName)
                it.putSerializable("authorHeadUrl", readViewModel.currentBook.value?.authorHeadUrl)
            }
            it.show(supportFragmentManager, "RewardDialogFragment")
        }
    }

    /**
     * 视系统亮度而定, 设置屏幕亮度
     */
    fun applyScreenBrightness(ignoreSystemBrightness: Boolean = false) {
        // With ignoreSystemBrightness false, the window brightness is always set. With true, it is
        // set only when the saved value differs from the system setting. The value is brightness /
        // 255; for example, 128 gives about 0.502.
        if (ReaderConfigBean.getInstance().brightness != Settings.System.getInt(
                contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            ) || !ignoreSystemBrightness
        ) {
            window.also {
                val lp = it.attributes
                lp.screenBrightness = readerConfig.brightness / 255f
                it.attributes = lp
            }
        }
    }


    override fun loadData(isRefresh: Boolean) {
        // The account is refreshed before the initial data is loaded.
        readViewModel.refreshUserAccoutnInfo()
        readViewModel.loadInitialData()
    }

    private fun hideStatusBar() {
        // Changes the bar only when statusBarShown differs. Showing also picks dark font whenever
        // the page style is not dark.
        if (statusBarShown) {
            statusBarShown = false
            ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init()
        }
    }

    private fun showStatusBar() {
        if (!statusBarShown) {
            statusBarShown = true
            ImmersionBar.with(this)
                .statusBarDarkFont(!readerConfig.pageStyle.dark)
                .hideBar(BarHide.FLAG_SHOW_BAR).init()
        }
    }



    /**
     * 切换书籍
     */
    private fun switchBook(bookId: String) {
        // Opening the same id does nothing. Otherwise the reading state is reset before the new id
        // is stored and loaded.
        if (this.bookId == bookId) {
            return
        }
        readViewModel.resetReadState()
        this.bookId = bookId
        bindingView.reader.loadBookByNetId(bookId, true)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?:return
        // Clicks do nothing while menuAnimActive is set. AppTool.singleClick also filters rapid
        // repeat taps.
        if (readViewModel.menuAnimActive) return
        AppTool.singleClick(v) {
            v.apply {
                when (id) {
                    // Each click is routed by view id inside singleClick.
                    R.id.iv_guide_bg -> { //点击引导页背景
                        readViewModel.toggleReadingGuide()
                    }
                    R.id.layout_status_reader_net_error -> //无网络连接，点击重试
                        bindingView.reader.loadFromRecord()
                    R.id.layout_status_reader_book_error -> { //书籍错误
                        // A book with onLineStatus 202 calls jumpHomeActivity(1, 2, -1). Any other
                        // book error retries from the stored record.
                        if (readViewModel.currentBook.value?.onLineStatus == 202) {
                            JumpHomeActivityUtil.jumpHomeActivity(1, 2, -1)
                        } else {
                            bindingView.reader.loadFromRecord() //刷新重试
                        }
                    }
                    R.id.tv_pre_chapter -> {
                        readViewModel.currentChapterIndex.get(0).let {
                            // The previous-chapter button works for indices 1 to lastIndex, and
                            // the next-chapter button for 0 up to but excluding lastIndex. So the
                            // first chapter has no previous, the last has no next, and an empty
                            // list matches neither.
                            if (it in 1..readViewModel.chapterList.lastIndex) {
                                bindingView.reader.openPosition(it - 1, 0)//跳转前一章
                            }
                        }
                    }
                    R.id.tv_next_chapter -> {
                        readViewModel.currentChapterIndex.get(0).let {
                            if (it in 0 until readViewModel.chapterList.lastIndex) {
                                bindingView.reader.openPosition(it + 1, 0)//跳转后一章
                            }
                        }
                    }
                    R.id.bottom_btn_catalogue -> {
                        // Opens only when the panel is not already visible. An unset flag counts
                        // as visible, so nothing opens then.
                        if (!readViewModel.catalogueVisible.get(true)) {
                            readViewModel.catalogueOpen.value = true
                        }
                    }
                    R.id.bottom_btn_setting -> { //底部菜单栏
                        if (!readViewModel.settingsVisible.get(true)) {
                            readViewModel.settingsOpen.value = true
                        }
                    }


                    R.id.bottom_btn_daytime_mode -> { //日夜间模式切换
                        // Makes sure the stored night style's selected flag is the opposite of the
                        // current mode, using pageStyles[0] or pageStyles[4]. The day and night
                        // styles are then swapped and nightMode flipped. The status bar is redrawn
                        // only when the two styles differ in darkness.
                        if (readViewModel.nightMode.get(true)) {
                            if (readerConfig.nightPageStyle.selected) {
                                readerConfig.nightPageStyle = readerConfig.pageStyles[0]
                            }
                        } else {
                            if (!readerConfig.nightPageStyle.selected) {
                                readerConfig.nightPageStyle = readerConfig.pageStyles[4]
                            }
                        }
                        var refreshStatus = false
                        if (readerConfig!!.pageStyle.dark != readerConfig!!.nightPageStyle.dark) {
                            refreshStatus = true
                        }

                        //取反，实现日夜间切换
                        readViewModel.nightMode.value = !readViewModel.nightMode.get(true)
                        val pageStyle = readerConfig!!.pageStyle
                        readerConfig!!.pageStyle = readerConfig!!.nightPageStyle
                        readerConfig!!.nightPageStyle = pageStyle

                        //显示或则隐藏前景色
                        if (refreshStatus) {
                            // Clearing statusBarShown forces showStatusBar to run again and
                            // reapply the font colour.
                            statusBarShown = false
                            showStatusBar()
                        }
                    }

                    R.id.bottom_btn_comment -> {
                        //点击评论
                        showCommentDialog()
                    }
                    R.id.btn_top_menu_back ->  { closingFromBackButton = true; back() }
                    R.id.btn_top_menu_more -> readViewModel.chapterLockVisible.value = !readViewModel.chapterLockVisible.get(true)
                    R.id.btn_top_menu_gift -> showRewardDialog()
                    R.id.btn_top_menu_recharge -> {
                        ARouter.getInstance().build("/payment/MyWallet")
                            .with(Bundle().also {
                                it.putString("from_page", ApplogReportUtils.READER_YM)
                            })
                            .navigation()
                    }
                    // Font size steps by 1 with no bound applied here.
                    R.id.iv_text_size_reduce_border -> readerConfig.textSize = readerConfig.textSize - 1
                    R.id.iv_text_size_add_border -> readerConfig.textSize = readerConfig.textSize + 1
                    R.id.area_background1 -> applyPageStyle(readerConfig.pageStyles[0])
                    R.id.area_background2 -> applyPageStyle(readerConfig.pageStyles[1])
                    R.id.area_background3 -> applyPageStyle(readerConfig.pageStyles[2])
                    R.id.area_background4 -> applyPageStyle(readerConfig.pageStyles[3])
                    // postValue schedules the animModeChanged observer on the main thread. That
                    // observer ignores the Boolean and only plays the highlight animation.
                    R.id.tv_scroll_anim_mode -> {
                        readerConfig.animation = PageTurnMode.SCROLL
                        readViewModel.animModeChanged.postValue(true)
                    }
                    R.id.tv_simulation_anim_mode -> {
                        readerConfig.animation = PageTurnMode.SIMULATION
                        readViewModel.animModeChanged.postValue(true)
                    }
                    R.id.tv_slide_anim_mode -> {
                        readerConfig.animation = PageTurnMode.SLIDE
                        readViewModel.animModeChanged.postValue(true)
                    }
                    R.id.tv_none_anim_mode -> {
                        readerConfig.animation = PageTurnMode.NONE
                        readViewModel.animModeChanged.postValue(true)
                    }

                    // These views go through back(), which closes the topmost open panel first.
                    R.id.menu_cancel, R.id.catalogue_bg, R.id.iv_book_error_back -> back()
                    R.id.btn_add_bookshelf -> { //加入书架
                        readViewModel.addBookToShelfByType()
                    }
                    R.id.area_book_intro -> { //书籍简介
                        BookMoreInfoDialogFragment().also {
                            it.arguments = Bundle().also {
                                it.putSerializable("bookIntro", readViewModel.currentBook.value?.introduce)
                                it.putSerializable("shelvesTime", readViewModel.currentBook.value?.updateTime)
                                it.putSerializable("originCompany", readViewModel.currentBook.value?.copyrightCompanyName)
                                it.putSerializable("targetCompany", readViewModel.currentBook.value?.licensedCompanyName)
                            }
                            it.show(supportFragmentManager, "BookMoreInfoDialogFragment")
                        }
                    }
                    R.id.iv_book_chapter_sort -> {
                        // Flips chapterListLoaded, replaces fullChapterList with a reversed copy
                        // and returns the list to the top.
                        readViewModel.chapterListLoaded.value = !readViewModel.chapterListLoaded.get(true)
                        readViewModel.fullChapterList.replaceAll(readViewModel.fullChapterList.reversed())
                        bindingView.listChapter.scrollToPosition(0)
                    }
                }
            }
        }

    }

    /**
     * Changing the selected flag makes nightMode follow the target. The outgoing style is also
     * saved as nightPageStyle, which the day/night button swaps back. The status bar is redrawn
     * only when darkness changes.
     */
    private fun applyPageStyle(target: PageStyle) {
        var refreshStatus = false
        if (readerConfig.pageStyle.dark != target.dark) {
            refreshStatus = true
        }
        if (readerConfig.pageStyle.selected != target.selected) {
            readViewModel.nightMode.value = target.selected
            readerConfig!!.nightPageStyle = readerConfig!!.pageStyle
        }
        readerConfig.pageStyle = target

        //显示或则隐藏前景色
        if (refreshStatus) {
            statusBarShown = false
            showStatusBar()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The payment observer is removed. Both coroutines are then cancelled and awaited on
        // GlobalScope after the activity is gone.
        PaymentSubject.removeObserver(refreshCallback)
        GlobalScope.launch {
            scrollJob?.cancelAndJoin()
            keepAliveJob.cancelAndJoin()
        }
    }

    override fun onItemClick(view: View?, item: Any) {
        view?:return
        if (readViewModel.menuAnimActive) return
        AppTool.singleClick(view) {
            view.apply {
                when (id) {
                    R.id.btn_chapter_choose -> {
                        // Only a chapter other than the current one, tapped while the catalogue is
                        // visible, is opened. It opens at page 0 and then every open panel is
                        // closed.
                        if (item is ChapterBean && item != readViewModel.currentChapter.value && readViewModel.catalogueVisible.get(true)) {
                            val target = readViewModel.chapterList.indexOf(item)
                            if (target >= 0) {
                                bindingView.reader.openPosition(target, 0)
                                hideMenus()
                            }
                        }
                    }
                    R.id.iv_book_first_back -> back()
                }
            }
        }
    }

    /**
     * Closes each visible panel through its LiveData, which triggers the hide animations. Unset
     * flags count as visible, so a close is requested for them too.
     */
    private fun hideMenus() {
        if (readViewModel.catalogueVisible.get(true)) {
            readViewModel.catalogueOpen.value = false
        }
        if (readViewModel.chapterLockVisible.get(true)) {
            readViewModel.chapterLockVisible.value = false
        }
        if (readViewModel.menusVisible.get(true)) {
            readViewModel.menuOpen.value = false
        }
        if (readViewModel.settingsVisible.get(true)) {
            readViewModel.settingsOpen.value = false
        }
    }

    override fun back() {
        // Ignored during a menu animation. Otherwise the checks run in order: catalogue, chapter
        // lock, then menus together with settings. Each check closes only the first one found.
        if (readViewModel.menuAnimActive) return
        if (!closingFromBackButton && readViewModel.catalogueVisible.get(true)) {
            readViewModel.catalogueOpen.value = false
        } else if (!closingFromBackButton && readViewModel.chapterLockVisible.get(true)) {
            readViewModel.chapterLockVisible.value = false
        } else if (!closingFromBackButton && readViewModel.menusVisible.get(true)) {
            readViewModel.menuOpen.value = false
            if (readViewModel.settingsVisible.get(true)) {
                readViewModel.settingsOpen.value = false
            }
        } else if
            (!closingFromBackButton && !readViewModel.bookInShelf.get(false) && readViewModel.chapterChangeCount >= 2) { // 单本阅读弹窗
            AddBookshelfDialogFragment().also {
                it.arguments = Bundle().also {
                    it.putSerializable("bookInfo", readViewModel.currentBook.value)
                }
                it.select = AddBookshelfCallback(it, this)
                it.show(supportFragmentManager, "AddBookshelfDialogFragment")
            }
            return
        } else {
            if (!closingFromBackButton && readViewModel.bookInShelf.get(false)) {
                // The dates are compared as yyyy-MM-dd strings. On the same day, readTimeState
                // above 2, for example 3, skips the reward. A new day or a first stamp of 0 stores
                // the current time and allows the reward.
                val stateTime = AccountBean.readTimeStateTime
                val sameDay = if (stateTime == 0L) false
                else stateTime.toTime("yyyy-MM-dd") == System.currentTimeMillis().toTime("yyyy-MM-dd")
                var showReward = true
                if (sameDay) {
                    if (AccountBean.readTimeState > 2) {
                        showReward = false
                    }
                } else {
                    AccountBean.readTimeStateTime = System.currentTimeMillis()
                }
                if (showReward) { // 阅读时长奖励
                    // The reward response decides later, through ReadTimeRewardCallback, whether
                    // to show a dialog or leave.
                    readViewModel.requestReadTime(ReadTimeRewardCallback(this))
                    return
                }
            }
            closingFromBackButton = false
            readViewModel.resetReadState()
            super.back()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // A null or empty bookId is ignored. A different book resets the state and loads that
        // book, or its given chapter.
        val newBookId = intent?.extras?.get("bookId") as String?
        val newChapterId = intent?.extras?.get("chapterId") as String?
        if (newBookId.isNullOrEmpty()) return
        if (bookId != newBookId) {
            readViewModel.resetReadState()
            bookId = newBookId
            chapterId = newChapterId
            if (newChapterId.isNullOrEmpty()) {
                bindingView.reader.loadBookByNetId(newBookId, true)
            } else {
                bindingView.reader.loadChapterByNetId(newBookId, newChapterId)
            }
        } else if (newChapterId != null) {
            // Within the same book, the chapter is found by netId. If it is not in the list,
            // nothing is opened, but chapterId is still updated.
            val target = readViewModel.chapterList.indexOfFirst { it.netId == newChapterId }
            if (target >= 0) {
                bindingView.reader.openPosition(target, 0)
            }
            chapterId = newChapterId
        }
    }

    override fun onPause() {
        super.onPause()

        // Closes the current chapter's reading record, pauses auto-scroll if auto-read is on, and
        // pauses the page views. onResume reverses these steps.
        readViewModel.finishChapterRead()
        if (readerConfig.autoRead) {
            bindingView.reader.pauseAutoScroll()
        }
        bindingView.reader.pausePageViews()
    }

    override fun onResume() {
        super.onResume()
        if (!hasResumed) hasResumed = true
        // Resumes reading, refreshes the pages and syncs the second counter before auto-scroll
        // continues.
        readViewModel.resumeReading()
        bindingView.reader.refreshPages()
        readViewModel.syncSecondCounter()
        if (readerConfig.autoRead) {
            bindingView.reader.resumeAutoScroll()
        }
        bindingView.reader.onResume()
    }


    private fun updateProgressView() {
        readViewModel.chapterIndex = readViewModel.currentChapterIndex.get(0)
        readViewModel.pageIndex = readViewModel.currentPage.value?.start ?: 0
        readViewModel.progress.value =
            readViewModel.calculateProgress(readViewModel.chapterIndex, readViewModel.pageIndex)
        // The bar shows max times the computed fraction, truncated. For example, max 10000 and
        // progress 0.42 gives 4200.
        bindingView.readingProgress.progress = ((bindingView.readingProgress.max * readViewModel.progress.get(0.0)).toInt())
    }


    object ToastObserver : Observer<String> {
        override fun onChanged(value: String) {
            value?.let {
                showToast(it)
            }
        }
    }

    /**
     * Any answer dismisses the dialog and exits. The closing flag makes back() skip all prompts.
     */
    class AddBookshelfCallback(private val fragment: AddBookshelfDialogFragment, private val activity: ReadCoreActivity) : (Boolean) -> Unit {
        override fun invoke(value: Boolean) {
            fragment.dismiss()
            activity.setClosingFromBack(true)
            activity.back()
        }
    }

    /**
     * Stores finishStatus into readTimeState when it is present. A response with finishStatus
     * below 3, where null counts as 1, shows the stop-reading dialog. Finish status 3 or more, or
     * a null response, leaves directly.
     */
    class ReadTimeRewardCallback(private val activity: ReadCoreActivity) : (ReadTimeRewardResponseBean?) -> Unit {
        override fun invoke(bean: ReadTimeRewardResponseBean?) {
            if (bean != null && bean.finishStatus != null) {
                AccountBean.readTimeState = bean.finishStatus!!.toInt()
            }
            if (bean != null && (bean.finishStatus ?: 1) < 3) {
                StopReadingDialogFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("content", bean)
                    }
                    select = ReadCoreActivity.ReadTimeRewardCallback.StopReadingCallback(this, this@ReadTimeRewardCallback, bean)
                    show(this@ReadTimeRewardCallback.activity.supportFragmentManager, "StopReadingDialogFragment")
                }
            } else {
                activity.setClosingFromBack(true)
                activity.back()
            }
        }

        /**
         * Confirming dismisses the dialog and leaves through back() with the closing flag set.
         * Declining only dismisses the dialog and stays in the reader.
         */
        class StopReadingCallback(private val fragment: StopReadingDialogFragment, private val callback: ReadTimeRewardCallback, private val bean: ReadTimeRewardResponseBean) : (Boolean) -> Unit {
            override fun invoke(confirm: Boolean) {
                if (confirm) {
                    fragment.dismiss()
                    callback.activity.setClosingFromBack(true)
                    callback.activity.back()
                } else {
                    fragment.dismiss()
                }
            }

        }
    }
}
