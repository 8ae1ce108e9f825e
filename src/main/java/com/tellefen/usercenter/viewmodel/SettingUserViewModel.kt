/*
 * Loads the user's bind info from the repository, stores it in userBindInfoBean for observers and
 * also passes it to a callback.
 */
package com.tellefen.usercenter.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.tellefen.model.user.SettingListBean
import com.tellefen.model.user.UserBindInfoBean
import com.tellefen.usercenter.model.UserCenterRepository
import com.selnerex.config.base.BaseViewModel

class SettingUserViewModel(private val repository: UserCenterRepository) : BaseViewModel() {

    val dataList = ObservableArrayList<SettingListBean>()

    val userBindInfoBean = MutableLiveData<UserBindInfoBean>()

    /**
     * On failure the callback gets true and null, and userBindInfoBean keeps its previous value.
     */
    fun getUserBindInfo(onResult: (isError: Boolean, resultData: UserBindInfoBean?) -> Unit){
        launchOnlyResult(
            block = {
                repository.getUserBindInfo()
            },
            success = {
                userBindInfoBean.value=it
                onResult(false,it)
            },
            error = {
                onResult(true,null);
            })
    }

}
