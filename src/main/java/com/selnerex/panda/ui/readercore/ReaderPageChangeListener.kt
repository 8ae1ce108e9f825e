/*
 * Receives page-loader callbacks for ReaderBookActivity and writes the results into the activity's
 * shared fields. requestChapter resolves a chapter's content id, either from cache or by
 * downloading it, and then loads the content. onChapterChange tracks visited chapters, reports
 * time spent per chapter and may buy or fetch a paid chapter. onPageChange sets is_first and
 * is_over, sends the read event, saves progress and may show the blind box dialog. Most handlers
 * return early while pageNextEnable is false. This class's own state only covers the previous page
 * shown and the onNoNext throttle.
 */
package com.selnerex.panda.ui.readercore

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.tellefen.common.network.libraries.request.BookDuanReviewRequestBean
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.common.utils.report.ALiSLS
import com.tellefen.home.reader.ai.ListenAiPlayer
import com.tellefen.model.common.BookRecordBean
import com.tellefen.model.libraries.bookdetails.ReadeBookBean
import com.tellefen.model.libraries.bookdetails.SaveParagraphBean
import com.tellefen.model.reader.SimpleChapterBean
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.config.tool.manager.MMKVUserManager
import com.selnerex.config.tool.showChineseToast
import com.selnerex.config.tool.showToast
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.basemvp.INetCommCallback
import com.selnerex.panda.ui.readercore.loader.PageLoader
import com.selnerex.panda.ui.readercore.page.TxtPage
import com.selnerex.panda.ui.readercore.utils.DisplayUtils
import com.selnerex.panda.view.ActivityUtils
import com.selnerex.reading.dialog.BlindBoxSuccessDialog2Fragment
import com.selnerex.reading.dialog.BookBlindBoxDialogFragment
import com.selnerex.widget.shadow.ShadowLayout

class ReaderPageChangeListener(private val activity: ReaderBookActivity) : PageLoader.OnPageChangeListener {
    /**
     * This bean is reused for every progress save in onPageChange, and all four of its fields are
     * overwritten before each saveReadProgress call.
     */
    private val mRecordBean: BookRecordBean = BookRecordBean()
    /**
     * Chapter index of the previously shown page. It stays -1 until onShowPage first runs, so the
     * first page shown never matches it.
     */
    private var lastChapter = -1
    /**
     * Time in ms of the last onNoNext call that was accepted; later calls within 2000 ms of it are
     * ignored.
     */
    var lastNoNextTime: Long = 0
    /**
     * Book id seen at the previous onShowPage call. It is compared so that the position lookup
     * only runs while the same book stays open.
     */
    private var lastBookId: String? = ""

    private val lastReportChapter = -1

    /**
     * Passes purchase mode 2 (whole book, per the inline note) to tobuyChapter. buyThisChapter
     * below passes 1 for a single chapter.
     */
    override fun buyAllChapter(contentId: String, chapter: Int, isVip: Boolean) = activity.tobuyChapter(
        contentId,
        chapter,
        2 /*全本*/,
        isVip
    )

    override fun buyThisChapter(contentId: String, chapter: Int, isVip: Boolean) = activity.tobuyChapter(
        contentId,
        chapter,
        1 /*单章*/,
        isVip
    )

    /**
     * Saves a paragraph comment through the presenter. Unlike PopCommentCallback, no toast is
     * shown on success, and the comment refresh uses the chapterIndex argument instead of the
     * activity's current chapter.
     */
    override fun firstCommont(bookDuanReviewRequestBean: BookDuanReviewRequestBean, chapterIndex: Int) {
        activity.mPresenter.saveParagraph(
            bookDuanReviewRequestBean,
            object : INetCommCallback<SaveParagraphBean> {
                override fun onError(errorCode: Int, message: String?) {
                    showChineseToast(message)
                }

                override fun onResponse(bean: SaveParagraphBean?) {
                    if (bean != null) {
                        if (bean.commentType == 1) {
                            // Only commentType 1 triggers a refresh. The content's commentLoadTime
                            // entry is zeroed before getChapterComment is called, the same order
                            // as in PopCommentCallback.
                            activity.commentLoadTime[bean.contentId.toString()] = 0L
                            activity.getChapterComment(bean.contentId.toString(), chapterIndex.toString() + "")
                        }
                    }
                }
            }
        )
    }

    override fun onChapterChange(pos: Int) {
        // Every chapter reached goes into chapterIdHashSet. showChapterIds instead records visits
        // in order and skips a repeat of its last entry, so visits to 3, 3, 4 give [3, 4].
        // onPageChange compares its size with mShowChapterNum.
        activity.chapterIdHashSet.add(pos)
        if (activity.showChapterIds.size == 0) {
            activity.showChapterIds.add(pos)
        } else if (activity.showChapterIds.size > 0) {
            val chapter: Int? = activity.showChapterIds[activity.showChapterIds.size - 1]
            if (chapter == null || chapter != pos) {
                activity.showChapterIds.add(pos)
            }
        }
        activity.pageLoader?.getSetLength()
        // Visit tracking above still happens while page turning is disabled; everything below is
        // skipped.
        if (!activity.pageNextEnable ) {
            return
        }
        // On the first change the start time is set to now, so chapterQsTime is 0. After that it
        // is the time in ms since the previous change, e.g. changes at 10000 and 70000 give 60000.
        if (activity.mOldChapterTime == 0L) {
            activity.mOldChapterTime = System.currentTimeMillis()
        }
        val chapterQsTime: Long = System.currentTimeMillis() - activity.mOldChapterTime
        activity.mOldChapterTime = System.currentTimeMillis()
        // The first argument is true when the new position equals the chapter already marked as
        // current.
        activity.setChapterChangeReport(activity.mCurChapterIndex == pos, chapterQsTime)
        activity.mSeekbarListenerPageCount = 0
        activity.mCurChapterIndexFlag = pos
        LogUtils.logi("PageChangeListener onChapterChange mCurChapterIndexFlag:" + activity.mCurChapterIndexFlag)
        // With a known content id, the chapter's purchase state is checked. Without one, the
        // neighbouring chapters are preloaded instead.
        if (!TextUtils.isEmpty(activity.mCurChapterId)) {
            if (!TextUtils.equals(activity.mCurrentChapterPos, activity.mCurChapterId)) {
                activity.mCurrentChapterPos = activity.mCurChapterId.orEmpty()
                LogUtils.logd("mCurrentChapterPos===========", activity.mCurrentChapterPos)
            }
            val isBuy: Int = SettingManager.getInstance().getIsBuy(activity.mBookId, activity.mCurChapterId, -1)
            val isFree: Int = SettingManager.getInstance().getIsFree(activity.mBookId, activity.mCurChapterId)
            val isVip: Boolean = SettingManager.getInstance().getSubscribeState(UserUtils.getUserId())
            activity.mCurChapterPrice = SettingManager.getInstance().getPrice(activity.mBookId, activity.mCurChapterId)
            val wallet: String? = MMKVUserManager.getInstance().getMbNum()
            // A missing wallet value counts as a balance of 0.
            val balance = if (wallet != null) wallet.toInt() else 0
            val chapterInfo: SimpleChapterBean? = SettingManager.getInstance().getSimpleChapterInfo(activity.mBookId, pos)
            if (chapterInfo != null) {
                activity.mCurReadChapterId = chapterInfo.contentId
                // The paid path runs only when the chapter info at pos matches the current content
                // id, the chapter is not free (isFree 0) and the user is a subscriber.
                if (TextUtils.equals(chapterInfo.contentId, activity.mCurChapterId)
                    && isFree == 0
                ) {
                    if (isVip) {
                        // isBuy 0 means not bought, so the chapter is bought as a single chapter
                        // when the balance covers the price and mFirstTime is false, e.g. balance
                        // 50 and price 30. Any other value, including the -1 default, marks pos as
                        // current and fetches its content.
                        if (isBuy == 0) {
                            if (balance >= activity.mCurChapterPrice && !activity.mFirstTime) {
                                val content_id: String? = activity.mCurChapterId
                                if (content_id != null ) {
                                    activity.tobuyChapter(
                                        content_id,
                                        chapterInfo.sort,
                                        1,
                                        isVip
                                    )
                                }
                            }
                        } else {
                            activity.mCurChapterIndex = pos
                            activity.mCurChapterIndexFlag = pos
                            activity.mStartRead = false
                            activity.getChapterContent(pos.toString() + "", activity.mCurChapterId, UserUtils.getUserId())
                        }
                    }
                }
                activity.is_over = 0
                // The last-chapter test comes first, so a one-chapter book gets is_first 2 here,
                // not 1.
                if (activity.mCurChapterIndexFlag == MMKVDefaultManager.getInstance().getChapterCount(activity.mBookId)) {
                    activity.is_first = 2
                } else if (activity.mCurChapterIndexFlag == 1) {
                    activity.is_first = 1
                } else {
                    activity.is_first = 0
                }
            }
        } else { //预加载
            activity.downLastAndNextContent(pos)
        }
        // mCurChapterIndex ends up as pos in both branches. The else branch also sets
        // mIsFirstRender the first time a change arrives for the chapter that is already current.
        if (activity.mCurChapterIndex != pos) {
            activity.mCurChapterIndex = pos
        } else if (!activity.mIsFirstRender) {
            activity.mCurChapterIndex = pos
            activity.mIsFirstRender = true
        }
    }

    override fun onPageCountChange(count: Int, isFirst: Boolean) {
        // Both page counts take the new chapter's count. The speech wrapper and the read-time
        // report are told that page 0 is showing.
        activity.mCurrentChapterCount = count
        activity.mSeekbarListenerPageCount = count
        LogUtils.logi("PageChangeListener onPageCountChange ： pagecount $count fromUserFlipPage:$isFirst")
        activity.speechWrapper!!.onPageChange(0, isFirst)
        if (activity.readTimeReport != null) {
            activity.readTimeReport!!.onPageChange(0, activity.mCurChapterIndex)
        }
    }

    /**
     * 标记章节状态 0为中间章节，1为首章节，2 为末尾章节
     */
    override fun onPageChange(pos: Int, isFirst: Boolean) {
        // postReadTime runs on every page change, even when page turning is disabled and the rest
        // of this method is skipped.
        activity.postReadTime()
        if (!activity.pageNextEnable) {
            return
        }
        // This is the same is_first rule as in onChapterChange, but chapter 1 is checked first, so
        // a one-chapter book gets 1 here. is_over is reset to 0 and is only set to 1 below.
        if (activity.mCurChapterIndexFlag == 1) {//首章
            activity.is_first = 1
            activity.is_over = 0
        } else if (activity.mCurChapterIndexFlag == MMKVDefaultManager.getInstance().getChapterCount(activity.mBookId)) {// 章节总数
            activity.is_first = 2
            activity.is_over = 0
        } else {
            activity.is_first = 0
            activity.is_over = 0
        }
        activity.mSeekbarListenerPageCount = activity.mCurrentChapterCount
        //上报
        if (activity.mCurrentChapterCount > 1) {
            if (pos == activity.mCurrentChapterCount - 1) {
                //判断是不是当前这一页 是不是和 总页数减一 相等
                if (activity.mCurChapterIndexFlag == 1) {
                    activity.is_first = 1
                    activity.getReadBookBean()
                    val readBookBean: ReadeBookBean? = activity.readBookBean
                    if (readBookBean != null) {
                        val currentChapterTitle: String = SettingManager.getInstance().getCurBookChapterTitle(
                            activity.mBookId, activity.mCurChapterIndexFlag
                        )
                        val currentChapterId: String = SettingManager.getInstance().getCurBookChapterId(
                            activity.mBookId, activity.mCurChapterIndex
                        )
                        // The event is sent only when a non-empty title is found and an ALiSLS
                        // instance exists. Its last argument is the time in ms since
                        // mOldChapterTime was last set in onChapterChange.
                        if (currentChapterTitle.length > 0) {
                            LogUtils.logd(
                                "----ALiSlS---bookReader--onPageChange",
                                "11111"
                            )
                            val aliSls = ALiSLS.getInstance()
                            if (aliSls != null) {
                                aliSls.bookReader(
                                    activity.mBookId, readBookBean.bookName, currentChapterId,
                                    currentChapterTitle, readBookBean.site.toString() + "",
                                    readBookBean.categoryId.toString() + "", activity.is_first.toString() + "",
                                    SettingManager.getInstance().getIsFree(activity.mBookId, activity.mCurReadChapterId).toString()
                                            + "", "1",
                                    SettingManager.getInstance().getWritingProcess(activity.mBookId).toString() + "",
                                    "0", activity.formPosition.toString() + "", (System.currentTimeMillis()
                                                - activity.mOldChapterTime).toString() + ""
                                )
                            }
                        }
                    }
                } else if (activity.mCurChapterIndexFlag == MMKVDefaultManager.getInstance().getChapterCount(activity.mBookId)) { // 有最后一章的内容就表示末尾。
                    activity.is_first = 2
                    activity.is_over = 1
                } else {
                    activity.is_first = 0
                    activity.is_over = 1
                }
            }
        }
        LogUtils.logi("PageChangeListener onPageChange ： pos $pos fromUserFlipPage:$isFirst")
        // pos is the zero-based page within mCurChapterIndex. A null page is treated as a normal
        // page, not an ad.
        val currPage: TxtPage? = activity.pageLoader!!.getPage(activity.mCurChapterIndex, pos)
        //如果当前页是广告页也不上报进度
        if (currPage == null || !currPage.isFullScreenAd()) {
            mRecordBean.bookId = activity.mBookId
            mRecordBean.chapter = activity.mCurChapterIndex
            mRecordBean.pagePos = pos
            mRecordBean.contentId = activity.mCurReadChapterId
            SettingManager.getInstance().saveReadProgress(mRecordBean)

            // For the book loaded in ListenAiPlayer, the play-from-current-page button is hidden
            // on a head page and shown otherwise, and then the page text is stored. currPage may
            // still be null when it is passed.
            if (activity.mBookId == ListenAiPlayer.getBookId()) {
                if (currPage != null && currPage.isHeadpage()) {
                    DisplayUtils.gone(activity.findViewById<ShadowLayout>(R.id.play_ai_from_current_page_sl))
                } else {
                    DisplayUtils.visible(activity.findViewById<ShadowLayout>(R.id.play_ai_from_current_page_sl))
                }
                activity.saveAiCurrentReadText(currPage)
            }
        }

        //盲盒开始
        val isFree: Int = SettingManager.getInstance().getIsFree(activity.mBookId, activity.mCurReadChapterId)
        // This uses default 0, unlike the -1 in onChapterChange, so a chapter with no stored state
        // counts as not bought.
        val isBuy: Int = SettingManager.getInstance().getIsBuy(activity.mBookId, activity.mCurReadChapterId, 0)
        // Needs a non-premium user with getUserIsUserPayed 1 and fewer than 3 showings today. It
        // must be the last page of a free or bought chapter, with at least mShowChapterNum
        // recorded visits. A value of 0 or less disables it, while 3 with showChapterIds [4, 5, 6]
        // shows the dialog.
        if (!MMKVUserManager.getInstance().isPremiumVip() &&
            MMKVUserManager.getInstance().getUserIsUserPayed() == 1 &&
            MMKVUserManager.getInstance().todayBlindBoxTimes < 3
        ) {
            if (activity.mShowChapterNum > 0 && pos == activity.mCurrentChapterCount - 1) {
                if (activity.showChapterIds.size >= activity.mShowChapterNum && (isFree == 1 || isBuy == 1)) {
                    val bookBlindBoxDialogFragment = BookBlindBoxDialogFragment()
                    val bundle: Bundle = Bundle()
                    bundle.putSerializable("blindBoxInfo", activity.mBookBlindBoxInfoResponseBean)
                    bookBlindBoxDialogFragment.setArguments(bundle)
                    // On success the result dialog is kept on the activity and the login screen is
                    // opened.
                    bookBlindBoxDialogFragment.successCallback = { mDialog: BlindBoxSuccessDialog2Fragment ->
                        activity.mBlindBoxSuccessDialog2Fragment = mDialog
                        ActivityUtils.startLoginActivity(activity, 10000011)
                    }
                    bookBlindBoxDialogFragment.show(activity.getSupportFragmentManager(), "BookBlindBoxDialogFragment")
                    // Clearing the visit list and raising today's counter means the next dialog
                    // needs a fresh run of mShowChapterNum chapter visits.
                    activity.showChapterIds.clear()
                    MMKVUserManager.getInstance().setTodayBlindBoxTimes()
                }
            }
        }
        //盲盒结束
        activity.speechWrapper!!.onPageChange(pos, isFirst)
        if (activity.readTimeReport != null) {
            activity.readTimeReport!!.onPageChange(pos, activity.mCurChapterIndex)
        }
    }

    override fun onNoNext() {
        // Calls within 2000 ms of the last accepted one return at once, so a burst of calls opens
        // the recommendation screen only once.
        if (System.currentTimeMillis() - lastNoNextTime < 2000) return
        lastNoNextTime = System.currentTimeMillis()
        showToast(activity.getString(R.string.main_book_no_nextpage_txt))
        // Marks the reading as finished on the last chapter, then opens recommendations for this
        // book with bookType 1 before calling setFinishData.
        activity.is_first = 2
        activity.is_over = 1
        activity.startActivity(Intent(activity, PrivateRecommendationActivity::class.java).putExtra("bookId", activity.mBookId).putExtra("bookType", 1))
        activity.setFinishData()
    }

    override fun onNoPrev() {
        // The toast appears only when the loader reports chapter position 1.
        if (activity.pageLoader!!.getChapterPos() == 1) showToast(activity.getString(R.string.main_book_no_lastpage_txt))
    }

    override fun onShowPage(page: TxtPage) {
        // Auto-reading resumes when its helper has been started but is not running at the moment.
        if (activity.autoReadHelper != null && !activity.autoReadHelper!!.isRunning) {
            if (activity.autoReadHelper != null && activity.autoReadHelper!!.isStarted) {
                activity.autoReadHelper!!.startAutoRead()
            }
        }

        // On a chapter change within the same book that has a stored recommend position id, the
        // previous chapter's info is looked up. The result is only logged, and only when it is
        // missing.
        if (lastChapter != page.chapterIndex) {
            if (TextUtils.equals(lastBookId, activity.mBookId)) {
                val postionId: String? = MMKVDefaultManager.getInstance().getBookRecommendPostionId(activity.mBookId)
                LogUtils.logi("统计位置postionId:$postionId")
                if (!TextUtils.isEmpty(postionId)) {
                    val chapterInfo: SimpleChapterBean? = SettingManager.getInstance().getSimpleChapterInfo(activity.mBookId, lastChapter)
                    if (chapterInfo == null) {
                        LogUtils.logi("未获取到书籍信息 lastChapter:" + lastChapter + " currentChapter:" + page.chapterIndex)
                    }
                }
            }
        }
        // These are updated after the comparison, so the next call sees this page's book and
        // chapter.
        lastBookId = activity.mBookId
        lastChapter = page.chapterIndex
        activity.getChapterCommentData(page.chapterIndex)

        LogUtils.logi("当前显示页面：$page")
        page.contentType
    }

    override fun requestChapter(pos: Int, isFrist: Boolean) {
        // Ignored while page turning is disabled.
        if (!activity.pageNextEnable ) {
            return
        }
        LogUtils.logi("PageChangeListener requestChapter 获取第" + pos + "章")
        val chapterInfo: SimpleChapterBean? = SettingManager.getInstance().getSimpleChapterInfo(activity.mBookId, pos)
        // With cached chapter info the content id is set directly. Otherwise it is downloaded
        // first, and onResponse runs the same steps. Either way, mCurChapterId, mStartRead and
        // mCurChapterIndex are set before readContentByNetOrLocal is called.
        if (chapterInfo == null) { // 请求章节信息
            activity.downloadSimpleChapter(pos,
                object : INetCommCallback<SimpleChapterBean> {
                    override fun onError(
                        errorCode: Int,
                        errDesc: String
                    ) {
                        // A download error calls handleBookError(1) only when pos is the chapter
                        // marked as current; errors for other positions are dropped.
                        if (pos == activity.mCurChapterIndexFlag) {
                            activity.handleBookError(1)
                        }
                    }

                    override fun onResponse(t: SimpleChapterBean?) {
                        // t may be null, in which case mCurChapterId becomes null.
                        activity.mCurChapterId = t?.contentId
                        LogUtils.logi("requestChapter pos:" + pos + "content_id" + activity.mCurChapterId)
                        activity.mStartRead = false
                        activity.mCurChapterIndex = pos
                        activity.readContentByNetOrLocal()
                    }
                }
            )
        } else {
            activity.mCurChapterId = chapterInfo.contentId
            LogUtils.logi("PageChangeListener requestChapter pos:" + pos + "content_id" + activity.mCurChapterId)
            activity.mStartRead = false
            activity.mCurChapterIndex = pos
            activity.readContentByNetOrLocal()
        }
    }
}
