/*
 * Builds ad views from the com.qq.e ad SDK and hands them to a BaseAdListener. The two native
 * methods share one flow. Each creates a NativeUnifiedAD with a listener and requests one ad. When
 * the ad arrives, the listener inflates a layout, fills in the title and images, binds the ad data
 * to the layout's container, switches to a MediaView for video ads, swaps the content into the
 * parent and reports success. The banner method sends every load, bind and video error to
 * ADUtils.handleLayersAdLogic, while the feed and interstitial methods only log failures;
 * updateAdAction turns an ad's app state into a button label.
 */
package com.tellefen.common.ad.gdt

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.androidquery.AQuery
import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.ad.ADUtils
import com.selnerex.panda.advertisement.BaseAdListener
import com.tellefen.model.ad.ADBean
import com.selnerex.config.R
import com.selnerex.config.tool.print
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.util.AdError

/**
 * Holds only companion functions, so callers use it without creating an instance.
 */
class AdGdtSelfRenderUtils {

    companion object {

        /**
         * 广告轮播图
         */
        fun fetchBannerAd(activity: Activity, parentView: ViewGroup?, adConfig: ADBean, adListener: BaseAdListener?, firstLayer: Boolean = false, secondLayer: Boolean = false) {
            // A null parentView is replaced by a new FrameLayout, so onAdLoadSucceeded always
            // receives a container; the fallback calls below still get the original parentView,
            // which may be null.
            val viewGroup: ViewGroup = parentView ?: FrameLayout(activity)
            // The listener does nothing until loadData runs at the end of this method; its
            // callbacks arrive after this method has returned.
            val nativeUnifiedAd = NativeUnifiedAD(activity, adConfig.adProviderId, object : NativeADUnifiedListener {
                // These view fields live on the listener object and are overwritten on each
                // onADLoaded call, so they point into the most recently inflated layout.
                var mContentView: View? = null
                var mContainer: NativeAdContainer? = null
                var mMediaView: MediaView? = null
                var mImagePoster: ImageView? = null
                var mDetails: TextView? = null
                var mPlaceHolder: View? = null

                override fun onADLoaded(adData: MutableList<NativeUnifiedADData>?) {
                    // A null or empty result returns without calling adListener or the fallback,
                    // so the caller gets no callback in that case.
                    if (adData.isNullOrEmpty()) return
                    // Only the first ad is used, matching the single ad requested by loadData(1)
                    // below.
                    val nativeAd = adData[0]
                    // Inflated with a null parent, so the root's layout params are not applied
                    // until it is added to viewGroup.
                    mContentView = LayoutInflater.from(activity).inflate(R.layout.ad_gdt_native_banner_layout, null)
                    mContainer = mContentView?.findViewById(R.id.native_ad_container)
                    mImagePoster = mContentView?.findViewById(R.id.img_poster)
                    mMediaView = mContentView?.findViewById(R.id.gdt_media_view)
                    mPlaceHolder = mContentView?.findViewById(R.id.place_holder)
                    mDetails = mContentView?.findViewById(R.id.details)
                    val adContainer = mContentView?.findViewById<FrameLayout>(R.id.native_container)

                    // The close icon only reports the click to the tracker and calls
                    // adListener.onADClosed; removing the view is left to the listener.
                    val adCloseIv = mContentView?.findViewById<ImageView>(R.id.ad_close)
                    adCloseIv?.setOnClickListener {
                        Tracker.onClick(it)
                        adListener?.onADClosed()
                    }
                    // AQuery looks up ids inside mContentView, so it has to be created after
                    // inflation.
                    val aQuery = AQuery(mContentView)
                    aQuery.id(R.id.text_title).text(nativeAd.title)
                    aQuery.id(R.id.text_desc).text(nativeAd.desc)

                    val adPatternType = nativeAd.adPatternType
                    // Holds only the poster ImageView. For adPatternType 1, 3 and 4 this list is
                    // passed to bindImageViews with index 0; for 2 or any other value nothing is
                    // bound here.
                    val clickableViews: MutableList<ImageView> = ArrayList()
                    clickableViews.add(aQuery.id(R.id.img_poster).imageView)
                    when (adPatternType) {
                        1, 4 -> nativeAd.bindImageViews(clickableViews, 0)
                        3 -> nativeAd.bindImageViews(clickableViews, 0)
                    }

                    // Only the placeholder view is registered as clickable; if the layout lacks
                    // it, an empty list is passed.
                    val clickableViews2: MutableList<View> = ArrayList()
                    if (null != mPlaceHolder) {
                        clickableViews2.add(mPlaceHolder!!)
                    }

                    // Binds the ad data to mContainer with null layout params and the clickable
                    // list built above.
                    nativeAd.bindAdToView(activity, mContainer, null, clickableViews2)
                    nativeAd.setNativeAdEventListener(object : NativeADEventListener {
                        override fun onADError(p0: AdError?) {
                            print("广点通轮播图广告加载失败", "egg_ad")
                            // A bind error falls back through handleLayersAdLogic with the same
                            // config, a fixed 0 and the same layer flags. onNoAD and onVideoError
                            // make the same call, so a banner failure at any stage takes one
                            // fallback path.
                            ADUtils.handleLayersAdLogic(activity, parentView, adConfig, 0, adListener, firstLayer, secondLayer)
                        }

                        override fun onADClicked() {

                        }

                        override fun onADExposed() {

                        }

                        override fun onADStatusChanged() {

                        }
                    })
                    // pattern type 2 is a video ad
                    if (nativeAd.adPatternType == 2) {
                        // For video, the static poster is hidden and the media view shown; for
                        // other types the layout's default visibility is kept.
                        mImagePoster?.visibility = View.GONE
                        mMediaView?.visibility = View.VISIBLE
                        // Autoplay uses the WIFI policy and starts muted.
                        val videoOption = VideoOption.Builder()
                                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                                .setAutoPlayMuted(true)
                                .build()
                        // Only onVideoError acts; every other media callback is empty.
                        nativeAd.bindMediaView(mMediaView, videoOption, object : NativeADMediaListener {
                            override fun onVideoLoading() {

                            }

                            override fun onVideoReady() {

                            }

                            override fun onVideoLoaded(p0: Int) {

                            }

                            override fun onVideoStart() {

                            }

                            override fun onVideoPause() {

                            }

                            override fun onVideoResume() {

                            }

                            override fun onVideoCompleted() {

                            }

                            override fun onVideoError(p0: AdError?) {
                                print("广点通轮播图广告加载失败", "egg_ad")
                                ADUtils.handleLayersAdLogic(activity, parentView, adConfig, 0, adListener, firstLayer, secondLayer)
                            }

                            override fun onVideoStop() {

                            }

                            override fun onVideoClicked() {

                            }

                            override fun onVideoInit() {

                            }
                        })
                    }
                    // The detail label comes from the ad's app state; nativeAd is non-null here,
                    // so the !! inside updateAdAction holds.
                    updateAdAction(mDetails, nativeAd)
                    // Only the banner path stores the ad data on the container's tag, so anything
                    // reading the tag later can reach it.
                    viewGroup.tag = nativeAd
                    // Clearing first means repeated loads into the same parent replace the
                    // previous ad instead of stacking.
                    viewGroup.removeAllViews()
                    viewGroup.addView(mContentView)
                    // Success is reported after the view is attached, and passes the container
                    // rather than the inflated layout.
                    adListener?.onAdLoadSucceeded(viewGroup)
                }

                // Having no ad available triggers the same layered fallback as a bind or video
                // error.
                override fun onNoAD(adError: AdError?) {
                    print("广点通轮播图广告加载失败Code:${adError?.errorCode}+Msg:${adError?.errorMsg}", "egg_ad")
                    ADUtils.handleLayersAdLogic(activity, parentView, adConfig, 0, adListener, firstLayer, secondLayer)
                }
            })
            // Passes 500 as the maximum video duration before loading; every method here uses the
            // same value.
            nativeUnifiedAd.setMaxVideoDuration(500)
            // Requests a single ad; the result arrives in onADLoaded or onNoAD.
            nativeUnifiedAd.loadData(1)
        }

        /**
         * 广告信息流
         */
        fun fetchDialogFeedAd(activity: Activity, parentView: ViewGroup?, adConfig: ADBean, adListener: BaseAdListener?, firstLayer: Boolean = false, secondLayer: Boolean = false, thirdLayer: Boolean = false) {
            // Same null-parent handling as the banner: a new FrameLayout receives the content.
            val viewGroup: ViewGroup = parentView ?: FrameLayout(activity)
            // Differs from the banner path in several ways. It inflates the dialog layout, also
            // loads the icon, and registers the to_detail_tv button as the clickable view. On
            // failure it only logs and never calls handleLayersAdLogic.
            val nativeUnifiedAd = NativeUnifiedAD(activity, adConfig.adProviderId, object : NativeADUnifiedListener {
                var mContentView: View? = null
                var mContainer: NativeAdContainer? = null
                var mMediaView: MediaView? = null
                var mImagePoster: ImageView? = null
                var mButton: TextView? = null

                // As in the banner, a null or empty list returns silently.
                override fun onADLoaded(adData: MutableList<NativeUnifiedADData>?) {
                    if (adData.isNullOrEmpty()) return
                    val nativeAd = adData[0]
                    mContentView = LayoutInflater.from(activity).inflate(R.layout.ad_gdt_native_dialog_layout, null)
                    mContainer = mContentView?.findViewById(R.id.native_ad_container)
                    mImagePoster = mContentView?.findViewById(R.id.img_poster)
                    mMediaView = mContentView?.findViewById(R.id.gdt_media_view)
                    mButton = mContentView?.findViewById(R.id.to_detail_tv)
                    val adContainer = mContentView?.findViewById<RelativeLayout>(R.id.native_container)

                    val aQuery = AQuery(mContentView)
                    aQuery.id(R.id.text_title).text(nativeAd.title)

                    val adPatternType = nativeAd.adPatternType
                    val clickableViews: MutableList<ImageView> = ArrayList()
                    clickableViews.add(aQuery.id(R.id.img_poster).imageView)
                    // Loads iconUrl into icon_iv through AQuery with the memory cache off and the
                    // file cache on.
                    aQuery.id(R.id.icon_iv).image(nativeAd.iconUrl, false, true)
                    when (adPatternType) {
                        1, 4 -> nativeAd.bindImageViews(clickableViews, 0)
                        3 -> nativeAd.bindImageViews(clickableViews, 0)
                    }

                    // Only the detail button is clickable; without it an empty list is passed.
                    val clickableViews2: MutableList<View> = ArrayList()
                    if (null != mButton) {
                        clickableViews2.add(mButton!!)
                    }

                    nativeAd.bindAdToView(activity, mContainer, null, clickableViews2)
                    nativeAd.setNativeAdEventListener(object : NativeADEventListener {
                        // Bind errors are only logged under the pVUVAd tag; adListener is not
                        // told.
                        override fun onADError(p0: AdError?) {
                            print("广点通轮播图广告加载失败", "pVUVAd")
                        }

                        override fun onADClicked() {

                        }

                        override fun onADExposed() {

                        }

                        override fun onADStatusChanged() {

                        }

                    })
                    // pattern type 2 is a video ad
                    if (nativeAd.adPatternType == 2) {
                        // Video handling matches the banner, except that onVideoError below only
                        // logs.
                        mImagePoster?.visibility = View.GONE
                        mMediaView?.visibility = View.VISIBLE
                        val videoOption = VideoOption.Builder()
                                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                                .setAutoPlayMuted(true)
                                .build()
                        nativeAd.bindMediaView(mMediaView, videoOption, object : NativeADMediaListener {
                            override fun onVideoLoading() {

                            }

                            override fun onVideoReady() {

                            }

                            override fun onVideoLoaded(p0: Int) {

                            }

                            override fun onVideoStart() {

                            }

                            override fun onVideoPause() {

                            }

                            override fun onVideoResume() {

                            }

                            override fun onVideoCompleted() {

                            }

                            override fun onVideoError(p0: AdError?) {
                                print("广点通轮播图广告加载失败", "pVUVAd")
                            }

                            override fun onVideoStop() {

                            }

                            override fun onVideoClicked() {

                            }

                            override fun onVideoInit() {

                            }

                        })
                    }
                    // No tag is set and updateAdAction is not called here, so the button keeps the
                    // text from its layout.
                    viewGroup.removeAllViews()
                    viewGroup.addView(mContentView)
                    adListener?.onAdLoadSucceeded(viewGroup)
                }

                // A missing ad is logged with its code and message and nothing else happens, so
                // adListener gets no callback.
                override fun onNoAD(adError: AdError?) {
                    print("广点通信息流广告加载失败Code:${adError?.errorCode}+Msg:${adError?.errorMsg}", "pVUVAd")
                }
            })
            nativeUnifiedAd.setMaxVideoDuration(500)
            nativeUnifiedAd.loadData(1)
        }

        /**
         * 全屏广告
         */
        fun fullScreenAd(activity: Activity, parentView: ViewGroup?, adConfig: ADBean, adListener: BaseAdListener?) {
            val targetView: ViewGroup = parentView ?: FrameLayout(activity)
            // Declared before construction as a nullable var so the listener below can refer to
            // the ad; by the time onADReceive runs, the assignment has finished.
            var videoAd: UnifiedInterstitialAD? = null
            videoAd = UnifiedInterstitialAD(activity, adConfig.adProviderId, object : UnifiedInterstitialADListener {
                // When the received ad is a video, a media listener is attached whose callbacks
                // only log.
                override fun onADReceive() {
                    print("广告通励视频加载成功", "pVUVAd")
                    // pattern type 2 is a video ad
                    if (videoAd?.adPatternType == 2) {
                        videoAd?.setMediaListener(object : UnifiedInterstitialMediaListener {
                            override fun onVideoInit() {
                                print("视频播放 View 初始化完成")
                            }

                            /**
                             * 视频播放时出现错误，error 对象包含了错误码和错误信息，错误码的详细内容可以参考右侧快捷导航中的「错误码」
                             */
                            override fun onVideoError(p0: AdError?) {
                                print("视频播放时出现错误，error 对象包含了错误码和错误信息，错误码的详细内容可以参考右侧快捷导航中的「错误码」")
                            }

                            /**
                             * 视频播放器初始化完成，准备好可以播放了，videoDuration 是视频素材的时间长度，单位为 ms
                             */
                            override fun onVideoReady(p0: Long) {
                                print("视频播放器初始化完成，准备好可以播放了，videoDuration 是视频素材的时间长度，单位为 ms")
                            }

                            /**
                             * 自然播放到达最后一帧时都会触发
                             */
                            override fun onVideoComplete() {
                                print("视频播放结束，自然播放到达最后一帧时都会触发")
                            }

                            override fun onVideoLoading() {
                                print("视频下载中")
                            }

                            /**
                             * 该回调方法只针对视频创意，在视频素材开始播放时回调
                             */
                            override fun onVideoStart() {
                                print("视频开始播放")
                            }

                            /**
                             * 当开发者的视频落地页被用户触发关闭时调用
                             */
                            override fun onVideoPageClose() {
                                print("退出视频落地页")
                            }

                            /**
                             * 点击视频落地页跳转时调用
                             */
                            override fun onVideoPageOpen() {
                                print("进入视频落地页")
                            }

                            override fun onVideoPause() {
                                print("onVideoPause")
                            }
                        })
                    }
                }

                // Failure is logged with code and message; adListener is not called.
                override fun onNoAD(p0: AdError?) {
                    print("广告通励视频加载失败Code:${p0?.errorCode}+Msg:${p0?.errorMsg}", "pVUVAd")
                }

                override fun onADClicked() {

                }

                override fun onADExposure() {

                }

                override fun onADClosed() {

                }

                override fun onVideoCached() {

                }

                override fun onADLeftApplication() {

                }

                override fun onADOpened() {

                }
            })
            // Unlike the native ads, interstitial video plays with sound, under the same WIFI
            // autoplay policy.
            val videoOption: VideoOption = VideoOption.Builder()
                    .setAutoPlayMuted(false)
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                    .build()
            videoAd?.setVideoOption(videoOption)
            videoAd?.setMaxVideoDuration(500)
            // Video options and the duration limit are set before show is called.
            videoAd?.show()
        }

        /**
         * Sets the button text from the ad's type and app state, reading strings through the
         * button's own context; with a null button, each assignment does nothing.
         */
        fun updateAdAction(button: TextView?, ad: NativeUnifiedADData?) {
            // The !! throws NullPointerException for a null ad, so callers must pass a loaded ad.
            val isAppAd = ad?.isAppAd!!
            // Non-app ads always read view_now, whatever their appStatus is.
            if (!isAppAd) {
                button?.text = button?.context?.getString(R.string.view_now)
                return
            }
            // appStatus must also be non-null. Codes map one to one: 0 to download_now, 1 to
            // restart_now, 2 to update_now, 8 to install_now and 16 to download_failed. Any other
            // value, such as 3, falls through to view_now.
            when (ad.appStatus!!) {
                0 -> button?.text = button?.context?.getString(R.string.download_now)
                1 -> button?.text = button?.context?.getString(R.string.restart_now)
                2 -> button?.text = button?.context?.getString(R.string.update_now)
                // Shows the raw progress value; for example, a progress of 37 gives "37%".
                4 -> button?.text = "${ad.progress}%"
                8 -> button?.text = button?.context?.getString(R.string.install_now)
                16 -> button?.text = button?.context?.getString(R.string.download_failed)
                else -> button?.text = button?.context?.getString(R.string.view_now)
            }
        }
    }

}
