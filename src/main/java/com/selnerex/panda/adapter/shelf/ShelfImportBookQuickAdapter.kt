/*
 * Lists importable local books, one row per bean, showing only its netName.
 */
package com.selnerex.panda.adapter.shelf

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.model.shelf.LocalBookInfoBean
import com.selnerex.panda.R

class ShelfImportBookQuickAdapter(
    layoutResId: Int,
    data: MutableList<LocalBookInfoBean?>?
) :
    BaseQuickAdapter<LocalBookInfoBean?, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, bean: LocalBookInfoBean?) {
        // A null bean passes null to setText instead of throwing, which leaves the name field
        // empty.
        helper.setText(R.id.textView_fileName, bean?.netName)
    }
}
