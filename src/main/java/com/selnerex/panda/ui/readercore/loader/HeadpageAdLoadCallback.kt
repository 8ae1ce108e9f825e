/*
 * Runs when the cover ad slot loads. It builds a TitlePage from the loader's book and provider
 * entities, adds it to the group at full display height and reports success. It then re-applies
 * the page style whenever the slot redraws.
 */
package com.selnerex.panda.ui.readercore.loader

import com.selnerex.panda.advertisement.BaseAdListener
import com.selnerex.panda.ui.readercore.page.AdViewGroup
import com.selnerex.panda.ui.readercore.view.TitlePage

/**
 * 封面 加载成功回调
 */
class HeadpageAdLoadCallback(private val loader: PageLoader,val group: AdViewGroup) : Function2<AdViewGroup, BaseAdListener, Unit> {
    override fun invoke(g: AdViewGroup, baseAdListener: BaseAdListener) {

        // Without a book entity, nothing is added and success is never reported.
        val entity = loader.mBookEntity ?: return
        val page = TitlePage(loader.context, chapterCpInfoBean = loader.mCpEntity, chapterBookInfoBean = entity)
        page.refresh(loader.pageStyle)
        group.addView(page,  -1, loader.disPlayParams.displayHeight)
        baseAdListener.onAdLoadSucceeded(g)
        g.onDrawContent = {
            page.refresh(loader.pageStyle)
        }
    }
}
