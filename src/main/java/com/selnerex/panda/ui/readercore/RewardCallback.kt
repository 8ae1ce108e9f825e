/*
 * Network callback for the reward list. An error shows its message as a toast. A successful
 * response is parsed from JSON into GetAllGiveRewardBean, and its source rows are handed to the
 * reward bottom dialog.
 */
package com.selnerex.panda.ui.readercore

import com.tellefen.common.utils.JsonUtils
import com.tellefen.model.libraries.bookdetails.GetAllGiveRewardBean
import com.selnerex.config.tool.showChineseToast
import com.selnerex.panda.ui.dynamic.dialog.RewardBottomDialog
import com.selnerex.panda.ui.readercore.basemvp.INetCommCallback

class RewardCallback(private val rewardBottomDialog: RewardBottomDialog?) : INetCommCallback<String> {
    override fun onError(code: Int, message: String?) {
        showChineseToast(message)
    }

    override fun onResponse(response: String?) {
        response?.let {
            val bean = JsonUtils.json2Bean(it, GetAllGiveRewardBean::class.java)
            // Nothing reaches the dialog when the response, parsed bean, source or rows is null.
            bean?.source?.run {
                if (null != rows) {
                    rewardBottomDialog?.setRewardList(rows)
                }
            }
        }
    }
}
