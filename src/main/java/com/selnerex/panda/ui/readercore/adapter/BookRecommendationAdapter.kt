/*
 * Binds each recommended BookInfo into the row layout chosen by the caller. It sets the cover,
 * which Glide loads only when a URL exists, along with the title, score text, intro, author and a
 * writing status label.
 */
package com.selnerex.panda.ui.readercore.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.common.utils.GlideLoadUtils
import com.tellefen.model.libraries.BookInfo
import com.google.android.material.imageview.ShapeableImageView
import com.selnerex.panda.R

/**
 * 推荐读物
 */
class BookRecommendationAdapter(layoutResId: Int) : BaseQuickAdapter<BookInfo, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: BookInfo) {
        val img = holder.getView<ShapeableImageView>(R.id.book_mr)
        item.coverUrl?.let { GlideLoadUtils.getInstance().glideLoad(context, it, img, false) }
        holder.setText(R.id.textView_tagTitle, item.bookTitle)
        // A missing score shows "0.0", and the main_unit_minute2 string is appended after the
        // score.
        holder.setText(
            R.id.textView_tagTime,
            (item.bookScore?.whole ?: "0.0").toString() + context.getString(R.string.main_unit_minute2)
        )
        holder.setText(R.id.textView_tagDate, item.bookIntro)
        holder.setText(R.id.textView_tagDes, item.authorName)
        // Only writingProcess 1 selects main_end_txt. A null value or any other number selects
        // main_serial_txt.
        val writeStatus =
            if (item.writingProcess != null && item.writingProcess == 1) R.string.main_end_txt else R.string.main_serial_txt
        holder.setText(R.id.tv_writingProcess_text, context.getString(writeStatus))

    }

}
