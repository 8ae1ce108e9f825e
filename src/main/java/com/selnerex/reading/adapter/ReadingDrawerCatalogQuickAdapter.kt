/*
 * Lists chapter titles in the reading page's side drawer and highlights the chosen chapter in a
 * distinct color. Selection is a single field, so only one chapter is highlighted at a time.
 */
package com.selnerex.reading.adapter

import androidx.databinding.ObservableArrayList

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.model.read.ChapterBean
import com.selnerex.reading.R

/**
 * 阅读页侧边栏 目录adapter
 */
class ReadingDrawerCatalogQuickAdapter(layoutResId: Int, list: ObservableArrayList<ChapterBean>?) :
    BaseQuickAdapter<ChapterBean, BaseViewHolder>(layoutResId, list) {

    /**
     * Compared with == (equals) in convert; null highlights no row.
     */
    private var selectedChapter: ChapterBean? = null

    override fun convert(helper: BaseViewHolder, bean: ChapterBean) {
        helper
                .setText(R.id.textView_drawerCatalogTitle, bean?.title)
                .setTextColorRes(
                    R.id.textView_drawerCatalogTitle,
                    if (selectedChapter == bean) R.color.color_3385FD else R.color.color_333333
                )
    }

    /**
     * Redraws every row so the previous highlight is cleared along with the new one being drawn.
     */
    fun setSelectedChapter(a: ChapterBean?) {
        this.selectedChapter = a
        notifyDataSetChanged()
    }
}
