/*
 * Shows a book's chapters as numbered rows in the reader's chapter list. The row whose sort equals
 * curReadChapter gets the style's content color; the other rows, and every divider line, get its
 * tip color. A tap is recorded with Tracker and then passed to onClick with that row's bean. The
 * owner fills data, sets style and curReadChapter, and notifies the adapter itself.
 */
package com.selnerex.panda.ui.readercore.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.tellefen.model.reader.SimpleChapterBean
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.style.PageStyle

//目录adapter
class ChapterListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mutated in place with no notify call here, so callers must notify the adapter after changing
     * the list.
     */
    val data: MutableList<SimpleChapterBean> = arrayListOf()
    /**
     * Compared with each chapter's sort, not its list position; rows recolor only after the
     * adapter is notified.
     */
    var curReadChapter = 0

    /**
     * Read on every bind, so a new style reaches only rows bound after it is set or after a
     * notify.
     */
    var style: PageStyle? = null

    var onClick: ((bean:SimpleChapterBean) -> Unit)? = null

    /**
     * Holds no view references, so each bind looks its views up again with findViewById.
     */
    private class ViewHolder(
        val parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.readercore_fragment_chapter_list_item, parent, false)
    )

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = data[position]
        //根据当前列表是否选中的章节设置颜色
        if (bean.sort == curReadChapter) {
            // Without a style the color falls back to 0, which is fully transparent.
            holder.itemView.findViewById<TextView>(R.id.chapter_title).setTextColor(style?.contentTextColor ?: 0)
        } else {
            holder.itemView.findViewById<TextView>(R.id.chapter_title).setTextColor(style?.tipTextColor ?: 0)
        }
        // The divider always uses the tip color, whether or not the row is selected.
        holder.itemView.findViewById<View>(R.id.chapter_line_view).setBackgroundColor(style?.tipTextColor ?: 0)

        // Title is prefix + sort + unit; sort 12 puts "12" between the two strings.
        holder.itemView.findViewById<TextView>(R.id.chapter_title).text = ActivityMgr.context.getString(R.string.the_text) + bean.sort + ActivityMgr.context.getString(R.string.main_unit_chapter)
        holder.itemView.setOnClickListener {
            Tracker.onClick(it)
            // Hands over the bean bound to this row; with no onClick set, the tap is only tracked.
            onClick?.invoke(bean)
        }
    }
}
