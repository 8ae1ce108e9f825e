/*
 * Closes the splash ad by calling onADClosed when the skip view is clicked; with a null listener
 * the click does nothing.
 */
package com.tellefen.common.ad.youhe

import android.view.View
import com.selnerex.panda.advertisement.BaseAdListener

/**
 * 有盒开屏“跳过”：关闭广告
 */
class AdYouHeSkipClickListener(private val listener: BaseAdListener?) : View.OnClickListener {
    override fun onClick(v: View) {
        listener?.onADClosed()
    }
}
