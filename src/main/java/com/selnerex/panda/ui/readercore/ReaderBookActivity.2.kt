package com.selnerex.panda.ui.readercore

import android.annotation.SuppressLint
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.common.network.SubscriberListener
import com.tellefen.common.network.libraries.request.ParagraphChapterNumRequestBean
import com.tellefen.common.network.libraries.request.ReaderCoreChapterContentRequest
import com.tellefen.common.network.read.ReadBookHttpClient
import com.tellefen.common.network.user.UserHttpClient
import com.tellefen.common.utils.manager.DiskLruCacheUtils
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.common.view.BookReadErrorLayout
import com.tellefen.model.common.BookInfoJavaBean
import com.tellefen.model.libraries.bookdetails.ReadeBookBean
import com.tellefen.model.reader.SimpleChapterBean
import com.tellefen.model.reading.BookBean
import com.tellefen.model.read.BookCommentBean
import com.selnerex.config.fragment.BaseDialogFragment
import com.selnerex.config.tool.DateTimeUtils
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.showChineseToast
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.basemvp.INetCommCallback
import com.selnerex.panda.ui.readercore.basemvp.base.BaseMVPActivity
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseResult
import com.selnerex.panda.ui.readercore.basemvp.bean.ChapterCountBean
import com.selnerex.panda.ui.readercore.basemvp.bean.GetBookChapterCountRequestBean
import com.selnerex.panda.ui.readercore.basemvp.helper.RetrofitHelper
import com.selnerex.panda.ui.readercore.basemvp.rx.BaseObserver
import com.selnerex.panda.ui.readercore.dialog.BookRecommendationDialog
import com.selnerex.panda.ui.readercore.layout.BookReadBottomLayout
import com.selnerex.panda.ui.readercore.loader.PageLoader
import com.selnerex.panda.ui.readercore.service.BookService
import com.selnerex.panda.ui.readercore.style.PageStyles
import com.selnerex.panda.ui.readercore.utils.RomUtils
import com.selnerex.panda.util.ReadContract
import com.selnerex.panda.view.HomeContract
import com.selnerex.panda.view.dialog.FirstChargeWelfareDialogFragment

import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.HashMap

@Route(path = "/app/ReaderBook")
@SuppressLint("WrongConstant")
class ReaderBookActivity : BaseMVPActivity<ReadContract.Presenter>(), ReadContract.View,
    View.OnClickListener,
    HomeContract.RewardView,
    HomeContract.BaseDialogTwoBtnView,
    HomeContract.ReaderCatalogView,
    SubscriberListener<Any>,
    HomeContract.DetailsShareView,
    ServiceConnection,
    FirstChargeWelfareDialogFragment.FirstChargeClickListener {

    /**
     * Milliseconds. getBack converts this to whole minutes.
     */
    private var accumulatedTime = 0L

    @JvmField
    var readBookBean: ReadeBookBean? = null

    //书籍id
    @JvmField
    var mBookId: String? = ""

    private var mErrorLayout: BookReadErrorLayout? = null

    /**
     * 章数
     */
    private var mCurChapterIndex = 1
    private var mCurChapterId: String? = null

    private var mCurrentChapterPos = ""

    var pageLoader: PageLoader? = null

    //用于记录章节评论上次加载时间
    val commentLoadTime: MutableMap<String, Long> = HashMap()

    //是否是第一次发送章节
    private var mIsFirstPostChapterContent = true

    /**
     * Its size decides which leave prompt getBack shows.
     */
    private val chapterIdHashSet = hashSetOf<Int>()
    private var showDialog: Boolean = false

    /**
     * Mirrors the enabled state of the bottom layout's next button while chapter info loads.
     */
    var pageNextEnable = true

    companion object {

        /**
         * 动画 入/出
         * in 进入页面
         * out 退出页面
         */
        private fun animInOrOut(view: View?, inOrOut: Boolean) {
            // Skipped on Smartisan ROMs. Elsewhere a null view throws.
            if (RomUtils.isSmartisan()) return
            view!!.startAnimation(
                AnimationUtils.loadAnimation(
                    view.context, if (inOrOut) R.anim.tran_next_in else R.anim.tran_next_out
                )
            )
        }
    }

    /**
     * 章节下载 回调
     */
    fun downloadSimpleChapter(
        index: Int,
        netCommCallback: INetCommCallback<SimpleChapterBean>? = null
    ) {
        // Next-page is disabled until the chapter info request answers. Both callbacks turn it
        // back on, so a failed request does not leave it locked.
        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom).setNextEnable(false)
        pageNextEnable = false
        mPresenter?.getSimpleChapterInfo(
            mBookId, index.toString(), object : INetCommCallback<SimpleChapterBean?> {

                override fun onResponse(simpleChapterBean: SimpleChapterBean?) {
                    // The info is cached under this index before the caller's callback runs, so
                    // the callback can read it back from SettingManager.
                    SettingManager.getInstance().saveSimpleChapterInfo(
                        mBookId, index, simpleChapterBean
                    )

                    // A null count becomes "null" and fails isDigitsOnly. A negative count fails
                    // on its minus sign, and zero is excluded below, so only positive counts are
                    // saved.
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
                    readBookBottomLayout?.setNextEnable(true)

                    pageNextEnable = true
                    netCommCallback?.onResponse(simpleChapterBean)
                }

                override fun onError(errorCode: Int, errDesc: String) {
                    netCommCallback?.onError(errorCode, errDesc)
                    val readBookBottomLayout =
                        findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)
                    readBookBottomLayout?.setNextEnable(true)
                    pageNextEnable = true
                }
            })
    }

    //回退处理
    private fun getBack() {
        // A leave dialog has already been shown once, so this back press finishes directly.
        if (showDialog) {
            setFinishData()
            return
        }

        // On the head page the reader leaves without any retention prompt.
        if (pageLoader?.curPage?.isHeadpage == true) {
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
            val isInShelf = SettingManager.getInstance().isInShelf(mBookId)

            // Free chapter in the shelf: remaining reading time is asked for in whole minutes,
            // e.g. 150000 ms / 60000 = 2. 6008 is the request code the listener callback uses to
            // tell responses apart.
            if (isFree == 1) {
                if (isInShelf) {
                    UserHttpClient.getInstance().getUserSurplusReadTimeCurrency(
                        this,
                        listCompositeDisposable,
                        this,
                        6008,
                        accumulatedTime / 60000
                    )
                } else {

                    // More than two distinct chapter ids read in this session leads to the
                    // add-to-shelf prompt instead of recommendations.
                    if (chapterIdHashSet.size > 2) {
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
                    } else {
                        val tipE = MMKVDefaultManager.getInstance()
                        val tipStamStr = tipE.bookRecommendationType
                        val currentDateStamStr =
                            DateTimeUtils.formatDateDay(DateTimeUtils.gainCurrentDate())
                        // The stored value is compared with today's formatted date, so the
                        // recommendation dialog appears at most once per day.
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
                if (isInShelf) {
                    // Paid chapter in the shelf: asks for first-charge data under request code
                    // 6011 before leaving.
                    UserHttpClient.getInstance().getUserFirstCharge(
                        this,
                        listCompositeDisposable,
                        this,
                        6011
                    )
                } else {
                    // A paid book not in the shelf always gets the add-to-shelf prompt, however
                    // many chapters were read.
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
        // Night style maps to -1 and overrides the page style index. An unknown index falls back
        // to the style-0 colour.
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
        // Same style-to-index mapping as getBgThemeColor, so icon and background colour stay in
        // step.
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

    @SuppressLint("CheckResult")
    fun getChapterComment(contentId: String?, order: String?) {
        // Null or blank ids are dropped here. The previous and next chapter ids passed from
        // getChapterCommentData may be absent.
        if (contentId == null || contentId.isBlank()) return
        commentLoadTime[contentId]?.let {
            // Throttle of 5 * 60 * 1000 = 300000 ms per contentId.
            if (System.currentTimeMillis() - it < 5 * 60 * 1000) {
                return
            }
        }
        // The timestamp is stored before the request is sent, so a failed request also blocks new
        // requests for that contentId for five minutes.
        commentLoadTime[contentId] = System.currentTimeMillis()

        val requestBean = ParagraphChapterNumRequestBean()
        requestBean.bookId = mBookId
        requestBean.contentId = contentId
        mPresenter!!.chapterCommentNum(requestBean, object : INetCommCallback<Any> {
            override fun onResponse(t: Any?) {

                val chapterCommentNumBeans: List<BookCommentBean?>? =
                    t as List<BookCommentBean?>?
                var isChange = false
                if (chapterCommentNumBeans != null) {
                    val oldBeans = SettingManager.getInstance()
                        .getBookChapterComment(mBookId, contentId)
                    // oldBeans is read before the new list is saved, so the comparison is against
                    // the previously cached comments. Later checks can only turn isChange on,
                    // never off.
                    isChange = chapterCommentNumBeans != oldBeans
                    SettingManager.getInstance()
                        .setBookChapterComment(mBookId, contentId, chapterCommentNumBeans)
                    // A missing cache or a different count means a change, so the
                    // paragraph-by-paragraph scan is skipped.
                    if (oldBeans == null || chapterCommentNumBeans.size != oldBeans.size) {
                        isChange = true
                    } else {
                        val oldBeansTem = ArrayList(oldBeans)
                        for (i in chapterCommentNumBeans.indices) {
                            val chapterCommentNumBean = chapterCommentNumBeans[i]
                            var j = 0
                            while (j < oldBeansTem.size) {
                                val oldBean = oldBeansTem[j]
                                if (chapterCommentNumBean != null && oldBean.paragraphIndex == chapterCommentNumBean.paragraphIndex) {
                                    // Decrementing j before the shared j++ keeps the index on the
                                    // element that slid into the removed slot. Each old entry can
                                    // then be matched to only one new paragraph.
                                    oldBeansTem.removeAt(j--)
                                    // Entries are paired by paragraphIndex, not by position. Only
                                    // a differing totalNum on a matched paragraph counts as a
                                    // change; new paragraphs with no old match do not.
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

                if (isChange) {
                    LogUtils.logd("----reader_comment_num---", "change$isChange")
                    // With no order, the page is refreshed only if the cached chapter at the
                    // loader's current position has this contentId. With an order, the text size
                    // is re-applied only when it equals that position.
                    if (order == null) {
                        // pageLoader and the cached chapter info are forced non-null, so this
                        // throws if either is missing when the response arrives.
                        val simpleChapterInfo = SettingManager.getInstance().getSimpleChapterInfo(mBookId, pageLoader!!.chapterPos)
                        if (TextUtils.equals(simpleChapterInfo!!.contentId, contentId)) {
                            pageLoader?.setRefreshPage(
                                SettingManager.getInstance().readFontSize, mBookId, mCurrentChapterPos
                            )
                        }
                    } else if (TextUtils.equals(order, pageLoader!!.chapterPos.toString())) {
                        pageLoader?.setTextSize(SettingManager.getInstance().readFontSize)
                    }
                }


            }

            override fun onError(errorCode: Int, errDesc: String?) {
                showChineseToast(errDesc)
            }
        })
    }

    /**
     * Requests comment counts for the previous, current and next chapters. Each contentId is
     * throttled separately.
     */
    fun getChapterCommentData(chapterIndex: Int) {
        val oldSimpleChapterInfoBean = SettingManager.getInstance().getSimpleChapterInfo(
            mBookId, chapterIndex
        )
        if (oldSimpleChapterInfoBean != null) {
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

    fun getChapterContent(sort: String?, contentId: String?, userId: String?) {
        val requestBean = ReaderCoreChapterContentRequest()
        // An empty or null contentId is sent as "", so the server must resolve the chapter from
        // sort.
        requestBean.contentId = if (TextUtils.isEmpty(contentId)) "" else contentId
        requestBean.book_id = mBookId
        requestBean.sort = sort
        requestBean.userId = userId
        mPresenter?.getChapterContent(requestBean)
    }


    /**
     * This Unit property fires a new request every time it is read. It caches nothing.
     */
    private val chapterCountFromServer: Unit
        get() {

            val bean = GetBookChapterCountRequestBean()
            bean.book_id = mBookId

            RetrofitHelper.getInstance().createService(BookService::class.java)
                .getBookChapterCount(bean)
                .compose(asyncRequest())
                .subscribe(object : BaseObserver<ChapterCountBean?>() {
                    // Failure is shown through the error layout, not as a toast.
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

    private fun getIndependentRecommendList(chapterIndex: Int) {
        // A safe call on a null pageLoader also yields null, so the request is sent when there is
        // no loader yet.
        if (pageLoader?.mBookIndependentRecommendList == null) {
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
        // Book info is built once. Later calls do nothing while readBookBean is set.
        if (readBookBean == null) {
            var bookInfoJavaBean = DiskLruCacheUtils.get(
                "$mBookId@book_info",
                BookInfoJavaBean::class.java
            )
            // With no cached book info, content is requested for the saved progress, and only on
            // the first call.
            if (bookInfoJavaBean == null) {
                if (mIsFirstPostChapterContent) {
                    var chapter =
                        SettingManager.getInstance().getCurReadProgress(mBookId)
                    var chapterIndex = chapter?.chapter?.toString()
                    mCurChapterIndex =
                        if (!TextUtils.isEmpty(chapterIndex)) {
                            chapterIndex!!.toInt()
                        } else {
                            // Missing progress starts from chapter 0, replacing the default of 1.
                            0
                        }

                    val contentId =
                        SettingManager.getInstance()
                            .getSimpleChapterInfo(mBookId, mCurChapterIndex)?.contentId
                    getChapterContent(mCurChapterIndex.toString(), contentId, UserUtils.getUserId())
                    mIsFirstPostChapterContent = false
                }
            } else {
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


}
