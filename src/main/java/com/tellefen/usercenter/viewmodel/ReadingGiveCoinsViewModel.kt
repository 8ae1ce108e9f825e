/*
 * Loads reading-reward data through the repository and exposes reading-time state as LiveData for
 * the view. getUserEveryDayReadTime stores today's read time in readTime, then calls
 * getReadTimeSurplus, which sends that value and updates the finish flag, remaining time and
 * readTime from the reply. Every request shows the error's errMsg as a toast on failure, and the
 * last reward list is kept in currencyList.
 */
package com.tellefen.usercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.model.libraries.signin.UserReadReward
import com.tellefen.model.libraries.signin.UserReadRewardReceive
import com.tellefen.usercenter.model.UserCenterRepository
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.tool.init
import com.selnerex.config.tool.showToast

class ReadingGiveCoinsViewModel(private val repository: UserCenterRepository):
    BaseViewModel() {

    //阅读奖励列表
    var currencyList: MutableList<UserReadReward>? = null

    /**
     * Starts at 0 and is written only when finishStatus is not 3 or 4, so once reading is finished
     * it keeps its last value.
     */
    val surplusReadTime = init<Int>(MutableLiveData(),0.toInt()) //剩余阅读时间
    val readTime = init(MutableLiveData(), 0.toInt()) //当前阅读时间
    val readTimeFinish = init(MutableLiveData(), false) //阅读时长是否已完成

    fun getReadRewardList(onResult: (list: MutableList<UserReadReward>?) -> Unit) {
        launchOnlyResult({
            repository.getReadRewardList()
        }, {
            currencyList = it
            onResult.invoke(it)
        }, {
            showToast(it.errMsg)
        })
    }

    /**
     * 获取剩余时间
     */
    fun getReadTimeSurplus() {
        launchOnlyResult({
            repository.getReadTime(readTime.value)
        }, {
            // A null reply falls into the else branch, which sets readTimeFinish to false and
            // surplusReadTime to null.
            when(it?.finishStatus){
                3,4 ->{ //3、4 表示已完成
                    readTimeFinish.value = true
                }
                else ->{
                    readTimeFinish.value = false
                    surplusReadTime.value = it?.surplusReadTime
                }
            }
            // Replaced with the server's dayReadTime on every success, so it can become null.
            readTime.value = it?.dayReadTime
        }, {
            showToast(it.errMsg)
        })
    }

    /**
     * 获取每日阅读时长
     */
    fun getUserEveryDayReadTime() {
        launchOnlyResult({
            repository.getUserEveryDayReadTime()
        }, {
            readTime.value = it
            // Runs after readTime is set so that the surplus request carries the fresh daily time.
            getReadTimeSurplus();
        }, {
            showToast(it.errMsg)
        })
    }

    /**
     * 领取阅读时长奖励
     */
    fun getreadRewardReceive(sort: Int, onResult: (bean: UserReadRewardReceive?) -> Unit) {
        launchOnlyResult({
            repository.getreadRewardReceive(sort)
        }, {
            onResult.invoke(it)
            // Reported only after the caller's callback has run.
            ApplogReportUtils.instance.welfareGet("coin", "read_duration", it?.rewardCount)

        }, {
            showToast(it.errMsg)
        })
    }
}
