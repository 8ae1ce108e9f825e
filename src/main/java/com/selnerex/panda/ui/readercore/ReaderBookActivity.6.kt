package com.selnerex.panda.ui.readercore

import android.annotation.SuppressLint
import android.content.ServiceConnection
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.common.network.LoadingDialog
import com.tellefen.common.network.SubscriberListener
import com.tellefen.common.network.read.ReadBookHttpClient
import com.tellefen.common.utils.ChapterCacheManager
import com.tellefen.common.utils.JsonUtils
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.manager.DiskLruCacheUtils
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.common.view.BookReadErrorLayout
import com.tellefen.home.reader.ListenAiActivity
import com.tellefen.home.reader.ai.ListenAiPlayer
import com.tellefen.model.bookstore.PhoneReleaseBookBean
import com.tellefen.model.common.BookInfoJavaBean
import com.tellefen.model.common.BookMark
import com.tellefen.model.reader.CpEntity
import com.selnerex.config.tool.DateTimeUtils
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.manager.MMKVUserManager
import com.selnerex.config.tool.print
import com.selnerex.panda.R
import com.selnerex.panda.ui.main.dialog.BaseTwoBtnDialog
import com.selnerex.panda.ui.readercore.basemvp.base.BaseMVPActivity
import com.selnerex.panda.ui.readercore.controllhelper.BookReaderAutoReadHelper
import com.selnerex.panda.ui.readercore.controllhelper.ScreenOnHelper
import com.selnerex.panda.ui.readercore.dialog.BookIntroDialogFragment
import com.selnerex.panda.ui.readercore.loader.PageLoader
import com.selnerex.panda.ui.readercore.utils.BookUtils
import com.selnerex.panda.ui.readercore.utils.DisplayUtils
import com.selnerex.panda.ui.readercore.utils.mobclickReportBookAddMark
import com.selnerex.panda.ui.readercore.utils.RomUtils
import com.selnerex.panda.ui.readercore.view.VirtualKeyLayout
import com.selnerex.panda.ui.user.activity.UserMyWalletActivity
import com.selnerex.panda.util.ReadContract
import com.selnerex.panda.view.ActivityUtils
import com.selnerex.panda.view.HomeContract
import com.selnerex.panda.view.dialog.FirstChargeWelfareDialogFragment

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

import java.util.HashSet

@SuppressLint("WrongConstant")
@Route(path = "/app/ReaderBook")
class ReaderBookActivity : BaseMVPActivity<ReadContract.Presenter>(), ReadContract.View, View.OnClickListener,
    HomeContract.RewardView, HomeContract.BaseDialogTwoBtnView, HomeContract.ReaderCatalogView,
    SubscriberListener<Any>, HomeContract.DetailsShareView, ServiceConnection,
    FirstChargeWelfareDialogFragment.FirstChargeClickListener {
    var beforeTime: Long = 0
    var mBookId: String = ""
    var mStartRead = false

    var pageLoader: PageLoader? = null
    var mScreenOnHelper: ScreenOnHelper? = null
    var loadingDialog: LoadingDialog? = null     //加载内容进度
    private var commentDialog: BaseTwoBtnDialog? = null
    /**
     * Built lazily on first read; the lambdas read the fields at call time, so later changes to
     * userData, pageLoader or mScreenOnHelper reach the helper without rebuilding it.
     */
    var autoReadHelper: BookReaderAutoReadHelper? = null
        get() {
            if (field == null) {
                field = BookReaderAutoReadHelper(this)
                field?.setUserData { userData }
                field?.setPageLoader { pageLoader }
                field?.setScreenOnHelper { mScreenOnHelper }
                field?.setHideReadBar { b -> hideReadBar(b) }
            }
            return field
        }
    var listenBookMenu: View? = null
    var autoReadBookMenu: View? = null
    private var mErrorLayout: BookReadErrorLayout? = null
    var lazyReportJoinShelf = false
    val chapterIdHashSet = HashSet<Int>()
    private var mBookTitle: String? = null
    private var mCpEntity: CpEntity? = null
    private var mBookEntity: BookInfoJavaBean? = null
    private var mWrapAdContainer: VirtualKeyLayout? = null

    companion object {
        // 锤子系统上不播放切换动画
        private fun animInOrOut(view: View?, isIn: Boolean) {
            if (RomUtils.isSmartisan()) {
                return
            }
            view!!.startAnimation(
                AnimationUtils.loadAnimation(
                    view.context,
                    if (isIn) R.anim.tran_next_in
                    else R.anim.tran_next_out
                )
            )
        }
    }

    //******************************************************************************************************************************************************************************************************************
    //************************************************************章节内容***开始*****************************************************************************************************************************
    //******************************************************************************************************************************************************************************************************************

    var accumulatedTime: Long = 0
    private var fromUserFlipPage = false
    internal var mCurChapterId: String? = null//获取当前v章节id
    private var mCurChapterIndex = 1//表示将要请求的章节索引
    internal var mCurChapterIndexFlag = 1//表示当前章节索引
    internal var mCurChapterPrice = 0    //章节价格

    /**
     * 显示章节内容
     */
    private fun showChapterContent(content: String?, showChapterIndex: Int, chapterIndex: Int) {
        var chapter = content

        // A body starting with {"list": is parsed as JSON and each entry's text becomes a
        // tab-indented line, e.g. entries "a" and "b" give "\ta\n\tb\n". If parsing gives null or
        // an empty list, the raw JSON string is cached unchanged.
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
        // Only non-empty content is written, so a null or empty response leaves any file cached
        // earlier for this index in place.
        if (!chapter.isNullOrEmpty()) {
            LogUtils.logd("缓存书籍信息")
            ChapterCacheManager.getInstance()?.saveChapterFile(mBookId, showChapterIndex, chapter)
        }
        if (mCurChapterIndexFlag != chapterIndex) {
            LogUtils.logd("章节数不符 mCurChapterIndexFlag:$mCurChapterIndexFlag chapterIndex:$showChapterIndex localChapterIndex:$chapterIndex")
        }
        // The chapter is read back from the cache instead of using the response, so a chapter
        // cached earlier still opens when this response was empty.
        val chapterFile = ChapterCacheManager.getInstance()?.getChapterFile(mBookId, showChapterIndex)
        LogUtils.logd("mStartRead $mStartRead chapterFile is null:${chapterFile == null}")
        // Only the first chapter found in the cache starts reading; after mStartRead is set, later
        // calls only refresh the cache.
        if (!mStartRead) {
            if (chapterFile != null) {
                DisplayUtils.gone(mErrorLayout)
                mStartRead = true
                val pageLoader = this.pageLoader!!
                // A loader with no chapter count yet takes the count stored for this book before
                // the first skip.
                if (pageLoader.chapterCount == 0 && mBookId.isNotEmpty()) {
                    LogUtils.logd("设置章节总数：${SettingManager.getInstance().getChapterCount(mBookId)}")
                    pageLoader.chapterCount = SettingManager.getInstance().getChapterCount(mBookId)
                }
                mCurChapterIndex = showChapterIndex
                LogUtils.logd("跳转章节 chapterIndex $showChapterIndex")
                pageLoader.skipToChapter(showChapterIndex, fromUserFlipPage)
                // fromUserFlipPage applies to this one skip and is cleared right after it.
                fromUserFlipPage = false
            }

        }
    }

    //******************************************************************************************************************************************************************************************************************
    //************************************************************章节内容***结束*****************************************************************************************************************************
    //******************************************************************************************************************************************************************************************************************


    //阅读引导
    private fun showReaderGuide() {
        // The guide flag is saved as false before anything else, so the guide is not offered again
        // even if the steps below fail.
        SettingManager.getInstance().saveReaderGuide(false)
        mGuideHelper?.showNewGuideOne()
        val chapterPos = pageLoader?.chapterPos ?: 0
        val chapterCount = pageLoader?.chapterCount ?: 0
        findViewById<SeekBar>(R.id.chapter_progress_bar).max = chapterCount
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

    private fun showSystemBar() {
        // Skipped while flagSystemBar is already 1, so repeated calls do not show the bar again.
        if (flagSystemBar != 1) {
            flagSystemBar = 1
            ImmersionBar
                .with(this)
                .statusBarAlpha(0f)
                .hideBar(BarHide.FLAG_SHOW_BAR).init()
        }
    }

    private fun showToRecharge() {
        // The dialog is created once and reused; its texts are set again before every show.
        if (commentDialog == null) {
            commentDialog = BaseTwoBtnDialog(this@ReaderBookActivity, object : HomeContract.BaseDialogTwoBtnView {
                override fun leftClick(type: Int) {}
                override fun rightBtnClick(type: Int) {
                    ApplogReportUtils.getInstance().modularClick(
                        ApplogReportUtils.RECHARGE_BUTTON, ApplogReportUtils.READER_YM, null,
                        ApplogReportUtils.YUEBUZU_TC
                    )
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

        // Resuming continues from the player's stored text, position and speed. With no stored
        // text it falls back to a fresh start, which stops the player and saves the current page
        // text first.
        if (resume) {
            val player = ListenAiPlayer.instance
            val text = player.text
            if (!text.isNullOrEmpty()) {
                ListenAiActivity.startPlaying(this, text, player.position, player.speed)
                return
            }
        }
        ListenAiPlayer.instance.stop()
        saveAiCurrentReadText(pageLoader?.curPage)
        // A null formPosition is passed as -1.
        ListenAiActivity.start(this, mBookId, formPosition ?: -1)
    }

    var formPosition: Int? = -1

    private fun startImageSpin(mPlayer: ImageView) {
        val animation = AnimationUtils.loadAnimation(this, R.anim.audio_player_image_transtle)
        if (animation != null) {
            // A linear interpolator keeps the animation at constant speed instead of easing in and
            // out.
            animation.interpolator = LinearInterpolator()
        }
        mPlayer.startAnimation(animation)
    }

    internal fun tobuyChapter(contentId: String, chapterIndex: Int, type: Int, isAutoSubscribe: Boolean) {

        // The price is reloaded for mCurChapterId before every purchase; a missing coin balance
        // counts as 0. When the price exceeds the balance, buying goes on only if setSubcribeJudge
        // returns true.
        mCurChapterPrice = SettingManager.getInstance().getPrice(mBookId, mCurChapterId)
        val mMbNum = MMKVUserManager.getInstance().mbNum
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

    private var flagSystemBar = 0

    var finishTimer: CountDownTimer? = null

    override fun getCloseClickListener() {
        setFinishData()
    }

    /**
     * Must only be called after mWrapAdContainer is set; the !! throws otherwise.
     */
    fun getBottomHeight(): Int = mWrapAdContainer!!.getHeight()

    fun addBookMark(isTip: Boolean): Boolean {
        // 添加到埋点上报列表
        mobclickReportBookAddMark(mBookId)

        // 获取页面加载器
        val pageLoader = pageLoader ?: return false

        // 判断章节是否存在
        if (pageLoader.pageStatus != 2) {
            // Any pageStatus other than 2 gets this toast and no bookmark is saved.
            ToastUtils.showShort(getString(R.string.chapter_content_not_loaded_hint_text))
            return false
        }
        val bookMark = BookMark()
        bookMark.time = System.currentTimeMillis()
        bookMark.chapter = pageLoader.chapterPos
        bookMark.position = pageLoader.pagePos
        bookMark.setBookId(mBookId)
        bookMark.textSize = SettingManager.getInstance().readFontSize  // 书籍文字大小
        // Title fallbacks in order: the stored title for a chapter within 1..stored count, the
        // loader's current chapter title, mBookTitle, then the book info cached under mBookId +
        // "simple".
        if (bookMark.chapter >= 1 && bookMark.chapter <= SettingManager.getInstance().getChapterCount(mBookId)) {
            bookMark.title = SettingManager.getInstance().getCurBookChapterTitle(
                mBookId,
                bookMark.chapter
            )
            if (TextUtils.isEmpty(bookMark.title)) {
                bookMark.title = pageLoader.curChapterTitle
            }
        }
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
        bookMark.desc = pageLoader.headLine
        // A false result is shown to the user as a bookmark that already exists.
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

    override fun bookOther(state: Int) {//1:书籍简介 其他:书签
        if (state == 1) {
            hideReadBar()
            hideReadBar(true)
            // Book and cp info are read from the disk cache only while the fields are null, then
            // kept for later calls.
            if (mBookEntity == null) {
                val simpleCache = mBookId + "@book_info"
                mBookEntity = DiskLruCacheUtils.get(simpleCache, BookInfoJavaBean::class.java)
            }
            if (mCpEntity == null) {
                val cache = mBookId + "@cp_info"
                mCpEntity = DiskLruCacheUtils.get(cache, CpEntity::class.java)
            }
            val bookEntity = mBookEntity
            // Without cached book info, the first chapter's content is requested instead and no
            // dialog is shown.
            if (bookEntity == null) {
                val chapterRequestIndex = SettingManager.getInstance().getSimpleChapterInfo(mBookId, 0)
                    ?.contentId
                ReadBookHttpClient.getInstance().getChapterContent(this, this, mBookId, chapterRequestIndex, 0)
            } else {
                val cpEntity = mCpEntity
                // The intro dialog needs both cp info and a shelvesTime; if either is missing,
                // nothing is shown.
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
            // The read bar is hidden only when the bookmark was actually added.
            if (addBookMark(true)) {
                hideReadBar()
                hideReadBar(true)
            }

        }
    }

    override fun dismissLoading() {
        // dismiss is called only on a dialog that exists and is showing.
        if ((loadingDialog != null) && loadingDialog!!.isShowing()) {
            loadingDialog?.dismiss()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Every touch-down reapplies the screen-on duration from settings; mScreenOnHelper
            // must be set before the first touch.
            mScreenOnHelper!!.setScreenOnMins(SettingManager.getInstance().screenOnParam)
        }
        return super.dispatchTouchEvent(ev)
    }
}
