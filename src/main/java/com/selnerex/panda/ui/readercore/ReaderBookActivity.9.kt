package com.selnerex.panda.ui.readercore

import android.annotation.SuppressLint
import android.content.ServiceConnection
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.appcompat.widget.Toolbar

import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.common.network.LoadingDialog
import com.tellefen.common.network.SubscriberListener
import com.tellefen.common.network.dynamic.request.DynamicBodyRequest
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.manager.DiskLruCacheUtils
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.model.libraries.bookdetails.ReadeBookBean
import com.tellefen.model.reader.ChapterContentBean
import com.tellefen.model.user.UserSurplusReadTimeBean
import com.google.android.material.appbar.AppBarLayout
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.print
import com.selnerex.config.tool.showToast
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.panda.R
import com.selnerex.panda.ui.dynamic.dialog.RewardBottomDialog
import com.selnerex.panda.ui.main.dialog.ShareBottomDialog
import com.selnerex.panda.ui.readercore.basemvp.base.BaseMVPActivity
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseResult
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseResultBean
import com.selnerex.panda.ui.readercore.bean.SaveUserBookReadRequestBean
import com.selnerex.panda.ui.readercore.controllhelper.BookReaderAutoReadHelper
import com.selnerex.panda.ui.readercore.controllhelper.ScreenOnHelper
import com.selnerex.panda.ui.readercore.guide.ReaderGuideHelper
import com.selnerex.panda.ui.readercore.loader.PageLoader
import com.selnerex.panda.ui.readercore.page.PageView
import com.selnerex.panda.ui.readercore.user.UserData
import com.selnerex.panda.ui.readercore.utils.ReadTimeReport
import com.selnerex.panda.ui.readercore.wapper.SpeechWrapper
import com.selnerex.panda.util.ReadContract
import com.selnerex.panda.view.HomeContract
import com.selnerex.panda.view.dialog.FirstChargeWelfareDialogFragment
import java.lang.ref.WeakReference

@Suppress("UNCHECKED_CAST")
@SuppressLint("WrongConstant")
@Route(path = "/app/ReaderBook")
class ReaderBookActivity : BaseMVPActivity<ReadContract.Presenter?>(), ReadContract.View,
        View.OnClickListener, HomeContract.RewardView, HomeContract.BaseDialogTwoBtnView, HomeContract.ReaderCatalogView,
        SubscriberListener<Any>, HomeContract.DetailsShareView, ServiceConnection,
        FirstChargeWelfareDialogFragment.FirstChargeClickListener {
    /**
     * Chapter indices start at 1, the same numbering as sort, where 1 is the chapter given the
     * head page.
     */
    var mCurChapterIndex = 1
    private var mCurChapterIndexFlag = 1
    private var mCurrentChapterPos: String = ""
    private var mCurReadChapterId: String? = "0"
    var isFinish = false
    private var readBookBean: ReadeBookBean? = null
    var listenBookMenu: View? = null
    var autoReadBookMenu: View? = null
    var speechWrapper: SpeechWrapper? = null
    var autoReadHelper: BookReaderAutoReadHelper? = null// 自动阅读帮助类

    var mAblTopMenu: AppBarLayout? = null
    var mMoreEntryFunction: LinearLayout? = null

    var mPvPage: PageView? = null

    var mNightModeMask: View? = null

    var mGuideHelper: ReaderGuideHelper? = null

    var mScreenOnHelper: ScreenOnHelper? = null
    private var mBookTitle:String? = null

    var showDialog = false

    var is_over = 0
    var is_first = 0
    private var mBookId = ""

    var subscribeState: Boolean? = false


    var lazyReportJoinShelf = false

    var loadingDialog: LoadingDialog? = null

    var accumulatedTime = 0L
    var beforeTime = 0L
    var finishTimer: CountDownTimer? = null
    private var mCurChapterId: String? = null
    var mOldChapterTime = 0L
    private var mStartRead = false
    var pageLoader: PageLoader? = null
    var postReadFinishTimer: CountDownTimer? = null
    var readTimeReport: ReadTimeReport? = null
    private var shareBottomDialog: ShareBottomDialog? = null
    var timer: RadioGroup? = null
    var userData: UserData? = null
    var userSurplusReadTimeBean: UserSurplusReadTimeBean? = null
    private var authorId: String? = "0"
    private var authorName: String? = ""
    var mParams: SaveUserBookReadRequestBean? = SaveUserBookReadRequestBean()
    var pageNextEnable = true

    override fun setUpToolbar(toolbar: Toolbar?) {
        super.setUpToolbar(toolbar)

    }

    override fun showContent(result: BaseResult<ChapterContentBean>?) {

        // pageLoader must be set before any response arrives, since it is dereferenced before
        // result is checked for null.
        LogUtils.logd("showContent PageStatus：" + pageLoader!!.pageStatus + " chapterBean:" + result);
        if (null == result) return
        // 同步作者信息与书架状态
        result.data()?.let { data ->
            authorId = data.bookInfo?.userId
            mCurReadChapterId = data.contentId
            authorName = data.bookInfo?.authorName
            // Shelf state is synced before the payload is checked, so it updates even for
            // responses that carry no chapter data.
            SettingManager.getInstance().setInShelf(mBookId, data.bookInfo?.isCollect == 1)
        }
        val bean = if (BaseResult.isNotNull(result)) result.source?.result else null
        if (bean != null) {
            val status = bean.status?.code
            val data = bean.data as ChapterContentBean?
            if (null == data) {
                if (!TextUtils.isEmpty(bean.status.msg)) {
                    ToastUtils.showShort(bean.status.msg)
                }
                // Status -1 with no data marks the book as offline. The loader is switched only in
                // status 1, but the method returns either way.
                if (null != status && status == -1) {
                    //离线
                    LogUtils.logd("离线书籍 ")
                    if (pageLoader!!.pageStatus == 1) {
                        pageLoader!!.bookOffline()
                        handleBookError(status)
                    }
                    return
                }
                // Any other response without data becomes a chapter error, reported to
                // handleBookError as 1.
                if (pageLoader!!.pageStatus == 1) {
                    pageLoader!!.chapterError()
                    handleBookError(1)
                }
                return
            } else {
                // Built once from the first chapter with data; later responses do not refresh it.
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
                mCurChapterId = data.contentId.toString()
                mCurrentChapterPos = ""
                if (bean.data != null) {
                    val status1 = (bean.data as ChapterContentBean).price

                    SettingManager.getInstance().setPrice(mBookId,
                            data.contentId,
                            status1
                    )
                }

                SettingManager.getInstance().coinBalance = data.coinBalance
                SettingManager.getInstance().archBalance = data.archBalance
                var pageIndex = data.sort
                // Falls back to sort when no local index is given. A non-numeric string here
                // throws NumberFormatException.
                val local_chapter_index = if (TextUtils.isEmpty(data.local_chapter_index)) pageIndex else data.local_chapter_index!!.toInt()
                LogUtils.logi("http pageIndex:(parse)" + pageIndex)
                if (data.bookInfo != null) {
                    SettingManager.getInstance().setAuthorId(mBookId, data.bookInfo?.userId)
                    // Stored as a flag that is true only when writingProcess is 0, and keyed by
                    // data.bookId rather than mBookId.
                    SettingManager.getInstance().setWritingProcess(data.bookId.toString(), data.bookInfo?.writingProcess == 0)

                    mBookTitle = data.bookInfo?.bookTitle
                    pageLoader!!.setBookTitle(mBookTitle)
                    // bookInfo is cached to disk only until reading has started.
                    if (!mStartRead) {
                        DiskLruCacheUtils.put(mBookId + "simple", data.bookInfo, true)
                    }
                    MMKVDefaultManager.getInstance().setBookAttribute(data.bookInfo?.bookId,
                            data.bookInfo?.writingProcess.toString(),
                            data.cpContentId.toString())
                    var chapterCount = data.bookInfo?.chapterCount ?: 0
                    val localChapterCount = SettingManager.getInstance().getChapterCount(mBookId)
                    // A nonzero locally stored count wins over the server count. For example,
                    // server 120 and local 118 gives 118. Zero means nothing is stored, so the
                    // server value is kept.
                    if (chapterCount != localChapterCount && localChapterCount != 0) {
                        chapterCount = localChapterCount
                    }
                    pageLoader!!.chapterCount = chapterCount
                }
                // Head page info is attached only to the chapter with sort 1.
                if (pageIndex == 1) {
                    pageLoader?.setHeadpageInfo(data.bookInfo, data.cpInfo)
                }
                // Clamps the index to the known chapter count. For example, sort 130 with 120
                // chapters gives 120. Everything below uses the clamped value, including the cache
                // key.
                if (pageIndex > pageLoader!!.chapterCount) {
                    pageIndex = pageLoader!!.chapterCount
                }

                SettingManager.getInstance().saveSimpleChapterContentInfo(mBookId, pageIndex, data)

                // A missing status code is treated as -1, so it falls into the error toast branch.
                when (if (null != status) status else -1) {
                    0 -> {
                        if (!TextUtils.isEmpty(data.content)) {
                            // Only the response for the chapter being read changes the displayed
                            // title. Responses for other chapters still get laid out.
                            if (null != local_chapter_index && local_chapter_index == mCurChapterIndex) {
                                pageLoader?.setCurChapterTitle(data.title)
                            }
                            LogUtils.logd("展示章节内容")
                            if (null != local_chapter_index) showChapterContent(data.content,pageIndex,local_chapter_index)
                            "充值弹窗3".print()
                           setSubcribeJudge(data.contentId)
                        } else {
                            // The empty-chapter page is shown only while the loader is in status 1
                            // and the response matches mCurChapterIndexFlag.
                            if (pageLoader!!.pageStatus == 1 && null != local_chapter_index && local_chapter_index == mCurChapterIndexFlag) {
                                pageLoader!!.chapterEmpty()
                            }
                        }
                    }
                    else -> ToastUtils.showShort(bean.status.msg)
                }
                // Recommendations are requested with site 0 when bookInfo or its site is missing.
                getIndependentRecommendList(data.bookInfo?.site?:0)
            }
        }
    }


    fun rewardOther() {
        ApplogReportUtils.getInstance().modularClick(ApplogReportUtils.REWARD_BUTTON,
                ApplogReportUtils.READER_YM)
        // Compares the signed-in user with the author id taken from the latest chapter response.
        if (UserUtils.getUserId() == authorId) {
            showToast(getString(R.string.can_not_reward_yourself_text))
            return
        }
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
        // The request goes out even when authorId is null and no dialog exists; the callback then
        // returns early and nothing is shown.
        mPresenter!!.rewardAuthor(baseRequestBean, RewardOtherCallback(rebaseDialog))
        rebaseDialog?.show()
    }

    override fun rightBtnClick(index: Int) {
        // index is not used, and the book is added to the shelf before setFinishData runs.
        joinShelf()
        setFinishData()
    }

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
}

/**
 * Holds the dialog only weakly, so a slow reward response does not keep a dismissed dialog alive.
 */
class RewardOtherCallback(dialog: RewardBottomDialog?) : SubscriberListener<Any?> {
    private val mWeakReference: WeakReference<RewardBottomDialog?>?
    override fun onSuccess(st: Any?) {
        val activity = mWeakReference?.get()
        // Drops the result if the dialog was never created, has been collected, or is no longer
        // showing when the response arrives.
        if (activity == null || !activity.isShowing) {
            return
        }
        try {
            if (st is BaseResultBean<*>) {
                val listBaseResultBeanResultBean: BaseResultBean<List<TuserGiftBean?>?> = st as BaseResultBean<List<TuserGiftBean?>?>
                if (listBaseResultBeanResultBean.isAvaiable) {
                    val result: BaseResult<List<TuserGiftBean?>?> = listBaseResultBeanResultBean.getResultEntity()
                    var mList: ArrayList<TuserGiftBean?>? = ArrayList()
                    // Copies the data into a new list; when data is null an empty list is passed,
                    // so showGiftList never gets null from here.
                    if (result.data() !== null) mList = ArrayList<TuserGiftBean?>(result.data()!!)
                    activity.showGiftList(mList)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onError(code: Int, msg: String?) {
        LogUtils.logi("code:$code,msgs:$msg")
    }

    init {
        mWeakReference = WeakReference<RewardBottomDialog?>(dialog)
    }
}
