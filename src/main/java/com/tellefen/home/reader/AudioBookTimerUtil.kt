/*
 * All timer state lives in this single object, so the timer dialog and the player read and write
 * the same values. selectOption resets everything for a new choice, recordChapter counts chapters
 * down, and isFinished reads the result.
 */
package com.tellefen.home.reader

/**
 * 听书定时关闭：听完 N 集或 N 分钟后停止播放。
 * The chosen option is held here for the timer dialog (AudioBookTimerFragment) and for the player
 * (SpeechAiUtils), which records each finished chapter and asks at each chapter end whether the
 * timer has run out.
 */
object AudioBookTimerUtil {

    /**
     * Lets callers write AudioBookTimerUtil.instance; it returns this same single object.
     */
    val instance: AudioBookTimerUtil get() = this

    /**
     * count: chapters still to play, -1 once the timer has run out; endTime: when a minute timer
     * runs out.
     */
    class TimerState(var count: Int = 0, var isRunning: Boolean = false, var endTime: Long = 0L)

    /**
     * One shared state object. selectOption overwrites its fields in place instead of replacing
     * it, so every holder of timerState sees current values.
     */
    val timerState = TimerState()

    private var currentOption = TimerOption.CLOSE
    /**
     * Content ids already counted. A chapter reported twice counts only once until the next
     * selectOption clears the set.
     */
    private val recordedChapters = mutableSetOf<String>()

    enum class TimerOption(val label: String, val chapters: Int, val minutes: Int) {
        CLOSE("不开启", 0, 0),
        PLAY_1_CHAPTER("听完1集", 1, 0),
        PLAY_3_CHAPTER("听完3集", 3, 0),
        PLAY_5_CHAPTER("听完5集", 5, 0),
        PLAY_15_MINUTE("15分钟", 0, 15),
        PLAY_30_MINUTE("30分钟", 0, 30);

        // Compares against the current selection, so exactly one option is highlighted at any
        // time.
        val isHighlighted: Boolean get() = this == currentOption

        /** Counts a finished chapter once against a chapter timer. */
        fun recordChapter(contentId: String?) {
            // Example with PLAY_3_CHAPTER: the count goes 3, 2, 1, and when it reaches 0 it is
            // replaced by -1, the mark isFinished looks for. Minute options (chapters 0), null ids
            // and repeated ids return early.
            if (chapters == 0 || contentId == null || !recordedChapters.add(contentId)) return
            timerState.count--
            if (timerState.count <= 0) timerState.count = -1
        }

        /** A chapter timer is done when its chapters are played, a minute timer when its time is up. */
        fun isFinished(now: Long?): Boolean = when {
            this == CLOSE -> false
            // Only the -1 mark counts as done; a count still above 0 means chapters remain.
            chapters > 0 -> timerState.count == -1
            else -> (now ?: System.currentTimeMillis()) >= timerState.endTime
        }
    }

    fun getCurrentOption(): TimerOption = currentOption

    fun setCurrentOption(option: TimerOption) = selectOption(option)

    fun selectOption(option: TimerOption) {
        currentOption = option
        recordedChapters.clear()
        timerState.isRunning = option != TimerOption.CLOSE
        timerState.count = option.chapters
        // For chapter options and CLOSE, minutes is 0, so endTime is simply now. For
        // PLAY_15_MINUTE it is now plus 15 × 60,000 = 900,000 ms.
        timerState.endTime = System.currentTimeMillis() + option.minutes * 60_000L
    }

    /** Chapters are counted when they end (recordChapter), so a start changes nothing. */
    fun onChapterStart(chapterId: String?) {
    }
}
