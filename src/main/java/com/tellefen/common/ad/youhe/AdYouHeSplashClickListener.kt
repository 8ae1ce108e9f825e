/*
 * On a splash image click, reports the click to the listener first, then opens the ad's jump
 * address through openAdJump.
 */
package com.tellefen.common.ad.youhe

import android.view.View
import com.selnerex.panda.advertisement.BaseAdListener
import com.tellefen.model.ad.ADBean

/**
 * 有盒开屏图片点击：通知点击并打开广告的跳转地址
 */
class AdYouHeSplashClickListener(private val listener: BaseAdListener?, private val adConfig: ADBean) :
    View.OnClickListener {
    override fun onClick(v: View) {
        listener?.onAdClicked()
        openAdJump(v, adConfig)
    }
}
