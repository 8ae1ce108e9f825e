/*
 * Decides when ads reappear while a book plays, calling the host's closeAd and openAd callbacks.
 * As a lifecycle observer, it closes ads on resume when open is set and starts a timer that
 * reopens them; the timer is cancelled on destroy. Chapter changes count down ad-free chapters,
 * and switching books can reopen ads early.
 */
package com.selnerex.panda.ui.readercore.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.manager.MMKVDefaultManager
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import java.util.concurrent.atomic.AtomicReference

class WatchVideoListenBook constructor(val activity: FragmentActivity, val closeAd: () -> Unit, val openAd: () -> Unit) : LifecycleObserver {

    private var open = false

    private val dispose = AtomicReference<Disposable>()

    private var mLastChapter = -1

    private var mCurrentChapter = -1

    private var mNoAdChapterCount = -1

    private var mNoAdChapter = -1

    /**
     * A change of book while ads are closed in chapter mode resets both counters to -1 and calls
     * openAd; setting the same id only stores it.
     */
    var bookId: String? = ""
        set(value) {
            if (field != value) {
                if (isCLoseAd() && MMKVDefaultManager.getInstance().getListenBookPatternIsChapter()) {
                    mNoAdChapter = -1
                    mNoAdChapterCount = -1
                    openAd.invoke()
                }
            }
            field = value
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onStart() {
        try {
            EventBus.getDefault().register(this)
        } catch (e: EventBusException) {
            LogUtils.logi("register skipped: " + e.message)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        LogUtils.logi("onResume open:$open")
        if (open) {
            open = false
            closeAd.invoke()
            startCountDown()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onStop() {
        EventBus.getDefault().unregister(this)
        DisposableHelper.set(dispose, null)
    }

    /**
     * The delay is in minutes: a setting of 3 schedules openAd after 3 × 60 × 1000 = 180000 ms.
     * DisposableHelper.set disposes any earlier timer, so only one is pending.
     */
    private fun startCountDown() {
        if (MMKVDefaultManager.getInstance().getAutoReadPatternIsChapter()) {
            return
        }
        val disposable = MainPool.submit(
            Runnable { openAd.invoke() },
            MMKVDefaultManager.getInstance().getAutoReadNumChapterNum() * 60 * 1000L
        )
        DisposableHelper.set(dispose, disposable)
    }

    fun isCLoseAd(): Boolean {
        // && binds tighter than ||. With a count of 0, the current chapter 6 matching the no-ad
        // chapter 6 makes this true.
        if (mNoAdChapterCount > 0 || mCurrentChapter == mNoAdChapter && mCurrentChapter >= 0) {
            return true
        }
        return false
    }

    /**
     * Runs only while the count is at least 0, and each new chapter counts once. From a count of
     * 2, chapters 5, 6 and 7 leave 1, 0 and -1, and reaching -1 calls openAd.
     */
    fun onChapterChange(chapter: Int) {
        LogUtils.logi("chapter $chapter")
        mLastChapter = mCurrentChapter
        mCurrentChapter = chapter
        if (mNoAdChapter != mCurrentChapter && mNoAdChapterCount >= 0) {
            mNoAdChapter = mCurrentChapter
            --mNoAdChapterCount
            if (mNoAdChapterCount == -1) {
                mNoAdChapter = -1
                openAd.invoke()
            }
            LogUtils.logi("mNoAdChapterCount $mNoAdChapterCount")
        }
    }
}
