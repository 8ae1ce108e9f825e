/*
 * Lists bookmarks in the reading page's side drawer, showing each bookmark's chapter name and a
 * day-formatted creation time.
 */
package com.selnerex.reading.adapter

import androidx.databinding.ObservableArrayList

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.model.read.BookMarkBean
import com.selnerex.config.tool.DateTimeUtils
import com.selnerex.reading.R

import java.util.Date

/**
 * 阅读页侧边栏 书签adapter
 */
class ReadingDrawerMarkAdapter(layoutResId: Int, list: ObservableArrayList<BookMarkBean>?) :
    BaseQuickAdapter<BookMarkBean, BaseViewHolder>(layoutResId, list) {
    override fun convert(baseViewHolder: BaseViewHolder, bean: BookMarkBean) {
        // The chapter name fills both the title and the description views. A null generateTime
        // becomes 0L, which Date reads as milliseconds since the epoch.
        baseViewHolder
                .setText(R.id.textView_bookCatalogMarkTitle, bean?.chapterName)
                .setText(R.id.textView_bookCatalogMarkContentDec, bean?.chapterName)
                .setText(
                        R.id.textView_bookCatalogMarkCreateTime,
                    DateTimeUtils.formatDateDay(Date(bean?.generateTime ?: 0L))
                )
    }
}
