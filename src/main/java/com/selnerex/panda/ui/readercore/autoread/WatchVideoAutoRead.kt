/*
 * Starts and stops auto-reading through the two callbacks, using the host activity's lifecycle
 * plus either a chapter budget or a timer. Create registers with EventBus, and destroy unregisters
 * and cancels the timer. Resume restarts reading and arms the countdown when open is set. In
 * chapter mode, onChapterChange spends the budget; in timed mode, startCountDown schedules the
 * stop.
 */
package com.selnerex.panda.ui.readercore.autoread

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.panda.ui.readercore.utils.MainPool
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

class WatchVideoAutoRead(val activity: FragmentActivity, val startAutoRead: () -> Unit, val stopAutoRead: () -> Unit)
    : LifecycleObserver {

    private var open = false

    /**
     * Holds the pending countdown; DisposableHelper.set disposes the previous value, so at most
     * one timer is live.
     */
    private val dispose = AtomicReference<Disposable>()

    private var mLastChapter = -1
    private var mCurrentChapter = -1
    private var mNoAdChapterCount = -1
    private var mNoAdChapter = -1
    var bookId: String? = ""
        set(value) {
            // Only a real id change during an active chapter-mode run resets the counters;
            // otherwise the id is just stored.
            if (field != value && isStartedAutoRead()) {
                if (MMKVDefaultManager.getInstance().autoReadPatternIsChapter) {
                    mNoAdChapter = -1
                    mNoAdChapterCount = -1
                    stopAutoRead.invoke()
                }
            }
            field = value
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        LogUtils.logi("onResume open:" + open)
        if (open) {
            open = false
            startAutoRead.invoke()
            startCountDown()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onStart() {
        try {
            EventBus.getDefault().register(this)
        } catch (e: EventBusException) {
            LogUtils.logi("register skipped: " + e.message)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onStop() {
        EventBus.getDefault().unregister(this)
        DisposableHelper.set(dispose, null)
    }

    private fun startCountDown() {
        if (MMKVDefaultManager.getInstance().autoReadPatternIsChapter) {
            return
        }
        val task = Runnable { stopAutoRead.invoke() }
        // The setting is read as minutes: 5 gives 5 * 60 * 1000 = 300000 ms before stopAutoRead
        // runs.
        val disposable: Disposable = MainPool.submit(task, MMKVDefaultManager.getInstance().autoReadNumChapterNum * 60 * 1000L)
        DisposableHelper.set(dispose, disposable)
    }

    fun isStartedAutoRead(): Boolean {
        // && binds tighter than ||, so a count of 0 still reports running while the current
        // chapter is the last one counted.
        return mNoAdChapterCount > 0 || mCurrentChapter == mNoAdChapter && mNoAdChapter >= 0
    }

    fun onChapterChange(chapter: Int) {
        LogUtils.logi("chapter $chapter")
        mLastChapter = mCurrentChapter
        mCurrentChapter = chapter
        // Reporting the same chapter again does not decrement, because mNoAdChapter already equals
        // it; a negative count means nothing is counted.
        if (MMKVDefaultManager.getInstance().autoReadPatternIsChapter
                && mNoAdChapter != mCurrentChapter
                && mNoAdChapterCount >= 0) {
            mNoAdChapter = mCurrentChapter
            mNoAdChapterCount--
            if (mNoAdChapterCount == -1) {
                mNoAdChapter = -1
                stopAutoRead.invoke()
            }
            LogUtils.logi("mNoAdChapterCount $mNoAdChapterCount")
        }
    }
}
