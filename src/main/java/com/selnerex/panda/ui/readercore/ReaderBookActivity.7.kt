package com.selnerex.panda.ui.readercore

import android.annotation.SuppressLint
import android.content.ServiceConnection
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.drawerlayout.widget.DrawerLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.network.SubscriberListener
import com.tellefen.common.network.read.ReadBookHttpClient
import com.tellefen.common.network.user.UserHttpClient
import com.tellefen.common.utils.PopHelper
import com.tellefen.common.utils.manager.DiskLruCacheUtils
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.model.common.BookInfoJavaBean
import com.tellefen.model.read.BookCommentBean
import com.tellefen.model.user.UserSurplusReadTimeBean
import com.google.android.material.appbar.AppBarLayout
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.config.tool.manager.MMKVUserManager
import com.selnerex.panda.R
import com.selnerex.panda.ui.libraries.fragment.BookReaderCommentFragment
import com.selnerex.panda.ui.readercore.basemvp.base.BaseMVPActivity
import com.selnerex.panda.ui.readercore.basemvp.presenter.BookListPresenter
import com.selnerex.panda.ui.readercore.basemvp.presenter.BookPresenter
import com.selnerex.panda.ui.readercore.bean.SaveUserBookReadRequestBean
import com.selnerex.panda.ui.readercore.controllhelper.ScreenOnHelper
import com.selnerex.panda.ui.readercore.guide.ReaderGuideHelper
import com.selnerex.panda.ui.readercore.layout.BookReadBottomLayout
import com.selnerex.panda.ui.readercore.loader.PageLoader
import com.selnerex.panda.ui.readercore.page.PageView
import com.selnerex.panda.ui.readercore.user.UserData
import com.selnerex.panda.ui.readercore.utils.ObtainAllSimpleChaptersHelper
import com.selnerex.panda.ui.readercore.utils.ReadTimeReport
import com.selnerex.panda.ui.readercore.utils.RomUtils
import com.selnerex.panda.ui.readercore.wapper.SpeechWrapper
import com.selnerex.panda.util.ReadContract
import com.selnerex.panda.view.HomeContract
import com.selnerex.panda.view.dialog.FirstChargeWelfareDialogFragment

@Route(path = "/app/ReaderBook")
@SuppressLint("WrongConstant")
class ReaderBookActivity : BaseMVPActivity<ReadContract.Presenter>(), ReadContract.View,
    View.OnClickListener, HomeContract.RewardView,
    HomeContract.BaseDialogTwoBtnView, HomeContract.ReaderCatalogView,
    SubscriberListener<Any>, HomeContract.DetailsShareView, ServiceConnection,
    FirstChargeWelfareDialogFragment.FirstChargeClickListener {


    private var beforeTime: Long = 0

    private var autoReadBookMenu: View? = null
    var timer: RadioGroup? = null
    private var mListPresenter: BookListPresenter? = null

    @JvmField
    var commentInput: PopHelper<BookCommentBean>? = null

    @JvmField
    var mBookId: String? = ""

    /**
     * Chapter index starts at 1.
     */
    var mCurChapterIndex = 1

    private val bookPresenter = BookPresenter(null)

    var subscribeState: Boolean? = false

    var mParams = SaveUserBookReadRequestBean()

    val showChapterIds = ArrayList<Int>()

    var pageNextEnable = true

    var speechWrapper: SpeechWrapper? = null

    var mAblTopMenu: AppBarLayout? = null

    var mOldChapterTime: Long = 0

    var mPvPage: PageView? = null

    var userData: UserData? = null

    var userSurplusReadTimeBean: UserSurplusReadTimeBean? = null

    /**
     * Built on first read, so callers never get null. The bottom-bar lookup sits inside the
     * lambda, so the layout is found each time it is called, not when the helper is made.
     */
    var mGuideHelper: ReaderGuideHelper? = null
        get() {
            if (field == null) {
                field = ReaderGuideHelper(this)
                field?.setListenBottom {
                    findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.listenBottom
                }
            }
            return field
        }

    /**
     * Also built on first read. The wrapper comes through a lambda, so a `speechWrapper` assigned
     * after this point is still seen.
     */
    var readTimeReport: ReadTimeReport? = null
        get() {
            if (field == null) {
                field = ReadTimeReport(this)
                field?.setSpeechWrapper { speechWrapper }
            }
            return field
        }

    /**
     * 是否结束
     */
    var isFinish = false
        private set

    var mMoreEntryFunction: LinearLayout? = null
        private set

    /**
     * 页面加载器
     */
    var pageLoader: PageLoader? = null

    /**
     * 屏幕常亮助手
     */
    var mScreenOnHelper: ScreenOnHelper? = null
        private set

    /**
     * 夜间模式遮罩
     */
    var mNightModeMask: View? = null
        private set

    private var reportUmStartTime: Long = 0

    var postReadFinishTimer: CountDownTimer? = null

    /**
     * Only this class sets this flag.
     */
    var is_first = 0
        private set

    /**
     * Only this class sets this flag.
     */
    var is_over = 0
        private set


    var showDialog = false


    override fun initClick() {
        super.initClick()
        handlePageChange()
        findViewById<View>(R.id.exit_listen_book_click)
        timer = findViewById(R.id.timing_view)
        timer?.let {
            it.setOnCheckedChangeListener { group, checkedId ->
                Tracker.onCheckedChanged(group, checkedId)
                // Stays -1 when the checked id is none of the four minute buttons, and is still
                // passed on with that id.
                var time = -1
                when (checkedId) {
                    R.id.min_15 -> {
                        time = 15
                    }
                    R.id.min_30 -> {
                        time = 30
                    }
                    R.id.min_60 -> {
                        time = 60
                    }
                    R.id.min_90 -> {
                        time = 90
                    }
                }
                // Throws if `speechWrapper` has not been set when a timer option is checked.
                speechWrapper!!.setTimer(time, checkedId)

            }
        }


    }

    override fun initData(bundle: Bundle?) {
        SettingManager.getInstance().saveAiCurrnetReadText("")
        beforeTime = System.currentTimeMillis()
        // `initView` runs before `super.initData`.
        initView()
        super.initData(bundle)
        subscribeState =
            SettingManager.getInstance().getSubscribeState(UserUtils.getUserId())
        parseData()
        setDrawerLayout()
        mListPresenter = BookListPresenter(null)
        mScreenOnHelper = ScreenOnHelper(this)
        // When always-on is saved for this user, the screen stays on. Otherwise the saved on-time
        // setting is applied.
        if (SettingManager.getInstance()
                .getEverbrightState(UserUtils.getUserId())
        ) {
            mScreenOnHelper?.screenOn()
        } else {
            mScreenOnHelper?.setScreenOnMins(
                SettingManager.getInstance()
                    .getScreenOnParam()
            )
        }

        SettingManager.getInstance().saveReadedBookId(mBookId)

        bookPresenter.initConfig()

        reportUmStartTime = System.currentTimeMillis()

        UserHttpClient.getInstance().getUserReadConfigTime(this, listCompositeDisposable, this, 6013)


        val mmkvDefaultManager = MMKVUserManager.getInstance()
        // The blind-box info is only requested while fewer than 3 have been used today.
        if (mmkvDefaultManager.todayBlindBoxTimes < 3) {
            ReadBookHttpClient.getInstance().getBookBlindBoxInfo(this, listCompositeDisposable, this)
        }

        // The cache key is the book id with "simple" appended, e.g. "123" gives "123simple". A
        // null id gives "nullsimple".
        val bean: BookInfoJavaBean? = DiskLruCacheUtils.get(
            mBookId + "simple",
            BookInfoJavaBean::class.java
        )
        // With no cached entry, no recommend list is requested. A null `site` is sent as 0.
        bean?.apply {
            getIndependentRecommendList(site ?: 0)
        }

    }

    override fun initWidget() {
        super.initWidget()
        mOldChapterTime = System.currentTimeMillis()
        handleLayerType()

        //保持屏幕常亮
        mScreenOnHelper = ScreenOnHelper(this)

        //初始化底部的 ReadBar
        hideReadBar()

        //初始化页面加载器
        pageLoader = mPvPage?.getPageLoader(mBookId!!)


        //初始化输入框
        commentInput = PopHelper(this, this)
        //评论内容
        pageLoader?.setCommentInput {
            // Passed as a lambda, so the loader reads whichever `commentInput` is current.
            commentInput
        }
        //评论相关
        commentInput?.setSendClickListener(object :
            com.tellefen.common.utils.OnSendClickListener {
            // Cancelling resets the comment level to 0 before the popup closes.
            override fun leftClick() {
                commentInput!!.closeLight = true
                pageLoader!!.commentLevel = 0
                commentInput!!.closePopup()
            }

            override fun rightClick(content: String?) {
                // A null or empty comment only shows a toast. The popup stays open and the level
                // is kept.
                if (TextUtils.isEmpty(content)) {
                    showToast("评论内容不能为空")
                    return
                }

                //重置level
                commentInput!!.closeLight = true
                pageLoader!!.commentLevel = 0
                //隐藏输入框
                commentInput!!.closePopup()
            }

        })

        // A null or empty book id ends the activity here. The bottom bar, listeners and guide
        // below are then never set up.
        if (TextUtils.isEmpty(mBookId)) {
            finish()
            return
        }

        //设置读书Bar
        speechWrapper!!.setPageLoader(pageLoader)
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.setOpenDrawer {
            findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START)
        }
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.setBookComment {
            val fragment = BookReaderCommentFragment()
            val bundle = Bundle()
            bundle.putString("bookId", mBookId)
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "BookReaderCommentFragment")
        }
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.setReaderFinish {
            setFinishData()
        }

        register()
        // Posted to the page view's queue, so the system bars are hidden after the current setup
        // pass, not during it.
        mPvPage!!.post {
            hideSystemBar()
        }

        initTopMenu()
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.setActivity(this)
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.setScreenOnHelper {
            // Read each time the bottom bar asks, so it gets null until the helper exists and the
            // latest instance after that.
            if (mScreenOnHelper != null) {
                mScreenOnHelper
            } else {
                null
            }
        }
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.setPageLoader {
            // Same as above: the loader is looked up on each call, not captured once.
            if (pageLoader != null) {
                pageLoader
            } else {
                null
            }
        }
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.setOnPageStyleChange { pageStyle ->
            onPageStyleChange(pageStyle)
        }

        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.setReadHelper { autoReadHelper }

        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.setHideReadBar { isHide ->
            hideReadBar(isHide)
        }
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.setSpeechWrapper { speechWrapper }
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.setInitAiListen {
            startAiTingShu()
        }
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom).refreshNightModeUi()

        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.setReadType(1)

        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.setJoinShelf {
            joinShelf()
        }
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.hide()
        findViewById<ImageView>(R.id.ivBookReadBg).visibility = View.GONE


        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.setNightModeSwitch {
            refreshTopUI()
            processClickDayNight()
        }

        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.setBookChapterList {
            ObtainAllSimpleChaptersHelper.getAllSimpleChaptersFromCache(mBookId ?: "")
        }

        //如果是第一次进来，则显示操作提示
        if (SettingManager.getInstance().isReaderGuide()) {
            showReaderGuide()
        } else {
            processAutoLogic()
        }
        // Throws if `autoReadHelper` or `autoReadBookMenu` is still null at this point.
        autoReadHelper!!.initWidget(autoReadBookMenu!!)
        setListenAiMini()


        // The comment hint is shown while this book's paragraph state is still false.
        if (!MMKVDefaultManager.getInstance().getBookParagraphState(mBookId)) {
            findViewById<BookReadBottomLayout>(R.id.llBookReadBottom).hintCommnet()
        }

    }

    override fun leftClick(index: Int) {
        setFinishData()
    }


    companion object {
        private fun animInOrOut(view: View?, isIn: Boolean) {
            // Smartisan devices get no enter/exit animation. On other devices a null view throws.
            if (RomUtils.isSmartisan()) return
            view!!.startAnimation(
                AnimationUtils.loadAnimation(
                    view.context,
                    if (isIn) R.anim.tran_next_in else R.anim.tran_next_out
                )
            )
        }
    }
}
