/*
 * Builds SDK ad views from an ADBean and loads them into a host container. Each entry point checks
 * the provider id, builds its view, adds it to the container and attaches a listener. Only then
 * does it call loadAd with that id as an Int and the account id.
 */
package com.tellefen.common.ad.tuia

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.selnerex.panda.advertisement.BaseAdListener
import com.tellefen.model.ad.ADBean
import com.selnerex.config.R
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.dp2px
import com.mediamain.android.view.FoxStreamerView
import com.mediamain.android.view.FoxWallView
import com.mediamain.android.view.base.FoxSize

class AdTuiaUtils {
    companion object {
        /**
         * A null or empty adProviderId returns before any view is made, and a non-numeric one
         * makes toInt throw NumberFormatException. The banner is screen width by 56 dp.
         */
        fun fetchBanner(activity: Activity, group: ViewGroup?, adConfig: ADBean, listener: BaseAdListener?, isLoadAmImg: Boolean = false, isLoadAmVideo: Boolean = false) {
            val adContainer = group ?: FrameLayout(activity)
            if (TextUtils.isEmpty(adConfig.adProviderId)) return
            FoxStreamerView(activity, FoxSize(AppTool.getScreenWidth(), 56.dp2px(), "1020x180_as")).run {
                gravity = Gravity.CENTER
                adContainer.addView(this)
                setAdListener(AdTuiaBannerListener())
                loadAd(adConfig.adProviderId!!.toInt(), AccountBean.accountId)
            }
        }

        fun fetchInteractive(activity: Activity, group: ViewGroup?, adConfig: ADBean, listener: BaseAdListener?, isLoadAmImg: Boolean = false, isLoadAmVideo: Boolean = false) {
            val adContainer = group ?: FrameLayout(activity)
            if (TextUtils.isEmpty(adConfig.adProviderId)) return
            // Same id rules as fetchBanner, and the wall view is inflated from
            // ad_tuia_icon_layout.
            FoxWallView(activity, R.layout.ad_tuia_icon_layout).run {
                adContainer.addView(this)
                setAdListener(AdTuiaInteractiveListener())
                loadAd(adConfig.adProviderId!!.toInt(), AccountBean.accountId)
            }
        }
    }
}
