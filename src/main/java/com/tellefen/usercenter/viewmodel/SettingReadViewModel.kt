/*
 * Fetches and cancels the user's cycle sign through the repository and holds two reading toggles,
 * both starting as false. Neither repository call stores its result here; callers only learn the
 * outcome through their callbacks.
 */
package com.tellefen.usercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tellefen.common.utils.ToastUtils
import com.tellefen.model.user.UserCycleSignInfoBean
import com.tellefen.usercenter.model.UserCenterRepository
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.tool.init

class SettingReadViewModel(private val repository: UserCenterRepository) : BaseViewModel() {

    val isAutoRead = MutableLiveData<Boolean>().init(false)

    val isReadLight = MutableLiveData<Boolean>().init(false)

    /**
     * On failure the callback gets true and null, and no message is shown.
     */
    fun cycleSignInfo(onResult: (isError: Boolean, resultData: UserCycleSignInfoBean?) -> Unit) {
        launchOnlyResult(
            block = {
                repository.cycleSignInfo()
            },
            success = {
                onResult(false, it)
            },
            error = {
                onResult(true, null);
            }
        )
    }

    /**
     * Unlike cycleSignInfo, a failure first shows the error message as a short toast and then
     * passes true; success passes only false.
     */
    fun cycleUnSign(onResult: (isError: Boolean) -> Unit) {
        launchOnlyResult(
            block = {
                repository.cycleUnSign()
            },
            success = {
                onResult(false)
            },
            error = {
                ToastUtils.showShort(it.errMsg)
                onResult(true);
            }
        )

    }
}
