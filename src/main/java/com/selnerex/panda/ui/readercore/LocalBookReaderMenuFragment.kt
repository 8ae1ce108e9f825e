/*
 * A reader menu dialog that pages between a chapter list (page 0) and a bookmark list (page 1),
 * both coloured by the current page style. The host supplies the book id, loads chapters and
 * handles navigation through CallBack. updateViews builds both page views and the pager adapter,
 * and onViewCreated wires the two tabs and applies the style. When the dialog becomes visible, it
 * scrolls the chapter list to the reading position, reloads the chapters and reloads the
 * bookmarks. Chapters load in a coroutine, their count is saved to SettingManager, and the list is
 * applied on the main thread.
 */
package com.selnerex.panda.ui.readercore

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.common.view.CustomEmptyView
import com.tellefen.home.dialog.BaseHomeDialogFragment
import com.tellefen.model.reader.SimpleChapterBean
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.adapter.BookmarkAdapter
import com.selnerex.panda.ui.readercore.adapter.ChapterListAdapter
import com.selnerex.panda.ui.readercore.style.PageStyle
import com.selnerex.panda.ui.readercore.style.PageStyles
import com.selnerex.panda.ui.readercore.utils.launch
import com.selnerex.panda.ui.readercore.utils.withMain

import kotlinx.android.synthetic.main.readercore_book_reader_menu_fragment.*
import kotlinx.android.synthetic.main.readercore_layout_chapter_list.view.*
import kotlinx.android.synthetic.main.readercore_layout_mark_list.*

class LocalBookReaderMenuFragment : BaseHomeDialogFragment() {
    // Stays null until refreshStyle runs; every colour read from it falls back to transparent
    // while it is null.
    private var mPageStyle: PageStyle? = null
    // Both page views are created in updateViews, so any other method that uses them checks
    // isInitialized first.
    lateinit var bookMark: BookMark
    lateinit var chapterList: ChapterList

    // Falls back to the host context when no callback was set explicitly.
    var callback: CallBack? = null
        get() {
            // A callback that was set explicitly takes priority over the host context.
            if (field is CallBack){
                return field as CallBack?
            }
            // The host context is cached in the backing field when it implements CallBack, so
            // later reads skip this check; when the fragment has no context, the getter returns
            // null.
            if (context is CallBack){
                field = context as CallBack
                return field
            }
            return null
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.readercore_book_reader_menu_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab that is picked gets the title colour and the other tab gets the tip colour; the
        // page indices match the order in Adapter.instantiateItem.
        mark.setOnClickListener {
            viewpager.currentItem = 1
            mark.setTextColor(mPageStyle?.titleTextColor ?: Color.TRANSPARENT)
            list.setTextColor(mPageStyle?.tipTextColor ?: Color.TRANSPARENT)
        }
        list.setOnClickListener {
            viewpager.currentItem = 0
            list.setTextColor(mPageStyle?.titleTextColor ?: Color.TRANSPARENT)
            mark.setTextColor(mPageStyle?.tipTextColor ?: Color.TRANSPARENT)
        }
        isPrepared = true
        isFetchData = false
        // This must run after the views exist, because refreshStyle writes to the inflated views.
        refreshStyle()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // refreshCurOrder scrolls the list already shown to the reading position; refresh then
        // reloads only when the book id is non-empty and differs from lastBookId.
        if (isVisibleToUser && this::chapterList.isInitialized){
            chapterList.refreshCurOrder()
            chapterList.refresh()
        }
        if (isVisibleToUser && this::bookMark.isInitialized){
            bookMark.refresh()
        }
    }

    override fun updateViews() {
        super.updateViews()
        // context!! throws if the fragment is detached; both pages must exist before the Adapter
        // below is set, because it hands out these same instances.
        chapterList = ChapterList(context!!)
        bookMark = BookMark(context!!)
        viewpager.adapter = Adapter()
    }

    // Re-reads the current page style and recolours the header, giving the chapter tab the
    // selected colour; the pages are restyled only if they have been created.
    fun refreshStyle(){
        mPageStyle = PageStyles.getCurrentPageStyle()
        root_container.setBackgroundColor(mPageStyle?.backgroundColor ?: Color.TRANSPARENT)
        list.setTextColor(mPageStyle?.titleTextColor ?: Color.TRANSPARENT)
        mark.setTextColor(mPageStyle?.tipTextColor ?: Color.TRANSPARENT)
        line.setBackgroundColor(mPageStyle?.tipTextColor ?: Color.TRANSPARENT)
        if (this::chapterList.isInitialized){
            chapterList.refreshChapterStyle()
        }
        if (this::bookMark.isInitialized){
            bookMark.refreshMarkStyle()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // A fixed two-page adapter that reuses the same two view instances rather than inflating new
    // ones.
    inner class Adapter : PagerAdapter() {
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getCount(): Int {
            return 2
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return if (position == 0){
                // The view is removed first because adding a view that still has a parent throws
                // IllegalStateException, which can happen when the pager instantiates the page
                // again.
                container.removeView(chapterList)
                container.addView(chapterList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                chapterList
            }else{
                container.removeView(bookMark)
                container.addView(bookMark, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                bookMark
            }
        }
    }

    inner class ChapterList @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {
        private var lastBookId: String? = null
        val adapter = ChapterListAdapter()
        /**
         * True while adapter.data is in the order it was loaded in; each toggle reverses the list
         * in place.
         */
        var ascending = true

        init {
            LayoutInflater.from(context).inflate(R.layout.readercore_layout_chapter_list, this)
            // Toggles the chapter order between ascending and descending.
            book_chapter_order_text.setOnClickListener {
                // In descending order the list jumps to the top, which shows the last chapter;
                // going back to ascending scrolls to the current reading chapter instead.
                if (ascending){
                    ascending = false
                    adapter.data?.reverse()
                    adapter.notifyDataSetChanged()
                    chapterList.scrollToPosition(0)
                }else{
                    ascending = true
                    adapter.data?.reverse()
                    adapter.notifyDataSetChanged()
                    refreshCurOrder()
                }
            }
            chapterList?.adapter = adapter
            // The chapter's sort value is passed to the host as the chapter to jump to.
            adapter.onClick = {
                callback?.skipToChapter(it.sort)
            }
            chapterList?.layoutManager = LinearLayoutManager(context)
            refreshChapterStyle()
            // Chapters start loading as soon as the page view is built.
            refreshData()
        }

        @SuppressLint("SetTextI18n")
        internal fun refreshBookStatus() {
            val callback = callback
            val bookId = callback?.bookId
            if (bookId.isNullOrEmpty()) return;
            val settingManager = SettingManager.getInstance()
            val value = if (settingManager?.isWritingProcess(bookId) == true)
                R.string.in_series_text else R.string.is_over_text
            val status = getString(value)
            val chapterCount =  settingManager?.getChapterCount(bookId)
            book_status?.text = status + getString(R.string.altogether_text) + chapterCount + getString(R.string.main_unit_chapter)
        }

        /**
         * Loads the chapters from the host off the main thread and then replaces the adapter
         * contents on the main thread.
         */
        private fun refreshData(){
            val callback = callback
            val bookId = callback?.bookId
            if (bookId.isNullOrEmpty()) return
            refreshBookStatus()
            // The loading state is shown only when the list is empty, so a reload keeps the old
            // chapters on screen.
            if (adapter.data.isEmpty())
                empty_layout.emptyStatus = CustomEmptyView.STATUS_LOADING
            this@LocalBookReaderMenuFragment.launch(tag = "book_reader_menu_chapter_list") orig@{
                try {
                    val list = callback?.getChapterList() ?: return@orig
                    // The count is saved before the main-thread block runs, so refreshBookStatus
                    // inside that block shows the new total.
                    SettingManager.getInstance().saveBookChapterCount(bookId, list.size)
                    withMain {
                        adapter.data.clear()
                        adapter.data.addAll(list)
                        adapter.notifyDataSetChanged()
                        // A freshly loaded list is in the host's order, so the order flag is reset
                        // to match it.
                        ascending = true
                        refreshCurOrder()
                        empty_layout?.emptyStatus = CustomEmptyView.STATUS_HIDE
                        refreshBookStatus()
                    }
                }catch (e:Exception){
                    // On failure, any chapters already loaded stay visible; the no-data state is
                    // shown only when nothing has loaded.
                    withMain {
                        if (adapter.data.isEmpty())
                            empty_layout?.emptyStatus = CustomEmptyView.STATUS_NO_DATA
                        else
                            empty_layout?.emptyStatus = CustomEmptyView.STATUS_HIDE
                        refreshBookStatus()
                    }
                }
            }
        }

        fun refresh() {
            val callback = callback
            val bookId = callback?.bookId
            if (bookId != null && bookId.isNotEmpty() && bookId != this.lastBookId){
                refreshData()
            }
        }

        fun refreshChapterStyle(){
            book_status.setTextColor(mPageStyle?.tipTextColor ?: Color.TRANSPARENT)
            book_chapter_order_text.setTextColor(mPageStyle?.tipTextColor ?: Color.TRANSPARENT)
            adapter.style = mPageStyle
            adapter.notifyDataSetChanged()
        }

        /**
         * Finds the saved reading chapter, marks it in the adapter and scrolls to its row; a
         * missing or zero chapter scrolls to position 0.
         */
        fun refreshCurOrder(){
            val callback = callback
            val bookId = callback?.bookId
            if (bookId != null && bookId.isNotEmpty()){
                val curChapter = SettingManager.getInstance().getCurReadProgress(bookId)?.chapter ?: 0
                var position = 0
                if (curChapter > 0) {
                    if (adapter.curReadChapter != curChapter) {
                        adapter.curReadChapter = curChapter
                        adapter.notifyDataSetChanged()
                    }
                    var index = curChapter - 1
                    position = adapter.data.indexOfFirst { it.sort == curChapter }
                    // Not found by sort: estimate the position from the chapter number and current order.
                    if (position < 0) {
                        position = Math.max(if (!ascending) adapter.data.size - 1 - index else index,0)
                    }
                }
                // Skips the scroll when the position is past the end, for example while the list
                // is still empty.
                if (adapter.itemCount > position){
                    (chapterList?.layoutManager as? LinearLayoutManager)?.apply {
                        scrollToPositionWithOffset(position, 0)
                        stackFromEnd = false
                    }
                }

            }
        }
    }

    // The bookmark page, which is reloaded synchronously from SettingManager on each refresh.
    inner class BookMark @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {
        val adapter = BookmarkAdapter()
        init {
            val view = LayoutInflater.from(context).inflate(R.layout.readercore_layout_mark_list, this)
            val mark_recycle_view = view.findViewById(R.id.mark_recycle_view) as RecyclerView?
            mark_recycle_view?.adapter = adapter
            adapter.onMarkClick = {
                callback?.skipToMark(it)
            }
            refreshMarkStyle()
        }

        fun refresh(){
            val bookId = callback?.bookId
            if (bookId != null){
                adapter.bookId = bookId
                // Cleared before refilling, so repeated refreshes do not add duplicates; the empty
                // view is switched between hidden and no-data to match.
                adapter.bookMarks.clear()
                val bookMarks = SettingManager.getInstance().getBookMarks(bookId)
                if (!bookMarks.isNullOrEmpty()){
                    mark_empty_layout?.emptyStatus = CustomEmptyView.STATUS_HIDE
                    adapter.bookMarks.addAll(bookMarks)
                }else{
                    mark_empty_layout?.emptyStatus = CustomEmptyView.STATUS_NO_DATA
                    mark_empty_layout?.setNoDataTip(getString(R.string.no_content_text))
                }
                adapter.notifyDataSetChanged()
            }
        }

        fun refreshMarkStyle(){
            adapter.style = mPageStyle
            adapter.notifyDataSetChanged()
        }
    }

    // The contract the host implements: the id of the book being read, a suspending chapter
    // loader, and handlers for jumping to a chapter number or to a bookmark.
    interface CallBack {
        val bookId: String?
        suspend fun getChapterList(): List<SimpleChapterBean>?
        fun skipToChapter(chapter: Int)
        fun skipToMark(bookMark : com.tellefen.model.common.BookMark)
    }
}
