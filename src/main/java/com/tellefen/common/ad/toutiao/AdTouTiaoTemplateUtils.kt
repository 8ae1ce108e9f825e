/*
 * Requests ByteDance open ad SDK ads in five formats (feed and banner express templates, rewarded
 * video, splash and full-screen video) and reports the outcome to a BaseAdListener. Each method
 * builds an AdSlot from the ADBean's adProviderId, asks a TTAdNative for an ad, and in the load
 * callback either renders an express view into a container or shows a video on the activity. The
 * container is the caller's ViewGroup or, when that is null, a new FrameLayout that the caller
 * only receives through onAdLoadSucceeded. Every method except fullScreenAd gets its TTAdNative
 * through getAdNative. The first touch of TTAdManagerHolder, in getAdNative or in fullScreenAd,
 * initializes the SDK. Banner load errors go to ADUtils.handleLayersAdLogic with the layer flags,
 * while rewarded, splash and full-screen load errors call onAdLoadFailed.
 */
package com.tellefen.common.ad.toutiao

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.tellefen.common.ad.ADUtils
import com.selnerex.panda.advertisement.BaseAdListener
import com.tellefen.model.ad.ADBean
import com.selnerex.config.R
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.StatusBarTool
import com.selnerex.config.tool.print
import com.selnerex.config.tool.px2dp

/**
 * @decs :头条
 */
class AdTouTiaoTemplateUtils {
    companion object {
        /**
         * Builds a fresh TTAdNative for each request from the application context, so the native
         * loader does not hold the activity; the first call also triggers TTAdManagerHolder's
         * one-time SDK setup.
         */
        private fun getAdNative(activity: Activity): TTAdNative {
            return TTAdManagerHolder.getTTAdManager().createAdNative(activity.applicationContext)
        }
        /**
         *   广告头条信息流
         */
        fun fetchFeedAd(
            activity: Activity,
            group: ViewGroup?,
            adConfig: ADBean, adListener: BaseAdListener?,
            fixAd: Boolean = false,
            fixAdImg: Boolean = false,
            fixAdText: Boolean = false
        ) {
            // When no group is given, the ad is placed in a detached FrameLayout, and the caller
            // must attach the one handed to onAdLoadSucceeded.
            val container = group ?: FrameLayout(activity);
            // The requested template width is the screen width after px2dp, minus 90, as a Float;
            // for example, if px2dp yields 360, the slot asks for 270.
            var screenWidth = (AppTool.getScreenWidth().px2dp() - 90).toFloat()
            var screenHeight = (AppTool.getScreenWidth().px2dp() - 90) * 3 / 4
            // Only the width is pinned for the express view; the size the SDK actually renders is
            // reported later in onRenderSuccess.
            val adSlot: AdSlot =
                AdSlot.Builder()
                    .setCodeId(adConfig.adProviderId)
                    .setSupportDeepLink(true)
                    .setAdCount(1) //请求广告数量为1到3条,
                    .setExpressViewAcceptedSize(
                        screenWidth,
                        0f,
                    ) //期望模板广告view的大小，单位dp 代码位是否属于模板广告，需要在穿山甲平台配置
                    .setImageAcceptedSize(640, 320)
                    .build()
            //请求广告
            getAdNative(activity).loadNativeExpressAd(
                adSlot,
                object : TTAdNative.NativeExpressAdListener {
                    override fun onError(adFail: Int, adMsg: String?) {
                    }

                    // Only the first ad is used; a null or empty list returns without telling
                    // adListener anything.
                    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                        if (ads.isNullOrEmpty()) return
                        // Clearing before rendering removes any earlier ad at once, so the
                        // container stays empty while the new one renders.
                        container.removeAllViews()
                        ads[0].setExpressInteractionListener(object :
                            TTNativeExpressAd.ExpressAdInteractionListener {
                            override fun onAdClicked(view: View?, type: Int) {
                            }

                            override fun onAdShow(view: View?, type: Int) {
                            }

                            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                            }

                            override fun onRenderSuccess(
                                view: View,
                                width: Float,
                                height: Float
                            ) {

                                //返回view的宽高 单位 dp
                                if (container.childCount > 0) {
                                    // Cleared again here so the container ends up with exactly
                                    // this one ad view even if something was added between load
                                    // and render.
                                    container.removeAllViews()
                                }
                                val params = FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                params.gravity = Gravity.CENTER
                                // Wrap-content size with centre gravity keeps the rendered
                                // template at its own size in the middle of the container.
                                container.addView(view, params)
                                container.setBackgroundColor(activity.resources.getColor(R.color.color_ffffff))
                                // Success is reported only after the view is in the container, and
                                // the container, not the bare ad view, is what the listener
                                // receives.
                                adListener?.onAdLoadSucceeded(container)
                            }
                        })
                        // The interaction listener is set first so that the result of render
                        // reaches onRenderSuccess above.
                        ads[0].render()
                    }

                })
        }


        /**
         *   原生广告
         */
        fun fetchNativeBannerAd(
            activity: Activity,
            group: ViewGroup?,
            view: View?,
            adBean: ADBean, adListener: BaseAdListener?,
            firstLayer: Boolean = false,
            secondLayer: Boolean = false,

            ) {
            val container = group ?: FrameLayout(activity);
            // The banner asks for the full screen width, after px2dp, by a fixed 56 dp height.
            var screenWidthDp = AppTool.getScreenWidth().px2dp().toFloat()
            val adSlot: AdSlot =
                AdSlot.Builder()
                    .setCodeId(adBean.adProviderId)
                    .setSupportDeepLink(true)
                    .setAdCount(1) //请求广告数量为1到3条,
                    .setExpressViewAcceptedSize(
                        screenWidthDp,
                        56f,
                    ) //期望模板广告view的大小，单位dp 代码位是否属于模板广告，需要在穿山甲平台配置
                    .build()
            //请求广告
            getAdNative(activity).loadBannerExpressAd(
                adSlot,
                object : TTAdNative.NativeExpressAdListener {
                    override fun onError(adFail: Int, adMsg: String?) {
                        "穿山甲轮播图广告加载失败Code:$adFail+Msg:$adMsg".print("egg_ad")
                        // A load failure is passed to the layered fallback logic with the original
                        // group (possibly null, not the fallback container), a 0 argument and both
                        // layer flags unchanged.
                        ADUtils.handleLayersAdLogic(
                            activity,
                            group,
                            adBean,
                            0,
                            adListener,
                            firstLayer,
                            secondLayer
                        )
                    }

                    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                        // As with the feed ad, an empty result returns silently and only the first
                        // ad is rendered.
                        if (ads.isNullOrEmpty()) return
                        // Unlike the feed ad, the container is not cleared on load, so an older ad
                        // stays visible until this one renders.
                        ads[0].setExpressInteractionListener(object :
                            TTNativeExpressAd.ExpressAdInteractionListener {
                            override fun onAdClicked(view: View?, type: Int) {
                            }

                            override fun onAdShow(view: View?, type: Int) {
                            }

                            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                            }

                            override fun onRenderSuccess(
                                view: View,
                                width: Float,
                                height: Float
                            ) {

                                //返回view的宽高 单位 dp
                                if (container.childCount > 0) {
                                    container.removeAllViews()
                                }
                                val params = FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                params.gravity = Gravity.CENTER
                                container.addView(view, params)
                                // The banner, unlike the feed ad, leaves the container's
                                // background as it was.
                                adListener?.onAdLoadSucceeded(container)
                            }
                        })
                        ads[0].render()
                    }

                })
        }


        /**
         *  头条激励视频
         */
        fun fetchRewardedVideoAd(
            activity: Activity,
            group: ViewGroup?,
            adConfig: ADBean, adListener: BaseAdListener?,
            fixedAd: Boolean = false,
            fixedImg: Boolean = false,
        ) {
            val container = group ?: FrameLayout(activity);
            // Image size is given in raw screen pixels, and the slot is tied to the current
            // account id with a reward amount of 0 in vertical orientation.
            val adSlot = AdSlot.Builder() //广告位id
                .setCodeId(adConfig.adProviderId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(AppTool.getScreenWidth(),AppTool.getScreenHeight())
                .setRewardName(activity.getString(R.string.gold_coin_text)) //奖励的名称
                .setRewardAmount(0)  //奖励的数量
                .setUserID(AccountBean.accountId)//用户id,必传参数
                .setOrientation(TTAdConstant.VERTICAL)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setMediaExtra("media_extra") //可选参数
                .build()
            //请求广告
            getAdNative(activity)
                .loadRewardVideoAd(
                    adSlot,
                    object : TTAdNative.RewardVideoAdListener {
                        // Any load error is reported as a plain failure; the code and message are
                        // only logged.
                        override fun onError(adFail: Int, adMsg: String?) {
                            "头条激励视频加载失败Code:$adFail+Msg:$adMsg".print("egg_ad")
                            adListener?.onAdLoadFailed()
                        }

                        //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
                        override fun onRewardVideoCached() {

                        }

                        //视频广告素材加载到，如title，视频url等，不包括视频文件
                        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                            //获取视频素材成功回调
                            if (ad==null)return
                            //设置广告互动监听回调
                            ad.setRewardAdInteractionListener(object :
                                TTRewardVideoAd.RewardAdInteractionListener {
                                // Success is signalled when the video starts showing, and the
                                // container passed along is empty because the video plays on the
                                // activity itself.
                                override fun onAdShow() {
                                    adListener?.onAdLoadSucceeded(container)
                                }

                                // A tap on the video's download bar is reported as the ad click.
                                override fun onAdVideoBarClick() {
                                    adListener?.onAdClicked()
                                }

                                // Closing the video is the only end signal sent to adListener;
                                // completion, skip and reward verification are not passed on.
                                override fun onAdClose() {
                                    adListener?.onADClosed()

                                }

                                //视频播放完成回调
                                override fun onVideoComplete() {
                                }

                                override fun onVideoError() {
                                }

                                //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
                                override fun onRewardVerify(
                                    rewardVerify: Boolean,
                                    rewardAmount: Int,
                                    rewardName: String?,
                                    code: Int,
                                    msg: String?
                                ) {
                                }

                                override fun onSkippedVideo() {
                                }
                            })
                            // The video is shown as soon as its materials load, without waiting
                            // for onRewardVideoCached.
                            ad.showRewardVideoAd(activity);
                        }
                    })
        }


        /**
         *  头条开屏广告
         */
        fun fetchSplashAd(
            activity: Activity, group: ViewGroup?,
            view: View?, adBean: ADBean, adListener: BaseAdListener?,
            firstLayer: Boolean = false,
            secondLayer: Boolean = false
        ) {
            // The passed view is hidden as soon as the request starts, whatever the outcome.
            view?.visibility = View.GONE
            val container: ViewGroup = group ?: FrameLayout(activity)
            var screenWidth = AppTool.getScreenWidth()
            // Requested height is the screen height plus the status bar height, in pixels; for
            // example 2340 + 80 gives 2420.
            var screenHeight = AppTool.getScreenHeight() + StatusBarTool.getStatusBarHeight()
            val adSlot = AdSlot.Builder()
                .setCodeId(adBean.adProviderId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .build()
            // The final argument is the load timeout in milliseconds; if it elapses, onTimeout
            // reports the same failure as an error.
            getAdNative(activity).loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
                override fun onError(adFail: Int, adMsg: String?) {
                    "头条请求失败 $adFail   +  $adMsg ".print()
                    adListener?.onAdLoadFailed()
                }

                override fun onTimeout() {
                    adListener?.onAdLoadFailed()

                }

                override fun onSplashAdLoad(ad: TTSplashAd?) {
                    if (ad==null)return
                    // The splash ad's own view is attached to the container before success is
                    // passed on.
                    container.removeAllViews()
                    // The splash view is added with the container's default layout params.
                    container.addView(ad.splashView)
                    adListener?.onAdLoadSucceeded(container)

                }
            }, 3000) //设置超时时间
        }


        /**
         * 加载广告
         */
        fun fullScreenAd(
            activity: Activity, rl: ViewGroup?,
            adConfig: ADBean,
            adListener: BaseAdListener?
        ) {

            val container: ViewGroup = rl ?: FrameLayout(activity)
            //step1:初始化sdk
            TTAdManagerHolder.getTTAdManager()

            //step3:创建广告请求参数AdSlot,具体参数含义参考文档
            val adSlot = AdSlot.Builder()
                .setCodeId(adConfig.adProviderId) //广告位id
                .setExpressViewAcceptedSize(500f, 500f) //期望模板广告view的size,单位dp
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build()

            //step4:创建广告请求管理类TTAdNative
            val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)

            //step5:请求广告
            mTTAdNative.loadFullScreenVideoAd(
                adSlot,
                object : TTAdNative.FullScreenVideoAdListener {
                    override fun onError(adFail: Int, adMsg: String?) {
                        "头条请求失败 $adFail   +  $adMsg ".print()
                        adListener?.onAdLoadFailed()
                    }

                    override fun onFullScreenVideoCached() {
                        "头条请求本地加载完成".print()

                    }

                    // The ad is shown straight away on the activity; beyond load errors,
                    // adListener hears nothing from the full-screen flow.
                    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                        //广告视频素材加载到
                        //展示广告，并设置广告互动回调
                        ad?.showFullScreenVideoAd(activity)
                        ad?.setFullScreenVideoAdInteractionListener(object :
                            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                            override fun onAdShow() {
                            }

                            override fun onAdVideoBarClick() {
                            }

                            override fun onAdClose() {
                            }

                            override fun onVideoComplete() {
                            }

                            override fun onSkippedVideo() {
                            }
                        })
                    }

                })

        }

    }
}
