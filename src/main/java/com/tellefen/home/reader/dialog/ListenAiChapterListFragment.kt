/*
 * Shows a bottom-anchored chapter list for an audiobook, with its data and actions going through
 * the CallBack interface that the hosting context implements. onViewCreated wires the close
 * button, finds the RecyclerView, then initData asks CallBack for the playback state, chapters and
 * book id, binds rows through an ItemDecorator and scrolls to the last chapter marked read.
 * Tapping a row reports the chapter and its index back through CallBack and dismisses the dialog.
 * A sort button flips the layout direction of the same data instead of reordering it, tracking the
 * direction in positiveOrder and rewriting the header text.
 */
package com.tellefen.home.reader.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.book.adapter.SingleTypeAdapter
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.home.R
import com.tellefen.home.databinding.ItemAiBookChapterBinding
import com.tellefen.home.dialog.BaseHomeDialogFragment
import com.tellefen.model.libraries.bookdetails.ChapterByListSuccessBean
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemDecorator

class ListenAiChapterListFragment: BaseHomeDialogFragment() {

    private var callBack:CallBack? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var adapter:SingleTypeAdapter<ChapterByListSuccessBean>
    /**
     * True while chapters are laid out first to last. Only updateSortOrder changes it, when the
     * sort button is pressed.
     */
    private var positiveOrder:Boolean = true
    /**
     * Set in initData and rewritten by the status line and by updateSortOrder, so it shows
     * whichever text was set last.
     */
    var chapterTotalText:TextView? = null
    /**
     * Assigned in initData before the click handler or scrollToReadChapter can read it. Reading it
     * earlier throws.
     */
    private lateinit var mChapterList:List<ChapterByListSuccessBean>

    /**
     * Returns the cached callback, or else caches and returns the fragment's context when it
     * implements CallBack. It returns null otherwise, and most callers then skip their work
     * through safe calls.
     */
    fun getCallBack():CallBack? {
        if (this.callBack != null) {
            return this.callBack as CallBack
        } else {
            if(context is CallBack) {
                this.callBack = context as  CallBack
                return this.callBack
            }
        }
        return null
    }

    fun getRecyclerView(): RecyclerView? = recyclerView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let {
            it.attributes?.let { lp ->
                lp.windowAnimations = R.style.AnimBottom
            }
            it.setGravity(Gravity.BOTTOM )
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.listen_book_chapter_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.close).setOnClickListener{
            dismiss()
        }
        initView(view)
        // initView must run first because initData attaches the layout manager and adapter to the
        // recyclerView field it sets.
        initData(view)
    }

    private fun initView(view: View) {
        this.recyclerView = view!!.findViewById<RecyclerView>(R.id.recycler_view)
    }

    private fun initData(view: View) {

        val dataList = ObservableArrayList<ChapterByListSuccessBean>()
        // Shared by all row bindings. It holds the animation of the most recently bound read row,
        // so binding an unread row later stops that animation.
        var audioTrack: AnimationDrawable? = null
        // Read once when the list is built, so rows do not follow later playback changes. It is
        // null without a callback, and the !! below then throws for a read row.
        val isPlayingAudio = getCallBack()?.isPlayingAudio()
        adapter = SingleTypeAdapter<ChapterByListSuccessBean>(mContext, R.layout.item_ai_book_chapter, dataList)
        adapter.itemPresenter = object : ItemClickPresenter<ChapterByListSuccessBean> {
            override fun onItemClick(
                view: View?,
                item: ChapterByListSuccessBean
            ) {
                getCallBack()?.let {
                    // The index comes from mChapterList, not the adapter position, so reverse
                    // layout does not affect it. With duplicate entries, indexOf reports the first
                    // match.
                    it.onChapterSelected(item, mChapterList.indexOf(item))
                }
                dismiss()
            }
        }
        adapter.itemDecorator = object : ItemDecorator {
            override fun decorator(holder: BindingViewHolder<*>?, position: Int, type: Int) {
                val binding = holder?.binding
                if (binding is ItemAiBookChapterBinding) {
                    val bean = binding.chapter!!

                    binding.chapterName.text = "${bean.title}"
                    if (bean.isRead == 1) {
                        binding.chapterName.setTextColor(Color.parseColor("#ff333333"))
                        if (isPlayingAudio!!) {
                            binding.audioTrack.visibility = View.VISIBLE
                            binding.audioTrack.setImageResource(R.drawable.listen_book_chapter_track)
                            audioTrack = binding.audioTrack.drawable as AnimationDrawable
                            audioTrack?.start()
                        } else {
                            binding.audioTrack.visibility = View.GONE
                        }
                    } else {
                        audioTrack?.stop()
                        binding.chapterName.setTextColor(Color.parseColor("#ff999999"))
                        binding.audioTrack.visibility = View.GONE
                    }
                    // Free chapters use INVISIBLE instead of GONE, so the icon keeps its space and
                    // titles stay aligned. Paid chapters pick the icon by whether isBuy is 0.
                    if(bean.isFree == 0){//收费
                        binding.drawerCatalogPay.visibility = View.VISIBLE
                        if(bean.isBuy == 0){
                            binding.drawerCatalogPay.setImageResource(R.drawable.reader_catalog_pay_icon)
                        }else{
                            binding.drawerCatalogPay.setImageResource(R.drawable.reader_catalog_nopay_icon)
                        }
                    }else{
                        binding.drawerCatalogPay.visibility = View.INVISIBLE
                    }
                }
            }
        }
        recyclerView?.layoutManager = LinearLayoutManager(mContext)
        recyclerView?.adapter = adapter
        // The cast throws if there is no callback, because the null result cannot become a
        // non-null list.
        mChapterList = getCallBack()?.getChapters() as MutableList<ChapterByListSuccessBean>
        dataList.addAll(mChapterList)
        chapterTotalText = view.findViewById(R.id.chapter_total_tv)
        chapterTotalText?.let {
            it.text =  "${getString(R.string.altogether_text)}${mChapterList.size}${getString(R.string.main_unit_chapter)}"
        }
        val bookId = getCallBack()?.getBookId()
        // This replaces the chapter count set just above. The header reads finished when a
        // non-empty book id has writing process 1, and reads the serialized text otherwise.
        chapterTotalText?.let {
            chapterTotalText!!.text = if(!bookId.isNullOrEmpty() && SettingManager.getInstance().getWritingProcess(bookId) == 1) getString(R.string.is_over_text) else getString(R.string.in_series_text)
        }
        // Each read chapter triggers a scroll, so the last one wins. For example, if chapters at
        // indices 2 and 5 are read, the list ends at 5.
        scrollToReadChapter()
        view.findViewById<TextView>(R.id.sort_chapter_tv).setOnClickListener{

            // reverseLayout only changes the drawing order. dataList stays unchanged, so positions
            // and the indexOf lookup in the click handler are unaffected.
            val lm = (getRecyclerView()?.layoutManager as LinearLayoutManager?)
            if (positiveOrder) {
                //改为倒序
                lm?.reverseLayout = true
                updateSortOrder(false)

                adapter.notifyDataSetChanged()
                //显示最后一条
                lm?.scrollToPositionWithOffset(adapter.itemCount - 1, Int.MIN_VALUE)
            } else {
                //改为正序
                lm?.reverseLayout = false
                updateSortOrder(true)
                adapter.notifyDataSetChanged()
                //显示第一条
                getRecyclerView()?.scrollToPosition(0)
            }
        }
    }

    private fun scrollToReadChapter() {
        for (i in mChapterList.indices) {
            val chapter = mChapterList[i];
            if (chapter.isRead == 1) {
                recyclerView?.scrollToPosition(i)
            }
        }
    }

    /**
     * This overwrites the header, including the finished or serialized status set in initData,
     * with the order label.
     */
    private fun updateSortOrder(isSort: Boolean) {
        positiveOrder = isSort
        if(positiveOrder){
            chapterTotalText?.text = getString(R.string.positive_sequence_text)
        }else{
            chapterTotalText?.text = getString(R.string.reverse_order_text)
        }
    }

    /**
     * The hosting context must implement this for getCallBack to find it. Its getChapters result
     * is cast to MutableList in initData.
     */
    interface CallBack {
        fun getChapters(): List<ChapterByListSuccessBean>
        fun onChapterSelected(chapter: ChapterByListSuccessBean, position: Int)
        fun getBookId(): String?
        fun isPlayingAudio(): Boolean
    }
}
