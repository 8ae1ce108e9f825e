/*
 * A process-wide singleton binds activities to ListenAiService, holds the ServiceBinder it returns
 * and forwards playback commands and queries to it. Each bound activity gets its own
 * BinderConnection, kept in a weak map. When a connection connects, it overwrites the shared
 * binder and attaches a playback callback. That callback fans chapter events out to the listeners
 * added through registerCallback. Commands are ignored and getters return defaults until binding
 * completes, so bindToService (or bindToLifecycle) must come first.
 */
package com.tellefen.home.reader.ai

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.reader.listener.ChapterViewListener
import com.tellefen.home.reader.service.ListenAiService
import com.tellefen.model.libraries.bookdetails.ChapterByListSuccessBean
import com.tellefen.model.reader.CurrentAiPlayBean
import com.tellefen.model.reader.UploadAiBook
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.LogUtils
import java.util.WeakHashMap

object ListenAiPlayer {
    /**
     * Returned only when bindToService made a new binding; callers get null otherwise.
     */
    class ContextHolder(var mWrappedContext: ContextWrapper)

    /**
     * Set by whichever connection last connected. It is cleared on disconnect, on the last unbind,
     * or by releaseAll, and while it is null every command below does nothing.
     */
    private var binder: ListenAiService.ServiceBinder? = null
    /**
     * Weak keys let an activity be collected even if it never unbinds; bindToService keeps at most
     * one connection per context.
     */
    private var connections: MutableMap<Context, BinderConnection>? = null
    /**
     * Listeners that receive events from ListenAiPlaybackCallback, at most one per context.
     */
    private var callbacks: MutableMap<Context, ChapterViewListener?>? = null

    init {
        connections = WeakHashMap()
        callbacks = WeakHashMap()
    }

    fun stopPlayerAndReset(reset: Boolean) {
        if (binder != null) {
            binder!!.stopPlayerAndReset(reset)
        }
    }

    fun startPlayback() {
        if (binder != null) {
            binder!!.resume()
        }
    }

    fun playPreviousSegment() {
        if (binder != null) {
            binder?.playPreviousSegment()
        }
    }

    fun setBookId(bookId: String?) {
        if (binder != null) {
            binder?.setBookId(bookId)
        }
    }

    fun setBookImage(bookImg: String) {
        if (binder != null) {
            binder?.setBookImage(bookImg)
        }
    }

    fun setSourceId(sourceId: String?) {
        if (binder != null) {
            binder?.setSourceId(sourceId)
        }
    }

    fun setChapterIndex(chapterIndex: Int) {
        if (binder != null) {
            binder?.setChapterIndex(chapterIndex)
        }
    }

    fun setChapterList(chapterList: List<ChapterByListSuccessBean>?) {
        // Null or empty lists return early, so this method never clears a chapter list the service
        // already holds.
        if (chapterList == null || chapterList.isEmpty()) {
            return
        }
        LogUtils.logd("ListenAiPlayer", "chapterList赋值")
        if (binder != null) {
            binder?.setChapters(chapterList)
        }
    }

    fun setPlayStartIndex(playStartIndex: Int) {
        if (binder != null) {
            binder?.setPlayStartIndex(playStartIndex)
        }
    }

    fun setSpeed(speed: String?) {
        if (binder != null) {
            binder?.setSpeed(speed)
        }
    }

    fun setTimbre(timbre: String) {
        if (binder != null) {
            binder?.setTimbre(timbre)
        }
    }

    fun setBook(uploadAiBook: UploadAiBook) {
        if (binder != null) {
            binder?.updateBook(uploadAiBook)
        }
    }

    fun unbindFromService(context: Context?) {
        // Remove returns null for a context that was never bound or is already unbound, which
        // makes a repeated call a no-op.
        val connection = connections?.remove(context)
        if (connection != null) {
            // The callback is detached before unbinding, while binder still refers to the service.
            connection.unregister()
            context?.unbindService(connection)
            // The binder is dropped once no context is bound any more
            if (connections == null || connections?.isEmpty() == true) {
                binder = null
            }
            LogUtils.logd(
                "ListenAiPlayer",
                "unbindFromService Connection map size: " + connections?.size
            )
        }
    }

    fun registerCallback(context: Context, callback: ChapterViewListener?) {
        // A second registration for the same context is ignored even with a different listener;
        // unregisterCallback must come first to replace it.
        if (callbacks != null && callbacks!!.containsKey(context)) {
            return
        }
        callbacks?.put(context, callback)
        LogUtils.logd("ListenAiPlayer", "Audio callback map size: " + callbacks?.size)
    }

    fun bindToService(context: Context?, connection: ServiceConnection): ContextHolder? {
        // Null and non-Activity contexts throw, which also smart-casts context to Activity below.
        if (context !is Activity) {
            throw IllegalArgumentException("Context must be Activity")
        }
        // An already-bound activity gets null and the service is not started again.
        if (connections != null && connections!!.containsKey(context)) {
            return null
        }
        // From Android O a started service has to be launched with startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(Intent(context, ListenAiService::class.java))
        } else {
            context.startService(Intent(context, ListenAiService::class.java))
        }
        val binderConnection = BinderConnection(connection)
        // Flags of 0 omit BIND_AUTO_CREATE, so the binding depends on the service started just
        // above; on false the connection is not stored.
        if (context.bindService(
                Intent().setClass(context, ListenAiService::class.java), binderConnection, 0
            )
        ) {
            connections?.put(context, binderConnection)
            LogUtils.logd(
                "ListenAiPlayer",
                "bindToService Connection map size: " + connections?.size
            )
            // Binder is still unset here because it arrives later in onServiceConnected, so
            // commands sent right after this return are ignored.
            return ContextHolder(context)
        }
        return null
    }

    fun releaseAll() {
        // Playback stops before every context is unbound; registered listeners in callbacks are
        // left in place.
        binder?.stopPlayer()
        connections?.forEach {
            it.value.unregister()
            it.key.unbindService(it.value)
        }
        connections?.clear()
        binder = null
    }

    fun playNextSegment() {
        if (binder != null) {
            binder?.playNextSegment()
        }
    }

    fun getCurrentPlayList(): List<CurrentAiPlayBean?> {
        // An empty list is returned when no binder is held.
        return binder?.getCurrentPlayList() ?: ArrayList()
    }

    fun getBookId(): String? {
        return if (binder != null) {
            binder?.getBookId()
        } else {
            // With no binder, the book id comes from SpeechAiUtils for the app context.
            SpeechAiUtils.getInstance(ActivityMgr.getContext()).bookId
        }
    }

    fun getBookImage(): String? {
        return binder?.getBookImage() ?: ""
    }

    fun getProgress(): Int {
        return binder?.getCurrentIndex() ?: 0
    }

    fun getChapterList(): List<ChapterByListSuccessBean?>? {
        return binder?.getChapters()
    }

    fun getContentId(): String {
        return binder?.getContentId() ?: ""
    }

    fun getPlayPosition(): Int {
        return binder?.getPlayPosition() ?: 0
    }

    fun getPlayState(): SpeechAiUtils.PlayState? {
        return binder?.getPlayState()
    }

    fun getPlayStartIndex(): Int {
        // Returns -1 when no binder is held.
        return binder?.getPlayStartIndex() ?: -1
    }

    /**
     * isAutoOrder defaults to false and passes unchanged to jumpToChapter.
     */
    fun playChapter(index: Int, isAutoOrder: Boolean = false) {
        if (binder != null) {
            binder?.jumpToChapter(index, isAutoOrder)
        }
    }

    fun isPlaying(): Boolean {
        return binder?.isActive() ?: false
    }

    fun skipNext() {
        if (binder != null) {
            binder?.playNextChapter()
        }
    }

    fun pausePlayback() {
        if (binder != null) {
            binder?.stopPlayback()
        }
    }

    fun setSeekOffset(offset: Int) {
        if (binder != null) {
            binder?.setSeekOffset(offset)
        }
    }

    fun togglePlayback() {
        if (binder != null) {
            binder?.togglePlayback()
        }
    }

    fun playPreviousChapter() {
        if (binder != null) {
            binder?.playPreviousChapter()
        }
    }

    fun bindToLifecycle(activity: FragmentActivity, isCreate: Boolean) {
        // Only an activity that itself implements ServiceConnection is wired up, and it serves as
        // the outer connection; any other activity is ignored.
        if (activity is ServiceConnection) {
            activity.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
                fun onCreate() {
                    try {
                        // If isCreate is false, binding on create needs a non-empty book id in
                        // SpeechAiUtils; if isCreate is true, it always binds.
                        if (!isCreate &&
                            SpeechAiUtils.getInstance(ActivityMgr.getContext()).bookId
                                .isNullOrEmpty()
                        ) {
                            return
                        }
                        bindToService(activity, activity as ServiceConnection)
                    } catch (e: SecurityException) {
                        LogUtils.loge("ListenAiPlayer", "Start Service Error because of SecurityException")
                    }
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    unbindFromService(activity)
                    // The observer removes itself after unbinding and so holds no reference past
                    // destruction.
                    activity.lifecycle.removeObserver(this)
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    // Binding on resume needs a non-empty book id; an activity already bound
                    // returns early in bindToService and nothing is restarted.
                    if (SpeechAiUtils.getInstance(ActivityMgr.getContext()).bookId
                            ?.isNotEmpty() == true)
                        try {
                            bindToService(activity, activity as ServiceConnection)
                        } catch (e: SecurityException) {
                            LogUtils.loge("ListenAiPlayer", "Start Service Error because of SecurityException")
                        }
                }
            })
        }
    }


    fun unregisterCallback(context: Context?) {
        if (callbacks != null) {
            // WeakHashMap accepts a null key, so a null context just finds no entry.
            if (callbacks!!.containsKey(context)) {
                callbacks!!.remove(context)
            }
        }
        LogUtils.logd("ListenAiPlayer", "Audio callback map size: " + callbacks?.size)
    }

    /**
     * Wraps the caller's ServiceConnection so that the shared binder and playback callback are in
     * place before the caller hears of the connection.
     */
    private class BinderConnection(private val connection: ServiceConnection?) :
        ServiceConnection {
        /**
         * Each connection has its own callback, so unregister removes exactly what this connection
         * added.
         */
        val callback: ListenAiPlaybackCallback

        init {
            this.callback = ListenAiPlaybackCallback()
        }

        fun unregister() {
            binder?.removeCallback(callback)
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // A binder of any other IBinder type throws ClassCastException here.
            binder = service as ListenAiService.ServiceBinder
            LogUtils.logd("ListenAiPlayer", "onServiceConnected_audioControlBinder")
            binder?.addCallback(callback)
            connection?.onServiceConnected(name, service)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            connection?.onServiceDisconnected(name)
            // Clears the shared binder whichever connection set it, after the caller has been
            // told.
            binder = null
            LogUtils.logd("ListenAiPlayer", "onServiceDisconnected_audioControlBinder = null")
        }
    }

    /**
     * Relays each service event to every registered listener and skips null values; if callbacks
     * is null, nothing is sent.
     */
    private class ListenAiPlaybackCallback : ChapterViewListener {
        override fun onChapterUpdate(content: String, hasPrevious: Boolean, hasNext: Boolean) {
            if (callbacks == null) {
                return
            }
            // Listeners must not register or unregister during this loop, because changing the map
            // while iterating it throws ConcurrentModificationException.
            for ((_, value) in callbacks!!) {
                value?.onChapterUpdate(content, hasPrevious, hasNext)
            }
        }

        override fun onChapterContent(content: String?, hasPrevious: Boolean, hasNext: Boolean) {
            if (callbacks == null) {
                return
            }
            for ((_, value) in callbacks!!) {
                value?.onChapterContent(content, hasPrevious, hasNext)
            }
        }

        override fun onStateChanged(showLoad: Boolean) {
            if (callbacks == null) {
                return
            }
            for ((_, value) in callbacks!!) {
                value?.onStateChanged(showLoad)
            }
        }

        override fun onDismiss() {
            if (callbacks == null) {
                return
            }
            for ((_, value) in callbacks!!) {
                value?.onDismiss()
            }
        }
    }
}
