package com.selnerex.panda.ui.readercore

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.common.network.SubscriberListener
import com.tellefen.common.network.user.UserHttpClient
import com.tellefen.common.utils.ChapterCacheManager
import com.tellefen.common.utils.changeImageColor
import com.tellefen.common.utils.manager.DiskLruCacheUtils
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.home.reader.ai.ListenAiPlayer
import com.tellefen.model.libraries.bookdetails.ReadeBookBean
import com.tellefen.model.reader.SimpleChapterBean
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.basemvp.INetCommCallback
import com.selnerex.panda.ui.readercore.basemvp.base.BaseMVPActivity
import com.selnerex.panda.ui.readercore.basemvp.presenter.BookListPresenter
import com.selnerex.panda.ui.readercore.loader.PageLoader
import com.selnerex.panda.ui.readercore.page.TxtPage
import com.selnerex.panda.ui.readercore.style.PageStyles
import com.selnerex.panda.ui.readercore.utils.DisplayUtils
import com.selnerex.panda.ui.readercore.utils.ObtainAllSimpleChaptersHelper
import com.selnerex.panda.ui.readercore.utils.RomUtils
import com.selnerex.panda.ui.readercore.utils.Utils
import com.selnerex.panda.util.ReadContract
import com.selnerex.panda.view.HomeContract
import com.selnerex.panda.view.dialog.FirstChargeWelfareDialogFragment
import java.util.regex.Pattern

// This file holds part 4 of 10 of ReaderBookActivity. It covers intent parsing,
// chapter loading and read-time tracking, the top bar refresh and saving AI read text.
// Members declared in other parts that this part uses:
//   internal fun downloadSimpleChapter(chapter: Int, callback: INetCommCallback<SimpleChapterBean>)
//   private fun getBgThemeColor(): Int
//   private fun getChargeRes(): Int
//   private fun getTextThemeColor(): Int
//   internal fun handleBookError(code: Int)
//   private fun initChapterContent(s: String)
//   private fun setPlayAiToCurrentPageBtn(enabled: Boolean)
//   private fun showChapterContent(s: String?, chapterIndex: Int, chapterIndexFlag: Int)
//   val autoReadHelper: BookReaderAutoReadHelper?
@SuppressLint("WrongConstant")
@Route(path = "/app/ReaderBook")
class ReaderBookActivity : BaseMVPActivity<ReadContract.Presenter>(), ReadContract.View,
    View.OnClickListener, HomeContract.RewardView, HomeContract.BaseDialogTwoBtnView,
    HomeContract.ReaderCatalogView, SubscriberListener<Any>, HomeContract.DetailsShareView, ServiceConnection,
    FirstChargeWelfareDialogFragment.FirstChargeClickListener {

    private var mNightModeMask: View? = null
    private var pageLoader: PageLoader? = null
    internal var readBookBean: ReadeBookBean? = null
    internal var mBookId: String = ""
    private var mCurChapterIndex: Int = 1
    internal var mCurChapterIndexFlag: Int = 1
    internal var mCurChapterId: String? = null
    internal var mStartRead = false
    private var mBookTitle: String? = null
    internal var formPosition: Int? = -1
    private var mFromType: String? = ""
    private var mIsJumpToHome = false
    private var mAutoReadBook = false
    private var mAutoAiListen = false
    private var beforeTime: Long = 0
    private var accumulatedTime = 0L
    private var bookChanged = true
    private lateinit var mReceiver: BroadcastReceiver
    private var mRecommendPostionId: String? = null

    companion object {
        private fun animInOrOut(v: View?, isIn: Boolean) {
            // Smartisan devices skip the animation, and v must be non-null on all other devices.
            if (RomUtils.isSmartisan()) return
            val inId = if (isIn) R.anim.tran_next_in else R.anim.tran_next_out
            val anim = AnimationUtils.loadAnimation(v!!.context, inId)
            v.startAnimation(anim)
        }
    }

    @SuppressLint("CheckResult")
    private fun parseIntent() {
        // Keep the previous book id before the extras overwrite it, so a missing id can fall back
        // to it and a book switch can be detected.
        val oldBookId = if (mBookId.isEmpty()) "" else mBookId
        mBookId = intent?.getStringExtra("book_id").toString()
        mBookTitle = intent?.getStringExtra("book_title")
        mFromType = intent?.getStringExtra("from_type")
        val autoAiListenStr: String? = intent?.getStringExtra("auto_ai_listen")
        val autoReadBookStr: String? = intent?.getStringExtra("auto_read_book") ?: "false"
        formPosition = intent?.getIntExtra("position", -1)
        readBookBean = intent?.getSerializableExtra("read_book_report_bean") as ReadeBookBean?
        if (Utils.isEmptyList(ObtainAllSimpleChaptersHelper.mChaptersMap[mBookId]) || MMKVDefaultManager.getInstance().isNeedUpdateChapterList(mBookId)) {
            BookListPresenter(null)
                .getAllSimpleChapters(mBookId, object : INetCommCallback<List<SimpleChapterBean?>?> {
                    override fun onResponse(data: List<SimpleChapterBean?>?) {
                        // Keep the list in memory, stamp the update time and write it to disk, so
                        // later opens skip the fetch until it is stale again.
                        ObtainAllSimpleChaptersHelper.mChaptersMap[mBookId] = data
                        MMKVDefaultManager.getInstance().setUpdateChapterListTime(mBookId)
                        DiskLruCacheUtils.put("all_simple_chapters@$mBookId", data, true)
                        //处理章节数据完成
                        readContentByNetOrLocal()
                    }

                    // On failure nothing is retried or shown; the reader continues with whatever
                    // chapter data it already has.
                    override fun onError(code: Int, errDesc: String) {
                    }
                })
        }
        if (TextUtils.isEmpty(mBookId)) {
            mBookId = oldBookId
            if (TextUtils.isEmpty(mBookId)) {
                mBookId = ""
                finish()
                return
            }
        }
        val chargeIcon = findViewById<ImageView>(R.id.charge_icon)
        if (null != chargeIcon) {
            val state = MMKVDefaultManager.getInstance().getBookParagraphState(mBookId)
            chargeIcon.isSelected = state
        }
        mRecommendPostionId = intent?.getStringExtra("recommend_postion_id")
        //保存recommend_postion_id
        MMKVDefaultManager.getInstance().setBookRecommendPostionId(mBookId, mRecommendPostionId)
        // A switch only counts when an earlier book id existed and differs, so the first open of
        // the activity is never treated as a book change.
        bookChanged = !TextUtils.isEmpty(oldBookId) && !TextUtils.equals(oldBookId, mBookId)
        SettingManager.getInstance().saveReadBook(mBookId, true)
        var chapterOrder = intent?.getStringExtra("order")
        //如果order为空的话，则读取阅读进度
        if (TextUtils.isEmpty(chapterOrder)) {
            val readProgress = SettingManager.getInstance().getCurReadProgress(mBookId)
            chapterOrder = readProgress?.chapter.toString()
        }
        // The order extra or the saved progress must be a decimal number, because parseInt throws
        // otherwise.
        mCurChapterIndex = if (chapterOrder != null) Integer.parseInt(chapterOrder) else 0
        // When the book changes, reset the loader to the new book. Read time from the previous
        // book is sent first, but only if a page had been clicked, and the start time is cleared
        // so the new book starts counting from zero.
        if (bookChanged) {
            resetBookId(mCurChapterIndex)
            if (mCurChapterIndex != 0) {
                pageLoader?.setCurChapterPos(mCurChapterIndex)
            }
            if (mFirstPageViewClick) {
                uploadPageReadTime()
            }
            mFirstPageViewClick = true
            mReadStartTime = 0
        }
        mCurChapterId = intent?.getStringExtra("content_id")
        mCurChapterIndexFlag = mCurChapterIndex
        LogUtils.logd("mCurChapterIndexFlag:$mCurChapterIndexFlag")
        //针对书籍详情点击立即阅读
        val jumpToHomeStr = intent?.getStringExtra("jump_to_home")
        if (!TextUtils.isEmpty(jumpToHomeStr)) {
            mIsJumpToHome = jumpToHomeStr!!.toBoolean()
        }
        if (TextUtils.isEmpty(mBookTitle)) {
            mBookTitle = SettingManager.getInstance().getBookTitle(mBookId, mCurChapterIndex)
        }

        //判断是否是续读
        val continueRead = intent?.getStringExtra("continue_read")
        // String.toBoolean is true only for "true" in any case; any other text leaves the
        // chapter-open state unchanged.
        continueRead?.toBoolean()?.let {
            if (it) {
                pageLoader?.setChapterOpen(false)
            }
        }

        mStartRead = false
        if (!TextUtils.isEmpty(autoAiListenStr)) {
            mAutoAiListen = autoAiListenStr!!.toBoolean()
        }
        if (!TextUtils.isEmpty(autoReadBookStr)) {
            mAutoReadBook = autoReadBookStr!!.toBoolean()
        }
    }

    internal fun postFinish(isFinish: Boolean) {
        // Only whole minutes are reported. For example, 150000 ms sends 2 and keeps 30000 ms for
        // the next call; anything under 60000 ms sends nothing.
        if (accumulatedTime /  1000 / 60 != 0L) {
            UserHttpClient.getInstance()
                .getUserReadTime(
                    this@ReaderBookActivity,
                    listCompositeDisposable,
                    this@ReaderBookActivity,
                    6012,
                    accumulatedTime /   1000 / 60,
                    isFinish
                )
            //保留剩余秒数
            accumulatedTime %=   1000 * 60
        }

    }

    internal fun postReadTime() {
        var sinceTime: Long
        // Gaps of 3 seconds or less add nothing, and longer gaps are capped at one minute. For
        // example, 2 s adds 0, 45 s adds 45000 ms and 10 min adds 60000 ms. The clock is reset on
        // every call, so each gap is counted only once.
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
        beforeTime = System.currentTimeMillis()
    }


    private fun processClickDayNight() {
        pageLoader?.let {
            val pageStyle = PageStyles.getCurrentPageStyle()
            it.setPageStyle(pageStyle, true)
        }
    }


    private fun processRead() {
        if (TextUtils.isEmpty(mBookId)) return
        readCurrentChapter()
    }

    /***
     * 从缓存或网络读取当前章节
     */
    internal fun readContentByNetOrLocal() {
        val chapter = mCurChapterIndex
        val chapterHelper = SettingManager.getInstance()
        val simpleChapterBean = chapterHelper.getSimpleChapterInfo(mBookId, chapter)
        mCurChapterId =
            if (mCurChapterId.isNullOrEmpty() && simpleChapterBean != null) simpleChapterBean.contentId else mCurChapterId
        val file = ChapterCacheManager.getInstance()?.getChapterFile(mBookId, chapter)
        // The cache is used only when both the chapter file and its chapter info exist. Without
        // the info, the chapter is rebuilt or downloaded even if the file is present.
        if (file != null && simpleChapterBean != null) {
            LogUtils.logd("从缓存中读取数据")
            //从缓存中读取数据
            showChapterContent(null, chapter, chapter)
        } else {
            LogUtils.logd("mBookId $mBookId mCurChapterIndex:$chapter SimpleChapterBean:$simpleChapterBean")
            if (simpleChapterBean != null) {
                LogUtils.logd("initChapterContent")
                mCurChapterId = simpleChapterBean.contentId
                initChapterContent(chapter.toString())
            } else {
                LogUtils.logd("下载章节数据 downloadSimpleChapter mCurChapterIndex:$chapter")
                //下载章节数据
                downloadSimpleChapter(chapter, object : INetCommCallback<SimpleChapterBean?> {
                    override fun onError(code: Int, errDesc: String) {
                        // Loader status 1 is passed on as error code 1; every other status becomes
                        // -2.
                        when (pageLoader!!.pageStatus) {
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
                        // A null chapter is ignored, so the reader stays on its current content.
                        if (bean == null) return
                        mCurChapterIndexFlag = chapter
                        mCurChapterId = bean.contentId
                        initChapterContent(chapter.toString())
                    }
                })
            }
        }
    }

    private fun readCurrentChapter() {
        // A positive index is a chapter to jump to. Zero or less means the position is taken from
        // the loader instead, and pageLoader must then be non-null.
        if (mCurChapterIndex >= 1) {
            if (pageLoader != null) {
                LogUtils.logd("设置章节索引 $mCurChapterIndex")
                pageLoader!!.setCurChapterPos(mCurChapterIndex)
            }
        } else {
            mCurChapterIndex = pageLoader!!.chapterPos
            mCurChapterIndexFlag = mCurChapterIndex
            LogUtils.logd("mCurChapterIndexFlag:$mCurChapterIndexFlag")
            // With no chapters loaded yet, the chapter count is seeded from the stored count so
            // the loader can page.
            if (pageLoader!!.chapterCount == 0) {  //判断本地是否存在数据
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
        readContentByNetOrLocal()
    }

    private fun refreshTopUI() {
        //隐藏夜间模式
        DisplayUtils.invisible(mNightModeMask)
        val bgThemeColor = getBgThemeColor()
        val textThemeColor = getTextThemeColor()
        findViewById<AppBarLayout>(R.id.read_abl_top_menu)?.setBackgroundColor(bgThemeColor)
        findViewById<ConstraintLayout>(R.id.auto_read_book_menu)
            ?.setBackgroundColor(bgThemeColor)
        findViewById<LinearLayout>(R.id.more_entry_function)?.setBackgroundColor(bgThemeColor)
        changeImageColor(findViewById(R.id.ivBack_click), textThemeColor)
        changeImageColor(findViewById(R.id.execptional_iv), textThemeColor)
        // Unlike the other lookups, this one assumes charge_icon is present in the layout.
        findViewById<ImageView>(R.id.charge_icon).setImageResource(getChargeRes())
        changeImageColor(findViewById(R.id.more_entry_click), textThemeColor)
    }

    private fun register() {
        val iFilter = IntentFilter()
        iFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        // ACTION_TIME_TICK is delivered only to receivers registered in code, not to ones declared
        // in the manifest.
        iFilter.addAction(Intent.ACTION_TIME_TICK)
        iFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // A failed registration is swallowed, so the battery, time and network updates just stop
        // arriving.
        try {
            registerReceiver(this.mReceiver, iFilter)
        } catch (ignored: Exception) {
        }

    }

    private fun resetBookId(currentChapterPos: Int = 0) {
        autoReadHelper?.watchVideoAutoRead?.bookId = mBookId
        mStartRead = false
        // Set the index before super.processLogic so that the base logic sees the new chapter
        // position.
        mCurChapterIndex = currentChapterPos
        super.processLogic()
        if (!TextUtils.isEmpty(mBookId)) {
            pageLoader?.resetBookId(mBookId)
        }
    }

    //重置监听ai语音相关数据
    private fun resetListenAiStatus() {
        findViewById<ShapeableImageView>(R.id.cover).clearAnimation()
        ListenAiPlayer.Companion.release(this)
        DisplayUtils.gone(findViewById<RelativeLayout>(R.id.play_mini_layout))
        setPlayAiToCurrentPageBtn(false)
    }


    internal fun saveAiCurrentReadText(curPage: TxtPage?) {


        if (curPage != null && curPage?.textList != null && curPage?.textList?.size != 0) {
            val textList = curPage.textList
            if (textList != null) {
                // Only a page whose text is a single entry is saved; pages with several entries
                // are skipped.
                if (textList.size == 1) {
                    val s: String = textList[0].toString()
                    var textListStr = s.trim() //规避掉空格

                    // Blank lines mark paragraph breaks. They become "&" so that split keeps only
                    // the first paragraph; for example, "A\n\nB" saves "A". A literal "&" in the
                    // text also cuts it at that point.
                    textListStr =
                        Pattern.compile("\n\n").matcher(textListStr).replaceAll("&")
                    val array = textListStr?.split("&")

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
}
