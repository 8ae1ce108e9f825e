/*
 * Builds the reader's bottom menu and wires its controls to the host: chapter stepping, a chapter
 * seek bar, a brightness slider, font-size buttons, a page-turn mode group, background swatches
 * and a day/night toggle. The host supplies behaviour through nullable lambda properties assigned
 * after construction, and most suppliers are invoked at click time, so each action uses whatever
 * loader or helper the host returns at that moment and does nothing when it returns null. Theme
 * colors are recomputed from PageStyles on every refresh. refreshNightModeUi is the only caller of
 * the full recoloring pass and also notifies the host. The host calls show and hide to slide the
 * bar in and out, and show also resyncs the seek bar with the loader's current chapter.
 */
package com.selnerex.panda.ui.readercore.layout

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver

import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.changeBgColor
import com.tellefen.common.utils.changeColor
import com.tellefen.common.utils.changeImageColor
import com.tellefen.common.utils.manager.PageMode
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.common.view.SuperTextView
import com.tellefen.common.view.ViewGoneAndShowUtils
import com.tellefen.model.reader.SimpleChapterBean
import com.selnerex.config.tool.DeployBean
import com.selnerex.config.tool.LogUtils
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.PrivateRecommendationActivity
import com.selnerex.panda.ui.readercore.ReaderBookActivity
import com.selnerex.panda.ui.readercore.controllhelper.BookReaderAutoReadHelper
import com.selnerex.panda.ui.readercore.controllhelper.ScreenOnHelper
import com.selnerex.panda.ui.readercore.loader.PageLoader
import com.selnerex.panda.ui.readercore.style.PageStyle
import com.selnerex.panda.ui.readercore.style.PageStyles
import com.selnerex.panda.ui.readercore.utils.BookUtils
import com.selnerex.panda.ui.readercore.utils.DisplayUtils
import com.selnerex.panda.ui.readercore.utils.FontLongPress
import com.selnerex.panda.ui.readercore.wapper.SpeechWrapper

import kotlin.math.max
import kotlin.math.min

/**
 * 阅读底部栏的封装
 */
class BookReadBottomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {
    /**
     * Current font size kept as a decimal string and parsed with Integer.parseInt wherever it is
     * read. It is seeded in setFontSizeListener, which init runs before refreshNightModeUi reaches
     * checkTextSize, so that order must be kept or the parse would see null.
     */
    var textSize: String? = null
    /**
     * When false, taps on the next-chapter button do nothing at all, including the end-of-book
     * toast and the jump to the recommendation screen.
     */
    var nextEnable = true
    var view: View? = null
    /**
     * Assigning an activity registers this view as an observer of that activity's lifecycle. The
     * same activity is passed to DisplayUtils when the user drags the brightness slider.
     */
    var activity: FragmentActivity? = null
        set(value) {
            field = value
            value?.lifecycle?.addObserver(this)
        }
    /**
     * Passed as the bookType extra when a next-chapter tap past the last chapter opens
     * PrivateRecommendationActivity.
     */
    var readType: Int? = 1

    /**
     * The host-provided callbacks and suppliers below are all null until the host assigns them.
     * Listeners wired in init therefore do nothing before assignment, and the suppliers are
     * re-invoked on every use rather than cached.
     */
    var pageLoader: (() -> PageLoader?)? = null
    var speechWrapper: (() -> SpeechWrapper?)? = null
    var readerFinish: (() -> Unit)? = null
    var joinShelf: (() -> Unit)? = null
    var initAiListen: (() -> Unit)? = null
    var hideReadBar: ((Boolean) -> Unit)? = null
    var openDrawer: (() -> Unit)? = null
    var bookComment: (() -> Unit)? = null
    var nightModeSwitch: ((Boolean) -> Unit)? = null
    var onPageStyleChange: ((PageStyle) -> Unit)? = null
    var screenOnHelper: (() -> ScreenOnHelper?)? = null
    var bookChapterList: (() -> List<SimpleChapterBean>)? = null
    var readHelper: (() -> BookReaderAutoReadHelper?)? = null

    /**
     * Inflates the layout into this FrameLayout and attaches every listener. refreshNightModeUi
     * runs here before the host can assign nightModeSwitch, so the host is not told about the
     * initial night state by construction alone.
     */
    init {
        view =
            LayoutInflater.from(context).inflate(R.layout.readercore_bottom_bar_layout, this)
        visibility = View.VISIBLE

        findViewById<ConstraintLayout>(R.id.progress).setOnClickListener {
            openDrawer?.invoke()
        }

        initAutoReadListener()

        initTingShuListener()

        initChapterSet()

        findViewById<ConstraintLayout>(R.id.constraintLayout_bookCommentView)
            .setOnClickListener {
                bookComment?.invoke()
            }

        ViewGoneAndShowUtils.getInstance()
            .visible(findViewById<ConstraintLayout>(R.id.settings_conter))

        initBrightness()
        setFontSizeListener()

        initReadBg()
        handlePageModeChange()
        refreshNightModeUi()
    }

    /**
     * Tints only the radio button of the mode SettingManager currently reports: an argument of 0
     * paints it with the faint background color, and any other value paints it with the text
     * color. The page-mode listener calls it with 0 before handing the new mode to the loader,
     * then with the default afterwards, so the second call highlights whatever mode SettingManager
     * reports once the loader's pageMode has been set.
     */
    private fun setPageMode(ddd: Int = 1) {
        val color = if (ddd == 0) {
            getTextBgThemeColor()
        } else {
            getTextThemeColor()
        }
        when (SettingManager.getInstance().pageMode) {
            PageMode.SIMULATION -> {
                findViewById<RadioButton>(R.id.page_mode_simulation).changeBgColor(color)
            }
            PageMode.SCROLL -> {
                findViewById<RadioButton>(R.id.page_mode_scroll).changeBgColor(color)
            }
            PageMode.COVER -> {
                findViewById<RadioButton>(R.id.page_mode_cover).changeBgColor(color)
            }
            PageMode.NONE -> {
                findViewById<RadioButton>(R.id.page_mode_none).changeBgColor(color)
            }
            else -> Unit
        }
    }

    /**
     * The saved mode is checked before the listener is attached, so this initial check does not
     * push a mode to the loader. Ids without a match in the listener fall back to SIMULATION.
     */
    private fun handlePageModeChange() {
        when (SettingManager.getInstance().pageMode) {
            PageMode.SIMULATION -> {
                findViewById<RadioGroup>(R.id.page_mode).check(R.id.page_mode_simulation)
            }
            PageMode.SCROLL -> {
                findViewById<RadioGroup>(R.id.page_mode).check(R.id.page_mode_scroll)
            }
            PageMode.COVER -> {
                findViewById<RadioGroup>(R.id.page_mode).check(R.id.page_mode_cover)
            }
            PageMode.NONE -> {
                findViewById<RadioGroup>(R.id.page_mode).check(R.id.page_mode_none)
            }
            else -> Unit
        }

        findViewById<RadioGroup>(R.id.page_mode).setOnCheckedChangeListener { radioGroup, i ->
            setPageMode(0)
            val pageMode = when (i) {
                R.id.page_mode_simulation -> PageMode.SIMULATION
                R.id.page_mode_cover -> PageMode.COVER
                R.id.page_mode_scroll -> PageMode.SCROLL
                R.id.page_mode_none -> PageMode.NONE
                else -> PageMode.SIMULATION
            }
            // With no loader available, the assignment is skipped and the group keeps showing the
            // newly checked button.
            pageLoader?.invoke()?.pageMode = pageMode
            setPageMode()
        }
    }

    /**
     * Both buttons also hide the bar with hideReadBar(true). Auto-read is started before the bar
     * is hidden, while the shelf button hides the bar first and then calls joinShelf.
     */
    private fun initAutoReadListener() {
        findViewById<ConstraintLayout>(R.id.constraint_autoReadContainer).setOnClickListener {
            readHelper?.invoke()?.startAutoRead()
            hideReadBar?.invoke(true)
        }

        findViewById<ConstraintLayout>(R.id.textView_addBookBtn).setOnClickListener {
            hideReadBar?.invoke(true)

            joinShelf?.invoke()
        }
    }

    /**
     * Repaints the bottom bar and the settings panel from colors derived from PageStyles: a panel
     * background, a text color and a translucent chip or track color. Night style overrides the
     * style index with the key -1, and indices without their own case fall to the else branch, so
     * style 0 and any index above 4 share the same colors.
     */
    private fun nightStyleInt() {
        val childTextColor = getTextThemeColor()
        val textThemeColor = childTextColor
        val childBgColor = getTextBgThemeColor()
        // 日夜颜色
        val bgColor =
            when (if (PageStyles.isNightStyle()) -1 else PageStyles.getCurrentPageStyleIndex()) {
                -1 -> Color.parseColor("#191A1A")
                1 -> Color.parseColor("#CDEBE0")
                2 -> Color.parseColor("#111B26")
                3 -> Color.parseColor("#F7D8DB")
                4 -> Color.parseColor("#181821")
                else -> Color.parseColor("#FCEFE0")
            }
        //bottom menu
        findViewById<ConstraintLayout>(R.id.textView_addBookBtn).changeBgColor(bgColor)
        findViewById<ImageView>(R.id.ivAddBook).changeImageColor(textThemeColor)
        findViewById<TextView>(R.id.tvAddBook).setTextColor(textThemeColor)
        findViewById<View>(R.id.bottom_menu_root).setBackgroundColor(
            bgColor
        )
        findViewById<ConstraintLayout>(R.id.tab_layout).setBackgroundColor(
            bgColor
        )
        findViewById<TextView>(R.id.chapter_progress_name).setTextColor(textThemeColor)
        findViewById<TextView>(R.id.pre_chapter).setTextColor(textThemeColor)
        findViewById<TextView>(R.id.next_chapter).setTextColor(textThemeColor)
        findViewById<TextView>(R.id.auto_read_container).setTextColor(textThemeColor)
        // The thumb is recolored with the text color so the handle matches the filled part of the
        // track.
        val thumbBg =
            resources.getDrawable(R.drawable.reader_book_seekbar_thumb_nighttime_shape)
                .changeColor(textThemeColor)
        findViewById<SeekBar>(R.id.chapter_progress_bar)
            .thumb = thumbBg
        // The progress drawable is swapped for a freshly loaded resource, so the bounds of the old
        // one are captured first and reapplied below. This keeps the new track at the size the bar
        // already laid out.
        var progressDrawable = findViewById<SeekBar>(R.id.chapter_progress_bar)
            .progressDrawable
        var rect = progressDrawable.bounds
        progressDrawable = resources.getDrawable(R.drawable.reader_book_seekbar_bg_nighttime)
        // Layer 0 is tinted as the track background and layer 1 as the filled portion, following
        // the layer order declared in the drawable XML.
        if (progressDrawable is LayerDrawable) {
            //这里必须参照xml中声明进度条的id
            if (progressDrawable.numberOfLayers > 0) {
                progressDrawable.getDrawable(0)
                    ?.setTint(childBgColor)
                //这里必须参照xml中声明进度条的id
                progressDrawable.getDrawable(1)
                    ?.setTint(textThemeColor)
            }
        }
        findViewById<SeekBar>(R.id.chapter_progress_bar)
            .progressDrawable = progressDrawable
        findViewById<SeekBar>(R.id.chapter_progress_bar).progressDrawable.bounds = rect

        //brightness
        findViewById<ImageView>(R.id.brightness_plus).changeImageColor(childTextColor)
        // The brightness slider gets the same thumb recolor and bounds-preserving track swap as
        // the chapter seek bar above.
        val thumbBg2 =
            resources.getDrawable(R.drawable.reader_book_seekbar_thumb_daytime_shape)
                .changeColor(textThemeColor)
        findViewById<SeekBar>(R.id.seekbarLightness)
            .thumb = thumbBg2

        progressDrawable = findViewById<SeekBar>(R.id.seekbarLightness)
            .progressDrawable
        rect = progressDrawable.bounds
        progressDrawable =
            resources.getDrawable(R.drawable.reader_book_seekbar_bg_daytime)
        if (progressDrawable is LayerDrawable) {
            if (progressDrawable.numberOfLayers > 0) {
                progressDrawable.getDrawable(0)
                    ?.setTint(childBgColor)
                //这里必须参照xml中声明进度条的id
                progressDrawable.getDrawable(1)
                    ?.setTint(textThemeColor)
            }
        }
        findViewById<SeekBar>(R.id.seekbarLightness)
            .progressDrawable = progressDrawable
        findViewById<SeekBar>(R.id.seekbarLightness).progressDrawable.bounds = rect
        //theme
        findViewById<TextView>(R.id.brightnessTv).setTextColor(childTextColor)
        findViewById<TextView>(R.id.theSkinTv).setTextColor(childTextColor)
        findViewById<TextView>(R.id.fontsizeTv).setTextColor(childTextColor)
        findViewById<TextView>(R.id.pageModeTv).setTextColor(childTextColor)

        findViewById<SuperTextView>(R.id.tvFontsizeMinus).setBackgroundColor(childBgColor)
        findViewById<SuperTextView>(R.id.tvFontsizePlus).setBackgroundColor(childBgColor)
        findViewById<SuperTextView>(R.id.tvFontsizemidule).setTextColor(childTextColor)
        // Re-run here so the enabled and limit-reached font buttons pick up the new theme colors.
        checkTextSize()
        findViewById<RadioButton>(R.id.page_mode_simulation).setTextColor(childTextColor)
        findViewById<RadioButton>(R.id.page_mode_scroll).setTextColor(childTextColor)
        findViewById<RadioButton>(R.id.page_mode_cover).setTextColor(childTextColor)
        findViewById<RadioButton>(R.id.page_mode_none).setTextColor(childTextColor)
        // All four mode buttons first get the background color, and the setPageMode call below
        // then gives only the active mode's button the text color.
        findViewById<RadioButton>(R.id.page_mode_simulation).changeBgColor(childBgColor)
        findViewById<RadioButton>(R.id.page_mode_scroll).changeBgColor(childBgColor)
        findViewById<RadioButton>(R.id.page_mode_cover).changeBgColor(childBgColor)
        findViewById<RadioButton>(R.id.page_mode_none).changeBgColor(childBgColor)
        setPageMode()
        findViewById<TextView>(R.id.tv1).setTextColor(childTextColor)
        findViewById<TextView>(R.id.tv2).setTextColor(childTextColor)
        findViewById<TextView>(R.id.tv3).setTextColor(childTextColor)
        findViewById<TextView>(R.id.tv5).setTextColor(childTextColor)
        findViewById<ImageView>(R.id.iv1).changeImageColor(childTextColor)
        findViewById<ImageView>(R.id.iv2).changeImageColor(childTextColor)
        findViewById<ImageView>(R.id.iv3).changeImageColor(childTextColor)
        // The selection rings of the five background swatches follow the night flag saved in
        // SettingManager, not PageStyles.isNightStyle. The swatch handlers in initReadBg keep that
        // flag in step.
        if (SettingManager.getInstance().isNight) {
            findViewById<ImageView>(R.id.imageView_readBookBgSelected0).setImageDrawable(resources.getDrawable(R.drawable.read_book_select_bg_nighttime_shape))
            findViewById<ImageView>(R.id.imageView_readBookBgSelected1).setImageDrawable(resources.getDrawable(R.drawable.read_book_select_bg_nighttime_shape))
            findViewById<ImageView>(R.id.imageView_readBookBgSelected2).setImageDrawable(resources.getDrawable(R.drawable.read_book_select_bg_nighttime_shape))
            findViewById<ImageView>(R.id.imageView_readBookBgSelected3).setImageDrawable(resources.getDrawable(R.drawable.read_book_select_bg_nighttime_shape))
            findViewById<ImageView>(R.id.imageView_readBookBgSelected4).setImageDrawable(resources.getDrawable(R.drawable.read_book_select_bg_nighttime_shape))
        } else {
            findViewById<ImageView>(R.id.imageView_readBookBgSelected0).setImageDrawable(resources.getDrawable(R.drawable.read_book_select_bg_daytime_shape))
            findViewById<ImageView>(R.id.imageView_readBookBgSelected1).setImageDrawable(resources.getDrawable(R.drawable.read_book_select_bg_daytime_shape))
            findViewById<ImageView>(R.id.imageView_readBookBgSelected2).setImageDrawable(resources.getDrawable(R.drawable.read_book_select_bg_daytime_shape))
            findViewById<ImageView>(R.id.imageView_readBookBgSelected3).setImageDrawable(resources.getDrawable(R.drawable.read_book_select_bg_daytime_shape))
            findViewById<ImageView>(R.id.imageView_readBookBgSelected4).setImageDrawable(resources.getDrawable(R.drawable.read_book_select_bg_daytime_shape))
        }
    }


    /**
     * The slider runs from 0 to 100 and starts at the saved brightness. The plus icon saves one
     * more than the slider's current progress but does not move the slider or change the screen.
     */
    private fun initBrightness() {
        findViewById<ImageView>(R.id.brightness_plus)?.setOnClickListener {
            SettingManager.getInstance()
                .saveReadBrightness(findViewById<SeekBar>(R.id.seekbarLightness).progress + 1)
        }
        findViewById<SeekBar>(R.id.seekbarLightness)?.max = 100
        findViewById<SeekBar>(R.id.seekbarLightness)
            ?.progress = SettingManager.getInstance()
            .getReadBrightness()
        findViewById<SeekBar>(R.id.seekbarLightness)?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set from code reports fromUser as false, so only user drags change the
                // window brightness and persist the value.
                if (fromUser) {
                    DisplayUtils.setScreenBrightness(progress, activity)
                    SettingManager.getInstance()
                        .saveReadBrightness(progress)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun initChapterSet() {
        // Moves to chapterPos - 1 and resyncs the seek bar. The move is skipped when chapterPos is
        // 1.
        findViewById<TextView>(R.id.pre_chapter).setOnClickListener({
            pageLoader?.invoke()?.apply {
                if (chapterPos - 1 != 0) {
                    skipToChapter(chapterPos - 1, true)
                    setProgressView()
                }
            }
        })

        // While chapterPos is below mChapterCount, a tap advances one chapter. Otherwise it shows
        // a toast, opens PrivateRecommendationActivity with the book id and readType, and calls
        // readerFinish. For example, with 20 chapters a tap at chapterPos 19 goes to 20, and a tap
        // at 20 leaves the reader.
        findViewById<TextView>(R.id.next_chapter).setOnClickListener {
            if (nextEnable)
                pageLoader?.invoke()?.apply {
                    if (chapterPos < mChapterCount) {
                        skipToChapter(chapterPos + 1, true)
                        setProgressView()
                    } else {
                        ToastUtils.showShort(context.getString(R.string.no_next_chapter_text))
                        context.startActivity(
                            Intent(context, PrivateRecommendationActivity::class.java).apply {
                                putExtra("bookId", mBookId)
                                putExtra("bookType", readType)
                            }
                        )
                        readerFinish?.invoke()
                    }
                }
        }

        // mStartProgress gates both the live preview and the final jump. A drag acts only if the
        // chapter list was non-empty when the touch began.
        findViewById<SeekBar>(R.id.chapter_progress_bar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            private var mStartProgress = false

            // With no chapters listed, this returns without setting mStartProgress, so that drag
            // neither previews nor jumps. pageStatus 3 additionally clears a flag left true from
            // earlier; status 8 and every other status leave the flag unchanged.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                val chapterList = bookChapterList?.invoke()
                if (chapterList.isNullOrEmpty()) {
                    if (pageLoader?.invoke()?.pageStatus == 8) {
                        return
                    }
                    if (pageLoader?.invoke()?.pageStatus == 3) {
                        mStartProgress = false
                    }
                    return
                }
                mStartProgress = true
            }

            // Previews the target chapter while dragging. Progress becomes a 0-based list index
            // clamped to [0, chapterCount - 1], and the label numerator is clamped to [1,
            // chapterCount]. With 30 chapters, progress 12 shows list entry 11 with "12" and "30"
            // passed to getReadProgress, and progress 0 shows entry 0 with numerator "1".
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                LogUtils.logi("start progress:$progress max:${seekBar.max}")
                if (!mStartProgress) {
                    return//未开始不做操作
                }
                // The count comes from the loader while titles come from bookChapterList, so
                // getOrNull leaves the label untouched when the index is past the list. A count of
                // 0 clamps the index to -1, which also yields nothing.
                pageLoader?.invoke()?.let {
                    val chapterCount = it.getChapterCount()
                    // 如果大于目录数量，则取目录最后一项
                    val index = min(max(progress - 1, 0), chapterCount - 1)

                    // 目录率显示
                    bookChapterList?.invoke()?.getOrNull(index)?.apply {
                        if (!TextUtils.isEmpty(title)) {
                            findViewById<TextView>(R.id.chapter_progress_name).setText(
                                title + "　" + BookUtils.getReadProgress(
                                    min(
                                        max(progress, 1),
                                        chapterCount
                                    ).toString(), chapterCount.toString()
                                )
                            )
                        } else {
                            findViewById<TextView>(R.id.chapter_progress_name).setText(
                                context.getString(
                                    R.string.file_not_found_yet_text
                                )
                            )
                        }
                    }
                }
            }

            // On release, the bar is hidden and the loader jumps to the bar's raw progress,
            // treated as the chapter position; a null seekBar falls back to 1. Clearing the flag
            // first keeps later programmatic progress changes from previewing.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (mStartProgress) {
                    mStartProgress = false//进度条停止拖动时关闭
                    hideReadBar?.invoke(true)

                    //进行切换
                    pageLoader?.invoke()?.skipToChapter(seekBar?.progress ?: 1, true)
                }
            }
        })

        // The toggle reads the current state from iv2.isSelected, which refreshNightModeUi keeps
        // equal to PageStyles.isNightStyle(). It then flips the night style and repaints
        // everything.
        findViewById<ConstraintLayout>(R.id.brightness)?.apply {
            setOnClickListener {
                this@BookReadBottomLayout.findViewById<ImageView>(R.id.iv2)!!.apply {
                    PageStyles.setNightStyle(!isSelected)
                    refreshNightModeUi()
                }
            }

        }
    }

    /**
     * Translucent tint used behind font buttons, mode buttons and seek-bar tracks. It is keyed
     * like the other theme lookups: -1 when night style is on, otherwise the page style index,
     * with unlisted indices falling to else.
     */
    private fun getTextBgThemeColor(): Int {
        val childBgColor =
            when (if (PageStyles.isNightStyle()) -1 else PageStyles.getCurrentPageStyleIndex()) {
                -1 -> Color.parseColor("#0DFFFFFF")
                1 -> Color.parseColor("#0D000000")
                2 -> Color.parseColor("#0DFFFFFF")
                3 -> Color.parseColor("#0D73445E")
                4 -> Color.parseColor("#0DFFFFFF")
                else -> Color.parseColor("#0D000000")
            }
        return childBgColor
    }

    /**
     * Main foreground color for labels, icons, thumbs and seek-bar fills, keyed the same way as
     * getTextBgThemeColor.
     */
    private fun getTextThemeColor(): Int {
        val childTextColor =
            when (if (PageStyles.isNightStyle()) -1 else PageStyles.getCurrentPageStyleIndex()) {
                -1 -> Color.parseColor("#555556")
                1 -> Color.parseColor("#1E5042")
                2 -> Color.parseColor("#9CAFCE")
                3 -> Color.parseColor("#73445E")
                4 -> Color.parseColor("#606069")
                else -> Color.parseColor("#333333")
            }
        return childTextColor
    }

    /**
     * Each entry repeats the matching getTextThemeColor value with a leading alpha component in
     * Color.parseColor's #AARRGGBB form. checkTextSize uses it for a font button that has reached
     * its limit.
     */
    private fun getTextThemeLightColor(): Int {
        val childTextColor =
            when (if (PageStyles.isNightStyle()) -1 else PageStyles.getCurrentPageStyleIndex()) {
                -1 -> Color.parseColor("#33555556")
                1 -> Color.parseColor("#331E5042")
                2 -> Color.parseColor("#339CAFCE")
                3 -> Color.parseColor("#3373445E")
                4 -> Color.parseColor("#33606069")
                else -> Color.parseColor("#33333333")
            }
        return childTextColor
    }

    /**
     * For each button, onPress moves textSize one step within 12 to 40 and records whether it did.
     * The middle label and the loader change only in onUp, which applies the final size once, or
     * takes a single step itself if no onPress changed anything. For example, at 40 a plus tap
     * with no press change tries 41, calcFontSize rejects it, and nothing is applied.
     */
    private fun setFontSizeListener() {
        textSize = SettingManager.getInstance().getReadFontSize().toString()
        findViewById<SuperTextView>(R.id.tvFontsizemidule).text = textSize
        findViewById<SuperTextView>(R.id.tvFontsizeMinus).let {
            it.setOnTouchListener(FontLongPress(object : FontLongPress.Callback {
                // 长按期间是否已经改过字号
                var change = false

                override fun onPress(view: View) {
                    if (calcFontSize(Integer.parseInt(textSize) - 1)) {
                        change = true
                    }
                }

                override fun onUp(view: View) {
                    if (change) {
                        setTextSize(Integer.parseInt(textSize))
                    } else {
                        if (calcFontSize(Integer.parseInt(textSize) - 1)) {
                            setTextSize(Integer.parseInt(textSize))
                        }
                    }
                    // Any release of minus re-enables plus, and checkTextSize below re-disables
                    // whichever side is still at its limit.
                    findViewById<SuperTextView>(R.id.tvFontsizePlus).isEnabled = true
                    change = false
                    checkTextSize()
                }
            }))
        }
        findViewById<SuperTextView>(R.id.tvFontsizePlus).let {
            it.setOnTouchListener(FontLongPress(object : FontLongPress.Callback {
                // 长按期间是否已经改过字号
                var change = false

                override fun onPress(view: View) {
                    if (calcFontSize(Integer.parseInt(textSize) + 1)) {
                        change = true
                    }
                }

                override fun onUp(view: View) {
                    if (change) {
                        setTextSize(Integer.parseInt(textSize))
                    } else {
                        if (calcFontSize(Integer.parseInt(textSize) + 1)) {
                            setTextSize(Integer.parseInt(textSize))
                        }
                    }
                    // Mirrors the minus handler: a release of plus re-enables minus before
                    // checkTextSize re-evaluates both limits.
                    findViewById<SuperTextView>(R.id.tvFontsizeMinus).isEnabled = true
                    change = false
                    checkTextSize()
                }
            }))
        }
    }

    /**
     * Accepts only sizes from 12 to 40 inclusive. On success it overwrites textSize but applies
     * nothing to the views or the loader, so callers follow it with setTextSize; 41 returns false
     * and leaves textSize at 40.
     */
    private fun calcFontSize(fontSize: Int): Boolean {
        if (fontSize < 12) {
            return false
        }
        if (fontSize > 40) {
            return false
        }
        textSize = fontSize.toString()
        return true
    }

    /**
     * Updates the middle label even when no loader is available, and forwards the size to the
     * loader only when one exists.
     */
    private fun setTextSize(size: Int) {
        findViewById<SuperTextView>(R.id.tvFontsizemidule).text = size.toString()
        pageLoader?.invoke()?.setTextSize(size)
    }

    /**
     * Disables plus when one more step would pass 40, and minus when one less would drop below 12,
     * tinting the disabled side with the faint color. At 40 plus is disabled, and at 12 minus is
     * disabled. At 20 only the colors are reset, and the enabled state is left to the onUp
     * handlers.
     */
    private fun checkTextSize() {
        val size = textSize
        if ((Integer.parseInt(size) + 1).toFloat() > 40) {
            findViewById<SuperTextView>(R.id.tvFontsizePlus).isEnabled = false
            findViewById<SuperTextView>(R.id.tvFontsizeMinus).isEnabled = true
            findViewById<SuperTextView>(R.id.tvFontsizeMinus).setTextColor(getTextThemeColor())
            findViewById<SuperTextView>(R.id.tvFontsizePlus).setTextColor(getTextThemeLightColor())
        } else if ((Integer.parseInt(size) - 1).toFloat() < 12) {
            findViewById<SuperTextView>(R.id.tvFontsizePlus).isEnabled = true
            findViewById<SuperTextView>(R.id.tvFontsizeMinus).isEnabled = false
            findViewById<SuperTextView>(R.id.tvFontsizePlus).setTextColor(getTextThemeColor())
            findViewById<SuperTextView>(R.id.tvFontsizeMinus).setTextColor(getTextThemeLightColor())
        } else {
            findViewById<SuperTextView>(R.id.tvFontsizePlus).setTextColor(getTextThemeColor())
            findViewById<SuperTextView>(R.id.tvFontsizeMinus).setTextColor(getTextThemeColor())
        }
    }

    /**
     * Syncs the seek bar with the loader: max becomes the chapter count, and progress becomes
     * chapterPos - 1 clamped to [0, count - 1]. With 30 chapters at chapterPos 5, the bar sits at
     * 4 and "4" and "30" go to getReadProgress; at chapterPos 1 the max(..., 1) turns the 0 into
     * "1". Without a loader it returns before touching any view.
     */
    private fun calcReadProgress() {
        val chapterPos = pageLoader?.invoke()?.chapterPos ?: return
        val chapterCount = pageLoader?.invoke()?.getChapterCount() ?: return

        findViewById<SeekBar>(R.id.chapter_progress_bar).max =
            chapterCount
        findViewById<SeekBar>(R.id.chapter_progress_bar)
            .progress = min(max(chapterPos - 1, 0), chapterCount - 1)
        // Unlike setProgressView, the title here comes from the loader's getTxtChapter, and an
        // empty or missing title shows the not-found string instead.
        if (!TextUtils.isEmpty(pageLoader?.invoke()?.getTxtChapter(chapterPos)?.title)) {

            findViewById<TextView>(R.id.chapter_progress_name).text =
                pageLoader?.invoke()?.getTxtChapter(chapterPos)?.title +
                        "　${
                            BookUtils.getReadProgress(
                                min(
                                    max(
                                        findViewById<SeekBar>(R.id.chapter_progress_bar).progress,
                                        1
                                    ), chapterCount
                                ).toString(), chapterCount.toString()
                            )
                        }"
        } else {
            findViewById<TextView>(R.id.chapter_progress_name).text =
                context.getString(R.string.file_not_found_yet_text)
        }
    }

    /**
     * Makes the bar visible, slides it in and resyncs chapter progress. When isTrain is true,
     * left_image_iv is shown and the shelf button is always hidden; otherwise the shelf button
     * appears only when hasJoined is false.
     */
    fun show(
        isMakerBook: Boolean = false,
        hasJoined: Boolean,
        isTrain: Boolean
    ) {
        visibility = View.VISIBLE
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in))
        calcReadProgress()
        if (context is ReaderBookActivity) {
            DeployBean.overSea
        }

        if (isTrain) {
            DisplayUtils.visible(findViewById<ImageView>(R.id.left_image_iv))
            DisplayUtils.gone(findViewById<ConstraintLayout>(R.id.textView_addBookBtn))
        } else {
            DisplayUtils.gone(findViewById<ImageView>(R.id.left_image_iv))
            if (!hasJoined) {
                DisplayUtils.visible(findViewById<ConstraintLayout>(R.id.textView_addBookBtn))
            } else {
                DisplayUtils.gone(findViewById<ConstraintLayout>(R.id.textView_addBookBtn))
            }


        }

    }

    /**
     * Bottom edge of the shelf button in window-global coordinates, taken from
     * getGlobalVisibleRect as currently laid out.
     */
    val listenBottom: Int
        get() {
            val rect = Rect()
            findViewById<ConstraintLayout>(R.id.textView_addBookBtn)
                .getGlobalVisibleRect(rect)
            return rect.bottom
        }

    fun goneTable() {
        ViewGoneAndShowUtils.getInstance()
            .gone(findViewById<ConstraintLayout>(R.id.tab_layout))
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's layout space, and isShow reports false
     * afterwards.
     */
    fun hide() {
        visibility = View.INVISIBLE
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_out))
    }

    fun hintCommnet() {
        findViewById<ImageView>(R.id.iv_comment).visibility = View.GONE
    }

    /**
     * True only for VISIBLE, so both INVISIBLE after hide and GONE report false.
     */
    fun isShow(): Boolean {
        return visibility == View.VISIBLE
    }

    private fun initTingShuListener() {

    }

    /**
     * Called after the chapter buttons move. It applies the same clamping as calcReadProgress, but
     * takes the title from bookChapterList at index currentChapter - 1. With no loader both values
     * stay 0, so max is 0 and progress clamps to min(0, -1) = -1, which the SeekBar bounds to 0.
     */
    private fun setProgressView() {
        var currentChapter = 0;
        var chapterCount = 0;
        pageLoader?.invoke()?.apply {
            currentChapter = this.chapterPos ?: 0
        }
        pageLoader?.invoke()?.apply {
            chapterCount = this.getChapterCount()
        }

        findViewById<SeekBar>(R.id.chapter_progress_bar).max = chapterCount

        findViewById<SeekBar>(R.id.chapter_progress_bar).progress =
            min(max(currentChapter - 1, 0), chapterCount - 1)

        val chapterList = bookChapterList?.invoke()

        val currentBookChapter = chapterList?.getOrNull(currentChapter - 1)
        findViewById<TextView>(R.id.chapter_progress_name).setText(
            currentBookChapter?.title + "　" + BookUtils.getReadProgress(
                min(
                    max(
                        findViewById<SeekBar>(R.id.chapter_progress_bar).progress,
                        1
                    ),
                    chapterCount
                ).toString(), chapterCount.toString()
            )
        )
    }


    /**
     * Applies the current night style: it sets iv2's selected flag, which the toggle reads,
     * switches the toggle's label and icon to offer the opposite mode, recolors everything through
     * nightStyleInt, then notifies the host with nightModeSwitch.
     */
    fun refreshNightModeUi() {
        val isNight = PageStyles.isNightStyle()
        findViewById<ImageView>(R.id.iv2)!!.apply {
            isSelected = isNight
            if (isNight) {
                this@BookReadBottomLayout.findViewById<TextView>(R.id.tv2)?.let { it.setText(context.getString(R.string.day_text)) }
                setImageResource(R.drawable.reader_bookmar_daytime)

            } else {
                this@BookReadBottomLayout.findViewById<TextView>(R.id.tv2)?.let { it.setText(context.getString(R.string.night_text)) }
                setImageResource(R.drawable.reader_bookmark_at_night)
            }
        }

        nightStyleInt()
        nightModeSwitch?.invoke(isNight)
    }


    /**
     * Shows the ring on the swatch matching the saved page style index; an index outside 0 to 4
     * leaves every ring as it was. Each tap shows only its own ring, saves the night flag, hands
     * the style to the host and repaints. The repaint reads PageStyles, so the colors follow
     * whatever state the onPageStyleChange handler leaves there.
     */
    fun initReadBg() {
        val bgType = PageStyles.getCurrentPageStyleIndex()
        when (bgType) {
            0 -> {
                DisplayUtils.visible(findViewById<ImageView>(R.id.imageView_readBookBgSelected0))
                DisplayUtils.gone(
                    findViewById<ImageView>(R.id.imageView_readBookBgSelected1),
                    findViewById<ImageView>(R.id.imageView_readBookBgSelected2),
                    findViewById<ImageView>(R.id.imageView_readBookBgSelected3),
                    findViewById<ImageView>(R.id.imageView_readBookBgSelected4),
                )
            }
            1 -> {
                DisplayUtils.visible(findViewById<ImageView>(R.id.imageView_readBookBgSelected1))
                DisplayUtils.gone(
                    findViewById<ImageView>(R.id.imageView_readBookBgSelected0),
                    findViewById<ImageView>(R.id.imageView_readBookBgSelected2),
                    findViewById<ImageView>(R.id.imageView_readBookBgSelected3),
                    findViewById<ImageView>(R.id.imageView_readBookBgSelected4),
                )
            }
            2 -> {
                DisplayUtils.visible(findViewById<ImageView>(R.id.imageView_readBookBgSelected2))
                DisplayUtils.gone(
                    findViewById<ImageView>(R.id.imageView_readBookBgSelected0),
                    findViewById<ImageView>(R.id.imageView_readBookBgSelected1),
                    findViewById<ImageView>(R.id.imageView_readBookBgSelected3),
                    findViewById<ImageView>(R.id.imageView_readBookBgSelected4),
                )
            }
            3 -> {
                DisplayUtils.visible(findViewById<ImageView>(R.id.imageView_readBookBgSelected3))
                DisplayUtils.gone(
                    findViewById<ImageView>(R.id.imageView_readBookBgSelected0),
                    findViewById<ImageView>(R.id.imageView_readBookBgSelected1),
                    findViewById<ImageView>(R.id.imageView_readBookBgSelected2),
                    findViewById<ImageView>(R.id.imageView_readBookBgSelected4)
                )
            }
            4 -> {
                DisplayUtils.visible(findViewById<ImageView>(R.id.imageView_readBookBgSelected4))
                DisplayUtils.gone(
                    findViewById<ImageView>(R.id.imageView_readBookBgSelected0),
                    findViewById<ImageView>(R.id.imageView_readBookBgSelected1),
                    findViewById<ImageView>(R.id.imageView_readBookBgSelected2),
                    findViewById<ImageView>(R.id.imageView_readBookBgSelected3)
                )
            }
        }
        findViewById<FrameLayout>(R.id.frameLayout_readBookBg0).setOnClickListener {
            DisplayUtils.visible(findViewById<ImageView>(R.id.imageView_readBookBgSelected0))
            DisplayUtils.gone(
                findViewById<ImageView>(R.id.imageView_readBookBgSelected1),
                findViewById<ImageView>(R.id.imageView_readBookBgSelected2),
                findViewById<ImageView>(R.id.imageView_readBookBgSelected3),
                findViewById<ImageView>(R.id.imageView_readBookBgSelected4),
            )
            val style = PageStyles.getStyle(0)
            SettingManager.getInstance().saveIsNight(false)
            onPageStyleChange?.invoke(style)
            refreshNightModeUi()

            pageLoader?.invoke()
        }
        findViewById<FrameLayout>(R.id.frameLayout_readBookBg1).setOnClickListener {
            DisplayUtils.visible(findViewById<ImageView>(R.id.imageView_readBookBgSelected1))
            DisplayUtils.gone(
                findViewById<ImageView>(R.id.imageView_readBookBgSelected0),
                findViewById<ImageView>(R.id.imageView_readBookBgSelected2),
                findViewById<ImageView>(R.id.imageView_readBookBgSelected3),
                findViewById<ImageView>(R.id.imageView_readBookBgSelected4),
            )
            val style = PageStyles.getStyle(1)
            SettingManager.getInstance().saveIsNight(false)
            onPageStyleChange?.invoke(style)
            refreshNightModeUi()

            pageLoader?.invoke()
        }
        findViewById<FrameLayout>(R.id.frameLayout_readBookBg2).setOnClickListener {
            DisplayUtils.visible(findViewById<ImageView>(R.id.imageView_readBookBgSelected2))
            DisplayUtils.gone(
                findViewById<ImageView>(R.id.imageView_readBookBgSelected0),
                findViewById<ImageView>(R.id.imageView_readBookBgSelected1),
                findViewById<ImageView>(R.id.imageView_readBookBgSelected3),
                findViewById<ImageView>(R.id.imageView_readBookBgSelected4),
            )
            val style = PageStyles.getStyle(2)
            SettingManager.getInstance().saveIsNight(false)
            pageLoader?.invoke()

            onPageStyleChange?.invoke(style)
            refreshNightModeUi()
        }
        findViewById<FrameLayout>(R.id.frameLayout_readBookBg3).setOnClickListener {
            DisplayUtils.visible(findViewById<ImageView>(R.id.imageView_readBookBgSelected3))
            DisplayUtils.gone(
                findViewById<ImageView>(R.id.imageView_readBookBgSelected0),
                findViewById<ImageView>(R.id.imageView_readBookBgSelected1),
                findViewById<ImageView>(R.id.imageView_readBookBgSelected2),
                findViewById<ImageView>(R.id.imageView_readBookBgSelected4),
            )
            val style = PageStyles.getStyle(3)
            SettingManager.getInstance().saveIsNight(false)
            onPageStyleChange?.invoke(style)
            refreshNightModeUi()
        }
        findViewById<FrameLayout>(R.id.frameLayout_readBookBg4).setOnClickListener {
            DisplayUtils.visible(findViewById<ImageView>(R.id.imageView_readBookBgSelected4))
            DisplayUtils.gone(
                findViewById<ImageView>(R.id.imageView_readBookBgSelected0),
                findViewById<ImageView>(R.id.imageView_readBookBgSelected1),
                findViewById<ImageView>(R.id.imageView_readBookBgSelected3),
                findViewById<ImageView>(R.id.imageView_readBookBgSelected2),
            )
            val style = PageStyles.getStyle(4)
            // Swatch 4 is the only one that saves the night flag as true; the others clear it.
            // That flag also picks the day or night ring drawables in nightStyleInt.
            SettingManager.getInstance().saveIsNight(true)
            onPageStyleChange?.invoke(style)
            refreshNightModeUi()
        }
    }
}
