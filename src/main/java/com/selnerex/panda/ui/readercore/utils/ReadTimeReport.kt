/*
 * Tracks how long a reader stays on the pages of one book, driven by a timer task submitted
 * through ThreadPool on the Android main-thread scheduler. The constructor registers the instance
 * as a lifecycle observer, which starts that timer at ON_CREATE and disposes it at ON_DESTROY.
 * onPageChange anchors lastTime and lastCumulativeTime, and each tick then adds elapsed time to
 * cumulativeDuration once the page has been open longer than MIN_TIME. ON_PAUSE and ON_RESUME
 * timestamps let a tick move both anchors forward by the paused span, and past MAX_TIME the total
 * is passed to reportTime and reset to zero.
 */
package com.selnerex.panda.ui.readercore.utils

import android.annotation.SuppressLint

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.selnerex.config.tool.ThreadPool
import com.selnerex.config.tool.UserUtils
import com.selnerex.panda.ui.readercore.wapper.SpeechWrapper

import io.reactivex.disposables.Disposable

import io.reactivex.internal.disposables.DisposableHelper

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.atomic.AtomicReference

import kotlin.math.max

class ReadTimeReport(val activity: AppCompatActivity) : LifecycleObserver {

    /**
     * 听书wrapper
     */
    var speechWrapper: (() -> SpeechWrapper?)? = null

    /**
     * 书籍类型
     */
    var bookType: String = "net"

    /**
     * 书籍id
     */
    var bookId: String? = null
        set(value) {
            // Only a different id resets state; assigning the same id again keeps the running page
            // timing and pause marks.
            if (field != value) {
                reportChapter = false
                lastChapter = -1
                lastPageIndex = -1
                lastTime = INVALID_TIME
                lastCumulativeTime = INVALID_TIME
                pauseTime = INVALID_TIME
                resumeTime = INVALID_TIME
            }
            field = value
        }

    /**
     * 豆子
     */
    private var beans: Int = 0

    /**
     * 任务阅读时间
     */
    private var taskReadTime: Int = 0

    private var reportChapter: Boolean = false

    private var lastChapter: Int = -1
    private var lastPageIndex: Int = -1
    private var lastTime: Long = INVALID_TIME
    private var lastCumulativeTime: Long = INVALID_TIME
    private var pauseTime: Long = INVALID_TIME
    private var resumeTime: Long = INVALID_TIME

    /**
     * 累计阅读时长
     */
    private var cumulativeDuration: Long = 0

    var listener: OnReadTimeChangeListener? = null
        set(value) {
            // Assigning a listener pushes the current cumulativeDuration at once, so a newly
            // attached listener sees the running total.
            field = value
            field?.onChange(cumulativeDuration)
        }

    /**
     * DisposableHelper.set disposes whatever Disposable it replaces, so starting the timer again
     * or clearing it on destroy never leaves two timers running.
     */
    private val timer = AtomicReference<Disposable>()

    init {
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        startTimer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        DisposableHelper.set(timer, null)
        reportReadEnd()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        // No pauseTime is recorded in this branch, so onResume later finds INVALID_TIME and the
        // timer treats the gap as continuous reading.
        if (speechWrapper?.invoke()?.isListening() == true) {
            // keep counting while listening in the background
        } else {
            pauseTime = System.currentTimeMillis()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // A resume only matters after a recorded pause; while a pause has no matching resume, each
        // tick returns early.
        if (pauseTime != INVALID_TIME) {
            resumeTime = System.currentTimeMillis()
        }
    }

    @SuppressLint("CheckResult")
    private fun reportTime() {
        if (!UserUtils.isLogin()) {
            return
        }
        reportVisitor()
    }

    private fun startTimer() {
        val ret = ThreadPool.submit(AndroidSchedulers.mainThread(), {
            // Nothing is counted until onPageChange has set both a page index and a timestamp.
            if (lastPageIndex != -1 && lastTime != INVALID_TIME) {
                val currentTime = System.currentTimeMillis()
                var lastInvalidTime = currentTime - lastTime
                if (pauseTime != INVALID_TIME) {//说明中途暂停过
                    if (resumeTime == INVALID_TIME) {
                        return@submit
                    } else {
                        // A pause at 10,000 ms and a resume at 25,000 ms give a cost of 15,000, so
                        // both anchors move 15 s later and the paused span is left out; max keeps
                        // the cost from going negative if resume is stamped before pause.
                        val cost = max(resumeTime - pauseTime, 0)
                        resumeTime = INVALID_TIME
                        pauseTime = INVALID_TIME
                        lastTime += cost
                        lastCumulativeTime += cost
                        lastInvalidTime = currentTime - lastTime
                    }
                }
                // Below 3 s on the page nothing is added; after that, the whole span since
                // lastCumulativeTime is credited, so a page opened at 0 gets 4,000 ms on the tick
                // at 4,000.
                if (lastInvalidTime > MIN_TIME) {
                    cumulativeDuration += currentTime - lastCumulativeTime
                    lastCumulativeTime = currentTime
                    if (lastInvalidTime > MAX_TIME) {//间隔超过阈值,则需要纠正当前计时
                        // The span was still credited above, but later ticks skip until
                        // onPageChange sets lastTime again.
                        lastTime = INVALID_TIME
                    }
                    // Once the running total passes 60 s, the listener sees it, guests earn 10
                    // beans, reportTime runs and the total restarts at zero.
                    if (cumulativeDuration > MAX_TIME) {
                        listener?.onChange(cumulativeDuration)
                        if (UserUtils.isLogin().not()) {
                            beans += 10//游客模式阅读计算阅读时长
                        }
                        reportTime()
                        cumulativeDuration = 0
                    } else {
                        listener?.onChange(cumulativeDuration)
                    }
                }
            }
        }, 1000, 1000)
        DisposableHelper.set(timer, ret)
    }

    fun onPageChange(pageIndex: Int, chapter: Int) {
        // Repeated calls for the same page and chapter return here, so the running page timer is
        // not restarted.
        if (lastPageIndex == pageIndex && lastChapter == chapter) return
        lastPageIndex = pageIndex
        if (lastChapter != chapter) {
            lastChapter = chapter
        }
        lastTime = System.currentTimeMillis()
        lastCumulativeTime = lastTime
        // A new page drops old pause marks, so an earlier pause is never subtracted from the new
        // page's time.
        pauseTime = INVALID_TIME
        resumeTime = INVALID_TIME
    }

    @SuppressLint("CheckResult")
    fun reportVisitor(msg: String = "") {
        // Clears the pending beans, and returns early when none have accrued.
        if (beans <= 0) {
            return
        }
        beans = 0
    }

    fun reportReadEnd() {
    }

    interface OnReadTimeChangeListener {
        fun onChange(duration: Long)
    }
}

/**
 * Sentinel for timestamps that are not set; the two constants below are 3 s and 60 s in
 * milliseconds.
 */
private const val INVALID_TIME: Long = -1

private const val MIN_TIME: Long = 3 * 1000

private const val MAX_TIME: Long = 60 * 1000
