/*
 * Shows a chapter-end book recommendation page, built once from the response bean passed to the
 * constructor. Construction inflates the layout and fills it through setPageData, which uses
 * bean.style to choose a single-book layout or a layout with up to three books. setPageData also
 * wires the cover clicks, the join-shelf buttons and the read button, and reports which layout was
 * shown. refresh later recolors the views for the reader's page style and overwrites textBgColor1
 * and textBgColor2, which join buttons read whenever their state changes afterwards. A successful
 * add-to-shelf updates the tapped button, records the book in SettingManager and posts refresh
 * events on EventBus.
 */
package com.selnerex.panda.ui.readercore.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf

import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.common.network.libraries.request.AddBookCaseRequestBean
import com.tellefen.common.utils.changeBgColor
import com.tellefen.common.utils.changeImageColor
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.UserUtils
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.model.libraries.EventCollection
import com.tellefen.model.read.BookIndependentRecommendItemResponseBean
import com.tellefen.model.read.BookIndependentRecommendResponseBean
import com.google.android.material.imageview.ShapeableImageView
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.image.load
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.basemvp.INetCommCallback
import com.selnerex.panda.ui.readercore.style.PageStyle
import com.selnerex.panda.ui.readercore.style.PageStyles
import com.selnerex.panda.util.ReadPresenter

import org.greenrobot.eventbus.EventBus

class ChapterEndRecommendPage @JvmOverloads constructor(
    context: Context,
    val bean: BookIndependentRecommendResponseBean,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Created on first access, which only happens inside joinShelf.
     */
    val readPresenter: ReadPresenter? by lazy {
        ReadPresenter(null)
    }
    /**
     * textBgColor1 is the background for "already in shelf" buttons, and textBgColor2 is the
     * background for actionable buttons (join, read). These defaults match the else palette in
     * refresh.
     */
    var textBgColor1 = Color.parseColor("#B09C8C")
    var textBgColor2 = Color.parseColor("#634029")

    /**
     * Inflation must come before setPageData, because setPageData finds every view by id inside
     * this inflated layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.readercore_chapter_end_recommend_page, this)
        setPageData(bean, context)
    }

    /**
     * Logs the read click with module "83", finishes the activity that ActivityMgr reports as
     * current, then routes to "/reading/core" carrying the recommended bookId.
     */
    private fun clickToRead(bean: BookIndependentRecommendItemResponseBean) {
        ApplogReportUtils.instance.modularClick(ApplogReportUtils.NOW_READ_BUTTON,
            ApplogReportUtils.READER_YM,
            "",
            "83",
            "")
        ActivityMgr.currentActivity()?.finish()
        ARouter.getInstance()
            .build("/reading/core")
            .with(
                bundleOf(
                    Pair("bookId", bean.bookId)
                )
            )
            .navigation()
    }

    /**
     * Builds the request from the book's id and the current user id. The callback acts only on a
     * response beginning with "success", so any other successful response changes nothing and
     * shows no toast.
     */
    private fun joinShelf(book: BookIndependentRecommendItemResponseBean, tvJoin: TextView) {
        val addBookCaseRequestBean = AddBookCaseRequestBean()
        addBookCaseRequestBean.bookId = book.bookId
        addBookCaseRequestBean.userId = UserUtils.getUserId()
        readPresenter?.addBookCase(addBookCaseRequestBean,
            object : INetCommCallback<String> {
                override fun onResponse(response: String) {
                    if (response.startsWith("success")) {
                        ToastUtils.showShort(resources.getString(R.string.main_join_book_shelf_success))
                        // Dropping the listener stops a second tap from sending another add
                        // request. The colour is read at response time, so a palette set by
                        // refresh in the meantime is used.
                        tvJoin.setOnClickListener(null)
                        tvJoin.changeBgColor(textBgColor1)
                        tvJoin.text = resources.getString(R.string.main_have_join_shelf_txt)
                        // The shelf flag is stored only when bookId is non-null, while the events
                        // below are posted either way.
                        book.bookId?.let {
                            SettingManager.getInstance().setInShelf(it, true)
                        }
                        // Other screens are told to reload the bookshelf and the shelf record.
                        // They also receive an EventCollection marking this bookId as collected
                        // (isCollection = 1).
                        EventBus.getDefault()
                            .post(RefreshEvent.REFRESH_MY_BOOKSHELF)
                        EventBus.getDefault()
                            .post(RefreshEvent.REFRESH_BOOKSHELF_RECORD)
                        val collection = EventCollection()
                        collection.isCollection = 1
                        collection.bookId = book.bookId
                        EventBus.getDefault().post(collection)
                    }
                }

                override fun onError(code: Int, message: String) {
                    ToastUtils.showShort(resources.getString(R.string.main_join_book_shelf_fail))
                }

            })
    }

    /**
     * Loads the cover, using an empty URL when coverUrl is null, and makes the cover open the book
     * in the reader. Position 0 is the single layout, reported as module "83" with "1". Positions
     * 1 to 3 are the multi layout, reported as "84" with the position, so the third cover sends
     * "84", "3".
     */
    private fun setBookCover(
        bean: BookIndependentRecommendItemResponseBean,
        imageView: ShapeableImageView,
        context: Context,
        position: Int
    ) {
        imageView.load(bean.coverUrl ?: "")
        imageView.setOnClickListener {
            if (position == 0) {
                ApplogReportUtils.instance.modularClick(ApplogReportUtils.BOOKCOVER_BUTTON,
                    ApplogReportUtils.READER_YM,
                    "",
                    "83",
                    "1")
            } else {
                ApplogReportUtils.instance.modularClick(ApplogReportUtils.BOOKCOVER_BUTTON,
                    ApplogReportUtils.READER_YM,
                    "",
                    "84",
                    position.toString())
            }

            ActivityMgr.currentActivity()?.finish()
            ARouter.getInstance()
                .build("/reading/core")
                .with(
                    bundleOf(
                        Pair("bookId", bean.bookId)
                    )
                )
                .navigation()
        }
    }

    /**
     * Only isCollect == 1 counts as already shelved. Any other value, null included, shows the
     * clickable join button on textBgColor2.
     */
    private fun setJoinBtn(book: BookIndependentRecommendItemResponseBean, tvJoin: TextView) {
        if (book.isCollect != 1) {
            tvJoin.setOnClickListener { joinShelf(book, tvJoin) }
            tvJoin.text = resources.getString(R.string.main_join_shelf_txt)
            tvJoin.changeBgColor(textBgColor2)
        } else {
            tvJoin.setOnClickListener(null)
            tvJoin.text = resources.getString(R.string.main_have_join_shelf_txt)
            tvJoin.changeBgColor(textBgColor1)
        }
    }

    /**
     * Fills the shared title and intro first, then the layout selected by style. Only style 1
     * gives the single layout; any other value, null included, gives the multi layout.
     */
    private fun setPageData(bean: BookIndependentRecommendResponseBean, context: Context) {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = bean.title
        val tvRecommend = findViewById<TextView>(R.id.tv_recommend)
        tvRecommend.text = bean.intro
        if (bean.style != 1) {
            findViewById<ConstraintLayout>(R.id.clSingle).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.clMulti).visibility = View.VISIBLE
            // A null or empty bookList leaves all three multi slots as inflated, yet the multi
            // report below still fires. With two books, slots 1 and 2 are filled and slot 3's join
            // button is hidden.
            if (bean.bookList != null && bean.bookList!!.isNotEmpty()) {
                val book1 = bean.bookList!![0]
                val imageView1 = findViewById<ShapeableImageView>(R.id.imageView_bookPic_1)
                setBookCover(book1, imageView1, context, 1)
                val tvJoin1 = findViewById<TextView>(R.id.tv_to_join_1)
                setJoinBtn(book1, tvJoin1)
                if (bean.bookList!!.size > 1) {
                    val book2 = bean.bookList!![1]
                    val imageView2 = findViewById<ShapeableImageView>(R.id.imageView_bookPic_2)
                    setBookCover(book2, imageView2, context, 2)
                    val tvJoin2 = findViewById<TextView>(R.id.tv_to_join_2)
                    setJoinBtn(book2, tvJoin2)
                } else {
                    // Only the join button is hidden. INVISIBLE keeps its space, so the remaining
                    // slots keep their positions.
                    val tvJoin = findViewById<TextView>(R.id.tv_to_join_2)
                    tvJoin.visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tv_to_join_2).setOnClickListener(null)
                }
                if (bean.bookList!!.size > 2) {
                    val book3 = bean.bookList!![2]
                    val imageView3 = findViewById<ShapeableImageView>(R.id.imageView_bookPic_3)
                    setBookCover(book3, imageView3, context, 3)
                    val tvJoin3 = findViewById<TextView>(R.id.tv_to_join_3)
                    setJoinBtn(book3, tvJoin3)
                } else {
                    val tvJoin = findViewById<TextView>(R.id.tv_to_join_3)
                    tvJoin.visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tv_to_join_3).setOnClickListener(null)
                }
            }
            // Reports 1 for the multi layout here and 0 for the single layout below.
            ApplogReportUtils.instance.chapterEndRecommendReport(1)
        } else {
            findViewById<ConstraintLayout>(R.id.clSingle).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.clMulti).visibility = View.GONE
            // When book is null, the single layout is shown but its cover, name and buttons stay
            // as inflated.
            bean.book?.let {
                val imageView = findViewById<ShapeableImageView>(R.id.imageView_bookPic)
                setBookCover(it, imageView, context, 0)
                val tvBookName = findViewById<TextView>(R.id.tv_bookname)
                tvBookName.text = it.bookTitle
                val tvJoin = findViewById<TextView>(R.id.tv_to_join)
                setJoinBtn(it, tvJoin)
                val tvToRead = findViewById<TextView>(R.id.tv_to_read)
                // This listener is set only in the single layout, so tv_to_read does nothing in
                // the multi layout.
                tvToRead.setOnClickListener { _ -> clickToRead(it) }
            }
            ApplogReportUtils.instance.chapterEndRecommendReport(0)
        }
    }

    /**
     * Recolors the page for a reader style. The night style overrides the style index with -1.
     * Indexes 1 to 4 pick their own palettes, and any other index falls back to the default
     * palette. The two button fields are overwritten here, so join buttons that change state later
     * use the new colours. Buttons already set in the multi layout keep their old colours until
     * they change state.
     */
    fun refresh(pageStyle: PageStyle, type: String) {
        // -1 stands for the night style
        val index = if (PageStyles.isNightStyle()) -1 else pageStyle.index
        val resBgTitle: Int
        val resBgLine: Int
        val resBgMulti: Int
        val resTextName: Int
        val resTextRecommend: Int

        when (index) {
            -1 -> {
                // resBgLine, resTextRecommend and resTextName hold colour ints, not resource ids.
                // Only resBgTitle and resBgMulti are drawable resources.
                resBgTitle =
                    R.drawable.reader_book_chapter_end_recommend_bg_title4
                resBgLine = Color.parseColor("#666666")
                textBgColor1 = Color.parseColor("#FFE0AB")
                textBgColor2 = Color.parseColor("#FBA002")
                resTextRecommend = Color.parseColor("#ffffff")
                resTextName = Color.parseColor("#ffffff")
                resBgMulti = R.drawable.reader_book_chapter_end_recommend_bg_multi4
            }
            1 -> {
                resBgTitle =
                    R.drawable.reader_book_chapter_end_recommend_bg_title5
                resBgLine = Color.parseColor("#CAEDE2")
                textBgColor1 = Color.parseColor("#8BAEA3")
                textBgColor2 = Color.parseColor("#306657")
                resTextRecommend = Color.parseColor("#1E5042")
                resTextName = Color.parseColor("#333333")
                resBgMulti = R.drawable.reader_book_chapter_end_recommend_bg_multi5
            }
            2 -> {
                resBgTitle =
                    R.drawable.reader_book_chapter_end_recommend_bg_title6
                resBgLine = Color.parseColor("#797F88")
                textBgColor1 = Color.parseColor("#BAD6FF")
                textBgColor2 = Color.parseColor("#3385FD")
                resTextRecommend = Color.parseColor("#ffffff")
                resTextName = Color.parseColor("#ffffff")
                resBgMulti = R.drawable.reader_book_chapter_end_recommend_bg_multi6
            }
            3 -> {
                resBgTitle =
                    R.drawable.reader_book_chapter_end_recommend_bg_title7
                resBgLine = Color.parseColor("#D6CCC3")
                textBgColor1 = Color.parseColor("#E4B4CE")
                textBgColor2 = Color.parseColor("#73445E")
                resTextRecommend = Color.parseColor("#98587C")
                resTextName = Color.parseColor("#333333")
                resBgMulti = R.drawable.reader_book_chapter_end_recommend_bg_multi7
            }
            4 -> {
                resBgTitle =
                    R.drawable.reader_book_chapter_end_recommend_bg_title8
                resBgLine = Color.parseColor("#999999")
                textBgColor1 = Color.parseColor("#FFE0AB")
                textBgColor2 = Color.parseColor("#FBA002")
                resTextRecommend = Color.parseColor("#ffffff")
                resTextName = Color.parseColor("#ffffff")
                resBgMulti = R.drawable.reader_book_chapter_end_recommend_bg_multi8
            }
            else -> {
                resBgTitle =
                    R.drawable.reader_book_chapter_end_recommend_bg_title1
                resBgLine = Color.parseColor("#D6CCC3")
                textBgColor1 = Color.parseColor("#B09C8C")
                textBgColor2 = Color.parseColor("#634029")
                resTextRecommend = Color.parseColor("#291A10")
                resTextName = Color.parseColor("#333333")
                resBgMulti = R.drawable.reader_book_chapter_end_recommend_bg_multi1
            }
        }
        val ivBgTitle = findViewById<ImageView>(R.id.ivBgTitle)
        ivBgTitle.setImageResource(resBgTitle)
        val ivBgMulti = findViewById<ShapeableImageView>(R.id.iv_bg_multi)
        ivBgMulti.setImageResource(resBgMulti)

        val ivBgLine = findViewById<ImageView>(R.id.ivBgLine)
        // changeImageColor receives the colour value itself, because resBgLine holds a parsed
        // colour.
        ivBgLine.changeImageColor(resBgLine)

        // Only the single-layout read and join buttons are recolored here. The multi layout's join
        // buttons are not touched.
        val tvToRead = findViewById<TextView>(R.id.tv_to_read)
        tvToRead.changeBgColor(textBgColor2)

        val tvJoin = findViewById<TextView>(R.id.tv_to_join)
        // The colour follows bean.book?.isCollect as given at construction. A value of 1 gives
        // textBgColor1; anything else, including a null book, gives textBgColor2.
        tvJoin.changeBgColor( if (bean.book?.isCollect == 1) textBgColor1 else textBgColor2)

        val tvRecommend1 = findViewById<TextView>(R.id.tv_recommend)
        tvRecommend1.setTextColor(resTextRecommend)
        // Despite the variable name, this is the single-layout book-name view.
        val tvRecommend = findViewById<TextView>(R.id.tv_bookname)
        tvRecommend.setTextColor(resTextName)
    }
}
