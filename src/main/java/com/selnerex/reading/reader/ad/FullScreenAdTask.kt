/*
 * Loads one template express ad sized to the reader's extra view. Once the ad renders, it is
 * wrapped in a centered column with a watch-video button below it, colored to match the current
 * page style. run builds the ad slot, starts the load, and registers redraw and recycle hooks on
 * the view. The load and render callbacks run later and fill the local ad, view and button
 * variables that those hooks read. On a load or render failure, any held ad is destroyed, the view
 * is cleared, launchAdLoad is called again with the same bean and listener, and the listener is
 * told of the failure.
 */
package com.selnerex.reading.reader.ad

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.tellefen.common.ad.ADConfigs
import com.selnerex.panda.advertisement.BaseAdListener
import com.tellefen.common.ad.toutiao.TTAdManagerHolder
import com.tellefen.model.ad.ADBean
import com.selnerex.config.tool.print
import com.selnerex.config.tool.px2dp
import com.selnerex.reading.R
import com.selnerex.reading.reader.ExtraView

/**
 * 全屏广告
 */
class FullScreenAdTask(
    private val extraView: ExtraView,
    private val activity: Activity,
    private val adBean: ADBean,
    private val listener: BaseAdListener?
) : Runnable {
    /**
     * The view's width and height are read once, at call time, and every later callback uses those
     * values; if the view has not been measured yet they are zero.
     */
    override fun run() {
        // These three locals are shared by the SDK callbacks and by the redraw and recycle hooks.
        // Each stays null until its callback sets it, so a hook that fires earlier does nothing.
        var ttNativeExpressAd: TTNativeExpressAd? = null
        var frameLayout: View? = null
        var buttonTv: Button? = null
        val width = extraView.width
        val height = extraView.height
        // The ad width in pixels is the view width less dp80. For example, a 1080 px view with a
        // 240 px dp80 gives 840 px, which px2dp converts before it goes into the slot.
        val expressWidth: Float = width - activity.resources.getDimension(R.dimen.dp80)
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(adBean.adProviderId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(
                px2dp(expressWidth),
                0f
            )
            .build()

        // The native loader is created from the application context rather than the activity.
        TTAdManagerHolder.getTTAdManager().createAdNative(activity.applicationContext)
            .loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    print("全屏广告 模板 加载失败onError code =" + code + " " + message, "ad_info")
                    // For code 20001, handling ends right after the log, with no cleanup, no
                    // reload and no failure callback.
                    if (code == 20001) return
                    ttNativeExpressAd?.run {
                        destroy() //销毁广告时调用
                        ttNativeExpressAd = null
                        extraView.removeAllViews()
                    }
                    // The reload passes false for both flags and null for the other optional
                    // arguments. The listener still gets onAdLoadFailed right after the new load
                    // is started.
                    ReaderAdvertisingManagement
                        .launchAdLoad(activity, extraView, adBean, null, listener, false, false, null)
                    listener?.onAdLoadFailed()
                }

                override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd>?) {
                    // A null or empty result reports failure without starting a reload, unlike
                    // onError.
                    if (list.isNullOrEmpty()) {
                        listener?.onAdLoadFailed()
                        return
                    }
                    // Only the first ad is used, matching setAdCount(1). The interaction listener
                    // has to be set before render() is called below.
                    val nativeExpressAd = list[0]
                    ttNativeExpressAd = nativeExpressAd
                    //渲染监听
                    ttNativeExpressAd!!.setExpressInteractionListener(object :
                        TTNativeExpressAd.ExpressAdInteractionListener {
                        override fun onAdClicked(view: View?, type: Int) {
                            listener?.onAdClicked()
                        }

                        @SuppressLint("SetTextI18n")
                        override fun onRenderSuccess(view: View?, renderWidth: Float, renderHeight: Float) {
                            // The rendered view is kept so the redraw hook can recolor it later.
                            frameLayout = view
                            frameLayout?.setBackgroundColor(extraView.readerConfig.currentPageStyle().backgroundColor()) //背景色跟随阅读主题
                            val layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER
                                // The ad area leaves dp44 of the view height free for the button
                                // beneath it. For example, a 1920 px view minus a 132 px dp44
                                // gives 1788 px.
                                this.height = (height - activity.resources.getDimension(R.dimen.dp44)).toInt()
                            }
                            val contentView = LinearLayout(activity).apply {
                                orientation = LinearLayout.VERTICAL
                                gravity = Gravity.CENTER
                                this.layoutParams = layoutParams
                                addView(frameLayout)
                            }

                            //加个看视频广告按钮
                            val adView = LinearLayout(activity).apply {
                                orientation = LinearLayout.VERTICAL
                                gravity = Gravity.CENTER
                                addView(contentView)
                            }
                            // The interaction listener is captured here so the button's click
                            // handler can reach it.
                            val interactionListener = this
                            LayoutInflater.from(activity)
                                .inflate(R.layout.watch_video_without_ad_button_layout, null, false)
                                .apply {
                                    buttonTv = findViewById(R.id.watch_video_wit_advert_btn)
                                    buttonTv!!.setTextColor(extraView.readerConfig.currentPageStyle().textColor())
                                    // The label uses the unlock count, with one unit word when
                                    // adPatter is 0 and the other for any other value.
                                    buttonTv!!.text =
                                        "看视频免${ADConfigs.adUnLookBean.adUnlockNum}${if (ADConfigs.adUnLookBean.adPatter == 0) "章节" else "分钟"}广告"
                                    setOnClickListener(AdClickListener(interactionListener))
                                    adView.addView(this)
                                }

                            adView.layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // The outer column takes the full view height, so the ad and the
                                // button are centered together inside it.
                                this.height = height
                                gravity = Gravity.CENTER
                            }
                            extraView.addView(
                                adView,
                                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                    gravity = Gravity.CENTER
                                }
                            )

                            // Success is reported only after the views are attached to extraView.
                            listener?.onAdLoadSucceeded(extraView)
                        }

                        override fun onRenderFail(view: View?, message: String?, code: Int) {
                            print("全屏广告 模板 加载失败onRenderFail " + message, "ad_info")
                            // This is the same cleanup and reload as onError, except that render
                            // failures are never filtered by code.
                            ttNativeExpressAd?.run {
                                destroy() //销毁广告时调用
                                ttNativeExpressAd = null
                                extraView.removeAllViews()
                            }
                            ReaderAdvertisingManagement
                                .launchAdLoad(activity, extraView, adBean, null, listener, false, false, null)
                            listener?.onAdLoadFailed()
                        }

                        override fun onAdShow(view: View?, type: Int) {}
                    })
                    // render() leads to either onRenderSuccess or onRenderFail on the listener set
                    // above.
                    ttNativeExpressAd!!.render()
                }
            })

        // When the theme changes, the button text and the ad background are recolored. Both stay
        // null, and are skipped, until a render succeeds.
        extraView.setOnReDraw {
            buttonTv?.setTextColor(it.textColor())
            frameLayout?.setBackgroundColor(it.backgroundColor())
        }
        // On recycle, the ad is destroyed and the view cleared only if an ad is held. Setting the
        // local to null makes a repeated recycle a no-op.
        extraView.setOnRecycle {
            ttNativeExpressAd?.run {
                destroy() //销毁广告时调用
                ttNativeExpressAd = null
                extraView.removeAllViews()
            }
        }
    }
}
