/*
 * Handles the add-to-shelf click while listening. If SettingManager already has the book on the
 * shelf, the listen-AI book closes at once. Otherwise the add-to-shelf dialog is opened from the
 * router with a BookBean that carries only the net id and an empty cover, and the book closes when
 * the dialog's close callback fires.
 */
package com.selnerex.panda.ui.readercore

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.tracker.Tracker
import com.tellefen.model.reading.BookBean
import com.selnerex.config.fragment.BaseDialogFragment

class ListenAiAddShelfListener(private val activity: ReaderBookActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Tracker.onClick(v)
        val settingManager =
            com.tellefen.common.utils.manager.SettingManager.getInstance()
        if (settingManager.isInShelf(activity.mBookId)) {
            activity.closeListenAiBook()
        } else {
            val addSelfDialog = ARouter.getInstance().build("/reading/dialog_add_bookself")
                .navigation() as BaseDialogFragment<*>
            val bundle = Bundle()
            val bookInfo: BookBean = BookBean()
            // A null book id becomes an empty net id.
            bookInfo.netId = activity.mBookId ?: ""
            bookInfo.cover = ""
            bundle.putSerializable("bookInfo", bookInfo)
            addSelfDialog.setArguments(bundle)
            addSelfDialog.close = {
                activity.closeListenAiBook()
            }
            addSelfDialog.show(activity.supportFragmentManager, "addBookSelf")
        }
    }

}
