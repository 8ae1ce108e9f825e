/*
 * Plays a book aloud chapter by chapter through a text-to-speech engine, held as one process-wide
 * instance. A chapter's text comes from a local cache via HomeAiManager or from the network
 * through chapterListener. buildPlayList splits it into paragraph items in aiPlayList and
 * playCurrentItem speaks them one at a time. Each engine onPlayFinish calls playCurrentItem again,
 * which calls moveToNextChapter once the list is used up, so playback runs on by itself. Locked
 * chapters get a single purchase-tip item plus an auto-purchase or purchase dialog, and
 * onBuyResult refetches the chapter. playState, chapterIndex, currentPlayPosition and seekOffset
 * are shared by all these paths, and listener calls are posted to the main looper.
 */
package com.tellefen.home.reader.ai

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.tellefen.common.network.Environment
import com.tellefen.common.network.SubscriberListener
import com.tellefen.common.network.libraries.BookNestHttpClient
import com.tellefen.common.network.read.ReadBookHttpClient
import com.tellefen.common.utils.AesEncryptUtils
import com.tellefen.common.utils.UserUtils
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.home.R
import com.tellefen.home.reader.AudioBookTimerUtil
import com.tellefen.home.reader.HomeAiManager
import com.tellefen.home.reader.dialog.PurchaseSectionDialogFragment
import com.tellefen.model.common.BookRecordBean
import com.tellefen.model.libraries.bookdetails.ChapterByListSuccessBean
import com.tellefen.model.reader.CurrentAiPlayBean
import com.tellefen.model.reader.EventCatalogSubscription
import com.tellefen.model.reader.SimpleChapterBean
import com.tellefen.model.reader.UploadAiBook
import com.jdai.tts.JDLogProxy
import com.jdai.tts.TTSParam
import com.selnerex.config.dialog.SelectDialogFragment
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.NetUtils
import com.selnerex.config.tool.ToastUtils1
import app.reader.listener.ChapterLoadListener
import com.jdai.tts.TTSEngine
import com.jdai.tts.TTSEngineListener
import com.jdai.tts.TTSErrorCode
import com.jdai.tts.TTSMode
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * AI听书语音播放工具类
 */
class SpeechAiUtils(private val context: Context) {

    /**
     * Lazy singleton with double-checked locking on the companion. The Context given on the first
     * call is kept for the life of the process, which is why the static-field lint warning is
     * suppressed.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: SpeechAiUtils? = null

        /**
         * Later calls return the existing instance and ignore their context argument.
         */
        fun getInstance(context: Context): SpeechAiUtils {
            return instance ?: synchronized(this) {
                instance ?: SpeechAiUtils(context).also { instance = it }
            }
        }
    }

    /**
     * SEND means text was handed to the engine but onPlayStart has not yet arrived. SETTING is
     * entered only from PAUSE by setSpeed or setTimbre. onPlayFinish advances to the next item
     * only in PLAY, so IDLE is what stops the playback loop.
     */
    enum class PlayState { IDLE, SEND, PLAY, PAUSE, SETTING }

    /**
     * Held weakly so the singleton does not keep an activity alive. Dialogs are skipped once it
     * has been cleared.
     */
    var activityRef: WeakReference<FragmentActivity>? = null

    /**
     * Index into aiPlayList of the item being spoken. seekOffset can push it past the end, and
     * playCurrentItem treats that as the end of the chapter.
     */
    var currentPlayPosition = 0
    /**
     * Relative step that playCurrentItem applies to the item flagged isCurrentPlay. It is reset to
     * 1 after each item, so finishing an item moves forward by one; -1 would replay the previous
     * item. Zero keeps currentPlayPosition as it is.
     */
    private var seekOffset = 0

    var bookId: String? = null

    var bookImage: String? = null

    var sourceId: String? = null
    /**
     * Zero-based index into chapterList. The chapter caches (getSimpleChapterInfo, getCachedChunk)
     * and the server's sort value are one-based, hence the +1 and -1 conversions throughout.
     */
    var chapterIndex: Int = 0
    var chapterList: MutableList<ChapterByListSuccessBean> = mutableListOf()
        set(value) {
            field = value
            // Assigning a list loads the chapter at the current chapterIndex, or only re-announces
            // its title when already playing. chapterIndex should therefore be set before the
            // list.
            moveToNextChapter(true, false)
        }

    /**
     * Filled lazily by getBookRecord and cleared only in release.
     */
    private var bookRecord: BookRecordBean? = null
    /**
     * Either the current chapter's non-empty paragraphs in text order, or a single isBuyTips item
     * for a chapter that is not yet bought.
     */
    val aiPlayList = mutableListOf<CurrentAiPlayBean>()

    var playState: PlayState = PlayState.IDLE
        private set
    private val ttsEngine = TTSEngine(context, TTSMode.ONLINE)
    private val ttsParam = TTSParam()
    private var uploadBook: UploadAiBook? = null
    private var listener: ChapterLoadListener? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Start of the current listening span. Spans are folded into listenedMillis by pause and
     * uploadListenTime.
     */
    var startTime: Long = System.currentTimeMillis()

    private var listenedMillis: Long = 0L

    /**
     * Engine callbacks set playState directly in the callback and post listener notifications to
     * mainHandler.
     */
    private val ttsListener: TTSListener = object : TTSListener() {
        override fun onPlayStart(sessionId: String?) {
            playState = PlayState.PLAY
            mainHandler.post { listener?.onPlayStart() }
        }

        override fun onPlayResume(sessionId: String?) {
            playState = PlayState.PLAY
            mainHandler.post { listener?.onPlayResume() }
            // A fresh span starts on resume; the previous span was already added to listenedMillis
            // by pause().
            startTime = System.currentTimeMillis()
            LogUtils.logd("onPlayResume-StartTime=$startTime")
        }

        override fun onPlayPause(sessionId: String?) {
            playState = PlayState.PAUSE
            mainHandler.post { listener?.onPlayPause() }
        }

        override fun onPlayProgressChanged(sessionId: String?, progress: Double) {
            mainHandler.post { listener?.onProgress(progress) }

        }

        // Errors for empty text or no received data are turned into a normal completion. If the
        // state was not PLAY, an onPlayStart is emitted first so the UI always sees a start before
        // onComplete. The nested posts run after this block finishes.
        override fun onError(sessionId: String?, errorCode: TTSErrorCode?) {
            mainHandler.post {
                //判断异常状态，return,等待重新加载单章再播放完成状态
                if (errorCode == TTSErrorCode.ERR_TEXTEMPTY_NO || errorCode == TTSErrorCode.ERR_NO_Data_Recv) {
                    if (playState != PlayState.PLAY) {
                        playState = PlayState.PLAY
                        mainHandler.post { listener?.onPlayStart() }
                    }
                    playState = PlayState.IDLE
                    mainHandler.post { listener?.onComplete() }
                    return@post
                } else {
                    playState = PlayState.IDLE
                    listener?.onError(errorCode?.code ?: -2, errorCode?.toString())
                }
            }
        }

        // Reaching PLAY here means an item ended naturally or stopSpeaking(false) asked for a
        // restart. playCurrentItem then applies seekOffset, 1 by default, to pick the next item.
        override fun onPlayFinish(sessionId: String?) {
            if (playState == PlayState.PLAY) {
                playCurrentItem()
            } else {
                //防止stopSpeaking后，onEnd强制播放
                playState = PlayState.IDLE
            }
        }
    }

    init {
        // Engine logging is turned off, except at error level as passed here, before any other
        // setup.
        JDLogProxy.setEnable(false, Log.ERROR)
        ttsParam.setOpts("appKey", context.getString(R.string.jd_ai_app_key))
        ttsParam.setOpts("appSecret", context.getString(R.string.jd_ai_secret_key))
        ttsParam.setOpts("serverURL", context.getString(R.string.jd_ai_service_url))
        ttsParam.setOpts("CustomerType", "0")
        ttsParam.setOpts("tte", "1")
        ttsParam.setOpts("aue", "1")
        ttsParam.setOpts(
            "sr", "16000"
        ) //服务器采样率，单位：hz
        ttsParam.setOpts("streamMode", "1") //流式合成
        ttsParam.setOpts(
            "vol", "2"
        ) //服务器的基准音量
        ttsParam.setOpts("tt", "0") //基准音调
        ttsParam.setOpts("connectTimeout", "4000") //连接超时时间
        ttsParam.setOpts("readTimeout", "8000") //读取超时时间
        ttsParam.setOpts("playCacheNum", "3")
        ttsParam.setOpts("httpProtocols", "http1")
        // setParam is called again in setSpeed and setTimbre after a single entry changes, so these
        // values last for the instance's lifetime.
        ttsEngine.setParam(ttsParam)
        ttsEngine.setTTSEngineListener(ttsListener)
    }

    /**
     * Returns null when the list is empty or chapterIndex has run past the end, for example after
     * moveToNextChapter stepped beyond the last chapter.
     */
    fun getCurrentChapterId(): String? {
        return if (chapterList.isNotEmpty() && chapterIndex < chapterList.size) {
            chapterList[chapterIndex].contentId
        } else null
    }

    /**
     * Progress is read from SettingManager once; a later change of bookId still returns the cached
     * record until release clears it.
     */
    fun getBookRecord(): BookRecordBean? {
        if (bookRecord != null) return bookRecord
        bookRecord = SettingManager.getInstance().getCurReadProgress(bookId)
        return bookRecord
    }

    /**
     * With force false it uploads time, steps chapterIndex forward and loads that chapter. With
     * force true it keeps the index: while playing it only re-posts the title, otherwise it loads
     * the current chapter. Example: with 10 chapters and chapterIndex 9, a normal call moves to
     * 10, the second bound check fails and showNoNextChapter runs.
     */
    fun moveToNextChapter(force: Boolean = false, isInBuy: Boolean = false) {
        if (chapterIndex < chapterList.size) {
            if (!force) {
                uploadListenTime()
                chapterIndex++
            } else if (playState == PlayState.PLAY) {
                mainHandler.post {
                    val title = chapterList[chapterIndex].title
                    listener?.onContentLoaded(
                        title, chapterIndex > 0, chapterIndex < chapterList.size - 1
                    )
                }
                return
            }

            if (chapterIndex < chapterList.size) {
                val chapter = chapterIndex
                val chapterId = chapterList[chapter].contentId
                if (isInBuy || force) loadChapter(bookId, chapter, chapterId, false, 1)
                else loadChapter(bookId, chapter, chapterId, false, 0)
            } else {
                showNoNextChapter()
            }
        } else {
            showNoNextChapter()
        }
    }


    /**
     * An empty chapterList does nothing. At the first chapter, playback stops with onComplete and
     * a toast.
     */
    fun playPreviousChapter() {
        if (chapterList.size > 0) {
            if (chapterIndex > 0) {
                uploadListenTime()
                chapterIndex--
                loadChapter(
                    bookId, chapterIndex, chapterList[chapterIndex].contentId, false, -1
                )
            } else {
                playState = PlayState.IDLE
                mainHandler.post { listener?.onComplete() }
                ToastUtils1.showShort(context.getString(R.string.no_last_chapter_text))
            }
        }
    }

    /**
     * An out-of-range index only shows a toast and leaves chapterIndex and playback unchanged.
     */
    fun jumpToChapter(index: Int, isAutoOrder: Boolean) {
        if (index > -1 && index < chapterList.size) {
            uploadListenTime()
            chapterIndex = index
            loadChapter(bookId, chapterIndex, chapterList[chapterIndex].contentId, isAutoOrder, 2)
        } else {
            ToastUtils1.showShort(context.getString(R.string.chapter_discrepancy_text))
        }
    }

    // 获取上报所需lastplayflag字段

    fun getLastPlayFlag(): String {
        // Example: with 5 items and currentPlayPosition 4 it returns "1". Any other position, or
        // an empty list, gives "0". reportPlayProgress converts this with toInt.
        if (aiPlayList.isNotEmpty()) {
            if ((aiPlayList.size - 1) == currentPlayPosition) {
                return "1"
            }
        }
        return "0"
    }

    //主动加入书架
    fun addToShelf() {
        val activity = activityRef?.get()
        // The result is ignored by the empty callbacks. The book id comes from ListenAiPlayer, not
        // this instance's bookId, and the activity may be null here.
        BookNestHttpClient.getInstance()
            .addBookCase(activity, null, object : SubscriberListener<Any?> {
                override fun onSuccessful(
                    requestBody: Any?, requestType: Int, extras: Map<String, String>?
                ) {
                }

                override fun onFail(
                    message: String?, requestType: Int, extras: Map<String, String>?
                ) {
                }
            }, Environment.HTTP_GET_ADD_BOOK_CASE, ListenAiPlayer.getBookId())
    }

    /**
     * Stops the playback loop, notifies completion and shows the end-of-book toast.
     */
    fun showNoNextChapter() {
        playState = PlayState.IDLE
        mainHandler.post { listener?.onComplete() }
        ToastUtils1.showShort(context.getString(R.string.no_next_chapter_text))
    }

    fun reportPlayProgress() {
        // Sends the current chapter id, the last-item flag and playStartIndex, which is -1 unless
        // set from outside.
        HomeAiManager.notifyServerReadChapter(
            bookId,
            getCurrentChapterId(),
            getLastPlayFlag().toInt(),
            playStartIndex
        )
    }

    /**
     * While playing, the stop keeps the state at PLAY, so the engine's following onPlayFinish runs
     * playCurrentItem with the new offset. While idle it plays at once. In PAUSE, SEND or SETTING
     * the offset is only stored until the next playCurrentItem.
     */
    fun setSeekOffset(offset: Int) {
        seekOffset = offset
        when (playState) {
            PlayState.PLAY -> stopSpeaking(false)
            PlayState.IDLE -> playCurrentItem()
            else -> {

            }
        }
    }

    fun clearListener() {
        listener = null
    }

    fun resume() {
        try {
            // SEND is included so a resume issued before onPlayStart arrives still takes effect.
            // The state is set to PLAY before the engine call, and an engine exception drops it to
            // IDLE.
            if (playState == PlayState.PAUSE || playState == PlayState.PLAY || playState == PlayState.SEND) {
                playState = PlayState.PLAY
                ttsEngine.resume()
            }
        } catch (e: Exception) {
            playState = PlayState.IDLE
        }
    }

    fun pause() {
        try {
            // Closes the current span into listenedMillis; resume starts a new one.
            if (playState != PlayState.IDLE) {
                playState = PlayState.PAUSE
                ttsEngine.pause()
                listenedMillis += System.currentTimeMillis() - startTime
                LogUtils.logd("pause-oldTime=$listenedMillis")
            }
        } catch (e: Exception) {
            playState = PlayState.IDLE
        }
    }

    fun setListener(mlistener: ChapterLoadListener) {
        listener = mlistener
        // A listener attached mid-playback gets the current item at once. The two flags tell it
        // whether a previous or next item exists.
        if (playState == PlayState.PLAY && aiPlayList.size > 0) {
            listener?.onContentUpdated(
                aiPlayList[currentPlayPosition].content,
                currentPlayPosition > 0,
                currentPlayPosition < aiPlayList.size - 1
            )
        }
    }

    fun setUploadBook(upLoadBook: UploadAiBook?) {
        // Starts a fresh listening session: the timer restarts and the accumulated time is zeroed.
        uploadBook = upLoadBook
        startTime = System.currentTimeMillis()
        listenedMillis = 0L
    }

    fun setSpeed(speed: String) {
        // A paused engine is marked SETTING. The whole param set, including the fixed init values,
        // is reapplied with the new speed.
        if (playState == PlayState.PAUSE) playState = PlayState.SETTING
        ttsParam.setOpts("sp", speed)
        ttsEngine.setParam(ttsParam)
    }

    fun setTimbre(timbre: String) {
        if (playState == PlayState.PAUSE) playState = PlayState.SETTING
        ttsParam.setOpts("tim", timbre)
        ttsEngine.setParam(ttsParam)
    }

    fun showCreditDialog() {
        // Does nothing without a live activity. On confirm it logs the recharge click, then opens
        // the wallet route if the user is logged in and the login flow otherwise; dismissing does
        // nothing.
        val activity = activityRef?.get() ?: return
        val dialog = SelectDialogFragment()
        val bundle = Bundle()
        bundle.putString("content", activity.getString(R.string.credit_is_running_low_hint_text))
        bundle.putString("confirm", activity.getString(R.string.finishball_finish_currency_dismiss))
        dialog.arguments = bundle
        dialog.select = {
            if (it) {
                ApplogReportUtils.instance.modularClick(
                    ApplogReportUtils.RECHARGE_BUTTON,
                    ApplogReportUtils.READER_YM,
                    sourceCard = ApplogReportUtils.YUEBUZU_TC
                )
                if (UserUtils.isLogin()) {
                    ARouter.getInstance().build("/payment/MyWallet").with(Bundle().apply {
                        putString("from_page", ApplogReportUtils.TINGSHU_YM)
                        putString("from_card", ApplogReportUtils.YUEBUZU_TC)
                    }).navigation()
                } else startFlashOrSimpleLogin(activity, "", 1000009)
            }
        }
        dialog.show(activity.supportFragmentManager, "activityDialog")
    }


    fun speak(text: String) {
        // With no network nothing is sent to the engine; IDLE and error -9999 are applied together
        // on the main thread.
        if (!NetUtils.isNetworkAvailable(context)) {
            mainHandler.post {
                playState = PlayState.IDLE
                listener?.onError(-9999, context.getString(R.string.listen_book_net_error_tips))
            }
            return
        }
        ttsEngine.speak(text)
        // The state stays SEND until the engine's onPlayStart sets PLAY, so the UI may receive
        // onPlayStart both from here and from the engine.
        playState = PlayState.SEND
        mainHandler.post { listener?.onPlayStart() }
    }

    fun stopSpeaking(isExit: Boolean = false) {
        try {
            // isExit decides what the following onPlayFinish does: IDLE swallows it, PLAY makes it
            // continue via playCurrentItem.
            playState = if (isExit) PlayState.IDLE else PlayState.PLAY
            ttsEngine.stop()
        } catch (e: Exception) {
            playState = PlayState.IDLE
        }
    }


    /**
     * One step of the playback loop. Handle an empty list or the purchase tip, apply seekOffset,
     * finish the chapter if the position has run past the end, otherwise speak the item, flag it
     * and push it to the listener.
     */
    fun playCurrentItem() {
        if (aiPlayList.size == 0) {
            playState = PlayState.IDLE
            mainHandler.post { listener?.onComplete() }
            return
        }
        // The tip is spoken once. When it finishes, repeatCount is 1, so playback stops here and
        // the counter is reset so that a later call plays the tip again.
        if (aiPlayList.isNotEmpty() && aiPlayList[0].isBuyTips) {
            if (aiPlayList[0].repeatCount > 0) {
                playState = PlayState.IDLE
                mainHandler.post { listener?.onComplete() }
                aiPlayList[0].repeatCount = 0
                return
            }
            seekOffset = 0
            aiPlayList[0].repeatCount = 1
            currentPlayPosition = 0
            // chapterIndex + 1 converts to the one-based sort used by the chapter cache.
            val chapter = SettingManager.getInstance().getSimpleChapterInfo(bookId, chapterIndex + 1)
            // When auto-purchase applies, the purchase request has been sent and neither the tip
            // nor the dialog is played or shown.
            if (showPurchaseIfNeeded(chapter)) return

            val id = bookId
            val chapterTemp = chapterIndex + 1
            // The dialog needs a live activity and a non-null bookId. Execution then falls through
            // and speaks the tip from position 0, because seekOffset was zeroed.
            activityRef?.get()?.let { activity ->
                id?.let {
                    PurchaseSectionDialogFragment.show(
                        activity, it, chapterTemp, PurchaseChoiceCallback(id, this)
                    )
                }
            }
        }

        if (seekOffset != 0) {
            // Example: item 3 flagged and seekOffset 1 gives position 4; seekOffset -2 gives 1.
            // Flags are cleared. Freshly built items are unflagged, so a new list keeps its
            // currentPlayPosition.
            aiPlayList.forEachIndexed { index, item ->
                if (item.isCurrentPlay == true) {
                    item.isCurrentPlay = false
                    currentPlayPosition = index + seekOffset
                }
            }
        }

        // Example: with 5 items, position 5 means the chapter has ended.
        if (currentPlayPosition > aiPlayList.size - 1) {
            playState = PlayState.IDLE
            mainHandler.post { listener?.onComplete() }
            // An active sleep timer records the finished chapter. If the timer reports it is
            // finished, it is closed and playback stops without moving on.
            val option = AudioBookTimerUtil.instance.getCurrentOption()
            if (option != AudioBookTimerUtil.TimerOption.CLOSE) {
                if (chapterIndex > -1 && chapterIndex < chapterList.size) AudioBookTimerUtil.instance
                    .getCurrentOption().recordChapter(chapterList[chapterIndex].contentId)
                if (AudioBookTimerUtil.instance.getCurrentOption().isFinished(null)) {
                    AudioBookTimerUtil.instance.setCurrentOption(AudioBookTimerUtil.TimerOption.CLOSE)
                    return
                }
            }
            moveToNextChapter(false)
            return
        }
        // Example: position 0 with seekOffset -1 becomes -1 and is clamped, so the first item
        // replays.
        if (currentPlayPosition < 0) {
            currentPlayPosition = 0
        }
        if (aiPlayList.isNotEmpty() && currentPlayPosition < aiPlayList.size) {
            speak(aiPlayList[currentPlayPosition].content)
            aiPlayList[currentPlayPosition].isCurrentPlay = true
        }
        // From now on the next onPlayFinish steps one item forward unless setSeekOffset changes
        // it.
        seekOffset = 1
        mainHandler.post {
            if (aiPlayList.size > 0 && currentPlayPosition < aiPlayList.size) {
                listener?.onContentUpdated(
                    aiPlayList[currentPlayPosition].content,
                    currentPlayPosition > 0,
                    currentPlayPosition < aiPlayList.size - 1
                )
            }
        }
    }

    fun showPurchaseIfNeeded(chapter: SimpleChapterBean?): Boolean {
        // The price falls back to -1 when the chapter info is missing. Example: subscribed, price
        // 30 and balance 50 returns true and requests a single-chapter purchase. Member type 2
        // returns true regardless of price.
        val price = chapter?.let { SettingManager.getInstance().getPrice(bookId, chapter.contentId) } ?: -1
        val coinBalance = SettingManager.getInstance().coinBalance
        val isSubscribed = SettingManager.getInstance()
            .getSubscribeState(UserUtils.getUserId())
        if (AccountBean.memberType == 2 || (isSubscribed && price <= coinBalance)) {
            chapter?.let { requestAudioChunk(it.contentId, it.sort, 1, isSubscribed) }
            return true
        }
        return false
    }

    fun requestAudioChunk(chapterId: String, sort: Int, buyType: Int, isSubscribed: Boolean) {
        // Does nothing when bookId is null. buyType 1 buys one chapter and 2 buys all, as
        // PurchaseChoiceCallback passes them; the reply goes to onBuyResult.
        bookId?.let {
            HomeAiManager.buyChapter(
                it, chapterId, sort, buyType, isSubscribed
            ) { result, code ->
                onBuyResult(result, buyType, sort, code, chapterId, isSubscribed)
            }
        }
    }

    /**
     * 构建AI播放列表，并启动播放
     * @param content 章节内容
     */
    fun buildPlayList(content: String?, isFromNext: Boolean, offset: Int, chapterId: Int) {
        // The chapterId argument is the one-based sort. The list and position are reset before
        // anything else, so even an early return leaves an empty list.
        startTime = System.currentTimeMillis()
        aiPlayList.clear()
        currentPlayPosition = 0
        val chapter = SettingManager.getInstance().getSimpleChapterInfo(bookId, chapterId)
        // A chapter missing from the cache counts as free.
        var isFree = 1
        var isBuy = 0
        if (chapter != null) {
            isFree = SettingManager.getInstance().getIsFree(bookId, chapter.contentId)
            isBuy = SettingManager.getInstance().getIsBuy(bookId, chapter.contentId, -1)
        }
        if (isFree == 0 && isBuy == 0) {
            // If auto-purchase starts, the method returns with an empty list and onBuyResult's
            // refetch rebuilds it later.
            if (showPurchaseIfNeeded(chapter)) return
            val bean = CurrentAiPlayBean()
            bean.content =
                ActivityMgr.getContext().resources.getString(R.string.listen_book_pay_money_tips)
            bean.isCurrentPlay = false
            bean.isBuyTips = true
            bean.position = 0
            aiPlayList.add(bean)
        } else {
            // A saved resume marker is cut to its first 5 characters, or to all but its last
            // character when it has 5 or fewer. For example "Hello world" becomes "Hello" and
            // "abc" becomes "ab". It is then cleared, so it affects only this build.
            var tail: CharSequence? = SettingManager.getInstance().aiCurrnetReadText
            if (tail != null && tail.isNotEmpty()) {
                tail =
                    if (tail.length > 5) tail.subSequence(0, 5).toString() else tail.subSequence(
                        0, tail.length - 1
                    ).toString()
                SettingManager.getInstance().saveAiCurrnetReadText("")
            }
            // Double CRLF, CRLF, lone LF and tab each become an '&' separator; empty pieces from
            // runs of breaks are dropped later.
            val m1: Matcher = Pattern.compile("\r\n\r\n").matcher(content)
            val s1: String = m1.replaceAll("&")
            val m2: Matcher = Pattern.compile("\r\n").matcher(s1)
            val s2: String = m2.replaceAll("&")
            val m3: Matcher = Pattern.compile("\n").matcher(s2)
            val s3: String = m3.replaceAll("&")
            val m4: Matcher = Pattern.compile("\t").matcher(s3)
            val s4: String = m4.replaceAll("&")
            // Text with no break at all yields no items, so the method returns before posting the
            // title or starting playback.
            if (!s4.contains("&")) return
            val tempList = s4.split("&")
            tempList.forEachIndexed { index, str ->
                val tempContent = str.replace("\\s".toRegex(), "")
                if (tempContent.isNotEmpty()) {
                    val bean = CurrentAiPlayBean()
                    bean.content = tempContent
                    bean.isCurrentPlay = false
                    bean.position = index
                    aiPlayList.add(bean)
                    // The match is tested against the untrimmed piece. Each match overwrites
                    // currentPlayPosition, so the last matching paragraph wins.
                    if (tail != null && tail.isNotEmpty() && str.contains(
                            tail.toString(), ignoreCase = true
                        )
                    ) {
                        currentPlayPosition = aiPlayList.size - 1
                    }
                }
            }
        }
        mainHandler.post {
            if (chapterList.size > 0) {
                if (chapterIndex < chapterList.size) {
                    val title = chapterList[chapterIndex].title
                    listener?.onContentLoaded(
                        title, chapterIndex > 0, chapterIndex < chapterList.size - 1
                    )
                }
            }
        }
        // While playing, stopping with PLAY lets the engine's onPlayFinish start the new list;
        // otherwise playback starts here directly.
        if (playState == PlayState.PLAY) stopSpeaking(false)
        else playCurrentItem()
    }

    /**
     * Both choices act on the chapter at the current chapterIndex and do nothing when that index
     * is out of range.
     */
    private class PurchaseChoiceCallback(
        private val bookId: String, private val utils: SpeechAiUtils
    ) : PurchaseSectionDialogFragment.PurchaseCallback {

        override fun buyThisChapter(isSubscribed: Boolean) {
            if (utils.chapterList.isNotEmpty() && utils.chapterIndex < utils.chapterList.size) {
                val chapter = utils.chapterList[utils.chapterIndex]
                utils.requestAudioChunk(chapter.contentId, chapter.sort, 1, isSubscribed)
            }
        }

        override fun buyAllChapter(isSubscribed: Boolean) {
            if (utils.chapterList.isNotEmpty() && utils.chapterIndex < utils.chapterList.size) {
                val chapter = utils.chapterList[utils.chapterIndex]
                utils.requestAudioChunk(chapter.contentId, chapter.sort, 2, isSubscribed)
            }
        }

    }

    /**
     * Empty implementations of every engine callback, so ttsListener overrides only the ones it
     * needs.
     */
    open class TTSListener : TTSEngineListener {
        override fun onTry(sessionId: String?, errorCode: TTSErrorCode?) {
        }

        override fun onError(sessionId: String?, errorCode: TTSErrorCode?) {
        }

        override fun onPlayStart(sessionId: String?) {
        }

        override fun onPlayFinish(sessionId: String?) {
        }

        override fun onSynthesizeFirstPackage(sessionId: String?) {
        }

        override fun onPlayResume(sessionId: String?) {
        }

        override fun onSynthesizeStart(sessionId: String?) {
        }

        override fun onPlayPause(sessionId: String?) {
        }

        override fun onPlayProgressChanged(sessionId: String?, progress: Double) {
        }

        override fun onSynthesizeDataArrived(
            sessionId: String?, audioData: ByteArray?, len: Int, progress: Double, str: String?
        ) {
        }

        override fun onSynthesizeFinish(sessionId: String?) {
        }
    }

    fun release() {
        // Time and progress are reported first, because both read chapterList, chapterIndex and
        // aiPlayList, which are cleared below.
        uploadListenTime()
        reportPlayProgress()
        currentPlayPosition = 0
        aiPlayList.clear()
        // Clearing in place does not go through the chapterList setter, so no chapter load is
        // triggered.
        chapterList.clear()
        bookId = ""
        bookImage = ""
        sourceId = ""
        bookRecord = null
        // isExit true sets IDLE, so a late onPlayFinish does not restart playback. The singleton
        // instance itself stays alive.
        stopSpeaking(true)
        clearListener()
        LogUtils.logd("ALiSLSdestroy")
    }

    fun hasNextChapter(): Boolean {
        // An empty list gives false because chapterIndex is compared against -1.
        return chapterIndex < (chapterList.size - 1)
    }

    fun hasPreviousChapter(): Boolean {
        return chapterIndex > 0
    }

    private fun onBuyResult(
        response: String?,
        buyType: Int,
        sort: Int,
        code: Int?,
        chapterId: String,
        hasPurchased: Boolean
    ) {
        // Code 1 is a subscription purchase: add the book to the shelf if needed, store the
        // subscription flag, mark the chapter bought and broadcast the catalog event. Code 2 only
        // marks the chapter bought. Any other code, including null, shows the low-balance dialog.
        when (code) {
            1//订阅章节或订阅全本
            -> {
                if (!SettingManager.getInstance().isInShelf(ListenAiPlayer.getBookId())) {
                    addToShelf()
                }
                LogUtils.logd(
                    "----readerbuy_resport",
                    "type=${if (buyType == 1) "订阅章节" else "订阅全本"}"
                )
                // hasPurchased is the isSubscribed value carried through requestAudioChunk.
                SettingManager.getInstance().saveSubscribeState(UserUtils.getUserId(), hasPurchased)
                // Converts the one-based sort back to a zero-based index, for example sort 12
                // becomes chapterIndex 11.
                chapterIndex = sort - 1
                val chapter = SettingManager.getInstance().getSimpleChapterInfo(bookId, sort)
                if (chapter != null) chapter.isBuy = 1
                SettingManager.getInstance().saveSimpleChapterInfoByMMKV(bookId, sort, chapter)
                SettingManager.getInstance().setIsBuy(bookId, chapterId, 1)
                EventBus.getDefault().post(EventCatalogSubscription().also {
                    it.chapterIndex = sort
                    it.type = buyType
                    it.source = 1
                })

                chapterList[chapterIndex].isBuy = 1
                // The refetched text arrives in chapterListener, which caches it and rebuilds the
                // play list.
                fetchChapterContentFromNet(
                    bookId, chapterId
                )
            }

            2
            -> {
                chapterIndex = sort - 1
                val chapter = SettingManager.getInstance().getSimpleChapterInfo(bookId, sort)
                if (chapter != null) chapter.isBuy = 1
                SettingManager.getInstance().setIsBuy(bookId, chapterId, 1)
                SettingManager.getInstance().saveSimpleChapterInfoByMMKV(bookId, sort, chapter)
                chapterList[chapterIndex].isBuy = 1
                fetchChapterContentFromNet(
                    bookId, chapterId
                )
            }

            else
            -> {
                showCreditDialog()// 显示余额不足弹窗
            }
        }
    }

    /**
     * pageIndex is the one-based chapter sort.
     */
    fun getCachedChunk(bookId: String?, pageIndex: Int): String? {
        return HomeAiManager.getChapterContent(bookId, pageIndex)
    }

    /**
     * 加载指定章节内容，播放
     */
    fun loadChapter(
        bookId: String?,
        pageIndex: Int = 1,
        chapterId: String,
        isFromNext: Boolean = false,
        clickType: Int = 0
    ) {
        if (!NetUtils.isNetworkAvailable(context)) {
            mainHandler.post {
                playState = PlayState.IDLE
                listener?.onError(-9999, context.getString(R.string.abnormal_network_connection_text))
            }
        }
        // pageIndex is zero-based here. Both the cached text and the cached chapter info are
        // needed to play from cache. Otherwise the fetch is posted to the main thread with
        // seekOffset sent as clickType.
        val chapter = SettingManager.getInstance().getSimpleChapterInfo(bookId, pageIndex + 1)
        if (TextUtils.isEmpty(getCachedChunk(bookId, pageIndex + 1)) || chapter == null) {
            mainHandler.post {
                fetchChapterContentFromNet(bookId, chapterId, seekOffset)
            }
        } else getCachedChunk(bookId, pageIndex + 1)?.let {
            buildPlayList(
                it, isFromNext, seekOffset, pageIndex + 1
            )
        }

        // The saved progress points at the one-based chapter with pagePos 0, and is written before
        // the content has arrived.
        getBookRecord()?.chapter = pageIndex + 1
        getBookRecord()?.pagePos = 0
        SettingManager.getInstance().saveReadProgress(getBookRecord())
        mainHandler.post {

        }
        // Tells the sleep timer a new chapter has started, whether its text came from cache or is
        // still being fetched.
        AudioBookTimerUtil.instance.onChapterStart(chapterId)
    }

    private val chapterListener: SubscriberListener<String?> =
        object : SubscriberListener<String?> {
            override fun onSuccessful(
                requestBody: String?, requestType: Int, data: Map<String, String>?
            ) {
                LogUtils.logd("tts@@@", "反回状态$requestType")
                // The response is decrypted into a chapter bean. A null bean changes nothing.
                val bean = AesEncryptUtils.getChapterBean(requestBody)
                val clickType = data?.get("clickNext")
                if (bean != null) {
                    SettingManager.getInstance().setIsFree(
                        bookId, bean.contentId, bean.isFree
                    )
                    SettingManager.getInstance().setIsBuy(bookId, bean.contentId, bean.isBuy)
                    SettingManager.getInstance().setTotalPrice(
                        bookId, bean.contentId, bean.bookPrice
                    )
                    SettingManager.getInstance().setPrice(bookId, bean.contentId, bean.price)
                    // Coin and other balances are overwritten with the server's values;
                    // showPurchaseIfNeeded reads coinBalance from here.
                    SettingManager.getInstance().coinBalance = bean.coinBalance
                    SettingManager.getInstance().archBalance = bean.archBalance
                    val bookInfo = bean.bookInfo
                    SettingManager.getInstance().setAuthorId(bookId, bookInfo?.userId)
                    SettingManager.getInstance().setWritingProcess(
                        bean.bookId.toString(), bookInfo?.writingProcess == 0
                    )
                    MMKVDefaultManager.getInstance().setBookAttribute(
                        bookInfo?.bookId, bookInfo?.writingProcess.toString(), bean.cpContentId.toString()
                    )
                    val pageIndex = bean.sort//当前章节
                    LogUtils.loge("pageIndex=$pageIndex")
                    // The chapter's own id and price go with it: the paywall checks read them back.
                    SettingManager.getInstance().saveSimpleChapterInfoByMMKV(
                        bookId, pageIndex, bean, SimpleChapterBean().also {
                            it.contentId = bean.contentId
                            it.price = bean.price
                        }
                    )
                    var result: String? = bean.content
                    bookId?.let {
                        // buildPlayList uses result as it stands once saveChapter returns, so only
                        // a callback run during that call changes the played text.
                        HomeAiManager.saveChapter(it, result, pageIndex) {
                            result = it
                        }
                    }
                    // The play list is rebuilt only when the request extras carry clickNext.
                    if (clickType != null) buildPlayList(
                        result, false, clickType.toInt(), pageIndex
                    )
                }
            }

            override fun onFail(errorMessage: String?, errorCode: Int, data: Map<String, String>?) {
                // A failed request only shows a toast; playState and the play list are left as
                // they are.
                LogUtils.logd("tts@@@", "失败反回状态$errorCode")
                ToastUtils1.showShort(R.string.listen_book_net_error_tips)
            }
        }

    fun fetchChapterContentFromNet(bookId: String?, chapterId: String?, clickType: Int = 0) {
        // Offline, no request is made; the toast is the only feedback.
        if (!NetUtils.isNetworkAvailable(context)) {
            ToastUtils1.showShort(R.string.listen_book_net_error_tips)
            return
        }
        ReadBookHttpClient.getInstance()
            .getChapterContent(context, chapterListener, bookId, chapterId, clickType)
    }

    fun uploadListenTime() {
        // Skipped without an upload book or with no valid current chapter.
        if (uploadBook == null) return
        if (chapterList.size == 0 || chapterIndex >= chapterList.size) return
        // Time spent on the purchase tip is discarded rather than counted.
        if (aiPlayList.isNotEmpty() && aiPlayList[0].isBuyTips) {
            listenedMillis = 0L
            startTime = System.currentTimeMillis()
            return
        }
        // While paused, the span since startTime was already added by pause(), so it is not added
        // again.
        if (playState != PlayState.PAUSE) {
            listenedMillis += System.currentTimeMillis() - startTime
            LogUtils.logd("uploadAi-StartTime=$startTime")
            LogUtils.logd("uploadAi-System.currentTimeMillis()=${System.currentTimeMillis()}")
            LogUtils.logd("uploadAi-oldTime=$listenedMillis")
        }
        // Both counters are reset so the next chapter starts a fresh span.
        listenedMillis = 0L
        startTime = System.currentTimeMillis()
    }

    /**
     * -1 until set from outside; sent as-is by reportPlayProgress.
     */
    var playStartIndex: Int = -1
}
