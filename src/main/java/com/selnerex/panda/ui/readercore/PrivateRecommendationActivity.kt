/*
 * Shows a screen after a book with a pager of related books, a header for the selected book, that
 * book's opening chapter text, and buttons to add it to the shelf, read it or leave. onCreate
 * reads the intent and, for bookType 1, builds the pager adapter and asks FileImportHelper for up
 * to five related books. onResponse fills the adapter and calls onPageSelect(0). Each page
 * selection sets currentBook, refreshes the header and shelf label, and requests chapter content,
 * which showContent splits into indented paragraphs. Shelf state lives in SettingManager and in
 * each BookInfo's join_bookcase, and EventBus shelf events keep both in step.
 */
package com.selnerex.panda.ui.readercore

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.tellefen.common.event.ShelfEvent
import com.tellefen.common.network.libraries.request.ReadMikeRequestBean
import com.tellefen.common.network.libraries.request.ReaderCoreChapterContentRequest
import com.tellefen.common.utils.ChapterCacheManager
import com.tellefen.common.utils.GlideLoadUtils
import com.tellefen.common.utils.JsonUtils
import com.tellefen.common.utils.JumpHomeActivityUtil
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.home.util.BannerJumpUtils
import com.tellefen.model.bookstore.PhoneReleaseBookBean
import com.tellefen.model.libraries.BookInfo
import com.tellefen.model.libraries.bookdetails.ReadeBookBean
import com.tellefen.model.reader.ChapterContentBean
import com.tellefen.model.reader.SimpleChapterBean
import com.google.android.material.imageview.ShapeableImageView
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.ActivityOldMgr
import com.selnerex.panda.ui.readercore.utils.DisplayUtils
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.basemvp.INetCommCallback
import com.selnerex.panda.ui.readercore.basemvp.base.BaseMVPActivity
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseResult
import com.selnerex.panda.ui.readercore.dialog.ReadPhoneStateDialogUtil
import com.selnerex.panda.ui.readercore.style.PageStyles
import com.selnerex.panda.ui.shelf.helper.FileImportHelper
import com.selnerex.panda.util.ReadContract
import com.selnerex.panda.util.ReadPresenter

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.Subscribe

import java.util.regex.Pattern

import kotlin.math.abs
import kotlin.math.max

import kotlinx.android.synthetic.main.activity_private_recommendation.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the MVP view for ReadContract and as the callback that receives the related book list.
 */
class PrivateRecommendationActivity :
    BaseMVPActivity<ReadContract.Presenter>(),
    INetCommCallback<List<BookInfo>>,
    ReadContract.View {


    /**
     * Read from the "bookId" extra; when it is missing the activity finishes in onCreate before
     * any view setup.
     */
    private var bookId: String? = null

    /**
     * Stays null unless bookType is 1, so every use goes through safe calls.
     */
    private var adapter: Adapter? = null

    //是否上报
    private var report = false

    /**
     * Read from the "bookType" extra with a default of 1; only 1 shows the read button, the
     * recommend title and the pager list.
     */
    var bookType: Int? = 1

    override fun getContentId() = R.layout.activity_private_recommendation

    /**
     * Finishes any open ReaderBookActivity before finishing this one, so leaving does not fall
     * back into that reader.
     */
    private fun backToHomeActivity() {
        if (ActivityOldMgr.getInstance().existActivity(ReaderBookActivity::class.java)) {
            ActivityOldMgr.getInstance().finishOneActivity(ReaderBookActivity::class.java)
        }
        finish()
    }

    /**
     * The back key uses the same exit as both back buttons.
     */
    override fun onBackPressed() {
        backToHomeActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar
            .with(this)
            .statusBarDarkFont(false, 0f)
            .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            .init()

        //获取bookId
        bookId = intent?.getStringExtra("bookId")

        // The extra defaults to 1 when absent, so an intent carrying only bookId gets the full
        // pager screen.
        bookType = intent?.getIntExtra("bookType", 1)
        // Checked before any view work or EventBus registration.
        if (bookId == null) {
            finish()
            return
        }

        book_city_more.text = getString(R.string.find_more_popular_books_text)

        if (bookType != 1) {
            read_book?.visibility = View.GONE
            recommend_title?.visibility = View.GONE
        } else {
            read_book?.visibility = View.VISIBLE
            recommend_title?.visibility = View.VISIBLE
        }

        // The stored attribute is a "#"-separated string whose first field picks the header text.
        // Example: "1#..." gives end_book_text and "0#..." gives be_continued_text; an empty or
        // missing value leaves title_h as laid out.
        val bookAttribute = MMKVDefaultManager.getInstance().getBookAttribute(bookId)
        //是否是完结
        if (!TextUtils.isEmpty(bookAttribute)) {
            if (TextUtils.equals(bookAttribute!!.split("#").first(), "1")) {
                title_h?.text = this.getString(R.string.end_book_text)
            } else {
                title_h?.text = this.getString(R.string.be_continued_text)
            }
        }

        //初始化事件处理
        initListener()

        // 获取接口数据
        // 获取接口
        if (bookType == 1) {
            // The lambdas route page clicks and shelf checks back to this activity, and the
            // presenter is passed so pages can add books to the shelf.
            adapter = Adapter(this,
                toBookDetail = { toBookDetailActivity(it) },
                inShelf = { inShelf(it) },
                readPresenter = mPresenter
            )
            viewpager.adapter = adapter
            // The listener fires only on page changes, so the first page is filled by onResponse
            // calling onPageSelect(0).
            viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) = onPageSelect(position)
            })
            //获取关联书籍
            initBookList()
        }

        //注册广播
        EventBus.getDefault().register(this)


        //判断是否是深色主题
        val style = PageStyles.getCurrentPageStyle()
        // Dark styles recolor the fixed views here; pager pages apply their own dark colors in
        // instantiateItem.
        if (style.isDarkTheme) {
            back_recommend.setImageResource(R.drawable.main_white_back_icon)
            book_city_more.setTextColor(style.contentTextColor)
            recommend_title.setTextColor(style.contentTextColor)
            chapter_title.setTextColor(style.contentTextColor)
            chapter_content.setTextColor(style.contentTextColor)
            style.setBackground(recommend_bg)
            title_h.setTextColor(style.contentTextColor)
            ImmersionBar
                .with(this)
                .statusBarDarkFont(false)
                .init()
        }


    }


    /**
     * Set from the position passed to onPageSelect; starts at -1 so that position 0 counts as new.
     */
    private var lastPos = -1

    /**
     * Pager over related books; data holds the BookInfo objects filled by onResponse, which shelf
     * events then change in place.
     */
    class Adapter(
        val activity: PrivateRecommendationActivity,
        val toBookDetail: (bookId: String) -> Unit, // 跳转书籍详情
        val inShelf: (bookId: String) -> Boolean, // 是否在书架中
        val readPresenter: ReadContract.Presenter,

        ) : PagerAdapter() {
        val data: MutableList<Any> = mutableListOf()

        /**
         * Each page object is its inflated view, matching isViewFromObject.
         */
        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }

        override fun getCount(): Int = data.size

        @SuppressLint("SetTextI18n")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // An entry that is not a BookInfo throws, so data must hold only BookInfo.
            val bookInfo = data[position] as? BookInfo ?: throw IllegalStateException()
            val view = LayoutInflater.from(container.context)
                .inflate(
                    R.layout.layout_book_reader_private_recommended,
                    container,
                    false
                )
            // Added to the container by hand because the inflate call passes false for attaching.
            container.addView(view)
            val pageStyle = PageStyles.getCurrentPageStyle()

            if (pageStyle.isDarkTheme) {
                view.findViewById<ConstraintLayout>(R.id.child_root)
                    .setBackgroundResource(R.drawable.shape_drag_default)
                view.findViewById<TextView>(R.id.book_title)
                    .setTextColor(Color.WHITE)
                view.findViewById<TextView>(R.id.book_desc)
                    .setTextColor(Color.WHITE)
                view.findViewById<TextView>(R.id.book_author)
                    .setTextColor(Color.WHITE)
                view.findViewById<TextView>(R.id.book_class)
                    .setTextColor(Color.WHITE)
                view.findViewById<TextView>(R.id.writing_process)
                    .setTextColor(Color.WHITE)
            }

            // Tapping anywhere on the page opens the book's detail through the activity.
            view.setOnClickListener {
                toBookDetail(bookInfo.bookId.toString())
            }
            view.findViewById<TextView>(R.id.book_title).setText(bookInfo.bookTitle)

            // The book intro is parsed as HTML markup.
            view.findViewById<TextView>(R.id.book_desc).text = Html.fromHtml(bookInfo.bookIntro)

            view.findViewById<TextView>(R.id.book_author).text = "${bookInfo.authorName} ${
                ActivityMgr.getContext().getString(
                    R.string.by_text
                )
            }"
            GlideLoadUtils.getInstance().glideLoad(
                activity,
                bookInfo.coverUrl,
                view.findViewById<ShapeableImageView>(R.id.book_cover),
                false
            )

            // writingProcess 0 picks main_serial_txt; every other value, including unknown ones,
            // picks main_end_txt.
            view.findViewById<TextView>(R.id.writing_process).text = (ActivityMgr.getContext().getString(
                when (bookInfo.writingProcess) {
                    0 -> R.string.main_serial_txt
                    else -> R.string.main_end_txt
                }
            ))

            val category = bookInfo.category?.name

            view.findViewById<TextView>(R.id.book_class).apply {
                text = category
                // A null or blank category hides the label instead of showing it empty.
                if (category.isNullOrBlank()) {
                    DisplayUtils.gone(this)
                } else {
                    DisplayUtils.visible(this)
                }
            }

            //判断是有加入书籍
            if (bookInfo.join_bookcase) {
                // The label follows this page's own join_bookcase flag, which onResponse and shelf
                // events keep current.
                view.findViewById<TextView>(R.id.add_shelf).text =
                    ActivityMgr.getContext().getString(R.string.main_have_join_shelf_txt)
            } else {
                view.findViewById<TextView>(R.id.add_shelf).text =
                    ActivityMgr.getContext().getString(R.string.main_join_shelf_txt)
            }

            // Nothing is added until the permission dialog grants; a book already on the shelf
            // only logs and is not removed.
            view.findViewById<TextView>(R.id.add_shelf).setOnClickListener {
                if (!inShelf(bookInfo.bookId.toString())) {
                    LogUtils.logd("未加入 添加书籍到")
                    // On grant the book is joined and its flag set, but this page's label does not
                    // change until the pages are next rebuilt.
                    ReadPhoneStateDialogUtil(
                        activity = activity,
                        onGranted = {
                            FileImportHelper.joinInShelf(
                                bookInfo.bookId.toString(),
                                bookInfo.bookTitle,
                                readPresenter as ReadPresenter
                            )
                            bookInfo.join_bookcase = true
                        }
                    ).checkReadPhoneStatePermission()
                } else {
                    LogUtils.logd("已加入 删除书籍")
                }
            }

            return view
        }

        override fun isViewFromObject(view: View, any: Any): Boolean = view == any

        /**
         * POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all pages, so labels
         * and colors are read again from the current data.
         */
        override fun getItemPosition(any: Any): Int {
            return POSITION_NONE
        }
    }


    /**
     * The book shown in the header; set by onPageSelect and read by the read, detail and
     * add-to-shelf buttons.
     */
    var currentBook: BookInfo? = null

    //获取关联书籍
    @SuppressLint("CheckResult")
    private fun initBookList() {
        // Asks for at most five books related to bookId; the list comes back through onResponse or
        // onError.
        val readBean = ReadMikeRequestBean()
        readBean.book_id = bookId
        readBean.pageSize = "5"

        FileImportHelper.getLastChapterBookRecommend(this, readBean, this)
    }

    private fun initListener() {
        // Opens the home screen with the fixed arguments 1, -1, -1 and leaves this activity open.
        book_city_more.setOnClickListener {
            JumpHomeActivityUtil.jumpHomeActivity(
                1,
                -1,
                -1
            )
        }
        back_recommend.setOnClickListener {
            backToHomeActivity()
        }
        back_btn.setOnClickListener {
            backToHomeActivity()
        }
        // Ignored until the list has loaded.
        other_book.setOnClickListener {
            val count = adapter?.count ?: 0
            if (count <= 0) {
                return@setOnClickListener
            }

            //回到顶部
            nested_scroll.scrollTo(0, 0)
            //判断是否是跳转
            if (other_book?.text?.equals(getString(R.string.go_library_text))!!) {
                // On the last page onPageSelect sets the button text to go_library_text, so this
                // branch goes home and closes the screen instead of paging.
                JumpHomeActivityUtil.jumpHomeActivity(
                    1,
                    -1,
                    -1
                )
                backToHomeActivity()
            } else {
                // Advances one page and wraps with modulo; with five books, page 4 goes to 0. The
                // page change then runs onPageSelect.
                viewpager.currentItem = (viewpager.currentItem + 1) % adapter?.count!!
            }
        }
        add_book_shelf.setOnClickListener {
            // Reads currentBook at click time, so the button follows the page that was last
            // selected.
            val bookID = "${currentBook?.bookId}"
            if (!inShelf(bookID)) {
                LogUtils.logd("未加入 添加书籍到")
                // On grant the book is joined through the presenter and this label changes at
                // once; a book already on the shelf only logs.
                ReadPhoneStateDialogUtil(
                    activity = this,
                    onGranted = {
                        var bookName = currentBook?.bookTitle
                        FileImportHelper.joinInShelf(
                            bookID,
                            bookName,
                            mPresenter as ReadPresenter
                        )
                        add_book_shelf.text =
                            getString(R.string.main_have_join_shelf_txt)
                    }
                ).checkReadPhoneStatePermission()
            } else {
                LogUtils.logd("已加入 删除书籍")
            }
        }
        // Bounds of the header fade, in the pixels DisplayUtils.dpToPx returns.
        val startPos = DisplayUtils.dpToPx(357)
        val endPos = DisplayUtils.dpToPx(110)
        // Alpha stays 0 until scrollY passes startPos - endPos, then grows by 1 for every endPos
        // pixels. With 357 and 110 pixels, scrollY 247 gives 0, 302 gives 0.5, 357 gives 1, and
        // larger values go above 1.
        nested_scroll.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val alpha = max(
                (abs(scrollY) - (startPos - endPos)).toFloat(),
                0f
            ) / endPos
            book_info.alpha = alpha
            // The header accepts clicks only once it is more than half visible.
            book_info.isClickable = book_info.alpha > 0.5f
        }

        // Does nothing until a book has been selected.
        read_book.setOnClickListener {
            val bookInfo = currentBook ?: return@setOnClickListener
            // Any open ReaderBookActivity is finished before the new one is started.
            if (ActivityOldMgr.getInstance().existActivity(ReaderBookActivity::class.java)) {
                ActivityOldMgr.getInstance()
                    .finishOneActivity(ReaderBookActivity::class.java)
            }

            // The report bean copies only non-empty fields, so blank values keep the bean's
            // defaults.
            val bean = ReadeBookBean()
            if (!TextUtils.isEmpty(bookInfo.authorName)) {
                bean.authorName = bookInfo.authorName
            }
            // userId is turned into text even when it is null, which gives "null".
            bean.authorId = bookInfo.userId.toString() + ""
            if (!TextUtils.isEmpty(bookInfo.category?.name)) {
                bean.categoryName = bookInfo.category?.name
            }
            // A book without a category keeps the bean's default category id and site.
            bookInfo.category?.categoryId?.let { bean.categoryId = it }
            if (!TextUtils.isEmpty(bookInfo.bookTitle)) {
                bean.bookName = bookInfo.bookTitle
            }
            if (bookInfo.category?.site != null) {
                bean.site = bookInfo.category?.site!!
            }

            val intent =
                Intent(this@PrivateRecommendationActivity, ReaderBookActivity::class.java)
            intent.putExtra("book_id", bookInfo.bookId.toString())
            intent.putExtra("book_title", bookInfo.bookTitle)

            // At the bottom of the scroll, where it cannot scroll further down, the reader gets
            // the chapter saved under 2, which showContent stores from the next chapter, with
            // order "2"; otherwise it gets the one saved under 1 with order "1".
            if (!nested_scroll.canScrollVertically(1)) {
                val simpleChapterBean: SimpleChapterBean? =
                    SettingManager.getInstance().getSimpleChapterInfo(
                        bookInfo.bookId.toString(),
                        2
                    )
                intent.putExtra("content_id", simpleChapterBean?.contentId)
                intent.putExtra("order", "2")
            } else {
                val simpleChapterBean: SimpleChapterBean? =
                    SettingManager.getInstance().getSimpleChapterInfo(
                        bookInfo.bookId.toString(),
                        1
                    )
                intent.putExtra("content_id", simpleChapterBean?.contentId)
                intent.putExtra("order", "1")
            }
            //跳转来源
            intent.putExtra("from_type", "PrivateRecommendActivity")
            // Fixed extras for the reader; this activity finishes right after starting it.
            intent.putExtra("position", 51)
            intent.putExtra("auto_ai_listen", "")
            intent.putExtra("auto_read_book", "false")
            intent.putExtra("read_book_report_bean", bean)
            startActivity(intent)
            finish()
        }

        book_info.setOnClickListener {
            val bookInfo = currentBook ?: return@setOnClickListener
            toBookDetailActivity(bookInfo.bookId.toString())
        }
        // The header starts out transparent, so clicks start off until the scroll listener enables
        // them.
        book_info.isClickable = false
    }

    //监听数据变化
    override fun onResponse(result: List<BookInfo>?) {

        // Records each book's shelf flag so that inShelf answers from the returned list.
        result?.forEach { it ->
            SettingManager.getInstance().setInShelf(it.bookId.toString(), it.join_bookcase)
        }

        // The old list is cleared first, so a null result leaves an empty pager.
        adapter?.data?.clear()

        result?.let { adapter?.data?.addAll(it) }

        adapter?.notifyDataSetChanged()
        // Fills the header for page 0; with an empty list onPageSelect returns at once and the
        // header is left unchanged.
        onPageSelect(0)
    }

    override fun onError(errCode: Int, message: String?) {
    }

    override fun showError(message: String?, errCode: Int, type: String?) {
    }

    /**
     * A null adapter or a position outside data returns without changing anything.
     */
    private fun onPageSelect(position: Int) {
        val bookInfo = adapter?.data?.getOrNull(position) as? BookInfo ?: return
        // On the last page other_book switches to the go-home text that its click handler checks.
        if (position == adapter?.data?.size?.minus(1)) {
            other_book.text = getString(R.string.go_library_text)
        } else {
            other_book.text = getString(R.string.change_book_text)
        }
        DisplayUtils.visible(book_info)
        DisplayUtils.visible(chapter_title, chapter_content, read_book)
        currentBook = bookInfo
        if (position != lastPos) {
            lastPos = position
        }

        book_title_1.text = bookInfo.bookTitle
        GlideLoadUtils.getInstance()
            .glideLoad(this, bookInfo.coverUrl, book_cover_1, false)

        if (inShelf(bookInfo.bookId.toString())) {
            add_book_shelf.text = this.getString(R.string.main_have_join_shelf_txt)
        } else {
            add_book_shelf.text = this.getString(R.string.main_join_shelf_txt)
        }
        // Every selection requests chapter content again, even when the book is the same.
        getChapterContent(bookInfo.bookId.toString())
    }

    /**
     * Opens the reader with from_type "16"; unlike the read button it keeps this activity open and
     * passes no chapter extras.
     */
    private fun toBookDetailActivity(bookId: String) {
        startActivity(
            Intent(
                this,
                ReaderBookActivity::class.java
            )
                .putExtra("book_id", bookId)
                .putExtra("from_type", "16")
                .putExtra("position", 51)
        )
    }

    /**
     * The presenter is built with "1" and the lifecycle subject from BaseMVPActivity.
     */
    override fun bindPresenter(): ReadContract.Presenter = ReadPresenter("1", mLifeCyclerSubject)

    @SuppressLint("CheckResult")
    fun getChapterContent(bookId: String) {
        // Requests content for the given book and current user with an empty contentId and sort
        // "1".
        val boo = ReaderCoreChapterContentRequest()
        boo.contentId = ""
        boo.book_id = bookId
        boo.sort = "1"
        boo.userId = UserUtils.getUserId()
        mPresenter?.getChapterContent(boo)
    }

    //书籍是否被加入书架
    fun inShelf(bookId: String?): Boolean {
        // A null id answers false without asking SettingManager.
        return SettingManager.getInstance().isInShelf(bookId ?: return false)
    }

    /**
     * Runs on the main thread so it can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleShelfEvent(act: ShelfEvent) {
        when (act.code) {
            // Code 9 marks the event's book as shelved and code 11 below unmarks it. Each branch
            // updates SettingManager, reads it again for the bottom label, flips matching
            // join_bookcase flags and rebuilds the pages.
            9 -> {
                val book = act.obj as? BookInfo ?: return
                SettingManager.getInstance()
                    .setInShelf(book.bookId, true)
                if (inShelf(book.bookId)) {
                    add_book_shelf.setText(getString(R.string.main_have_join_shelf_txt))
                } else {
                    add_book_shelf.setText(getString(R.string.main_join_shelf_txt))
                }

                // 修改列表中的选中状态
                adapter?.let { adapter ->
                    adapter.data.forEach {
                        // The cast relies on data holding only the BookInfo entries added by
                        // onResponse.
                        val bookInfo = it as BookInfo
                        // The list id is turned into text before comparing it with the event's id.
                        if (bookInfo.bookId.toString() == book.bookId) {
                            bookInfo.join_bookcase = true
                        }
                    }
                }
                adapter?.notifyDataSetChanged()
            }
            // Mirror of code 9 that writes false.
            11 -> {
                val book = act.obj as? BookInfo ?: return
                SettingManager.getInstance()
                    .setInShelf(book.bookId, false)
                if (inShelf(book.bookId)) {
                    add_book_shelf.setText(getString(R.string.main_have_join_shelf_txt))
                } else {
                    add_book_shelf.setText(getString(R.string.main_join_shelf_txt))
                }

                // 修改列表中的选中状态
                adapter?.let { adapter ->
                    adapter.data.forEach {
                        val bookInfo = it as BookInfo
                        if (bookInfo.bookId.toString() == book.bookId) {
                            bookInfo.join_bookcase = false
                        }
                    }
                }
                adapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * Wraps the bean in BaseResult and delegates to the overload below.
     */
    @SuppressLint("CheckResult")
    override fun showContent(chapter: ChapterContentBean?) = showContent(BaseResult.of(chapter))

    /**
     * Saves next-chapter info under 2 for the read button, caches the content, then renders it as
     * indented paragraphs.
     */
    fun showContent(result: BaseResult<ChapterContentBean>?) {
        val data = result?.data()
        val chapterBean = SimpleChapterBean()
        chapterBean?.bookId = data?.bookId
        chapterBean?.sort = 2
        chapterBean?.bookTitle = data?.bookInfo?.bookTitle
        chapterBean?.title = data?.nextChapter?.title
        chapterBean?.chapterCount = data?.bookInfo?.chapterCount!!
        // contentId becomes the text "null" when there is no next chapter.
        chapterBean?.contentId = data?.nextChapter?.contentId.toString()
        SettingManager.getInstance().saveSimpleChapterInfo(
            data?.bookId,
            2,
            chapterBean
        )

        if (!TextUtils.isEmpty(data?.content)) {
            // Newlines become <br/> so that Html.fromHtml keeps the line breaks the split below
            // relies on. Example: "a\n\nb" becomes "a<br/><br/>b" and comes back as "a\n\nb" after
            // fromHtml.
            var content =
                data?.content?.replace("\n", "<br/>")
            if (content != null) {
                // Content starting with {"list": is read as JSON, and each item's text becomes a
                // line that starts with a tab.
                if (content.startsWith("{\"list\":")) {
                    val book = JsonUtils.json2Bean(
                        content,
                        PhoneReleaseBookBean::class.java
                    )
                    val builder = StringBuffer()
                    if (book != null) {
                        // An empty list leaves content as the raw JSON string.
                        if (book.list.isNotEmpty()) {
                            book.list?.forEach {
                                builder.append("\t" + it?.text + "\n")
                            }
                            content = builder.toString()
                        }
                    }
                }
            }
            // The cache gets the converted text: either the joined list items or the text with
            // <br/> tags.
            ChapterCacheManager.getInstance()
                .saveChapterFile(data!!.bookId, 1, content)

            val spannable = SpannableStringBuilder(
                Html.fromHtml(content)
            )
            val sentenceList = mutableListOf<CharSequence>()
            // The pattern is chosen from the raw content, not the converted one: list content
            // splits on tab runs, everything else on newline runs.
            val pattern = if (data?.content?.isNotEmpty() == true && data.content != null && data.content.startsWith(
                    "{\"list\":"
                )
            ) {
                Pattern.compile("\t+")
            } else {
                Pattern.compile("\n+")
            }
            // Each separator run ends a paragraph; the text before it is trimmed and dropped when
            // blank.
            val matcher = pattern.matcher(spannable)
            var last = 0
            while (matcher.find()) {
                spannable.subSequence(last, matcher.start()).trim().let {
                    if (it.isNotBlank()) {
                        // Two U+3000 ideographic spaces indent each paragraph.
                        sentenceList.add("\u3000\u3000$it")
                    }
                }
                last = matcher.end()
            }
            //检查最后一个段落
            if (last < spannable.length) {
                // Without this, the text after the last separator would be lost.
                spannable.subSequence(last, spannable.length).trim().let {
                    if (it.isNotBlank()) {
                        sentenceList.add("\u3000\u3000$it")
                    }
                }
            }
            // The builder is reused for the output, with paragraphs joined by single line breaks,
            // so "a\n\n\nb" ends up as two indented lines.
            spannable.clear()
            sentenceList.forEach {
                if (spannable.isNotEmpty()) {
                    spannable.appendln()
                }
                spannable.append(it)
            }

            chapter_title?.text = data?.title
            chapter_content?.setText(spannable, TextView.BufferType.NORMAL)
        }

    }

    /**
     * Pairs with the EventBus registration in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        //取消广播
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Marks that the screen was left, for the next onResume.
        report = true
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume after a pause takes this path; it clears the flag and looks up the
        // current page's book, returning early when there is none.
        if (report) {
            report = false
            val bookInfo = adapter?.data?.getOrNull(viewpager.currentItem) as? BookInfo ?: return
        }
    }


}
