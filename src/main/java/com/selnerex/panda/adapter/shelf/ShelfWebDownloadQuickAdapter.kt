/*
 * Renders a download entry: a shortened file name, the total size or a downloading label, and an
 * action button. The button text follows download_status and whether FileImportHelper reports the
 * file as imported. Progress is computed as a whole percentage and only affects status 1.
 */
package com.selnerex.panda.adapter.shelf

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.model.search.DownloadFileInfo
import com.selnerex.panda.R
import com.selnerex.panda.util.FileSizeUtil
import com.selnerex.panda.ui.shelf.helper.FileImportHelper

class ShelfWebDownloadQuickAdapter(
    layoutResId: Int,
    data: MutableList<DownloadFileInfo?>?
) :
    BaseQuickAdapter<DownloadFileInfo?, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, info: DownloadFileInfo?) {
        var fileName = info?.file_name
        // file_name must be non-null. Names over 8 characters keep the first 8 plus "...", so
        // "novelchapter.txt" becomes "novelcha...".
        if (fileName?.length!! > 8) {
            fileName = fileName?.substring(0, 8) + "..."
        }
        helper.setText(R.id.textView_downloadTitle, fileName)
        // With no known length, the size field shows the downloading text and the method returns
        // before the button is touched.
        if (info?.content_length == 0L) {
            helper.setText(R.id.textView_totalBytes, context.getString(R.string.downloading_text))
            return
        } else {
            helper.setText(
                R.id.textView_totalBytes,
                context.getString(R.string.size_text) + if (info != null) FileSizeUtil.FormetFileSize(info.content_length) else null
            )
        }

        var number :Long = 0
        if (info != null) {
            // This is an integer percentage: 512 of 1024 bytes gives 50, and only exactly 100
            // counts as finished.
            number = if (info.content_length==0L){
                0
            }else{
                (info.current_length * 100) / info.content_length
            }
            // Status 1 at 100 percent with a content_length other than 206 shows joined_text when
            // the file is imported. A status 1 row below 100 percent, or with content_length 206,
            // falls to the last branch and shows the downloading text.
            if (info.download_status==1&&number==100L &&info.content_length != 206L) {
                helper.setVisible(R.id.textView_downloadBtn,true)
                if (FileImportHelper.isImported(info.file_path)){
                    helper.setText(R.id.textView_downloadBtn,context.getString(R.string.joined_text))
                }else{
                    helper.setText(R.id.textView_downloadBtn,context.getString(R.string.main_join_shelf_txt))
                    helper.setText(R.id.textView_totalBytes,
                        context.getString(R.string.size_text) + FileSizeUtil.FormetFileSize(info.content_length))
                }
            }else if (info.download_status==2){
                helper.setVisible(R.id.textView_downloadBtn,true)
                // For status 2, an imported file offers start_reading_text; otherwise the button
                // shows main_join_shelf_txt.
                if (FileImportHelper.isImported(info.file_path)){
                    helper.setText(R.id.textView_downloadBtn,context.getString(R.string.start_reading_text))
                }else{
                    helper.setText(R.id.textView_downloadBtn,context.getString(R.string.main_join_shelf_txt))
                    helper.setText(R.id.textView_totalBytes,
                        context.getString(R.string.size_text) + FileSizeUtil.FormetFileSize(info.content_length))
                }
            }else if (info.download_status==3){
                helper.setVisible(R.id.textView_downloadBtn,true)
                helper.setText(R.id.textView_downloadBtn,context.getString(R.string.download_error_text))
            }else{
                helper.setVisible(R.id.textView_downloadBtn,true)
                helper.setText(R.id.textView_downloadBtn,context.getString(R.string.downloading_text))
            }
        }
    }
}
