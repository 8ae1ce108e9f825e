/*
 * Runs a foreground service that reads book chapters aloud through the shared SpeechAiUtils engine
 * and mirrors its state in a custom notification. Bound clients get a ServiceBinder, whose methods
 * forward through a weak reference to private methods here, most of which delegate straight to
 * speechUtils. Notification buttons come back as start intents carrying ACTION_NOTIFICATION and a
 * button extra, which onStartCommand routes. The engine reports progress through the
 * ChapterLoadListener callbacks at the end, which fan out to the registered ChapterViewListener
 * objects and re-post the notification. Audio focus changes go from focusListener to
 * ServiceHandler on a background HandlerThread.
 */
package com.tellefen.home.reader.service

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Process
import android.support.v4.media.session.MediaSessionCompat
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.session.MediaButtonReceiver
import app.reader.listener.ChapterLoadListener
import app.reader.listener.ChapterViewListener
import com.tellefen.common.utils.GlideLoadUtils
import com.tellefen.common.utils.ToastUtils
import com.tellefen.home.R
import com.tellefen.home.reader.ListenAiActivity
import com.tellefen.home.reader.ai.ListenAiPlayer
import com.tellefen.home.reader.ai.SpeechAiUtils
import com.tellefen.home.reader.event.CloseAiListenEvent
import com.tellefen.model.libraries.bookdetails.ChapterByListSuccessBean
import com.tellefen.model.reader.UploadAiBook
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.Utils
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

class ListenAiService : Service(), ChapterLoadListener {

    /**
     * Engine taken from SpeechAiUtils.getInstance in onCreate and set back to null in onDestroy,
     * so every delegating method here does nothing outside that window.
     */
    private var speechUtils: SpeechAiUtils? = null
    /**
     * Created in onCreate, so addCallback before then does nothing. Entries are added without a
     * duplicate check, and null entries are skipped when callbacks fire.
     */
    private var callbacks: MutableList<ChapterViewListener?>? = null
    /**
     * True from onBind or onRebind until onUnbind. abandonFocusIfIdle stops the service only while
     * this is false.
     */
    private var bound = false
    /**
     * Resume-after-focus flag: ServiceHandler sets it on a transient focus loss while active and
     * clears it when focus returns and playback restarts. Pause and stop from the media session
     * also clear it.
     */
    private var playing = false
    private var mediaSession: MediaSessionCompat? = null
    private var audioManager: AudioManager? = null
    private var remoteViews: RemoteViews? = null
    private var handlerThread: HandlerThread? = null
    private var handler: ServiceHandler? = null
    /**
     * Latest id passed to onStartCommand, later handed to stopSelf. It stays -1 until the first
     * start command arrives.
     */
    private var startId = -1
    private var notificationManager: NotificationManagerCompat? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * This action and the extra key and values below tag the notification button intents that
     * onStartCommand decodes.
     */
    private val actionNotification = "ACTION_NOTIFICATION"
    private val extraButtonIndex = "BUTTON_INDEX"
    private val buttonPrev = "BUTTON_PREV"
    private val buttonPlay = "BUTTON_PLAY"
    private val buttonNext = "BUTTON_NEXT"
    private val buttonClose = "BUTTON_CLOSE"
    private val binder = ServiceBinder(this)
    /**
     * Used both for the channel and for the builder, so on Android O and later the notification
     * lands in the channel created here.
     */
    private val channelId = "com.cyvanex.tellefen.ListenAiService"
    /**
     * Shared by startForeground and updateNotification, so each update replaces the foreground
     * notification instead of adding a new one.
     */
    private val notificationId = 0x9D7F
    /**
     * Posts message what=0 with the focus change in arg1 to ServiceHandler, so focus handling runs
     * on the handler thread. If the handler is not yet created, the change is dropped.
     */
    val focusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        val cmd = handler?.obtainMessage(0, focusChange, 0)
        cmd?.let { it.sendToTarget() }
    }

    /**
     * Null when the engine is absent.
     */
    private fun getPlayState() = speechUtils?.playState

    private fun updateBook(book: UploadAiBook) {
        // A null author name shows as an empty string. The notification is re-posted before the
        // book is handed to the engine.
        remoteViews?.setTextViewText(R.id.autherNameTv, book.author_name ?: "")
        updateNotification()
        speechUtils?.setUploadBook(book)
    }

    @SuppressLint("SoonBlockedPrivateApi")
    fun collapseStatusBar(context: Context) {
        // Reaches the hidden StatusBarManager by reflection. It uses "collapse" on API 16 and
        // below and "collapsePanels" above. If the service is missing it returns, and any
        // reflection failure is only printed.
        val statusBarService = context.getSystemService("statusbar") ?: return
        try {
            val statusbarManager = Class.forName("android.app.StatusBarManager")
            val collapse = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                statusbarManager.getMethod("collapse")
            } else {
                statusbarManager.getMethod("collapsePanels")
            }
            collapse.isAccessible = true
            collapse.invoke(statusBarService)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps the builder so updateNotification can rebuild it after RemoteViews change. remoteViews
     * and, on O and later, the channel must exist first. Request code 10 keeps this content intent
     * apart from the button intents (1 to 4).
     */
    private fun startForegroundNotification() {
        notificationBuilder = NotificationCompat.Builder(this, channelId).apply {
            setContent(remoteViews)
            setSmallIcon(R.drawable.icon_pande_logo)
            setContentIntent(
                PendingIntent.getActivity(
                    this@ListenAiService, 10,
                    Intent(this@ListenAiService, ListenAiActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                    ).putExtra("notify_enter", true), PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setAutoCancel(false)
            setOngoing(true)
            // These lines clear vibration, sound and lights, so the frequent re-posts from
            // updateNotification stay silent.
            setVibrate(null)
            setVibrate(LongArray(0))
            setSound(null)
            setLights(0, 0, 0)
        }
        startForeground(notificationId, notificationBuilder?.build())
    }

    private fun setBookId(bookId: String?) {
        speechUtils?.bookId = bookId
    }

    private fun setBookImage(bookImg: String) {
        // Loads the cover asynchronously with a 5f corner radius. Only a BitmapDrawable result
        // replaces the cover, and a failure keeps the previous image. The URL is given to the
        // engine right away, before the load finishes.
        GlideLoadUtils.getInstance()
            .getRoundedDrawable(this, bookImg, 5f, object : GlideLoadUtils.DrawableListener {
                override fun success(status: Drawable) {
                    if (status is BitmapDrawable) {
                        remoteViews?.setImageViewBitmap(R.id.bookIv, status.bitmap)
                        updateNotification()
                    }
                }

                override fun failure(message: String?) {

                }

            })
        speechUtils?.bookImage = bookImg
    }

    private fun setSourceId(sourceId: String?) {
        speechUtils?.sourceId = sourceId
    }

    private fun setChapterIndex(chapterIndex: Int) {
        speechUtils?.chapterIndex = chapterIndex
    }

    private fun setChapters(audios: List<ChapterByListSuccessBean>) {
        // Locks on the service instance. toMutableList hands the engine a new list, so later
        // changes to the caller's list do not reach it.
        synchronized(this) {
            speechUtils?.chapterList = audios.toMutableList()
        }
    }

    private fun setPlayStartIndex(playStartIndex: Int) {
        speechUtils?.playStartIndex = playStartIndex
    }

    private fun setSpeed(speed: String?) {
        // A null speed is ignored. Otherwise the offset is reset to 0 as well.
        speed?.let {
            speechUtils?.setSpeed(it)
            speechUtils?.setSeekOffset(0)
        }
    }

    private fun setTimbre(timbre: String) {
        speechUtils?.setTimbre(timbre)
    }

    /**
     * Holds the service weakly, so messages that arrive after it is collected are ignored. The
     * looper must be non-null; onCreate starts the thread before it builds this handler.
     */
    class ServiceHandler(looper: Looper?, service: ListenAiService) : Handler(looper!!) {
        private val serviceRef = WeakReference(service)
        override fun handleMessage(msg: Message) {
            val audioService = serviceRef.get()
            if (audioService != null) {
                synchronized(this) {
                    when (msg.what) {
                        // Message what=0 carries a focus change. A transient loss while active
                        // sets playing=true, and a permanent loss while active sets it false.
                        // Either loss then pauses, active or not. A later GAIN while inactive
                        // restarts playback only if playing was true, clearing the flag first.
                        0 -> when (msg.arg1) {
                            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS -> {
                                if (audioService.isActive()) {
                                    audioService.playing =
                                        msg.arg1 == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                                }
                                audioService.stopPlayback()
                            }
                            AudioManager.AUDIOFOCUS_GAIN -> {
                                if (!audioService.isActive()) {
                                    if (audioService.playing) {
                                        audioService.playing = false
                                        audioService.startPlayback()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Every call goes through a weak reference. Once the service is collected, setters do nothing
     * and getters return null or the fallback: 0 for the index, -1 for the play start index, false
     * for isActive.
     */
    class ServiceBinder(service: ListenAiService) : Binder() {
        private val service = WeakReference(service)
        fun setChapterIndex(chapterIndex: Int) {
            service.get()?.setChapterIndex(chapterIndex)
        }

        fun setChapters(audios: List<ChapterByListSuccessBean>) {
            service.get()?.setChapters(audios)
        }

        fun setPlayStartIndex(playStartIndex: Int) {
            service.get()?.setPlayStartIndex(playStartIndex)
        }

        fun setSpeed(speed: String?) {
            service.get()?.setSpeed(speed)
        }

        fun setTimbre(timbre: String) {
            service.get()?.setTimbre(timbre)
        }

        fun updateBook(uploadAiBook: UploadAiBook) {
            service.get()?.updateBook(uploadAiBook)
        }

        /**
         * Null when either the service or its engine is gone.
         */
        fun getPlayState() = service.get()?.getPlayState()
        fun stopPlayer() {
            service.get()?.stopPlayer()
        }

        fun playNextSegment() {
            service.get()?.playNextSegment()
        }

        fun getCurrentPlayList() = service.get()?.getCurrentPlayList()
        /**
         * Returns "" rather than null when the service is gone. That matches getBookId when
         * speechUtils is null.
         */
        fun getBookId() = if (service.get() != null) service.get()?.getBookId() else ""
        fun getBookImage() = service.get()?.getBookImage()
        fun getCurrentIndex() = service.get()?.getCurrentIndex() ?: 0
        fun getChapters() = service.get()?.getChapters()
        fun getContentId() = service.get()?.getContentId()
        fun getPlayPosition() = service.get()?.getPlayPosition()
        fun getPlayStartIndex() = service.get()?.getPlayStartIndex() ?: -1
        fun jumpToChapter(index: Int, isAutoOrder: Boolean) {
            service.get()?.jumpToChapter(index, isAutoOrder)
        }

        fun isActive() = service.get()?.isActive() ?: false
        fun playNextChapter() {
            service.get()?.playNextChapter()
        }

        fun stopPlayback() {
            service.get()?.stopPlayback()
        }

        fun setSeekOffset(offset: Int) {
            service.get()?.setSeekOffset(offset)
        }

        fun togglePlayback() {
            service.get()?.togglePlayback()
        }

        fun playPreviousChapter() {
            service.get()?.playPreviousChapter()
        }

        fun removeCallback(listenAiCallback: ChapterViewListener) {
            service.get()?.removeCallback(listenAiCallback)
        }

        fun stopPlayerAndReset(reset: Boolean) {
            service.get()?.stopPlayerAndReset(reset)
        }

        fun resume() {
            service.get()?.resume()
        }

        fun playPreviousSegment() {
            service.get()?.playPreviousSegment()
        }

        fun addCallback(listenAiCallBack: ChapterViewListener) {
            service.get()?.addCallback(listenAiCallBack)
        }

        fun setBookId(bookId: String?) {
            service.get()?.setBookId(bookId)
        }

        fun setBookImage(bookImg: String) {
            service.get()?.setBookImage(bookImg)
        }

        fun setSourceId(sourceId: String?) {
            service.get()?.setSourceId(sourceId)
        }

    }

    /**
     * Pause and stop clear playing, so a later focus gain does not restart speech. Only stop goes
     * on to release focus and possibly stop the service.
     */
    private inner class MediaSessionCallback : MediaSessionCompat.Callback() {
        override fun onPause() {
            stopPlayback()
            playing = false
        }

        override fun onSkipToNext() {

        }

        override fun onSkipToPrevious() {

        }

        override fun onPlay() {
            startPlayback()
        }

        override fun onSeekTo(pos: Long) {

        }

        override fun onStop() {
            stopPlayback()
            playing = false
            abandonFocusIfIdle()
        }
    }

    /**
     * Called only on Lollipop and later. The transport-controls flag routes play, pause and stop
     * to MediaSessionCallback.
     */
    private fun initMediaSession() {
        mediaSession = MediaSessionCompat(this, "tellefen")
        mediaSession?.setCallback(MediaSessionCallback())
        mediaSession?.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
    }

    private fun createNotificationChannel() {
        // Low importance with no sound, lights or badge. The channel must exist before
        // startForegroundNotification on O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId,
                getString(R.string.main_app_name),
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                setSound(null, null)
                enableLights(false)
                setShowBadge(false)
                setImportance(NotificationManager.IMPORTANCE_LOW)
            }
            notificationManager?.createNotificationChannel(notificationChannel)
        }
    }

    private fun setupRemoteViews() {
        // One Intent object is mutated between the four buttons. Distinct request codes 1 to 4
        // keep the PendingIntents separate: intent matching ignores extras, so with a shared code
        // FLAG_UPDATE_CURRENT would overwrite the earlier button extra. O and later use
        // getForegroundService.
        remoteViews = RemoteViews(packageName, R.layout.listen_ai_remoteviews)
        //上一页
        var intent = Intent(this, ListenAiService::class.java).apply {
            action = actionNotification
            putExtra(extraButtonIndex, buttonPrev)
        }
        val prePendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent.getForegroundService(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getService(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        remoteViews?.apply {
            setOnClickPendingIntent(R.id.play_previous_btn, prePendingIntent)
        }
        //播放暂停
        intent.putExtra(extraButtonIndex, buttonPlay)
        val playPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent.getForegroundService(this, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getService(this, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        remoteViews?.apply {
            setOnClickPendingIntent(R.id.play_btn, playPendingIntent)
        }
        //下一页
        intent.putExtra(extraButtonIndex, buttonNext)
        val nextPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent.getForegroundService(this, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getService(this, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        remoteViews?.apply {
            setOnClickPendingIntent(R.id.play_next_btn, nextPendingIntent)
        }
        //关闭
        intent.putExtra(extraButtonIndex, buttonClose)
        val closePendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent.getForegroundService(this, 4, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getService(this, 4, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        remoteViews?.apply {
            setOnClickPendingIntent(R.id.close_iv, closePendingIntent)
        }
    }

    private fun updateNotification() {
        // Rebuilds the whole notification from the stored builder and the current RemoteViews. It
        // does nothing before startForegroundNotification has run.
        notificationBuilder?.build()?.let {
            notificationManager?.notify(notificationId, it)
        }
    }

    /**
     * 获取当前书籍id
     */
    private fun getBookId(): String? {
        // Gives "" when the engine is absent, but the engine's bookId, possibly null, when it
        // exists.
        return if (speechUtils != null) speechUtils?.bookId else ""
    }

    /**
     * 获取书籍封面
     */
    fun getBookImage(): String? {
        return speechUtils?.bookImage
    }

    /**
     * 获取当前章节索引
     */
    fun getCurrentIndex(): Int {
        return speechUtils?.chapterIndex ?: 0
    }

    /**
     * 获取当前章节集合
     */
    private fun getChapters(): MutableList<ChapterByListSuccessBean>? {
        return speechUtils?.chapterList
    }

    /**
     * 获取正在播放的章节id
     */
    private fun getContentId(): String {
        // Bounds the index by the list size. With 3 chapters and index 3 the result is "", and
        // with index 1 it is that chapter's contentId.
        val chapters = getChapters()
        return if (!chapters.isNullOrEmpty() && getCurrentIndex() < chapters.size) {
            chapters[getCurrentIndex()].contentId
        } else {
            ""
        }
    }

    /**
     * 获取播放进度
     */
    private fun getPlayPosition(): Int? {
        return speechUtils?.currentPlayPosition
    }

    /**
     * 获取播放起始下标
     */
    private fun getPlayStartIndex(): Int {
        return speechUtils?.playStartIndex ?: -1
    }

    /**
     * 跳转到指定章节
     */
    private fun jumpToChapter(index: Int, isAutoOrder: Boolean) {
        speechUtils?.jumpToChapter(index, isAutoOrder)
    }

    /**
     * 是否正在播放
     */
    private fun isActive(): Boolean {
        // Only PLAY and SEND count as active. PAUSE, IDLE, SETTING and a null engine all count as
        // inactive.
        return speechUtils?.playState == SpeechAiUtils.PlayState.PLAY || speechUtils?.playState == SpeechAiUtils.PlayState.SEND
    }

    fun playNextChapter() {
        playNextChapterInternal(false)
    }

    private fun playNextChapterInternal(bySystemEvent: Boolean) {
        speechUtils?.moveToNextChapter(false, true)
    }

    private fun stopPlayback() {
        speechUtils?.pause()
    }

    /**
     * 开始播放
     */
    private fun startPlayback() {
        // Asks for long-term focus on the music stream. Only when focus is granted does it
        // register the media button receiver, activate the session and resume the engine;
        // otherwise nothing plays.
        val status = audioManager?.requestAudioFocus(
            focusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
        LogUtils.logd("Starting playback: audio focus request status = $status")
        if (status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioManager?.registerMediaButtonEventReceiver(
                ComponentName(packageName, MediaButtonReceiver::class.java.name)
            )


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mediaSession?.setActive(true)
            }

            speechUtils?.resume()
        }
    }

    /**
     * 设置播放偏移
     */
    private fun setSeekOffset(offset: Int) {
        speechUtils?.setSeekOffset(offset)
    }

    private fun togglePlayback() {
        // PLAY or SEND pauses. IDLE either restarts at offset 0 when the play list has entries or
        // moves to the next chapter when it is empty. SETTING stops speaking and seeks offset 0.
        // PAUSE resumes directly without asking for audio focus. Any other state, or a null
        // engine, does nothing.
        when (speechUtils?.playState) {
            SpeechAiUtils.PlayState.PLAY, SpeechAiUtils.PlayState.SEND -> {
                stopPlayback()
            }
            SpeechAiUtils.PlayState.IDLE -> {
                //判断播放列表是否有数据
                speechUtils?.let { utils ->
                    if ((utils.aiPlayList.size) > 0) {
                        setSeekOffset(0)
                    } else {
                        utils.moveToNextChapter(true)
                    }
                }
            }
            SpeechAiUtils.PlayState.SETTING -> {
                speechUtils?.stopSpeaking(true)
                speechUtils?.setSeekOffset(0)
            }
            SpeechAiUtils.PlayState.PAUSE -> {
                resume()
            }
            else -> {
            }
        }
    }

    private fun playPreviousChapter() {
        speechUtils?.playPreviousChapter()
    }

    private fun addCallback(listenAiCallback: ChapterViewListener) {
        callbacks?.add(listenAiCallback)
    }

    private fun removeCallback(listenAiCallBack: ChapterViewListener) {
        // The size check treats a null list as empty.
        if (callbacks?.size ?: 0 > 0) {
            callbacks?.remove(listenAiCallBack)
        }
    }

    private fun stopPlayer() {
        speechUtils?.release()
    }

    /**
     * 下一段
     */
    private fun playNextSegment() {
        // The engine gets offset 1 here, -1 in playPreviousSegment, and 0 after a speed change or
        // a restart from IDLE.
        speechUtils?.setSeekOffset(1)
    }

    /**
     * 获取播放列表
     */
    private fun getCurrentPlayList() = speechUtils?.aiPlayList

    private fun stopPlayerAndReset(reset: Boolean) {
        speechUtils?.release()
    }

    private fun resume() {
        speechUtils?.resume()
    }

    private fun playPreviousSegment() {
        speechUtils?.setSeekOffset(-1)
    }

    fun isNextAvailable(): Boolean {
        // Comparing with true maps a missing engine to false, which hides the next button's effect
        // in onStartCommand and lets onUnbind stop the service.
        return speechUtils?.hasNextChapter() == true
    }

    fun isPrevAvailable(): Boolean {
        return speechUtils?.hasPreviousChapter() == true
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun releaseHandlerThread() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // quitSafely lets messages that are already due run first, while quit drops every
            // pending message.
            handlerThread?.quitSafely()
        } else {
            handlerThread?.quit()
        }
    }

    private fun releaseSpeechUtils() {
        // Releases first and then clears the field, so later calls through the binder do nothing.
        speechUtils?.let {
            it.release()
            speechUtils = null
        }
    }

    private fun abandonFocusIfIdle() {
        // Acts only when nothing is playing and no focus-return resume is pending. It releases
        // focus, deactivates the session, and stops the service only if no client is bound.
        if (!isActive() && !playing) {
            audioManager?.abandonAudioFocus(focusListener)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mediaSession?.setActive(false)
            }
            if (!bound) {
                stopSelf(startId)
            }
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Prev and next act only when the engine reports that chapter is available. Close checks
        // the activity the engine holds. If it is ListenAiActivity, close pauses, collapses the
        // shade and brings the app forward if it is in the background. Otherwise close cancels
        // every notification, posts CloseAiListenEvent and returns before the notification is
        // re-posted.
        if (intent.action == actionNotification) {
            when (intent.getStringExtra(extraButtonIndex)) {
                buttonPrev -> {
                    if (isPrevAvailable()) {
                        playPreviousChapter()
                    }
                }
                buttonPlay -> {
                    togglePlayback()
                }
                buttonNext -> {
                    if (isNextAvailable()) {
                        playNextChapter()
                    }
                }
                buttonClose -> {
                    val activity = speechUtils?.activityRef?.get()
                    if (activity != null && activity is ListenAiActivity) {
                        ListenAiPlayer.pausePlayback()
                        collapseStatusBar(applicationContext)
                        if (Utils.isAppInBackground(applicationContext)) {
                            Utils.setTopApp(this)
                        }
                    } else {
                        notificationManager?.cancelAll()
                        EventBus.getDefault().post(CloseAiListenEvent())
                        this.startId = startId
                        return START_REDELIVER_INTENT
                    }
                }
            }
            // Re-posts so that RemoteViews changes made by the button action show up.
            updateNotification()
        }
        this.startId = startId
        // Every start request records its id and asks for redelivery of the intent if the process
        // is killed.
        return START_REDELIVER_INTENT
    }

    override fun onCreate() {
        super.onCreate()
        // The order below matters: the HandlerThread starts before ServiceHandler takes its
        // looper, and remoteViews exist before startForegroundNotification sets them as the
        // content.
        audioManager =
            getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager!!.registerMediaButtonEventReceiver(
            ComponentName(packageName, MediaButtonReceiver::class.java.name)
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            initMediaSession()
        }
        notificationManager = NotificationManagerCompat.from(this)
        handlerThread = HandlerThread("AudioPlayerHandler", Process.THREAD_PRIORITY_BACKGROUND)
        handlerThread?.start()
        handler = ServiceHandler(handlerThread?.looper, this)
        speechUtils = SpeechAiUtils.getInstance(ActivityMgr.context)
        speechUtils?.setListener(this)
        callbacks = ArrayList()
        setupRemoteViews()
        createNotificationChannel()
        startForegroundNotification()
    }

    override fun onRebind(intent: Intent) {
        bound = true
    }

    /**
     * When not in PLAY and no resume is pending, the service stays alive if a next chapter exists
     * and stops otherwise. Returning true makes the system call onRebind on a later bind.
     */
    override fun onUnbind(intent: Intent): Boolean {
        bound = false
        if (speechUtils?.playState != SpeechAiUtils.PlayState.PLAY && !playing) {
            if (isNextAvailable()) return true
            stopSelf(startId)
        }
        return true
    }

    override fun onDestroy() {
        // Releases the engine, then drops queued focus messages before quitting their thread, then
        // gives up focus and the session.
        releaseSpeechUtils()
        handler?.removeCallbacksAndMessages(null)
        releaseHandlerThread()
        audioManager?.abandonAudioFocus(focusListener)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaSession?.release()
        }
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        bound = true
        return binder
    }

    override fun onProgress(progressPercent: Double?) {

    }

    /**
     * Greys out the prev and next icons when that chapter does not exist. The button intents still
     * fire, and onStartCommand checks availability again.
     */
    override fun onContentLoaded(chapterName: String, hasPrevious: Boolean, hasNext: Boolean) {
        callbacks?.forEach {
            it?.onChapterContent(chapterName, hasPrevious, hasNext)
        }
        remoteViews?.apply {
            setImageViewResource(
                R.id.play_previous_btn,
                if (hasPrevious) R.drawable.listen_ai_previous else R.drawable.listen_ai_previoused
            )
            setImageViewResource(
                R.id.play_next_btn,
                if (hasNext) R.drawable.listen_ai_next else R.drawable.listen_ai_nexted
            )
            setTextViewText(R.id.chapterTitleTv, chapterName)
            updateNotification()
        }
    }

    override fun onContentUpdated(content: String, hasPrevious: Boolean, hasNext: Boolean) {
        callbacks?.forEach {
            it?.onChapterUpdate(content, hasPrevious, hasNext)
        }
    }

    /**
     * All four playback callbacks tell listeners onDismiss and onStateChanged(false). Only onError
     * passes true.
     */
    override fun onPlayPause() {
        callbacks?.forEach {
            it?.onDismiss()
            it?.onStateChanged(false)
        }
        // Pause and complete show listen_ai_begin. Start and resume show listen_ai_pause.
        remoteViews?.setImageViewResource(R.id.play_btn, R.drawable.listen_ai_begin)
        updateNotification()
    }

    override fun onPlayResume() {
        callbacks?.forEach {
            it?.onDismiss()
            it?.onStateChanged(false)
        }
        remoteViews?.setImageViewResource(R.id.play_btn, R.drawable.listen_ai_pause)
        updateNotification()
    }

    override fun onPlayStart() {
        callbacks?.forEach {
            it?.onDismiss()
            it?.onStateChanged(false)
        }
        remoteViews?.setImageViewResource(R.id.play_btn, R.drawable.listen_ai_pause)
        updateNotification()
    }

    override fun onComplete() {
        callbacks?.forEach {
            it?.onDismiss()
            it?.onStateChanged(false)
        }
        remoteViews?.setImageViewResource(R.id.play_btn, R.drawable.listen_ai_begin)
        updateNotification()
    }

    override fun onError(errorCode: Int, message: String?) {
        // Only error code -1 shows a toast. Listeners are told in every case, but the notification
        // is not updated.
        if (errorCode == -1) {
            ToastUtils.showShort(message.toString())
        }
        callbacks?.forEach {
            it?.onStateChanged(true)
        }
    }

    companion object
}
