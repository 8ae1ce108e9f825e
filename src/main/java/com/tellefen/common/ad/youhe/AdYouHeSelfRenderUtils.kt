/*
 * Renders ads that the app draws itself from the image URL in an ADBean. The banner path shows the
 * image in a GifView with a click listener. The splash path reports a successful load, shows the
 * image with a countdown label, and calls onADClosed when the count reaches zero. Both paths do
 * nothing when the URL is null or empty, and both replace whatever the container held.
 */
package com.tellefen.common.ad.youhe

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.sdk.openadsdk.core.widget.gif.GifView
import com.selnerex.panda.advertisement.BaseAdListener
import com.tellefen.model.ad.ADBean
import com.selnerex.config.R
import com.selnerex.config.tool.image.load

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdYouHeSelfRenderUtils {
    companion object {
        fun fetchBannerAd(activity: Activity, group: ViewGroup?, adConfig: ADBean, listener: BaseAdListener?, isLoadAmImg: Boolean = false, isLoadAmVideo: Boolean = false) {
            val adContainer = group ?: FrameLayout(activity)
            if (TextUtils.isEmpty(adConfig.adImageUrl)) return
            // The layout's root must be a GifView, or the cast throws ClassCastException.
            val bannerView: ImageView = LayoutInflater.from(activity).inflate(R.layout.ad_youhe_banner_layout, null) as GifView
            bannerView.setOnClickListener(AdYouHeBannerClickListener(adConfig))
            adConfig.adImageUrl?.let { bannerView.load(it) }
            // Clearing first keeps repeated calls from stacking banners in the same container.
            adContainer.removeAllViews()
            adContainer.addView(bannerView)
        }

        fun fetchSplashAd(activity: Activity, group: ViewGroup?, adConfig: ADBean, listener: BaseAdListener?, isLoadAmImg: Boolean = false, isLoadAmVideo: Boolean = false) {
            val adContainer = group ?: FrameLayout(activity)
            if (TextUtils.isEmpty(adConfig.adImageUrl)) return
            // Success is reported before the image loads or the view is added to the container.
            listener?.onAdLoadSucceeded(adContainer)
            val splashView = LayoutInflater.from(activity).inflate(R.layout.ad_youhe_splash_layout, null)
            val splashIv = splashView.findViewById<ImageView>(R.id.splash_image)
            adConfig.adImageUrl?.let { splashIv.load(it) }
            val countdownTv = splashView.findViewById<TextView>(R.id.countdown_tv)
            // GlobalScope is not bound to the activity, so the loop checks the activity's state
            // itself. The count starts at 5 and each pass decrements it. By the fifth pass it is
            // 0, and that update calls onADClosed instead of setting the label text.
            val countdownJob = GlobalScope.launch(Dispatchers.Default) {
                // Remaining countdown; read on the main thread when each update runs
                var time = 5
                while (time > 0 && !activity.isFinishing && !activity.isDestroyed) {
                    time--
                    launch(Dispatchers.Main) {
                        if (activity.isFinishing || activity.isDestroyed) return@launch
                        if (time == 0) {
                            listener?.onADClosed()
                        } else {
                            countdownTv?.text = String.format(activity.getString(R.string.ad_click_to_skip), if (time <= 0) 0 else time)
                        }
                    }
                    // The next decrement waits for countdownTick() to return.
                    withContext(Dispatchers.Default) {
                        countdownTick()
                    }
                }
            }
            splashIv.setOnClickListener(AdYouHeSplashClickListener(listener, adConfig))
            val skipListener = AdYouHeSkipClickListener(listener)
            countdownTv.setOnClickListener {
                // Cancelling first also cancels the queued label updates, which are children of
                // this job, so onADClosed cannot fire after the skip.
                countdownJob.cancel()
                skipListener.onClick(it)
            }
            // Clearing the container keeps repeated calls from stacking splash views.
            adContainer.removeAllViews()
            adContainer.addView(splashView)
        }
    }
}
