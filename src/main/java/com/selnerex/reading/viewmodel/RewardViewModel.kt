/*
 * Loads reward props into an observable list for data binding, refreshes the global account
 * balances and submits a reward, all through the shared repository. Each method passes
 * launchOnlyResult three blocks: the repository request, a handler for the returned value, and a
 * handler that receives an object carrying errMsg. The list and reward calls report true or false
 * to the caller through onResult, so the caller can react once the request finishes.
 */
package com.selnerex.reading.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import com.tellefen.model.home.MainRewardDialogBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.showToast
import com.selnerex.reading.R
import com.selnerex.reading.model.ReadingRepository

class RewardViewModel(val repository: ReadingRepository) : BaseViewModel() {

    val rewardList = ObservableArrayList<MainRewardDialogBean>()
    val rewardCount = ObservableInt()

    fun fetchRewardPropList(onResult: (Boolean) -> Unit) {
        launchOnlyResult(
            { repository.getRewardList() },
            {
                // Clearing first makes a refetch replace the old rows instead of appending. When
                // the response or its rows are null, the list stays empty but onResult still gets
                // true.
                rewardList.clear()
                it?.rows?.let { datas ->
                    rewardList.addAll(datas.toList())
                }
                onResult.invoke(true)
            },
            {
                onResult.invoke(false)
            }
        )
    }

    fun fetchUserAccountInfo() {
        launchOnlyResult(
            { repository.getUserAccountInfo() },
            {
                // If the response is null, Kotlin's toString on a null value stores the text
                // "null" in both balances.
                AccountBean.sbBalance = it?.coinBalance.toString()
                AccountBean.ybbBalance = it?.archBalance.toString()
            },
            {
                showToast(it.errMsg)
            }
        )
    }

    fun confirmRewardProp(
        rewardUid: String,
        propId: Int?,
        count: Int,
        classId: String,
        type: Int,
        onResult: (Boolean) -> Unit
    ) {
        launchOnlyResult(
            {
                // A null propId is sent to the repository as 0.
                repository.rewardProp(
                    rewardUid,
                    propId ?: 0,
                    count,
                    classId,
                    type
                )
            },
            {
                // The success message is read from string resources through the context that
                // ActivityMgr holds.
                showToast(ActivityMgr.getContext().getString(R.string.main_reward_success_txt))
                onResult.invoke(true)
            },
            {
                showToast(it.errMsg)
                onResult.invoke(false)
            }
        )
    }
}
