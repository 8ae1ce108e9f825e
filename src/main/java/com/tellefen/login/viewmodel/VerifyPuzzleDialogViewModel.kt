/*
 * Fetches the verification puzzle from the repository and hands its source bean to a caller's
 * callback, forwarding null when the request fails.
 */
package com.tellefen.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tellefen.login.model.LoginRepository
import com.tellefen.model.user.UserCheckImageBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.tool.init

class VerifyPuzzleDialogViewModel(private val repository: LoginRepository) : BaseViewModel() {

    val bigImageUrl: MutableLiveData<String> = MutableLiveData<String>().init( "")

    val minImageUrl: MutableLiveData<String> = MutableLiveData<String>().init( "")

    /**
     * A non-null result is forwarded, a null success result invokes nothing, and the error path
     * passes null.
     */
    fun getVerifyPuzzleImage(result: ((UserCheckImageBean.SourceBean?) -> Unit)? = null) {
        launchOnlyResult({
            repository.getVerificationImg()
        },{
            it?.let {result?.invoke(it) }
        }, {
            result?.invoke(null)
        })
    }
}
