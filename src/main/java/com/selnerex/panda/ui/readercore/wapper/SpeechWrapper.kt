/*
 * Tracks the listen-book state for ReaderBookActivity as an integer status, and every change made
 * through setCurrentStatus is pushed to the registered statusListener callbacks. UI work such as
 * dialogs is posted to the main thread through submit. Pending timer and loading tasks are kept in
 * AtomicReferences and replaced with DisposableHelper.set, which disposes the previous task. A
 * lazily built WatchVideoListenBook starts listening once an ad is watched and shows the end
 * dialog when the chapter limit is reached, while the pageLoader setter hooks view size changes to
 * interrupt listening.
 */
package com.selnerex.panda.ui.readercore.wapper

import android.app.Dialog
import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleObserver
import com.tellefen.common.network.LoadingDialog
import com.tellefen.common.utils.ToastUtils
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.ThreadPool
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.ReaderBookActivity
import com.selnerex.panda.ui.readercore.bean.ListenAdInfo
import com.selnerex.panda.ui.readercore.dialog.NetInterruptDialog
import com.selnerex.panda.ui.readercore.interfacebehavior.DialogCallback
import com.selnerex.panda.ui.readercore.loader.PageLoader
import com.selnerex.panda.ui.readercore.page.TxtPage
import com.selnerex.panda.ui.readercore.utils.SpeechUtils
import com.selnerex.panda.ui.readercore.utils.WatchVideoListenBook
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

/**
    播放模块
 */
class SpeechWrapper(
        private val activity: ReaderBookActivity,
        private val hideReadBar: () -> Unit
) : LifecycleObserver {
    /**
     * isListening is true for any value other than STATUS_IDLE, pause states included.
     */
    private var currentStatus: Int = STATUS_IDLE
    private var finish = false
    private var listenAdInfo: ListenAdInfo? = null
    private var started = false
    private var dialog: NetInterruptDialog? = null
    private var loadingDialog: LoadingDialog? = null
    private var speechUtils: SpeechUtils? = null
    var videoListenBook: WatchVideoListenBook? = null
        get() {
            // Built on first read and cached; the first lambda runs when ad watching completes and
            // the second when the listen chapter limit is hit.
            if (field == null) {
                field = WatchVideoListenBook(activity, {
                    LogUtils.logd("看广告完成开始听书 currentStatus $currentStatus")
                    startListen()
                }, {
                    val sPreferences = MMKVDefaultManager.getInstance()
                    LogUtils.logd("${sPreferences.listenBookChapterNum}章节满停止听书 currentStatus $currentStatus")
                    // The end dialog is shown only while still listening, but the toast is shown
                    // either way.
                    if (isListening()) {
                        showNetInterruptDialog(STATUS_LISTEN_END)
                    }
                    ToastUtils.showShort("${sPreferences.listenBookChapterNum}${ActivityMgr.getContext().getString(R.string.end_chapter_text)}")
                })
            }
            return field
        }
    /**
     * speech returns this value to signal success, and startListen compares against it.
     */
    private val SPEECH_SUCCESS = 4
    private val timerDisposable = AtomicReference<Disposable?>()
    private val vipDisposable = AtomicReference<Disposable?>()
    private val loadingDisposable = AtomicReference<Disposable?>()
    var timerCheckedId=R.id.untime
        private set
    /**
     * CopyOnWriteArrayList iterates a snapshot, so a listener can add or remove listeners during
     * notification without a ConcurrentModificationException.
     */
    var statusListener = CopyOnWriteArrayList<((SpeechWrapper, Int) -> Unit)>()
    private var startTime: Long = 0

    init {
        activity.lifecycle.addObserver(this)
    }


    /**
     * 阅读器加载服务
     */
    var pageLoader :PageLoader?=null
        set(value) {
            // While listening, a size change makes the existing pagination stale, so the loading
            // dialog is closed and the retry dialog is shown on the main thread.
            value?.setOnSizeChange {
                if (isListening()) {
                    submit {
                        LogUtils.logd("view 大小改变之前的分页数据无效需要重新加载")
                        dismissLoading()
                        showNetInterruptDialog()
                    }
                }
            }
            field = value
        }

    /**
     * 关闭加载弹窗
     */
    private fun dismissLoading() {
        LogUtils.logd("隐藏加载弹窗 isShowing:${loadingDialog?.isShowing}")
        // Disposes any pending loading task before the dialog is hidden.
        DisposableHelper.set(loadingDisposable, null)
        if (loadingDialog?.isShowing == true) {
            loadingDialog!!.dismiss()
        }
    }

    private fun setCurrentStatus(it: Int) {
        currentStatus = it
        // Listeners run synchronously on the caller's thread and receive the new status.
        statusListener.forEach { cute -> cute(this, currentStatus) }
    }

    /**
     * 定时关闭听书
     */
    fun setTimer(timeMinute: Long, @IdRes checkedId :Int) {
        LogUtils.logd("设置定时关闭 ：time:$timeMinute")
        timerCheckedId=checkedId
        // A negative value cancels the pending timer; zero fires at once, and 30 minutes gives a
        // delay of 30*60*1000 = 1,800,000 ms.
        if (timeMinute < 0) {
            DisposableHelper.set(timerDisposable, null)
        } else {
            LogUtils.logd("定时关闭 ：$timeMinute isListening:${isListening()}  currentStatus:${currentStatus}")
            val disposable = ThreadPool.submit(AndroidSchedulers.mainThread(), {
                LogUtils.logd("定时时间已到 ：$timeMinute isListening:${isListening()}  currentStatus:${currentStatus}")
            }, timeMinute * 60 * 1000)
            // Setting the new task disposes the previous one, so at most one timer is pending.
            DisposableHelper.set(timerDisposable, disposable)
        }
    }


    /**
     * 展示断网弹窗
     */
    private fun showNetInterruptDialog(type: Int = 1) {
        // The loading dialog and any earlier interrupt dialog are closed first, so only one
        // interrupt dialog stays on screen.
        submit {
            LogUtils.logd("显示弹窗 2 dialog show:${dialog?.isShowing} type:$type ${Exception()}")
            dismissLoading()
            dialog?.dismiss()
            dialog = NetInterruptDialog.show(activity, type, object :DialogCallback{
                override fun onCancel(dialog: Dialog) {
                    dialog?.cancel()
                    LogUtils.logd("断网弹窗停止")
                }
                override fun onSure(dialog: Dialog) {
                    dialog?.dismiss()
                    LogUtils.logd("断网弹窗重试 type:$type")
                    // Only type 1, the default, restarts listening on retry; STATUS_LISTEN_END (3)
                    // just closes.
                    if (type == 1) {
                        startListen()
                    }
                }
            })
        }
    }

    private fun speech(page: TxtPage?): Int {
        LogUtils.logd("currentStatus :$currentStatus")
        // Returns SPEECH_SUCCESS for any page, null included.
        return SPEECH_SUCCESS
    }

    private fun submit(task: (() -> Unit)?): Disposable {
        // A null task becomes a no-op; the returned Disposable can cancel the post before it runs.
        return ThreadPool.submit(AndroidSchedulers.mainThread(), task ?: {})
    }

    fun isListening() = currentStatus != STATUS_IDLE

    fun onChapterChange(it: Int) {
        // The getter creates the instance when it is absent, so the non-null assertion holds.
        videoListenBook!!.onChapterChange(it)
    }

    fun onPageChange(count: Int, fromUserFlipPage: Boolean) {
        LogUtils.logd("翻页 count:$count fromUserFlipPage:$fromUserFlipPage")
    }

    fun pause() {
        // STATUS_SETTING stays unchanged, STATUS_LISTEN_END becomes STATUS_PAUSE_FLIP, and every
        // other status, IDLE included, becomes STATUS_PAUSE, which makes isListening true.
        if (currentStatus != STATUS_SETTING) {
            setCurrentStatus(if (currentStatus == STATUS_LISTEN_END) STATUS_PAUSE_FLIP else STATUS_PAUSE)
        }
        LogUtils.logd("暂停阅读 currentStatus $currentStatus")
        dismissLoading()
    }

    fun resume() {
        LogUtils.logd("恢复阅读 currentStatus $currentStatus finish:$finish")
    }

    /**
     * STATUS_SETTING shares the value 4 with SPEECH_SUCCESS, but the two are compared in separate
     * places.
     */
    companion object {
        const val STATUS_IDLE = 0
        const val STATUS_SETTING = 4
        const val STATUS_LISTEN_END = 3
        const val STATUS_PAUSE_FLIP = 7
        const val STATUS_PAUSE = 5
    }


    fun startListen() {
        LogUtils.logd("开始听书 listenAdInfo：$listenAdInfo  isUserLogin:${AccountBean.userLogin}")
        // With no pageLoader set, null is passed to speech.
        if (speech(pageLoader?.getCurPage()) != SPEECH_SUCCESS) {
            LogUtils.logd("无文字信息 isListening:${isListening()}  currentStatus:$currentStatus")
            ToastUtils.showShort(ActivityMgr.getContext().getString(R.string.no_text_message_text))
        }
    }


}
