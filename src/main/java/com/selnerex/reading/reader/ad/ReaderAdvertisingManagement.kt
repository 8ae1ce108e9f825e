package com.selnerex.reading.reader.ad

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.androidquery.AQuery
import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.ad.ADUtils
import com.selnerex.config.activity.BaseActivity
import com.selnerex.config.tool.print
import com.selnerex.config.tool.toJson
import com.selnerex.reading.R
import com.selnerex.reading.reader.PageStyle
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.VideoPreloadListener
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.util.AdError
import java.util.ArrayList
import kotlin.jvm.internal.Ref

object ReaderAdvertisingManagement {

    /**
     * Each Ref.ObjectRef is a shared holder: filling its element here lets every other holder of
     * the same Ref see the inflated views and the ad data.
     */
    class NativeAdLoadListener(
        val clz: InsertAdsRunnable,
        val nativeUnifiedADData: Ref.ObjectRef<NativeUnifiedADData?>,
        val nativeView: Ref.ObjectRef<View?>,
        val adContainerView: Ref.ObjectRef<NativeAdContainer?>,
        private val nativeBg: Ref.ObjectRef<LinearLayout?>,
        val imageAdView: Ref.ObjectRef<ImageView?>,
        val mediaView: Ref.ObjectRef<MediaView?>,
        val nativeInfo: Ref.ObjectRef<LinearLayout?>,
        private val adTitle: Ref.ObjectRef<TextView?>,
        private val adContent: Ref.ObjectRef<TextView?>,
        val height: Float
    ) : NativeADUnifiedListener {
        @SuppressLint("InflateParams")
        override fun onADLoaded(nativeADDataRefs: List<NativeUnifiedADData?>?) {
            if (!nativeADDataRefs.isNullOrEmpty()){
                val mTheme: PageStyle = clz.extraView.getReaderConfig().getPageStyle()
                // Only the first returned ad is shown; any others are ignored.
                nativeUnifiedADData.element = nativeADDataRefs[0]
                nativeView.element = LayoutInflater.from(clz.activity).inflate(R.layout.template_adv_ins_layout, null)
                adContainerView.element = nativeView.element!!.findViewById(R.id.native_ad_container)
                nativeBg.element =nativeView.element!!.findViewById(R.id.advert_bg_layout)
                imageAdView.element = nativeView.element!!.findViewById(R.id.root_frame_layout)
                mediaView.element = nativeView.element!!.findViewById(R.id.gdt_media_view)
                nativeInfo.element =nativeView.element!!.findViewById(R.id.advert_content_layout)
                adTitle.element =nativeView.element!!.findViewById(R.id.advert_title_tv)
                adContent.element =nativeView.element!!.findViewById(R.id.advert_content_tv)
                val closeAdView: ImageView = nativeView.element!!.findViewById(R.id.close_advert_iv)

                // Colours come from the page style read at load time so the ad matches the reader
                // theme.
                nativeBg.element!!.setBackgroundColor(mTheme.getBackgroundColor())
                adTitle.element!!.setTextColor(mTheme.getTitleColor())
                adContent.element!!.setTextColor(mTheme.getContentColor())
                closeAdView.setOnClickListener(CloseAdClickListener(this))

                //绑定广告区域各个元素
                val clickableViews: MutableList<View> = ArrayList()
                // The close button is left out of this list, so its tap opens the close dialog
                // instead of counting as an ad click.
                clickableViews.add(nativeInfo.element!!)
                clickableViews.add(imageAdView.element!!)
                clickableViews.add(mediaView.element!!)
                val adLp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                adLp.gravity = Gravity.TOP
                adLp.leftMargin = 20
                adLp.topMargin = 20
                // adLp goes to bindAdToView: gravity top with 20 px left and top margins.
                nativeUnifiedADData.element!!.bindAdToView(clz.activity,
                    adContainerView.element,
                    adLp,
                    clickableViews
                )

                //用AQuery设置标题、描述并绑定图片
                val adPatternType = nativeUnifiedADData.element!!.adPatternType
                val aq = AQuery(adContainerView.element)
                aq.id(R.id.advert_title_tv).text(nativeUnifiedADData.element!!.title)
                aq.id(R.id.advert_content_tv).text(nativeUnifiedADData.element!!.desc)
                val video = ArrayList<ImageView>()
                video.add(aq.id(R.id.root_frame_layout).imageView)
                // Types 1, 3 and 4 put the ad image into root_frame_layout; other types bind no
                // image here.
                if (adPatternType == 1 || adPatternType == 4) {
                    nativeUnifiedADData.element!!.bindImageViews(video, 0)
                } else if (adPatternType == 3) {
                    nativeUnifiedADData.element!!.bindImageViews(video, 0)
                }
                nativeUnifiedADData.element!!.setNativeAdEventListener(InsertAdEventListener(this))
                // 2 为视频广告
                if (nativeUnifiedADData.element!!.adPatternType == 2) {
                    imageAdView.element?.visibility = View.GONE
                    mediaView.element?.visibility = View.VISIBLE
                    val videoOption = VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build()
                    nativeUnifiedADData.element!!.preloadVideo(VideoPreloadCallback(this, videoOption))
                } else {
                    imageAdView.element?.visibility = View.VISIBLE
                    mediaView.element?.visibility = View.GONE
                    // 等布局测量完成后再计算图片高度
                    nativeInfo.element!!.post(ImageHeightAdjuster(this))
                }
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.CENTER
                nativeView.element!!.layoutParams = layoutParams
                // The tag keeps the ad data reachable from extraView.
                clz.extraView.tag = nativeUnifiedADData.element
                clz.extraView.addView(nativeView.element)
                clz.listener?.onAdLoadSucceeded(clz.extraView)
            }else{
                clz.listener?.onAdLoadFailed()
            }
        }

        override fun onNoAD(adError: AdError?) {
            print("插入广告 自渲染 加载失败onNoAD ${if (adError !=null ) adError.toJson()  else null}","ad_info")

            // Destroy and clear the held ad before retrying, so a later failure callback finds
            // null and skips a second destroy.
            if (nativeUnifiedADData.element != null) {
                nativeUnifiedADData.element!!.destroy()
                nativeUnifiedADData.element = null
                if (nativeView.element != null) {
                    clz.extraView.removeView(nativeView.element)
                }
            }
            // A failure both starts a new load into the same extraView and reports failure to the
            // listener, so the listener may see a failure followed by a success.
            ReaderAdvertisingManagement.launchAdLoad(clz.activity, clz.extraView,  clz.adBean, listener = clz.listener,
                firstFlag = clz.firstFlag,
                secondFlag = clz.secondFlag)
            clz.listener?.onAdLoadFailed()
        }
    }

    class VideoPreloadCallback(
        val listener: NativeAdLoadListener,
        private val videoOption: VideoOption
    ) : VideoPreloadListener {
        /**
         * Same cleanup and retry as onNoAD, for a video that could not be cached.
         */
        override fun onVideoCacheFailed(errorCode: Int, message: String?) {

            if (listener.nativeUnifiedADData.element != null) {
                listener.nativeUnifiedADData.element!!.destroy()
                listener.nativeUnifiedADData.element = null
                if (listener.nativeView.element != null) {
                    listener.clz.extraView.removeView(listener.nativeView.element)
                }
            }
            print("插入广告 自渲染 video 加载失败onVideoError${errorCode.toJson()}","ad_info")
            ReaderAdvertisingManagement.launchAdLoad(listener.clz.activity, listener.clz.extraView,  listener.clz.adBean, listener = listener.clz.listener,
                firstFlag = listener.clz.firstFlag,
                secondFlag = listener.clz.secondFlag)
            listener.clz.listener?.onAdLoadFailed()
        }

        override fun onVideoCached() {
            //在onVideoCached回调时绑定mediaView
            listener.nativeUnifiedADData.element!!.bindMediaView(listener.mediaView.element, videoOption, VideoStateListener(this))
        }
    }

    class VideoStateListener(private val callback: VideoPreloadCallback) : NativeADMediaListener {
        override fun onVideoInit() {
        }

        override fun onVideoLoading() {
        }

        override fun onVideoReady() {
        }

        override fun onVideoLoaded(videoDuration: Int) {
        }

        override fun onVideoStart() {
            // Once playback starts, the container is re-centred with wrap-content params.
            val adLp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            adLp.gravity = Gravity.CENTER
            callback.listener.adContainerView.element!!.layoutParams = adLp
        }

        override fun onVideoPause() {
            print("插入广告 自渲染  video  onVideoStop","ad_info")
        }

        override fun onVideoStop() {
            print("插入广告 自渲染  video  onVideoStop","ad_info")
        }

        override fun onVideoResume() {
            print("插入广告 自渲染  video  onVideoStop","ad_info")
        }

        override fun onVideoCompleted() {
        }

        /**
         * Same cleanup and retry as onNoAD, for playback errors after binding.
         */
        override fun onVideoError(error: AdError?) {
            if (callback.listener.nativeUnifiedADData.element != null) {
                callback.listener.nativeUnifiedADData.element!!.destroy()
                callback.listener.nativeUnifiedADData.element = null
                if (callback.listener.nativeView.element != null) {
                    callback.listener.clz.extraView.removeView(callback.listener.nativeView.element)
                }
            }
            print("插入广告 自渲染 video 加载失败onVideoError${error?.toJson()}","ad_info")
            ReaderAdvertisingManagement.launchAdLoad(callback.listener.clz.activity, callback.listener.clz.extraView, callback.listener.clz.adBean,
                listener = callback.listener.clz.listener,
                firstFlag = callback.listener.clz.firstFlag,
                secondFlag = callback.listener.clz.secondFlag)
            callback.listener.clz.listener?.onAdLoadFailed()
        }

        override fun onVideoClicked() {
            callback.listener.clz.listener?.onAdClicked()
        }

    }

    class ImageHeightAdjuster(private val listener: NativeAdLoadListener) : Runnable {
        override fun run() {
            // 图片高度 = 广告高度 - 文字区域高度 - 两倍间距
            var adHeight: Float = listener.height - listener.nativeInfo.element!!.measuredHeight
            // Each dp20 margin is truncated to whole pixels before doubling. At density 2 with
            // height 600 and a text area of 150, the image gets 600 - 150 - 40 * 2 = 370.
            adHeight -= listener.clz.activity.resources.getDimension(R.dimen.dp20).toInt() * 2
            val lp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.height = adHeight.toInt()
            listener.imageAdView.element!!.layoutParams = lp
        }
    }
    class CloseAdClickListener(val owner:NativeAdLoadListener) : View.OnClickListener{

        override fun onClick(v: View?) {
            // Reports the click to the applog tracker before handling it.
            Tracker.onClick(v)
            val fragment = CloseAdDialogFragment()
            fragment.arguments = Bundle()

            fragment.setClose(AdRefetchAction(this))
            fragment.setSelect(MemberRechargeNavigator)
            // clz.activity must be a BaseActivity, or this cast throws.
            fragment.show( (owner.clz.activity as BaseActivity).supportFragmentManager,"insert_close_ad")
        }
    }

    /**
     * 会员充值导航
     */
    private val MemberRechargeNavigator: () -> Unit = {
        ARouter.getInstance().build("/userCenter/MemberRecharge").navigation()
    }

    /**
     * Run when the close option is chosen in the dialog; fetches a new ad into the same extraView
     * with the same listener.
     */
    class AdRefetchAction(private val closeListener: CloseAdClickListener):()->Unit{
        override fun invoke(){
            ADUtils.fetchAdUtil(closeListener.owner.clz.activity, closeListener.owner.clz.extraView, null, 10, closeListener.owner.clz.listener)
        }
    }
}
