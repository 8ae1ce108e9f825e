package com.selnerex.read.view

import android.os.Bundle
import androidx.lifecycle.Observer
import com.tellefen.model.book.ReadTimeRewardResponseBean
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.showToast

/**
 * 阅读界面
 */
class ReadCoreActivity {

    /**
     * A single shared instance; null values are ignored.
     */
    object ToastObserver : Observer<String> {
        override fun onChanged(value: String?) {
            value?.let {
                showToast(it)
            }
        }
    }

    /**
     * The Boolean result is ignored: any answer dismisses the dialog and leaves the reader.
     */
    class AddBookshelfCallback(private val fragment: AddBookshelfDialogFragment, private val activity: ReadCoreActivity) : (Boolean) -> Unit {
        override fun invoke(value: Boolean) {
            fragment.dismiss()
            activity.setClosingFromBack(true)
            activity.back()
        }
    }

    class ReadTimeRewardCallback(private val activity: ReadCoreActivity) : (ReadTimeRewardResponseBean?) -> Unit {
        override fun invoke(bean: ReadTimeRewardResponseBean?) {
            if (bean != null && bean.finishStatus != null) {
                // The status is stored whenever it is present, whether or not the dialog follows.
                AccountBean.readTimeState = bean.finishStatus!!.toInt()
            }
            // A null finishStatus counts as 1, so the dialog still shows. For example, status 2
            // shows it, while status 3 or a null bean exits at once.
            if (bean != null && (bean.finishStatus ?: 1) < 3) {
                StopReadingDialogFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("content", bean)
                    }
                    select = ReadCoreActivity.ReadTimeRewardCallback.StopReadingCallback(this, this@ReadTimeRewardCallback, bean)
                    show(activity.supportFragmentManager, "StopReadingDialogFragment")
                }
            } else {
                activity.setClosingFromBack(true)
                activity.back()
            }
        }

        /**
         * Only confirm leaves the reader; otherwise the dialog closes and reading continues.
         */
        class StopReadingCallback(private val fragment: StopReadingDialogFragment, private val callback: ReadTimeRewardCallback, private val bean: ReadTimeRewardResponseBean) : (Boolean) -> Unit {
            override fun invoke(confirm: Boolean) {
                if (confirm) {
                    fragment.dismiss()
                    // As in every exit path, the closing flag is set before back().
                    callback.activity.setClosingFromBack(true)
                    callback.activity.back()
                } else {
                    fragment.dismiss()
                }
            }

        }
    }
}
