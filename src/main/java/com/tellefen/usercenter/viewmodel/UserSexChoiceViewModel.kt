/*
 * Follows the same save flow as the preference choice, but the id comes from the mutable field
 * mPreferenceId rather than from a parameter. Callers must set that field before calling
 * saveUserPreference.
 */
package com.tellefen.usercenter.viewmodel

import com.tellefen.usercenter.model.UserCenterRepository
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.global.bean.AccountBean

/**
 * 选择性别
 */
class UserSexChoiceViewModel(
    private val repository: UserCenterRepository
) : BaseViewModel() {

    /**
     * Defaults to 0. Whatever value it holds at call time is both sent to the repository and, on
     * success, copied into AccountBean.userSite.
     */
    var mPreferenceId: Int = 0

    fun saveUserPreference(
        categoryIds: MutableList<Int>? = null,
        years: Int? = null,
        onResult: (isError: Boolean) -> Unit
    ) {

        launchOnlyResult({
            repository.saveUserPreference(
                preferenceId = mPreferenceId,
                categoryIds = categoryIds,
                years = years,
                state = 1
            )
        }, success = {
            AccountBean.userSite = mPreferenceId
            onResult.invoke(false)
        }, error = {
            onResult.invoke(true)
        })
    }

}
