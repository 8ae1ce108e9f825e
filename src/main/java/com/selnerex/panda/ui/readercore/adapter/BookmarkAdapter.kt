/*
 * RecyclerView adapter for a book's bookmarks. Each row shows the chapter label with the trimmed
 * description, plus a progress percentage and, when set, the bookmark time, all coloured from
 * PageStyle. Tapping a row passes the bookmark to onMarkClick. Delete removes the bookmark, saves
 * the shorter list through SettingManager under bookId and redraws every row. Set onMarkClick and
 * bookId before rows are tapped or bound.
 */
package com.selnerex.panda.ui.readercore.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.model.common.BookMark
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.style.PageStyle
import kotlinx.android.synthetic.main.readercore_item_read_mark.view.*
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BookmarkAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var style: PageStyle? = null
    var bookMarks: MutableList<BookMark> = ArrayList()
    var bookId: String = ""
    lateinit var onMarkClick: (BookMark) -> Unit
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd　HH:mm:ss　　", Locale.getDefault())
    val decimalFormat = DecimalFormat("0.##")
    override fun getItemCount(): Int {
        return bookMarks.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mark = bookMarks[position]
        // Without a style, the colours fall back to 0, which is fully transparent.
        holder.itemView.tvMarkItem.setTextColor(style?.contentTextColor ?: 0)
        holder.itemView.tvMarkItem.text = ActivityMgr.context.getString(R.string.the_text) +
                mark.chapter + ActivityMgr.context.getString(R.string.main_unit_chapter) + mark.desc.trim()
        holder.itemView.mark_time.setTextColor(style?.tipTextColor ?: 0)
        holder.itemView.mark_line.setBackgroundColor(style?.tipTextColor ?: 0)

        var j = SettingManager.getInstance().getChapterCount(this.bookId)
        // Progress is chapter*100 divided by the book's chapter count. For example, chapter 3 of
        // 12 gives 25, shown as "25%". The pattern "0.##" keeps at most two decimals, so 1 of 3
        // shows "33.33%".
        var tempNumber: Float = (mark.chapter.toFloat() * 100) / j
        var i = "${decimalFormat.format(tempNumber)}%"

        if (mark.time != 0L) {
            holder.itemView.mark_time.text = simpleDateFormat.format(Date(mark.time)) + "$i"
        } else {
            holder.itemView.mark_time.text = "$i"
        }

        holder.itemView.setOnClickListener {
            Tracker.onClick(it)
            onMarkClick.invoke(mark)
        }
        holder.itemView.mark_delete.setOnClickListener {
            Tracker.onClick(it)
            // The position is the one captured at bind time. notifyDataSetChanged rebinds every
            // row, so each delete listener gets its current index again.
            bookMarks.removeAt(position)
            SettingManager.getInstance().updateBookMark(bookId, bookMarks)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.readercore_item_read_mark, parent, false)
        return object : RecyclerView.ViewHolder(inflate) {}
    }

}
