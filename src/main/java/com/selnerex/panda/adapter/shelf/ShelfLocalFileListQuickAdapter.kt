/*
 * Shows each local file row with its total size, name and reading progress, plus a selection icon
 * that reflects isCheck only while edit mode is on.
 */
package com.selnerex.panda.adapter.shelf

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.model.shelf.LocalBookInfoBean
import com.selnerex.panda.R
import com.selnerex.panda.util.FileSizeUtil

class ShelfLocalFileListQuickAdapter(
    layoutResId: Int,
    data: MutableList<LocalBookInfoBean?>?
) :
    BaseQuickAdapter<LocalBookInfoBean?, BaseViewHolder>(layoutResId, data) {
    var mIsEdit = false
    /**
     * The flag is only read in convert, so callers must rebind rows after changing it for the
     * icons to appear or disappear.
     */
    fun setEditState(isEdit: Boolean) {
        mIsEdit = isEdit
    }

    override fun convert(helper: BaseViewHolder, bean: LocalBookInfoBean?) {
        // The bean and its fileSize must be non-null, because !! throws a NullPointerException
        // otherwise; the same holds for isCheck below.
        helper.setText(
            R.id.textView_fileSize,
            context.getString(R.string.altogether_text) + ":" + FileSizeUtil.FormetFileSize(
                bean?.fileSize!!
            )
        )
            .setText(R.id.textView_tagTitle, bean?.netName)
            .setText(
                R.id.textView_readProgress,
                context.getString(R.string.read_to_text) + bean?.spend + "%"
            )
            .setGone(R.id.imageView_bookSelect, !mIsEdit)
        val imageView: ImageView = helper.getView(R.id.imageView_bookSelect)
        imageView.isSelected = bean?.isCheck!!
    }
}
