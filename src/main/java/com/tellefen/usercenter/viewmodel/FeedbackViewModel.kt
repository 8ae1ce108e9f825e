/*
 * Runs feedback submission and batch image upload through launchOnlyResult and reports each
 * outcome through a callback whose Boolean is true on error; errors are also shown as a toast.
 */
package com.tellefen.usercenter.viewmodel

import com.tellefen.common.utils.ToastUtils
import com.tellefen.usercenter.model.UserCenterRepository
import com.selnerex.config.base.BaseViewModel

class FeedbackViewModel(private val repository: UserCenterRepository) : BaseViewModel() {

    fun addFeedBack(
        content: String,
        images: String?,
        qq: String?,
        telephone: String?,
        phoneType: String?,
        onResult: (Boolean) -> Unit
    ) {
        launchOnlyResult(
            block = {
                repository.addFeedBack(content, images ?: "", qq ?: "", telephone ?: "", phoneType ?: "")
            }, success = {
                onResult(false)
            }, error = {
                ToastUtils.showShort(it.errMsg)
                onResult(true)
            })
    }

    /**
     * 批量上传图片
     */
    fun userFileUpload(imgList: List<String>, onResult: (Boolean, ArrayList<String>?) -> Unit) {
        // Success gives (false, list returned by imagesUpload); failure gives (true, null) after
        // the toast.
        launchOnlyResult(
            block = {
                repository.imagesUpload(imgList)
            }, success = {
                onResult(false, it)
            }, error = {
                ToastUtils.showShort(it.errMsg)
                onResult(true, null)
            })
    }
}
