/*
 * Sends a preference choice to the repository through launchOnlyResult, always with state 1. The
 * success callback stores preferenceId in AccountBean.userSite and then calls onResult(false). The
 * error callback only calls onResult(true) and leaves AccountBean untouched.
 */
package com.tellefen.usercenter.viewmodel

import androidx.lifecycle.MutableLiveData

import com.tellefen.usercenter.model.UserCenterRepository
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.init

/**
 * 用户偏好选择
 */
class UserPreferenceChoiceViewModel(
    private val repository: UserCenterRepository
) : BaseViewModel() {

    /**
     * Built from AccountBean.userSite when the view model is created, so it reflects whatever site
     * was stored then; saveUserPreference does not update it.
     */
    val mPreferenceId = MutableLiveData<Int>().init(AccountBean.userSite)

    fun saveUserPreference(
        preferenceId: Int,
        categoryIds: MutableList<Int>? = null,
        years: Int? = null,
        onResult: (isError: Boolean) -> Unit
    ) {

        launchOnlyResult({
            repository.saveUserPreference(
                preferenceId = preferenceId,
                categoryIds = categoryIds,
                years = years,
                state = 1
            )
        }, success = {
            AccountBean.userSite = preferenceId
            onResult.invoke(false)
        }, error = {
            onResult.invoke(true)
        })
    }

}
