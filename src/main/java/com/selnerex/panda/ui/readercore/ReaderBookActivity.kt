package com.selnerex.panda.ui.readercore

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RadioGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.common.network.LoadingDialog
import com.tellefen.common.network.SubscriberListener
import com.tellefen.common.network.libraries.request.AddBuyChapterRequestBean
import com.tellefen.common.utils.ChapterCacheManager
import com.tellefen.common.utils.PopHelper
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.common.utils.report.ALiSLS
import com.tellefen.common.view.BookReadErrorLayout
import com.tellefen.home.reader.ai.ListenAiPlayer
import com.tellefen.model.common.BookInfoJavaBean
import com.tellefen.model.libraries.bookdetails.ReadeBookBean
import com.tellefen.model.reader.CpEntity
import com.tellefen.model.reader.EventCatalogSubscription
import com.tellefen.model.reader.SimpleChapterBean
import com.tellefen.model.read.BookBlindBoxInfoResponseBean
import com.tellefen.model.read.BookCommentBean
import com.tellefen.model.user.UserSurplusReadTimeBean
import com.google.android.material.appbar.AppBarLayout
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.print
import com.selnerex.config.tool.showChineseToast
import com.selnerex.panda.R
import com.selnerex.panda.ui.BookReaderMenuFragment
import com.selnerex.panda.ui.main.dialog.BaseTwoBtnDialog
import com.selnerex.panda.ui.main.dialog.ShareBottomDialog
import com.selnerex.panda.ui.readercore.basemvp.base.BaseMVPActivity
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseResult
import com.selnerex.panda.ui.readercore.basemvp.presenter.BookListPresenter
import com.selnerex.panda.ui.readercore.basemvp.presenter.BookPresenter
import com.selnerex.panda.ui.readercore.bean.SaveUserBookReadRequestBean
import com.selnerex.panda.ui.readercore.controllhelper.BookReaderAutoReadHelper
import com.selnerex.panda.ui.readercore.controllhelper.ScreenOnHelper
import com.selnerex.panda.ui.readercore.guide.ReaderGuideHelper
import com.selnerex.panda.ui.readercore.loader.PageLoader
import com.selnerex.panda.ui.readercore.page.PageView
import com.selnerex.panda.ui.readercore.user.UserData
import com.selnerex.panda.ui.readercore.utils.ReadTimeReport
import com.selnerex.panda.ui.readercore.utils.RomUtils
import com.selnerex.panda.ui.readercore.view.VirtualKeyLayout
import com.selnerex.panda.ui.readercore.wapper.SpeechWrapper
import com.selnerex.panda.util.ReadContract
import com.selnerex.panda.view.HomeContract
import com.selnerex.panda.view.dialog.FirstChargeWelfareDialogFragment
import com.selnerex.reading.dialog.BlindBoxSuccessDialog2Fragment

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import org.greenrobot.eventbus.EventBus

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
    private var timer: RadioGroup? = null
    private var mErrorLayout: BookReadErrorLayout? = null
    private var mMoreEntryFunction: LinearLayout? = null
    private var mNightModeMask: View? = null
    private var mAutoReadBook: Boolean = false
    private var showDialog: Boolean = false
    private var shareBottomDialog: ShareBottomDialog? = null
    private var pageLoader: PageLoader? = null
    private var mOldTime: Long = 0
    private var mBookEntity: BookInfoJavaBean? = null
    private var mScreenOnHelper: ScreenOnHelper? = null
    private var autoReadBookMenu: View? = null
    /**
     * 自动阅读
     */
    private var autoReadHelper: BookReaderAutoReadHelper? = null
    private var mWrapAdContainer: VirtualKeyLayout? = null
    private var mPvPage: PageView? = null

    private var mOldChapterTime: Long = 0
    //是否已完全显示
    private var isFinish: Boolean = false

    private var flagSystemBar = 0
    private var is_first = 0
    private var is_over = 0
    private var mBookId = ""//书籍ID
    //默认第一章
    private var mCurChapterIndex: Int = 1
    @JvmField
    var mCurChapterIndexFlag: Int = 1
    private var mCurReadChapterId: String = "0"

    @JvmField
    var mCurrentChapterCount: Int = 0

    //书籍名称
    private var mBookTitle: String? = null

    private var formPosition: Int? = -1

    private var mRecommendPostionId: String? = null

    //加载书籍UI是否已完成
    private var mIsFirstRender: Boolean = false

    private var oldDialogShowTime: Long = 0

    /**
     * 从哪里进入书籍的Reader
     */
    private var mFromType: String = ""
    private var mIsJumpToHome = false

    //定时任务
    private var finishTimer: CountDownTimer? = null
    private var postReadFinishTimer: CountDownTimer? = null

    private var mGuideHelper: ReaderGuideHelper? = null


    private var mListPresenter: BookListPresenter? = null
    private var userData: UserData? = null
    private var userSurplusReadTimeBean: UserSurplusReadTimeBean? = null
    private var mCpEntity: CpEntity? = null


    private val bookPresenter: BookPresenter = BookPresenter(null)

    internal var readBookBean: ReadeBookBean? = null

    /** 阅读器控制菜单Fragment  */
    private var mBookReaderMenuFragment: BookReaderMenuFragment? = null //阅读操作菜单Fragment
    internal var mBlindBoxSuccessDialog2Fragment: BlindBoxSuccessDialog2Fragment? = null //盲盒开奖弹窗
    private var mBookBlindBoxInfoResponseBean: BookBlindBoxInfoResponseBean? = null


    internal val commentLoadTime: MutableMap<String, Long> = HashMap()

    private var commentDialog: BaseTwoBtnDialog? = null
    internal var commentInput: PopHelper<BookCommentBean>? = null
    private var subscribeState: Boolean? = false //false-未订阅 true-订阅
    private var authorId: String = "0"
    private var authorName: String = ""
    private var juquanCost: Int? = 0
    private var miaoCionCost: Int? = 0
    private var flg: Boolean = true

    private var mFirstTime: Boolean = true

    private var accumulatedTime: Long = 0
    private var beforeTime: Long = 0
    private var mIsFree: String = ""
    private var reportUmStartTime: Long = 0L

    //打点相关
    private var readTimeReport: ReadTimeReport? = null

    private var lazyReportJoinShelf = false

    internal var mCurrentChapterPos: String = ""
    private var mParams = SaveUserBookReadRequestBean()

    private val chapterIdHashSet = HashSet<Int>()
    private val showChapterIds = ArrayList<Int>()

    private var pageNextEnable = true

    private var mStartRead = false

    private var mIsFirstPostChapterContent = true
    private var mSeekbarListenerPageCount = 0

    internal var mShowChapterNum: Int = 0

    //AI听书菜单栏
    private var listenBookMenu: View? = null

    private var mAutoAiListen: Boolean = false

    private var mAblTopMenu: AppBarLayout? = null

    private var loadingDialog: LoadingDialog? = null

    /**
     * When the speech callback fires, the reading bars are hidden.
     */
    private var speechWrapper: SpeechWrapper = SpeechWrapper(this) {
        hideReadBar(true)
    }

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        private var mOldBattery = 0

        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "android.intent.action.BATTERY_CHANGED" -> {
                    val level = intent.getIntExtra("level", 0)
                    //电量变化超过4或充满时才刷新
                    if (Math.abs(mOldBattery - level) > 4 || level == 100) {
                        mOldBattery = level
                        getPageLoader()?.updateBattery(level)
                    }
                }
                "android.intent.action.TIME_TICK" -> {
                    // TIME_TICK arrives once a minute. The non-null assertion throws if the
                    // receiver is still registered while no page loader exists.
                    getPageLoader()!!.updateTime()
                }
                "android.net.conn.CONNECTIVITY_CHANGE" -> {
                }
            }
        }
    }

    private fun autoJoinShelf() {
        if (!SettingManager.getInstance().isInShelf(mBookId)) {
            joinShelf(false)
        }
    }

    private fun buyChapter(type: Int, contentId: String?, chapterIndex: Int, isAutoSubscribe: Boolean) {
        val param = AddBuyChapterRequestBean()
        param.bookId = mBookId
        param.userId = UserUtils.getUserId()
        // Only type 1 sends a chapter contentId. Every other buy type sends an empty contentId.
        if (type == 1) {
            param.contentId = contentId
        } else {
            param.contentId = ""
        }
        param.buyType = type
        mPresenter.addBuyChapter(param, object : AddBuyResponseCallback<Int>() {
            override fun onError(code: Int, responeThrowable: String?) {
                responeThrowable.showChineseToast()
            }

            override fun onResponse(response: BaseResult<Int>?, addBuysuccessBean: Int?) {
                LogUtils.logd("----readerbuy", "result=$addBuysuccessBean")
                buyBookChapter(response, type, chapterIndex, addBuysuccessBean, contentId, isAutoSubscribe)
            }
        })
        // This is cleared as soon as the request is sent, whether or not the purchase later
        // succeeds.
        mFirstTime = false
    }

    private fun buyBookChapter(response: BaseResult<Int>?, type: Int, chapterIndex: Int,
            addBuysuccessBean: Int?, contentId: String?, isAutoSubscribe: Boolean) {
        // The purchase result picks the branch. On 1, the activity also joins the shelf, reports,
        // saves the auto-subscribe choice and posts catalog and account refresh events. On 2, it
        // only marks the chapter bought and reloads it. Any other value falls back to the
        // subscribe check for mCurChapterId, and nothing happens if that id is null.
        when (addBuysuccessBean) {
            1 -> {
                autoJoinShelf()
                var simpleChapterInfo: SimpleChapterBean? = SettingManager.getInstance().getSimpleChapterInfo(mBookId, chapterIndex)
                if (type == 1) {
                    ALiSLS.getInstance()?.bookSubscribe(mBookId, simpleChapterInfo?.bookTitle,
                            mCurReadChapterId, simpleChapterInfo?.title, type.toString())
                } else {
                    // For non-chapter purchases, the reported chapter ids come from the response
                    // list, joined with ", ". Nothing is reported if that list is absent.
                    response?.source?.result?.status?.source?.let {
                        ALiSLS.getInstance()?.bookSubscribe(mBookId, simpleChapterInfo?.bookTitle,
                                it.joinToString(), simpleChapterInfo?.title, type.toString())
                    }
                }
                LogUtils.logd("----readerbuy_resport", "type=" + if (type == 1) "订阅章节" else "订阅全本")
                SettingManager.getInstance().saveSubscribeState(UserUtils.getUserId(), isAutoSubscribe)
                // Both the index and the flag must point at the bought chapter before
                // getChapterContent reloads it.
                mCurChapterIndex = chapterIndex
                mCurChapterIndexFlag = mCurChapterIndex
                mStartRead = false
                // This is re-read under mCurChapterIndex, which now equals chapterIndex, so the
                // saved entry is the one just marked bought.
                simpleChapterInfo = SettingManager.getInstance().getSimpleChapterInfo(mBookId, mCurChapterIndex)
                simpleChapterInfo?.isBuy = 1
                SettingManager.getInstance().saveSimpleChapterInfo(mBookId, mCurChapterIndex, simpleChapterInfo)
                // The bought flag is stored twice: in the chapter info and under the contentId
                // key.
                SettingManager.getInstance().setIsBuy(mBookId, contentId, 1)
                EventBus.getDefault().post(EventCatalogSubscription().apply {
                    this.chapterIndex = chapterIndex
                    this.type = type
                })
                getChapterContent(mCurChapterIndex.toString(), contentId, UserUtils.getUserId())
                EventBus.getDefault().post(RefreshEvent.REFRESH_USER_ACCOUNTINFO)
            }
            2 -> {
                mCurChapterIndex = chapterIndex
                mCurChapterIndexFlag = mCurChapterIndex
                mStartRead = false
                var simpleChapterInfo = SettingManager.getInstance().getSimpleChapterInfo(mBookId, chapterIndex)
                simpleChapterInfo?.isBuy = 1
                SettingManager.getInstance().setIsBuy(mBookId, contentId, 1)
                SettingManager.getInstance().saveSimpleChapterInfo(mBookId, chapterIndex, simpleChapterInfo)
                // Unlike result 1, this path posts no catalog or account events and does not join
                // the shelf.
                getChapterContent(chapterIndex.toString(), contentId, UserUtils.getUserId())
            }
            else -> {
                "充值弹窗2".print()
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
        // If the chapter has no stored info or contentId, nothing is preloaded and only a log line
        // is written.
        val simpleChapterInfo = SettingManager.getInstance().getSimpleChapterInfo(mBookId, chapterIndex)
        if (simpleChapterInfo != null && !TextUtils.isEmpty(simpleChapterInfo.contentId)) {
            LogUtils.logd("预加载 chapter:" + chapterIndex + ":" + simpleChapterInfo)
            // Side effect: this becomes the chapter used by the subscribe check when a later
            // purchase fails.
            mCurChapterId = simpleChapterInfo.contentId
            var nextContentId = simpleChapterInfo.nextContentId.toString()
            var nextOrder = simpleChapterInfo.nextOrder.toString()

            if (nextOrder.isNotEmpty()) {
                // The flag moves ahead to the next chapter's order as soon as preloading starts.
                mCurChapterIndexFlag = simpleChapterInfo.nextOrder
            }
            //预加载下一章
            if (nextOrder.isNotEmpty() && nextContentId.isNotEmpty()) {
                val nextChapterIndex = nextOrder.toInt()
                // The next chapter is fetched when its info is missing, or when its info exists
                // but there is no cached chapter file.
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
            // No previous chapter ids means there is nothing to cache behind the current one, so
            // the method stops here.
            if (lastContentId.isNullOrBlank() || lastOrder.isNullOrBlank()) return
            val lastChapterIndex = lastOrder.toInt()
            // Chapter orders start at 1 (see the default of mCurChapterIndex), so 0 or a negative
            // value is skipped.
            if(lastChapterIndex > 0){
                // Unlike the next chapter, the previous one is fetched if either its info or its
                // cached file is missing.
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

    private var mCurChapterId: String? = null
    private var mCurChapterPrice = 0

    /**
     * 当前是否来自用户翻页
     */
    private var fromUserFlipPage = false


    /**
     * 关闭AI听书
     */
    internal fun closeListenAiBook() {
        // Status is reset before the player stops, so the UI no longer shows listening even if
        // stopping takes effect later.
        resetListenAiStatus()
        ListenAiPlayer.stop()
    }

    /**
     * Intent extra keys read when the reader is opened.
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

        private fun animInOrOut(view: View?, isIn: Boolean) {
            // On Smartisan ROMs the menu enter and exit animation is skipped entirely, so the view
            // is never touched.
            if (RomUtils.isSmartisan()) {
                return
            }
            // Throws if the view is null on any other ROM.
            view!!.startAnimation(AnimationUtils.loadAnimation(view.context,
                    if (isIn) R.anim.tran_next_in else R.anim.tran_next_out))
        }
    }
}
