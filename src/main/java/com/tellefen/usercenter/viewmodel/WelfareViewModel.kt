/*
 * Drives a sign-in rewards screen: each public method runs one repository request through
 * launchOnlyResult and reports back through the caller's callback whether it failed. On success,
 * the three reward actions call back first and then show a fixed success toast. Every error path
 * shows errMsg as a toast before calling back with isError true. Only getUserSigninInfos changes
 * shared state, refreshing the bound lists and LiveData fields from its response.
 */
package com.tellefen.usercenter.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.tellefen.common.utils.ToastUtils
import com.tellefen.model.libraries.signin.UserAddUserSignBean
import com.tellefen.model.libraries.signin.UserSigninDto
import com.tellefen.usercenter.R
import com.tellefen.usercenter.model.UserCenterRepository
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.init

class WelfareViewModel constructor(private val repository: UserCenterRepository) : BaseViewModel() {

    /**
     * Replaced only when a response carries continueSigns; a null field leaves the previous
     * entries in place.
     */
    val stepContinuousList = ObservableArrayList<UserSigninDto.ContinueSignsBean>()
    val daySignsList = ObservableArrayList<UserSigninDto.DaySignsBean>()
    /**
     * Starts at 0 until getUserSigninInfos writes the response value, which may be null.
     */
    val signCard: MutableLiveData<Int> = init(MutableLiveData(), 0)
    /**
     * Filled through toString on a nullable value, so a missing response or count yields the text
     * "null".
     */
    val signDayNum: MutableLiveData<String> = MutableLiveData()

    /**
     * 用户签到
     */
    fun addUserSign(onResult: (isError: Boolean, bean: UserAddUserSignBean?) -> Unit) {
        launchOnlyResult(block = { repository.addUserSign() }, success = {
            onResult.invoke(false, it)
            ToastUtils.showShort(ActivityMgr.context.getString(R.string.finishball_currency_get_success))
        }, error = {
            ToastUtils.showShort(it.errMsg)
            onResult.invoke(true, null)
        })
    }

    /**
     * 补签
     */
    fun getUserMendUserSign(counts: String, onResult: (isError: Boolean) -> Unit) {
        launchOnlyResult(block = { repository.getUserMendUserSign(counts) }, success = {
            onResult.invoke(false)
            ToastUtils.showShort(ActivityMgr.context.getString(R.string.finishball_currency_get_success))
        }, error = {
            ToastUtils.showShort(it.errMsg)
            onResult.invoke(true)
        })
    }

    /**
     * 阶梯奖励领取
     */
    fun getUserSignAward(integer: Int?, onResult: (isError: Boolean) -> Unit) {
        // A null integer skips the request entirely, so onResult is never called.
        integer?.let {
            launchOnlyResult(block = { repository.getUserSignAward(it) }, success = {
                onResult.invoke(false)
                ToastUtils.showShort(ActivityMgr.context.getString(R.string.finishball_currency_get_success))
            }, error = {
                ToastUtils.showShort(it.errMsg)
                onResult.invoke(true)
            })
        }
    }

    /**
     * 获取签到详情
     */
    fun getUserSigninInfos(onResult: (isError: Boolean) -> Unit) {
        launchOnlyResult(block = { repository.getUserSigninInfo() }, success = {
            it?.continueSigns?.let { continueSigns ->
                stepContinuousList.clear()
                // The clear just before makes each refresh replace the list instead of appending
                // to it, so an empty server list empties the view.
                stepContinuousList.addAll(continueSigns)
            }

            it?.daySigns?.let { daySigns ->
                daySignsList.clear()
                daySignsList.addAll(daySigns)
            }

            signDayNum.value = it?.signDayNum.toString()
            signCard.value = it?.signCard
            onResult.invoke(false)
        }, error = {
            ToastUtils.showShort(it.errMsg)
            onResult.invoke(true)
        })
    }
}
