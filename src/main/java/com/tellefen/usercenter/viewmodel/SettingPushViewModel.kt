/*
 * Loads and updates the user's push notification settings through the repository, and reports each
 * outcome to a callback as an error flag plus data. Both calls go through launchOnlyResult. Both
 * store their successful result in mDataBean, so observers see the latest settings whether they
 * came from a load or an update.
 */
package com.tellefen.usercenter.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.tellefen.model.user.UserPushSettingBean
import com.tellefen.model.user.UserPushSettingInfoBean
import com.tellefen.usercenter.model.UserCenterRepository
import com.selnerex.config.base.BaseViewModel

class SettingPushViewModel(private val repository: UserCenterRepository) : BaseViewModel() {
    val dataList = ObservableArrayList<UserPushSettingBean.ListBean>()

    val mDataBean = MutableLiveData<UserPushSettingInfoBean>()
    /**
     * On failure the callback gets true and null, and mDataBean keeps its previous value.
     */
    fun getUserSettingInfo(onResult: (isError: Boolean, resultData: UserPushSettingInfoBean?) -> Unit) {
        launchOnlyResult(
            block = {
                repository.getUserSettingInfo()
            },
            success = {
                mDataBean.value = it
                onResult(false, it)
            },
            error = {
                onResult(true, null);
            }
        )

    }

    /**
     * The five flags reach the repository in this order. On failure, resultData holds the error
     * message rather than a settings bean.
     */
    fun updatePushSetting(signReminder:Int,socialNotification:Int,systemNotification:Int,workUpdateReminder:Int,turnPushNotification:Int,onResult: (isError: Boolean, resultData: Any?) -> Unit){
        launchOnlyResult(
            block = {
                repository.updatePushSetting(signReminder,socialNotification,systemNotification,workUpdateReminder,turnPushNotification)
            },
            success = {
                mDataBean.value = it
                onResult(false, it)
            },
            error = {
                onResult(true, it.errMsg);
            }
        )
    }

}
