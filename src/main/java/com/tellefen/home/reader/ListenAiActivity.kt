/*
 * Screen that drives ListenAiPlayer. Its buttons and picker dialogs call the player, and the
 * player reports back through playerListener, which redraws the play button and the chapter title.
 * Once the service connection comes up, the screen either shows the book the player already holds
 * or loads the chapter list through ListenAiViewModel. In the second case it hands the list to the
 * player with a start index from startChapter. The speed, voice and chapter dialogs work through
 * the CallBack methods at the bottom. The shelf label follows the flag kept in SettingManager.
 */
package com.tellefen.home.reader

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.reader.listener.ChapterViewListener
import com.alibaba.android.arouter.launcher.ARouter
import com.selnerex.config.activity.BaseNoToolBarActivity
import com.selnerex.config.tool.ToastUtils1
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.home.R
import com.tellefen.home.databinding.ListenAiActivityBinding
import com.tellefen.home.reader.ai.ListenAiPlayer
import com.tellefen.home.reader.ai.SpeechAiUtils
import com.tellefen.home.reader.dialog.AudioBookTimerFragment
import com.tellefen.home.reader.dialog.ListenAiChapterListFragment
import com.tellefen.home.reader.dialog.ListenBookSpeedSelectFragment
import com.tellefen.home.reader.dialog.ListenTimbreSelectDialogFragment
import com.tellefen.home.viewmodel.ListenAiViewModel
import com.tellefen.model.libraries.bookdetails.ChapterByListSuccessBean
import com.tellefen.model.reader.AudioPlaySpeedBean
import org.koin.android.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

/**
 * 听书页: the full player of ListenAiService. It binds to the service; when the service holds
 * another book (or none), it fetches the chapter list of the given book and hands it to the
 * player, which then reads the chapters aloud one after another. Opened by the mini player and by
 * the media notification.
 */
class ListenAiActivity : BaseNoToolBarActivity<ListenAiActivityBinding>(), ServiceConnection,
    ListenBookSpeedSelectFragment.CallBack, ListenTimbreSelectDialogFragment.CallBack,
    ListenAiChapterListFragment.CallBack {

    companion object {
        /**
         * progress is the chapter index to start a book at; -1 starts at the saved reading
         * record. playState is passed on as the callers give it.
         */
        fun start(context: Context, bookId: String?, playState: Int = -1, progress: Int = -1) {
            val intent = Intent(context, ListenAiActivity::class.java)
                .putExtra("bookId", bookId)
                .putExtra("playState", playState)
                .putExtra("progress", progress)
            // Android needs FLAG_ACTIVITY_NEW_TASK when the starting context is not an Activity;
            // without it the start fails.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModel<ListenAiViewModel>()

    /** Opened from the notification there is no extra: the book is the one the player holds. */
    private val listenBookId: String by lazy {
        // With neither an extra nor a player id the value is the empty string, which makes
        // onServiceConnected stop right after registering the listener. Being lazy, it is read
        // only once, so a later change of the player's book does not alter it.
        intent.getStringExtra("bookId") ?: ListenAiPlayer.getBookId() ?: ""
    }

    /**
     * The speeds offered through getSpeedList, in display order. onSpeedSelected indexes this same
     * list, so index 0 is 1.0 and index 4 is 2.0. Only the first entry gets the third argument
     * true.
     */
    private val speedList = mutableListOf(
        AudioPlaySpeedBean(1.0f, "1.0", true),
        AudioPlaySpeedBean(0.75f, "0.75"),
        AudioPlaySpeedBean(1.25f, "1.25"),
        AudioPlaySpeedBean(1.5f, "1.5"),
        AudioPlaySpeedBean(2.0f, "2.0")
    )

    /**
     * Player callbacks, registered when the service connects and removed in onDestroy. Both a
     * dismiss and a state change only redraw the play button.
     */
    private val playerListener = object : ChapterViewListener {
        override fun onDismiss() = showPlayState()

        override fun onStateChanged(showLoad: Boolean) = showPlayState()

        override fun onChapterContent(content: String?, prefetch: Boolean, currChapter: Boolean) {
            // The reported text is shown as the chapter name, whatever the values of prefetch and
            // currChapter.
            bindingView.chapterNameTv.text = content
        }
    }

    override fun getLayoutId(): Int = R.layout.listen_ai_activity

    override fun initView() {
        bindingView.setViewModel(viewModel)
        bindingView.setPresenter(this)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        bindingView.lifecycleOwner = this
        bindingView.statusView.hide()
        ListenAiPlayer.bindToLifecycle(this, true)
        with(bindingView) {
            backIv.setOnClickListener { finish() }
            playBtn.setOnClickListener { ListenAiPlayer.togglePlayback() }
            playPreviousBtn.setOnClickListener { ListenAiPlayer.playPreviousChapter() }
            playNextBtn.setOnClickListener { ListenAiPlayer.skipNext() }
            playBackBtn.setOnClickListener { ListenAiPlayer.playPreviousSegment() }
            playAdvancingBtn.setOnClickListener { ListenAiPlayer.playNextSegment() }
            selectToneTv.setOnClickListener {
                ListenTimbreSelectDialogFragment().show(supportFragmentManager, "ListenTimbreSelect")
            }
            listLayout.setOnClickListener {
                ListenAiChapterListFragment().show(supportFragmentManager, "ListenAiChapterList")
            }
            timingLayout.setOnClickListener {
                AudioBookTimerFragment().show(supportFragmentManager, "AudioBookTimer")
            }
            speakingRateLl.setOnClickListener {
                ListenBookSpeedSelectFragment().show(supportFragmentManager, "ListenBookSpeedSelect")
            }
            joinShelfLayout.setOnClickListener { addToShelf() }
            toReadBookTv.setOnClickListener {
                // Opens the reading route for the same book id, with this activity as the
                // navigation context.
                ARouter.getInstance().build("/reading/core").withString("bookId", listenBookId).navigation(this@ListenAiActivity)
            }
        }
        // The shelf label is set once here and changes again only after a successful add in
        // addToShelf.
        showShelfState()
    }

    override fun loadData(showDialog: Boolean) {}

    override fun onResume() {
        super.onResume()
        // The purchase and balance dialogs of the player open over this screen.
        SpeechAiUtils.getInstance(this).activityRef = WeakReference(this)
        // The play button is redrawn on every return, because the player may have started or
        // stopped while the screen was hidden.
        showPlayState()
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so the player stops calling into the views of a
        // finished screen.
        ListenAiPlayer.unregisterCallback(this)
        super.onDestroy()
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // Registered before any early return, so the play button follows the player even when
        // there is no book id.
        ListenAiPlayer.registerCallback(this, playerListener)
        if (listenBookId.isEmpty()) return
        // The same book is already loaded, so only the title and the button are refreshed and the
        // player's position is left unchanged.
        if (listenBookId == ListenAiPlayer.getBookId() && !ListenAiPlayer.getChapterList().isNullOrEmpty()) {
            // getOrNull yields a null title when the player's progress index lies outside the
            // list.
            bindingView.chapterNameTv.text = getChapters().getOrNull(ListenAiPlayer.getProgress())?.title
            showPlayState()
            return
        }
        // The callback gets either a chapter list or, on failure, an error text, and the safe
        // casts tell them apart. A failure or an empty or null list stops here, so startChapter
        // below always gets a count of at least 1.
        viewModel.getSimpleChapterList(listenBookId) { isFail, result ->
            @Suppress("UNCHECKED_CAST")
            val chapters = result as? List<ChapterByListSuccessBean>
            if (isFail || chapters.isNullOrEmpty()) {
                // A String result is shown as the message. Anything else, such as an empty list
                // with isFail false, falls back to the generic network error text.
                ToastUtils1.showShort(result as? String ?: getString(R.string.listen_book_net_error_tips))
                return@getSimpleChapterList
            }
            // Pausing first keeps the current book from playing on while the new one is set up.
            if (ListenAiPlayer.isPlaying()) ListenAiPlayer.pausePlayback()
            // The player's book id, voice, start chapter, then
            // the list, whose arrival starts the reading.
            ListenAiPlayer.setBookId(listenBookId)
            ListenAiPlayer.setTimbre(MMKVDefaultManager.getInstance().currentSelectAiTim.toString())
            ListenAiPlayer.setChapterIndex(startChapter(chapters.size))
            ListenAiPlayer.setChapterList(chapters)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        showPlayState()
    }

    /**
     * Returns a zero-based start index. It uses the progress extra when that is a valid index into
     * the list, otherwise the saved reading record, whose chapter is one-based. Example with 10
     * chapters: progress 4 gives 4. Progress -1 with a saved chapter 12 gives 11, clamped to 9.
     * With no record the chapter defaults to 1, giving 0.
     */
    private fun startChapter(count: Int): Int {
        val progress = intent.getIntExtra("progress", -1)
        if (progress in 0 until count) return progress
        val chapter = SettingManager.getInstance().getCurReadProgress(listenBookId)?.chapter ?: 1
        return (chapter - 1).coerceIn(0, count - 1)
    }

    /**
     * The state is read from the player on each call instead of being stored, so every caller gets
     * the current icon.
     */
    private fun showPlayState() {
        bindingView.playBtn.setImageResource(
            if (ListenAiPlayer.isPlaying()) R.drawable.listen_ai_pause else R.drawable.listen_ai_begin
        )
    }

    private fun showShelfState() {
        bindingView.joinShelfTv.text =
            getString(if (SettingManager.getInstance().isInShelf(listenBookId)) R.string.listen_in_shelf else R.string.listen_join_shelf)
    }

    private fun addToShelf() {
        // Already on the shelf, so no request is sent.
        if (SettingManager.getInstance().isInShelf(listenBookId)) return
        viewModel.addBookCase(listenBookId) { isFail, message ->
            if (isFail) {
                ToastUtils1.showShort(message)
            } else {
                // The local flag is set only after the server accepts the add, and then the label
                // is redrawn.
                SettingManager.getInstance().setInShelf(listenBookId, true)
                showShelfState()
            }
        }
    }

    override fun getSpeedList(): List<AudioPlaySpeedBean> = speedList

    /** The speed goes to the engine through the player (SpeechAiUtils.setSpeed). */
    override fun onSpeedSelected(index: Int) {
        // An index outside speedList does nothing. The Float speed is passed as text, so 1.25f
        // becomes "1.25".
        speedList.getOrNull(index)?.let { ListenAiPlayer.setSpeed(it.speed.toString()) }
    }

    override fun onTimbreSelected() {
        // The voice id is read from MMKVDefaultManager and passed as text, the same way as when a
        // new book is set up.
        ListenAiPlayer.setTimbre(MMKVDefaultManager.getInstance().currentSelectAiTim.toString())
    }

    /**
     * Null entries are dropped, and a player with no list yields an empty list, so the chapter
     * dialog never receives null.
     */
    override fun getChapters(): List<ChapterByListSuccessBean> =
        ListenAiPlayer.getChapterList()?.filterNotNull() ?: emptyList()

    override fun onChapterSelected(chapter: ChapterByListSuccessBean, position: Int) {
        // Only the position reaches the player; the chapter object is not passed on.
        ListenAiPlayer.playChapter(position)
    }

    override fun getBookId(): String = listenBookId

    override fun isPlayingAudio(): Boolean = ListenAiPlayer.isPlaying()
}
