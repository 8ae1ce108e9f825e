/*
 * Loads one template express ad sized to nearly fill the reader's extra view and, after it
 * renders, adds it centered with a transparent background. run computes the slot size, requests
 * the ad through ReaderAdvertisingManagement.obtainAdNative, and registers redraw and recycle
 * hooks. Those hooks read the same local ad and view variables that the SDK callbacks fill in. On
 * failure, any held ad is destroyed, the view is cleared, launchAdLoad is called again with the
 * isTwo and isAnim flags, and the listener is told of the failure.
 */
package com.selnerex.reading.reader.ad

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.selnerex.panda.advertisement.BaseAdListener
import com.tellefen.model.ad.ADBean
import com.selnerex.config.tool.dp2px
import com.selnerex.config.tool.print
import com.selnerex.config.tool.px2dp
import com.selnerex.reading.R
import com.selnerex.reading.reader.ExtraView

/**
 * isTwo and isAnim play no part in the layout here; they are only forwarded to launchAdLoad when a
 * load or render fails.
 */
class InsertAdTask(
    private val extraView: ExtraView,
    private val activity: Activity,
    private val adBean: ADBean,
    private val listener: BaseAdListener?,
    private val isTwo: Boolean,
    private val isAnim: Boolean
) : Runnable {

    override fun run() {
        var ttNativeExpressAd: TTNativeExpressAd? = null
        var frameLayout: View? = null
        //创建广告
        val width = extraView.width
        val height = extraView.height
        val expressWidth = width - dp2px(activity.resources.getDimension(R.dimen.dp16))
        // The height leaves out dp40 plus twice dp10, with dp10 truncated to whole pixels first.
        // For example, 1920 - 120 - 2*30 = 1740 px, before px2dp.
        val expressHeight: Float = height - activity.resources.getDimension(R.dimen.dp40) -
                activity.resources.getDimension(R.dimen.dp10).toInt() * 2
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(adBean.adProviderId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setOrientation(2)
            .setExpressViewAcceptedSize(px2dp(expressWidth.toFloat()), px2dp(expressHeight))
            .build()
        // Unlike the full-screen task, the loader here comes from
        // ReaderAdvertisingManagement.obtainAdNative.
        ReaderAdvertisingManagement.obtainAdNative(activity)
            .loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    print("插入广告 模板 加载失败onError-> code =" + code + " " + message, "ad_info")
                    // For code 20001, handling returns after the log with no reload and no failure
                    // callback.
                    if (code == 20001) return
                    ttNativeExpressAd?.run {
                        destroy() //销毁广告时调用
                        ttNativeExpressAd = null
                        extraView.removeAllViews()
                    }
                    // The retry forwards isTwo and isAnim unchanged, and failure is still reported
                    // to the listener right after.
                    ReaderAdvertisingManagement
                        .launchAdLoad(
                            activity,
                            extraView,
                            adBean,
                            null,
                            listener,
                            isTwo,
                            isAnim,
                            null
                        )
                    listener?.onAdLoadFailed()
                }

                override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd>?) {
                    // A null or empty result reports failure without starting a reload.
                    if (list.isNullOrEmpty()) {
                        listener?.onAdLoadFailed()
                        return
                    }
                    val nativeExpressAd = list[0]
                    ttNativeExpressAd = nativeExpressAd
                    //渲染监听
                    ttNativeExpressAd!!.setExpressInteractionListener(object :
                        TTNativeExpressAd.ExpressAdInteractionListener {
                        override fun onAdClicked(view: View?, type: Int) {
                            listener?.onAdClicked()
                        }

                        override fun onAdShow(view: View?, type: Int) {
                            // onAdShow centers the shown view and stores it, so a redraw can
                            // recolor it whichever of this callback or onRenderSuccess runs first.
                            frameLayout = view
                            val layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            ).apply {
                                gravity = Gravity.CENTER
                            }
                            frameLayout?.layoutParams = layoutParams
                        }

                        override fun onRenderFail(view: View?, message: String?, code: Int) {
                            print("插入广告 模板 加载失败onRenderFail-> " + message, "ad_info")
                            ttNativeExpressAd?.run {
                                destroy() //销毁广告时调用
                                ttNativeExpressAd = null
                                extraView.removeAllViews()
                            }
                            ReaderAdvertisingManagement
                                .launchAdLoad(
                                    activity,
                                    extraView,
                                    adBean,
                                    null,
                                    listener,
                                    isTwo,
                                    isAnim,
                                    null
                                )
                            listener?.onAdLoadFailed()
                        }

                        override fun onRenderSuccess(view: View?, renderWidth: Float, renderHeight: Float) {
                            val layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER
                            }
                            view?.layoutParams = layoutParams
                            frameLayout = view
                            // The background starts transparent; a later redraw replaces it with
                            // the page background color.
                            frameLayout!!.setBackgroundColor(Color.TRANSPARENT)
                            // The view is added without extra params, so the centered FrameLayout
                            // params set just above apply.
                            extraView.addView(frameLayout)
                            listener?.onAdLoadSucceeded(extraView)
                        }
                    })
                    // render() leads to either onRenderSuccess or onRenderFail above.
                    ttNativeExpressAd!!.render()
                }
            })

        // A redraw paints the stored ad view with the new page background, and does nothing until
        // a view has been stored.
        extraView.setOnReDraw {
            frameLayout?.setBackgroundColor(it.backgroundColor())
        }

        // On recycle, the ad is destroyed and the view cleared only if an ad is held. Nulling it
        // makes a repeated recycle a no-op.
        extraView.setOnRecycle {
            ttNativeExpressAd?.run {
                destroy() //销毁广告时调用
                ttNativeExpressAd = null
                extraView.removeAllViews()
            }
        }
    }
}
