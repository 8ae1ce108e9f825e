/*
 * Runs the book-reading screen: it reads a book id and chapter order from the launch intent, or
 * from the query of a hierarchical deep-link URI, then loads that chapter's metadata and text from
 * the SettingManager and ChapterCacheManager caches or from the presenter and hands the text to
 * the PageLoader behind the PageView. The shared fields mCurChapterIndex, mCurChapterIndexFlag,
 * mCurChapterId, mCurReadChapterId and mStartRead carry the reading position between the loading
 * path, the purchase flow, the catalog and login events. Every path that must show a freshly
 * fetched chapter first clears mStartRead, because showChapterContent passes text to the loader
 * only while that flag is false. Menus, the catalog drawer, auto-reading and AI listening are
 * opened and closed through showReadBar, hideReadBar and hideReadMenu. Reading time gathered in
 * mOldTime, mOldChapterTime and accumulatedTime is reported on stop and through setFinishData,
 * which every exit path ends in.
 */
package com.selnerex.panda.ui.readercore

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.tracker.Tracker
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.selnerex.config.base.BaseRequestParams
import com.selnerex.config.fragment.BaseDialogFragment
import com.selnerex.config.tool.DateTimeUtils
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.config.tool.manager.MMKVUserManager
import com.selnerex.config.tool.print
import com.selnerex.config.tool.showChineseToast
import com.selnerex.config.tool.showToast
import com.selnerex.panda.R
import com.selnerex.panda.ad.manager.AdCache
import com.selnerex.panda.ui.BookReaderMenuFragment
import com.selnerex.panda.ui.dynamic.dialog.RewardBottomDialog
import com.selnerex.panda.ui.libraries.fragment.BookReaderCommentFragment
import com.selnerex.panda.ui.main.dialog.BaseTwoBtnDialog
import com.selnerex.panda.ui.main.dialog.ShareBottomDialog
import com.selnerex.panda.ui.readercore.basemvp.INetCommCallback
import com.selnerex.panda.ui.readercore.basemvp.base.BaseMVPActivity
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseResult
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseResultBean
import com.selnerex.panda.ui.readercore.basemvp.bean.ChapterCountBean
import com.selnerex.panda.ui.readercore.basemvp.bean.GetBookChapterCountRequestBean
import com.selnerex.panda.ui.readercore.basemvp.helper.RetrofitHelper
import com.selnerex.panda.ui.readercore.basemvp.presenter.BookListPresenter
import com.selnerex.panda.ui.readercore.basemvp.presenter.BookPresenter
import com.selnerex.panda.ui.readercore.basemvp.rx.BaseObserver
import com.selnerex.panda.ui.readercore.bean.SaveUserBookReadRequestBean
import com.selnerex.panda.ui.readercore.controllhelper.BookReaderAutoReadHelper
import com.selnerex.panda.ui.readercore.controllhelper.ScreenOnHelper
import com.selnerex.panda.ui.readercore.dialog.BookIntroDialogFragment
import com.selnerex.panda.ui.readercore.dialog.BookRecommendationDialog
import com.selnerex.panda.ui.readercore.guide.ReaderGuideHelper
import com.selnerex.panda.ui.readercore.layout.BookReadBottomLayout
import com.selnerex.panda.ui.readercore.loader.PageLoader
import com.selnerex.panda.ui.readercore.page.PageView
import com.selnerex.panda.ui.readercore.page.TxtPage
import com.selnerex.panda.ui.readercore.service.BookService
import com.selnerex.panda.ui.readercore.style.PageStyle
import com.selnerex.panda.ui.readercore.style.PageStyles
import com.selnerex.panda.ui.readercore.user.UserData
import com.selnerex.panda.ui.readercore.utils.BookUtils
import com.selnerex.panda.ui.readercore.utils.DisplayUtils
import com.selnerex.panda.ui.readercore.utils.ObtainAllSimpleChaptersHelper
import com.selnerex.panda.ui.readercore.utils.ReadTimeReport
import com.selnerex.panda.ui.readercore.utils.RomUtils
import com.selnerex.panda.ui.readercore.utils.Utils
import com.selnerex.panda.ui.readercore.utils.mobclickReportBookAddMark
import com.selnerex.panda.ui.readercore.view.VirtualKeyLayout
import com.selnerex.panda.ui.readercore.wapper.SpeechWrapper
import com.selnerex.panda.ui.user.activity.UserMyWalletActivity
import com.selnerex.panda.util.ReadContract
import com.selnerex.panda.util.ReadPresenter
import com.selnerex.panda.view.ActivityUtils
import com.selnerex.panda.view.HomeContract
import com.selnerex.panda.view.dialog.FirstChargeWelfareDialogFragment
import com.selnerex.reading.dialog.BlindBoxSuccessDialog2Fragment
import com.selnerex.reading.dialog.BookCurrencyPrepaidBottomDialogFragment
import com.selnerex.reading.view.FinishReaderDialogFragment
import com.selnerex.widget.shadow.ShadowLayout
import com.tellefen.common.event.ShelfEvent
import com.tellefen.common.network.Environment
import com.tellefen.common.network.LoadingDialog
import com.tellefen.common.network.SubscriberListener
import com.tellefen.common.network.dynamic.request.DynamicBodyRequest
import com.tellefen.common.network.libraries.BookNestHttpClient
import com.tellefen.common.network.libraries.request.AddBookCaseRequestBean
import com.tellefen.common.network.libraries.request.AddBuyChapterRequestBean
import com.tellefen.common.network.libraries.request.ParagraphChapterNumRequestBean
import com.tellefen.common.network.libraries.request.ReaderCoreChapterContentRequest
import com.tellefen.common.network.read.ReadBookHttpClient
import com.tellefen.common.network.user.UserHttpClient
import com.tellefen.common.network.user.request.UserRewardBodyRequest
import com.tellefen.common.utils.ChapterCacheManager
import com.tellefen.common.utils.GlideLoadUtils
import com.tellefen.common.utils.JsonUtils
import com.tellefen.common.utils.PopHelper
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.changeImageColor
import com.tellefen.common.utils.manager.DiskLruCacheUtils
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.common.utils.report.ALiSLS
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.common.view.BookReadErrorLayout
import com.tellefen.home.reader.ListenAiActivity
import com.tellefen.home.reader.ai.ListenAiPlayer
import com.tellefen.home.reader.ai.SpeechAiUtils
import com.tellefen.home.reader.event.CloseAiListenEvent
import com.tellefen.model.bookstore.PhoneReleaseBookBean
import com.tellefen.model.common.BookInfoJavaBean
import com.tellefen.model.common.BookMark
import com.tellefen.model.libraries.EventCollection
import com.tellefen.model.libraries.bookdetails.GetUserAccountBean
import com.tellefen.model.libraries.bookdetails.ReadeBookBean
import com.tellefen.model.libraries.bookdetails.ShareBean
import com.tellefen.model.reader.ChapterContentBean
import com.tellefen.model.reader.CpEntity
import com.tellefen.model.reader.EventCatalogSubscription
import com.tellefen.model.reader.ReaderChapterContentInfoBean
import com.tellefen.model.reader.SimpleChapterBean
import com.tellefen.model.reading.BookBean
import com.tellefen.model.read.BookBlindBoxInfoResponseBean
import com.tellefen.model.read.BookCommentBean
import com.tellefen.model.read.BookIndependentRecommendResponseBean
import com.tellefen.model.user.UserAccountInfoOldBean
import com.tellefen.model.user.UserGetFirstChargeBean
import com.tellefen.model.user.UserLoginEventBean
import com.tellefen.model.user.UserSurplusReadTimeBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import app.reader.listener.ChapterViewListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * describe：书籍阅读器
 */
@SuppressLint("WrongConstant")
@Route(path = "/app/ReaderBook")
class ReaderBookActivity : BaseMVPActivity<ReadContract.Presenter>(),
        ReadContract.View,
        View.OnClickListener,
        HomeContract.RewardView, HomeContract.BaseDialogTwoBtnView, HomeContract.ReaderCatalogView,
        SubscriberListener<Any?>, HomeContract.DetailsShareView, ServiceConnection,
        FirstChargeWelfareDialogFragment.FirstChargeClickListener {
    /**
     * Radio group of listening timer choices; initClick turns the checked id into minutes (15, 30,
     * 60 or 90, otherwise -1) and passes that to speechWrapper.setTimer.
     */
    var timer: RadioGroup? = null

    /**
     * Inflated from the err_stub ViewStub the first time handleBookError runs, so it stays null
     * until the first load error; DisplayUtils.gone is called on it before that.
     */
    private var mErrorLayout: BookReadErrorLayout? = null

    /**
     * The "more" panel; hideReadBar and hideReadMenu close it before they touch the top and bottom
     * bars, so one tap closes just this panel.
     */
    var mMoreEntryFunction: LinearLayout? = null
        private set

    /**
     * 夜间模式遮罩
     */
    var mNightModeMask: View? = null
        private set

    /**
     * Set from the "auto_read_book" extra in parseIntent; processAutoLogic starts auto-reading
     * only when this is true and mAutoAiListen is false.
     */
    private var mAutoReadBook: Boolean = false

    /**
     * Set whenever an exit prompt (add-to-shelf, recommendation, finish-reading or first-charge
     * dialog) is shown; once true, getBack skips every prompt and goes straight to setFinishData.
     */
    var showDialog: Boolean = false

    private var shareBottomDialog: ShareBottomDialog? = null

    /**
     * Obtained from mPvPage in initWidget for the current book; most of the class reaches it with
     * !!, so it must be set before chapters are shown.
     */
    var pageLoader: PageLoader? = null

    /**
     * Start of the current read-time span: reset in onResume and after each saveServiceRecord,
     * which reports now minus this value as the reading time.
     */
    private var mOldTime: Long = 0

    private var mBookEntity: BookInfoJavaBean? = null

    /**
     * 屏幕常亮助手
     */
    var mScreenOnHelper: ScreenOnHelper? = null
        private set

    var autoReadBookMenu: View? = null

    /**
     * Built lazily on first read; its lambdas read userData, pageLoader and mScreenOnHelper each
     * time they are called, so the helper sees later reassignments. Because the getter creates the
     * helper when the field is null, reads of this property return an instance.
     */
    var autoReadHelper: BookReaderAutoReadHelper? = null
        get() {
            if (field == null) {
                field = BookReaderAutoReadHelper(this)
                field?.userData = { userData }
                field?.pageLoader = { pageLoader }
                field?.screenOnHelper = { mScreenOnHelper }
                field?.hideReadBar = { b -> hideReadBar(b) }
            }
            return field
        }

    private var mWrapAdContainer: VirtualKeyLayout? = null

    /**
     * The page view; initWidget asks it for the PageLoader and the reading touch listener is
     * installed on it in handlePageChange.
     */
    var mPvPage: PageView? = null

    /**
     * Start of timing for the current chapter report. Set in initWidget; notifyServerReadedChapter
     * skips its report while this is 0, and setChapterChangeReport zeroes it for chapters that are
     * neither free nor bought, so their time is not reported.
     */
    var mOldChapterTime: Long = 0

    /**
     * 是否结束
     */
    var isFinish = false
        private set

    /**
     * Cached system-bar state: 0 at start, -1 after hideSystemBar, 1 after showSystemBar. Each of
     * those only calls ImmersionBar when the state actually changes.
     */
    private var flagSystemBar = 0

    var is_first = 0

    var is_over = 0

    /**
     * Current book id. parseIntent fills it from the "book_id" extra, falls back to the previous
     * id when the extra is missing, and finishes the activity when both are empty.
     */
    @JvmField
    var mBookId = ""//书籍ID

    //默认第一章
    var mCurChapterIndex: Int = 1

    /**
     * Chapter order the activity expects to display. showChapterContent logs when a loaded chapter
     * differs from it, and showContent only calls chapterEmpty when the empty chapter is this one.
     */
    @JvmField
    var mCurChapterIndexFlag: Int = 1

    /**
     * Content id taken from the last showContent response; it keys the free and bought lookups for
     * reports, purchases and the VIP reload after login.
     */
    @JvmField
    var mCurReadChapterId: String? = "0"

    @JvmField
    var mCurrentChapterCount: Int = 0

    //书籍名称
    private var mBookTitle: String? = null

    /**
     * Entry position from the "position" extra, -1 when absent; it is forwarded in read reports,
     * the read record request and ListenAiActivity.
     */
    var formPosition: Int? = -1

    private var mRecommendPostionId: String? = null

    //加载书籍UI是否已完成
    var mIsFirstRender: Boolean = false

    /**
     * Time the prepaid dialog was last shown; setSubcribeJudge ignores calls that come within 1000
     * ms of it, so quick repeated page turns open one dialog.
     */
    private var oldDialogShowTime: Long = 0

    /**
     * 从哪里进入书籍的Reader
     */
    private var mFromType: String? = ""

    private var mIsJumpToHome = false

    //定时任务
    var finishTimer: CountDownTimer? = null

    /**
     * Created when the USER_READ_TIME_CONFIG response arrives and cancelled in setFinishData.
     */
    var postReadFinishTimer: CountDownTimer? = null

    /**
     * Created on first read; its listenBottom lambda looks up the bottom layout each time it is
     * called, so it is not tied to the layout state at creation.
     */
    var mGuideHelper: ReaderGuideHelper? = null
        get() {
            if (field == null) {
                field = ReaderGuideHelper(this)
                field?.listenBottom = {
                    findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.listenBottom
                }
            }
            return field
        }

    private var mListPresenter: BookListPresenter? = null

    var userData: UserData? = null

    /**
     * Last answer to the remaining-reading-time request made in getBack; it is passed to
     * FinishReaderDialogFragment as "surplusReadReward".
     */
    var userSurplusReadTimeBean: UserSurplusReadTimeBean? = null

    private var mCpEntity: CpEntity? = null

    /**
     * Built with a null view; only initConfig is called on it, from initData.
     */
    private val bookPresenter: BookPresenter = BookPresenter(null)

    @JvmField
    var readBookBean: ReadeBookBean? = null

    /** 阅读器控制菜单Fragment  */
    private var mBookReaderMenuFragment: BookReaderMenuFragment? = null //阅读操作菜单Fragment

    var mBlindBoxSuccessDialog2Fragment: BlindBoxSuccessDialog2Fragment? = null //盲盒开奖弹窗

    /**
     * Blind-box info from the HTTP_READER_BLIND_BOX_INFO response; mShowChapterNum is read from
     * it, or 0 when the response carries none.
     */
    internal var mBookBlindBoxInfoResponseBean: BookBlindBoxInfoResponseBean? = null

    /**
     * Last request time per content id. getChapterComment sends at most one comment-count request
     * per chapter every 5 minutes, and the ParagraphChapterNumRequestBean event writes 0 here to
     * force the next request.
     */
    @JvmField
    val commentLoadTime: MutableMap<String, Long> = HashMap()

    /**
     * Low-balance recharge dialog, created on first use in showToRecharge and reused afterwards
     * with fresh text.
     */
    private var commentDialog: BaseTwoBtnDialog? = null

    @JvmField
    var commentInput: PopHelper<BookCommentBean>? = null

    /**
     * Loaded per user from SettingManager in initData.
     */
    var subscribeState: Boolean? = false //false-未订阅 true-订阅

    private var authorId: String? = "0"

    private var authorName: String? = ""

    private var juquanCost: Int? = 0

    private var miaoCionCost: Int? = 0

    private var flg: Boolean = true

    var mFirstTime: Boolean = true

    /**
     * Reading time in milliseconds collected by postReadTime. postFinish sends it in whole minutes
     * and keeps the leftover milliseconds here.
     */
    var accumulatedTime: Long = 0

    /**
     * Time of the previous postReadTime call; initData seeds it so the first gap is measured from
     * screen start.
     */
    var beforeTime: Long = 0

    /**
     * The free flag of the current chapter as text, built by setChapterChangeReport from
     * SettingManager.getIsFree and compared with "1" there.
     */
    private var mIsFree: String = ""

    private var reportUmStartTime: Long = 0L

    /**
     * Created on first read; its speechWrapper lambda returns the activity's current wrapper when
     * called.
     */
    var readTimeReport: ReadTimeReport? = null
        get() {
            if (field == null) {
                field = ReadTimeReport(this)
                field?.speechWrapper = { speechWrapper }
            }
            return field
        }

    /**
     * Set when joining the shelf succeeds before the book title is known; onDestroy then sends the
     * collection report with whatever title has been loaded by then.
     */
    var lazyReportJoinShelf = false

    /**
     * Position passed to setRefreshPage when comment counts change; showContent resets it to ""
     * for each newly received chapter.
     */
    internal var mCurrentChapterPos: String = ""

    /**
     * Request object reused by saveServiceRecord; each call overwrites all its fields before
     * sending, so values from earlier calls do not leak into a report.
     */
    var mParams = SaveUserBookReadRequestBean()

    /**
     * getBack reads its size: for a free chapter of a book not on the shelf, more than 2 entries
     * lead to the add-to-shelf dialog instead of the daily recommendation.
     */
    val chapterIdHashSet = HashSet<Int>()

    val showChapterIds = ArrayList<Int>()

    /**
     * Cleared while downloadSimpleChapter waits for chapter metadata and set again in both the
     * success and error callbacks.
     */
    var pageNextEnable = true

    /**
     * True once a chapter has been handed to the page loader. showChapterContent shows nothing
     * while it is true, so every path that loads a new chapter (purchase, catalog jump, retry,
     * login, new intent) clears it first.
     */
    @JvmField
    var mStartRead = false

    /**
     * Makes getReadBookBean send its fallback chapter request at most once while no cached book
     * info exists.
     */
    private var mIsFirstPostChapterContent = true

    internal var mSeekbarListenerPageCount = 0

    /**
     * Chapter number from the blind-box info; 0 when the response had no info.
     */
    internal var mShowChapterNum: Int = 0

    //AI听书菜单栏
    var listenBookMenu: View? = null

    /**
     * Set from the "auto_ai_listen" extra; processAutoLogic checks it before mAutoReadBook, so AI
     * listening wins when both are set.
     */
    private var mAutoAiListen: Boolean = false

    var mAblTopMenu: AppBarLayout? = null

    var loadingDialog: LoadingDialog? = null

    /**
     * The callback passed here hides the menus and the system bar when the wrapper asks for it.
     */
    var speechWrapper: SpeechWrapper = SpeechWrapper(this) {
        hideReadBar(true)
    }

    /**
     * Receives battery, minute-tick and connectivity broadcasts after register(); onDestroy
     * unregisters it.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Last battery level sent to the page loader; starts at 0, so the first broadcast with a
        // level above 4 is sent.
        private var mOldBattery = 0

        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "android.intent.action.BATTERY_CHANGED" -> {
                    // Level defaults to 0 when the extra is missing. Only changes of more than 4
                    // points, or a full battery, reach the loader: from 80, a level of 77 is
                    // ignored (difference 3), 75 is sent (difference 5) and becomes the new
                    // baseline, and 100 is always sent.
                    val level = intent.getIntExtra("level", 0)
                    //电量变化超过4或充满时才刷新
                    if (Math.abs(mOldBattery - level) > 4 || level == 100) {
                        mOldBattery = level
                        pageLoader?.updateBattery(level)
                    }
                }
                "android.intent.action.TIME_TICK" -> {
                    // ACTION_TIME_TICK arrives once a minute; the loader redraws its clock.
                    pageLoader!!.updateTime()
                }
                "android.net.conn.CONNECTIVITY_CHANGE" -> {
                }
            }
        }
    }

    /**
     * Each read of this property sends a chapter-count request for mBookId. A count that comes
     * back is saved in MMKV for the book; an error is shown through mErrorLayout if that layout
     * has been inflated.
     */
    private val chapterCountFromServer: Unit
        get() {

            val bean = GetBookChapterCountRequestBean()
            bean.book_id = mBookId

            RetrofitHelper.getInstance().createService(BookService::class.java)
                .getBookChapterCount(bean)
                .compose(asyncRequest())
                .subscribe(object : BaseObserver<ChapterCountBean?>() {
                    override fun onError(errorCode: Int, errDesc: String) {
                        mErrorLayout?.refreshByErrorCode(errorCode, errDesc, false)
                    }

                    public override fun onResponse(
                        chapterCountBeanBaseResult: BaseResult<ChapterCountBean?>,
                        data: ChapterCountBean?,
                        disposable: Disposable
                    ) {
                        if (data != null) {
                            MMKVDefaultManager.getInstance().saveChapterCount(mBookId, data.chapterCount)
                        }
                    }
                })
        }

    /**
     * Starts true; parseIntent recomputes it as true only when a previous, non-empty book id
     * differs from the newly parsed one.
     */
    private var bookChanged = true

    /**
     * Joins the shelf without a toast, and only when the local shelf flag says the book is not
     * there yet.
     */
    private fun autoJoinShelf() {
        if (!SettingManager.getInstance().isInShelf(mBookId)) {
            joinShelf(false)
        }
    }

    /**
     * Sends a purchase request; buyType 1 buys the single chapter identified by contentId, any
     * other type sends an empty contentId. The result code goes to buyBookChapter with the same
     * arguments.
     */
    private fun buyChapter(type: Int, contentId: String?, chapterIndex: Int, isAutoSubscribe: Boolean) {
        val param = AddBuyChapterRequestBean()
        param.bookId = mBookId
        param.userId = UserUtils.getUserId()
        // Example: type 1 with contentId "c9" sends "c9"; type 2 with the same id sends "", and
        // the log in buyBookChapter labels type 1 as a chapter subscription and other types as a
        // whole-book subscription.
        if (type == 1) {
            param.contentId = contentId
        } else {
            param.contentId = ""
        }
        param.buyType = type
        mPresenter.addBuyChapter(param, object : AddBuyResponseCallback<Int?> {
            override fun onError(code: Int, responeThrowable: String?) {
                showChineseToast(responeThrowable)
            }

            override fun onResponse(response: BaseResult<Int?>?, addBuysuccessBean: Int?) {
                LogUtils.logd("----readerbuy", "result=$addBuysuccessBean")
                buyBookChapter(response, type, chapterIndex, addBuysuccessBean, contentId, isAutoSubscribe)
            }
        })
        // Cleared as soon as the request is sent, not when it succeeds.
        mFirstTime = false
    }

    /**
     * Acts on the purchase result code: 1 is a full success, 2 marks the chapter bought and
     * reloads it quietly, and anything else sends the current chapter to setSubcribeJudge, which
     * may open the prepaid dialog.
     */
    private fun buyBookChapter(response: BaseResult<Int?>?, type: Int, chapterIndex: Int,
            addBuysuccessBean: Int?, contentId: String?, isAutoSubscribe: Boolean) {
        when (addBuysuccessBean) {
            // Full success: join the shelf if needed, report the subscription, store the
            // auto-subscribe choice, mark the chapter bought, tell the catalog and reload the
            // chapter.
            1 -> {
                autoJoinShelf()
                var simpleChapterInfo: SimpleChapterBean? = SettingManager.getInstance().getSimpleChapterInfo(mBookId, chapterIndex)
                if (type == 1) {
                    ALiSLS.getInstance()?.bookSubscribe(mBookId, simpleChapterInfo?.bookTitle,
                            mCurReadChapterId, simpleChapterInfo?.title, type.toString())
                } else {
                    // For non-chapter purchases the report lists the ids from the response status
                    // source, joined with joinToString's default separator; nothing is reported
                    // when that list is absent.
                    response?.source?.result?.status?.source?.let {
                        ALiSLS.getInstance()?.bookSubscribe(mBookId, simpleChapterInfo?.bookTitle,
                                it.joinToString(), simpleChapterInfo?.title, type.toString())
                    }
                }
                LogUtils.logd("----readerbuy_resport", "type=" + if (type == 1) "订阅章节" else "订阅全本")
                // Stores the user's auto-subscribe choice so later chapters can read it through
                // getSubscribeState.
                SettingManager.getInstance().saveSubscribeState(UserUtils.getUserId(), isAutoSubscribe)
                mCurChapterIndex = chapterIndex
                mCurChapterIndexFlag = mCurChapterIndex
                // Cleared so that showChapterContent hands the reloaded, now unlocked chapter to
                // the page loader.
                mStartRead = false
                // Metadata is re-read for mCurChapterIndex, now equal to chapterIndex, and saved
                // back with isBuy = 1 so the catalog cache shows the chapter as bought.
                simpleChapterInfo = SettingManager.getInstance().getSimpleChapterInfo(mBookId, mCurChapterIndex)
                simpleChapterInfo?.isBuy = 1
                SettingManager.getInstance().saveSimpleChapterInfo(mBookId, mCurChapterIndex, simpleChapterInfo)
                SettingManager.getInstance().setIsBuy(mBookId, contentId.orEmpty(), 1)
                // The catalog listens for this event; it carries the purchased chapter index and
                // the purchase type.
                EventBus.getDefault().post(EventCatalogSubscription().apply {
                    this.chapterIndex = chapterIndex
                    this.type = type
                })
                getChapterContent(mCurChapterIndex.toString(), contentId, UserUtils.getUserId())
                EventBus.getDefault().post(RefreshEvent.REFRESH_USER_ACCOUNTINFO)
            }
            // Code 2 marks the chapter bought and reloads it, but skips the shelf join, the
            // subscription report, the catalog event and the account refresh.
            2 -> {
                mCurChapterIndex = chapterIndex
                mCurChapterIndexFlag = mCurChapterIndex
                mStartRead = false
                var simpleChapterInfo = SettingManager.getInstance().getSimpleChapterInfo(mBookId, chapterIndex)
                simpleChapterInfo?.isBuy = 1
                SettingManager.getInstance().setIsBuy(mBookId, contentId.orEmpty(), 1)
                SettingManager.getInstance().saveSimpleChapterInfo(mBookId, chapterIndex, simpleChapterInfo)
                getChapterContent(chapterIndex.toString(), contentId, UserUtils.getUserId())
            }
            else -> {
                "充值弹窗2".print()
                // Neither success code: setSubcribeJudge checks price against balance for the
                // current chapter and opens the prepaid dialog when the balance is short.
                mCurChapterId?.let {
                    setSubcribeJudge(it)
                }
            }
        }
    }

    /**
     * 下载目录上一章与下一章
     */
    fun downLastAndNextContent(chapterIndex: Int) {
        // Works from cached metadata only; when the chapter has no metadata or no content id,
        // nothing is preloaded and only a log line is written.
        val simpleChapterInfo = SettingManager.getInstance().getSimpleChapterInfo(mBookId, chapterIndex)
        if (simpleChapterInfo != null && !TextUtils.isEmpty(simpleChapterInfo.contentId)) {
            LogUtils.logd("预加载 chapter:" + chapterIndex + ":" + simpleChapterInfo)
            // Side effect: the current chapter id becomes this chapter's content id, and the
            // expected chapter flag moves to the next order below.
            mCurChapterId = simpleChapterInfo.contentId
            var nextContentId = simpleChapterInfo.nextContentId.toString()
            var nextOrder = simpleChapterInfo.nextOrder.toString()

            if (nextOrder.isNotEmpty()) {
                mCurChapterIndexFlag = simpleChapterInfo.nextOrder
            }
            //预加载下一章
            if (nextOrder.isNotEmpty() && nextContentId.isNotEmpty()) {
                // Next chapter: fetched when its metadata is missing or, with metadata present,
                // when its text file is not cached. Example: reading order 5 with nextOrder 6
                // requests chapter 6 unless both its metadata and file exist.
                val nextChapterIndex = nextOrder.toInt()
                if (SettingManager.getInstance().getSimpleChapterInfo(mBookId, nextChapterIndex) == null) {
                    LogUtils.logd("缓存下一章节内容 ")
                    getChapterContent(nextOrder, nextContentId, UserUtils.getUserId())
                } else {
                    if (ChapterCacheManager.getInstance()?.getChapterFile(mBookId, nextChapterIndex) == null) {
                        LogUtils.logd("缓存下一章节内容 ")
                        getChapterContent(nextOrder, nextContentId, UserUtils.getUserId())
                    }
                }
            }
            //缓存上一章
            val lastContentId = simpleChapterInfo.last_content_id
            val lastOrder = simpleChapterInfo.last_order
            // No previous chapter is preloaded when its content id or order is blank, which
            // includes the first chapter.
            if (lastContentId.isNullOrBlank() || lastOrder.isNullOrBlank()) return
            val lastChapterIndex = lastOrder.toInt()
            // Order 0 or below is skipped. Example: last_order "4" requests chapter 4 when either
            // its metadata or its cached text is missing.
            if(lastChapterIndex > 0){
                if (SettingManager.getInstance().getSimpleChapterInfo(mBookId, lastChapterIndex) == null ||
                        ChapterCacheManager.getInstance()?.getChapterFile(mBookId, lastChapterIndex) == null) {
                    LogUtils.logd("缓存上一章节内容 ")
                    getChapterContent(lastOrder, lastContentId, UserUtils.getUserId())
                }
            }
        } else {
            LogUtils.logd("预加载 章节信息chapter:" + chapterIndex)
        }
    }

    /**
     * Content id of the chapter being loaded or shown; readContentByNetOrLocal fills it from
     * cached metadata when empty, and showContent overwrites it with each response.
     */
    @JvmField
    var mCurChapterId: String? = null

    /**
     * Price of the current chapter, read in tobuyChapter and compared with the coin balance in the
     * balance response handler.
     */
    internal var mCurChapterPrice = 0

    /**
     * 当前是否来自用户翻页
     */
    private var fromUserFlipPage = false

    /**
     * 关闭AI听书
     */
    internal fun closeListenAiBook() {
        // Clears the mini player UI and the callback first, then releases the player.
        resetListenAiStatus()
        ListenAiPlayer.releaseAll()
    }

    /**
     * 章节下载 回调
     */
    fun downloadSimpleChapter(
        index: Int,
        netCommCallback: INetCommCallback<in SimpleChapterBean>? = null
    ) {
        // The next-page button and pageNextEnable stay off until the metadata request finishes,
        // whether it succeeds or fails.
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom).nextEnable = false
        pageNextEnable = false
        mPresenter?.getSimpleChapterInfo(
            mBookId, index.toString(), object : INetCommCallback<SimpleChapterBean?> {

                override fun onResponse(simpleChapterBean: SimpleChapterBean?) {
                    // Metadata is saved under the requested index, even when the response bean is
                    // null.
                    SettingManager.getInstance().saveSimpleChapterInfo(
                        mBookId, index, simpleChapterBean
                    )

                    // The count is saved only when it is a real positive number: 120 becomes "120"
                    // and is saved, a null bean gives "null", which is not digits, and 0 is
                    // excluded by the last check.
                    val chapterCount = simpleChapterBean?.chapterCount.toString()
                    if (!TextUtils.isEmpty(chapterCount) && TextUtils.isDigitsOnly(
                            chapterCount
                        ) && simpleChapterBean?.chapterCount != 0
                    ) {
                        MMKVDefaultManager.getInstance()
                            .saveChapterCount(mBookId, simpleChapterBean?.chapterCount ?: 0)
                    }
                    val readBookBottomLayout =
                        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)
                    readBookBottomLayout?.nextEnable = true

                    pageNextEnable = true
                    // The optional caller callback runs after the cache and buttons are updated,
                    // so it can rely on the saved metadata.
                    netCommCallback?.onResponse(simpleChapterBean)
                }

                // The caller's error callback runs before the buttons are re-enabled.
                override fun onError(errorCode: Int, errDesc: String) {
                    netCommCallback?.onError(errorCode, errDesc)
                    val readBookBottomLayout =
                        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)
                    readBookBottomLayout?.nextEnable = true
                    pageNextEnable = true
                }
            })
    }

    //回退处理
    private fun getBack() {
        // An exit prompt has already been shown, so a second back press just exits.
        if (showDialog) {
            setFinishData()
            return
        }

        // Leaving from the book's head page exits without prompts; for a shelved book the loader
        // first checks its five-chapter display time.
        if (pageLoader?.getCurPage()?.isHeadpage() == true) {
            if (SettingManager.getInstance().isInShelf(mBookId)) {
                pageLoader!!.checkFiveChapterShowTimeEnd()
            }
            setFinishData()
        } else {
            //判断 书籍是否免费
            var isFree = SettingManager.getInstance().getIsFree(
                mBookId,
                mCurChapterId
            )
            // The remaining branches pick a prompt from two facts: whether the current chapter is
            // free (1) and whether the book is on the shelf.
            val isInShelf = SettingManager.getInstance().isInShelf(mBookId)

            // Free chapter in the shelf: remaining reading time is asked for in whole minutes,
            // e.g. 150000 ms / 60000 = 2. USER_SURPLUS_READ_TIME_CURRENCY is the request code the listener callback uses to
            // tell responses apart.
            if (isFree == 1) {
                if (isInShelf) {
                    UserHttpClient.getInstance().getUserSurplusReadTimeCurrency(
                        this,
                        listCompositeDisposable,
                        this,
                        Environment.USER_SURPLUS_READ_TIME_CURRENCY,
                        accumulatedTime / 60000
                    )
                } else {

                    // Free chapter, book not on the shelf: after more than 2 recorded chapter ids
                    // the add-to-shelf dialog appears; otherwise the daily recommendation dialog
                    // below is considered.
                    if (chapterIdHashSet.size > 2) {
                        showDialog = true
                        // ARouter returns the dialog fragment registered for this path; the cast
                        // assumes that path maps to a BaseDialogFragment.
                        val instance = ARouter.getInstance().build("/reading/dialog_add_bookself").navigation()
                        val bookSelfDialog =
                            instance as BaseDialogFragment<*>
                        bookSelfDialog.arguments = Bundle().apply {
                            putSerializable("bookInfo", BookBean().apply {
                                netId = mBookId ?: ""
                            })
                        }
                        // Closing the dialog ends the screen through the normal exit steps.
                        bookSelfDialog.close = {
                            setFinishData()
                        }
                        bookSelfDialog.show(supportFragmentManager, "addBookSelf")
                    } else {
                        // The stored value is compared with today's date as formatted by
                        // DateTimeUtils; a mismatch shows the recommendation dialog, a match exits
                        // directly.
                        val tipE = MMKVDefaultManager.getInstance()
                        val tipStamStr = tipE.bookRecommendationType
                        val currentDateStamStr =
                            DateTimeUtils.formatDateDay(DateTimeUtils.gainCurrentDate())
                        // This branch does not write today's date back; the stored value is left
                        // as it is here.
                        if (tipStamStr != currentDateStamStr) {
                            showDialog = true

                            var bookRecommendationDialog: BookRecommendationDialog? = null
                            if (mBookId != null) {
                                bookRecommendationDialog = BookRecommendationDialog(
                                    readBookBean?.categoryId.toString(),
                                    mBookId ?: ""
                                ) {
                                    setFinishData()
                                }
                            }
                            bookRecommendationDialog?.show(
                                supportFragmentManager,
                                "BookRecommendation"
                            )
                        } else {
                            setFinishData()
                        }
                    }
                }
            } else {
                // Paid chapter, shelved book: asks for first-charge data under request code 6011.
                // onSuccessful shows the first-charge dialog and onFail exits.
                if (isInShelf) {
                    UserHttpClient.getInstance().getUserFirstCharge(
                        this,
                        listCompositeDisposable,
                        this,
                        6011
                    )
                } else {
                    // Paid chapter, book not on the shelf: the add-to-shelf dialog is shown right
                    // away.
                    showDialog = true
                    val instance = ARouter.getInstance().build("/reading/dialog_add_bookself").navigation()

                    val bookSelfDialog =
                        instance as BaseDialogFragment<*>
                    bookSelfDialog.arguments = Bundle().apply {
                        putSerializable("bookInfo", BookBean().apply {
                            netId = mBookId ?: ""
                        })
                    }
                    bookSelfDialog.close = {
                        setFinishData()
                    }
                    bookSelfDialog.show(supportFragmentManager, "addBookSelf")
                }

            }
        }
    }

    /**
     * 背景图上背景色
     */
    private fun getBgThemeColor(): Int {
        // Night mode overrides the style index with -1; indices 0 to 4 pick a color, and any other
        // index falls back to the color of style 0.
        return when (if (PageStyles.isNightStyle()) -1 else PageStyles.getCurrentPageStyleIndex()) {
            0 -> Color.parseColor("#FCEFE0")
            1 -> Color.parseColor("#CDEBE0")
            2 -> Color.parseColor("#111B26")
            3 -> Color.parseColor("#F7D8DB")
            4 -> Color.parseColor("#181821")
            -1 -> Color.parseColor("#191A1A")
            else -> Color.parseColor("#FCEFE0")
        }
    }

    /**
     * 按当前阅读主题选择充值文字图标
     */
    private fun getChargeRes(): Int {
        // Same index scheme as getBgThemeColor: night gives -1, indices 0 to 4 pick an icon,
        // others fall back to the first icon.
        return when (if (PageStyles.isNightStyle()) -1 else PageStyles.getCurrentPageStyleIndex()) {
            0 -> R.drawable.ic_reader_book_charge_word_icon1
            1 -> R.drawable.ic_reader_book_charge_word_icon5
            2 -> R.drawable.ic_reader_book_charge_word_icon6
            3 -> R.drawable.ic_reader_book_charge_word_icon7
            4 -> R.drawable.ic_reader_book_charge_word_icon8
            -1 -> R.drawable.ic_reader_book_charge_word_icon4
            else -> R.drawable.ic_reader_book_charge_word_icon1
        }
    }

    /**
     * Loads paragraph comment counts for one chapter and re-lays out the page when they differ
     * from the cached counts. order is the chapter order as text, or null to mean whichever
     * chapter the loader shows.
     */
    @SuppressLint("CheckResult")
    fun getChapterComment(contentId: String?, order: String?) {
        // Blank ids come from chapters without a neighbor, for example the previous chapter of
        // chapter 1.
        if (contentId == null || contentId.isBlank()) return
        // Example: a request sent 3 minutes ago blocks this one (180000 < 300000); one sent 6
        // minutes ago lets it through.
        commentLoadTime[contentId]?.let {
            if (System.currentTimeMillis() - it < 5 * 60 * 1000) {
                return
            }
        }
        // The time is recorded before the request, so a failed request still blocks retries for 5
        // minutes unless the paragraph event resets it.
        commentLoadTime[contentId] = System.currentTimeMillis()

        val requestBean = ParagraphChapterNumRequestBean()
        requestBean.bookId = mBookId
        requestBean.contentId = contentId
        // The response is cast to a list of comment beans; the cached counts are replaced with the
        // new list whenever it is not null.
        mPresenter!!.chapterCommentNum(requestBean, object : INetCommCallback<Any> {
            override fun onResponse(t: Any?) {

                val chapterCommentNumBeans: List<BookCommentBean?>? =
                    t as List<BookCommentBean?>?
                var isChange = false
                if (chapterCommentNumBeans != null) {
                    val oldBeans = SettingManager.getInstance()
                        .getBookChapterComment(mBookId, contentId)
                    // First guess from list equality, which depends on BookCommentBean's equals;
                    // the checks below can only turn it to true.
                    isChange = chapterCommentNumBeans != oldBeans
                    SettingManager.getInstance()
                        .setBookChapterComment(mBookId, contentId, chapterCommentNumBeans)
                    // A missing cache or a different number of entries counts as a change.
                    if (oldBeans == null || chapterCommentNumBeans.size != oldBeans.size) {
                        isChange = true
                    } else {
                        // Same size: each new entry is matched to the old entry with the same
                        // paragraphIndex. Example: old {p1:3, p4:1} and new {p1:3, p4:2} differ at
                        // p4, so the page is refreshed.
                        val oldBeansTem = ArrayList(oldBeans)
                        for (i in chapterCommentNumBeans.indices) {
                            val chapterCommentNumBean = chapterCommentNumBeans[i]
                            var j = 0
                            while (j < oldBeansTem.size) {
                                val oldBean = oldBeansTem[j]
                                if (chapterCommentNumBean != null && oldBean.paragraphIndex == chapterCommentNumBean.paragraphIndex) {
                                    // removeAt(j--) followed by j++ keeps the index on the element
                                    // that slid into the removed slot, and removal stops a matched
                                    // old entry from being compared twice.
                                    oldBeansTem.removeAt(j--)
                                    if (oldBean.totalNum != chapterCommentNumBean.totalNum) {
                                        isChange = true
                                        break
                                    }
                                }
                                j++
                            }
                            if (isChange) {
                                break
                            }
                        }
                    }
                }

                // Only a changed set of counts re-lays out the page; unchanged counts leave it
                // alone.
                if (isChange) {
                    LogUtils.logd("----reader_comment_num---", "change$isChange")
                    // With no order the page is refreshed only if the loader's current chapter has
                    // this content id; with an order, only if it equals the loader's chapter
                    // position.
                    if (order == null) {
                        val simpleChapterInfo = SettingManager.getInstance().getSimpleChapterInfo(mBookId, pageLoader!!.getChapterPos())
                        if (TextUtils.equals(simpleChapterInfo!!.contentId, contentId)) {
                            pageLoader?.setRefreshPage(
                                SettingManager.getInstance().getReadFontSize(), mBookId, mCurrentChapterPos
                            )
                        }
                    } else if (TextUtils.equals(order, pageLoader!!.getChapterPos().toString())) {
                        // Re-applies the saved font size to the loader.
                        pageLoader?.setTextSize(SettingManager.getInstance().getReadFontSize())
                    }
                }


            }

            // Failures only show the message; the timestamp above still blocks a retry.
            override fun onError(errorCode: Int, errDesc: String?) {
                showChineseToast(errDesc)
            }
        })
    }

    /**
     * Requests comment counts for the previous, current and next chapter from cached metadata;
     * getChapterComment drops blank ids and throttles each one.
     */
    fun getChapterCommentData(chapterIndex: Int) {
        val oldSimpleChapterInfoBean = SettingManager.getInstance().getSimpleChapterInfo(
            mBookId, chapterIndex
        )
        if (oldSimpleChapterInfoBean != null) {
            // The previous and next chapter use the last and next fields of the current chapter's
            // metadata.
            getChapterComment(
                oldSimpleChapterInfoBean.last_content_id, oldSimpleChapterInfoBean.last_order
            )
            getChapterComment(
                oldSimpleChapterInfoBean.contentId, oldSimpleChapterInfoBean.sort.toString()
            )
            getChapterComment(
                oldSimpleChapterInfoBean.nextContentId, oldSimpleChapterInfoBean.nextOrder.toString()
            )
        }
    }

    /**
     * Builds the chapter-content request and sends it through the presenter. Its result is shown
     * only if mStartRead is false when showChapterContent runs, which is why callers clear that
     * flag first.
     */
    fun getChapterContent(sort: String?, contentId: String?, userId: String?) {
        val requestBean = ReaderCoreChapterContentRequest()
        // Null or empty content ids are sent as "", leaving the server to locate the chapter by
        // sort order.
        requestBean.contentId = if (TextUtils.isEmpty(contentId)) "" else contentId
        requestBean.book_id = mBookId
        requestBean.sort = sort
        requestBean.userId = userId
        mPresenter?.getChapterContent(requestBean)
    }

    /**
     * The parameter is the book's site value at every call here; the request is skipped once the
     * loader holds a recommendation list.
     */
    private fun getIndependentRecommendList(chapterIndex: Int) {
        // The response is handled in onSuccessful under HTTP_READER_BOOKINDEPENDENTRECOMMEND,
        // which stores it in the loader.
        if (pageLoader?.getMBookIndependentRecommendList() == null) {
            ReadBookHttpClient.getInstance().getBookIndependentRecommend(
                this,
                mBookId,
                chapterIndex,
                listCompositeDisposable,
                this
            )
        }
    }

    /**
     * 给content 设置内容
     */
    fun getReadBookBean() {
        // Fills readBookBean once; later calls do nothing while it is set.
        if (readBookBean == null) {
            var bookInfoJavaBean = DiskLruCacheUtils.get(
                "$mBookId@book_info",
                BookInfoJavaBean::class.java
            )
            // No cached book info: on the first call only, the saved chapter (0 when none) is
            // requested from the server, and showContent builds readBookBean from that response.
            if (bookInfoJavaBean == null) {
                if (mIsFirstPostChapterContent) {
                    var chapter =
                        SettingManager.getInstance().getCurReadProgress(mBookId)
                    var chapterIndex = chapter?.chapter?.toString()
                    // Example: saved progress at chapter 12 sets mCurChapterIndex to 12; no
                    // progress sets it to 0.
                    mCurChapterIndex =
                        if (!TextUtils.isEmpty(chapterIndex)) {
                            chapterIndex!!.toInt()
                        } else {
                            0
                        }

                    val contentId =
                        SettingManager.getInstance()
                            .getSimpleChapterInfo(mBookId, mCurChapterIndex)?.contentId
                    // The content id may be null when no metadata is cached; getChapterContent
                    // then sends "".
                    getChapterContent(mCurChapterIndex.toString(), contentId, UserUtils.getUserId())
                    mIsFirstPostChapterContent = false
                }
            } else {
                // Copies the report fields from the cached book info; a missing category gives
                // site 0 and null category fields.
                readBookBean = ReadeBookBean().apply {
                    authorName = bookInfoJavaBean.authorName
                    authorId = bookInfoJavaBean.userId
                    var category = bookInfoJavaBean.category
                    categoryName = category?.name
                    categoryId = category?.categoryId
                    site = category?.site ?: 0
                    bookName = bookInfoJavaBean.bookTitle
                    writing_process = bookInfoJavaBean.writingProcess

                }
            }
        }
    }

    private fun getTextThemeColor(): Int {
        val colorIndex =
            if (PageStyles.isNightStyle()) -1 else PageStyles.getCurrentPageStyleIndex()
        // Night mode maps to -1; indices 1 to 4 have their own text color, and 0 and any other
        // value share the default.
        return when (colorIndex) {
            -1 -> Color.parseColor("#555556")
            1 -> Color.parseColor("#1E5042")
            2 -> Color.parseColor("#9CAFCE")
            3 -> Color.parseColor("#73445E")
            4 -> Color.parseColor("#606069")
            else -> Color.parseColor("#333333")
        }
    }

    //刷新账户余额
    private fun getUserAccount() {
        // Fetches the account balance; only a response whose code is 1 updates anything.
        val params = BaseRequestParams()
        (mPresenter as ReadContract.Presenter).getUserAccountInfo(params, object : INetCommCallback<String> {
            override fun onError(errorCode: Int, errorMessage: String?) {
                showChineseToast(errorMessage)
            }

            override fun onResponse(o: String?) {
                val bean = if (o != null) JsonUtils.json2Bean(o, GetUserAccountBean::class.java) else null
                // On success both balances go to SettingManager and to MMKV as strings, the
                // loader's coin display is refreshed and an account-refresh event is posted.
                if (bean != null && bean.code == 1) {
                    SettingManager.getInstance().archBalance = bean.source.archBalance
                    SettingManager.getInstance().coinBalance = bean.source.coinBalance
                    MMKVUserManager.getInstance().saveMbNum(bean.source.coinBalance.toString())
                    MMKVUserManager.getInstance().saveJqNum(bean.source.archBalance.toString())
                    //刷新阅读界面
                    pageLoader?.refreshCion()
                    EventBus.getDefault().post(RefreshEvent.REFRESH_MY_ACCOUNTINFO)
                }
            }
        })
    }

    /**
     * Shows the error layout for errCode, inflating it from its ViewStub on first use; the
     * callback is set again on every call.
     */
    fun handleBookError(errCode: Int) {
        // A ViewStub can be inflated only once, so later calls reuse mErrorLayout instead of
        // looking up the stub.
        if (mErrorLayout == null) {
            val errorStub = findViewById<ViewStub>(R.id.err_stub)
            if (errorStub != null) {
                val layout = errorStub.inflate()
                mErrorLayout = layout.findViewById(R.id.err_handle_container)
            }
        }

        if (mErrorLayout != null) {
            // The callback lets the layout open network settings, open the catalog drawer, retry,
            // toggle menus or close the screen.
            mErrorLayout!!.setCallback(object : BookReadErrorLayout.ReadErrCallback {
                override fun toNetSetting() {
                    val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
                    startActivity(intent)
                }

                override fun toCatalog() {
                    //弹出目录
                    findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START)
                }

                // Retry clears mStartRead so the reloaded chapter is shown, hides the error and
                // runs the normal cache-or-network load.
                override fun refreshData() {
                    //初始化并重新从网络加载数据
                    mStartRead = false

                    DisplayUtils.gone(mErrorLayout)
                    readContentByNetOrLocal()
                }

                override fun onTouch() {
                    //显示隐藏
                    hideReadBar(false)
                }

                override fun onQuict() {
                    //返回
                    finish()
                }
            })

            // The error text is passed empty, so the layout relies on errCode alone.
            if (mErrorLayout != null)
                mErrorLayout!!.refreshByErrorCode(errCode, "", false)
        }
    }

    /**
     * Adjusts rendering for the page view; runs from initWidget and again on every onResume.
     */
    @SuppressLint("WrongConstant")
    private fun handleLayerType() {
        val sdkInt = Build.VERSION.SDK_INT
        // Software layer only on API levels 11 through 17.
        if (sdkInt < 18 && sdkInt >= 11) {
            mPvPage!!.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        // On Smartisan ROMs the window is forced to hardware acceleration.
        if (RomUtils.isSmartisan()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
        }
    }

    /**
     * Installs the page-change listener and the touch rules on the page view; does nothing before
     * the loader exists.
     */
    private fun handlePageChange() {
        if (pageLoader == null) {
            return
        }
        // Page changes go to ReaderPageChangeListener, which gets this activity.
        pageLoader!!.setOnPageChangeListener(ReaderPageChangeListener(this))
        mPvPage?.setTouchListener(object : PageView.TouchListener {
            override fun center() {
                toggleReadBar(true)
            }

            // Both callbacks return true when hideReadMenu closed nothing, letting the page handle
            // the touch; since hideReadMenu has side effects, each call can close one menu.
            override fun onTouch(): Boolean {
                return !hideReadMenu()
            }

            override fun shouldIntercept(): Boolean {
                return !hideReadMenu()
            }
        })
    }

    /**
     * Hides the menus while leaving the system bar as it is.
     */
    @Synchronized
    private fun hideReadBar() {
        hideReadBar(false)
    }

    //关闭当前显示的菜单，返回是否消费了本次触摸
    private fun hideReadMenu(): Boolean {
        // Menus are checked in a fixed order and the first match consumes the touch: listen menu,
        // active listening, auto-read menu, running auto-read, the more panel, then the drawer.
        if (DisplayUtils.isVisible(listenBookMenu)) {
            DisplayUtils.gone(listenBookMenu)
            animInOrOut(listenBookMenu, false)
            speechWrapper!!.resume()
            return true
        }
        // While listening, a touch opens the bar instead of turning the page.
        if (speechWrapper!!.isListening()) {
            showReadBar()
            return true
        }
        if (DisplayUtils.isVisible(autoReadBookMenu)) {
            DisplayUtils.gone(autoReadBookMenu)
            animInOrOut(autoReadBookMenu, false)
            autoReadHelper?.resume()
            return true
        }
        // A running auto-read is treated like listening: the touch shows the bar, which pauses
        // auto-reading.
        val helper = autoReadHelper
        if (helper != null && helper.isStarted) {
            showReadBar()
            return true
        }
        if (DisplayUtils.isVisible(mMoreEntryFunction)) {
            DisplayUtils.gone(mMoreEntryFunction)
            return true
        }
        // An open catalog drawer returns false, leaving the touch to the drawer.
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
            return false
        }
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer != null && drawer.isDrawerOpen(Gravity.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout)?.closeDrawer(Gravity.START)
            return true
        }
        // With nothing else open, the system bar is hidden and a visible top menu is toggled off.
        hideSystemBar()
        if (DisplayUtils.isVisible(mAblTopMenu)) {
            toggleReadBar(true)
            return true
        }
        return false
    }

    /**
     * Hides the status bar with light status-bar text; skipped when already hidden.
     */
    private fun hideSystemBar() {
        if (flagSystemBar != -1) {
            flagSystemBar = -1
            ImmersionBar.with(this).statusBarDarkFont(false, 0.0f).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init()
        }
    }

    /**
     * Requests chapter text by order using mCurChapterId, which callers set before calling.
     */
    private fun initChapterContent(sort: String) {
        getChapterContent(sort, mCurChapterId,UserUtils.getUserId())
    }

    /**
     * On API 19 and above the more panel is padded down by the status bar height plus px_168.
     */
    private fun initTopMenu() {
        if (Build.VERSION.SDK_INT >= 19) {
            mMoreEntryFunction!!.setPadding(
                0,
                DisplayUtils.getStatusBarHeight(this) + resources.getDimensionPixelSize(R.dimen.px_168),
                0,
                0
            )
        }
        // The empty listener makes this view consume its own clicks.
        findViewById<TextView>(R.id.book_details_click).setOnClickListener { }
        refreshTopUI()
    }

    /**
     * Views used by the menu logic are found here; initData runs it before super.initData.
     */
    private fun initView() {
        mPvPage = findViewById(R.id.textView_userName)
        mAblTopMenu = findViewById(R.id.textView_updateTitle)
        mMoreEntryFunction = findViewById(R.id.tag_accessibility_heading)
        mNightModeMask = findViewById(2131363064)
        autoReadBookMenu = findViewById(R.id.barrageTv)
        listenBookMenu = findViewById(R.id.shanyan_view_shanyan_privacy_rootlayout)
        DisplayUtils.setOnClickListener(this, this, R.id.push_big_text_notification_area, R.id.tag_accessibility_clickable_spans, 2131362232, R.id.cancel_bg, R.id.iv_comment)
        // the views onClick answers (onClick has no branch for the ids above; of them only iv_comment, in the bottom bar, is on this screen)
        DisplayUtils.setOnClickListener(this, this, R.id.share, R.id.iv_share, R.id.tv_close, R.id.ting_shu, R.id.tvRewardOther, R.id.iv_back)
        // The saved reading brightness is applied to the window at startup.
        DisplayUtils.setScreenBrightness(SettingManager.getInstance().getReadBrightness(), this)
    }

    //加入书架
    private fun joinShelf(showToast: Boolean = true) {
        // A response starting with "success" counts as joined; anything else is ignored without a
        // toast.
        val request = AddBookCaseRequestBean()
        request.bookId = mBookId
        request.userId = UserUtils.getUserId()
        mPresenter?.addBookCase(request, object :INetCommCallback<String>{
            override fun onResponse(res: String) {
                // The local shelf flag is set right away, so autoJoinShelf and getBack treat the
                // book as shelved.
                if (res.startsWith("success")) {
                    if (showToast)
                        ToastUtils.showShort(getString(R.string.main_join_book_shelf_success))
                    SettingManager.getInstance().setInShelf(mBookId, true)

                    // Without a title the collection report waits for onDestroy, by which time
                    // showContent may have filled mBookTitle.
                    if (mBookTitle == null || mBookTitle!!.length == 0) {
                        //如果没有获取到书籍名字，就等先进行赋值动作
                        lazyReportJoinShelf = true
                    } else {
                        ALiSLS.getInstance()?.bookCollection(mBookId, mBookTitle)
                    }

                    joinShelfEvent()
                }
            }

            // Errors are shown only when the caller asked for toasts; silent joins fail quietly.
            override fun onError(errorCode: Int, errorMessage: String?) {
                if (showToast) {
                    ToastUtils.showShort(getString(R.string.main_join_book_shelf_fail))
                }
            }
        })
    }

    /**
     * Tells the shelf, the reading record list and collection listeners that this book is now
     * collected.
     */
    private fun joinShelfEvent() {
        val collection = EventCollection()
        EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF)
        EventBus.getDefault().post(RefreshEvent.REFRESH_BOOKSHELF_RECORD)
        collection.isCollection = 1
        collection.bookId = mBookId
        EventBus.getDefault().post(collection)
    }

    //上报阅读记录
    private fun notifyServerReadedChapter(readType: Int, isOver: Int, isBookRead: Boolean) {
        // The read record is saved first, even when the chapter timer has not started.
        saveServiceRecord(isOver, isBookRead)
        //还没有开始计时，不上报
        if (mOldChapterTime == 0L) return

        // Example: timer set at 10:00:00 and now 10:03:00 gives 180000 ms; the timer then restarts
        // from now.
        val readDuration = System.currentTimeMillis() - mOldChapterTime

        // Restarting here keeps the next report from counting the same time again.
        mOldChapterTime = System.currentTimeMillis()

        // Makes sure report fields exist; with no cached book info this may only start a chapter
        // request and leave readBookBean null.
        getReadBookBean()
        val book = readBookBean

        if (book != null) {
            val oldChapter = SettingManager.getInstance().getSimpleChapterInfo(mBookId, mCurChapterIndex)
            if (oldChapter != null && !TextUtils.isEmpty(mCurReadChapterId)) {
                // The report needs cached metadata for mCurChapterIndex and a content id, and is
                // sent only for bought or free chapters.
                val isBuy = SettingManager.getInstance().getIsBuy(mBookId,
                    mCurReadChapterId?.let { it.trim() }, -1)
                val isFree = SettingManager.getInstance().getIsFree(mBookId,
                    mCurReadChapterId?.let { it.trim() })
                //已购买或免费章节才上报
                if (isBuy == 1 || isFree == 1) {
                    ALiSLS.getInstance()
                        ?.bookReader(
                            mBookId,
                            book.bookName!!,
                            oldChapter.contentId ?: "",
                            oldChapter.title!!,
                            book.site.toString(),
                            book.categoryId.toString(),
                            readType.toString(),
                            SettingManager.getInstance().getIsFree(mBookId, mCurReadChapterId).toString(),
                            isOver.toString(),
                            SettingManager.getInstance().getWritingProcess(mBookId).toString(),
                            "0",
                            formPosition.toString(),
                            readDuration.toString()
                        )
                }
            }
        }
    }

    /**
     * Picks the book and chapter from a deep-link URI or from plain intent extras, then parses
     * them.
     */
    private fun parseData() {
        val uri = if (intent != null)
            intent.data
        else
            null
        // No URI: plain intent extras are used.
        if (uri == null) {
            parseIntent()
            return
        }
        // Opaque URIs have no readable query, so they are not parsed; the screen closes only when
        // no book is already loaded, otherwise the current book stays.
        if (uri.isOpaque) {
            //opaque--隐蔽的， 不透明的
            if (TextUtils.isEmpty(mBookId)) {
                finish()
            }
        } else {
            // Query parameters are copied into intent extras so parseIntent reads them like
            // extras. Example: ?book_id=12&order=3 becomes extras book_id "12" and order "3".
            val names = uri.queryParameterNames
            if (names != null && names.size > 0) {
                for (key in names) {
                    if (!TextUtils.isEmpty(key)) {
                        val value = uri.getQueryParameter(key)
                        if (intent != null) {
                            intent.putExtra(key, value)
                        }
                    }
                }
            }
            parseIntent()
        }
    }

    /**
     * Reads book id, title, source, chapter order and auto-start flags from the intent, loads the
     * chapter list when needed and resets the loader when the book changed.
     */
    @SuppressLint("CheckResult")
    private fun parseIntent() {
        // Kept so a new intent without a book id can fall back to the book already open.
        val oldBookId = if (mBookId.isEmpty()) "" else mBookId
        mBookId = intent?.getStringExtra("book_id") ?: ""
        mBookTitle = intent?.getStringExtra("book_title")
        mFromType = intent?.getStringExtra("from_type")
        val autoAiListenStr: String? = intent?.getStringExtra("auto_ai_listen")
        // A missing auto-read extra becomes "false".
        val autoReadBookStr: String? = intent?.getStringExtra("auto_read_book") ?: "false"
        formPosition = intent?.getIntExtra("position", -1)
        // The cast expects a ReadeBookBean or null under this extra.
        readBookBean = intent?.getSerializableExtra("read_book_report_bean") as ReadeBookBean?
        if (Utils.isEmptyList(ObtainAllSimpleChaptersHelper.mChaptersMap[mBookId]) || MMKVDefaultManager.getInstance().isNeedUpdateChapterList(mBookId)) {
            // The chapter list is fetched when it is not in memory or MMKV marks it stale; the
            // response fills the memory map and the disk cache, records the update time and
            // triggers a load.
            BookListPresenter(null)
                .getAllSimpleChapters(mBookId, object : INetCommCallback<List<SimpleChapterBean?>?> {
                    override fun onResponse(data: List<SimpleChapterBean?>?) {
                        ObtainAllSimpleChaptersHelper.mChaptersMap[mBookId] = data
                        MMKVDefaultManager.getInstance().setUpdateChapterListTime(mBookId)
                        DiskLruCacheUtils.put("all_simple_chapters@$mBookId", data, true)
                        //处理章节数据完成
                        readContentByNetOrLocal()
                    }

                    override fun onError(code: Int, errDesc: String) {
                    }
                })
        }
        // An empty id falls back to the previous book; with neither the screen finishes and
        // parsing stops.
        if (TextUtils.isEmpty(mBookId)) {
            mBookId = oldBookId
            if (TextUtils.isEmpty(mBookId)) {
                mBookId = ""
                finish()
                return
            }
        }
        // The charge icon reflects the saved paragraph state for this book.
        val chargeIcon = findViewById<ImageView>(R.id.charge_icon)
        if (null != chargeIcon) {
            val state = MMKVDefaultManager.getInstance().getBookParagraphState(mBookId)
            chargeIcon.isSelected = state
        }
        mRecommendPostionId = intent?.getStringExtra("recommend_postion_id")
        //保存recommend_postion_id
        MMKVDefaultManager.getInstance().setBookRecommendPostionId(mBookId, mRecommendPostionId)
        // Example: old "A" and new "B" give true; a first launch with no old id gives false.
        bookChanged = !TextUtils.isEmpty(oldBookId) && !TextUtils.equals(oldBookId, mBookId)
        SettingManager.getInstance().saveReadBook(mBookId, true)
        // Chapter order comes from the "order" extra, else from saved progress.
        var chapterOrder = intent?.getStringExtra("order")
        //如果order为空的话，则读取阅读进度
        if (TextUtils.isEmpty(chapterOrder)) {
            val readProgress = SettingManager.getInstance().getCurReadProgress(mBookId)
            chapterOrder = readProgress?.chapter?.toString()
        }
        // Example: order "7" gives 7; no order and progress at chapter 12 gives 12; neither gives
        // 0, which readCurrentChapter replaces with the loader's position.
        mCurChapterIndex = if (chapterOrder != null) Integer.parseInt(chapterOrder) else 0
        // On a book switch the loader is pointed at the new book and the chapter position is set
        // when known.
        if (bookChanged) {
            resetBookId(mCurChapterIndex)
            if (mCurChapterIndex != 0) {
                pageLoader?.setCurChapterPos(mCurChapterIndex)
            }
            // Page-read time is uploaded only when mFirstPageViewClick is already set; the flag
            // and mReadStartTime are then set for the new book.
            if (mFirstPageViewClick) {
                uploadPageReadTime()
            }
            mFirstPageViewClick = true
            mReadStartTime = 0
        }
        // content_id is read even when missing, so a new intent without it clears the previous
        // chapter id.
        mCurChapterId = intent?.getStringExtra("content_id")
        mCurChapterIndexFlag = mCurChapterIndex
        LogUtils.logd("mCurChapterIndexFlag:$mCurChapterIndexFlag")
        //针对书籍详情点击立即阅读
        val jumpToHomeStr = intent?.getStringExtra("jump_to_home")
        if (!TextUtils.isEmpty(jumpToHomeStr)) {
            mIsJumpToHome = jumpToHomeStr!!.toBoolean()
        }
        // No title in the intent: the title stored for this chapter is used.
        if (TextUtils.isEmpty(mBookTitle)) {
            mBookTitle = SettingManager.getInstance().getBookTitle(mBookId, mCurChapterIndex)
        }

        //判断是否是续读
        val continueRead = intent?.getStringExtra("continue_read")
        // "true" turns off the loader's chapter-open state; other values change nothing.
        continueRead?.toBoolean()?.let {
            if (it) {
                pageLoader?.isChapterOpen = false
            }
        }

        // Cleared so the first chapter loaded for this intent is shown.
        mStartRead = false
        if (!TextUtils.isEmpty(autoAiListenStr)) {
            mAutoAiListen = autoAiListenStr!!.toBoolean()
        }
        // Non-empty strings other than "true" turn auto-reading off.
        if (!TextUtils.isEmpty(autoReadBookStr)) {
            mAutoReadBook = autoReadBookStr!!.toBoolean()
        }
    }

    /**
     * Reports accumulated reading time in whole minutes and keeps the rest in accumulatedTime.
     */
    internal fun postFinish(isFinish: Boolean) {
        // Example: 185000 ms sends 3 minutes and keeps 185000 % 60000 = 5000 ms; 59000 ms sends
        // nothing.
        if (accumulatedTime /  1000 / 60 != 0L) {
            UserHttpClient.getInstance()
                .getUserReadTime(
                    this@ReaderBookActivity,
                    listCompositeDisposable,
                    this@ReaderBookActivity,
                    Environment.USER_READ_TIME,
                    accumulatedTime /   1000 / 60,
                    isFinish
                )
            //保留剩余秒数
            accumulatedTime %=   1000 * 60
        }

    }

    /**
     * Adds the gap since the last call to accumulatedTime, with both a floor and a cap.
     */
    internal fun postReadTime() {
        var sinceTime: Long
        // Example: a 45 s gap adds 45000; a 5 min gap adds 60000; a 2 s gap adds 0.
        sinceTime = if (System.currentTimeMillis() - beforeTime > 3000) {
            if (System.currentTimeMillis() - beforeTime > 60000) {
                60000
            } else {
                System.currentTimeMillis() - beforeTime
            }
        } else {
            0
        }
        accumulatedTime += sinceTime
        // beforeTime moves to now on every call, including ignored gaps.
        beforeTime = System.currentTimeMillis()
    }

    /**
     * Re-applies the current page style, which already reflects the day or night switch.
     */
    private fun processClickDayNight() {
        pageLoader?.let {
            val pageStyle = PageStyles.getCurrentPageStyle()
            it.setPageStyle(pageStyle, true)
        }
    }

    /**
     * Does nothing without a book id.
     */
    private fun processRead() {
        if (TextUtils.isEmpty(mBookId)) return
        readCurrentChapter()
    }

    /***
     * 从缓存或网络读取当前章节
     */
    internal fun readContentByNetOrLocal() {
        // Three cases: metadata and cached text show directly, metadata alone requests the text,
        // and no metadata downloads metadata first.
        val chapter = mCurChapterIndex
        val chapterHelper = SettingManager.getInstance()
        val simpleChapterBean = chapterHelper.getSimpleChapterInfo(mBookId, chapter)
        // An existing chapter id is kept; only an empty one takes the cached content id.
        mCurChapterId =
            if (mCurChapterId.isNullOrEmpty() && simpleChapterBean != null) simpleChapterBean.contentId else mCurChapterId
        val file = ChapterCacheManager.getInstance()?.getChapterFile(mBookId, chapter)
        // Cached case: content is passed as null, so showChapterContent only reads the cached
        // file.
        if (file != null && simpleChapterBean != null) {
            LogUtils.logd("从缓存中读取数据")
            //从缓存中读取数据
            showChapterContent(null, chapter, chapter)
        } else {
            LogUtils.logd("mBookId $mBookId mCurChapterIndex:$chapter SimpleChapterBean:$simpleChapterBean")
            // Metadata without cached text: the content id comes from metadata before the text
            // request.
            if (simpleChapterBean != null) {
                LogUtils.logd("initChapterContent")
                mCurChapterId = simpleChapterBean.contentId
                initChapterContent(chapter.toString())
            } else {
                LogUtils.logd("下载章节数据 downloadSimpleChapter mCurChapterIndex:$chapter")
                //下载章节数据
                downloadSimpleChapter(chapter, object : INetCommCallback<SimpleChapterBean?> {
                    override fun onError(code: Int, errDesc: String) {
                        // Metadata download failed: page status 1 shows error 1, any other status
                        // shows -2.
                        when (pageLoader!!.getPageStatus()) {
                            1 -> {
                                handleBookError(1)
                            }
                            else -> {
                                handleBookError(-2)
                            }
                        }
                    }

                    override fun onResponse(bean: SimpleChapterBean?) {
                        LogUtils.logd("下载章节数据 simpleChapterBean == null :" + (bean == null))
                        // A null bean stops here; otherwise the text request follows with the
                        // downloaded content id.
                        if (bean == null) return
                        mCurChapterIndexFlag = chapter
                        mCurChapterId = bean.contentId
                        initChapterContent(chapter.toString())
                    }
                })
            }
        }
    }

    /**
     * Points the loader at mCurChapterIndex, or adopts the loader's position when the index is
     * below 1, then loads that chapter.
     */
    private fun readCurrentChapter() {
        // Chapter orders start at 1; 0 means no chosen chapter, so the loader decides.
        if (mCurChapterIndex >= 1) {
            if (pageLoader != null) {
                LogUtils.logd("设置章节索引 $mCurChapterIndex")
                pageLoader!!.setCurChapterPos(mCurChapterIndex)
            }
        } else {
            // The loader's position becomes both the current and the expected chapter.
            mCurChapterIndex = pageLoader!!.getChapterPos()
            mCurChapterIndexFlag = mCurChapterIndex
            LogUtils.logd("mCurChapterIndexFlag:$mCurChapterIndexFlag")
            // A loader without a chapter count gets the locally saved count.
            if (pageLoader!!.getChapterCount() == 0) {  //判断本地是否存在数据
                if (mBookId.isNotEmpty()) {
                    LogUtils.logd("设置章节总数 ${SettingManager.getInstance().getChapterCount(mBookId)}")
                    pageLoader!!.setChapterCount(
                        SettingManager.getInstance().getChapterCount(
                            mBookId
                        )
                    )
                }
            }
        }
        // Runs in both cases, after the position is settled.
        readContentByNetOrLocal()
    }

    /**
     * Recolors the top menu, auto-read menu, more panel and their icons for the current page style
     * and hides the night mask.
     */
    private fun refreshTopUI() {
        //隐藏夜间模式
        DisplayUtils.invisible(mNightModeMask)
        // Both colors follow the same style index, so the two stay in step.
        val bgThemeColor = getBgThemeColor()
        val textThemeColor = getTextThemeColor()
        findViewById<AppBarLayout>(R.id.read_abl_top_menu)?.setBackgroundColor(bgThemeColor)
        findViewById<ConstraintLayout>(R.id.auto_read_book_menu)
            ?.setBackgroundColor(bgThemeColor)
        findViewById<LinearLayout>(R.id.more_entry_function)?.setBackgroundColor(bgThemeColor)
        findViewById<ImageView>(R.id.ivBack_click)?.changeImageColor(textThemeColor)
        findViewById<ImageView>(R.id.execptional_iv)?.changeImageColor(textThemeColor)
        findViewById<ImageView>(R.id.charge_icon).setImageResource(getChargeRes())
        findViewById<ImageView>(R.id.more_entry_click)?.changeImageColor(textThemeColor)
    }

    /**
     * Registers mReceiver for battery, minute-tick and connectivity broadcasts.
     */
    private fun register() {
        val iFilter = IntentFilter()
        iFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        iFilter.addAction(Intent.ACTION_TIME_TICK)
        iFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Registration errors are swallowed; onDestroy catches the error from unregistering a
        // receiver that never registered.
        try {
            registerReceiver(this.mReceiver, iFilter)
        } catch (ignored: Exception) {
        }

    }

    /**
     * Prepares the loader for a new book: updates the auto-read helper's book id, clears
     * mStartRead and sets the chapter index.
     */
    private fun resetBookId(currentChapterPos: Int = 0) {
        autoReadHelper?.watchVideoAutoRead?.bookId = mBookId
        mStartRead = false
        mCurChapterIndex = currentChapterPos
        // Calls the base processLogic directly, skipping this class's override with its shelf
        // event, auto-join and chapter read.
        super.processLogic()
        if (!TextUtils.isEmpty(mBookId)) {
            pageLoader?.resetBookId(mBookId)
        }
    }

    //重置监听ai语音相关数据
    private fun resetListenAiStatus() {
        // Stops the cover spin, drops the player callback and hides the mini player and the
        // play-from-here button.
        findViewById<ShapeableImageView>(R.id.cover).clearAnimation()
        ListenAiPlayer.unregisterCallback(this)
        DisplayUtils.gone(findViewById<RelativeLayout>(R.id.play_mini_layout))
        setPlayAiToCurrentPageBtn(false)
    }

    /**
     * Saves the first paragraph of the current page so AI listening can start there.
     */
    internal fun saveAiCurrentReadText(curPage: TxtPage?) {


        if (curPage != null && curPage?.textList != null && curPage?.textList?.size != 0) {
            val textList = curPage.textList
            if (textList != null) {
                // Only pages whose text list has one entry are saved.
                if (textList.size == 1) {
                    val s: String = textList[0].toString()
                    var textListStr = s.trim() //规避掉空格

                    // Blank-line breaks become "&" and the text is split on it. Example:
                    // "One\n\nTwo" becomes "One&Two" and "One" is saved. Any literal & in the text
                    // also acts as a split point.
                    textListStr =
                        Pattern.compile("\n\n").matcher(textListStr).replaceAll("&")
                    val array = textListStr?.split("&")

                    // split returns a list, so the first piece is saved.
                    array?.let {
                        SettingManager.getInstance().saveAiCurrnetReadText(array[0])
                    } ?: let {
                        if (textListStr.length > 5) {
                            SettingManager.getInstance().saveAiCurrnetReadText(textListStr)
                        }
                    }





                }
            }
        }
    }

    /**
     * Sends a read record with the time since mOldTime and restarts that timer. isStop is true
     * when called from onStop.
     */
    private fun saveServiceRecord(is_over: Int, isStop: Boolean) {
        // Example: mOldTime 10:00:00 and now 10:00:45 gives 45000 ms.
        val new_time: Long = System.currentTimeMillis() - mOldTime
        mOldTime = System.currentTimeMillis()
        if (mParams == null) mParams = SaveUserBookReadRequestBean()
        mParams?.setBookId(mBookId)
        mParams?.userId = UserUtils.getUserId()
        mParams?.setContentId(mCurReadChapterId)
        mParams?.setTime(new_time)//阅读时长
        mParams?.setRead_type(0)//是书籍 0
        mParams?.is_over = is_over
        mParams?.setPosition(formPosition!!)
        // On success, and only when not stopping, shelf and reading-record lists are refreshed;
        // the shelf list only for shelved books.
        mPresenter.saveUserBookRead(mParams, object : INetCommCallback<String?> {
            override fun onResponse(response: String?) {
                "报阅读记录成功~~~~".print()
                if (!isStop) {
                    //如果进入书架了，才刷新
                    if (SettingManager.getInstance().isInShelf(mBookId)) {
                        LogUtils.logd("reader_save_record", "=========进去了")
                        EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF)
                    }
                    EventBus.getDefault().post(RefreshEvent.REFRESH_BOOKSHELF_RECORD)
                    "首页记录刷新了~~~~".print()
                }
            }

            override fun onError(code: Int, errorMsg: String?) {
                "报阅读记录失败~~~~code==$code--errdes==$errorMsg".print()
            }
        })
        // Today's read time grows only for spans over 2000 ms; shorter spans are still sent to the
        // server.
        if (new_time > 2000)
            SettingManager.getInstance().setTodayReadTime(new_time)
    }

    /**
     *
     * 上报章节阅读记录
     */
    internal fun setChapterChangeReport(isOpen: Boolean, readTime: Long) {
        // Reports reading of the current chapter, using chapter title and id from SettingManager
        // for mCurChapterIndex.
        getReadBookBean()
        val mCurChapterTitle = SettingManager.getInstance()
            .getCurBookChapterTitle(mBookId, mCurChapterIndex)
        val mCurChapterId =
            SettingManager.getInstance().getCurBookChapterId(mBookId, mCurChapterIndex)
        // Builds the free flag as text, for example "1" for a free chapter.
        mIsFree =
            SettingManager.getInstance().getIsFree(mBookId, mCurReadChapterId).toString() + ""
        val isBuy = SettingManager.getInstance().getIsBuy(mBookId, "$mCurReadChapterId", -1)
        // The "jump" source applies to the first report after entry; it is cleared here so later
        // chapter changes take the normal branch.
        if (mFromType == "jump") {
            mFromType = ""
            // Jump entry: reports only for free or bought chapters when not opening. Any other
            // case, including opening, zeroes the chapter timer.
            if ((mIsFree == "1" || isBuy == 1) && !isOpen) {
                if (readBookBean != null) {
                    LogUtils.logd("----ALiSlS---bookReader--onChapterChange", "22222")
                    if (ALiSLS.getInstance() != null) {
                        ALiSLS.getInstance().bookReader(
                            mBookId, readBookBean!!.bookName,
                            mCurChapterId, mCurChapterTitle,
                            readBookBean!!.site.toString() + "",
                            readBookBean!!.categoryId.toString() + "",
                            is_first.toString() + "", mIsFree,
                            is_over.toString() + "",
                            SettingManager.getInstance()
                                .getWritingProcess(mBookId).toString() + "",
                            "0", formPosition.toString() + "", readTime.toString() + ""
                        )
                    }
                }
            } else {
                // Zeroing makes notifyServerReadedChapter skip its next report.
                mOldChapterTime = 0
            }
        } else {
            // Normal case: free or bought chapters may be reported; others zero the chapter timer.
            if ((SettingManager.getInstance()
                    .getIsFree(mBookId, mCurReadChapterId).toString() + ""
                        == "1" || isBuy == 1)
            ) {
                // The check is just a non-empty title; opening a chapter does not report.
                if ((if (mCurChapterTitle.length > 0) 1 else 0) != 0 && !isOpen) {
                    if (readBookBean != null) {
                        LogUtils.logd("----ALiSlS---bookReader--onChapterChange", "333333")
                        if (ALiSLS.getInstance() != null) {
                            ALiSLS.getInstance().bookReader(
                                mBookId, readBookBean!!.bookName,
                                mCurChapterId, mCurChapterTitle,
                                readBookBean!!.site.toString() + "",
                                readBookBean!!.categoryId.toString() + "",
                                is_first.toString() + "",
                                SettingManager.getInstance()
                                    .getIsFree(mBookId, mCurReadChapterId)
                                    .toString() + "",
                                is_over.toString() + "",
                                SettingManager.getInstance()
                                    .getWritingProcess(mBookId).toString() + "",
                                "0", formPosition.toString() + "",
                                readTime.toString() + ""
                            )
                        }
                    }
                }
            } else {
                // Only not free and not bought chapters reach this; free or bought chapters
                // opening or with no title keep the timer.
                mOldChapterTime = 0
            }
        }
    }

    /**
     * 设置目录，书签列表
     */
    private fun setDrawerLayout() {
        // The catalog and bookmark menu fragment receives the book id and the caller name.
        mBookReaderMenuFragment = BookReaderMenuFragment()
        val bundle = Bundle()
        bundle.putString("bookId", mBookId)
        bundle.putString("catalogFrom", "ReaderBookActivity")
        mBookReaderMenuFragment!!.arguments = bundle
        // commitAllowingStateLoss lets the add go through even if state was already saved.
        supportFragmentManager.beginTransaction()
            .add(R.id.drawer, mBookReaderMenuFragment!!, "BookReaderMenuFragment")
            .commitAllowingStateLoss()
        // The drawer is disabled and locked closed so swipes cannot open it; openDrawer calls from
        // code still open it.
        findViewById<DrawerLayout>(R.id.drawer_layout)?.let {
            it.isEnabled = false
        }
        // Opening makes the fragment visible; closing hides it and the reading menus with the
        // system bar.
        findViewById<DrawerLayout>(R.id.drawer_layout)?.addDrawerListener(object :
            DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                hideReadBar(true)
                mBookReaderMenuFragment!!.userVisibleHint = false
            }

            override fun onDrawerOpened(drawerView: View) {
                mBookReaderMenuFragment!!.userVisibleHint = true
            }
        })
        // The lock mode keeps the swipe gesture off for both edges.
        findViewById<DrawerLayout>(R.id.drawer_layout)!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Every exit path ends here: back handling, dialogs, the bottom layout's finish action, and
     * the two-button dialog callbacks.
     */
    internal fun setFinishData() {
        try {
            // isFinish is set before the reports are sent. An exception in any step skips the
            // steps after it, but the activity still finishes.
            isFinish = true
            notifyServerReadedChapter(is_first, is_over, false)
            postFinish(true)
            // Both countdowns are stopped before the activity finishes.
            if (postReadFinishTimer != null) postReadFinishTimer?.cancel()//停止结束页倒计时
            if (finishTimer != null) finishTimer?.cancel()//停止结束页倒计时
            finish()
        } catch (e: Exception) {
            finish()
        }
    }

    /**
     * Returns true only for a paid, unbought chapter the balance can pay for; shows the prepaid
     * dialog when the balance is short.
     */
    private fun setSubcribeJudge(mChapterId: String) : Boolean{
        //一秒内不重复弹窗
        if (System.currentTimeMillis() - oldDialogShowTime < 1000) return false
        // Price, free flag and bought flag all come from SettingManager for this content id.
        var price=SettingManager.getInstance().getPrice(mBookId, mChapterId)
        var isFree=SettingManager.getInstance().getIsFree(mBookId,mChapterId);
        var isBuy=SettingManager.getInstance().getIsBuy(mBookId,mChapterId,0)
        // Free or bought chapters need no purchase, so false is returned without a dialog.
        if(isFree!=0||isBuy!=0) return false
        var mb= MMKVUserManager.getInstance().mbNum
        // The MMKV balance string is parsed as an integer here.
        var mbInt= Integer.parseInt(mb)
        if(mbInt>=price) return true
        // Example: price 30 with a balance of "25" opens the dialog and returns false; a balance
        // of "40" returns true above.
        var prepaidDialog=BookCurrencyPrepaidBottomDialogFragment()
        var bundle=Bundle()
        bundle.putInt("subcribePrice", price)
        bundle.putString("from_page", ApplogReportUtils.READER_YM)
        prepaidDialog.arguments=bundle
        prepaidDialog.showAllowingStateLoss(supportFragmentManager,"BookCurrencyPrepaidBottomDialogFragment")
        oldDialogShowTime=System.currentTimeMillis()
        return false
    }

    /**===============听书====================**/
    //显示并设置迷你听书播放器
    private fun setListenAiMini() {
        // Shows and wires the mini AI player when there is playback or a playlist; otherwise
        // nothing changes.
        val aiPlayer = ListenAiPlayer
        val aiState = aiPlayer.getPlayState()
        // A playlist or a stored book id counts as a session even when playback stopped.
        val isTingShuShow = aiPlayer.getCurrentPlayList().isNotEmpty() || !aiPlayer.getBookId().isNullOrEmpty()
        // Playing, sending, paused, or a session: any of these shows the mini player.
        if (aiState == SpeechAiUtils.PlayState.PLAY || aiState == SpeechAiUtils.PlayState.SEND || aiState == SpeechAiUtils.PlayState.PAUSE || isTingShuShow) {
            SpeechAiUtils.getInstance(this).activityRef = WeakReference(this)
            // The callback keeps the play button and the cover spin in step with the player's
            // state.
            aiPlayer.registerCallback(this, object : ChapterViewListener {
                override fun onDismiss() {}
                override fun onStateChanged(showLoad: Boolean) {//改变播放图标
                    if (ListenAiPlayer.isPlaying()) {
                        if (!this@ReaderBookActivity.findViewById<ImageView>(R.id.play_btn).isActivated) {
                            this@ReaderBookActivity.findViewById<ImageView>(R.id.play_btn).isActivated = true
                            startImageSpin(findViewById<ShapeableImageView>(R.id.cover))
                        }
                    } else {
                        if (this@ReaderBookActivity.findViewById<ImageView>(R.id.play_btn).isActivated) {
                            this@ReaderBookActivity.findViewById<ImageView>(R.id.play_btn).isActivated = false
                            findViewById<ShapeableImageView>(R.id.cover).clearAnimation()
                        }
                    }
                }
            }) //监听播放状态
            DisplayUtils.visible(findViewById<RelativeLayout>(R.id.play_mini_layout))//迷你
            GlideLoadUtils.getInstance().glideLoad(this@ReaderBookActivity, aiPlayer.getBookImage(),findViewById<ShapeableImageView>(R.id.cover), false)
            // Already playing: the button and spin are set now, without waiting for a state
            // change.
            if (aiPlayer.isPlaying()) {
                findViewById<ImageView>(R.id.play_btn).isActivated = true
                startImageSpin(findViewById<ShapeableImageView>(R.id.cover))
            }
            setPlayAiToCurrentPageBtn(true)
            // Play toggles between pause (from playing or sending) and resume (from paused); other
            // states ignore it.
            findViewById<ImageView>(R.id.play_btn).setOnClickListener {//播放
                Tracker.onClick(it)
                when (ListenAiPlayer.getPlayState()) {
                    SpeechAiUtils.PlayState.PLAY, SpeechAiUtils.PlayState.SEND -> ListenAiPlayer.pausePlayback()
                    SpeechAiUtils.PlayState.PAUSE -> ListenAiPlayer.startPlayback()
                    else -> {}
                }
            }
            // Close hides the mini player and pauses, leaving the playlist in place.
            findViewById<ImageView>(R.id.close_btn).setOnClickListener {//关闭
                Tracker.onClick(it)
                findViewById<ShapeableImageView>(R.id.cover).clearAnimation()
                DisplayUtils.gone(findViewById<RelativeLayout>(R.id.play_mini_layout))
                ListenAiPlayer.pausePlayback()
            }
            // The cover reopens the full player through startAiTingShu(true), which resumes the
            // current session.
            findViewById<ShapeableImageView>(R.id.cover).setOnClickListener {//封面
                Tracker.onClick(it)
                startAiTingShu(true)
            }
            // This button is shown only while this book is playing.
            findViewById<ShadowLayout>(R.id.play_ai_from_current_page_sl).setOnClickListener {//从本页开始播放
                Tracker.onClick(it)
                // Chapter order is passed minus one: chapter 5 is sent as 4.
                aiPlayer.playChapter(mCurChapterIndex - 1, true)
                DisplayUtils.gone(findViewById<ShadowLayout>(R.id.play_ai_from_current_page_sl))
            }
        }
    }

    /**
     * Shows the play-from-here button only when the player is on this book and playing; false
     * always hides it.
     */
    private fun setPlayAiToCurrentPageBtn(showOrHide: Boolean) {
        if (showOrHide) {
            if (mBookId == ListenAiPlayer.getBookId() && ListenAiPlayer.isPlaying()) DisplayUtils.visible(findViewById<ShadowLayout>(R.id.play_ai_from_current_page_sl))
        } else {
            DisplayUtils.gone(findViewById<ShadowLayout>(R.id.play_ai_from_current_page_sl))
        }
    }

    /**
     * 显示章节内容
     */
    private fun showChapterContent(content: String?, showChapterIndex: Int, chapterIndex: Int) {
        // Converts JSON list content to text, caches it, then hands the chapter to the loader if
        // nothing has been shown yet.
        var chapter = content

        // List JSON becomes one tab-indented line per item. Example:
        // {"list":[{"text":"A"},{"text":"B"}]} becomes "\tA\n\tB\n"; an empty list leaves the JSON
        // unchanged.
        if (!TextUtils.isEmpty(chapter) && chapter!!.startsWith("{\"list\":")) {
            val bean = JsonUtils.json2Bean(chapter, PhoneReleaseBookBean::class.java)

            val stringBuffer = StringBuffer()
            if (bean != null) {
                if (bean.list.isNotEmpty()) {
                    bean.list?.forEach { book ->
                        stringBuffer.append("\t").append(book?.text).append("\n")
                    }
                    chapter = stringBuffer.toString()
                }
            }
        }
        // Non-empty text is cached under the display index, so later loads can use the file.
        if (!chapter.isNullOrEmpty()) {
            LogUtils.logd("缓存书籍信息")
            ChapterCacheManager.getInstance()?.saveChapterFile(mBookId, showChapterIndex, chapter)
        }
        // Only a log; the chapter is still shown.
        if (mCurChapterIndexFlag != chapterIndex) {
            LogUtils.logd("章节数不符 mCurChapterIndexFlag:$mCurChapterIndexFlag chapterIndex:$showChapterIndex localChapterIndex:$chapterIndex")
        }
        // Read back from cache, so null content shows a chapter cached earlier.
        val chapterFile = ChapterCacheManager.getInstance()?.getChapterFile(mBookId, showChapterIndex)
        LogUtils.logd("mStartRead $mStartRead chapterFile is null:${chapterFile == null}")
        // Only the first chapter after mStartRead was cleared is shown; later responses only fill
        // the cache.
        if (!mStartRead) {
            if (chapterFile != null) {
                DisplayUtils.gone(mErrorLayout)
                mStartRead = true
                val pageLoader = this.pageLoader!!
                // A loader without a chapter count gets the saved count before the jump.
                if (pageLoader.getChapterCount() == 0 && mBookId.isNotEmpty()) {
                    LogUtils.logd("设置章节总数：${SettingManager.getInstance().getChapterCount(mBookId)}")
                    pageLoader.setChapterCount(SettingManager.getInstance().getChapterCount(mBookId))
                }
                mCurChapterIndex = showChapterIndex
                LogUtils.logd("跳转章节 chapterIndex $showChapterIndex")
                // fromUserFlipPage is passed once and reset, so only one jump sees it.
                pageLoader.skipToChapter(showChapterIndex, fromUserFlipPage)
                fromUserFlipPage = false
            }

        }
    }

    //******************************************************************************************************************************************************************************************************************
    //************************************************************章节内容***结束*****************************************************************************************************************************
    //******************************************************************************************************************************************************************************************************************


    //阅读引导
    private fun showReaderGuide() {
        // The flag is saved false first, so the guide shows only once.
        SettingManager.getInstance().saveReaderGuide(false)
        mGuideHelper?.showNewGuideOne()
        val chapterPos = pageLoader?.getChapterPos() ?: 0
        val chapterCount = pageLoader?.getChapterCount() ?: 0
        // The chapter bar's maximum is the chapter count.
        findViewById<SeekBar>(R.id.chapter_progress_bar).max = chapterCount
        // Example: chapter 5 of 100 sets the bar to 4; the label passes 4, kept in 1 to 100, and
        // "100" to getReadProgress. Chapter 0 leaves the bar untouched.
        if (chapterPos != 0) {
            findViewById<SeekBar>(R.id.chapter_progress_bar).progress =
                Math.min(Math.max(chapterPos - 1, 0), chapterCount - 1)
            findViewById<TextView>(R.id.chapter_progress_name).text = pageLoader?.getTxtChapter(chapterPos)?.title +
                BookUtils.getReadProgress(
                Math.min(
                    Math.max(
                        findViewById<SeekBar>(
                            R.id.chapter_progress_bar
                        ).progress, 1
                    ), chapterCount
                ).toString(), chapterCount.toString()
            )
        }

    }

    /**
     * Shows the system bars with a transparent status bar; skipped when already shown.
     */
    private fun showSystemBar() {
        if (flagSystemBar != 1) {
            flagSystemBar = 1
            ImmersionBar
                .with(this)
                .statusBarAlpha(0f)
                .hideBar(BarHide.FLAG_SHOW_BAR).init()
        }
    }

    /**
     * Low-balance dialog, built once; its right button opens the wallet or the login screen.
     */
    private fun showToRecharge() {
        if (commentDialog == null) {
            commentDialog = BaseTwoBtnDialog(this@ReaderBookActivity, object : HomeContract.BaseDialogTwoBtnView {
                override fun leftClick(type: Int) {}
                override fun rightBtnClick(type: Int) {
                    ApplogReportUtils.instance.modularClick(
                        ApplogReportUtils.RECHARGE_BUTTON, ApplogReportUtils.READER_YM, null,
                        ApplogReportUtils.YUEBUZU_TC
                    )
                    // Logged-out users go to login with request code 1000009, which the login
                    // event handler listens for.
                    if (UserUtils.isLogin()) {
                        UserMyWalletActivity.start(this@ReaderBookActivity, ApplogReportUtils.READER_YM, ApplogReportUtils.YUEBUZU_TC)
                    } else {
                        ActivityUtils.startLoginActivity(
                            this@ReaderBookActivity, 1000009
                        )
                    }
                }
            }, 1)
        }
        commentDialog?.setContent(
            getString(R.string.credit_is_running_low_hint_text),
            getString(R.string.finishball_finish_currency_dismiss), getString(R.string.user_charge_txt)
        )
        commentDialog?.show()
    }

    private fun startAiTingShu(resume: Boolean = false) {

        // Resuming opens the player on its current book, state and progress. With nothing playing
        // it falls back to a fresh start, which stops the player and saves the current page text first.
        if (resume) {
            val player = ListenAiPlayer
            if (player.getCurrentPlayList().isNotEmpty()) {
                ListenAiActivity.start(this, player.getBookId(), player.getPlayStartIndex(), player.getProgress())
                return
            }
        }
        ListenAiPlayer.releaseAll()
        saveAiCurrentReadText(pageLoader?.getCurPage())
        // Starts a fresh session for this book; a null formPosition is sent as -1.
        ListenAiActivity.start(this, mBookId, formPosition ?: -1)
    }

    /**
     * A LinearInterpolator makes the animation run at a constant rate.
     */
    private fun startImageSpin(mPlayer: ImageView) {
        val animation = AnimationUtils.loadAnimation(this, R.anim.audio_player_image_transtle)
        if (animation != null) {
            animation.interpolator = LinearInterpolator()
        }
        mPlayer.startAnimation(animation)
    }

    /**
     * Buys directly when the balance covers the current chapter's price; otherwise
     * setSubcribeJudge decides.
     */
    internal fun tobuyChapter(contentId: String, chapterIndex: Int, type: Int, isAutoSubscribe: Boolean) {

        // Price is read for mCurChapterId, while setSubcribeJudge checks contentId.
        mCurChapterPrice = SettingManager.getInstance().getPrice(mBookId, mCurChapterId)
        val mMbNum = MMKVUserManager.getInstance().mbNum
        // A missing balance counts as 0.
        val curMbNum: Int = if (mMbNum != null) mMbNum.toInt() else 0
        //判断当前章节价格高于身上币是否可以跳转章节
        if (mCurChapterPrice > curMbNum) {
            "充值弹窗1".print()
            if (setSubcribeJudge(contentId)) {
                buyChapter(type, contentId, chapterIndex, isAutoSubscribe)
            }
        } else {
            buyChapter(type, contentId, chapterIndex, isAutoSubscribe)
        }
    }

    /**
     * Closing the first-charge dialog ends the exit flow.
     */
    override fun getCloseClickListener() {
        setFinishData()
    }

    fun getBottomHeight(): Int = mWrapAdContainer!!.getHeight()

    /**
     * Saves a bookmark at the current page; returns false when the page is not loaded or the mark
     * was not added.
     */
    fun addBookMark(isTip: Boolean): Boolean {
        // 添加到埋点上报列表
        mobclickReportBookAddMark(mBookId)

        // 获取页面加载器
        val pageLoader = pageLoader ?: return false

        // 判断章节是否存在
        if (pageLoader.getPageStatus() != 2) {
            // Page status 2 is required; other statuses toast and return false.
            ToastUtils.showShort(getString(R.string.chapter_content_not_loaded_hint_text))
            return false
        }
        // Stores time, chapter, page, book and font size; the font size lets the mark be
        // re-located later.
        val bookMark = BookMark()
        bookMark.time = System.currentTimeMillis()
        bookMark.chapter = pageLoader.getChapterPos()
        bookMark.position = pageLoader.getPagePos()
        bookMark.bookId = mBookId
        bookMark.textSize = SettingManager.getInstance().getReadFontSize()  // 书籍文字大小
        // The title comes from saved chapter titles only for chapters within 1 to the saved count,
        // else from the loader.
        if (bookMark.chapter >= 1 && bookMark.chapter <= SettingManager.getInstance().getChapterCount(mBookId)) {
            bookMark.title = SettingManager.getInstance().getCurBookChapterTitle(
                mBookId,
                bookMark.chapter
            )
            if (TextUtils.isEmpty(bookMark.title)) {
                bookMark.title = pageLoader.getCurChapterTitle()
            }
        }
        // Fallback chain: chapter title, then book title, then the title in the cached "simple"
        // book info.
        if (TextUtils.isEmpty(bookMark.title)) {
            bookMark.title = mBookTitle
            if (TextUtils.isEmpty(bookMark.title)) {
                val cache = mBookId + "simple"
                val bookEntity: BookInfoJavaBean? =
                    DiskLruCacheUtils.get(cache, BookInfoJavaBean::class.java)
                if (bookEntity != null) {
                    bookMark.title = bookEntity.title
                }
            }
        }
        bookMark.desc = pageLoader.getHeadLine()
        // false from SettingManager gets the existing-mark toast.
        val result: Boolean = SettingManager.getInstance().addBookMark(mBookId, bookMark)
        if (isTip) {
            if (result) {
                ToastUtils.showShort(getString(R.string.main_addBookMark_success_text))
            } else {
                ToastUtils.showShort(getString(R.string.main_addBookMark_exits_text))
            }
        }
        return result
    }

    /**
     * state 1 opens the book intro; any other value adds a bookmark and hides the menus when it
     * was added.
     */
    override fun bookOther(state: Int) {//1:书籍简介 其他:书签
        if (state == 1) {
            // The first call keeps the system bar, the second hides it too.
            hideReadBar()
            hideReadBar(true)
            if (mBookEntity == null) {
                val simpleCache = mBookId + "@book_info"
                mBookEntity = DiskLruCacheUtils.get(simpleCache, BookInfoJavaBean::class.java)
            }
            if (mCpEntity == null) {
                val cache = mBookId + "@cp_info"
                mCpEntity = DiskLruCacheUtils.get(cache, CpEntity::class.java)
            }
            val bookEntity = mBookEntity
            // No cached book info: chapter 0 content is requested, and the HTTP_AIREAD_CHAPTERINFO
            // response caches the info and shows the intro.
            if (bookEntity == null) {
                val chapterRequestIndex = SettingManager.getInstance().getSimpleChapterInfo(mBookId, 0)
                    ?.contentId
                ReadBookHttpClient.getInstance().getChapterContent(this, this, mBookId, chapterRequestIndex, 0)
            } else {
                // The intro needs cp info with a shelves time; without it nothing is shown.
                val cpEntity = mCpEntity
                if (cpEntity != null) {
                    val shelvesTime = cpEntity.shelvesTime
                    if (shelvesTime != null) {
                        BookIntroDialogFragment.newInstance(
                            bookEntity.bookIntro,
                            DateTimeUtils.tempDateSecond(DateTimeUtils.parseDate(shelvesTime)),
                            cpEntity.originCompany,
                            cpEntity.targetCompany
                        )
                            .show(supportFragmentManager, "BookIntroDialogFragment")
                    }
                }
            }
        } else {
            if (addBookMark(true)) {
                hideReadBar()
                hideReadBar(true)
            }

        }
    }

    override fun dismissLoading() {
        if ((loadingDialog != null) && loadingDialog!!.isShowing()) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Each touch-down restarts the screen-on countdown with the saved minutes.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            mScreenOnHelper!!.setScreenOnMins(SettingManager.getInstance().screenOnParam)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Installs the page touch rules and the listening timer choices.
     */
    override fun initClick() {
        super.initClick()
        handlePageChange()
        findViewById<View>(R.id.exit_listen_book_click)
        timer = findViewById(R.id.timing_view)
        timer?.let {
            // Unknown ids give -1, passed with the checked id.
            it.setOnCheckedChangeListener { group, checkedId ->
                Tracker.onCheckedChanged(group, checkedId)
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
                // The wrapper gets minutes as a Long and the checked id.
                speechWrapper!!.setTimer(time.toLong(), checkedId)

            }
        }


    }

    /**
     * Order matters: views before base init, intent parsing before the drawer, which needs
     * mBookId.
     */
    override fun initData(bundle: Bundle?) {
        // Clears the saved AI text so listening does not start from another book's page.
        SettingManager.getInstance().saveAiCurrnetReadText("")
        beforeTime = System.currentTimeMillis()
        initView()
        super.initData(bundle)
        subscribeState =
            SettingManager.getInstance().getSubscribeState(UserUtils.getUserId())
        // Sets mBookId and the chapter before anything reads them.
        parseData()
        setDrawerLayout()
        mListPresenter = BookListPresenter(null)
        mScreenOnHelper = ScreenOnHelper(this)
        // Always-on screen for this user, otherwise a countdown.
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

        UserHttpClient.getInstance().getUserReadConfigTime(this, listCompositeDisposable, this, Environment.USER_READ_TIME_CONFIG)


        val mmkvDefaultManager = MMKVUserManager.getInstance()
        // Blind-box info is requested only while today's count is below 3.
        if (mmkvDefaultManager.todayBlindBoxTimes < 3) {
            ReadBookHttpClient.getInstance().getBookBlindBoxInfo(this, listCompositeDisposable, this)
        }

        // Cached book info gives the site for the recommendation request.
        val bean: BookInfoJavaBean? = DiskLruCacheUtils.get(
            mBookId + "simple",
            BookInfoJavaBean::class.java
        )
        bean?.apply {
            getIndependentRecommendList(site ?: 0)
        }

    }

    /**
     * Builds the loader, comment input and bottom-layout hooks; finishes if there is no book id.
     */
    override fun initWidget() {
        super.initWidget()
        // Chapter timing starts here, so notifyServerReadedChapter can report.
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
            commentInput
        }
        //评论相关
        commentInput?.setSendClickListener(object :
            com.tellefen.common.utils.OnSendClickListener {
            override fun leftClick() {
                commentInput!!.closeLight = true
                pageLoader!!.commentLevel = 0
                commentInput!!.closePopup()
            }

            override fun rightClick(content: String?) {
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

        // The loader and comment input are built before this check; wiring below needs a book id.
        if (TextUtils.isEmpty(mBookId)) {
            finish()
            return
        }

        //设置读书Bar
        speechWrapper!!.pageLoader = pageLoader
        // The bottom layout gets lambdas that read this activity's state when called.
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.openDrawer = {
            findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START)
        }
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.bookComment = {
            val fragment = BookReaderCommentFragment()
            val bundle = Bundle()
            bundle.putString("bookId", mBookId)
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "BookReaderCommentFragment")
        }
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.readerFinish = {
            setFinishData()
        }

        // The battery and clock receiver registers before any chapter is shown.
        register()
        // post runs the hide on a later main-thread pass, after setup.
        mPvPage!!.post {
            hideSystemBar()
        }

        initTopMenu()
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.activity = this
        // These lambdas return the current field each time, including null.
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.screenOnHelper = {
            if (mScreenOnHelper != null) {
                mScreenOnHelper
            } else {
                null
            }
        }
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.pageLoader = {
            if (pageLoader != null) {
                pageLoader
            } else {
                null
            }
        }
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.onPageStyleChange = { pageStyle ->
            onPageStyleChange(pageStyle)
        }

        // Reading autoReadHelper builds it on first call.
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.readHelper = { autoReadHelper }

        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.hideReadBar = { isHide ->
            hideReadBar(isHide)
        }
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.speechWrapper = { speechWrapper }
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.initAiListen = {
            startAiTingShu()
        }
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom).refreshNightModeUi()

        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.readType = 1

        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.joinShelf = {
            joinShelf()
        }
        // The bottom layout and background start hidden.
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.hide()
        findViewById<ImageView>(R.id.ivBookReadBg).visibility = View.GONE


        // The night switch recolors the top UI and re-applies the page style.
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.nightModeSwitch = {
            refreshTopUI()
            processClickDayNight()
        }

        // The chapter list comes from the cache for this book.
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.bookChapterList = {
            ObtainAllSimpleChaptersHelper.getAllSimpleChaptersFromCache(mBookId ?: "")
        }

        //如果是第一次进来，则显示操作提示
        if (SettingManager.getInstance().isReaderGuide()) {
            // First launch shows the guide instead of auto-start, so processAutoLogic is not
            // called.
            showReaderGuide()
        } else {
            processAutoLogic()
        }
        // autoReadBookMenu must be found by initView.
        autoReadHelper!!.initWidget(autoReadBookMenu!!)
        setListenAiMini()


        // Paragraph comments off for this book: the bottom layout gets the hint call.
        if (!MMKVDefaultManager.getInstance().getBookParagraphState(mBookId)) {
            findViewById<BookReadBottomLayout>(R.id.llBookReadBottom).hintCommnet()
        }

    }

    /**
     * The two-button dialog's left button exits.
     */
    override fun leftClick(index: Int) {
        setFinishData()
    }

    /**
     * Results 4000 and 5000 carry a BookMark under "catalogOrder" and jump to it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (resultCode == 4000) {
                val bookMark = data.getSerializableExtra("catalogOrder") as BookMark
                skipToMark(bookMark)
            } else if (resultCode == 5000) {
                val bookMark = data.getSerializableExtra("catalogOrder") as BookMark
                skipToMark(bookMark)
            }
        }
        // Request 10 refreshes the mini player.
        if (requestCode == 10) {
            setListenAiMini()
        }
    }

    /**
     * Back always goes through getBack, which may prompt before exiting.
     */
    override fun onBackPressed() {
        getBack()
    }

    /**
     * Handles the ids registered in initView's second listener call.
     */
    override fun onClick(v: View) {
        Tracker.onClick(v)
        when (v.id) {
            R.id.share -> {
                // The share response arrives in onSuccessful under LIBRARIES_CONTENT_SHARE.
                BookNestHttpClient.getInstance()
                    .shareBook(this, comp, this, Environment.LIBRARIES_CONTENT_SHARE, 1, mBookId)
            }
            // Wallet when logged in or when charging without login is allowed; otherwise login
            // with code 1000009.
            R.id.iv_share -> if (UserUtils.isLogin() || MMKVUserManager.getInstance().noLoginCharge()) {
                UserMyWalletActivity.start(
                    this,
                    ApplogReportUtils.TINGSHU_YM,
                    ApplogReportUtils.YUEBUZU_TC
                )
            } else {
                ActivityUtils.startLoginActivity(this, 1000009)
            }
            // Closes the more panel and the menus with the system bar.
            R.id.tv_close -> {
                DisplayUtils.gone(mMoreEntryFunction)
                hideReadBar(true)
            }
            R.id.ting_shu -> {
            }
            R.id.tvRewardOther -> rewardOther()  //打赏
            R.id.iv_back -> getBack()
        }
    }

    /**
     * Shows loading, removes attached fragments and registers for events.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loading dialog stays until dismissLoading.
        showLoading("")
        // All fragments the manager holds go in one transaction, committed allowing state loss.
        val beginTransaction = supportFragmentManager.beginTransaction()
        for (fragment in supportFragmentManager.fragments) {
            beginTransaction.remove(fragment)
        }
        beginTransaction.commitAllowingStateLoss()
        // The speech helper holds a weak reference, so it does not keep the activity alive.
        SpeechAiUtils.getInstance(this).activityRef = WeakReference(this)
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this)
    }

    /**
     * Releases the receiver, player callback, loader, screen helper, presenter and ad cache.
     */
    override fun onDestroy() {
        // Unregistering a receiver that never registered throws IllegalArgumentException, which is
        // caught.
        try {
            unregisterReceiver(mReceiver)
        } catch (e: IllegalArgumentException) {
        }
        ListenAiPlayer.unregisterCallback(this)
        // Sends the collection report deferred by joinShelf.
        if (lazyReportJoinShelf) {
            val instance = ALiSLS.getInstance()
            instance?.bookCollection(mBookId, mBookTitle)
        }
        super.onDestroy()
        // Book closing runs after super.onDestroy.
        if (pageLoader != null) {
            pageLoader!!.closeBook()
        }
        if (mScreenOnHelper != null) {
            mScreenOnHelper!!.clear()
        }
        if (mListPresenter != null) {
            mListPresenter!!.detachView()
        }
        AdCache.clearCache()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reparses and loads when the activity is reused for another intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mSeekbarListenerPageCount = 0 //滚动条阅读页面清空
        // setIntent makes parseData read the new intent.
        setIntent(intent)
        hideReadBar(true)
        parseData()
        readCurrentChapter()
        val cacheManager = ChapterCacheManager.getInstance()
        val chapterFile = cacheManager
            ?.getChapterFile(mBookId, mCurChapterIndex)
        // Without cached text, the font size is re-applied.
        if (chapterFile == null) {
            if (pageLoader != null) {
                pageLoader!!.setTextSize(SettingManager.getInstance().getReadFontSize())
            }
        }
    }

    /**
     * A null style throws at !!.
     */
    fun onPageStyleChange(style: PageStyle?) {
        if (pageLoader != null) {
            pageLoader!!.setPageStyle(style!!, true)
        }
    }

    /**
     * Saves the reading position on every pause.
     */
    override fun onPause() {
        super.onPause()
        pageLoader!!.saveRecord()
        findViewById<ShapeableImageView>(R.id.cover).clearAnimation()
    }

    /**
     * Resets the read-time start, so time paused is not reported.
     */
    override fun onResume() {
        super.onResume()
        handleLayerType()
        // Pairs with saveServiceRecord, which measures from here.
        mOldTime = System.currentTimeMillis()
    }

    /**
     * Stopping sends a record unless finishing already reported.
     */
    override fun onStop() {
        super.onStop()
        // isStop true skips the shelf refresh events.
        if (!isFinish) {
            notifyServerReadedChapter(is_first, is_over, true)
        }
    }

    /**
     * Only the first-charge failure ends the exit flow.
     */
    override fun onFail(error: String?, requestCode: Int, params: Map<String, String>?) {
        if (requestCode == 6011) {
            setFinishData()
        }
    }

    /**
     * Dispatches network results by request code.
     */
    override fun onSuccessful(data: Any?, requestCode: Int, params: Map<String, String>?) {
        when (requestCode) {
            // The independent recommendation list goes to the loader.
            Environment.HTTP_READER_BOOKINDEPENDENTRECOMMEND -> if (data is List<*>) { //独立包章节推荐
                if (pageLoader != null) {
                    @Suppress("UNCHECKED_CAST")
                    pageLoader!!.setMBookIndependentRecommendList(data as List<BookIndependentRecommendResponseBean>)
                }
            }
            // The share dialog is built once; later responses reuse it.
            Environment.LIBRARIES_CONTENT_SHARE -> {
                val bean = data as ShareBean
                // bookId is set only when the dialog is built.
                if (shareBottomDialog == null) {
                    //分享
                    bean.bookId = mBookId
                    shareBottomDialog = ShareBottomDialog(this, this, bean, -1)
                }
                shareBottomDialog!!.show()
            }
            // Balance response: refreshes the loader, then buys the current chapter or opens the
            // wallet.
            1005 -> { //余额
                val bean = data as UserAccountInfoOldBean
                MMKVUserManager.getInstance().saveUserAccountInfo(bean)
                val mbNum = MMKVUserManager.getInstance().mbNum
                if (pageLoader != null) {
                    //登录状态更新订阅页面验证
                    pageLoader!!.refreshSubscribeInfo()
                }
                // Example: price 30 with a balance of 20 opens the wallet; 40 buys the chapter.
                if (!TextUtils.isEmpty(mbNum)) {
                    if (mCurChapterPrice > mbNum.toInt()) {
                        UserMyWalletActivity.start(this, ApplogReportUtils.READER_YM, ApplogReportUtils.YUEBUZU_TC)
                    } else {
                        if (!TextUtils.isEmpty(mCurReadChapterId)) {
                            tobuyChapter(mCurReadChapterId!!, mCurChapterIndex, 1, SettingManager.getInstance().getSubscribeState(UserUtils.getUserId()))
                        }
                    }
                } else {
                    UserMyWalletActivity.start(this, ApplogReportUtils.READER_YM, ApplogReportUtils.YUEBUZU_TC)
                }
            }
            // Remaining reading time: isFinish not 1 shows the finish dialog, otherwise exits.
            Environment.USER_SURPLUS_READ_TIME_CURRENCY -> { //剩余阅读时长
                val bean = data as UserSurplusReadTimeBean?
                userSurplusReadTimeBean = bean
                val finish = bean?.isFinish
                // A null bean counts as unfinished.
                if (finish == null || finish != 1) {
                    showDialog = true
                    val surplusReadTimeBean = userSurplusReadTimeBean
                    if (surplusReadTimeBean != null) {
                        val dialog = ARouter.getInstance().build("/reading/dialogFinishReader").navigation() as FinishReaderDialogFragment
                        val bundle = Bundle()
                        bundle.putSerializable("surplusReadReward", surplusReadTimeBean)
                        dialog.arguments = bundle
                        dialog.resultCallback = { setFinishData() }
                        dialog.show(supportFragmentManager, "finishReader")
                    }
                } else {
                    setFinishData()
                }
            }
            // First-charge data shows the welfare dialog; null data leaves the screen.
            6011 -> { //首冲奖励
                val userGetFirstChargeBean = data as? UserGetFirstChargeBean
                if (userGetFirstChargeBean != null) {
                    showDialog = true
                    val firstChargeDialog = FirstChargeWelfareDialogFragment.newInstance(userGetFirstChargeBean)
                    firstChargeDialog.firstChargeClickListener = this
                    firstChargeDialog.show(supportFragmentManager, "FirstChargeWelfare")
                }
            }
            // The response value is the tick interval in ms of a timer that runs for
            // Long.MAX_VALUE.
            Environment.USER_READ_TIME_CONFIG -> {
                postReadFinishTimer = object : CountDownTimer(Long.MAX_VALUE, data.toString().toLong()) {
                    override fun onTick(millisUntilFinished: Long) { }
                    override fun onFinish() { }

                }.start()
            }
            Environment.USER_READ_TIME -> { //定时上传阅读时长
                LogUtils.logd("阅读时长上传成功")
            }
            // Caches book and cp info and shows the intro.
            Environment.HTTP_AIREAD_CHAPTERINFO -> { //获得章节内容信息
                if (data is ReaderChapterContentInfoBean) {
                    val result = data.result
                    if (result != null) {
                        val chapterContent = result.data
                        if (chapterContent != null) {
                            val bookInfo = chapterContent.bookInfo
                            if (bookInfo != null) {
                                mBookEntity = bookInfo
                                //推荐书籍
                                val site = bookInfo.site
                                getIndependentRecommendList(site ?: 0)
                                // Book info is cached under "@book_info", which bookOther reads.
                                DiskLruCacheUtils.put(mBookId + "@book_info", chapterContent.bookInfo, true)
                            }
                            val cpInfo = chapterContent.cpInfo
                            if (cpInfo != null) {
                                mCpEntity = cpInfo
                                DiskLruCacheUtils.put(mBookId + "@cp_info", chapterContent.cpInfo, true)
                            }
                            // The intro needs cp info with a shelves time.
                            val cpEntity = mCpEntity
                            if (cpEntity != null) {
                                val shelvesTime = cpEntity.shelvesTime
                                if (shelvesTime != null) {
                                    BookIntroDialogFragment.newInstance(
                                        mBookEntity?.bookIntro,
                                        DateTimeUtils.tempDateSecond(DateTimeUtils.parseDate(shelvesTime)),
                                        cpEntity.originCompany,
                                        cpEntity.targetCompany
                                    ).show(supportFragmentManager, "BookIntroDialogFragment")
                                }
                            }
                        }
                    }
                }
            }
            // A null bean sets mShowChapterNum to 0.
            Environment.HTTP_READER_BLIND_BOX_INFO -> { //根据bookId获得剧情福袋领取章节信息
                mBookBlindBoxInfoResponseBean = data as BookBlindBoxInfoResponseBean?
                mShowChapterNum = if (mBookBlindBoxInfoResponseBean != null) mBookBlindBoxInfoResponseBean!!.showChapterNum else 0
            }
        }
    }

    /**
     * Posts the shelf event after 1200 ms, may join the shelf, then reads.
     */
    override fun processLogic() {
        super.processLogic()
        // The delayed post runs on the main thread.
        AndroidSchedulers.mainThread().scheduleDirect(
            {
                val bean = ShelfEvent(6)
                bean.obj = mBookId
                EventBus.getDefault().post(bean)
            }, 1200L, TimeUnit.MILLISECONDS)
        // "NewUserStartJump" joins the shelf quietly.
        if (mFromType == "NewUserStartJump") { //默认加入书架
            autoJoinShelf()
        }
        // Reads the current chapter if there is a book id.
        processRead()
    }

    // 延迟后在主线程自动开始AI听书或自动阅读
    fun processAutoLogic() {
        // Starts AI listening or auto-reading after 120 ms on the main thread.
        AndroidSchedulers.mainThread().scheduleDirect(
            {
                // AI listening first; auto-reading only when listening is off.
                if (mAutoAiListen) {
                    hideReadBar(true) //隐藏菜单
                    if (speechWrapper != null) {
                        speechWrapper!!.startListen()
                    }
                    hideReadBar(true)
                } else if (mAutoReadBook) {
                    val helper = autoReadHelper
                    helper?.startAutoRead()
                    hideReadBar(true)
                }
            }, 120L, TimeUnit.MILLISECONDS)
    }

    /**
     * A catalog subscription event for the current chapter with source 1 reloads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(subscription: EventCatalogSubscription?) {
        if (subscription != null) {
            // Other chapters or sources are ignored.
            if (subscription.chapterIndex == mCurChapterIndex && subscription.source == 1) {
                mStartRead = false
                getChapterContent(mCurChapterIndex.toString(), mCurReadChapterId, UserUtils.getUserId())
            }
        }
    }

    /**
     * Sends a reward to the author with prop, count and class.
     */
    override fun rewardBtn(id: Int, age_groups: Int, rewardUid: String, prop_id: Int, num: Int, classId: String, class_type: Int, totalNum: Int) {
        juquanCost = id
        miaoCionCost = age_groups
        val map: MutableMap<String, Int?> = HashMap()
        map["rewardNum"] = totalNum
        map["num"] = num
        val request = UserRewardBodyRequest()
        // The reward uid is the stored author id.
        request.setRewardUid(SettingManager.getInstance().getAuthorId(mBookId))
        request.setPropId(prop_id)
        request.setNum(num)
        request.setClassId(classId)
        request.setClassType(class_type)
        mPresenter!!.saveGiveReward(request, object : INetCommCallback<String?> {
            override fun onResponse(bean: String?) {
                // Code 1 shows success and refreshes balances; others show the message.
                val `object` = JSONObject(bean.toString())
                if (`object`.getInt("code") == 1) {
                    val baseDialogFragment = ARouter.getInstance().build("/reading/dialog_reward_successful").navigation() as BaseDialogFragment<*>
                    baseDialogFragment.show(supportFragmentManager, "rewardSuccessful")
                    EventBus.getDefault().post(RefreshEvent.REFRESH_USER_ACCOUNTINFO)
                    getUserAccount()
                } else {
                    showToast(`object`.getString("message"))
                }
            }

            override fun onError(errorCode: Int, msg: String?) {
                showChineseToast(msg)
            }

        })
    }

    override fun setUpToolbar(toolbar: Toolbar?) {
        super.setUpToolbar(toolbar)

    }

    /**
     * Wraps a single chapter bean and uses the result-handling path.
     */
    override fun showContent(chapter: ChapterContentBean?) = showContent(BaseResult.of(chapter))

    /**
     * Parses a chapter response, stores flags and prices, then shows or flags the chapter.
     */
    fun showContent(result: BaseResult<ChapterContentBean>?) {

        LogUtils.logd("showContent PageStatus：" + pageLoader!!.getPageStatus() + " chapterBean:" + result);
        // A null result does nothing.
        if (null == result) return
        // 同步作者信息与书架状态
        result.data()?.let { data ->
            authorId = data.bookInfo?.userId
            mCurReadChapterId = data.contentId
            authorName = data.bookInfo?.authorName
            // Shelf state comes from the response's isCollect.
            SettingManager.getInstance().setInShelf(mBookId, data.bookInfo?.isCollect == 1)
        }
        // Only non-null results reach the handling below.
        val bean = if (BaseResult.isNotNull(result)) result.source?.result else null
        if (bean != null) {
            val status = bean.status?.code
            // Null data means an error or offline book.
            val data = bean.data as ChapterContentBean?
            if (null == data) {
                // The status message is shown when present.
                if (!TextUtils.isEmpty(bean.status.msg)) {
                    ToastUtils.showShort(bean.status.msg)
                }
                // Status -1: offline; status 1 pages go to the offline error.
                if (null != status && status == -1) {
                    //离线
                    LogUtils.logd("离线书籍 ")
                    if (pageLoader!!.getPageStatus() == 1) {
                        pageLoader!!.bookOffline()
                        handleBookError(status)
                    }
                    return
                }
                // Other errors flag a chapter error on status 1 pages.
                if (pageLoader!!.getPageStatus() == 1) {
                    pageLoader!!.chapterError()
                    handleBookError(1)
                }
                return
            } else {
                // readBookBean is built from the response when missing.
                if (readBookBean == null) {
                    readBookBean = ReadeBookBean()
                    readBookBean!!.authorName = data.bookInfo?.authorName
                    readBookBean?.authorId = data.bookInfo?.userId
                    readBookBean?.categoryName = data.bookInfo?.category?.name
                    readBookBean?.categoryId = data.bookInfo?.category?.categoryId
                    readBookBean?.site = data.bookInfo?.category?.site?:0
                    readBookBean?.bookName = data.bookInfo?.bookTitle
                    readBookBean?.writing_process = data.bookInfo?.writingProcess
                }
                // Free, bought, total price and price are saved per content id.
                if (bean.data != null) {
                    val status = (bean.data as ChapterContentBean).isFree
                    SettingManager.getInstance().setIsFree(mBookId, data.contentId, status)
                }
                if (bean.data != null) {
                    val status1 = (bean.data as ChapterContentBean).isBuy
                    SettingManager.getInstance().setIsBuy(mBookId, data.contentId,
                            status1)
                }
                if (bean.data != null) {
                    val status1 = (bean.data as ChapterContentBean).bookPrice
                    SettingManager.getInstance().setTotalPrice(mBookId,
                            data.contentId,
                            status1)
                }
                // Content id and position are reset for this chapter.
                mCurChapterId = data.contentId.toString()
                mCurrentChapterPos = ""
                if (bean.data != null) {
                    val status1 = (bean.data as ChapterContentBean).price

                    SettingManager.getInstance().setPrice(mBookId,
                            data.contentId,
                            status1
                    )
                }

                // Balances update from the response.
                SettingManager.getInstance().coinBalance = data.coinBalance
                SettingManager.getInstance().archBalance = data.archBalance
                var pageIndex = data.sort
                // Example: local index empty and sort 8 give 8; "9" gives 9.
                val local_chapter_index = if (TextUtils.isEmpty(data.local_chapter_index)) pageIndex else data.local_chapter_index!!.toInt()
                LogUtils.logi("http pageIndex:(parse)" + pageIndex)
                if (data.bookInfo != null) {
                    SettingManager.getInstance().setAuthorId(mBookId, data.bookInfo?.userId)
                    // Writing process 0 saves true.
                    SettingManager.getInstance().setWritingProcess(data.bookId.toString(), data.bookInfo?.writingProcess == 0)

                    mBookTitle = data.bookInfo?.bookTitle
                    pageLoader!!.setBookTitle(mBookTitle)
                    // Book info is cached before the first chapter is shown.
                    if (!mStartRead) {
                        DiskLruCacheUtils.put(mBookId + "simple", data.bookInfo, true)
                    }
                    MMKVDefaultManager.getInstance().setBookAttribute(data.bookInfo?.bookId,
                            data.bookInfo?.writingProcess.toString(),
                            data.cpContentId.toString())
                    // Example: server 120 and local 118 give 118; local 0 gives 120.
                    var chapterCount = data.bookInfo?.chapterCount ?: 0
                    val localChapterCount = SettingManager.getInstance().getChapterCount(mBookId)
                    if (chapterCount != localChapterCount && localChapterCount != 0) {
                        chapterCount = localChapterCount
                    }
                    pageLoader!!.setChapterCount(chapterCount)
                }
                // Sort 1 sets head-page info.
                if (pageIndex == 1) {
                    pageLoader?.setHeadpageInfo(data.bookInfo, data.cpInfo)
                }
                // Example: sort 130 with 120 chapters becomes 120.
                if (pageIndex > pageLoader!!.getChapterCount()) {
                    pageIndex = pageLoader!!.getChapterCount()
                }

                // The chapter is saved under the clamped index.
                SettingManager.getInstance().saveSimpleChapterContentInfo(mBookId, pageIndex, data)

                // A null status counts as -1.
                when (if (null != status) status else -1) {
                    0 -> {
                        // Content is shown, then the prepaid check runs.
                        if (!TextUtils.isEmpty(data.content)) {
                            if (null != local_chapter_index && local_chapter_index == mCurChapterIndex) {
                                pageLoader?.setCurChapterTitle(data.title)
                            }
                            LogUtils.logd("展示章节内容")
                            if (null != local_chapter_index) showChapterContent(data.content,pageIndex,local_chapter_index)
                            "充值弹窗3".print()
                           // setSubcribeJudge may open the prepaid dialog.
                           setSubcribeJudge(data.contentId)
                        } else {
                            // Empty chapters are flagged only when awaited and loading.
                            if (pageLoader!!.getPageStatus() == 1 && null != local_chapter_index && local_chapter_index == mCurChapterIndexFlag) {
                                pageLoader!!.chapterEmpty()
                            }
                        }
                    }
                    else -> ToastUtils.showShort(bean.status.msg)
                }
                // Recommendations use the site, 0 when missing.
                getIndependentRecommendList(data.bookInfo?.site?:0)
            }
        }
    }

    /**
     * Opens the reward dialog and loads the reward list.
     */
    fun rewardOther() {
        ApplogReportUtils.instance.modularClick(ApplogReportUtils.REWARD_BUTTON,
                ApplogReportUtils.READER_YM)
        // Authors cannot reward themselves.
        if (UserUtils.getUserId() == authorId) {
            showToast(getString(R.string.can_not_reward_yourself_text))
            return
        }
        // The dialog is built only when the author id is known.
        val rebaseDialog = readBookBean?.authorId?.let {
            RewardBottomDialog(this,
                    this,
                    it,
                    mBookId,
                    0,
                    0,
                    authorName
            )
        }
        val baseRequestBean = DynamicBodyRequest()
        baseRequestBean.pageNum = 1
        baseRequestBean.pageSize = 20
        // The first page of 20 rewards is requested.
        mPresenter!!.rewardAuthor(baseRequestBean, RewardCallback(rebaseDialog))
        rebaseDialog?.show()
    }

    /**
     * Joins the shelf and exits.
     */
    override fun rightBtnClick(index: Int) {
        joinShelf()
        setFinishData()
    }

    /**
     * Both share results hide the menus and system bar.
     */
    override fun shareError(message: String) {
        ToastUtils.showShort(message)
        hideReadBar()
        hideReadBar(true)
    }

    override fun shareSuccess(message: String?) {
        ToastUtils.showShort(getString(R.string.share_success_text))
        shareBottomDialog?.cancel()
        hideReadBar()
        hideReadBar(true)
    }

    /**
     * Only the current chapter's error on status 1 pages is shown.
     */
    override fun showError(contentId: String?, errorCode: Int, String: String?) {
        LogUtils.logd("showError")
        if (pageLoader!!.getPageStatus() == 1
            && TextUtils.equals(contentId, mCurChapterId)
        ) {
            LogUtils.logd("显示错误信息")
            pageLoader!!.chapterError()
            handleBookError(-2)
        }
    }

    /**
     * The dialog is created once and reused.
     */
    override fun showLoading(message: String?) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        if (!loadingDialog!!.isShowing) {
            loadingDialog?.show()
        }
    }

    /**
     * Jumps to a catalog chapter, from cache or network.
     */
    override fun skipToChapter(readChapterLists: Int, contentId: String) {
        mCurChapterIndex = readChapterLists
        mCurChapterIndexFlag = readChapterLists
        mStartRead = false
        mCurChapterId = contentId
        mCurReadChapterId = contentId
        val bookCacheFile =
                ChapterCacheManager.getInstance().getChapterFile(mBookId, readChapterLists)
        // Cached: direct jump; else a request with mStartRead cleared.
        if (pageLoader != null && null != bookCacheFile) {
            DisplayUtils.gone(mErrorLayout)
            pageLoader?.skipToChapter(readChapterLists, true)
        } else {
            getChapterContent(readChapterLists.toString(), contentId, UserUtils.getUserId())
        }
        val drawerlayout: DrawerLayout? = findViewById(R.id.drawer_layout)
        drawerlayout?.closeDrawer(Gravity.START)
        hideReadBar(true)
    }

    /**
     * Jumps to a bookmark and closes the drawer and menus.
     */
    override fun skipToMark(mark: BookMark) {
        pageLoader?.apply {
            skipToMark(mark, true)
            val drawerlayout: DrawerLayout? = findViewById(R.id.drawer_layout)
            drawerlayout?.closeDrawer(Gravity.START)
            hideReadBar(true)
        }
    }

    /**
     * Shows the auto-read menu or the top and bottom bars.
     */
    @Synchronized
    fun showReadBar() {

        // Running auto-read pauses and shows its menu.
        if (autoReadHelper != null && autoReadHelper!!.isStarted) {
            autoReadHelper?.pause()
            DisplayUtils.visible(autoReadBookMenu)
            val inAnim = AnimationUtils.loadAnimation(autoReadBookMenu!!.context, R.anim.push_bottom_in)
            autoReadBookMenu!!.startAnimation(inAnim)
        } else {
            // The system bar is shown with the top menu.
            showSystemBar()
            DisplayUtils.visible(mAblTopMenu)

            val mBottomMenuView: BookReadBottomLayout ?= findViewById(R.id.llBookReadBottom)
            mBottomMenuView?.apply {
                // The bottom layout gets listening, shelf and head-page flags.
                val isListeningAi =
                        (ListenAiPlayer.getBookId() == mBookId)
                val isInShelf = SettingManager.getInstance().isInShelf(mBookId)
                val isHeadPage = this@ReaderBookActivity.pageLoader?.getCurPage()?.isHeadpage() ?: false
                show(isListeningAi, isInShelf, isHeadPage)
            }

            findViewById<ImageView>(R.id.ivBookReadBg).visibility = View.VISIBLE
            val inAnim =
                    AnimationUtils.loadAnimation(mBottomMenuView?.context, R.anim.push_top_in)
            mAblTopMenu!!.startAnimation(inAnim)
        }
    }

    /**
     * Shows or hides bars based on the top menu.
     */
    @Synchronized
    fun toggleReadBar(num: Boolean) {
        if (DisplayUtils.isVisible(mAblTopMenu)) {
            LogUtils.loge("隐藏菜单")
            hideReadBar(num)
        } else {
            LogUtils.loge("显示菜单")
            showReadBar()
        }
    }

    /**
     * Hides the first visible menu, or the bars and drawer.
     */
    @Synchronized
    fun hideReadBar(hideSystemUi: Boolean) {
        if (DisplayUtils.isVisible(listenBookMenu)) {
            DisplayUtils.gone(listenBookMenu)
            animInOrOut(listenBookMenu, false)
            speechWrapper!!.resume()
            return
        }

        if (DisplayUtils.isVisible(autoReadBookMenu)) {
            DisplayUtils.gone(autoReadBookMenu)
            animInOrOut(autoReadBookMenu, false)
            autoReadHelper?.resume()
            return
        }

        if (DisplayUtils.isVisible(mMoreEntryFunction)) {
            DisplayUtils.gone(mMoreEntryFunction)
            return
        }

        // The system bar hides only when asked.
        if (hideSystemUi) {
            hideSystemBar()
        }
        // A hidden top menu stops here.
        if (DisplayUtils.isGone(mAblTopMenu)) {
            return
        }
        if (findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.isShow()!!) {
            findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.hide()
            findViewById<ImageView>(R.id.ivBookReadBg).visibility = View.GONE
        }
        if (DisplayUtils.isVisible(mAblTopMenu)) {
            DisplayUtils.gone(mAblTopMenu)
            val outAnim =
                    AnimationUtils.loadAnimation(
                            findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.context,
                            R.anim.push_top_out
                    )
            mAblTopMenu!!.startAnimation(outAnim)
        }
        // An open drawer is closed last.
        val drawerlayout: DrawerLayout? = findViewById(R.id.drawer_layout)
        if (drawerlayout != null && drawerlayout.isDrawerOpen(Gravity.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)
            return
        }
    }

    /**
     * Login events 1000009 and 1000010 reload or refresh the account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(userLoginEvent: UserLoginEventBean?) {
        when (userLoginEvent?.loginTag) {
            1000009, 1000010 -> {
                LogUtils.logd("isPremiumVip======" + MMKVUserManager.getInstance().isPremiumVip+ "_mCurReadChapterId===" + mCurReadChapterId)
                // Premium VIP with a chapter clears caches and reloads.
                if (MMKVUserManager.getInstance().isPremiumVip&& !TextUtils.isEmpty(mCurReadChapterId)) {
                    ChapterCacheManager.getInstance().deleteBookChapterFile(mBookId)
                    DiskLruCacheUtils.remove("all_simple_chapters@$mBookId")
                    mStartRead = false;
                    EventBus.getDefault().post(EventCatalogSubscription().apply {
                        chapterIndex = mCurChapterIndex
                        type = 3
                    })
                    getChapterContent(mCurChapterIndex.toString(), mCurReadChapterId, UserUtils.getUserId())
                } else {
                    // Otherwise the account info is requested.
                    UserHttpClient.getInstance().getUserAccountInfo(this, listCompositeDisposable, this, false)
                }
            }
            // 10000011 closes the blind-box dialog.
            10000011 -> {
                mBlindBoxSuccessDialog2Fragment?.dismiss()
            }
        }
    }

    override fun getContentId(): Int {
        return R.layout.reader_booke_activity
    }

    /**
     * The presenter gets "1" and the lifecycle subject.
     */
    override fun bindPresenter(): ReadContract.Presenter {
        return ReadPresenter("1", mLifeCyclerSubject)
    }

    override fun chargeBtn() {}

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {

    }

    override fun onServiceDisconnected(name: ComponentName?) {

    }

    /**
     * Paragraph count events force a reload of counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(bean: ParagraphChapterNumRequestBean?) {
        LogUtils.logd("---reader_chapter_num", "进来了")
        if (!TextUtils.isEmpty(bean?.bookId)) {
            LogUtils.logd(
                "---reader_chapter_num",
                "进来了bookId=" + bean?.bookId + "---contentId=" + bean?.contentId
            )
            // 0 clears the throttle for this content id.
            commentLoadTime[bean?.contentId.toString()] = 0
            getChapterComment(bean?.contentId, mCurChapterIndex.toString())
        }
    }

    /**
     * Closing AI listening resets the mini player UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(refreshEvent: CloseAiListenEvent?) {
       resetListenAiStatus()
    }

    /**
     * Account refresh events reload the balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(refreshEvent: RefreshEvent?) {
        refreshEvent?.apply {
            when (refreshEvent) {
                RefreshEvent.REFRESH_MY_ACCOUNTINFO -> {
                    getUserAccount()
                }
                else -> {}
            }
        }
    }

    /**
     * Intent extra keys read by parseIntent.
     */
    companion object {
        const val AUTO_AI_LISTEN = "auto_ai_listen"
        const val AUTO_READ_BOOK = "auto_read_book"
        const val EXTRA_BOOK_ID = "book_id"
        const val EXTRA_BOOK_NAME = "book_title"
        const val EXTRA_CHAPTER_ID = "content_id"
        const val EXTRA_CHAPTER_INDEX = "order"
        const val EXTRA_CONTINUE_READ = "continue_read"
        const val EXTRA_FROM_TYPE = "from_type"
        const val EXTRA_JUMP_TO_HOME = "jump_to_home"
        const val RECOMMEND_POSITION_ID = "recommend_postion_id"

        /**
         * Smartisan skips the animation; others slide in or out.
         */
        private fun animInOrOut(view: View?, isIn: Boolean) {
            if (RomUtils.isSmartisan()) {
                return
            }
            view!!.startAnimation(AnimationUtils.loadAnimation(view.context,
                    if (isIn) R.anim.tran_next_in else R.anim.tran_next_out))
        }
    }
}
