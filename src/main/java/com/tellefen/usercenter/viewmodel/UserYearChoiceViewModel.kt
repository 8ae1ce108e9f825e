/*
 * Saves preference data through the repository with state 1 and holds an ObservableArrayList of
 * UserPreferenceInfoBean. Unlike the sibling choice view models, every argument is optional, and
 * the callback also receives an error message.
 */
package com.tellefen.usercenter.viewmodel

import androidx.databinding.ObservableArrayList

import com.tellefen.model.user.UserPreferenceInfoBean
import com.tellefen.usercenter.model.UserCenterRepository
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.global.bean.AccountBean

/**
 * 个人 出生年份选择
 */
class UserYearChoiceViewModel(
    private val repository: UserCenterRepository
) : BaseViewModel() {

    val dataList = ObservableArrayList<UserPreferenceInfoBean>()

    /**
     * On success, AccountBean.userSite is set to 1 whatever preferenceId was passed, and onResult
     * gets (false, ""). On error, onResult gets (true, errMsg). When onResult is null, the outcome
     * is not reported.
     */
    fun saveUserPreference(
        preferenceId: Int? = null,
        categoryIds: MutableList<Int>? = null,
        years: Int? = null,
        onResult: ((isError: Boolean, err: String) -> Unit)? = null
    ) {

        launchOnlyResult({
            repository.saveUserPreference(
                preferenceId = preferenceId,
                categoryIds = categoryIds,
                years = years,
                state = 1
            )
        }, success = {
            AccountBean.userSite = 1
            onResult?.invoke(false, "")
        }, error = {
            onResult?.invoke(true, it.errMsg)
        })
    }

}
