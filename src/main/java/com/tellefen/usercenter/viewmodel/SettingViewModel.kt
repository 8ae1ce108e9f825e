/*
 * View model for settings: holds the setting rows and a cache-size string that starts empty, and
 * asks the repository for the newest app version.
 */
package com.tellefen.usercenter.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.tellefen.model.home.CheckNewVersionBean
import com.tellefen.model.user.SettingListBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.tool.init

import com.tellefen.usercenter.model.UserCenterRepository

class SettingViewModel(private val repository: UserCenterRepository) : BaseViewModel() {

    val dataList = ObservableArrayList<SettingListBean>()

    // 缓存大小
    val mCacheSize = MutableLiveData<String>().init("")

    /**
     * Runs the repository call through launchOnlyResult and reports through onResult: (false,
     * bean) on success, (true, null) on error.
     */
    fun getNewsAppVersion(onResult: (isErr: Boolean, bean: CheckNewVersionBean?) -> Unit) {
        launchOnlyResult(
            block = {
                repository.getNewsAppVersion()
            },
            success = {
                onResult(false, it)
            },
            error = {
                onResult(true, null)
            }
        )
    }

}
