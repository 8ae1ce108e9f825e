/*
 * Takes the answer to a reward-gift request and, when it is a usable list of TuserGiftBean, gives
 * a copy of that list to the dialog through showGiftList. Everything else is dropped without a
 * word: a result of another type, one whose isAvaiable is false, or an exception while casting,
 * copying or showing. Errors are only logged with their code and message.
 */
package com.selnerex.panda.ui.readercore

import com.tellefen.common.network.SubscriberListener
import com.selnerex.config.tool.LogUtils
import com.selnerex.panda.ui.dynamic.dialog.RewardBottomDialog
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseResult
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseResultBean
import java.lang.ref.WeakReference

/**
 * Holds the dialog only weakly, so a slow reward response does not keep a dismissed dialog alive.
 */
class RewardOtherCallback(dialog: RewardBottomDialog?) : SubscriberListener<Any?> {
    private val mWeakReference: WeakReference<RewardBottomDialog?>?
    override fun onSuccess(st: Any?) {
        val activity = mWeakReference?.get()
        // Drops the result if the dialog was never created, has been collected, or is no longer
        // showing when the response arrives.
        if (activity == null || !activity.isShowing) {
            return
        }
        try {
            // Only BaseResultBean itself is checked here; the element type of the list is assumed
            // by the cast below.
            if (st is BaseResultBean<*>) {
                val listBaseResultBeanResultBean: BaseResultBean<List<TuserGiftBean?>?> = st as BaseResultBean<List<TuserGiftBean?>?>
                if (listBaseResultBeanResultBean.isAvaiable) {
                    val result: BaseResult<List<TuserGiftBean?>?> = listBaseResultBeanResultBean.getResultEntity()
                    var mList: ArrayList<TuserGiftBean?>? = ArrayList()
                    // Copies the data into a new list; when data is null an empty list is passed,
                    // so showGiftList never gets null from here.
                    if (result.data() !== null) mList = ArrayList<TuserGiftBean?>(result.data()!!)
                    activity.showGiftList(mList)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Errors reach only the log; the dialog is not told.
     */
    override fun onError(code: Int, msg: String?) {
        LogUtils.logi("code:$code,msgs:$msg")
    }

    init {
        mWeakReference = WeakReference<RewardBottomDialog?>(dialog)
    }
}
