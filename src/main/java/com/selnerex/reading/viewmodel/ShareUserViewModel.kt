/*
 * Fetches share data for the current mode and token, then hands the result to callbacks that the
 * caller assigns. Set shareMode, shareToken and the listeners before calling fetchShareData.
 */
package com.selnerex.reading.viewmodel

import com.tellefen.model.libraries.bookdetails.ShareBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.reading.model.ReadingRepository

/**
 * 分享
 */
class ShareUserViewModel(val repository: ReadingRepository): BaseViewModel() {

    // 分享回调
    var shareResultListener: ((ShareBean) -> Unit)? = null
    var shareMode = -1
    var onEmptyShare: (() -> Unit)? = null
    var shareToken = ""

    fun fetchShareData(onResult: (Boolean)->Unit) {
        // Any shareMode other than 1, including the default -1, is sent as 0.
        launchOnlyResult(
            { repository.getShareInfo(if (shareMode == 1) 1 else 0, shareToken) },
            {
                // A null result and a failed request both end in onEmptyShare, so the caller
                // handles "nothing to share" in one place.
                if (it != null) {
                    shareResultListener?.invoke(it)
                } else {
                    onEmptyShare?.invoke()
                }
            },
            {
                onEmptyShare?.invoke()
            }
        )
    }
}
