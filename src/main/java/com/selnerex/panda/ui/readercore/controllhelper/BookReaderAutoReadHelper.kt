/*
 * Drives automatic reading in a reader screen: it keeps a started flag, a chosen speed and a page
 * duration derived from that speed, and puts the page loader into scroll mode while running. Speed
 * changes come from two step buttons and a seek bar in the widget given to initWidget, and each
 * change recomputes the duration and starts auto-reading again. The activity lifecycle pauses,
 * resumes and finally stops it, and stopping restores page mode and screen-on time from saved
 * settings. The owner supplies the page loader, read bar and screen-on helper as lambdas, and
 * calls through any that are unset are skipped.
 */
package com.selnerex.panda.ui.readercore.controllhelper

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.manager.PageMode
import com.tellefen.common.utils.manager.SettingManager
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.autoread.WatchVideoAutoRead
import com.selnerex.panda.ui.readercore.loader.PageLoader
import com.selnerex.panda.ui.readercore.page.DisPlayParams
import com.selnerex.panda.ui.readercore.user.UserData
import io.reactivex.disposables.Disposable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 自动阅读
 */
class BookReaderAutoReadHelper(
    val bookReaderActivity: FragmentActivity
){

    /**
     * Every assignment, even false to false, notifies all start listeners with the new value;
     * setting it to false also clears isRunning.
     */
    var isStarted: Boolean = false
        private set(value) {
            field = value
            if (!field) {
                isRunning = false
            }
            startListener.forEach { it(this, field) }
        }
    var isRunning = false
        get() = isStarted && field
    private var speed: Speed = Speed.D3
    /**
     * Zero means not yet computed; startAutoRead checks for it and calls setSpeed first.
     */
    private var duration: Int = 0
    /**
     * Copy-on-write lets listeners be added or removed while a notification is looping over them.
     */
    var startListener: CopyOnWriteArrayList<(BookReaderAutoReadHelper, Boolean) -> Unit> = CopyOnWriteArrayList()

    init {
        // Pauses on ON_PAUSE, restarts on ON_RESUME if started, and stops with the exit toast on
        // ON_DESTROY.
        bookReaderActivity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                pause()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                resume()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                stopAutoRead(true)
            }
        })
    }

    private var view: View? = null
    fun initWidget(view: View) {
        this.view = view
        view.findViewById<TextView>(R.id.man).setOnClickListener {
            // Moves one ordinal down, to a smaller multiplier. At the first constant getOrNull
            // returns null, so nothing changes.
            Speed.values().getOrNull(this.speed.ordinal - 1)?.let {
                setSpeed(it)
                view.findViewById<SeekBar>(R.id.scroll_speed).progress = it.ordinal
            }
        }
        view.findViewById<TextView>(R.id.kuai).setOnClickListener {
            // Mirrors the slower button: one ordinal up, and nothing happens past the last
            // constant.
            Speed.values().getOrNull(this.speed.ordinal + 1)?.let {
                setSpeed(it)
                view.findViewById<SeekBar>(R.id.scroll_speed).progress = it.ordinal
            }
        }
        view.findViewById<View>(R.id.exit_auto_book_click).setOnClickListener {
            stopAutoRead(true)
                ToastUtils.showShort("exit_auto_book_click")
        }
        view.findViewById<SeekBar>(R.id.scroll_speed).setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    val speed : Double = (seekBar.progress.div(8)).toDouble()
                    if (speed < 1){
                        setSpeed(Speed.D1)
                    }else if (speed >= 1 && speed <= 3){
                        setSpeed(Speed.D1)
                    }else if (speed > 3 && speed <= 5){
                        setSpeed(Speed.D2)
                    }else if (speed > 5 && speed <= 8){
                        setSpeed(Speed.D3)
                    }else if (speed > 8 && speed <= 11){
                        setSpeed(Speed.D4)
                    }else if (speed > 11 && speed <= 13){
                        setSpeed(Speed.D5)
                    }
                }

            }
        )
    }


    fun pause() {
        // Only acts while started, so a lifecycle pause on an idle reader does nothing.
        if (isStarted){
            timer?.dispose()
            pageLoader?.invoke()?.abortAnimation()
        }
    }

    fun resume() {
        if (isStarted) {
            startAutoRead()
        }
    }

    fun setSpeed(speed: Speed) {
        this.speed = speed
        var h = DisPlayParams.contentBottomEdge - DisPlayParams.contentTopEdge
        // Duration is 1000 × content height / (px_120 × multiplier); with 1200 px of content and
        // px_120 resolving to 120, D3 gives 10000 and D5 gives 5714, so faster speeds shorten it.
        duration = (1000 * h / (bookReaderActivity.resources.getDimension(R.dimen.px_120)*speed.value)).toInt()
        // A nonzero duration starts auto-reading at once, so changing speed also starts it even
        // when it was stopped.
        if (duration != 0) {
            startAutoRead()
        }
    }

    /**
     * 开始自动阅读
     */
    fun startAutoRead() {
        val autoReadManager = MMKVDefaultManager.getInstance()
        autoReadManager.setAutoRead(true)
        isStarted = true
        // setSpeed computes the duration and calls back here only when the result is nonzero, so
        // the two calls cannot loop.
        if (duration == 0) {
            setSpeed(speed)
        } else {
            val pageLoader = pageLoader?.invoke()
            // Auto-reading runs in scroll mode; the loader is switched only if it is in another
            // mode.
            if (pageLoader?.pageMode != PageMode.SCROLL) {
                pageLoader?.pageMode = PageMode.SCROLL
            }
        }
    }


    /**
     * 停止自动阅读。
     *
     * @param exitRead 是否提示已退出自动阅读，默认提示
     */
    fun stopAutoRead(exitRead: Boolean = true) {
        // The toast appears only if auto-reading was started, so repeated stops stay silent.
        if (isStarted && exitRead) {
            ToastUtils.showShort(ActivityMgr.getContext().getString(R.string.auto_read_exited_text))
        }
        isStarted = false
        timer?.dispose()
        // Restores the page mode saved in settings, replacing the scroll mode set by
        // startAutoRead.
        pageLoader?.invoke()?.pageMode = SettingManager.getInstance().pageMode

        hideReadBar?.invoke(true)

        screenOnHelper?.invoke()?.setScreenOnMins(SettingManager.getInstance().screenOnParam)
    }

    private var timer: Disposable? = null


    /**
     * 看视频自动阅读，读完限定章节后提示并停止自动阅读
     */
    val watchVideoAutoRead = WatchVideoAutoRead(bookReaderActivity,::startAutoRead,{
        ToastUtils.showShort(ActivityMgr.getContext().getString(R.string.finished_read_automatically_text) + MMKVDefaultManager.getInstance().autoReadNumChapterNum + ActivityMgr.getContext().getString(R.string.main_unit_chapter))
        stopAutoRead(false)
    })

    /**
     * The owning screen sets these providers; while one is null, the calls that use it are skipped
     * through safe calls.
     */
    var pageLoader : (() -> PageLoader?)? = null
    var hideReadBar : ((Boolean) -> Unit)? = null
    var screenOnHelper : (() -> ScreenOnHelper?)? = null
    var userData: (() -> UserData?)? = null
    fun onChapterChange(chapterCount: Int) {
        watchVideoAutoRead.onChapterChange(chapterCount)

    }
    /**
     * value is in the denominator of the duration in setSpeed, so a larger value gives a shorter
     * duration; the step buttons move through these constants by ordinal.
     */
    enum class Speed(val value: Float) {

        D1(0.5F),
        D2(0.75F),
        D3(1F),
        D4(1.25F),
        D5(1.75F)

    }

}
