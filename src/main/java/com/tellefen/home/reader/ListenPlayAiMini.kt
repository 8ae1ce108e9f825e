/*
 * Shows a small floating mini player over an activity for the AI listen player and keeps its play
 * button and cover in step with that player. The companion keeps one instance per activity and
 * attaches lifecycle observers that drive it. ON_RESUME registers a listener with ListenAiPlayer,
 * reads the play state and shows or refreshes the popup. Taps toggle playback, open
 * ListenAiActivity or close the player. The button's activated flag and the cover's animation in
 * the popup's content view are the shared record of what is shown, and ON_DESTROY stops the player
 * and drops the instance.
 */
package com.tellefen.home.reader

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.home.R
import com.tellefen.home.reader.ai.ListenAiPlayer
import com.tellefen.home.reader.ai.SpeechAiUtils
import com.tellefen.home.reader.ai.SpeechAiUtils.PlayState
import com.tellefen.model.read.BookBean
import com.google.android.material.imageview.ShapeableImageView
import com.selnerex.panda.ui.readercore.utils.DisplayUtils
import com.selnerex.config.tool.image.ImageLoader
import app.reader.listener.ChapterViewListener
import java.lang.ref.WeakReference

/**
 * The constructor is private, so instances come only from the companion's showPopupAt, which also
 * attaches the lifecycle observers that this class relies on.
 */
class ListenPlayAiMini private constructor(val activity: FragmentActivity) {

    private val popupWindow: PopupWindow
    /**
     * When set, a tap on the popup body runs this instead of opening ListenAiActivity, and the
     * popup then stays open.
     */
    var clickCallback: (() -> Unit)? = null

    init {
        // 初始化 PopupWindow
        val popupView =
            LayoutInflater.from(activity).inflate(R.layout.layout_player_mini_poup, null)

        // The popup sizes itself to the inflated layout and uses a transparent background with the
        // given enter and exit animation style.
        popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            animationStyle = R.style.popwin_anim_style
        }

        popupView.setOnClickListener {
            // Invoking a set callback yields Unit, not null, so the run block only executes when
            // clickCallback is null.
            clickCallback?.invoke() ?: run {
                val audioPlayer = ListenAiPlayer
                // Passes the player's current book id, start index and progress so the full screen
                // opens at the point the mini player has reached, then hides the popup.
                ListenAiActivity.start(
                    popupView.context,
                    audioPlayer.getBookId(),
                    audioPlayer.getPlayStartIndex(),
                    audioPlayer.getProgress()
                )
                popupWindow.dismiss()
            }
        }
        popupView.findViewById<View>(R.id.close_btn).setOnClickListener {

            // A book already on the shelf closes at once; otherwise the add-to-bookshelf dialog is
            // shown and the player keeps running.
            if (SettingManager.instance.isInShelf(ListenAiPlayer.getBookId())) {
                //已在书架上 直接关闭
                stopAndDismiss()
            } else {
                //需要判断是否在书架上 不在书架上提示
                val fragment =
                    ARouter.getInstance().build("/reading/dialog_add_bookshelf").navigation() as DialogFragment
                val bundle = Bundle()
                // The dialog gets a BookBean carrying only the net id, and a null id becomes an
                // empty string.
                val bookInfo = BookBean()
                bookInfo.netId = ListenAiPlayer.getBookId() ?: ""
                bundle.putSerializable("bookInfo", bookInfo)
                fragment.arguments = bundle
                // The popup view was inflated from the FragmentActivity passed in, so its context
                // is expected to be that activity for this cast.
                fragment.show((popupView.context as FragmentActivity).supportFragmentManager, "addBookSelf")
            }

        }

        popupView.findViewById<View>(R.id.play_btn).setOnClickListener {

            val audioPlayer = ListenAiPlayer
            // PLAY and SEND both count as playing: a tap pauses, clears the activated flag and
            // stops the cover animation. PAUSE does the reverse.
            when (audioPlayer.getPlayState()) {
                PlayState.PLAY, PlayState.SEND -> {
                    audioPlayer.pausePlayback()
                    popupWindow.contentView.findViewById<ImageView>(R.id.play_btn).isActivated =
                        false
                    popupWindow.contentView.findViewById<ShapeableImageView>(R.id.cover)
                        .clearAnimation()

                }
                PlayState.PAUSE -> {
                    audioPlayer.startPlayback()
                    popupWindow.contentView.findViewById<ImageView>(R.id.play_btn).isActivated =
                        true
                    startCoverAnimation(popupWindow.contentView.findViewById<ImageView>(R.id.cover))
                }
                else -> {
                    // Only an idle player with a non-empty play list reacts, with a seek offset of 0.
                    // Other states leave the button unchanged.
                    if (audioPlayer.getPlayState() == PlayState.IDLE && audioPlayer.getCurrentPlayList().size > 0) {
                        audioPlayer.setSeekOffset(0)
                    }
                }
            }
        }
    }

    /**
     * This observer is added by the companion after construction, so it only reacts to events of
     * the activity this instance belongs to.
     */
    private val lifecycleObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            val audioPlayer = ListenAiPlayer
            // Releases the player and drops this activity's callback, so the player no longer
            // calls into a destroyed activity.
            audioPlayer.stopPlayerAndReset(true)
            audioPlayer.unregisterCallback(activity)
        }


        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            // Stops the cover animation while the activity is paused; onResume restarts it when
            // the player is still playing.
            popupWindow.contentView.findViewById<ShapeableImageView>(R.id.cover).clearAnimation()

        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            val audioPlayer = ListenAiPlayer
            // Registered again on every resume under this activity as key. onDismiss changes the
            // button and animation only when the activated flag disagrees with isPlaying, so an
            // animation already running is not restarted.
            audioPlayer.registerCallback(activity, object : ChapterViewListener {
                override fun onDismiss() {
                    if (audioPlayer.isPlaying()) {
                        if (!popupWindow.contentView.findViewById<ImageView>(R.id.play_btn).isActivated) {
                            popupWindow.contentView.findViewById<ImageView>(R.id.play_btn).isActivated =
                                true
                            startCoverAnimation(popupWindow.contentView.findViewById<ImageView>(R.id.cover))

                        }
                    } else {
                        if (popupWindow.contentView.findViewById<ImageView>(R.id.play_btn).isActivated) {
                            popupWindow.contentView.findViewById<ImageView>(R.id.play_btn).isActivated =
                                false
                            popupWindow.contentView.findViewById<ShapeableImageView>(R.id.cover)
                                .clearAnimation()

                        }
                    }
                }
            })
            // Each branch shows the popup first if it is hidden, then sets the button, points
            // SpeechAiUtils at this activity and loads the cover. Only playing states start the
            // cover animation.
            when (audioPlayer.getPlayState()) {
                PlayState.PLAY, PlayState.SEND -> {
                    if (popupWindow.isShowing) {
                        // The activity is stored through a WeakReference, so SpeechAiUtils does
                        // not keep the activity reachable by itself.
                        SpeechAiUtils.getInstance(activity).activityRef = WeakReference(activity)
                        popupWindow.contentView.findViewById<ImageView>(R.id.play_btn).isActivated =
                            true
                        reloadCoverAndAnimate()

                    } else {
                        showPopupAt(activity)
                        popupWindow.contentView.findViewById<ImageView>(R.id.play_btn).isActivated =
                            true

                        SpeechAiUtils.getInstance(activity).activityRef = WeakReference(activity)

                        reloadCoverAndAnimate()
                    }
                }
                PlayState.PAUSE -> {
                    if (popupWindow.isShowing) {
                        SpeechAiUtils.getInstance(activity).activityRef = WeakReference(activity)
                        popupWindow.contentView.findViewById<ImageView>(R.id.play_btn).isActivated =
                            false
                        loadCover()
                        popupWindow.contentView.findViewById<ShapeableImageView>(R.id.cover)
                            .clearAnimation()

                    } else {
                        showPopupAt(activity)
                        popupWindow.contentView.findViewById<ImageView>(R.id.play_btn).isActivated =
                            false
                        SpeechAiUtils.getInstance(activity).activityRef = WeakReference(activity)

                        loadCover()
                        popupWindow.contentView.findViewById<ShapeableImageView>(R.id.cover)
                            .clearAnimation()
                    }
                }
                else -> {
                    // With no chapter list or no book id there is nothing to resume, so the popup
                    // is hidden and the method returns before showing anything.
                    if (audioPlayer.getChapterList().isNullOrEmpty() ) {
                        popupWindow.dismiss()
                        return
                    }
                    if (audioPlayer.getBookId().isNullOrEmpty() ) {
                        popupWindow.dismiss()
                        return
                    }
                    if (popupWindow.isShowing) {
                        SpeechAiUtils.getInstance(activity).activityRef = WeakReference(activity)
                        popupWindow.contentView.findViewById<ImageView>(R.id.play_btn).isActivated =
                            false
                        loadCover()
                        popupWindow.contentView.findViewById<ShapeableImageView>(R.id.cover)
                            .clearAnimation()

                    } else {
                        showPopupAt(activity)
                        popupWindow.contentView.findViewById<ImageView>(R.id.play_btn).isActivated =
                            false
                        SpeechAiUtils.getInstance(activity).activityRef = WeakReference(activity)

                        loadCover()
                        popupWindow.contentView.findViewById<ShapeableImageView>(R.id.cover)
                            .clearAnimation()
                    }

                }
            }
        }
    }

    /**
     * Full shutdown from the close button: drops this activity's callback, releases the player,
     * stops the cover animation and hides the popup.
     */
    fun stopAndDismiss() {

        val audioPlayer = ListenAiPlayer
        audioPlayer.unregisterCallback(activity)
        audioPlayer.releaseAll()

        // The safe calls let this run even when no content view or cover is found.
        popupWindow.contentView?.let {
            it.findViewById<ShapeableImageView>(R.id.cover)?.clearAnimation()
        }
        popupWindow.dismiss()
    }


    /**
     * A null or empty book image sets the placeholder drawable; any other value goes to the
     * Glide-backed ImageLoader, which the non-empty check makes safe for the non-null assertion.
     */
    private fun loadCover() {
        val popupView = popupWindow.contentView
        val autoPlayer = ListenAiPlayer

        // An empty or null image shows the placeholder drawable instead of going through the image
        // loader.
        if (autoPlayer.getBookImage().isNullOrEmpty()) {
            popupView.findViewById<ShapeableImageView>(R.id.cover).setImageResource(R.drawable.main_place_holder_icon)
        } else {
            ImageLoader.glideInstance.load(popupView.findViewById<ShapeableImageView>(R.id.cover), autoPlayer.getBookImage()!!)
        }

    }

    /**
     * Used only for the playing states; paused and idle states call loadCover and then clear the
     * animation instead.
     */
    private fun reloadCoverAndAnimate() {


        loadCover()

        startCoverAnimation(popupWindow.contentView.findViewById<ImageView>(R.id.cover))
    }

    /**
     * The popup is anchored to the fl_home view of the decor view and shifted up 231 dp from that
     * view's bottom edge; an activity without fl_home gets no popup.
     */
    fun showPopupAt(activity: Activity) {
        val mainView =
            activity.window.decorView.findViewById<View>(R.id.fl_home)
        mainView?.let {
            popupWindow.showAsDropDown(mainView, 0, -DisplayUtils.dpToPx(231))
        }

    }

    /**
     * A linear interpolator keeps the animation at a constant rate, with no easing at its start or
     * end.
     */
    private fun startCoverAnimation(cover: ImageView) {
        val anim = AnimationUtils.loadAnimation(
            activity,
            R.anim.audio_player_image_transtle
        )
        anim?.let {
            it.interpolator = LinearInterpolator()
        }
        cover.startAnimation(anim)
    }

    companion object {
        // 支持多个 Activity
        private val instances = mutableMapOf<Int, ListenPlayAiMini>()

        /**
         * Despite its name this only creates or fetches the instance. The popup itself appears on
         * ON_RESUME, and because a new lifecycle observer is brought up to the current state, an
         * already resumed activity gets that event right away.
         */
        fun showPopupAt(activity: FragmentActivity): ListenPlayAiMini {
            val key = System.identityHashCode(activity)
            // getOrPut makes repeated calls for the same activity return the existing instance
            // without adding more observers.
            return instances.getOrPut(key) {
                ListenPlayAiMini(activity).also { miniPlayer ->
                    activity.lifecycle.addObserver(object : LifecycleObserver {
                        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                        fun onDestroy() {
                            // Removes the map entry when the activity is destroyed, so the
                            // companion no longer holds the instance or its activity.
                            instances.remove(key)
                        }
                    })
                    // Added after the removal observer, so both react to ON_DESTROY of the same
                    // activity.
                    activity.lifecycle.addObserver( miniPlayer.lifecycleObserver)
                }
            }
        }
    }
}
